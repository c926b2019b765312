/*
 * Paints raptors as blue 3-pixel squares and victims as green ones, doubling each world coordinate
 * so that 0–300 fills the 600-pixel panel. updateDisplay swaps in new lists and requests a
 * repaint.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;

import javax.swing.JPanel;

public class RaptorDisplayPanel extends JPanel
{
   private ArrayList<Raptor> raptors = new ArrayList<Raptor>();
   private ArrayList<Victim> victims = new ArrayList<Victim>();
	
   public RaptorDisplayPanel()
   {
      setPreferredSize( new Dimension( 600, 560 ) );
      setSize( 600, 600 );
      setBackground( Color.WHITE );
      repaint();
   }

   public void paintComponent( Graphics g )
   {
      // Erase the background
      g.setColor( Color.WHITE );
      g.fillRect( 0, 0, 600, 600 );
      g.setColor( Color.BLUE );
   
      // A raptor at (150, 75) is drawn at pixel (300, 150).
      for(Raptor raptor : raptors)
    	  g.fillRect((int)(2.0*raptor.getX()),(int)(2.0*raptor.getY()),3,3);
      
      g.setColor( Color.GREEN );
      //and then the victims too
      for(Victim victim : victims)
    	  g.fillRect((int)(2.0*victim.getX()),(int)(2.0*victim.getY()),3,3);
   }
   
   public void updateDisplay(ArrayList<Raptor> newRaptors, ArrayList<Victim> newVictims)
   {
	   // Lists are kept by reference, so later changes made by the simulation appear on the next
	   // paint.
	   raptors=newRaptors;
	   victims=newVictims;
	   
	   repaint();
   }
  
}
