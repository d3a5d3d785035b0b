package MH.AeroTools.Airfoils;

/**
 * Closure of Eppler's integral boundary layer method: the slopes of the momentum thickness
 * delta2 and the energy thickness delta3 for the shape parameter H32 = delta3/delta2, with the
 * laminar or the turbulent relations chosen by IsTurbulent.
 */
public class Step
{
	public double  dDelta2dx;
	public double  dDelta3dx;
	public double  H12;
	/** Half the skin friction coefficient. */
	public double  Cf;
	public boolean IsTurbulent = false;
	public boolean IsSeparated = false;

	/**
	 * @param U edge speed
	 * @param dUnused not used by these relations
	 * @param dUdx edge speed gradient along the arc
	 * @param delta2 momentum thickness
	 * @param delta3 energy thickness
	 * @param H32 delta3/delta2
	 * @param Re Reynolds number of the unit length and speed
	 */
	public void NextStep(double U, double dUnused, double dUdx, double delta2, double delta3, double H32, double Re)
	{
		// Reynolds number on delta2. Zero U or delta2 makes it zero, so the laminar Cf and CD
		// divide by zero and the turbulent powers become infinite.
		double ReDelta2 = Re * U * delta2;
		double CD;
		if (IsTurbulent)
		{
			// The denominator is zero at H32 = 59/48 (about 1.229), so H32 must stay above that.
			H12 = (11.0*H32 + 15.0) / (48.0*H32 - 59.0);
			Cf = 0.045716 * Math.pow((H12 - 1.0)*ReDelta2, -0.232) * Math.exp(-1.260*H12);
			CD = 0.0056 * Math.pow(ReDelta2, -1.0/6.0);
		}
		else
		{
			if (H32 < 1.57258)
				H12 = 4.02922 - (583.60182 - 724.55916*H32 + 227.1822*H32*H32) * Math.sqrt(Math.max(H32 - 1.51509, 0.0));
			else
				H12 = 79.870845 - 89.58214*H32 + 25.715786*H32*H32;
			Cf = (2.512589 - 1.686095*H12 + 0.391541*H12*H12 - 0.031729*H12*H12*H12) / ReDelta2;
			CD = (7.853976 - 10.260551*H32 + 3.418898*H32*H32) / ReDelta2;
		}
		// Momentum integral equation; Cf here is already half the skin friction.
		dDelta2dx = Cf - (2.0 + H12) * delta2 / U * dUdx;
		// Energy integral equation, with the dissipation counted twice.
		dDelta3dx = 2.0*CD - 3.0 * delta3 / U * dUdx;
	}
}
