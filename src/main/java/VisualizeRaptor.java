import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

/**
 * This is the main class for the Visualization component of this project.
 * This program depends on the output.csv output of the 'RaptorEvaluate' program,
 * as an input.  It organizes the input into a 'DataPoint' array, which is used
 * to repaint the image, when the Graphics context is updated.
 */
public class VisualizeRaptor extends JFrame implements MouseListener {

	private DataPoint[] dataPoints;
	private int currentDataPoint = 0;
	private boolean trails = false;

	/**
	 * Constructs the Visualization Window
	 *
	 * @param dataPoints data to display
	 * @param trails whether to draw the trails, from tick to tick
	 */
	public VisualizeRaptor(DataPoint[] dataPoints, boolean trails) {
		super("Raptor Visualization");
		this.dataPoints = dataPoints;
		// Starts at step 300, or at the last step when there are fewer points. An empty input
		// gives -1, which makes the first paint fail on the array index.
		currentDataPoint = Math.min(300, dataPoints.length - 1);
		this.trails = trails;

		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setSize(new Dimension(600, 630));
		this.addMouseListener(this);
		this.setVisible(true);
		repaint();
	}

	/**
	 * Actual painting helper function.
	 *
	 * @param g Graphics context to draw in
	 */
	public void paint(Graphics g) {
		paintThisOne(g, dataPoints, currentDataPoint, trails);

		// Diagnostic output of the velocities to the console
		if (currentDataPoint > 0) {
			DataPoint dp1 = dataPoints[currentDataPoint - 1];
			DataPoint dp2 = dataPoints[currentDataPoint];

			// A zero time step between two lines makes these velocities Infinity or NaN rather
			// than throwing.
			double dt = dp2.time - dp1.time;
			System.out.println("Time = " + dp2.time);

			System.out.println(
				"  Victim Velocity: " +
				Math.sqrt(
					 Math.pow(
						dp2.runnerX - dp1.runnerX, 2
					) +
					Math.pow(
						dp2.runnerY - dp1.runnerY, 2
					)
				) / dt
			);
			System.out.println(
				"  Injured Raptor Velocity: " +
				Math.sqrt(
				Math.pow(
						dp2.injuredRaptorX - dp1.injuredRaptorX, 2
					) +
					Math.pow(
						dp2.injuredRaptorY - dp1.injuredRaptorY, 2
					)
				) / dt
			);
			System.out.println(
				"  Left Raptor Velocity: " +
				Math.sqrt(
					Math.pow(
						dp2.leftRaptorX - dp1.leftRaptorX, 2
					) +
					Math.pow(
						dp2.leftRaptorY - dp1.leftRaptorY, 2
					)
				) / dt
			);
			System.out.println(
				"  Right Raptor Velocity: " +
				Math.sqrt(
					Math.pow(
						dp2.rightRaptorX - dp1.rightRaptorX, 2
					) +
					Math.pow(
						dp2.rightRaptorY - dp1.rightRaptorY, 2
					)
				) / dt
			);

		}

	}

	/**
	 * Implements MouseListener.
	 *
	 * This function supports the "userInteractiveMode", by providing "previous",
	 * "next", and "toggle trails" buttons, at the bottom of the window.
	 *
	 * Only one function here, so no helpers.
	 *
	 * @param event Mouse Event object
	 */
	public void mouseClicked(MouseEvent event) {
		int xClick = event.getX();
		int yClick = event.getY();

		// If "Prev" is clicked
		if (xClick >= 400 && xClick <= 430 && yClick >= 605 && yClick <= 620) {
			if (currentDataPoint > 0) {
				currentDataPoint -= 1;
				repaint();
			}
		}

		// If "Next" is clicked
		if (xClick >= 440 && xClick <= 470 && yClick >= 605 && yClick <= 620) {
			// Stops at the last index, so Next never walks past the end of the array.
			if (currentDataPoint < this.dataPoints.length - 1) {
				currentDataPoint += 1;
				repaint();
			}
		}

		// If "Trails" is clicked
		if (xClick >= 480 && xClick <= 560 && yClick >= 605 && yClick <= 620) {
			trails = !trails;
			repaint();
		}
	}

