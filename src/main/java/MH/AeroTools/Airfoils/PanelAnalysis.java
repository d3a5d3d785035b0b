package MH.AeroTools.Airfoils;

import MH.AeroTools.Util.LEQSolver;

/********************************************************************************/
/*								PanelAnalysis									*/
/********************************************************************************/
/* does the method of moving singularities							            */
/********************************************************************************/
public class PanelAnalysis
{
	// CONSTANTS
	//-------------------------------------------------------------
	private static final boolean DEBUG = false;

	public double Cl				= 0.0;	// only valid with calculateForces();
	public double Cm				= 0.0;	// only valid with calculateForces();

	// basics
	//-------------------------------------------------------------
	private double[] m_gamma_0;
	private double[] m_gamma_90;
	private double   m_Alfa			= 0.0;	// actual alfa (=inclination angle)

	private double   m_Mach			= 0.0;	// actual mach number
	private MachCorrector m_MachCorrector;	// actual mach correction
	private double   m_CpCrit;				// actual critical Cp
	private double   m_VCrit;				// actual critical velocity
	private double   m_dOmega		= 0.0;	// actual rotational speed
	private DoublePoint m_ptCenter	= new DoublePoint(0,0);// center of rotation

	private AirfoilGeometry m_Airfoil;		// airfoil geometry

	private static final double TWO_PI = 2.0 * Math.PI;	// just convenience
	private static final double TWO_PI_INV = 1/TWO_PI;	// just convenience
	private static final double FOUR_INV = 1/4.0;		// just convenience

	private static final double KAPPA = 1.4;

	private DoublePoint m_ptPivot = new DoublePoint (FOUR_INV,0);

	// variables for sweep angle
	//-------------------------------------------------------------
	double m_phi = 0;

	// variables for Gurney Flaps
	//-------------------------------------------------------------
	private double[] dSigma;							// additional source strengths

	//*************************************************************
	//********   T H E   P U B L I C   M E T H O D S   ************
	//*************************************************************

	/********************************************************************************/
	/*							constructor											*/
	/********************************************************************************/
	/* - variables initialized													    */
	/* - airfoil set, analysis done													*/
	/********************************************************************************/
	public PanelAnalysis (AirfoilGeometry _AirfoilGeometry)
	{
		setMachCorrection(1);
		setMach(0.0);
		m_Airfoil = _AirfoilGeometry;
		performAnalysis();
	}


	/********************************************************************************/
	/*							setPivot											*/
	/********************************************************************************/
	/* - pivot point set															*/
	/*																				*/
	/* Notes:																		*/
	/*  - not all pivot points work. 0.25 should face no problems :)				*/
	/********************************************************************************/
	/* - not used by default														*/
	/********************************************************************************/
	public void setPivot (DoublePoint _ptPivot)
	{
		m_ptPivot = new DoublePoint(_ptPivot);
	}

