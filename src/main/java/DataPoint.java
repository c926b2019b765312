/**
 * struct type to record data points for a single event
 */
class DataPoint
{
	/**
	 * Elapsed simulated time when these positions were sampled.
	 */
	public double time;
	public double runnerX;
	public double runnerY;
	/**
	 * Each pursuer's position is stored as an x,y pair: injured, left and right.
	 */
	public double injuredRaptorX;
	public double injuredRaptorY;
	public double leftRaptorX;
	public double leftRaptorY;
	public double rightRaptorX;
	public double rightRaptorY;
	
	/**
	 * Arguments are positional, in field order: time, then x,y pairs for the runner and for the
	 * injured, left and right raptors.
	 */
	public DataPoint( double time, double runnerX, double runnerY, double injuredRaptorX, double injuredRaptorY, double leftRaptorX, double leftRaptorY, double rightRaptorX, double rightRaptorY )
	{
		this.time = time;
		this.runnerX = runnerX;
		this.runnerY = runnerY;
		this.injuredRaptorX = injuredRaptorX;
		this.injuredRaptorY = injuredRaptorY;
		this.leftRaptorX = leftRaptorX;
		this.leftRaptorY = leftRaptorY;
		this.rightRaptorX = rightRaptorX;
		this.rightRaptorY = rightRaptorY;
	}
}
