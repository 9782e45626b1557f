package actions;

import beans.ProgramRecord_clearorder;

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

import forms.ClearorderInputForm;
import forms.ClearorderOutputForm;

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
  *
  * Struts action that calls the clearorder host program.
  *
  */

public class ClearorderAction extends Action
{

	/**
	   * Constant for the IWDT message key.
	   */
	public static final String IWDT_MESSAGEKEY = "iseries.webtools.hostmessage";

	/**
	   * Constant for the runtime support key.
	   */
	public static final String RUNTIMESUPPORT_KEY = "WebIntRuntimeSupport";
	public static final String IWDT_ERRORPAGE = "wdt_error";

	public static final String IWDT_OUTPUTPAGE = "webintResult";
	public static final String SESSIONTIMEOUT_ERRORPAGE = "session_error";

	public static final String IWDT_OTHERFLOW ="*OTHER";

	public static final String IWDT_DFT_KEY = "webint.default.msgkey";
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
	   * Constructor
	   */
	public ClearorderAction() {

		super();
        setInteractionName("clearorder");		
		setProgramName("clearorder");
		setPcmlName("OrderEntryExample");
		
		setInvalidateSession(false);
		setTermConnection(false);

		/*
		 * Add subfile control definition
		 */
		 			addSubfileControl("orders/oeorder","_titemlist");

		 /*
		 * Add a page and field reference for the input subfile.
		 */
		  			addInputSubfileControl("orders/oeorder","_titemlist");

		/*
		 * Add message code mapping
		 */

		    		addMsgControlItem("CLEARED","orders/oeorder","message","msgId=OEM0010 fieldType=1 input=false");


		/*
		 * Enable subfile processing
		 */
					handleSubfile("_titemlist");



		/*
		 *  Set the default forward pages for success and failure from a user interaction.
		 */
		setOutputPage("orders/oeorder");
 				setInputPage("orders/oeorder.jsp");
 				setErrorPage("error");
	}

	/**
	 * Calls the host program and populates the output form.
	 */
	public synchronized ActionForward perform(ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response) {

	   try
	   {

		   String strReq = request.getQueryString();
		   
		   boolean	isHTMLInputPage = _strInputPage.toLowerCase().endsWith(".htm") || _strInputPage.toLowerCase().endsWith(".html");
			
		   if(!isHTMLInputPage)
		   {
			  if(!request.isRequestedSessionIdValid() && strReq==null)
			  			return mapping.findForward(SESSIONTIMEOUT_ERRORPAGE);
				if(!request.isRequestedSessionIdValid() && strReq!=null && strReq.indexOf("_witreq=1")==-1)
						return mapping.findForward(SESSIONTIMEOUT_ERRORPAGE);
		   }
           ActionForward promptFwd = checkSignon(mapping, request);
           if (promptFwd != null) return promptFwd;
           form = WebIntSignonPrompt.getInstance(request.getSession(), this).reloadFormBean(form);
	    	// Initialize runtime support
           preprocessing(request, response,form);
		   // next, get the form and cast it,  as well as session


	       HttpSession session = request.getSession();

          ClearorderInputForm inputForm = (ClearorderInputForm) form;



		    // read form values
                inputForm.getValues("additem");

                   inputForm.getValues("partno");

                   inputForm.getValues("quantity");


		    // create program call bean to initialize program parms
		    ProgramRecord_clearorder dataBean = new ProgramRecord_clearorder();


		            // put input fields to session

		    saveFormToPage(session, (ISeriesActionFormInterface) form, "orders/oeorder");
		    // now create output form
		    ClearorderOutputForm resultsForm = new ClearorderOutputForm();

		    // call program , passing databean
			invokeHostProgram(
			request,
			       (ProgramCallRecord) dataBean,
			       (ActionForm) inputForm,
			       (ISeriesActionFormInterface) resultsForm);

			Object msgCodeObj =  dataBean.getMsg();

		            String msgPage = checkAndMapMessages(msgCodeObj,request,
			  													  (ActionForm) inputForm,
								  									(ISeriesActionFormInterface) resultsForm);

			if (msgPage != null && msgPage.compareTo(getOutputPage()) != 0)
			{
				// a message was mapped to another page; forward there
		          postprocessing(request,(ActionForm)inputForm,(ISeriesActionFormInterface)resultsForm);
				return mapping.findForward(msgPage);

			}

		// Populate output form with field values.

		    // initialize for program input/output fields
		    String[] strOut = null;

		    // populate text field
		    strOut = new String[1];
		    strOut[0] = dataBean.getMsg().toString();

		    // populate list field
		        strOut = getValuesFromSession("ordnbr","ordnbr",session);
		    resultsForm.setValues ("ordnbr", strOut);
		        strOut = getValuesFromSession("custno","custno",session);
		    resultsForm.setValues ("custno", strOut);
		        strOut = getValuesFromSession("name","name",session);
		    resultsForm.setValues ("name", strOut);
		        strOut = getValuesFromSession("addr1","addr1",session);
		    resultsForm.setValues ("addr1", strOut);
		        strOut = getValuesFromSession("addr2","addr2",session);
		    resultsForm.setValues ("addr2", strOut);
		        strOut = getValuesFromSession("city","city",session);
		    resultsForm.setValues ("city", strOut);
		        strOut = getValuesFromSession("state","state",session);
		    resultsForm.setValues ("state", strOut);
		        strOut = getValuesFromSession("zip","zip",session);
		    resultsForm.setValues ("zip", strOut);

			saveFormToPage(session, (ISeriesActionFormInterface) resultsForm, "orders/oeorder");

			postprocessing(request,(ActionForm)inputForm,(ISeriesActionFormInterface)resultsForm);
			if (_bInvalidateSession)
			{
				session.invalidate();
			}
		    return getForward(mapping,session);
		}
		catch (Exception ex)
		{
			handleError(request,response,ex);
			return mapping.findForward(IWDT_ERRORPAGE);
		}
	}



