/*
 * Records drawing calls as PDF content-stream operators and wraps them into a complete single-page
 * PDF file. The color, text and polyline methods append operator text to an in-memory buffer. They
 * map sheet coordinates, where y grows downward, to PDF coordinates, where y grows upward, and
 * multiply by m_Scale. Text is split into runs by font using PSTranslateTable, and the page
 * resources resolve F1 to Helvetica and F2 to Symbol. toByteArray builds the catalog, page
 * objects, compressed content stream and cross-reference table around that buffer and returns the
 * finished bytes, so all drawing calls must come before it.
 */
package MH.AeroTools.Plot;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.zip.Deflater;

/*
    Wrapper class for exporting of plots in PDF (Portable Document Format) format
*/

public class PDFGraphics extends ExportGraphics
{
    /**
     * Holds the page content operators until toByteArray, when addHeader replaces it with the
     * whole PDF file.
     */
    private ByteArrayOutputStream  m_Buffer;
    private NumberFormat           m_Format;
    private double                 m_Scale;         // scale to display millimeter size points on A4 page
    private String                 m_LineFeed;      // character(s) for line feed 
    private boolean                m_FirstPoint;    // if it is the first point in vertex list

    /**
     * Last color set by selectColor, as CMYK fractions between 0 and 1; selectColor always sets
     * black to 0.
     */
    private double m_Cyan, m_Magenta, m_Yellow, m_Black;
    
    public PDFGraphics()
    { 
    	// Sheet extent in micrometers, so A4 is 210000 x 297000; with the scale of 0.001 below,
    	// the MediaBox becomes 210.000 x 297.000.
    	super(0,0,210000,297000);   // A4 paper size in micrometers 
    	createDefault();
        // Set after createDefault, which resets the scale to 1.0. With this value each coordinate
        // unit is written as one thousandth, so 105000 becomes 105.000.
        m_Scale       = 0.001;
    }
    
    public PDFGraphics(int x, int y, int width, int height) 
    {
    	super(x,y,width,height);
        createDefault();
    }
    
    public PDFGraphics(double width, double height)
    {
    	// Sizes are multiplied by 1000 and truncated to int. A width of 100.5 gives a sheet width
    	// of 100500, and at scale 0.001 a MediaBox width of 100.500.
    	super(0,0,(int)(1000.0*width),(int)(1000.0*height));
    	createDefault();
        
        m_Scale       = 0.001;
    }

    private void createDefault()
    { 
        m_Type        = "PDF";
        m_Font        = new Font ("SansSerif", Font.PLAIN, 10);
        m_Buffer      = new ByteArrayOutputStream();
        // The US locale keeps the decimal separator a period on every platform. With grouping off
        // and exactly three fraction digits, 1234.5 is written as 1234.500, the plain number form
        // PDF operators need.
        m_Format      = NumberFormat.getInstance(Locale.US);
        m_Format.setGroupingUsed(false);
        m_Format.setMinimumFractionDigits(3);
        m_Format.setMaximumFractionDigits(3);
        m_Scale       = 1.0;
        
        m_Cyan = m_Magenta = m_Yellow = m_Black = 0.0;
        m_FirstPoint  = false;
        m_LineFeed    = System.getProperty("line.separator");    // system dependent end of line character(s)
    }

    @Override
    public Graphics create()
    {
        // The new object starts with an empty buffer and the default A4 sheet, so nothing drawn on
        // this object carries over.
        return new PDFGraphics();
    }
    
    @Override
    public Graphics create(int x, int y, int width, int height)
    {
        return new PDFGraphics(x,y,width,height);
    }

    @Override
    public void setFont(Font font)
    {
        // Only name, style and size are kept. drawString uses just the size; the font number comes
        // from PSTranslateTable, not from this font.
        m_Font   = new java.awt.Font (font.getName(), font.getStyle(), font.getSize());
    }
    @Override
    public Font getFont()
    {
        return  m_Font;
    }
    @Override
    public FontMetrics getFontMetrics()
    {
        return m_Canvas.getFontMetrics(m_Font);
    }
    
