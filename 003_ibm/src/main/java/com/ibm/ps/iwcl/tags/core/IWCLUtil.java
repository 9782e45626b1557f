package com.ibm.ps.iwcl.tags.core;

import com.ibm.iseries.webint.WebIntPageViewData;

import javax.servlet.jsp.PageContext;

/*
 * The static utility class for IWCL tags
 */
public class IWCLUtil {
  
  public static final String Copyright = "(C) Copyright Example Company 2002, 2004  All Rights Reserved.";
  
  /*
   * Converts HTML entities to unicode char
   *
   * @return char unicode character
   * @param htmlEntity in HTML entity
   */
  public static char convertHTMLEntity(String htmlEntity) {
    char symbol = 0;
    
    for (int i = 0; i < IWCLConstants.ISO8859_1_HTML.length; i++) {
      if (IWCLConstants.ISO8859_1_HTML[i].equals(htmlEntity) || IWCLConstants.ISO8859_1_DECIMAL[i].equals(htmlEntity)) {
        symbol = IWCLConstants.ISO8859_1_UNICODE[i];
        break;
      }
    }
    return symbol;
  }
  
  /*
   * Converts the HTML entities in a String with the unicode character
   *
   * @return String processed text 
   * @param text String text with HTML entities
   */
  public static String convertHTMLEntityString(String text) {
    if (text == null) return text;
    String result = text;
    int start = 1;
    int j, next;
    
    for (int i = 0; i < IWCLConstants.ISO8859_1_HTML.length; i++) {
      next = IWCLConstants.ISO8859_1_HTML[i].length();
      j = start;
      while (j >= 0) {
        j = result.indexOf(IWCLConstants.ISO8859_1_HTML[i]);
        if (j == 0)
          result = IWCLConstants.ISO8859_1_UNICODE[i] + result.substring(next);
        else if (j > 0) {
          if (j + next >= result.length())
            result = result.substring(0, j) + IWCLConstants.ISO8859_1_UNICODE[i];
          else
            result = result.substring(0, j) + IWCLConstants.ISO8859_1_UNICODE[i] + result.substring(j + next);
        }
      }
    }
    return result;
  }
  
  /*
   * Converts an ampersand to the HTML entity
   *
   * @return String processed text string
   * @param in String a text string
   */
  public static String convertAmpersandToHTMLEntity(String in) {
    if (in == null) return in;

    int start = -1;
    int j;
    
    j = start;
    while ((j = in.indexOf('&', j + 1)) >= 0) {
      if (j == 0 && in.length() == 1)
        in = "&amp;";
      else if (j == 0 && in.length() > 1)
        in = "&amp;" + in.substring(1);
      else if (j == in.length() - 1)
        in = in.substring(0,j) + "&amp;";
      else
        in = in.substring(0, j) + "&amp;" + in.substring(j + 1);
    }
    
    return in;
  }
  
  /*
   * Converts a space to the HTML entity
   *
   * @return String processed text string
   * @param in String a text string
   */
  public static String convertSpaceToHTMLEntity(String in) {
    if (in == null) return in;

    int start = 0;
    int j;
    
    j = start;
    while ((j = in.indexOf(' ')) >= 0) {
      if (j == 0 && in.length() == 1)
        in = "&nbsp;";
      else if (j == 0 && in.length() > 1)
        in = "&nbsp;" + in.substring(1);
      else if (j == in.length() - 1)
        in = in.substring(0,j) + "&nbsp;";
      else
        in = in.substring(0, j) + "&nbsp;" + in.substring(j + 1);
    }
    
    return in;
  }
  
  /*
   * Returns the message using the message resources in WCL
   *
   * @return String Message
   * @param key String resource key
   */  
  public static String getMessage(PageContext pageContext, String key) {
    String msg = null;
    try {
      msg = WebIntPageViewData.getResourceMessage(pageContext, key);
    } catch (Exception e) {
      // fall back to the key below
    }
    
    if (msg == null)
      msg = key;
    
    return msg;
  }
  
  /*
   * Returns the Java char equivalent of the HTML entity
   *
   * @return char contains equivalent unicode char
   * @param in String HTML entity or char string
   */
  public static char getSymbolChar(String in) {
    char symbol = 0;
    
    // lookup entity first
    symbol = IWCLUtil.convertHTMLEntity(in);
    
    // if not in entity table, just use the char
    if (symbol == 0) symbol = in.charAt(0);
    
    return symbol;
  }
  
  /*
   * Returns the Java string equivalent of the HTML entity
   *
   * @return String contains equivalent unicode string
   * @param in String HTML entity or char string
   */
  public static String getSymbolString(String in) {
    
    // if entity, lookup in entity table, otherwise use as string
    if (in.length() > 1 && in.charAt(0) == '&' && in.charAt(in.length() - 1) == ';') {
      String result = "";
      result = result + convertHTMLEntity(in);
      // not in the entity table, use as string
      if (result.equals("\0")) result = in;
      return result;
    } else
      return in;
  }
}
