import MH.AeroTools.Airfoils.AirfoilElement;
import MH.AeroTools.Airfoils.AirfoilGeometry;
import MH.AeroTools.Airfoils.AnalyticalAirfoil;
import MH.AeroTools.Airfoils.BLDevelopment;
import MH.AeroTools.Airfoils.PanelAnalysis;
import MH.AeroTools.Plot.PDFGraphics;

import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * One built-in airfoil through the analytical model, the panel method, the boundary layer of
 * both surfaces and a PDF plot of its Cp distribution.
 * Arguments: airfoil number 1..14, angle of attack in degrees, Reynolds number, PDF file.
 */
public class AirfoilExample
{
	public static void main(String[] args) throws Exception
	{
		int nAirfoil = Integer.parseInt(args[0]);
		double dAlfa = Double.parseDouble(args[1]);
		double dRe = Double.parseDouble(args[2]);

		AnalyticalAirfoil airfoil = new AnalyticalAirfoil();
		// Init returns false for a number outside the built-in set; the run then stops with status
		// 1 before any analysis.
		if (!airfoil.Init(nAirfoil))
		{
			System.err.println("No built-in airfoil number " + nAirfoil + " (1..14).");
			System.exit(1);
		}
		AirfoilElement element = new AirfoilElement();
		element.setPoints(airfoil.getShape().length, airfoil.getShape());
		PanelAnalysis panel = new PanelAnalysis(new AirfoilGeometry(airfoil.getName(), new AirfoilElement[] {element}));
		panel.calculateForces(Math.toRadians(dAlfa));

		// stagnation point: where the surface speed changes its sign; the two trailing-edge
		// points, which carry the Kutta condition, are left out of both surfaces
		double[] v = panel.getVelocity(0);
		double[] s = element.ArcLength;
		// Point 0 is never a candidate. The bound keeps k+1 at or below v.length-2, so the last
		// two points are never read as the crossing.
		int k = 1;
		while (k < v.length - 3 && Math.signum(v[k]) == Math.signum(v[k+1])) k++;
		// Linear zero of the speed between points k and k+1. Example: v 0.2 and -0.3 at s 0.10 and
		// 0.15 give 0.10 + 0.05·0.2/0.5 = 0.12.
		double sStag = s[k] + (s[k+1] - s[k]) * v[k] / (v[k] - v[k+1]);

		// upper surface from the stagnation point back to point 1, lower one on to the last but one
		int nUp = k + 1, nLow = v.length - k - 1;
		// Index 0 of each surface keeps arc 0 and speed 0, which stands for the stagnation point
		// itself.
		double[] arcUp = new double[nUp], uUp = new double[nUp];
		double[] arcLow = new double[nLow], uLow = new double[nLow];
		for (int i = 1; i < nUp; i++)
		{
			// Walks back from point k to point 1, so the upper arc grows away from the stagnation
			// point.
			arcUp[i] = sStag - s[k+1-i];
			uUp[i] = Math.abs(v[k+1-i]);
		}
		for (int i = 1; i < nLow; i++)
		{
			// The largest k+i is v.length-2, the last but one point.
			arcLow[i] = s[k+i] - sStag;
			uLow[i] = Math.abs(v[k+i]);
		}
		BLDevelopment blUp = new BLDevelopment(arcUp, uUp, arcUp, dRe, 0.0, 0.001);
		BLDevelopment blLow = new BLDevelopment(arcLow, uLow, arcLow, dRe, 0.0, 0.001);

		System.out.println(airfoil.getName());
		System.out.printf("alfa %.2f deg, Re %.0f%n", dAlfa, dRe);
		System.out.printf("panel method:   Cl %.4f  Cm %.4f%n", panel.Cl, panel.Cm);
		// The drag is the sum of both surface layers.
		System.out.printf("boundary layer: Cd %.5f  transition upper arc %.4f of %.4f, lower arc %.4f of %.4f%n",
			blUp.Cd + blLow.Cd, blUp.arcTransition, arcUp[nUp-1], blLow.arcTransition, arcLow[nLow-1]);
		System.out.printf("analytical:     Cl %.4f  Cd %.5f%n", airfoil.Cl(dAlfa), airfoil.Cd(dAlfa));

		// Cp over x, -Cp upwards, on an A4 sheet in micrometers
		PDFGraphics pdf = new PDFGraphics();
		pdf.setName(airfoil.getName());
		double[] cp = new double[v.length];
		for (int i = 0; i < v.length; i++) cp[i] = panel.getCp(0, i);
		// cpMin is at most -1, so the vertical scale always spans at least -1..1.
		double cpMin = Math.min(-1.0, Arrays.stream(cp).min().getAsDouble());
		int x0 = 30000, y0 = 150000, width = 150000, height = 100000;
		// The frame spans Cp from cpMin to 1. Example: cpMin -1.5 puts Cp 0 at 150000 +
		// 100000·1.5/2.5 = 210000; Cp 1 maps to y0+height and cpMin to y0.
		int yCp0 = y0 + (int)(height * -cpMin / (1.0 - cpMin));
		pdf.drawRect(x0, y0, width, height);
		pdf.drawLine(x0, yCp0, x0 + width, yCp0);
		int[] px = new int[v.length], py = new int[v.length];
		for (int i = 0; i < v.length; i++)
		{
			// x is scaled by the full width, so the chord is taken to run from 0 to 1.
			px[i] = x0 + (int)(width * element.Points[i].dX);
			py[i] = yCp0 + (int)(height * cp[i] / (1.0 - cpMin));
		}
		pdf.setColor(java.awt.Color.blue);
		pdf.drawPolyline(px, py, px.length);
		pdf.setColor(java.awt.Color.black);
		pdf.drawString(airfoil.getName() + ", α = " + dAlfa + "°", x0, y0 - 14000);
		pdf.drawString("x/c", x0 + width - 8000, y0 + height + 8000);
		pdf.drawString(String.format("-Cp  (%.2f .. 1)", cpMin), x0 - 20000, y0 - 3000);
		// The stream is closed by try-with-resources even when the write fails.
		try (FileOutputStream out = new FileOutputStream(args[3]))
		{
			out.write(pdf.toByteArray());
		}
		System.out.println("Cp plot written to " + args[3]);
	}
}