	/********************************************************************************/
	/*							performAnalysis										*/
	/********************************************************************************/
	/* - panel arrays inited (start, end, mid, length, slope)						*/
	/* - equation system built														*/
	/* - angles 0 and 90 degrees solved and stored                                  */
	/********************************************************************************/
	private void  performAnalysis()
	{
		// initialize & allocate arrays
		//-------------------------------------------------
		int elementcount = m_Airfoil.getElementCount();
		// In ground effect the element array is expected to hold the mirror images after the real
		// elements, so every loop over elements runs to twice the count.
		if(m_Airfoil.IsGroundEffect()) elementcount *= 2;				// mirror elements in ground effect
		int[] elementEnds = new int[elementcount];

		int pointcount = 0;
		for(int i=0; i<elementcount; i++)
			pointcount += m_Airfoil.Element[i].PointCount;
		// Each element of PointCount points yields PointCount-1 panels, so dimN is the total panel
		// count; with ground effect the mirrored elements are counted too.
		int dimN = pointcount - elementcount;

		// ad-hoc switch on Gurney flap; here with constant value
		//-----------------------------------------------------------------------
		dSigma = new double[dimN];
		// A leading '*' in the airfoil name switches on the constant extra source strength; it is
		// added to every right-hand side below.
		if (m_Airfoil.getName().startsWith("*"))
		{
			for (int i=0;i<dimN;i++) dSigma[i] = 0.0002;
		}
		else
		{
			for (int i=0;i<dimN;i++) dSigma[i] = 0.00;
		}
		
		
		DoublePoint[] dStart = DoublePoint.allocateArray(dimN);
		DoublePoint[] dEnd   = DoublePoint.allocateArray(dimN);
		DoublePoint[] dMid   = DoublePoint.allocateArray(dimN);

		double[] dSin = new double[dimN];
		double[] dCos = new double[dimN];
		double[] dLen = new double[dimN];
		DoublePoint[] dDelta = DoublePoint.allocateArray(dimN);
		// augmented matrix of linear equation system:
		// Not more as many as the singularities could be. Floats would
		// be ok as well, but doubles are nice.

		// remember: dimN panels (= 1 gamma per panel) plus elementcount vortices
		//-----------------------------------------------------------------------
		double[] Matrix = new double[(dimN + elementcount) * (dimN + elementcount + 2)];
		double[] v0Vector = {0,1};
		double[] v90Vector = {1,0};

		// BEGIN initialization
		//--------------------------------------------
		int i, j, k;
		// n starts at -1 so that after adding PointCount-1 it holds the index of the last panel of
		// the element, e.g. 81 points give elementEnds[0] = 79.
		int n = -1;
		int n0 = 0;
		int n1;

		for (i=0; i<elementcount; i++)
		{
			n1 = m_Airfoil.Element[i].PointCount - 1;
			n += n1;
			elementEnds[i] = n;
			// Panel j runs from point j to point j+1 of its element, so starts copy points 0..n1-1
			// and ends copy points 1..n1.
			DoublePoint.arraycopy(m_Airfoil.Element[i].Points, 0, dStart, n0, n1);
			DoublePoint.arraycopy(m_Airfoil.Element[i].Points, 1, dEnd, n0, n1);
			n0 += n1;
		}

		// adaption for sweep angle
		//-----------------------------------------------------------------
		if (Math.abs(m_phi) > 0.0001)
		{
			// Sweep only compresses x; y is left as is, and the same threshold 0.0001 is used
			// wherever sweep is applied, so they must stay consistent.
			double cosphi = Math.cos(m_phi);

			for (i=0; i<dimN; i++)
			{
				dStart[i].dX = cosphi * dStart[i].dX;
				dEnd[i].dX = cosphi * dEnd[i].dX;
			}
		}


		// now going through all panels and collecting information
		//--------------------------------------------------------
		double dPhi;
		for (i=0; i<dimN; i++)
		{
			// calculate deltas
			//-----------------
			dDelta[i] = new DoublePoint(dEnd[i].dX-dStart[i].dX, dEnd[i].dY-dStart[i].dY);

			// calculate statistics of the panel
			//----------------------------------
			dPhi = Math.atan2(dDelta[i].dY, dDelta[i].dX);
			dSin[i] = Math.sin(dPhi);
			dCos[i] = Math.cos(dPhi);

			dLen[i] = dDelta[i].getLength();
			dMid[i].dX = dStart[i].dX + 0.5 * dDelta[i].dX;
			dMid[i].dY = dStart[i].dY + 0.5 * dDelta[i].dY;
		}

		// rework the mid points of the panels near the T.E.
		// (first and last panel of each element are moved just outside the panel)
		//--------------------------------------------------------------------------
		int i0 = 0;
		double _K = 0.02;
		for (i=0; i<elementcount; i++)
		{
			n = m_Airfoil.Element[i].PointCount - 1;

			// The control points of the first and last panel of each element are moved 2 % of the
			// panel length beyond the trailing-edge point, off the panel itself.
			dMid[i0].dX = dStart[i0].dX - _K * dDelta[i0].dX;
			dMid[i0].dY = dStart[i0].dY - _K * dDelta[i0].dY;
			// i0 advances by n-1 to reach the last panel of this element, then one more to the
			// first panel of the next element.
			i0 += n-1;
			dMid[i0].dX = dEnd[i0].dX + _K * dDelta[i0].dX;
			dMid[i0].dY = dEnd[i0].dY + _K * dDelta[i0].dY;
			i0++;
			}
		// END initialization
		//-------------------------------------------


		// scale of the onset flow with rotation (measured at quarter chord)
		//-----------------------------
		DoublePoint ptCenter = new DoublePoint(0.25, 0.0);
		ptCenter.subtract(m_ptCenter);
		// fNu is 1 plus omega times the distance of the quarter-chord point from the rotation
		// centre; it rescales the onset flow below. With omega = 0 it is exactly 1.
		double fNu = 1 + new DoublePoint(m_dOmega*ptCenter.dY, m_dOmega*ptCenter.dX).getLength();

		// creating matrix
		//----------------
		k = 0;
		double Ux, Ui;
		int iGamma;
		int iVortex = 0;							// element of the next Kutta condition
		int mu = dimN + elementcount;
		int kRhs = mu;								// position of the right hand side in the row
		for (i=0; i<dimN; i++)
		{
			// reset all needed values
			//------------------------
			iGamma = 0;
			// Vortex strength is linear over a panel, so a node value gets the end contribution of
			// panel j-1 (held in lastG) plus the start contribution of panel j, shifting node
			// columns by one.
			double lastG = 0.0;

			// calculating all source/sink influences
			//---------------------------------------
			for (j=0; j<dimN; j++)
			{
				// Define data field for matrix computation with co-ordinate system of the
				// actual source/sink
				//--------------------------------------------------------------------------
				DoublePoint Px = new DoublePoint(dMid[i].dX-dStart[j].dX, dMid[i].dY-dStart[j].dY);
				DoublePoint PI = new DoublePoint(Px.dX * dCos[j] + Px.dY * dSin[j],
				                               -Px.dX * dSin[j] + Px.dY * dCos[j]);
				DoublePoint Pl = new DoublePoint(dLen[j],0);
				double dR1 = Math.sqrt(Math.pow(PI.dX, 2) + Math.pow(PI.dY, 2));
				double dR2 = Math.sqrt(Math.pow((PI.dX - Pl.dX), 2) + Math.pow(PI.dY, 2));
				double dT1 = Math.atan2(PI.dY, PI.dX);
				double dT2 = Math.atan2(PI.dY, (PI.dX - Pl.dX));
				DoublePoint sourceKoeff = new DoublePoint();  // a and b
				DoublePoint vortexKoeff = new DoublePoint();  // c and d

				// a & c
				//------
				if (i == j)
				{
					// Self-influence (i == j) is taken from the closed-form limit instead of the
					// general formulas, where log(dR2/dR1) and the angle difference would be
					// ill-defined on the panel.
					sourceKoeff.dX = 0.5 * (1 - PI.dX/Pl.dX);

					vortexKoeff.dX = 0.5 * PI.dX/Pl.dX;

					sourceKoeff.dY = -TWO_PI_INV;
					vortexKoeff.dY = TWO_PI_INV;
				}
				else
				{
					vortexKoeff.dX = (PI.dY * Math.log(dR2/dR1) + PI.dX * (dT2 - dT1)) / (TWO_PI * Pl.dX);
					sourceKoeff.dX = -(vortexKoeff.dX - (dT2 - dT1) / TWO_PI);

					vortexKoeff.dY = (Pl.dX - PI.dY * (dT2 - dT1) - PI.dX * Math.log(dR1/dR2)) / (TWO_PI * Pl.dX);
					sourceKoeff.dY = -(vortexKoeff.dY + Math.log(dR1/dR2) / TWO_PI);
				}

				DoublePoint Axi = new DoublePoint(sourceKoeff.dX*dCos[j] - sourceKoeff.dY*dSin[j],
				                                sourceKoeff.dX*dSin[j] + sourceKoeff.dY*dCos[j]);
				DoublePoint Ayi = new DoublePoint(vortexKoeff.dX*dCos[j] - vortexKoeff.dY*dSin[j],
				                                vortexKoeff.dX*dSin[j] + vortexKoeff.dY*dCos[j]);


				// adaption for airfoils near the water surface
				//---------------------------------------
				if (m_Airfoil.IsFroudeEffect())
				{
					// real panel is in position [X0,Y0]-[X1,Y1]
					// mirror panel (image panel) is in position [X0,-Y0]-[X1,-Y1]
					//-----------------------------------------------------------------------------
					DoublePoint PxM = new DoublePoint(dMid[i].dX-dStart[j].dX, dMid[i].dY+dStart[j].dY);
					DoublePoint PIM = new DoublePoint(PxM.dX * dCos[j] - PxM.dY * dSin[j], PxM.dX * dSin[j] + PxM.dY * dCos[j]);
					DoublePoint PlM = new DoublePoint(dLen[j],0);
					double dR1M = Math.sqrt(Math.pow(PIM.dX, 2) + Math.pow(PIM.dY, 2));
					double dR2M = Math.sqrt(Math.pow((PIM.dX - PlM.dX), 2) + Math.pow(PIM.dY, 2));
					double dT1M = Math.atan2(PIM.dY, PIM.dX);
					double dT2M = Math.atan2(PIM.dY, (PIM.dX - PlM.dX));

					// a & c of the image panel alone (the real panel's are already in Axi/Ayi)
					//------
					vortexKoeff.dX = (PIM.dY * Math.log(dR2M/dR1M) + PIM.dX * (dT2M - dT1M)) / (TWO_PI * PlM.dX);
					sourceKoeff.dX = -(vortexKoeff.dX - (dT2M - dT1M) / TWO_PI);

					vortexKoeff.dY = (PlM.dX - PIM.dY * (dT2M - dT1M) - PIM.dX * Math.log(dR1M/dR2M)) / (TWO_PI * PlM.dX);
					sourceKoeff.dY = -(vortexKoeff.dY + Math.log(dR1M/dR2M) / TWO_PI);

					// trasform vectors to global base of the connected panel
					//-------------------------------------------------------
					DoublePoint AxiM = new DoublePoint(sourceKoeff.dX*dCos[j] + sourceKoeff.dY*dSin[j], -sourceKoeff.dX*dSin[j] + sourceKoeff.dY*dCos[j]);
					DoublePoint AyiM = new DoublePoint(vortexKoeff.dX*dCos[j] + vortexKoeff.dY*dSin[j], -vortexKoeff.dX*dSin[j] + vortexKoeff.dY*dCos[j]);

					// vectorially add with real panels and get the total coefficient
					//---------------------------------------------------------------
					Axi.add(AxiM);
					Ayi.add(AyiM);
				}

				// add influence on right hand and moment summation
				//---------------------------------------------------
				Matrix[k++] = -Axi.dX * dSin[i] + Axi.dY * dCos[i] + lastG;

				// is next the end of the actual element?
				//---------------------------------------
				if (j == elementEnds[iGamma])
				{
					// Last node of the element: its column follows directly after the last panel
					// column.
					Matrix[k++] = -Ayi.dX * dSin[i] + Ayi.dY * dCos[i];
					lastG = 0.0;
					iGamma++;
				}
				else
				{
					lastG = -Ayi.dX * dSin[i] + Ayi.dY * dCos[i];
				}
			}

			// calculate vector from center of rotation to panel
			//-------------------------------------
			double dx, dy;
			dx = dMid[i].dX - m_ptCenter.dX;
			dy = dMid[i].dY - m_ptCenter.dY;
			// j = 0 is the 0-degree onset (x-flow) and j = 1 the 90-degree onset (y-flow); both
			// are solved together as two right-hand sides.
			for (j=0; j<2; j++)
			{
				// calculate speed of panel
				//-------------------------
				Ux = v90Vector[j];
				Ui = v0Vector[j];
				// With rotation the local onset adds omega cross r; dividing by fNu keeps the
				// speed normalised, and a vanishing fNu zeroes the onset instead of dividing by
				// it.
				if (Math.abs(m_dOmega) > Double.MIN_VALUE)
				{
					Ux += m_dOmega*dy;
					Ui += -m_dOmega*dx;
					if (Math.abs(fNu) < Double.MIN_VALUE)
					{
						Ux = 0.0;
						Ui = 0.0;
					}
					else
					{
						Ux /= fNu;
						Ui /= fNu;
					}
				}

				// right hand side: onset flow plus additional source strength
				//-------------------------
				Matrix[kRhs++] = Ux*dSin[i] - Ui*dCos[i] + dSigma[i];
			}
			// Skips the two right-hand-side slots so k points to the start of the next row.
			k += 2;


			// end of an element: add the row of its Kutta condition
			//------------------------------------------------------------------------
			if (i == elementEnds[iVortex])
			{
				// moving the vortex to the right position
				//----------------------------------------
				int _K2 = k + elementEnds[iVortex] + iVortex + 1;
				for (int _i = 0; _i < mu; _i++) Matrix[k++] = 0.0;
				Matrix[_K2] = 1.0;
				Matrix[_K2+1-m_Airfoil.Element[iVortex].PointCount] = 1.0;

				kRhs += mu;
				Matrix[kRhs++] = 0.0;
				Matrix[kRhs++] = 0.0;
				k += 2;
				iVortex++;
			}
			// kRhs jumps one full row of mu coefficients to the right-hand side of the next row.
			kRhs += mu;
		}

		// finally: linear equation system solving
		//----------------------------------------
		LEQSolver theSolver = new LEQSolver(Matrix, mu, 2);

		// and assign the results to the arrays
		//-------------------------------------
		m_gamma_0  = theSolver.getResult(0);
		m_gamma_90 = theSolver.getResult(1);

		// Check Leading-Edge Gamma90 (must be positive)
		//----------------------------------------------
		m_gamma_90[0] = Math.abs(m_gamma_90[0]);
	}