    @Override
    public FontMetrics getFontMetrics(Font font)
    {
        // Measures with a copy built from name, style and size, matching what setFont stores.
        Font copy = new Font (font.getName(), font.getStyle(), font.getSize());
        return m_Canvas.getFontMetrics(copy);
    }

    /**
     * String.getBytes uses the platform default charset, so characters not replaced by
     * PSTranslateTable reach the content stream in that encoding.
     */
    private void appendToBuffer(ByteArrayOutputStream b, String s)
    {
      try 
      {
        b.write(s.getBytes());
      }
      catch ( IOException e )
      {
        System.err.println("PDFGraphics: appendToBuffer(" + s + ") failed");
      }
    }

      /** Specifying colors
       * @param r
       * @param g
       * @param b */
    @Override
    public void selectColor(int r, int g, int b)
    {
        // RGB is inverted into CMY with no black component; for example r=255, g=128, b=0 gives
        // 0.000 0.498 1.000 0.000.
        m_Cyan    = 1.0 - r/255.0;
        m_Magenta = 1.0 - g/255.0;
        m_Yellow  = 1.0 - b/255.0;
        m_Black   = 0.0;
        // k for paint color, K for line color
        appendToBuffer(m_Buffer, m_Format.format(m_Cyan) + 
                                                        " " + m_Format.format(m_Magenta) + 
                                                        " " + m_Format.format(m_Yellow)  + 
                                                        " " + m_Format.format(m_Black) + " k" + m_LineFeed);
        // The same values are written again with K, so both filled areas and stroked lines take
        // the color.
        appendToBuffer(m_Buffer, m_Format.format(m_Cyan) + 
                                                        " " + m_Format.format(m_Magenta) + 
                                                        " " + m_Format.format(m_Yellow)  + 
                                                        " " + m_Format.format(m_Black) + " K" + m_LineFeed);
    }    

  public byte[] toByteArray() 
  {
      // addHeader swaps m_Buffer for the full file, so the returned bytes contain the header, all
      // objects and the cross-reference table.
      addHeader();
      
      return m_Buffer.toByteArray();
  }


