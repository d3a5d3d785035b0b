package MH.AeroTools.Airfoils;

/**
 * A (multi-element) airfoil for the panel method: its elements, its name and the moment
 * reference. In ground effect the ground is y = 0 and the mirror images of the elements follow
 * the real ones in Element; under a water surface the surface is y = 0 and the panel method
 * mirrors the panels itself.
 */
public class AirfoilGeometry
{
	/** The real elements, in ground effect followed by their mirror images. */
	public AirfoilElement[] Element;
	/** Moment reference, the quarter chord of the first element by default. */
	public DoublePoint ptRef;

	private String  m_Name;
	private int     m_ElementCount;
	private boolean m_GroundEffect = false;
	private boolean m_FroudeEffect = false;

	public AirfoilGeometry(String name, AirfoilElement[] elements)
	{
		m_Name = name;
		m_ElementCount = elements.length;
		// Only the array is copied. The AirfoilElement objects stay shared with the caller, so
		// later changes to them show up here as well.
		Element = elements.clone();
		// Quarter chord: 0.25 times the chord vector of the first element, plus that element's
		// leading-edge point. An empty array throws on elements[0].
		ptRef = elements[0].getChord();
		ptRef.scale(0.25);
		ptRef.add(elements[0].Points[elements[0].getLEIndex()]);
	}

	public String getName()
	{
		return m_Name;
	}

	/** Number of real elements. */
	public int getElementCount()
	{
		return m_ElementCount;
	}

	/**
	 * Puts the airfoil above the ground y = 0 (on) or back in free flow (off).
	 */
	public void setGroundEffect(boolean on)
	{
		m_GroundEffect = on;
		// Ground effect and Froude effect exclude each other, so switching ground effect on clears
		// the Froude flag.
		if (on) m_FroudeEffect = false;
		// Built from the first m_ElementCount entries only. A second call with true replaces the
		// mirrors instead of adding more, and false drops them.
		AirfoilElement[] elements = new AirfoilElement[on ? 2*m_ElementCount : m_ElementCount];
		for (int i=0; i<m_ElementCount; i++)
		{
			elements[i] = Element[i];
			if (on)
			{
				elements[m_ElementCount+i] = new AirfoilElement(Element[i]);
				// The copy is mirrored about the ground line y = 0.
				elements[m_ElementCount+i].FlipY(new DoublePoint(0.0, 0.0));
			}
		}
		Element = elements;
	}

	/**
	 * Puts the airfoil under the water surface y = 0 (on) or back in free flow (off).
	 */
	public void setFroudeEffect(boolean on)
	{
		// Switching Froude effect on drops the ground mirrors first. Switching it off leaves
		// ground effect as it was.
		if (on) setGroundEffect(false);
		m_FroudeEffect = on;
	}

	public boolean IsGroundEffect()
	{
		return m_GroundEffect;
	}

	public boolean IsFroudeEffect()
	{
		return m_FroudeEffect;
	}

	/**
	 * AirfoilElement.BOUNDS_MIN or BOUNDS_MAX over the real elements.
	 */
	public DoublePoint getBounds(int which)
	{
		DoublePoint bounds = Element[0].getBounds(which);
		// The loop stops at m_ElementCount, so ground mirrors below y = 0 never widen the bounds.
		for (int i=1; i<m_ElementCount; i++)
		{
			DoublePoint b = Element[i].getBounds(which);
			if (which == AirfoilElement.BOUNDS_MIN)
			{
				bounds.dX = Math.min(bounds.dX, b.dX);
				bounds.dY = Math.min(bounds.dY, b.dY);
			}
			else
			{
				bounds.dX = Math.max(bounds.dX, b.dX);
				bounds.dY = Math.max(bounds.dY, b.dY);
			}
		}
		return bounds;
	}
}