	/********************************************************************************/
	/*							calculateForces										*/
	/********************************************************************************/
	/* - calculates Cl and Cm (_Alfa is set first)									*/
	/* - changes the element "Cl" and "Cm" values too								*/
	/********************************************************************************/
	public void  calculateForces(double _Alfa, int[] _Elements)
	throws GroundEffectException
	{
		setAlfa(_Alfa);
		calculateForces(_Elements);
	}

	/********************************************************************************/
	/*							calculateForces										*/
	/********************************************************************************/
	/* - calculates Cl and Cm (for all elements)									*/
	/* - changes the element "Cl" and "Cm" values too								*/
	/********************************************************************************/
	public void  calculateForces(double _Alfa)
	throws GroundEffectException
	{
		int i;
		int iElementCount = m_Airfoil.getElementCount();
		int[] iElements = new int[iElementCount];
		for (i=0; i<iElementCount; i++) iElements[i] = i;
		setAlfa(_Alfa);
		calculateForces(iElements);
	}

	/********************************************************************************/
	/*							calculateForces										*/
	/********************************************************************************/
	/* - calculates Cl and Cm (for all elements)									*/
	/* - changes the element "Cl" and "Cm" values too								*/
	/********************************************************************************/
	public void  calculateForces()
	throws GroundEffectException
	{
		int i;
		int iElementCount = m_Airfoil.getElementCount();
		int[] iElements = new int[iElementCount];
		for (i=0; i<iElementCount; i++) iElements[i] = i;
		calculateForces(iElements);
	}

