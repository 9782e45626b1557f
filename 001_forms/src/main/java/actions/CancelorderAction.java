/*
 * Struts action that serves one request of the cancelorder interaction. perform first checks the
 * session, then the signon prompt. It then prepares the runtime support and a host program call,
 * runs the host program with a data bean, and saves the input and result forms under page names.
 * Finally it forwards to a configured page. checkSignon and preprocessing fill instance fields
 * (rtSupport, _request, _response) that later steps and handleError read. perform is synchronized,
 * so calls on one instance run one at a time. preprocessing must run before invokeHostProgram,
 * because it attaches the program call command to the form and invokeHostProgram throws without
 * it. The remaining members are helpers for numeric and CR-LF cleanup, host message-code mapping
 * and flow-control routing.
 */
package actions;

import beans.ProgramRecord_cancelorder;

import com.ibm.as400.access.AS400;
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

import forms.CancelorderInputForm;
import forms.CancelorderOutputForm;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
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
 * Configuration set in the constructor (program, pages, subfiles) is shared by every request on
 * this instance. Fields such as _request, _response, rtSupport and _databean are overwritten on
 * each request.
 */
public class CancelorderAction extends Action {
	/**
	 * Key name to use when getting message resource for iSeries message id
	 * 
	 */
	public static final String IWDT_MESSAGEKEY = 
		"iseries.webtools.hostmessage";

	/**
	 * Key name to use when saving name of WebIntRuntimeSupport in session
	 * 
	 */
	public static final String RUNTIMESUPPORT_KEY = 
		"WebIntRuntimeSupport";

	/**
	 * Software error page name.  This page will be used if 
	 * undiscoverable software error has occurred.
	 * 
	 */
	public static final String IWDT_ERRORPAGE = 
		"wdt_error";

	/**
	 * Output page name.  This page will be used when the action output
	 * page name can not be discovered
	 * 
	 */
	public static final String IWDT_OUTPUTPAGE = 
		"webintResult";

	/**
	 * Session timeout error page name.  This page will be used if 
	 * user session has timeout .
	 * 
	 */
	public static final String SESSIONTIMEOUT_ERRORPAGE = 
		"session_error";

	/**
	 * Symbolic name matching all message codes or flow values that have
	 * no entry of their own.
	 * 
	 */
	public static final String IWDT_OTHERFLOW = 
		"*OTHER";
	/**
	 * Resource key given to each Struts ActionError built in addStrutsMsg, with the host message
	 * text as its single argument.
	 */
	public static final String IWDT_DFT_KEY = "webint.default.msgkey";

	/**
	 * Field type constants
	 *
	*/
	public static final int FIELD_TYPE_STATICTEXT = 1;
	public static final int FIELD_TYPE_ENTRYFIELD = 2;
	public static final int FIELD_TYPE_SUBFILE    = 3;
	public static final int FIELD_TYPE_LISTBOX    = 4;
	public static final int FIELD_TYPE_COMBOBOX   = 5;
	public static final int FIELD_TYPE_CHECKBOX   = 6;
	public static final int FIELD_TYPE_BUTTON     = 7;
	public static final int FIELD_TYPE_RADIOBUTTON  = 8;
	public static final int FIELD_TYPE_RADIOBUTTON_GROUP  = 9;
	/**
	 * checkAndMapMessages compares a message's fieldType property with this value and ends each
	 * message with CR-LF, so several messages for one multi-line field stack on separate lines.
	 */
	public static final int FIELD_TYPE_MLE         = 10;
	public static final int FIELD_TYPE_TABLE       = 11;
	public static final int FIELD_TYPE_IMAGE       = 12;
	public static final int FIELD_TYPE_IMAGEBUTTON = 13;
	public static final int FIELD_TYPE_HYPERLINK   = 14;


	/**
	 * Default constructor; configures the cancelorder interaction
	 * 
	 */
	public CancelorderAction() {
		super();
/* BEGIN_USERCODE 513 */
		setInteractionName("cancelorder");
		// Stored in _programName, which invokeHostProgram hands to the program call and
		// handleError puts in the IWTP0004E message variables.
		setProgramName("cancelorder");
		setPcmlName("OrderEntryExample");
		// With this flag true, perform invalidates the session after postprocessing, and
		// handleError invalidates it after logging a failure.
		setInvalidateSession(true);
		// False, so postprocessing skips the per-subfile connection handling and
		// WebIntRuntimeSupport.termConnection.
		setTermConnection(false);
		// Registers the _titemlist field of page orders/oeorder as an input subfile. preprocessing
		// passes every such page/field pair to SubFileControl.handleSubmit. handleSubfile also
		// turns on _bHandleSubfile and records the ID.
		addInputSubfileControl("orders/oeorder", "_titemlist");
		handleSubfile("_titemlist");
		// No flow-control items are added, so getForward(mapping, session) looks this name up as a
		// Struts forward. It must exist in the mapping, or FLWCTRL_FWD_NOT_FOUND is thrown.
		setOutputPage("orders/oemain");
		// The page ends in .jsp rather than .htm/.html, so perform applies its session-timeout
		// check to this action.
		setInputPage("orders/oeorder.jsp");
		// Only handed to rtSupport for tracing; perform's catch block forwards to IWDT_ERRORPAGE
		// instead.
		setErrorPage("error");
/* END_USERCODE */
	}

	/**
	 * Override the perform method of an Action.  Perform will be called to 
	 * route to the iSeries form indicated by the action mapping
	 * 
	 *
	 */
	public synchronized ActionForward perform( ActionMapping mapping,
								  ActionForm form,
								  HttpServletRequest request,
								  HttpServletResponse response ) {
		try {

			// Cleared so that, if this request fails before invokeHostProgram, handleError cannot
			// report the error parameter of a bean left from an earlier request.
			_databean = null;
			String strReq = request.getQueryString();
			

			// Only non-HTML input pages get the timeout check.
			boolean isHTMLInputPage = _strInputPage.toLowerCase().endsWith(".htm") || _strInputPage.toLowerCase().endsWith(".html");
			
			if ( ! isHTMLInputPage )
			{

				
				// An invalid requested session ID with no query string goes to the timeout page.
				// With a query string, the request goes on only if it contains "_witreq=1":
				// "?_witreq=1&a=2" proceeds, while "?a=2" is sent to session_error.
				if (!request.isRequestedSessionIdValid() && strReq == null) {
					return mapping.findForward(CancelorderAction.SESSIONTIMEOUT_ERRORPAGE);
				} 
				else if (!request.isRequestedSessionIdValid() && strReq != null) 
				{
					
					if (strReq.indexOf("_witreq=1") == -1) 
					{							
						return mapping.findForward(CancelorderAction.SESSIONTIMEOUT_ERRORPAGE);
					}			
				}
			}

		
			// A non-null forward means the signon prompt takes over this request, so it is
			// returned before any host work.
			ActionForward promptFwd = checkSignon(mapping, request);
			if (promptFwd != null) return promptFwd;
			// From here on the form is whatever the signon prompt instance returns for this
			// session, not necessarily the bean Struts passed in.
			form = WebIntSignonPrompt.getInstance(request.getSession(), this).reloadFormBean(form);
			// Must precede invokeHostProgram, which needs the program call command that
			// preprocessing attaches to the form.
			preprocessing( request, response, form);
	
			HttpSession session = request.getSession();
			
			//get form bean from action servlet
			CancelorderInputForm inputForm = (CancelorderInputForm) form;

			String[] additem = inputForm.getValues("additem");
			String[] partno = inputForm.getValues("partno");
			String[] quantity = inputForm.getValues("quantity");
			//create data bean
			ProgramRecord_cancelorder dataBean = new ProgramRecord_cancelorder();
			
			
			//Save form to page
			saveFormToPage(session,inputForm,"orders/oeorder");

			// Starts empty; it is saved under orders/oemain, the page named as this action's
			// output page.
			CancelorderOutputForm resultsForm = new CancelorderOutputForm();

			//invoke host program
			invokeHostProgram( request, dataBean, form, resultsForm);

			String[] strOut = null;

			//Save results form to page that is to be processed after CancelorderAction has completed.
			saveFormToPage(session,resultsForm,"orders/oemain");
			// postprocessing reads this attribute; any non-null value makes it report "true" to
			// rtSupport. It must therefore be set first.
			session.setAttribute("wdt400.invalidateSession", "true");


			// Runs while the session is still valid, since postprocessing reads an attribute from
			// it.
			postprocessing( request, form, resultsForm );

			// Invalidation comes last, after every step that reads or writes the session.
			if (_bInvalidateSession)
				session.invalidate();


			return getForward( mapping,session);

		} catch (Exception ex) {
			// Any exception from the steps above, including a missing forward in getForward, is
			// logged here. The fixed wdt_error forward is then returned.
			handleError( request, response, ex);

			return mapping.findForward(IWDT_ERRORPAGE);
		}
	}

