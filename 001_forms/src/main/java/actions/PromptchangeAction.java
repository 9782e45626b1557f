package actions;

import beans.ProgramRecord_promptchange;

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

import forms.PromptchangeInputForm;
import forms.PromptchangeOutputForm;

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

public class PromptchangeAction extends Action
{
  public static final String IWDT_MESSAGEKEY = "iseries.webtools.hostmessage";
  public static final String RUNTIMESUPPORT_KEY = "WebIntRuntimeSupport";
  public static final String IWDT_ERRORPAGE = "wdt_error";
  public static final String IWDT_OUTPUTPAGE = "webintResult"; 
  public static final String SESSIONTIMEOUT_ERRORPAGE = "session_error";
  public static final String IWDT_OTHERFLOW = "*OTHER";
  public static final String IWDT_DFT_KEY = "webint.default.msgkey";

  public static final int FIELD_TYPE_STATICTEXT       = 1;
  public static final int FIELD_TYPE_ENTRYFIELD       = 2;
  public static final int FIELD_TYPE_SUBFILE          = 3;
  public static final int FIELD_TYPE_LISTBOX          = 4;
  public static final int FIELD_TYPE_COMBOBOX         = 5;
  public static final int FIELD_TYPE_CHECKBOX         = 6;
  public static final int FIELD_TYPE_BUTTON           = 7;
  public static final int FIELD_TYPE_RADIOBUTTON      = 8;
  public static final int FIELD_TYPE_RADIOBUTTON_GROUP= 9;
  public static final int FIELD_TYPE_MLE              = 10;
  public static final int FIELD_TYPE_TABLE            = 11;
  public static final int FIELD_TYPE_IMAGE            = 12;
  public static final int FIELD_TYPE_IMAGEBUTTON      = 13;
  public static final int FIELD_TYPE_HYPERLINK        = 14;

public PromptchangeAction() {
	super();


	// Customization needed. Set the page name of your input page
	setInputPage("orders/oeorder.jsp"); // Name of the .jsp that corresponds to this action.

	// Customization needed. Set page name of your output page
	addFlowControlItem("PROMPTOK","orders/changeorder");
	addFlowControlItem("NOSEL","orders/noselect");

	addFlowControlItem(IWDT_OTHERFLOW, IWDT_ERRORPAGE);

	addSubfileControl("orders/oeorder", "_titemlist");
	addInputSubfileControl("orders/oeorder", "_titemlist");
	handleSubfile("_titemlist");
	setOutputPage("orders/changeorder");

	setInteractionName("promptchange");
	setProgramName("promptchange");
	setPcmlName("OrderEntryExample");
	
	setInvalidateSession(false);
	setTermConnection(false);
	setErrorPage("error");
}

/** 
 * Process the incoming request, and return an appropriate forward.
 */
public synchronized ActionForward perform(
	ActionMapping mapping,
	ActionForm form,
	HttpServletRequest request,
	HttpServletResponse response)
{

	ProgramRecord_promptchange dataBean = null; 

        // Customization needed. Set data bean name to match PCML name. 
	try {
		_databean = null;

	// Reject request if session has already expired
		String strReq = request.getQueryString();
		boolean isHTMLInputPage = _strInputPage.toLowerCase().endsWith(".htm")
						|| _strInputPage.toLowerCase().endsWith(".html");
		if (!isHTMLInputPage) {
			if (!request.isRequestedSessionIdValid() && strReq == null)
				return mapping.findForward(SESSIONTIMEOUT_ERRORPAGE); 
			if (!request.isRequestedSessionIdValid() && strReq != null 
				&& strReq.indexOf("_witreq=1") == -1)
				return mapping.findForward(SESSIONTIMEOUT_ERRORPAGE);
		}

		ActionForward promptFwd = checkSignon(mapping, request);
		if (promptFwd != null) return promptFwd;
		form = WebIntSignonPrompt.getInstance(request.getSession(), this).reloadFormBean(form);
	/* Call preprocessing() before doing anything else.*/
		preprocessing(request, response, form);

		String[] strIn = null; // buffer for storing input parameters.
		String[] strOut = null; // buffer for storing output parameters.

	// Customization needed. Assign session variable here.
		HttpSession session = request.getSession();

		// Customization needed. Move input fields from input form to bean for each varible.
		PromptchangeInputForm inputForm = (PromptchangeInputForm)form; 
   		strIn = inputForm.getValues("additem");
    	strIn = inputForm.getValues("partno");
    	strIn = inputForm.getValues("quantity");
        
   		dataBean = new ProgramRecord_promptchange(); 

	// Save the input for the current JSP page before the program call.
		saveFormToPage(session, inputForm, "orders/oeorder");

		PromptchangeOutputForm resultsForm = new PromptchangeOutputForm();
	// Invoke the mapped program.
		invokeHostProgram(request, dataBean, form, resultsForm);
        
	// Move output variables from bean to output form.
	// This is required in order to make the output variables accessible to the next JSP page.
		
		strOut = (String[]) null;		
		strOut = new String[1];
		strOut[0] = dataBean.getInfo().getPartid().toString();
		resultsForm.setValues("partno", strOut);
		
		strOut = new String[1];
		strOut[0] = dataBean.getInfo().getPartdesc().toString();
		resultsForm.setValues("partdesc", strOut);
		
		strOut = new String[1];
		strOut[0] = dataBean.getInfo().getPartprice().toString();
		resultsForm.setValues("partprice", strOut);
		
		strOut = new String[1];
		strOut[0] = dataBean.getInfo().getPartqty().toString();
		resultsForm.setValues("qtyonhand", strOut);
		
		strOut = new String[1];
		strOut[0] = dataBean.getNewquantity().toString();
		resultsForm.setValues("partqty", strOut);

	// The order page, shown again from the session, keeps its header.
		String[] header = {"ordnbr", "custno", "name", "addr1", "addr2", "city", "state", "zip"};
		for (int i = 0; i < header.length; i++)
			resultsForm.setValues(header[i], getValuesFromSession(header[i], header[i], session));
		
		strOut = new String[1];
		strOut[0] = dataBean.getForward().toString();
		
	// Next statement will always be required because the control action needs to know which page to switch to.
		String sFlowCtrl = dataBean.getForward().toString();
		
	// Save the output for the pages that may follow the program call.
		saveFormToPage(session, resultsForm, "orders/changeorder");
		saveFormToPage(session, resultsForm, "orders/noselect");
		saveFormToPage(session, resultsForm, "orders/oeorder");

		/* Do the postprocessing.*/
		postprocessing(request, form, resultsForm);

		if (_bInvalidateSession)
			session.invalidate();

		return getForward(sFlowCtrl, mapping, session);

	} catch (Exception ex) {
		handleError(request, response, ex);
		return mapping.findForward(IWDT_ERRORPAGE);
	}
}

/**
 * This method is called at the beginning of the action perform(...) method.
 *
 * This method initializes objects necessary for running the business logic. 
 */
protected void preprocessing( HttpServletRequest request, HttpServletResponse response, ActionForm inputForm)
	throws Exception {

	HttpSession session = request.getSession(true);
	_request = request;
	_response = response;

	
	if (!_bInit) {
		initialize(request);
	}
	
	rtSupport = WebIntRuntimeSupport.getInstance(session, true);
	rtSupport.clearError();
	rtSupport.setLocale(request.getLocale());
	if (_bInit) {
		rtSupport.setCleanupPgmName(cleanupPgmName);
		rtSupport.setCleanupSrvpgmName(cleanupSrvPgmName);
		rtSupport.setCleanupEntryPointName(entryName);
	}
	rtSupport.setPrjName(request.getContextPath());
	rtSupport.setTraceOn(_bTraceToErrorPage);
	rtSupport.resetTrace();
   // Get the action and interaction names and set in the
   // runtime object instance.  This should not change in
   // this method or the script that this method calls.
   rtSupport.setWitName(getInteractionName());
   rtSupport.setPgmName(_programName);

   String formData = ((ISeriesActionFormInterface)inputForm).getValuesString();
   rtSupport.setInputData(formData);
   rtSupport.setInputPage(_strInputPage);
   rtSupport.setOutputPage(_strOutputPage);
   rtSupport.setErrorPage(_errPage);
   rtSupport.setContextRoot(request.getContextPath() );

	if (_bHandleSubfile)
	{
		ArrayList alSFIDs = getSubfileIDs();
		String sfNames = "";
		for(int i = alSFIDs.size() - 1; i >=0; i--)
		{
			sfNames += "'" + (String) alSFIDs.get(i) + "' ";
		}
		rtSupport.setSubfileName(sfNames);
		if (request.isRequestedSessionIdValid() )
		{
			Vector pageNames = new Vector();
			Vector fieldNames = new Vector();
			for (int i = 0; i < _inputSubfileList.size(); i++)
			{
				PageAndField pf = (PageAndField) _inputSubfileList.get(i);
				pageNames.add(pf.getPage());
				fieldNames.add(pf.getField());
			}
			SubFileControl.handleSubmit(request, alSFIDs, pageNames, fieldNames);
		}
	}

	// Initialize Program Call Command Beans
	ActionServlet actionServlet = getServlet();
	WebIntProgramCall pgmcallCmd = null;
	if (_bPgmCall)
	{
		pgmcallCmd = new WebIntProgramCall(session, request, response, actionServlet, this, _projectName);
		pgmcallCmd.setRuntimeSupport(rtSupport);
		((ISeriesActionFormInterface) inputForm).setProgramCallCommand(pgmcallCmd);
		if (pgmcallCmd == null)
			return;
	} // end if (_bPgmCall)

	if (_bPgmCall)
	{
		AS400 as400 = pgmcallCmd.getAS400Object();
		((ISeriesActionFormInterface) inputForm).setAS400Object(as400);
		if (as400 == null)
		{
			String errText = "Severe Error : unable to get AS400 object.";
        	WebIntRuntimeException we = new WebIntRuntimeException(errText);
        	we.setErrorCode("UNKNOWN_ERROR");
        	throw we;
    	}
		rtSupport.setJobNumber(GenericDebugSupport.getJobNumber(as400));
		ISeriesAction.processDebugging(request, inputForm);
	} // end if _bPgmCall
}

/**
 * This method is called in the middle of the perform method. It invokes the business method.
 */

protected void invokeHostProgram(HttpServletRequest request, ProgramCallRecord dataBean, ActionForm inputForm,
									ISeriesActionFormInterface resultsForm) throws WebIntRuntimeException  
{
	WebIntRuntimeSupport rtSupport = null;
	_databean = dataBean;
	WebIntProgramCall pgmcallCmd = 	((ISeriesActionFormInterface)inputForm).getProgramCallCommand();
	if (pgmcallCmd == null) 
	{
		String errText = "Severe Error : illegal ISeriesAction state.";
        WebIntRuntimeException we = new WebIntRuntimeException(errText);
        we.setErrorCode("UNKNOWN_ERROR");
        throw we;
	}
	pgmcallCmd.setProgramName(_programName);
	pgmcallCmd.setDataBean(dataBean);
	pgmcallCmd.execute();
    
	return;
} // method invokeHostProgram

/**
 * Perform any final postprocessing related to the outcome of the action.
 *
 * @param request The servlet request
 * @param inputForm The ActionForm bean for this request
 * @param resultsForm The form holding the output values
 */
protected void postprocessing (
	HttpServletRequest request,
	ActionForm inputForm,
	ISeriesActionFormInterface resultsForm)
{
	HttpSession session = request.getSession(false);

	rtSupport.setOutputData(resultsForm.getValuesString());
	invalidateSession = (String) session.getAttribute("wdt400.invalidateSession");
	if (invalidateSession != null) // Clear session to reflect the current signon
		rtSupport.setInvalidateSession("true");
	else
		rtSupport.setInvalidateSession("false");

	if(!_bPgmCall)
	{
		((ISeriesActionFormInterface) inputForm).setProgramCallCommand(null);
		((ISeriesActionFormInterface) inputForm).setAS400Object(null);
	}
	if (_bTraceToErrorPage)
		rtSupport.printRequestDetailsToConsole();

	if (_termConnection)
	{
		for (int i = 0; i < _inputSubfileList.size(); i++)
		{
			PageAndField pf = (PageAndField)_inputSubfileList.get(i);
			SubFileControl.handleTermConnection(request, pf.getField(),
				 (AS400)session.getAttribute("wdt400.as400"));
		}
		WebIntRuntimeSupport.termConnection(request.getSession());
	}
}

protected String getInteractionName() {
	return _strInteractionName;
}

protected void setInteractionName(String name) {
	_strInteractionName = name;
}

/**
 * Check the session for a signon.
 */
protected ActionForward checkSignon(ActionMapping mapping, HttpServletRequest request)
{
	//------------------------------------------------------------------------
	// Customized instance initialization is done here so that the code can
	// access the servlet context.  If you are not using a servlet then this
	// initialization can be done in the action constructor.
	//------------------------------------------------------------------------
	if (!_bInit)
	{
		initialize(request);
	}

	HttpSession session = request.getSession(true);

	rtSupport = WebIntRuntimeSupport.getInstance(session, true);
	rtSupport.clearError();
	rtSupport.setTraceOn(_bTraceToErrorPage);

	WebIntSignonPrompt prompt = WebIntSignonPrompt.getInstance(session, this);
	ActionForward promptFwd = prompt.processSignonPromptFromAction(mapping, request);

	return promptFwd;
}

/**
 * This method replaces every character that is neither a digit nor a minus sign with a period.
 *
 * @param input The arbitrary string containing a numeric value
 * @return the converted string, or "0" for an empty input
 */

protected String stripNonNumeric(String input, int digits, int precision)
{
	return stripNonNumeric(input, digits, precision, null);
}

/**
 * This method replaces every character that is neither a digit nor a minus sign with a period.
 *
 * @param input The arbitrary string containing a numeric value
 * @param digits The number of digits
 * @param precision The precision
 * @param req The HttpServletRequest req

 * @return the converted string, or "0" for an empty input
 */

protected String stripNonNumeric(String input, int digits, int precision, HttpServletRequest req)
{
	if (input.length() == 0)
		return new String("0");

	final char minusSign = '-';
	StringBuffer s = new StringBuffer(input);
	int idx = input.length(); 
	while (--idx >= 0)
	{
    	char c = s.charAt(idx); 
    	if (!Character.isDigit(c)  &&  c != minusSign) 
        	s.replace(idx,idx+1, "." );
	}
	return s.toString();
}

/**
 * This method strips a string down to its numeric portion
 *
 * @param input The arbitrary string containing a numeric value
 * @param digits The number of digits
 * @param precision The precision
 * @param req The HttpServletRequest req

 * @return a string that contains only the numeric portion of the input string
 */
protected String stripNonNumeric_locale(String input, int digits, int precision, HttpServletRequest req)
{

	if (input.length() == 0)

		return new String("0");



	/* set the locale */

	java.text.DecimalFormatSymbols dfs = new java.text.DecimalFormatSymbols();



	if (req != null)
	{
		HttpSession session = req.getSession(true);
		Locale loc = (Locale)session.getAttribute("iwdt.locale");
		dfs = new java.text.DecimalFormatSymbols(loc);
	}
	else
	{
	//  No HttpServletRequest, default to machine locale
		dfs = new java.text.DecimalFormatSymbols();
	}

	final char decSep = dfs.getDecimalSeparator();
	final char minusSign = dfs.getMinusSign();

	String s = input;
	int idx = input.length(); 

	while (--idx >= 0)
	{
    	char c = s.charAt(idx); 
    	if (!Character.isDigit(c)  && (c != decSep)  && (c != minusSign))  
        	s = s.substring(0, idx) + s.substring(idx + 1); 
	}

	String intPart = "";
	String decPart = "";
	int dec = s.indexOf(decSep);
	if (dec > -1)
	{
		intPart = s.substring(0, dec);
		if (dec < s.length() - 1)
			decPart = s.substring(dec + 1);
		if (decPart.length() > 0)
			if (decPart.length() > precision)
				decPart = decPart.substring(0, precision);

		return intPart + "." + decPart;
	}
	return s;
}


/**
 * This method removes all occurrences of CRLF from a string and replaces all of the values with spaces.
 * Also removes all trailing whitespace except for a single blank.
 *
 * @param input The input strings to strip the CRLF and trailing whitespace from.
 * @return A string array with the CRLF and trailing whitespace removed.
 */
protected String[] stripCRLFAndTrailingBlanks(String[] input)
{
	String sReturn[] = null;

	if (input != null)
	{
		for(int i = 0; i < input.length; i++)
		{
			input[i] = stripCRLFAndTrailingBlanks(input[i]);
		}
		sReturn = input;
	}
	else
		sReturn = input;

	return sReturn;
}


/**
 * This method removes all occurrences of CRLF from a string and replaces all of the values with spaces.
 * Also removes all trailing whitespace except for a single blank.
 *
 * @param input The input string to strip the CRLF and trailing whitespace from.
 * @return A string with the CRLF and trailing whitespace removed.
 */
protected String stripCRLFAndTrailingBlanks(String input)
{		
	int s=0, e=0, len=input.length();

	if (len == 0)
		return input;

	StringBuffer strippedCRLF = new StringBuffer();
	while (s < len  && (e = input.indexOf("\r\n", s)) >= 0)
	{
		strippedCRLF.append(input.substring(s,e));
		if (e+2 < len  && input.charAt(e+2) != ' ')
			strippedCRLF.append(" "); // Put the blank back if it's not already there.
		s = e + 2;
	}
	strippedCRLF.append(input.substring(s));

	String result = strippedCRLF.toString();
	len = result.length();

	for(e = len; e >= 1 && result.charAt(e-1) == ' '; e--);

	if (e == 0)
		return new String(" "); // Only return one blank if all of the input is blanks.	
	else
		return result.substring(0,e);
}

/**
 * This method retrieves the current information about the Web
 *
 * @param request The servlet request
 * @return A formatted output string with the current information about the Web
 */
protected String getBrowserInfo(HttpServletRequest request)
{	
	String outString = "";

	outString += getFilledString(request.getAuthType(), 12); // Returns the name of the authentication scheme
	outString += getFilledString(request.getRemoteUser(), 20); // Returns the login of the user making the request, if the user has been authenticated, or null if the user has not been authenticated
	outString += getFilledString(request.getMethod(), 5); // the method with which the request was made
	outString += getFilledString(request.getProtocol(), 10); // the name and version of the protocol
	outString += getFilledString(request.getCharacterEncoding(), 15); // the name of the character encoding used for the body of this request
	outString += getFilledString(request.getScheme(), 5); // the name of the scheme used to make this request
	outString += getFilledString(request.getRemoteAddr(), 15); // the Internet Protocol (IP) address of the client or last proxy that sent the request
	outString += getFilledString(request.getLocale().toString(), 18); // the preferred Locale that the client will accept content in, based on the Accept-Language header. If the client request doesn't provide an Accept-Language header, this method returns the default locale for the server.
	
	return outString;
}

/**
 * This method sets the name of the action invoked
 *
 * @param name The action name
 */
protected void setActionName(String name) {
	_strActionName = name;
}

/**
 * Sets the boolean indicating that the action will do a programcall
 *
 * @param bFlag: Program call by the action or not. True or false. Default to true.
 */
protected void setProgramCall(boolean bFlag)
{
	_bPgmCall = bFlag;
}

private String getFilledString(String in, int len)
{	
	String out = in;
	if (out == null)
		out = "";
	if (out.length() > len)
		out = out.substring(0,len);
	while (out.length() < len)
		out = out + " ";

	return out;
}

/**
 * Replace the list box index values in the specified array with the option values stored in the session.
 * 
 * @param name The name of the parameter that was originally presented in the user agent.
 * @param indices The index values to be replaced by their option values
 * @param req The servlet request
 */
protected static void mapListOptionValues(String name, String[] indices, HttpServletRequest req)
{
	String value = null;
	HttpSession session = req.getSession(false);
	if (session != null)
	{
		// The value in the form's listbox array field will be originally set to an array of index values.
		// Here we replace from the value array stored in the session the corresponding values for the list 
		// box items for which the original value is numeric.
		String valuesName = "_v" + name;
		Object[] objs = (Object[])session.getAttribute(valuesName);
		if (objs != null)
		{
			String[] values = (String[])objs;
			for (int i = 0; i < indices.length; i++)
			{
				String strIdx = indices[i];
				value = strIdx;
				int idx;
				try {
					idx = Integer.parseInt(strIdx);
					if (idx >= 0 && idx < values.length)
						value = values[idx];
				} catch (NumberFormatException e) { } 
				// In exceptional case of index value out of valid range, keep value as is.

				indices[i] = value; // Assign back the value to the form's array listbox field.
			}
			session.removeAttribute(valuesName);
		}
		// else -- If none of the listbox items have numeric values, the session attribute
		// that holds the values is not present. Nothing to do here.
	}
}

/**
 * Returns a String representation of the parameter, aThrowable.
 * 
 * @param aThrowable A instance of the Class, Throwable, that is to be 
 * returned as a String;
 * @return a String representation of the stack trace of aThrowable.
 */

protected static synchronized java.lang.String printStackToString(Throwable aThrowable)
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

