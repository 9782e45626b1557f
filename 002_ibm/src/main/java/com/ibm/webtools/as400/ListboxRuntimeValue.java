package com.ibm.webtools.as400;

import java.util.StringTokenizer;

import javax.servlet.http.HttpSession;

public class ListboxRuntimeValue {

  /**
   * Retrieves the runtime value of a combobox from the results form,
   * looking up Name first, then altName. Without a value there, returns the
   * entry of valuesStrArray (separated by valuesbyStr) at the index stselNoStr,
   * or "" when there is none.
   */
  public static String getComboboxValue(HttpSession session,
                                        String Name,
                                        String altName,
                                        String stselNoStr,
                                        String valuesStrArray,
                                        String valuesbyStr)
  {
    String val = null;
    if (Name != null)
      val = PlainHTMLRuntimeValueHelper.getResultsFormValue(session, Name);
    if (val == null && altName != null)
      val = PlainHTMLRuntimeValueHelper.getResultsFormValue(session, altName);
    if (val != null)
      return val;
    try
    {
      int selNo = Integer.parseInt(stselNoStr.trim());
      StringTokenizer st = new StringTokenizer(valuesStrArray, valuesbyStr);
      for (int i = 0; st.hasMoreTokens(); i++)
      {
        String value = st.nextToken();
        if (i == selNo)
          return value;
      }
    }
    catch (RuntimeException e)
    {
    }
    return "";
  }

}
