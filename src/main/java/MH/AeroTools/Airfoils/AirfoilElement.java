package MH.AeroTools.Airfoils;

import MH.AeroTools.Util.RationalSpline;
import MH.AeroTools.Util.XMLBlock;
import MH.MHPackageGlobals;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.awt.image.Raster;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * AeroTools: Airfoil Element.
 */
public class AirfoilElement
{
	/** Number of points that defined the airfoil element. */
	public int PointCount;
    /** Coordinates of the points. */
    public DoublePoint[] Points;
	/**	Array with the arclength of all points.
	*	This array can be used to calculate the the spline fit through x=f(s) and y=f(s).
	*/
	public double[] ArcLength;

	// The following variables are the result of the UpdateProps() routine.
    /** Area of the airfoil element. */
	public double Area;
    /** Inertia moments. */
    public DoublePoint Inertia;
    /** Center position. */
    public DoublePoint Center;
	public DoublePoint ptCamber;
	public DoublePoint ptThickness;

	// Aerodynamic coefficients.
	public double Cl;	// Lift coefficient.
	public double Cm;	// Pitching moment coefficient.

	// Private variables.
	private double xMin;
	private double xMax;
	private double yMin;
	private double yMax;

	/**
	 * One entry per upper point from the TE (index 0) to the LE. x is in the chord-aligned frame,
	 * y is the local thickness.
	 */
	private DoublePoint[] m_Thickness;
    private DoublePoint[] m_CamberLine;
	/**
	 * Index of the point farthest from the TE midpoint; it splits the upper points (0..LE) from
	 * the lower ones.
	 */
	private int m_LEIndex;
	/** Flag that registers a recursive call.
		*	It is used by the UpdateProps() method.
		*/
	private int m_Recursive = 0;

    private static final int CAMBER_LINE = 0;
    private static final int THICKNESS_LINE = 1;

    public  static final int BOUNDS_MIN = 0;
    public  static final int BOUNDS_MAX = 1;
	/**
	 * Constructor.
	 */
	public AirfoilElement()
	{
		InitElement();
	}

	/**
	 * Constructor.
	 * Preset the element to PointCount points.
	 */
	public AirfoilElement(int _PointCount)
	{
		// Initialize element.
		InitElement();
		// Set point count.
		PointCount = _PointCount;
	}

	/*
	 * Copy constructor.
	 */
	public AirfoilElement(AirfoilElement airfoilElement)
	{
		InitElement();

		// Points, ArcLength, the camber line and the thickness line are copied by value. ArcLength
		// of the source must hold at least Points.length entries.
		PointCount = airfoilElement.PointCount;
		// Allocate memory for points.
        Points = DoublePoint.allocateArray(airfoilElement.Points.length);
		ArcLength = new double[PointCount];

		// Copy all points.
        for (int i=0;i < Points.length;i++) {
			Points[i].dX = airfoilElement.Points[i].dX;
			Points[i].dY = airfoilElement.Points[i].dY;
		    ArcLength[i] = airfoilElement.ArcLength[i];
		} // end for
		if(airfoilElement.m_CamberLine != null)
		{
			m_CamberLine = DoublePoint.allocateArray(airfoilElement.m_CamberLine.length);
			for(int i =0; i < m_CamberLine.length; i++)
			{
				m_CamberLine[i].dX = airfoilElement.m_CamberLine[i].dX;
				m_CamberLine[i].dY = airfoilElement.m_CamberLine[i].dY;
			}
		}
		if(airfoilElement.m_Thickness != null)
		{
            m_Thickness = DoublePoint.allocateArray(airfoilElement.m_Thickness.length);
			for(int i =0; i < m_Thickness.length; i++)
			{
				m_Thickness[i].dX = airfoilElement.m_Thickness[i].dX;
				m_Thickness[i].dY = airfoilElement.m_Thickness[i].dY;
			}
		}

		// Copy all properties.
		Inertia = airfoilElement.Inertia;
		// Inertia, Center, ptCamber and ptThickness are shared with the source, not duplicated.
		// The bounds are not copied and read as zero until UpdateProps runs.
		Center = airfoilElement.Center;
		Area=airfoilElement.Area;


		// Copy aerodynamic coefficients.
		Cl = airfoilElement.Cl;
		Cm = airfoilElement.Cm;

		// Copy LE index,
		m_LEIndex = airfoilElement.getLEIndex();

		ptCamber = airfoilElement.ptCamber;
		ptThickness = airfoilElement.ptThickness;
	} // end AirfoilElement

	/**
	 * Create an airfoil element from a vector representation.
	 * Degree of the B Spline is defined by degree. Number of points on the curve by nr_steps.
	 * vp contains the points that create the vectors.
	 */
	public AirfoilElement(DoublePoint vp[],int degree,int nr_steps)
	{
		// Initialize element.
		InitElement();

		// Init the number of points.
		PointCount=nr_steps;
		// Init the coordinates index array.
        Points = DoublePoint.allocateArray(PointCount);
		// Init the values.
		for (int i=0; i<Points.length; i++)
		{
			Points[i].dX=0.;
			Points[i].dY=0.;
		} // end for.

		// Create the B Spline.
		BSpline(degree,vp);
		// Calculate all properties w.r.t. the center.
		UpdateProps(Center);
        // Properties are taken about the default Center, (0.25, 0), set in InitElement.
        UpdateCamberAndThickness();
	}

	/**
	 * Construct a B-Spline.
	 * These splines are evaluated using Cox-DeBoor recusive formula.
	 */
	private void BSpline(int degree, DoublePoint[] path)
    {
    	double   step, t;
    	int      i;
    	int     n=path.length-1;
    	// k is the order of the B-Spline.
    	int     k=degree+1;
    	DoublePoint v;

        // Clamped knot vector of n+k+1 entries. Example: 5 control points (n=4) and degree 2 (k=3)
        // give u = [0,0,0,1,2,3,3,3]. The parameter then runs from 0 to n-k+2 = 3.
        int[] u = new int[n+k+1];
    	ComputeIntervals(u, n, k);

    	t = 0;
    	// Equal parameter steps across the knot range. Example: range 3 and 11 output points give
    	// step 0.3.
    	step = (double) (n-k+2) / (PointCount-1);

    	// The end points are copied from the control polygon, not evaluated. The half-open test in
    	// blend gives zero weight to every basis function at the upper end of the range.
    	Points[0].dX = path[0].dX;
		Points[0].dY = path[0].dY;
    	i = 1;
    	while (i<PointCount-1)
    	{
    		t += step;
    		v = compute_point(u, n, k, t, path);

        	Points[i].dX = v.dX;
			Points[i].dY = v.dY;

    		i += 1;
    	}
    	Points[i].dX = path[n].dX;
		Points[i].dY = path[n].dY;
    } // end BSpline

	/**
	 * B-Spline blending functions.
	 */
	private double blend(int k, int t, int[] u, double v)
            // type of the B-Spline (t = k -> order)
	{
		double v1;
		double v2;
		// Order-1 basis: 1 on the half-open knot span [u[k], u[k+1]), otherwise 0.
		if (t == 1)
		{
			if ((u[k] <= v) && (v < u[k+1]))
				return(1);
			else
				return(0);
		}
		else
		{
			// Where knots repeat, the denominator is zero and the Cox-de Boor term is taken as 0.
			// This avoids dividing 0 by 0 at the clamped ends. Each call recurses twice, so the
			// cost grows as 2^(order-1) per basis function.
			if (u[k+t-1] == u[k])
				v1=0;
			else
				v1=((v - u[k]) / (u[k+t-1] - u[k])) * blend(k, t-1, u, v);

			if (u[k+t] == u[k+1])
				v2=0;
			else
				v2=((u[k+t] - v) / (u[k+t] - u[k+1])) *	blend(k + 1, t-1, u, v);

			return(v1+v2);
		}
	} // end blend

	/**
	 * Computes the u array.
     */
    private void ComputeIntervals(int[] u, int n, int k)
    // u = knot array, n = upper limit of knot array, k = order
    {
    	int i;

    	i = 0;
    	// First k knots are 0, the interior ones count up from 1, and the last k are n-k+2.
    	while (i<=n+k)
    	{
    		if (i<k)
    			u[i] = 0;
    		else if ((k<=i) && (i<=n))
    		    u[i] = i-k+1;
    		else if (i>n)
    			u[i] = n-k+2;
    		i++;
    	}
    } // end ComputeIntervals

	/**
	 * Compute point.
	 */
	private DoublePoint compute_point(int[] u, int n, int k, double v, DoublePoint[] path)
	// n = the number of vertices
	{
		int i;
		DoublePoint  b = new DoublePoint(0,0);
		double    temp;

        // Weighted sum of all n+1 control points. Inside the range the blend weights sum to 1.
        for (i = 0; i <= n; i++)
        {
            // Blend using the defined blending function.
            temp = blend(i, k, u, v);
            // Add the component of the i'th vertex.
            b.dX += (path[i].dX * temp);
            b.dY += (path[i].dY * temp);
		}
		return(b);
	} // end compute_point

	/*
	 * Init parameters.
	 */
	private void InitElement()
	{
		PointCount = 0;
		Cl = 0;
		Cm = 0;
		Inertia = new DoublePoint();
		Center = new DoublePoint();
		ptCamber = new DoublePoint();
		ptThickness = new DoublePoint();
		Center.dX = 0.25;
		Center.dY = 0.00;
		Area = 0;
	} // end InitElement

