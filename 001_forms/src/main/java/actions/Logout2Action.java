/*
 * Handles a logout request as a Struts action. perform first checks that the session is valid and
 * that sign-on is complete. It then runs the shared preprocessing, which fills a per-session
 * WebIntRuntimeSupport object with request and configuration data, and saves the input form and an
 * empty results form under their page names in the session. Finally it marks the session for
 * invalidation, runs postprocessing, invalidates the session and forwards to the configured output
 * page. Per-request state lives in instance fields (rtSupport, _request, _response), so
 * checkSignon and preprocessing must run before postprocessing, handleError or the message
 * helpers. The remaining helpers map returned message codes to text from a resource bundle or a
 * host message file, choose the next page from a flow control table, and clean numeric and
 * free-text input.
 */
package actions;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.MessageFile;
import com.ibm.as400.access.ObjectList;
import com.ibm.as400.access.QSYSObjectPathName;
import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;
import com.ibm.iseries.webint.ISeriesAction;
import com.ibm.iseries.webint.ISeriesActionFormInterface;
import com.ibm.iseries.webint.PageAndField;
import com.ibm.iseries.webint.WebIntPageViewData;
import com.ibm.iseries.webint.WebIntProgramCall;
import com.ibm.iseries.webint.WebIntRuntimeException;
import com.ibm.iseries.webint.WebIntRuntimeSupport;
import com.ibm.iseries.webint.WebIntSignonPrompt;
import com.ibm.ps.iwcl.components.table.subfile.SubFileControl;
import com.ibm.webtools.as400.GenericDebugSupport;

import forms.Logout2InputForm;
import forms.Logout2OutputForm;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionServlet;

/**
 * One instance holds both its configuration (set by the constructor and the add/set methods) and
 * per-request state in fields; perform is synchronized so a request's fields stay in place while
 * it runs.
 */
public class Logout2Action extends Action
{
  
  public final static String IWDT_MESSAGEKEY = "iseries.webtools.hostmessage";
  public final static String RUNTIMESUPPORT_KEY = "WebIntRuntimeSupport";
  public final static String IWDT_ERRORPAGE = "wdt_error";
  public static final String IWDT_OUTPUTPAGE = "webintResult";
  /**
   * Forward name returned when the input page is not plain HTML and the request carries no valid
   * session id.
   */
  public static final String SESSIONTIMEOUT_ERRORPAGE = "session_error";

  /**
   * Fallback key looked up in both the message-code map and the flow control table when the exact
   * code or indicator has no entry.
   */
  public final static String IWDT_OTHERFLOW = "*OTHER";
  /**
   * Message key for every Struts global error that addStrutsMsg builds; the message text is passed
   * as its only argument.
   */
  public final static String IWDT_DFT_KEY = "webint.default.msgkey";
  
  /**
   * Field type codes compared with the "fieldType" property of a message mapping; in
   * checkAndMapMessages only FIELD_TYPE_MLE changes the result, and FIELD_TYPE_STATICTEXT is used
   * when the property is missing or not an integer.
   */
  public static final int FIELD_TYPE_STATICTEXT = 1;
  public static final int FIELD_TYPE_ENTRYFIELD = 2;
  public static final int FIELD_TYPE_SUBFILE = 3;
  public static final int FIELD_TYPE_LISTBOX = 4;
  public static final int FIELD_TYPE_COMBOBOX = 5;
  public static final int FIELD_TYPE_CHECKBOX = 6;
  public static final int FIELD_TYPE_BUTTON = 7;
  public static final int FIELD_TYPE_RADIOBUTTON = 8;
  public static final int FIELD_TYPE_RADIOBUTTON_GROUP = 9;
  public static final int FIELD_TYPE_MLE = 10;
  public static final int FIELD_TYPE_TABLE = 11;
  public static final int FIELD_TYPE_IMAGE = 12;
  public static final int FIELD_TYPE_IMAGEBUTTON = 13;
  public static final int FIELD_TYPE_HYPERLINK = 14;
  
  /**
   * Configures this interaction: no program call (so preprocessing returns before any host work),
   * the session is invalidated at the end, and no connection is terminated; the input page ends in
   * .jsp, so perform applies the session-timeout checks.
   */
  public Logout2Action()
  {
    
    setInteractionName("logout2");
    setInvalidateSession(true);
    setTermConnection(false);
    setOutputPage("misc/loggedoutjsp");
    setInputPage("orders/oemain.jsp");
    setErrorPage("error");
    setProgramCall(false);
	}

  public synchronized ActionForward perform(ActionMapping mapping,
                                     ActionForm form,
                                     HttpServletRequest request,
                                     HttpServletResponse response)
  {
    // Extract attributes we will need
    try
    {
      // The query string lets a request with an expired session id go on only when it carries the
      // _witreq=1 marker.
      String strReq = request.getQueryString();  
      // Input pages ending in .htm or .html skip the timeout checks; the test is case-insensitive,
      // so "PAGE.HTML" also counts.
      boolean isHTMLInputPage = (_strInputPage.toLowerCase().endsWith(".htm")||
                                 _strInputPage.toLowerCase().endsWith(".html"));
      if (isHTMLInputPage == false)
      {
        // No valid session and no query string at all means the session timed out.
        if ((request.isRequestedSessionIdValid() == false) && (strReq == null))
        {
          return mapping.findForward(SESSIONTIMEOUT_ERRORPAGE);
          
        }
        
        if ((request.isRequestedSessionIdValid() == false) && (strReq != null))
        {
          // This is a substring test, so "a=1&_witreq=1" passes and "a=1" goes to the session
          // error page.
          if (strReq.indexOf("_witreq=1") == -1)
          {
            return mapping.findForward(SESSIONTIMEOUT_ERRORPAGE);
          }
        }
      }
      // A non-null forward is the sign-on prompt and is returned at once. checkSignon has also run
      // initialize and set rtSupport, which handleError relies on if a later step throws.
      ActionForward promptFwd = checkSignon(mapping, request);
      if (promptFwd != null) return promptFwd;
      // reloadFormBean may hand back a different form bean, so the returned one replaces the
      // argument before preprocessing reads it.
      form = WebIntSignonPrompt.getInstance(request.getSession(), this).reloadFormBean(form);
      // always do pre-processing
      preprocessing(request, response, form);

      //  FINISHED WITH PREPROCESSING

      // Extract attributes and parameters we will need

      HttpSession session = request.getSession();
      // The cast requires a Logout2InputForm; any other bean throws ClassCastException, which the
      // catch below turns into the error forward.
      Logout2InputForm inputForm = (Logout2InputForm)form;

      inputForm.getValue("custno");
      inputForm.getValue("ok");
      inputForm.getValue("logoutbutton");

  	  // Save the input form data on the input page.
      saveFormToPage(session, inputForm, "orders/oemain");

    	// Create the results form
     	Logout2OutputForm resultsForm = new Logout2OutputForm();

      String[] strOut = (String[])null;

      // begin saving values on the resultsForm
      saveFormToPage(session, resultsForm, "misc/loggedoutjsp");

      // postprocessing reads this attribute and passes "true" to the runtime support's invalidate
      // flag.
      session.setAttribute("wdt400.invalidateSession", "true");

  	  // Now saving the output form values is done.
  	  postprocessing( request, form, resultsForm);

      // Invalidation has to come after postprocessing, because postprocessing still reads session
      // attributes and a servlet container throws IllegalStateException on an invalidated session.
      if (_bInvalidateSession)
  		{
  			session.invalidate();
  		}

      // Looks up the forward named by the output page path, "misc/loggedoutjsp"; the session
      // passed is already invalid, but the two-argument getForward does not read it.
      return getForward(mapping, session);

	}
  catch (Exception ex)
  {
    // Perform error processing
    handleError(request, response, ex);
		// Every exception, including a missing output forward from getForward, ends here after
		// handleError has recorded it.
		return mapping.findForward(IWDT_ERRORPAGE);
  }

  }

