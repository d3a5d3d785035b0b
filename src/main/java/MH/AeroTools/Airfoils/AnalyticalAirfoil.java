/*
 * Models the lift and drag coefficients of one of fourteen preset airfoils as piecewise analytic
 * functions of angle of attack, and keeps a 61-point outline for the loaded preset. Init picks a
 * preset by number, and that preset's createAirfoil method fills the raw inputs and builds the
 * outline. Init then sets the 45-degree values, derives the break, stall and recovery points and
 * the eight post-stall coefficients, and only after all of that calls respline. Cl and Cd read
 * these fields and place the angle in one of nine bands, running from deep stall on the negative
 * side to deep stall on the positive side. Index 0 of every two-element array serves negative
 * angles and index 1 positive ones, and the band tests rely on the band edges being in increasing
 * order.
 */
package MH.AeroTools.Airfoils;

/**
 * Generates an airfoil using an analytical model
 */
public class AnalyticalAirfoil extends AirfoilModel
{
    /**
     * Correlation length for the stall
     */
    private double dBpr;

    /**
     * Break points of coefficients
     */
    private double dAlfaBreak[] = new double[2];

    /**
     * Stall angle of attack increment, in degrees
     */
    private double dDeltaAlfaStall[] = new double[2];

    /**
     * lift coefficients at stall
     */
    private double dClStall[] = new double[2];

    /**
     * Drag coefficients at stall
     */
    private double dCdStall[] = new double[2];

    /**
     * Lift coefficients at 45 degrees
     */
    private double dCl45[] = new double[2];

    /**
     * Drag coefficients at 45 degrees
     */
    private double dCd45[] = new double[2];

    /**
     * Lift coefficients at 90 degrees
     */
    private double dCl90[] = new double[2];

    /**
     * Drag coefficients at 90 degrees
     */
    private double dCd90[] = new double[2];

    /**
     * Angle of attack at start of recovery of post stall
     */
    private double dAlfaRecovery[] = new double[2];

    /**
     * Lift coefficients at start of recovery of post stall
     */
    private double dClRecovery[] = new double[2];

    /**
     * Drag coefficients at start of recovery of post stall
     */
    private double dCdRecovery[] = new double[2];

    /**
     * Coefficients of the post stall models
     */
    private double dA12[] = new double[2];
    /**
     * Together with dA12, this sets the post-stall lift 2·dA12·sin α·cos α + dA22·cos²α/sin α,
     * used between the stall and recovery angles. Init solves both so the curve meets dClStall at
     * the stall angle and the derived recovery lift at the recovery angle.
     */
    private double dA22[] = new double[2];
    /**
     * Together with dB22, this sets the post-stall drag dB12·sin³α + dB22·cos α between the stall
     * and recovery angles. Init fits it through dCdStall and the derived recovery drag.
     */
    private double dB12[] = new double[2];
    /**
     * Solved after dB12 by back substitution at the recovery angle, so it has to be computed
     * second.
     */
    private double dB22[] = new double[2];
    /**
     * Together with dA23, this sets the lift dA13·sin α·cos α + dA23·(1 − 2 sin²α) between the
     * recovery angle and ±45°. Only dA13 matters at ±45°, because the 1 − 2 sin²α factor is zero
     * there.
     */
    private double dA13[] = new double[2];
    /**
     * Depends on dA13, so Init computes it after dA13; it makes the recovery-band lift pass
     * through the recovery lift.
     */
    private double dA23[] = new double[2];
    /**
     * Together with dB23, this sets the drag dB13·sin²α + dB23·cos α between the recovery angle
     * and ±45°.
     */
    private double dB13[] = new double[2];
    /**
     * Derived from dB13, so it has to follow it; the pair makes that drag equal dCd45·dBpr at
     * ±45°.
     */
    private double dB23[] = new double[2];

    /**
     * Slope of the pre stall lift coefficient, per radian
     */
    private double dLiftGradient;

    /**
     * Drag coefficient at lift coefficient null
     */
    private double dCdZero;

    /**
     * Drag coefficient exponent
     */
    private double dCdExponent;

    /**
     * Drag coefficient shift if above angle
     */
    private double dCdShift;

    /**
     * Drag coefficient tilt between positive and negative angle (positive makes
     * CD minimum at negative angle)
     */
    private double dCdTilt;

    /**
     * Angle of attack at null lift, in radians
     */
    private double dAlfaZero;

    /**
     * Class constructor
     */
    public AnalyticalAirfoil()
    {
        // Loads preset 1 so every instance starts with a full coefficient set and outline; the
        // result is not checked because Init accepts 1.
        Init(1);
    }

    /**
     * Sets the curve according to a model
     * 
     * @param iAirfoilNo
     *            airfoil number
     * @return true if successful
     */
    @Override
    public boolean Init(int iAirfoilNo)
    {
	// Stays true only when the number is one of the presets 1 to 14. It gates the derivation
	// below, so an unknown number leaves every field, and the airfoil loaded before, exactly as it
	// was.
	boolean bDef = true;

	// Air foil #1
	if (iAirfoilNo == 1)
        {
	    // Each branch only writes the chosen preset's raw constants and outline; nothing is
	    // derived until every branch has been passed.
	    createAirfoil_1();
	}
	// Air foil #2
        else if (iAirfoilNo == 2)
        {
	    createAirfoil_2();
	}
	// Air foil #3
        else if (iAirfoilNo == 3)
        {
	    createAirfoil_3();
	}
	// Air foil #4
        else if (iAirfoilNo == 4)
        {
	    createAirfoil_4();
	}
	// Air foil #5
        else if (iAirfoilNo == 5)
        {
	    createAirfoil_5();
	}
	// Air foil #6
        else if (iAirfoilNo == 6)
        {
	    createAirfoil_6();
	}
	// Air foil #7
        else if (iAirfoilNo == 7)
        {
	    createAirfoil_7();
	}
	// Air foil #8
        else if (iAirfoilNo == 8)
        {
	    createAirfoil_8();
	}
	// Air foil #9
        else if (iAirfoilNo == 9)
        {
	    createAirfoil_9();
	}
	// Air foil #10
	else if (iAirfoilNo == 10)
	{
	    createAirfoil_10();
	}
	// Air foil #11
	else if (iAirfoilNo == 11)
	{
	    createAirfoil_11();
	}
	// Air foil #12
	else if (iAirfoilNo == 12)
	{
	    createAirfoil_12();
	}
	// Air foil #13
	else if (iAirfoilNo == 13)
	{
	    createAirfoil_13();
	}
	// Air foil #14
	else if (iAirfoilNo == 14)
	{
	    createAirfoil_14();
	}
	else
        {
	    // Any number outside 1 to 14, including 0 and negatives, ends here without touching a
	    // field.
	    bDef = false;
	}

	// The derivation needs a loaded preset, because every formula below reads its stall lift, lift
	// slope, zero-lift angle, stall increment, recovery angle and dBpr.
	if (bDef)
        {
	    // Interpolation constants
	    dCl45[0] = 1.50;
	    // These assignments run after the preset method has returned. So the 45-degree values used
	    // by the recovery point, by dA13 to dB23 and by the deep-stall branches of Cl and Cd are
	    // 1.50/1.90 for lift and 1.70/1.80 for drag, whatever the preset wrote.
	    dCl45[1] = 1.90;
	    dCd45[0] = 1.70;
	    dCd45[1] = 1.80;

	    // The angle of stall depends on the stall break
	    // parameter and on the drop in lift coefficient after the break has
	    // appeared
	    for (int i = 0; i < 2; i++)
            {
		// The break is where the straight pre-stall line reaches 80 percent of the stall lift: α0
		// + 0.8·ClStall/slope. For preset 14 this is 0.8·0.9/6.9115 − 0.0524 ≈ 0.0518 rad on the
		// positive side and 0.8·(−0.3)/6.9115 − 0.0524 ≈ −0.0871 rad on the negative side. The
		// result replaces what the preset wrote, and a zero lift slope would make it infinite.
		dAlfaBreak[i] = (0.8 * dClStall[i] / dLiftGradient) + dAlfaZero;
		// Stall lies dDeltaAlfaStall degrees beyond the break, converted to radians. For preset 14
		// that is 0.0518 + 0.0698 ≈ 0.1216 rad and −0.0871 − 0.0698 ≈ −0.1569 rad. The negative
		// increment on index 0 is what keeps this stall angle below its break.
		dAlfaStall[i] = dAlfaBreak[i] + Math.toRadians(dDeltaAlfaStall[i]);

		// Recovery lift and drag coefficient
		dClRecovery[i] = 2.0 * dCl45[i] * Math.sin(dAlfaRecovery[i]) * Math.cos(dAlfaRecovery[i]);
		// The recovery point sits on the 45-degree curves, lift Cl45·sin 2α and drag 2·Cd45·sin²α.
		// At 0.56 rad (sin ≈ 0.5312, cos ≈ 0.8473) this gives lift 1.90·0.9001 ≈ 1.710 and drag
		// 2·1.80·0.2822 ≈ 1.016. At −0.56 rad it gives lift 1.50·(−0.9001) ≈ −1.350 and drag
		// 2·1.70·0.2822 ≈ 0.959. Both replace the preset's recovery lift and drag.
		dCdRecovery[i] = 2.0 * dCd45[i] * Math.pow(Math.sin(dAlfaRecovery[i]), 2.0);

		// Stall break, with stall coefficients and recovery coefficients
		dA12[i] = dClRecovery[i] * Math.pow(Math.cos(dAlfaStall[i]), 2.0) * Math.sin(dAlfaRecovery[i])
                        - dClStall[i] * Math.pow(Math.cos(dAlfaRecovery[i]), 2.0) * Math.sin(dAlfaStall[i]);
		// dA12 and dA22 come from two conditions: the post-stall lift equals ClStall at the stall
		// angle and ClRecovery at the recovery angle. This divides the preceding numerator by that
		// system's determinant. The determinant is zero when sin²αr·cos αs equals sin²αs·cos αr,
		// for example when the stall and recovery angles coincide.
		dA12[i] = dA12[i] / (2.0 * Math.cos(dAlfaStall[i]) * Math.cos(dAlfaRecovery[i])
                        * (Math.pow(Math.sin(dAlfaRecovery[i]), 2.0) * Math.cos(dAlfaStall[i])
                                - Math.pow(Math.sin(dAlfaStall[i]), 2.0) * Math.cos(dAlfaRecovery[i])));
		// Rearranging the stall-angle condition gives dA22 = (ClStall − 2·dA12·sin·cos)·sin/cos².
		// The post-stall curve therefore meets ClStall exactly at dAlfaStall, which is where the
		// stall-break formula in Cl also ends, so lift is continuous there.
		dA22[i] = (dClStall[i] - 2.0 * dA12[i] * Math.sin(dAlfaStall[i]) * Math.cos(dAlfaStall[i]))
                        * Math.sin(dAlfaStall[i]) / Math.pow(Math.cos(dAlfaStall[i]), 2.0);

		// Deep stall conditions, at 45 degrees with correlation length at 45 degrees
		dA13[i] = 2.0 * dCl45[i] * dBpr;
		// dA13 = 2·Cl45·dBpr makes the recovery lift equal ±Cl45·dBpr at ±45°, the same value the
		// deep-stall branch of Cl gives there. dA23 then forces this curve through ClRecovery, and
		// its divisor cos 2αr is zero if the recovery angle is ±45°. On the positive side: (1.710
		// − 2.28·0.4501)/(1 − 2·0.2822) ≈ 0.684/0.4357 ≈ 1.570.
		dA23[i] = (dClRecovery[i] - 2.0 * dCl45[i] * dBpr * Math.sin(dAlfaRecovery[i]) * Math.cos(dAlfaRecovery[i]))
                        / (1.0 - 2.0 * Math.pow(Math.sin(dAlfaRecovery[i]), 2.0));

		// For high alfa we use the drag at stall and at recovery
		dB12[i] = (dCdStall[i] * Math.cos(dAlfaRecovery[i]) - dCdRecovery[i] * Math.cos(dAlfaStall[i]))
                        / (Math.pow(Math.sin(dAlfaStall[i]), 3.0) * Math.cos(dAlfaRecovery[i])
                                - Math.pow(Math.sin(dAlfaRecovery[i]), 3.0) * Math.cos(dAlfaStall[i]));
		// dB12 and dB22 come from two conditions: the post-stall drag equals CdStall at the stall
		// angle and CdRecovery at the recovery angle. dB12 is solved by Cramer's rule and dB22 by
		// back substitution. The stall drag is taken from the preset, while the recovery drag was
		// just derived.
		dB22[i] = (dCdRecovery[i] - dB12[i] * Math.pow(Math.sin(dAlfaRecovery[i]), 3.0)) / Math.cos(dAlfaRecovery[i]);

		// Deep stall condition
		dB13[i] = (dCdRecovery[i] - Math.sqrt(2.0) * dCd45[i] * dBpr * Math.cos(dAlfaRecovery[i]))
                        / (Math.pow(Math.sin(dAlfaRecovery[i]), 2.0) - Math.sqrt(2.0) / 2.0 * Math.cos(dAlfaRecovery[i]));
		// dB13 and dB23 make the recovery drag pass through CdRecovery and satisfy dB13/2 +
		// dB23/√2 = Cd45·dBpr, which is its value at ±45°. The deep-stall drag gives the same
		// value there, so drag is continuous at ±45°. On the positive side: dB13 ≈ (1.016 −
		// 1.294)/(0.2822 − 0.5991) ≈ 0.878 and dB23 ≈ (1.08 − 0.439)·√2 ≈ 0.907.
		dB23[i] = (dCd45[i] * dBpr - dB13[i] / 2.0) * Math.sqrt(2.0);
	    }

	    // Sets spline
	    this.respline();

	}

	// Reports whether a preset was loaded; a caller that ignores false keeps the previous
	// airfoil's coefficients and outline.
	return bDef;
    }

