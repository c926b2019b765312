import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Needs a display: the README's test command runs it under Xvfb. */
public class RaptorTestGUITest
{
   @Test
   public void updateViewDrawsTheVictimAndRaptorsItIsGiven() throws Exception
   {
      RaptorTestGUI testGUI = new RaptorTestGUI();
      JFrame frame = new JFrame();
      SwingUtilities.invokeAndWait( () -> {
         frame.add( testGUI );
         frame.setUndecorated( true );
         frame.setSize( 300, 300 );
         frame.setVisible( true );
      } );
      // Waits until the frame has been shown and painted before the update.
      Robot robot = new Robot();
      robot.waitForIdle();

      // Captured before the event thread is let go, as in the lookahead, which holds it.
      BufferedImage[] shown = new BufferedImage[1];
      SwingUtilities.invokeAndWait( () -> {
         testGUI.updateView( new Victim( 6, 120, 80, 0, 0.2 ),
            new ArrayList<Raptor>( Arrays.asList( new Raptor( 20, 200, 150 ), new Raptor( 20, 60, 220 ) ) ) );
         shown[0] = robot.createScreenCapture( new Rectangle( testGUI.getLocationOnScreen(), testGUI.getSize() ) );
      } );
      // Disposed before the asserts, so a failing assert leaves no window open.
      frame.dispose();

      // getRGB includes alpha; the mask compares colour only. The victim is blue, the raptors red.
      assertEquals( 0x0000ff, shown[0].getRGB( 120, 80 ) & 0xffffff );
      assertEquals( 0xff0000, shown[0].getRGB( 200, 150 ) & 0xffffff );
      assertEquals( 0xff0000, shown[0].getRGB( 60, 220 ) & 0xffffff );
      // The victim it held before, at 50, 50, is gone.
      assertEquals( 0xffffff, shown[0].getRGB( 50, 50 ) & 0xffffff );
   }

   /**
    * The timeout ends the test if the lookahead never stops.
    */
   @Test( timeout = 20000 )
   public void lookaheadEndsWhenNoRaptorCatchesAndAddsNoMoreRaptors()
   {
      // Each view update interrupts the step's one-second sleep, so the lookahead runs at once.
      MultipleRaptorTest test = new MultipleRaptorTest( new RaptorTestGUI() {
         public void updateView( Victim newVictim, ArrayList<Raptor> newRaptors ) {
            Thread.currentThread().interrupt();
         }
      } );
      // A raptor at rest beside the victim: its threat copy never moves.
      test.raptors.add( new Raptor( 20, 60, 50 ) );
      test.update();
      // Still only the raptor added here.
      assertEquals( 1, test.raptors.size() );
   }
}
