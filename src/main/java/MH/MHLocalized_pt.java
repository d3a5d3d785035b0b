/*
 * Portuguese strings for the plug-in texts as a resource bundle, with error texts and colour names
 * kept in English; main dumps the table through the inherited printToFile.
 */
package MH;

/**
 * Übersetzte Konstanten für PlugIn's
 */
public class MHLocalized_pt extends MHLocalized {
  /**
   * Keys follow the base table one to one. For an entry such as I_MSG, print turns the embedded
   * line break into backslash-n.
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
		{"SVG","Vector Graphics SVG"},
		{"HPG","HP Graphics Language HPGL"},
		{"BMP","Windows BMP"},
		{"CGM","Computer Graphics Metafile CGM"},
		{"EMF","Enhanced Windows Metafile EMF"},
		{"IMG","Image"},
		
		{"M_COPY","Copiar"},
		{"M_SAVE","Gravar"},
		{"SAVE_GFX","Gravar Gráfico"},
		{"M_IMPORT","Importar..."},
		
		{"I_NAME","Nome Dataset"},
		{"I_TITLE","Importar dados"},
		{"I_MSG","introduza Pares X Y Linha a linha abaixo.\nutilize o sistema de escalas dos eixos X/Y."},
		{"I_SYM","Mostrar Simbolos"},
		{"I_LIN","Mostrar Linhas"},
		{"SY_0","nenhum"},
		{"SY_1","Quadrado"},
		{"SY_2","Circulo"},
		{"SY_3","mais"},
		{"SY_4","x"},
		{"SY_5","Y-cima"},
		{"SY_6","Y-baixo"},
		{"SY_7","Triangulo cima"},
		{"SY_8","triangulo baixo"},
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
   * Supplies the Portuguese table both to ListResourceBundle and to the reflective instance in
   * print.
   */
  public Object[][] getContents() {
    return contents;
  }
  
  public static void main(String[] args) {
	String fn;
	// Uses args[0] as the output file, or falls back to MH.MHLocalized_pt.txt.
	if(args.length > 0)
	  fn = args[0];
	else
	  fn = MHLocalized_pt.class.getName()+".txt";
	// If the file cannot be created, the exception is swallowed and no output appears.
	printToFile(fn, MHLocalized_pt.class.getName()) ;
  }
}