    /**
     * Loads preset 14: lift slope 6.9115 per radian (1.1 × 2π) and zero-lift angle −0.0524 rad
     * (about −3°). Init replaces the break, stall, 45-degree and recovery lift and drag values
     * written here. From dClStall and dDeltaAlfaStall it derives breaks near 0.0518 and −0.0871
     * rad and stall angles near 0.1216 and −0.1569 rad, close to the values typed in.
     */
    private void createAirfoil_14()
    {
	this.sName = "MH 120 11.7%, Re=400'000, M=0.75";

	// Lift gradient
	this.dLiftGradient = 6.9115; // per radian
	this.dAlfaZero = -0.0524;
	// With dCdZero 0.015, exponent 2.1 and tilt −0.01, Cd at 5° (0.0873 rad, in the pre-stall
	// band) is 0.015 + (0.0873 + 0.0524)^2.1 − 0.01·sin 10° ≈ 0.015 + 0.0160 − 0.0017 ≈ 0.0293.
	this.dCdZero = 0.015;
	this.dCdExponent = 2.1;
	this.dCdShift = +2.0;
	this.dCdTilt = -0.01;

	// Break points (in radian)
	this.dAlfaBreak[0] = -0.09;
	this.dAlfaBreak[1] = +0.05;
	
	this.dAlfaStall[0] = -0.16;
	this.dAlfaStall[1] = +0.12;

	// These are in degrees, unlike every other angle here. Init converts ±4° to ±0.0698 rad and
	// adds it beyond each break, and the negative sign on index 0 keeps stall below the break on
	// that side.
	this.dDeltaAlfaStall[0] = -4.0;
	this.dDeltaAlfaStall[1] = +4.0;

	// Stall coefficients
	this.dClStall[0] = -0.3;
	this.dClStall[1] = +0.9;
	// Init keeps these as written, and the post-stall drag curve is forced through 0.15 at each
	// stall angle.
	this.dCdStall[0] = 0.15;
	this.dCdStall[1] = 0.15;

	// 45 deg polar and reverse
	this.dCl45[0] = 0.85;
	this.dCl45[1] = 1.00;
	this.dCd45[0] = 1.00;
	this.dCd45[1] = 0.60;

	// 90 deg polar and reverse
	this.dCl90[0] = 0.00;
	// Only the deep-stall branches of Cl and Cd read the 90-degree values. At exactly 90°, Cl
	// returns dCl90[1]·dBpr and Cd returns dCd90[1]·dBpr before tilt, which is 0 and 1.2 with
	// these inputs.
	this.dCl90[1] = 0.00;
	this.dCd90[0] = 2.00;
	this.dCd90[1] = 2.00;

	// Recovery point
	this.dAlfaRecovery[0] = -0.56;
	// Init uses the recovery angles, about ±32°, as given. They must lie between the stall angles
	// and ±45° for every band in Cl and Cd to be reached. The recovery lift and drag that follow
	// are recomputed from them.
	this.dAlfaRecovery[1] = +0.56;
	this.dClRecovery[0] = -0.76;
	this.dClRecovery[1] = +0.90;
	this.dCdRecovery[0] = 0.5616;
	this.dCdRecovery[1] = 0.337;

	// Correlation length
	this.dBpr = 0.60; // Airfoil correlation length

	// Get the shape of the air foil
	this.SetMH120Shape();

    }
    
    /**
     * Loads preset 13: slope 5.969 per radian (0.95 × 2π) and zero-lift angle −0.0698 rad (about
     * −4°). Its stall increments are asymmetric, −2° and +6°, so Init derives breaks near 0.1178
     * and −0.1636 rad and stall angles near 0.2226 and −0.1985 rad. Its exponent of 2.9 gives a
     * smaller pre-stall drag rise than 2.1 would for every offset from α0 below 1 rad.
     */
    private void createAirfoil_13()
    {
	this.sName = "MH 116 9.8%, Re=500'000";
	// Lift gradient
	this.dLiftGradient = 5.969; // per radian
	this.dAlfaZero = -0.0698;
	this.dCdZero = 0.014;
	this.dCdExponent = 2.9;
	this.dCdShift = +3.5;
	// A positive tilt adds 0.005·sin 2α, which raises drag at positive angles and lowers it at
	// negative ones, by at most 0.005 at ±45°.
	this.dCdTilt = 0.005;

	// Break points (in radian)
	this.dAlfaBreak[0] = -0.16;
	this.dAlfaBreak[1] = +0.12;

	this.dAlfaStall[0] = -0.2;
	this.dAlfaStall[1] = +0.22;

	this.dDeltaAlfaStall[0] = -2.0;
	this.dDeltaAlfaStall[1] = +6.0;

	// Stall coefficients
	this.dClStall[0] = -0.7;
	this.dClStall[1] = +1.4;
	this.dCdStall[0] = 0.20;
	this.dCdStall[1] = 0.20;

	// 45 deg polar and reverse
	this.dCl45[0] = 0.85;
	this.dCl45[1] = 1.00;
	this.dCd45[0] = 1.00;
	this.dCd45[1] = 0.60;

	// 90 deg polar and reverse
	this.dCl90[0] = 0.00;
	this.dCl90[1] = 0.00;
	this.dCd90[0] = 2.00;
	this.dCd90[1] = 2.00;

	// Recovery point
	this.dAlfaRecovery[0] = -0.56;
	this.dAlfaRecovery[1] = +0.56;
	this.dClRecovery[0] = -0.76;
	this.dClRecovery[1] = +0.90;
	this.dCdRecovery[0] = 0.5616;
	this.dCdRecovery[1] = 0.337;

	// Correlation length
	this.dBpr = 0.60; // Airfoil correlation length

	// Get the shape of the air foil
	this.SetMH116Shape();

    }
  
    /**
     * Loads preset 12: slope 5.6549 per radian (0.9 × 2π) and zero-lift angle −0.1396 rad (about
     * −8°). With dClStall 1.7 and a +14° increment, Init puts the positive break near 0.1009 rad
     * and stall near 0.3453 rad, a stall-break band about 0.24 rad wide. The negative side gets
     * about −0.1962 and −0.2660 rad.
     */
    private void createAirfoil_12()
    {
	this.sName = "MH 114 13%, Re=500'000";
	// Lift gradient
	this.dLiftGradient = 5.6549; // per radian
	this.dAlfaZero = -0.1396;
	this.dCdZero = 0.015;
	this.dCdExponent = 2.3;
	this.dCdShift = 7.5;
	// With zero tilt, Cd adds nothing beyond the band formulas, so drag is not skewed toward
	// either sign of angle.
	this.dCdTilt = 0.0;

	// Break points (in radian)
	this.dAlfaBreak[0] = -0.2;
	this.dAlfaBreak[1] = +0.1;

	this.dAlfaStall[0] = -0.27;
	this.dAlfaStall[1] = +0.35;

	this.dDeltaAlfaStall[0] = -4.0;
	this.dDeltaAlfaStall[1] = +14.0;

	// Stall coefficients
	this.dClStall[0] = -0.4;
	this.dClStall[1] = +1.7;
	this.dCdStall[0] = 0.30;
	this.dCdStall[1] = 0.32;

	// 45 deg polar and reverse
	this.dCl45[0] = 0.85;
	this.dCl45[1] = 1.00;
	this.dCd45[0] = 1.00;
	this.dCd45[1] = 0.60;

	// 90 deg polar and reverse
	this.dCl90[0] = 0.00;
	this.dCl90[1] = 0.00;
	this.dCd90[0] = 2.00;
	this.dCd90[1] = 2.00;

	// Recovery point
	this.dAlfaRecovery[0] = -0.56;
	this.dAlfaRecovery[1] = +0.56;
	this.dClRecovery[0] = -0.76;
	this.dClRecovery[1] = +0.90;
	this.dCdRecovery[0] = 0.5616;
	this.dCdRecovery[1] = 0.337;

	// Correlation length
	this.dBpr = 0.60; // Airfoil correlation length

	// Get the shape of the air foil
	this.SetMH114Shape();

    }
    
    /**
     * Loads preset 11. It shares slope, zero-lift angle, stall increments and stall drag with
     * preset 12 but has dClStall[1] 1.6, dCdZero 0.020 and exponent 2.2. Init derives a positive
     * break near 0.0868 rad and stall near 0.3311 rad.
     */
    private void createAirfoil_11()
    {
	this.sName = "MH 112 16.2%, Re=500'000";
	// Lift gradient
	this.dLiftGradient = 5.6549; // per radian
	this.dAlfaZero = -0.1396;
	this.dCdZero = 0.020;
	this.dCdExponent = 2.2;
	this.dCdShift = 5.5;
	this.dCdTilt = 0.0;

	// Break points (in radian)
	this.dAlfaBreak[0] = -0.2;
	this.dAlfaBreak[1] = +0.09;

	this.dAlfaStall[0] = -0.27;
	this.dAlfaStall[1] = +0.33;

	this.dDeltaAlfaStall[0] = -4.0;
	this.dDeltaAlfaStall[1] = +14.0;

	// Stall coefficients
	this.dClStall[0] = -0.4;
	this.dClStall[1] = +1.6;
	this.dCdStall[0] = 0.30;
	this.dCdStall[1] = 0.32;

	// 45 deg polar and reverse
	this.dCl45[0] = 0.85;
	this.dCl45[1] = 1.00;
	this.dCd45[0] = 1.00;
	this.dCd45[1] = 0.60;

	// 90 deg polar and reverse
	this.dCl90[0] = 0.00;
	this.dCl90[1] = 0.00;
	this.dCd90[0] = 2.00;
	this.dCd90[1] = 2.00;

	// Recovery point
	this.dAlfaRecovery[0] = -0.56;
	this.dAlfaRecovery[1] = +0.56;
	this.dClRecovery[0] = -0.76;
	this.dClRecovery[1] = +0.90;
	this.dCdRecovery[0] = 0.5616;
	this.dCdRecovery[1] = 0.337;

	// Correlation length
	this.dBpr = 0.60; // Airfoil correlation length

	// Get the shape of the air foil
	this.SetMH112Shape();

    }
    