	/********************************************************************************/
	/*							calculateForces										*/
	/********************************************************************************/
	/* - calculates Cl and Cm (for given elements)								    */
	/* - changes the element "Cl" and "Cm" values too								*/
	/********************************************************************************/
	// CAUTION!!! .... the Cp values are transformed through the Mach correction
	/********************************************************************************/
	public void  calculateForces(int[] _iElements)
	{
		// init
		//-----
		double dPhi;	// Phi from actual panel
		int i0 = 0;

		// sum area (point 1 ... pointcount-1)
		//------------------------------------
		double dCp1, CosPhi, SinPhi, dCp2, dLen, dDx, dDy, dForce, dForce_Z;
		int e, i, i1, arriveelement;
		double Aoa_Sin, Aoa_Cos;

		// With ground or water effect the geometry itself is rotated by setAlfa, so the
		// combination uses 0 degrees here; otherwise the two base solutions are mixed by sin and
		// cos of alfa.
		if (m_Airfoil.IsGroundEffect() | m_Airfoil.IsFroudeEffect())
		{
			Aoa_Sin = 0.0;
			Aoa_Cos = 1.0;
		}
		else
		{
			Aoa_Sin = Math.sin(m_Alfa);
			Aoa_Cos = Math.cos(m_Alfa);
		}
		Cl = 0.0;
		Cm = 0.0;
		DoublePoint ptRef = m_Airfoil.ptRef;

		// arrive at the point to start
		//-----------------------------
		for (e=0; e<_iElements.length; e++)
		{
			arriveelement = _iElements[e];
			// i0 is the global node offset of the requested element, found by summing PointCount
			// of all earlier elements.
			for (i1=i0=0; i1<arriveelement; i1++) i0 += m_Airfoil.Element[i1].PointCount;

			// initialise
			//-----------
			AirfoilElement theElement = m_Airfoil.Element[arriveelement];
			theElement.Cl = 0.0;
			theElement.Cm = 0.0;
			dCp1 = CpCorrection(1 - Math.pow(getVelocityUncorrected(arriveelement, 0), 2));
			DoublePoint LastPoint = theElement.Points[0];
			DoublePoint ActualPoint;

			// summarize all Cp - shifted for the next panel
			//---------------------------------------------
			for (i=1; i<theElement.PointCount; i++)
			{
				dCp2 = CpCorrection(1 - Math.pow(getVelocityUncorrected(arriveelement, i), 2));
				ActualPoint = theElement.Points[i];

				// calculate Phi and length of panel
				//----------------------------------
				dDx = ActualPoint.dX - LastPoint.dX;
				dDy = ActualPoint.dY - LastPoint.dY;
				dPhi = Math.atan2(dDy, dDx);
				SinPhi = Math.sin(dPhi);
				CosPhi = Math.cos(dPhi);
				// dLen is the panel length, the delta projected on its own direction.
				dLen = dDx * CosPhi + dDy * SinPhi;

				// Trapezoidal Cp over the panel; the lift uses the panel normal rotated into the
				// flow direction.
				dForce = dLen * 0.5 * (dCp2 + dCp1);
				theElement.Cl += dForce * CosPhi * Aoa_Cos + dForce * SinPhi * Aoa_Sin;

				// moments of first third of panel
				//----------------------------------------------------------------
				dForce = 0.5 * dLen * dCp1;
				dForce_Z = -dForce * SinPhi;
				theElement.Cm -= dForce * CosPhi * (LastPoint.dX + dDx * 0.3333333 - ptRef.dX);
				theElement.Cm += dForce_Z * (LastPoint.dY + dDy * 0.3333333 - ptRef.dY);

				// moments of second third of panel
				//----------------------------------------------------------------
				dForce = 0.5 * dLen * dCp2;
				dForce_Z = -dForce * SinPhi;
				theElement.Cm -= dForce * CosPhi * (LastPoint.dX + dDx * 0.6666666 - ptRef.dX);
				theElement.Cm += dForce_Z * (LastPoint.dY + dDy * 0.6666666 - ptRef.dY);

				// set next last values
				//---------------------
				dCp1 = dCp2;
				LastPoint = ActualPoint;
			}

			// sum up totals
			//--------------
			Cl += theElement.Cl;
			Cm += theElement.Cm;
		}

	}