		return stream.toString();
	}
	catch (Throwable ex)
	{
		return aThrowable.toString();
	}
}

/**
 * Sets the Pcml name.
 */

  protected void setPcmlName(String strPcmlName) {
    _projectName = strPcmlName;
  }

/**
 * Sets up the session invalidation method.
 */

  protected void setInvalidateSession(boolean bFlag) {
    _bInvalidateSession = bFlag;
  }

/**
 * Sets the program name for this action.
 */
protected void setProgramName(String name) {
	_programName = name;
}

protected void handleError(
	HttpServletRequest request,
	HttpServletResponse response,
	Throwable ex)
{
	// Display detailed error traces to the console even if no pgm is called 
	HttpSession session = request.getSession(false);
	if (_databean != null && _databean.getErrParm() != null)
	{
		String[] msgvar = new String[2];
		msgvar[0] = _databean.getErrParm();
		msgvar[1] = _programName;
		rtSupport.logMessage("IWTP0004E", msgvar, ex);
	}
	else
		rtSupport.handleException(ex);
	if (_bTraceToErrorPage)
		rtSupport.printRequestDetailsToConsole();
	if (_bInvalidateSession)
		session.invalidate();
}


/**
 * Add a subfile cotrol item.
 */
protected void addSubfileControl(String page, String field)
{
	PageAndField pf = new PageAndField(page, field);
	_subfileList.add(pf);
}

