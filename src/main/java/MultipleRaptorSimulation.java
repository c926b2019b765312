import java.util.ArrayList;
import java.util.Random;

/**
   A class to simulate the field of dinosaurs.
*/
public class MultipleRaptorSimulation
{
    /**
     * Each timer tick advances the world by this step; lookahead runs repeat it up to 500 time
     * units.
     */
    private static final double STEP = 0.05;
    
    private DataPoint[] dataPoints;
    
    private boolean trails = false;
    
    private int numRaptors;
    private int numVictims;
    private ArrayList<Raptor> raptors;
	private ArrayList<Victim> victims;
	private Random rand = new Random();
	
	public MultipleRaptorSimulation(boolean trails, int numRaptors, int numVictims)
	{
		// Only trails is stored; the counts come later through setRaptors and setVictims.
		this.trails = trails;
	}
	
	public void setRaptors(int numRaptors) {
		raptors = new ArrayList<Raptor>(numRaptors);
		for (int i=0; i < numRaptors; i++)
		{
			//Raptor(velocity, x, y) at random starting position
			raptors.add(new Raptor(20+rand.nextInt(6), rand.nextInt(300), rand.nextInt(300)));
		}
   }
	
   public void setVictims(int numVictims) {
	   victims = new ArrayList<Victim>(numVictims);
	   for (int i=0; i < numVictims; i++)
	   {
		   // The heading is a random multiple of about pi/4, giving one of eight compass
		   // directions.
		   victims.add(new Victim(6, rand.nextInt(300), rand.nextInt(300), rand.nextInt(8) * .785398, 0.2));
	   }
   }

   /**
      Advances the simulation by one step: each threatened victim tries the
      possible escape directions and picks the one that survives longest.
   */
   public void evaluate()
   {
	   ArrayList<Raptor> testRaptors = new ArrayList<Raptor>();
	   ArrayList<Victim> runners = new ArrayList<Victim>();

	   Victim steve = null;
	   double furthestTime = -1;
	   
	   for (Victim joe : victims) 
	   {
		   Victim bestRunner = joe;
		   furthestTime = -1;
		   // getThreats returns copies, so the lookahead runs below never move the real raptors.
		   testRaptors = joe.getThreats(raptors);
		   runners = joe.getRunners();
		   double time = 0.0;
		   boolean isDead = false;
		   if (testRaptors.size() > 0) {
			   for (int i = 0; i < runners.size(); i++) {
				   steve = runners.get(i);
				   time = 0.0;
				   isDead = false;
				   while( !isDead )
				   {
					   for (Raptor raptor : testRaptors)
					   {
						   isDead = isDead || raptor.updatePosition( STEP, steve );
					   }
					   steve.updatePosition( STEP, steve );
					   time+= STEP;
					   // This cap stops runs in which no raptor ever catches the probe.
					   if (time >= 500) {
						   break;
					   }
					   
				   }
				   // A direction replaces the current best only when it survives more than 25%
				   // longer. For example, a best of 100 needs more than 125.
				   if (time > furthestTime + furthestTime * 0.25) {
					   furthestTime = time;
					   bestRunner = runners.get(i);
				   }
				   for (Raptor raptor : testRaptors) {
					   raptor.reset();
				   }
			   }
			  joe.decide(bestRunner.getTheta());
		   }
		   // Every victim moves each tick, whether or not it is threatened.
		   joe.updatePosition(STEP, joe);
	   }
	   for (Raptor raptor : raptors) {
		   if (raptor.updatePosition(STEP, victims)) {
			   // Removing victims inside the raptor loop is fine because the loop iterates over
			   // raptors, not victims.
			   victims.remove(raptor.target);
		   }
	   }
	   
   }
   
   public ArrayList<Raptor> getRaptors() {
	   return raptors;
   }
   
   public ArrayList<Victim> getVictims() {
	   return victims;
   }
   
   public static int c2p( double coord )
   {
      // Maps a coordinate to pixels with 35 units spanning 600 pixels, centred at 300. For
      // example, 0 maps to 300 and 35 maps to 900.
      return (int)(( coord / 35 ) * 600 ) + 300;
   }
}
