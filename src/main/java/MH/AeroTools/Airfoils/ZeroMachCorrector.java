package MH.AeroTools.Airfoils;

/**
 * No compressibility correction: cp stays as it is.
 */
public class ZeroMachCorrector extends MachCorrector
{
	/**
	 * Identity, so callers need no special case at zero Mach.
	 */
	public double PressureCorrection(double cp)
	{
		return cp;
	}
}
