package MH;

/**
 * Traditional Chinese bundle for locale zh_TW. Its keys must stay in step with the base
 * MHLocalized and with the zh_CN file, whose key list is the same.
 */
public class MHLocalized_zh_TW extends MHLocalized
{
  /**
   * Each row is a key and its text. Keys are looked up exactly as written, so a renamed key shows
   * as "::" in the checkResources report.
   */
  static final Object[][]contents = {

    {"OKAY",             "\u884c\u3002"},   // OK
    {"CANCEL",           "\u53d6\u6d88"}, // Cancel
    {"ERR_CAPTION",      "\u932f\u8aa4"}, // Error Message
    {"ERR_WRITE",        "\u7121\u6cd5\u5efa\u7acb\u6216\u5beb\u5165\u6587\u4ef6\u3002"}, // File cannot be created or written
    {"ERR_UNKNOWN",      "Unknown image file format."}, // Unknown image file format
    {"DXF",              "Autocad DXF"},
    {"EPS",              "Postscript EPS"},
    {"PDF",              "Portable Document Format PDF"},
    {"HTML",             "HTML 5 Canvas"},
    {"SVG",              "Vector Graphics SVG"},
    {"HPG",              "HP Graphics Language HPGL"},
    {"BMP",              "Windows BMP"},
    {"CGM",              "Computer Graphics Metafile CGM"},
    {"EMF",              "Enhanced Windows Metafile EMF"},
    {"IMG",              "Image"},
    {"M_COPY",           "\u8907\u88fd"}, // Copy
    {"M_SAVE",           "\u4fdd\u5b58"}, // Save
    {"SAVE_GFX",         "\u4fdd\u5b58\u5716\u5f62"}, // Save Graphics
    {"M_IMPORT",         "\u5c0e\u5165..."}, // Import
    {"I_NAME",           "\u6578\u64da\u96c6\u540d\u7a31"}, // Data Set Name
    {"I_TITLE",          "\u5c0e\u5165\u6578\u64da"}, // Import Data
    {"I_MSG",            "\u8acb\u5728\u4e0b\u65b9\u9010\u884c\u8f38\u5165 x y \u6578\u5c0d\u3002\n\u4f7f\u7528x-y\u8ef8\u7e2e\u653e\u7cfb\u7d71\u3002"}, // Enter x-y pairs below.\nUse x-y coordinate system
    {"I_SYM",            "\u986f\u793a\u7b26\u865f"}, // Show Symbols
    {"I_LIN",            "\u986f\u793a\u9023\u7dda"}, // Show Lines
    // Symbol names
    {"SY_0",             "\u7121"}, // none
    {"SY_1",             "\u65b9\u578b"}, // square
    {"SY_2",             "\u5713\u5f62"}, // circle
    {"SY_3",             "\u52a0\u865f"}, // plus
    {"SY_4",             "x\u5f62"}, // x-shape
    {"SY_5",             "Y-\u4e0a"}, // y-up
    {"SY_6",             "Y-\u4e0b"}, // y-down
    {"SY_7",             "\u4e09\u89d2\u5f62"}, // triangle
    {"SY_8",             "\u5012\u4e09\u89d2"}, // inverse triangle
    {"SY_9",             "\u947d\u77f3\u5f62"}, // diamond
    // Color names
    {"C_BLACK",          "\u9ed1\u8272"}, // black
    {"C_RED",            "\u7d05\u8272"}, // red
    {"C_GREEN",          "\u7da0\u8272"}, // green
    {"C_BLUE",           "\u85cd\u8272"}, // blue
    {"C_ORANGE",         "\u6a58\u8272"}, // orange
    {"C_GRAY",           "\u7070\u8272"}, // gray
    {"C_PINK",           "\u7c89\u8272"} // pink
  };
  /**
   * Returns the shared static array itself, not a copy.
   */
  public Object[][]getContents(){return contents;}

  // Utility for testing
  public static void main(String args[])
  {
    // The output file name defaults to the class name plus ".txt" when no argument is given.
    String sFilename;
    if (args.length > 0) sFilename = args[0];
    else sFilename = MHLocalized_zh_TW.class.getName() + ".txt";
    // Writes the bundle through the inherited printToFile, keyed by this class's fully qualified
    // name.
    printToFile(sFilename, MHLocalized_zh_TW.class.getName());
  }
}
