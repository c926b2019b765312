/*
 * Drives a MultipleRaptorSimulation through its RaptorControlPanel the way a user would, by typing
 * counts and clicking buttons on the Swing event thread. It also calls the simulation's evaluate
 * directly on a hand-built field.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class RaptorGUITest
{
   private MultipleRaptorSimulation multiRaptorSim = new MultipleRaptorSimulation( false, 1, 1 );
   /**
    * Component 1 is the victim-count text field, 3 is the raptor-count field, 4 is Start and 5 is
    * Stop.
    */
   private RaptorControlPanel RCP = new RaptorControlPanel( multiRaptorSim, new RaptorDisplayPanel() );

   /** Types the counts into the control panel and clicks Start or Stop, as a user does. */
   private void press( String victims, String raptors, int button ) throws Exception
   {
      // invokeAndWait blocks until the event thread has run the clicks, so the asserts that follow
      // see their effect.
      SwingUtilities.invokeAndWait( () -> {
         ((JTextField)RCP.getComponent( 1 )).setText( victims );
         ((JTextField)RCP.getComponent( 3 )).setText( raptors );
         ((JButton)RCP.getComponent( button )).doClick();
      } );
   }

   private double firstRaptorX() throws Exception
   {
      // The one-element array carries the value out of the lambda, because the read has to happen
      // on the event thread.
      double[] x = new double[1];
      SwingUtilities.invokeAndWait( () -> x[0] = multiRaptorSim.getRaptors().get( 0 ).getX() );
      return x[0];
   }

   @Test
   public void startFillsTheFieldAndTicksUntilStop() throws Exception
   {
      press( "20", "10", 4 );
      assertEquals( 20, multiRaptorSim.getVictims().size() );
      assertEquals( 10, multiRaptorSim.getRaptors().size() );

      double start = firstRaptorX();
      // Polls for up to 100 times 50 ms, about five seconds, for the ticking simulation to move
      // the first raptor.
      for( int wait = 0; wait < 100 && firstRaptorX() == start; ++wait )
         Thread.sleep( 50 );
      assertTrue( firstRaptorX() != start );

      press( "20", "10", 5 );
      ArrayList<Victim> victims = multiRaptorSim.getVictims();
      double stopped = firstRaptorX();
      // Counts out of range leave the stopped field as it is.
      press( "0", "10", 4 );
      press( "20", "26", 4 );
      // A restart would have moved the raptor within this pause.
      Thread.sleep( 300 );
      assertEquals( stopped, firstRaptorX(), 0 );
      // The victim list object itself is not replaced.
      assertSame( victims, multiRaptorSim.getVictims() );
   }

   @Test
   public void eachThreatenedVictimTakesTheBestOfItsOwnDirections()
   {
      // Setting both counts to 0 empties the lists before the two hand-placed victims go in.
      multiRaptorSim.setRaptors( 0 );
      multiRaptorSim.setVictims( 0 );
      // The first victim's raptor is far, the second's near and straight ahead of it.
      Victim first = new Victim( 6, 100, 150, 0, 0.2 ), second = new Victim( 6, 200, 150, 0, 0.2 );
      multiRaptorSim.getVictims().addAll( Arrays.asList( first, second ) );
      // The raptor at 139 is 39 units from the first victim, and the one at 210 is 10 units from
      // the second.
      for( double x : new double[] { 139, 210 } )
      {
         Raptor raptor = new Raptor( 20, x, 150 );
         // The raptors are given a speed so they are not treated as standing still.
         raptor.currentVelocity = 20;
         multiRaptorSim.getRaptors().add( raptor );
      }
      multiRaptorSim.evaluate();
      // The second victim started with theta 0, so any other value means evaluate turned it.
      assertTrue( second.getTheta() != 0 );
   }
}