    /**
     * Loads preset 10: slope 3.7699 per radian (0.6 × 2π) and zero-lift angle −0.0848 rad. The low
     * slope pushes the positive break to about 0.2335 rad, and the +15° increment puts stall near
     * 0.4953 rad, leaving only about 0.065 rad before the 0.56 recovery angle. The negative break
     * and stall come out near −0.1697 and −0.3093 rad.
     */
    private void createAirfoil_10()
    {
	this.sName = "MH 126, Re = 500'000";

	// Lift gradient
	this.dLiftGradient = 3.7699; // per radian
	this.dAlfaZero = -0.0848;
	this.dCdZero = 0.027;
	this.dCdExponent = 2.2;
	this.dCdShift = -0.5;
	// A tilt of 0.02 adds 0.02·sin 2α to Cd: about +0.0068 at 10° and −0.0068 at −10°.
	this.dCdTilt = +0.02;

	// Break points (in radian)
	this.dAlfaBreak[0] = -0.15;
	this.dAlfaBreak[1] = +0.25;

	this.dAlfaStall[0] = -0.29;
	this.dAlfaStall[1] = +0.51;

	this.dDeltaAlfaStall[0] = -8.0;
	this.dDeltaAlfaStall[1] = +15.0;

	// Stall coefficients
	this.dClStall[0] = -0.40;
	this.dClStall[1] = +1.50;
	this.dCdStall[0] = +0.25;
	this.dCdStall[1] = +0.35;

	// 45 deg polar and reverse
	this.dCl45[0] = 0.85;
	this.dCl45[1] = 1.00;
	this.dCd45[0] = 1.00;
	this.dCd45[1] = 0.60;

	// 90 deg polar and reverse
	this.dCl90[0] = 0.00;
	this.dCl90[1] = 0.00;
	this.dCd90[0] = 2.00;
	this.dCd90[1] = 2.00;

	// Recovery point
	this.dAlfaRecovery[0] = -0.56;
	this.dAlfaRecovery[1] = +0.56;
	this.dClRecovery[0] = -0.76;
	this.dClRecovery[1] = +0.90;
	this.dCdRecovery[0] = 0.5616;
	this.dCdRecovery[1] = 0.337;

	// Correlation length
	this.dBpr = 0.60; // Airfoil correlation length

	// Get the shape of the air foil
	this.SetMH126Shape();

    }

    /**
     * Airfoil #9
     */
    private void createAirfoil_9()
    {
	// Preset 9 has slope 2π per radian and zero-lift angle −0.0698 rad. Init derives breaks near
	// 0.1212 and −0.1717 rad and stall angles near 0.2434 and −0.2415 rad, so the stall angles
	// come out nearly symmetric although the breaks do not.
	this.sName = "ARA D 6%, Re=100'000";

	// Lift gradient
	this.dLiftGradient = 6.283185; // per radian
	this.dAlfaZero = -0.0698;
	this.dCdZero = 0.028;
	this.dCdExponent = 2.1;
	this.dCdShift = 9.0;
	// A tilt of 0.05, the largest among the presets and shared with preset 8, adds ±0.05 to drag
	// at ±45°.
	this.dCdTilt = 0.05;

	// Break points (in radian)
	this.dAlfaBreak[0] = -0.17;
	this.dAlfaBreak[1] = +0.12;

	this.dAlfaStall[0] = -0.24;
	this.dAlfaStall[1] = +0.24;

	this.dDeltaAlfaStall[0] = -4.0;
	this.dDeltaAlfaStall[1] = +7.0;

	this.dClStall[0] = -0.8;
	this.dClStall[1] = +1.5;
	this.dCdStall[0] = 0.15;
	this.dCdStall[1] = 0.15;

	// 45 deg polar and reverse
	this.dCl45[0] = 0.85;
	this.dCl45[1] = 1.00;
	this.dCd45[0] = 1.00;
	this.dCd45[1] = 0.60;

	// 90 deg polar and reverse
	this.dCl90[0] = 0.00;
	this.dCl90[1] = 0.00;
	this.dCd90[0] = 2.00;
	this.dCd90[1] = 2.00;

	// Recovery point
	this.dAlfaRecovery[0] = -0.56;
	this.dAlfaRecovery[1] = +0.56;
	this.dClRecovery[0] = -0.76;
	this.dClRecovery[1] = +0.90;
	this.dCdRecovery[0] = 0.5616;
	this.dCdRecovery[1] = 0.337;

	// Correlation length
	this.dBpr = 0.60; // Airfoil correlation length

	// Get the shape of the air foil
	this.SetARAD6Shape();

    }
    
    /**
     * Airfoil #8
     */
    private void createAirfoil_8()
    {
	// Among the inputs that Init and Cd read, preset 8 differs from preset 9 only in drag at zero
	// lift (0.033), exponent 2.25, dClStall[1] 1.2 and a +6° increment. Init gives a positive
	// break near 0.0830 rad and stall near 0.1877 rad, and the outline is the same ARA D array.
	this.sName = "ARA D 6%, Re=50'000";

	// Lift gradient
	this.dLiftGradient = 6.283185; // per radian
	this.dAlfaZero = -0.0698;
	this.dCdZero = 0.033;
	this.dCdExponent = 2.25;
	this.dCdShift = 9.0;
	this.dCdTilt = 0.05;

	// Break points (in radian)
	this.dAlfaBreak[0] = -0.17;
	this.dAlfaBreak[1] = +0.08;

	this.dAlfaStall[0] = -0.24;
	this.dAlfaStall[1] = +0.19;

	this.dDeltaAlfaStall[0] = -4.0;
	this.dDeltaAlfaStall[1] = +6.0;

	this.dClStall[0] = -0.8;
	this.dClStall[1] = +1.2;
	this.dCdStall[0] = 0.15;
	this.dCdStall[1] = 0.15;

	// 45 deg polar and reverse
	this.dCl45[0] = 0.85;
	this.dCl45[1] = 1.00;
	this.dCd45[0] = 1.00;
	this.dCd45[1] = 0.60;

	// 90 deg polar and reverse
	this.dCl90[0] = 0.00;
	this.dCl90[1] = 0.00;
	this.dCd90[0] = 2.00;
	this.dCd90[1] = 2.00;

	// Recovery point
	this.dAlfaRecovery[0] = -0.56;
	this.dAlfaRecovery[1] = +0.56;
	this.dClRecovery[0] = -0.76;
	this.dClRecovery[1] = +0.90;
	this.dCdRecovery[0] = 0.5616;
	this.dCdRecovery[1] = 0.337;

	// Correlation length
	this.dBpr = 0.60; // Airfoil correlation length

	// Get the shape of the air foil
	this.SetARAD6Shape();

    }
    
    /**
     * Airfoil #7
     */
    private void createAirfoil_7()
    {
	// Preset 7 has slope 2π and zero-lift angle −0.054978 rad (about −3.15°). Init derives breaks
	// near 0.0914 and −0.1568 rad and stall angles near 0.2136 and −0.2267 rad.
	this.sName = "E 193, Re=300'000";

	// Lift gradient
	this.dLiftGradient = 6.283185; // per radian
	this.dAlfaZero = -0.054978;
	this.dCdZero = 0.0130;
	this.dCdExponent = 2.2;
	this.dCdShift = 5.5;
	this.dCdTilt = 0.02;

	// Break points (in radian)
	this.dAlfaBreak[0] = -0.15;
	this.dAlfaBreak[1] = +0.1;

	this.dAlfaStall[0] = -0.22;
	this.dAlfaStall[1] = +0.22;

	this.dDeltaAlfaStall[0] = -4.0;
	this.dDeltaAlfaStall[1] = +7.0;

	this.dClStall[0] = -0.8;
	this.dClStall[1] = +1.15;
	this.dCdStall[0] = 0.15;
	this.dCdStall[1] = 0.15;

	// 45 deg polar and reverse
	this.dCl45[0] = 0.85;
	this.dCl45[1] = 1.00;
	this.dCd45[0] = 1.00;
	this.dCd45[1] = 0.60;

	// 90 deg polar and reverse
	this.dCl90[0] = 0.00;
	this.dCl90[1] = 0.00;
	this.dCd90[0] = 2.00;
	this.dCd90[1] = 2.00;

	// Recovery point
	this.dAlfaRecovery[0] = -0.56;
	this.dAlfaRecovery[1] = +0.56;
	this.dClRecovery[0] = -0.76;
	this.dClRecovery[1] = +0.90;
	this.dCdRecovery[0] = 0.5616;
	this.dCdRecovery[1] = 0.337;

	// Correlation length
	this.dBpr = 0.60; // Airfoil correlation length

	// Get the shape of the air foil
	this.SetE193Shape();

    }

    /**
     * Airfoil #6
     */
    private void createAirfoil_6()
    {
	// E 193, Re=100'000
	this.sName = "E 193, Re=100'000";

	// Lift gradient
	this.dLiftGradient = 6.283185; // per radian
	// Preset 6 matches preset 7 except for the zero-lift angle −0.053407 rad, the drag terms and a
	// +6° increment. Init's positive break is about 0.0930 rad and its stall about 0.1977 rad, and
	// the outline is the same E193 array.
	this.dAlfaZero = -0.053407;
	this.dCdZero = 0.01820;
	this.dCdExponent = 2.25;
	this.dCdShift = 6.0;
	this.dCdTilt = 0.04;

	// Break points (in radian)
	this.dAlfaBreak[0] = -0.14;
	this.dAlfaBreak[1] = +0.1;

	this.dAlfaStall[0] = -0.21;
	this.dAlfaStall[1] = +0.21;

	this.dDeltaAlfaStall[0] = -4.0;
	this.dDeltaAlfaStall[1] = +6.0;

	this.dClStall[0] = -0.8;
	this.dClStall[1] = +1.15;
	this.dCdStall[0] = 0.15;
	this.dCdStall[1] = 0.15;

	// 45 deg polar and reverse
	this.dCl45[0] = 0.85;
	this.dCl45[1] = 1.00;
	this.dCd45[0] = 1.00;
	this.dCd45[1] = 0.60;

	// 90 deg polar and reverse
	this.dCl90[0] = 0.00;
	this.dCl90[1] = 0.00;
	this.dCd90[0] = 2.00;
	this.dCd90[1] = 2.00;

	// Recovery point
	this.dAlfaRecovery[0] = -0.56;
	this.dAlfaRecovery[1] = +0.56;
	this.dClRecovery[0] = -0.76;
	this.dClRecovery[1] = +0.90;
	this.dCdRecovery[0] = 0.5616;
	this.dCdRecovery[1] = 0.337;

	// Correlation length
	this.dBpr = 0.60; // Airfoil correlation length

	// Get the shape of the air foil
	this.SetE193Shape();

    }

    /**
     * Airfoil #5
     */    
    private void createAirfoil_5()
    {
	// Clark Y, Re=500,000
	this.sName = "Clark Y, Re=500'000";

	// Lift gradient
	this.dLiftGradient = 6.283185; // per radian
	// Preset 5 has zero-lift angle −0.0524 rad. Its breaks fall near 0.0877 and −0.1543 rad, and
	// with +8° and −4° its stall angles fall near 0.2273 and −0.2241 rad.
	this.dAlfaZero = -0.0524;
	this.dCdZero = 0.014;
	this.dCdExponent = 2.15;
	this.dCdShift = 2.5;
	this.dCdTilt = 0.01;

	// Break points (in radian)
	this.dAlfaBreak[0] = -0.15;
	this.dAlfaBreak[1] = +0.09;

	this.dAlfaStall[0] = -0.22;
	this.dAlfaStall[1] = +0.23;

	this.dDeltaAlfaStall[0] = -4.0;
	this.dDeltaAlfaStall[1] = +8.0;

	this.dClStall[0] = -0.8;
	this.dClStall[1] = +1.10;
	this.dCdStall[0] = 0.15;
	this.dCdStall[1] = 0.15;

	// 45 deg polar and reverse
	this.dCl45[0] = 0.85;
	this.dCl45[1] = 1.00;
	this.dCd45[0] = 1.00;
	this.dCd45[1] = 0.60;

	// 90 deg polar and reverse
	this.dCl90[0] = 0.00;
	this.dCl90[1] = 0.00;
	this.dCd90[0] = 2.00;
	this.dCd90[1] = 2.00;

	// Recovery point
	this.dAlfaRecovery[0] = -0.56;
	this.dAlfaRecovery[1] = +0.56;
	this.dClRecovery[0] = -0.76;
	this.dClRecovery[1] = +0.90;
	this.dCdRecovery[0] = 0.5616;
	this.dCdRecovery[1] = 0.337;

	// Correlation length
	this.dBpr = 0.60; // Airfoil correlation length

	// Get the shape of the air foil
	this.SetClarkYShape();

    }