  /**
   * Per-request setup, run after checkSignon: it binds the request to rtSupport, optionally
   * processes submitted subfile state, and, only when program calls are enabled, attaches a
   * WebIntProgramCall and host connection to the form.
   */
  protected void preprocessing(HttpServletRequest request,
          HttpServletResponse response,
          ActionForm inputForm)
       throws Exception
  {
 // always extract this information
    HttpSession session = request.getSession(true);
    // Kept for getMessageText and reInitSubfile, which use them later in the same request without
    // being passed them.
    _request = request;
    _response = response;

    // one-time tasks if necessary
    if (!_bInit)
    {
      // Normally already done by checkSignon; it repeats here only if the servlet was not yet set
      // at that point.
      initialize(request);
    }


    // Create a WIT runtime support object

    // get the instance, creating it if necessary
    rtSupport = WebIntRuntimeSupport.getInstance(session, true);

    // clear the error flag in the instance.
    rtSupport.clearError();

       // set the locale from request
    rtSupport.setLocale(request.getLocale());

    // The cleanup names are set only after a successful initialize; they stay null when
    // WDT_PROCEDURELIB or WDT_SERVICEPROG is not configured.
    if  (_bInit)
    {
      rtSupport.setCleanupPgmName(cleanupPgmName);
      rtSupport.setCleanupSrvpgmName(cleanupSrvPgmName);
      rtSupport.setCleanupEntryPointName(entryName);
    }
    // Update the projectname with the latest name
    rtSupport.setPrjName(request.getContextPath());
    // propagate trace on/off to the rt support
    rtSupport.setTraceOn(_bTraceToErrorPage);

    // Clear the trace data variable
    rtSupport.resetTrace();

    // For this class the interaction name is "logout2", set in the constructor.
    rtSupport.setWitName(this.getInteractionName());

    // pass the program name to the RTSupport.
    rtSupport.setPgmName(_programName);

      //  PASS THE FORM VALUES TO THE RUNTIME SUPPORT

    String formData = ((ISeriesActionFormInterface)inputForm).getValuesString();
    // The whole form is passed as the one string produced by getValuesString.
    rtSupport.setInputData(formData);
    rtSupport.setInputPage(_strInputPage);
    rtSupport.setOutputPage(_strOutputPage);
    rtSupport.setErrorPage(_errPage);

    //Set contextRoot in RuntimeSupport object
    rtSupport.setContextRoot(request.getContextPath());

    //  set any subfiles
    if (_bHandleSubfile)
    {

      // _bHandleSubfile is set only by handleSubfile, which also creates this list, so the list is
      // non-null whenever this branch runs.
      ArrayList alSFIDs = this.getSubfileIDs();
      String sfNames = "";
      // Names are joined in reverse order of registration, each quoted and followed by a space;
      // IDs [A, B] give "'B' 'A' ".
      for (int i = alSFIDs.size() - 1; i >= 0; i--)
      {
        sfNames = sfNames + "'" +(String)alSFIDs.get(i) + "' ";
      } // END FOR LOOP //

      rtSupport.setSubfileName(sfNames);
      // Submitted subfile state is processed only when the requested session id is still valid.
      if (request.isRequestedSessionIdValid())
      {
        Vector pageNames = new Vector();
        Vector fieldNames = new Vector();

        // pageNames and fieldNames are parallel: index i of each comes from the same registered
        // input subfile control.
        for (int i = 0; i <_inputSubfileList.size(); i++)
        {

          PageAndField pf = (PageAndField)_inputSubfileList.get(i);
          pageNames.add(pf.getPage());
          fieldNames.add(pf.getField());
        }
        SubFileControl.handleSubmit(request,alSFIDs, pageNames, fieldNames);

      }

    } // END IF //

      // DETERMINE IF THIS IS A PROGRAM CALL
      // IF SO CREATE COMMAND
    ActionServlet actionServlet = this.getServlet();

    WebIntProgramCall pgmcallCmd = null;

    // _bPgmCall is false for this class, so pgmcallCmd stays null and the method returns at the
    // check below.
    if ( _bPgmCall )
    {
      pgmcallCmd = new WebIntProgramCall(session, request,response, actionServlet,this, _projectName);
      pgmcallCmd.setRuntimeSupport(rtSupport);
      ((ISeriesActionFormInterface)inputForm).setProgramCallCommand(pgmcallCmd);

    }
    
    if(pgmcallCmd == null)
    {
      return;
    
    }
    if ( _bPgmCall )
    {
      AS400 as400 = pgmcallCmd.getAS400Object();
      ((ISeriesActionFormInterface)inputForm).setAS400Object(as400);
      // The host object is stored on the form before this check; a missing connection is fatal and
      // reported with error code UNKNOWN_ERROR.
      if (as400  == null)
      {
    	  WebIntRuntimeException we = new WebIntRuntimeException("Severe Error : unable to get AS400 object.");
     	  we.setErrorCode("UNKNOWN_ERROR");
     	  throw we;
      }
      // The host job number and the debugging setup need the live connection obtained just above.
      rtSupport.setJobNumber(GenericDebugSupport.getJobNumber(as400));
      ISeriesAction.processDebugging(request, inputForm);
    }
    return;

  }



  /**
   * Runs the configured host program with the given data bean. It requires preprocessing to have
   * attached a program call command to the form, which happens only when program calls are
   * enabled; otherwise it throws the "illegal ISeriesAction state" error.
   */
  protected  void invokeHostProgram( HttpServletRequest request,  ProgramCallRecord dataBean,  ActionForm inputForm, ISeriesActionFormInterface resultsForm) throws WebIntRuntimeException
 {

     WebIntRuntimeSupport rtSupport = null;

    WebIntProgramCall pgmcallCmd = ((ISeriesActionFormInterface)inputForm).getProgramCallCommand();
    if (pgmcallCmd == null)
    {
    	WebIntRuntimeException we = new WebIntRuntimeException("Severe Error : illegal ISeriesAction state.");
   	  we.setErrorCode("UNKNOWN_ERROR");
   	  throw we;
    }

    // The program name comes from setProgramName and is an empty string when that was never
    // called.
    pgmcallCmd.setProgramName(_programName);
    pgmcallCmd.setDataBean(dataBean);
    pgmcallCmd.execute();

  }

  /**
   * Copies the result form values and the invalidate flag into rtSupport, releases the form's
   * connection objects when no program call was made, and optionally terminates the host
   * connection.
   */
  protected  void postprocessing(HttpServletRequest request,
  	   ActionForm inputForm,
       ISeriesActionFormInterface resultsForm)
  {

  	// extract attributes and parameters we will need
    HttpSession session = request.getSession(false);

    // save output data to runtime support
  	rtSupport.setOutputData(resultsForm.getValuesString());


  	// Place the invalidateSession request into effect
  	invalidateSession = (String)session.getAttribute("wdt400.invalidateSession");

  	// Any non-null attribute value counts, not only "true".
  	if (invalidateSession != null)
    {
      rtSupport.setInvalidateSession("true");
    }
    else
  	 {
  	  rtSupport.setInvalidateSession("false");
  	 }

  	// With program calls enabled the command and host object stay on the form for later use;
  	// without them both references are cleared here.
  	if (_bPgmCall==false)
  	{
    	// Release the connection objects at the end of the interaction.
  	  ((ISeriesActionFormInterface)inputForm).setProgramCallCommand(null);
  	  ((ISeriesActionFormInterface)inputForm).setAS400Object(null);
    }

  	if (_bTraceToErrorPage)
  	{
  	  rtSupport.printRequestDetailsToConsole();
    }
  	// _termConnection is false for this class; when true, each input subfile control is closed
  	// before the session's connection is terminated.
  	if (_termConnection)
  	{
  		int i=0;
      PageAndField pf;
  		for (i=0; i<_inputSubfileList.size(); i++)
     {
        pf = (PageAndField)_inputSubfileList.get(i);
        // The host object passed to each subfile control is read from the session attribute
        // "wdt400.as400".
        SubFileControl.handleTermConnection(request,pf.getField(), (AS400)session.getAttribute("wdt400.as400"));
     }
  	  WebIntRuntimeSupport.termConnection(request.getSession());
    }

    return;
  }

