/*
 * Marches an integral boundary layer along one surface, given arc-length stations and edge
 * velocities, and estimates its drag. Starting from a Blasius solution one substep in, doAnalysis
 * advances momentum and energy thickness through each station interval with a midpoint step built
 * from Step, halving the step whenever shape factors jump or thicknesses turn non-positive. Flow
 * turns turbulent on forced transition, on laminar separation or when TransitionModel reports
 * transition. The march ends at the last station or at turbulent separation; stations not reached
 * are filled from the trailing-edge state, and Cd follows from trailing-edge momentum thickness
 * and velocity.
 */
package MH.AeroTools.Airfoils;

public class BLDevelopment
{
  /**
   * Per-station displacement, momentum and energy thickness; Delta_1 is H12 times Delta_2 and
   * Delta_3 is H32 times Delta_2.
   */
  public double[] Delta_1;
  public double[] Delta_2;
  public double[] Delta_3;
  public double[] ReDelta_2;
  public double[] Cf;
  public double   Cd;
  /**
   * arcTransition starts at the forced-transition arc and moves to wherever transition is found;
   * arcSeparation starts at the last station arc and moves to a turbulent separation point.
   */
  public double   arcTransition;
  public double   arcSeparation;
  /**
   * Per-station flow state: 2 turbulent, otherwise 3 if separated, otherwise 1; stations filled
   * after the march keep 0.
   */
  public byte[]   BLMode;

  
  /**
   * The last station arc is passed as forced-transition arc, so transition comes only from the
   * model or laminar separation; transition model 1 is used.
   */
  public BLDevelopment(double[]  arc,
                       double[]   UA,
                       double[]  Arc,
                               double dReNumber,
                               double dSmooth,
                               double dStepSize)
  {
    doAnalysis(arc, UA, Arc, dReNumber, dSmooth, dStepSize, 1, arc[arc.length-1]);
  }

  public BLDevelopment(double[]  arc,
                       double[]   UA,
                       double[]  Arc,
                               double dReNumber,
                               double dSmooth,
                               double dStepSize,
                               int    nTrM)
  {
    doAnalysis(arc, UA, Arc, dReNumber, dSmooth, dStepSize, nTrM, arc[arc.length-1]);
  }

  
  /**
   * Turbulence is forced once the march passes dArcTransition.
   */
  public BLDevelopment(double[]  arc,
                       double[]   UA,
                       double[]  Arc,
                               double dReNumber,
                               double dSmooth,
                               double dStepSize,
                               int    nTrM,
                               double dArcTransition)
  {
    doAnalysis(arc, UA, Arc, dReNumber, dSmooth, dStepSize, nTrM, dArcTransition);
  }


