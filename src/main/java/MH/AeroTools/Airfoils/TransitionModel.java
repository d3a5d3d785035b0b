package MH.AeroTools.Airfoils;

/**
 * Transition criteria: 1 (the default, also for unknown numbers) Eppler's, 2 Michel's.
 */
public class TransitionModel
{
	private int m_Model;

	public TransitionModel(int nModel)
	{
		m_Model = nModel;
	}

	/**
	 * @return true where the laminar layer turns turbulent
	 */
	public boolean CheckTransition(double ReDelta2, double H12, double H32, double dRoughness, double ReX, double dPressureGradient, double dStep)
	{
		// Michel's criterion compares ReDelta2 with a limit that grows with ReX.
		if (m_Model == 2)
			return ReDelta2 >= 1.174 * (1.0 + 22400.0/ReX) * Math.pow(ReX, 0.46);
		// Eppler's criterion uses the natural log, so ReDelta2 must be positive. Roughness lowers
		// the threshold.
		return Math.log(ReDelta2) >= 18.4*H32 - 21.74 - 0.34*dRoughness;
	}
}