 protected String getInteractionName()
 {
   return _strInteractionName;
 }


 protected void setInteractionName(String name)
 {
   _strInteractionName = name;
 }
 /**
  * Initializes once if needed, then gets or creates the session's runtime support, clears its
  * error flag and trace setting, and lets the sign-on prompt decide whether to redirect. Returns
  * null when the request may continue.
  */
 protected ActionForward checkSignon(ActionMapping mapping, HttpServletRequest request)
 {

   if (!_bInit)
   {
     initialize(request);
   }
   HttpSession session = request.getSession(true);

   rtSupport = WebIntRuntimeSupport.getInstance(session, true);
   rtSupport.clearError();
   rtSupport.setTraceOn(_bTraceToErrorPage);
   WebIntSignonPrompt prompt =  WebIntSignonPrompt.getInstance(session, this);
   return prompt.processSignonPromptFromAction(mapping,request);

 }

 /**
  * Shorthand for the four-argument form with no request.
  */
 protected String stripNonNumeric(String input, int digits, int decimalPositions)
 {
   return stripNonNumeric(input, digits, decimalPositions,null );
 }

 /**
  * digits, decimalPositions and req are not read. The input is scanned from the end, and every
  * character that is neither a digit nor '-' is replaced by '.', so the length never changes;
  * "1,234.5" becomes "1.234.5" and "$12" becomes ".12". An empty input gives "0".
  */
 protected String stripNonNumeric(String input, int digits, int decimalPositions, HttpServletRequest req )
 {
   if (input.length() == 0)
   {
     return new String("0");
   }

     char minusSign = '-';

     StringBuffer s = new StringBuffer(input);

     int idx = input.length();

     while (--idx >= 0)
     {
       char c = s.charAt(idx);
       if ( !Character.isDigit(c) && ( c != minusSign ) ) s.replace(idx, idx+1, ".");
     }
     return s.toString();

 }

 /**
  * Locale-aware cleaning that uses the Locale stored in the session under "iwdt.locale" when a
  * request is given. It drops every character that is not a digit, the locale's decimal separator
  * or its minus sign, cuts the fraction to decimalPositions characters and writes the separator as
  * '.'. With ',' as the separator, "1.234,567" and 2 positions give "1234.56"; "12," gives "12.";
  * input without a separator is returned after the dropping step. digits is not read.
  */
 protected String stripNonNumeric_locale(String input, int digits, int decimalPositions, HttpServletRequest req )
 {
   if (input.length() == 0)
   {
     return new String("0");
   }
   // Both branches below replace this instance, so the default-locale symbols are kept only for
   // the no-request path.
   DecimalFormatSymbols dfs = new DecimalFormatSymbols();
   if (req != null ) {
     HttpSession session = req.getSession(true);
     Locale loc = (Locale) session.getAttribute("iwdt.locale");
     dfs = new DecimalFormatSymbols(loc);

    }
    else {
      dfs = new DecimalFormatSymbols();
    }

   char decSep = dfs.getDecimalSeparator();
   char minusSign = dfs.getMinusSign();
   String s = input;
   int idx = input.length();
   // Scanning backwards means that removing a character never shifts an index not yet visited.
   while (--idx >= 0 )
   {
     char c = s.charAt(idx);
     if (!Character.isDigit(c) && (c != decSep) && (c != minusSign) )
     {
       s = s.substring(0,idx)+ s.substring(idx+1);
     }

   }
   String intPart = "";
   String decPart = "";
   // Only the first separator splits the value; any later one stays in the fraction, so "1,2,3"
   // gives integer part "1" and fraction "2,3" before truncation.
   int dec = s.indexOf(decSep);
   if (dec > -1)
   {
       intPart = s.substring(0,dec);
       if (dec < s.length()-1)
       {
         decPart = s.substring(dec+1);
       }
       if ((decPart.length()>0)&& ( decPart.length() > decimalPositions ))
           decPart = decPart.substring(0,decimalPositions);
       return intPart+"."+ decPart;

   }
   return s;

 }
 /**
  * Cleans each element in place and returns the same array; a null array is returned unchanged.
  */
 protected  String[]  stripCRLFAndTrailingBlanks(String[] input)
 {
 	int i;
 	if (input != null)
 	{
 		for (i=0; i <input.length; i++)
 		{
 			input[i]= stripCRLFAndTrailingBlanks(input[i]);
 		}
 		return input;
    }

 	return input;
 }

 /**
  * Each CRLF pair is removed and a single space is put in its place only when a character follows
  * and it is not already a space; a lone CR or LF is kept. Then trailing blanks are cut. "ab\r\ncd
  * " gives "ab cd", "ab\r\n cd" gives "ab cd", "ab\r\n" gives "ab". An all-blank result becomes a
  * single space, while an empty input is returned as is.
  */
 protected String stripCRLFAndTrailingBlanks(String input)
 {

 	int len = input.length();
 	if (len == 0) return input;

 	int e = 0, s = 0;
    StringBuffer strippedCRLF = new StringBuffer();
    while (s < len)
    {
      e = input.indexOf("\r\n",s);
      if(e < 0) break;
      strippedCRLF.append(input.substring(s,e));
      if (e + 2 < len)
      {
        if (input.charAt(e + 2) != ' ') strippedCRLF.append(" ");
      }
      s = e + 2;
		}
    strippedCRLF.append(input.substring(s));
	String result = strippedCRLF.toString();

    // finally, remove trailing blanks

    e = result.length();
    while ((e>=1) &&  ( ( result.charAt(e-1)) == ' ' )){e--;}

    if (e == 0)  return new String(" ");
  	return result.substring(0,e);
  }

  /* Method getBrowserInfo.
   * Creates a String containing HTTP data: auth type, remote user,
   * request method, protocol, character encoding, scheme,
   * remote address and locale, each padded to a fixed width.
   */
   protected String getBrowserInfo(HttpServletRequest request)
   {
     String outString = "";
      // Get HTTP data
     outString += getFilledString(request.getAuthType(), 12);
     outString += getFilledString(request.getRemoteUser(), 20);
     outString += getFilledString(request.getMethod(), 5);
     outString += getFilledString(request.getProtocol(), 10);
     outString += getFilledString(request.getCharacterEncoding(), 15);
     outString += getFilledString(request.getScheme(), 5);
     outString += getFilledString(request.getRemoteAddr(), 15);
     // The widths add up to 12+20+5+10+15+5+15+18 = 100 characters, so each value sits at a fixed
     // offset; for example, the request method starts at offset 32.
     outString += getFilledString(request.getLocale().toString(), 18);
     return outString;
   }

  protected void setActionName(String name)
  {
    _strActionName = name;

  }
  /**
   * Turns the program-call path in preprocessing on or off; postprocessing also reads it to decide
   * whether to clear the form's connection references.
   */
  protected void setProgramCall(boolean bFlag)
  {
    _bPgmCall = bFlag;
	}

  /**
   * Pads with blanks or truncates to exactly len characters, treating null as empty: ("GET", 5)
   * gives "GET  ", ("HTTP/1.1", 5) gives "HTTP/".
   */
  private String getFilledString(String in, int len)
  {
    String out = in;
    if (out == null) out = "";
    if (out.length() > len)
    {
 	    out = out.substring(0,len);
 	}
 	while(out.length() < len)
 	{
 	  out = out + " ";
 	}
 	return out;
  }

