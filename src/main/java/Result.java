/**
 * Pairs a victim with its survival time. compareTo orders larger times first, so sorting puts the
 * longest survivor at index 0.
 */
class Result implements Comparable
{
	public Victim v;
	public double time;

	public Result( Victim v, double time) 
	{
		this.v = v;
		this.time = time;
	}
	
    public String toString()
    {
    	return "(" + v.getTheta() + ", " + time + ")";
    }
    public int compareTo(Object o) 
    {
        Result r = (Result)o;
        if(r.time<this.time) return -1;
        if(r.time>this.time) return 1;
        return 0;
    }
}
