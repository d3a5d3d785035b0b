package MH.AeroTools.Airfoils;

/**
 * An airfoil section with its polar and its shape.
 */
public interface Airfoil
{
	/** Lift coefficient at an angle of attack in degrees. */
	public double Cl(double dAlfa);

	/** Drag coefficient at an angle of attack in degrees. */
	public double Cd(double dAlfa);

	/** Stall angle in radians: 0 the lower (negative) one, 1 the upper one. */
	public double getAlfaStall(int i);

	/**
	 * Contour points; the example passes the whole array to AirfoilElement.setPoints.
	 */
	public DoublePoint[] getShape();

	/** Thickness relative to the chord. */
	public double getThickness();
}