	/**
	 * Preset points.
	 */
	public void setPoints(int nPoints,double[] px, double[] py)
    {
        setPoints(nPoints,px,py,0);
    }

    /*DoublePoint version of setPoints.*/
	/**
	 * Preset points.
	 */
    public void setPoints(int nPoints,DoublePoint[] pts)
    {
        setPoints(nPoints,pts,0);
    }

    /*DoublePoint version of setPoints.*/
	/**
	 * Preset points.
	 */
    public void setPoints(int nPoints,DoublePoint[] pts,int i0)
    {
        int nactuallyadded = nPoints;

        // The first pass allocates nPoints and drops each point whose x and y both lie within
        // MIN_DISTANCE of the previous stored point. If any were dropped, the pass is repeated
        // with PointCount set to the number kept, so Points ends exactly that size. Example: 5
        // inputs whose third equals the second keep 4; the second pass allocates 4, keeps 4 and
        // stops. Input is read from pts[i0] to pts[i0+nPoints-1].
        do {
    		// Store the number of points.
		    PointCount = nactuallyadded;
            nactuallyadded = 0;
            // Allocate the static array.
            Points = DoublePoint.allocateArray(PointCount);
            for(int i=0;i<nPoints;i++) {
                // The remaining points only repeat the last stored point.
                if(nactuallyadded == PointCount)
                    break;
                // Copy the points to the local array.
                //to take care of doubles, we use following floating point comparison.


                Points[nactuallyadded].dX = pts[i+i0].dX;
                Points[nactuallyadded].dY = pts[i+i0].dY;

                if(nactuallyadded > 0) {
                    if(
                    Math.abs(Points[nactuallyadded].dX-Points[nactuallyadded-1].dX)
                    > MIN_DISTANCE
                        ||
                    Math.abs(Points[nactuallyadded].dY-Points[nactuallyadded-1].dY)
                    > MIN_DISTANCE
                       )
                    nactuallyadded++;
                }
                else nactuallyadded++;
            }
            //nactuallyadded now contains the actual number of points added.
        }while(nactuallyadded != PointCount);

		// Calculate all properties w.r.t. the center.
		UpdateProps(Center);
        UpdateCamberAndThickness();
    } // end setPoints.

    /**
	 * Preset points.
	 */
	public void setPoints(int nPoints,double[] px, double[] py, int i0)
    {
        int nactuallyadded = nPoints; //first counter can initially be set up to this value.

        // Same two-pass duplicate removal as the DoublePoint version, reading px and py from index
        // i0 onward.
        do {
    		// Store the number of points.
		    PointCount = nactuallyadded;
            nactuallyadded = 0;
            // Allocate the static array.
            Points = DoublePoint.allocateArray(PointCount);
            for(int i=0;i<nPoints;i++) {
                // The remaining points only repeat the last stored point.
                if(nactuallyadded == PointCount)
                    break;
                // Copy the points to the local array.
                //to take care of doubles, we use following floating point comparison.

                Points[nactuallyadded].dX = px[i+i0];
                Points[nactuallyadded].dY = py[i+i0];

                if(nactuallyadded > 0) {
                    if(
                    Math.abs(Points[nactuallyadded].dX-Points[nactuallyadded-1].dX)
                    > MIN_DISTANCE
                        ||
                    Math.abs(Points[nactuallyadded].dY-Points[nactuallyadded-1].dY)
                    > MIN_DISTANCE
                       )
                    nactuallyadded++;
                }
                else nactuallyadded++;
            }
            //nactuallyadded now contains the actual number of points added.
        }while(nactuallyadded != PointCount);

		// Calculate all properties w.r.t. the center.
		UpdateProps(Center);
        UpdateCamberAndThickness();
    } // end setPoints.

    /*DoublePoint version of getPoints.*/
    /**
	 * Get points.
	 */
    public boolean getPoints(DoublePoint[] pts,int i0)
    {
        // Returns false, writing nothing, when pts is null or has fewer than Points.length+i0
        // entries.
        if( pts==null ||pts.length < Points.length+i0)
            return false;

        for(int i=0;i<Points.length;i++) {
            pts[i+i0].dX = Points[i].dX;
            pts[i+i0].dY = Points[i].dY;
        }

        return true;
    } // end getPoints.

    /**
	 * Get points.
	 */
	public boolean getPoints(double[] px, double[] py, int i0)
    {

        if(
            px==null || py==null ||px.length < Points.length+i0
          )
                return false;
        for(int i=0;i<Points.length;i++) {
            px[i+i0] = Points[i].dX;
            py[i+i0] = Points[i].dY;
        }
        return true;

    } // end getPoints.
    /**
	 * Get points.
	 */
	public boolean getPoints(double[] px, double[] py)
    {
        return getPoints(px, py,0);
    }

    /*DoublePoint version of getPoints.*/
    /**
	 * Get points.
	 */
    public boolean getPoints(DoublePoint[] pts)
    {
        return getPoints(pts,0);
    } // end getPoints.

	/**
	 *	Displaces the points along the local surface normal.
	 *	The displacement array must contain one value per point.
	 */
    public void setDisplacement(int PointCount, double[] Displacement) {
        // Applies only when the count matches this element; otherwise nothing changes. Each point
        // moves by d along the normal (dy, -dx) of its segment. With the point order upper TE, LE,
        // lower TE, a positive d moves it outward. At least two points are needed.
        if(PointCount == this.PointCount) {
            DoublePoint tpt0 = null, tpt1 = null;
			// The first point uses the normal of the first segment and the mean of the first two
			// displacements.
			tpt0 = new DoublePoint(Points[1].dX-Points[0].dX
										 ,Points[1].dY-Points[0].dY);
			tpt0.Normalize();
            double[] ArcLen = new double[this.PointCount];
            Points[0].dX += (tpt0.dY*0.5*(Displacement[0]+Displacement[1]));
            Points[0].dY -= (tpt0.dX*0.5*(Displacement[0]+Displacement[1]));

            //calculate the arclength of current polygon
            ArcLen[0] = 0;
            for(int i=1;i<this.PointCount;i++) {
                //compute arclength
                ArcLen[i] = ArcLen[i-1] + Math.hypot(Points[i].dX - Points[i-1].dX, Points[i].dY - Points[i-1].dY);
            }
            // Interior points use the mean of the two adjacent segment normals. d averages
            // Displacement[i] with the value interpolated linearly, by arc length, between its
            // neighbours. Normals come from unmoved points, because Points[i+1] is read before it
            // is displaced.
            double d = 0;
            for(int i=1;i<this.PointCount-1;i++) {

				// Get the normal
				tpt1 = new DoublePoint(Points[i+1].dX-Points[i].dX
											 ,Points[i+1].dY-Points[i].dY);
				tpt1.Normalize();
                //average of the displacement at the point and the one interpolated from its neighbours.
                d = 0.5*(Displacement[i] + Displacement[i-1]
                        + (Displacement[i+1]-Displacement[i-1])/(ArcLen[i+1]-ArcLen[i-1]) * (ArcLen[i] - ArcLen[i-1]));
                //update the point position.
                Points[i].dX+=(tpt0.dY+tpt1.dY)*0.5*d;
				Points[i].dY-=(tpt0.dX+tpt1.dX)*0.5*d;
                tpt0 = tpt1;
            }
            // The last point uses the last segment normal and the mean of the last two
            // displacements.
            Points[this.PointCount-1].dX += (tpt1.dY*0.5*(Displacement[this.PointCount-1]+Displacement[this.PointCount-2]));
            Points[this.PointCount-1].dY -= (tpt1.dX*0.5*(Displacement[this.PointCount-1]+Displacement[this.PointCount-2]));

		// Update the properties of the airfoil.
		UpdateProps(this.Center);
        UpdateCamberAndThickness();
        }
	}
    /**
     * Signed gap between the first and last points: negative when the first point lies below the
     * last.
     */
    public double getTEThickness() {
        double dx = Points[0].dX - Points[PointCount - 1].dX;
        double dy = Points[0].dY - Points[PointCount - 1].dY;

        return (((dy < 0) ? -1d : 1d) * Math.hypot(dx, dy));
    }
    /**
     * Opens or closes the trailing edge by rotating the upper points about the LE by +angle and
     * the lower ones by -angle. Properties are updated once, at the end.
     */
    public void setTEThickness(double thick) {

	    int i, j, counts = 5;
        double angle, leng, vangle;
		for(j=0;j<counts;j++) {
            // Small-angle step: half the missing gap divided by the LE-to-TE distance. Example:
            // chord 1, gap 0 and target 0.01 give 0.005 rad per side, and each TE point moves
            // about 0.005. Five passes absorb the error of this approximation.
            angle = .5*(thick-getTEThickness())/Math.hypot(Points[0].dX - Points[m_LEIndex].dX,
                            Points[0].dY - Points[m_LEIndex].dY
                       );
			for(i=0;i<m_LEIndex;i++) {
			    leng = Math.hypot(Points[i].dX - Points[m_LEIndex].dX,
                                  Points[i].dY - Points[m_LEIndex].dY);
                vangle = angle+Math.atan2(Points[i].dY - Points[m_LEIndex].dY,
                                          Points[i].dX - Points[m_LEIndex].dX
                                         );
                Points[i].dX = Points[m_LEIndex].dX+leng*Math.cos(vangle);
                Points[i].dY = Points[m_LEIndex].dY+leng*Math.sin(vangle);
            }

			for(i=m_LEIndex+1;i<this.PointCount;i++) {
			    leng = Math.hypot(Points[i].dX - Points[m_LEIndex].dX,
                                  Points[i].dY - Points[m_LEIndex].dY);
                vangle = -angle+Math.atan2(Points[i].dY - Points[m_LEIndex].dY,
                                          Points[i].dX - Points[m_LEIndex].dX
                                         );
                Points[i].dX = Points[m_LEIndex].dX+leng*Math.cos(vangle);
                Points[i].dY = Points[m_LEIndex].dY+leng*Math.sin(vangle);
            }
        }
        // Update the properties of the airfoil.
		UpdateProps(this.Center);
        UpdateCamberAndThickness();
	}
    /**
	 * Output all points to a string.
	 */
    @Override
    public String toString() {
        String newline;
        try {newline = System.getProperties().getProperty("line.separator");}
        catch(SecurityException ee){ newline = "\n";}

	// Tab between x and y and a line separator after each point, with 8 decimals in the package
	// locale.
	return toString("\t",newline,8);
    } // end toString

