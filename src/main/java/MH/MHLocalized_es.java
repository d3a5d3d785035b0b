/*
 * Spanish strings for the plug-in texts as a resource bundle, with several entries such as the
 * error texts and colour names left in English. main writes the table out through printToFile.
 */
package MH;

/**
 * Übersetzte Konstanten für PlugIn's
 */
public class MHLocalized_es extends MHLocalized {
  /**
   * Keys mirror the base table. Because the class name ends in _es, a ResourceBundle lookup on
   * base name MH.MHLocalized for a Spanish locale resolves to this class.
   */
  static final Object[][] contents = {
		{"OKAY","OK"},
		{"CANCEL","Cancelar"},
		{"ERR_CAPTION","Error"},
		{"ERR_WRITE","Cannot create or write file."},
		{"ERR_UNKNOWN","Unknown image file format."},
		
		{"DXF","Autocad DXF"},
		{"EPS","Postscript EPS"},
		{"PDF","Portable Document Format PDF"},
		{"HTML","HTML 5 Canvas"},
		{"SVG","Gráfico Vectorial SVG"},
		{"HPG","HP Graphics Language HPGL"},
		{"BMP","Windows BMP"},
		{"CGM","Computer Graphics Metafile CGM"},
		{"EMF","Enhanced Windows Metafile EMF"},
		{"IMG","Image"},
		
		{"M_COPY","Copiar"},
		{"M_SAVE","Guardar"},
		{"SAVE_GFX","Guardar Gráfica"},
		{"M_IMPORT","Importar..."},
		
		{"I_NAME","Nombre del set de datos"},
		{"I_TITLE","Importar datos"},
		{"I_MSG","Introduzca los pares X Y linea a linea, por favor.\nUsar el sistema de escala de los ejes x-y."},
		{"I_SYM","Mostrar simbolos"},
		{"I_LIN","Mostrar lineas"},
		{"SY_0","nada"},
		{"SY_1","cuadrado"},
		{"SY_2","círculo"},
		{"SY_3","+"},
		{"SY_4","x"},
		{"SY_5","Y-arriba"},
		{"SY_6","Y-abajo"},
		{"SY_7","triángulo-arriba"},
		{"SY_8","triángulo-abajo"},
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
   * print creates the class by name through its no-argument constructor and calls this override to
   * read the Spanish table.
   */
  public Object[][] getContents() {
    return contents;
  }
  
  public static void main(String[] args) {
	String fn;
	// The first argument picks the output file; by default it is MH.MHLocalized_es.txt.
	if(args.length > 0)
	  fn = args[0];
	else
	  fn = MHLocalized_es.class.getName()+".txt";
	printToFile(fn, MHLocalized_es.class.getName()) ;
  }
}