	protected void preprocessing( HttpServletRequest request,
								  HttpServletResponse response,
								  ActionForm inputForm ) throws Exception {
		// Creates a session if none exists, so the runtime support below always has one to attach
		// to.
		HttpSession session = request.getSession( true );

		// Kept in fields because getMessageText and reInitSubfile use them later in the same
		// request without receiving them as arguments.
		_request = request;
		_response = response;

		// initialize runs lazily because the servlet may not be set at construction. If
		// getServlet() returns null, _bInit stays false and the next request tries again.
		if (!_bInit)
			initialize(request);


		// Get Web Integrator RuntimeSupport Object
		rtSupport = WebIntRuntimeSupport.getInstance( session, true );
		// Errors and trace from a previous request on this session are cleared before new trace
		// data is collected.
		rtSupport.clearError();

            rtSupport.setLocale(request.getLocale());
		// The cleanup names stay null unless initialize found both WDT_PROCEDURELIB and
		// WDT_SERVICEPROG.
		if (_bInit) {
			rtSupport.setCleanupPgmName(cleanupPgmName);
			rtSupport.setCleanupSrvpgmName(cleanupSrvPgmName);
			rtSupport.setCleanupEntryPointName(entryName);
		}

		rtSupport.setPrjName(request.getContextPath());

		rtSupport.setTraceOn( _bTraceToErrorPage );
		rtSupport.resetTrace();

		rtSupport.setWitName(getInteractionName());
		rtSupport.setPgmName(_programName);

		// Gather all input data for the trace
		String formData = ((ISeriesActionFormInterface)inputForm).getValuesString();
		// The whole input form is recorded as a string for the request trace printed by
		// printRequestDetailsToConsole.
		rtSupport.setInputData( formData );
		rtSupport.setInputPage( _strInputPage );
		rtSupport.setOutputPage( _strOutputPage );
		rtSupport.setErrorPage( _errPage );
		rtSupport.setContextRoot(request.getContextPath());
		
		// Handle subfile control
		if (_bHandleSubfile) {
			ArrayList alSFIDs = getSubfileIDs();
			
			String by_strings = "";
			// Builds a quoted, blank-separated list in reverse registration order. For IDs [a, b]
			// this gives "'b' 'a' "; this action's single ID gives "'_titemlist' ".
			for ( int i = alSFIDs.size() - 1; i >= 0 ; i-- )
			{ 
				by_strings = by_strings + "'" + (String)alSFIDs.get(i) + "' ";
			}
			
			rtSupport.setSubfileName(by_strings);
			
			//only call SubFileControl.handleSubmit if a valid session exists.
			if (request.isRequestedSessionIdValid()) {
				// Parallel vectors: index i of pageNames and index i of fieldNames describe the
				// same registered input subfile.
				Vector pageNames  = new Vector();
				Vector fieldNames = new Vector();

				for (int i = 0; i < _inputSubfileList.size(); i++)
				{
					PageAndField pf = (PageAndField)_inputSubfileList.get(i);
					pageNames.add(pf.getPage());
					fieldNames.add(pf.getField());
				}

				SubFileControl.handleSubmit(request, 
											alSFIDs, 
											pageNames, 
											fieldNames);
			}
		}

		ActionServlet actionServlet = getServlet();

		// Check for signon
		WebIntProgramCall pgmcallCmd = null;

		// _bPgmCall starts true and can only be changed through setProgramCall.
		if (_bPgmCall)
		{
			// The PCML name stored by setPcmlName is passed here as the project name.
			pgmcallCmd = new WebIntProgramCall(session, 
											   request, 
											   response, 
											   actionServlet, 
											   this, 
											   _projectName);

			pgmcallCmd.setRuntimeSupport(rtSupport);
			((ISeriesActionFormInterface)inputForm).setProgramCallCommand(pgmcallCmd);
			
			if (pgmcallCmd == null) 
				return;
			
		}

		if(_bPgmCall)
		{
			// The AS400 object is stored on the form before the null check. On null, a
			// WebIntRuntimeException with UNKNOWN_ERROR reaches perform's catch block.
			AS400 as400 = pgmcallCmd.getAS400Object();

			((ISeriesActionFormInterface)inputForm).setAS400Object(as400);

			if (as400 == null) 
			{
				WebIntRuntimeException we = new WebIntRuntimeException(
				"Severe Error : unable to get AS400 object.");
				we.setErrorCode("UNKNOWN_ERROR");
				throw(we);
			}

			// The host job number is recorded for the trace, and debugging options are applied to
			// the form.
			rtSupport.setJobNumber( GenericDebugSupport.getJobNumber( as400 ));
			ISeriesAction.processDebugging(request, inputForm);
		}

	}

	protected void invokeHostProgram( HttpServletRequest request,
									  ProgramCallRecord dataBean,
								      ActionForm inputForm, ISeriesActionFormInterface resultsForm) throws WebIntRuntimeException {
		WebIntRuntimeSupport rtSupport = null;

		// Saved before execute so that handleError can read the bean's error parameter if the call
		// fails.
		_databean = dataBean;
		WebIntProgramCall pgmcallCmd = ((ISeriesActionFormInterface)inputForm).getProgramCallCommand();

		// No command on the form means preprocessing did not attach one, for example when
		// _bPgmCall is false; the call then fails with UNKNOWN_ERROR.
		if(pgmcallCmd==null)
		{
			WebIntRuntimeException we = new WebIntRuntimeException(
			"Severe Error : illegal ISeriesAction state.");
			we.setErrorCode("UNKNOWN_ERROR");
			throw(we);
		}
		// Program name and data bean must be set on the command before execute runs the host
		// program.
		pgmcallCmd.setProgramName(_programName);
	
 		pgmcallCmd.setDataBean(dataBean);  
		pgmcallCmd.execute();

	}