    public String toString(String delim1, String delim2, int nDecimals)
    {
        StringBuffer sbuffer = new StringBuffer();
    	// Number format.
    	NumberFormat nf = NumberFormat.getInstance(MHPackageGlobals.m_Locale);
    	nf.setGroupingUsed(false);
    	// Set the maximum number of decimals.
    	nf.setMaximumFractionDigits(nDecimals);
    	// Set the minimum number of decimals.
    	nf.setMinimumFractionDigits(nDecimals);

        // Write all points (format = x,y).
        for(int i=0;i<PointCount;i++) {
            sbuffer.append(nf.format(Points[i].dX));
            sbuffer.append(delim1);
            sbuffer.append(nf.format(Points[i].dY));
            sbuffer.append(delim2);
		}
        return sbuffer.toString();
    }

    /**
		 * Write the element as XML.&nbsp;
		 */
        public String toXML(String delim)
    {
        String newline;
        try {newline = System.getProperties().getProperty("line.separator");}
        catch(SecurityException ee){ newline = "\n";}
        String delim2 = delim + "  ";

        StringBuffer sbuffer = new StringBuffer();
    	// Number format.
    	NumberFormat nf = NumberFormat.getInstance(Locale.US);
    	// US locale with no grouping gives a '.' decimal point and no separators, matching the
    	// parser in fromXML.
    	nf.setGroupingUsed(false);
    	// Set maximum of 9 decimals.
    	nf.setMaximumFractionDigits(9);
    	// Set the minimum number of decimals.
    	nf.setMinimumFractionDigits(9);


        sbuffer.append(delim+"<element>"+newline);
            sbuffer.append(delim2+"<coordinates>"+newline);

            // Write all points (x,y).
            for(int i=0;i < PointCount;i++) {
                sbuffer.append(delim2+"  <point>");
                    sbuffer.append("<x>");
                        sbuffer.append(nf.format(Points[i].dX));
                    sbuffer.append("</x>");
                    sbuffer.append("<y>");
                        sbuffer.append(nf.format(Points[i].dY));
                    sbuffer.append("</y>");
                sbuffer.append("</point>");
                sbuffer.append(newline);
            }
            sbuffer.append(delim2+"</coordinates>"+newline);
            sbuffer.append(delim2+"<properties>"+newline);
                    sbuffer.append(delim2+"  "+"<camber>");
                    sbuffer.append("<x>");
                        sbuffer.append(nf.format(ptCamber.dX));
                    sbuffer.append("</x>");
                    sbuffer.append("<y>");
                        sbuffer.append(nf.format(ptCamber.dY));
                    sbuffer.append("</y>");
                    sbuffer.append("</camber>"+newline);
                    sbuffer.append(delim2+"  "+"<thickness>");
                    sbuffer.append("<x>");
                        sbuffer.append(nf.format(ptThickness.dX));
                    sbuffer.append("</x>");
                    sbuffer.append("<y>");
                        sbuffer.append(nf.format(ptThickness.dY));
                    sbuffer.append("</y>");
                    sbuffer.append("</thickness>"+newline);
            sbuffer.append(delim2+"</properties>"+newline);
        sbuffer.append(delim+"</element>"+newline);

        // The text just written is read back, so the points become the 9-decimal values that were
        // written. This also recomputes all properties.
        this.fromXML(sbuffer.toString());

        return sbuffer.toString();
    }
    /**
		 * Read the element from XML.&nbsp;
		 */
        public boolean fromXML(String content)
    {
        XMLBlock rootblock;

        NumberFormat nf = NumberFormat.getInstance(Locale.US);
    	nf.setGroupingUsed(false);
    	nf.setMaximumFractionDigits(9);
    	nf.setMinimumFractionDigits(9);

        rootblock = new XMLBlock(content);

        XMLBlock coordblock, pointblock, tempblock;

        coordblock = new XMLBlock(rootblock,"coordinates");

        pointblock = coordblock.getFirstElement("point");

        // Buffers start at 10 entries and double when full (10, 20, 40, ...).
        int nElements = 0, nlimit = 10;
        double dblbuffer[] , dblbuffer2[];
        dblbuffer = new double[nlimit];
        dblbuffer2 = new double[nlimit];

        String strx, stry;

        while(pointblock.isEmpty() == false)
        {

            tempblock = pointblock.getFirstElement("x");
            strx = tempblock.getContent();

            tempblock = pointblock.getFirstElement("y");
            stry = tempblock.getContent();

            // A point whose x or y does not parse is skipped, and the rest are still read.
            try {
                double dblx = nf.parse(strx).doubleValue();
                double dbly = nf.parse(stry).doubleValue();

                if(dblbuffer.length == nElements)
                {
                    double _dblbuffer[] = new double[2*dblbuffer.length];
                    System.arraycopy(dblbuffer,0,_dblbuffer,0,dblbuffer.length);
                    dblbuffer = _dblbuffer;


                    _dblbuffer = new double[2*dblbuffer2.length];
                    System.arraycopy(dblbuffer2,0,_dblbuffer,0,dblbuffer2.length);
                    dblbuffer2 = _dblbuffer;

                }
                dblbuffer[nElements] = dblx;
                dblbuffer2[nElements] = dbly;
                nElements++;
            }catch(ParseException pe){}

            pointblock = coordblock.getNextElement("point");
        }

        // When no point parsed, the element is left unchanged and false is returned.
        if(nElements > 0)
        {
            this.setPoints(nElements,dblbuffer,dblbuffer2, 0);
        }
        return (nElements > 0);
    }
    /**
		 * Read in from an image and convert to an airfoil.&nbsp;
		 */
    public void fromImage(String fname, int nPoints) throws IOException
    {
        this.fromImage(fname, 20, 4, nPoints);
    }
    /**
     * Traces the outline from an image and scales the chord to 1. The TE is placed at (1,0) at
     * both ends, then the result is smoothed and resplined to nPoints.
     */
    public void fromImage(String fname, int nAverage, int refSize, int nPoints)
    throws IOException
    {

        BufferedImage src = ImageIO.read(new File(fname));

        int ysize = src.getHeight(null);
        int xsize = src.getWidth(null);

        // Converting to TYPE_INT_RGB gives the filter and the pixel reads three bands per pixel.
        if(src.getType() != BufferedImage.TYPE_INT_RGB)
        {
            BufferedImage _src = new BufferedImage(xsize, ysize, BufferedImage.TYPE_INT_RGB);
            _src.getGraphics().drawImage(src, 0, 0, null);
            src = _src;
        }

        // Create the smearing filter.
        int ksize = 8;
        // 8x8 smearing kernel: one cell weighs 0.10 and the other 63 share 0.90, about 0.0143
        // each. The weights sum to 1, so a uniform background keeps its colour.
        float[] data = new float[ksize*ksize];
        float f1 = 0.10f;
        for(int i=0;i < data.length;i++) data[i] = (1-f1)/(data.length-1);
        data[(data.length-1)/2] = f1;

        // EDGE_NO_OP copies the border pixels unfiltered, where the kernel does not fit.
        ConvolveOp cop = new ConvolveOp(new Kernel(ksize,ksize, data), ConvolveOp.EDGE_NO_OP, null);
        BufferedImage filtered =  new BufferedImage(xsize, ysize, BufferedImage.TYPE_INT_RGB);

        // Apply the filter.
        cop.filter(src, filtered);

        if(false)
        {
        // Dump the output.
        ImageIO.write(filtered, "PNG"  , new File("Z:/test.png"));
        ImageIO.write(filtered, "JPG"  , new File("Z:/test.jpg"));
        ImageIO.write(filtered, "GIF"  , new File("Z:/test.gif"));
        ImageIO.write(filtered, "WBMP" , new File("Z:/test.wbmp"));
        }

        // Get the raster of the image.
        Raster raster = filtered.getData();

        // Average colour of the top left corner is taken as the background.
        int[] cref = getReferenceRGB(refSize, raster);

        Point[] pStraights = new Point[xsize];
        Point[] pCurved = new Point[xsize];
        int nStraightPts = 0, nCurvedPts = 0;

        double xmin=xsize, xmax=0;

        // A pixel counts as outline when its summed channel difference from the background exceeds
        // 240. Example: background (255,255,255) and pixel (175,175,175) give exactly 240, which
        // is not enough.
        int diffcrit = 240;

        PrintWriter out = null;
        if(false)
        {out = new PrintWriter("z:/test.tec");
        out.println("VARIABLES = x,y,diff");
        out.println("ZONE");
        }

        // Walk the image.
        int[] rgb = null;

        // Columns are scanned from right to left, so entry 0 of each list comes from the rightmost
        // column in which an edge was found. That column sets the vertical origin.
        for(int i=xsize;i > 0;) {
            i--;
            // Scan the column from the top down.
            for(int j=0;j<ysize;j++) {
                rgb = raster.getPixel(i,j, rgb);
                // Get the total abs difference w.r.t. the reference image.
                int sdiff = 0;
                for(int k=0;k<cref.length;k++) {
                  sdiff+=Math.abs(cref[k]-rgb[k]);
                }

                if(false)
                out.println(i+" "+j+" "+sdiff);

                if(sdiff > diffcrit)
                {
                    // Image rows grow downward; ysize-j makes y grow upward.
                    pStraights[nStraightPts++] = new Point(i,ysize-j);

                    xmin = Math.min(xmin,i);
                    xmax = Math.max(xmax,i);

                    break;
                }
            }
            // Scan the column from the bottom up.
            for(int j=ysize;j > 0;) {
                j--;
                rgb = raster.getPixel(i,j, rgb);
                // Get the total abs difference w.r.t. the reference image.
                int sdiff = 0;
                for(int k=0;k<cref.length;k++) {

                  sdiff+=Math.abs(cref[k]-rgb[k]);
                }

                if(false)
                out.println(i+" "+j+" "+sdiff);

                if(sdiff > diffcrit)
                {
                    pCurved[nCurvedPts++] = new Point(i,ysize-j);

                    xmin = Math.min(xmin,i);
                    xmax = Math.max(xmax,i);

                    break;
                }
            }
        }
        if(false)
            out.close();

    // Scale the image.
        double scale = 1.0/(xmax-xmin);
        // The chord origin lies between the first point of the top
        // and bottom surface.
        double avgyorigin = 0.5*(pStraights[0].y+pCurved[0].y);
        // Put all the points on the x coordinates => scale on the y.
        double[] xc, yc;
        // Sized for every traced pixel, but only the first catindex entries are filled and passed
        // to setPoints.
        xc = new double[nStraightPts+nCurvedPts];
        yc = new double[nStraightPts+nCurvedPts];
        int catindex = 0, leindex;
        xc[catindex] = 1;
        yc[catindex++] = 0;
        // Upper surface from TE to LE: each output point averages nAverage consecutive columns. A
        // final group of fewer than nAverage is left out.
        for(int i=0;i <= nStraightPts-nAverage;i+=nAverage)
        {
            double savg=0,eavg=0;
            for(int j=i;j < i+nAverage;j++) {
                savg+=pStraights[j].x;
                eavg+=pStraights[j].y;
            }
            savg/=nAverage;
            eavg/=nAverage;
            xc[catindex] = (savg-xmin)*scale;
            yc[catindex++] = (eavg-avgyorigin)*scale;
        }
        // The LE slot is reserved here and filled after the lower surface is written.
        leindex = catindex;
        catindex++;
        // pCurved is walked from its end, the leftmost columns, back toward the TE, so the lower
        // surface also runs LE to TE.
        for(int i=nCurvedPts;i > nAverage;)
        {
            i-=nAverage;
            double savg=0,eavg=0;
            for(int j=i;j < i+nAverage;j++) {
                savg+=pCurved[j].x;
                eavg+=pCurved[j].y;
            }
            savg/=nAverage;
            eavg/=nAverage;
            xc[catindex] = (savg-xmin)*scale;
            yc[catindex++] = (eavg-avgyorigin)*scale;
        }
        xc[catindex] = 1;
        yc[catindex++] = 0;
        // LE: midpoint of the leftmost upper and lower outline points.
        xc[leindex] = 0.5*scale*(pStraights[nStraightPts-1].x-xmin + (pCurved[nCurvedPts-1].x-xmin));
        yc[leindex] = 0.5*scale*(pStraights[nStraightPts-1].y-avgyorigin + (pCurved[nCurvedPts-1].y-avgyorigin));

        setPoints(catindex, xc, yc);

        // Needs the LE index that setPoints has just computed.
        this.smoothByThree();
        // Reblock the image.
        ReSpline(nPoints,0.025);
    }
    /**
     * Mean colour of the windowsize x windowsize block at the top-left corner. Integer division
     * truncates each channel.
     */
    private int[] getReferenceRGB(int windowsize, Raster raster)
    {
        int pixels[] = raster.getPixel(0,0, (int[])null);
        // Clear the pixels.
        for(int i=0;i < pixels.length;i++) pixels[i]=0;

        // Fill with the values.
        int[] rgb = null;
        for(int i=0;i < windowsize;i++) {
            for(int j=0;j < windowsize;j++) {
                rgb = raster.getPixel(i,j, rgb);
                for(int k=0;k < pixels.length;k++) {
                  pixels[k] += rgb[k];
                }
            }

        }

        int ndiv = (windowsize*windowsize);
        for(int k=0;k < pixels.length;k++) {
            pixels[k] /= ndiv;
        }
        return pixels;
    }