/**
 * This method adds an input subfile control item.
 */
protected void addInputSubfileControl(String page, String field)
{
	PageAndField pf = new PageAndField(page, field);
	_inputSubfileList.add(pf);

}

/**
 * This method adds a new flow control item into the flow control table.
 * The flow control table maps each output parm value to an output page
 */
protected void addFlowControlItem(String value, String page) {

	if (_htFlowControlTable == null)
		_htFlowControlTable = new Hashtable();
	_htFlowControlTable.put(value.trim(), page);
}

/**
 * This method adds a message code-mapping item into the message code mapping table.
 * The message table maps each message code to a message id.
 */
protected void addMessageItem(String msgid, String page, String fieldid) {
	if (_defaultPageFld == null)
	{
		_defaultPageFld = new PageAndField(page, fieldid);
		_defaultMsgid = msgid;
		_errorTable.put(msgid, _defaultPageFld);
	}
	else
		_errorTable.put(msgid, new PageAndField(page, fieldid));
}

protected void setNoMessageCode(String code) {
	_strNoMsgCode = code;
}

protected void setMessagePropertyFile(String name) {
	_strMsgFile = name;
}

protected void setHostMessageFile(String name) {
	_strMsgHost = name;
}

private QSYSObjectPathName checkObjExistence(String path, AS400 system, String objType)
{
	try
	{
		boolean pathIsValid = true;
		IFSFile ifsObj = null;
		QSYSObjectPathName qsysPathObj = null;
		if (path.startsWith("/"))
		{
			qsysPathObj = new QSYSObjectPathName(path);
			// Return qsysPathObj only if it points to an existing object.
			ifsObj = new IFSFile( system, qsysPathObj.getPath());
			if (ifsObj.exists())
				return qsysPathObj;
		} else {
			// The folowing code handles a relative path.
			int index = path.indexOf("/");
			String libName = path.substring(0,index).toUpperCase();
			String objName = path.substring(index+1).toUpperCase();

			// Check for object existence
			ObjectList objlst = new ObjectList( system, libName, objName, "*" + objType );
			Enumeration objects = objlst.getObjects();
			if (objects.hasMoreElements())
				return new QSYSObjectPathName(libName, objName, objType);
		}
	}
	catch (Exception e)
	{
	}
	return null;
}