    /**
     * Airfoil #4
     */
    private void createAirfoil_4()
    {
	// Clark Y, Re=100,000
	this.sName = "Clark Y, Re=100'000";

	// Lift gradient
	this.dLiftGradient = 6.283185; // per radian
	// Preset 4 has zero-lift angle −0.0349 rad (about −2°) and exponent 3.0. Init derives breaks
	// near 0.1179 and −0.1240 rad and stall angles near 0.2226 and −0.1938 rad.
	this.dAlfaZero = -0.0349;
	this.dCdZero = 0.024;
	this.dCdExponent = 3.0;
	this.dCdShift = 5.0;
	this.dCdTilt = 0.01;

	// Break points (in radian)
	this.dAlfaBreak[0] = -0.12;
	this.dAlfaBreak[1] = +0.12;

	this.dAlfaStall[0] = -0.19;
	this.dAlfaStall[1] = +0.22;

	this.dDeltaAlfaStall[0] = -4.0;
	this.dDeltaAlfaStall[1] = +6.0;

	this.dClStall[0] = -0.7;
	this.dClStall[1] = +1.20;
	this.dCdStall[0] = 0.15;
	this.dCdStall[1] = 0.15;

	// 45 deg polar and reverse
	this.dCl45[0] = 0.85;
	this.dCl45[1] = 1.00;
	this.dCd45[0] = 1.00;
	this.dCd45[1] = 0.60;

	// 90 deg polar and reverse
	this.dCl90[0] = 0.00;
	this.dCl90[1] = 0.00;
	this.dCd90[0] = 2.00;
	this.dCd90[1] = 2.00;

	// Recovery point
	this.dAlfaRecovery[0] = -0.56;
	this.dAlfaRecovery[1] = +0.56;
	this.dClRecovery[0] = -0.76;
	this.dClRecovery[1] = +0.90;
	this.dCdRecovery[0] = 0.5616;
	this.dCdRecovery[1] = 0.337;

	// Correlation length
	this.dBpr = 0.60; // Airfoil correlation length

	// Get the shape of the air foil
	this.SetClarkYShape();

    }
    
    /**
     * Airfoil #3
     */
    private void createAirfoil_3()
    {
	// Clark Y, Re=25,000
	this.sName = "Clark Y, Re=25'000";

	// Lift gradient
	this.dLiftGradient = 6.283185; // per radian
	// Preset 3 matches preset 4 except for two values. dCdZero 0.080 raises drag in the pre-stall
	// and stall-break bands by 0.056. dClStall[1] 1.10 moves the positive break to about 0.1052
	// rad and stall to about 0.2099 rad.
	this.dAlfaZero = -0.0349;
	this.dCdZero = 0.080;
	this.dCdExponent = 3.0;
	this.dCdShift = 5.0;
	this.dCdTilt = 0.010;

	// Break points (in radian)
	this.dAlfaBreak[0] = -0.12;
	this.dAlfaBreak[1] = +0.12;

	this.dAlfaStall[0] = -0.19;
	this.dAlfaStall[1] = +0.22;

	this.dDeltaAlfaStall[0] = -4.0;
	this.dDeltaAlfaStall[1] = +6.0;

	this.dClStall[0] = -0.7;
	this.dClStall[1] = +1.10;
	this.dCdStall[0] = 0.15;
	this.dCdStall[1] = 0.15;

	// 45 deg polar and reverse
	this.dCl45[0] = 0.85;
	this.dCl45[1] = 1.00;
	this.dCd45[0] = 1.00;
	this.dCd45[1] = 0.60;

	// 90 deg polar and reverse
	this.dCl90[0] = 0.00;
	this.dCl90[1] = 0.00;
	this.dCd90[0] = 2.00;
	this.dCd90[1] = 2.00;

	// Recovery point
	this.dAlfaRecovery[0] = -0.56;
	this.dAlfaRecovery[1] = +0.56;
	this.dClRecovery[0] = -0.76;
	this.dClRecovery[1] = +0.90;
	this.dCdRecovery[0] = 0.5616;
	this.dCdRecovery[1] = 0.337;

	// Correlation length
	this.dBpr = 0.60; // Airfoil correlation length

	// Get the shape of the air foil
	this.SetClarkYShape();

    }

    /**
     * Airfoil #2
     */
    private void createAirfoil_2()
    {
	// Flat plate, Re = 500,000
	this.sName = "Flat Plate, Re=500'000";

	// Lift gradient
	this.dLiftGradient = 6.283185;
	// Preset 2 has a zero-lift angle of 0, so the linear band passes through the origin, and its
	// symmetric stall inputs give breaks at ±0.1019 rad and stall at ±0.1542 rad. With zero tilt,
	// drag in the pre-stall and stall-break bands is symmetric in α.
	this.dAlfaZero = 0.0;
	this.dCdZero = 0.013;
	// An exponent of 1.6 makes drag rise faster near zero angle than the larger exponents of
	// presets 3 to 14.
	this.dCdExponent = 1.6;
	this.dCdShift = 0.0;
	this.dCdTilt = 0.0;

	// Break points (in radian)
	this.dAlfaBreak[0] = -0.1;
	this.dAlfaBreak[1] = +0.1;

	this.dAlfaStall[0] = -0.15;
	this.dAlfaStall[1] = +0.15;

	this.dDeltaAlfaStall[0] = -3;
	this.dDeltaAlfaStall[1] = +3;

	this.dClStall[0] = -0.8;
	this.dClStall[1] = +0.8;
	this.dCdStall[0] = 0.15;
	this.dCdStall[1] = 0.15;

	// 45 deg polar and reverse
	this.dCl45[0] = 0.85;
	this.dCl45[1] = 1.00;
	this.dCd45[0] = 1.00;
	this.dCd45[1] = 0.60;

	// 90 deg polar and reverse
	this.dCl90[0] = 0.00;
	this.dCl90[1] = 0.00;
	this.dCd90[0] = 2.00;
	this.dCd90[1] = 2.00;

	// Recovery point
	this.dAlfaRecovery[0] = -0.56;
	this.dAlfaRecovery[1] = +0.56;
	this.dClRecovery[0] = -0.76;
	this.dClRecovery[1] = +0.90;
	this.dCdRecovery[0] = 0.5616;
	this.dCdRecovery[1] = 0.337;

	// Correlation length
	this.dBpr = 0.60; // Airfoil correlation length

	// Get the shape of the air foil
	this.SetPlateShape();

    }

    /**
     * Airfoil #1
     */
    private void createAirfoil_1()
    {
	// Flat plate, Re = 100,000
	this.sName = "Flat Plate, Re=100'000";

	// Lift gradient
	this.dLiftGradient = 6.283185;
	// Preset 1, the one the constructor loads, has α0 = 0, breaks at ±0.1019 rad and stall at
	// ±0.1542 rad. After Init, Cl(5°) = 2π·0.0873 ≈ 0.548 in the linear band, and Cd(5°) = 0.020 +
	// 0.0873^1.55 ≈ 0.0428, with no tilt.
	this.dAlfaZero = 0.0;
	this.dCdZero = 0.020;
	this.dCdExponent = 1.55;
	this.dCdShift = 0.0;
	this.dCdTilt = 0.0;

	// Break points (in radian)
	this.dAlfaBreak[0] = -0.1;
	this.dAlfaBreak[1] = +0.1;

	this.dAlfaStall[0] = -0.15;
	this.dAlfaStall[1] = +0.15;

	this.dDeltaAlfaStall[0] = -3;
	this.dDeltaAlfaStall[1] = +3;

	this.dClStall[0] = -0.8;
	this.dClStall[1] = +0.8;
	this.dCdStall[0] = 0.15;
	this.dCdStall[1] = 0.15;

	// 45 deg polar and reverse
	this.dCl45[0] = 0.85;
	this.dCl45[1] = 1.00;
	this.dCd45[0] = 1.00;
	this.dCd45[1] = 0.60;

	// 90 deg polar and reverse
	this.dCl90[0] = 0.00;
	this.dCl90[1] = 0.00;
	this.dCd90[0] = 2.00;
	this.dCd90[1] = 2.00;

	// Recovery point
	this.dAlfaRecovery[0] = -0.56;
	this.dAlfaRecovery[1] = +0.56;
	this.dClRecovery[0] = -0.76;
	this.dClRecovery[1] = +0.90;
	this.dCdRecovery[0] = 0.5616;
	this.dCdRecovery[1] = 0.337;

	// Correlation length
	this.dBpr = 0.60; // Airfoil correlation length

	// Get the shape of the air foil
	this.SetPlateShape();

    }
    
    /**
     * Returns the lift coefficient for an angle in degrees by testing the bands from the most
     * negative upward. Each band includes its lower edge, so an angle exactly on an edge goes to
     * the band above it. In each stall-break band, lift runs along a quarter sine wave from
     * 0.8·dClStall at the break, where it meets the linear band, to dClStall at the stall angle.
     * For preset 1 at 0.1280 rad, halfway across, that is 0.64 + 0.16·sin(π/4) ≈ 0.753.
     */
    @Override
    public double Cl(double dAlfa)
    {
        // Internal variables
        double dCl;
	// Every band edge is in radians, so the input is converted once here. The tests assume −π/4 <
	// dAlfaRecovery[0] < dAlfaStall[0] < dAlfaBreak[0] < dAlfaBreak[1] < dAlfaStall[1] <
	// dAlfaRecovery[1] < π/4. A band whose two edges are reversed catches no angle.
	double dAlfaLocal = Math.toRadians(dAlfa);

	// Get the coefficients
	if (dAlfaLocal < -Math.PI / 4.0)
        {
	    // Below −45°, the deep-stall lift is Cl45·sin 2α − Cl90·cos 2α, which the next step scales
	    // by dBpr. At −90° it gives dCl90[0]·dBpr.
	    dCl = 2.0 * this.dCl45[0] * Math.sin(dAlfaLocal) * Math.cos(dAlfaLocal) - this.dCl90[0]
                    * (1.0 - 2.0 * Math.pow(Math.sin(dAlfaLocal), 2.0));
	    // Scaling by dBpr matches dA13 = 2·Cl45·dBpr, so at −45° this branch and the recovery
	    // branch both give −Cl45·dBpr, which is −1.50·0.6 = −0.90 after Init.
	    dCl = dCl * this.dBpr;
	}
        else if (dAlfaLocal < this.dAlfaRecovery[0] && dAlfaLocal >= -Math.PI / 4.0)
        {
	    // Between −45° and the recovery angle, lift moves from −0.90 toward the recovery value. It
	    // equals dClRecovery[0], about −1.350, at the recovery angle, because dA23 was fitted to
	    // that point.
	    dCl = this.dA13[0] * Math.sin(dAlfaLocal) * Math.cos(dAlfaLocal) + this.dA23[0]
                    * (1.0 - 2.0 * Math.pow(Math.sin(dAlfaLocal), 2.0));
	}
        else if (dAlfaLocal < this.dAlfaStall[0] && dAlfaLocal >= this.dAlfaRecovery[0])
        {
	    // Post-stall lift runs from dClStall[0] at the stall angle to dClRecovery[0] at recovery.
	    // The division by sin α stays finite because, for every preset, this band lies wholly at
	    // negative angles.
	    dCl = 2.0 * this.dA12[0] * Math.sin(dAlfaLocal) * Math.cos(dAlfaLocal) + this.dA22[0]
                    * Math.pow(Math.cos(dAlfaLocal), 2.0) / Math.sin(dAlfaLocal);
	}
        else if (dAlfaLocal < this.dAlfaBreak[0] && dAlfaLocal >= this.dAlfaStall[0])
        {
	    // Stall break point
	    dCl = 0.8 * this.dClStall[0]
                    + 0.2
                    * this.dClStall[0]
                    * Math.sin(Math.PI / 2.0 * (dAlfaLocal - this.dAlfaBreak[0])
                            / (this.dAlfaStall[0] - this.dAlfaBreak[0]));
	}
        else if (dAlfaLocal < this.dAlfaBreak[1] && dAlfaLocal >= this.dAlfaBreak[0])
        {
	    // Standard lift coefficient
	    dCl = this.dLiftGradient * (dAlfaLocal - this.dAlfaZero);
	}
        else if (dAlfaLocal >= this.dAlfaBreak[1] && dAlfaLocal < this.dAlfaStall[1])
        {
	    // Stall break point
	    dCl = 0.8 * this.dClStall[1]
                    + 0.2
                    * this.dClStall[1]
                    * Math.sin(Math.PI / 2.0 * (dAlfaLocal - this.dAlfaBreak[1])
                            / (this.dAlfaStall[1] - this.dAlfaBreak[1]));
	}
        else if (dAlfaLocal >= this.dAlfaStall[1] && dAlfaLocal < this.dAlfaRecovery[1])
        {
	    // Wing stall
	    dCl = 2.0 * this.dA12[1] * Math.sin(dAlfaLocal) * Math.cos(dAlfaLocal) + this.dA22[1]
                    * Math.pow(Math.cos(dAlfaLocal), 2.0) / Math.sin(dAlfaLocal);
	}
        else if (dAlfaLocal >= this.dAlfaRecovery[1] && dAlfaLocal < Math.PI / 4.0)
        {
	    // Recovery after stall
	    dCl = this.dA13[1] * Math.sin(dAlfaLocal) * Math.cos(dAlfaLocal) + this.dA23[1]
                    * (1.0 - 2.0 * Math.pow(Math.sin(dAlfaLocal), 2.0));
	}
        else
        {
	    // Deep stall
	    dCl = 2.0 * this.dCl45[1] * Math.sin(dAlfaLocal) * Math.cos(dAlfaLocal) - this.dCl90[1]
                    * (1.0 - 2.0 * Math.pow(Math.sin(dAlfaLocal), 2.0));
	    // At 45°, the positive deep-stall lift is 1.90·0.6 = 1.14 after Init, matching the
	    // recovery branch. This final branch also receives any angle the earlier tests skip,
	    // including a NaN angle, which returns NaN.
	    dCl = dCl * this.dBpr;
	}

	// Return lift
        return dCl;
    }

