/*
 * Applet that places the display panel in the centre and the control panel below, both sharing one
 * simulation that Start later populates.
 */
import java.awt.BorderLayout;

import javax.swing.JApplet;

/**
   Displays an animated simulation of raptors chasing victims.
*/
public class RaptorGUI extends JApplet
{

	public void init()
	{
		// The counts passed here are not stored; Start sets the real counts.
		MultipleRaptorSimulation multiRaptorSim = new MultipleRaptorSimulation(false, 1, 1);
		
		setLayout( new BorderLayout() ); 
		setSize( 600, 640 );

		RaptorDisplayPanel RDP;
		add(RDP = new RaptorDisplayPanel(), BorderLayout.CENTER);
	  
		RaptorControlPanel RCP = new RaptorControlPanel(multiRaptorSim, RDP);
		add(RCP, BorderLayout.SOUTH);
	  
	}
	
}