protected void addMsgControlItem(String code, String page, String field, String properties)
{
	PageAndField pf = new PageAndField(page, field);
	pf.setProperties(properties);
	_msgCodeMap.put(code, pf);
}

private String getMessageText(String msgId, Vector subVars, ActionForm inputForm, HttpServletRequest request)
																	throws WebIntRuntimeException
{
	String msgText = null, msgResource = null;
	boolean isIseriesMsgf = false;

	try {
		ActionServlet actionServlet = getServlet();
		isIseriesMsgf = "true".equalsIgnoreCase(actionServlet.getServletContext().getInitParameter("WDT_USEISERIESMSGF"));
		msgResource = actionServlet.getServletContext().getInitParameter("WDT_MSGRESOURCE");
	} catch (Exception e) { }
	if (msgResource == null || msgResource.trim().length() < 1)
	{
		String errText = "The message resource was not configured.";
		WebIntRuntimeException we = new WebIntRuntimeException(errText);
		we.setErrorCode("MSGCTRL_MSGRSC_NOT_FOUND '" + msgId + "'");
		throw we;
	}
	if (!isIseriesMsgf) // Use java properties message resource
	{
		int ind = msgResource.indexOf(".properties");
		if (ind > -1)
			msgResource = msgResource.substring(0, ind);
		// Remove the locale in the resource file name.
		ind = msgResource.indexOf("_");
		if (ind > -1)
			msgResource = msgResource.substring(0, ind);
		// Replace any directory path separators '\' with the java package separator '.'
		StringBuffer buf = new StringBuffer(msgResource);
		for (int i = 0; i < buf.length(); i++)
		{
			if (buf.charAt(i) == '\\')
				buf.setCharAt(i, '.');
		}
		msgResource = buf.toString();
		ResourceBundle bundle = null;
		try {
			bundle = ResourceBundle.getBundle(msgResource);
			msgText = bundle.getString(msgId);
		} catch (MissingResourceException e) { }

		if (msgText != null)
		{
			// Replace any substitution variables in the message text.
			buf = new StringBuffer(msgText);
			for (int i = 0; i < 4 && subVars != null; i++)
			{
				String placeHolder = "{" + Integer.toString(i) + "}";
				ind = msgText.indexOf(placeHolder);
				if (ind > -1)
				{
					if (i < subVars.size())
					{
						buf.replace(ind, ind + placeHolder.length(), (String)subVars.get(i));
						msgText = buf.toString();
					}
				}
			}
		}
		else
		{
			String errText = " Error in getting message for message id, [" + msgId
							+ "] from message resource [" + msgResource + "]";
			WebIntRuntimeException we = new WebIntRuntimeException(errText);
			we.setErrorCode("MSGCTRL_MSGID_NOT_FOUND '" + msgId + "' '" + msgResource + "'");
			throw we;
		}
	}
	else // Use iSeries message resource
	{
		AS400 system = ((ISeriesActionFormInterface) inputForm).getAS400Object();
		if (system == null) {
			WebIntProgramCall pgmcallCmd = new WebIntProgramCall(request.getSession(true), 
							_request, _response, getServlet(), this, _projectName);
			if (pgmcallCmd != null)
			{
				try {
					system = pgmcallCmd.getAS400Object();
				} catch (WebIntRuntimeException e) {
					throw e;
				} catch (Exception e) {
					String errText = "Error getting AS400.";
					WebIntRuntimeException we = new WebIntRuntimeException(errText);
					we.setErrorCode("UNKNOWN_ERROR");
					throw we;
				}
			}
		}
		QSYSObjectPathName msgfPath = checkObjExistence(msgResource, system, "MSGF");
		Exception msgfException = null;
		if (msgfPath != null)
			try {
				MessageFile messageFile = new MessageFile(system, msgfPath.getPath());
				if (subVars != null && subVars.size() > 0)
				{
					String subString = "";
					for (int i = 0; i < subVars.size(); i++)
						subString += (String) subVars.get(i);
					msgText = messageFile.getMessage(msgId, subString).getText();
				} else {
					msgText = messageFile.getMessage(msgId).getText();
				}
			} catch (Exception ex) {
				msgfException = ex;
			}

		if (msgfPath == null || msgfException != null)
		{
			String errText = " Error occurred getting message for message id, [" + msgId
							+ "] from iSeries message file, [" + msgResource + "].";
			WebIntRuntimeException we = new WebIntRuntimeException(errText);
			we.setErrorCode("MSGCTRL_MSGID_NOT_FOUND '" + msgId + "' '" + msgResource + "'");
			we.setLinkedException(msgfException);
			throw we;
		}
	}
	return msgText;
}

