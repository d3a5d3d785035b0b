/*
 * Assembles IGES text in its Start, Global, Directory, Parameter and Terminate sections. An entity
 * appends parameter tokens through addToParamBlock, which wraps them into numbered 80-column P
 * lines. It then calls addToDirectoryBlock for its two D lines. The two running counters are
 * shared: they give sequence numbers, the directory pointer on each P line, and the totals in the
 * terminator. toString joins the fixed header, both blocks and the terminator.
 */
package MH.AeroTools.Util.Iges;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Class representing an IGES output file.
 * Entity classes can be added to this file.
 * 
 */
public class igesFile
{
	/**
	 * These are the Start and Global line counts of m_Header as the terminator reports them, so
	 * they must match the S and G lines there.
	 */
	private int m_StartLineCount = 8;
	private int m_GlobalLineCount = 3;
	/**
	 * This is the sequence number for the next D line, and also the directory pointer stamped on
	 * each P line flushed meanwhile.
	 */
	private int m_DirectoryIndex = 1;
	private StringBuffer m_DirectoryBlock = new StringBuffer();
	private StringBuffer m_DirectoryLine = new StringBuffer();
	/**
	 * This is the sequence number of the next P line; entities read it first to learn where their
	 * parameters start.
	 */
	private int m_ParameterIndex = 1;
	private StringBuffer m_ParameterBlock = new StringBuffer();
	private StringBuffer m_ParameterLine = new StringBuffer();
	
	
	/**
	 * Each line already fills 80 columns, ending in its section letter and sequence number; the
	 * 13H date field is swapped out at output time.
	 */
	static String m_Header = 
"/**********************************************************************/S      1\n"+
"                                                                        S      2\n"+
"   MH Classes - IGES EXPORT                                             S      3\n"+
"                                                                        S      4\n"+
"   Version 1.0,  10 Oct 2009,  Jonas Brenneker                          S      5\n"+
"   Version 1.1,  26 May 2013,  Jonas Brenneker                          S      6\n"+
"                                                                        S      7\n"+
"/**********************************************************************/S      8\n"+
"1H,,1H;,15HJonas Brenneker,8HGeometry,11HIGES Export,3H1.0,             G      1\n"+
"16,15,48,30,96,11HIGES Import,1.,2,2HMM,4,.7,13H090101.000000,.100E-03, G      2\n"+
"1000.0,19HDr. Jonas Brenneker,12HMH AeroTools,5,2,;                     G      3\n";
	
	/**
	 * Pads on the left; a longer s is returned unchanged because the loop never runs for a
	 * negative count.
	 */
	private String alignRight(String s, int length)
	{
		String res = "";
		int i=length - s.length();
		while (i-->0) res += " ";
		return res + s;
	}

	/**
	 * Writes one directory entry as two lines of nine 8-column fields plus a D number each, and
	 * returns the second line's index. It must run after the entity's parameter lines: for the
	 * first entity those point to 1, this entry becomes D1 and D2, and 2 is returned.
	 */
	protected int addToDirectoryBlock(char cSectionType, int iEntityType, int iFormNumber, int iIndex, int nParamLines)
	{
		// Directory Entry -- Line 1
		DecimalFormat digi = new DecimalFormat("0",new DecimalFormatSymbols(Locale.US));
		int iStructure=0, iLineFont=0, iLevel=0, iView=0,iTransformationMatrix=0, iLabelDisplayAssociativity =0, iStatus =0;
			m_DirectoryLine.append(alignRight((digi.format(iEntityType)),8)); // Type
			m_DirectoryLine.append(alignRight((digi.format(iIndex)),8)); // Starting Parameter Line Number     
			m_DirectoryLine.append(alignRight((digi.format(iStructure)),8)); // Structure                    
			m_DirectoryLine.append(alignRight((digi.format(iLineFont)),8)); // Line Font Pattern             
			m_DirectoryLine.append(alignRight((digi.format(iLevel)),8)); // Level                            
			m_DirectoryLine.append(alignRight((digi.format(iView)),8)); // View                              
			m_DirectoryLine.append(alignRight((digi.format(iTransformationMatrix)),8)); // Transformation Matrix 
			m_DirectoryLine.append(alignRight((digi.format(iLabelDisplayAssociativity)),8)); // Label Display Associativity 
			m_DirectoryLine.append(alignRight((digi.format(iStatus)),8)); // Status Number              
		digi.setMinimumIntegerDigits(7);
			// Seven minimum digits make the sequence column, e.g. D0000001, before resetting to
			// one digit for the fields.
			m_DirectoryLine.append("D"+digi.format(m_DirectoryIndex));
		digi.setMinimumIntegerDigits(1);
		m_DirectoryLine.append("\n");
		flushDirectoryLine();

		// Directory Entry -- Line 2
		int iLineWeightNumber=0, iColor=0, iReserved=0, iLabel=0, iSubscriptNumber=0;
		m_DirectoryLine.append(alignRight((digi.format(iEntityType)),8)); // Type 
		m_DirectoryLine.append(alignRight((digi.format(iLineWeightNumber)),8)); // Line Weight Number
		m_DirectoryLine.append(alignRight((digi.format(iColor)),8)); // Color Number             
		m_DirectoryLine.append(alignRight((digi.format(nParamLines)),8)); // Number of Data Lines   
		m_DirectoryLine.append(alignRight((digi.format(iFormNumber)),8)); // Form Number
		m_DirectoryLine.append(alignRight((digi.format(iReserved)),8));
		m_DirectoryLine.append(alignRight((digi.format(iReserved)),8));
		// The label comes from half the second line's index, so D2 gives S_1 and D4 gives S_2.
		m_DirectoryLine.append(alignRight(cSectionType+"_"+(digi.format(m_DirectoryIndex/2)),8)); // Entity Label
		m_DirectoryLine.append(alignRight(digi.format(iSubscriptNumber),8)); // Subscript Number
		digi.setMinimumIntegerDigits(7);
		m_DirectoryLine.append("D"+digi.format(m_DirectoryIndex));
		digi.setMinimumIntegerDigits(1);
		m_DirectoryLine.append("\n");
		flushDirectoryLine();

		return m_DirectoryIndex-1;
	}

