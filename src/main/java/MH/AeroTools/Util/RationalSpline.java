package MH.AeroTools.Util;

/**
 * Interpolating rational spline (Spaeth) through the points (t[i], y[i]), t ascending, with the
 * same tension p = cusp on every interval; p = 0 gives the natural cubic spline. On an interval
 * of length h with u = (t - t[i])/h and w = 1 - u:
 * s = A u + B w + C u^3/(1 + p w) + D w^3/(1 + p u),
 * with zero second derivatives at both ends.
 */
public class RationalSpline
{
	private double[] m_T;
	private double[] m_Y;
	/** Second derivatives at the nodes. */
	private double[] m_M;
	private double   m_P;
	/** Second derivative of u^3/(1 + p w) at u = 1. */
	private double   m_Q;

	public RationalSpline(double[] t, double[] y, double cusp)
	{
		int n = t.length;
		m_T = t;
		m_Y = y;
		m_P = cusp;
		// For p = 0 this is 6, so C = M h^2/6 as in the cubic spline; for p = 1 it is 2 + 6 + 6 =
		// 14.
		m_Q = 2.0*cusp*cusp + 6.0*cusp + 6.0;
		m_M = new double[n];
		// With fewer than three points there are no inner nodes; every M stays 0, so C = D = 0 and
		// EvalPoint interpolates linearly.
		if (n < 3) return;

		// continuity of the first derivative at the inner nodes, a tridiagonal system solved by
		// the Thomas algorithm
		double[] c = new double[n];
		double[] r = new double[n];
		// c[0] and r[0] stay 0, so the first row needs no special case; m_M[0] and m_M[n-1] stay 0
		// for the natural ends.
		for (int i=1; i<n-1; i++)
		{
			double h0 = t[i] - t[i-1];
			double h1 = t[i+1] - t[i];
			double a = h0 / m_Q;
			double b = (2.0 + cusp) * (h0 + h1) / m_Q;
			double cc = h1 / m_Q;
			double d = (y[i+1] - y[i]) / h1 - (y[i] - y[i-1]) / h0;
			double den = b - a * c[i-1];
			c[i] = cc / den;
			r[i] = (d - a * r[i-1]) / den;
		}
		// m_M[n-1] is 0, so the back substitution starts from the natural end condition.
		for (int i=n-2; i>0; i--) m_M[i] = r[i] - c[i] * m_M[i+1];
	}

	/**
	 * Value at t; outside t[0]..t[n-1] the end intervals are continued.
	 */
	public double EvalPoint(double t)
	{
		int lo = 0;
		int hi = m_T.length - 1;
		// The search keeps t[lo] <= t < t[hi] inside the range; below t[0] it stops at the first
		// interval, above t[n-1] at the last.
		while (hi - lo > 1)
		{
			int mid = (lo + hi) / 2;
			if (t < m_T[mid]) hi = mid;
			else lo = mid;
		}
		double h = m_T[hi] - m_T[lo];
		double u = (t - m_T[lo]) / h;
		double w = 1.0 - u;
		double C = m_M[hi] * h * h / m_Q;
		double D = m_M[lo] * h * h / m_Q;
		// A = y[hi] - C makes s equal y[hi] at u = 1, where w = 0 and the rational term equals C;
		// likewise B gives y[lo] at u = 0.
		return (m_Y[hi] - C) * u + (m_Y[lo] - D) * w
			+ C * u*u*u / (1.0 + m_P * w) + D * w*w*w / (1.0 + m_P * u);
	}
}