	protected void postprocessing( HttpServletRequest request,
								   ActionForm inputForm,
								   ISeriesActionFormInterface resultsForm ) {
		// Uses getSession(false) and relies on the session created earlier in the same request.
		HttpSession session = request.getSession( false );

		// Set output data for trace
		rtSupport.setOutputData(resultsForm.getValuesString());

		// Kept in a field, but only its null/non-null state matters: it decides the "true"/"false"
		// flag passed to rtSupport.
		invalidateSession = (String) session.getAttribute("wdt400.invalidateSession");
		if (invalidateSession != null)
			rtSupport.setInvalidateSession("true");
		else
			rtSupport.setInvalidateSession("false");

		// Cleanup
		if ( !_bPgmCall )	
		{
			((ISeriesActionFormInterface)inputForm).setProgramCallCommand( null  );
			((ISeriesActionFormInterface)inputForm).setAS400Object( null  );

		}

		// Trace output is produced only when the WDT_FLGERRORDETAILS context parameter was "true"
		// at initialization.
		if (_bTraceToErrorPage) {
			rtSupport.printRequestDetailsToConsole();
		}
		
	  
		// When enabled, each input subfile field's connection is handled with the AS400 stored
		// under "wdt400.as400". The session's runtime connection is then ended.
		if (_termConnection) {
			for (int i=0; i<_inputSubfileList.size(); i++) 
			{
				PageAndField pf = (PageAndField)_inputSubfileList.get(i);
				SubFileControl.handleTermConnection(request, 
				                                    pf.getField(), 
				                                    (AS400) session.getAttribute("wdt400.as400"));
            }
		    WebIntRuntimeSupport.termConnection(request.getSession());
		}

		return;
	}

	protected String getInteractionName() {
		return _strInteractionName;		
	}

	protected void setInteractionName(String name) {
		_strInteractionName = name;
	}

	protected ActionForward checkSignon( ActionMapping mapping,
										 HttpServletRequest request )
	{
		// Same lazy initialization as preprocessing, because checkSignon runs first in perform.
		if (!_bInit)
			initialize(request);

		HttpSession session = request.getSession(true);
		
		// Fetches or creates the session's runtime support and clears its errors before the signon
		// prompt uses it.
		rtSupport = WebIntRuntimeSupport.getInstance(session, true);
		rtSupport.clearError();

		rtSupport.setTraceOn( _bTraceToErrorPage );

		WebIntSignonPrompt prompt = WebIntSignonPrompt.getInstance(session, 
																   this);

		// A null result tells perform to continue with the request.
		return prompt.processSignonPromptFromAction(mapping, request);
		
	}

	protected String stripNonNumeric(String input, int digits, int precision)
	{
		// Delegates with no request.
		return stripNonNumeric(input, digits, precision, null);
	}

	protected String stripNonNumeric(String input,
									 int digits,
									 int precision,
									 HttpServletRequest req) {

		// Empty input yields "0". Otherwise every character that is neither a digit nor '-'
		// becomes '.', keeping the length. For example, "1,234" becomes "1.234" and "$12" becomes
		// ".12".
		if (input.length() == 0) 
			return (new String("0"));    		 

		char minusSign = '-';

		StringBuffer s = new StringBuffer(input);
		int idx = input.length();
		while( --idx >= 0 ) {
			char c = s.charAt(idx);
			if( !Character.isDigit(c) && c != minusSign )
				s.replace(idx, idx+1, "."); 
		}
		return(s.toString());

	}

	protected String stripNonNumeric_locale( String input,
									 int digits,
									 int precision,
									 HttpServletRequest req) {

		// Empty input yields "0".
		if (input.length() == 0) 
			return (new String("0"));    		 

		// Symbols come from the Locale stored in the session under "iwdt.locale" when a request is
		// given, otherwise from the default locale.
		DecimalFormatSymbols dfs = new DecimalFormatSymbols();
		if (req != null) {
			HttpSession session = req.getSession( true );
			Locale loc = (Locale) session.getAttribute( "iwdt.locale" );
			dfs = new DecimalFormatSymbols( loc );
		} else {
			dfs = new DecimalFormatSymbols();
		}

		char decSep = dfs.getDecimalSeparator();
		char minusSign = dfs.getMinusSign();

		String s = input;
		int idx = input.length();
		while( --idx >= 0 ) {
			char c = s.charAt(idx);
			// Drops every character that is not a digit, the locale decimal separator or the
			// locale minus sign.
			if( !Character.isDigit(c) && (c != decSep) && (c != minusSign) )
				s = s.substring(0, idx) + s.substring(idx+1);
		}

		String intPart = "";
		String decPart = "";
		// Only the first decimal separator splits the value. With a comma separator and precision
		// 2, "1.234,567" becomes "1234,567" and then "1234.56".
		int dec = s.indexOf( decSep );

		if ( dec > -1 ) {
			intPart = s.substring ( 0, dec );

			if ( dec < s.length() - 1 ) {
				decPart = s.substring( dec + 1 );
			}

			// The fraction is cut to precision digits. With precision 0, "12,5" becomes "12.", and
			// the result always uses '.' as separator.
			if ( decPart.length() > 0 && decPart.length() > precision ) {
				decPart = decPart.substring( 0, precision );
			}

			return ( intPart + "." + decPart );
		} else {
			return( s );
		}
	}

	/**
	 * Cleans each element in place and returns the same array; null is returned as is.
	 */
	protected String[] stripCRLFAndTrailingBlanks(String[] input ) {
		if (input != null) {
			for (int i = 0; i < input.length; i++) {
				input[i] = stripCRLFAndTrailingBlanks(input[i]);
			}

			return(input);
		}
		else {
			return(input);
		}
	}

	protected String stripCRLFAndTrailingBlanks(String input) {
		// Empty input is returned unchanged.
		int len = input.length();
		if (len == 0) 
			return(input);

		int s = 0;  // starting index
		int e = 0;  // ending  index
       
		StringBuffer strippedCRLF = new StringBuffer();
      
		// First remove CR-LF pairs
		while (s < len && (e = input.indexOf("\r\n", s)) >= 0) {
			strippedCRLF.append(input.substring(s, e));
	  
			// only append a blank when a non-blank character follows the CR-LF
			if (e + 2 < len && input.charAt(e + 2) != ' ') { 
				strippedCRLF.append(" ");     // append a blank
			}
	     
			s = e+2;   // continue after this CR-LF
		}
		strippedCRLF.append(input.substring(s));

		// Now remove trailing blanks
		String result = strippedCRLF.toString();

		// Walks back from the end past trailing blanks; e ends as the length of the kept text.
		for (e = result.length(); e >= 1 && result.charAt(e-1) == ' '; e--) 
			;

		// Input made only of blanks (or only of CR-LF pairs) yields a single blank, never an empty
		// string. For example, "   " becomes " ".
		if (e == 0) 
			return(new String(" "));  // keep one blank
		else 
			return(result.substring(0,e));
	}


	/**
	 * Builds a fixed-width record from request details: 12+20+5+10+15+5+15+18 = 100 characters,
	 * with each field padded or cut by getFilledString.
	 */
	protected String getBrowserInfo( HttpServletRequest request ) {
		String outString = "";
		
		outString = outString + getFilledString(request.getAuthType(), 12);
		outString = outString + getFilledString(request.getRemoteUser(), 20);
		outString = outString + getFilledString(request.getMethod(), 5);
		outString = outString + getFilledString(request.getProtocol(), 10);
		
		outString = outString + getFilledString(request.getCharacterEncoding(), 15);
		outString = outString + getFilledString(request.getScheme(), 5);
		outString = outString + getFilledString(request.getRemoteAddr(), 15);
		outString = outString + getFilledString(request.getLocale().toString(), 18);

		return(outString);
	}

	protected void setActionName(String name) {
		_strActionName = name;
	}

	protected void setProgramCall(boolean bFlag) {
		_bPgmCall = bFlag;
	}

	/**
	 * Null becomes blanks; longer input is cut and shorter input padded. For example, ("GET", 5)
	 * gives "GET  " and ("HTTP/1.1", 5) gives "HTTP/".
	 */
	private String getFilledString(String in, int len) {
		String out = in;

		if (out == null)
			out = "";

		// Truncate string if it is too long
		if (out.length() > len)
			out = out.substring(0, len);

		// Append blanks if it is too short
		while (out.length() < len)
			out = out + " ";

		return(out);
	}