  protected static void mapListOptionValues(String name,
                                          String[] indices,
                                          HttpServletRequest req)
    {
        // Replace the selected option indices with the option values
        // stored in the session under "_v" + name, then drop that attribute.
        HttpSession session = req.getSession(false);
        if(session != null)
        {
          String valuesName = "_v" + name;

          Object[] objs = (Object[]) session.getAttribute(valuesName);

          // With no session or no stored list, indices is left unchanged.
          if (objs != null)
          {
            String[] values = (String[]) objs;
            for(int i = 0; i < indices.length; i++)
            {
              String strIdx = indices[i];
              String value = strIdx;
              try
              {
                // Numeric indices inside the list are replaced by the stored value, and anything
                // else stays as given; with values ["red","green"], indices ["1","x","5"] become
                // ["green","x","5"].
                int idx = Integer.parseInt(strIdx);
                if(idx < values.length)
                {
                  value = values[idx];
                }
              }
              catch(NumberFormatException ex)
              {
              }
              indices[i] = value;
            }
            // The list is dropped after one use, so a second call for the same name leaves the
            // indices as they are.
            session.removeAttribute(valuesName);
            return;
          }
      }
    }
      
  /**
   * Captures the full stack trace as text through an in-memory writer; if anything in that fails,
   * it falls back to the throwable's toString.
   */
  protected static synchronized String printStackToString(Throwable aThrowable)
  {
      try
      {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        PrintWriter aPrintWriter = new PrintWriter(stream, true);
        aThrowable.printStackTrace(aPrintWriter);
        aPrintWriter.flush();
        aPrintWriter.close();
        stream.flush();
        stream.close();
        // ByteArrayOutputStream.toString() decodes the bytes with the platform default charset.
        return stream.toString();
      }
      catch(Throwable ex)
      {
        return aThrowable.toString();
      }
  }
  /**
   * The value is stored as the project name that is passed to each WebIntProgramCall created in
   * preprocessing and getMessageText.
   */
  protected void setPcmlName(String strPcmlName)
  {
    _projectName = strPcmlName;
  }

  protected void setInvalidateSession(boolean bFlag)
  {
    _bInvalidateSession = bFlag;
  }

  protected void setProgramName(String name)
  {
    _programName = name;
  }
  /**
   * Hands the exception to rtSupport, prints request details when tracing is on, and ends the
   * session when invalidation is configured; it relies on rtSupport having been set by checkSignon
   * or preprocessing.
   */
  protected void handleError(HttpServletRequest request, HttpServletResponse reponse, Throwable ex)
  {
        // getSession(false) avoids creating a new session only to invalidate it; the result is
        // null if perform already invalidated the session.
        HttpSession session = request.getSession(false);

      	rtSupport.handleException(ex);
  		  if (_bTraceToErrorPage)
  		  {
  		 	  rtSupport.printRequestDetailsToConsole();
    		}
      	if (_bInvalidateSession && session != null)
        {
  			  session.invalidate();
  		  }

  }

  /**
   * Registers a subfile control whose cache reInitSubfile resets whenever a getForward targets the
   * given page.
   */
  protected void addSubfileControl(String page, String field)
  {
    PageAndField pf = new PageAndField(page, field);

    _subfileList.add(pf);
    return;

  }
  /**
   * Registers a subfile control that preprocessing feeds on submit and postprocessing closes when
   * a connection is terminated.
   */
  protected void addInputSubfileControl(String page, String field)
  {
    PageAndField pf = new PageAndField(page, field);

    _inputSubfileList.add(pf);
    return;

  }
  /**
   * The table is created on first use, and once it exists getOutputPage and getForward switch to
   * table lookups; keys are trimmed, and a repeated value overwrites the earlier page.
   */
  protected void addFlowControlItem(String value, String page)
  {
    if (_htFlowControlTable == null)
    {
      _htFlowControlTable = new Hashtable();
    }

    _htFlowControlTable.put(value.trim(), page);

    return;
	}

  /**
   * The first mapping added also becomes the default page, field and message id; later calls with
   * the same msgid overwrite the table entry but never the default.
   */
  protected void addMessageItem(String msgid, String page, String fieldid)
  {
    if (_defaultPageFld == null) //first time a message id is mapped...
    {
      _defaultPageFld = new PageAndField(page, fieldid);
      _defaultMsgid = msgid;
      _errorTable.put(msgid, _defaultPageFld);
    }
    else
    {
      PageAndField pf = new PageAndField(page, fieldid);
      _errorTable.put(msgid, pf);
    }
    return;
  }

  protected void setNoMessageCode(String code)
  {
    _strNoMsgCode = code;
    return;
  }
  protected void setMessagePropertyFile(String name)
  {
    _strMsgFile = name;
    return;
  }

  protected void setHostMessageFile(String name)
  {
    _strMsgHost = name;
    return;
  }

  /**
   * Returns the path of a host object of the given type when it exists, otherwise null. A leading
   * "/" is taken as an integrated file system path and checked with IFSFile; anything else is read
   * as "LIB/OBJ", upper-cased and searched with ObjectList. For example, "mylib/mymsgf" with type
   * "MSGF" searches library "MYLIB" for object "MYMSGF" of type "*MSGF". Any exception, including
   * a path with no "/", ends in null.
   */
  private QSYSObjectPathName checkObjExistence(String path, AS400 system, String objType)
  {
    try
    {
      boolean pathIsValid = true;
      IFSFile ifsObj = null;
      QSYSObjectPathName qsysPathObj = null;
      if (path.startsWith("/"))
      {
        //validate native iFS path
        qsysPathObj = new QSYSObjectPathName(path);
        ifsObj = new IFSFile(system, qsysPathObj.getPath());
        if (ifsObj.exists())
        {
          return qsysPathObj;
        }
        else
        {
          pathIsValid = false;
        }
      }
      else
      {
        //assume lib/file format
        int index = path.indexOf("/");
        String libName = path.substring(0, index);
        libName = libName.toUpperCase();
        String objName = path.substring(index + 1);
        objName = objName.toUpperCase();
        try
        {
          ObjectList objlst = new ObjectList (system, libName, objName, "*" + objType);
          Enumeration objects = objlst.getObjects();
          if (objects.hasMoreElements())
          {
            qsysPathObj = new QSYSObjectPathName(libName, objName, objType);
          }
          else
          {
            pathIsValid = false;
          }
        }
        catch (Exception ex)
        {
          pathIsValid = false;
        }
      }
      // pathIsValid remains true only when the object was found, and qsysPathObj was set in that
      // same branch.
      if (pathIsValid)
      {
        return qsysPathObj;
      }

    }
    catch (Exception ex)
    {
      // Don't raise an exception; the object is treated as not found.
    }

    return null;
  }

  /**
   * The properties string is attached to the page and field mapping; checkAndMapMessages reads its
   * msgId, input, fieldType and delimiter properties. A repeated code replaces the earlier
   * mapping.
   */
  protected void addMsgControlItem(String code, String page, String field, String properties)
  {
    PageAndField pf = new PageAndField(page, field);
    pf.setProperties(properties);
    _msgCodeMap.put(code, pf);
    return;
  }

