/*
 * Finnish strings for the plug-in texts as a resource bundle, with some format and symbol labels
 * left in English; main dumps the table as UTF-16 text.
 */
package MH;

/**
 * Übersetzte Konstanten für PlugIn's
 */
public class MHLocalized_fi extends MHLocalized {
  /**
   * A key missing here would fall back to the parent MHLocalized bundle when loaded through
   * ResourceBundle.getBundle, so the keys should stay aligned with the base table.
   */
  static final Object[][] contents = {
		{"OKAY","OK"},
		{"CANCEL","Peru"},
		{"ERR_CAPTION","Virhe"},
		{"ERR_WRITE","Tiedoston avaus tai kirjoitus ei onnistu."},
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
		
		{"M_COPY","Kopioi"},
		{"M_SAVE","Tallenna"},
		{"SAVE_GFX","Tallenna Kuva"},
		{"M_IMPORT","Tuo..."},
		
		{"I_NAME","Tietokannan nimi"},
		{"I_TITLE","Tuo tiedot"},
		{"I_MSG","Kirjoita x y -parit rivettäin alle.\nKäytä x-y -akselien skaalausta."},
		{"I_SYM","Näytä symbolit"},
		{"I_LIN","Näytä viivat"},
		{"SY_0","ei mitään"},
		{"SY_1","neliö"},
		{"SY_2","ympyrä"},
		{"SY_3","plus"},
		{"SY_4","x"},
		{"SY_5","Y ylös"},
		{"SY_6","Y alas"},
		{"SY_7","kolmio ylös"},
		{"SY_8","kolmio alas"},
		{"SY_9","vinoneliö"},
		
		{"C_BLACK","musta"},
		{"C_RED","punainen"},
		{"C_GREEN","vihreä"},
		{"C_BLUE","sininen"},
		{"C_ORANGE","oranssi"},
		{"C_GRAY","harmaa"},
		{"C_PINK","vaaleanpunainen"}

  };
  /**
   * Overridden so the reflective call in print reads this table instead of the one inherited from
   * MHLocalized.
   */
  public Object[][] getContents() {
    return contents;
  }
  
  public static void main(String[] args) {
	String fn;
	// The output path comes from args[0] if present, else MH.MHLocalized_fi.txt.
	if(args.length > 0)
	  fn = args[0];
	else
	  fn = MHLocalized_fi.class.getName()+".txt";
	// The class name is passed so print can build a fresh instance and also head the output with
	// it.
	printToFile(fn, MHLocalized_fi.class.getName()) ;
  }
}