	/**
	 * Replaces option indices with the values stored in the session under "_v" + name. With values
	 * ["A","B"], indices ["1","x","5"] become ["B","x","5"]: non-numeric or too-large entries stay
	 * as they are.
	 */
	protected static void mapListOptionValues(String name,
									          String[] indices,
									          HttpServletRequest req) {
		HttpSession session = req.getSession(false);
		
		if (session != null) {
			String valuesName = "_v" + name;
			
			Object[] objs = (Object[])session.getAttribute(valuesName);
			if (objs != null) {
				String[] values = (String[])objs;
				
				for (int i = 0; i < indices.length; i++) {
					String strIdx = indices[i];
					String value = strIdx;
					
					try {
						int idx = Integer.parseInt(strIdx);
						
						if (idx < values.length) {
							value = values[idx];
						}
					} catch (NumberFormatException e) {}
					
					indices[i] = value;
				}
				
				// The values attribute is removed after one use, so a second call for the same
				// name leaves the indices untouched.
				session.removeAttribute(valuesName);
			}
		}
	}

	/**
	 * Renders the throwable's stack trace into a string. If anything fails while doing so, only
	 * the throwable's toString is returned.
	 */
	protected synchronized static String printStackToString( Throwable aThrowable ) {
		try {
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			PrintWriter aPrintWriter = new PrintWriter( stream, true );
	
			aThrowable.printStackTrace( aPrintWriter );
	
			aPrintWriter.flush();
			aPrintWriter.close();
			
			stream.flush();
			stream.close();
	
			return stream.toString();
		} catch ( Throwable ex ) {
			return aThrowable.toString();
		}
	}

	/**
 	*
 	* Set the PCML file name
 	*/
	protected void setPcmlName( String strPcmlName ) {
		// Stored as _projectName, which is passed to each WebIntProgramCall this action creates.
		_projectName = strPcmlName;
	}
	
	/**
 	* Set the invalidateSession flag
 	*	true will cause the session to be invalidated after the request has been processed
 	*	false will not invalidate the session
 	*
 	* @param bFlag  true or false
 	*/
	protected void setInvalidateSession( boolean bFlag) {
		_bInvalidateSession = bFlag;
	}

	/**
 	*
 	* Set the program name
 	*/
	protected void setProgramName( String name) {
		_programName = name;
	}

	protected void handleError( HttpServletRequest request,
								  HttpServletResponse response,
								  Throwable ex) {
		HttpSession session = request.getSession( false );

		// When the data bean carries an error parameter, it is logged as IWTP0004E with the
		// program name as the second variable. Otherwise the exception goes to the runtime
		// support's generic handling.
		if (_databean != null && _databean.getErrParm() != null) 
		{
			String[] msgvar = new String[2];
			msgvar[0] = _databean.getErrParm();
			msgvar[1] = _programName;
			rtSupport.logMessage( "IWTP0004E", msgvar, ex );
		}
		else
			rtSupport.handleException(ex);
		
		if (_bTraceToErrorPage) {
			rtSupport.printRequestDetailsToConsole();
		}
		
		// The session is invalidated only if one exists and the action is configured for it.
		if (_bInvalidateSession && session != null)
			session.invalidate();
		

		return;
	}

	protected void addSubfileControl(String page, String field ) {
		// Pages in _subfileList have their subfile reinitialized by reInitSubfile when a forward
		// targets them. This action's constructor registers none.
		PageAndField pf = new PageAndField(page, field);
		_subfileList.add(pf);
	}

	protected void addInputSubfileControl(String page, String field ) {
		PageAndField pf = new PageAndField(page, field);
		_inputSubfileList.add(pf);
	}

   
	/**
 	* Add a FlowControl item to the action.  The FlowControl lists are
 	* used to determine the next page to route to based on the values returned from
 	* the host program.
 	*
 	* @param value The value returned from the host program.
 	* @param page  The page to route to.
 	*
 	*/
	protected void addFlowControlItem(String value, String page) {
		// The table is created on first use; once it exists, getForward(flowIndicator, ...) routes
		// through it instead of the default output page. Keys are trimmed, and a repeated value
		// replaces the earlier page.
		if (_htFlowControlTable == null)
			_htFlowControlTable = new Hashtable();
		
		_htFlowControlTable.put(value.trim(), page);
	}

	/**
 	*
 	* Add a Message control item to the action.  The MessageControl  lists are
 	* used to determine page to route when a host message is generated
 	*
 	* @param msgid iSeries message id
 	* @param page  Page name where to route to.
 	* @param fieldid Field name of first error
 	*
 	*/
	protected void addMessageItem(String msgid, String page, String fieldid) {
		// The first call's page/field and message ID become the defaults. Every call, including
		// the first, adds an entry to _errorTable keyed by message ID.
		if (_defaultPageFld == null) {
			_defaultPageFld = new PageAndField(page, fieldid);
			_defaultMsgid = msgid;
			_errorTable.put(msgid,_defaultPageFld);
		} 
		else 
			_errorTable.put(msgid, new PageAndField(page, fieldid));

	}

	/**
 	*
 	* Value returned by host program to designate when no messages have been returned.
 	* 
 	* @param code iSeries program return value
 	*/
	protected void setNoMessageCode(String code) {
		_strNoMsgCode = code;
	}

	/**
 	*
 	* Name of the property file to be used to look up messages.
 	* 
 	* @param name 
 	*/
	protected void setMessagePropertyFile(String name) {
		_strMsgFile = name;
	}

	/**
 	*
 	* Name of the host message file to use when retrieving a message from 
 	* the host
 	*
 	* @param name The message file name in /qsys.lib format
 	*/
	protected void setHostMessageFile(String name) {
		_strMsgHost = name;
	}

	/**
 	*
 	* Check for the existence of the source or qsys object
 	 *
 	 */
	private com.ibm.as400.access.QSYSObjectPathName  checkObjExistence(String path,
					   										 com.ibm.as400.access.AS400 system,
					   										 String objType ) {
		// Accepts two path forms. A path starting with "/" is checked as an IFS file. "LIB/OBJ" is
		// listed with ObjectList using type "*" + objType. The method returns the path object when
		// found, otherwise null; any exception, such as a path with no "/", also yields null.
		try {

			// objType is given without the leading '*', e.g. MSGF = message file

			boolean pathIsValid = true;
			com.ibm.as400.access.IFSFile ifsObj = null;
			com.ibm.as400.access.QSYSObjectPathName qsysPathObj = null;
			if (path.startsWith("/")) {
				qsysPathObj = new com.ibm.as400.access.QSYSObjectPathName(path);
				ifsObj = new com.ibm.as400.access.IFSFile( system, qsysPathObj.getPath());
				if (ifsObj.exists()) {
					return qsysPathObj;
				}

			} else {
				int index = path.indexOf("/");
				// Library and object names are upper-cased before listing, so "mylib/msgs" is
				// searched as MYLIB/MSGS.
				String libName = path.substring(0,index).toUpperCase();
				String objName = path.substring(index+1).toUpperCase();
				com.ibm.as400.access.ObjectList objlst = new com.ibm.as400.access.ObjectList(system, libName, objName, "*" + objType);
				Enumeration objects = objlst.getObjects();

				if (objects.hasMoreElements())
					return new com.ibm.as400.access.QSYSObjectPathName(libName, objName, objType);
			}

		} catch (Exception e) {
		}

		return null;
	}

