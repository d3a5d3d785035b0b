/*
 * Blends aerodynamic data and geometry of neighbouring airfoil sections placed at positions along
 * a span. setAirfoil fills the sections, and setStation picks the pair of sections around a
 * position and stores their blend weights and interpolated stall limits. setAlfa, getShape and
 * getThickness then interpolate with those stored weights; until setStation has found an interval
 * they return the previous stall flag, null or 0. The inverted flag mirrors the angle the sections
 * see and negates lift and shape y-values.
 */
package MH.AeroTools.Airfoils;

/**
 * Class to define an Airfoil strak (interpolation between different Airfoil sections)
 */
public class AirfoilStrak
{
    /**
     * Lift and drag coefficients left by the last setAlfa call that had a valid interval.
     */
    public double        dCl;
    public double        dCd;
    /**
     * Station of each section; setStation can only match an interval whose neighbouring entries
     * ascend.
     */
    public double[]      Position;
    public int           nSections;

    /**
     * Blend weights, dF0 for section m_nIndex-1 and dF1 for section m_nIndex, summing to 1.
     */
    private double       dF0, dF1, dReynoldsNumber;
    private int          m_nIndex;
    private boolean      bStalled;

    private double[]     dAlfaStall;
    private Airfoil[]    m_Airfoil;

    private boolean      m_isInverted;
    private String       m_BaseDir;


    public AirfoilStrak(int N)
    {
      this("", N);
    }

    public AirfoilStrak(String BaseDir, int N)
    {
      nSections      = N;
      dAlfaStall     = new double[2];
      Position       = new double[nSections];
      m_Airfoil      = new Airfoil[nSections];
      dReynoldsNumber= 0.0;
      m_isInverted   = false;

      m_BaseDir      = BaseDir;
    }


    public void setAirfoil(int n, double pos, Airfoil theAirfoil)
    {
      // Indices outside 0..nSections-1 are ignored without notice.
      if(n<0 || n>=nSections) return;

      Position[n] = pos;
      m_Airfoil[n]= theAirfoil;
    }


    public Airfoil getAirfoil(int n)
    {
      if(n<0 || n>=nSections) return null;
      return m_Airfoil[n];
    }


    public void setStation(double dPos)
    {
      int i;
      // Clamped to 0..1, so sections placed outside that range are never reached.
      if(dPos>1.0) dPos = 1.0;
      else if(dPos<0.0) dPos = 0.0;

      for(i = 1; i<nSections; i++)
       {
        if(dPos>=Position[i-1] && dPos<=Position[i])
         {
          // With positions 0, 0.5, 1 and dPos 0.6 the second interval matches: dF1 = 0.1/0.5 = 0.2
          // and dF0 = 0.8. If no interval matches, the previous index, weights and stall limits
          // stay.
          dF1 = (dPos - Position[i-1]) / (Position[i]-Position[i-1]);
          dF0 = 1.0 - dF1;
          m_nIndex = i;
          dAlfaStall[0] = m_Airfoil[m_nIndex-1].getAlfaStall(0)*dF0 + m_Airfoil[m_nIndex].getAlfaStall(0)*dF1;
          dAlfaStall[1] = m_Airfoil[m_nIndex-1].getAlfaStall(1)*dF0 + m_Airfoil[m_nIndex].getAlfaStall(1)*dF1;
          break;
         }
       }
    }


    public void setReynoldsNumber(double Re)
    {
      dReynoldsNumber = Re;
    }

    public void setInverted(boolean inverted)
    {
      m_isInverted = inverted;
    }


    public boolean isInverted()
    {
      return m_isInverted;
    }


    public boolean setAlfa(double dAlfa)
    {
      double dAlfaRad, dCl0, dCl1, dCd0, dCd1;

      // When inverted, sections are evaluated at -dAlfa and their Cl is negated back; Cd is taken
      // as returned.
      double dSign = (m_isInverted ? -1 : 1);

      dAlfaRad = dSign * Math.toRadians(dAlfa);

      // Without a valid interval the previous stall flag is returned and dCl and dCd are left
      // unchanged.
      if(m_nIndex<=0 || m_nIndex>=nSections) return bStalled;

      dCl0  = dSign* m_Airfoil[m_nIndex-1].Cl(dSign*dAlfa);
      dCl1  = dSign* m_Airfoil[m_nIndex  ].Cl(dSign*dAlfa);

      dCl   = dCl0*dF0+dCl1*dF1;

      dCd0  = m_Airfoil[m_nIndex-1].Cd(dSign*dAlfa);
      dCd1  = m_Airfoil[m_nIndex  ].Cd(dSign*dAlfa);

      dCd   = dCd0*dF0+dCd1*dF1;

      // The mirrored angle in radians, as the sections see it, is compared with the interpolated
      // lower (index 0) and upper (index 1) stall limits.
      if(dAlfaRad>dAlfaStall[1])
       {
        bStalled = true;
       }
      else if(dAlfaRad<dAlfaStall[0])
       {
        bStalled = true;
       }
      else
       bStalled = false;

      return bStalled;
    }


    /**
     * Gets the shape of the Superposition of the Airfoil sections
     *
     * @return Shape
     */
    public DoublePoint[] getShape()
    {
      DoublePoint[] pt;
      DoublePoint[] pt0 = null;
      DoublePoint[] pt1 = null;

      if(m_nIndex<=0 || m_nIndex>=nSections) return null;

      pt0 = m_Airfoil[m_nIndex-1].getShape();
      pt1 = m_Airfoil[m_nIndex  ].getShape();

      // Points are blended index by index, so both sections need the same point count.
      if(pt0.length!=pt1.length)
       {
        System.err.println(this.getClass().getName()+":getShape(): pt0.length != pt1.length");
        return null;
       }

      double dSign = (m_isInverted ? -1 : 1);

      pt   = DoublePoint.allocateArray(pt0.length);

      for(int i = 0; i<pt0.length; i++)
       {
        pt[i].dX = pt0[i].dX*dF0 + pt1[i].dX*dF1;
        pt[i].dY = dSign * (pt0[i].dY*dF0 + pt1[i].dY*dF1);
       }

      return pt;
    }


    /**
     * Gets thickness of the Superposition of the Airfoil sections
     *
     * @return Profile Thickness relative to chord
     */
    public double getThickness()
    {
      double t0, t1;

      if(m_nIndex<=0 || m_nIndex>=nSections) return 0.0;

      t0 = m_Airfoil[m_nIndex-1].getThickness();
      t1 = m_Airfoil[m_nIndex  ].getThickness();

      return t0*dF0 + t1*dF1;
    }
}
