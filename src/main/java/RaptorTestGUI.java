/*
 * Applet that lets MultipleRaptorTest step its chase from a 10 ms Swing timer. It draws the victim
 * as a blue 2-pixel square and raptors as red ones, one pixel per world unit, in a 300×300 area.
 * updateView stores what to draw and paints it immediately through getGraphics.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JApplet;
import javax.swing.Timer;

public class RaptorTestGUI extends JApplet
{
	ArrayList<Raptor> raptors = new ArrayList<Raptor>();
	Victim victim = new Victim(6, 50, 50, 0, 0.2);
	
	MultipleRaptorTest multiRaptorSim;

	/**
	 * Each tick calls update on the event thread.
	 */
	Timer timer = new Timer(10, new ActionListener(){
		public void actionPerformed(ActionEvent e){
			multiRaptorSim.update();
		}
	});
	public void init()
	{
		
		// The test keeps this applet so it can call updateView during its steps.
		multiRaptorSim = new MultipleRaptorTest(this);
		
		setSize( 300, 300 );
	    repaint();
	    timer.start();

		
	}
	
   public void updateView(Victim newVictim, ArrayList<Raptor> newRaptors)
   {
	   raptors=newRaptors;
	   victim=newVictim;
	   System.out.println("UPDATING VIEW");

	   // Drawn at once, since update holds the event thread through the lookahead.
	   paint(getGraphics());
   }
	
	public void paint( Graphics g )
	{
	      // Erase the background
	      g.setColor( Color.WHITE );
	      // The field's 0–300 range maps directly onto this 300×300 area.
	      g.fillRect( 0, 0, 300, 300 );
	
	      g.setColor( Color.RED );
	      
	      for( Raptor r : raptors )
	         g.fillRect( (int)r.getX(), (int)r.getY(), 2, 2 );
	      
	      g.setColor( Color.BLUE );
	      
	      g.fillRect( (int)victim.getX(), (int)victim.getY(), 2, 2 );
	      
	}

}