    @Override
    public void drawString(String s, int x, int y) 
    {
        PSTranslateTable psT = new PSTranslateTable();

        // Text y is flipped against the sheet height, like vertices; at scale 0.001 on an A4
        // sheet, y=1000 gives 296.000.
        int eps_y            = m_Sheet.height;
        // The font size is not multiplied by m_Scale, so a size of 10 is written as 10.000.
        double              psize                       = m_Font.getSize();
        
        
        appendToBuffer(m_Buffer, "BT" + m_LineFeed);
        appendToBuffer(m_Buffer, m_Format.format(m_Scale*x) + " " + m_Format.format(m_Scale*(eps_y-y)) + " Td" + m_LineFeed);
        
        StringBuilder  ss = new StringBuilder();
        // Font number of the run collected in ss. It starts at 1, so text with no table characters
        // is written as a single F1 run.
        int mFont    = 1;
        
        for (int i = 0 ; i < s.length() ; i++)
        {
            char    c = s.charAt(i);
            String  t = null;
            int f = 1;
            
            // Linear search; the first matching entry gives the replacement text and font,
            // otherwise the character stays itself in font 1.
            for (int j = 0; j < psT.translationTable.length ; j++) 
            {
                if (c == psT.translationTable[j].c) 
                {
                    f = psT.translationTable[j].font;
                    t = psT.translationTable[j].t;
                    break;
                }
            }

            if (t == null) 
            {
                t = Character.toString(c);
            }

            // A font change flushes the pending run with its own Tf before switching. For α=5 this
            // writes (a) with F2 and then (=5) with F1.
            if (f != mFont) 
            {
                if (ss.length() > 0) 
                {
                    appendToBuffer(m_Buffer, "/F" + mFont + " " + m_Format.format(psize) + " Tf ");
                    appendToBuffer(m_Buffer, "(" + ss.toString() + ") Tj" + m_LineFeed);

                    ss = new StringBuilder();
                }
                mFont  = f;
            }    
            ss.append(t);
        }    
        
        // Writes the last run; an empty string emits only BT, Td and ET.
        if (ss.length() > 0) 
        {
            appendToBuffer(m_Buffer, "/F" + mFont + " " + m_Format.format(psize) + " Tf ");
            appendToBuffer(m_Buffer, "(" + ss.toString() + ") Tj" + m_LineFeed);
        }

        appendToBuffer(m_Buffer, "ET" + m_LineFeed);
    }
    
  
    @Override
    void beginPolyline()
    {
        // Marks the next vertex as the start of a new subpath.
        m_FirstPoint = true;
    }
    @Override
    void addVertex(int x, int y)
    {
        // The first vertex after beginPolyline becomes an m (move) and each later one an l (line),
        // mapped like text with scaled x and flipped y. Without beginPolyline, m_FirstPoint stays
        // false and the vertex continues the previous path.
        if (m_FirstPoint)
           appendToBuffer(m_Buffer, m_Format.format(m_Scale*x) + " " + 
                                    m_Format.format(m_Scale*(m_Sheet.height-y)) + " m" + m_LineFeed);
        else
           appendToBuffer(m_Buffer, m_Format.format(m_Scale*x) + " " + 
                                    m_Format.format(m_Scale*(m_Sheet.height-y)) + " l" + m_LineFeed);
        m_FirstPoint = false;
    }
    @Override
    void endPolyline()  
    {
        // Depending on m_Filled, B fills and strokes the path, while S only strokes it.
        appendToBuffer(m_Buffer, (m_Filled ? "B" : "S") + m_LineFeed);
    }