	/********************************************************************************/
	/*								setSweepAngle									*/
	/********************************************************************************/
	/* - inits the sweep angle														*/
	/* - performs the analysis														*/
	/********************************************************************************/
	public void setSweepAngle (double val)
	throws GroundEffectException
	{
		// The stored alfa carries the old sweep's correction; the caller's angle is taken back
		// from it and reapplied, so the correction is recomputed for the new sweep.
		double alfa = (Math.abs(m_phi) > 0.0001) ? Math.atan(Math.tan(m_Alfa)*Math.cos(m_phi)) : m_Alfa;
		m_phi = val;
		setAlfa(alfa, true);
		performAnalysis();
	}

	/********************************************************************************/
	/*								setAlfa											*/
	/********************************************************************************/
	/* - uses the private method to set the angle of attack (of whole airfoil)		*/
	/********************************************************************************/
	public void setAlfa(double _Alfa)
	throws GroundEffectException
	{
		setAlfa(_Alfa, false);
	}

	/********************************************************************************/
	/*								setAlfa											*/
	/********************************************************************************/
	/* - sets the angle of attack to _Alfa (of whole airfoil)						*/
	/* - if something changed in ground/water effect, the analysis is redone		*/
	/********************************************************************************/
	private void  setAlfa(double _Alfa, boolean _ForceCalculation)
	throws GroundEffectException
	{
		// check changes to last calculated angle
		//---------------------------------------
		if (_ForceCalculation || (Math.abs(m_Alfa - _Alfa) > 0.000000000001))
		{
			// modify alfa
			//------------
			if (Math.abs(m_phi) > 0.0001) _Alfa = Math.atan(Math.tan(_Alfa)/Math.cos(m_phi));

			// if ground/water effect
			//-----------------------
			if (m_Airfoil.IsGroundEffect() | m_Airfoil.IsFroudeEffect())
			{
				// Rotation is incremental from the last alfa; m_Alfa must be updated only
				// afterwards so the next difference is right.
				double Alpha_Diff = _Alfa - m_Alfa;
				DoublePoint P0 = new DoublePoint(m_ptPivot.dX,-m_ptPivot.dY);
				int actElements = m_Airfoil.getElementCount();

				// Rotate the elements themselves (and their mirror images)
				//------------------------------
				for (int i=0; i<actElements; i++)
					{
					m_Airfoil.Element[i].Rotate(m_ptPivot, Alpha_Diff);
					// Mirror elements turn the opposite way about the mirrored pivot so they
					// remain images of the real ones.
					if (m_Airfoil.IsGroundEffect()) m_Airfoil.Element[actElements+i].Rotate(P0, -Alpha_Diff);
					}

				// Check for Ground contact
				//-------------------------
				String contact = null;
				if (m_Airfoil.IsGroundEffect())
				{
					if (m_Airfoil.getBounds(AirfoilElement.BOUNDS_MIN).dY < 0.00000001) contact = "ground";
				}
				else if (m_Airfoil.IsFroudeEffect())
				{
					if (m_Airfoil.getBounds(AirfoilElement.BOUNDS_MAX).dY > -0.00000001) contact = "water surface";
				}
				if (contact != null)
				{
					// On contact the elements are turned back, so the geometry stays at the
					// stored m_Alfa.
					for (int i=0; i<actElements; i++)
					{
						m_Airfoil.Element[i].Rotate(m_ptPivot, -Alpha_Diff);
						if (m_Airfoil.IsGroundEffect()) m_Airfoil.Element[actElements+i].Rotate(P0, Alpha_Diff);
					}
					throw new GroundEffectException (contact);
				}

				// Recalculate Source/Sinks/Gamma
				//--------------------------------
				performAnalysis();
			}
			// Stored value is the sweep-corrected angle, not the caller's.
			m_Alfa = _Alfa;
		}
	}

	/********************************************************************************/
	/*							setMach												*/
	/********************************************************************************/
	/* - set the actual mach number													*/
	/* - set Cp* too																*/
	/********************************************************************************/
	public void  setMach(double _Mach)
	{
		// set mach - set mach condition - set Cp*
		//----------------------------------------
		m_Mach = _Mach;
		m_MachCorrector.setMach(m_Mach);
		m_CpCrit = m_MachCorrector.CriticalCp();
		m_VCrit = m_MachCorrector.CriticalVelocity();
	}

	/********************************************************************************/
	/*							setMachCorrection									*/
	/********************************************************************************/
	/* - selects the Mach correction: 1 Prandtl-Glauert, 2 Karman-Tsien,			*/
	/*   3 Weber, 4 Laitone, otherwise none											*/
	/********************************************************************************/
	public void  setMachCorrection(int _MachCorrection)
	{
		// set the Mach correction factor
		//-------------------------------
		if (_MachCorrection == 1)
			m_MachCorrector = new MachCorrectorPrandtlGlauert();
		else if (_MachCorrection == 2)
			m_MachCorrector = new MachCorrectorKarmanTsien();
		else if (_MachCorrection == 3)
			m_MachCorrector = new MachCorrectorWeber();
		else if (_MachCorrection == 4)
			m_MachCorrector = new MachCorrectorLaitone();
		else
			m_MachCorrector = new ZeroMachCorrector();

		// A new corrector starts without the current Mach number, so it is passed again here.
		m_MachCorrector.setMach(m_Mach);
	}

	/********************************************************************************/
	/*								setRotation										*/
	/********************************************************************************/
	/* - sets center (null possible) and angular velocity of rotation				*/
	/* - performs the analysis														*/
	/********************************************************************************/
	public void setRotation(DoublePoint _ptCenter, double _dOmega)
	{
		// check retreived data
		//---------------------
		if (_ptCenter == null) {
			// A null centre means rotation about the origin.
			m_ptCenter = new DoublePoint(0,0);
		} else {
			m_ptCenter = new DoublePoint(_ptCenter);
		}
		m_dOmega = _dOmega;

		// do analysis again
		performAnalysis();
	}

