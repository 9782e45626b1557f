/*
 * Gives a combobox the same runtime-value lookup as a listbox by passing every argument,
 * unchanged, to ListboxRuntimeValue.getComboboxValue, so changes to how combobox values resolve
 * belong there.
 */
package com.ibm.webtools.as400;

import javax.servlet.http.HttpSession;

public class ComboboxRuntimeValue {

  public static final String Copyright =
    "(C) Copyright Example Corp. 2000, 2004  All Rights Reserved.";


  /**
   * Retrieves the runtime value of a combobox.
   * It uses the static method in ListboxRuntimeValue.
   */
  public static String getValue(HttpSession session, 
                                String Name, 
                                String altName, 
                                String stselNoStr, 
                                String valuesStrArray,
                                String valuesbyStr)
  {
    // Every argument is a positional String, so swapping two of them still compiles but looks up
    // the wrong value.
    return ListboxRuntimeValue.getComboboxValue(session, 
                                                      Name,
                                                      altName, 
                                                      stselNoStr, 
                                                      valuesStrArray, 
                                                      valuesbyStr);
  }

}
