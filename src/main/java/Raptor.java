import java.util.ArrayList;
import java.util.Random;

/**
   Models a raptor in pursuit of a victim.
*/
public class Raptor extends Movable
{
   /**
    * Speed grows by 4 per unit time until it reaches v. With dt 0.05 that is 0.2 per step, so 25
    * steps reach a speed of 5.
    */
   private final double ACCELERATION = 4;

   public double currentVelocity;

   private double originalX;
   private double originalY;

   public Victim target = null;
   private double minDx, minDy;

   private Random rand = new Random();
   private double initVelocity = 0.0;

   /**
      Constructs a raptor at the given position.
      @param v the maximum velocity
      @param x the x-coordinate of the starting point
      @param y the y-coordinate of the starting point
   */
   public Raptor( double v, double x, double y )
   {
      super( v, x, y );
      originalX = x;
      originalY = y;
      currentVelocity = 0;
      // Starts with a random heading between 1 and 15 on each axis, used until a target is found.
      minDx = rand.nextInt(15) + 1;
      minDy = rand.nextInt(15) + 1;
  }
   
   public Raptor( double v, double x, double y, double initVelocity )
   {
      super( v, x, y );
      originalX = x;
      originalY = y;
      currentVelocity = 0;
      minDx = rand.nextInt(15) + 1;
      minDy = rand.nextInt(15) + 1;
      this.initVelocity  = initVelocity;
   }
   
   public void reset()
   {
	   x = originalX;
	   y = originalY;
	   // Resets to initVelocity, which is 0 unless the four-argument constructor set it.
	   currentVelocity = initVelocity;
   }

   /**
    * Hunts targets within 40 units and wanders otherwise. It returns true on a catch within 2
    * units; the caller is expected to remove target.
    */
   public boolean updatePosition( double dt, ArrayList<Victim> targets )
   {
      double dx = 0, dy = 0;
      double distance = 0;
      // This 3000 stays the distance when no victim is in range, so no catch is reported and the
      // wander heading is kept.
      double minDistance=3000;

      if(target==null)
      {
    	  for(int i=0;i<targets.size();i++)
    	  {
    	      //Have the raptor chase the closest victim within a distance of 40
    		  dx = targets.get(i).getX() - getX();
    		  dy = targets.get(i).getY() - getY();
    		  distance = Math.sqrt( dx*dx + dy*dy );
  
    		  if(distance<minDistance && distance<=40)
    		  {
    			  minDx = dx;
    			  minDy = dy;
    			  minDistance = distance;
    			  target = targets.get(i);
    		  }
    	  }
      }
      else
      {
  		  minDx = target.getX() - getX();
  		  minDy = target.getY() - getY();
  		  minDistance = Math.sqrt( minDx*minDx + minDy*minDy );
  		  if(minDistance>40) target=null;
      }
      
      // Drops a target that is no longer in the list, for example one another raptor has already
      // removed.
      if(!targets.contains(target))
    	  target=null;
  
      // if the dinosaur gets close enough, the target is caught.
      if( minDistance < 2 && target!=null )
      {
    	  minDx = rand.nextInt(20)-10;
    	  minDy = rand.nextInt(20)-10;
    	 return true;
      }

      currentVelocity = Math.min( currentVelocity + ACCELERATION*dt, v );
      // The distance is recomputed from the heading, which may be a wander vector rather than a
      // real distance. A zero vector gives NaN.
      minDistance = Math.sqrt(minDx*minDx+minDy*minDy);
      x += ( minDx / minDistance ) * currentVelocity * dt;
      y += ( minDy / minDistance ) * currentVelocity * dt;

      // Near an edge of the 0 to 300 field, the heading is randomised back inward.
      if(x<( minDx / minDistance) * currentVelocity * dt) 
      {
    	  minDx = rand.nextInt(15) + 1;
    	  minDy = 5-rand.nextInt(10);
      }
      if(x>300 - ( minDx / minDistance) * currentVelocity * dt)
      {
    	  minDx = -1*rand.nextInt(15) - 1;
    	  minDy = 5-rand.nextInt(10);
      }
      if(y<( minDy / minDistance) * currentVelocity * dt) 
      {
    	  minDy = rand.nextInt(15) + 1;
    	  minDx = 5-rand.nextInt(10);
      }
      if(y>300 - ( minDy / minDistance) * currentVelocity * dt) 
      {
    	  minDy = -1*rand.nextInt(15) - 1;
    	  minDx = 5-rand.nextInt(10);
      }
      return false;
   }
   
   
   /**
      Moves the dinosaur by updating its current position.
      @param dt the time step
      @param target the position of the victim
   */
public boolean updatePosition( double dt, Movable target )
   {
      double dx = target.getX() - getX();
      double dy = target.getY() - getY();
      double distance = Math.sqrt( dx*dx + dy*dy );

      // if the dinosaur gets close enough, the target is caught.
      if( distance < .1 )
         return true;

      currentVelocity = Math.min( currentVelocity + ACCELERATION*dt, v );
      x += ( dx / distance ) * currentVelocity * dt;
      y += ( dy / distance ) * currentVelocity * dt;
      return false;
   }

   /**
      Creates a string with the current data formatted.
   */
   public String toString()
   {
      return "Raptor Position = (" + x + ", " + y + ")"
           + ", Velocity = (" + currentVelocity + ") minDx" + minDx + "minDy" + minDy;
   }
}
