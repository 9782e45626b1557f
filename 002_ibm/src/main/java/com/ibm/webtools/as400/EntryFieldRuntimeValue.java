package com.ibm.webtools.as400;

import javax.servlet.http.HttpSession;

public class EntryFieldRuntimeValue {

  public static final String Copyright =
    "(C) Copyright Example Corp. 2000, 2004  All Rights Reserved.";


  /**
   * Retrieves the runtime value of an entry field from the results form,
   * looking up Name first, then altName.
   *
   * @param defaultValue value returned when neither name yields a value
   */
  public static String getValue(HttpSession session, String Name, String altName, String defaultValue) 
  {
    String val = "";
    if (Name != null)
      val = PlainHTMLRuntimeValueHelper.getResultsFormValue(session, Name);
    if (val == null && altName != null)
      val = PlainHTMLRuntimeValueHelper.getResultsFormValue(session, altName);
    if (val == null)	  
      val = defaultValue;    
    return val;
  }

}