	protected void flushDirectoryLine()
	{
		m_DirectoryBlock.append(m_DirectoryLine);
		m_DirectoryLine = new StringBuffer();
		m_DirectoryIndex++;
	}

	protected int getParamIndex()
	{
		return m_ParameterIndex;
	}
	
	protected void addToParamBlock(String s)
	{
		// output lines must break on a delimiter; start a new line
		// before the data field exceeds 64 characters
		if (m_ParameterLine.length()+s.length()>=64)
			flushParameterLine();
		m_ParameterLine.append(s);
	}
	
	public void flushParameterLine()
	{

		// An empty line is skipped, so the parameter index only advances for lines actually
		// written.
		if (m_ParameterLine.length()>0)
        {
			// fill up line with empty spaces
            while (m_ParameterLine.length()<64)
            	m_ParameterLine.append(" ");
            // The line holds data in columns 1-64 and the directory pointer in 65-72, then P and
            // seven digits fill 73-80.
            m_ParameterBlock.append(m_ParameterLine);
    		DecimalFormat digi = new DecimalFormat("0",new DecimalFormatSymbols(Locale.US));
            // write directory pointer
            m_ParameterBlock.append(alignRight((digi.format(m_DirectoryIndex)),8)); // Dir Entry Pointer
            // write parameter pointer
    		digi.setMinimumIntegerDigits(7);
            m_ParameterBlock.append("P");
            m_ParameterBlock.append(digi.format(m_ParameterIndex));
    		m_ParameterBlock.append("\n");
            m_ParameterLine = new StringBuffer();
            m_ParameterIndex++;
        }	
	}

	private String getHeaderBlock()
	{
		// Date field of the global section:
		// Year/Month/Date/Time in (ANSI) Format, 13 Characters
		String sFormat = "yyMMdd.HHmmss";
		SimpleDateFormat dFormat = new SimpleDateFormat(sFormat);
		Date mDate = new Date();
		String sDate = dFormat.format( mDate );
		// The replace has no effect unless m_Header contains that exact field; the stamp uses the
		// default time zone.
		return m_Header.replace("13H090101.000000","13H"+sDate);
	}
	
	private String getTerminatorBlock()
	{
		StringBuffer t = new StringBuffer();
		DecimalFormat digi = new DecimalFormat("0000000", new DecimalFormatSymbols(Locale.US));
		t.append("S");
		t.append(digi.format(m_StartLineCount));
		t.append("G");
		t.append(digi.format(m_GlobalLineCount));
		t.append("D");
		// Both counters start at 1 and rise once per line, so minus one gives lines written.
		t.append(digi.format(m_DirectoryIndex-1));
		t.append("P");
		t.append(digi.format(m_ParameterIndex-1));
		// Forty blanks carry the four 8-column counts out to column 72, before the T sequence
		// field.
		t.append("        ");
		t.append("        ");
		t.append("        ");
		t.append("        ");
		t.append("        ");
		t.append("T");
		t.append(digi.format(1L));
		t.append("\n");
		return t.toString();
	}
	
	/**
	 * Add entity to IGES file
	 * 
	 * @param e the entity to add
	 */
	public void addEntity(igesEntity e)
	{
		e.addToFile(this); // this calls back to the addToFile(file) method of the entity.
	}

	@Override
	public String toString()
	{
		// Pending parameter text is not flushed here, so each entity must flush its own last line,
		// as entitySurface does.
		StringBuffer s = new StringBuffer();
		
		s.append(getHeaderBlock());
		s.append(m_DirectoryBlock.toString());
		s.append(m_ParameterBlock.toString());
		s.append(getTerminatorBlock());
		
		return s.toString();
	}
	
	/**
	 * Output IGES file to standard output
	 * 
	 */
	public void dump()
	{
		System.out.println(toString());
	}	
}
