/*
 * Handles a Struts request that calls the host program registered as deleteItem on an IBM i host
 * and then forwards to the orders/oeorder page. perform calls checkSignon, preprocessing,
 * invokeHostProgram, checkAndMapMessages, postprocessing and, unless a message names another page,
 * getForward, in that order; invokeHostProgram needs the program call command that preprocessing
 * stores on the form. The request, response, runtime support and data bean live in instance fields
 * shared by these methods, and perform is synchronized on the instance, so one request at a time
 * uses them. Message codes returned by the call become page text through a code table filled in
 * the constructor, and any exception ends at the wdt_error forward.
 */
package actions;

import beans.ProgramRecord_deleteItem;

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

import forms.DeleteItemInputForm;
import forms.DeleteItemOutputForm;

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

public class DeleteItemAction extends Action
{
  public static final String IWDT_MESSAGEKEY = "iseries.webtools.hostmessage";
  public static final String RUNTIMESUPPORT_KEY = "WebIntRuntimeSupport";

  /**
   * Forward names returned by perform: wdt_error after any exception, session_error when the
   * session check fails. *OTHER is the catch-all key in both the message code map and the flow
   * control table.
   */
  public static final String IWDT_ERRORPAGE = "wdt_error";
  public static final String IWDT_OUTPUTPAGE = "webintResult";
  public static final String SESSIONTIMEOUT_ERRORPAGE = "session_error";
  public static final String IWDT_OTHERFLOW = "*OTHER";
  /**
   * Struts message key used for every global message added by addStrutsMsg, with the message text
   * as its only argument.
   */
  public static final String IWDT_DFT_KEY = "webint.default.msgkey";

