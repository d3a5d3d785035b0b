package MH;

import java.io.PrintStream;
import java.util.ListResourceBundle;

/**
 * Übersetzte Konstanten für PlugIn's als ListResourceBundle.
 */
public class MHLocalized extends ListResourceBundle {
  /**
   * Key/value table read by ListResourceBundle. Every key must be a non-null String and every
   * value non-null, or loading the bundle throws a NullPointerException. Locale subclasses fall
   * back to this table for keys they omit.
   */
  static final Object[][] contents = {
		{"OKAY","OK"},
		{"CANCEL","Cancel"},
		{"ERR_CAPTION","Error"},
		{"ERR_WRITE","Cannot create or write file."},
		{"ERR_UNKNOWN","Unknown image file format."},
		
		{"DXF","Autocad DXF"},
		{"EPS","Postscript EPS"},
		{"PDF","Portables Dokumenten Format PDF"},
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
   * Returns this class's own array. Each subclass must override this too, because its static
   * contents field only hides this one.
   */
  public Object[][] getContents() {
    return contents;
  }
  
  /**
   * Inhalt der Resource als Textdatei
   * @param fileName - Datname
   * @param className - Klassenname als Überschrift
   */
  public static void printToFile(String fileName, String className) {
	// Encoding is UTF-16 so umlauts and accents survive. Any failure, such as a bad path or no
	// write permission, is swallowed and leaves no file.
	try (PrintStream p = new PrintStream(fileName,"utf-16")) {
	  print(p, className) ;
	} catch(Exception e) {}
  }
  /**
   * Inhalt der Resource auf "PrintStream"
   * @param p - Ausgabestrom
   * @param className - Klassenname als Überschrift
   */
  public static void print(PrintStream p, String className) {
	// Writes the named class's own table as Java source text that can be pasted back into a
	// contents array.
	Object[][] contents = MHLocalized.contents;
	try { contents = ((MHLocalized)Class.forName(className).getDeclaredConstructor().newInstance()).getContents(); } catch(Exception e) {}
	p.println("resources in class "+className+":");
	p.println();
	p.println("static final Object[][] contents = {");
	for(int i = 0; i < contents.length; i++) {
		// Turns a real line break into the two characters backslash and n, so each entry stays on
		// one line. I_MSG is the only value here that contains one.
		String s = contents[i][1].toString().replaceAll("\n", "\\\\n");
		p.println("\t{\""+contents[i][0]+"\","+" \""+s+"\""+"},");	
	}
	p.println("};");
  }
}