    /**
     * Returns the drag coefficient using the same bands and edges as Cl, then adds dCdTilt·sin 2α
     * to whatever branch was taken. That tilt term is zero at 0° and ±90° and equals ±dCdTilt at
     * ±45°. The branch formulas agree at the break angles, the recovery angles and ±45°.
     */
    @Override
    public double Cd(double dAlfa)
    {
        // Internal variables
        double dCd;
        // Pre-stall drag uses |α − α0| because Math.pow with a negative base and a fractional
        // exponent such as 2.1 returns NaN. The stall-band terms are written as α − dAlfaBreak[1]
        // and dAlfaBreak[0] − α for the same reason. Both terms are zero at the break, so drag is
        // continuous there.
        double dAlfaLocal = Math.toRadians(dAlfa);

	// Get the coefficients
	if (dAlfaLocal < -Math.PI / 4.0)
        {
	    // At −45° this gives dBpr·dCd45[0], which is 0.6·1.70 = 1.02 after Init and matches the
	    // recovery branch. At −90° it gives dBpr·dCd90[0] = 1.2.
	    dCd = this.dBpr * (this.dCd90[0] * Math.pow(Math.sin(dAlfaLocal), 2.0) + (2.0 * this.dCd45[0] - this.dCd90[0])
                    / Math.sqrt(2.0) * Math.cos(dAlfaLocal));
	}
        else if (dAlfaLocal < this.dAlfaRecovery[0] && dAlfaLocal >= -Math.PI / 4.0)
        {
	    // Passes through dCdRecovery[0] at the recovery angle and through dBpr·dCd45[0] at −45°,
	    // the two points dB13 and dB23 were solved for.
	    dCd = this.dB13[0] * Math.pow(Math.sin(dAlfaLocal), 2.0) + this.dB23[0] * Math.cos(dAlfaLocal);
	}
        else if (dAlfaLocal < this.dAlfaStall[0] && dAlfaLocal >= this.dAlfaRecovery[0])
        {
	    // Post-stall drag passes through dCdStall[0] at the stall angle and dCdRecovery[0] at
	    // recovery. sin³α is negative on this side, and Init solved dB12 with the same signed
	    // angles.
	    dCd = this.dB12[0] * Math.pow(Math.sin(dAlfaLocal), 3.0) + this.dB22[0] * Math.cos(dAlfaLocal);
	}
        else if (dAlfaLocal < this.dAlfaBreak[0] && dAlfaLocal >= this.dAlfaStall[0])
        {
	    // Stall condition
	    dCd = this.dCdZero + Math.pow(Math.abs(dAlfaLocal - this.dAlfaZero), this.dCdExponent)
                    + Math.pow(-dAlfaLocal + this.dAlfaBreak[0], 1.5);
	}
        else if (dAlfaLocal < this.dAlfaBreak[1] && dAlfaLocal >= this.dAlfaBreak[0])
        {
	    // Normal operation
	    dCd = this.dCdZero + Math.pow(Math.abs(dAlfaLocal - this.dAlfaZero), this.dCdExponent);
	}
        else if (dAlfaLocal >= this.dAlfaBreak[1] && dAlfaLocal < this.dAlfaStall[1])
        {
	    // Stall condition
	    dCd = this.dCdZero + Math.pow(Math.abs(dAlfaLocal - this.dAlfaZero), this.dCdExponent)
                    + Math.pow(dAlfaLocal - this.dAlfaBreak[1], 1.5);
	}
        else if (dAlfaLocal >= this.dAlfaStall[1] && dAlfaLocal < this.dAlfaRecovery[1])
        {
	    // Post stall
	    dCd = this.dB12[1] * Math.pow(Math.sin(dAlfaLocal), 3.0) + this.dB22[1] * Math.cos(dAlfaLocal);
	}
        else if (dAlfaLocal >= this.dAlfaRecovery[1] && dAlfaLocal < Math.PI / 4.0)
        {
	    // Recovery after stall
	    dCd = this.dB13[1] * Math.pow(Math.sin(dAlfaLocal), 2.0) + this.dB23[1] * Math.cos(dAlfaLocal);
	}
        else
        {
	    // At 45° this gives dBpr·dCd45[1] = 0.6·1.80 = 1.08, and at 90° it gives dBpr·dCd90[1] =
	    // 1.2, both before tilt. Like the lift, it also takes any angle the earlier tests skip.
	    dCd = this.dBpr * (this.dCd90[1] * Math.pow(Math.sin(dAlfaLocal), 2.0) + (2.0 * this.dCd45[1] - this.dCd90[1])
                    / Math.sqrt(2.0) * Math.cos(dAlfaLocal));
	}

	// The drag coefficient tilt
	dCd = dCd + this.dCdTilt * Math.sin(2.0 * dAlfaLocal);

	// return the drag coefficient
        return dCd;

    }
    
    /**
     * Defines the shape of a Clark Y airfoil.
     */
    private void SetClarkYShape()
    {
	// Allocates a new 61-point array on each call, replacing the previous outline. Points run from
	// (1, 0) at index 0 to (0, 0) at index 30 and back to (1, 0) at index 60. Indices k and 60 − k
	// share the same x station.
	this.ptShape = new DoublePoint[61];

	// Bottom points
	this.ptShape[0] = new DoublePoint(1.0, 0.0);
	this.ptShape[1] = new DoublePoint(0.9947943351, 0.0013745358);
	this.ptShape[2] = new DoublePoint(0.9858442473, 0.0037072381);
	this.ptShape[3] = new DoublePoint(0.9727343389, 0.0070547361);
	this.ptShape[4] = new DoublePoint(0.9549039980, 0.0114143298);
	this.ptShape[5] = new DoublePoint(0.9318202227, 0.0168028716);
	this.ptShape[6] = new DoublePoint(0.9028819040, 0.0233289071);
	this.ptShape[7] = new DoublePoint(0.8676900196, 0.0309663127);
	this.ptShape[8] = new DoublePoint(0.8260070072, 0.0395974683);
	this.ptShape[9] = new DoublePoint(0.7778412085, 0.0489504227);
	this.ptShape[10] = new DoublePoint(0.7235546484, 0.0586582614);
	this.ptShape[11] = new DoublePoint(0.6638776505, 0.0682929764);
	this.ptShape[12] = new DoublePoint(0.5998923737, 0.0771764286);
	this.ptShape[13] = new DoublePoint(0.5329991059, 0.0845516271);
	this.ptShape[14] = new DoublePoint(0.4648422695, 0.0899334398);
	this.ptShape[15] = new DoublePoint(0.3972018279, 0.0928573095);
	this.ptShape[16] = new DoublePoint(0.3318619539, 0.0931103275);
	this.ptShape[17] = new DoublePoint(0.2704793524, 0.0911641755);
	this.ptShape[18] = new DoublePoint(0.2144640990, 0.0870724439);
	this.ptShape[19] = new DoublePoint(0.1648832898, 0.0805059808);
	this.ptShape[20] = new DoublePoint(0.1224013558, 0.0710582234);
	this.ptShape[21] = new DoublePoint(0.0872939659, 0.0604041017);
	this.ptShape[22] = new DoublePoint(0.0594030068, 0.0499449775);
	this.ptShape[23] = new DoublePoint(0.0381334167, 0.0402860359);
	this.ptShape[24] = new DoublePoint(0.0228500613, 0.0315714486);
	this.ptShape[25] = new DoublePoint(0.0124832611, 0.0228949122);
	this.ptShape[26] = new DoublePoint(0.0060146432, 0.0151165859);
	this.ptShape[27] = new DoublePoint(0.0024210483, 0.0084920502);
	this.ptShape[28] = new DoublePoint(0.0007052026, 0.0038323548);
	this.ptShape[29] = new DoublePoint(0.0001301511, 0.0013388224);
	this.ptShape[30] = new DoublePoint(0.0, 0.0);

	// Top points
	this.ptShape[31] = new DoublePoint(0.0001301511, -0.0011990094);
	this.ptShape[32] = new DoublePoint(0.0007052026, -0.0030549495);
	this.ptShape[33] = new DoublePoint(0.0024210483, -0.0057162601);
	this.ptShape[34] = new DoublePoint(0.0060146432, -0.0097203923);
	this.ptShape[35] = new DoublePoint(0.0124832611, -0.0149097778);
	this.ptShape[36] = new DoublePoint(0.0228500613, -0.0188824662);
	this.ptShape[37] = new DoublePoint(0.0381334167, -0.0218330868);
	this.ptShape[38] = new DoublePoint(0.0594030068, -0.0249323637);
	this.ptShape[39] = new DoublePoint(0.0872939659, -0.0267367669);
	this.ptShape[40] = new DoublePoint(0.1224013558, -0.0279848217);
	this.ptShape[41] = new DoublePoint(0.1648832898, -0.0282568902);
	this.ptShape[42] = new DoublePoint(0.2144640990, -0.0274314132);
	this.ptShape[43] = new DoublePoint(0.2704793524, -0.0256851320);
	this.ptShape[44] = new DoublePoint(0.3318619539, -0.0235275148);
	this.ptShape[45] = new DoublePoint(0.3972018279, -0.0212980191);
	this.ptShape[46] = new DoublePoint(0.4648422695, -0.0189848342);
	this.ptShape[47] = new DoublePoint(0.5329991059, -0.0166397413);
	this.ptShape[48] = new DoublePoint(0.5998923737, -0.0143397844);
	this.ptShape[49] = new DoublePoint(0.6638776505, -0.0121413591);
	this.ptShape[50] = new DoublePoint(0.7235546484, -0.0100966395);
	this.ptShape[51] = new DoublePoint(0.7778412085, -0.0082282517);
	this.ptShape[52] = new DoublePoint(0.8260070072, -0.0065759674);
	this.ptShape[53] = new DoublePoint(0.8676900196, -0.0051429226);
	this.ptShape[54] = new DoublePoint(0.9028819040, -0.0039354143);
	this.ptShape[55] = new DoublePoint(0.9318202227, -0.0029405109);
	this.ptShape[56] = new DoublePoint(0.9549039980, -0.0021374649);
	this.ptShape[57] = new DoublePoint(0.9727343389, -0.0014033621);
	this.ptShape[58] = new DoublePoint(0.9858442473, -0.0007713699);
	this.ptShape[59] = new DoublePoint(0.9947943351, -0.0002910773);
	this.ptShape[60] = new DoublePoint(1.0, 0.0);

    }