	/********************************************************************************/
	/*								getVelocity										*/
	/********************************************************************************/
	/* - setAlfa() and getVelocity()												*/
	/********************************************************************************/
	private DoublePoint getVelocity (DoublePoint _ptPoint, double _Alfa)
	throws GroundEffectException
	{
		setAlfa(_Alfa);
		return getVelocity(_ptPoint);
	}

	/********************************************************************************/
	/*								getVelocity										*/
	/********************************************************************************/
	/* - returns the velocity at a given point										*/
	/********************************************************************************/
	private DoublePoint getVelocityAtPoint (DoublePoint _ptPoint, boolean _IncludeRotation)
	{
		// init
		//-----
		int i0;
		int actelement = m_Airfoil.getElementCount();
		if(m_Airfoil.IsGroundEffect()) actelement *= 2;

		double Aoa_Sin, Aoa_Cos;
		if (m_Airfoil.IsGroundEffect() | m_Airfoil.IsFroudeEffect())
		{
			Aoa_Sin = 0.0;
			Aoa_Cos = 1.0;
		}
		else
		{
			Aoa_Sin = Math.sin(m_Alfa);
			Aoa_Cos = Math.cos(m_Alfa);
		}

		// start
		//------
		DoublePoint ptReturn = new DoublePoint();
		double CosTheta = Math.cos(m_phi);
		// j is the global node offset of element k, advanced by PointCount after each element.
		for (int k=0, j=0; k<actelement; k++)
		{
			int panelcount = m_Airfoil.Element[k].PointCount;
			AirfoilElement theElement = m_Airfoil.Element[k];
			double dGammaA1 = (Aoa_Cos * m_gamma_0[j] + Aoa_Sin * m_gamma_90[j]) * CosTheta;
			DoublePoint dActP1 = theElement.Points[0];
			DoublePoint dPointDelta1 = new DoublePoint(_ptPoint);
			dPointDelta1.subtract(dActP1);
			double dPointsAt1 = dPointDelta1.getLength();
			double dPointsBt1 = Math.atan2(dPointDelta1.dY, dPointDelta1.dX);
			// Angles are kept in 0..2 pi so their differences along a panel do not jump.
			if (dPointsBt1 < 0) dPointsBt1 += TWO_PI;
			for (i0=1; i0<panelcount; i0++)
			{
				double dGammaA2 = (Aoa_Cos * m_gamma_0[j+i0] + Aoa_Sin * m_gamma_90[j+i0]) * CosTheta;
				DoublePoint dActP2 = theElement.Points[i0];
				DoublePoint dPointDelta2 = new DoublePoint(_ptPoint);
				dPointDelta2.subtract(dActP2);
				double dPointsAt2 = dPointDelta2.getLength();
				double dPointsBt2 = Math.atan2(dPointDelta2.dY, dPointDelta2.dX);
				if (dPointsBt2 < 0) dPointsBt2 += TWO_PI;

				// calculate Cos and Sin phi and ACTUAL data
				//------------------------------------------
				DoublePoint dLenP = new DoublePoint(dActP2);
				dLenP.subtract(dActP1);
				double dLenA = dLenP.getLength();
				double dPhi = Math.atan2(dLenP.dY, dLenP.dX);
				if (dPhi < 0) dPhi += TWO_PI;
				double SinPhi = Math.sin(dPhi);
				double CosPhi = Math.cos(dPhi);

				// angles of the point seen from both panel ends, relative to the panel
				//---------------------------------------------------------------------
				double dPointsRel1 = dPointsBt1 - dPhi;
				if (dPointsRel1 < 0) dPointsRel1 += TWO_PI;
				double dPointsRel2 = dPointsBt2 - dPhi;
				if (dPointsRel2 < 0) dPointsRel2 += TWO_PI;
				double dPointsAtKompX = dPointsAt1 * Math.sin(dPointsRel1);
				double dPointsAtKompY = dPointsAt1 * Math.cos(dPointsRel1);

				// summarize Cos and Sin phi
				//----------------------------------
				if ((dPointsAt1 > 0) && (dPointsAt2 > 0))
				{
					double dPointsPhiDelta = dPointsRel2 - dPointsRel1;
					double dPointsLnDelta = Math.log(dPointsAt2/dPointsAt1);
					double dVelX = (dLenA * dPointsPhiDelta * dGammaA1 + (dPointsAtKompX * dPointsLnDelta + dPointsAtKompY * dPointsPhiDelta) * (dGammaA2-dGammaA1)) / (TWO_PI * dLenA);
					double dVelY = ((dLenA - dPointsAtKompX * dPointsPhiDelta - dPointsAtKompY * Math.log(dPointsAt1/dPointsAt2)) * (dGammaA2-dGammaA1) - dLenA * Math.log(dPointsAt1/dPointsAt2) * dGammaA1) / (TWO_PI * dLenA);

					// transform to global base and sum up
					//---------------------
					ptReturn.dX += dVelX*CosPhi - dVelY*SinPhi;
					ptReturn.dY += dVelX*SinPhi + dVelY*CosPhi;
				}

				// set next last values
				//---------------------
				dGammaA1 = dGammaA2;
				dPointDelta1 = dPointDelta2;
				dPointsAt1 = dPointsAt2;
				dPointsBt1 = dPointsBt2;
				dActP1 = dActP2;
			}
			j += m_Airfoil.Element[k].PointCount;
		}
		if (Math.abs(m_phi) > 0.0001)
		{
			double sinphi = Math.sin(m_phi);
			// With sweep the spanwise component adds sin(phi)^2 to the x velocity.
			ptReturn.dX += sinphi*sinphi;
		}

		ptReturn.add(Aoa_Cos, Aoa_Sin);
		if (_IncludeRotation) {
			DoublePoint ptDelta = new DoublePoint(_ptPoint);
			ptDelta.subtract(m_ptCenter);
			ptReturn.add(m_dOmega*ptDelta.dY, -m_dOmega*ptDelta.dX);
		}

		// scale the velocity vector by the Mach correction of its magnitude
		//***********************************************************
		double dBetragV = ptReturn.getLength();
		double dSprungV = VelocityCorrection(dBetragV);
		// The vector is scaled by the ratio of corrected to uncorrected speed; a zero speed gives
		// 0/0 here.
		double dDiscont = dSprungV/dBetragV;
		ptReturn.scale(dDiscont);

		return (ptReturn);
	}

