package com.ibm.ivj.eab.util;

/**
 * The <code>BeanDumper</code> is a utility class used to convert values
 * into readable form. A null value is converted into an empty String.
 * All other values are acquired by calling the value's <code>toString()</code>
 * method; if that fails, an empty String is returned.
 */
public class BeanDumper {
  
  static final String copyright = "(c) Copyright Sample Vendor 1998."; //$NON-NLS-1$

  // workspace variables
  private static String fieldIndentation = "    "; //$NON-NLS-1$
  private static String emptyString = ""; //$NON-NLS-1$
  
  /**
   * Sets the indentation to preceed each field.
   * 
   * @param   indentation  the indentation to precede each field
   */
  public static void setIndentation(String indentation) {
    if (indentation != null)
      fieldIndentation = indentation;
  }
  
  /**
   * Converts a value to readable form.
   *
   * @param value  the value to convert
   * 
   * @return    the result of the value's toString(), or an empty String
   *            if the value is null or toString() fails
   */
  public static String toString(Object value) {
    String localEmptyString = emptyString;
    if (value == null)
      return localEmptyString;
    try {
      return value.toString();
    } catch (Throwable exception) {
    } // go on
    return localEmptyString;
  }
}