	// The MouseListener interface requires these functions, but none of
	// them are used.
	public void mouseReleased(MouseEvent e) {}
	public void mousePressed(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}

	/**
	 * c2p stands for "coordinate to pixel", this function also handles
	 * the translation and scaling, to place the events within the
	 * visualization window.
	 *
	 * @param coordinate is a number of meters from the center point on the
	 * screen, which is to be displayed.
	 * @return the x or y "pixel" for the corresponding coordinate.
	 */
	public static int c2p(double coordinate) {
		// Maps meters to pixels at 600 px per 35 m, with 0 m at pixel 300; for example 17.5 m
		// gives 300 + 300 = 600, the right edge, and -17.5 m gives 0. The int cast truncates
		// toward zero before the offset is added.
		return (int) ((coordinate / 35.0) * 600.0) + 300;
	}

	/**
	 * Actual Control flow for the "paint" function,
	 *
	 * @param g Graphics object to draw on
	 * @param dataPoints data to paint
	 * @param currentDataPoint index which controls what range is painted
	 * @param trails whether to draw the trails, from tick to tick
	 */
	public static void paintThisOne(Graphics g, DataPoint[] dataPoints,
					int currentDataPoint, boolean trails) {

		// Define some colors
		Color white = Color.WHITE;
		Color gray = new Color(220, 220, 220);
		Color black = Color.BLACK;

		Color victim = new Color(50, 50, 200);
		Color raptor = new Color(0, 200, 0);

		DecimalFormat df1 = new DecimalFormat("0.00");

		// white background
		g.setColor(white);
		// Clears the whole 600 by 630 area, the plot plus the 30 pixel toolbar strip, so the
		// previous frame does not show through.
		g.fillRect(0, 0, 600, 630);

		// draw axis
		g.setColor(gray);
		g.drawLine(0, 300, 600, 300);
		g.drawLine(300, 0, 300, 600);

		int ticSize = 10;

		// Draw the x-axis tic marks and label
		for (int x = -15; x < 20; x += 5) {
			g.drawLine(c2p(x), 300 + ticSize, c2p(x), 300 - ticSize);

			if (x != 0) {
				// Shifts each label left by about half its text width so it sits roughly centered
				// under its tic mark.
				g.drawString(x + "m", c2p(x) - 4 -
					 (x + "m").length() * 2, 300 + ticSize + 15);
			}
		}

		// Draw the y-axis tic marks and label
		for (int y = -15; y < 20; y += 5) {
			g.drawLine(300 + ticSize, c2p(y), 300 - ticSize, c2p(y));

			if (y != 0) {
				// Labels are placed at c2p(-y) so they match the negated y used for the points,
				// while the tic marks at c2p(y) are symmetric and need no flip.
				g.drawString(y + "m", 300 + ticSize + 6, c2p(-y) + 4);
			}
		}

		// draw the toolbar
		g.setColor(black);
		g.drawLine(0, 600, 600, 600);
		g.drawString(
			"Viewing Step " + currentDataPoint +
			" of " + dataPoints.length +
			" at time = " +
			df1.format(dataPoints[currentDataPoint].time)
		, 10, 620);

		// Draw the buttons for the toolbar
		g.drawRect(400, 605, 30, 15);
		g.drawString("Prev", 402, 618);

		g.drawRect(440, 605, 30, 15);
		g.drawString("Next", 442, 618);

		g.drawRect(480, 605, 80, 15);
		g.drawString("Toggle Trails", 482, 618);

		// paint events
		for (int i = 0; i <= currentDataPoint; i++) {
			if (trails == false) {
				// Without trails the loop jumps straight to the current point, so only one tick is
				// drawn; the loop's own increment then ends it.
				i = currentDataPoint;
			}

			DataPoint dp = dataPoints[i];

			g.setColor(victim);
			// Y is negated because screen pixels grow downward, so positive meters are drawn above
			// the x-axis.
			g.drawRect(c2p(dp.runnerX), c2p(-dp.runnerY), 1, 1);

			g.setColor(raptor);
			g.drawRect(c2p(dp.injuredRaptorX), c2p(-dp.injuredRaptorY), 1, 1);
			g.drawRect(c2p(dp.leftRaptorX), c2p(-dp.leftRaptorY), 1, 1);
			g.drawRect(c2p(dp.rightRaptorX), c2p(-dp.rightRaptorY), 1, 1);

		}

	}

