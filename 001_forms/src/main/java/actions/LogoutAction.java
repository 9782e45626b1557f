/*
 * Handles a logout request as a Struts action that calls the host program EndPgm and then ends the
 * HTTP session. perform runs the steps in a fixed order: session-timeout checks, checkSignon,
 * preprocessing, invokeHostProgram, postprocessing, session invalidation and getForward.
 * preprocessing attaches the program call command and AS400 object to the input form, and
 * invokeHostProgram cannot run without them. The request, response, runtime support and data bean
 * are held in instance fields that later steps and handleError read, and perform is synchronized
 * so requests through it take turns on them. The other members map host message codes to page
 * fields, pick forwards from flow indicators and clean up numeric or multi-line text.
 */
package actions;

import beans.ProgramRecord_EndPgm;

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

import forms.LogoutInputForm;
import forms.LogoutOutputForm;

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
 * Struts Action whose settings are held in private fields declared at the end of the class. The
 * constructor fills them through the protected and private setters.
 */
public class LogoutAction extends Action
{
	public static final String IWDT_MESSAGEKEY = "iseries.webtools.hostmessage";
	public static final String RUNTIMESUPPORT_KEY = "WebIntRuntimeSupport";
	/**
	 * Forward name that perform returns after any exception. getForward also searches the flow
	 * table's values for this name as a last resort.
	 */
	public static final String IWDT_ERRORPAGE = "wdt_error";
	public static final String IWDT_OUTPUTPAGE = "webintResult";
	/**
	 * Forward returned by perform when the request carries a session id that is no longer valid
	 * and the query string does not mark it as a web interaction request.
	 */
	public static final String SESSIONTIMEOUT_ERRORPAGE = "session_error";
	/**
	 * Fallback key, used both in the message code map and in the flow control table, when no exact
	 * entry matches.
	 */
	public static final String IWDT_OTHERFLOW ="*OTHER";
	/**
	 * Resource key given to every Struts ActionError that addStrutsMsg creates. The host message
	 * text is passed as its replacement value.
	 */
	public static final String IWDT_DFT_KEY="webint.default.msgkey" ;

	/**
	 * Field kinds that a message control entry can name in its "fieldType" property.
	 * checkAndMapMessages treats only FIELD_TYPE_MLE differently, by ending each message with
	 * CRLF, and any other or unparsable value behaves like static text.
	 */
	public static final int FIELD_TYPE_STATICTEXT = 1;
 	public static final int FIELD_TYPE_ENTRYFIELD = 2;
	public static final int FIELD_TYPE_SUBFILE    = 3;
	public static final int FIELD_TYPE_LISTBOX    = 4;
	public static final int FIELD_TYPE_COMBOBOX   = 5;
	public static final int FIELD_TYPE_CHECKBOX   = 6;
	public static final int FIELD_TYPE_BUTTON     = 7;
	public static final int FIELD_TYPE_RADIOBUTTON= 8;
	public static final int FIELD_TYPE_RADIOBUTTON_GROUP= 9;
	public static final int FIELD_TYPE_MLE        = 10;
	public static final int FIELD_TYPE_TABLE      = 11;
	public static final int FIELD_TYPE_IMAGE      = 12;
    public static final int FIELD_TYPE_IMAGEBUTTON = 13;
    public static final int FIELD_TYPE_HYPERLINK = 14;

	/**
	 * Fixes this action's configuration. The output page "misc/dummy" is a forward name that
	 * getForward looks up. The input page ends in ".jsp", so perform runs its session checks.
	 * Session invalidation is on and subfile connection termination is off.
	 */
	public LogoutAction()
	{
		setInteractionName("logout");
		setProgramName("EndPgm");
		setPcmlName("OrderEntryExample");
		setInvalidateSession(true);
		setTermConnection(false);
		setOutputPage("misc/dummy");
		setInputPage("misc/dummy.jsp");
		setErrorPage("error");
 	}