    /**
     * Defines the shape of a E193 airfoil.
     */
    private void SetE193Shape()
    {
	// Uses the same 61-point layout, but the two halves' x stations differ slightly here, for
	// example 0.0001076 at index 29 against 0.0001329 at index 31. Pairing points k and 60 − k
	// therefore gives nearly, not exactly, equal x.
	this.ptShape = new DoublePoint[61];

	// Bottom points
	this.ptShape[0] = new DoublePoint(1.0, 0.0);
	this.ptShape[1] = new DoublePoint(0.9947940826, 0.0008006744);
	this.ptShape[2] = new DoublePoint(0.9858481157, 0.0023640502);
	this.ptShape[3] = new DoublePoint(0.9727311407, 0.0048952376);
	this.ptShape[4] = new DoublePoint(0.9549005971, 0.0084106183);
	this.ptShape[5] = new DoublePoint(0.9317922029, 0.0128067382);
	this.ptShape[6] = new DoublePoint(0.9028633183, 0.0180320271);
	this.ptShape[7] = new DoublePoint(0.8676796379, 0.0241625555);
	this.ptShape[8] = new DoublePoint(0.8260003701, 0.0312956908);
	this.ptShape[9] = new DoublePoint(0.7778409763, 0.0393704534);
	this.ptShape[10] = new DoublePoint(0.7235398689, 0.0482490055);
	this.ptShape[11] = new DoublePoint(0.6638566103, 0.0576003212);
	this.ptShape[12] = new DoublePoint(0.5998873415, 0.0669700388);
	this.ptShape[13] = new DoublePoint(0.5330017177, 0.0755305201);
	this.ptShape[14] = new DoublePoint(0.4648506927, 0.0820431887);
	this.ptShape[15] = new DoublePoint(0.3971996479, 0.0855917128);
	this.ptShape[16] = new DoublePoint(0.3318864033, 0.0856365491);
	this.ptShape[17] = new DoublePoint(0.270467399, 0.0824198);
	this.ptShape[18] = new DoublePoint(0.2144868706, 0.0766059294);
	this.ptShape[19] = new DoublePoint(0.1649221285, 0.0690008942);
	this.ptShape[20] = new DoublePoint(0.1224051144, 0.0602270956);
	this.ptShape[21] = new DoublePoint(0.0872991239, 0.050833812);
	this.ptShape[22] = new DoublePoint(0.0594143646, 0.0413411764);
	this.ptShape[23] = new DoublePoint(0.0381973373, 0.0322254655);
	this.ptShape[24] = new DoublePoint(0.0228660066, 0.0238888352);
	this.ptShape[25] = new DoublePoint(0.0124537139, 0.0166193244);
	this.ptShape[26] = new DoublePoint(0.0060138968, 0.0106525655);
	this.ptShape[27] = new DoublePoint(0.0024765201, 0.0062842289);
	this.ptShape[28] = new DoublePoint(0.000732177, 0.0032055544);
	this.ptShape[29] = new DoublePoint(0.0001076313, 0.0011627682);
	this.ptShape[30] = new DoublePoint(0.0, 0.0);

	// Top
	this.ptShape[31] = new DoublePoint(0.0001328988, -0.0010893339);
	this.ptShape[32] = new DoublePoint(0.0007206585, -0.0027782219);
	this.ptShape[33] = new DoublePoint(0.0024426605, -0.0048934711);
	this.ptShape[34] = new DoublePoint(0.0060457081, -0.0072937338);
	this.ptShape[35] = new DoublePoint(0.012547109, -0.0100671749);
	this.ptShape[36] = new DoublePoint(0.0228440166, -0.0130717914);
	this.ptShape[37] = new DoublePoint(0.038133539, -0.0158926802);
	this.ptShape[38] = new DoublePoint(0.0593673201, -0.0182934357);
	this.ptShape[39] = new DoublePoint(0.0872838368, -0.0200482822);
	this.ptShape[40] = new DoublePoint(0.1224023903, -0.0209984332);
	this.ptShape[41] = new DoublePoint(0.1649001705, -0.0210404044);
	this.ptShape[42] = new DoublePoint(0.2145077431, -0.0202361637);
	this.ptShape[43] = new DoublePoint(0.2705203528, -0.0186912733);
	this.ptShape[44] = new DoublePoint(0.3318697084, -0.0165805792);
	this.ptShape[45] = new DoublePoint(0.3971989092, -0.0141220465);
	this.ptShape[46] = new DoublePoint(0.4648510851, -0.0115444576);
	this.ptShape[47] = new DoublePoint(0.5330011953, -0.0090452757);
	this.ptShape[48] = new DoublePoint(0.5998904908, -0.006781939);
	this.ptShape[49] = new DoublePoint(0.6638793209, -0.0048432521);
	this.ptShape[50] = new DoublePoint(0.7235401435, -0.0032884548);
	this.ptShape[51] = new DoublePoint(0.7778039762, -0.0021007421);
	this.ptShape[52] = new DoublePoint(0.8259613564, -0.001254325);
	this.ptShape[53] = new DoublePoint(0.8676520638, -0.000694601);
	this.ptShape[54] = new DoublePoint(0.9028430622, -0.0003405271);
	this.ptShape[55] = new DoublePoint(0.9317755999, -6.91582e-05);
	this.ptShape[56] = new DoublePoint(0.9548886727, 0.0001784358);
	this.ptShape[57] = new DoublePoint(0.9727263182, 0.0003451384);
	this.ptShape[58] = new DoublePoint(0.9858490343, 0.0003446768);
	this.ptShape[59] = new DoublePoint(0.9947942963, 0.0001944425);
	this.ptShape[60] = new DoublePoint(1.0, 0.0);

    }

    /**
     * Defines the shape of a ARA D 6% airfoil.
     */
    private void SetARAD6Shape()
    {
	// Used by presets 8 and 9, with mirrored x stations. The second half starts with negative y,
	// but its y turns positive from index 41 on, so the sign of y alone does not tell the two
	// halves apart.
	this.ptShape = new DoublePoint[61];

	// Bottom points
	this.ptShape[0] = new DoublePoint(1.0, 0.0);
	this.ptShape[1] = new DoublePoint(0.9945454805, 0.001368301);
	this.ptShape[2] = new DoublePoint(0.9856034179, 0.0036169761);
	this.ptShape[3] = new DoublePoint(0.9727474749, 0.0067980371);
	this.ptShape[4] = new DoublePoint(0.9549085598, 0.0110550265);
	this.ptShape[5] = new DoublePoint(0.9316724743, 0.0164548369);
	this.ptShape[6] = new DoublePoint(0.9028867665, 0.0229242302);
	this.ptShape[7] = new DoublePoint(0.8676221768, 0.0302763942);
	this.ptShape[8] = new DoublePoint(0.8259373119, 0.0382784943);
	this.ptShape[9] = new DoublePoint(0.7777884627, 0.0465709032);
	this.ptShape[10] = new DoublePoint(0.7235171643, 0.0547430613);
	this.ptShape[11] = new DoublePoint(0.6638605449, 0.0623573142);
	this.ptShape[12] = new DoublePoint(0.5998931349, 0.0689295934);
	this.ptShape[13] = new DoublePoint(0.5330016765, 0.0739875304);
	this.ptShape[14] = new DoublePoint(0.464848298, 0.0771384161);
	this.ptShape[15] = new DoublePoint(0.3972000592, 0.0781361926);
	this.ptShape[16] = new DoublePoint(0.3318918104, 0.076933525);
	this.ptShape[17] = new DoublePoint(0.2705221471, 0.0738278025);
	this.ptShape[18] = new DoublePoint(0.2145045148, 0.0694081543);
	this.ptShape[19] = new DoublePoint(0.1649545162, 0.0639797319);
	this.ptShape[20] = new DoublePoint(0.1225815127, 0.0576225425);
	this.ptShape[21] = new DoublePoint(0.0873785414, 0.0503891622);
	this.ptShape[22] = new DoublePoint(0.0594934135, 0.0424398375);
	this.ptShape[23] = new DoublePoint(0.0381477131, 0.0343186297);
	this.ptShape[24] = new DoublePoint(0.0228565063, 0.026421307);
	this.ptShape[25] = new DoublePoint(0.0124885746, 0.0192388481);
	this.ptShape[26] = new DoublePoint(0.006061394, 0.0131025561);
	this.ptShape[27] = new DoublePoint(0.0023973226, 0.008025297);
	this.ptShape[28] = new DoublePoint(0.0008111108, 0.0040498783);
	this.ptShape[29] = new DoublePoint(0.0001437614, 0.0013886683);
	this.ptShape[30] = new DoublePoint(0.0, 0.0);

	// Top points
	this.ptShape[31] = new DoublePoint(0.0001437614, -0.0011130773);
	this.ptShape[32] = new DoublePoint(0.0008111108, -0.0025702937);
	this.ptShape[33] = new DoublePoint(0.0023973226, -0.0042465485);
	this.ptShape[34] = new DoublePoint(0.006061394, -0.00611626);
	this.ptShape[35] = new DoublePoint(0.0124885746, -0.0079237023);
	this.ptShape[36] = new DoublePoint(0.0228565063, -0.0091227127);
	this.ptShape[37] = new DoublePoint(0.0381477131, -0.009362535);
	this.ptShape[38] = new DoublePoint(0.0594934135, -0.0081895074);
	this.ptShape[39] = new DoublePoint(0.0873785414, -0.0054871508);
	this.ptShape[40] = new DoublePoint(0.1225815127, -0.0011798769);
	this.ptShape[41] = new DoublePoint(0.1649545162, 0.0041613781);
	this.ptShape[42] = new DoublePoint(0.2145045148, 0.0097329052);
	this.ptShape[43] = new DoublePoint(0.2705221471, 0.0147308666);
	this.ptShape[44] = new DoublePoint(0.3318918104, 0.0186127694);
	this.ptShape[45] = new DoublePoint(0.3972000592, 0.0213408215);
	this.ptShape[46] = new DoublePoint(0.464848298, 0.0228755104);
	this.ptShape[47] = new DoublePoint(0.5330016765, 0.0231981238);
	this.ptShape[48] = new DoublePoint(0.5998931349, 0.0223821397);
	this.ptShape[49] = new DoublePoint(0.6638605449, 0.0206133356);
	this.ptShape[50] = new DoublePoint(0.7235171643, 0.0181163181);
	this.ptShape[51] = new DoublePoint(0.7777884627, 0.0152966472);
	this.ptShape[52] = new DoublePoint(0.8259373119, 0.0124372996);
	this.ptShape[53] = new DoublePoint(0.8676221768, 0.0097415003);
	this.ptShape[54] = new DoublePoint(0.9028867665, 0.0073291476);
	this.ptShape[55] = new DoublePoint(0.9316724743, 0.0052926179);
	this.ptShape[56] = new DoublePoint(0.9549085598, 0.0035931298);
	this.ptShape[57] = new DoublePoint(0.9727474749, 0.0022275555);
	this.ptShape[58] = new DoublePoint(0.9856034179, 0.0011889664);
	this.ptShape[59] = new DoublePoint(0.9945454805, 0.0004494834);
	this.ptShape[60] = new DoublePoint(1.0, 0.0);

    }
    
    /**
     * Defines the shape of a MH 120
     */        
    private void SetMH120Shape()
    {
	
	// Airfoil fractional coordinates (bottom points then top points)
	// Bottom points
	this.ptShape = new DoublePoint[61];
	// Uses the same 61-point layout, but index 30 is (0, 0.00075) rather than the origin, so the
	// two halves do not meet at y = 0.
	this.ptShape[0] = new DoublePoint(1.0, 0.0);
	this.ptShape[1] = new DoublePoint(0.9947966907, 0.0013799554);
	this.ptShape[2] = new DoublePoint(0.9858527823, 0.0039793633);
	this.ptShape[3] = new DoublePoint(0.9727408752, 0.0077399486);
	this.ptShape[4] = new DoublePoint(0.9549273352, 0.0121304036);
	this.ptShape[5] = new DoublePoint(0.9318340775, 0.0168530431);
	this.ptShape[6] = new DoublePoint(0.9029129856, 0.0221242111);
	this.ptShape[7] = new DoublePoint(0.8677278015, 0.0281033064);
	this.ptShape[8] = new DoublePoint(0.8260375176, 0.0347269228);
	this.ptShape[9] = new DoublePoint(0.7778724091, 0.0417636661);
	this.ptShape[10] = new DoublePoint(0.7235925846, 0.0486058783);
	this.ptShape[11] = new DoublePoint(0.6639200427, 0.0544007058);
	this.ptShape[12] = new DoublePoint(0.5999367494, 0.0585062132);
	this.ptShape[13] = new DoublePoint(0.5330445036, 0.0608197166);
	this.ptShape[14] = new DoublePoint(0.4648872426, 0.0614800306);
	this.ptShape[15] = new DoublePoint(0.397242769, 0.0605696956);
	this.ptShape[16] = new DoublePoint(0.3318954906, 0.058226777);
	this.ptShape[17] = new DoublePoint(0.270504446, 0.0545686983);
	this.ptShape[18] = new DoublePoint(0.214482479, 0.0498789522);
	this.ptShape[19] = new DoublePoint(0.1649003636, 0.0444401752);
	this.ptShape[20] = new DoublePoint(0.122426419, 0.0385295902);
	this.ptShape[21] = new DoublePoint(0.0873063764, 0.0324370248);
	this.ptShape[22] = new DoublePoint(0.059382831, 0.026448005);
	this.ptShape[23] = new DoublePoint(0.0381484936, 0.0208049421);
	this.ptShape[24] = new DoublePoint(0.0228240496, 0.0156892652);
	this.ptShape[25] = new DoublePoint(0.0124499257, 0.0111921245);
	this.ptShape[26] = new DoublePoint(0.0059815589, 0.0072041575);
	this.ptShape[27] = new DoublePoint(0.0023796584, 0.004435333);
	this.ptShape[28] = new DoublePoint(0.0006900725, 0.0025787836);
	this.ptShape[29] = new DoublePoint(9.98279e-05, 0.0014089296);
	this.ptShape[30] = new DoublePoint(0.0, 0.00075);

	// Top points
	this.ptShape[31] = new DoublePoint(9.84695e-05, 1.28567e-05);
	this.ptShape[32] = new DoublePoint(0.0006853721, -0.0015528971);
	this.ptShape[33] = new DoublePoint(0.0023732889, -0.0036301129);
	this.ptShape[34] = new DoublePoint(0.00597224, -0.0054906918);
	this.ptShape[35] = new DoublePoint(0.0124357945, -0.0077311748);
	this.ptShape[36] = new DoublePoint(0.0228044094, -0.0104775418);
	this.ptShape[37] = new DoublePoint(0.0381229606, -0.0132099339);
	this.ptShape[38] = new DoublePoint(0.0593510815, -0.0158693911);
	this.ptShape[39] = new DoublePoint(0.0872682575, -0.0183823287);
	this.ptShape[40] = new DoublePoint(0.122382056, -0.0206202422);
	this.ptShape[41] = new DoublePoint(0.1648502251, -0.0224106219);
	this.ptShape[42] = new DoublePoint(0.2144274268, -0.0235229011);
	this.ptShape[43] = new DoublePoint(0.2704457587, -0.0236844566);
	this.ptShape[44] = new DoublePoint(0.3318350483, -0.0223637219);
	this.ptShape[45] = new DoublePoint(0.3971829179, -0.0192292541);
	this.ptShape[46] = new DoublePoint(0.4648301581, -0.0146343624);
	this.ptShape[47] = new DoublePoint(0.5329918614, -0.0093710965);
	this.ptShape[48] = new DoublePoint(0.5998896638, -0.0042761234);
	this.ptShape[49] = new DoublePoint(0.6638793499, 0.0001476706);
	this.ptShape[50] = new DoublePoint(0.7235588141, 0.0035830332);
	this.ptShape[51] = new DoublePoint(0.7778455328, 0.0059304517);
	this.ptShape[52] = new DoublePoint(0.8260168758, 0.0072084971);
	this.ptShape[53] = new DoublePoint(0.8677123693, 0.0075341407);
	this.ptShape[54] = new DoublePoint(0.9029017215, 0.0071141881);
	this.ptShape[55] = new DoublePoint(0.9318260439, 0.006150083);
	this.ptShape[56] = new DoublePoint(0.9549218628, 0.0048383088);
	this.ptShape[57] = new DoublePoint(0.9727376023, 0.0033766411);
	this.ptShape[58] = new DoublePoint(0.9858512654, 0.0019567078);
	this.ptShape[59] = new DoublePoint(0.9947962479, 0.0007897399);
	this.ptShape[60] = new DoublePoint(1.0, 0.0);

    }