    // Smooth the y-coordinates with weights of 1% on both neighbours.
    private void smoothByThree()
    {
        double progress =  0.01;
        double const_value = 1.0-2*progress;
    // Upper surface.
        double prev = Points[0].dY;
        // Weights 0.01, 0.98 and 0.01. prev holds the unsmoothed neighbour, so every point is
        // smoothed from original values. The end points, the LE and the point just before it are
        // not changed.
        for(int i=1;i < this.m_LEIndex-1;i++) {
            double keep = Points[i].dY;
            Points[i].dY = progress*prev+const_value*Points[i].dY+progress*Points[i+1].dY;
            prev = keep;
        }

    // Lower surface.
        prev = Points[m_LEIndex].dY;
        for(int i=m_LEIndex+1;i < Points.length-1;i++) {
            double keep = Points[i].dY;
            Points[i].dY = progress*prev+const_value*Points[i].dY+progress*Points[i+1].dY;
            prev = keep;
        }
    }

    /**
		 * Write the element in .geo format.&nbsp;
		 */
        public String toGeo()
    {
        String newline;
        try {newline = System.getProperties().getProperty("line.separator");}
        catch(SecurityException ee){ newline = "\n";}

        return toString(" ",newline,8);
    }

    /**
		 * Write the element as java arrays.&nbsp;
		 */
        public String toJavaPlain(int index)
    {
        String newline;
        try {newline = System.getProperties().getProperty("line.separator");}
        catch(SecurityException ee){ newline = "\n";}


        StringBuffer sbuffer = new StringBuffer();
    	// Number format.
    	NumberFormat nf = NumberFormat.getInstance(MHPackageGlobals.m_Locale);
    	nf.setGroupingUsed(false);
    	// Set maximum of 10 decimals.
    	nf.setMaximumFractionDigits(10);
    	// Set the minimum number of decimals.
    	nf.setMinimumFractionDigits(10);

    // Write all the x points first.
        sbuffer.append("double x"+index+"[] = {");
        for(int i=0;i<PointCount;i++) {
            if(i > 0)sbuffer.append(",");
            sbuffer.append(newline);
            sbuffer.append(" ");
            sbuffer.append(nf.format(Points[i].dX));
		}
        sbuffer.append(" };");
        sbuffer.append(newline);
    // Write all the y points second.
        sbuffer.append("double y"+index+"[] = {");
        for(int i=0;i<PointCount;i++) {
            if(i > 0)sbuffer.append(",");
            sbuffer.append(newline);
            sbuffer.append(" ");
            sbuffer.append(nf.format(Points[i].dY));
		}
        sbuffer.append(" };");
        sbuffer.append(newline);

        return sbuffer.toString();
    }

    /**
		 * Write the element as a java DoublePoint array.&nbsp;
		 */
        public String toJava(int index)
    {
        String newline;
        try {newline = System.getProperties().getProperty("line.separator");}
        catch(SecurityException ee){ newline = "\n";}


        StringBuffer sbuffer = new StringBuffer();
    	// Number format.
    	NumberFormat nf = NumberFormat.getInstance(MHPackageGlobals.m_Locale);
    	nf.setGroupingUsed(false);
    	// Set maximum of 10 decimals.
    	nf.setMaximumFractionDigits(10);
    	// Set the minimum number of decimals.
    	nf.setMinimumFractionDigits(10);

        sbuffer.append("DoublePoint ptElement_"+index+"[] =");
    // Write all points (x,y).
sbuffer.append(newline);
sbuffer.append("{");
        for(int i=0;i<PointCount;i++) {
            if(i > 0)
sbuffer.append(",");
sbuffer.append(newline);

sbuffer.append("new DoublePoint(");
sbuffer.append(nf.format(Points[i].dX));
sbuffer.append(",");
sbuffer.append(nf.format(Points[i].dY));

sbuffer.append(")");
		}
sbuffer.append(newline);
sbuffer.append("};");
sbuffer.append(newline);

        return sbuffer.toString();
    }


