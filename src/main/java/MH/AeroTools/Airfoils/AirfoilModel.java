package MH.AeroTools.Airfoils;

/**
 * Base of the airfoil models: a name, the stall angles and a shape that is resplined to a common
 * point count.
 */
public abstract class AirfoilModel implements Airfoil
{
	/** Point count of every resplined shape. */
	public static final int SHAPE_POINTS = 61;

	protected String sName = "";
	/** Stall angles in radians: 0 lower, 1 upper. */
	protected double dAlfaStall[] = new double[2];
	/** Shape from the TE along the upper side to the LE and back along the lower side. */
	protected DoublePoint[] ptShape;

	private double dThickness;

	/**
	 * Sets the model with the given number.
	 *
	 * @return false if there is no such model
	 */
	public abstract boolean Init(int iAirfoilNo);

	public String getName()
	{
		return sName;
	}

	public double getAlfaStall(int i)
	{
		return dAlfaStall[i];
	}

	public DoublePoint[] getShape()
	{
		return ptShape;
	}

	public double getThickness()
	{
		return dThickness;
	}

	/**
	 * Rebuilds ptShape through the spline of an AirfoilElement with SHAPE_POINTS points and keeps
	 * its thickness.
	 */
	protected void respline()
	{
		AirfoilElement element = new AirfoilElement();
		// getThickness returns 0.0 until this has run once, because only this sets dThickness.
		element.setPoints(ptShape.length, ptShape);
		element.ReSpline(SHAPE_POINTS);
		ptShape = element.Points;
		dThickness = element.ptThickness.dY;
	}

	/**
	 * Flat plate of 1% thickness (an ellipse, as a zero thickness makes the panel method's matrix
	 * singular) in 61 points with cosine spacing: TE, upper side, LE at index 30, lower side, TE.
	 */
	protected void SetPlateShape()
	{
		ptShape = new DoublePoint[SHAPE_POINTS];
		for (int i=0; i<SHAPE_POINTS; i++)
		{
			// The divisor 30 is (SHAPE_POINTS - 1) / 2, so phi runs from 0 to 2*pi and index 60
			// returns to the TE. It must change together with SHAPE_POINTS. The ellipse peaks at y
			// = 0.005 at index 15, for 0.01 total thickness.
			double phi = Math.PI * i / 30.0;
			ptShape[i] = new DoublePoint(0.5 * (1.0 + Math.cos(phi)), 0.005 * Math.sin(phi));
		}
	}
}