 /**
  * Resolves message text from one of two sources chosen by the WDT_USEISERIESMSGF context
  * parameter: a Java resource bundle or a host message file, both named by WDT_MSGRESOURCE. A
  * missing resource name, message id or message file throws WebIntRuntimeException with a MSGCTRL_
  * error code.
  */
 private String getMessageText(String msgId, Vector subVars, ActionForm inputForm, HttpServletRequest request) throws WebIntRuntimeException
 {

   String msgText = null;
   String msgResource = null;
   boolean isIseriesMsgf = false;

   // Failures while reading the context parameters are swallowed; msgResource then stays null and
   // leads to the "not configured" error below.
   try
   {
     ActionServlet actionServlet = this.getServlet();
     isIseriesMsgf = "true".equalsIgnoreCase(actionServlet.getServletContext().getInitParameter("WDT_USEISERIESMSGF"));
     msgResource = actionServlet.getServletContext().getInitParameter("WDT_MSGRESOURCE");
   }
   catch (Exception ex1)
   {
   }

   if ((msgResource == null)||(msgResource.trim().length() < 1))
   {
     WebIntRuntimeException we = new WebIntRuntimeException("The message resource was not configured.");
     we.setErrorCode("MSGCTRL_MSGRSC_NOT_FOUND '" + msgId + "'");
     throw we;
   }

   // The bundle name is cut at ".properties" and then at the first "_", and backslashes become
   // dots, so "com\msgs\App_en.properties" becomes "com.msgs.App"; an underscore anywhere in the
   // name also cuts it, so "my_msgs" becomes "my".
   if (isIseriesMsgf == false)
   {
     // Strip down to the base part of the resource bundle name
     int ind = msgResource.indexOf(".properties");
     if (ind > -1)
     {
       msgResource = msgResource.substring(0,ind);
     }

     ind = msgResource.indexOf("_");
     if (ind > -1)
     {
       msgResource = msgResource.substring(0,ind);
     }

     // Get the exception message
     StringBuffer buf = new StringBuffer(msgResource);
     for (int i = 0; i < buf.length(); i++)
     {
       if(buf.charAt(i) == '\\') buf.setCharAt(i,'.');
     }

     msgResource = buf.toString();
     ResourceBundle rb = null;

     try
     {
       rb = ResourceBundle.getBundle(msgResource);
       msgText = rb.getString(msgId);
     }
     catch (MissingResourceException ex)
     {
       msgText = null;
     }

     if (msgText == null)
     {
       String errText = " Error in getting message for message id, [" + msgId + "] from message resource [" + msgResource + "]";
       WebIntRuntimeException we = new WebIntRuntimeException(errText);
       we.setErrorCode("MSGCTRL_MSGID_NOT_FOUND '" + msgId + "' '" + msgResource + "'");
       throw we;
     }
     else
     {
       // Check for substitution variables in the message text
       // This is of the form {0}  .. we assume that we support zero through three replacement variables
       buf = new StringBuffer(msgText);
       // Placeholders {0} to {3} are replaced by the matching substitution variables, only at
       // their first occurrence. msgText is refreshed after each replacement, so later positions
       // are found in the updated text: "Order {0} of {1}" with ["7","9"] gives "Order 7 of 9". A
       // placeholder without a matching variable stays in the text.
       for (int i = 0; i < 4; i++)
       {
         if (subVars == null) break;
         String placeHolder = "{" + Integer.toString(i) + "}";
         ind = msgText.indexOf(placeHolder);
         if (ind > -1)
         {
           if (i < subVars.size())
           {
             buf.replace(ind,ind + placeHolder.length(),(String)subVars.get(i));
             msgText = buf.toString();
           }
         }
       }
     }
   }
   else
   {
     AS400 system = ((ISeriesActionFormInterface)inputForm).getAS400Object();

     // Without a host object on the form, one is obtained through a new program call built from
     // the request and response saved by preprocessing, so that method must have run in this
     // request.
     if ((system==null))
     {
       WebIntProgramCall pgmcallCmd = null;
       pgmcallCmd = new WebIntProgramCall(request.getSession(true), _request,_response, this.getServlet(),this, _projectName );
       if (pgmcallCmd != null)
       {
         try
         {
           system = pgmcallCmd.getAS400Object();
         }
         catch(WebIntRuntimeException e)
         {
           throw e;
         }
         catch (Exception ex)
         {
           WebIntRuntimeException we = new WebIntRuntimeException("Error getting AS400.");
           we.setErrorCode("UNKNOWN_ERROR");
           throw we;
         }
       }
     }
     // checkObjExistence returns null both for a missing message file and for a malformed path,
     // and either case leads to the error below.
     QSYSObjectPathName msgfPath = checkObjExistence(msgResource, system, "MSGF");
     Exception msgfException = null;
     if (msgfPath != null)
     {
       try
       {
         MessageFile messageFile = new MessageFile(system, msgfPath.getPath());
       // retrieve the message text
         if ( subVars != null )
         {
           if (subVars.size() > 0 )
           {
             // The variables are joined with no separator into one substitution string:
             // ["AB","12"] becomes "AB12".
             String subString = "";
             for(int i = 0; i < subVars.size(); i++)
             {
               subString = subString + (String)subVars.get(i);
             }
             msgText = messageFile.getMessage(msgId, subString).getText();
           }
           else
           {
             msgText = messageFile.getMessage(msgId).getText();
           }
         }
         else
         {
           msgText = messageFile.getMessage(msgId).getText();
         }
       }
       catch (Exception ex)
       {
         msgfException = ex;
       }
     }
     // The linked exception is null when the file was not found and holds the retrieval failure
     // otherwise.
     if ((msgfPath == null)||(msgfException != null))
     {
       String errText = " Error occurred getting message for message id, [" + msgId + "] from iSeries message file, [" + msgResource + "].";
       WebIntRuntimeException we = new WebIntRuntimeException(errText);
       we.setErrorCode("MSGCTRL_MSGID_NOT_FOUND '" + msgId + "' '" + msgResource + "'");
       we.setLinkedException(msgfException);
       throw we;
     }
   }
   return msgText;
 }

 // This method returns the string corresponding to the message code and
 // collects the substitution variables used in the message into subVars.
 private String msgCodeToString(Object msgCode, Vector subVars, HttpServletRequest request)
 {
   String strCode = null;

   if (msgCode instanceof Long)
   {
     int intCode = ((Long)msgCode).intValue();
     strCode = Integer.toString(intCode);
   }
   else if (msgCode instanceof Integer)
   {
     int intCode = ((Integer)msgCode).intValue();
     strCode = Integer.toString(intCode);
   }
   else if (msgCode instanceof Short)
   {
     int intCode = ((Short)msgCode).intValue();
     strCode = Integer.toString(intCode);
   }
   else if (msgCode instanceof BigDecimal)
   {
     int intCode = ((BigDecimal)msgCode).intValue();
     strCode = Integer.toString(intCode);
   }
   else if (msgCode instanceof Float)
   {
     int intCode = ((Float)msgCode).intValue();
     strCode = Integer.toString(intCode);
   }
   else if (msgCode instanceof Double)
   {
     int intCode = ((Double)msgCode).intValue();
     strCode = Integer.toString(intCode);
   }

   else if (msgCode instanceof Character)
   {
     Character ch = (Character)msgCode;
     strCode = ch.toString();
   }
   else if (msgCode instanceof Boolean)
   {
     Boolean b = (Boolean)msgCode;
     strCode = b.toString();
   }
   else if (msgCode instanceof Byte)
   {
     Byte ch = (Byte)msgCode;
     byte[] barray = new byte[1];
     barray[0] = ch.byteValue();
     strCode = new String(barray);
   }
   else if (msgCode instanceof String)
   {
     String s = (String)msgCode;
     String info = s.trim();

     // We may have substitution variables
     int index = -1;
     // For a string code, the first word is the code and the rest is split on spaces into subVars.
     // Quotes group words, and a doubled quote inside is a literal quote: the rest ` abc "x y"
     // "a""b"` appends abc, x y and a"b.
     index = info.indexOf(' ');
     if (index > -1)
     {
       // Parse message id and substitution variables
       strCode = info.substring(0,index);
       info = info.substring(index);
       // Parse out the substitution variables.
       // A doubled double quote stands for a literal double quote.
       String curToken = "";
       boolean openDelim = false;
       for(int i = 0; i < info.length(); i++)
       {
         if((info.charAt(i) == ' ')&&(openDelim==false))
         {
           if(curToken.length() > 0)
           {
             subVars.add(curToken);
             curToken = "";
           }
         }
         else if( info.charAt(i) == '\"' )
         {
           //We found a double quote.
           //Check for double-double-quote
           if ((i < info.length() -1) && (info.charAt(i+1) == '\"') )
           {
             //We found another one in the input, so let's grab it and skip over it
             i++;
             curToken += '\"';
           }
           else
           {
             //We did not find the expected double-delimiter. We have a true
             //delimiter. If we were in open-delim mode, this should make it none-open
             if (openDelim == false)
             {
               openDelim = true;
               // An opening or closing quote ends the current token, so text touching a quote, as
               // in ab"cd", yields "ab" and "cd" as separate variables.
               if(curToken.length() > 0)
               {
                 subVars.add(curToken);
                 curToken = "";
               }
             }
             else
             {
               openDelim = false;
               if(curToken.length() > 0)
               {
                 subVars.add(curToken);
                 curToken = "";
               }
             }
           }
         }
         else
         {
           curToken += info.charAt(i);
         }
       }
       // A token still open at the end, including one inside an unclosed quote, is added as the
       // last variable.
       if(curToken.length() > 0)
       {
         subVars.add(curToken);
       }
     }
     else
     {
       // We only have the message id
       strCode = info;
     }
   }
   else
   {
     // the return code was not a type we're looking for so return null.
     return null;
   }

   // Check for blank
   if (strCode.trim().length() < 1)
   {
     strCode = "*BLANK";
    }

   return strCode;
 }


