/**
   Models anything in the field that moves: a position and a maximum velocity.
*/
public class Movable
{
   /**
    * Protected so subclasses can read and change them; only x and y have public getters.
    */
   protected double v;
   protected double x;
   protected double y;

   /**
      Constructs a movable at the given position.
      @param v the velocity
      @param x the x-coordinate of the starting point
      @param y the y-coordinate of the starting point
   */
   public Movable( double v, double x, double y )
   {
      this.v = v;
      this.x = x;
      this.y = y;
   }

   public double getX()
   {
      return x;
   }

   public double getY()
   {
      return y;
   }
}
