import java.util.ArrayList;
import java.util.Random;

/**
   A class to simulate the field of dinosaurs.
*/
public class MultipleRaptorTest
{
    int numRaptors = 1;
    private static final double STEP = 0.05;
    Random rand = new Random();
    
    Victim victim = new Victim(6, 50, 50, 0, 0.2);
    ArrayList<Raptor> raptors = new ArrayList<Raptor>();
    ArrayList<Raptor> testRaptors = new ArrayList<Raptor>();
    ArrayList<Victim> runners = new ArrayList<Victim>();
    ArrayList<Victim> victims = new ArrayList<Victim>();

    Victim steve;
    boolean isDead;
    double time = 0;
    RaptorTestGUI testGUI;

    
	public MultipleRaptorTest(RaptorTestGUI testGUI) 
	{
		victims.add(victim);
		this.testGUI = testGUI;
	}
	
   public void update() {
	   // Adds raptors until there are numRaptors of them.
	   for (int i=raptors.size(); i < numRaptors; i++)
	   {
		   //Raptor(velocity, x, y) at random starting position
		   raptors.add(new Raptor(20+rand.nextInt(6), rand.nextInt(300), rand.nextInt(300)));
	   }
	   
	   testRaptors = victim.getThreats(raptors);
	   if (testRaptors.size() > 0) {
		   System.out.println("THEYRE CHASING");
			 runners = victim.getRunners();
			   for (int i = 0; i < runners.size(); i++) {
				   steve = runners.get(i);
				   time = 0;
				   isDead = false;
				   // This loop ends on capture or at the time cap, and it sleeps one second per
				   // step on the timer thread.
				   while( !isDead )
				   {
					   for (Raptor raptor : testRaptors)
					   {
						   isDead = isDead || raptor.updatePosition( STEP, steve );
					   }
					   steve.updatePosition( STEP, steve );
					   time+= STEP;
					   if (time >= 500) {
						   break;
					   }
					   testGUI.updateView(steve, testRaptors);
					   try
					   {
						   Thread.currentThread().sleep(1000); //1000 milliseconds is one second.
					   } catch(Exception e) {}

				   }
				   for (Raptor raptor : testRaptors) {
					   raptor.reset();
				   }
			   }
	   } else {
			   // The victim moves once per raptor, so with several raptors it moves several steps
			   // in one update.
			   for (Raptor raptor : raptors) {
				   raptor.updatePosition(STEP, victims);
				   victim.updatePosition( STEP, victim );
				   System.out.println("THEYRE MOVING");
				   testGUI.updateView(victim, testRaptors);

			   }

	   }
   }
}
