/*
 * Runs RaptorEvaluate.evaluate on eight runners that all start at the origin with different
 * headings. It then checks that the results come back ranked longest time first and that
 * output.csv in the working directory is written as nine comma-separated fields per row.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RaptorEvaluateTest
{
   @Test
   public void evaluateRanksRunnersLongestFirstAndWritesThePath() throws Exception
   {
      Victim[] runners = new Victim[8];
      // Each runner's heading is its index times 0.785398, so the eight headings are spaced evenly
      // from 0.
      for( int direction = 0; direction < 8; ++direction )
         runners[direction] = new Victim( 6, 0, 0, direction*0.785398, 0.2 );

      ArrayList results = RaptorEvaluate.evaluate( runners );

      assertEquals( 8, results.size() );
      for( int i = 1; i < results.size(); ++i )
         assertTrue( ((Result)results.get( i - 1 )).time >= ((Result)results.get( i )).time );
      // The strict inequality shows that heading changes the outcome, so the ranking is not just a
      // tie.
      assertTrue( ((Result)results.get( 0 )).time > ((Result)results.get( 7 )).time );

      List<String> rows = Files.readAllLines( Paths.get( "output.csv" ) );
      // The first row is the starting step: the runner is at 0, 0 and the three raptors are at
      // their initial places.
      assertEquals( "0.0, 0.0, 0.0, 0.0, 11.53, -10.0, -5.77, 10.0, -5.77", rows.get( 0 ) );
      for( String row : rows )
         assertEquals( 9, row.split( ", " ).length );
   }
}
