/*
 * Keeps process-wide static state for the package: the current locale, the decimal separator taken
 * from it and the resource bundle for localized strings, plus cached security checks. Constructing
 * an instance or calling setLocale refreshes locale, decimal character and bundle together, and
 * getLocalString constructs an instance on demand when no bundle is loaded yet. The four
 * availability methods each ask the security manager once and cache the answer in a three-state
 * flag. checkResources prints a table showing which keys each locale-specific subclass of a named
 * bundle class supplies.
 */
package MH;

import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

public class MHPackageGlobals
{
  public static Locale m_Locale = Locale.getDefault();
  /**
   * Stays '?' until setLocale runs; getDecimalCharacter and convertDecimalCharacter do not call
   * it, so they see '?' unless the constructor or getLocalString has run first.
   */
  public static char m_Decimal = '?';
  private static ResourceBundle m_ResourceBundle;
  /**
   * Three-state cache: UNCHECKED means the security manager has not been asked yet; after the
   * first check a flag holds TRUE or FALSE for the rest of the process.
   */
  static final int FLAG_UNCHECKED = -1;
  static final int FLAG_FALSE = 0;
  static final int FLAG_TRUE = 1;
  private static int nFlag_SysProps = FLAG_UNCHECKED;
  private static int nFlag_Clipboard = FLAG_UNCHECKED;
  private static int nFlag_Printer = FLAG_UNCHECKED;
  private static int nFlag_FileIO = FLAG_UNCHECKED;

  public MHPackageGlobals()
  {
    setLocale(m_Locale);
  } // constructor

  public static String getLocalString(String sKey)
  {
    // The instance is discarded; its constructor is run only for the side effect of setLocale
    // loading the bundle for the current m_Locale.
    if (m_ResourceBundle == null) new MHPackageGlobals();
    String s;
    // The fallback text appears only if the bundle is still null; a key absent from a loaded
    // bundle makes getString throw MissingResourceException instead.
    if (m_ResourceBundle != null)
      s = m_ResourceBundle.getString(sKey);
    else
      s = sKey + " - MHPackageGlobals not instantiated!";
    return s;
  } // getLocalString

  public static char getDecimalCharacter()
  {
    return m_Decimal;
  } // getDecimalCharacter

  public static String convertDecimalCharacter(String s)
  {
    // Every dot and every comma becomes m_Decimal, so with ',' as separator both "1.5" and "1,5"
    // become "1,5".
    return s.replace('.', m_Decimal).replace(',', m_Decimal);
  } // convertDecimalCharacter

  public void setLocale(Locale loc)
  {
    m_Locale = loc;
    NumberFormat nf = NumberFormat.getInstance(m_Locale);
    nf.setGroupingUsed(false);
    nf.setMaximumFractionDigits(1);
    nf.setMinimumFractionDigits(1);
    // Formatting 1.1 with exactly one fraction digit and no grouping gives a three-character
    // string such as "1.1" or "1,1", so index 1 is the locale's decimal separator.
    m_Decimal = nf.format(1.1).charAt(1);
    try
    {
      // getBundle tries locale-specific class names such as MH.MHLocalized_zh_CN before the base
      // name; if none is found, the retry uses the JVM default locale.
      m_ResourceBundle = ResourceBundle.getBundle(
        "MH.MHLocalized", m_Locale);
    } catch (MissingResourceException e)
    {
      System.err.println(e);
      m_ResourceBundle = ResourceBundle.getBundle("MH.MHLocalized");
    }
  } // setLocale

  public static boolean isSysPropsAvailable()
  {
    boolean f = true;
    if (nFlag_SysProps == FLAG_UNCHECKED)
    {
      SecurityManager security = System.getSecurityManager();
      // Set to TRUE before the check, so with no security manager the answer is true; only a
      // SecurityException turns it to FALSE, and later calls return the cached value without
      // asking again.
      nFlag_SysProps = FLAG_TRUE;
      if (security != null)
      {
        try
        {
          security.checkPropertiesAccess();
        } catch (SecurityException se1)
        {
          nFlag_SysProps = FLAG_FALSE;
          f = false;
        }
      }
    } else if (nFlag_SysProps == FLAG_FALSE)
    {
      f = false;
    }
    return f;
  } // isSysPropsAvailable

  public static boolean isClipboardAvailable()
  {
    boolean f = true;
    if (nFlag_Clipboard == FLAG_UNCHECKED)
    {
      SecurityManager security = System.getSecurityManager();
      nFlag_Clipboard = FLAG_TRUE;
      if (security != null)
      {
        try
        {
          security.checkPermission(new java.awt.AWTPermission("accessClipboard"));
        } catch (SecurityException se1)
        {
          nFlag_Clipboard = FLAG_FALSE;
          f = false;
        }
      }
    } else if (nFlag_Clipboard == FLAG_FALSE)
    {
      f = false;
    }
    return f;
  } // isClipboardAvailable

