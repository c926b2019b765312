/*
 * Shows two count fields and Start and Stop buttons, and drives the simulation with a Swing timer.
 * One listener handles both buttons and the timer, telling them apart by event source. Start reads
 * and range-checks the counts, repopulates the simulation and starts the timer. Each tick advances
 * the simulation one step and passes its lists to the display panel. Stop halts the timer without
 * clearing state.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.Timer;

/**
   The control panel for the raptor simulation.
*/
public class RaptorControlPanel extends JPanel
{
	private JTextField victimInput;
	private JTextField raptorInput;
	private JLabel victimLabel;
	private JLabel raptorLabel;
	private JButton start;
	private JButton stop;
	private ActionListen actionListen = new ActionListen();
	/**
	 * Fires every 50 ms on the event thread. Sharing actionListen means each tick arrives with
	 * source == timer.
	 */
	private Timer timer = new Timer(50, actionListen);
	private RaptorDisplayPanel RDP;

	private MultipleRaptorSimulation multiRaptorSim;
	/**
      Constructs the control panel with the data fields.
      @param multiRaptorSim the simulation that this control panel controls
      @param RDP the panel on which the simulation is displayed
	 */
	public RaptorControlPanel( MultipleRaptorSimulation multiRaptorSim, RaptorDisplayPanel RDP )
	{
		setSize( 600, 40 );
		this.RDP = RDP;
		this.multiRaptorSim = multiRaptorSim;
		victimInput = new JTextField( "1", 3 );
		raptorInput = new JTextField( "1", 3 );
		victimLabel = new JLabel("# of Victims");
		raptorLabel = new JLabel("# of Raptors");
		
		start = new JButton( "Start" );
		stop = new JButton( "Stop" );
		
		add(victimLabel);
		add(victimInput);
		add(raptorLabel);
		add(raptorInput);
		
		add( start );
		add( stop );
		
		start.addActionListener( actionListen );
		stop.addActionListener( actionListen );
		
	}
	private class ActionListen implements ActionListener
	{
		public void actionPerformed( final ActionEvent e )
		{
			Object source = e.getSource();
			
			if(source == start)
			{
				// Non-numeric text makes Integer.valueOf throw NumberFormatException, so nothing
				// below runs and the simulation is left unchanged.
				int victims = Integer.valueOf(victimInput.getText());
				int raptors = Integer.valueOf(raptorInput.getText());
				
				// Counts outside these ranges are ignored without a message. For example, 0 or 26
				// raptors leaves the timer in its current state.
				if(raptors>0 && raptors<=25 && victims>0 && victims<=30)
				{
					multiRaptorSim.setRaptors(raptors);
					multiRaptorSim.setVictims(victims);
					System.out.println("start");
					timer.start();
				}
			}
			
			if(source == stop)
			{
				timer.stop();
				System.out.println("stop");
			}
			
			if(source == timer)
			{
				multiRaptorSim.evaluate();
				// getRaptors and getVictims return the simulation's own lists, so the panel draws
				// the live objects.
				RDP.updateDisplay(multiRaptorSim.getRaptors(),multiRaptorSim.getVictims());
			}
		}
	}
}