/*
 * Convert the message code to a string.
 * Extract substitution variables for iSeries message and create a vector of them.
 * subVars vector will be populated by this method with any substitution text.
 *
 */
private String msgCodeToString(Object msgCode, Vector subVars, HttpServletRequest request)
{
	String strCode = null;
	if (msgCode instanceof java.lang.Long)
	{
		int intCode = ((java.lang.Long) msgCode).intValue();
		strCode = Integer.toString(intCode);
	}
	else if (msgCode instanceof java.lang.Integer)
	{
		int intCode = ((java.lang.Integer) msgCode).intValue();
		strCode = Integer.toString(intCode);
	}
	else if (msgCode instanceof java.lang.Short)
	{
		int intCode = ((java.lang.Short) msgCode).intValue();
		strCode = Integer.toString(intCode);
	}
	else if (msgCode instanceof java.math.BigDecimal)
	{
		int intCode = ((java.math.BigDecimal) msgCode).intValue();
		strCode = Integer.toString(intCode);
	}
	else if (msgCode instanceof java.lang.Float)
	{
		int intCode = ((java.lang.Float) msgCode).intValue();
		strCode = Integer.toString(intCode);
	}
	else if (msgCode instanceof java.lang.Double)
	{
		int intCode = ((java.lang.Double) msgCode).intValue();
		strCode = Integer.toString(intCode);
	}
	else if (msgCode instanceof java.lang.Character)
	{
		Character ch = (Character) msgCode;
		strCode = ch.toString();
	}
	else if (msgCode instanceof java.lang.Boolean)
	{
		Boolean b = (Boolean) msgCode;
		strCode = b.toString();
	}
	else if (msgCode instanceof java.lang.Byte)
	{
		Byte ch = (Byte) msgCode;
		byte barray[] = new byte[1];
		barray[0] = ch.byteValue();
		strCode = new String(barray);
	}
	else if (msgCode instanceof java.lang.String)
	{
		String info = ((String)msgCode).trim(), curToken = "";
		int index = info.indexOf(' ');
		if (index > -1)
		{
			strCode = info.substring(0, index);
			info = info.substring(index);
			curToken = "";
			boolean openDelim = false;
			for (int i = 0; i < info.length(); i++)
			{
				if (info.charAt(i) == ' ')
				{
					if (!openDelim)
					{
						if (curToken.length() > 0)
						{
							subVars.add(curToken);
							curToken = "";
						}
					} else
						curToken += ' ';
				}
				else if (info.charAt(i) == '"')
				{
					if (i < info.length() - 1 && info.charAt(i + 1) == '"')
					{
						// Found an embedded double-quotation mark. Append double quotation mark to current token
						// and skip the next double quotation mark.
						i++;
						curToken += '"';
					}
					else if (!openDelim)
					{
						// Found opening quotation. Save any previous token.
						openDelim = true;
						if (curToken.length() > 0)
						{
							subVars.add(curToken);
							curToken = "";
						}
					}
					else
					{
						// Found closing quotation. Save any current token.
						openDelim = false;
						if (curToken.length() > 0)
						{
							subVars.add(curToken);
							curToken = "";
						}
					}
				} else
					curToken += info.charAt(i);
			}
			if (curToken.length() > 0)
				subVars.add(curToken);
		}			
		else
			strCode = info;
	} else { // In case a custom data type is used.
		return null;
    }
    if (strCode.trim().length() < 1)
    	strCode = "*BLANK";
	return strCode;
}


