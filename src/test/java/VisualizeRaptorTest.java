/*
 * Writes a two-row output.csv and runs VisualizeRaptor in toFiles mode. It then reads the PNGs
 * back and checks the pixel colours at the victim position in columns 2 to 3 and the raptor
 * positions in columns 4 to 9.
 */
import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;

import javax.imageio.ImageIO;

import org.junit.Test;

public class VisualizeRaptorTest
{
   /**
    * These are the colours expected for a victim, a raptor and the blank background.
    */
   private static final int VICTIM = 0x3232c8;
   private static final int RAPTOR = 0x00c800;
   private static final int WHITE = 0xffffff;

   private static int pixel( BufferedImage image, double x, double y )
   {
      // y is negated before c2p because image rows grow downward while field y grows upward.
      return image.getRGB( VisualizeRaptor.c2p( x ), VisualizeRaptor.c2p( -y ) ) & 0xffffff;
   }

   @Test
   public void toFilesWritesOnePngPerRowWithThePositionsDrawn() throws Exception
   {
      FileWriter out = new FileWriter( "output.csv" );
      out.write( "0.0, 2.3, 7.1, -6.2, 12.4, -11.8, -3.3, 8.6, -9.7\n" );
      out.write( "0.5, 4.1, 3.6, -3.9, 9.1, -7.4, -8.2, 12.2, -2.9\n" );
      out.close();
      File images = new File( "images" );
      images.mkdir();
      // Clearing old images makes the file count below reflect only this run.
      for( File old : images.listFiles() )
         old.delete();

      VisualizeRaptor.main( new String[] { "toFiles" } );

      // There are two rows in the CSV, so there must be exactly two images.
      assertEquals( 2, images.listFiles().length );
      // Image names are numbered from raptor10000, one for each row in order.
      BufferedImage first = ImageIO.read( new File( images, "raptor10000.png" ) );
      assertEquals( VICTIM, pixel( first, 2.3, 7.1 ) );
      assertEquals( RAPTOR, pixel( first, -6.2, 12.4 ) );
      BufferedImage second = ImageIO.read( new File( images, "raptor10001.png" ) );
      assertEquals( VICTIM, pixel( second, 4.1, 3.6 ) );
      assertEquals( RAPTOR, pixel( second, -3.9, 9.1 ) );
      assertEquals( RAPTOR, pixel( second, -7.4, -8.2 ) );
      assertEquals( RAPTOR, pixel( second, 12.2, -2.9 ) );
      // Without trails the earlier step is not drawn.
      assertEquals( WHITE, pixel( second, 2.3, 7.1 ) );
   }
}
