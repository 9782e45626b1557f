package actions;

import beans.ProgramRecord_startorder;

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

import forms.EnterordersInputForm;
import forms.EnterordersOutputForm;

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
 *  WebSphere Development Tool: helper class method.
 */
public class EnterordersAction extends Action
{

/**
 * Helper class for processing interaction: enterorders
 * @generated
 */
	public static final String IWDT_MESSAGEKEY = "iseries.webtools.hostmessage";
	public static final String RUNTIMESUPPORT_KEY = "WebIntRuntimeSupport";
	public static final String IWDT_ERRORPAGE = "wdt_error";
	public static final String IWDT_OUTPUTPAGE = "webintResult";
	public static final String SESSIONTIMEOUT_ERRORPAGE = "session_error";
	public static final String IWDT_OTHERFLOW = "*OTHER";
	public static final String IWDT_DFT_KEY = "webint.default.msgkey";

	// field types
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

	/** Method: public Class Constructor */
	public EnterordersAction() {
		super();

		setInteractionName("enterorders");

		// set the program name
		setProgramName("startorder");

		setPcmlName("OrderEntryExample");

		setInvalidateSession(false);
		setTermConnection(false);
		
		// ****** Flow Control (programInterface -> output page) setup ******
		// This hashtable is used by the getForward function to map
		// program flow values to pages

		addFlowControlItem("ENTERORDER", "orders/oeorder");

		addFlowControlItem("NOCUST", "orders/oemain");

		// Invalid flow key value will use this entry, if it exists.
		addFlowControlItem(IWDT_OTHERFLOW, "wdt_error");

		// *****************************************************************
		// ***** Subfile Control (DB -> CLIENT) setup ******
		// If the page contains subfiles, we must do the the following:
		// 1.add SflRRN (control field) as a hidden field
		// 2.if the subfile has flds to select (i.e. check box), add those fields
		// 3.if the sfl row flds are to be highlighted upon a cursor pos, add a
		// cursor fld

		// call addSubfileControl to grp the above addtl fld names for the page
		// param1: outbound page name, param2: ref name of the 1st flld on the sfl row
		// if there are other subfiles on page, use additional addSubfileControl calls
		addSubfileControl("orders/oeorder", "_titemlist");

		// *****************************************************************
		// ***** Message Control (input/output error fields control) setup ******
		// This hashtable is used by checkAndMapMessages which will:
		// 1.loop through all of the program return message codes
		// 2.look up the message text for each code
		// 3.direct/store the message to a message field on a page

		addMsgControlItem("NOCUST", "orders/oemain", 
			"mainmessage", "msgId=OEM0001 fieldType=1 input=false");

		// The special messageID of *BLANK signifies that a blank or empty
		// host message code was returned by the program as a output field.
		// For *NONE, the messagtext will not be looked up or set on form.
		addMsgControlItem("*BLANK", "orders/oemain", 
			"mainmessage", "msgId=*NONE fieldType=1 input=false");

		// *****************************************************************
		// ***** Input-output page setup ***********************************

		setOutputPage("orders/oemain");
		setInputPage("orders/oemain.jsp");
		setErrorPage("error");

	}
	/** Method: public ActionForward perform(...)
	 * Entry method for this interaction. Reads the input form, calls the
	 * host program, maps any host messages and stores the results on the
	 * output form and in the session.
	 * @param mapping An ActionMapping class, passed by the Struts framework.
	 * @param form An ActionForm class, passed by the Struts framework
	 * @param request The HttpServletRequest object representing this servlet call.
	 * @param response The HttpServletResponse object representing this servlet call.
	 * @return An ActionForward object representing the next page to forward control
	 * to.
	 */
	public synchronized ActionForward perform(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
	{
		try {
			// ** NO LOGGING STATEMENTS OTHER THAN SETTER METHODS OF THE CONTEXT ARE ALLOWED DUE TO NO SESSION
			// IF you need to do some logging, use a log statement after the preprocessing function.
			// A session timeout resulting in a new session will give a null session with a 
			// getSession(false) and getSession() hard coded with a true to be save.
			_databean = null;
			String strReq = request.getQueryString();
			//Added so we do not attempt to restore the form on any requests the the JSP input pages of this
			//application.
			boolean isHTMLInputPage = _strInputPage.toLowerCase().endsWith(".htm") || _strInputPage.toLowerCase().endsWith(".html");
			if (!isHTMLInputPage) {
			
			if (!request.isRequestedSessionIdValid() && strReq == null) {
				return mapping.findForward(SESSIONTIMEOUT_ERRORPAGE);
			}
			if (!request.isRequestedSessionIdValid() && strReq != null && strReq.indexOf("_witreq=1")==-1) {
				return mapping.findForward(SESSIONTIMEOUT_ERRORPAGE);
			}
			}
			ActionForward promptFwd = checkSignon(mapping, request);
			if (promptFwd != null) return promptFwd;
			form = WebIntSignonPrompt.getInstance(request.getSession(), this).reloadFormBean(form);
			preprocessing(request, response, form);

			// *****Add the call to your host program with request data below *****

			// *****If you will be making more than one call to a program, move the following
			// code that restores the form bean to a location between the first call
			// and any subsequent calls *****

			// restore bean from session
			HttpSession session = request.getSession();
			EnterordersInputForm inputForm = (EnterordersInputForm)form;
			String[] strCustno = inputForm.getValues("custno");
			inputForm.getValues("ok");
			inputForm.getValues("logoutbutton");

			ProgramRecord_startorder dataBean = new ProgramRecord_startorder();

			dataBean.setCustno("");
            if (strCustno != null && strCustno.length > 0)
            if (strCustno[0] != null) {
			    dataBean.setCustno(strCustno[0]);
            }

			saveFormToPage(session, inputForm, "orders/oemain");
			EnterordersOutputForm resultsForm = new EnterordersOutputForm();

			invokeHostProgram(request, dataBean, form, resultsForm);

			// have we encountered any host messages to store?
			Object msgCodeObj = dataBean.getMessage();
			String msgPage = checkAndMapMessages(msgCodeObj, request, form, resultsForm);
			if (msgPage != null && msgPage.compareTo(getOutputPage()) != 0) {
				postprocessing(request, form, resultsForm);
				return mapping.findForward(msgPage);
			}

			String[] strOut = (String[])null;

			strOut = new String[1];
			strOut[0] = dataBean.getInfo().getId().toString();
			session.setAttribute("custno", strOut[0]);
			resultsForm.setValues("custno", strOut);

			strOut = new String[1];
			strOut[0] = dataBean.getInfo().getName().toString();
			session.setAttribute("name", strOut[0]);
			resultsForm.setValues("name", strOut);

			strOut = new String[1];
			strOut[0] = dataBean.getInfo().getAddr1().toString();
			session.setAttribute("addr1", strOut[0]);
			resultsForm.setValues("addr1", strOut);

			strOut = new String[1];
			strOut[0] = dataBean.getInfo().getAddr2().toString();
			session.setAttribute("addr2", strOut[0]);
			resultsForm.setValues("addr2", strOut);

			strOut = new String[1];
			strOut[0] = dataBean.getInfo().getCity().toString();
			session.setAttribute("city", strOut[0]);
			resultsForm.setValues("city", strOut);

			strOut = new String[1];
			strOut[0] = dataBean.getInfo().getState().toString();
			session.setAttribute("state", strOut[0]);
			resultsForm.setValues("state", strOut);

			strOut = new String[1];
			strOut[0] = dataBean.getInfo().getZip().toString();
			session.setAttribute("zip", strOut[0]);
			resultsForm.setValues("zip", strOut);

			strOut = new String[1];
			strOut[0] = dataBean.getForward().toString();
			String sFlowCtrl = dataBean.getForward().toString();

			strOut = new String[1];
			strOut[0] = dataBean.getMessage().toString();

			strOut = new String[1];
			strOut[0] = dataBean.getOrdnbr().toString();
			session.setAttribute("ordnbr", strOut[0]);
			strOut = getValuesFromSession("ordnbr","ordnbr",session);
			resultsForm.setValues("ordnbr",strOut);

			saveFormToPage(session, resultsForm, "orders/oemain");

			saveFormToPage(session, resultsForm, "orders/oeorder");

			// *****Now you may wish to call other host programs for forward adjustment or set
			// forward value to a jsp page for the result jsp *****

			postprocessing(request, form, resultsForm); // do any setup for the getForward

			if (_bInvalidateSession)
				session.invalidate();

			return getForward(sFlowCtrl, mapping, session);

		} catch (Exception ex) {
			handleError(request, response, ex);
			return mapping.findForward(IWDT_ERRORPAGE);
		}
	}

	//*****Below are constants and methods for use by your action ******

	/** Method: protected void preprocessing(request, response, inputForm).
	 * Prior to each program call, a series of actions is taken which
	 * ensures that the call can complete successfully. If an error
	 * is detected, an exception is thrown.
	 * @param request The HttpServletRequest object representing this servlet call.
	 * @param response The HttpServletResponse object representing this servlet call.
	 * @param inputForm The ActionForm object which contains the inputs from the user
	 * @exception Exception When an error occurs that will not allow a new program call.
	 */
	protected void preprocessing(HttpServletRequest request, HttpServletResponse response, ActionForm inputForm) throws Exception
	{
		// get session for this request
		HttpSession session = request.getSession(true);

		_request = request;
		_response = response;

		if (!_bInit) initialize(request);
		
		// We now have a reference to a set of runtime support routines
		rtSupport = WebIntRuntimeSupport.getInstance(session, true);
		rtSupport.clearError();
		rtSupport.setLocale(request.getLocale());
		
		//Setting program properties on the runtime support object to allow for cleanup to be done
		//when the session times out because of inactivity
		if (_bInit) {
			rtSupport.setCleanupPgmName(cleanupPgmName);
			rtSupport.setCleanupSrvpgmName(cleanupSrvPgmName);
			rtSupport.setCleanupEntryPointName(entryName);
		}
		
		// The project name is the context path of the request.
		rtSupport.setPrjName(request.getContextPath());

		// If the error details flag is set, place details on submitted
		// request, inbound and outbound data, web interaction itself
		// to the given error page on host failure. Set on WebIntRuntimeSupport.
		rtSupport.setTraceOn(_bTraceToErrorPage);
		rtSupport.resetTrace();

		// We still need some information on the current web interaction for use later
		// when an exception is thrown or an error page needs to be displayed.
		rtSupport.setWitName(getInteractionName());

		// Store the name of the program being called.
		rtSupport.setPgmName(_programName);

		// Store the data given to us from user input which may assist
		// in identifying the problem case.
		String formData = ((ISeriesActionFormInterface)inputForm).getValuesString();
		rtSupport.setInputData(formData);


		// Store the input and output pages of this web interaction for use when
		// an error page is returned.
		rtSupport.setInputPage(_strInputPage);
		rtSupport.setOutputPage(_strOutputPage);
		// Extract setting of the error page so that the host error page
		// can be display in preference to the Struts error page
		rtSupport.setErrorPage(_errPage);

		// The path of the file substituted for the jsp:include tag is really the
		// jsp pages context root, so we need to track that down.  (For assistance 
		// in diagnosing page load problems on the host failure page.
		rtSupport.setContextRoot(request.getContextPath());

		// If we have additional subfiles being handled on this form, we
		// should process this. ditto for persistence of the subfiles
		// on an errorpage.
		if (_bHandleSubfile) {
			ArrayList alSFIDs = getSubfileIDs();
			// ensure IDs are in succession
			String sfNames = "";
			int i;
			for (i = alSFIDs.size()-1; i >= 0; i--) {
				sfNames = sfNames+"'" + (String)alSFIDs.get(i) + "' ";
			}
			rtSupport.setSubfileName(sfNames);
			if (request.isRequestedSessionIdValid()) {
				Vector pageNames = new Vector();
				Vector fieldNames = new Vector();
				for (i = 0; i < _inputSubfileList.size(); i=i+1) {
					PageAndField pf = (PageAndField)_inputSubfileList.get(i);
					pageNames.add(pf.getPage());
					fieldNames.add(pf.getField());
				}
				SubFileControl.handleSubmit(request, alSFIDs, pageNames, fieldNames);
			}
		}

		// get the servlet for this request
		ActionServlet actionServlet = getServlet();
		WebIntProgramCall pgmcallCmd = null;

		// If we're not supposed to do a program call then don't build the
		// WebIntProgramCall command.
		if (_bPgmCall) {
			pgmcallCmd = new WebIntProgramCall(session, request, response, actionServlet, this, _projectName);

			// The form needs to be associated, so the command is executed
			// correctly.
			pgmcallCmd.setRuntimeSupport(rtSupport);
			( (ISeriesActionFormInterface) inputForm).setProgramCallCommand(pgmcallCmd);
			if (pgmcallCmd == null) return; // no point in going thru error handling below
		}

		// We may need to track the AS400 and program call that is associated with a form.
		// The application may want to call other programs that are not recorded proxies
		// and may want to mark the user signed off.
		if (_bPgmCall) {
			AS400 as400 = pgmcallCmd.getAS400Object(); // used thru job number section and setAS400
			((ISeriesActionFormInterface) inputForm).setAS400Object(as400);

			if (as400 == null) {
				// There are no conditions when this should occur
				WebIntRuntimeException we =
					new WebIntRuntimeException("Severe Error : unable to get AS400 object.");
				we.setErrorCode("UNKNOWN_ERROR");
				throw we;
			}

			// Set the job id on the runtime support object so the
			// job id can be displayed on the host failure page.
			rtSupport.setJobNumber(GenericDebugSupport.getJobNumber(as400));
			ISeriesAction.processDebugging(request, inputForm);
		} // _bPgmCall
	}

	/** Method: protected void invokeHostProgram(HttpServletRequest,dataBean,
	 * 		inputForm, resultsForm)
	 * Runs the program call command stored on the input form with the
	 * given record bean.
	 * @param request The HttpServletRequest object representing this servlet call.
	 * @param dataBean The generated ProgramCallRecord record bean object
	 * @param inputForm The ActionForm object which contains the inputs from the user
	 * @param resultsForm The output ActionForm object which will be used to contain the 	
	 * outputs of the program call
	 * @exception WebIntRuntimeException When an error occurs that will not allow a new program call.
	 */
	protected void invokeHostProgram(HttpServletRequest request,
		ProgramCallRecord dataBean,
		ActionForm inputForm,
		ISeriesActionFormInterface resultsForm)
		throws WebIntRuntimeException
	{

		WebIntRuntimeSupport rtSupport = null;

		// Save the databean for exception handling and calls to such
		// tasks as print request details.  This needs to be done first
		// in case there is an exception thrown by getProgramCallCommand()
		_databean = dataBean;

		WebIntProgramCall pgmcallCmd =
			((ISeriesActionFormInterface) inputForm).getProgramCallCommand();
		if (pgmcallCmd == null) {
			// There are no conditions when this should occur
			WebIntRuntimeException we =
				new WebIntRuntimeException("Severe Error : illegal ISeriesAction state.");
			we.setErrorCode("UNKNOWN_ERROR");
			throw we;
		}

		// All a generated class must do is set its record bean and program name.
		pgmcallCmd.setProgramName(_programName);
		pgmcallCmd.setDataBean(dataBean);

		//Execute the program
		pgmcallCmd.execute();

	}

	/** Method: protected void postprocessing(request,inputForm,resultsForm).
	 * After the call has been made to the back end host program,
	 * some cleanup must be done.
	 * @param request The HttpServletRequest object representing this servlet call.
	 * @param inputForm The ActionForm object which contains the inputs from the user
	 * @param resultsForm The output form of the program call
	 */
	protected void postprocessing(HttpServletRequest request, ActionForm inputForm, ISeriesActionFormInterface resultsForm)
	{
		HttpSession session = request.getSession(false);
		rtSupport.setOutputData(resultsForm.getValuesString());

		invalidateSession = (String) session.getAttribute("wdt400.invalidateSession");
		if (invalidateSession != null)
			rtSupport.setInvalidateSession("true");
		else
			rtSupport.setInvalidateSession("false");

		// If program calls are disabled for this action, don't
		// keep the program call object on the form.
		if (_bPgmCall == false) {
			// reset the inputForm to be helpful for the next call
			//we can't do this at the end since we may require a connection at the jsp page
			((ISeriesActionFormInterface) inputForm).setProgramCallCommand(null);
			((ISeriesActionFormInterface) inputForm).setAS400Object(null);
		}

		// Print the request details if the error details flag was set.
		if (_bTraceToErrorPage)
			rtSupport.printRequestDetailsToConsole();


		if (_termConnection) {
			//if using connection pooling we must release the connection manually

			//Call any subfile handling
			for (int i = 0; i < _inputSubfileList.size(); i=i+1) {
				PageAndField pf = (PageAndField)_inputSubfileList.get(i);
				SubFileControl.handleTermConnection(request,pf.getField(),(AS400) session.getAttribute("wdt400.as400"));
			}

			WebIntRuntimeSupport.termConnection(request.getSession());
		}
	}

	protected String getInteractionName()
	{
		return _strInteractionName;
	}
	protected void setInteractionName(String name)
	{
		_strInteractionName = name;
	}

	/** Method: protected ActionForward checkSignon(mapping,request)
	 * Check to make certain that the user has signed on using the WebInt signon correctly.
	 * @param mapping An ActionMapping class, passed by the Struts framework.
	 * @param request The HttpServletRequest object representing this servlet call.
	 * @return the forward produced by the signon prompt
	 */
	protected ActionForward checkSignon(ActionMapping mapping, HttpServletRequest request)
	{

		// If not already done, initialize the various information
		// we'd normally gather from the servlet init parameters.
		if (_bInit == false)
			initialize(request);

		HttpSession session = request.getSession(true);
		// See if we have any previous usage of WDT on this session.
		// If we do, we want to make sure any previous data associated
		// with this session is still in effect.
		rtSupport = WebIntRuntimeSupport.getInstance(session, true);
		rtSupport.clearError(); // clears errors and saves traces
		// Pass along the trace on handling state setting
		rtSupport.setTraceOn(_bTraceToErrorPage);
		// We can now call the signon prompt utility class with a pointer to ourselves.
		WebIntSignonPrompt prompt = WebIntSignonPrompt.getInstance(session, this );

		return prompt.processSignonPromptFromAction(mapping, request);
	}

	//------------------------------------------------------------
	// Generated utility functions for clients to use...
	//-----------------------------------------------------------
	/** Method: protected String stripNonNumeric(String input, int, int)
	 * Utility method which replaces any non-numeric data in the sent in numeric string.
	 * @param input String with data to be parsed
	 * @param digits number of digits in numeric value contained in string
	 * @param precision precision of decimal places in numeric value contained in string
	 * @return String with non-numeric characters replaced by decimal points, or "0" for an empty string
	 */
	protected String stripNonNumeric(String input, int digits, int precision)
	{
		return this.stripNonNumeric(input, digits, precision, null);
	}


	protected String stripNonNumeric(String input, int digits, int precision, HttpServletRequest req) 
	{
		if (input.length() == 0) return new String("0");
		char minusSign = '-';
		StringBuffer s = new StringBuffer(input);
		// Characters other than digits and the minus sign become decimal points.
		for (int idx = input.length(); --idx >= 0; ) {
			char c = s.charAt(idx);
			if (!Character.isDigit(c) && (c != minusSign)) {
				s.replace(idx, idx+1, ".");
			}
		}
		return s.toString();
	}
	// experimental version that to make all locale sensative by using categories
	protected String stripNonNumeric_locale(String input, int digits, int precision, HttpServletRequest req) 
	{
		if (input.length() == 0) return new String("0");

		DecimalFormatSymbols dfs = new DecimalFormatSymbols();

		if (req != null) {
			HttpSession session = req.getSession(true);
			Locale loc = (Locale) session.getAttribute("iwdt.locale");
			dfs = new DecimalFormatSymbols(loc);
		}
		else {
			dfs = new DecimalFormatSymbols();
		}

		// Get characters, etc.
		char decSep = dfs.getDecimalSeparator();
		char minusSign = dfs.getMinusSign();

		String s = input;
		// Non numeric data is removed (except for decimal separators and minus signs)
		for (int idx = input.length(); --idx >= 0; ) {
			char c = s.charAt(idx);
			if (!Character.isDigit(c) 
					&& (c != decSep) 
					&& (c != minusSign)) {
				s = s.substring(0,idx) + s.substring(idx+1);
			}
		}
		String intPart = "", decPart = "";
		int dec = s.indexOf(decSep);
		// Replace the locale decimal separator with a '.' and cut the decimals to the precision
		if (dec > -1) {
			intPart = s.substring(0,dec);
			if (dec < s.length() - 1) {
				decPart = s.substring(dec+1);
			}
			if ((decPart.length() > 0)
				&& (decPart.length() > precision)) {
					decPart = decPart.substring(0, precision);
				}
			return intPart + "." + decPart;
		}
		else return s;
	}

	protected String[] stripCRLFAndTrailingBlanks(String[] input)
	{
		int i;
		if (input != null) {
			for (i = 0; i < input.length; i=i+1) {
				input[i] = stripCRLFAndTrailingBlanks(input[i]);
			}
			return input;
		}
		else return input;
	}

	/** Method: protected String stripCRLFAndTrailingBlanks(String)
	 * Removes CRLF pairs from the string and replaces them with a single blank
	 * if not already present. Also removes any trailing blanks; a string of
	 * only blanks becomes a single blank.
	 * @param input Input string possibly containing CR/LF pairs and trailing blanks
	 * @return String with blanks in place of CR/LF pairs and without any trailing blanks
	 */
	protected String stripCRLFAndTrailingBlanks(String input)
	{
		String result;
		int len = input.length();
		if (len == 0) return input;
		int s = 0;
		int e = 0;
		StringBuffer strippedCRLF = new StringBuffer();
		while (s < len) {
			e = input.indexOf("\r\n", s);
			if (e < 0) break;
			strippedCRLF.append(input.substring(s,e));
			if (e + 2 < len) {
				if (input.charAt(e + 2) != ' ') {
					strippedCRLF.append(" ");
				}
			}
			s = e + 2; // place index past CR/LF
		}
		strippedCRLF.append(input.substring(s));
		result = strippedCRLF.toString();

		// Remove any trailing blanks
		for (e = result.length(); ((e >= 1) && (result.charAt(e-1) == ' ')); --e);
		if (e == 0) return new String(" ");
		else return result.substring(0, e);
	}

	/** getBrowserInfo Function 
	 * retrieves info from the browser request
	 *@return fixed format string with info concatenated in order in which they were obtained
	 */
	protected String getBrowserInfo(HttpServletRequest request) {
		String outString = "";

		// auth type, 12 characters
		outString = outString + getFilledString(request.getAuthType(),12);  
		// remote user, 20 characters
		outString = outString + getFilledString(request.getRemoteUser(),20);
		// GET/POST, 5 characters
		outString = outString + getFilledString(request.getMethod(),5); 
		// HTTP/1.1 etc, 10 characters
		outString = outString + getFilledString(request.getProtocol(),10); 
		// encoding schemes, 15 characters
		outString = outString + getFilledString(request.getCharacterEncoding(),15); 
		// http or https, 5 characters
		outString = outString + getFilledString(request.getScheme(),5); 
		// client IP address, 15 characters
		outString = outString + getFilledString(request.getRemoteAddr(),15); 
		// client locale info, 18 characters (language_COUNTRY)
		outString = outString + getFilledString(request.getLocale().toString(),18); 


		return outString;
	}

	/** Method: protected void setActionName(String)
	 * Sets the name of the action (generated)
	 * @param name The string name of the action, as shown in the struts-config.xml file.
	 */
	protected void setActionName(String name)
	{
		_strActionName = name;
	}

	/** Method: protected void setProgramCall(boolean)
	 * Tells the preprocessing method whether or not to allow
	 * program calls. Without this type of control, it would be impossible to
	 * dump data out of your interaction (example: pop up a jsp screen that does a document.print)
	 * @param bFlag boolean true if you wish program calls, false otherwise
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
			out = out.substring(0, len);
		while (out.length() < len) {
			out = out + " ";
		}
		return out;
	}

	/** Method: protected static void mapListOptionValues(name, indices, req)
	 *  Checks to see if there values of any list option field passed
	 *  in http header and maps them back to the original name=value
	 *  pairs.
	 *
	 */
	protected static void mapListOptionValues(String name, String[] indices, HttpServletRequest req)
	{
		HttpSession session = req.getSession(false);
		if (session != null) {
			String valuesName = "_v" + name;
			Object[] objs = (Object[]) session.getAttribute(valuesName);
			if (objs != null) {
				String[] values = (String[]) objs;
				for (int i = 0; i < indices.length; i=i+1) {
					String strIdx = indices[i];
					String value = strIdx;
					try {
						int idx = Integer.parseInt(strIdx);
						if (idx < values.length) {
							value = values[idx];
						}
					}
					// we let this go as the value probably was not a index to fetch
					catch (java.lang.NumberFormatException e) {}
					indices[i] = value;
				}
				session.removeAttribute(valuesName);
			}
		} 
	}

	protected static synchronized String printStackToString(Throwable aThrowable)
	{
		// Not the fastest method to get the stack trace, but the most
		// reliable.  Guarantees the buffer is flushed immediately.
		try {
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			PrintWriter aPrintWriter = new PrintWriter(stream, true);
			aThrowable.printStackTrace(aPrintWriter);
			aPrintWriter.flush();
			aPrintWriter.close();
			stream.flush();
			stream.close();
			return stream.toString();
		} catch (Throwable ex) {
			// just incase the above does not work
			return aThrowable.toString();
		}
	}

	/** Field: private String _projectName 
	 * Name of the PCML project used for the program call
	 */
	protected void setPcmlName(String strPcmlName) { _projectName = strPcmlName; }

	private String _projectName = "";
	/** Field: private boolean _bInvalidateSession == false
	 * Setting to the invalidateSession method controls when this value
	 * is set.
	 */
	private boolean _bInvalidateSession = false;
	protected void setInvalidateSession(boolean bFlag)
	{
		_bInvalidateSession = bFlag;
	}
	/** Field: private String _programName == ""
	 * Value is set by the setProgramName method.
	 */
	private String _programName = "";
	protected void setProgramName(String name)
	{
		_programName = name;
	}

	/** Method: protected void handleError(request, response, ex)
	 * Logs the error of a failed interaction and, if requested,
	 * invalidates the session.
	 */
	protected void handleError(HttpServletRequest request, HttpServletResponse response, Throwable ex)
	{
		HttpSession session = request.getSession(false);
		if (_databean != null && _databean.getErrParm() != null) {
			String[] msgvar = new String[2];
			msgvar[0] = _databean.getErrParm();
			msgvar[1] = _programName;
			rtSupport.logMessage("IWTP0004E", msgvar, ex);
		} else {
			rtSupport.handleException(ex);
		}
		if (_bTraceToErrorPage)
			rtSupport.printRequestDetailsToConsole();
		if (_bInvalidateSession)
			session.invalidate();
	}

	private String _strInteractionName = "";

	/** Field: private boolean _bTraceToErrorPage == false
	 * Used to signal that the error page should display more info
	 * exception to the user.
	 */
	private boolean _bTraceToErrorPage = false;

	/** Field: private String _strActionName == ""
	 * Set by the setActionName method.
	 */
	private String _strActionName = "";

	// Data members pertaining to the cleanup program

	private String libName = null;
	private String pgmName = null;
	private String entryName = null;
	private String cleanupPgmName = null;
	private String cleanupSrvPgmName = null;
	private String pgmType = null;
	private String invalidateSession = null;
	private static final String SRVPGM = "*SRVPGM";

	//  -----

	/** Field: Hashtable _htFlowControlTable 
	 * Used to map a program return value to an output page file path.
	 * @see getOutputPage(String flowIndicator) protected method.
	 */
	private Hashtable _htFlowControlTable = null;

	/** Field: Hashtable _errorTable
	 * This table is used to cross reference errors in the program return parms
	 * to elements in the pages fields. The key values are error id's and their
	 * values are page and field pairs. It is filled by the addMessageItem method.
	 */
	private Hashtable _errorTable = new Hashtable();

	/** Field: String _strNoMsgCode
	 * This is used by the setNoMessageCode method to hold a potential
	 * string value pattern that identifies an 'empty' message return
	 * code from the input/output fields.
	 * @see setNoMessageCode
	 */
	private String _strNoMsgCode = null;

	/** Field: String _strMsgFile
	 * This is used by the setMessagePropertyFile method to hold the name
	 * of the ResourcesProperty file to be used to lookup particular messages.
	 * @see setMessagePropertyFile
	 */
	private String _strMsgFile = null;

	/** Field: String _strMsgHost
	 * This is used by the setHostMessageFile method to hold the name
	 * of the Host TXT or Msg file to be used to lookup particular messages.
	 * @see setHostMessageFile
	 */
	private String _strMsgHost = null;

	/** Field: String _strInputPage
	 * Holds the folder path and input file name of the page presented
	 * before the servlet invocation.
	 * @see getInputPage method and ctor that sets it initally.
	 */
	private String _strInputPage = null;

	/** Field: String _strOutputPage
	 * Holds the folder path and page name if there is a single result page that
	 * replaces the input page after a successful server call.
	 */
	private String _strOutputPage = null;
	private String _strOutputPagePath = null;

	/** Field: boolean _bPgmCall == true
	 * Some actions (jsp's used with actions) may not require a program call.
	 */
	private boolean _bPgmCall = true;

	/** Field: PageAndField _defaultPageFld == null
	 * Holds the default message page, fld pair (only modifiable
	 * thru the addMessageItem method.
	 * @see addMessageItem method
	 */
	private PageAndField _defaultPageFld = null;

	/** Field: String _defaultMsgid = null
	 * Holds the first msgid added in the _errorTable.
	 */
	private String _defaultMsgid = null;

	/** Field: ActionServlet _actionServlet = null
	 * Local reference to ActionServlet instance... Instances should be
	 * thread safe, so it should be fine to store a ref in this object.
	 */
	private transient ActionServlet _actionServlet = null;

	/** Field: Hashtable _msgCodeMap
	 * Maps user specified message codes to PageAndField objects holding
	 * the output page name, the jsp field name and the properties
	 * (msgId, fieldType, input, delimiter) that go with those codes.
	 * addMsgControlItem() adds entries to this table; checkAndMapMessages()
	 * uses it at runtime.
	 * Reserved message id's include:
	 * *PARM, *NONE
	 * Reserved message codes include:
	 * *BLANK, *OTHER
	 */
	private Hashtable _msgCodeMap = new Hashtable();

	/** Field: Vector _subfileList
	 * This Vector (of PageAndField objects) contains entries for pages and
	 * fields that contain subfile controls. Once the next page is figured
	 * the subfile controls of that page are reinitialized.
	 * @see addSubfileControl()
	 * @see reInitSubfile()
	 */
	private Vector _subfileList = new Vector();

	/** Field: Vector _inputSubfileList
	 * This Vector (of PageAndField objects) contains entries for pages and
	 * fields that contain input subfile controls.
	 * @see addInputSubfileControl()
	 */
	private Vector _inputSubfileList = new Vector();

	private HttpServletRequest _request;
	private HttpServletResponse _response;

	private WebIntRuntimeSupport rtSupport = null;
	private String _errPage = "";
	private boolean _termConnection = false;
	private ProgramCallRecord _databean = null;
	private ArrayList _alSubfileIDs = null;
	private boolean _bHandleSubfile = false;
	private boolean _bInit = false;

	/**
	 * Method for handling initialization that needs to be done once per servlet, all actions
	 * must call this method then handle the situation.
	 */
	private void initialize(HttpServletRequest request) 
	{
		ActionServlet actionServlet = getServlet();
		if (actionServlet != null) {
			// Checks if the error details flag is on, and provides additional information on the error page
			String traceFlag = actionServlet.getServletContext().getInitParameter("WDT_FLGERRORDETAILS");
			if ((traceFlag != null) && (traceFlag.equalsIgnoreCase("true")))
				_bTraceToErrorPage = true;
			ServletContext sc = actionServlet.getServletContext();
			// Reading the init parameters of the servlet context
			libName = sc.getInitParameter("WDT_PROCEDURELIB");
			pgmName = sc.getInitParameter("WDT_SERVICEPROG");
			entryName = sc.getInitParameter("WDT_ENTRYPOINT");
			pgmType = sc.getInitParameter("WDT_PROGRAMTYPE");
			//Setting the cleanup program path used when the session times out
			if(libName != null && pgmName != null) {
				if (SRVPGM.equalsIgnoreCase(pgmType))
					cleanupSrvPgmName = "/QSYS.LIB/" + libName + ".LIB/" + pgmName + ".SRVPGM";
				else
					cleanupPgmName = "/QSYS.LIB/" + libName + ".LIB/" + pgmName + ".PGM";
			}
			

			_bInit = true;
		} else {
			_bInit = false; // did not do initialization
		}
	}
	public void setServlet(ActionServlet servlet) {
		super.setServlet(servlet);
		_actionServlet = servlet;
	}

	/*
	 * Internal utility method that copies the values of the form into a new
	 * form instance and saves it for the given page.
	 */

	protected void saveFormToPage(HttpSession session, ISeriesActionFormInterface form, 
	String pageName) throws WebIntRuntimeException
	{
		ISeriesActionFormInterface pageForm = null;
		try {
			pageForm = (ISeriesActionFormInterface)((Object)form).getClass().newInstance();
		} catch (Exception e) {
			WebIntRuntimeException we = new WebIntRuntimeException("Error saving form bean to page " + pageName);
			we.setErrorCode("SAVE_PAGE '" + pageName + "'");
			we.setLinkedException(e);
			throw we;
		}
		Hashtable formValues = form.getValuesTable();
		Enumeration kenum = formValues.keys();
		while (kenum.hasMoreElements()) {
			Object key = kenum.nextElement();
			Object value = formValues.get(key);
			pageForm.setObjectValue(key, value);
		}

		// Propogate info into destination form
		pageForm.setAS400Object(form.getAS400Object());
		pageForm.setProgramCallCommand(form.getProgramCallCommand());
		pageForm.setFormName(form.getFormName());
		pageForm.setMessage(form.getMsgFld(),form.getMessage(form.getMsgFld()));

		// Save
		WebIntPageViewData.savePageForm(session, pageName, pageForm);
	}
	private void setErrorPage(String s) {
		_errPage = s;
	}
	private void setTermConnection(boolean b) {
		_termConnection = b;
	}
	/**
	 * Utility method used to add a message to the request scope
	 * as a Struts global error.
	 */
	private Object addStrutsMsg(String msgText, Object msgs,HttpServletRequest request)
	{
		ActionErrors msgHolder = (ActionErrors)msgs;
		if(msgHolder == null) {
			msgHolder = new ActionErrors();
		}
		ActionError strutsMsg = new ActionError(IWDT_DFT_KEY, msgText);
		msgHolder.add(ActionErrors.GLOBAL_ERROR, strutsMsg);
		saveErrors(request, msgHolder);
		
		return msgHolder;
	}

//--------------------------------------------------

	/** Method: protected void addSubfileControl(page, field)
	 * Used to add an entry to the 'subfile clean up' list.
	 * @param page name of the jsp file that page has subfiles
	 * @param field name of the jsp file field containing the 1st subfile field
	 * @see reInitSubfile
	 */
	protected void addSubfileControl(String page, String field)
	{
		PageAndField pf = new PageAndField(page, field);
		_subfileList.add(pf);
	}


	/** Method: protected void addInputSubfileControl(page, field)
	 * Used to add an entry to the 'input subfile control' list.
	 * @param page name of the jsp file that page has subfiles
	 * @param field name of the jsp file field containing the 1st subfile field
	 */
	protected void addInputSubfileControl(String page, String field)
	{
		PageAndField pf = new PageAndField(page, field);
		_inputSubfileList.add(pf);
	}

	/** Method: addFlowControlItem(String value, String page)
	 * This method is used by subclasses to associate or link page names
	 * to flow control values that is returned from the host program.
	 * @see addMsgControlItem
	 */
	protected void addFlowControlItem(String value, String page)
	{
		if (_htFlowControlTable == null)
			_htFlowControlTable = new Hashtable();

		_htFlowControlTable.put(value.trim(), page);
	}

	/** Method: protected void addMessageItem(msgid, page, fld)
	 * This method is used by subclasses to associate a host message id
	 * (key) with a field id (value) and a page identifier. The first
	 * time this method is called it also sets the default message
	 * page and field.
	 * @param msgid value of host message id returned from program call
	 * @param page page name
	 * @param fld the text field element in outbound page to place msg text
	 */
	protected void addMessageItem(String msgid, String page, String fld)
	{

		if (_defaultPageFld == null) {
			_defaultPageFld = new PageAndField(page, fld);
			_defaultMsgid = msgid;
			// first error code entered becomes the default
			_errorTable.put(msgid, _defaultPageFld);
		} else {
			_errorTable.put(msgid, new PageAndField(page, fld));
		}
	}

	/** Method: protected void setNoMessageCode(String code)
	 * This method is used to set a "trigger" value that identifies an
	 * output value that has no valid message attached (such as a blank
	 * field or zero value).
	 * @param code String value which indicates that no message field is needed
	 * @see addMessageItem
	 */
	protected void setNoMessageCode(String code)
	{
		_strNoMsgCode = code;
	}

	/** Method: protected void setMessagePropertyFile(String name)
	 * This method is used to set the name of the Java Resources Property file
	 * that is used to lookup program error messages, given the program error
	 * code.
	 * @param name path/name of ResourcesProperty file for user message text lookup
	 * @see setNoMessageCode, addMessageItem
	 */
	protected void setMessagePropertyFile(String name)
	{
		_strMsgFile = name;
	}

	/** Method: protected void setHostMessageFile(String name)
	 * This method is used to set the name of the iSeries Host file
	 * that is used to lookup program error messages, given the program error
	 * code.
	 * @param name path/name of Host message file name for user message text lookup
	 * @see setNoMessageCode, addMessageItem
	 */
	protected void setHostMessageFile(String name)
	{
		_strMsgHost = name;
	}

	/** Method: private QSYSObjectPathName checkObjExistence(String msgPath, AS400 system, String objectType)
	 * This method is used to check the existence of an iSeries object
	 * such as a message file.
	 * @param msgPath "LIB/OBJ" name or IFS path of the object
	 * @return QSYS object path name object or null.
	 */
	private QSYSObjectPathName checkObjExistence(String msgPath, AS400 system, String objectType) 
	{
		try {
			boolean pathIsValid = true;
			IFSFile ifsObj = null;
			QSYSObjectPathName qsysPathObj = null;
			if(!msgPath.startsWith("/")) {
				int index = msgPath.indexOf("/");
				String libName = msgPath.substring(0, index).toUpperCase();
				String objName = msgPath.substring(index+1).toUpperCase();
				ObjectList objlst = new ObjectList(system, libName, objName, "*"+objectType);
				Enumeration objects = objlst.getObjects();
				if(objects.hasMoreElements()) 
					return new QSYSObjectPathName(libName, objName,objectType);
			} else {
				qsysPathObj = new QSYSObjectPathName(msgPath);
				ifsObj = new IFSFile(system, qsysPathObj.getPath());
				if (ifsObj.exists())
					return qsysPathObj;
			}
		} catch (Exception e) {
		}
		return null;
	}

	/** Method: protected void addMsgControlItem(code, page, fld, properties)
	 * This method is used by subclasses to associate a user message
	 * code with a message id, the page and field it is stored in, and
	 * the properties for handling the message.
	 * Properties are space delimited "name=value" pairs; the properties
	 * used are: msgId, fieldType, input, delimiter.
	 * Usage: addMsgControlItem("CODE", "page", "field", "msgId=MSG0001 input=true")
	 * @param code key for message, user determined
	 * @param page page to which to route when the message occurs
	 * @param fld name of web page field to which to write message text
	 * @param properties space delim "name=value" pairs for handling the message
     */
	protected void addMsgControlItem(String code, String page, String fld, String properties)
	{
		// Build a control item 
		PageAndField pf = new PageAndField(page, fld);
		pf.setProperties(properties);

		// Add the mapping of code => page/fld/properties to table.
		_msgCodeMap.put(code, pf);
	}

	/*
	* Internal routine that retrieves the message text for a message id
	* either from a resource bundle or from an iSeries message file,
	* depending on the servlet init parameters. Throws an exception if
	* no message can be found.
	* @return message text with the passed variables substituted
	* @param msgId string identifying the message
	* @param subVars vector of substitution variables
	*/
	private String getMessageText(String msgId, 
	Vector subVars, ActionForm inputForm, HttpServletRequest request) 
	throws WebIntRuntimeException
	{
		String msgText = null;
		// get parm to determine what message resourse type
		String msgResource = null;

		// if true, then we lookup messages in a iSeries message file and not in a ResourceProperties file
		boolean isIseriesMsgf= false;
		try {
			ActionServlet actionServlet = getServlet();
			isIseriesMsgf = "true".equalsIgnoreCase(actionServlet.getServletContext().getInitParameter("WDT_USEISERIESMSGF"));
			msgResource = actionServlet.getServletContext().getInitParameter("WDT_MSGRESOURCE");						
		} catch (Exception e)  {
			// didn't set value correctly
		}

		if ((msgResource != null) && (msgResource.trim().length() >= 1)) {
			if(!isIseriesMsgf) {
				int ind = msgResource.indexOf(".properties");

				if (ind > -1) {
					msgResource = msgResource.substring(0,ind);
				}
				ind = msgResource.indexOf("_");
				if (ind > -1) {
					msgResource = msgResource.substring(0,ind);
				}
				StringBuffer buf = new StringBuffer(msgResource);
				for (int i = 0; i < buf.length(); i=i+1) {
					if (buf.charAt(i) == '\\') {
						buf.setCharAt(i, '.');
					}
				}
				msgResource = buf.toString();

				ResourceBundle bundle = null;
				try {
					bundle = ResourceBundle.getBundle(msgResource);
					msgText = bundle.getString(msgId);
				} catch (MissingResourceException e) {}

				if (msgText!=null){
					buf = new StringBuffer(msgText);
						for (int i = 0; i < 4 && subVars != null; i=i+1)
						{
							String placeHolder = "{" + Integer.toString(i) + "}";
							ind = msgText.indexOf(placeHolder);
							if (ind > -1){
								if (i < subVars.size()) {
									buf.replace(ind,ind+placeHolder.length(),(String) subVars.get(i));
									msgText = buf.toString();
								}
							}
						}
				} else {
					String errText = " Error in getting message for message id, [" + msgId + "] from message resource [" + msgResource + "]";
					WebIntRuntimeException we = new WebIntRuntimeException(errText);
					we.setErrorCode("MSGCTRL_MSGID_NOT_FOUND '" + msgId + "' '" + msgResource + "'");
					throw we;
				}

				return msgText;
			} else {

				AS400 system = ((ISeriesActionFormInterface)inputForm).getAS400Object();

				if (system == null) {
					WebIntProgramCall pgmcallCmd = new WebIntProgramCall(request.getSession(true), 
					_request, _response, getServlet(), this, _projectName);
					if (pgmcallCmd != null) {
						try {
							system = pgmcallCmd.getAS400Object();
						} catch (WebIntRuntimeException e) {
							throw e;
						} catch (Exception e) {
							WebIntRuntimeException we = new WebIntRuntimeException("Error getting AS400.");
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
							if (subVars != null && subVars.size() > 0) {
								String subString = "";
								for(int i = 0; i < subVars.size(); i++) {
									subString = subString + (String) subVars.get(i);
								}
								msgText = messageFile.getMessage(msgId, subString).getText();
							} else 
								msgText = messageFile.getMessage(msgId).getText();
						}catch (Exception ex) {
							msgfException = ex;
						}

					if (msgfPath != null && msgfException == null) {
							return msgText;
					} else {

						String errText = " Error occurred getting message for message id, [" + msgId + 
							"] from iSeries message file, [" + msgResource + "]." ;
						WebIntRuntimeException we = new WebIntRuntimeException(errText);
						we.setErrorCode("MSGCTRL_MSGID_NOT_FOUND '" + msgId + "' '" + msgResource + "'");
						we.setLinkedException(msgfException);
						throw we;
					}
			}

		} else {
			WebIntRuntimeException we = new WebIntRuntimeException("The message resource was not configured.");
			we.setErrorCode("MSGCTRL_MSGRSC_NOT_FOUND '" + msgId + "'");
			throw we;			
		}
	}

	/*
	* Internal string handling routine that
	* takes the message code object and returns its code as a string.
	* For strings, the text after the first blank is split into
	* substitution variables that are added to subVars.
	* @param msgCode non-array object
	* @return the message code string, or null for an unsupported type
	*/
	private String msgCodeToString(Object msgCode, Vector subVars, HttpServletRequest request)
	{
		String strCode = null;
		if (msgCode instanceof Long) {
			int intCode = ((Long)msgCode).intValue();
			strCode = Integer.toString(intCode);
		}	
		else if (msgCode instanceof Integer) {
			int intCode = ((Integer)msgCode).intValue();
			strCode = Integer.toString(intCode);
		} // extra support
		else if (msgCode instanceof Short) {
			int intCode = ((Short)msgCode).intValue();
			strCode = Integer.toString(intCode);
		}	
		else if (msgCode instanceof BigDecimal) {
			int intCode = ((BigDecimal)msgCode).intValue();
			strCode = Integer.toString(intCode);
		} // valid, but don't expect
		else if (msgCode instanceof Float) {
			int intCode = ((Float)msgCode).intValue();
			strCode = Integer.toString(intCode);
		} // valid, but don't expect
		else if (msgCode instanceof Double) {
			int intCode = ((Double)msgCode).intValue();
			strCode = Integer.toString(intCode);
		}
		else if (msgCode instanceof Character) {
			// treat characters a little differently, use "as is"
			Character ch = (Character)msgCode;
			strCode = ch.toString();
		}
		else if (msgCode instanceof Boolean) {
			Boolean b = (Boolean)msgCode;
			strCode = b.toString();
		}
		else if (msgCode instanceof Byte) {
			// For bytes we first make an array containing that single byte value
			// and then create a string from that array and assign it to strCode
			Byte ch = (Byte)msgCode;
			byte[] barray = new byte[1];
			barray[0]= ch.byteValue();
			strCode = new String(barray);
		}

		else if (msgCode instanceof String) {

			// handle untyped strings
			String info = ((String)msgCode).trim();

			int index = info.indexOf(' ');

			if (index > -1) {//the message code is followed by variable parts of the message
				strCode = info.substring(0,index);
				info = info.substring(index);

				String curToken = "";
				boolean openDelim = false;

				for (int i = 0; i < info.length(); i=i+1 )
				{
					if ( info.charAt(i) == ' ' && !openDelim){
						if (curToken.length() > 0)
						{
							subVars.add(curToken);
							curToken = "";
						}
					}
					else if ( info.charAt(i) == '\"' )
					{
						// if next char is a delimiter then allow
						// it to be added to token
						if (i < info.length()-1 && (info.charAt(i+1) == '\"'))
						{
							i=i+1;
							curToken = curToken + '\"';
						}
						else
						{
							// we start an open "\"" block (variant
							// text can have blanks in it
							if (!openDelim)
							{
								openDelim = true;
								if (curToken.length() > 0)
								{
									subVars.add(curToken);
									curToken = "";
								}
							}
							else // closing quote...
							{
								openDelim = false;
								if (curToken.length() > 0)
								{
									subVars.add(curToken);
									curToken = "";
								}
							}
						}
					}
					else // char in token add it
					{
						curToken = curToken + info.charAt(i);
					}
				}
				//needed for cases such as when a delimited string
				//is on the end of the string, appended after other
				//stuff
				if (curToken.length() > 0){
					subVars.add(curToken);
				}
			}
			else {//assume there is no variable part of the message, since there is no index of a blank space in the msg code
				strCode = info;
			}
		}
		else {
		//if we cannot determine the type
		//or is an object array we return null
			return null;
		}

		// Policyize the message code string if zero length
		if (strCode.trim().length() < 1) {
			strCode = "*BLANK";
		}
		return strCode;
	}

	/*
	* Private method for returning an array of objects
	* when passed an array of primative types
	* @param obj an array parm object (primitive type)
	*/
	private Object[] getArray(Object obj)
	{
		Object[] oa = (Object[])null;

		if (obj instanceof Object[]) {
			oa = (Object[])obj;
		}
		// Primitive conversion case, move to object array...
		else {
			if (obj instanceof short[]) {
				short[] arr = (short[])obj;
				oa = new Short[arr.length];
				for (int k = 0; k < arr.length; k=k+1) {
					oa[k] = new Short(arr[k]);
				}
			}
			else if (obj instanceof int[]) {
				int[] arr = (int[])obj;
				oa = new Integer[arr.length];
				for (int k = 0; k < arr.length; k=k+1) {
					oa[k] = new Integer(arr[k]);
				}
			}
			else if (obj instanceof long[]) {
				long[] arr = (long[])obj;
				oa = new Long[arr.length];
				for (int k = 0; k < arr.length; k=k+1) {
					oa[k] = new Long(arr[k]);
				}
			}
			else if (obj instanceof float[]) {
				float[] arr = (float[])obj;
				oa = new Float[arr.length];
				for (int k = 0; k < arr.length; k=k+1) {
					oa[k] = new Float(arr[k]);
				}
			}
			else if (obj instanceof double[]) {
				double[] arr = (double[])obj;
				oa = new Double[arr.length];
				for (int k = 0; k < arr.length; k=k+1) {
					oa[k] = new Double(arr[k]);
				}
			}
			else if (obj instanceof char[]) {
				char[] arr = (char[])obj;
				oa = new Character[arr.length];
				for (int k = 0; k < arr.length; k=k+1) {
					oa[k] = new Character(arr[k]);
				}
			}
			else if (obj instanceof boolean[]) {
				boolean[] arr = (boolean[])obj;
				oa = new Boolean[arr.length];
				for (int k = 0; k < arr.length; k=k+1) {
					oa[k] = new Boolean(arr[k]);
				}
			}
			else if (obj instanceof byte[]) {
				byte[] arr = (byte[])obj;
				oa = new Byte[arr.length];
				for (int k = 0; k < arr.length; k=k+1) {
					oa[k] = new Byte(arr[k]);
				}
			}
			else { // single object, wrap it
				oa = new Object[1];
				oa[0] = obj;
			}
		}
		return oa;
	}

	/** Method: protected String checkAndMapMessages(msgCodeObj, 
	*		request, inputForm,	resultsForm)
	* This function looks at the message codes returned by the program.
	* Each code is looked up in the message code table (falling back to
	* *OTHER); unless its message id is *NONE, the message text is
	* retrieved and stored in the mapped field, either as a Struts error
	* (field *DEFAULT) or on the input or output form.
	*
	* The message codes may be a single object or an array.
	*
	* @return the page of the first mapped message, or null if there is none
	*/
	protected String checkAndMapMessages(Object msgCodeObj, 
	HttpServletRequest request, ActionForm inputForm,	ISeriesActionFormInterface resultsForm) 
	throws WebIntRuntimeException
	{
		String firstErrPage = null;
		Vector subVars = new Vector();
		String msgId;
		String strCode;
		PageAndField pf;
		String errPage;

		Hashtable inMsgTable = new Hashtable();
		Hashtable outMsgTable = new Hashtable();
		Hashtable tab;
		int inMsgCount = 0, outMsgCount = 0;
		String msgText;
		String strInput;
		boolean isInputMsgCode;
		Object msgHolder = null; // Holds errors for adding to request
		ISeriesActionFormInterface form;
		String delimiter; // for concat. of * multiple messages per entry to a single fld.
		int fieldType;

		// To handle returns that are arrays, convert to objects
		Object[] msgCodes = getArray(msgCodeObj);

		for(int i = 0; i < msgCodes.length; i=i+1){
			subVars.clear();
			strCode = msgCodeToString(msgCodes[i], subVars, request);
			if(strCode == null) continue;
			pf = (PageAndField)_msgCodeMap.get(strCode);
			if(pf == null) {
				pf = (PageAndField)_msgCodeMap.get(IWDT_OTHERFLOW);
			}
			if(pf == null){
				String errText = "The message code " + strCode + " is not associated with any messages.";
				WebIntRuntimeException we = new WebIntRuntimeException(errText);
				we.setErrorCode("MSGCTRL_UNMAPPED_VALUE '" + strCode + "'");
				throw we;
			}

			msgId = pf.getProperty("msgId");
			if(msgId.compareTo("*NONE") != 0) {
				if (msgId.compareTo("*PARM") == 0) msgId = strCode;

				isInputMsgCode = true;

				// Based on what action is taken,
				// we update either type of table
				// assume that input is true unless otherwise indicated
				strInput = pf.getProperty("input");
				if ((strInput != null)
					&& (strInput.compareTo("true") != 0)) {
						isInputMsgCode = false;
					}

				errPage = pf.getPage();

				// If variant params are present, they are substituted
				msgText = getMessageText(msgId, subVars, inputForm, request);

				fieldType = FIELD_TYPE_STATICTEXT;
				try {
					fieldType = Integer.parseInt(pf.getProperty("fieldType"));
				} catch (java.lang.NumberFormatException e ) {}

				if(isInputMsgCode) inMsgCount = inMsgCount + 1;
				else outMsgCount = outMsgCount + 1;

				if(pf.getField() == "*DEFAULT") {
					//Struts code
						msgHolder = addStrutsMsg(msgText, msgHolder, request);
				
				} else {
					tab = null;
					// Place message into a list in a setting on the action form
					delimiter = pf.getProperty("delimiter");
					if(isInputMsgCode) tab = inMsgTable;
					else tab = outMsgTable;
					if(delimiter != null){
						// Put multiple messages into an vector, one 
						// message per element
						Vector msgList = null;
						if(tab.containsKey(pf.getField())) {
							msgList = (Vector)tab.get(pf.getField());
						} else {
							msgList = new Vector();
						}
						msgText = msgText + delimiter + delimiter + "false";
						msgList.add(msgText);
						tab.put(pf.getField(), msgList);
					} else {
						// Single messages are concatenated.
						String msgList = null;
						if(tab.containsKey(pf.getField())) {
							msgList = (String)tab.get(pf.getField());
						} else {
							msgList = new String("");
						}
						// define end line specially for MLE controls
						if(fieldType == FIELD_TYPE_MLE) {
							msgText = msgText + "\r\n";
						}

						msgList = msgList + msgText;
						tab.put(pf.getField(), msgList);
					}
				}
				// Maintain the first error page for output
				if(firstErrPage == null) firstErrPage = errPage;
			} // end no single error msg to do
		} // end for each msg

		// Save all the static fields (not in strut error set)
		form = null;
		Enumeration enumValue = null;
		Enumeration enumKey = null;

		// Input messages take precedence over output messages.
		if(inMsgCount > 0) {
			form = (ISeriesActionFormInterface)inputForm;
			enumValue = inMsgTable.elements();
			enumKey = inMsgTable.keys();
		} else if(outMsgCount > 0) {
			form = resultsForm;
			enumValue = outMsgTable.elements();
			enumKey = outMsgTable.keys();
		}

		String values[];

		//Code to set the values that were auto filled on the ActionForm fields in order to reshow the user the JSP 
		//page.
		while(enumKey != null && enumKey.hasMoreElements()){
			Object msgList = enumValue.nextElement();
			String field = (String)enumKey.nextElement();
			if(msgList instanceof Vector) {
				Vector v = (Vector)msgList;
				values = new String[v.size()];
				for(int i = 0; i < v.size(); i=i+1){
					values[i] = (String)v.get(i);
				}
				form.setValues(field, values);
			} else if (msgList instanceof String) {
				String values2 = (String)msgList;
				form.setValue(field,values2);
			}
		}// messages have been mapped to all essential fields

		if(firstErrPage != null)
			saveFormToPage(request.getSession(), form, firstErrPage);
		return firstErrPage;
	}

	/** Method: protected void setInputPage(String page)
	 * This method is used by the classes that extend this one to set the
	 * page to be used by the user on startup.
	 * @param page String containing page name (with extension)
	 */
	protected void setInputPage(String page) { _strInputPage = page.trim(); }

	/** Method: protected String getInputPage()
	 * @return String containing the input page name
	 */
	protected String getInputPage() { return _strInputPage; }

	/** Method: protected void setOutputPage(String page)
	 * This method is used to set the default output page of this
	 * interaction.
	 * @param page String containing explicit path from project dir
	 */
	protected void setOutputPage(String page)
	{ _strOutputPage = page; _strOutputPagePath = _strOutputPage; }

	/** Method: protected String getOutputPage(String flowIndicator)
	 * Looks up the output page for a flow value in the flow control table.
	 * @return page name or null
	 * @param flowIndicator program return code string with which to find the page
	 * in the table
	 */
	protected String getOutputPage(String flowIndicator)
	{
		String nextPage = null;
		flowIndicator = flowIndicator.trim();
		if (_htFlowControlTable != null) {
			// Try to match against key returned by program call
			if (_htFlowControlTable.containsKey(flowIndicator)) {
				nextPage = (String)_htFlowControlTable.get(flowIndicator);
			}
			// If not found in table, may be a page name fully qualifed from
			// project space. First char must be slash (Struts relative) and
			// length has to at least be 2 (/x - note Struts lops off the '/'.
			else if ((flowIndicator.length() > 1)
				&& (flowIndicator.charAt(0) == '/')) {
					nextPage = flowIndicator;
				}
		}
		// Still need at least a fake page to give Struts when no
		// flow control is provided
		else {
			nextPage = _strOutputPage;
		}
		return nextPage;
	}

	/** Method: protected String getOutputPage(String flowInd, HttpSession)
	 * Uses same logic as getOutputPage(String) above.
	 */
	protected String getOutputPage(String flowIndicator, HttpSession session)
	{
		return this.getOutputPage(flowIndicator);
	}
	protected String getOutputPage(HttpSession session)
	{
		return this.getOutputPage();
	}

	/** Method: protected String getOutputPage()
	 * Intended for simple one page output exchanges perhaps with next & prev
	 * options on the page.
	 * @return jsp interaction name to return to
	 */
	protected String getOutputPage() { return _strOutputPagePath.trim(); }

	/** Method: private void reInitSubfile(String targetPage, HttpSession s)
	 * Checks the subfile list present on the output page name and
	 * reinitializes the subfile control if the subfile field exists.
	 */
	private void reInitSubfile(String targetPage, HttpSession session)
	{
		PageAndField pf;
		for (int i = 0; i < _subfileList.size(); i=i+1) {
			pf = (PageAndField)_subfileList.get(i);
			// If we find a target, reinit its subfile control
			if (pf.getPage().compareTo(targetPage) == 0) {
				SubFileControl.initSubfileControl(_request, pf.getField());
			}
		}
	}

	/** Method: protected ActionForward getForward(mapping, session)
	 * Returns the forward of the default output page.
	 * @return the found ActionForward object for use by Struts in resolving
	 * the labeled page name to be routed.
	 * @param mapping Struts framework routing map typically passed into perform
	 * @param session Servlet container session class
	 */
	protected ActionForward getForward(ActionMapping mapping, HttpSession session)
	throws Exception
	{
		String nextPage = _strOutputPagePath.trim();
		ActionForward forward = mapping.findForward(nextPage);
		if (forward == null) {
			WebIntRuntimeException we =
				new WebIntRuntimeException("Unable to find the output forward for " + nextPage);
			we.setErrorCode("FLWCTRL_FWD_NOT_FOUND '" + nextPage + "'");
			throw we;
		}
		// If the subfile fld is present, clear the settings out.
		this.reInitSubfile(nextPage, session);
		return forward;
	}

	/** Method: protected ActionForward getForward(String s, ActionMapping, HttpSession)
	 * Returns the forward mapped to the flow value returned by the program.
	 * @return struts forward action for transfer to pages
	 * @param flowIndicator flow indicator value returned from program call
	 * @param mapping Struts single use router object instance
	 * @param session Servlet container session holder
	 */
	protected ActionForward getForward(String flowIndicator, ActionMapping mapping, HttpSession session)
	throws Exception
	{
		String nextPage = null;
		// table is set up explicitly by the call below
		if (_htFlowControlTable != null) {
			// Try to match against key returned by program call
			if (flowIndicator != null) {
				flowIndicator = flowIndicator.trim();
				if (!flowIndicator.equals("")) {
					if (_htFlowControlTable.containsKey(flowIndicator)) {
						nextPage = (String)_htFlowControlTable.get(flowIndicator);
					}
				}
				// If not found in table, see if *OTHER is present
				if (nextPage == null) {
					if (_htFlowControlTable.containsKey(IWDT_OTHERFLOW)) {
						nextPage = (String)(_htFlowControlTable.get(IWDT_OTHERFLOW));
					}
				}
				// If all else fails, use wdt_error if it is a mapped page
				if (nextPage == null) {
					if (_htFlowControlTable.contains(IWDT_ERRORPAGE)) {
						String s = "";
						// only start with this val but do search
						flowIndicator = IWDT_ERRORPAGE;
						Enumeration e = _htFlowControlTable.elements();
						while (e.hasMoreElements()) {
							s = (String)(e.nextElement());
							if (s.equals(flowIndicator)) {
								nextPage = s;
								break;
							}
						}
					}
				}
			}
		} else {
			nextPage = _strOutputPage;
		}

		// Use a valid page to fetch forward, if it can be found
		ActionForward forward = null;
		if (nextPage != null) {
			forward = mapping.findForward(nextPage);
		}
		if (forward == null) {
			WebIntRuntimeException we =
				new WebIntRuntimeException("Unable to find the output forward for " + nextPage);
			we.setErrorCode("FLWCTRL_VALUE_NOT_FOUND '" + flowIndicator + "'");
			throw we;
		}
		if (flowIndicator != null) {
			// log the invalid flow value when routed to wdt_error
			if ((_htFlowControlTable != null)
				&& (forward.getName().compareTo(IWDT_ERRORPAGE) == 0)) {
					String[] msgvars = new String[1];
					msgvars[0] = flowIndicator;
					rtSupport.logMessage("IWTF0003E", msgvars, null);
				}
		}
		// If the subfile fld is present, clear the settings out.
		this.reInitSubfile(nextPage, session);
		return forward;
	}

	/**
	 * Method: public String[] getValuesFromSession(name, id, HttpSession)
	 * Utility function that takes the session object for the passed id and
	 * returns it as a string array. If it is already a string array, 
	 * it gets passed through and if its just one string, 
	 * it gets boxed as an array for compatibility.
	 * @param name form key associated with the session object
	 * @param id object in session
	 * @return string array from object in session
	 * @exception Exception if no string or string array is stored under id
	 */	
	public String[] getValuesFromSession(String name, String id, HttpSession session) throws Exception
	{
		boolean bFound = true;
		String[] strOut = (String[])null;

		Object sessionObj = session.getAttribute(id);
		if (sessionObj != null) {
			if (sessionObj instanceof String[]) {
				strOut = (String[])sessionObj;
			} else if (sessionObj instanceof String) {
				strOut = new String[1];
				strOut[0] = (String)sessionObj;
			} else {
				bFound = false;
			}
		} else {
			bFound = false;
		}

		if (!bFound) {
			WebIntRuntimeException we =
				new WebIntRuntimeException("Session object " + id + " was not found.");
			we.setErrorCode("SESSION_NOT_FOUND '" + id + "'");
			throw we;
		}
		return strOut;
	}

//-------------------------------

	protected void handleSubfile(String subfileID)
	{
		_bHandleSubfile = true;
		if (_alSubfileIDs == null)
			_alSubfileIDs = new ArrayList();
		_alSubfileIDs.add(subfileID);
	}

	protected ArrayList getSubfileIDs() { return _alSubfileIDs; }


}