  /**
   * Normalizes a return code value into an Object array. Object arrays are returned as they are,
   * each primitive array is boxed element by element, and any other value, null included, becomes
   * a one-element array; a null then turns into a null code in msgCodeToString and is skipped.
   */
  private Object[] getArray(Object obj)
  {
  	Object[] oa = (Object[])null;
  	if (obj instanceof Object[] )
  	{
  		oa = (Object[])obj;
  	}
    else if ( obj instanceof short[])
    {
      short[] a = (short[])obj;
      oa = new Short[a.length];
      for (int k=0; k<a.length; k++)
  	  {
  	     oa[k] = new Short(a[k]);
  	  }
  	  return oa;
    }
    else if ( obj instanceof int[] )
    {
   			int[] a = (int[])obj;
  			oa = new Integer[a.length];
  		  for (int k=0; k<a.length; k++)
  		  {
  	      oa[k] = new Integer(a[k]);
  	    }
  	    return oa;
    }
    else if ( obj instanceof long[] )
    {
  	  long[] a = (long[])obj;
      oa = new Long[a.length];
      for (int k=0; k<a.length; k++)
      {
  	    oa[k] = new Long(a[k]);
  	  }
  	  return oa;
    }
    else if ( obj instanceof float[] )
    {
  	  float[] a = (float[])obj;
      oa = new Float[a.length];
      for (int k=0; k<a.length; k++)
      {
  	    oa[k] = new Float(a[k]);
  	  }
  	  return oa;
    }
    else if ( obj instanceof double[] )
    {
  	  double[] a = (double[])obj;
      oa = new Double[a.length];
      for (int k=0; k<a.length; k++)
      {
  	    oa[k] = new Double(a[k]);
  	  }
  	  return oa;
    }

    else if ( obj instanceof char[] )
    {
  	  char[] a = (char[])obj;
      oa = new Character[a.length];
      for (int k=0; k<a.length; k++)
      {
  	    oa[k] = new Character(a[k]);
  	  }
  	  return oa;
    }
    else if ( obj instanceof boolean[] )
    {
  	  boolean[] a = (boolean[])obj;
      oa = new Boolean[a.length];
      for (int k=0; k<a.length; k++)
      {
  	    oa[k] = new Boolean(a[k]);
  	  }
  	  return oa;
    }
    else if ( obj instanceof byte[] )
    {
  	  byte[] a = (byte[])obj;
      oa = new Byte[a.length];
      for (int k=0; k<a.length; k++)
      {
  	    oa[k] = new Byte(a[k]);
  	  }
  	  return oa;
    }
    else // there is only one obj to be put into the array
    {
      oa = new Object[1];
      oa[0] = obj;
    }
    return oa;
  }

  // Returns the page of the first mapped message, or null if there were no messages.

  protected String checkAndMapMessages(Object msgCodeObj, HttpServletRequest request, ActionForm inputForm, ISeriesActionFormInterface resultsForm) throws WebIntRuntimeException
  {

    String firstErrPage = null;
    PageAndField pf;
    String strCode;
    String msgId, msgText, errPage;
    boolean isInputMsgCode;
    int i;
    Vector subVars = new Vector();
    Hashtable inMsgTable = new Hashtable();
    Hashtable outMsgTable = new Hashtable();
    Object msgHolder = null;

    Object[] msgCodes = getArray(msgCodeObj);

    int inMsgCount = 0;
    int outMsgCount = 0;

    for (i=0; i<msgCodes.length; i++)
    {
      // msgCodeToString appends to subVars, so the vector is cleared for each code to keep
      // variables from earlier codes out of this message.
      subVars.clear();
      strCode = msgCodeToString(msgCodes[i], subVars, request);
      if (strCode != null)
      {
        pf = (PageAndField)_msgCodeMap.get(strCode);
        if (pf == null)
        {
          // Look to see if it's an *OTHER condition
          pf = (PageAndField)_msgCodeMap.get(IWDT_OTHERFLOW);
        }

        if( pf == null )
        {
          String errText = "The message code " + strCode + " is not associated with any messages.";
          WebIntRuntimeException we = new WebIntRuntimeException(errText);
          we.setErrorCode("MSGCTRL_UNMAPPED_VALUE '" + strCode + "'");
          throw we;
        }

        msgId = pf.getProperty("msgId");
        // "*NONE" skips the code entirely: no text, no count and no page. "*PARM" uses the code
        // itself as the message id.
        if (msgId.compareTo("*NONE") == 0) continue;
        if (msgId.compareTo("*PARM") == 0 )
        {
          msgId = strCode;
        }

        isInputMsgCode = true;
        String strInput = pf.getProperty("input");
        // A missing "input" property means the input form; any value other than "true" sends the
        // message to the results form.
        if ((strInput !=  null) && (strInput.compareTo("true") != 0))
        {
          isInputMsgCode = false;
        }

        errPage = pf.getPage();
        // Get the message text.
        // Note: message text may have substitution variables in it.
        msgText = getMessageText(msgId,subVars, inputForm, request );

        // find field type
        int fieldType = FIELD_TYPE_STATICTEXT;
        try { fieldType = Integer.parseInt(pf.getProperty("fieldType")); }
        catch (NumberFormatException ex1){}

        if (isInputMsgCode)
        {
          inMsgCount++;
        }
        else
        {
          outMsgCount++;
        }

        if (pf.getField() == "*DEFAULT")
        {
          msgHolder = addStrutsMsg(msgText, msgHolder, request);
        }
        else
        {
          Hashtable tab = null;
          String delimiter = pf.getProperty("delimiter");
          if (isInputMsgCode)
            tab = inMsgTable;
          else
            tab = outMsgTable;

          if ( delimiter != null )
          {
            Vector msgList = null;
            if ( tab.containsKey(pf.getField()) )
            {
              msgList = (Vector)tab.get(pf.getField());
            }
            else
            {
              msgList = new Vector();
            }
            // Each entry for a list field carries the text, two delimiters and "false"; text "Bad
            // qty" with delimiter "|" becomes "Bad qty||false". Entries for the same field
            // accumulate in order.
            msgText = msgText + delimiter + delimiter + "false";
            msgList.add(msgText);
            tab.put(pf.getField(), msgList);
          }
          else
          {
            String msgList = null;
            if ( tab.containsKey(pf.getField()) )
            {
              msgList = (String)tab.get(pf.getField());
            }
            else
            {
              msgList = new String("");
            }
            
            // Messages for a multi-line entry field end with CRLF, so two messages "A" and "B"
            // give "A\r\nB\r\n"; for other fields the texts are joined directly.
            if (fieldType == FIELD_TYPE_MLE)
            {
              msgText += "\r\n";
            }
            
            msgList += msgText;
            
            tab.put(pf.getField(), msgList);
          }
           
        }

        // The page of the first code that produced a message decides where the form is saved and
        // what the caller receives.
        if (firstErrPage == null)
        {
          firstErrPage = errPage;
        }

      } // END IF //
    } //END FOR LOOP//

    ISeriesActionFormInterface form = null;
    Enumeration enumValue = null;
    Enumeration enumKey = null;

    // If any message targeted the input form, only the input table is written; collected
    // results-form messages are then not applied.
    if ( inMsgCount > 0 )
    {
      form = (ISeriesActionFormInterface)inputForm;
      enumValue = inMsgTable.elements();
      enumKey = inMsgTable.keys();
    }
    else
    {
      if ( outMsgCount > 0 )
      {
        form = resultsForm;
        enumValue = outMsgTable.elements();
        enumKey = outMsgTable.keys();
      }
    }
    while ( (enumKey != null) && enumKey.hasMoreElements() )
    {
      Object msgList = enumValue.nextElement();
      String field = (String)enumKey.nextElement();
      if ( msgList instanceof Vector)
      {
        Vector v = (Vector)msgList;
        String[] values = new String[v.size()];
        for ( i=0; i<v.size(); i++)
          values[i] = (String)v.get(i);
        // The enumerations of one unchanged Hashtable's keys and elements run in the same order,
        // so each value is paired with its field name.
        form.setValues(field,values);
      }
      else if ( msgList instanceof String )
      {
        String values = (String) msgList;
        form.setValue(field, values);
      }
    }
    if ( firstErrPage != null )
    {
      saveFormToPage(request.getSession(),form, firstErrPage);
    }
    return firstErrPage;
  }

