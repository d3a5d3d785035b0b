/*
 * German strings for the plug-in texts as a ListResourceBundle; main writes the table to a UTF-16
 * text file through the inherited printToFile.
 */
package MH;

/**
 * Übersetzte Konstanten für PlugIn's
 */
public class MHLocalized_de extends MHLocalized {
  /**
   * Each key should match one in the base MHLocalized table. A value with a line break, such as
   * I_MSG, comes out of print as backslash-n.
   */
  static final Object[][] contents = {
	{"OKAY","Okay"},
	{"CANCEL","Abbrechen"},
	{"ERR_CAPTION","Fehler"},
	{"ERR_WRITE","Kann Datei nicht erstellen."},
	{"ERR_UNKNOWN","unbekanntes Bildformat."},
		
	{"DXF","Autocad DXF"},
	{"EPS","Postscript EPS"},
	{"PDF","Portable Document Format PDF"},
	{"HTML","HTML 5 Canvas"},
	{"SVG","Vector Graphik SVG"},
	{"HPG","HP Graphiksprache HPGL"},
	{"BMP","Windows BMP"},
	{"CGM","Computer Graphics Metafile CGM"},
	{"EMF","Enhanced Windows Metafile EMF"},
	{"IMG","Bitmapbild"},
		
	{"M_COPY","Kopieren"},
	{"M_SAVE","Speichern..."},
	{"SAVE_GFX","Diagramm speichern"},
	{"M_IMPORT","Import..."},
		
	{"I_NAME","Datensatz-Bezeichnung"},
	{"I_TITLE","Daten importieren"},
	{"I_MSG","Geben Sie x-y-Paare zeilenweise ein.\nDie Skalierung entspricht den Achsen."},
	{"I_SYM","Symbole darstellen"},
	{"I_LIN","Linie darstellen"},
	{"SY_0","kein Symbol"},
	{"SY_1","Quadrat"},
	{"SY_2","Kreis"},
	{"SY_3","Plus"},
	{"SY_4","X"},
	{"SY_5","Y, aufrecht"},
	{"SY_6","Y, kopfüber"},
	{"SY_7","Dreieck, aufrecht"},
	{"SY_8","Dreieck, kopfüber"},
	{"SY_9","Raute"},
	
	{"C_BLACK","schwarz"},
	{"C_RED","rot"},
	{"C_GREEN","grün"},
	{"C_BLUE","blau"},
	{"C_ORANGE","orange"},
	{"C_GRAY","grau"},
	{"C_PINK","rosa"}

  };
  /**
   * Overrides the base method so that print, which instantiates the class by name, lists this
   * German table rather than the base one.
   */
  public Object[][] getContents() {
    return contents;
  }
  
  public static void main(String[] args) {
	String fn;
	// Without an argument the file name becomes MH.MHLocalized_de.txt in the working directory.
	if(args.length > 0)
	  fn = args[0];
	else
	  fn = MHLocalized_de.class.getName()+".txt";
	printToFile(fn, MHLocalized_de.class.getName()) ;
  }
}