	/**
 	*
 	* Add a Message control item to the action.  The MessageControl  lists are
 	* used to determine page to route to when a host message is generated
 	*
 	* @param code Message Code returned by the host program
 	* @param page  Page name where to route to.
 	* @param field Field name where the message is placed
 	* @param properties Properties of the item, such as msgId, input,
 	*		fieldType and delimiter
 	*
 	*/
	protected void addMsgControlItem(String code, String page, String field, String properties) {
		// Maps a host message code to a page, field and property string read by
		// checkAndMapMessages. The code "*OTHER" serves as a fallback, and a repeated code
		// replaces the earlier entry.
		PageAndField pf = new PageAndField(page, field);
		pf.setProperties(properties);
		_msgCodeMap.put(code, pf);
	}
	
	private String getMessageText( String msgId, 
								     Vector subVars, 
								     ActionForm inputForm,
								     HttpServletRequest request) throws WebIntRuntimeException {
		String msgText = null;
		String msgResource = null;
		boolean isIseriesMsgf = false;

		// determine the message resource
		try {
			ActionServlet actionServlet = getServlet();

			// Context parameter WDT_USEISERIESMSGF chooses between a Java resource bundle and a
			// host message file. A missing WDT_MSGRESOURCE always fails with
			// MSGCTRL_MSGRSC_NOT_FOUND.
			isIseriesMsgf =  "true".equalsIgnoreCase(actionServlet.getServletContext().getInitParameter("WDT_USEISERIESMSGF"));
			msgResource = actionServlet.getServletContext().getInitParameter( "WDT_MSGRESOURCE" );
		} catch (Exception e) {}
		
		if (msgResource == null || msgResource.trim().length() < 1) {
			WebIntRuntimeException we =
								new WebIntRuntimeException("The message resource was not configured.");
			we.setErrorCode("MSGCTRL_MSGRSC_NOT_FOUND '" + msgId + "'");
			throw(we);
		}

		if ( !isIseriesMsgf ) {
			
			// Turns the configured name into a bundle base name. For example,
			// "msgs\app_en.properties" loses ".properties", then everything from the first "_",
			// and backslashes become dots, giving "msgs.app".
			int ind = msgResource.indexOf(".properties");
			if (ind > -1) {
				msgResource = msgResource.substring(0, ind);
			}
			ind = msgResource.indexOf("_");
			if (ind > -1) {
				msgResource = msgResource.substring(0, ind);
			}
			StringBuffer buf = new StringBuffer(msgResource);
			for (int i = 0; i < buf.length(); i++) {
				if (buf.charAt(i) == '\\') {
					buf.setCharAt(i, '.');
				}
			}
			msgResource = buf.toString();
			ResourceBundle bundle = null;

			try {
				// A missing bundle or key leaves msgText null, which leads to
				// MSGCTRL_MSGID_NOT_FOUND below.
				bundle = ResourceBundle.getBundle(msgResource);
				msgText = bundle.getString(msgId);
			} catch (MissingResourceException e) {
			}
			if (msgText != null) {

				// substitute the message variables {0}..{3}
				buf = new StringBuffer(msgText);
				// Fills {0} to {3}, first occurrence each, only when subVars has that index. "Item
				// {0} qty {1}" with ["A7","3"] gives "Item A7 qty 3"; an unfilled placeholder
				// stays in the text.
				for (int i = 0; i < 4 && subVars != null; i++) {
					String placeHolder = "{" + Integer.toString(i) + "}";
					ind = msgText.indexOf(placeHolder);
					
					if (ind > -1) {
 						if (i < subVars.size()) {
							buf.replace(ind, ind + placeHolder.length(), (String) subVars.get(i));
							msgText = buf.toString();
						}
					}
				}

				return msgText;
			}
			else {
				String errText = " Error in getting message for message id, [" + msgId +
								 "] from message resource [" + msgResource + "]";
				
				WebIntRuntimeException we = new WebIntRuntimeException(errText);
				we.setErrorCode("MSGCTRL_MSGID_NOT_FOUND '" + msgId + "' '" + msgResource + "'");
				throw(we);
			}

		} else {
			
			// Uses the AS400 attached to the form, or opens one through a new program call when
			// none is attached.
			com.ibm.as400.access.AS400 system = ((ISeriesActionFormInterface)inputForm).getAS400Object();
			if (system == null) {
				WebIntProgramCall pgmcallCmd = new WebIntProgramCall(request.getSession(true), 
																		   _request, 
																		   _response, 
																		   getServlet(), 
																		   this, 
																		   _projectName);
				if (pgmcallCmd != null) {
					try {
						system = pgmcallCmd.getAS400Object();
					} catch (WebIntRuntimeException e) {
						throw e;					
					} catch (Exception e) {
						WebIntRuntimeException we =
							new WebIntRuntimeException("Error getting AS400.");
						we.setErrorCode("UNKNOWN_ERROR");	
						throw(we);	
					}
				}
			}
			// message resource is an iSeries message file
			com.ibm.as400.access.QSYSObjectPathName msgfPath =
								checkObjExistence(msgResource, system, "MSGF");

			Exception msgfException = null;

			if (msgfPath != null){
				try{						
					com.ibm.as400.access.MessageFile messageFile =
									   new com.ibm.as400.access.MessageFile( system, msgfPath.getPath() );

					// Substitution variables are joined with no separator, so ["AB","12"] is
					// passed to the host as "AB12".
					if (subVars != null && subVars.size() > 0) {
						String subString = "";

						for (int i = 0; i < subVars.size(); i++) 
							subString = subString + (String)subVars.get(i);

						msgText = messageFile.getMessage(msgId, subString).getText();
					}
					else {
						msgText = messageFile.getMessage(msgId).getText();
					}
				}catch (Exception ex) {
					msgfException = ex;
				}
			}

			// A missing message file or a failed retrieval both throw, with any retrieval
			// exception linked.
			if (msgfPath == null || msgfException != null){
				String errText = " Error occurred getting message for message id, [" + msgId +
								 "] from iSeries message file, [" +
								 msgResource + "].";
				WebIntRuntimeException we =
						 new WebIntRuntimeException(errText);
				we.setErrorCode( "MSGCTRL_MSGID_NOT_FOUND '" + msgId + "' '" + msgResource + "'");
				we.setLinkedException(msgfException);
				throw(we);
			}

			return msgText;

		}
	}

	/**
	 * Numeric codes are truncated to int text, so BigDecimal 12.9 gives "12". Character and
	 * Boolean use toString, and a Byte becomes a one-byte string. An unsupported type returns
	 * null, and checkAndMapMessages skips it.
	 */
	private String msgCodeToString( Object msgCode, Vector subVars, HttpServletRequest request ) {
		String strCode = null;

		if (msgCode instanceof Long) {
			int intCode = (((Long)msgCode).intValue());
			strCode = Integer.toString(intCode);			
		} else if (msgCode instanceof Integer) {
			int intCode = ((Integer)msgCode).intValue();
			strCode = Integer.toString(intCode);			
		} else if (msgCode instanceof Short) {
			int intCode = (((Short)msgCode).intValue());
			strCode = Integer.toString(intCode);			
		} else if (msgCode instanceof java.math.BigDecimal) {
			int intCode = (((java.math.BigDecimal)msgCode).intValue());
			strCode = Integer.toString(intCode);			
		} else if (msgCode instanceof Float) {
			int intCode = (((Float)msgCode).intValue());
			strCode = Integer.toString(intCode);			
		} else if (msgCode instanceof java.lang.Double) {
			int intCode = (((java.lang.Double)msgCode).intValue());
			strCode = Integer.toString(intCode);			
		} else if (msgCode instanceof Character) {
			Character ch = (Character) msgCode;
			strCode = ch.toString();
		} else if (msgCode instanceof Boolean) {
			Boolean b = (Boolean)msgCode;
			strCode = b.toString();
		} else if (msgCode instanceof Byte) {
			Byte ch = (Byte)msgCode;
			byte[] barray = new byte[1];
			barray[0] = ch.byteValue();
			strCode = new String(barray);			
		} else if (msgCode instanceof String) {
			// For strings, the first blank-delimited token is the code and the rest becomes
			// substitution variables appended to subVars. For example, E01 A7 "two words" gives
			// code "E01" and variables ["A7", "two words"].
			String info = ((String)msgCode).trim();
			
			// Parse out message variables
			int index = info.indexOf(' ');
			if (index > -1) {
				strCode = info.substring(0, index);
				info = info.substring(index);
				String curToken = "";
				boolean openDelim = false;
				for (int i = 0; i < info.length(); i++) {
					if (info.charAt(i) == ' ' && !openDelim) {
						if (curToken.length() > 0) {
							subVars.add(curToken);
							curToken = "";
						}
					} else if (info.charAt(i) == '"') {
						// Two double quotes in a row add a literal quote. A single quote opens or
						// closes a group in which blanks are kept.
						if (i < info.length() - 1 && info.charAt(i + 1) == '"') {
							i++;
							curToken = curToken + '"';
						} else if (!openDelim) {
							openDelim = true;
							if (curToken.length() > 0) {
								subVars.add(curToken);
								curToken = "";
							}
						} else {
							openDelim = false;
							if (curToken.length() > 0) {
								subVars.add(curToken);
								curToken = "";
							}
						}
					} else {
						curToken = curToken + info.charAt(i);
					}
				}
				if (curToken.length() > 0) {
					subVars.add(curToken);
				}
			} else {
				strCode = info;
			}
		} else {
			return(null);
		}
		
		// A blank code, such as an empty string or a Character ' ', is mapped under "*BLANK".
		if (strCode.trim().length() < 1) {
			// Default message code
			strCode = "*BLANK";
		}
		
		return(strCode);		
	}
	