  /**
   * The page is trimmed because perform tests its ending for .htm and .html.
   */
  protected void setInputPage(String page)
  {
    _strInputPage = page.trim();
  }

  protected String getInputPage()
  {
    return _strInputPage;
  }
  /**
   * Sets both the page and the path; getForward and getOutputPage() read the path.
   */
  protected void setOutputPage(String page)
  {
    _strOutputPage = page;
    _strOutputPagePath = _strOutputPage;

    return;
  }

  /**
   * With a flow control table, the result is the page mapped to the trimmed indicator, or else the
   * indicator itself when it is a path starting with "/" longer than one character, or else null.
   * For example, an unmapped "/x.jsp" is returned as is, while "/" gives null. Without a table,
   * the configured output page is returned.
   */
  protected String getOutputPage(String flowIndicator)
  {

    flowIndicator = flowIndicator.trim();
    String nextPage = null;
    if (_htFlowControlTable != null)
    {
      if (_htFlowControlTable.containsKey(flowIndicator))
      {
        nextPage = (String)_htFlowControlTable.get(flowIndicator);
      }
      // Only allow actual path modification if the alias is not present.
      else if ( flowIndicator.length() > 1 && flowIndicator.charAt(0) == '/' )
      {
        nextPage = flowIndicator;
      }
    }
  	else
    {
      nextPage = _strOutputPage;
    }


    return nextPage;
  }

    // Returns the next page to render.
  protected  String getOutputPage(String flowIndicator, HttpSession session)
  {
    return getOutputPage(flowIndicator);
  }

  // Returns the next page to render.
  protected String getOutputPage(HttpSession session)
  {
    return getOutputPage();
  }

  // Returns the next page to render

  protected String getOutputPage()
  {
	  return _strOutputPagePath.trim();
  }

	/**
	 * Resets the cached state of each registered subfile control whose page equals targetPage
	 * exactly; it uses the request saved by preprocessing, and the session argument is not read.
	 */
	private void reInitSubfile(String targetPage, HttpSession session)
	{
	  for (int i = 0; i < _subfileList.size(); i++)
	  {
	    PageAndField pf = (PageAndField)_subfileList.get(i);
	    if(pf.getPage().compareTo(targetPage) == 0)
	    {
	      SubFileControl.initSubfileControl(_request,pf.getField());
	    }
	  }
	}

  // GET THE FORWARD NAME FOR THIS CALL
  // USING THE STRUTS IMPLEMENTATION
  protected ActionForward getForward(ActionMapping mapping, HttpSession session) throws Exception
  {

    String nextPage = _strOutputPagePath.trim();
    ActionForward forward = mapping.findForward(nextPage);
    //Throw exception if forward is null so that user knows something is wrong
    if (forward == null)
	  {
	    WebIntRuntimeException we = new WebIntRuntimeException("Unable to find the output forward for " + nextPage);
	    we.setErrorCode("FLWCTRL_FWD_NOT_FOUND '" + nextPage + "'");
	    throw we;
	  }
    // Make sure we clear out the cache
	  reInitSubfile(nextPage, session);
    return forward;
  }

  protected ActionForward getForward(String flowIndicator, ActionMapping mapping, HttpSession session) throws Exception
  {

    // Without a flow control table the configured output page is used.
    String nextPage = null;

  	// With a flow control table the page is looked up by the flow
  	// indicator, then by *OTHER, then by the error page.

    if(_htFlowControlTable != null)
    {	 
      if(flowIndicator != null)
      {
        flowIndicator = flowIndicator.trim();
        // An empty indicator is never looked up directly but still falls through to the *OTHER
        // step below.
        if ((!flowIndicator.equals("")) && (_htFlowControlTable.containsKey(flowIndicator)))
        {
          nextPage = (String)_htFlowControlTable.get(flowIndicator);
        }
        if (nextPage == null) //the flow indicator is not present in the table , so look for *OTHER condition
        {
          if (_htFlowControlTable.containsKey(IWDT_OTHERFLOW))
          {
            nextPage = (String)_htFlowControlTable.get(IWDT_OTHERFLOW);
          }
          if (nextPage == null) // *OTHER is also not present in the table, so look for error page (IWDT_ERRORPAGE)
          {
            // contains checks the table's values, not its keys, so this step succeeds only when
            // some flow value is already mapped to the error page name. The indicator is
            // overwritten with that name, which is what the error code and log entry below then
            // carry.
            if(_htFlowControlTable.contains(IWDT_ERRORPAGE))
            {
              String s = new String();
              flowIndicator = IWDT_ERRORPAGE;
              Enumeration e = _htFlowControlTable.elements();
              while (e.hasMoreElements())
              {
                s = (String)e.nextElement();
                if (s.equals(flowIndicator))
                {
                  // set the nextPage only if it is explicitly configured for the interaction
                  nextPage = s;
                  break;
                }
              }
            }
          }
        }
      }
    }
    else
    {
      nextPage = _strOutputPage;
    }
    ActionForward forward = null;
    // With a table but a null indicator, nextPage stays null and the exception below is thrown
    // with "null" in its text.
    if ( nextPage != null )
    {
     forward =  mapping.findForward(nextPage);
    }
    //Throw exception if forward is null so that user knows something is wrong
    if (forward == null)
	  {
	    WebIntRuntimeException we = new WebIntRuntimeException("Unable to find the output forward for " + nextPage);
	    we.setErrorCode("FLWCTRL_VALUE_NOT_FOUND '" + flowIndicator + "'");
	    throw we;
	  }

    // If the flow ended at the error page, trace the flow indicator
    // without throwing, so the trace shows what is missing in the flow control table.
    if (flowIndicator != null && _htFlowControlTable != null && forward.getName().compareTo(IWDT_ERRORPAGE) == 0 )
    {
      String msgvars[] = new String[1];
      msgvars[0] = flowIndicator;
      rtSupport.logMessage("IWTF0003E",msgvars,null);
    }
    // make sure we clear out the cache for the page
    reInitSubfile(nextPage, session);
    return forward;
  }



