/*
 * Italian strings for the plug-in texts in a ListResourceBundle, with error texts and colour names
 * left in English. main exports the table to a text file via printToFile.
 */
package MH;

/**
 * Übersetzte Konstanten für PlugIn's
 */
public class MHLocalized_it extends MHLocalized {
  /**
   * I_MSG holds a line break, which print emits as the two characters backslash and n so that each
   * entry stays on one output line.
   */
  static final Object[][] contents = {
		{"OKAY","OK"},
		{"CANCEL","Annullare"},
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
		
		{"M_COPY","Copiare"},
		{"M_SAVE","Registrare"},
		{"SAVE_GFX","Registrare grafico"},
		{"M_IMPORT","Importare..."},
		
		{"I_NAME","Dataset Name"},
		{"I_TITLE","Importare i dati"},
		{"I_MSG","Per favore di entrare la linea di paia di x-y dalla linea.\nIl sistema di scaling di x-y-l'asse è usato."},
		{"I_SYM","Mostrare con i simboli"},
		{"I_LIN","Mostrare con le linee"},
		{"SY_0","non en"},
		{"SY_1","quadrato"},
		{"SY_2","circolo"},
		{"SY_3","+"},
		{"SY_4","x"},
		{"SY_5","Y-eretto"},
		{"SY_6","Y-in basso"},
		{"SY_7","triangolo-eretto"},
		{"SY_8","triangolo-in basso"},
		{"SY_9","diamante"},
		
		{"C_BLACK","black"},
		{"C_RED","red"},
		{"C_GREEN","green"},
		{"C_BLUE","blue"},
		{"C_ORANGE","orange"},
		{"C_GRAY","grey"},
		{"C_PINK","pink"}

  };
  /**
   * Without this override, both print and bundle lookups through this class would get the base
   * table inherited from MHLocalized.
   */
  public Object[][] getContents() {
    return contents;
  }
  
  public static void main(String[] args) {
	String fn;
	// args[0] names the output file; otherwise MH.MHLocalized_it.txt is used.
	if(args.length > 0)
	  fn = args[0];
	else
	  fn = MHLocalized_it.class.getName()+".txt";
	// Errors while writing are caught and dropped inside printToFile.
	printToFile(fn, MHLocalized_it.class.getName()) ;
  }
}
