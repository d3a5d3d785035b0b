/*
 * French strings for the plug-in texts as a resource bundle, with error captions and symbol names
 * still in English. The entry point writes the table as pasteable Java source text.
 */
package MH;

/**
 * Übersetzte Konstanten für PlugIn's
 */
public class MHLocalized_fr extends MHLocalized {
  /**
   * The order here is the order in which print writes lines; the bundle itself looks values up by
   * key, not by position.
   */
  static final Object[][] contents = {
		{"OKAY","OK"},
		{"CANCEL","Annuler"},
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
		
		{"M_COPY","Copier"},
		{"M_SAVE","Sauvegarde"},
		{"SAVE_GFX","Sauvegarde graphique"},
		{"M_IMPORT","Importation..."},
		
		{"I_NAME","Nom des Données"},
		{"I_TITLE","Importation des Données"},
		{"I_MSG","Entre x-y la ligne de paires par la ligne au dessous.\nLe système de scaling de x-y ordonnée est utilisée."},
		{"I_SYM","montrer avec les symboles"},
		{"I_LIN","montrer avec les lignes"},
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
		
		{"C_BLACK","noir"},
		{"C_RED","rouge"},
		{"C_GREEN","vert"},
		{"C_BLUE","bleue"},
		{"C_ORANGE","orange"},
		{"C_GRAY","grise"},
		{"C_PINK","rosé"}

  };
  /**
   * Returns the French table; print reaches it by reflection and falls back to the base table if
   * instantiation fails.
   */
  public Object[][] getContents() {
    return contents;
  }
  
  public static void main(String[] args) {
	String fn;
	// With no arguments the dump goes to MH.MHLocalized_fr.txt in the current directory; otherwise
	// it goes to args[0].
	if(args.length > 0)
	  fn = args[0];
	else
	  fn = MHLocalized_fr.class.getName()+".txt";
	// printToFile opens the file as UTF-16, so accented values such as Données are written intact.
	printToFile(fn, MHLocalized_fr.class.getName()) ;
  }
}
