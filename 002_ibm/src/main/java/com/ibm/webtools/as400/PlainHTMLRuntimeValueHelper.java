package com.ibm.webtools.as400;

import com.ibm.iseries.webint.ISeriesActionFormInterface;
import com.ibm.iseries.webint.WebIntPageViewData;

import javax.servlet.http.HttpSession;

public class PlainHTMLRuntimeValueHelper {

  public static final String Copyright =
    "(C) Copyright Example Corp. 2004  All Rights Reserved.";

  private static ISeriesActionFormInterface getResultsForm(HttpSession session) {

    return WebIntPageViewData.getPageForm (session, null);

  }

  /*
  Returns the first value of the named property on the results form,
  or null if there is no form or no value.
  */
  public static String getResultsFormValue(HttpSession session, String propertyName) {

    ISeriesActionFormInterface actionForm = null;
    String piValue = null;
    String[] piValues;       // input form value

    // Get the form interface
    actionForm = getResultsForm(session);
    if (actionForm != null) {
      piValues = actionForm.getValues(propertyName);
      if(piValues != null) {
        piValue = piValues[0];
      }
    }

    return (piValue);

  }

  public static String[] getResultsFormValues(HttpSession session, String propertyName) {

    ISeriesActionFormInterface actionForm = null;
    String[] piValues=null;       // input form value

    // Get the form interface
    actionForm = getResultsForm(session);
    if (actionForm != null) {
      piValues = actionForm.getValues(propertyName);
    }

    return (piValues);

  }

}