    /**
	 *	Here we start with a scaled line through the coordinates.
	 *	This module rebuilds the airfoil with a specified
	 *	number of points.
	 */
	public void ReSpline(int nPoints) {
        this.ReSpline(nPoints,0.1);
    }
	public void ReSpline(int nPoints, double cusp) {
        double[] ArcLen = new double[PointCount];
        double[] xc = new double[PointCount];
        double[] yc = new double[PointCount];
        // Always odd: 100 gives 101, and 101 also gives 101. This leaves a middle point for the
        // LE.
        int nElements = 1+2*(nPoints/2);
    //
	// Start with the top side of the airfoil (from upper TE to LE).
	// Build the arcumentation as function of index.
        int minx = 0;
        double minxvalue = Points[minx].dX;

        for(int i=0;i<PointCount;i++) {
            xc[i] = Points[i].dX; yc[i] = Points[i].dY;
            if(xc[i] < minxvalue) { minxvalue=xc[i]; minx = i;}
        }

		// Set the first element.
		ArcLen[0] = 0;
		for(int i=1; i<PointCount; i++)
		{
		    //compute arclength
            ArcLen[i] = ArcLen[i-1] + Math.hypot(xc[i] - xc[i-1], yc[i] - yc[i-1]);
		}

        // Build the rational spline on the computed arcumentation
        RationalSpline spx = new RationalSpline(ArcLen, xc, cusp);
        RationalSpline spy = new RationalSpline(ArcLen, yc, cusp);

        // Find the exact min point inside this recognized range.
        double xnew;

        // The index with the smallest x is refined by evaluating the x spline at 251 parameters
        // between its two neighbours. That index needs a neighbour on each side.
        double uminxvalue = ArcLen[minx],uystart = ArcLen[PointCount-1];
        if((minx+1) < PointCount) {
            double usample = (ArcLen[minx+1] - ArcLen[minx-1])/250;
            for(double u=ArcLen[minx-1]; u <= ArcLen[minx+1]; u += usample){
                 xnew = spx.EvalPoint(u);
                 if(xnew < minxvalue) { minxvalue = xnew; uminxvalue = u;}
             }
        }

        this.Points = DoublePoint.allocateArray(nElements);
        // Use an interpollating Chebychef-like point distribution.
        double trailing_edge_size = 0.1;
        // axishift = sqrt(1.01), about 1.00499, and mod = acos(1/axishift), about 0.0997 rad. At
        // the start angle π-mod, 1+axishift·cos gives 0, and at mod it gives 2. The mapped
        // parameter therefore hits both ends exactly. Spacing at the ends stays finite because
        // sin(mod) is about 0.0995, and points cluster toward the TE and LE.
        double axishift = Math.sqrt(1+trailing_edge_size*trailing_edge_size);
        double mod = Math.acos(1/axishift);
        double localAngle = Math.PI - mod;
        double increment = ((Math.PI - mod) - mod)/((nElements-1)/2);
        double u;

        // Upper half: (nElements-1)/2 points from u = 0 toward the LE, stopping one step short of
        // it. For 101 points these are indices 0 to 49.
        for(int i=0;i < (nElements-1)/2;i++) {
            u = uminxvalue*0.5*(1+axishift*Math.cos(localAngle));
            this.Points[i].dX = spx.EvalPoint(u);
            this.Points[i].dY = spy.EvalPoint(u);
            localAngle -= increment;
        }
        localAngle = Math.PI - mod;
        // Lower half starts exactly at the LE, at uminxvalue, and ends exactly at the last arc
        // length. For 101 points these are indices 50 to 100.
        for(int i=(nElements-1)/2;i < nElements;i++) {
            u = uminxvalue + (uystart - uminxvalue)*0.5*(1+axishift*Math.cos(localAngle));
            this.Points[i].dX = spx.EvalPoint(u);
            this.Points[i].dY = spy.EvalPoint(u);
            localAngle -= increment;
        }
        // Store the new number of points.
        this.PointCount = nElements;
		// Calculate all properties.
		UpdateProps(this.Center);
        // Extract camberline and thickness with this new info.
        UpdateCamberAndThickness();

	}

	public void smoothReSpline(int nPoints, double cusp) {
        double[] ArcLen = new double[PointCount];
        AirfoilElement ae2 = new AirfoilElement(this);
        // IEEEremainder gives 0 for even counts, so they are raised by one to keep a middle LE
        // point.
        if(Math.abs(Math.IEEEremainder(nPoints,2.0)) < 0.5) {
            nPoints++;
        }

            DoublePoint lep = new DoublePoint(Points[m_LEIndex].dX
			                                            ,Points[m_LEIndex].dY);
            DoublePoint cent = new DoublePoint(
								0.5*(Points[0].dX +
											Points[PointCount-1].dX),
								0.5*(Points[0].dY +
											Points[PointCount-1].dY)
								           );
            DoublePoint diff = new DoublePoint(cent);
            diff.subtract(lep);
            double angle = Math.atan2(cent.dY - lep.dY
                                     ,cent.dX - lep.dX
                                    );
            // The copy is rotated about the LE so the LE-to-TE-midpoint line lies along +x, then
            // moved so the LE is at the origin. Scaling then puts the TE midpoint at (1,0).
            ae2.Rotate(lep, angle);
            ae2.Translate(-lep.dX, -lep.dY);
            ae2.Scale(1/diff.getLength());
            double xc[] = new double[PointCount], yc[] = new double[PointCount];
            for(int i = 0;i < PointCount;i++) {
                xc[i] = ae2.Points[i].dX; yc[i] = ae2.Points[i].dY;
            }

        // Parameterise the normalised points by an angle derived from
        // their x-coordinate.
            double xcle = xc[m_LEIndex];



            ArcLen[0] = 0;
            // Angle parameter from x. With 30°, x = 1 maps to 0 and x = 0 maps to 5π/6 on the
            // upper side. The lower side continues from 5π/6 at the LE to 5π/3 at the TE, so the
            // parameter grows along the whole contour.
            double rightangle = Math.toRadians(30.0);
            for(int i=1;i < m_LEIndex;i++) {
                ArcLen[i] = Math.acos( (1+Math.cos(rightangle))*xc[i] - 1)
                            -rightangle;
            }
            for(int i=m_LEIndex;i < PointCount;i++) {
                ArcLen[i] = 2*Math.PI
                            -Math.acos( (1+Math.cos(rightangle))*xc[i] - 1)
                            -rightangle;
            }
        // Build the rational spline on the computed arcumentation
        RationalSpline spx = new RationalSpline(ArcLen, xc, cusp);
        RationalSpline spy = new RationalSpline(ArcLen, yc, cusp);

        // Find the exact min point inside this recognized range.
        double xnew;

        double uminxvalue = ArcLen[m_LEIndex],uystart = ArcLen[PointCount-1];
        double minxvalue = xcle;
            if((m_LEIndex+1) < PointCount) {
            double usample = (ArcLen[m_LEIndex+1] - ArcLen[m_LEIndex-1])/250;
            for(double u=ArcLen[m_LEIndex-1]; u <= ArcLen[m_LEIndex+1]; u += usample){
                 xnew = spx.EvalPoint(u);
                 if(xnew < minxvalue) { minxvalue = xnew; uminxvalue = u;}
             }
        }




        this.Points = DoublePoint.allocateArray(nPoints);
        // Use an interpollating Chebychef-like point distribution.
        double trailing_edge_size = 0.1;
        double axishift = Math.sqrt(1+trailing_edge_size*trailing_edge_size);
        double mod = Math.acos(1/axishift);
        double localAngle = Math.PI - mod;
        double increment = ((Math.PI - mod) - mod)/((nPoints-1)/2);
        double u;

        for(int i=0;i < (nPoints-1)/2;i++) {
            u = uminxvalue*0.5*(1+axishift*Math.cos(localAngle));
            this.Points[i].dX = spx.EvalPoint(u);
            this.Points[i].dY = spy.EvalPoint(u);
            localAngle -= increment;
        }
        localAngle = Math.PI - mod;
        for(int i=(nPoints-1)/2;i < nPoints;i++) {
            u = uminxvalue + (uystart - uminxvalue)*0.5*(1+axishift*Math.cos(localAngle));
            this.Points[i].dX = spx.EvalPoint(u);
            this.Points[i].dY = spy.EvalPoint(u);
            localAngle -= increment;
        }
        // Store the new number of points.
        this.PointCount = nPoints;
		    //Now scale back to proper size.
         this.Scale(diff.getLength());
         // The normalisation is undone in reverse order: scale, then translate, then rotate by
         // -angle about the LE.
         this.Translate(lep.dX, lep.dY);
                  //now rotate back
         angle = -angle;
         this.Rotate(lep, angle);
		// Calculate all properties.
		UpdateProps(this.Center);
        // Extract camberline and thickness with this new info.
        UpdateCamberAndThickness();
	}