	/**
	 * 	Entry point,
	 *  This method defines the different modes, and where the output is
	 * 	sent, and reads the output from 'RaptorEvaluate.'
	 *
	 * 	@param args used to read in command line arguments
	 */
	public static void main(String[] args) {
		boolean toFiles = false;
		boolean trails = false;

		DataPoint[] dataPoints = null;

		System.out.println(
			"USAGE: java VisualizeRaptor [toScreen,toFiles] [yesTrails,noTrails]"
		);
		System.out.println(
			"[toScreen,toFiles] is an optional argument, that determines where " +
			"the images are drawn. - Defaults to 'toScreen'"
		);
		System.out.println(
			"[yesTrails,noTrails] is an optional argument, that determines if " +
			"trails are drawn. - Defaults to 'noTrails'"
		);
		System.out.println();


		// Process Command Line
		if (args.length >= 1 && args[0].equalsIgnoreCase("toFiles")) {
			toFiles = true;
		}
		if (args.length >= 1 && args[0].equalsIgnoreCase("yesTrails")) {
			trails = true;
		}
		// The trails option is also read from the first argument, so "yesTrails" alone works
		// without naming the output mode.
		if (args.length == 2 && args[1].equalsIgnoreCase("yesTrails")) {
			trails = true;
		}

		try {
		    // First read in the number of lines of the file to allocate the
			// dataPoints array
		    BufferedReader reader = new BufferedReader(
				new FileReader("output.csv")
			);
		    // The file is read twice, first to count lines for sizing the array and then to parse
		    // them. Parsing expects exactly that many lines, each with at least nine values
		    // separated by a comma and a space, in the order time, runner, injured, left and right
		    // raptor.
		    int numberOfLines = 0;
		    while (reader.readLine() != null) {
				numberOfLines++;
		    }
		    System.out.println(
				"Found " + numberOfLines + " lines in input file"
			);
		    reader.close();

		    reader = new BufferedReader(new FileReader("output.csv"));
			dataPoints = new DataPoint[numberOfLines];

			for (int lineNumber = 0; lineNumber < numberOfLines; lineNumber++) {
				// A blank line or a short row makes this throw, and that exception is not caught
				// here.
				String[] values = reader.readLine().split(", ");
				dataPoints[lineNumber] = new DataPoint(
					Double.parseDouble(values[0]),
					Double.parseDouble(values[1]),
					Double.parseDouble(values[2]),
					Double.parseDouble(values[3]),
					Double.parseDouble(values[4]),
					Double.parseDouble(values[5]),
					Double.parseDouble(values[6]),
					Double.parseDouble(values[7]),
					Double.parseDouble(values[8])
				);
			}
			reader.close();
		} catch (FileNotFoundException e) {
		    System.err.println(
				"Please make sure you have already run RaptorEvaluate, " +
				"and that the file 'output.csv' exists!"
			);
		    System.exit(1);
		} catch (IOException e) {
		    System.err.println("An IO exception has occured");
		    e.printStackTrace();
		    System.exit(1);
		}
		if (toFiles) {
			for (int i = 0; i < dataPoints.length; i++) {
				System.out.println("Painting point: " + i);
				try {
					// Uses the same 600 by 630 size as the window, so files match what is shown on
					// screen.
					BufferedImage image = new BufferedImage(
						600, 630, BufferedImage.TYPE_INT_RGB);
					Graphics gOut = image.createGraphics();

					paintThisOne(
						gOut,
						dataPoints,
						i,
						trails
					);
					File imageFile = new File(
						"images/raptor" +
						(i + 10000) + ".png"
					);
					ImageIO.write(image, "png", imageFile);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		} else {
			new VisualizeRaptor(dataPoints, trails);
		}
	}
}