private Object[] getArray(Object obj)
{
	Object oa[] = (Object[]) null;
	if (obj instanceof Object[])
	{
		oa = (Object[]) obj;
	} else if (obj instanceof short[])
	{
		short arr[] = (short [])obj;
		oa = new Short[arr.length];
		for (int k = 0; k < arr.length; k++ )
		{
			oa[k] = new Short(arr[k]);
		}
		return oa;
	}
	else if (obj instanceof int[])
	{
		int arr[] = (int [])obj;
		oa = new Integer[arr.length];
		for (int k = 0; k < arr.length; k++ )
		{
			oa[k] = new Integer(arr[k]);
		}
		return oa;
	}
	else if (obj instanceof long[]) 
	{
		long arr[] = (long [])obj;
		oa = new Long[arr.length];
		for (int k = 0; k < arr.length; k++ )
		{
			oa[k] = new Long(arr[k]);
		}
		return oa;
	}
	else if (obj instanceof float[]) 
	{
		float arr[] = (float [])obj;
		oa = new Float[arr.length];
		for (int k = 0; k < arr.length; k++ )
		{
			oa[k] = new Float(arr[k]);
		}
		return oa;
	}
	else if (obj instanceof double[]) 
	{
		double arr[] = (double [])obj;
		oa = new Double[arr.length];
		for (int k = 0; k < arr.length; k++ )
		{
			oa[k] = new Double(arr[k]);
		}
		return oa;
	}
	else if (obj instanceof char[]) 
	{
		char arr[] = (char [])obj;
		oa = new Character[arr.length];
		for (int k = 0; k < arr.length; k++ )
		{
			oa[k] = new Character(arr[k]);
		}
		return oa;
	}
	else if (obj instanceof boolean[]) 
	{
		boolean arr[] = (boolean [])obj;
		oa = new Boolean[arr.length];
		for (int k = 0; k < arr.length; k++ )
		{
			oa[k] = new Boolean(arr[k]);
		}
		return oa;
	}
	else if (obj instanceof byte[]) 
	{
		byte arr[] = (byte [])obj;
		oa = new Byte[arr.length];
		for (int k = 0; k < arr.length; k++ )
		{
			oa[k] = new Byte(arr[k]);
		}
		return oa;
	}
	else {
		oa = new Object[1];
		oa[0] = obj;
	}

	return oa;
}