    /**
     * Defines the shape of a MH 112
     */     
    private void SetMH112Shape()
    {
	// Airfoil fractional coordinates (bottom points then top points)
	// Bottom points
	this.ptShape = new DoublePoint[61];
	// The endpoints are written as −0.0, which compares equal to 0.0 with == but keeps a negative
	// sign bit. Index 30 sits just off the origin, at (1.242e-05, −0.00096463).
	this.ptShape[0] = new DoublePoint(1.0, -0.0);
	this.ptShape[1] = new DoublePoint(0.9947925798, 0.0020455875);
	this.ptShape[2] = new DoublePoint(0.9858430732, 0.0058021902);
	this.ptShape[3] = new DoublePoint(0.9727217709, 0.0114487826);
	this.ptShape[4] = new DoublePoint(0.9548894742, 0.0187933688);
	this.ptShape[5] = new DoublePoint(0.9317774429, 0.0277114882);
	this.ptShape[6] = new DoublePoint(0.9028435162, 0.0383784902);
	this.ptShape[7] = new DoublePoint(0.8676528344, 0.0509420109);
	this.ptShape[8] = new DoublePoint(0.8259489507, 0.0652792605);
	this.ptShape[9] = new DoublePoint(0.7777429572, 0.0809636491);
	this.ptShape[10] = new DoublePoint(0.7234368308, 0.0972764847);
	this.ptShape[11] = new DoublePoint(0.6637711435, 0.113228199);
	this.ptShape[12] = new DoublePoint(0.5997686612, 0.1274671406);
	this.ptShape[13] = new DoublePoint(0.5328686611, 0.1389248481);
	this.ptShape[14] = new DoublePoint(0.4647141705, 0.1467725867);
	this.ptShape[15] = new DoublePoint(0.3970721158, 0.1504785879);
	this.ptShape[16] = new DoublePoint(0.3317310739, 0.1496764082);
	this.ptShape[17] = new DoublePoint(0.2703663124, 0.1445664739);
	this.ptShape[18] = new DoublePoint(0.2143297968, 0.1359586384);
	this.ptShape[19] = new DoublePoint(0.1648160782, 0.1241619447);
	this.ptShape[20] = new DoublePoint(0.1223248382, 0.1100121307);
	this.ptShape[21] = new DoublePoint(0.08721143, 0.0944109924);
	this.ptShape[22] = new DoublePoint(0.0593514384, 0.0782887219);
	this.ptShape[23] = new DoublePoint(0.0381559227, 0.0625384427);
	this.ptShape[24] = new DoublePoint(0.0228519455, 0.0478872819);
	this.ptShape[25] = new DoublePoint(0.0124797353, 0.0347806824);
	this.ptShape[26] = new DoublePoint(0.0059779623, 0.0235814599);
	this.ptShape[27] = new DoublePoint(0.0024121319, 0.0145390402);
	this.ptShape[28] = new DoublePoint(0.0007417696, 0.0070517113);
	this.ptShape[29] = new DoublePoint(0.0001451238, 0.0017408394);
	this.ptShape[30] = new DoublePoint(1.242e-05, -0.00096463);

	// Top points
	this.ptShape[31] = new DoublePoint(0.0001199492, -0.0030345814);
	this.ptShape[32] = new DoublePoint(0.000706285, -0.0067530972);
	this.ptShape[33] = new DoublePoint(0.0024001923, -0.0114560441);
	this.ptShape[34] = new DoublePoint(0.0060068502, -0.0152616981);
	this.ptShape[35] = new DoublePoint(0.0124770117, -0.0185401233);
	this.ptShape[36] = new DoublePoint(0.0228556699, -0.0218218114);
	this.ptShape[37] = new DoublePoint(0.0382442994, -0.0247305973);
	this.ptShape[38] = new DoublePoint(0.0594986793, -0.0268689335);
	this.ptShape[39] = new DoublePoint(0.0874160691, -0.0279020361);
	this.ptShape[40] = new DoublePoint(0.1225154936, -0.0275749831);
	this.ptShape[41] = new DoublePoint(0.1649524296, -0.0257649497);
	this.ptShape[42] = new DoublePoint(0.2144882584, -0.0224985863);
	this.ptShape[43] = new DoublePoint(0.2704931721, -0.0179504538);
	this.ptShape[44] = new DoublePoint(0.3318986762, -0.0124148121);
	this.ptShape[45] = new DoublePoint(0.397243122, -0.0062697644);
	this.ptShape[46] = new DoublePoint(0.4648653581, 9.89397e-05);
	this.ptShape[47] = new DoublePoint(0.5330027559, 0.0061983153);
	this.ptShape[48] = new DoublePoint(0.5998874928, 0.0113621611);
	this.ptShape[49] = new DoublePoint(0.6638650242, 0.0151447314);
	this.ptShape[50] = new DoublePoint(0.7235297064, 0.0174070916);
	this.ptShape[51] = new DoublePoint(0.7778067157, 0.0182065377);
	this.ptShape[52] = new DoublePoint(0.8259793377, 0.0177364584);
	this.ptShape[53] = new DoublePoint(0.8676872231, 0.0162663052);
	this.ptShape[54] = new DoublePoint(0.9028815791, 0.0140950143);
	this.ptShape[55] = new DoublePoint(0.931781449, 0.0114697436);
	this.ptShape[56] = new DoublePoint(0.9548594172, 0.0086050458);
	this.ptShape[57] = new DoublePoint(0.9726970232, 0.0057783467);
	this.ptShape[58] = new DoublePoint(0.9858454933, 0.0032547864);
	this.ptShape[59] = new DoublePoint(0.9947943451, 0.0012635611);
	this.ptShape[60] = new DoublePoint(1.0, -0.0);

    }

    /**
     * Defines the shape of a MH 114
     */     
    private void SetMH114Shape()
    {
	// Airfoil fractional coordinates (bottom points then top points)
	// Bottom points
	this.ptShape = new DoublePoint[61];
	// Here too the endpoints use −0.0, and index 30 is (1.28e-06, 0.0002063) rather than the
	// origin.
	this.ptShape[0] = new DoublePoint(1.0, -0.0);
	this.ptShape[1] = new DoublePoint(0.9947942833, 0.0020146839);
	this.ptShape[2] = new DoublePoint(0.9858472471, 0.0056898836);
	this.ptShape[3] = new DoublePoint(0.9727373819, 0.0111038262);
	this.ptShape[4] = new DoublePoint(0.9549207046, 0.0179332401);
	this.ptShape[5] = new DoublePoint(0.9318243031, 0.0259810848);
	this.ptShape[6] = new DoublePoint(0.9029032405, 0.035410357);
	this.ptShape[7] = new DoublePoint(0.8677137523, 0.0463133767);
	this.ptShape[8] = new DoublePoint(0.8260035375, 0.0585391109);
	this.ptShape[9] = new DoublePoint(0.7778205043, 0.0717146603);
	this.ptShape[10] = new DoublePoint(0.7235544454, 0.0852470989);
	this.ptShape[11] = new DoublePoint(0.6638991681, 0.0982933651);
	this.ptShape[12] = new DoublePoint(0.5999063442, 0.1097650805);
	this.ptShape[13] = new DoublePoint(0.5330230083, 0.1188455491);
	this.ptShape[14] = new DoublePoint(0.4648792539, 0.1248203886);
	this.ptShape[15] = new DoublePoint(0.3972311979, 0.1274240177);
	this.ptShape[16] = new DoublePoint(0.3319026721, 0.1264453877);
	this.ptShape[17] = new DoublePoint(0.2705167168, 0.1219645818);
	this.ptShape[18] = new DoublePoint(0.2144844998, 0.1142350231);
	this.ptShape[19] = new DoublePoint(0.1649489326, 0.1037003496);
	this.ptShape[20] = new DoublePoint(0.1224335341, 0.0912000453);
	this.ptShape[21] = new DoublePoint(0.0873150206, 0.0775420565);
	this.ptShape[22] = new DoublePoint(0.059435554, 0.0635534842);
	this.ptShape[23] = new DoublePoint(0.0382191853, 0.0500070397);
	this.ptShape[24] = new DoublePoint(0.022898079, 0.0375371439);
	this.ptShape[25] = new DoublePoint(0.0125110354, 0.0266166494);
	this.ptShape[26] = new DoublePoint(0.0059921599, 0.0175419717);
	this.ptShape[27] = new DoublePoint(0.0024288784, 0.0104697979);
	this.ptShape[28] = new DoublePoint(0.000709964, 0.0052589218);
	this.ptShape[29] = new DoublePoint(0.0001065138, 0.0019755022);
	this.ptShape[30] = new DoublePoint(1.28e-06, 0.0002063);

	// Top points
	this.ptShape[31] = new DoublePoint(0.0001015767, -0.0017201922);
	this.ptShape[32] = new DoublePoint(0.0006907238, -0.0041594257);
	this.ptShape[33] = new DoublePoint(0.0023824046, -0.006346592);
	this.ptShape[34] = new DoublePoint(0.0059825808, -0.0086570397);
	this.ptShape[35] = new DoublePoint(0.0124585596, -0.0112087579);
	this.ptShape[36] = new DoublePoint(0.022926934, -0.0137082941);
	this.ptShape[37] = new DoublePoint(0.0382399641, -0.0158546009);
	this.ptShape[38] = new DoublePoint(0.0594434005, -0.0173202049);
	this.ptShape[39] = new DoublePoint(0.087353108, -0.0178193935);
	this.ptShape[40] = new DoublePoint(0.1224746882, -0.0171621694);
	this.ptShape[41] = new DoublePoint(0.1649502075, -0.0152830494);
	this.ptShape[42] = new DoublePoint(0.2145147729, -0.0122410415);
	this.ptShape[43] = new DoublePoint(0.2704960778, -0.0082201389);
	this.ptShape[44] = new DoublePoint(0.3318530465, -0.0034982005);
	this.ptShape[45] = new DoublePoint(0.3972078441, 0.0015944898);
	this.ptShape[46] = new DoublePoint(0.4648564987, 0.0066639955);
	this.ptShape[47] = new DoublePoint(0.5330043255, 0.0113219363);
	this.ptShape[48] = new DoublePoint(0.599890707, 0.0151968017);
	this.ptShape[49] = new DoublePoint(0.6638789222, 0.017990954);
	this.ptShape[50] = new DoublePoint(0.7235599815, 0.0195313726);
	this.ptShape[51] = new DoublePoint(0.7778456966, 0.0198107954);
	this.ptShape[52] = new DoublePoint(0.8260157952, 0.0189804164);
	this.ptShape[53] = new DoublePoint(0.8677078377, 0.01725115);
	this.ptShape[54] = new DoublePoint(0.9028809292, 0.014885248);
	this.ptShape[55] = new DoublePoint(0.9317788521, 0.0120980127);
	this.ptShape[56] = new DoublePoint(0.9548682648, 0.0090758027);
	this.ptShape[57] = new DoublePoint(0.9727113923, 0.0060823347);
	this.ptShape[58] = new DoublePoint(0.9858504786, 0.0034045352);
	this.ptShape[59] = new DoublePoint(0.9947950859, 0.0013117497);
	this.ptShape[60] = new DoublePoint(1.0, -0.0);

    }
    
