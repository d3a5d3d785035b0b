/*
 * Maps characters that drawString cannot write as plain text to replacement text and a font
 * number. Greek letters become Latin letters set in font 2, while the degree sign, backslash and
 * parentheses get escaped forms in font 1.
 */
package MH.AeroTools.Plot;

public class PSTranslateTable 
{
	/**
	 * drawString searches this in order; characters not listed are written unchanged in font 1.
	 */
	public TransTable translationTable[] = 
	 {
			 new TransTable('α', "a", 2),
			 new TransTable('β', "b", 2),
			 new TransTable('γ', "g", 2),
			 new TransTable('δ', "d", 2),
			 new TransTable('ε', "e", 2),
			 new TransTable('η', "h", 2),
			 new TransTable('θ', "q", 2),
			 new TransTable('λ', "l", 2),
			 new TransTable('ρ', "r", 2),
			 new TransTable('φ', "j", 2),
			 new TransTable('Δ', "D", 2),
			 new TransTable('Γ', "G", 2),
			 new TransTable('Λ', "L", 2),
			 new TransTable('Ω', "W", 2),
			 new TransTable('°', "\\312", 1),
			 new TransTable('\\', "\\\\", 1),
			 new TransTable('(', "\\(", 1),
			 new TransTable(')', "\\)", 1)	 
	 };
	 
	/**
	 * One entry: c is matched, t replaces it, and font selects F1 or F2.
	 */
	public class TransTable
	{
			public char c;
			public String t;
			public int font;
		 
			TransTable(char c, String t, int font)
			{
				this.c = c;
				this.t = t;
				this.font = font;
			}
	};	
}