	/**
	 * Performs code that is always needed before running WebIntPrograms.
	 *
	 * @param	request		HTTP servlet's request object.
	 * @param	response		HTTP servlet's response object.
	 * @param	inputForm		Action data bean.
	 */
	protected void
	preprocessing(HttpServletRequest request,
		HttpServletResponse response,
		ActionForm inputForm) throws Exception
	{
		HttpSession session = request.getSession(true);


		// Save request and response.

		_request = request;
		_response = response;

		//   Lazy initialization on the first request.

		if(!_bInit)
		{
			initialize(request);
		}

		// Initialize runtime support and clear the current message list.

		rtSupport = WebIntRuntimeSupport.getInstance(session, true );
		rtSupport.clearError();
		rtSupport.setLocale(request.getLocale());


		if(_bInit)
		{
			rtSupport.setCleanupPgmName(cleanupPgmName);
			rtSupport.setCleanupSrvpgmName(cleanupSrvPgmName);
			rtSupport.setCleanupEntryPointName(entryName);
		}

		rtSupport.setPrjName(request.getContextPath());

		// Turn tracing on or off per the servlet initialization parameter.

		rtSupport.setTraceOn(_bTraceToErrorPage);

		// Reset names of HTML files and other default data for this request.

		rtSupport.resetTrace();
		rtSupport.setWitName(getInteractionName());
		rtSupport.setPgmName(_programName);

		// Set default input and output page names.

		String formData = ((ISeriesActionFormInterface) inputForm).getValuesString();
		rtSupport.setInputData(formData);
		rtSupport.setInputPage(_strInputPage);
		rtSupport.setOutputPage(_strOutputPage);
		rtSupport.setErrorPage(_errPage);

		rtSupport.setContextRoot(request.getContextPath());



	    //this is a subfile program. proceed with subfile controls
  		// and construct subfile ids
	    if (_bHandleSubfile)
	    {
		    ArrayList alSFIDs = getSubfileIDs();

			String sfNames = "";
			for(int i = alSFIDs.size() - 1 ; i >= 0 ; i--)
			{
				sfNames = sfNames + "'" + (String)alSFIDs.get(i) + "' ";
			}

		    rtSupport.setSubfileName(sfNames);

		    // initialize the subfile vectors
		    if (request.isRequestedSessionIdValid()) // should be valid
		    {
			    Vector pageNames = new Vector();
			    Vector fieldNames = new Vector();


				for (int i = 0; i < _inputSubfileList.size(); i++)
				{
					PageAndField pf = (PageAndField)_inputSubfileList.get(i);
					pageNames.add(pf.getPage());
					fieldNames.add(pf.getField());
				}


			    // intialize subfile controls for input form data
			    SubFileControl.handleSubmit(request,
		                    			                        alSFIDs,
		                    			                        pageNames,
		                   			                         fieldNames);

		    }
		}
		ActionServlet actionServlet = getServlet();
		WebIntProgramCall pgmcallCmd=null;

		if (_bPgmCall)
		{
			pgmcallCmd =
			       new WebIntProgramCall(
			              session,
			              request,
			              response,
			              actionServlet,
			              this,
			              _projectName);
			pgmcallCmd.setRuntimeSupport(rtSupport);

			// Set the pgmcallCmd on the form.
			((ISeriesActionFormInterface) inputForm).setProgramCallCommand(pgmcallCmd);

			if (pgmcallCmd == null)
			{
				return;
			}
		}

		if (_bPgmCall)
         {
			AS400 as400 = pgmcallCmd.getAS400Object();


			//Provide the AS400 object to the input form
			((ISeriesActionFormInterface) inputForm).setAS400Object(as400);



			if(as400 == null)
			{
				WebIntRuntimeException we =
					  new WebIntRuntimeException("Severe Error : unable to get AS400 object.");
				we.setErrorCode("UNKNOWN_ERROR");
				throw we;
			}



			String  jobNbr = GenericDebugSupport.getJobNumber(as400);
		    rtSupport.setJobNumber(jobNbr);
		    ISeriesAction.processDebugging(request, inputForm);
		}


	}



	/**
	 * Invokes the program.
	 *
	 * @param request	The HTTP servlet's request object.
	 * @param dataBean		<code>ProgramCallRecord</code> data bean passed into the function.
	 * @param inputForm	Input form received from <code>Struts</code> framework.
	 * @param resultsForm		Results form that will be passed back to <code>Struts</code> framework.
	 *
	 * @throws WebIntRuntimeException.
	 */
	protected void
	invokeHostProgram(HttpServletRequest request,
                    ProgramCallRecord dataBean,
                    ActionForm inputForm,
                    ISeriesActionFormInterface resultsForm )

		throws WebIntRuntimeException
    {

        WebIntRuntimeSupport rtSupport =null;



		// Get the program call object from the form.
		_databean = dataBean;
		WebIntProgramCall pgmcallCmd = ((ISeriesActionFormInterface) inputForm).getProgramCallCommand();
		if (pgmcallCmd == null)
		{
			   WebIntRuntimeException we =
		                new WebIntRuntimeException(
		                    "Severe Error : illegal ISeriesAction state.");
		        we.setErrorCode("UNKNOWN_ERROR");
		        throw we;
		}

		// Switch the calling program

		pgmcallCmd.setProgramName(_programName);

		pgmcallCmd.setDataBean(dataBean);

		// Invoke the program.
		pgmcallCmd.execute();




	}


	/**
	 * Performs post-processing that is needed after running WebIntPrograms.
	 *
     *
	 * @param request	The HTTP servlet's request object.
	 * @param inputForm	Input form received from <code>Struts</code> framework.
	 * @param resultsForm		Results form that will be passed back to <code>Struts</code> framework.
	 */
	protected void
	postprocessing(HttpServletRequest request,
	               ActionForm inputForm,
	               ISeriesActionFormInterface resultsForm)