    /**
     * Defines the shape of an MH 116
     */         
    private void SetMH116Shape()
    {
	// Airfoil fractional coordinates (bottom points then top points)
	// Bottom points
	this.ptShape = new DoublePoint[61];
	// Index 30 is (0, 4.6e-06), a hair above the origin; the endpoints are exactly (1, 0).
	this.ptShape[0] = new DoublePoint(1.0, 0.0);
	this.ptShape[1] = new DoublePoint(0.9947937704, 0.0011990478);
	this.ptShape[2] = new DoublePoint(0.9858464323, 0.0034234734);
	this.ptShape[3] = new DoublePoint(0.9727347356, 0.0067732616);
	this.ptShape[4] = new DoublePoint(0.9549115379, 0.011126534);
	this.ptShape[5] = new DoublePoint(0.9318080266, 0.0164077868);
	this.ptShape[6] = new DoublePoint(0.9028831185, 0.022729111);
	this.ptShape[7] = new DoublePoint(0.867702008, 0.0301702686);
	this.ptShape[8] = new DoublePoint(0.8260103439, 0.038655103);
	this.ptShape[9] = new DoublePoint(0.7778211897, 0.047921786);
	this.ptShape[10] = new DoublePoint(0.7235256702, 0.0575391928);
	this.ptShape[11] = new DoublePoint(0.6638691785, 0.0669205132);
	this.ptShape[12] = new DoublePoint(0.5998920285, 0.0753188633);
	this.ptShape[13] = new DoublePoint(0.5329992219, 0.0819933133);
	this.ptShape[14] = new DoublePoint(0.4648415553, 0.086370721);
	this.ptShape[15] = new DoublePoint(0.3972213819, 0.0879200423);
	this.ptShape[16] = new DoublePoint(0.331863663, 0.0867711793);
	this.ptShape[17] = new DoublePoint(0.2704883042, 0.0832053419);
	this.ptShape[18] = new DoublePoint(0.2144983067, 0.0775322661);
	this.ptShape[19] = new DoublePoint(0.1648743625, 0.0701807877);
	this.ptShape[20] = new DoublePoint(0.1224271462, 0.0615799224);
	this.ptShape[21] = new DoublePoint(0.0873552136, 0.0522724036);
	this.ptShape[22] = new DoublePoint(0.0594443919, 0.0427626524);
	this.ptShape[23] = new DoublePoint(0.0382120977, 0.0335022094);
	this.ptShape[24] = new DoublePoint(0.0228969988, 0.0249094457);
	this.ptShape[25] = new DoublePoint(0.0125261837, 0.0173584284);
	this.ptShape[26] = new DoublePoint(0.0060010283, 0.0111438859);
	this.ptShape[27] = new DoublePoint(0.0024074192, 0.0064110184);
	this.ptShape[28] = new DoublePoint(0.0006862629, 0.0030458025);
	this.ptShape[29] = new DoublePoint(9.89469e-05, 0.0009845227);
	this.ptShape[30] = new DoublePoint(0.0, 4.6e-06);

	// Top points
	this.ptShape[31] = new DoublePoint(9.88022e-05, -0.0008736239);
	this.ptShape[32] = new DoublePoint(0.0006882181, -0.0020227095);
	this.ptShape[33] = new DoublePoint(0.0023871791, -0.0037223732);
	this.ptShape[34] = new DoublePoint(0.0059951497, -0.006116235);
	this.ptShape[35] = new DoublePoint(0.0125389101, -0.0090304142);
	this.ptShape[36] = new DoublePoint(0.0229168475, -0.0121575715);
	this.ptShape[37] = new DoublePoint(0.0382076066, -0.0151398153);
	this.ptShape[38] = new DoublePoint(0.0594224867, -0.0175588536);
	this.ptShape[39] = new DoublePoint(0.0873469004, -0.0191193688);
	this.ptShape[40] = new DoublePoint(0.1224769943, -0.0196180816);
	this.ptShape[41] = new DoublePoint(0.1649483404, -0.0189946796);
	this.ptShape[42] = new DoublePoint(0.2144965847, -0.0173152763);
	this.ptShape[43] = new DoublePoint(0.2704703014, -0.0147691051);
	this.ptShape[44] = new DoublePoint(0.3318626078, -0.0116375629);
	this.ptShape[45] = new DoublePoint(0.3972243499, -0.0082335033);
	this.ptShape[46] = new DoublePoint(0.4648578805, -0.0048226368);
	this.ptShape[47] = new DoublePoint(0.5330021724, -0.00163859);
	this.ptShape[48] = new DoublePoint(0.5998903209, 0.0011189937);
	this.ptShape[49] = new DoublePoint(0.6638594999, 0.0033225484);
	this.ptShape[50] = new DoublePoint(0.7235175812, 0.0049058676);
	this.ptShape[51] = new DoublePoint(0.7777925555, 0.005868699);
	this.ptShape[52] = new DoublePoint(0.8259599603, 0.0062467754);
	this.ptShape[53] = new DoublePoint(0.8676533515, 0.0061142628);
	this.ptShape[54] = new DoublePoint(0.902840473, 0.005577292);
	this.ptShape[55] = new DoublePoint(0.931767657, 0.0047435872);
	this.ptShape[56] = new DoublePoint(0.9548807351, 0.0037127525);
	this.ptShape[57] = new DoublePoint(0.9727234701, 0.0025986919);
	this.ptShape[58] = new DoublePoint(0.9858491567, 0.0015239385);
	this.ptShape[59] = new DoublePoint(0.9947942233, 0.0006138799);
	this.ptShape[60] = new DoublePoint(1.0, 0.0);

    }
    
    /**
     * Defines the shape of an MH 126.
     */ 
    private void SetMH126Shape()
    {
	// Airfoil fractional coordinates (bottom points then top points)
	// Bottom points
	this.ptShape = new DoublePoint[61];
	// Index 30 is (0.00028962, −0.00567388), and y is already negative at index 29, so the first
	// half does not stay at positive y down to its last point.
	this.ptShape[0] = new DoublePoint(1.0, 0.0);
	this.ptShape[1] = new DoublePoint(0.9947896301, 0.0012981083);
	this.ptShape[2] = new DoublePoint(0.9858316254, 0.003845082);
	this.ptShape[3] = new DoublePoint(0.9726959268, 0.0081355884);
	this.ptShape[4] = new DoublePoint(0.9548465222, 0.0146844236);
	this.ptShape[5] = new DoublePoint(0.9317023671, 0.0240784426);
	this.ptShape[6] = new DoublePoint(0.902712105, 0.0368843085);
	this.ptShape[7] = new DoublePoint(0.8674373226, 0.053480642);
	this.ptShape[8] = new DoublePoint(0.8256371556, 0.0738616041);
	this.ptShape[9] = new DoublePoint(0.777345653, 0.0973912484);
	this.ptShape[10] = new DoublePoint(0.722931193, 0.122676701);
	this.ptShape[11] = new DoublePoint(0.6631281605, 0.1476151904);
	this.ptShape[12] = new DoublePoint(0.5990326722, 0.169749537);
	this.ptShape[13] = new DoublePoint(0.5320588981, 0.186849432);
	this.ptShape[14] = new DoublePoint(0.4638582793, 0.1974994473);
	this.ptShape[15] = new DoublePoint(0.3962106602, 0.2012486483);
	this.ptShape[16] = new DoublePoint(0.3308970969, 0.1985884558);
	this.ptShape[17] = new DoublePoint(0.2695716463, 0.1903047087);
	this.ptShape[18] = new DoublePoint(0.2136411365, 0.1773550139);
	this.ptShape[19] = new DoublePoint(0.1641710248, 0.1605948265);
	this.ptShape[20] = new DoublePoint(0.1218225767, 0.1411958617);
	this.ptShape[21] = new DoublePoint(0.0868336229, 0.1204965757);
	this.ptShape[22] = new DoublePoint(0.0590407584, 0.0995296166);
	this.ptShape[23] = new DoublePoint(0.0379311143, 0.079269849);
	this.ptShape[24] = new DoublePoint(0.0227206574, 0.0605610646);
	this.ptShape[25] = new DoublePoint(0.0124468308, 0.0439559029);
	this.ptShape[26] = new DoublePoint(0.0060636929, 0.029732266);
	this.ptShape[27] = new DoublePoint(0.0025207838, 0.0199256888);
	this.ptShape[28] = new DoublePoint(0.0008801029, 0.0111688278);
	this.ptShape[29] = new DoublePoint(0.0003566148, -0.0001476547);
	this.ptShape[30] = new DoublePoint(0.00028962, -0.00567388);

	// Top points
	this.ptShape[31] = new DoublePoint(0.0004095278, -0.0093092241);
	this.ptShape[32] = new DoublePoint(0.0010226405, -0.0135466216);
	this.ptShape[33] = new DoublePoint(0.0027311513, -0.0172002653);
	this.ptShape[34] = new DoublePoint(0.0063562829, -0.021775461);
	this.ptShape[35] = new DoublePoint(0.0128577306, -0.0284429175);
	this.ptShape[36] = new DoublePoint(0.0232590607, -0.0342896007);
	this.ptShape[37] = new DoublePoint(0.0386078279, -0.0399516042);
	this.ptShape[38] = new DoublePoint(0.0598632104, -0.0453760623);
	this.ptShape[39] = new DoublePoint(0.0878012047, -0.0499828897);
	this.ptShape[40] = new DoublePoint(0.1229273289, -0.0534546804);
	this.ptShape[41] = new DoublePoint(0.1653973888, -0.0554822164);
	this.ptShape[42] = new DoublePoint(0.2149649517, -0.0558929814);
	this.ptShape[43] = new DoublePoint(0.2709618567, -0.0546440875);
	this.ptShape[44] = new DoublePoint(0.332318249, -0.0518119092);
	this.ptShape[45] = new DoublePoint(0.3976229212, -0.0475849741);
	this.ptShape[46] = new DoublePoint(0.465219183, -0.0422848536);
	this.ptShape[47] = new DoublePoint(0.533325329, -0.0362895431);
	this.ptShape[48] = new DoublePoint(0.6001663649, -0.0300014362);
	this.ptShape[49] = new DoublePoint(0.664100534, -0.0237122718);
	this.ptShape[50] = new DoublePoint(0.7237274573, -0.0176213125);
	this.ptShape[51] = new DoublePoint(0.7779667207, -0.0120378584);
	this.ptShape[52] = new DoublePoint(0.8260977216, -0.0072883951);
	this.ptShape[53] = new DoublePoint(0.8677611442, -0.0035757738);
	this.ptShape[54] = new DoublePoint(0.9029268647, -0.0009554667);
	this.ptShape[55] = new DoublePoint(0.9318354518, 0.0006298322);
	this.ptShape[56] = new DoublePoint(0.9549223462, 0.0013248426);
	this.ptShape[57] = new DoublePoint(0.9727343389, 0.0013674308);
	this.ptShape[58] = new DoublePoint(0.985847726, 0.0010082194);
	this.ptShape[59] = new DoublePoint(0.9947943483, 0.0004667767);
	this.ptShape[60] = new DoublePoint(1.0, 0.0);

    }    

    /**
     * Clears the shape
     */
    private void SetShape()
    {
        // Leaves the airfoil with no outline until one of the shape methods allocates a new
        // 61-point array, as every successful Init does.
        ptShape = null;
    }

}