  public static boolean isPrinterAvailable()
  {
    boolean f = true;
    if (nFlag_Printer == FLAG_UNCHECKED)
    {
      SecurityManager security = System.getSecurityManager();
      nFlag_Printer = FLAG_TRUE;
      if (security != null)
      {
        try
        {
          security.checkPrintJobAccess();
        } catch (SecurityException se1)
        {
          nFlag_Printer = FLAG_FALSE;
          f = false;
        }
      }
    } else if (nFlag_Printer == FLAG_FALSE)
    {
      f = false;
    }
    return f;
  } // isPrinterAvailable

  public static boolean isFileIOAllowed()
  {
    boolean f = true;
    if (nFlag_FileIO == FLAG_UNCHECKED)
    {
      SecurityManager security = System.getSecurityManager();
      nFlag_FileIO = FLAG_TRUE;
      if (security != null)
      {
        try
        {
          // Both the write and the read check on these dummy names must pass; either one failing
          // caches false.
          security.checkWrite("write.try");
          security.checkRead("read.try");
        } catch (SecurityException se1)
        {
          nFlag_FileIO = FLAG_FALSE;
          f = false;
        }
      }
    } else if (nFlag_FileIO == FLAG_FALSE)
    {
      f = false;
    }
    return f;
  } // isFileIOAllowed

  /**
   * Check the resource bundles
   */
  public static void checkResources(ClassLoader loader, String sFilename)
  {
    try
    {
      StringBuffer sResults = new StringBuffer();
      // Heading
      sResults.append("=================================================\n");
      sResults.append("Results of Localization Check for ");
      sResults.append(sFilename);
      sResults.append("\n-------------------------------------------------\n");
      sResults.append("ResourceKey         ");
      sResults.append('\t');
      sResults.append("default");
      // First column is default value from the base class.
      // Then all the other locales
      Vector<ResourceBundle> resources = new Vector<ResourceBundle>();
      // The base class gives the "default" column and the list of keys; it is loaded with
      // Class.forName, while locale subclasses go through the given loader.
      resources.add( // Default values from the base class
        (MHLocalized)(Class.forName(sFilename).newInstance()));
      // All two-letter language codes
      for (char a = 'a'; a <= 'z'; a++)
        for (char b = 'a'; b <= 'z'; b++)
        {
          // All 676 two-letter codes are tried; a class that fails to load or cast is skipped, and
          // the column header and bundle are appended together so column order matches the
          // resources index.
          String sLocale = Character.toString(a) + Character.toString(b);
          try
          {
            MHLocalized rb = (MHLocalized)(loader.loadClass(
              sFilename + "_" + sLocale).newInstance());
            // Column header for each language code found
            sResults.append('\t');
            sResults.append(sLocale);
            resources.add(rb);
          } catch (Exception e1)
          {
          }
        }
      // Some special cases for Chinese with country codes
      String sLocaleArray[] =
      {
        "zh_CN",
        "zh_TW"
      };
      // Codes with a country part are not covered by the two-letter loop, so they are tried here.
      for (int i = 0; i < sLocaleArray.length; i++)
        try
        {
          MHLocalized rb = (MHLocalized)(loader.loadClass(
            sFilename + "_" + sLocaleArray[i]).newInstance());
          // Column header for each language code found
          sResults.append('\t');
          sResults.append(sLocaleArray[i]);
          resources.add(rb);
        } catch (Exception e1)
        {
        }
      // End of heading
      sResults.append("\n");
      // Data rows, one row for each name defined in the class file
      Enumeration e = resources.get(0).getKeys();
      // Rows come only from the base bundle's keys, so a key defined solely in a locale subclass
      // gets no row.
      while (e.hasMoreElements())
      {
        String sKey = e.nextElement().toString();
        sResults.append(sKey);
        // Pad the output to the same length
        int nLength = 20 - sKey.length();
        if (nLength > 0)
          sResults.append("                    ".substring(0, nLength));
        // The first column always contains the default value
        sResults.append("\tOK");
        for (int i = 1; i < resources.size(); i++)
          try
          {
            ResourceBundle rb = resources.get(i);
            // Any exception from getString, such as a missing key, marks the cell "::".
            rb.getString(sKey);
            sResults.append("\tOK");
          } catch (Exception e2)
          {
            sResults.append("\t::");
          }
        sResults.append("\n");
      } // while keys in document
      sResults.append("-------------------------------------------------\n");
      sResults.append("OK   entry found\n");
      sResults.append("::   entry missing  for this language, check file\n");
      sResults.append("=================================================\n");
      // Printing is the last step, so an exception anywhere earlier, for example the base class
      // not loading, means nothing is printed.
      System.out.print(sResults);
    } catch (Exception e)
    {
      // do nothing if exception is thrown
    }
  } // checkResources
} // MHPackageGlobals