	 /**
	  * Hinge at x = first-point x - flapChord. Example: TE at 1 and flapChord 0.25 put it at 0.75.
	  * Points aft of it are rotated by flapDef degrees, clockwise for positive values.
	  */
	 public void Flap(double flapChord, double flapDef)
	 {
	    int n = PointCount;
	 	double angle = -Math.toRadians(flapDef);
	 	// Axial position of the hinge.
	 	double axialPos = Points[0].dX-flapChord;

		for(int flap0=0;flap0 < PointCount; flap0++) {
			// flap0 is the first upper point ahead of the hinge. flap1, set below, is the last
			// lower point ahead of it.
			if(Points[flap0].dX < axialPos)
    	    {
    	        for(int flap1=flap0+1;flap1<PointCount;flap1++)
    	        {
    	       		if(Points[flap1].dX > axialPos)
    	       		{
    	           		// The hinge height is the mean of the upper and lower surface y, each
    	           		// interpolated linearly at the hinge x.
    	           		flap1--;
    	           		// Vertical hinge position: mean of both surfaces at the hinge.
    					double rotYpos = 0.5*(Points[flap0].dY
							+ (axialPos-Points[flap0].dX)*(Points[flap0-1].dY-Points[flap0].dY)
							/ (Points[flap0-1].dX-Points[flap0].dX)
							+ (Points[flap1].dY
							+ (axialPos-Points[flap1].dX)*(Points[flap1+1].dY-Points[flap1].dY)
							/ (Points[flap1+1].dX-Points[flap1].dX)));

    	    			for(int j=0; j < flap0; j++)
        	   			{
        	   				double dx = Points[j].dX - axialPos;
        	   				double dy = Points[j].dY - rotYpos;
        	   				double r = Math.hypot(dx,dy);
        	   				// An upper point whose rotated angle about the hinge reaches 90° is
        	   				// not moved but marked by x = -999.9, and n is decreased by one for
        	   				// it.
        	   				double a = Math.atan2(dy,dx) + angle;
							if (a < Math.PI/2)
							{
    		       				Points[j].dX = axialPos + r * Math.cos(a);
    		       				Points[j].dY = rotYpos + r * Math.sin(a);
							}
							else
							{
								Points[j].dX = -999.9;
								n--;
							}
        	   			}

						for(int j=flap1+1; j < PointCount;j++)
						{
        	   				double dx = Points[j].dX - axialPos;
        	   				double dy = Points[j].dY - rotYpos;
        	   				double r = Math.hypot(dx,dy);
        	   				double a = Math.atan2(dy,dx) + angle;
							// Lower points are marked in the same way when their angle reaches
							// -90°.
							if (a > -Math.PI/2)
							{
               					Points[j].dX = axialPos + r * Math.cos(a);
               					Points[j].dY = rotYpos + r * Math.sin(a);
							}
							else
							{
								Points[j].dX = -999.9;
								n--;
							}
						}
						break;
					}
				}
				break;
			}
	  }

	  // Remove the points that were marked as invalid.
	  DoublePoint[] keptPoints = DoublePoint.allocateArray(n);
	  int index = 0;

	  for(int j=0;j < PointCount;j++)
	  {
	      // Marked points are dropped here. Any real point with x at or below -999 would be
	      // dropped too.
	      if(Points[j].dX > -999.0)
	  		{
	  			keptPoints[index] = Points[j];
	  			index++;
	  		}
	  }

      this.Points = keptPoints;
      PointCount = n;
      // Calculate all properties.
      UpdateProps(this.Center);
      // Extract camberline and thickness with this new info.
      UpdateCamberAndThickness();
	 }

	/**
	*	Scaling the size.
	*/
	public void Scale(DoublePoint invec) {
		for(int i=0;i<PointCount;i++)
            Points[i].scale(invec); // scale coordinates.
		Center.scale(invec); // scale center.

		// Update the properties of the airfoil.
        UpdateProps(Center);
        UpdateCamberAndThickness();
	}
	/**
	*	Scaling the size.
	*/
	public void Scale(double factor) {
		for(int i=0;i<PointCount;i++)
            Points[i].scale(factor); // scale coordinates.
		Center.scale(factor); // scale center.

		// Update the properties of the airfoil.
        UpdateProps(Center);
        UpdateCamberAndThickness();
	}

	/**
	*	Translate the coordinates.
	*/
	public void Translate(DoublePoint invec) {
		for(int i=0;i<PointCount;i++)
            Points[i].add(invec); // Translate coordinates.
		Center.add(invec); // Translate center.

		// Update the properties of the airfoil.
        UpdateProps(Center);
        UpdateCamberAndThickness();
	}
	/**
	*	Translate the coordinates.
	*/
	public void Translate(double vecx, double vecy) {
		this.Translate(new DoublePoint(vecx, vecy));
	}
	/**
     *	Instructions to mirror/flip an airfoil about the x-axis.
     */
	public void FlipY(DoublePoint axispos) {
        for(int i=0;i<PointCount;i++) {
            Points[i].dY = 2*(axispos.dY) - Points[i].dY;
        }
        // Mirroring reverses the direction of travel. Reversing the order restores upper TE first
        // and a positive area. Example: with axis y = 0.1, y = 0.3 becomes -0.1.
        this.ReversePointSequence();
        UpdateProps(Center);
		UpdateCamberAndThickness();
    }


	/**
	 * Implementation of a smooth filter.
	 */
	public void smoothFilter(double filter)
    {
         // Each interior y is blended with the value interpolated linearly from its neighbours by
         // ArcLength. A filter of 0 changes nothing; 1 replaces it fully. The end points are kept.
         double[] temp = new double[PointCount];
         temp[0] = Points[0].dY;
         temp[PointCount-1] = Points[PointCount-1].dY;
         for(int i=1;i<PointCount-1;i++)
             temp[i] = Points[i-1].dY+(Points[i+1].dY-Points[i-1].dY)*
                       (ArcLength[i]-ArcLength[i-1])/
                       (ArcLength[i+1]-ArcLength[i-1]);

        for(int i=0;i<PointCount;i++) {
            Points[i].dY = (1-filter)*Points[i].dY+(filter)*temp[i];
        }
        UpdateProps(Center);
        UpdateCamberAndThickness();
    } // end smooth filter

    /**
     * Rotate by angle about the given point.
     */
    public void Rotate(DoublePoint pt1, double angle) {
        // RotatePoints subtracts the angle, so a positive angle turns the points clockwise: (1,0)
        // about the origin by π/2 goes to (0,-1). Center is not moved here, unlike in Scale and
        // Translate.
        RotatePoints(Points,pt1,angle);
		// Update the properties of the airfoil.
		UpdateProps(Center);
        UpdateCamberAndThickness();
    }
    private static void RotatePoints(DoublePoint[] pnts,DoublePoint pt1, double angle) {
        double angle2;
        for(int i=0;i < pnts.length;i++) {
            DoublePoint diff = new DoublePoint(pnts[i].dX-pt1.dX
                            ,pnts[i].dY-pt1.dY);

            angle2 = Math.atan2(diff.dY,diff.dX) - angle;
            pnts[i].dX = pt1.dX + diff.getLength()*Math.cos(angle2);
            pnts[i].dY = pt1.dY + diff.getLength()*Math.sin(angle2);
        }
    }
    private static void TranslatePoints(DoublePoint[] pnts,DoublePoint vec) {
        for(int i=0;i < pnts.length;i++) {
            pnts[i].add(vec);
        }
    }

	/**
	 *	Updates all parameters (area, Ix, Iy).<br><br>
	 *	All parameters are related to the coordinate system. Thereby, we have set
	 *	a point pt1 with respect to which the 2nd order moments are calculated.
	 *	<b>Result</b>This procedure calculates for the area of the element.
	 *  This area is the sum of the triangular areas formed by the origin and the vector
	 *  between the first and last point.
	 */
    public void UpdateProps(DoublePoint pt1) {
        UpdateProps(pt1.dX, pt1.dY);
    }
	/**
	 * Recomputes area, second moments, bounds, the LE index and the arc lengths. It then reverses
	 * the point order once if the contour runs the wrong way, so afterwards the points always go
	 * from upper TE to LE to lower TE.
	 */
	public void UpdateProps(double pt1x, double pt1y) {
		double InertiaY,InertiaX,dArea;
        DoublePoint p0;

		// Initialization
		InertiaY=0.;InertiaX=0.;dArea=0.;

		// Calculate Ix, Iy and Area of the airfoil.
		// Store the last point.
		p0 = new DoublePoint();
		// The last point is swapped for the midpoint of the first and last points while the sums
		// run. This closes an open trailing edge, and it is restored below. The loop never adds
		// the segment from the last point back to the first.
		p0.dX = Points[PointCount-1].dX;
		p0.dY = Points[PointCount-1].dY;
		// Set the last point to the point in between the first and last
		// point.
		Points[PointCount-1].dX=0.5*(Points[0].dX+Points[PointCount-1].dX);
		Points[PointCount-1].dY=0.5*(Points[0].dY+Points[PointCount-1].dY);

        double localIX,localIY,dA;

        xMin = Points[0].dX;
        xMax = Points[0].dX;
        yMin = Points[0].dY;
        yMax = Points[0].dY;
		for(int i=1;i < PointCount;i++) {
            localIX = (Points[i].dX - Points[i-1].dX)/6.0*(
                  Math.pow((Points[i-1].dY-Points[i].dY),3)/2.0
                  + Points[i].dY*Math.pow((Points[i-1].dY-Points[i].dY),2)
                  + 3.0*Math.pow(Points[i].dY,2)*(Points[i-1].dY-Points[i].dY)
                  + 2.0*Math.pow(Points[i].dY,3)
                  );
            localIY = (Points[i].dY - Points[i-1].dY)/6.0*(
                  Math.pow((Points[i-1].dX-Points[i].dX),3)/2.0
                  + Points[i].dX*Math.pow((Points[i-1].dX-Points[i].dX),2)
                  + 3.0*Math.pow(Points[i].dX,2)*(Points[i-1].dX-Points[i].dX)
                  + 2.0*Math.pow(Points[i].dX,3)
                  );
            // Shoelace term: half the sum is the signed area. For (1,0),(0,0.1),(0,-0.1),(1,0) the
            // terms are 0.1, 0 and 0.1, so Area = 0.1. This order gives a positive area; the
            // reverse order gives -0.1.
            dA = (Points[i-1].dX*Points[i].dY - Points[i].dX*Points[i-1].dY);

            InertiaX += localIX; InertiaY += localIY; dArea += dA;

            xMin = Math.min(xMin,Points[i].dX);
            xMax = Math.max(xMax,Points[i].dX);
            yMin = Math.min(yMin,Points[i].dY);
            yMax = Math.max(yMax,Points[i].dY);
        }
		dArea/= 2.0;

	    // Parallel-axis shift: the moments summed about the origin are moved to pt1 by subtracting
	    // Area times the squared offset.
	    Inertia.dX = Math.abs(InertiaX)-dArea*pt1y*pt1y;
        Inertia.dY = Math.abs(InertiaY)-dArea*pt1x*pt1x;

        // Set the coordinate back to original state.
		Points[PointCount-1].dX= p0.dX;
		Points[PointCount-1].dY= p0.dY;

        // A negative area means the points run the other way round. They are reversed below and
        // all values recomputed. m_Recursive is set to 1 first, so the nested call cannot reverse
        // them again, and back to 0 after it, so later points are checked anew.
        Area = dArea;

        // Determine the LE index.
        double dLmax = 0.0;
        double rActualcenterX = 0.5*(Points[0].dX+Points[PointCount-1].dX);
        double rActualcenterY = 0.5*(Points[0].dY+Points[PointCount-1].dY);

        // The LE is the point farthest, by squared distance, from the midpoint of the first and
        // last points. Ties keep the lower index.
        m_LEIndex = 0;
        for(int i=1;i < PointCount;i++)
        {
            double dL = Math.pow(Points[i].dX-rActualcenterX,2)
                        + Math.pow(Points[i].dY-rActualcenterY,2);

            if(dL > dLmax){
                dLmax = dL; m_LEIndex = i;
            }
		}

		// If the area is negative the element is backwards and should be recalculated.
		if(Area < 0.0 && m_Recursive == 0)
		{
			// Change the coordinates around.
			ReversePointSequence();
			// Set recursive flag
			m_Recursive = 1;
			// Recalculate with the reversed point sequence.
			UpdateProps(pt1x,pt1y);
			m_Recursive = 0;
		}

		// Cumulative polygon length with ArcLength[0] = 0. smoothFilter relies on it matching the
		// current Points.
		ArcLength = new double[PointCount];

        // Store the arc-length at the coordinate system.
		for(int i=0;i<PointCount;i++)
		{
		    //compute arclength
            if(i==0) ArcLength[i] = 0;
			else ArcLength[i] = ArcLength[i-1]+Math.hypot(Points[i].dX-Points[i-1].dX,
                        Points[i].dY-Points[i-1].dY);
		}
	}