    {
		HttpSession session = request.getSession(false );

        rtSupport.setOutputData(resultsForm.getValuesString());

         invalidateSession  = (String)session.getAttribute("wdt400.invalidateSession");
        if ((invalidateSession) != null)
        {
              rtSupport.setInvalidateSession("true");
        }
        else
              rtSupport.setInvalidateSession("false");




		// Takes off the Program call command and AS400
		// Object from the form when no program call is used.
		if (!_bPgmCall)
		{
			((ISeriesActionFormInterface) inputForm).setProgramCallCommand(null);
			((ISeriesActionFormInterface) inputForm).setAS400Object(null);
		}
        if (_bTraceToErrorPage)
        {
            rtSupport.printRequestDetailsToConsole();
        }
       if (_termConnection)
        {
			   for (int i = 0; i < _inputSubfileList.size(); i ++)
			   {
				   PageAndField pf = (PageAndField)_inputSubfileList.get(i);
					SubFileControl.handleTermConnection(request, pf.getField(), (AS400)session.getAttribute("wdt400.as400"));
			   }
			WebIntRuntimeSupport.termConnection(request.getSession());
        }
    }



	/**
	 * Returns the interaction name for this action class.
	 */
	protected String getInteractionName()
	{
		return _strInteractionName;
	}


	/**
	 * Sets the interaction name for this action class.
	 *
	 * @param name	Interaction name for current action
	 */

	 protected void setInteractionName(String name)
	{
		_strInteractionName = name;
	}


	/**
	 * Entry point for login.
	 *
	 * @param mapping ActionMapping
	 * @param request HttpServletRequest
	 * @return ActionForward
	 */
	protected ActionForward checkSignon(ActionMapping mapping,HttpServletRequest request)
	{
		_databean = null;
		if (!_bInit)
			initialize(request);

		HttpSession session = request.getSession(true);

		rtSupport = WebIntRuntimeSupport.getInstance(session, true );
		rtSupport.clearError();
		rtSupport.setTraceOn(_bTraceToErrorPage);

		WebIntSignonPrompt prompt = WebIntSignonPrompt.getInstance(session, this);

		// Process the signon prompt request.
		return prompt.processSignonPromptFromAction(mapping, request);
	}


	/**
	 * Replaces all characters other than digits and the minus sign with '.'
	 *
	 * @param input input string
	 * @return converted string
	 */
	protected String stripNonNumeric(String input, int digits, int precision)
	{
		return stripNonNumeric(input, digits, precision, null);
	}