  /**
   * Returns a stored String[] as it is, wraps a single String in a one-element array, and throws
   * SESSION_NOT_FOUND when the attribute is missing or of another type. The name argument is not
   * read.
   */
  public String[] getValuesFromSession(String name, String id, HttpSession session) throws Exception
  {
    boolean bFound = true;
  	String[] strOut = (String[])null;
  	Object sessionObj = session.getAttribute(id);

    if (sessionObj != null)
    {
      if (sessionObj instanceof String[])
      {
        strOut = (String[])sessionObj;
      }
      else if (sessionObj instanceof String)
    	{
    		strOut = new String[1];
    		strOut[0] = (String)sessionObj;
    	}
    	// it wasn't a String or a String[]
    	else bFound = false;
    }
    else
    {
      // Object was not found
      bFound = false;
    }

    if (!bFound)
		{
		    WebIntRuntimeException we = new WebIntRuntimeException("Session object " + id + " was not found.");
		    we.setErrorCode("SESSION_NOT_FOUND '" + id + "'");
		    throw we;
		}

    return strOut;
  }

  /**
   * Turns on subfile handling in preprocessing; IDs are kept in the order added, duplicates
   * included.
   */
  protected void handleSubfile(String subfileID)
  {
    _bHandleSubfile = true;
    if (_alSubfileIDs == null)
    {
      _alSubfileIDs = new ArrayList();
    }
    _alSubfileIDs.add(subfileID);
  }


  protected ArrayList getSubfileIDs()
  {
    return _alSubfileIDs;
	}


  /**
   * Reads the trace flag and cleanup program settings from the servlet context. The cleanup path
   * is built as "/QSYS.LIB/" + library + ".LIB/" + program plus ".SRVPGM" when WDT_PROGRAMTYPE
   * equals "*SRVPGM" (any case), or ".PGM" otherwise; library MYLIB and program CLEAN give
   * "/QSYS.LIB/MYLIB.LIB/CLEAN.PGM". Without a servlet, _bInit stays false and the next request
   * tries again.
   */
  private void initialize(HttpServletRequest request)
  {
    // Read the trace flag and cleanup program settings from the servlet context
    ActionServlet actionServlet = this.getServlet();
    if (actionServlet != null)
    {
      String traceFlag = actionServlet.getServletContext().getInitParameter("WDT_FLGERRORDETAILS");
      if ( (traceFlag != null) && (traceFlag.equalsIgnoreCase("true")))
      {
          // The trace flag is only ever set here, never cleared, so it lasts for the life of the
          // instance.
          _bTraceToErrorPage = true;
      }

      ServletContext sc;
      sc = actionServlet.getServletContext();
      libName  = sc.getInitParameter("WDT_PROCEDURELIB");
      pgmName  = sc.getInitParameter("WDT_SERVICEPROG");
      entryName = sc.getInitParameter("WDT_ENTRYPOINT");
      pgmType   = sc.getInitParameter("WDT_PROGRAMTYPE");

      if (((libName != null) && (pgmName != null)))
      {
      	if (SRVPGM.equalsIgnoreCase(pgmType))
      	{
          cleanupSrvPgmName = "/QSYS.LIB/" + libName + ".LIB/" + pgmName + ".SRVPGM" ;
        }
        else
        {
          cleanupPgmName = "/QSYS.LIB/" + libName + ".LIB/" + pgmName + ".PGM";
        }
      }

      _bInit = true;
    }
    else
    {
      _bInit = false;
    }
  }

  public void setServlet(ActionServlet servlet)
  {
    super.setServlet(servlet);
    _actionServlet = servlet;
 }

  /**
   * Stores a copy of the form for a named page: a new instance of the same class, made with its
   * no-argument constructor, receives every value, the host object, the program call command, the
   * form name and the message of the form's message field. A failure to create that instance
   * throws a SAVE_PAGE error with the cause linked.
   */
  protected void saveFormToPage(HttpSession session, ISeriesActionFormInterface form, String pageName) throws WebIntRuntimeException
  {
    ISeriesActionFormInterface pageForm = null;

    try
    {
    	pageForm = (ISeriesActionFormInterface)((Object)form).getClass().newInstance();
    }
    catch (Exception e)
    {
      WebIntRuntimeException we = new WebIntRuntimeException("Error saving form bean to page " + pageName);
      we.setErrorCode("SAVE_PAGE '" + pageName + "'");
      we.setLinkedException(e);
      throw we;
    }

    Hashtable formValues = form.getValuesTable();
    Enumeration kenum = formValues.keys();
    while (kenum.hasMoreElements())
    {
      Object key = kenum.nextElement();
      Object value = formValues.get(key);
      pageForm.setObjectValue(key, value );
    }

    pageForm.setAS400Object( form.getAS400Object());
    pageForm.setProgramCallCommand(form.getProgramCallCommand());
    pageForm.setFormName(form.getFormName());
    pageForm.setMessage(form.getMsgFld(), form.getMessage(form.getMsgFld()));

    WebIntPageViewData.savePageForm(session, pageName, pageForm);
  }

  private void setErrorPage(String s) {
    _errPage=s;
  }
  private void setTermConnection(boolean b){
    this._termConnection=b;
  }

  /**
   * Grows a single ActionErrors collection across calls; the caller passes the returned holder
   * back in, and saveErrors re-stores the growing collection on the request each time.
   */
  private Object addStrutsMsg(String messageTxt, Object msgHolder, HttpServletRequest req)
  {
    ActionErrors msgs =(ActionErrors)msgHolder;
    if(msgs == null){
      msgs = new ActionErrors();
    }
    ActionError strutsMsg = new ActionError(IWDT_DFT_KEY, messageTxt);
    msgs.add(ActionErrors.GLOBAL_ERROR, strutsMsg);
    saveErrors(req, msgs);
    return msgs;
  }


  private boolean _bInvalidateSession	= false;
  private ArrayList _alSubfileIDs   = null;
  private boolean _bHandleSubfile = false;
  private boolean _bInit = false;
  private String _programName = "";
  private String _strInteractionName = "";
  private boolean _bTraceToErrorPage = false;
  private String _projectName = "";
  private String _strActionName = "";
  private String libName = null;
  private String pgmName = null;
  private String entryName = null;
  private String cleanupPgmName = null;
  private String cleanupSrvPgmName = null;
  private String pgmType = null;
  /**
   * Holds the last value read from the session in postprocessing.
   */
  private String invalidateSession = null;
  private final static String SRVPGM = "*SRVPGM";
  /**
   * Null until addFlowControlItem is called; its presence changes how getOutputPage and the
   * three-argument getForward choose the page.
   */
  private Hashtable _htFlowControlTable = null;
  private Hashtable _errorTable = new Hashtable();
  private String _strNoMsgCode = null;
  private String _strMsgFile = null;
  private String _strMsgHost = null;
  private String _strInputPage = null;
  private String _strOutputPage = null;
  private String _strOutputPagePath = null;
  /**
   * Defaults to true, but the constructor sets it to false for this interaction.
   */
  private boolean _bPgmCall = true;
  private PageAndField _defaultPageFld = null;
  private String _defaultMsgid = null;
  private transient ActionServlet _actionServlet = null;
  /**
   * Maps a message code (or *OTHER) to the page, field and properties that checkAndMapMessages
   * uses.
   */
  private Hashtable _msgCodeMap = new Hashtable();
  private Vector _subfileList = new Vector();
  private Vector _inputSubfileList = new Vector();
  /**
   * Overwritten by each preprocessing call and read later in the same request by getMessageText
   * and reInitSubfile.
   */
  private HttpServletRequest _request;
  private HttpServletResponse _response;
  /**
   * Set by checkSignon and again by preprocessing for each request; postprocessing, handleError
   * and getForward use it afterwards.
   */
  private WebIntRuntimeSupport rtSupport = null;
  private String _errPage = "";
  private boolean _termConnection = false;
}