  // The following constants are used to indicate the web object type associated with a 
  // message, e.g. static text field, entry field, 
  public static final int  FIELD_TYPE_STATICTEXT      = 1;
  public static final int  FIELD_TYPE_ENTRYFIELD      = 2;
  public static final int  FIELD_TYPE_SUBFILE         = 3;
  public static final int  FIELD_TYPE_LISTBOX         = 4;
  public static final int  FIELD_TYPE_COMBOBOX        = 5;
  public static final int  FIELD_TYPE_CHECKBOX        = 6;
  public static final int  FIELD_TYPE_BUTTON          = 7;
  public static final int  FIELD_TYPE_RADIOBUTTON     = 8;
  public static final int  FIELD_TYPE_RADIOBUTTON_GROUP     = 9;
  public static final int  FIELD_TYPE_MLE             = 10;
  public static final int  FIELD_TYPE_TABLE           = 11;
  public static final int  FIELD_TYPE_IMAGE           = 12;
  public static final int  FIELD_TYPE_IMAGEBUTTON     = 13;
  public static final int  FIELD_TYPE_HYPERLINK       = 14;

//------------------------------------------------------------------------
//  Constructor
//------------------------------------------------------------------------
public DeleteItemAction()
{
   setInteractionName("deleteItem");
   // The program name is given to the call command in invokeHostProgram and reported in error
   // logs; the PCML name is stored in _projectName, which each WebIntProgramCall receives.
   setProgramName("deleteItem");
   setPcmlName("OrderEntryExample");
   setInvalidateSession(false);
   setTermConnection(false);
   
   // The same page and field go into both lists: _subfileList drives reinitialisation in
   // reInitSubfile when forwarding to orders/oeorder, and _inputSubfileList drives submit handling
   // in preprocessing and connection termination in postprocessing.
   addSubfileControl("orders/oeorder", "_titemlist");
   addInputSubfileControl("orders/oeorder", "_titemlist");
   
   // Msg File specific Attributes
   addMsgControlItem( "NOSEL", "orders/oeorder", "message", "msgId=OEM0006 fieldType=1 input=false" );
   addMsgControlItem( "REMOVED", "orders/oeorder", "message", "msgId=OEM0007 fieldType=1 input=false" );
   
   // -- Subfile properties
   // Subfile List
   handleSubfile("_titemlist");
     
   // Input and output page properties
   setOutputPage("orders/oeorder");
   // Ends in .jsp rather than .htm or .html, so perform applies its session validity checks;
   // setInputPage trims the value first.
   setInputPage("orders/oeorder.jsp");

   // Error page properties
   setErrorPage("error");
}

//------------------------------------------------------------------------
//  Method:  perform
//------------------------------------------------------------------------
public synchronized ActionForward perform(ActionMapping mapping,
                             ActionForm form,
                             HttpServletRequest request,
                             HttpServletResponse response)
{
   // Every step sits in one try block, so a signon, host-call, message-lookup or session-lookup
   // failure ends in handleError and the wdt_error forward.
   try
   {
      // Cleared so that handleError, if reached before invokeHostProgram sets it, does not read
      // the previous request's data bean error parameter.
      _databean = null;
      final String strReq = request.getQueryString();
      // Only the file extension decides whether the session checks run.
      boolean isHTMLInputPage = _strInputPage.toLowerCase().endsWith(".htm") || _strInputPage.toLowerCase().endsWith(".html"); 

      // Session checks apply only to non-HTML input pages; a request carrying "_witreq=1"
      // is accepted without a valid session.
      if (!isHTMLInputPage) 
      {
	      if(!request.isRequestedSessionIdValid() &&  strReq == null)
	      {
	        return mapping.findForward(SESSIONTIMEOUT_ERRORPAGE);
	      } 
	      else if(!request.isRequestedSessionIdValid() && strReq != null && strReq.indexOf("_witreq=1" ) == -1)
	      {
	        return mapping.findForward(SESSIONTIMEOUT_ERRORPAGE);
	      }      
      }
      
      // A non-null forward means the signon prompt must be shown first, so the request stops here;
      // null means processing continues.
      ActionForward promptFwd = checkSignon(mapping, request);
      if (promptFwd != null) return promptFwd;
      // Replaces form with the bean returned by the signon prompt's reloadFormBean, so every later
      // step works on that bean.
      form = WebIntSignonPrompt.getInstance(request.getSession(), this).reloadFormBean(form);
      // Must run before invokeHostProgram: it attaches the program call command and AS400 object
      // to the form and sets rtSupport, _request and _response.
      preprocessing(request, response, form);
      HttpSession session = request.getSession();

      // Cast ActionForm to specific implementor of ISeriesActionFormInterface
      DeleteItemInputForm inputForm = (DeleteItemInputForm)  form;
      
      // Get input elements from inputForm object
      inputForm.getValues("additem");
      inputForm.getValues("partno");
      inputForm.getValues("quantity");

      // Cast PCML bean to specific program
      ProgramRecord_deleteItem  dataBean = new ProgramRecord_deleteItem();

      // Save the input form bean to the page
      saveFormToPage( session, inputForm, "orders/oeorder" );
        
      // instantiate output form and call invoke host program
      DeleteItemOutputForm resultsForm = new DeleteItemOutputForm();

      // Invoke app on host via PCML bean
      invokeHostProgram(request, dataBean, form, resultsForm);

      // Message handling support
      Object msgCodeObj = dataBean.getMsg();
      // Returns the page of the first message that produced text, or null when no code mapped to a
      // message; an unmapped code with no *OTHER entry throws. With the two codes set in the
      // constructor the page is orders/oeorder, which equals getOutputPage(), so flow continues
      // below.
      String msgPage = checkAndMapMessages(msgCodeObj, request, form, resultsForm);
      if ( msgPage != null && msgPage.compareTo(getOutputPage()) != 0 )
      {
         postprocessing(request, form, resultsForm);
         return mapping.findForward( msgPage );
      }
       

      // Data mapping from databean and session to output form bean
      String[] strOut = (String[]) null;
      
 
      // call results form setter
      
      strOut = new String[1];
      strOut[0] = dataBean.getMsg().toString();  
        
      // Each order header value must already be in the session under its own attribute name; a
      // missing or non-string attribute throws SESSION_NOT_FOUND and sends the request to the
      // error page.
      strOut = getValuesFromSession("ordnbr", "ordnbr", session);
      resultsForm.setValues("ordnbr", strOut);
         
      strOut = getValuesFromSession("custno", "custno", session);
      resultsForm.setValues("custno", strOut);
         
      strOut = getValuesFromSession("name", "name", session);
      resultsForm.setValues("name", strOut);
         
      strOut = getValuesFromSession("addr1", "addr1", session);
      resultsForm.setValues("addr1", strOut);
         
      strOut = getValuesFromSession("addr2", "addr2", session);
      resultsForm.setValues("addr2", strOut);
         
      strOut = getValuesFromSession("city", "city", session);
      resultsForm.setValues("city", strOut);
         
      strOut = getValuesFromSession("state", "state", session);
      resultsForm.setValues("state", strOut);
         
      strOut = getValuesFromSession("zip", "zip", session);
      resultsForm.setValues("zip", strOut);
         
      // resultsForm already carries any message text set by checkAndMapMessages, so saving it here
      // stores the messages and header fields together for the page.
      saveFormToPage(session, resultsForm, "orders/oeorder");

      
      //   Session cleanup
      postprocessing(request, form, resultsForm);
      // Invalidation comes after postprocessing, which still reads session attributes.
      if ( _bInvalidateSession) session.invalidate();

      // Forwards to orders/oeorder and reinitialises its registered subfile; a missing forward
      // throws and is caught below.
      return getForward(mapping, session);
   }
   catch (Exception ex)
   {
      handleError(request, response, ex);
      return mapping.findForward(IWDT_ERRORPAGE);
   }
}


protected void preprocessing(HttpServletRequest request, HttpServletResponse response, ActionForm inputForm ) throws Exception
{
   // Prepares per-request runtime support and, when program calls are enabled, a program call
   // command and AS400 object on the form. perform calls it after checkSignon, which has already
   // run initialize and fetched rtSupport.
   HttpSession session = request.getSession(true);

   // Kept for reInitSubfile and for getMessageText when it has to build its own program call.
   _request  = request;
   _response = response;

   // initialize leaves _bInit false until the servlet is set, so this retries on each request
   // until it succeeds.
   if (_bInit == false)   initialize( request );

   rtSupport = WebIntRuntimeSupport.getInstance( session, true );
   rtSupport.clearError();
   rtSupport.setLocale( request.getLocale() );
   
   // Cleanup names are only known after initialize; at most one of the two program paths is set
   // there, the other stays null.
   if (_bInit == true)
   {
      rtSupport.setCleanupPgmName(cleanupPgmName);
      rtSupport.setCleanupSrvpgmName(cleanupSrvPgmName);
      rtSupport.setCleanupEntryPointName(entryName);
   } 
   
   rtSupport.setPrjName(  request.getContextPath() );
   rtSupport.setTraceOn( _bTraceToErrorPage );
   rtSupport.resetTrace();
   rtSupport.setWitName( getInteractionName() );
   rtSupport.setPgmName( _programName);

   // The form's values string is recorded as the request's input data; postprocessing records the
   // results form the same way as output data.
   String formData = ((ISeriesActionFormInterface)inputForm).getValuesString();
   rtSupport.setInputData(formData);
   rtSupport.setInputPage(_strInputPage);
   rtSupport.setOutputPage(_strOutputPage);

   rtSupport.setErrorPage(_errPage);
   rtSupport.setContextRoot(request.getContextPath());
   
   if ( _bHandleSubfile )
   {
      // IDs are concatenated from last to first, each quoted and followed by a space; for IDs [a,
      // b] the result is "'b' 'a' ".
      ArrayList alSFIDs = getSubfileIDs();
      String sfNames = "";
      for ( int i = alSFIDs.size()-1; i >= 0; i-- )
         sfNames = sfNames + "'" + (String)alSFIDs.get(i) + "' ";
      rtSupport.setSubfileName(sfNames);

      // Submitted subfile data is only handled while the requested session is still valid;
      // pageNames and fieldNames are parallel vectors built from _inputSubfileList in registration
      // order.
      if (request.isRequestedSessionIdValid()) {		 
	      Vector pageNames = new Vector();
	      Vector fieldNames = new Vector();
	      for ( int i = 0; i < _inputSubfileList.size(); i++ )
	      {
	         PageAndField pf = (PageAndField)_inputSubfileList.get( i );
	         pageNames.add( pf.getPage() );
	         fieldNames.add ( pf.getField() );
	      }
	      
	      SubFileControl.handleSubmit( request, alSFIDs, pageNames, fieldNames );      	
      }
   }
   
   // Instantiating pgm call command
   ActionServlet actionServlet = getServlet();
   WebIntProgramCall pgmcallCmd = null;
   // A new call command is made for every request and stored on the form, where invokeHostProgram
   // and saveFormToPage pick it up.
   if ( _bPgmCall )
   { 
      pgmcallCmd = new WebIntProgramCall(session, request, response, actionServlet, this, _projectName);    
      pgmcallCmd.setRuntimeSupport( rtSupport );
      ((ISeriesActionFormInterface)inputForm).setProgramCallCommand(pgmcallCmd);
      if ( pgmcallCmd == null ) return;
   }

   // Host server user profile access
   if ( _bPgmCall ) 
   {
      // A null AS400 object ends the request with UNKNOWN_ERROR, reported through handleError.
      AS400  as400 = pgmcallCmd.getAS400Object(); 
      ((ISeriesActionFormInterface)inputForm).setAS400Object( as400 );
      if ( as400 == null )
      {
          WebIntRuntimeException we = new WebIntRuntimeException("Severe Error : unable to get AS400 object.");
          we.setErrorCode( "UNKNOWN_ERROR" );
          throw we;
      }
      // Records the host job number, then passes the request and form to
      // ISeriesAction.processDebugging.
      rtSupport.setJobNumber( GenericDebugSupport.getJobNumber( as400 ) );
      ISeriesAction.processDebugging(request, inputForm);
   }
}

/**
 * Runs the host program through the call command that preprocessing stored on the form; without
 * that step the command is null and the call fails with UNKNOWN_ERROR.
 */
protected void invokeHostProgram(HttpServletRequest request, ProgramCallRecord dataBean, ActionForm inputForm,
                                 ISeriesActionFormInterface resultsForm) throws WebIntRuntimeException
{
   WebIntRuntimeSupport rtSupport = null;
   // Stored before execute so that, if the call throws, handleError can still read the bean's
   // error parameter.
   _databean = dataBean;

   WebIntProgramCall pgmcallCmd = ((ISeriesActionFormInterface)inputForm).getProgramCallCommand();

   if ( pgmcallCmd == null )
   {
      WebIntRuntimeException we = new WebIntRuntimeException("Severe Error : illegal ISeriesAction state.");
      we.setErrorCode( "UNKNOWN_ERROR" );
      throw we;
   }

   pgmcallCmd.setProgramName( _programName );
   pgmcallCmd.setDataBean( dataBean );
   // perform reads dataBean.getMsg() after this returns to find the message codes.
   pgmcallCmd.execute();
}

protected void postprocessing(HttpServletRequest request, ActionForm inputForm, ISeriesActionFormInterface resultsForm)
{
   // Records output data and the session invalidation flag in the runtime support and optionally
   // ends host connections; perform calls it on both the normal and the message-redirect path
   // before returning a forward.
   HttpSession session = request.getSession( false );
   rtSupport.setOutputData(resultsForm.getValuesString());
   // Only the attribute's presence counts: any non-null value reports "true", so a stored string
   // "false" also reports true.
   invalidateSession = (String) session.getAttribute("wdt400.invalidateSession");
   if (invalidateSession != null)
   {
       rtSupport.setInvalidateSession("true");
   } else {
       rtSupport.setInvalidateSession("false");
   }
   
   if ( _bPgmCall == false )
   {
      ((ISeriesActionFormInterface)inputForm).setProgramCallCommand(null);
      ((ISeriesActionFormInterface)inputForm).setAS400Object(null);
   }
     
   if ( _bTraceToErrorPage) rtSupport.printRequestDetailsToConsole();
   // With _termConnection set (false for this action), each input subfile's connection is ended
   // using the AS400 stored under wdt400.as400, then the session's runtime connection is ended.
   if ( _termConnection )
   {
      for ( int i = 0; i < _inputSubfileList.size(); i++ )
      {
         PageAndField pf = (PageAndField)_inputSubfileList.get( i );
         SubFileControl.handleTermConnection( request, pf.getField(), (AS400) session.getAttribute("wdt400.as400") );
      }
      WebIntRuntimeSupport.termConnection(request.getSession() );
   }
}

protected String getInteractionName()
{
   return _strInteractionName;
}

protected void setInteractionName( String name )
{
   _strInteractionName = name;
}

/**
 * Runs lazy initialization, resets error and trace state, and asks the signon prompt whether this
 * request must be redirected; the returned forward is null when no prompt is needed.
 */
protected ActionForward checkSignon( ActionMapping mapping, HttpServletRequest request )
{
   // Initialization 
   if (_bInit == false)   initialize( request );
   // Clear error
   HttpSession session = request.getSession(true);
   rtSupport = WebIntRuntimeSupport.getInstance(session, true);
   rtSupport.clearError();
   rtSupport.setTraceOn(_bTraceToErrorPage);
      
   // Signon processing
   WebIntSignonPrompt prompt = WebIntSignonPrompt.getInstance(session, this);
   ActionForward promptFwd = prompt.processSignonPromptFromAction( mapping, request );

   return promptFwd;   
}

/**
  Utility method to replace every character that is neither a digit nor a minus sign by '.', for numeric record fields.
*/
protected String stripNonNumeric(String input, int digits, int precision )
{
   return stripNonNumeric( input, digits, precision, null );
}   

/**
 * Scans from the end and replaces, rather than removes, each character that is not a digit or '-',
 * so the length is kept: "1,234" becomes "1.234" and "$5" becomes ".5". Empty input yields "0".
 */
protected String stripNonNumeric(String input, int digits, int precision, HttpServletRequest req )
{
   if ( input.length() == 0 ) return new String( "0" );
   char  minusSign = '-'; // assume minus sign across locales
   StringBuffer s = new StringBuffer( input );
   
   int idx = input.length();
   while(--idx >= 0)
   {
     char c = s.charAt(idx);
     if (!Character.isDigit(c) && c != minusSign)
     {
       s.replace(idx, idx+1, ".");
     }
   }
   
   return s.toString();
}

/**
  Utility method to remove all characters other than digits, the locale's decimal separator and minus sign,
  and to cut the fraction to the given precision.
*/
protected String stripNonNumeric_locale(String input, int digits, int precision, HttpServletRequest req )
{
   // Empty input gives "0". The locale is the session attribute iwdt.locale when a request is
   // given, otherwise the JVM default.
   if ( input.length() == 0 ) return new String( "0" );
   
   DecimalFormatSymbols dfs = new DecimalFormatSymbols();

   if ( req != null )
   {
      HttpSession session = req.getSession(true);
      Locale loc = (Locale) session.getAttribute("iwdt.locale");
      dfs = new DecimalFormatSymbols(loc);
   } 
   else dfs = new DecimalFormatSymbols();
   
   char decSep = dfs.getDecimalSeparator();
   char minusSign = dfs.getMinusSign();
   
   String s = input;
   int idx = input.length();
   
   while(--idx >= 0)
   {
      char c = s.charAt(idx);
      
      // The logic below processes the string for numerics, decimal separator, and minus sign
      if (!Character.isDigit(c) && c != decSep && c != minusSign) // gets rid of non digits and non local decimal point
      {
         // Removing a character only shifts characters after idx, which the backward scan has
         // already passed, so none is skipped.
         s  = s.substring(0, idx) + s.substring(idx+1);
      }
   }  // while
      
   String intPart = "";
   String decPart = "";
   // Only the first decimal separator splits the value; the fraction is cut, not rounded, and the
   // separator becomes '.'. With ',' as separator and precision 2, "1.234,567" filters to
   // "1234,567" and returns "1234.56".
   int dec = s.indexOf(decSep);  //gets decimal point
   
   if ( dec > -1 ) 
   {
      intPart = s.substring(0, dec);
      if (dec < s.length() - 1)
         decPart = s.substring(dec + 1);
      
      if ( decPart.length() > 0 )
      {
         if ( decPart.length() > precision )
            decPart = decPart.substring(0, precision);
      }
   
      // A trailing separator gives an empty fraction, so "12," returns "12.".
      return intPart + "." + decPart;
   } // if ( dec > -1 )
   
   // Without a separator the filtered digits and minus signs are returned as they stand.
   return s;     
}

/**
Utility method to replace CRLF by space, and strip all trailing blanks for character record fields.
Note: Only the CRLF sequence "\r\n" is handled.  
@param input  An array of input strings
@return       An array of processed strings
*/
protected String[] stripCRLFAndTrailingBlanks(String[] input)
{
   // Works on the array in place and returns the same array; null is returned unchanged.
   if (input != null)
   {
      for (int i=0; i<input.length; i++)
         input[i] = stripCRLFAndTrailingBlanks(input[i]);
      return input;
   }
   else
      return input;
}


/**
Utility method to replace CRLF by space, and strip all trailing blanks for character record fields.
Note: Only the CRLF sequence "\r\n" is handled.  
@param input  The input string
@return       The processed string
*/
protected String stripCRLFAndTrailingBlanks(String input)
{
   // Start the trim process with the input length
   int len = input.length();
   // Empty input is returned as is, whereas an all-blank input becomes a single blank below.
   if (len == 0)
      return input;

   // Parse the string for a CRLF sequence, and replace it if found
   int s = 0;
   int e = 0;
   StringBuffer strippedCRLF = new StringBuffer();
   // Each CRLF becomes one space unless it ends the string or is already followed by a space:
   // "ab\r\ncd" gives "ab cd", "ab\r\n cd" gives "ab cd", and "ab\r\n" gives "ab".
   while (s < len && (e = input.indexOf("\r\n", s)) >= 0)
   {
      strippedCRLF.append(input.substring(s, e));
      if (e+2 < len  &&  input.charAt(e+2) != ' ')  // no extra space if the CRLF is already followed by one
         strippedCRLF.append(" ");
      s = e+2;
   }
   strippedCRLF.append(input.substring(s));
   
   String result = strippedCRLF.toString();

   // Now parse the end of the string for blanks
   // and resize to the first occurrence of a non-blank
   for (e=result.length(); e>=1  &&  result.charAt(e-1)==' '; e--);
   
   // e now counts the characters up to the last non-blank, so "ab  " gives e=2 and "ab"; a string
   // of only blanks or only CRLF pairs reaches e=0.
   if (e == 0)  
      return new String(" ");   // an all-blank string becomes a single blank
   else  
      return result.substring(0,e);
}

// Debugging Utility
protected String getBrowserInfo(HttpServletRequest request)
{
   // Builds one fixed-width line of 100 characters from eight request attributes, padded or cut by
   // getFilledString to widths 12, 20, 5, 10, 15, 5, 15 and 18.
   String outString = "";
   
   outString += getFilledString(request.getAuthType(),12);
   outString += getFilledString(request.getRemoteUser(),20);
   outString += getFilledString(request.getMethod(),5);
   outString += getFilledString(request.getProtocol(),10);
   outString += getFilledString(request.getCharacterEncoding(),15);
   outString += getFilledString(request.getScheme(),5);
   outString += getFilledString(request.getRemoteAddr(),15);
   outString += getFilledString(request.getLocale().toString(),18);
   
   return outString;
}

protected void setActionName( String name )
{
  _strActionName = name;
}

protected void setProgramCall( boolean bFlag )
{
  _bPgmCall = bFlag;
}

private String getFilledString( String in, int len)
{
   // null becomes blanks; longer values are cut and shorter ones right-padded with spaces, so
   // ("POST", 5) gives "POST " and (null, 3) gives three spaces.
   String out = in;
   if ( out == null ) out = "";
   if ( out.length() > len) out = out.substring( 0, len);
   while( out.length() < len) out += " ";

   return out;
}

/**
 * Replaces, in place, each index string in indices with the option value stored at that position
 * in the session array named _v plus name; non-numeric values and indexes not below the array
 * length stay as they are. For stored {"A","B","C"} and indices {"2","x","5"} the result is
 * {"C","x","5"}. Nothing changes without a session or a stored array.
 */
protected static void mapListOptionValues( String name, String[] indices, HttpServletRequest req )
{
   // Get values
   HttpSession session = req.getSession( false );
   if ( session != null )
   {
      String valuesName = "_v" + name;
      Object[] objs  = (Object[]) session.getAttribute( valuesName );
      if ( objs != null ) 
      {
	 // Map values indexed by "indices" to corresponding entry in our values array
	 String[] values = (String[]) objs;
	 for ( int i=0; i<indices.length; i++ )
	 {
	    String strIdx = indices[i];
	    String value  = strIdx;
	    try 
	    {
	       int idx = (Integer.parseInt( strIdx ));
	       if ( idx < values.length ) value = values[idx];
	    } 
	    catch( NumberFormatException nfe ) { }
	    indices[i] = value;
	 }
	 // Eliminate array of option values, as they won't be needed again
	 // - otherwise we'll pick up stale values the next time around
	 session.removeAttribute( valuesName );
      }
   } 
}   

/**
 * Returns the full stack trace text of aThrowable, or just its toString if writing the trace
 * fails.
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
      return (stream.toString());
   } 
   catch (Throwable ex) 
   {
      return (aThrowable.toString());
   }
}

// ------------------------------------------------------------------------
// Setter Section
// ------------------------------------------------------------------------
protected void setPcmlName( String strPcmlName )
{
   // _projectName holds the PCML name and is passed to every WebIntProgramCall constructor.
   _projectName = strPcmlName;
}

protected void setInvalidateSession( boolean bFlag )
{
   _bInvalidateSession = bFlag;
}

protected void setProgramName( String name )
{
   _programName = name;
}

/**
 * Logs the failure through rtSupport: when the data bean has an error parameter, message IWTP0004E
 * gets that parameter and the program name; otherwise the exception goes to handleException.
 * rtSupport must already be set, which checkSignon does early in perform.
 */
protected void handleError(HttpServletRequest request, HttpServletResponse response, Throwable ex)
{
   HttpSession session = request.getSession(false);
   if ((_databean != null) && (_databean.getErrParm() != null))
   {
      String msgvar[] = new String[2];
      msgvar[0] = _databean.getErrParm();
      msgvar[1] = _programName;
      rtSupport.logMessage("IWTP0004E", msgvar, ex);
   }
   else
      rtSupport.handleException( ex );
   if (_bTraceToErrorPage)  rtSupport.printRequestDetailsToConsole();
   if (_bInvalidateSession) session.invalidate();
}


protected void addSubfileControl( String page, String field )
{
   PageAndField pf = new PageAndField(page, field);
   _subfileList.add( pf );
}

protected void addInputSubfileControl( String page, String field )
{
   PageAndField pf = new PageAndField(page, field);
   _inputSubfileList.add( pf );
}

protected void addFlowControlItem( String value, String page )
{
   if (_htFlowControlTable == null)
   {
      _htFlowControlTable = new Hashtable();
   }
   // Keys are trimmed, so getForward and getOutputPage trim the flow indicator before lookup; a
   // repeated key replaces the earlier page.
   _htFlowControlTable.put(value.trim(), page);
}

protected void addMessageItem( String msgid, String page, String fieldid )
{
   // The first message item registered becomes the default page, field and message ID; later ones
   // only go into _errorTable.
   if (_defaultPageFld == null)
   {
       _defaultPageFld = new PageAndField( page, fieldid );
       _defaultMsgid = msgid;
       _errorTable.put( msgid, _defaultPageFld );
   }
   else _errorTable.put( msgid, new PageAndField( page, fieldid ) );
}

protected void setNoMessageCode( String code )
{
   _strNoMsgCode = code;
}

protected void setMessagePropertyFile( String name )
{
   _strMsgFile = name;
}

protected void setHostMessageFile( String name )
{
  _strMsgHost = name;
}

/**
 * Returns a path object when the object exists on the system, otherwise null. A path starting with
 * '/' is checked as an IFS file; any other is read as LIBRARY/OBJECT, upper-cased and listed with
 * type "*" plus objType, so "mylib/msgs" with MSGF looks for MSGS in MYLIB as *MSGF. Any
 * exception, including a path with no '/', also gives null.
 */
private QSYSObjectPathName checkObjExistence(String path, AS400 system, String objType)
{
   try
   {
      boolean pathIsValid = true;
      IFSFile ifsObj = null;
      
      QSYSObjectPathName qsysPathObj = null;
      if(path.startsWith("/"))
      {
         qsysPathObj = new QSYSObjectPathName(path);
         ifsObj = new IFSFile(system, qsysPathObj.getPath());
         if (ifsObj.exists())
            return qsysPathObj;
      }
      else
      { 
         int index = path.indexOf("/");
         String libName = path.substring(0, index).toUpperCase();
         String objName = path.substring(index+1).toUpperCase();
         ObjectList objlst = new ObjectList(system, libName, objName, "*"+objType);
         Enumeration objects = objlst.getObjects();
         if (objects.hasMoreElements() == true)
            return new QSYSObjectPathName(libName, objName, objType);
      }  
   }
   catch (Exception e){}
   return null;
}

protected void addMsgControlItem( String code, String page, String field, String properties )
{
   PageAndField pf = new PageAndField( page, field );
   pf.setProperties( properties );
   _msgCodeMap.put( code, pf );
}


/**
 * Resolves msgId to text from the resource named by the WDT_MSGRESOURCE context parameter: an IBM
 * i message file when WDT_USEISERIESMSGF is "true" in any case, otherwise a resource bundle. Each
 * failure throws a WebIntRuntimeException with an MSGCTRL error code instead of returning null.
 */
private String getMessageText(String msgId, Vector subVars, ActionForm inputForm, HttpServletRequest request ) throws WebIntRuntimeException
{
   // Get message by human readable ID
   String msgText = null;

   String msgResource = null;
   boolean isIseriesMsgf = false;

   try
   {
     ActionServlet actionServlet = getServlet();
     isIseriesMsgf = "true".equalsIgnoreCase(actionServlet.getServletContext().getInitParameter("WDT_USEISERIESMSGF"));
     msgResource = actionServlet.getServletContext().getInitParameter("WDT_MSGRESOURCE");
   }
   catch (Exception e) 
   {
     // msgResource stays null
   }   
   
   if ((msgResource != null) && (msgResource.trim().length() >= 1))
   {
      if (!isIseriesMsgf) // resource bundle notation
      {
          // Reduces the name to a bundle base name: the .properties suffix and everything from the
          // first '_' are dropped and backslashes become dots, so res\msgs_en.properties becomes
          // res.msgs.
          int ind = msgResource.indexOf(".properties");
          if (ind > -1) msgResource = msgResource.substring(0, ind);
          
          ind = msgResource.indexOf("_");
          if (ind > -1) msgResource = msgResource.substring(0, ind);
          
          StringBuffer buf = new StringBuffer(msgResource);
          for (int i=0; i<buf.length(); i++)
             if (buf.charAt(i) == '\\') buf.setCharAt(i, '.');
          msgResource = buf.toString();
          
          ResourceBundle bundle = null;
          try
          {
             // A missing bundle or key leaves msgText null, which is reported below as
             // MSGCTRL_MSGID_NOT_FOUND.
             bundle = ResourceBundle.getBundle(msgResource);    
             msgText = bundle.getString(msgId);
          }
          catch(MissingResourceException e) {}   
            
          if (msgText != null)
          {
              buf = new StringBuffer(msgText);
              // Substitute message parms
              for (int i=0; i<4 && subVars != null; i++)
              {
                 // Only {0} to {3} are substituted, each at its first occurrence and only when a
                 // variable exists at that index; "Item {0} of {1}" with variables [5] becomes
                 // "Item 5 of {1}".
                 String placeHolder = "{" + Integer.toString(i) + "}"; 
                 ind = msgText.indexOf(placeHolder);
                 if ((ind > -1) && (i < subVars.size()))
                 {
                    buf.replace(ind, ind+placeHolder.length(), ((String) subVars.get(i)));
                    msgText = buf.toString();        
                 }
              }
              
              return msgText;
          }
          else
          {
              String errText = " Error in getting message for message id, [" + msgId + "] from message resource [" + msgResource +"]";                    
              WebIntRuntimeException we = new WebIntRuntimeException(errText);
              we.setErrorCode("MSGCTRL_MSGID_NOT_FOUND '" + msgId + "' '" + msgResource + "'");
              throw we;
          }
      }
      else // iSeries MsgFile notation
      {   
          // Uses the AS400 object stored on the form; when absent a new program call is built just
          // to obtain one, using the _request and _response saved by preprocessing.
          AS400 system = ((ISeriesActionFormInterface)inputForm).getAS400Object();
         
          if (system == null)
          { 
              WebIntProgramCall pgmcallCmd = new WebIntProgramCall(request.getSession(true), _request, _response, getServlet(), this, _projectName);
              if ( pgmcallCmd != null ) 
              {
                  try                    
                  {
                      system = pgmcallCmd.getAS400Object();
                  }
                  catch ( WebIntRuntimeException  we )
                  {
                      throw we;
                  }
                  catch ( Exception  ex )
                  {
                      WebIntRuntimeException we = new WebIntRuntimeException("Error getting AS400.");
                      we.setErrorCode( "UNKNOWN_ERROR" );
                      throw we;
                  } 
              }
          }
          
         // Existence is checked first, so a missing message file is reported with the same
         // MSGCTRL_MSGID_NOT_FOUND code as a failed lookup.
         QSYSObjectPathName msgfPath = checkObjExistence(msgResource, system, "MSGF");
         Exception msgfException = null;
         if (msgfPath != null)
         {   
            try
            {
                MessageFile messageFile = new MessageFile(system, msgfPath.getPath());   
                if (subVars != null && subVars.size()>0)
                {
                    // All substitution variables are joined with no separator into one
                    // substitution string for the message file.
                    String subString = "";
                    for (int i=0; i<subVars.size(); i++)
                       subString = subString + ((String) subVars.get(i));
                    msgText = messageFile.getMessage(msgId, subString).getText();
                }    
                else
                   msgText = messageFile.getMessage(msgId).getText();
            }
            catch (Exception ex) {msgfException = ex;}
            
         }
         // A message file lookup error is attached as the linked exception; for a missing file the
         // linked exception is null.
         if (msgfPath == null || msgfException != null)
         {   
            String errText = " Error occurred getting message for message id, [" + msgId + "] from iSeries message file, [" + msgResource +"].";   
            WebIntRuntimeException we = new WebIntRuntimeException(errText);
            we.setErrorCode("MSGCTRL_MSGID_NOT_FOUND '" + msgId + "' '" + msgResource + "'");
            we.setLinkedException(msgfException);
            throw we;
         } 
         else
            return msgText;
      } 
   }
   else
   {
      // Reached when WDT_MSGRESOURCE is unset, blank or could not be read.
      WebIntRuntimeException we = new WebIntRuntimeException("The message resource was not configured.");
      we.setErrorCode("MSGCTRL_MSGRSC_NOT_FOUND '" + msgId + "'");
      throw we;
   }   
}   

// utility method to map message types to string
private String msgCodeToString( Object msgCode, Vector subVars , HttpServletRequest request)
{

   // Convert Object to string, extracting substitution variables
   String strCode = null;
   // Turns one message code into the string key for _msgCodeMap. Numeric codes are cut to int, so
   // BigDecimal 12.7 gives "12"; Character and Boolean use toString; a Byte becomes a
   // one-character string decoded with the platform charset. Any other type, or null, returns null
   // and the caller skips the code.
   if ( msgCode instanceof Long )
   {
      int intCode = ((Long) msgCode).intValue();
      strCode = Integer.toString( intCode );
   }
   else if ( msgCode instanceof Integer )
   {
      int intCode = ((Integer) msgCode).intValue();
      strCode = Integer.toString( intCode );
   }
   else if ( msgCode instanceof Short )
   {
      int intCode = ((Short) msgCode).intValue();
      strCode = Integer.toString( intCode );
   }
   else if ( msgCode instanceof BigDecimal )
   {
      int intCode = ((BigDecimal) msgCode).intValue();
      strCode = Integer.toString( intCode );
   }
   else if ( msgCode instanceof Float )
   {
      int intCode = ((Float) msgCode).intValue();
      strCode = Integer.toString( intCode );
   }
   else if ( msgCode instanceof Double )
   {
      int intCode = ((Double) msgCode).intValue();
      strCode = Integer.toString( intCode );
   }
   else if ( msgCode instanceof Character )
   {
      Character ch = (Character) msgCode;
      strCode = ch.toString();
   }
   else if ( msgCode instanceof Boolean )
   {
      Boolean b = (Boolean) msgCode;
      strCode = b.toString();
   }
   else if ( msgCode instanceof Byte )
   {
      // Single byte code
      Byte ch = (Byte) msgCode;
      byte[] barray = new byte[1];
      barray[0] = ch.byteValue();
      strCode = new String( barray );
   }
   else if ( msgCode instanceof String )
   {
      // Message code, optionally followed by substitution variables
      String info = (String) msgCode;
      // For a String, the first space-separated word is the code and the rest become substitution
      // variables in subVars: spaces split tokens outside quotes, double quotes group words, and a
      // doubled quote is a literal quote. ERR1 ab "c d" gives code ERR1 and variables ab and c d.
      info = info.trim();
      int index = info.indexOf(' ');
      if (index > -1)
      {
         strCode = info.substring(0, index);
         info = info.substring(index);
         
         String curToken = "";
         boolean openDelim = false;
         for (int i=0; i<info.length(); i++)
         {
             if (info.charAt(i) == ' ' && !openDelim)
             {  
                if (curToken.length() > 0)
                {   
                    // Got whole token
                    subVars.add(curToken);
                    curToken = "";
                }
             }
             else if (info.charAt(i) == '"')
             {
                // Checked before the open/close branches, so a doubled quote is literal even
                // inside a quoted token: "a""b" gives the single variable a"b.
                if ((i < info.length()-1) && (info.charAt(i+1) == '"'))
                {
                    // Got escaped delimiter
                    i++;
                    curToken += '"';
                }
                else if (!openDelim)
                {
                    openDelim = true;
                    if (curToken.length() > 0)
                    {
                        // Got whole token
                        subVars.add(curToken);
                        curToken = "";
                    }
                }
                else // if (openDelim is true)
                {
                    openDelim = false;
                    if (curToken.length() > 0)
                    {
                        // Got whole token
                        subVars.add(curToken);
                        curToken = "";
                    }
                }
             }
             else
                curToken += info.charAt(i);
         }
         if (curToken.length() > 0)
         {   
            // Got last token
            subVars.add(curToken);
         }
      }
      else
         strCode = info;
   
   }
   else  // Error
   {
      return null;
   }
   
   // If msgCode is not mapped to anything human readable, assign *BLANK
   if (strCode.trim().length() < 1)
      strCode = "*BLANK";
   
   // Blank codes, such as a String of spaces or a blank Character, have become *BLANK at this
   // point, so a table entry can be keyed on *BLANK.
   return strCode;
}

/**
 * Normalises the data bean's message field to an Object array: Object arrays are returned as they
 * are, primitive arrays are copied into arrays of their wrapper type, and any other value,
 * including null, becomes a one-element array holding it. An int[] {1, 2} becomes Integer[] {1,
 * 2}.
 */
private Object[] getArray(Object obj)
{
    Object[] oa = (Object[]) null;
    // If the class loader or whatever is instantiating the databean has employed a primitive datatype instead of the corresponding 
    // wrapper Object type, convert it to an array of the appropriate Object.
    if ( obj instanceof Object[] )
    {
      oa = (Object[]) obj;
    }  
    else if ( obj instanceof short[] )
    {
       short[] src = (short[])obj;
       oa = new Short[src.length];
       for ( int k=0; k < src.length; k++ )
       {
          oa[k] = new Short(src[k]);
       }
       return oa;
    } 
    else if ( obj instanceof int[] )
    {
       int[] src = (int[])obj;
       oa = new Integer[src.length];
       for ( int k=0; k < src.length; k++ )
       {
          oa[k] = new Integer(src[k]);
       }
       return oa;
    } 
    else if ( obj instanceof long[] )
    {
       long[] src = (long[])obj;
       oa = new Long[src.length];
       for ( int k=0; k < src.length; k++ )
       {
          oa[k] = new Long(src[k]);
       }
       return oa;
    } 
    else if ( obj instanceof float[] )
    {
       float[] src = (float[])obj;
       oa = new Float[src.length];
       for ( int k=0; k < src.length; k++ )
       {
          oa[k] = new Float(src[k]);
       }
       return oa;
    } 
    else if ( obj instanceof double[] )
    {
       double[] src = (double[])obj;
       oa = new Double[src.length];
       for ( int k=0; k < src.length; k++ )
       {
          oa[k] = new Double(src[k]);
       }
       return oa;
    } 
    else if ( obj instanceof char[] )
    {
       char[] src = (char[])obj;
       oa = new Character[src.length];
       for ( int k=0; k < src.length; k++ )
       {
          oa[k] = new Character(src[k]);
       }
       return oa;
    } 
    else if ( obj instanceof boolean[] )
    {
       boolean[] src = (boolean[])obj;
       oa = new Boolean[src.length];
       for ( int k=0; k < src.length; k++ )
       {
          oa[k] = new Boolean(src[k]);
       }
       return oa;
    } 
    else if ( obj instanceof byte[] )
    {
      // Turn the primitive byte array into an Bytes array
      byte[] src = (byte[])obj;
      oa = new Byte[src.length];
      for ( int k=0; k < src.length; k++ )
      {
         oa[k] = new Byte(src[k]);
      }
      return oa;
    } 
    else
    {
      // not an array of anything, i.e. just 1 elem
      oa = new Object[1];
      oa[0] = obj;
    }
    return oa;
}

/**
 * Maps each message code from the host call to message text, puts the texts into fields of either
 * the input or the results form, and saves that form for the page of the first mapped message,
 * whose name is returned. null is returned when no code produced a message; an unmapped code with
 * no *OTHER entry throws MSGCTRL_UNMAPPED_VALUE.
 */
protected String checkAndMapMessages(Object msgCodeObj, HttpServletRequest request, ActionForm inputForm, ISeriesActionFormInterface resultsForm) throws WebIntRuntimeException
{
   String firstErrPage = null;
   Vector subVars = new Vector( );
   Hashtable inMsgTable = new Hashtable(); //input page msg store
   Hashtable outMsgTable = new Hashtable(); //output page msg store
   Object msgHolder = null;

   Object[] msgCodes = getArray(msgCodeObj);
   int inMsgCount = 0;
   int outMsgCount = 0;
   
   for (int i=0; i < msgCodes.length; i++)
   {
      // subVars is reused across codes and cleared so variables from one code do not carry into
      // the next.
      subVars.clear();
      String strCode = msgCodeToString( msgCodes[i], subVars, request );
      if ( strCode != null )
      {
         // Lookup message template
         PageAndField pf = (PageAndField) _msgCodeMap.get( strCode );
         if (pf == null) 
         {
             // Fall back to the catch-all message code
             pf = (PageAndField) _msgCodeMap.get( IWDT_OTHERFLOW );
         }
         if (pf == null)
         {
            String errText = "The message code " + strCode + " is not associated with any messages.";                    
            WebIntRuntimeException we = new WebIntRuntimeException(errText);
            we.setErrorCode("MSGCTRL_UNMAPPED_VALUE '" + strCode + "'");
            throw we;
         }  
         // msgId *NONE means the code is recognised but shows no message; *PARM uses the code
         // itself as the message ID.
         String msgId = pf.getProperty( "msgId" );
         if (msgId.compareTo("*NONE") != 0)
         {   
            if (msgId.compareTo("*PARM") == 0)
                msgId = strCode;

            boolean isInputMsgCode = true;
            // A missing input property counts as an input message; any value other than "true"
            // makes it an output message.
            String strInput = pf.getProperty( "input" );
            if (strInput != null && strInput.compareTo("true") != 0)
                isInputMsgCode = false;

            String errPage = pf.getPage();
            String msgText = getMessageText( msgId, subVars, inputForm, request );
            int fieldType = FIELD_TYPE_STATICTEXT;
            // A missing or non-numeric fieldType keeps the static text type.
            try { fieldType = Integer.parseInt( pf.getProperty( "fieldType" ) ); } catch (NumberFormatException num) {}
            
            if (isInputMsgCode)
                inMsgCount++;
            else
                outMsgCount++;

            // map message to 'global' message
            if ( pf.getField() == "*DEFAULT" )
            {
                // A field of *DEFAULT turns the text into a Struts global message instead of a
                // form field value.
                msgHolder = addStrutsMsg( msgText, msgHolder, request );
            }
            else
            {
                Hashtable tab = null;
                // With a delimiter the field collects a list with one entry per message, stored as
                // text + delimiter + delimiter + "false", so delimiter | turns "Removed" into
                // "Removed||false". Without one, texts for the same field are concatenated into
                // one string, with CRLF after each for multi-line fields.
                String delimiter = pf.getProperty( "delimiter" );

                if (isInputMsgCode)
                    tab = inMsgTable;
                else
                    tab = outMsgTable;

                if (delimiter != null)
                {
                    // Array support
                    Vector msgList = null;
                    if (tab.containsKey(pf.getField()))
                        msgList = (Vector) tab.get( pf.getField() );
                    else
                        msgList = new Vector();
                    
                    msgText = msgText + delimiter + delimiter + "false";
                    msgList.add(msgText);
                    tab.put(pf.getField(), msgList);
                }
                else
                {
                    // String support
                    String msgList = null;
                    if (tab.containsKey(pf.getField()))
                        msgList = (String) tab.get( pf.getField() );
                    else
                        msgList = new String("");
                        
                    if (fieldType == FIELD_TYPE_MLE)  //multiple line text support
                        msgText = msgText + "\r\n";
                        
                    msgList = msgList + msgText;
                    tab.put(pf.getField(), msgList);
                }
            }

            // Map message to first encountered page
            if (firstErrPage == null) firstErrPage = errPage;
         }
      }
   }
   
   ISeriesActionFormInterface form = null;
   Enumeration enumValue = null, enumKey = null;
   // Only one form receives field messages: the input form when any input message was mapped,
   // otherwise the results form, so output messages are not applied when input messages are also
   // present.
   if (inMsgCount > 0)
   {
      form = (ISeriesActionFormInterface) inputForm;
      enumValue = inMsgTable.elements();
      enumKey = inMsgTable.keys();
   }
   else if (outMsgCount > 0)
   {
      form = resultsForm;
      enumValue = outMsgTable.elements();
      enumKey = outMsgTable.keys();     
   }
   
   while(enumKey != null && enumKey.hasMoreElements() )
   {
       Object msgList = enumValue.nextElement();
       String field = (String) enumKey.nextElement();
       
       // Vector entries are set as a String array, plain strings as a single value.
       if (msgList instanceof Vector)
       {
          Vector v = (Vector) msgList;
          String[] values = new String[v.size()];
          for(int i=0; i < v.size(); i++)
             values[i] = (String) v.get(i);
          form.setValues(field, values);
       }
       else if (msgList instanceof String)
       {
           String values = (String) msgList;
           form.setValue(field, values);
       }
   }
   
   if ( firstErrPage != null )
   { 
      // Save the input page form bean to the session
      HttpSession session = request.getSession();
      // form is non-null here because setting firstErrPage also counted the message as input or
      // output.
      saveFormToPage( session, form, firstErrPage );
   }
    
   return firstErrPage;
}

// ------------------------------------------------------------------------
//  Getter Section
// ------------------------------------------------------------------------
protected void setInputPage( String page )
{
   // Trimmed so the .htm/.html test in perform sees the real extension.
   _strInputPage = page.trim();
}

protected String getInputPage()
{
   return _strInputPage;
}

protected void setOutputPage( String page )
{
  _strOutputPage = page;

   // getOutputPage() and getForward(mapping, session) read this copy, trimmed;
   // getOutputPage(flowIndicator) reads _strOutputPage.
   _strOutputPagePath = _strOutputPage;
}

/**
 * Resolves a flow indicator to a page name: with no flow table the fixed output page is used;
 * otherwise a trimmed table key gives its page, an unlisted value starting with '/' and longer
 * than one character is used as the page itself, and anything else gives null. "/next.jsp" with an
 * unmatched table returns "/next.jsp".
 */
protected String getOutputPage( String flowIndicator )
{
   flowIndicator = flowIndicator.trim();
   
   String nextPage = null;
   if ( _htFlowControlTable != null )
   {
      if (_htFlowControlTable.containsKey(flowIndicator))
      {
            nextPage = (String) _htFlowControlTable.get(flowIndicator);
      }
      else
          if (flowIndicator.length() > 1 && flowIndicator.charAt(0) == '/')
             nextPage = flowIndicator;
   }
   else
       nextPage = _strOutputPage;
       
   return nextPage;
}

protected String getOutputPage( String flowIndicator, HttpSession session)
{
   String nextPage = getOutputPage( flowIndicator ); 
    return nextPage;
} 

protected String getOutputPage( HttpSession session)
{
   String nextPage = getOutputPage(); 
    
    return nextPage;
}

protected String getOutputPage( )
{
   return _strOutputPagePath.trim();
}

/**
 * Calls SubFileControl.initSubfileControl for each registered subfile whose page equals
 * targetPage, using the request saved by preprocessing; with this action's setup that is
 * _titemlist for orders/oeorder.
 */
private void reInitSubfile( String targetPage, HttpSession session )
{
   for ( int i = 0; i < _subfileList.size(); i++ )
   {
      PageAndField pf = (PageAndField)_subfileList.get(i);
      if ( pf.getPage().compareTo(targetPage) == 0 )
         SubFileControl.initSubfileControl( _request, pf.getField() );
   }
}

/**
 * Forwards to the fixed output page path; the name must be a forward in the Struts mapping,
 * otherwise FLWCTRL_FWD_NOT_FOUND is thrown before any subfile is reinitialised.
 */
protected ActionForward getForward( ActionMapping mapping, HttpSession session) throws Exception
{
   String nextPage = _strOutputPagePath.trim();

   // Get output page pointers
   ActionForward forward = mapping.findForward( nextPage );
   
    if ( forward == null )
   {
      // resource lookup failed
      WebIntRuntimeException we = new WebIntRuntimeException("Unable to find the output forward for " + nextPage);
      we.setErrorCode("FLWCTRL_FWD_NOT_FOUND '" + nextPage + "'");
      throw we;
   }

   reInitSubfile(nextPage, session);
   return forward;
}

/**
 * Picks the forward for a flow indicator in this order: an exact non-empty table key, then the
 * *OTHER entry, then wdt_error if some table entry maps to that page. A null indicator with a
 * table present leaves nextPage null, and a missing forward throws FLWCTRL_VALUE_NOT_FOUND.
 * Without a table the fixed output page is used.
 */
protected ActionForward getForward( String flowIndicator, ActionMapping mapping, HttpSession session) throws Exception
{
   // Get output page name
   String nextPage = null;
   if ( _htFlowControlTable != null )
   {
      if (flowIndicator != null)
      {
            flowIndicator = flowIndicator.trim();
         if (!flowIndicator.equals("") && _htFlowControlTable.containsKey(flowIndicator))
             nextPage = (String) _htFlowControlTable.get(flowIndicator);
         // Flow indicator match not found -> check for the *OTHER entry
         if (nextPage == null && _htFlowControlTable.containsKey(IWDT_OTHERFLOW) )
            nextPage = (String) _htFlowControlTable.get(IWDT_OTHERFLOW);
         // Check for error page to follow
         if(nextPage == null && _htFlowControlTable.contains(IWDT_ERRORPAGE) )
         {
             // The loop can only match the value wdt_error, so it sets nextPage to wdt_error; it
             // also overwrites flowIndicator, which is the value later logged.
             String s = "";
             flowIndicator = IWDT_ERRORPAGE;
             for (Enumeration e = _htFlowControlTable.elements() ; e.hasMoreElements() ;) 
             {
                 s = (String) e.nextElement();
                 if (s.equals(flowIndicator))
                 {
                    nextPage = s;
                    break;
                 }
             }
         }
      }
   }
   else
      nextPage =  _strOutputPage;

   // Get output page pointers
   ActionForward forward = null;
   if (nextPage != null) forward = mapping.findForward( nextPage );

   if ( forward == null )
   {
      // resource lookup failed
      WebIntRuntimeException we = new WebIntRuntimeException("Unable to find the output forward for " + nextPage);
      we.setErrorCode("FLWCTRL_VALUE_NOT_FOUND '" + flowIndicator + "'");
      throw we;
   }
   else if ( (flowIndicator != null) && (_htFlowControlTable != null) && (forward.getName().compareTo(IWDT_ERRORPAGE) == 0) )
   {
      // Flow control lookup failed with no "*OTHER" defined - forwarding to exception handler
      String msgvar[] = new String[1];
      // Landing on wdt_error through the flow table logs IWTF0003E with the indicator, whether it
      // matched directly or through the fallback.
      msgvar[0] = flowIndicator;
      rtSupport.logMessage("IWTF0003E", msgvar, null);
   }

   reInitSubfile(nextPage, session);
   return forward;
}

public String[] getValuesFromSession( String name, String id, HttpSession session ) throws Exception
{
   boolean bFound = true;
   String[] strOut = (String[]) null;
   
   // Returns the attribute as a String array: a String[] as it is, a single String wrapped in a
   // one-element array; a missing attribute or any other type throws SESSION_NOT_FOUND.
   Object sessionObj = session.getAttribute(id);
   if ( sessionObj != null )
   {
      if ( sessionObj instanceof String[] )
      {
          strOut = (String[]) sessionObj;
      }   
      else if ( sessionObj instanceof String )
      {
          strOut = new String[1];
          strOut[0] = (String) sessionObj;
      }  
      else
      {
          bFound = false;
      }
   }
   else 
   {
      bFound = false;
   }   
   
   if (!bFound)
   {
      // Session lookup failed
      WebIntRuntimeException we = new WebIntRuntimeException("Session object " + id + " was not found.");
      we.setErrorCode("SESSION_NOT_FOUND '" + id + "'");
      throw we;
   }
      
   return strOut;   
}

protected void handleSubfile( String subfileID )
{
   // Each call adds the ID and enables subfile handling; a repeated ID is added again.
   _bHandleSubfile = true;
   if ( _alSubfileIDs == null ) _alSubfileIDs = new ArrayList();
   _alSubfileIDs.add( subfileID );
}
   
protected ArrayList getSubfileIDs()
{ 
   return _alSubfileIDs; 
}

private void initialize(HttpServletRequest request)
{
   // Reads trace and cleanup settings from servlet context parameters and marks the action
   // initialised; with no servlet yet, _bInit stays false and the next call retries. A library and
   // program name build an IBM i object path: library APPLIB and program CLEANUP give
   // /QSYS.LIB/APPLIB.LIB/CLEANUP.PGM, or .SRVPGM when WDT_PROGRAMTYPE is *SRVPGM in any case.
   ActionServlet actionServlet = getServlet(); 
   if (actionServlet != null)
   {
      String traceFlag = actionServlet.getServletContext().getInitParameter( "WDT_FLGERRORDETAILS" );
      if (traceFlag != null && traceFlag.equalsIgnoreCase("true"))
         _bTraceToErrorPage = true; 
         
      // Retrieve cleanup info from context.
      ServletContext sc = actionServlet.getServletContext();
      libName = sc.getInitParameter( "WDT_PROCEDURELIB" );
      pgmName = sc.getInitParameter( "WDT_SERVICEPROG" );
      
      entryName = sc.getInitParameter( "WDT_ENTRYPOINT" );
      
      pgmType = sc.getInitParameter( "WDT_PROGRAMTYPE" );
  
      if(libName != null && pgmName != null)
      {
          if (SRVPGM.equalsIgnoreCase(pgmType)) {
            cleanupSrvPgmName = "/QSYS.LIB/" + libName + ".LIB/" + pgmName + ".SRVPGM";
          } else {
            cleanupPgmName = "/QSYS.LIB/" + libName + ".LIB/" + pgmName + ".PGM";
          }
      }
      
      _bInit = true;
   }
   else
     _bInit = false;
}

public void setServlet(ActionServlet servlet)
{
   // Passing the servlet to Struts is what makes getServlet() non-null, which lets initialize
   // complete.
   super.setServlet( servlet );
   _actionServlet = servlet;
}

protected void saveFormToPage( HttpSession session, ISeriesActionFormInterface form, String pageName) throws WebIntRuntimeException
{
   // Copies a form into a new instance of the same class and saves it as the view data for
   // pageName, so the saved page holds a separate form object. The class needs a public
   // no-argument constructor, otherwise SAVE_PAGE is thrown with the cause linked; values are
   // copied entry by entry along with the AS400 object, call command, form name and message.
   Hashtable formValues;
   // Instantiate a page Action Form bean of the class implementing ISeriesActionFormInterface
   ISeriesActionFormInterface pageForm = null;
   try 
   {
      pageForm = (ISeriesActionFormInterface) ((Object) form).getClass().newInstance();
   } catch (Exception e) 
   {
      WebIntRuntimeException we = new WebIntRuntimeException("Error saving form bean to page " + pageName);
      we.setErrorCode("SAVE_PAGE '" + pageName + "'");
      we.setLinkedException(e);
      throw we;
   }
   // Get the values hashtable from the Action Form bean
   formValues = form.getValuesTable();
   // For each field element (Object) in the values hashtable, 
   // set the value in the page Action Form bean
   Enumeration kenum = formValues.keys();
   while ( kenum.hasMoreElements() )
   {
      Object key = kenum.nextElement();
      Object value = formValues.get(key);
      pageForm.setObjectValue(key, value);
   }
   // Save a reference to the AS400 and program call beans
   pageForm.setAS400Object( form.getAS400Object() );
   pageForm.setProgramCallCommand( form.getProgramCallCommand() );
   pageForm.setFormName( form.getFormName() );
   pageForm.setMessage( form.getMsgFld(), form.getMessage(form.getMsgFld()) );

   // Call WebIntPageViewData to save the view bean associated with the given page 
   WebIntPageViewData.savePageForm( session, pageName, pageForm );
}

private void setErrorPage( String s)
{
    _errPage = s;
}

private void setTermConnection( boolean b )
{
    _termConnection = b;
}

private Object addStrutsMsg( String msgText, Object msgs, HttpServletRequest request )
{
        // Adds msgText as a Struts global error to the holder passed in, creating one on the first
        // call, and saves the holder on the request each time; the caller passes the returned
        // holder back so all default messages gather in one ActionErrors.
        ActionErrors msgHolder = (ActionErrors) msgs;
        
        if (msgHolder == null)
        	msgHolder = new ActionErrors();   

	ActionError strutsMsg = new ActionError( IWDT_DFT_KEY, msgText );

	msgHolder.add( "org.apache.struts.action.GLOBAL_ERROR", strutsMsg );
	
	saveErrors(request, msgHolder);

	return msgHolder;
}

private boolean _bInvalidateSession = false;
private ArrayList _alSubfileIDs = null;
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
 * Last read value of the wdt400.invalidateSession session attribute; only whether it is null
 * matters.
 */
private String invalidateSession = null;
private static final String SRVPGM = "*SRVPGM";


/**
 * Trimmed flow indicator to page name; null until addFlowControlItem is called, which makes
 * getForward and getOutputPage(flowIndicator) use the table instead of the fixed output page.
 */
private Hashtable _htFlowControlTable  = null;
private Hashtable _errorTable = new Hashtable();   // Entries <string, PageAndField>

private String _strNoMsgCode = null;
private String _strMsgFile = null;
private String _strMsgHost = null;

private String _strInputPage = null;
private String _strOutputPage = null;
private String _strOutputPagePath = null;
private boolean _bPgmCall = true;

private PageAndField _defaultPageFld = null;
private String _defaultMsgid = null;

private transient ActionServlet _actionServlet = null;
/**
 * Message code to PageAndField carrying page, field and properties; filled by addMsgControlItem
 * and read by checkAndMapMessages, with *OTHER as the fallback key.
 */
private Hashtable _msgCodeMap = new Hashtable();
private Vector _subfileList = new Vector();
private Vector _inputSubfileList = new Vector();

/**
 * Set by preprocessing for each request and read by reInitSubfile and getMessageText; they belong
 * to the request that currently holds the instance lock in perform.
 */
private HttpServletRequest _request;
private HttpServletResponse _response;

/**
 * Runtime support of the current request's session, set by checkSignon and again by preprocessing;
 * handleError and postprocessing need it set.
 */
private WebIntRuntimeSupport rtSupport = null;
private String _errPage = "";
private boolean _termConnection = false;
/**
 * Data bean of the current call, cleared at the start of perform and set by invokeHostProgram.
 */
private ProgramCallRecord _databean = null;
}