	/**
	 * Normalizes a host value to Object[]: object arrays as they are, primitive arrays boxed
	 * element by element, and any other value, even null, wrapped in a one-element array.
	 */
	private Object[] getArray(Object obj) {
		Object[] oa = null;
		
		if (obj instanceof Object[]) {
			oa = (Object[])obj;
		} else if (obj instanceof short[]) {
			short[] a = (short[])obj;
			oa = new Short[a.length];
			
			for (int k = 0; k < a.length; k++) {
				oa[k] = new Short(a[k]);
			}
			
		} else if (obj instanceof int[]) {
			int[] a = (int[])obj;
			oa = new Integer[a.length];
			
			for (int k = 0; k < a.length; k++) {
				oa[k] = new Integer(a[k]);
			}
			
		} else if (obj instanceof long[]) {
			long[] a = (long[])obj;
			oa = new Long[a.length];

			for (int k = 0; k < a.length; k++) {
				oa[k] = new Long(a[k]);
			}
		
		} else if (obj instanceof float[]) {
			float[] a = (float[])obj;
			oa = new Float[a.length];

			for (int k = 0; k < a.length; k++) {
				oa[k] = new Float(a[k]);
			}
			
		} else if (obj instanceof double[]) {
			double[] a = (double[])obj;
			oa = new Double[a.length];

			for (int k = 0; k < a.length; k++) {
				oa[k] = new Double(a[k]);
			}
			
		} else if (obj instanceof char[]) {
			char[] a = (char[])obj;
			oa = new Character[a.length];

			for (int k = 0; k < a.length; k++) {
				oa[k] = new Character(a[k]);
			}
			
		} else if (obj instanceof boolean[]) {
			boolean[] a = (boolean[])obj;
			oa = new Boolean[a.length];

			for (int k = 0; k < a.length; k++) {
				oa[k] = new Boolean(a[k]);
			}
		
		} else if (obj instanceof byte[]) {
			byte[] a = (byte[])obj;
			oa = new Byte[a.length];

			for (int k = 0; k < a.length; k++) {
				oa[k] = new Byte(a[k]);
			}

		} else {
			oa = new Object[1]; 
			oa[0] = obj;
		}
		
		return(oa);
	}
	
	protected String checkAndMapMessages(
		Object msgCodeObj,
		HttpServletRequest request,
		ActionForm inputForm,
		ISeriesActionFormInterface resultsForm)
		throws WebIntRuntimeException {
		String firstErrPage = null;
		Vector subVars = new Vector();

		Hashtable inMsgTable = new Hashtable();
		Hashtable outMsgTable = new Hashtable();

		Object msgHolder = null;
		Object[] msgCodes = getArray(msgCodeObj);
		int inMsgCount = 0;
		int outMsgCount = 0;

		for (int i = 0; i < msgCodes.length; i++) {
			// Cleared for each code because msgCodeToString only appends variables.
			subVars.clear();

			String strCode = msgCodeToString(msgCodes[i], subVars, request);

			if (strCode != null) {
				// Unknown codes fall back to the "*OTHER" entry. With neither present, mapping
				// fails with MSGCTRL_UNMAPPED_VALUE.
				PageAndField pf = (PageAndField) _msgCodeMap.get(strCode);
				if (pf == null) {
					pf = (PageAndField) _msgCodeMap.get(IWDT_OTHERFLOW);
				}

				if (pf == null) {
					String errText =
						"The message code " 
							+ strCode
							+ " is not associated with any messages.";
					WebIntRuntimeException we = new WebIntRuntimeException(errText);
					we.setErrorCode("MSGCTRL_UNMAPPED_VALUE '" + strCode + "'");
					throw (we);
				} else {

					String msgId = pf.getProperty("msgId");
					// msgId "*NONE" produces no message for the code; "*PARM" uses the code itself
					// as the message ID.
					if (msgId.compareTo("*NONE") != 0) {
						if (msgId.compareTo("*PARM") == 0)
							msgId = strCode;


						// A missing input property or the value "true" sends the message to the
						// input form. Any other value sends it to the results form.
						boolean isInputMsgCode = true;
						String strInput = pf.getProperty("input");
						if (strInput != null
							&& strInput.compareTo("true") != 0)
							isInputMsgCode = false;
							
						String errPage = pf.getPage();
						String msgText = getMessageText(msgId, subVars, inputForm, request);
						// Stays 1 when fieldType is missing or not numeric, since parseInt throws
						// NumberFormatException for both cases.
						int fieldType = 1;

						try {
							fieldType =
								Integer.parseInt(pf.getProperty("fieldType"));
						} catch (NumberFormatException e) {
						} 

						if (isInputMsgCode)
							inMsgCount++;
						else
							outMsgCount++;

						// Field "*DEFAULT" turns the text into a Struts global error instead of a
						// form field value.
						if ("*DEFAULT".equals(pf.getField())) 
							msgHolder = addStrutsMsg(msgText, msgHolder, request);
						else 
						{
							Hashtable tab = null;

							//default field or field attributes not specified
							String delimiter = pf.getProperty("delimiter");

							if (isInputMsgCode)
								tab = inMsgTable;
							else
								tab = outMsgTable;

							// With a delimiter, each message is a separate list entry of text + d
							// + d + "false". For d = "|", "Bad qty" becomes "Bad qty||false".
							if (delimiter != null) {
								Vector msgList = null;
								if (tab.containsKey(pf.getField()))
									msgList = (Vector) tab.get(pf.getField());
								else
									msgList = new Vector();

								msgText =
									msgText
										+ delimiter
										+ delimiter
										+ "false";
									msgList.add(msgText);

								tab.put(pf.getField(), msgList);
							} else {
								// Without a delimiter, messages for the same field are
								// concatenated into one string.
								String msgList = null;
								if (tab.containsKey(pf.getField()))
									msgList = (String) tab.get(pf.getField());
								else
									msgList = new String("");

								if (fieldType == FIELD_TYPE_MLE)
									msgText = msgText + "\r\n";

								msgList = msgList + msgText;

								tab.put(pf.getField(), msgList);
							}
						}

						// The page of the first message that produces text wins.
						if (firstErrPage == null) {
							firstErrPage = errPage;
						}
					}

				}
			}
		}

		ISeriesActionFormInterface form = null;
		Enumeration enumValue = null;
		Enumeration enumKey = null;

		// If any message targets the input form, only the input table is written. Results-form
		// messages are applied only when there are no input-form messages.
		if (inMsgCount > 0) {
			form = (ISeriesActionFormInterface) inputForm;
			enumValue = inMsgTable.elements();
			enumKey = inMsgTable.keys();
		}   
		else if (outMsgCount > 0) {
			form = resultsForm;
			enumValue = outMsgTable.elements();
			enumKey = outMsgTable.keys();
		}

		while (enumKey != null && enumKey.hasMoreElements()) {

			Object msgList = enumValue.nextElement();
			String field = (String) enumKey.nextElement();

			if (msgList instanceof Vector) {
				Vector v = (Vector) msgList;
				String[] values = new String[v.size()];

				for (int i = 0; i < v.size(); i++)
					values[i] = (String) v.get(i);

				form.setValues( field, values );

			}
			else if (msgList instanceof String) {
				String values = (String) msgList;

				form.setValue( field, values );
			}
		}

		// firstErrPage is set only when a message was counted, so form is non-null here.
		if (firstErrPage != null) {
			saveFormToPage(request.getSession(), form, firstErrPage);
		}

		// Returns null when no code produced a message page.
		return firstErrPage;
	}