  /**
   * Arc arrays must ascend, with one velocity per station.
   */
  private void doAnalysis(double[]  pArcTop,
                          double[]   pUATop,
                          double[]  pArcBot,
                                  double dReynoldsNumber,
                                  double dSmooth,
                                  double dStepSize,
                                  int    nTrM,
                                  double dArcTransition)
  {
    double  dDeltaBL1S, dDeltaBL2S, dTransferH, dTransferDelta2;
    double  dU, dUNew, dUEndTop, dUTE, dArc, dArcStart, dDx;
    double  dDeltaBL1, dDeltaBL2, dH12, dReDelta2, dDeltaBL3, dH32, dDuDa;
    int     j, nTop, nSub, nFact;
    double  dDeltaBL2_New, dDeltaBL3_New, dH32_New, dH32Mid, dReX;
    double  dDeltaBL2Mid, dDeltaBL3Mid;
    Step    step = new Step();

    nTop = pArcTop.length;
    TransitionModel TrM = new TransitionModel(nTrM);
    Delta_1         = new double[nTop];
    Delta_2         = new double[nTop];
    Delta_3         = new double[nTop];
    ReDelta_2       = new double[nTop];
    Cf              = new double[nTop];
    BLMode          = new byte[nTop];
    //  Check for Data
    if(nTop<=2) return;
    arcTransition = dArcTransition;
    arcSeparation = pArcTop[nTop-1];
    dUEndTop = -1.0;
    dTransferH = 0.0;
    dTransferDelta2 = 0.0;
    // Substeps per interval are interval length over step size, at least 2; an interval of 0.01
    // with step 0.002 gives 5 substeps of 0.002, and step 0.02 gives 2 of 0.005.
    nSub = (int)((pArcTop[1] - pArcTop[0])/ dStepSize);
    nSub = Math.max(nSub, 2);
    dDx = (pArcTop[1] - pArcTop[0])/nSub;
    //  Create the Blasius Starting Solution from the Defaults
    double dLamH32 = 1.619976;
    double dLamH12 = 2.236423;
    double dBlasiusFactor = 0.290042;
    dDeltaBL1S = 1.0E-6;
    dDeltaBL2S = dDeltaBL1S / dLamH12;
    Delta_1[0] = dDeltaBL1S;
    Delta_2[0] = dDeltaBL2S;
    Delta_3[0] = dLamH32 * dDeltaBL2S;
    ReDelta_2[0] = 0.0;
    Cf[0] = 0.0;
    BLMode[0] = 1;
    //  Point 1 from the Blasius solution
    j = 1;
    dArcStart = pArcTop[0];
    dArc = dArcStart + dDx;
    // Blasius momentum thickness factor·sqrt(x/(Re·U)); x 0.001, Re 1e6 and U 1 give
    // 0.290042·sqrt(1e-9) ≈ 9.2e-6.
    dDeltaBL2 = dBlasiusFactor * Math.sqrt(dArc / (dReynoldsNumber * U(dArc,pArcTop,pUATop,j)));
    dDeltaBL3 = dLamH32 * dDeltaBL2;
    dH32 = dDeltaBL3 / dDeltaBL2;
    dH12 = dLamH12;
    dDeltaBL1 = dDeltaBL2 * dH12;
    Delta_1[j] = dDeltaBL1;
    Delta_2[j] = dDeltaBL2;
    Delta_3[j] = dDeltaBL3;
    ReDelta_2[j] = (dReynoldsNumber * U(dArc, pArcTop, pUATop, j) * dDeltaBL2);
    Cf[j] = 0.0001;
    BLMode[j] = 1;
    //  Loop over All Nodes; turbulent separation leaves the whole loop
    NodeLoop:
    while(j<nTop)
     {
      // Reset so an interval without an accepted step stores 0.
      dReDelta2 = 0.0;
      nSub = (int)((pArcTop[j] - dArc)/dStepSize);
      nSub = Math.max(nSub, 2);
      dDx = (pArcTop[j] - dArc)/nSub;
      // Counts rejected steps for the whole interval; accepted steps do not reset it.
      nFact = 0;
      // The gradient of interval j, clipped to ±100, is held constant over its substeps, and
      // velocity is advanced linearly with it.
      dDuDa = Math.min(dUdArc(pArcTop, pUATop, j), 100.0);
      dDuDa = Math.max(dDuDa, -100.0);
      dU = U(dArc, pArcTop, pUATop, j);
      while (dArc<=pArcTop[j])
       {
        // Midpoint scheme: start derivatives give a half-step state, and derivatives at that
        // midpoint, with velocity advanced half a step, give the full step.
        step.NextStep(dU, 0.0, dDuDa, dDeltaBL2, dDeltaBL3, dH32, dReynoldsNumber);
        dDeltaBL2Mid = dDeltaBL2 + step.dDelta2dx * dDx *0.5;
        dDeltaBL3Mid = dDeltaBL3 + step.dDelta3dx * dDx *0.5;
        dH32Mid = dDeltaBL3Mid / dDeltaBL2Mid;
        //  Step Length-Control
        if(dDeltaBL2Mid<=0.0)
         {
          dDx = dDx / 2.0;
          ++nFact;
         }
        else if(dH32Mid>=3.33)
         {
          dDx = dDx / 2.0;
          ++nFact;
         }
        else
         {
          step.NextStep(dU + dDuDa * dDx * 0.5, 0.0, dDuDa, dDeltaBL2Mid, dDeltaBL3Mid, dH32Mid, dReynoldsNumber);
          dDeltaBL2_New = dDeltaBL2 + step.dDelta2dx * dDx;
          dDeltaBL3_New = dDeltaBL3 + step.dDelta3dx * dDx;
          dH32_New = dDeltaBL3_New / dDeltaBL2_New;
          // A step is rejected and dDx halved if H32 changes by more than 0.02, its second
          // difference over start, midpoint and end exceeds 0.04, H32 reaches 3.33 or momentum
          // thickness is not positive; rejected steps keep the start state.
          if(Math.abs(dH32 - dH32_New)>2.0E-2)
           {
            dDx = dDx / 2.0;
            ++nFact;
           }
          else if(Math.abs(dH32 - 2.0 * dH32Mid + dH32_New)>4.0E-2)
           {
            dDx = dDx / 2.0;
            ++nFact;
           }
          else if(dH32_New>=3.33)
           {
            dDx = dDx / 2.0;
            ++nFact;
           }
          else if(dDeltaBL2_New<=0.0)
           {
            dDx = dDx / 2.0;
            ++nFact;
           }
          else
           {
            //  Update Values
            dArc += dDx;
            dUNew = dU + dDuDa * dDx;
            dH12 = step.H12;
            dDeltaBL1 = dH12 * dDeltaBL2_New;
            dDeltaBL2 = dDeltaBL2_New;
            dDeltaBL3 = dDeltaBL3_New;
            dH32 = dH32_New;
            dReDelta2 = (dReynoldsNumber * dUNew * dDeltaBL2);
            // Transition and separation checks only run from the second interval on.
            if(dArc>arcTransition)  step.IsTurbulent = true;
            if(j>1)
             {
              if(step.IsTurbulent)
               {
                //  Check for Separation
                if(dH32<1.46)
                 {
                  // Turbulent separation below H32 1.46 records arc, velocity, H12 and momentum
                  // thickness for the trailing-edge estimate and ends the whole march without
                  // storing this interval.
                  arcSeparation = dArc;
                  dUEndTop = dUNew;
                  dTransferH = dH12;
                  dTransferDelta2 = dDeltaBL2;
                  step.IsSeparated = true;
                  break NodeLoop;
                 }
               }
              else
               {
                // arcSeparation still holds the last station arc here, so dReX is Re scaled by the
                // fraction of total arc; Re 1e6 at half the arc gives 5e5.
                dReX = (dReynoldsNumber * dArc / arcSeparation);
                // Laminar separation forces transition and moves arcTransition to this arc.
                if(dH32<1.51509)  // Laminar Separation
                 {
                  step.IsTurbulent = true;
                  arcTransition = dArc;
                 }
                //  Check for Transition
                else if(TrM.CheckTransition(dReDelta2, dH12, dH32, dSmooth, dReX, (dReDelta2 * dDeltaBL2 * dDuDa), dDx / arcTransition))
                 {
                  step.IsTurbulent = true;
                  arcTransition = dArc;
                 }
               }
             }
            //  Save older Values for Iteration
            dU = dUNew;
           }
         }
        // At 26 rejections the state is printed once and dDx restarts at a 25th of the station
        // arc; at 50 only this interval is left, and its state is stored as reached.
        if(nFact>25)  // for Debugging only
         {
          if(nFact==26)
           {
            System.out.println("*** More than 25 Step Reductions in BL analysis...");
            //  Debug output...
            System.out.print("x     = ");
            System.out.println(dArc);
            System.out.print("dx    = ");
            System.out.println(dDx);
            System.out.print("d2    = ");
            System.out.println(dDeltaBL2);
            System.out.print("d3    = ");
            System.out.println(dDeltaBL3);
            System.out.print("u     = ");
            System.out.println(dU);
            System.out.print("du/dx = ");
            System.out.println(dDuDa);
            System.out.print("turb  = ");
            System.out.println(step.IsTurbulent);
            System.out.print("sep   = ");
            System.out.println(step.IsSeparated);
            //  Mid data
            System.out.print("d3Mid  = ");
            System.out.println(dDeltaBL3Mid);
            System.out.print("d2Mid  = ");
            System.out.println(dDeltaBL2Mid);
            System.out.print("H32Mid = ");
            System.out.println(dH32Mid);
            dDx = pArcTop[j] / 25.0;
            System.out.print("dx = ");
            System.out.print(dDx);
            System.out.println(" (new)");
           }
          if(nFact>=50)
           {
            System.out.print("*** More than 50 Step Reductions");
            System.out.print(" (");
            System.out.print(nFact);
            System.out.println(") in BL analysis - leaving !");
            break;
           }
         }
       }
      //  Save Values
      if((++j)<nTop)
       {
        Delta_1[j] = dDeltaBL1;
        Delta_2[j] = dDeltaBL2;
        Delta_3[j] = dDeltaBL3;
        ReDelta_2[j] = dReDelta2;
        Cf[j] = 2.0 * step.Cf;
        BLMode[j] = (byte)(step.IsTurbulent ? 2 : (step.IsSeparated ? 3 : 1));
       }
     }
    //  Calculate Top Trailing Edge Region
    dDeltaBL2 = 0.5 * (Delta_2[j - 1] + Delta_2[j - 2]);
    // Trailing-edge velocity is the mean of interpolated values at 97% and 99% of the last arc.
    dUTE = 0.5 * (U_Search(0.99 * pArcTop[nTop - 1], pArcTop, pUATop, nTop) + U_Search(0.97 * pArcTop[nTop - 1], pArcTop, pUATop, nTop));
    dH12 = Math.min(dH12, 2.9);
    if((arcSeparation<0.99 * pArcTop[nTop - 1]) && (dUEndTop>dUTE))
     {
      // Separation before 99% with velocity dropping to the trailing edge carries momentum
      // thickness from the separation point by (Usep/UTE)^((5+H)/2).
      dDeltaBL2 = dTransferDelta2 *Math.pow((dUEndTop / dUTE), ((5.0 + dTransferH) / 2.0));
     }
    // θ 0.001 with UTE 1 gives Cd 0.002, and dSmooth 1 raises it by 10% to 0.0022.
    Cd = 2.0 * dDeltaBL2 * Math.pow(dUTE, ((5.0 + dH12) / 2.0));
    Cd = Cd *(1.0 + dSmooth / 10.0);
    //  Fill Trailing Edge Region
    while(j<nTop)
     {
      // Stations not reached keep the last thicknesses, except Delta_2, which takes the
      // trailing-edge value, with Cf 0.
      Delta_1[j] = dDeltaBL1;
      Delta_2[j] = dDeltaBL2;
      Delta_3[j] = dDeltaBL3;
      ReDelta_2[j] = (dReynoldsNumber * U(pArcTop[j], pArcTop, pUATop, j) * dDeltaBL2);
      Cf[j] = 0.0;
      ++j;
     }
  }


