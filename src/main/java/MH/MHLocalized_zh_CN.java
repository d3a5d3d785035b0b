package MH;

/**
 * Simplified Chinese bundle, looked up by ResourceBundle for locale zh_CN. Every key here must
 * also exist in the base MHLocalized, because checkResources walks only the base keys; the English
 * fallbacks in some rows still count as found.
 */
public class MHLocalized_zh_CN extends MHLocalized
{
  /**
   * Each row is a key and its text. Keys must match the base class exactly, since getString throws
   * MissingResourceException for any key absent from this bundle and all its parents.
   */
  static final Object[][]contents = {

    {"OKAY",             "\u884c\u3002"},   // OK
    {"CANCEL",           "\u53d6\u6d88"}, // Cancel
    {"ERR_CAPTION",      "\u9519\u8bef"}, // Error Message
    {"ERR_WRITE",        "\u65e0\u6cd5\u5efa\u7acb\u6216\u5199\u5165\u6587\u4ef6\u3002"}, // File cannot be created or written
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
    {"M_COPY",           "\u590d\u5236"}, // Copy
    {"M_SAVE",           "\u4fdd\u5b58"}, // Save
    {"SAVE_GFX",         "\u4fdd\u5b58\u56fe\u5f62"}, // Save Graphics
    {"M_IMPORT",         "\u5bfc\u5165..."}, // Import
    {"I_NAME",           "\u6570\u636e\u96c6\u540d\u79f0"}, // Data Set Name
    {"I_TITLE",          "\u5bfc\u5165\u6570\u636e"}, // Import Data
    {"I_MSG",            "\u8bf7\u5728\u4e0b\u65b9\u9010\u884c\u8f93\u5165 x y \u6570\u5bf9\u3002\n\u4f7f\u7528x-y\u8f74\u7f29\u653e\u7cfb\u7edf\u3002"}, // Enter x-y pairs below.\nUse x-y coordinate system
    {"I_SYM",            "\u663e\u793a\u7b26\u53f7"}, // Show Symbols
    {"I_LIN",            "\u663e\u793a\u8fde\u7ebf"}, // Show Lines
    // Symbol names
    {"SY_0",             "\u65e0"}, // none
    {"SY_1",             "\u65b9\u578b"}, // square
    {"SY_2",             "\u5706\u5f62"}, // circle
    {"SY_3",             "\u52a0\u53f7"}, // plus
    {"SY_4",             "x\u5f62"}, // x-shape
    {"SY_5",             "Y-\u4e0a"}, // y-up
    {"SY_6",             "Y-\u4e0b"}, // y-down
    {"SY_7",             "\u4e09\u89d2\u5f62"}, // triangle
    {"SY_8",             "\u5012\u4e09\u89d2"}, // inverse triangle
    {"SY_9",             "\u94bb\u77f3\u5f62"}, // diamond
    // Color names
    {"C_BLACK",          "\u9ed1\u8272"}, // black
    {"C_RED",            "\u7ea2\u8272"}, // red
    {"C_GREEN",          "\u7eff\u8272"}, // green
    {"C_BLUE",           "\u84dd\u8272"}, // blue
    {"C_ORANGE",         "\u6a58\u8272"}, // orange
    {"C_GRAY",           "\u7070\u8272"}, // gray
    {"C_PINK",           "\u7c89\u8272"} // pink
  };
  /**
   * Returns the shared static array itself, so callers must not modify it.
   */
  public Object[][]getContents(){return contents;}

  // Utility for testing
  public static void main(String args[])
  {
    // The output file name defaults to the class name plus ".txt", for example
    // "MH.MHLocalized_zh_CN.txt", unless a first argument is given.
    String sFilename;
    if (args.length > 0) sFilename = args[0];
    else sFilename = MHLocalized_zh_CN.class.getName() + ".txt";
    // printToFile is inherited from MHLocalized and receives the fully qualified class name.
    printToFile(sFilename, MHLocalized_zh_CN.class.getName());
  }
}