	/********************************************************************************/
	/*								getVelocity										*/
	/********************************************************************************/
	/* - returns the velocity at a given point										*/
	/********************************************************************************/
	public DoublePoint getVelocity(DoublePoint _ptPoint)
	{
		return getVelocityAtPoint(_ptPoint, false);
	}

	/********************************************************************************/
	/*								getVelocityWithRotation							*/
	/********************************************************************************/
	/* - returns the velocity at a given point, including the rotation				*/
	/********************************************************************************/
	public DoublePoint getVelocityWithRotation(DoublePoint _ptPoint)
	{
		return getVelocityAtPoint(_ptPoint, true);
	}

	/********************************************************************************/
	/*								getVelocity										*/
	/********************************************************************************/
	/* - sets _Alfa and returns the velocity at the panel							*/
	/********************************************************************************/
	private double getVelocity (int _iElement, int _iPoint, double _Alfa)
	throws GroundEffectException
	{
		setAlfa(_Alfa);
		return (getVelocity(_iElement, _iPoint));
	}

	/********************************************************************************/
	/*								getVelocity										*/
	/********************************************************************************/
	/* - returns the velocity at the panel - using the last setAlfa					*/
	/********************************************************************************/
	public double getVelocity (int _iElement, int _iPoint)
	{
		return(VelocityCorrection(getVelocityUncorrected(_iElement, _iPoint)));
	}

	/********************************************************************************/
	/*								getVelocity										*/
	/********************************************************************************/
	/* - returns an array of velocities in the given element							*/
	/********************************************************************************/
	public double[] getVelocity(int _iElement)
	{
		double[] Result = null;
		if (_iElement > -1 && _iElement < m_Airfoil.Element.length)
		{
			Result = new double[m_Airfoil.Element[_iElement].PointCount];
			for (int i=0; i<m_Airfoil.Element[_iElement].PointCount; i++)
				Result[i] = getVelocity(_iElement, i);
		}
		return Result;
	}

	/********************************************************************************/
	/*							getVelocityUncorrected								*/
	/********************************************************************************/
	/* - returns the velocity at the panel - using the last setAlfa					*/
	/* - with added sweep angle correction											*/
	/********************************************************************************/
	private double getVelocityUncorrected (int _iElement, int _iPoint)
	{
		// declare needed variables
		//-------------------------
		int e, i;
		double Aoa_Sin, Aoa_Cos, dret = 0;

		int actelement = m_Airfoil.getElementCount();
		if (m_Airfoil.IsGroundEffect() | m_Airfoil.IsFroudeEffect())
		{
			Aoa_Sin = 0.0;
			Aoa_Cos = 1.0;
		}
		else
		{
			Aoa_Sin = Math.sin(m_Alfa);
			Aoa_Cos = Math.cos(m_Alfa);
		}

		// search the right element
		//-------------------------
		for (e=0, i=0; e<actelement; e++)
		{
			if (e == _iElement)
			{
				// get the right point number
				//---------------------------
				if (_iPoint < m_Airfoil.Element[_iElement].PointCount)
				{
					// The node velocity equals the vortex strength mixed from the 0 and 90 degree
					// solutions.
					dret = Aoa_Cos * m_gamma_0[i+_iPoint] + Aoa_Sin * m_gamma_90[i+_iPoint];

					// adaption for correct pressure coefficient with sweep angle
					//-----------------------------------------------------------
					if (Math.abs(m_phi) > 0.0001)
					{
						double sinphi2 = Math.pow(Math.sin(m_phi), 2);
						// Adds the spanwise velocity part: v becomes sqrt(v^2(1-d)+d) with d =
						// cos^2(alfa_s) sin^2(phi), keeping the sign of v.
						double cosalfs = Math.pow(Math.cos(Math.atan(Math.tan(m_Alfa) * Math.cos(m_phi))), 2);

						double dadd = cosalfs * sinphi2;
						dret = Math.signum(dret) * Math.sqrt(Math.pow(dret, 2)*(1-dadd) + dadd);
					}
				}
				break;
			}
			i += m_Airfoil.Element[e].PointCount;
		}
		// An unknown element or out-of-range point returns 0.
		return (dret);
	}


	/********************************************************************************/
	/*								getCp											*/
	/********************************************************************************/
	/* - returns the Cp at the panel - using the last setAlfa						*/
	/********************************************************************************/
	public double getCp (int _iElement, int _iPoint)
	{
		return (CpCorrection(1 - Math.pow(getVelocityUncorrected(_iElement, _iPoint), 2)));
	}

	/********************************************************************************/
	/*								getMach											*/
	/********************************************************************************/
	/* - returns the local mach at the panel - using the last setAlfa				*/
	/********************************************************************************/
	public double getMach(int _iEle, int _iPt)
	{
		double mres = getVelocity(_iEle, _iPt);

		// Local Mach is only scaled inside the corrected Mach range; outside it the corrected
		// velocity is returned as is.
		if (m_Mach > 0.001 && m_Mach < 0.999)
			mres *= m_Mach;

		return mres;
	}