protected String checkAndMapMessages(Object msgCodeObj, 
						HttpServletRequest request, ActionForm inputForm,
						ISeriesActionFormInterface resultsForm) throws WebIntRuntimeException
{
	String firstErrPage = null;
	Vector subVars = new Vector();
	Hashtable inMsgTable = new Hashtable(); // Key is the field name, value of type String or Vector.
	Hashtable outMsgTable = new Hashtable();
	Object msgHolder = null;

    Object[] msgCodes = getArray(msgCodeObj);
	int inMsgCount = 0, outMsgCount = 0;

	for (int i = 0; i < msgCodes.length; i++)
	{
		subVars.clear();
		String strCode = msgCodeToString(msgCodes[i], subVars, request);
		if (strCode == null) // an unrecognized type
			continue;
		PageAndField pf = (PageAndField) _msgCodeMap.get(strCode);
		if (pf == null) 
			pf = (PageAndField) _msgCodeMap.get(IWDT_OTHERFLOW);
		if (pf == null)
		{
			String errText = "The message code " + strCode + " is not associated with any messages.";
			WebIntRuntimeException we = new WebIntRuntimeException(errText);
			we.setErrorCode("MSGCTRL_UNMAPPED_VALUE '" + strCode + "'");
			throw we;
		}

		String msgId = pf.getProperty("msgId");
		if (msgId.compareTo("*NONE") != 0)
		{
			if (msgId.compareTo("*PARM") == 0)
				msgId = strCode;
			// Determine whether this is an output or input message code.
			// If 'input' property is missing or true, then it's an input message code.  Otherwise it's an output message code.
			boolean isInputMsgCode = true;
			String strInput = pf.getProperty("input");
			if (strInput != null && strInput.compareTo("true") != 0)
				isInputMsgCode = false;
			String errPage = pf.getPage();
			String msgText = getMessageText(msgId, subVars, inputForm, request);
			int fieldType = FIELD_TYPE_STATICTEXT; // The typical use case for message.
			try {
				fieldType = Integer.parseInt(pf.getProperty("fieldType"));
			} catch (NumberFormatException e) { }

			// Now map the message based on the field type and delimiter properties.
			Hashtable tab = null;
			if (isInputMsgCode)
				inMsgCount++;
			else
				outMsgCount++;
			if (pf.getField() == "*DEFAULT")
			{
				msgHolder = addStrutsMsg(msgText, msgHolder, request);
			}
			else
			{
				String delimiter = pf.getProperty("delimiter");
				if (isInputMsgCode)
					tab = inMsgTable;
				else
					tab = outMsgTable;
				if (delimiter != null)
				{
					Vector msgList = null;
					if (tab.containsKey(pf.getField()))
						msgList = (Vector)tab.get(pf.getField());
					else
						msgList = new Vector();
					msgText += delimiter + delimiter + "false"; // Put required indicator in the message area.
					msgList.add(msgText);
					tab.put(pf.getField(), msgList);
				}
				else // Just append all messages for the field into one string
				{
					String msgList = null;
					if (tab.containsKey(pf.getField()))
						msgList = (String)tab.get(pf.getField());
					else
						msgList = new String("");
	
					if (fieldType == FIELD_TYPE_MLE)
						msgText += "\r\n";
	
					msgList += msgText;
					tab.put(pf.getField(), msgList);
				}
			}
			if (firstErrPage == null)
				firstErrPage = errPage;
		}
	}
	
	// The page form bean comes from the input form if there are any input message codes.
	// If no input message code, then it comes from the output form.

	ISeriesActionFormInterface form = null;
	Enumeration enumValue = null, enumKey = null;
	if (inMsgCount > 0) {
		form = (ISeriesActionFormInterface)inputForm;
		enumValue = inMsgTable.elements();
		enumKey = inMsgTable.keys();
	} else if (outMsgCount > 0) {
		form = resultsForm;
		enumValue = outMsgTable.elements();
		enumKey = outMsgTable.keys();
	}
	while (enumKey != null && enumKey.hasMoreElements())
	{
		Object msgList = enumValue.nextElement();
		String field = (String) enumKey.nextElement();
		if (msgList instanceof Vector)
		{
			Vector v = (Vector) msgList;
			String[] values = new String[v.size()];
			for (int i = 0; i < v.size(); i++)
			{
				values[i] = (String)v.get(i);
			}
			form.setValues(field, values);
		} else if (msgList instanceof String)
		{
			String values = (String) msgList;
			form.setValue(field, values);
		}
	}
	if (firstErrPage != null)
		saveFormToPage(request.getSession(), form, firstErrPage);
	return firstErrPage;
}

protected void setInputPage(String page) {
	_strInputPage = page.trim();
}

protected String getInputPage() {
	return _strInputPage;
}

protected void setOutputPage(String page) {
	_strOutputPage = page;
	_strOutputPagePath = _strOutputPage;
}

protected String getOutputPage(String flowIndicator) {
	// This method gets the output page name.
	// Set flow indicator value and pick the appropriate output page in Application Designer.
	flowIndicator = flowIndicator.trim();
	String nextPage = null;
	if (_htFlowControlTable != null) {
		if (_htFlowControlTable.containsKey(flowIndicator))
			nextPage = (String)_htFlowControlTable.get(flowIndicator);
		else if (flowIndicator.length() > 1) {
			if (flowIndicator.charAt(0) == '/') // Assume this is a data dictionary value
				nextPage = flowIndicator;
		}
	} else {
		nextPage = _strOutputPage;
	}
	return nextPage;
}

protected String getOutputPage(String flowIndicator, HttpSession session) {
	// This method gets the output page name.
	return getOutputPage(flowIndicator);
}

protected String getOutputPage(HttpSession session) {
	// This method gets the output page name.
	return getOutputPage();
}

protected String getOutputPage() {
	String strOut = _strOutputPagePath;
	return strOut.trim();
}

private void reInitSubfile(String targetPage, HttpSession session)
{
	for (int i = 0; i < _subfileList.size(); i++)
	{
		PageAndField pf = (PageAndField) _subfileList.get(i);
		if (pf.getPage().compareTo(targetPage) == 0)
		{
			SubFileControl.initSubfileControl(_request, pf.getField());
		}
	}
}

protected ActionForward getForward(ActionMapping mapping, HttpSession session) throws Exception
{
	// This method sets the name of the forward to be called.
	// Set flow indicator value and pick the appropriate output page in Application Designer.
	String nextPage = _strOutputPagePath.trim();
	ActionForward forward = mapping.findForward(nextPage);
	if (forward == null)
	{
		String errText = "Unable to find the output forward for " + nextPage;
		WebIntRuntimeException we = new WebIntRuntimeException(errText);
		we.setErrorCode("FLWCTRL_FWD_NOT_FOUND '" + nextPage + "'");
		throw we;
	}
	// Invoke the following hook for any possible subfile reset. 
	if (nextPage != null) 
		reInitSubfile(nextPage, session);
	return forward;
}

