/*
 * Checks single-step rules for Raptor.updatePosition against one victim or a list of victims, the
 * end condition of MultipleRaptorEvaluate, and the sort order of Result.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class RulesTest
{
   @Test
   public void raptorRunsAtTheRunnerAndCatchesItWithinATenth()
   {
      Raptor raptor = new Raptor( 25, 0, 0 );
      // The victim is 5 units away, so the first step does not catch it.
      assertFalse( raptor.updatePosition( 0.01, new Victim( 6, 3, 4, 0, 0.2 ) ) );
      // The step is 0.0004 along the unit direction 3/5, 4/5 toward the victim.
      assertEquals( 0.6 * 0.0004, raptor.getX(), 1e-9 );
      assertEquals( 0.8 * 0.0004, raptor.getY(), 1e-9 );
      // From about 0.00024, 0.00032, the new victim is about 0.094 away, which is under a tenth,
      // so the step catches it.
      assertTrue( raptor.updatePosition( 0.01, new Victim( 6, 0.05, 0.08, 0, 0.2 ) ) );
   }

   @Test
   public void raptorHuntsTheNearestVictimWithin40AndCatchesItWithin2()
   {
      Raptor raptor = new Raptor( 25, 100, 100 );
      Victim far = new Victim( 6, 150, 100, 0, 0.2 );
      Victim near = new Victim( 6, 101.5, 100, 0, 0.2 );
      ArrayList<Victim> victims = new ArrayList<Victim>( Arrays.asList( far ) );
      // The only victim is 50 away, beyond 40, so no target is chosen.
      assertFalse( raptor.updatePosition( 0.05, victims ) );
      assertEquals( null, raptor.target );

      victims.add( near );
      // The near victim is 1.5 away, which is within 2, so it is chosen and caught in the same
      // step.
      assertTrue( raptor.updatePosition( 0.05, victims ) );
      assertSame( near, raptor.target );
   }

   @Test
   public void wanderingRaptorTurnsAtTheEdgesWithoutLosingItsPlace()
   {
      Raptor raptor = new Raptor( 25, 150, 150 );
      // Two hundred thousand steps of 0.05 with no victims keep the raptor wandering long enough
      // to hit the edges many times.
      for( int i = 0; i < 200000; ++i )
         raptor.updatePosition( 0.05, new ArrayList<Victim>() );
      assertFalse( Double.isNaN( raptor.getX() ) );
   }

   /**
    * The timeout stops the test if the evaluation loop never ends.
    */
   @Test( timeout = 10000 )
   public void multipleEvaluateRunsUntilTheRaptorsHaveCaughtAllButOneRunner()
   {
      Victim[] runners = { new Victim( 6, 100, 100, 0, 0.2 ), new Victim( 6, 110, 100, 0, 0.2 ), new Victim( 6, 120, 100, 0, 0.2 ) };
      ArrayList<Victim> field = new ArrayList<Victim>( Arrays.asList( runners ) );
      // There is one result per runner, and the runners that are caught are removed from the field
      // list that is passed in.
      assertEquals( 3, new MultipleRaptorEvaluate( new Raptor[] { new Raptor( 25, 100, 110 ) }, runners ).evaluate( field ).size() );
      assertEquals( 1, field.size() );
   }

   @Test
   public void resultsSortLongestTimeFirst()
   {
      Victim joe = new Victim( 6, 0, 0, 0, 0.2 );
      ArrayList results = new ArrayList( Arrays.asList( new Result( joe, 1 ), new Result( joe, 3 ), new Result( joe, 2 ) ) );
      Collections.sort( results );
      // Each result prints as a pair whose second value is the time, ordered 3, 2, 1.
      assertEquals( "[(0.0, 3.0), (0.0, 2.0), (0.0, 1.0)]", results.toString() );
   }
}