	/********************************************************************************/
	/*								VelocityCorrection								*/
	/********************************************************************************/
	/* - it does what it is due to the name											*/
	/********************************************************************************/
	public double  VelocityCorrection(double _oldV)
	{
		// subsonic mach number
		//---------------------
		double fReturn = _oldV;

		// Near-zero speed is passed through unchanged; the correction is applied only for 0.001 <
		// Mach < 0.999.
		if (Math.abs(_oldV) > 0.000000000001)
		{
			// correct the velocity
			//---------------------
			if (m_Mach > 0.001 && m_Mach < 0.999)
			{
				fReturn = m_MachCorrector.VelocityCorrection(_oldV);
			}
			else
			{
				fReturn = _oldV;
			}
		}
		return (fReturn);
	}

	/********************************************************************************/
	/*								CpCorrection									*/
	/********************************************************************************/
	/* - it does what it is due to the name											*/
	/********************************************************************************/
	public  double CpCorrection(double _oldCp)
	{
		// subsonic mach number
		//---------------------
		double fReturn = _oldCp;

		// correct the pressure coefficient
		//---------------------
		if (m_Mach > 0.001 && m_Mach < 0.999)
			fReturn = m_MachCorrector.PressureCorrection(_oldCp);

		return (fReturn);
	}

	/********************************************************************************/
	/*								VeloCritical									*/
	/********************************************************************************/
	/* - it does what it is due to the name											*/
	/********************************************************************************/
	public double  VeloCritical()
	{
		return (MachCorrector.CriticalVelocity(m_Mach));
	}

	/********************************************************************************/
	/*								CpCritical										*/
	/********************************************************************************/
	/* - it does what it is due to the name											*/
	/********************************************************************************/
	public double  CpCritical()
	{
		return (MachCorrector.CriticalCp(m_Mach));
	}

	/********************************************************************************/
	/*								MachCritical									*/
	/********************************************************************************/
	/* - returns the critical Mach number at the given _Alfa                        */
	//***********************************************************************

	public double MachCritical(double _Alfa)
	{
		double mach_ac = 1.0;
		try
		{
		//Rausfinden am besten passt mit dem Problem der gleichzeitigen untersuchung mehrerer Elemente.

		// m_Alfa carries the sweep correction, which setAlfa would apply once more.
		double alfa_mem = (Math.abs(m_phi) > 0.0001) ? Math.atan(Math.tan(m_Alfa)*Math.cos(m_phi)) : m_Alfa;
		setAlfa(_Alfa);
		double V_Max = 1.0;
		double V_Act = 0.0;

		int i, l, p, nSkipEnds;

		for (i=0; i<m_Airfoil.Element.length; i++)
		{
			l = m_Airfoil.Element[i].getLEIndex();
			p = m_Airfoil.Element[i].PointCount;
			// The first and last tenth of the points and a fiftieth around the leading edge are
			// left out of the search.
			nSkipEnds = p/10;
			int nSkipLE = p/50;

			for (int j=nSkipEnds; j<l-nSkipLE; j++)
			{
				V_Act = Math.abs(getVelocityUncorrected(i, j));
				// V_Max starts at 1, so the result never falls below the free-stream value.
				if (V_Act>V_Max) V_Max = Math.max(V_Max, V_Act);
			}
			for (int j=l+nSkipLE; j<p-nSkipEnds; j++)
			{
				V_Act = Math.abs(getVelocityUncorrected(i, j));
				if (V_Act>V_Max) V_Max = Math.max(V_Max, V_Act);
			}
		}

		setAlfa(alfa_mem);

		double mach_up = 0.999;
		double mach_do = 0.001;

		double mach_mem = m_Mach;
		// Bisection between Mach 0.001 and 0.999 to a width of 0.0005: the critical Mach is where
		// the corrected peak speed reaches the critical speed.
		do
		{
			mach_ac = 0.5 * (mach_up + mach_do);
			setMach(mach_ac);

			if (VelocityCorrection(V_Max) > VeloCritical())
				mach_up=mach_ac;
			else
				mach_do=mach_ac;

		} while (mach_up - mach_do > 0.0005);
		// The previous Mach number is restored; if a GroundEffectException occurs earlier, the
		// contact leaves alfa as it was, Mach is not touched and 1.0 is returned.
		setMach(mach_mem);
		}
		catch (GroundEffectException e){}

		return(mach_ac);

	}

	/********************************************************************************/
	/*								CpMin											*/
	/********************************************************************************/
	/* - returns the minimal Cp at the given _Alfa                                  */
	//***********************************************************************

	public double CpMin(double _Alfa)
	{
		// 999.99 is returned when no point is searched or a GroundEffectException occurs before
		// any Cp is read.
		double Cp_MIN = 999.99;
		try
		{
		//Rausfinden am besten passt mit dem Problem der gleichzeitigen untersuchung mehrerer Elemente.

		// m_Alfa carries the sweep correction, which setAlfa would apply once more.
		double alfa_mem = (Math.abs(m_phi) > 0.0001) ? Math.atan(Math.tan(m_Alfa)*Math.cos(m_phi)) : m_Alfa;
		setAlfa(_Alfa);
		double Cp_A = 0.0;

		int i, l, p, nSkipEnds;

		for (i=0; i<m_Airfoil.Element.length; i++)
		{
			l = m_Airfoil.Element[i].getLEIndex();
			p = m_Airfoil.Element[i].PointCount;
			nSkipEnds = p/10;
			int nSkipLE = p/50;

			for (int j=nSkipEnds; j<l-nSkipLE; j++)
			{
				Cp_A = getCp(i, j);
				if (Cp_A<Cp_MIN) Cp_MIN = Math.min(Cp_MIN, Cp_A);
			}
			for (int j=l+nSkipLE; j<p-nSkipEnds; j++)
			{
				Cp_A = getCp(i, j);
				if (Cp_A<Cp_MIN) Cp_MIN = Math.min(Cp_MIN, Cp_A);
			}
		}

		setAlfa(alfa_mem);
		}
		catch (GroundEffectException e){}

		return Cp_MIN;
	}

}
