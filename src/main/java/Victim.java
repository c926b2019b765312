import java.util.ArrayList;
import java.util.Random;

/**
   Models a victim who is trying desperately to get away from the attacking dinosaurs.
*/
public class Victim extends Movable
{
	private double theta;
	private Random rand = new Random();
	
	private double mutationRate;
	
	private double origX, origY;
   private double dx, dy;
   
   private static Random r = new Random();
   
   public boolean decided = false;
   
   

   /**
      Constructs a victim at the given position running in the given direction.
      @param v the velocity
      @param x the x-coordinate of the starting point
      @param y the y-coordinate of the starting point
      @param theta the running direction in radians
      @param mutationRate the scale of direction changes in offspring
   */
   public Victim( double v, double x, double y, double theta, double mutationRate)
   {
	   super( v, x, y );
	   this.theta = theta;
	  
	   this.mutationRate = mutationRate;
	   
	   this.origX = x;
	   this.origY = y;
	   
	   // dx and dy cache the velocity vector for theta. They are only refreshed by setTheta or
	   // updatePosition.
	   this.dx = Math.cos(theta) * v;
	   this.dy = Math.sin(theta) * v;

   }
   
   public void reset()
   {
	   x = origX;
	   y = origY;
   }

   public ArrayList<Raptor> getThreats(ArrayList<Raptor> raptors)
   { 
      double dx = 0, dy = 0;
      double distance = 0;
      ArrayList<Raptor> threats = new ArrayList<Raptor>();
      
	      for (Raptor raptor : raptors) 
	      {
   		  dx = raptor.getX() - getX();
   		  dy = raptor.getY() - getY();
   		  distance = Math.sqrt( dx*dx + dy*dy );
 
   		  if(distance<=40) {
   			  // Threat copies start at the raptor's current speed, but their top speed is that
   			  // speed, so a raptor still accelerating cannot get faster.
   			  threats.add(new Raptor(raptor.currentVelocity, raptor.getX(), raptor.getY()));
   		  }
	      }
	  return threats;
   }
   
   public ArrayList<Victim> getRunners() {
	   ArrayList<Victim> runners = new ArrayList<Victim>();
	   for (int direction = 0; direction < 8; ++direction) {
		   // Probe victims at the current spot, one for each of eight headings about 45 degrees
		   // apart.
		   runners.add(new Victim( v, x, y, direction*0.785398, 0.2 ));
	   }
	   return runners;
   }
   
   public double getTheta() {
	   return theta;
   }

   /**
      Moves the victim by updating its current position.
      @param dt the time step
      @param m the victim whose direction is followed
   */
   
	public boolean updatePosition( double dt, Movable m )
	{
		
		  // The edge bounces reverse theta, but the line after them always overwrites it with m's
		  // heading, so they have no effect.
		  if(this.x >= 300 - dx*dt || this.x <= dx*dt )
			  this.theta = (this.theta + Math.PI) % (2*Math.PI);
		  
		  if(this.y >= 300 - dy*dt || this.y <= dy*dt )
			  this.theta = (this.theta + Math.PI) % (2*Math.PI) + (rand.nextDouble()*Math.PI)/4;
		  
		  // The heading is taken from m, so a victim passed as its own m keeps its current
		  // heading.
		  this.theta = ((Victim)m).getTheta();
		  dx = Math.cos(theta) * v;
		  dy = Math.sin(theta) * v;
		  
		  this.x += (dx*dt);
		  this.y += (dy*dt);
		
		  
		  // Always returns false; callers that test the return value never see a capture from
		  // here.
		  return false;
	}
   
   public void decide( double newTheta ) {
	   setTheta( newTheta );
	   decided = true;
   }
   public void setTheta(double newTheta) {
	   this.theta = newTheta;
	   this.dx = Math.cos(theta) * v;
	   this.dy = Math.sin(theta) * v;
   }
   
   public Victim mitosis()
   {
	   double mutationAmount = r.nextGaussian();
	   double mutationRateMutationAmount = r.nextBoolean() ? 2.0 : 0.5;
	   
	   // Children start at the origin. The heading gets Gaussian noise scaled by mutationRate, and
	   // the rate itself halves or doubles.
	   return new Victim( v, 0, 0, theta + mutationAmount*mutationRate, mutationRate*mutationRateMutationAmount );
   }

   public String toString()
   {
      return "Victim Position = (" + x + ", " + y + ")";
   }
}