	/**
 	*
 	* Set the input page of the action
 	*
 	* @param page Input Page name of the action
 	*/
	protected void setInputPage(String page) {
		// Stored trimmed, so the .htm/.html test in perform ignores surrounding blanks.
		_strInputPage = page.trim();
	}

	/**
 	*
 	* Return the input page of the action
 	*
 	*/
	protected String getInputPage() {
		return _strInputPage;
	}

	/**
 	*
 	* Set the next page name to route to.
 	*
 	* @param page Name of the default page to route to.
 	*
 	*/
	protected void setOutputPage( String page ) {
		_strOutputPage = page;
		// Both fields hold the same name; getForward(mapping, session) and getOutputPage() read
		// the path copy.
		_strOutputPagePath = _strOutputPage;
	}
	
	protected String getOutputPage( String flowIndicator )
	{
		// With a flow table, a known indicator maps to its page. An unknown one is used as the
		// page itself only if it starts with '/' and is longer than one character: "/x.jsp" is
		// kept, "/" yields null. Without a table, the default output page is returned.
		flowIndicator = flowIndicator.trim();		
		String     nextPage = null;
		
			
		if (_htFlowControlTable != null)
		{
			if (_htFlowControlTable.containsKey(flowIndicator))
				nextPage = (String)_htFlowControlTable.get(flowIndicator);
			else 
			{
				// check to see if the flowIndicator may already be a file name
				if (flowIndicator.length() > 1 && flowIndicator.charAt(0)=='/')
					nextPage = flowIndicator;
			}
		}
		else
			nextPage = _strOutputPage;
	
		return ( nextPage  );		

	}

	protected String getOutputPage( String flowIndicator, HttpSession session )
	{

		// Delegates without consulting the session.
		String nextPage = getOutputPage(flowIndicator);
		
		return nextPage;
	}
	protected String getOutputPage( HttpSession session )
	{
		String nextPage = getOutputPage();
		
		return nextPage;
	}

	protected String getOutputPage() {
		return ( _strOutputPagePath.trim() );
	}

	private void reInitSubfile(String targetPage, HttpSession session) {
		// Only subfiles whose page name matches the forward target exactly are reinitialized.
		for (int i=0; i<_subfileList.size(); i++) 
		{
			PageAndField pf = (PageAndField) _subfileList.get(i);
			if (pf.getPage().compareTo(targetPage) == 0)
			{
				SubFileControl.initSubfileControl(_request, pf.getField());
			}
			
		}
	}
	/**
 	*
 	* Get an ActionForward for the configured output page.
 	*
 	* @param mapping The parent ActionMapping object
 	*
 	*/
	protected ActionForward getForward( ActionMapping mapping, HttpSession session ) 
		throws Exception
	{
		// The forward used by perform: the configured output page name looked up in the mapping. A
		// missing forward throws FLWCTRL_FWD_NOT_FOUND.
		String nextPage  = ( _strOutputPagePath.trim());
		ActionForward forward = mapping.findForward(nextPage);
		if (forward == null) {
			WebIntRuntimeException we =
				new WebIntRuntimeException("Unable to find the output forward for " 
											+ nextPage);
			we.setErrorCode( "FLWCTRL_FWD_NOT_FOUND '" 
		 		+ nextPage+"'" );		
			throw(we);
		}
		reInitSubfile(nextPage, session);
		return forward;
	}

	/**
 	*
 	* Get an ActionForward representing the appropriate flow from the action.
 	*   If no flow control table is set, the default output page is used.
 	*
 	* @param flowIndicator A value returned from the host program used to indicate the
 	*	flow from the action.
 	* @param mapping The parent ActionMapping object
 	*
 	*/
	protected ActionForward getForward( String flowIndicator,
										ActionMapping mapping, HttpSession session  ) 
		throws Exception
	{
		String nextPage = null;
		
		
		// With a flow table, the page is resolved in this order: an exact, non-empty indicator,
		// then "*OTHER", then "wdt_error" if that is one of the table's pages. A null indicator
		// finds none of these and fails below.
		if (_htFlowControlTable != null) 
		{
			if (flowIndicator != null)
			{
				flowIndicator = flowIndicator.trim();
				if (!flowIndicator.equals(""))
					if (_htFlowControlTable.containsKey(flowIndicator))
						nextPage = (String)_htFlowControlTable.get(flowIndicator);
		
				// Check for *OTHER (IWDT_OTHERFLOW) flow constant
				if (nextPage == null)
					if ( _htFlowControlTable.containsKey(IWDT_OTHERFLOW)) 
						nextPage = (String)_htFlowControlTable.get(IWDT_OTHERFLOW);
		
				if (nextPage == null)
				{
					// Hashtable.contains tests the stored pages, not the keys, so this branch
					// applies when some value routes to wdt_error.
					if ( _htFlowControlTable.contains("wdt_error"))
					{
						String s = "";
						flowIndicator = "wdt_error";
						for (Enumeration e = _htFlowControlTable.elements();e.hasMoreElements();)
						{
							s = (String)e.nextElement();
							if(s.equals(flowIndicator)) 
							{
								nextPage  = s;
								break;
							}
						}
					}
				}
			}
		} else
			nextPage = _strOutputPage;
	
		ActionForward forward = null;
	
		if (nextPage != null)
			forward = mapping.findForward(nextPage);
		
		// A forward can be missing because no page was resolved or because the mapping has no such
		// name; both cases report FLWCTRL_VALUE_NOT_FOUND with the indicator.
		if (forward == null) {
			WebIntRuntimeException we =
				new WebIntRuntimeException("Unable to find the output forward for " 
											+ nextPage);
			we.setErrorCode( "FLWCTRL_VALUE_NOT_FOUND '" 
		 		+ flowIndicator+"'" );		
			throw(we);
		}
		
		// Log the flow value that was routed to the error page
		if ( flowIndicator != null && _htFlowControlTable != null )
			if (forward.getName().compareTo("wdt_error") == 0) {
				String msgvar[] = new String[1];
				msgvar[0] = flowIndicator;
				
				rtSupport.logMessage( "IWTF0003E", msgvar, null );
			}
		
		reInitSubfile(nextPage, session);
		return forward;
	}

