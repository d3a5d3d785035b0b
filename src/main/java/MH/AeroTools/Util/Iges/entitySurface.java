/*
 * Holds a rows-by-columns grid of 3D points and writes it into an igesFile as IGES entity 128, a
 * B-spline surface. Each row is filled from one curve: either 2D points at one depth, or x, y and
 * z arrays. addToFile emits clamped cubic knot vectors in both directions, a unit weight per point
 * and the points themselves. Only then does it add the directory entry, because each parameter
 * line records the directory index that entry is about to take.
 */
package MH.AeroTools.Util.Iges;

import MH.AeroTools.Airfoils.DoublePoint;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class entitySurface extends igesEntity
{
	/**
	 * Coordinates are indexed [row][column]; rows run along v and columns along u, and all three
	 * arrays share the shape fixed by the constructor.
	 */
	private double[][] m_x;
	private double[][] m_y;
	private double[][] m_z;

	/**
	 * Create a surface with rows x columns grid.
	 * Each row contains the description of an airfoil curve.
	 * 
	 * @param columns number of columns
	 * @param rows number of rows
	 */
	public entitySurface(int columns, int rows)
	{
		m_x = new double[rows][columns];
		m_y = new double[rows][columns];
		m_z = new double[rows][columns];
	}
	
	/**
	 * A row index out of range, or a point count other than the column count, leaves the grid
	 * unchanged and raises no error.
	 */
	public void setXYCurve(int iRow, DoublePoint[] points, double z)
	{
		if ((iRow>-1) && (iRow<m_x.length))
		{
			if (points.length==m_x[0].length)
			{
				for (int i=0;i<m_x[0].length; i++)
				{
					m_x [iRow][i] = points[i].dX;
					m_y [iRow][i] = points[i].dY;
					m_z [iRow][i] = z;
				}
			}
		}
	}

	/**
	 * Only x's length is checked, so y and z must hold at least as many entries as there are
	 * columns.
	 */
	public void setXYCurve(int iRow, double[] x, double[] y, double[] z)
	{
		if ((iRow>-1) && (iRow<m_x.length))
		{
			if (x.length==m_x[0].length)
			{
				for (int i=0;i<m_x[0].length; i++)
				{
					m_x [iRow][i] = x[i];
					m_y [iRow][i] = y[i];
					m_z [iRow][i] = z[i];
				}
			}
		}
	}
	
	/** 
	 * Add here the entity to an igesFile. 
	 * 
	 * @see igesEntity#addToFile(igesFile)
	 */
	@Override
	protected void addToFile(igesFile file)
	{
		// US symbols keep a period as decimal separator under any default locale; 0.33 is written
		// as 3.3000E-01.
		DecimalFormat digi = new DecimalFormat("0.0000E00",new DecimalFormatSymbols(Locale.US));
		// get current index first before adding anything
		int iParamIndex = file.getParamIndex();

		// knot range per direction:
		//  U:  1 to ((USegs + 1) - degree)
		//  V:  1 to ((VSegs + 1) - degree)

		int usegs = m_x[0].length-1;
		int vsegs = m_x.length-1;
		
		int udegree = 3;
		int vdegree = 3;
		
		// With 5 columns, usegs is 4 and uknots is 2, so the u vector written below is
		// 0,0,0,0,1,2,2,2,2: nine values, which is usegs+udegree+2.
		int uknots = 1+usegs-udegree;
		int vknots = 1+vsegs-vdegree;

		int utsegs = uknots+2*udegree; 
		int vtsegs = vknots+2*vdegree;
		
		int polysize = (usegs+1)*(vsegs+1);
		file.addToParamBlock("128,");
		file.addToParamBlock(usegs + "," ); // UPPER_INDEX_1,
		file.addToParamBlock(vsegs + "," ); // UPPER_INDEX_2,
		file.addToParamBlock(udegree + "," ); // DEGREE_1,
		file.addToParamBlock(vdegree + "," ); // DEGREE_2,
		file.addToParamBlock("0,0,"); // ClosedIn1,ClosedIn2
		file.addToParamBlock("1,"); // Polynomial
		file.addToParamBlock("0,0,"); // Rational
		double dIndex=0;
		// The knot vector is clamped: udegree extra copies of 0 come first and udegree extra
		// copies of uknots come last.
		for (int i=0; i<udegree; i++)
		{
			file.addToParamBlock(Double.toString(dIndex));
			file.addToParamBlock(",");
		}
		for (int i=0; i<=uknots; i++)
		{
			file.addToParamBlock(Double.toString(dIndex));
			file.addToParamBlock(",");
			dIndex+=1.0;
		}
		// After the loop, dIndex is one past uknots, so step back to repeat the last knot.
		dIndex -= 1.0;
		for (int i=0; i<udegree; i++)
		{
			file.addToParamBlock(Double.toString(dIndex));
			file.addToParamBlock(",");
		}
		// The same layout runs along v; with 6 rows vknots is 3, giving 0,0,0,0,1,2,3,3,3,3.
		dIndex=0;
		for (int i=0; i<vdegree; i++)
		{
			file.addToParamBlock(Double.toString(dIndex));
			file.addToParamBlock(",");
		}
		for (int i=0; i<=vknots; i++)
		{
			file.addToParamBlock(Double.toString(dIndex));
			file.addToParamBlock(",");
			dIndex+=1.0;
		}
		dIndex -= 1.0;
		for (int i=0; i<vdegree; i++)
		{
			file.addToParamBlock(Double.toString(dIndex));
			file.addToParamBlock(",");
		}
		
		for (int i=0;i<polysize;i++)
		{
			file.addToParamBlock("1.0,"); // weights
		}
    	// Points go out row by row with the column varying fastest, matching UPPER_INDEX_1 being
    	// the column count minus one.
    	for(int j = 0; j < m_x.length; ++j)
    	{
    		for(int i = 0; i < m_x[0].length; ++i)
    		{
    			file.addToParamBlock(digi.format(m_x[j][i]));
    			file.addToParamBlock(",");
    			file.addToParamBlock(digi.format(m_y[j][i]));
    			file.addToParamBlock(",");
    			file.addToParamBlock(digi.format(m_z[j][i]));
    			file.addToParamBlock(",");
    		}
    	}
    	file.addToParamBlock(digi.format(0.0)); // u min
    	file.addToParamBlock(",");
    	file.addToParamBlock(digi.format(uknots)); // u max
    	file.addToParamBlock(",");
    	file.addToParamBlock(digi.format(0.0)); // v min
    	file.addToParamBlock(",");
    	file.addToParamBlock(digi.format(vknots)); // v max
		file.addToParamBlock(";");
		// Flushing the partial last line makes getParamIndex count it, so the difference below is
		// the number of P lines this entity used.
		file.flushParameterLine();
		
		// Add Directory Line
		// entity type 128 for rational B-spline Surface

		// put original index into directory entry 
		file.addToDirectoryBlock('S', 128, 0, iParamIndex, file.getParamIndex() - iParamIndex );
	}
	
	private void debugOut()
	{
		for (int iRow=0;iRow<m_x.length;iRow++)
		{
			System.err.print("x["+iRow+"] =");
			for (int i=0;i<m_x[0].length;i++)
			{
				System.err.print(" ");
				System.err.print(m_x[iRow][i]);
			}
			System.err.println();
			System.err.print("y["+iRow+"] =");
			for (int i=0;i<m_y[0].length;i++)
			{
				System.err.print(" ");
				System.err.print(m_y[iRow][i]);
			}
			System.err.println();
			System.err.print("z["+iRow+"] =");
			for (int i=0;i<m_z[0].length;i++)
			{
				System.err.print(" ");
				System.err.print(m_z[iRow][i]);
			}
			System.err.println();
		}
		System.err.println();
	}
	
	public static void main(String[] args)
	{
		igesFile f = new igesFile();
		// In this 5-column, 6-row demo, row k sits at z equal to k, and because y is scaled in
		// place after each row, row k has y values 1.5^k times those of row 0.
		entitySurface s = new entitySurface(5,6);
		
		DoublePoint[] points = new DoublePoint[5];
		points[0] = new DoublePoint(0.0,0.0);
		points[1] = new DoublePoint(0.33,0.10);
		points[2] = new DoublePoint(0.5,-0.10);
		points[3] = new DoublePoint(0.75,0.0);
		points[4] = new DoublePoint(1.0,0.0);

		for (int i=0;i<6;i++)
		{
			s.setXYCurve(i, points, i);
			for (int j=0;j<points.length;j++)
			{
				points[j].dY *= 1.5;
			}
		}
		
		s.addToFile(f);
		f.dump();
	}	
}
