/*
 * Searches for a good escape heading with a genetic loop. Each runner in a generation is chased by
 * three raptors until caught, and its catch time is its score. Scores are sorted longest first.
 * The top eight then each produce ten mutated children for the next generation. The search stops
 * after five generations with no better best time. Per-step positions are written to output.csv,
 * which is reopened for every runner, so only the last runner's trace remains.
 */
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;

/**
   A class to simulate the field of dinosaurs.
*/
public class RaptorEvaluate
{
   private static final double STEP = 0.01;
 
   public static ArrayList evaluate( Victim[] runners )
   {
	   // Fixed starts: one slow raptor above the origin and two fast ones below it to either side.
	   // reset returns them here before the next runner.
	   Raptor injuredRaptor = new Raptor(10, 0, 11.53);
	   Raptor leftRaptor = new Raptor(25, -10, -5.77);
	   Raptor rightRaptor = new Raptor(25, 10, -5.77);
	   ArrayList results = new ArrayList(runners.length);
	   
	   for(int i = 0; i < runners.length; ++i)
	   {
		   boolean runnerAlive = true;
		   double time = 0.0;
		   Victim joe = runners[i];
	   
	   try
	   {
		      BufferedWriter out = new BufferedWriter(new FileWriter("output.csv"));
		
		      // There is no time limit. The loop ends only when some raptor comes within 0.1 of
		      // the runner.
		      while( runnerAlive )
		      {
		    	  out.write(time + ", " + joe.getX() + ", " + joe.getY() + ", " + injuredRaptor.getX() + ", " + injuredRaptor.getY() + ", " + leftRaptor.getX() + ", " + leftRaptor.getY() + ", " + rightRaptor.getX() + ", " + rightRaptor.getY() + "\n" );
		    	  
		          runnerAlive = !injuredRaptor.updatePosition( STEP, joe );
		          // The call on the right of &= is always evaluated, so every raptor still moves
		          // in the step in which another one catches the runner.
		          runnerAlive &= !leftRaptor.updatePosition( STEP, joe );
		          runnerAlive &= !rightRaptor.updatePosition( STEP, joe );
		         
		          // The runner passes itself, so it keeps its own heading.
		          joe.updatePosition( STEP, joe );
		         
		          time+= STEP;
		         
		      }
		      
		      out.close();
	   }
	   catch( Exception e )
	   {
		   e.printStackTrace();
	   }
	   
	   // The recorded time includes the step in which the catch happened.
	   results.add(new Result(joe,time));
	   
	   //reset to original state
	   injuredRaptor.reset();
	   leftRaptor.reset();
	   rightRaptor.reset();
	   
	   }

       // Result.compareTo puts larger times first, so index 0 holds the longest survivor.
       Collections.sort(results);
    
       return results;
   }
   
   public static void main( String[] args )
   {
	   // 80 slots are 8 headings times 10 children, indexed direction*10+i.
	   Victim[] runners = new Victim[80];
	   
	   for(int direction = 0; direction < 8; ++direction)
	   {
		   // mitosis starts each child at (0,0). Its heading is shifted by a Gaussian amount
		   // scaled by mutationRate, and its rate is doubled or halved.
		   Victim adam = new Victim( 6, 0, 0, direction*0.785398, 0.2 );
		   
		   for(int i = 0; i < 10; ++i)
		   {
			   runners[direction*10+i] = adam.mitosis();
		   }
	   }
	   
	   double bestTime = 0.0;
	   Victim bestRunner = null;
	   
	   int generationsWithoutImprovement = 0;
	   int maxGenerationsWithoutImprovement = 5;
	   
	   int currentGeneration = 0;
	   
	   System.out.println( "Starting test with " + runners.length + " runners" );
	   
	   while( generationsWithoutImprovement < maxGenerationsWithoutImprovement )
	   {
		   ArrayList results = evaluate( runners );
		   
		   double currentGenerationBestTime = ((Result)results.get( 0 )).time;
		   Victim currentGenerationBestRunner = ((Result)results.get( 0 )).v;
		   
		   System.out.println( "Generation #" + currentGeneration + " best runner = " + currentGenerationBestRunner + " with time = " + currentGenerationBestTime );
		   
		   // The test is strict, so a tie counts as a generation without improvement.
		   if( currentGenerationBestTime > bestTime )
		   {
			   generationsWithoutImprovement = 0;
			   bestTime = currentGenerationBestTime;
			   bestRunner = currentGenerationBestRunner;
		   }
		   else
		   {
			   ++generationsWithoutImprovement;
		   }
		   
		   // The top 8 results times 10 children refill all 80 slots. This needs at least 8
		   // results.
		   for(int i = 0; i < 8; ++i)
		   {
			   for(int c = 0; c < 10; ++c)
			   {
				   runners[i*10+c] = ((Result)results.get(i)).v.mitosis();
			   }
		   }
		   
		   ++currentGeneration;
	   }
	   
	   System.out.println( "Best runner at the end: " + bestRunner + " with time = " + bestTime );
   }
}
