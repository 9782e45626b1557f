package com.ibm.webtools.as400;

import javax.servlet.http.HttpSession;
import org.apache.struts.util.ResponseUtils;

public class TextAreaRuntimeValue {

  public static final String Copyright =
    "(C) Copyright Example Corp. 2000, 2004  All Rights Reserved.";


  /**
   * Retrieves the runtime value of a textarea field from the results form,
   * looking up Name first, then altName.
   *
   * @param defaultValue value used when neither name yields a value
   */
  public static String getValue(HttpSession session, 
			        String Name, 
                                String altName,
				String defaultValue)
  {    
	String [] val;
	String retval = "";
	if (Name != null)
	{     		
	  val = PlainHTMLRuntimeValueHelper.getResultsFormValues(session, Name);
	  if (val != null)	  
	    retval = val[0];
	  else
	    retval = null;
	}
	if (retval == null && altName != null)
	{	  
          val = PlainHTMLRuntimeValueHelper.getResultsFormValues(session, altName);
          if (val != null)	  
            retval = val[0];
          else
	    retval = null;
	}
	if (retval == null)	  
	  retval = new String(defaultValue);
        
	  // \n and \r are replaced by &#10; and &#13; respectively
          // so they are sent over as character references.
          return formatAsHTMLOutput(retval); 
  }

  private static String formatAsHTMLOutput(String retval) 
  {
     retval = ResponseUtils.filter(retval);
     retval = formatSpecialChars(retval, '\n');
     retval = formatSpecialChars(retval, (char)13);
     return retval;
  }

  private static String formatSpecialChars(String retval, char Char) 
  {
     // init the form string we're trying to setup, varies depending
     // whether the char to deal with is \n or \r
     String formString;
     if (Char == '\n')
        formString = "&#10;";   // escape seq for \n in html
     else
        formString = "&#13;";   // escape seq for \r in html
     
     // replace every occurrence of the char with its escape sequence,
     // continuing the search after the inserted sequence
     for (int indx=0; indx >=0 ; indx += formString.length())
     {
        indx = retval.indexOf((int) Char, indx);
        if (indx<0) break;
        retval = retval.substring(0,indx)
           + formString
              + retval.substring(indx+1,retval.length());
     }
     return retval;
  }
}