	/**
	 * Reverse the point sequence.
	 */
	public void ReversePointSequence()
    {
    	// Swaps references end for end; an odd middle element stays. m_LEIndex is not updated
    	// here.
    	int end = PointCount, i;
    	for(i = 0;i < PointCount/2;i++) {
    	  	DoublePoint p0;
        	end--;
        	p0=Points[i];
        	Points[i]=Points[end];
        	Points[end]=p0;
    	}
	} // end ReversePointSequence

	/**
	 * Retrieve the lower surface values.
	 */
	public double getLowerY(double x)
	{
		double rval;

        // Lower surface: points from the LE to the last point, with x assumed to increase. An x
        // beyond the last point returns its y, and an x ahead of the LE returns the LE y.
        rval = Points[0].dY;

		// If the requested x-position is larger or equal then most trailing
		// point. Then lower surface is equal to Y is the most trailing edge.
		if(x >= Points[PointCount-1].dX)
			rval = Points[PointCount-1].dY;
		else if(x <= Points[m_LEIndex].dX)
			rval = Points[m_LEIndex].dY;
		else
		{
			// Find the first larger position then the requested value
			// from the Leading edge onwards.
			int i = m_LEIndex+1;
			while(i < PointCount)
			{
				// If larger then this is the index to interpolate with.
				if(Points[i].dX >= x)
				{
					rval = Points[i-1].dY +
							(Points[i].dY - Points[i-1].dY) * (x - Points[i-1].dX)/(Points[i].dX-Points[i-1].dX);
					break;
				} // end if
				i++;
			} // end while
		} // end if

		return rval;
	} // end getLowerY

	/**
	 * Retrieve the upper surface values.
	 */
	public double getUpperY(double x)
	{
		double rval;

        rval = Points[0].dY;

		if(x >= Points[0].dX)
			rval = Points[0].dY;
		else if(x <= Points[m_LEIndex].dX)
			rval = Points[m_LEIndex].dY;
		else
		{
			// Upper surface: indices 1 to the LE, with x assumed to decrease from the TE.
			int i = 1;
			while(i <= m_LEIndex)
			{
				// If smaller then this is the index to interpolate with.
				if(x >= Points[i].dX)
				{
					double dx = (Points[i].dX - Points[i-1].dX);
					if(Math.abs(dx) > 1.0E-24D)
						rval = Points[i-1].dY +
								(Points[i].dY - Points[i-1].dY)*(x - Points[i-1].dX)/dx;
					else
						rval = Points[i].dY;
					break;
				} // end if
				i++;
			} // end while
		} // end if

		return rval;
	} // end getUpperY

	/**
	 * Retrieve the index of the leading edge.
	 */
	public int getLEIndex()
	{
		return m_LEIndex;
	} // end getLEIndex

	/**
	 * Return the normal with the correct sign at the point.
	 */
    public DoublePoint getUnitNormal(int i) {
        // Normals are (dy, -dx) of the segment, pointing outward for the upper-TE-first order. At
        // an interior index the two segment normals are averaged, so the length falls below 1
        // where the contour bends.
        double normal_x = 0, normal_y = 0, dl;
		// Distinguish between the first, last or an interior index.
		if(i <= 0)
		{
			dl = Math.hypot(Points[1].dX - Points[0].dX,Points[1].dY - Points[0].dY);
			normal_x = (Points[1].dY - Points[0].dY)/dl;
			normal_y = -(Points[1].dX - Points[0].dX)/dl;
		}
		else if(i >= PointCount-1)
		{
			dl = Math.hypot(Points[PointCount-1].dX - Points[PointCount-2].dX,
								   Points[PointCount-1].dY - Points[PointCount-2].dY);
			normal_x = (Points[PointCount-1].dY - Points[PointCount-2].dY)/dl;
			normal_y = -(Points[PointCount-1].dX - Points[PointCount-2].dX)/dl;
		}
		else
		{
			dl = Math.hypot(Points[i].dX - Points[i-1].dX,Points[i].dY - Points[i-1].dY);
			double nx1 = (Points[i].dY - Points[i-1].dY)/dl;
			double ny1 = -(Points[i].dX - Points[i-1].dX)/dl;

			dl = Math.hypot(Points[i+1].dX - Points[i].dX,Points[i+1].dY - Points[i].dY);
			double nx2 = (Points[i+1].dY - Points[i].dY)/dl;
			double ny2 = -(Points[i+1].dX - Points[i].dX)/dl;
			normal_x = 0.5*(nx1 + nx2);
			normal_y = 0.5*(ny1 + ny2);
		} // end if

		return new DoublePoint(normal_x,normal_y);
	} // end getUnitNormal

	/**
	 * Return the chord.
	 */
    public DoublePoint getChord() {
        DoublePoint pt;
        // Vector from the LE to the first point, the upper TE.
        pt = new DoublePoint(Points[0].dX - Points[m_LEIndex].dX,
                               Points[0].dY - Points[m_LEIndex].dY);

		return pt;
	} // end getChord

	/**
	 * Return the camberline.
	 */
	public DoublePoint[] getCamberLine()
	{
		return m_CamberLine;
	} // end getCamberLine

    /**
	 * Return the thickness line.
	 */
	public DoublePoint[] getThicknessLine()
	{
		return m_Thickness;
	} // end getThicknessLine

	/**
	 * Update the camberline and thickness definition.
	 */
    private void UpdateCamberAndThickness()
    {
        // Create a local element that is used for the processing.
        AirfoilElement tmp = new AirfoilElement(this);
        // Get the leading edge index.
        int iLE = tmp.getLEIndex();

        // Works on a copy, which keeps m_LEIndex because the copy constructor does not recompute
        // it. Must run after UpdateProps so that index is current.
        double local_x = tmp.Points[0].dX - tmp.Points[iLE].dX;
        double local_y = tmp.Points[0].dY - tmp.Points[iLE].dY;
        // Calculate the angle of attack.
        double alpha = Math.atan2(local_y,local_x);

        DoublePoint leadingEdgePoint = new DoublePoint(tmp.Points[iLE]);
        // The copy is turned about the LE so its chord lies along +x. Camber is sampled at each
        // upper point x from the LE to the TE. ptCamber, ptThickness and m_Thickness stay in this
        // chord frame. Only m_CamberLine is turned back, about its LE entry, at the end.
        RotatePoints(tmp.Points,leadingEdgePoint,+alpha);
        double upperY,lowerY;

        m_CamberLine = new DoublePoint[iLE+1];
        m_Thickness = new DoublePoint[iLE+1];

        for(int i=0;i<=iLE;i++)
        {
            lowerY = tmp.getLowerY(tmp.Points[i].dX);
            upperY = tmp.getUpperY(tmp.Points[i].dX);

            m_CamberLine[i] = new DoublePoint(tmp.Points[i].dX,0.5*(upperY+lowerY));
            m_Thickness[i] = new DoublePoint(tmp.Points[i].dX,upperY-lowerY);
        }

        DoublePoint maxCamberPosition = new DoublePoint(m_CamberLine[0]);
        DoublePoint minCamberPosition = new DoublePoint(m_CamberLine[0]);

        ptThickness = new DoublePoint(m_Thickness[0]);

        for(int i=0;i < m_CamberLine.length;i++)
        {
            if(m_CamberLine[i].dY > maxCamberPosition.dY)
            {
                maxCamberPosition.dX = m_CamberLine[i].dX;
                maxCamberPosition.dY = m_CamberLine[i].dY;
            }
            if(m_CamberLine[i].dY < minCamberPosition.dY)
            {
                minCamberPosition.dX = m_CamberLine[i].dX;
                minCamberPosition.dY = m_CamberLine[i].dY;
            }
            if(m_Thickness[i].dY > ptThickness.dY)
            {
                ptThickness.dX = m_Thickness[i].dX;
                ptThickness.dY = m_Thickness[i].dY;
            }
        }
        if(Math.abs(maxCamberPosition.dY) > Math.abs(minCamberPosition.dY))
        {
            ptCamber = maxCamberPosition;
        }else{
            ptCamber = minCamberPosition;
        }
        // Camber is reported relative to its value at the TE, and is the extreme of larger
        // magnitude, positive or negative. Values below 1e-5 are set to (0,0).
        ptCamber.dY -= m_CamberLine[0].dY;


        // If the camber is small then overrule.
        if(Math.abs(ptCamber.dY) < 0.00001)
        {
            ptCamber.dX = 0;
            ptCamber.dY = 0;
        }
        // If the thickness is small then overrule.
        if(Math.abs(ptThickness.dY) < 0.00001)
        {
            ptThickness.dX = 0;
            ptThickness.dY = 0;
        }

        // Restore.
        RotatePoints(m_CamberLine,new DoublePoint(m_CamberLine[iLE]),-alpha);
    }