	public String[] getValuesFromSession( String name, String id, HttpSession  session ) throws Exception {
		boolean    bFound = true;	
		String[]   strOut = null;

		// A String[] attribute is returned as it is and a String is wrapped in a one-element
		// array. A missing attribute or any other type throws SESSION_NOT_FOUND.
		Object sessionObj = session.getAttribute(id);
		if ( sessionObj != null) {
			if (sessionObj instanceof String[]) 
				strOut = (String[]) sessionObj;
			else if (sessionObj instanceof String) {
				strOut = new String[1];
				strOut[0] = (String) sessionObj;					
			}
			else
				bFound = false;
		}
		else
			bFound = false;
		
		if (!bFound)	{
			WebIntRuntimeException we =
				new WebIntRuntimeException("Session object " + id +" was not found." );
			we.setErrorCode ( "SESSION_NOT_FOUND '" + id + "'" );
			throw(we);
		}
		return strOut;

	}


	protected void handleSubfile( String subfileID ) {
		// Each call appends, so registering the same ID twice lists it twice in the trace string
		// and in handleSubmit.
		_bHandleSubfile = true;

		if (_alSubfileIDs == null) 
			_alSubfileIDs = new ArrayList();
		
		_alSubfileIDs.add(subfileID);

	}

	protected ArrayList getSubfileIDs() {
		return _alSubfileIDs;
	} 
	
	private void initialize(HttpServletRequest request) {
		ActionServlet actionServlet = getServlet();
		if (actionServlet != null) 
		{
			// Tracing turns on only when WDT_FLGERRORDETAILS equals "true", ignoring case.
			String traceFlag =
				actionServlet.getServletContext().getInitParameter(
					"WDT_FLGERRORDETAILS");
			if (traceFlag != null 
				&& traceFlag.equalsIgnoreCase("true")
				) {
				// Turn on trace flag
				_bTraceToErrorPage = true;
			}
			
			// Initialize PgmCallCleanup params
			ServletContext sc = actionServlet.getServletContext();
			libName     = sc.getInitParameter("WDT_PROCEDURELIB");
			pgmName     = sc.getInitParameter("WDT_SERVICEPROG");
			entryName   = sc.getInitParameter("WDT_ENTRYPOINT");
			pgmType     = sc.getInitParameter("WDT_PROGRAMTYPE");

			// Both library and program must be set. Type "*SRVPGM", in any case, gives
			// "/QSYS.LIB/LIBA.LIB/PGMB.SRVPGM"; any other or absent type gives ".PGM".
			if (libName != null && pgmName != null)
			{
				if (SRVPGM.equalsIgnoreCase(pgmType))
					cleanupSrvPgmName = "/QSYS.LIB/" + libName + ".LIB/" + pgmName + ".SRVPGM";
				else 
					cleanupPgmName = "/QSYS.LIB/" + libName + ".LIB/" + pgmName + ".PGM";
			}
			_bInit = true;
		} 
		else 
			_bInit = false;
			
	}
	
	public void setServlet(ActionServlet servlet) {
		super.setServlet(servlet);
		_actionServlet = servlet;
	}

	protected void saveFormToPage( 
 									HttpSession session,
 									ISeriesActionFormInterface form,
 									String pageName )throws WebIntRuntimeException {

		ISeriesActionFormInterface pageForm = null;

		//create an instance of ISeriesActionFormInterface to avoid conflicts between pages.
		try {
			// A new instance of the form's class, made with its no-argument constructor, gives
			// each page its own form object. A class that cannot be instantiated fails with
			// SAVE_PAGE.
			pageForm = (ISeriesActionFormInterface)form.getClass().newInstance();
		} catch (Exception e) {
			WebIntRuntimeException we =
				new WebIntRuntimeException( "Error saving form bean to page " + pageName);
			we.setErrorCode ( "SAVE_PAGE '" + pageName + "'" );
			we.setLinkedException(e);
			throw(we);
		}

		//copy values from the given form to the page form
		Hashtable formValues = form.getValuesTable();
		// Copies every value, then the AS400 object, program call command, form name and message
		// field, before storing the copy for the page in the session.
		for(Enumeration kenum = formValues.keys(); kenum.hasMoreElements();) {
			Object key = kenum.nextElement();
			Object value = formValues.get(key);
			pageForm.setObjectValue(key,value);
		}
		pageForm.setAS400Object(form.getAS400Object());
		pageForm.setProgramCallCommand(form.getProgramCallCommand());
		
		pageForm.setFormName(form.getFormName());

		pageForm.setMessage( form.getMsgFld(),
							 form.getMessage(form.getMsgFld()));

		WebIntPageViewData.savePageForm(session,pageName,pageForm);

	}

	private void setErrorPage (String s) {
		_errPage = s;
	}

	private void setTermConnection (boolean b) {
		_termConnection = b;
	}
	
	/**
	 * Reuses the holder passed in, or creates one. The whole holder is saved on the request after
	 * each addition, so the request always holds every message collected so far.
	 */
	private Object addStrutsMsg( String msgText, Object msgs, HttpServletRequest request ) {
		ActionErrors msgHolder = (ActionErrors) msgs;

		if (msgHolder == null ) {
			msgHolder	= new ActionErrors();
		}

	   	ActionError strutsMsg = new ActionError(IWDT_DFT_KEY, msgText);

		msgHolder.add(ActionErrors.GLOBAL_ERROR, strutsMsg);

		saveErrors(request, msgHolder);
		return msgHolder;
	}

	private boolean				_bInvalidateSession    = false;
	private ArrayList			_alSubfileIDs	   = null;
	private boolean				_bHandleSubfile    = false;
	/**
	 * True once initialize found a servlet. Until then, initialize is retried by checkSignon and
	 * preprocessing.
	 */
	private boolean 	_bInit	= false;
    private String 		_programName      = "";
	private String				_strInteractionName = "";
	private boolean				_bTraceToErrorPage = false;
	private String				_projectName	= "";
	private String 		_strActionName 	   = "";
	private String libName = null;
	private String pgmName = null;
	private String entryName = null;
	private String cleanupPgmName = null;
	private String cleanupSrvPgmName = null;
	private String pgmType = null;
	private String invalidateSession = null;
	private static final String SRVPGM = "*SRVPGM";
	/**
	 * Null means no flow control is configured, and routing falls back to the default output page.
	 */
	private Hashtable   _htFlowControlTable = null;
	
	
	private Hashtable 	_errorTable    	= new Hashtable();
    private String 		_strNoMsgCode     = null;
	private String 		_strMsgFile       = null;
	private String 		_strMsgHost       = null;
	private String				_strInputPage = null;
	private String 		_strOutputPage    = null;
	private String _strOutputPagePath = null;
	/**
	 * When false, preprocessing creates no program call, and invokeHostProgram then fails.
	 */
	private boolean				_bPgmCall		  = true;
	private PageAndField 		    _defaultPageFld = null;
	private String 		_defaultMsgid     = null;
	private transient ActionServlet _actionServlet = null;
	private Hashtable	_msgCodeMap	   = new Hashtable();
	private Vector				_subfileList   = new Vector();
	private Vector				_inputSubfileList   = new Vector();
	/**
	 * Set by preprocessing for the current request and read by getMessageText and reInitSubfile.
	 */
	private HttpServletRequest  _request;
	private HttpServletResponse _response;
	
    /**
     * Obtained from the session in checkSignon and preprocessing; handleError and postprocessing
     * log through it.
     */
    private WebIntRuntimeSupport rtSupport = null;
    
    private String _errPage = "";
    private boolean _termConnection = false;
    
    /**
     * Set by invokeHostProgram and reset at the start of perform, so handleError sees only this
     * request's bean.
     */
    private ProgramCallRecord _databean = null;

}