    private void addHeader() 
    {
        // Fixed to true, so the four-byte line after the version is written and the content stream
        // is compressed.
        final boolean      binary   = true;
        int                objCount = 0;
        // Indexes 0 to 7 hold the byte offsets of objects 1 to 8, and index 8 holds the offset of
        // the xref table.
        int []             xrefs    = new int[10];

        ByteArrayOutputStream output = new ByteArrayOutputStream();

        try 
        {
          // ---------------------------------------------------- Adobe header 
          output.write ("%PDF-1.4".getBytes());
          output.write (m_LineFeed.getBytes());
          if ( binary ) 
          {
            byte []    buf = new byte[4];
            buf[0] = (byte)0x82;
            buf[1] = (byte)0x82;
            buf[2] = (byte)0x82;
            buf[3] = (byte)0x82;
            output.write(buf);
            output.write(m_LineFeed.getBytes());
          }

          // ---------------------------------------------------- Indirect object 1: Catalog 
          // Each Object starts with a pointer to the current beginning of that object. This 
          // is then stored in a table at the end of the file. 
          
          xrefs[objCount++] = output.size();
          // objCount is already incremented here, so it equals this object's number. The catalog
          // is object 1 and points to Outlines 3 and Pages 4.
          output.write ((objCount + " 0 obj" + m_LineFeed +
                             "<< /Type /Catalog" + m_LineFeed +
                             "/Outlines " + (objCount+2) + " 0 R" + m_LineFeed +
                             "/Pages " + (objCount+3) + " 0 R" + m_LineFeed +
                             ">>" + m_LineFeed +
                             "endobj" + m_LineFeed).getBytes());

          // ---------------------------------------------------- Indirect object 2: info block 
          xrefs[objCount++] = output.size();
          output.write ((objCount + " 0 obj" + m_LineFeed +
                             "<< /Producer (PDFGraphics)" + m_LineFeed +
                             "/Author (MH AeroTools)" + m_LineFeed).getBytes());
          Calendar now = Calendar.getInstance();
          // Calendar months are zero-based, hence the +1. Date and time form a 14-digit local
          // timestamp after D:.
          output.write (("/CreationDate (D:"+ 
                     String.format("%04d%02d%02d",now.get(Calendar.YEAR),now.get(Calendar.MONTH)+1,now.get(Calendar.DAY_OF_MONTH))+
                     String.format("%02d%02d%02d",now.get(Calendar.HOUR_OF_DAY),now.get(Calendar.MINUTE),now.get(Calendar.SECOND))+
                     ")" + m_LineFeed).getBytes());

          // Backslashes are escaped first so that the backslashes added for parentheses are not
          // doubled; a title a(b) is written as (a\(b\)).
          if ( null != getName())
              output.write (("/Title (" + getName().replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ")" + m_LineFeed).getBytes());          
          if ( null != getCreator())
              output.write (("/Creator (" + getCreator().replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ")" + m_LineFeed).getBytes());

          output.write ((">>" + m_LineFeed +
                             "endobj" + m_LineFeed).getBytes());

          // ---------------------------------------------------- Indirect object 3: Outlines 
          xrefs[objCount++] = output.size();
          output.write ((objCount + " 0 obj" + m_LineFeed +
                             "<< /Type /Outlines" + m_LineFeed +
                             "/Count 0"           + m_LineFeed +
                             ">>" + m_LineFeed +
                             "endobj" + m_LineFeed).getBytes());

          // ---------------------------------------------------- Indirect object 4: Pages 
          xrefs[objCount++] = output.size();
          // Kids refers to object 5, the only page, matching Count 1.
          output.write ((objCount + " 0 obj" + m_LineFeed +
                             "<< /Type /Pages" + m_LineFeed +
                             "/Kids [" + (objCount+1) + " 0 R]" + m_LineFeed +
                             "/Count 1" + m_LineFeed +
                             ">>" + m_LineFeed +
                             "endobj" + m_LineFeed).getBytes());

          // ---------------------------------------------------- Indirect object 5: Page 1 
          xrefs[objCount++] = output.size();
          // The page points back to Pages 4, takes its content from object 8, and takes fonts F1
          // and F2 from objects 6 and 7. The MediaBox is the sheet rectangle times m_Scale, so the
          // A4 defaults give 0.000 0.000 210.000 297.000.
          output.write ((objCount + " 0 obj" + m_LineFeed +
                             "<< /Type /Page" + m_LineFeed +
                             "/Parent " + (objCount-1) + " 0 R" + m_LineFeed +
                             "/MediaBox [" + m_Format.format(m_Scale*m_Sheet.x) + " " + 
                                             m_Format.format(m_Scale*m_Sheet.y) + " " +
                                             m_Format.format(m_Scale*(m_Sheet.x+m_Sheet.width)) + " " + 
                                             m_Format.format(m_Scale*(m_Sheet.y+m_Sheet.height)) + "]" + m_LineFeed +
                             "/Contents " + (objCount+3) + " 0 R" + m_LineFeed +
                             "/Resources <<" + m_LineFeed +
                             "/ProcSet [/PDF]"+ m_LineFeed +
                             "/Font << " + 
                             "/F1 " + (objCount+1) + " 0 R" + m_LineFeed +
                             "/F2 " + (objCount+2) + " 0 R >>" + m_LineFeed +
                             ">>" + m_LineFeed +
                             ">>" + m_LineFeed + 
                             "endobj" + m_LineFeed).getBytes());
                             

          // ---------------------------------------------------- Indirect object 6: Font 1 
          xrefs[objCount++] = output.size();
          output.write ((objCount + " 0 obj" + m_LineFeed +
                            "<< /Type /Font" + m_LineFeed +
                            "/Subtype /Type1" + m_LineFeed +
                            "/BaseFont /Helvetica" + m_LineFeed +
                             ">>" + m_LineFeed +
                             "endobj" + m_LineFeed).getBytes());

          // ---------------------------------------------------- Indirect object 7: Font 2 
          xrefs[objCount++] = output.size();
          output.write ((objCount + " 0 obj" + m_LineFeed +
                            "<< /Type /Font" + m_LineFeed +
                            "/Subtype /Type1" + m_LineFeed +
                            "/BaseFont /Symbol" + m_LineFeed +
                            ">>" + m_LineFeed +
                            "endobj" + m_LineFeed).getBytes());

          // ---------------------------------------------------- Indirect object 8: Content 
          xrefs[objCount++] = output.size();
          if ( binary ) 
          {
              try
              {
                // The stream is marked FlateDecode below, so readers inflate it back to the
                // operator text.
                Deflater d = new Deflater(Deflater.BEST_SPEED); // or DEFAULT_COMPRESSION
                byte [] input = m_Buffer.toByteArray();
                d.setInput(input);  
                d.finish();
                // compressed data may be larger than the input, so collect it in chunks
                ByteArrayOutputStream output2 = new ByteArrayOutputStream();
                byte [] chunk = new byte[1024];
                // Each deflate call fills at most one 1024-byte chunk, so the loop repeats until
                // all input is consumed.
                while (!d.finished())
                {
                    int n = d.deflate(chunk);
                    output2.write(chunk, 0, n);
                }
                // Length must equal the compressed byte count, which is known only after the loop
                // and is taken before the stream dictionary is written.
                int compressedSize = output2.size();
                // end releases the deflater's native memory.
                d.end();

                output.write   ((objCount+" 0 obj" + m_LineFeed +
                                            "<< /Length " + compressedSize +
                                            " /Filter /FlateDecode"+
                                            " >>" + m_LineFeed +
                                            "stream" + m_LineFeed).getBytes());
                output2.writeTo(output);
                output.write(m_LineFeed.getBytes());
              }
              catch (IOException ioe) 
              {
              } 
          } 
          else 
          {
            // Uncompressed path: Length is the raw content size, and no filter is named.
            byte [] buf = m_Buffer.toByteArray();
            output.write ((objCount+" 0 obj" + m_LineFeed +
                               "<< /Length " + buf.length).getBytes());
            output.write((" >>" + m_LineFeed +
                          "stream" + m_LineFeed).getBytes());

            output.write(buf);
          }

          output.write(("endstream" + m_LineFeed +
                         "endobj" + m_LineFeed).getBytes());

          // ---------------------------------------------------- Cross Reference Table
          xrefs[objCount++] = output.size();
          // objCount is now 9, covering the free entry 0 plus objects 1 to 8.
          output.write(("xref" + m_LineFeed +
                            "0 " + objCount + m_LineFeed).getBytes());
          // Entries end in CR LF rather than m_LineFeed because each xref entry must be exactly 20
          // bytes long.
          output.write(("0000000000 " + String.format("%05d",65535) + " f\r\n").getBytes());
          // Stops before index 8, which holds the xref table's own offset rather than an object's.
          for ( int obj = 0; obj < objCount-1; ++obj )
            output.write((String.format("%010d",xrefs[obj]) + " 00000 n\r\n").getBytes());

          // Size counts entry 0, so it is one more than the highest object number, 8.
          output.write(("trailer" + m_LineFeed +
                         "<< /Size " + objCount +
                            " /Root 1 0 R" + 
                            " /Info 2 0 R" + m_LineFeed +
                             ">>" + m_LineFeed).getBytes());

          // startxref gives the byte offset of the xref keyword, stored at index 8.
          output.write(("startxref" + m_LineFeed + xrefs[objCount-1] + m_LineFeed).getBytes());
          output.write(("%%EOF" + m_LineFeed).getBytes());
          
          // The header is built completely in another buffer because
          // the file offsets of all objects, including the content stream,
          // are needed for the cross reference table.
          
          m_Buffer = output;   // This is now the new first buffer...

      } 
      catch (IOException e) 
      {
        e.printStackTrace();
      } 
     } 
  
}
