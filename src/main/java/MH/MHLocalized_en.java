/*
 * English strings for the plug-in texts as a ListResourceBundle. They match the base MHLocalized
 * table entry for entry except the PDF label, and main dumps the table to a UTF-16 file.
 */
package MH;

/**
 * Übersetzte Konstanten für PlugIn's
 */
public class MHLocalized_en extends MHLocalized {
  /**
   * No key or value here may be null, because ListResourceBundle rejects nulls when it first loads
   * the contents.
   */
  static final Object[][] contents = {
		{"OKAY","OK"},
		{"CANCEL","Cancel"},
		{"ERR_CAPTION","Error"},
		{"ERR_WRITE","Cannot create or write file."},
		{"ERR_UNKNOWN","Unknown image file format."},
		
		{"DXF","Autocad DXF"},
		{"EPS","Postscript EPS"},
		{"PDF","Portable Document Format PDF"},
		{"HTML","HTML 5 Canvas"},
		{"SVG","Vector Graphics SVG"},
		{"HPG","HP Graphics Language HPGL"},
		{"BMP","Windows BMP"},
		{"CGM","Computer Graphics Metafile CGM"},
		{"EMF","Enhanced Windows Metafile EMF"},
		{"IMG","Image"},
		
		{"M_COPY","Copy"},
		{"M_SAVE","Save"},
		{"SAVE_GFX","Save Plot"},
		{"M_IMPORT","Import..."},
		
		{"I_NAME","Dataset Name"},
		{"I_TITLE","Import Data"},
		{"I_MSG","Enter x y pairs line by line below.\nUse the scaling system of the x-y-axis."},
		{"I_SYM","Show symbols"},
		{"I_LIN","Show lines"},
		{"SY_0","none"},
		{"SY_1","square"},
		{"SY_2","circle"},
		{"SY_3","plus"},
		{"SY_4","x"},
		{"SY_5","Y-up"},
		{"SY_6","Y-down"},
		{"SY_7","triangle-up"},
		{"SY_8","triangle-down"},
		{"SY_9","diamond"},
		
		{"C_BLACK","black"},
		{"C_RED","red"},
		{"C_GREEN","green"},
		{"C_BLUE","blue"},
		{"C_ORANGE","orange"},
		{"C_GRAY","grey"},
		{"C_PINK","pink"}

  };
  /**
   * Returns this class's static table, which hides the base field, so the by-name instance in
   * print yields English strings.
   */
  public Object[][] getContents() {
    return contents;
  }
  
  public static void main(String[] args) {
	String fn;
	// When given, args[0] is the output path; otherwise the file is MH.MHLocalized_en.txt.
	if(args.length > 0)
	  fn = args[0];
	else
	  fn = MHLocalized_en.class.getName()+".txt";
	// Any failure to open or write the file is swallowed inside printToFile, so main reports
	// nothing.
	printToFile(fn, MHLocalized_en.class.getName()) ;
  }
}
