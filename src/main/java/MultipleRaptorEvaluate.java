import java.util.ArrayList;
import java.util.Collections;

/**
   A class to simulate the field of dinosaurs.
*/
public class MultipleRaptorEvaluate
{
   /**
    * Smaller step than the interactive simulation, so each evaluation takes five times as many
    * iterations per simulated second.
    */
   private static final double STEP = 0.01;
 
   public Raptor[] raptors;
   public Victim[] runners;
   
   public MultipleRaptorEvaluate(Raptor[] raptors, Victim[] runners)
   {
	   this.raptors = raptors;
	   this.runners = runners;
   }
   
   //Given a set of Victim(s), lets them fight for the rights to ensure future generations.
   /**
   	@param testRunners a list of Victims, ready to know no fear
   	@return an arraylist of Results, which contain the identities of Victims that know no fear, and the length of time that they did know no fear before meeting an unfortunate end
   */
   public ArrayList evaluate(ArrayList<Victim> testRunners) {
	   ArrayList results = new ArrayList(testRunners.size());
	   ArrayList<Raptor> testRaptors = new ArrayList<Raptor>();
	   Collections.addAll(testRaptors, this.raptors);
	   //For each Victim, 
	   for (Victim joe : runners) {
		   // Emptying and refilling gives each Victim a fresh list holding the same Raptor
		   // objects; positions still carry over unless reset below.
		   testRaptors.removeAll(testRaptors);
		   Collections.addAll(testRaptors, this.raptors);
		   //record the time available to them
		   double time = 0.0;
		   // The loop ends only once testRunners holds at most one entry, and a Victim is removed
		   // when a raptor catches it.
		   while (testRunners.size() > 1) {
			   for (Raptor raptor : testRaptors) {
				   if (raptor.updatePosition( STEP, new ArrayList<Victim>(testRunners) )) {
					   testRunners.remove(raptor.target);
				   }
			   }
			   joe.updatePosition( STEP, joe );
			   time+= STEP;
		   }
		   results.add(new Result(joe, time));	   
		   // then reset the raptors
		   for (Raptor raptor : this.raptors) {
			   raptor.reset();
		   }
	   }
	   
	   // and finally return a sorted set of times
       Collections.sort(results);
    
       return results;
   }
}