protected ActionForward getForward(String flowIndicator, ActionMapping mapping, HttpSession session)
														throws Exception
{
	// This method sets the name of the forward to be called.
	// Set flow indicator value and pick the appropriate output page in Application Designer.
	String nextPage = null;
	if (_htFlowControlTable != null) {
		if (flowIndicator != null)
		{
			flowIndicator = flowIndicator.trim();
			if (!flowIndicator.equals("") && _htFlowControlTable.containsKey(flowIndicator))
				nextPage = (String)_htFlowControlTable.get(flowIndicator);
			if (nextPage == null && _htFlowControlTable.containsKey(IWDT_OTHERFLOW))
				nextPage = (String)_htFlowControlTable.get(IWDT_OTHERFLOW);
			if (nextPage == null && _htFlowControlTable.contains(IWDT_ERRORPAGE))
			{
				String s = "";
				flowIndicator = IWDT_ERRORPAGE;
				for (Enumeration e = _htFlowControlTable.elements(); e.hasMoreElements();)
				{
					s = (String)e.nextElement();
					if (s.equals(flowIndicator))
					{
						nextPage = s;
						break;
					}
				}
			}
		}
	} else {
		nextPage = _strOutputPage;
	}
	
	ActionForward forward = null;
	if (nextPage != null)
		forward = mapping.findForward(nextPage);
	if (forward == null)
	{
		String    errText = "Unable to find the output forward for " + nextPage;
		WebIntRuntimeException we = new WebIntRuntimeException(errText);
		we.setErrorCode("FLWCTRL_VALUE_NOT_FOUND '" + flowIndicator + "'");
		throw we;
	}
	if (flowIndicator != null && _htFlowControlTable != null  && forward.getName().compareTo(IWDT_ERRORPAGE) == 0)
	{
		String msgvars[] = new String[1];
		msgvars[0] = flowIndicator;
		rtSupport.logMessage("IWTF0003E", msgvars, null);
	}
	// Invoke the hook for any possible subfile reset.
	if (nextPage != null)
		reInitSubfile(nextPage, session);
	return forward;
}

public String[] getValuesFromSession(String name, String id, HttpSession session) 
				throws Exception {
	boolean bFound = true;
	String strOut[] = (String[]) null;

	Object sessionObj = session.getAttribute(id);
	if (sessionObj != null)
	{
		if (sessionObj instanceof String[])
			strOut = (String[]) sessionObj;
		else if (sessionObj instanceof String)
		{
			strOut = new String[1];
			strOut[0] = (String) sessionObj;
		}
		else
			bFound = false;
	} else
		bFound = false;

	if (!bFound)
	{
		String    errText = "Session object " + id + " was not found.";
		WebIntRuntimeException we = new WebIntRuntimeException(errText);
		we.setErrorCode("SESSION_NOT_FOUND '" + id + "'");
		throw we;
	}

	return strOut;
}

protected void handleSubfile(String subfileID)
{
	_bHandleSubfile = true;
	if (_alSubfileIDs == null)
		_alSubfileIDs = new ArrayList();
	_alSubfileIDs.add(subfileID);
}

protected ArrayList getSubfileIDs()
{
	return _alSubfileIDs;
}

private void initialize( HttpServletRequest request )
{
	ActionServlet actionServlet = getServlet();
	if (actionServlet != null) {
		String traceFlag = actionServlet.getServletContext().getInitParameter("WDT_FLGERRORDETAILS");
		if (traceFlag != null  &&  traceFlag.equalsIgnoreCase("true"))
			_bTraceToErrorPage = true;
		ServletContext sc = actionServlet.getServletContext();
		libName = sc.getInitParameter("WDT_PROCEDURELIB");
		pgmName = sc.getInitParameter("WDT_SERVICEPROG");
		entryName = sc.getInitParameter("WDT_ENTRYPOINT");
		pgmType = sc.getInitParameter("WDT_PROGRAMTYPE");
		if (libName != null && pgmName != null)
		{
			if (SRVPGM.equalsIgnoreCase (pgmType))
			{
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

public void setServlet( ActionServlet servlet ) {
	super.setServlet( servlet );
	_actionServlet = servlet;
}
protected void saveFormToPage(HttpSession session, ISeriesActionFormInterface form, String pageName)
																		throws WebIntRuntimeException
{
	ISeriesActionFormInterface pageForm = null;
	
	// Make sure we have a new object just like the one passed in.
	try {
    	pageForm = (ISeriesActionFormInterface) ((Object) form).getClass().newInstance();
    } catch (Exception e) {
    	String errText = "Error saving form bean to page " + pageName;
		WebIntRuntimeException we = new WebIntRuntimeException(errText);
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
		pageForm.setObjectValue(key, value);
	}

    // Set the AS400 object for the new form.
    pageForm.setAS400Object(form.getAS400Object());
    
	// Set the command accessor bean for the new form.
    pageForm.setProgramCallCommand(form.getProgramCallCommand());
    
    // Set the form name of the page form bean
    pageForm.setFormName(form.getFormName());
    
    // Set the message of the page form bean
    pageForm.setMessage(form.getMsgFld(), form.getMessage(form.getMsgFld()));
    
    WebIntPageViewData.savePageForm(session, pageName, pageForm);
}

private void setErrorPage(String s){
	this._errPage = s;
}

private void setTermConnection(boolean b){
	this._termConnection = b;
}


private Object addStrutsMsg(String msgText, Object msgs, HttpServletRequest request)
{
	ActionErrors msgHolder = (ActionErrors)msgs;
	if (msgHolder == null) msgHolder = new ActionErrors();
	ActionError strutsMsg = new ActionError(IWDT_DFT_KEY, msgText);
	msgHolder.add(ActionErrors.GLOBAL_ERROR, strutsMsg);
	saveErrors(request,msgHolder);
	return msgHolder;
}

	private boolean _bInvalidateSession = false;
	private ArrayList _alSubfileIDs = null;
	private boolean _bHandleSubfile = false;

	private boolean _bInit = false;
	private java.lang.String _programName = ""; // Current program being run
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
	private java.lang.String invalidateSession = null;
	
	private static final String SRVPGM = "*SRVPGM";
	private Hashtable _htFlowControlTable = null;
	private Hashtable _errorTable = new Hashtable();
	private String _strNoMsgCode = null;
	private String _strMsgFile = null;
	private String _strMsgHost = null;
	private String _strInputPage = null;
	private String _strOutputPage = null;
	private String _strOutputPagePath = null; // This variable stores the full page folder path.
	
	private boolean _bPgmCall = true;
	private PageAndField _defaultPageFld = null;
	private String _defaultMsgid = null;

	private transient ActionServlet _actionServlet = null; // Cached copy of servlet.
	private Hashtable _msgCodeMap = new Hashtable(); // Message code hashtable
	private Vector _subfileList = new Vector(); // Subfile control list.
	private Vector _inputSubfileList = new Vector();
	private HttpServletRequest _request;
	private HttpServletResponse _response;

	private WebIntRuntimeSupport rtSupport = null;

	private String	_errPage = "";
	private boolean _termConnection = false;
	private ProgramCallRecord _databean = null;
}
