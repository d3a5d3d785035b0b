/*
 * Dutch strings for the plug-in texts as a resource bundle, preceded by four LOCALIZED_ descriptor
 * entries that no other table here carries; main writes everything to a UTF-16 text file.
 */
package MH;

/**
 * Übersetzte Konstanten für PlugIn's
 */
public class MHLocalized_nl extends MHLocalized {
  /**
   * The four LOCALIZED_ rows come first, so print lists them ahead of the shared keys. Colour
   * names and error texts stay in English.
   */
  static final Object[][] contents = {
		{"LOCALIZED_LANG","Nederlands"},
		{"LOCALIZED_AUTHOR","Jan Voorbeeld"},
		{"LOCALIZED_DATE","Maart 2008"},
		{"LOCALIZED_EMAIL","jan.voorbeeld@mail.example"},
		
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
		
		{"M_COPY","Kopieer"},
		{"M_SAVE","Opslaan"},
		{"SAVE_GFX","Grafiek opslaan"},
		{"M_IMPORT","Importeren..."},
		
		{"I_NAME","Naam Dataset"},
		{"I_TITLE","Importeren Data"},
		{"I_MSG","Geef x y paren hieronder met lijnen in.\nDe verschaling komt overeen met de x- en y-assen."},
		{"I_SYM","Laat symbolen zien"},
		{"I_LIN","Laat lijnen zien"},
		{"SY_0","geen"},
		{"SY_1","vierkant"},
		{"SY_2","cirkel"},
		{"SY_3","plus"},
		{"SY_4","x"},
		{"SY_5","Y, rechtop"},
		{"SY_6","Y, op de kop"},
		{"SY_7","driehoek, rechtop"},
		{"SY_8","driehoek, op de kop"},
		{"SY_9","ruit"},
		
		{"C_BLACK","black"},
		{"C_RED","red"},
		{"C_GREEN","green"},
		{"C_BLUE","blue"},
		{"C_ORANGE","orange"},
		{"C_GRAY","grey"},
		{"C_PINK","pink"}

  };
  /**
   * Overrides the base method so the by-name instance in print returns this table, descriptor rows
   * included.
   */
  public Object[][] getContents() {
    return contents;
  }
  
  public static void main(String[] args) {
	String fn;
	// args[0] picks the file name; with none given, MH.MHLocalized_nl.txt is written.
	if(args.length > 0)
	  fn = args[0];
	else
	  fn = MHLocalized_nl.class.getName()+".txt";
	// printToFile hands the class name to print, which uses it both as the heading and to load the
	// table.
	printToFile(fn, MHLocalized_nl.class.getName()) ;
  }
}