  /**
   * Binary search for the first index k in 1..nPt-1 with x < pa[k], or nPt-1 if none; pa {0,1,2,3}
   * and x 1.5 give 2.
   */
  private int FindInterval(double x,
                           double[]  pa,
                           int nPt)
  {
    int nL = 1;
    int nR = nPt - 1;
    while(nR>nL)
     {
      int m = (nR + nL)/2;
      if(x<pa[m]) nR = m;
      else nL = m + 1;
     }
    return nL;
  }


  private double U(double dArc,
                   double[]  pArc,
                   double[]  pU,
                   int j)
  {
    double dU;
    // Linear within interval j, also when dArc lies outside it; the floor keeps velocity positive
    // for the square root and divisions.
    dU = pU[j - 1]+(pU[j] - pU[j - 1]) *(dArc - pArc[j - 1]) / (pArc[j] - pArc[j - 1]);
    return Math.max(dU, 1.0E-12);
  }


  private double U_Search(double a,
                          double[]  pAUp,
                          double[]  pUUp,
                          int nPt)
  {
    double dU;
    int k;
    k = FindInterval(a, pAUp, nPt);
    // Beyond the ends the outer intervals are extrapolated linearly, with no floor.
    dU = pUUp[k - 1]+(pUUp[k] - pUUp[k - 1]) *(a - pAUp[k - 1]) / (pAUp[k] - pAUp[k - 1]);
    return dU;
  }


  private double dUdArc(double[]	pArc,
                        double[] pU,
                        int j)
  {
    // Slope of interval j.
    return (pU[j] - pU[j - 1])/(pArc[j] - pArc[j - 1]);
  }


  private double dUdArc_Search(double a,
                               double[]	pArcLow,
                               double[]	pULow,
                               int nLow)
  {
    int k;
    k = FindInterval(a, pArcLow, nLow);
    // Slope of the interval containing a, found by search.
    return (pULow[k] - pULow[k - 1])/(pArcLow[k] - pArcLow[k - 1]);
  }

}