    /**
	 *	Change the camber of the airfoil element to the specified value.
	 * Algoritm used.
	 * Extract camberline and thickness(cross-section wise).
	 * Scale the camberline to the requested camber.
	 *	Rebuild the surfaces with the original thickness.
	 */
    public void ChangeCamber(double camber)
    {
        // No need to do anything is the outcome is the same.
        if(Math.abs(ptCamber.dY-camber) > 0.0001)
        {
            // Skipped near zero camber, since the scale factor k = requested / current would blow
            // up. Example: camber 0.02 to 0.04 gives k = 2.
            if(Math.abs(ptCamber.dY) > 0.001)
            {
                // Create a local element that is used for the processing.
                AirfoilElement local = new AirfoilElement(this);
                // Get the leading edge index.
                int iLE = local.getLEIndex();

                double local_x = local.Points[0].dX - local.Points[iLE].dX;
                double local_y = local.Points[0].dY - local.Points[iLE].dY;
                // Calculate the angle of attack.
                double alpha = Math.atan2(local_y,local_x);

                // Rotate the points.
                DoublePoint trailingEdgePoint = new DoublePoint(local.Points[0]);
                // Aligns the chord with +x about the TE, then moves the TE to the origin; the LE
                // ends on the negative x-axis. Resplining to 2·PointCount gives 2·PointCount+1
                // points with the LE in the middle.
                RotatePoints(local.Points,trailingEdgePoint,+alpha);

                // Move trailingEdgePoint to (0,0)
                trailingEdgePoint.scale(-1);
                TranslatePoints(local.Points,trailingEdgePoint);

                // Resplie with a tight spacing to make sure
                local.ReSpline(2*PointCount);

                // Get the camder and thickness.
                local.UpdateCamberAndThickness();
        // Transform the camber and thickness to normalized variables.
                double k = camber/local.ptCamber.dY;
                if(Math.abs(k-1.0) > 0.0001)
                {
                    DoublePoint[] dpthick = local.getThicknessLine();
                    DoublePoint[] dpcamb = local.getCamberLine();

                    // Choose the index at the leading edge.
                    iLE = local.getLEIndex();

                    // Rebuild the surfaces.
                    for(int i=0;i < iLE;i++)
                    {
                        local.Points[i].dY = k*dpcamb[i].dY + 0.5*dpthick[i].dY;
                    } // end for i
                    for(int i=0;i <= iLE;i++)
                    {
                        // jj = N-1-i pairs each upper index with the lower index at the same
                        // spacing angle, as produced by ReSpline.
                        int jj = local.PointCount-i-1;
                        local.Points[jj].dY = k*dpcamb[i].dY - 0.5*dpthick[i].dY;
                    } // end for i

                    // This is a bit of lame routine because the x distribution is kept constant.
                    local.ReSpline(PointCount);

                    // In case that the camber is reduced to zero. Redo the surface with a symmetric setup.
                    if(Math.abs(camber) < 0.000000000001)
                    {
                        // Zero camber: the pairs are made mirror images about y = 0, and the
                        // middle LE node is put on the axis.
                        for(int i=0;i < (local.PointCount-1)/2;i++)
                        {
                            int jj = local.PointCount-i-1;
                            // Set the x coordinate always at the center of the distance.
                            local.Points[i].dX = 0.5*(local.Points[i].dX+local.Points[jj].dX);
                            local.Points[jj].dX = local.Points[i].dX;
                            // Make the surfaces symmetric.
                            local.Points[i].dY = 0.5*(local.Points[i].dY-local.Points[jj].dY);
                            local.Points[jj].dY = -local.Points[i].dY;
                        } // end for i
                                // Fix the middle node.
                        local.Points[(local.PointCount-1)/2].dY = 0;

                    } // end if

                    // Transform back to original variables.
                    trailingEdgePoint.scale(-1);
                    TranslatePoints(local.Points,trailingEdgePoint);
                    RotatePoints(local.Points,trailingEdgePoint,-alpha);

                    // Set the new coordinates to the local element.
                    for(int i=0;i<PointCount;i++) {
                        // ReSpline(PointCount) gives PointCount points for odd counts and one more
                        // for even ones. Only the first PointCount are copied back.
                        Points[i].dX = local.Points[i].dX;
                        Points[i].dY = local.Points[i].dY;
                    }


                    // Update only locally.
                    UpdateProps(Center);
                    UpdateCamberAndThickness();
                } // end abs
            } // end abs
        } // end abs
	}


	/**
	 *	Change the thickness of the airfoil element to the specified value.
	 * Algoritm used.
	 * Extract camberline and thickness(cross-section wise).
	 * Scale the thickness to the requested value.
	 *	Rebuild the surfaces around the original camberline.
	 */
	public void ChangeThickness(double thickness)
	{
        if(Math.abs(ptThickness.dY-thickness) > 0.001)
        {
		// Same frame and resplining as ChangeCamber, with the thickness line scaled by k around
		// the unchanged camber line. Skipped when the current thickness is at most 0.001.
		if(ptThickness.dY > 0.001)
		{
                // Create a local element that is used for the processing.
            AirfoilElement local = new AirfoilElement(this);
                // Get the leading edge index.
            int iLE = local.getLEIndex();

            double local_x = local.Points[0].dX - local.Points[iLE].dX;
            double local_y = local.Points[0].dY - local.Points[iLE].dY;
                // Calculate the angle of attack.
            double alpha = Math.atan2(local_y,local_x);

                // Rotate the points.
            DoublePoint trailingEdgePoint = new DoublePoint(local.Points[0]);
            RotatePoints(local.Points,trailingEdgePoint,+alpha);

                // Move trailingEdgePoint to (0,0)
			trailingEdgePoint.dX= -trailingEdgePoint.dX;
			trailingEdgePoint.dY= -trailingEdgePoint.dY;
            TranslatePoints(local.Points,trailingEdgePoint);

                // Resplie with a tight spacing to make sure
            local.ReSpline(2*PointCount);

                // Get the camder and thickness.
            local.UpdateCamberAndThickness();

                // Transform the camber and thickness to normalized variables.
			double k = thickness/local.ptThickness.dY;

			if(Math.abs(k-1.0) > 0.001)
			{
                    DoublePoint[] dpthick = local.getThicknessLine();
                    DoublePoint[] dpcamb = local.getCamberLine();

                    // Choose the index at the leading edge.
					iLE = local.getLEIndex();

                    // Rebuild the surfaces.
                    for(int i=0;i<=iLE;i++)
                    {
                        local.Points[i].dY = dpcamb[i].dY + 0.5*dpthick[i].dY*k;
					} // end for i
					for(int i=0;i<=iLE;i++)
					{
						int jj = local.PointCount-i-1;
                        local.Points[jj].dY = dpcamb[i].dY - 0.5*dpthick[i].dY*k;
                    } // end for i

                    // This is a bit of lame routine because the x distribution is kept constant.
                    local.ReSpline(PointCount);



				// Transform back to original variables.
				trailingEdgePoint.dX= -trailingEdgePoint.dX;
				trailingEdgePoint.dY= -trailingEdgePoint.dY;

				TranslatePoints(local.Points,trailingEdgePoint);
				RotatePoints(local.Points,trailingEdgePoint,-alpha);

                // Set the new coordinates to the local element.
				for(int i=0;i<PointCount;i++)
				{
					Points[i].dX = local.Points[i].dX;
					Points[i].dY = local.Points[i].dY;
				}




                // Update the local element properties and the camber and thickness.
				UpdateProps(Center);
				UpdateCamberAndThickness();
			} // end abs

		} // end abs
        }
	}


	public DoublePoint getBounds(int which)
	{
        // Any value other than BOUNDS_MIN returns the maxima. The values come from the last
        // UpdateProps.
        if(which == BOUNDS_MIN)
    		return new DoublePoint(xMin,yMin);
        return new DoublePoint(xMax,yMax);
	}
    /**
     * Minimum distance for forcing two points which have distance
     * dist to be one and the same point.
     */
    private static final double MIN_DISTANCE = 1e-16;
}