	protected String stripNonNumeric(String input, int digits, int precision, HttpServletRequest req)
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
			if (!Character.isDigit(c)  && c != minusSign)
			{
                s.replace( idx, idx + 1 ,".");

			}
		}

        return s.toString();
	}


	/**
	 * Strip all non numeric characters, using the session locale's separators
	 *
	 * @param input input string
	 * @return stripped string
	 */
		protected String stripNonNumeric_locale(String input, int digits, int precision, HttpServletRequest req)
	{
		if (input.length() == 0)
		{
			return new String("0");
		}
		DecimalFormatSymbols dfs = new DecimalFormatSymbols();
		if (req != null)
		{
			HttpSession session = req.getSession(true);
			Locale loc = (Locale) session.getAttribute("iwdt.locale");
			dfs = new DecimalFormatSymbols(loc);
		}
		else
		{
	        dfs = new DecimalFormatSymbols();
		}
		char decSep =  dfs.getDecimalSeparator();
		char minusSign = dfs.getMinusSign();
		String s = input;

		int idx = input.length();
		while (--idx >= 0)
		{
			char c = s.charAt(idx);
			if (!Character.isDigit(c) && c != decSep && c != minusSign)
			{
				s = s.substring(0, idx) + s.substring(idx + 1);
			}
		}

		String intPart = "";
		String decPart = "";
		int dec = s.indexOf(decSep);
		if (dec > -1)
		{
			intPart = s.substring(0, dec);
			if ( dec < (s.length() - 1) )
			{
				 decPart = s.substring(dec + 1);
			}

			if (decPart.length() > 0)
			{
				if (decPart.length() > precision)
				{
 					decPart = decPart.substring(0, precision);
				}
			}

			return intPart + "." + decPart;
		}

		return s;
	}


	/**
	 * Removes the CRLFs and trailing blanks from each string in the array.
	 *
	 * @param input string array
	 * @return the same array with its strings stripped
	 */
	protected String[] stripCRLFAndTrailingBlanks(String[] input)
	{
		if (input != null)
		{
			for (int i = 0; i < input.length; i++)
			{
				input[i] = stripCRLFAndTrailingBlanks(input[i]);
			}
			return input;
		}
		return input;
	}

	/**
	 * Removes all the CRLFs and trailing blanks. A CRLF not followed by a
	 * blank is replaced by a single blank; an all-blank result becomes " ".
	 *
	 * @param input string
	 * @return stripped string
	 */

  	protected String stripCRLFAndTrailingBlanks(String input)
	{
		int len = input.length();
		if (len == 0)
			return input;
		int s = 0;
		int e = 0;
		StringBuffer strippedCRLF = new StringBuffer();
		while (s < len && (e = input.indexOf("\r\n", s)) >= 0)
		{
			strippedCRLF.append(input.substring(s, e));
			if (e + 2 < len && input.charAt(e + 2) != ' ')
			{
				strippedCRLF.append(" ");
			}
			s = e + 2;
		}
		strippedCRLF.append(input.substring(s));
		String result = strippedCRLF.toString();
		// strip trailing blanks
		for (e = result.length(); e >= 1 && result.charAt(e - 1) == ' '; e--);
		if (e == 0)
		{
			return new String(" ");
		}
		return result.substring(0, e);
	}


	/**
	 * Returns the information of the browser that called into this servlet.
	 *
	 * @param request servlet request
	 * @return information of the browser that called into this servlet
	 */

	protected String getBrowserInfo(HttpServletRequest request)
	{
		String outString = "";
		outString += getFilledString(request.getAuthType(),      12 );
		outString += getFilledString(request.getRemoteUser(),    20 );
		outString += getFilledString(request.getMethod(),         5 );
		outString += getFilledString(request.getProtocol(),      10 );
		outString += getFilledString(request.getCharacterEncoding(), 15);
		outString += getFilledString(request.getScheme(),         5 );
		outString += getFilledString(request.getRemoteAddr(),    15 );
		outString += getFilledString((request.getLocale()).toString(), 18);

		return outString;
	}


	/**
	 * Sets the action name for this action.
	 *
	 * @param name Action name to be used for this instance of the action
	 */
	 protected void setActionName(String name)
	{
		_strActionName = name;
	}

	/**
	 * Indicate whether a program call is required
	 * @param bFlag true if a program call is required, false otherwise
	 */
     protected void setProgramCall(boolean bFlag)
    {
		_bPgmCall = bFlag;
    }

	 /**
	  * Pads the input string with blanks, or truncates it, to the given length
	  *
	  * @param in input string
	  * @param len length required
	  */
	private String getFilledString(String in, int len)
	{
		String out = in;
		if (out == null)
			out = "";
		if (out.length() > len)
			out = out.substring(0, len);
		for ( ; out.length() < len ; out += " ");
		return out;
	}


	/**
	 * Handles input data for Listboxes.  The values in the list box are stored in a
	 * <code>String[]</code> session attribute.  The index of the
	 * value chosen from the list is sent to this action as an input field.
	 * This function does the mapping (substitution) of the index with the actual
	 * value.
	 *
	 * @param name Input field name that was set when <code>setValues(String,String[])</code>
	 *          was called in the ActionForm was populated.
	 * @param indices The index values chosen from the list box.
	 * @param req The servlet's request method.
	 */
	protected static void mapListOptionValues(String name, String[] indices,
	HttpServletRequest req)
	{
		HttpSession session = req.getSession(false);
		if (session != null)
		{
			String valuesName = "_v" + name;
			Object[] objs = (Object[]) session.getAttribute(valuesName);
			if (objs != null)
			{
				String[] values = (String[]) objs;
				for (int i = 0; i < indices.length; i++)
				{
					String strIdx = indices[i];
					String value = strIdx;
					try
					{
						int idx = Integer.parseInt(strIdx);
						if (idx < values.length)
							value = values[idx];
					}
					catch (NumberFormatException nfe)
					{
						// keep the original value
					}
					indices[i] = value;
				}
				session.removeAttribute(valuesName);
			}
		}
	}


	/**
	 * Converts an <code>Exception</code> to a <code>String</code>.
	 *
     *
	 * @param aThrowable		An Exception thrown by Java.
	 */
	protected static synchronized String printStackToString(Throwable aThrowable)
	{
		try
            {
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			PrintWriter aPrintWriter = new PrintWriter( stream,true);
			aThrowable.printStackTrace(aPrintWriter);
			aPrintWriter.flush();
			aPrintWriter.close();
			stream.flush();
			stream.close();

			return stream.toString();
		}
		catch (Throwable t)
		{
			return aThrowable.toString();
		}
	}

	/**
	 * Set the Project name.
	 *
     *
	 * @param strPcmlName		name of the Project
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




	protected void handleError(HttpServletRequest request,
                                   HttpServletResponse response,
                                   Throwable ex)
    {

		HttpSession session = request.getSession(false );


    	if (_databean != null && _databean.getErrParm() != null)
		{
	    		String[] msgvar = new String[2];
            	msgvar[0] = _databean.getErrParm();
            	msgvar[1] = _programName;
            	rtSupport.logMessage("IWTP0004E", msgvar ,ex);
		}

		else
		{
			rtSupport.handleException(ex);
		}


        if (_bTraceToErrorPage)
        {
            rtSupport.printRequestDetailsToConsole();
        }
		if (_bInvalidateSession)
		{
   			session.invalidate();
		}
    }

	
	protected void addSubfileControl(String page, String field)
	{
		PageAndField pf = new PageAndField(page, field);
		_subfileList.add(pf);
	}
	
  	protected void addInputSubfileControl(String page, String field)
	{
		PageAndField pf = new PageAndField(page, field);
		_inputSubfileList.add(pf);
	}

	protected void addFlowControlItem(String value, String page)
	{
		if (_htFlowControlTable == null)
			_htFlowControlTable = new Hashtable();
		_htFlowControlTable.put(value.trim(), page);
	}

	protected void addMessageItem(String msgid,String page, String fieldid)
	{
		if (_defaultPageFld == null)
		{
			_defaultPageFld = new PageAndField(page,fieldid);
			_defaultMsgid = msgid;
			_errorTable.put(msgid, _defaultPageFld);
		}
		else
			_errorTable.put(msgid, new PageAndField(page,fieldid));
	}

	protected void setNoMessageCode(String code)
	{
		_strNoMsgCode = code;
	}

	protected void setMessagePropertyFile(String name)
	{
		_strMsgFile = name;
	}

	protected void setHostMessageFile(String name)
	{
		_strMsgHost = name;
	}

	private QSYSObjectPathName checkObjExistence(String path, AS400 system, String objType) {
		try
		{
			boolean pathIsValid = true;
			IFSFile ifsObj = null;
			QSYSObjectPathName qsysPathObj = null;
			if (path.startsWith("/"))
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
				String objName = path.substring(index + 1).toUpperCase();
				ObjectList objlst = new ObjectList(system, libName,
						objName, "*" + objType);
				Enumeration objects = objlst.getObjects();
				if (objects.hasMoreElements())
					return new QSYSObjectPathName(libName, objName, objType);
			}
		} catch (Exception e) {
			// treat any failure as object not found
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
			throws WebIntRuntimeException {
			String msgText = null;
			String msgResource = null;
			boolean isIseriesMsgf = false;

			try {
				ActionServlet actionServlet = getServlet();
				isIseriesMsgf = "true".equalsIgnoreCase(actionServlet.getServletContext().getInitParameter(
									"WDT_USEISERIESMSGF"));

				msgResource = actionServlet.getServletContext().getInitParameter(
						"WDT_MSGRESOURCE");
			} catch (Exception e) {
			}

			if (msgResource == null || msgResource.trim().length() < 1) {
				WebIntRuntimeException we =
					new WebIntRuntimeException("The message resource "
											   + "was not configured.");
				we.setErrorCode("MSGCTRL_MSGRSC_NOT_FOUND '" + msgId + "'");
				throw we;
			} else {

				if (!isIseriesMsgf) {
					// strip a .properties extension
					int ind = msgResource.indexOf(".properties");
					if (ind > -1) {
						msgResource = msgResource.substring(0, ind);
					}

					// strip a locale suffix to get the bundle base name
					ind = msgResource.indexOf("_");
					if (ind > -1) {
						msgResource = msgResource.substring(0, ind);
					}

					StringBuffer buf = new StringBuffer(msgResource);
					for (int i = 0; i < buf.length(); i++) {
						if (buf.charAt(i) == '\\')
							buf.setCharAt(i, '.');
					}
					msgResource = buf.toString();
					ResourceBundle bundle = null;

					try {
						bundle = ResourceBundle.getBundle(msgResource);
						msgText = bundle.getString(msgId);
					} catch (MissingResourceException mre) {
					}

					if (msgText != null) {
						buf = new StringBuffer(msgText);

						for (int i = 0; i < 4 && subVars != null; i++) {
							String placeHolder = "{" + Integer.toString(i) + "}";
							ind = msgText.indexOf(placeHolder);
							if (ind > -1 && i < subVars.size()) {
								buf.replace(ind, ind + placeHolder.length(), (String) subVars.get(i));
								msgText = buf.toString();
							}
						}
					} else {
						String errText =
							" Error in getting message for message id"
							+ ", [" + msgId + "] from message resource "
							+ "[" + msgResource + "]";
						WebIntRuntimeException we =
							new WebIntRuntimeException(errText);
						we.setErrorCode(
							  "MSGCTRL_MSGID_NOT_FOUND '" + msgId + "'"
							  + " '" + msgResource + "'");
						throw we;
					}
				}
				else {
					AS400 system = ((ISeriesActionFormInterface) inputForm).getAS400Object();
					if (system == null) {
						// need to call back end for an AS400 object
						WebIntProgramCall pgmcallCmd =
							new WebIntProgramCall(request.getSession(true),
							_request,
							_response,
							getServlet(),
							this,
							_projectName);
						if (pgmcallCmd != null) {
							try {
								system = pgmcallCmd.getAS400Object();
							} catch (WebIntRuntimeException we) {
								throw we;
							} catch (Exception ex) {
								WebIntRuntimeException we = new WebIntRuntimeException("Error getting AS400.");
								we.setErrorCode("UNKNOWN_ERROR");
								throw we;
							}
						}
					}  
					QSYSObjectPathName msgfPath = checkObjExistence(msgResource, system, "MSGF");
					Exception msgfException = null;
					if (msgfPath != null) {
						try {
							// get the message from the iseries                                             
							MessageFile messageFile = new MessageFile(system, msgfPath.getPath());
							if (subVars != null && subVars.size() > 0) {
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
					}
					if (msgfPath == null || msgfException != null) {
						String errText = " Error occurred getting message for message id"
										 + ", [" + msgId + "] from iSeries message file"
										 + ", [" + msgResource + "].";
						WebIntRuntimeException we =
							new WebIntRuntimeException(errText);
						we.setErrorCode(
							  "MSGCTRL_MSGID_NOT_FOUND '" + msgId + "'"
							  + " '" + msgResource + "'");

						we.setLinkedException(msgfException);
						throw we;

					}
				}
			}

			return msgText;
		}


	private String msgCodeToString(Object msgCode , Vector subVars, HttpServletRequest request)

	{
		String strCode = null;
		if (msgCode instanceof Long)
		{
			int intCode = ((Long)msgCode).intValue();
			strCode = Integer.toString(intCode);
		} else if (msgCode instanceof Integer)
		{
			int intCode = ((Integer)msgCode).intValue();
			strCode = Integer.toString(intCode);
		} else if (msgCode instanceof Short)
		{
			int intCode = ((Short)msgCode).intValue();
			strCode = Integer.toString(intCode);
		} else if (msgCode instanceof BigDecimal)
		{
			int intCode = ((BigDecimal)msgCode).intValue();
			strCode = Integer.toString(intCode);
		} else if (msgCode instanceof Float)
		{
			int intCode = ((Float)msgCode).intValue();
			strCode = Integer.toString(intCode);
		} else if (msgCode instanceof Double)
		{
			int intCode = ((Double)msgCode).intValue();
			strCode = Integer.toString(intCode);
		} else if (msgCode instanceof Character)
		{
			Character ch = (Character) msgCode;
			strCode = ch.toString();
		} else if (msgCode instanceof Boolean)
		{
			Boolean b = (Boolean) msgCode;
			strCode = b.toString();
		} else if (msgCode instanceof Byte)
		{
			Byte ch = (Byte) msgCode;
			byte[] barray = new byte[1];
			barray[0] = ch.byteValue();
			strCode = new String(barray);
		}

		else if (msgCode instanceof String)
		{
			// code followed by blank separated, optionally quoted, substitution values
			String info = ((String)msgCode).trim();
			int index = info.indexOf(' ');
			if (index > -1)
			{
				strCode = info.substring(0, index);
				info = info.substring(index);
				String curToken = "";
				boolean openDelim = false;
				for (int i = 0; i < info.length(); i++)
				{
					if ((info.charAt(i) == ' ') && (!openDelim))
					{
						if (curToken.length() > 0)
						{
							subVars.add(curToken);
							curToken = "";
						}
					}
					else
					{
						if (info.charAt(i) == '\"')
						{
							if (i < info.length() - 1 && info.charAt(i + 1) == '\"')
							{
								// this quote is part of the message text
								i += 1;  // skip over the second quote
								curToken+='\"';
							}
							else
							{
								if (!openDelim)
								{
									openDelim = true;
									if (curToken.length() > 0)
									{
										subVars.add(curToken);
										curToken = "";
									}
								}
								else
								{
									openDelim = false;
									if (curToken.length() > 0)
									{
										subVars.add(curToken);
										curToken = "";
									}
								}
							}
						} else
						{
							curToken += info.charAt(i);
						}
					}
				}
				if (curToken.length() > 0)
				{
					subVars.add(curToken);
				}
			}
			else
				strCode = info;
		}

		else  //  unsupported return code
		{
			return null;

		}
		if (strCode.trim().length() < 1)
			strCode = "*BLANK";
		return strCode;
	}




	private Object[] getArray(Object obj)
	{
		Object[] oa = null;
		if (obj instanceof Object[])
			oa = (Object[]) obj;
		else if (obj instanceof short[])
		{
			short[] a = (short[]) obj;
			oa = new Short[a.length];
			for (int k = 0; k < a.length; k++)
			{
				oa[k] = new Short(a[k]);
			}
		}
		else if (obj instanceof int[])
		{
			int[] a = (int[]) obj;
			oa = new Integer[a.length];
			for (int k = 0; k < a.length; k++)
			{
				oa[k] = new Integer(a[k]);
			}
		}
		else if (obj instanceof long[])
		{
			long[] a = (long[]) obj;
			oa = new Long[a.length];
			for (int k = 0; k < a.length; k++)
			{
				oa[k] = new Long(a[k]);
			}
		}
		else if (obj instanceof float[])
		{
			float[] a = (float[]) obj;
			oa = new Float[a.length];
			for (int k = 0; k < a.length; k++)
			{
				oa[k] = new Float(a[k]);
			}
		} else if (obj instanceof double[])
		{
			double[] a = (double[]) obj;
			oa = new Double[a.length];
			for (int k = 0; k < a.length; k++)
			{
				oa[k] = new Double(a[k]);
			}
		} else if (obj instanceof char[])
		{
			char[] a = (char[]) obj;
			oa = new Character[a.length];
			for (int k = 0; k < a.length; k++)
			{
				oa[k] = new Character(a[k]);
			}
		} else if (obj instanceof boolean[])
		{
			boolean[] a = (boolean[]) obj;
			oa = new Boolean[a.length];
			for (int k = 0; k < a.length; k++)
			{
				oa[k] = new Boolean(a[k]);
			}
		} else if (obj instanceof byte[])
		{
			byte[] a = (byte[]) obj;
			oa = new Byte[a.length];
			for (int k = 0; k < a.length; k++)
			{
				oa[k] = new Byte(a[k]);
			}
		} else  // just a single object
		{
			oa = new Object[1];
			oa[0] = obj;
		}

		return oa;
	}

	/*
	 * Checks for and maps host ( or other ) messages to a message file and
	 * determine target page
	 *
	 * @param msgCodeObj response messages
	 * @param request HTTP request parameters
	 * @param inputForm populated input form bean
	 * @param resultsForm results form populated with data and messages
	 *
	 * @return String forward target page
	 * @exception WebIntRuntimeException
	 */

	protected String checkAndMapMessages(Object msgCodeObj , HttpServletRequest request, ActionForm inputForm, ISeriesActionFormInterface resultsForm)
	throws WebIntRuntimeException
	{
		String firstErrPage = null;
		Vector subVars = new Vector();
		Hashtable inMsgTable = new Hashtable();
		Hashtable outMsgTable = new Hashtable();
		Object msgHolder = null;
		Object[] msgCodes = getArray(msgCodeObj);

		int inMsgCount = 0;
		int outMsgCount = 0;

		for (int i = 0; i < msgCodes.length; i++)
		{
			subVars.clear();
			String strCode = msgCodeToString(msgCodes[i] , subVars,request);

			if (strCode != null)
			{
				PageAndField pf = (PageAndField) _msgCodeMap.get(strCode);
				if (pf == null)
					pf = (PageAndField) _msgCodeMap.get(IWDT_OTHERFLOW);

				if (pf == null)
				{
					String errText = "The message code " + strCode
					+ " is not associated with any messages.";
					WebIntRuntimeException we =
						new WebIntRuntimeException(errText);
					we.setErrorCode(
						  "MSGCTRL_UNMAPPED_VALUE '" + strCode + "'");
					throw we;
				}
				String msgId = pf.getProperty("msgId");

				if (msgId.compareTo("*NONE") != 0)
				{
					if (msgId.compareTo("*PARM") == 0)  // parameterized message
						msgId = strCode;

					boolean isInputMsgCode = true;

					String strInput = pf.getProperty("input");
					if (strInput != null && strInput.compareTo("true") != 0)
						isInputMsgCode = false;
					String errPage = pf.getPage();

					String msgText = getMessageText(msgId,
					subVars,
					inputForm, request);
					int fieldType = FIELD_TYPE_STATICTEXT;

					try
					{
						fieldType = Integer.parseInt(pf.getProperty("fieldType"));
					}
					catch (java.lang.NumberFormatException e)
						{

						}
					if( isInputMsgCode )
						inMsgCount++;
					else
						outMsgCount++;

					if ("*DEFAULT".equals(pf.getField()))
					{
					msgHolder = addStrutsMsg(msgText,msgHolder,request);
					}
					else
					{
						Hashtable tab = null;
						String delimiter = pf.getProperty("delimiter");
						if (isInputMsgCode)
						{
							tab = inMsgTable;
						}
						else
						{
							tab = outMsgTable;
						}
						if (delimiter != null)
						{
							Vector msgList = null;
							if (tab.containsKey(pf.getField()))
							{
								msgList = (Vector)tab.get(pf.getField());
							}
							else
							{
								msgList = new Vector();
							}
							msgText += ( delimiter + delimiter + "false" );
							msgList.add( msgText );
							tab.put(pf.getField() , msgList);
						}
						else
						{
							String msgList = null;
							if (tab.containsKey(pf.getField()))
							{
								msgList = (String)tab.get(pf.getField());
							}
							else
							{
								msgList = new String("");
							}

							if ( fieldType == FIELD_TYPE_MLE)
							{
								msgText += "\r\n";
							}
							msgList += msgText;
							tab.put(pf.getField() , msgList);
						}
					}


					if (firstErrPage == null)
						firstErrPage = errPage;
				}
			}
		}
		ISeriesActionFormInterface form = null;
		Enumeration enumValue = null;
		Enumeration enumKey = null;
		if (inMsgCount > 0)
		{
			form = (ISeriesActionFormInterface)inputForm;
			enumValue = inMsgTable.elements();
			enumKey = inMsgTable.keys();
		}
		else if (outMsgCount > 0)
		{
			form = resultsForm;
			enumValue = outMsgTable.elements();
			enumKey = outMsgTable.keys();
		}
		while (enumKey != null && enumKey.hasMoreElements())
		{
			Object msgList = enumValue.nextElement();
			String field = (String)enumKey.nextElement();
			if (msgList instanceof Vector)
			{
				// vector of strings
				Vector v = (Vector) msgList;
				String[] values = new String[v.size()];
				for (int i = 0; i < v.size(); i++)
					values[i] = (String) v.get(i);
				form.setValues(field , values);
			}
			else if (msgList instanceof String)
			{
				// concatenated String
				String values = (String) msgList;
				form.setValue(field , values);
			}
		}
		
		if (firstErrPage != null)
		{
			saveFormToPage(request.getSession() , form , firstErrPage);
		}
		
		return firstErrPage;   // resulting error page
	}

	protected void setInputPage(String page)
	{
		_strInputPage = page.trim();
	}

	protected String getInputPage()
	{
		return _strInputPage;
	}

	protected void setOutputPage(String page)
	{
		_strOutputPage = page;
		_strOutputPagePath = _strOutputPage;
	}

	protected String getOutputPage(String flowIndicator)
	{

		flowIndicator = flowIndicator.trim();
		String nextPage = null;
		if (_htFlowControlTable != null)
		{
			if (_htFlowControlTable.containsKey(flowIndicator))
			{
				nextPage = (String) _htFlowControlTable.get(flowIndicator);
			}  
			else if (flowIndicator.length() > 1 && flowIndicator.charAt(0) == '/')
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

	protected String getOutputPage(String flowIndicator, HttpSession session)
	{
		return getOutputPage(flowIndicator);
	}

	protected String getOutputPage(HttpSession session)
	{
		return getOutputPage();
	}

	protected String getOutputPage()
	{
		String nextPage = _strOutputPagePath.trim();

		return nextPage;
	}

	private void reInitSubfile(String targetPage, HttpSession session)
	{
		for (int i = 0; i < _subfileList.size(); i++)
		{
			PageAndField pf = (PageAndField)_subfileList.get(i);
			if (pf.getPage().compareTo(targetPage) == 0)
			{
				SubFileControl.initSubfileControl(_request, pf.getField());
			} 
		}
	}


	/**
	 * Returns an <code>ActionForward</code> with the default output
	 * page as its path.
	 *
	 */
	protected ActionForward getForward(ActionMapping mapping, HttpSession session) throws Exception
	{
		String nextPage = _strOutputPagePath.trim();
		ActionForward forward = mapping.findForward(nextPage);
		if (forward == null)
		{
				WebIntRuntimeException we =
				new WebIntRuntimeException(
				"Unable to find the output forward for "
					+ nextPage);
				we.setErrorCode(
					  "FLWCTRL_FWD_NOT_FOUND '" + nextPage + "'");
				throw we;
			}
			reInitSubfile(nextPage, session);
			return forward;
	}


	/**
	 * Returns an <code>ActionForward</code> whose name maps to the
	 * <code>String</code> value in the parameter list.
	 *
	 * @param flowIndicator    String value of return code from application.
	 * @param mapping          ActionMapping object passed into perform method.
	 * @return                 ActionForward retrieved from ActionMapping
	 *                         using name found in HashTable of valid forward
	 *                         values that the flowIndicator passed in maps to.
	 */

	protected ActionForward getForward(String flowIndicator, ActionMapping mapping, HttpSession session)
	throws Exception
	{
		String nextPage = null;
		if (_htFlowControlTable != null)
		{
			if (flowIndicator != null)
			{
				flowIndicator = flowIndicator.trim();

				if (!flowIndicator.equals("") &&
				_htFlowControlTable.containsKey(flowIndicator))
				nextPage = (String)_htFlowControlTable.get(flowIndicator); 
				// if there is no mapping found, try *OTHER
				if (nextPage == null &&
				_htFlowControlTable.containsKey(IWDT_OTHERFLOW) ==
				true)
				{
					nextPage =
					(String) _htFlowControlTable.get(IWDT_OTHERFLOW);
				} 
				if (nextPage == null &&
				_htFlowControlTable.contains(IWDT_ERRORPAGE) == true)
				{
					String s="";
					flowIndicator = IWDT_ERRORPAGE;
					Enumeration e = _htFlowControlTable.elements();
					while (e.hasMoreElements())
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
		{
			nextPage = _strOutputPage;
		}

		ActionForward forward = null;
		if (nextPage != null)
		forward = mapping.findForward(nextPage);
		if (forward == null)
		{
			WebIntRuntimeException we =
			new WebIntRuntimeException(
			"Unable to find the output forward for "
				+ nextPage);
			we.setErrorCode(
				  "FLWCTRL_VALUE_NOT_FOUND '" + flowIndicator + "'");
			throw we;
		} 
		if (flowIndicator != null &&
		_htFlowControlTable
			!= null &&
		forward.getName().compareTo(IWDT_ERRORPAGE) == 0)
		{
			String[] msgvars = new String[1];
			msgvars[0] = flowIndicator;
			rtSupport.logMessage( "IWTF0003E" , msgvars , null);
		}
		reInitSubfile(nextPage,session);
		return forward;
	}


	/**
	 * Returns an String[] retrieved from HttpSession, or throws
	 * WebIntRuntimeException if unable to find that same value in
	 * HttpSession.
	 *
	 *
	 * @return String []       String array of values retrieved from HttpSession.
	 */

	public String[] getValuesFromSession(String name, String id,HttpSession session)
	throws Exception
	{
		boolean bFound = true;
		String [] strOut = null;
		Object sessionObj = session.getAttribute(id);
		if (sessionObj != null)
		{
			if (sessionObj instanceof String[])
			{
				strOut = ((String[])sessionObj);
			}
			else if (sessionObj instanceof String )
			{
				strOut = new String[1];
				strOut[0] = (String)sessionObj;
			}
			else
			bFound = false;

		}
		else
		bFound = false;

		if (!bFound)
		{
			WebIntRuntimeException we =
			new WebIntRuntimeException(
			"Session object " + id + " was not found.");
			we.setErrorCode(
				  "SESSION_NOT_FOUND '" + id + "'");
			throw we;
		}
		return strOut;
	}


	/**
	 * Enables subfile handling and registers the given subfile id.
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


	private void initialize(HttpServletRequest request) {
		//set up the properties

		ActionServlet actionServlet = getServlet();
		if (actionServlet != null) {
			String traceFlag = actionServlet.getServletContext().
							   getInitParameter("WDT_FLGERRORDETAILS");
			if (traceFlag != null &&
				traceFlag.equalsIgnoreCase("true")) {
				_bTraceToErrorPage = true;
			}

			ServletContext sc = actionServlet.getServletContext();
			libName = sc.getInitParameter("WDT_PROCEDURELIB");
			pgmName = sc.getInitParameter("WDT_SERVICEPROG");
			entryName = sc.getInitParameter("WDT_ENTRYPOINT");
			pgmType = sc.getInitParameter("WDT_PROGRAMTYPE");

			if (libName != null && pgmName != null) {
				if (SRVPGM.equalsIgnoreCase(pgmType)) {
					cleanupSrvPgmName = "/QSYS.LIB/"
										+ libName + ".LIB/"
										+ pgmName + ".SRVPGM";
				} else {
					cleanupPgmName = "/QSYS.LIB/"
									 + libName + ".LIB/"
									 + pgmName + ".PGM";
				}
			}

			_bInit = true;
		} else {
			_bInit = false;
		} //endif actionServlet not null

	}

	public void setServlet(ActionServlet servlet) {
		super.setServlet(servlet);
		_actionServlet = servlet;
	}

	protected void saveFormToPage(HttpSession session,
		ISeriesActionFormInterface form,
		String pageName)
		throws WebIntRuntimeException
	{
		ISeriesActionFormInterface pageForm = null;
		try
		{
			pageForm = (ISeriesActionFormInterface)form.getClass().newInstance();
		}
		catch (Exception e)
		{
			WebIntRuntimeException we =
				new WebIntRuntimeException("Error saving form bean to page "
				+ pageName);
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
		pageForm.setAS400Object(form.getAS400Object());
		pageForm.setProgramCallCommand(form.getProgramCallCommand());
		pageForm.setFormName(form.getFormName());
		pageForm.setMessage(form.getMsgFld() ,
								form.getMessage(form.getMsgFld()));
		WebIntPageViewData.savePageForm(session,
			pageName,
			pageForm);
	}
	  private void setErrorPage(String s)
    {
 		_errPage = s;
    }
	   private void setTermConnection(boolean b)
    {
		_termConnection = b;
    }


	
	private Object addStrutsMsg( String msgText, Object msgs, HttpServletRequest request )
	{
		ActionErrors msgHolder = (ActionErrors)msgs;
		if(msgHolder == null)
			msgHolder = new ActionErrors();
		ActionError strutsMsg = new ActionError(IWDT_DFT_KEY , msgText);
		msgHolder.add(ActionErrors.GLOBAL_ERROR , strutsMsg);
		saveErrors(request , msgHolder);
		return msgHolder;
	}
	
	/**
	 * Invalidate session flag.
	 */
	private boolean _bInvalidateSession = false;

	private ArrayList _alSubfileIDs = null;

	private boolean _bHandleSubfile = false;


	/**
	 * This flag indicates whether or not this class was fully initialized.
	 * Delayed initialization happens the first time this action class' perform
	 * method is invoked.
	 */
	private boolean _bInit = false;

	/**
	 * Name of the host program to call.
	 */
	private String _programName = "";

	/**
	 * Interaction name of this action class.
	 */
	private String _strInteractionName = "";

	/**
	 * If true, trace details to error page
	 */
	private boolean _bTraceToErrorPage = false;

	private String _projectName = "";

	/**
	 * Action name of this action class.
	 */
	private String _strActionName = "";

	private String libName = null;
	private String pgmName = null;
	private String entryName = null;
	private String cleanupPgmName = null;
	private String cleanupSrvPgmName = null;
	private String pgmType = null;
	private String invalidateSession = null;

	private static final String SRVPGM = "*SRVPGM";

	/**
	 * Hash table which maps return codes to output forward names.
	 */
	private Hashtable _htFlowControlTable = null;

	private Hashtable _errorTable = new Hashtable();

	private String _strNoMsgCode = null;

	/**
	 * Name of the message property file.
	 */
	private String _strMsgFile = null;
	/**
	 * Name of the host message file.
	 */
	private String _strMsgHost = null;

	/**
	 * Input Page name
	 */
	private String _strInputPage = null;
	/**
	 * Output Page name
	 */
	private String _strOutputPage = null;

	private String _strOutputPagePath = null;

	private boolean _bPgmCall = true;

	private PageAndField _defaultPageFld = null;

	private String _defaultMsgid = null;

	private transient ActionServlet _actionServlet = null;

	private  Hashtable _msgCodeMap = new Hashtable();

	private Vector _subfileList = new Vector();
	
	private Vector _inputSubfileList = new Vector();

	private HttpServletRequest _request;

	private HttpServletResponse _response;

	private WebIntRuntimeSupport rtSupport = null;

	private String _errPage = "";

	private boolean _termConnection = false;

	private ProgramCallRecord   _databean = null;

}
