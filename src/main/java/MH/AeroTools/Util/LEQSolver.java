package MH.AeroTools.Util;

/**
 * Solves a linear equation system with several right-hand sides by Gaussian elimination with
 * partial pivoting.
 */
public class LEQSolver
{
	private double[][] m_Result;

	/**
	 * @param m row-major augmented matrix: each of the n rows holds n coefficients, then nRhs
	 *          right-hand sides; it is overwritten
	 * @param n number of unknowns
	 * @param nRhs number of right-hand sides
	 */
	public LEQSolver(double[] m, int n, int nRhs)
	{
		// Row stride: coefficient (i, j) is m[i*w + j], and right-hand side r of row i is m[i*w +
		// n + r].
		int w = n + nRhs;
		for (int k=0; k<n; k++)
		{
			// pivot: the largest magnitude in column k at or below row k
			int p = k;
			for (int i=k+1; i<n; i++)
				if (Math.abs(m[i*w+k]) > Math.abs(m[p*w+k])) p = i;
			if (p != k)
			{
				// The swap starts at column k because both rows already hold zeros to the left of
				// it.
				for (int j=k; j<w; j++)
				{
					double t = m[k*w+j];
					m[k*w+j] = m[p*w+j];
					m[p*w+j] = t;
				}
			}
			for (int i=k+1; i<n; i++)
			{
				double f = m[i*w+k] / m[k*w+k];
				if (f == 0.0) continue;
				// Starting at column k is enough, since earlier columns of row i are already zero.
				for (int j=k; j<w; j++) m[i*w+j] -= f * m[k*w+j];
			}
		}
		m_Result = new double[nRhs][n];
		for (int r=0; r<nRhs; r++)
		{
			double[] x = m_Result[r];
			for (int i=n-1; i>=0; i--)
			{
				double s = m[i*w+n+r];
				// Rows run bottom-up, so every x[j] with j > i is already set when row i uses it.
				for (int j=i+1; j<n; j++) s -= m[i*w+j] * x[j];
				x[i] = s / m[i*w+i];
			}
		}
	}

	/**
	 * The solution for right-hand side k.
	 */
	public double[] getResult(int k)
	{
		return m_Result[k];
	}
}