	/**
	 * Default implementation of the <code>perform</code> method of the
	 * <code>Action</code> interface.
	 * <p>
	 * The following method can be overridden for user-defined behaviour.
	 *
	 */
	public synchronized ActionForward perform(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
	{
		// Any exception from the steps below goes to handleError and then to the wdt_error
		// forward, so no exception escapes to Struts.
		try
		{
			// Cleared per request so that handleError reports a program error parameter only from
			// a data bean set by this request's invokeHostProgram.
			_databean = null;
			String strReq = request.getQueryString();
			//for html files we can't check sessions.
			boolean isHTMLInputPage=_strInputPage.toLowerCase().endsWith(".htm")||_strInputPage.toLowerCase().endsWith(".html") ;
			// Session checks apply only when the input page is not static HTML. If the requested
			// session id is invalid, the request continues only when its query string contains
			// "_witreq=1". For example, with no query string or with "a=1", it goes to
			// session_error.
			if (!isHTMLInputPage) {
				if (!request.isRequestedSessionIdValid() && strReq == null )
				{
					return mapping.findForward(SESSIONTIMEOUT_ERRORPAGE);
				}
				else if (!request.isRequestedSessionIdValid() && strReq != null && strReq.indexOf("_witreq=1") == -1)
				{
					return mapping.findForward(SESSIONTIMEOUT_ERRORPAGE);
				}
			}
			// A non-null forward means the signon prompt must be shown first, so the host program
			// is not called on this request.
			ActionForward promptFwd = checkSignon(mapping, request);
			if (promptFwd != null) return promptFwd;
			// From here on the form used is whatever reloadFormBean returns, and not necessarily
			// the instance Struts passed in.
			form = WebIntSignonPrompt.getInstance(request.getSession(), this).reloadFormBean(form);
			// Must run before invokeHostProgram. It stores the program call command on the form,
			// and without it invokeHostProgram throws "illegal ISeriesAction state".
			preprocessing(request, response, form);
			HttpSession session = request.getSession();

			// Get the input form
			LogoutInputForm inputForm = (LogoutInputForm) form;

			//Create CCF programcall bean
			ProgramRecord_EndPgm dataBean = new ProgramRecord_EndPgm();


			// Save the input form to the page
			saveFormToPage(session, inputForm, "misc/dummy");

			//create an output form bean
			LogoutOutputForm resultsForm = new LogoutOutputForm();

			// Invoke the host program.
			invokeHostProgram(request, dataBean, form,resultsForm);
			String[] strOut = null;

			// Save the output form to session so that other actions can pick up values
			saveFormToPage(session, resultsForm, "misc/dummy");
			// Set this attribute into session to indicate invalidate session.
			session.setAttribute("wdt400.invalidateSession","true");

			// postprocessing calls getSession(false) and reads the attribute set just above, so it
			// has to run while the session is still valid, that is, before the invalidation below.
			postprocessing(request, form,resultsForm);

			// do session invalidation, if specified
			if(_bInvalidateSession == true)
			{
				// getForward does not itself read the session object passed to it, so forwarding
				// after invalidation still works.
				session.invalidate();//end of session, one last chance to use it.
			}

			// return control to Struts
			return getForward(mapping, session);
		}
      catch (Exception ex)
      {
         // Logs the failure through rtSupport, which checkSignon set earlier in this request, and
         // invalidates the session when that is configured.
         handleError(request, response, ex);
    	  return mapping.findForward(IWDT_ERRORPAGE);
      }
	}


	// Prepares the runtime support, subfile handling and program call command
	// before the host program is invoked.
	protected void preprocessing(HttpServletRequest request,
			HttpServletResponse response, ActionForm inputForm) throws Exception
	{
		// Get user session(create one if it does not exist)


		HttpSession session =request.getSession(true); //true for create one if not already there.
		// Kept for later use by getMessageText and reInitSubfile, which take no request or
		// response of their own.
		_request = request;
		_response = response;
		//do initialization if it has not been done already.
		if(_bInit == false)
		{
			// Context parameters are read only once. If no servlet is attached yet, _bInit stays
			// false and the read is retried on the next call.
			initialize(request);
		}
		rtSupport = WebIntRuntimeSupport.getInstance(session,true);
		// clear any existing runtime exception data
		rtSupport.clearError();
		//set locale, if there is one.
		rtSupport.setLocale(request.getLocale());

		// The cleanup program names come from initialize, which builds at most one of them, either
		// the *PGM path or the *SRVPGM path.
		if(_bInit == true)
		{
			rtSupport.setCleanupPgmName(cleanupPgmName);
			rtSupport.setCleanupSrvpgmName(cleanupSrvPgmName);
			rtSupport.setCleanupEntryPointName(entryName);
		}
		rtSupport.setPrjName(request.getContextPath());
		rtSupport.setTraceOn(_bTraceToErrorPage);
		// reset the trace
		rtSupport.resetTrace();

		rtSupport.setWitName(getInteractionName());
		rtSupport.setPgmName(_programName);

		//Set the form input values
		String formData =  ((ISeriesActionFormInterface)inputForm).getValuesString();
		// The serialized input form values are recorded for error and trace reporting.
		rtSupport.setInputData(formData);

		rtSupport.setInputPage(_strInputPage);

		rtSupport.setOutputPage(_strOutputPage);

      rtSupport.setErrorPage(_errPage);

		rtSupport.setContextRoot(request.getContextPath());


		//Set subfileInfo
		if (_bHandleSubfile == true)
		{
			// Runs only after handleSubfile has registered at least one ID. The loop walks the IDs
			// from last to first and quotes each, so ["A","B"] becomes "'B' 'A' ".
			ArrayList alSFIDs = getSubfileIDs();
			String sfNames="";
			for(int i =alSFIDs.size()-1; i >=0 ; i--)
			{
				sfNames += "'" + (String)alSFIDs.get(i) + "' " ;
			}
			rtSupport.setSubfileName(sfNames );
			// Submitted subfile data is processed only when the session id is valid. Each
			// addInputSubfileControl entry provides the matching page and field name in two
			// parallel vectors.
			if (request.isRequestedSessionIdValid())
			{
				Vector pageNames = new Vector();
				Vector fieldNames = new Vector();

				for (int i=0; i<_inputSubfileList.size(); i++)
				{
					PageAndField pf = (PageAndField)_inputSubfileList.get(i);
					pageNames.add(pf.getPage());
					fieldNames.add(pf.getField());
				}
				SubFileControl.handleSubmit(request, alSFIDs, pageNames, fieldNames);
			}
		}


		ActionServlet actionServlet = getServlet();

		//Init programcall bean and command if necessary
		WebIntProgramCall pgmcallCmd = null;
		// _bPgmCall is true unless setProgramCall turned it off. When it is off, no command or
		// AS400 object is attached and invokeHostProgram cannot be used.
		if (_bPgmCall == true)
		{

			pgmcallCmd = new  WebIntProgramCall(session, request , response, actionServlet, this, _projectName);
			pgmcallCmd.setRuntimeSupport(rtSupport);
			((ISeriesActionFormInterface)inputForm).setProgramCallCommand(pgmcallCmd);

			if (pgmcallCmd == null)
			{
				return ;
			}

		}

		//Get AS400 object
		if(_bPgmCall == true)
		{
			// The AS400 object is stored on the form before the null check. A null connection
			// still ends the request with an UNKNOWN_ERROR exception.
			AS400 as400 = pgmcallCmd.getAS400Object();
			((ISeriesActionFormInterface)inputForm).setAS400Object(as400);
			if(as400 == null)
			{
				// error
				WebIntRuntimeException we= new WebIntRuntimeException("Severe Error : unable to get AS400 object.");
				we.setErrorCode("UNKNOWN_ERROR");
				throw we;
			}
			// Set job number only if the as400 object is obtained in this Action.
			rtSupport.setJobNumber(GenericDebugSupport.getJobNumber(as400));
			// Debug processing runs only when a host connection was obtained, after its job number
			// is recorded.
			ISeriesAction.processDebugging(request, inputForm);
		}

	}

	/**
	 * Needs the program call command that preprocessing stored on the input form. The data bean is
	 * remembered in _databean so that handleError can report its error parameter if execute fails.
	 */
	protected void invokeHostProgram(HttpServletRequest request, ProgramCallRecord dataBean,
			ActionForm inputForm, ISeriesActionFormInterface resultsForm)
                 throws WebIntRuntimeException
	{
  		WebIntRuntimeSupport rtSupport = null;
		_databean = dataBean;

		WebIntProgramCall pgmcallCmd = ((ISeriesActionFormInterface)inputForm).getProgramCallCommand();
		if(pgmcallCmd==null)
		{
			WebIntRuntimeException we= new WebIntRuntimeException("Severe Error : illegal ISeriesAction state.");
			we.setErrorCode("UNKNOWN_ERROR");
			throw we;
		}

		// The program name set by the constructor ("EndPgm") is applied to the shared command just
		// before execution.
		pgmcallCmd.setProgramName(_programName);
		pgmcallCmd.setDataBean(dataBean);
		// Exceptions from the host call propagate to perform's catch block.
		pgmcallCmd.execute();

  	}

	/**
	 * Records the outcome in the runtime support. It relies on an existing session, because
	 * getSession(false) is used and the session is read without a null check.
	 */
	protected void postprocessing(HttpServletRequest request,ActionForm inputForm, ISeriesActionFormInterface resultsForm)
	{
		HttpSession session =request.getSession(false);

		rtSupport.setOutputData(resultsForm.getValuesString());
		// perform always sets this attribute before calling here, so in this action the runtime
		// support records "true".
		invalidateSession = (String)session.getAttribute("wdt400.invalidateSession");
		if(invalidateSession != null){
			rtSupport.setInvalidateSession("true");
		}else{
			rtSupport.setInvalidateSession("false");
		}
		// With program calls disabled, the command and connection are cleared from the form so
		// that a later save does not carry them.
		if (_bPgmCall == false)
		{
			 ((ISeriesActionFormInterface)inputForm).setProgramCallCommand(null);
			 ((ISeriesActionFormInterface)inputForm).setAS400Object(null);
		}
		if (_bTraceToErrorPage == true)
		{
			rtSupport.printRequestDetailsToConsole();
		}

      // Close the subfile connection as the process is complete
      if (_termConnection == true)
      {
         // Runs only when termination is enabled, which the constructor turns off. Each input
         // subfile is closed using the AS400 object stored under "wdt400.as400", and then the
         // session's connection is ended.
         for (int i=0; i<_inputSubfileList.size(); i++)
         {
            PageAndField pf = (PageAndField)_inputSubfileList.get(i);
            SubFileControl.handleTermConnection(request, pf.getField(), (AS400) session.getAttribute("wdt400.as400"));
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

	/**
	 * Performs the same one-time initialization as preprocessing and sets rtSupport, so that
	 * rtSupport exists even when the prompt ends the request early. perform treats a null result
	 * as "signon complete, continue".
	 */
	protected ActionForward checkSignon(ActionMapping mapping, HttpServletRequest request)
	{
		if(_bInit == false)
		{
			initialize(request);
		}
		HttpSession session = request.getSession(true);
		rtSupport =  WebIntRuntimeSupport.getInstance(session, true);
		rtSupport.clearError();
		rtSupport.setTraceOn(_bTraceToErrorPage);
		WebIntSignonPrompt prompt = WebIntSignonPrompt.getInstance(session, this);;
		return prompt.processSignonPromptFromAction(mapping, request);
	}

	/**
	 * Same as the four-argument form with no request.
	 */
	protected String stripNonNumeric(String input, int digits, int precision)
	{
		return stripNonNumeric(input, digits, precision, null);
	}

	// Replaces every character other than a digit or '-' with '.'
	protected String stripNonNumeric(String input, int digits, int precision, HttpServletRequest req)
	{
		// Empty input becomes "0", and input must not be null. digits, precision and req are
		// ignored. The replacement keeps the length, so "1,234-" becomes "1.234-".
		if(input.length() == 0)
		{
			return new String("0");
		}
		char minusSign = '-';
		StringBuffer s = new StringBuffer(input);
		int idx = input.length();
		while(--idx >= 0)
		{
			char c = s.charAt(idx);
			if(!Character.isDigit(c) && c != minusSign)
			{
				s.replace(idx, idx + 1, ".");
			}
		}
		return s.toString();
	}

	// Removes characters other than digits, the locale's decimal separator and
	// minus sign, and cuts the decimal part to the given precision.
	protected String stripNonNumeric_locale(String input, int digits, int precision, HttpServletRequest req)
	{
		if(input.length() == 0)
		{
			return new String("0");
		}
		DecimalFormatSymbols dfs = new DecimalFormatSymbols();
		if(req != null)
		{
			HttpSession session = req.getSession(true);
			Locale loc = (Locale)session.getAttribute("iwdt.locale");
			dfs = new DecimalFormatSymbols(loc);
		}
		else
		{
			dfs = new DecimalFormatSymbols();
		}
		char decSep = dfs.getDecimalSeparator();
		char minusSign = dfs.getMinusSign();
		String s = input;
		int idx = input.length();
		// Walking backwards means removing a character never shifts the indexes that are still to
		// be visited.
		while(--idx >= 0)
		{
			char c = s.charAt(idx);
			if(!Character.isDigit(c) && c != decSep && c != minusSign)
			{
				s = s.substring(0, idx) + s.substring(idx + 1);
			}
		}
		String intPart = "";
		String decPart = "";
		int dec = s.indexOf(decSep);
		if(dec > -1)
		{
			intPart = s.substring(0, dec);
			if(dec < s.length() - 1)
			{
				decPart = s.substring(dec + 1);
			}
			// Precision 0 leaves an empty fractional part, so "12.9" becomes "12.". Any later
			// separators stay inside the fractional part because only the first one splits.
			if(decPart.length() > 0 && decPart.length() > precision)
			{
				decPart = decPart.substring(0, precision);
			}
			return intPart + "." + decPart;
		}
		return s;
	}

	/**
	 * Converts the elements in place and returns the same array. A null array is returned as null.
	 */
	protected String[] stripCRLFAndTrailingBlanks(String[] input)
	{
		if(input != null)
		{
			for(int i=0; i<input.length; i++)
			{
				input[i] = stripCRLFAndTrailingBlanks(input[i]);
			}
			return input;
		}
		return input;
	}

	// Joins lines separated by CRLF with a blank and removes trailing blanks;
	// an input of blanks only becomes a single blank.
	protected String stripCRLFAndTrailingBlanks(String input)
	{
		// "ab\r\ncd  " becomes "ab cd". "ab\r\n cd" keeps its single blank, because no extra one
		// is added before a blank. A CRLF at the end adds nothing, so "ab\r\n" becomes "ab".
		int len = input.length();
		if(len == 0)
		{
			return input;
		}
		int s = 0;
		int e = 0;
		StringBuffer strippedCRLF = new StringBuffer();
		// Each pass copies the text before the next CRLF and resumes two characters past it. The
		// text after the last CRLF is appended once the loop ends.
		for(; s < len && (e = input.indexOf("\r\n", s)) >= 0; s = e + 2)
		{
			strippedCRLF.append(input.substring(s, e));
			if(e + 2 < len && input.charAt(e + 2) != ' ')
			{
				strippedCRLF.append(" ");
			}
		}
		strippedCRLF.append(input.substring(s));
		String result = strippedCRLF.toString();
		// Leaves e as the length of result without its trailing blanks.
		for(e = result.length(); e >= 1 && result.charAt(e - 1) == ' '; e--)
		{
		}
		// Reached when the non-empty input held only blanks or CRLFs, for example "   " or "\r\n",
		// and such input is returned as one blank instead of an empty string.
		if(e == 0)
		{
			return new String(" ");
		}
		return result.substring(0, e);
	}

	/**
	 * Builds a fixed-width record of 100 characters from eight request attributes, with widths 12,
	 * 20, 5, 10, 15, 5, 15 and 18. A null attribute becomes blanks and a longer one is cut.
	 */
	protected String getBrowserInfo(HttpServletRequest request)
	{
		String outString = "";
		outString += getFilledString(request.getAuthType(), 12);
		outString += getFilledString(request.getRemoteUser(), 20);
		outString += getFilledString(request.getMethod(), 5);
		outString += getFilledString(request.getProtocol(), 10);
		outString += getFilledString(request.getCharacterEncoding(), 15);
		outString += getFilledString(request.getScheme(), 5);
		outString += getFilledString(request.getRemoteAddr(), 15);
		outString += getFilledString(request.getLocale().toString(), 18);
		return outString;
	}

	protected void setActionName(String name)
	{
		_strActionName = name;
	}

	protected void setProgramCall(boolean bFlag)
	{
		_bPgmCall = bFlag;
	}

	/**
	 * Pads with blanks or truncates to exactly len characters. For example, ("GET", 5) gives "GET
	 * ", and null gives len blanks.
	 */
	private String getFilledString(String in, int len)
	{
		String out = in;
		if(out == null)
		{
			out = "";
		}

		if(out.length() > len)
		{
			out = out.substring(0, len);
		}

		while(out.length() < len)
		{
			out = out + " ";
		}
		return out;
	}


	/**
	 * Mapping the list box field's indices to values
	 * @param name the list box field's name
	 * @param indices an array of indexes into the list box's values
	 * 		information as obtained from the parameters which may be
	 * 		invalid at this point.
	 * This method will only attempt to translate values in the name/value
	 * vector.  No exceptions will be thrown by this method as the indices
	 * could be totally valid or invalid.  if invalid, this method cannot
	 * perform mapping operations.
	 */
	protected static void mapListOptionValues(String name, String[] indices, HttpServletRequest req)
	{
		// Does nothing when there is no session.
		HttpSession session = req.getSession(false);

		if(session == null)
		{
			// no session, nothing to map
			return;
		}

		// The real option values are stored under "_v" plus the field name and must be a String[].
		// With values {"A","B"}, the indices {"1","x","5"} become {"B","x","5"}, so non-numeric
		// and too-large indices stay as they were.
		String valuesName = "_v"+name;
		Object[] objs = (Object[])session.getAttribute(valuesName);
		if(objs != null)
		{
			String[] values = (String[]) objs;
			for(int i=0; i<indices.length; i++)
			{
				String value;
				String strIdx = indices[i];
				value = strIdx;
				try
				{
					int idx = Integer.parseInt(strIdx);
					if(idx < values.length)
					{
						value = values[idx];
					}
				} catch(NumberFormatException e) { /* No exception thrown*/}
				indices[i] = value;
			}
			//have to remove the 'real' values from this spot.
			session.removeAttribute(valuesName);
		}
	}


	/**
	 * Sends exception stack trace to a String.
	 */
	protected static synchronized String printStackToString(Throwable aThrowable)
	{

		// The writer flushes automatically, and everything is flushed and closed before the text
		// is read. The bytes are decoded with the platform default charset. If writing fails, only
		// the throwable's toString() is returned.
		try
		{
			ByteArrayOutputStream stream;
			stream = new ByteArrayOutputStream();
			PrintWriter aPrintWriter = new PrintWriter(stream, true);
			aThrowable.printStackTrace( aPrintWriter );
			aPrintWriter.flush();
			aPrintWriter.close();
			stream.flush();
			stream.close();
			return stream.toString();
		}
		catch(Throwable ex)
		{
			return aThrowable.toString();
		}
	}

	/**
	 * This is the name passed to every WebIntProgramCall created by this action.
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
	 * Reports the program error parameter, together with the program name, as message IWTP0004E
	 * when the failed data bean has one. Otherwise the exception itself is handed to the runtime
	 * support. getSession(false) avoids creating a session only to invalidate it.
	 */
	protected void handleError(HttpServletRequest request, HttpServletResponse response,Throwable ex)
	{
		HttpSession session = request.getSession(false);
		if(_databean!=null && _databean.getErrParm() !=null)
		{
			String[]  msgvar = new String[2];
			msgvar[0]=_databean.getErrParm();
			msgvar[1] =_programName;
		   rtSupport.logMessage("IWTP0004E",msgvar, ex);
 		}
		else
		{
			rtSupport.handleException(ex);
		}
	    if(_bTraceToErrorPage == true)
		{
			rtSupport.printRequestDetailsToConsole();
		}

		// The constructor turns invalidation on, so in this action an error also ends any existing
		// session.
		if(_bInvalidateSession == true && session != null)
		{
			session.invalidate();
		}

	}


	/**
	 * Registers a subfile that reInitSubfile resets whenever the action forwards to that page.
	 */
	protected void addSubfileControl(String page, String field)
	{
		PageAndField pf = new PageAndField(page, field);
		_subfileList.add(pf);
  	}

	/**
	 * Registers a subfile whose submitted data preprocessing handles and whose connection
	 * postprocessing can close.
	 */
	protected void addInputSubfileControl(String page, String field)
	{
		PageAndField pf = new PageAndField(page, field);
		_inputSubfileList.add(pf);
  	}


	/**
	 * The table is created on first use, and once it exists getOutputPage and getForward consult
	 * it instead of the fixed output page. Keys are trimmed because both lookups trim the
	 * indicator, and a repeated key replaces the earlier page.
	 */
	protected void addFlowControlItem(String value, String page)
	{
		if(_htFlowControlTable == null)
		{
			_htFlowControlTable = new Hashtable();
		}
		// make sure that the flow indicator does not contain an white
		// space for matching.
		_htFlowControlTable.put(value.trim(), page);
	}

	/**
	 * The first call registers its page and field as the default, and every call adds its message
	 * id to the error table.
	 */
	protected void addMessageItem(String msgid, String page, String fieldid)
	{
		if (_defaultPageFld == null)
		{
			_defaultPageFld =new PageAndField(page, fieldid);
			_defaultMsgid = msgid ;
			_errorTable.put(msgid, _defaultPageFld);
		}
		else
		{
			_errorTable.put(msgid, new PageAndField(page, fieldid));
		}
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
	/** checkObjExistence
	 * Check the object existence of a specified library/object (MYLIB/MYMSGF)
	 * or IFS path (/QSYS.LIB/MYLIB.LIB/MYMSGF.MSGF) for hostMsgResource,
	 * returns the QSYSObjectPathName path of the object or null to indicate non-existence.
	**/
	private QSYSObjectPathName checkObjExistence (String path, AS400 system, String objType)
	{
		// Any exception, including a library-style path without "/", gives null. A path starting
		// with "/" is checked as an IFS file, and objType is not used for it. For "mylib/mymsgf"
		// with "MSGF", an object list for MYLIB/MYMSGF of type *MSGF is read, and any entry
		// returns MYLIB/MYMSGF.MSGF.
		try
		{
			boolean pathIsValid = true ;
			IFSFile ifsObj = null ;
			QSYSObjectPathName qsysPathObj = null ;
			// #1. Path: library/object
			// #2. Path: /QSYS.LIB/libr/objs.obj
			if (path.startsWith("/"))
			{
				qsysPathObj = new QSYSObjectPathName(path) ;
				ifsObj= new IFSFile(system, qsysPathObj.getPath());
				if (ifsObj.exists())
					return qsysPathObj ;
			}
			else
			{
				// Library name: all upper case of the path up to "/"
				int index = path.indexOf("/") ;
				String libName = path.substring(0, index).toUpperCase() ;
				// Object name: all upper case of the path after "/"
				String objName = path.substring(index+1).toUpperCase() ;
				// Provide the list of message file in the library
			 	ObjectList objlst = new ObjectList (system, libName, objName, "*" + objType);
				Enumeration objects = objlst.getObjects();
				if (objects.hasMoreElements())
				{
					return new QSYSObjectPathName(libName , objName , objType) ;
				}
			}
		}
		catch( Exception e)
		{
		}
		return null ;
	}



	/**
	 * checkAndMapMessages reads the properties "msgId", "input", "fieldType" and "delimiter" from
	 * the entry. A repeated code replaces the earlier entry.
	 */
	protected void addMsgControlItem(String code, String page, String field, String properties)
	{
		PageAndField pf = new PageAndField(page, field);
		pf.setProperties(properties);
		_msgCodeMap.put(code, pf);
	}


   /**
    * Looks up message text either in a Java properties bundle or in a host message file.
    * WDT_USEISERIESMSGF chooses which, and WDT_MSGRESOURCE names it. Every failure is thrown as a
    * WebIntRuntimeException with a MSGCTRL_ error code.
    */
   private String getMessageText(String msgId, Vector subVars, ActionForm inputForm, HttpServletRequest request)
		throws WebIntRuntimeException
   {
      String msgText = null;
      String msgResource = null;
      boolean isIseriesMsgf = false;
      try
      {
         ActionServlet actionServlet = getServlet();
         isIseriesMsgf = "true".equalsIgnoreCase(actionServlet.getServletContext().getInitParameter("WDT_USEISERIESMSGF"));
         msgResource = actionServlet.getServletContext().getInitParameter("WDT_MSGRESOURCE");
      }
      catch(Exception e){}

      // A missing context parameter, or a failure reading the context just above, ends here.
      if (msgResource == null || msgResource.trim().length() < 1)
       {
         WebIntRuntimeException we= new WebIntRuntimeException("The message resource was not configured.");
         we.setErrorCode("MSGCTRL_MSGRSC_NOT_FOUND '" + msgId +"'");
		   throw we;
       }

      if (isIseriesMsgf == false)
      {
         // assume the msg resource is a java properties file. First cleanup the
         // string to make it a string of the package name
         // ie, cvt com\etc\fgh\xyz\messages.properties to com.etc.fgh.xyz.messages
         int ind = msgResource.indexOf(".properties");
         // The name is cut at ".properties", then at the first underscore anywhere, and
         // backslashes become dots. For example, "com\etc\messages_en.properties" becomes
         // "com.etc.messages", and ResourceBundle then picks the locale variant.
         if (ind > -1)
         {
            msgResource = msgResource.substring(0,ind);
         }
         
         // remove any country specific strings...Java will determine it automatically
         ind = msgResource.indexOf("_");
         if (ind > -1)
         {
            msgResource = msgResource.substring(0,ind);
         }
             
         StringBuffer buf = new StringBuffer(msgResource);
         for (int i=0; i<buf.length(); i++)
         {
            if (buf.charAt(i) == '\\')
            {
               buf.setCharAt(i, '.');
            }
         }
         msgResource = buf.toString();

         ResourceBundle bundle = null;
         try
         {
            bundle = ResourceBundle.getBundle(msgResource);
            msgText = bundle.getString(msgId);
         }
         catch (MissingResourceException e)
         {
            // Let the 'if (msgText == null)' below catch the error
         }

         if (msgText != null)
         {
            buf = new StringBuffer(msgText);
            // Substitute parameters into the text
            for (int i=0; i<4 && subVars != null; i++)
            {
               // Only the first occurrence of each of {0} through {3} is replaced, and only when
               // subVars has that index. For example, "Order {0} for {1}" with ["12","AB"] gives
               // "Order 12 for AB", and {4} would stay as it is.
               String placeHolder = "{" + Integer.toString(i) + "}";
               int ind1 = msgText.indexOf(placeHolder);
               if (ind1 > -1)
               {
                  if (i < subVars.size())
                  {
                     buf.replace(ind1, ind1 + placeHolder.length(), (String)subVars.get(i));
                     msgText = buf.toString();
                  }
               }
            }
            return msgText;
         }
         else
         {
            String errText = " Error in getting message for message id, [" + msgId + "]" +
                        " from message resource [" + msgResource + "]";
            WebIntRuntimeException we= new WebIntRuntimeException(errText);
            we.setErrorCode("MSGCTRL_MSGID_NOT_FOUND '" + msgId + "' '" + msgResource + "'");
            throw we;
         }
      }



      // Uses the connection stored on the form, or opens one through a new program call command
      // built from the saved request and response.
      AS400 system = ((ISeriesActionFormInterface)inputForm).getAS400Object();
      if(system == null)
      {
         WebIntProgramCall pgmcallCmd = new  WebIntProgramCall(request.getSession(true), _request, _response,
            getServlet(), this, _projectName);
         if(pgmcallCmd != null)
         {
            try
            {
                system = pgmcallCmd.getAS400Object();
            }
            catch(WebIntRuntimeException e)
            {
               throw e;
            }
            catch(Exception e)
            {
               WebIntRuntimeException we= new WebIntRuntimeException("Error getting AS400.");
               we.setErrorCode("UNKNOWN_ERROR");
               throw we;
            }
        }
      }

      QSYSObjectPathName msgfPath = checkObjExistence(msgResource, system, "MSGF");
      Exception msgfException = null ;

      if(msgfPath != null)
      {
         try
         {
            MessageFile messageFile = new MessageFile(system, msgfPath.getPath());

            // All substitution values are joined with no separator into a single substitution
            // string, so ["AB","12"] is passed as "AB12".
            if (subVars != null && subVars.size() > 0)
            {
                String subString = "";
                for (int i = 0; i<subVars.size(); i++)
                {
                    subString += (String)subVars.get(i);
                }
                msgText = messageFile.getMessage(msgId, subString).getText();
            }
            else
            {
                msgText = messageFile.getMessage(msgId).getText();
            }
         }
         catch( Exception ex)
         {
            // reported by the check below
            msgfException = ex ;
         }
      }
      // Covers both a message file that was not found and a lookup that failed. The cause is
      // linked to the thrown exception when there is one.
      if (msgfPath == null || msgfException != null)
      {
         String errText = " Error occurred getting message for message id, [" + msgId + "]" +
                  " from iSeries message file, [" + msgResource + "]." ;
         WebIntRuntimeException we= new WebIntRuntimeException(errText);
         we.setErrorCode("MSGCTRL_MSGID_NOT_FOUND '" + msgId + "' '" + msgResource + "'");
         we.setLinkedException(msgfException) ;
         throw we;
      }
      return msgText;
   }


   /**
    * Turns one message code into the key used in _msgCodeMap. Numbers are narrowed to int, so 12.9
    * gives "12" and a Long is cast with wraparound. Unsupported types, including null, give null,
    * which the caller skips. subVars only receives additions, and the caller clears it for each
    * code.
    */
   private String msgCodeToString(Object msgCode, Vector subVars, HttpServletRequest request)
   {
      String strCode = null;

      if (msgCode instanceof Long)
      {
         long code = ((Long)msgCode).longValue();
         int intCode = (int)code;
         strCode = Integer.toString(intCode);
      }
      else if (msgCode instanceof Integer)
      {
         int code = ((Integer)msgCode).intValue();
         strCode = Integer.toString(code);
      }
      else if (msgCode instanceof Short)
      {
         short code = ((Short)msgCode).shortValue();
         int intCode = (int)code;
         strCode = Integer.toString(intCode);
      }
      else if (msgCode instanceof BigDecimal)
      {
         BigDecimal code = (BigDecimal)msgCode;
         int intCode = code.intValue();
         strCode = Integer.toString(intCode);
      }
      else if(msgCode instanceof Float)
      {
         float code = ((Float)msgCode).floatValue();
         int intCode = (int)code;
         strCode = Integer.toString(intCode);
      }
      else if(msgCode instanceof Double)
      {
         double code = ((Double)msgCode).doubleValue();
         int intCode = (int)code;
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
         // A Byte becomes a one-character string decoded from that byte with the platform charset.
         Byte ch = (Byte)msgCode;
         byte[] barray = new byte[1];
         barray[0] = ch.byteValue();
         strCode = new String(barray);
      }
      else if (msgCode instanceof String)
      {
         // A string code is trimmed. Its first blank-delimited word is the code and the rest
         // becomes substitution values.
         String info = ((String)msgCode).trim();


         int index = info.indexOf(' ');
         if (index > -1)
         {
            strCode = info.substring(0, index);
            info = info.substring(index);

            // Collect the next chunk of characters as a substitution value
            // The chunk ends in a space, except if the beginning of the string
            //  is a quotation mark
            String curToken = new String("");
            // Tokens end at blanks outside quotes or at any quote. A quoted section keeps its
            // blanks, so ` abc "x y"` yields ["abc","x y"].
            boolean openDelim = false;
    	    for (int i=0; i< info.length(); i++)
            {
               // If you find a space that is not within a quoated section
               if((info.charAt(i) == ' ') && (openDelim == false))
               {
      					//  add the string up to now as a substitution variable

		  			   if(curToken.length() >0)
                  {
				         subVars.add(curToken);
                     curToken=new String("");

                  } // end of if
               } // end of if
                else if(info.charAt(i)=='"')
                {
                   // Two quotes in a row add one literal quote to the current token, so ` a""b`
                   // yields [a"b].
                   if(i < info.length()-1 && info.charAt(i+1)=='"')
                   {
                      i++;
                      curToken += '"';
                   }
                   else if(openDelim == false)
                   {
                      openDelim = true;
                      if(curToken.length() > 0)
                      {
                         subVars.add(curToken);
                         curToken = new String("");
                      }
                   }
                   else // if(openDelim == true)
                   {
                      openDelim = false ;
                      if(curToken.length() > 0)
                      {
                         subVars.add(curToken);
                         curToken = new String("");
                      }
                   }
                }
    			   else
                {
    				   curToken = curToken + info.charAt(i);
                } // end of else
            } // end of for(int i=0;...)
            // add the last token to the substitution list if it is still not empty
            if(curToken.length() >0)
            {
				   subVars.add(curToken);
            }
         } // end of outer if
         else
         {
            strCode = info;
         }
      } // end of else if (msgCode instanceof String)
      else
      {
         return null;
      }

      // Turn strings containing only blanks into *BLANK
      if (strCode.trim().length()<1)
      {
         // A code that is empty after trimming, such as a blank Character or an all-blank String,
         // is looked up as "*BLANK".
         strCode = "*BLANK";
      }
      return strCode;
   }

  /**
   * Wraps primitive arrays into arrays of their boxed types and returns an Object[] as the same
   * array. Anything else, null included, becomes a one-element array holding it.
   */
  private Object[] getArray(Object obj)
   {
      Object[] oa = null;

      if (obj instanceof Object[])
      {
         oa = (Object[])obj;
      }
      else
      {
         if (obj instanceof short[])
         {
            short[] a = (short[])obj;
            oa = new Short[a.length];
            for (int k=0; k<a.length; k++)
            {
               oa[k] = new Short(a[k]);
            }
            return oa;
         }
         else if (obj instanceof int[])
         {
            int[] a = (int[])obj;
            oa = new Integer[a.length];
            for (int k=0; k<a.length; k++)
            {
               oa[k] = new Integer(a[k]);
            }
            return oa;
         }
         else if (obj instanceof long[])
         {
            long[] a = (long[])obj;
            oa = new Long[a.length];
            for (int k=0; k<a.length; k++)
            {
               oa[k] = new Long(a[k]);
            }
            return oa;
         }
         else if (obj instanceof float[])
         {
            float[] a = (float[])obj;
            oa = new Float[a.length];
            for (int k=0; k<a.length; k++)
            {
               oa[k] = new Float(a[k]);
            }
            return oa;
         }
         else if (obj instanceof double[])
         {
            double[] a = (double[])obj;
            oa = new Double[a.length];
            for (int k=0; k<a.length; k++)
            {
               oa[k] = new Double(a[k]);
            }
            return oa;
         }
         else if (obj instanceof char[])
         {
            char[] a = (char[])obj;
            oa = new Character[a.length];
            for (int k=0; k<a.length; k++)
            {
               oa[k] = new Character(a[k]);
            }
            return oa;
         }
         else if (obj instanceof boolean[])
         {
            boolean[] a = (boolean[])obj;
            oa = new Boolean[a.length];
            for (int k=0; k<a.length; k++)
            {
               oa[k] = new Boolean(a[k]);
            }
            return oa;
         }
         else if (obj instanceof byte[])
         {
            byte[] a = (byte[])obj;
            oa = new Byte[a.length];
            for (int k=0; k<a.length; k++)
            {
               oa[k] = new Byte(a[k]);
            }
            return oa;
         }
         else  // Assume object is of type Object
         {
            oa =  new Object[1];
            oa[0] = obj;
         }
      }
      return oa;
   }


   /**
    * Maps every message code to a configured page and field, fetches the message text and writes
    * it into a form. Codes without an entry fall back to *OTHER, and if that is missing too an
    * exception is thrown. The result is the page of the first message actually produced, or null
    * when none was produced.
    */
   protected String checkAndMapMessages(Object msgCodeObj, HttpServletRequest request,
      ActionForm inputForm, ISeriesActionFormInterface resultsForm) throws WebIntRuntimeException
   {
      String firstErrPage = null;
      Vector subVars = new Vector();

		Hashtable inMsgTable = new Hashtable();
		Hashtable outMsgTable = new Hashtable();
      Object msgHolder = null;

      // A single value or a primitive array is handled the same way as a list of codes.
      Object[] msgCodes = getArray(msgCodeObj);
      int inMsgCount = 0;
      int outMsgCount = 0;

      for (int i=0; i<msgCodes.length; i++)
      {
         subVars.clear();
         String strCode = msgCodeToString(msgCodes[i], subVars, request);
         if (strCode != null)
         {
            PageAndField pf = (PageAndField)_msgCodeMap.get(strCode);

            if (pf == null) // Before we throw an error, try *OTHER
            {
         		pf = (PageAndField)_msgCodeMap.get(IWDT_OTHERFLOW);
			}
            // If *OTHER was not found, then throw an error
            if (pf == null)
            {
               String errText ="The message code " + strCode + " is not associated with any messages.";
               WebIntRuntimeException we= new WebIntRuntimeException(errText);
               we.setErrorCode("MSGCTRL_UNMAPPED_VALUE '" + strCode + "'");
               throw we;
            }

            // "*NONE" maps the code to no message at all. "*PARM" uses the code itself as the
            // message id.
            String msgId = pf.getProperty("msgId");
            if(msgId.compareTo("*NONE") != 0)
            {
               if(msgId.compareTo("*PARM") == 0)
               {
                  msgId = strCode;
               }

               // An absent "input" property or "true" counts as an input-page message, and any
               // other value counts as an output message.
               boolean isInputMsgCode = true;
               String strInput = pf.getProperty("input");
               if(strInput != null && strInput.compareTo("true") != 0)
               {
                  isInputMsgCode = false;
               }

               String errPage = pf.getPage();
               String msgText = getMessageText(msgId, subVars, inputForm, request);

               // A missing or non-numeric "fieldType" is treated as static text.
               int fieldType = FIELD_TYPE_STATICTEXT;
               try
               {
                  String strType = pf.getProperty("fieldType");
                  if (strType != null)
                  {
                     fieldType = Integer.parseInt(strType);
                  }
               }
               catch(NumberFormatException e)
               {
                  // Assume Static text
                  fieldType = FIELD_TYPE_STATICTEXT;
               }

               if(isInputMsgCode)
               {
                  inMsgCount++;
               }
               else
               {
                  outMsgCount++;
               }
         			if(pf.getField()=="*DEFAULT")
		   	 {
              		 msgHolder =	addStrutsMsg(msgText,msgHolder,request);
		   	 }
			else
				{
  	               Hashtable tab = null;
        	       // Messages are gathered per field name in a separate table for input and for
        	       // output messages.
        	       String delimiter = pf.getProperty("delimiter");

            	   if(isInputMsgCode)
               	 {
                  	tab = inMsgTable;
               	 }
               	else
                 	{
                  	tab = outMsgTable;
                  }


               	   // With a delimiter, each message is a separate list entry followed by two
               	   // delimiters and "false". For example, "Bad qty" with "|" becomes "Bad
               	   // qty||false".
               	   if(delimiter != null)
                  {
                     Vector msgList = null;
                     if(tab.containsKey(pf.getField()))
                     {
                        msgList = (Vector)tab.get(pf.getField());
                     }
                     else
                     {
                        msgList = new Vector();
                     }
                     // Without a delimiter, the texts for a field are joined into one string. For
                     // a multi-line entry field, each text ends with CRLF.
                     msgText = msgText + delimiter + delimiter + "false";
                     msgList.add(msgText);
                     tab.put(pf.getField(), msgList);
                   }
                  else
                  {
                     String msgList = null;
                     if(tab.containsKey(pf.getField()))
                     {
                        msgList = (String)tab.get(pf.getField());
                     }
                     else
                     {
                        msgList = new String("");
                     }
                     if(fieldType == FIELD_TYPE_MLE )
                     {
                        msgText += "\r\n";
                     }
                     msgList = msgList + msgText;
                     tab.put(pf.getField(), msgList);
                  }
			  }

               // Only the first produced message chooses the page, and later messages cannot
               // change it.
               if(firstErrPage == null)
               {
                  firstErrPage = errPage;
               }
            }
         }
      }

      // Messages of input codes go to the input form, otherwise to the results form.
      ISeriesActionFormInterface form = null;
      Enumeration enumValue = null;
      Enumeration enumKey = null;
      // When any input message exists, only input messages are written and output messages are
      // dropped. Output messages reach the results form only when there are no input messages.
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

      // Keys and values are walked in step, relying on both enumerations of the same unchanged
      // table visiting entries in the same order.
      while (enumKey != null && enumKey.hasMoreElements() == true)
      {
         Object msgList = enumValue.nextElement();
         String field = (String)enumKey.nextElement();

         if (msgList instanceof Vector)
         {
            Vector v = (Vector)msgList;
            String values[] = new String[v.size()];
            for(int i=0; i<v.size(); i++)
            {
               values[i] = (String)v.get(i);
            }
            form.setValues(field, values);
         }
         else if (msgList instanceof String)
         {
            String values = (String)msgList;
            form.setValue(field, values);
         }
     }

      // firstErrPage is set only in the branch that also increments a count, so form is never null
      // when the page is saved.
      if (firstErrPage != null)
      {
         saveFormToPage(request.getSession(), form, firstErrPage);
      }
      return firstErrPage;
   }


	protected void setInputPage(String page)
	{
		// The trimmed name decides whether perform checks the session, since only names ending in
		// .htm or .html skip that check.
		_strInputPage = page.trim();
	}

	protected String getInputPage()
	{
		return _strInputPage;
	}

	protected void setOutputPage(String page)
	{
		// The forward path and the page name start out equal.
		_strOutputPage = page;
		_strOutputPagePath = _strOutputPage;
	}

	/**
	 * When a flow table exists, an exact key wins. Otherwise an indicator such as "/next.jsp" is
	 * used as a path, and anything else gives null. Without a table, the fixed output page is
	 * returned.
	 */
	protected String getOutputPage(String flowIndicator)
	{
		flowIndicator = flowIndicator.trim();
		String nextPage = null;
		if(_htFlowControlTable != null)
		{
			// Check for any flow directions
			if(_htFlowControlTable.containsKey(flowIndicator))
			{
				nextPage = (String)_htFlowControlTable.get(flowIndicator);
			}
			else if(flowIndicator.length()>1 && flowIndicator.charAt(0)== '/')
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

	/**
	 * The session is ignored in both overloads.
	 */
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
		return _strOutputPagePath.trim();
	}

	/**
	 * Names must match exactly, and every subfile registered for the target page is reset.
	 */
	private void reInitSubfile(String targetPage, HttpSession session)
	{
		for(int i=0; i<_subfileList.size(); i++)
		{
			PageAndField pf = (PageAndField)_subfileList.get(i);

			if(pf.getPage().compareTo(targetPage) == 0)
			{
				SubFileControl.initSubfileControl(_request,pf.getField());
 			}
		}
	}

	/**
	 * Uses the configured output page, "misc/dummy" here, as the Struts forward name. A missing
	 * forward throws FLWCTRL_FWD_NOT_FOUND.
	 */
	protected ActionForward getForward(ActionMapping mapping,HttpSession session)
		throws Exception
	{
		String nextPage = _strOutputPagePath.trim();
		ActionForward forward = mapping.findForward(nextPage);
		if(forward == null)
		{
			WebIntRuntimeException we= new WebIntRuntimeException("Unable to find the output forward for "+nextPage);
			we.setErrorCode("FLWCTRL_FWD_NOT_FOUND '" + nextPage +"'");
			throw we;
		}
		reInitSubfile(nextPage,session);
		return forward;
	}

	/**
	 * Chooses the forward from a flow indicator. For example, with the table {"1"→"page1",
	 * "*OTHER"→"page2"}, " 1 " goes to page1 and "9" goes to page2. A null indicator with a table
	 * present finds no page and throws.
	 */
	protected ActionForward getForward(String flowIndicator, ActionMapping mapping,HttpSession session)
		throws Exception
	{
		String nextPage=null ;
		if(_htFlowControlTable != null)
		{
			if(flowIndicator!=null)
			{
				flowIndicator = flowIndicator.trim(); // remove surrounding white space
				// Check for any flow directions
				if(!flowIndicator.equals("") && _htFlowControlTable.containsKey(flowIndicator))
				{
					// An empty indicator never matches, even if an empty key was registered.
					nextPage = (String)_htFlowControlTable.get(flowIndicator);
				}
				if (nextPage == null && _htFlowControlTable.containsKey(IWDT_OTHERFLOW))
				{
					nextPage = (String) _htFlowControlTable.get(IWDT_OTHERFLOW);
				}
				// contains searches the table's values, not its keys, so this branch applies only
				// when some flow entry points at wdt_error.
				if(nextPage == null && _htFlowControlTable.contains(IWDT_ERRORPAGE))
				{
					String s = "";
	 				// The indicator is replaced here, so the error code and the logged message
	 				// below carry wdt_error instead of the received value.
	 				flowIndicator = IWDT_ERRORPAGE;
					for(Enumeration e=_htFlowControlTable.elements(); e.hasMoreElements() ;)
					{
						s= (String) e.nextElement();
						if(s.equals(flowIndicator))
						{
							nextPage =s ;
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
		if(nextPage != null)
		{
			forward = mapping.findForward(nextPage);
		}
		if(forward == null)
		{
			WebIntRuntimeException we= new WebIntRuntimeException("Unable to find the output forward for "+nextPage);
			we.setErrorCode("FLWCTRL_VALUE_NOT_FOUND '" + flowIndicator +"'");
			throw we;
		}
		// Landing on wdt_error through the flow table is logged as IWTF0003E with the indicator.
		if(flowIndicator !=null && _htFlowControlTable != null)
	 	{
		 	if(forward.getName().compareTo(IWDT_ERRORPAGE) == 0)
		 	{
			 	String[]  msgvars = new String[1];
  				msgvars[0]=flowIndicator;
 				rtSupport.logMessage("IWTF0003E",msgvars, null);
		 	}
	 	}
		reInitSubfile(nextPage,session);
		return forward;
	}

	/**
	 * Get the values from the session bean.  This value can either be a plain
	 * string or an array of strings.  This method will convert it into an array
	 * of strings.
	 */

	public String[] getValuesFromSession(String name, String id, HttpSession session)
		throws Exception
	{
				boolean bFound = true;
				String[] strOut = null;
				Object sessionObj = session.getAttribute(id);
				if(sessionObj != null)
				{
					if(sessionObj instanceof String[])
					{
						strOut = (String[]) sessionObj;
					}
					else if (sessionObj instanceof String)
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
				if(!bFound)
				{
					WebIntRuntimeException we= new WebIntRuntimeException("Session object " + id + " was not found.");
					we.setErrorCode("SESSION_NOT_FOUND '" + id +"'");
					throw we;
				}
		return strOut;
	}

	/**
	 * Also turns on subfile handling in preprocessing. A repeated ID is appended again.
	 */
	protected void handleSubfile(String subfileID)
	{
		_bHandleSubfile = true;
		if (_alSubfileIDs == null)
		{
			_alSubfileIDs= new ArrayList();
		}
		_alSubfileIDs.add(subfileID);
   	}
	protected ArrayList getSubfileIDs()
	{
		return _alSubfileIDs;
	}

	/**
	 * The trace setting "WDT_FLGERRORDETAILS" can only switch tracing on. When WDT_PROCEDURELIB
	 * and WDT_SERVICEPROG are both set, a cleanup path is built: library MYLIB and program CLEAN
	 * give "/QSYS.LIB/MYLIB.LIB/CLEAN.SRVPGM" when the type is *SRVPGM in any case, and ".PGM"
	 * otherwise.
	 */
	private void initialize(HttpServletRequest request)
	{
      ActionServlet actionServlet = getServlet();
		if(actionServlet != null)
		{
			String traceFlag = actionServlet.getServletContext().getInitParameter("WDT_FLGERRORDETAILS");
			if(traceFlag != null && traceFlag.equalsIgnoreCase("true"))
			{
				_bTraceToErrorPage = true;
			}
    	    ServletContext sc = actionServlet.getServletContext();
    	    libName = sc.getInitParameter("WDT_PROCEDURELIB");
		    pgmName = sc.getInitParameter("WDT_SERVICEPROG");
    	    entryName = sc.getInitParameter("WDT_ENTRYPOINT");
    	    pgmType = sc.getInitParameter("WDT_PROGRAMTYPE");

    	    if(libName!= null && pgmName != null)
    	    {
			   if(SRVPGM.equalsIgnoreCase(pgmType))
			    cleanupSrvPgmName = "/QSYS.LIB/" + libName + ".LIB/" + pgmName + ".SRVPGM";
			   else
			    cleanupPgmName = "/QSYS.LIB/" + libName + ".LIB/" + pgmName + ".PGM";
   		}
			_bInit = true;
		}
		else
		{
			_bInit = false;
		}
	}

   /**
    * Keeps its own reference in addition to the one held by the superclass.
    */
   public void setServlet(ActionServlet servlet)
   {
      super.setServlet(servlet);
      _actionServlet = servlet;
   }


   /**
    * Stores a copy of the form for the named page: a new instance of the same class gets every
    * value-table entry, the connection, the command, the form name and the message. The class must
    * be instantiable through a no-argument constructor, or SAVE_PAGE is thrown with the cause
    * linked.
    */
   protected void saveFormToPage(HttpSession session, ISeriesActionFormInterface form, String pageName)
      throws WebIntRuntimeException
   {
      ISeriesActionFormInterface pageForm = null;
      try
      {
         pageForm =(ISeriesActionFormInterface)form.getClass().newInstance();
      }
      catch (Exception e)
      {
         WebIntRuntimeException we= new WebIntRuntimeException("Error saving form bean to page " + pageName);
         we.setErrorCode("SAVE_PAGE '" + pageName + "'");
         we.setLinkedException(e);
 		 throw we;
      }


      Hashtable formValues = form.getValuesTable();
      Enumeration kenum = formValues.keys();
      while (kenum.hasMoreElements() == true)
      {
         Object key = kenum.nextElement();
         Object value = formValues.get(key);
         pageForm.setObjectValue(key, value);
      }

      pageForm.setAS400Object(form.getAS400Object());
      pageForm.setProgramCallCommand(form.getProgramCallCommand());
      pageForm.setFormName(form.getFormName());
      pageForm.setMessage(form.getMsgFld(),form.getMessage(form.getMsgFld()));
      WebIntPageViewData.savePageForm(session, pageName, pageForm);
   }


   private void setErrorPage(String s)
   {
       _errPage = s;
   }

   private void setTermConnection(boolean b)
   {
        _termConnection=b;
   }


	private boolean _bInvalidateSession = false;
	private ArrayList _alSubfileIDs = null;
	private boolean _bHandleSubfile = false;
	/**
	 * True once initialize has read the context parameters. It guards the one-time setup in
	 * checkSignon and preprocessing.
	 */
	private boolean _bInit = false;
	private String _programName ="";
	private String _strInteractionName="";
	private boolean _bTraceToErrorPage = false;
	private String _projectName = "";
	private String _strActionName = "";
	private String libName =null;
	private String pgmName =null ;
	private String entryName =null ;
	/**
	 * At most one of these two paths is set, depending on WDT_PROGRAMTYPE.
	 */
	private String cleanupPgmName=null;
	private String cleanupSrvPgmName=null;
	private String pgmType = null ;
	/**
	 * Holds the session attribute last read by postprocessing.
	 */
	private String invalidateSession = null;
	private static final String SRVPGM = "*SRVPGM";
	/**
	 * Stays null until addFlowControlItem is called. While it is null, the forward helpers use the
	 * fixed output page.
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
	 * When false, preprocessing attaches no command or connection, and postprocessing clears both
	 * from the form.
	 */
	private boolean _bPgmCall = true;
	private PageAndField _defaultPageFld=null;
    	private String _defaultMsgid=null;
   	private transient ActionServlet _actionServlet = null;
   /**
    * Message code to page and field entries, with properties, filled by addMsgControlItem.
    */
   private Hashtable _msgCodeMap = new Hashtable();
   private Vector _subfileList = new Vector();
	private Vector _inputSubfileList = new Vector();
	/**
	 * Set for each request in preprocessing and read later by getMessageText and reInitSubfile.
	 */
	private HttpServletRequest _request;
	private HttpServletResponse _response;
	/**
	 * The session's runtime support. checkSignon and preprocessing set it on each request before
	 * anything else uses it.
	 */
	private WebIntRuntimeSupport rtSupport = null;
	private String _errPage = "";
	private boolean _termConnection = false;
	/**
	 * _databean holds the data bean of the current host call. addStrutsMsg adds one global error
	 * per message under the default key, creating the holder on the first call. It saves the
	 * holder to the request every time and returns it so that the next message is added to the
	 * same holder.
	 */
	private ProgramCallRecord _databean =null ;	private Object addStrutsMsg(String msgText,Object msgs,HttpServletRequest request)
	{
		ActionErrors msgHolder = (ActionErrors)msgs;
		if(msgHolder == null)
		{
			msgHolder = new ActionErrors();
		}
		ActionError strutsMsg= new ActionError(IWDT_DFT_KEY,msgText);
		msgHolder.add(ActionErrors.GLOBAL_ERROR,strutsMsg);
		saveErrors(request,msgHolder);
		return msgHolder ;
	}

}
