package actions;

import beans.ProgramRecord_acceptorder;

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

import forms.AcceptorderInputForm;
import forms.AcceptorderOutputForm;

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
 * Struts action class for AcceptorderAction
 *
 * The main method in this class is perform(). The perform() method:
 *    - instantiates the ProgramRecord bean
 *    - saves the input form data to its page
 *    - invokes the WebIntProgramCall with the ProgramRecord bean
 *    - saves the output form data to its page and returns the forward
 *
 *
 * @see AcceptorderInputForm and AcceptorderOutputForm
 */
public class AcceptorderAction extends Action {


    /**
     * Constructor
     */
    public AcceptorderAction() {
        setInteractionName("acceptorder");  // used in signon prompt
        setProgramName("acceptorder");
        setPcmlName("OrderEntryExample");
        setInvalidateSession(true);
        setTermConnection(false);
        addInputSubfileControl("orders/oeorder", "_titemlist");
        handleSubfile("_titemlist");
        setOutputPage("orders/orderaccepted");
        setInputPage("orders/oeorder.jsp");
        setErrorPage("error");
    }


   /**
    * Perform method for the action
    * The flow of this method is:
    *  1. do pre-processing, which sets up the runtime support and
    *     the program call command
    *  2. get all form fields
    *  3. instantiate ProgramRecord bean
    *  4. save the input form data to its page
    *  5. instantiate output form bean and invoke host program
    *  6. save the output form data to its page
    *  7. do post-processing and return the output forward
    *
    */
    public synchronized ActionForward perform(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
    {
      try
      {
        _databean = null;
        String strReq = request.getQueryString();
        boolean isHTMLInputPage
                   = _strInputPage.toLowerCase().endsWith(".htm") ||
                     _strInputPage.toLowerCase().endsWith(".html");
        if (!isHTMLInputPage)
        {
          if (request.isRequestedSessionIdValid() == false && strReq == null)
          { // session is invalid and strReq is null
            return mapping.findForward(SESSIONTIMEOUT_ERRORPAGE);
          }
          else if (request.isRequestedSessionIdValid() == false &&
                   strReq != null)
          { // session is invalid and strReq is not null
           if (strReq.indexOf("_witreq=1") == -1)
           { // page is not signon prompt action
             return mapping.findForward(SESSIONTIMEOUT_ERRORPAGE);
           }
          }
        }

        ActionForward promptFwd = checkSignon(mapping, request);
        if (promptFwd != null) return promptFwd;
        form = WebIntSignonPrompt.getInstance(request.getSession(), this).reloadFormBean(form);
        //perform pre-processing
        //Here the locale is set and the entry point details are set.
        preprocessing(request, response, form);
        // get session object
        HttpSession session = request.getSession();

        AcceptorderInputForm inputForm = (AcceptorderInputForm) form;

                // Gets the values from input fields
        String [] strField31 = inputForm.getValues("additem");

        String [] strField32 = inputForm.getValues("partno");

        String [] strField33 = inputForm.getValues("quantity");

                // instantiate ProgramRecord bean
        ProgramRecord_acceptorder dataBean =
                         new ProgramRecord_acceptorder();

        // Save input form data to page session 
        saveFormToPage(session, inputForm, "orders/oeorder");

        // instantiate result form bean
        AcceptorderOutputForm resultsForm = new AcceptorderOutputForm();

        // Invoke program record
        invokeHostProgram(request, dataBean, form, resultsForm);

        String [] strOut = null;
        // Save output form data to page session
        saveFormToPage(session, resultsForm, "orders/orderaccepted");
          // Set session variable to invalidate session
        session.setAttribute("wdt400.invalidateSession", "true");

        // perform post-processing
        postprocessing(request, form, resultsForm);
        // if boolean flag to invalidate session is set
        if (_bInvalidateSession)
          session.invalidate();
        return getForward(mapping, session);
      }
      catch (Exception ex)
      {
        // handleError logs the error into rtSupport 
        handleError(request, response, ex);
        return (mapping.findForward(IWDT_ERRORPAGE)); 
      }
    }

    /**
     * Processing before host program call
     */
    protected void preprocessing(HttpServletRequest request,
                                 HttpServletResponse response,
                                 ActionForm inputForm)
    throws Exception
    {
      HttpSession session = request.getSession(true);
      _request = request;
      _response = response;
      // if iwdt environmental settings not read
      if (!_bInit) initialize(request);
      // get the runtime support object
      rtSupport = WebIntRuntimeSupport.getInstance(session, true);
      rtSupport.clearError();
      rtSupport.setLocale(request.getLocale());

      if (_bInit)
      {
        rtSupport.setCleanupPgmName(cleanupPgmName);
        rtSupport.setCleanupSrvpgmName(cleanupSrvPgmName); 
        rtSupport.setCleanupEntryPointName(entryName); 
      }
      rtSupport.setPrjName(request.getContextPath());
      rtSupport.setTraceOn(_bTraceToErrorPage);
      rtSupport.resetTrace();
      rtSupport.setWitName(getInteractionName());
      rtSupport.setPgmName(_programName);

      String formData;
      // get the input form data
      formData = ((ISeriesActionFormInterface) inputForm).getValuesString();
      // set the data to be logged with host error and call history
      rtSupport.setInputData(formData);
      // set the input page and output page, which are used in logging
      // errors
      rtSupport.setInputPage(_strInputPage);
      rtSupport.setOutputPage(_strOutputPage);
      rtSupport.setErrorPage(_errPage);  // this is error flow control
      rtSupport.setContextRoot(request.getContextPath());

      if (_bHandleSubfile)
      {
        ArrayList alSFIDs = getSubfileIDs(); // get all subfile IDs
        String sfNames = "";     // constructs list of subfile IDs
        for (int i = alSFIDs.size()-1; i >= 0; i--)
          sfNames += "'" + (String) alSFIDs.get(i) + "' ";
        rtSupport.setSubfileName(sfNames);
        if (request.isRequestedSessionIdValid())
        {
          Vector pageNames = new Vector(), fieldNames = new Vector();
          for (int i=0; i < _inputSubfileList.size(); i++)
          {
            PageAndField pf=(PageAndField)_inputSubfileList.get(i);
            pageNames.add(pf.getPage());
            fieldNames.add(pf.getField());
          }
          // Convert table subfile in request to array of strings format
          SubFileControl.handleSubmit(request, alSFIDs, pageNames, fieldNames);
        }
      }
      ActionServlet actionServlet = getServlet();
      WebIntProgramCall pgmcallCmd = null;
      if (_bPgmCall)
      {
        pgmcallCmd = new WebIntProgramCall(session, request, response,
                                           actionServlet, this, _projectName);
        pgmcallCmd.setRuntimeSupport(rtSupport);
        // set the Program Call Command to the form
        ((ISeriesActionFormInterface) inputForm).setProgramCallCommand(
                                                                pgmcallCmd);
        if (pgmcallCmd == null)
          return;
      }
      if (_bPgmCall)
      {
        // get the current AS400 object
        AS400 as400 = pgmcallCmd.getAS400Object();
        ((ISeriesActionFormInterface) inputForm).setAS400Object(as400);
        if (as400 == null)
        {
          WebIntRuntimeException we = new
          WebIntRuntimeException("Severe Error : unable to get AS400 object.");
          we.setErrorCode("UNKNOWN_ERROR");
          throw we;
        }
        rtSupport.setJobNumber(GenericDebugSupport.getJobNumber(as400));
        ISeriesAction.processDebugging(request, inputForm);
      }
    }


    /**
     * Invoke the host program
     */
    protected void invokeHostProgram(HttpServletRequest request,
                                     ProgramCallRecord dataBean,
                                     ActionForm inputForm, 
                                     ISeriesActionFormInterface resultsForm)
    throws WebIntRuntimeException
    {
      WebIntRuntimeSupport rtSupport = null;      
      _databean= dataBean;
      // get the program call command object from form
      WebIntProgramCall pgmcallCmd =
                   ((ISeriesActionFormInterface) inputForm).getProgramCallCommand();
      if (pgmcallCmd == null)
      {
        WebIntRuntimeException we =
        new WebIntRuntimeException("Severe Error : illegal ISeriesAction state.");
        we.setErrorCode("UNKNOWN_ERROR");
        throw we;
      }
      // set the program name property to the Program Call Command
      pgmcallCmd.setProgramName(_programName);
      // set the dataBean property to the Program Call Command
      pgmcallCmd.setDataBean(dataBean);
      pgmcallCmd.execute();
    }


    /**
     * Processing after the host program call
     */
    protected void postprocessing(HttpServletRequest request,
                                  ActionForm inputForm, 
                                  ISeriesActionFormInterface resultsForm)
    {
      HttpSession session = request.getSession(false);
      rtSupport.setOutputData( resultsForm.getValuesString() );
      // get setting of invalidate session from the session
      invalidateSession = (String) session
        .getAttribute("wdt400.invalidateSession");
  
      if (invalidateSession != null)
        rtSupport.setInvalidateSession("true");
      else
        rtSupport.setInvalidateSession("false");
  
      if (!_bPgmCall)
      {
      // set the form AS400 object and program call command to null
       ((ISeriesActionFormInterface) inputForm).setProgramCallCommand(null);
       ((ISeriesActionFormInterface) inputForm).setAS400Object(null);
      }

      if (_bTraceToErrorPage) // trace is turned on in the context init parameters
        rtSupport.printRequestDetailsToConsole();
      if (_termConnection)
      {
        for (int i=0; i < _inputSubfileList.size(); i++)
        {
          PageAndField pf=(PageAndField)_inputSubfileList.get(i);
          SubFileControl.handleTermConnection(request,
                                pf.getField(),
                                (AS400) session.getAttribute("wdt400.as400"));
        }
        WebIntRuntimeSupport.termConnection(request.getSession());
      }
    } 


    /**
     * Get the interaction name that was set in the setInteractionName
     *   method
     *
     * @return String, interaction name
     */
    protected String getInteractionName()
    {
      return _strInteractionName;
    }


    /**
     * Set the interaction name to interaction name (WebFacing Project)
     * This is used by the signon prompt so it know where to direct requests
     *
     * @param name - interaction name
     */
    protected void setInteractionName(String name)
    {
      _strInteractionName = name;
    }


    /**
     * Run the signon prompt processing for the request
     * 
     * @param request jsp request
     *
     * @return ActionForward Either the requested mapping, or signon prompt
     */
    protected ActionForward checkSignon(ActionMapping mapping,
                        HttpServletRequest request)
    {
      if (!_bInit) initialize(request);
      // get the session object
      HttpSession session = request.getSession(true); 
      rtSupport = WebIntRuntimeSupport.getInstance(session, true);
      // clear all previous runtime exceptions from before
      rtSupport.clearError(); 
      rtSupport.setTraceOn(_bTraceToErrorPage);
      WebIntSignonPrompt prompt = WebIntSignonPrompt.getInstance( session, this );
      // invokes signon prompt processing method
      ActionForward promptFwd = prompt.processSignonPromptFromAction( mapping, request );
      // returns the target mapping of the request or error or other acceptable message
      return promptFwd;
    }


    /**
     * Replace every char that is neither a digit nor a minus sign
     * with . in the input string
     *
     * @param input input string
     * @param digits Maximun number of digits
     * @param precision The number of positions right to the decimal point
     * @return String with digits, minus signs and .
     */
    protected String stripNonNumeric(String input, int digits, int precision)
    {
      return stripNonNumeric( input, digits, precision, null );
    }


    /**
     * Replace every char that is neither a digit nor a minus sign
     * with . in the input string
     *
     * @param input input string
     * @param digits Maximun number of digits
     * @param precision The number of positions right to the decimal point
     * @param req request of type HttpServletRequest
     * @return String with digits, minus signs and .
     */
    protected String stripNonNumeric(String input, 
                                     int digits, 
                                     int precision, 
                                     HttpServletRequest req)
    {
      // if passed string length is zero, return "0"
      if (input.length() == 0)
      {
        return new String("0");
      }
      char minusSign = '-';
      StringBuffer s = new StringBuffer(input);
      int idx = input.length();
      // replace each separator with .
      while (--idx >= 0)
      {
        char c = s.charAt(idx);
        if (!Character.isDigit( c ) && c != minusSign)
          s.replace(idx, idx+1, ".");
       }
       return s.toString();
    }


    /**
     * Strip all chars other than digits, the decimal separator and the
     * minus sign of the session locale from input string
     * 
     * @param input input string
     * @param digits Maximun number of digits
     * @param precision The number of positions right to the decimal point
     * @param req request of type HttpServletRequest which is used to find
     *            Locale object
     * @return String only numeric with . as decimal point (if any)
     */
    protected String stripNonNumeric_locale(String input, 
                                            int digits, 
                                            int precision, 
                                            HttpServletRequest req)
    {
      // if passed string length is zero, return "0"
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
      char decSep  = dfs.getDecimalSeparator();
      char minusSign = dfs.getMinusSign();
      String s = input;
      int idx = input.length();
      while (--idx >= 0)
      {
        char c = s.charAt(idx);
        if ( !Character.isDigit( c ) && c != decSep && c != minusSign)
        {
          s = s.substring(0, idx) + s.substring(idx+1); // Remove it.
        }
      }
  
      String intPart="";
      String decPart="";      // the decimal part of the string
      int dec = s.indexOf(decSep);
      if (dec > -1)
      {
        intPart = s.substring(0,dec);
        if (dec < s.length()-1)
        {
          decPart = s.substring(dec+1);
        }
        if (decPart.length()>0)
        {
           if ( decPart.length() > precision)
           {
             decPart = decPart.substring(0, precision);
           }
        }
        return intPart + "." + decPart;
      }
      else
      {
        return s;
      }
    }


    /**
     * Strip Carriage Return, Line Feed and trailing blanks
     * @param input string array
     * @return string array with CRLF and trailing blanks stripped off
     */
     protected String[] stripCRLFAndTrailingBlanks(String[] input)
    {
      if (input != null)
      {
        for (int i = 0; i < input.length; i++)
          input[i] = stripCRLFAndTrailingBlanks(input[i]);
        return input;
      }
      else
      {
        return input;
      }
    }


    /**
     * Strip Carriage Return, Line Feed and trailing blanks
     * @param input string
     * @return string with CRLF and trailing blanks stripped off
     */
    protected String stripCRLFAndTrailingBlanks(String input)
    {
      int len=input.length();
      if (len == 0)
      {
        return input;
      }
      // find the first CR-LF
      int s=0, e=0;
      StringBuffer strippedCRLF=new StringBuffer();
      // string has data and at least one CR-LF
      while ((s < len) && ((e=input.indexOf("\r\n", s)) >= 0))
      {
        strippedCRLF.append(input.substring(s,e));
        if ((e+2 < len) &&
            (input.charAt(e+2) != ' '))
        {
          strippedCRLF.append(' '); // no blank found
        }
        s=e+2;
      } // end while
      strippedCRLF.append(input.substring(s));
      // now strip the trailing spaces
      String result=strippedCRLF.toString();
      // start from the end of string
      for (e=result.length();
           (e>=1) && (result.charAt(e-1)==' ');
           e--);
      if (e==0)
      {
        return new String(" ");
      }
      else
      {
        return result.substring(0, e);
      }
    } 


    /*
     * Get details of the current request
     *
     * @param request HttpServletRequest
     * @return Details about current request
     */
    protected String getBrowserInfo(HttpServletRequest request)
    {
      String outString ="";
      outString += getFilledString(
          request.getAuthType(), 12);
      outString += getFilledString(
          request.getRemoteUser(), 20);
      outString += getFilledString(
          request.getMethod(), 5);
      outString += getFilledString(
          request.getProtocol(), 10);
      outString += getFilledString(
          request.getCharacterEncoding(),15);
      outString += getFilledString(
          request.getScheme(), 5);
      outString += getFilledString(
          request.getRemoteAddr(), 15);
      outString += getFilledString(
          request.getLocale().toString(),18);
      return outString;
    }


    /*
     * Set the Action name
     * @param name action name
     */
    protected void setActionName(String name)
    {
      _strActionName=name;
    }


    /*
     * set the Program Call Flag
     * @param bFlag Boolean program call flag
     */
    protected void setProgramCall(boolean bFlag)
    {
      _bPgmCall=bFlag;
    }


    /*
     * FilledString with given input string and length of string
     *
     * @param in input string
     * @param len length of filled string
     */
    private String getFilledString(String in, int len)
    {
      String out=in;
      if (out==null)
        out="";
      if (out.length()>len)
        out=out.substring(0,len);
      while (out.length()<len)
        out+=" ";
      return out;
    }


    /*
     * Map index from session to real values
     *
     * @param name name of session object
     * @param indices the indexes values
     */
    protected static void mapListOptionValues(String name, String[] indices,
        HttpServletRequest req)
    {
      HttpSession session = req.getSession(false);
      if (session != null)
      {
        String valuesName = "_v" + name;
        Object[] objs = (Object[]) session.getAttribute(valuesName);
        if (objs != null) {
          String [] values = (String[]) objs;
          for (int i = 0; i < indices.length; i++) {
            String strIdx = indices[i];
            String value = strIdx;
            try {
              int idx = Integer.parseInt (strIdx);
              if (idx < values.length)
                value = values[idx];
            } catch (NumberFormatException nfe) {}
            indices[i] = value;
          }
          session.removeAttribute(valuesName);
        }
      }
    }


    /*
     *  Convert the exception stack trace into a string
     *
     *  @param aThrowable     Exception thrown
     *
     *  @return String  Stack trace in the form of a string
     */
    protected static synchronized String printStackToString(Throwable aThrowable)
    {
      try
      {
        // set up an output stream that buffers the contents of the output
        ByteArrayOutputStream stream = new ByteArrayOutputStream ();
        // create a PrintWriter to the output stream
        PrintWriter aPrintWriter = new PrintWriter(stream, true); 
        // print the stack trace to the print writer
        aThrowable.printStackTrace(aPrintWriter);
        // flush print writer
        aPrintWriter.flush();
        // close print writer
        aPrintWriter.close();
        // flush output stream
        stream.flush();
        // close output stream
        stream.close();
        // return the output stream contents as a string
        return stream.toString();
      }
      catch ( Throwable ex )
      { // fall back to the throwable's own string form
        return aThrowable.toString();
      }
    }


    // -----------------------------------------------------------------
    // Settings configured when initializing Action
    // -----------------------------------------------------------------
    protected void setPcmlName(String strPcmlName)
    {
      _projectName = strPcmlName;
    }

    
    /**
     * TRUE: After program call is executed, no matter if program execution
     *       is successful, the current session is invalidated.  The invalidate 
     *       method must be called before the page result is returned
     * FALSE: After program call is executed, no matter if program execution
     *        is successful, the current session is still valid.  The invalidate 
     *        method cannot be called after the completion of the page result 
     *        return.
     */
    protected void setInvalidateSession(boolean bFlag)
    {
      _bInvalidateSession = bFlag;
    }


    /**
     * Set the program name
     */
    protected void setProgramName(String name)
    {
      _programName = name;
    }


    /**
     * This method does the following actions in order:
     *    Logs the host exception.
     *    Invalidates session in the event of an error
     *
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @param ex Exception
     */
    protected void handleError(HttpServletRequest request,
                 HttpServletResponse response,
                 Throwable ex)
    {
      HttpSession session = request.getSession(false);
      // if a host error occured
      if (_databean != null && _databean.getErrParm() != null)
      {
        String[] msgvar=new String[2];
        msgvar[0]= _databean.getErrParm();
        msgvar[1]= _programName;
        // log the host error
        rtSupport.logMessage("IWTP0004E", msgvar, ex);
      }
      else
        // handles the exception if it is not a host error
        rtSupport.handleException(ex);

      if (_bTraceToErrorPage) 
        rtSupport.printRequestDetailsToConsole();
      // the session may already have been invalidated
      if (_bInvalidateSession && session != null)
        session.invalidate();
    }


    /**
     * Add subfile control item
     */
    protected void addSubfileControl(String page,
                                     String field)
    {
      PageAndField pf=new PageAndField(page, field);
      _subfileList.add(pf);
    }


    /**
     * Add input Subfile Control Item
     */
    protected void addInputSubfileControl(String page,
                                          String field)
    {
      PageAndField pf=new PageAndField(page, field);
      _inputSubfileList.add(pf);
    }


    /**
     * Adds flow control to page.
     * 
     * @param value String to control flow
     * @param page action of next page
     */
    protected void addFlowControlItem(String value, String page)
    {
      if (_htFlowControlTable == null)
        _htFlowControlTable = new Hashtable();
      _htFlowControlTable.put(value.trim(), page);
    }

    
    /**
     * Adds message field
     *
     * @param msgid id of message
     * @param page  name of page in struts-config
     * @param fieldid field reffered to
     */
    protected void addMessageItem(String msgid, String page, String fieldid)
    {
      if (_defaultPageFld == null)
      {
        _defaultPageFld = new PageAndField(page, fieldid);
        _defaultMsgid = msgid;
        _errorTable.put(msgid, _defaultPageFld);
      }
      else
        _errorTable.put(msgid, new PageAndField(page, fieldid));
    }


    /**
     * Sets the message file parameter of no error
     *
     * @param code code for no error
     */
    protected void setNoMessageCode(String code)
    {
      _strNoMsgCode = code;
    }


    /**
     * Sets the message property file
     *
     * @param name name of message properties file
     */
    protected void setMessagePropertyFile(String name)
    {
      _strMsgFile = name;
    }

    /**
     * Sets the message file which resides in the host system(iseries).
     *
     * @param name full qualified name of the message file
     */
    protected void setHostMessageFile(String name)
    {
      _strMsgHost = name;
    }

    /**
     * Checks for the existence of the given file object.
     *
     * @param path name of message file or java message resource file
     * @param system the name of the iSeries server
     * @param objType type of the file object(*MSGF, *FILE, etc)
     * return either the QSYSObjectPathName object of the file object or null.
     */
    private QSYSObjectPathName checkObjExistence(String path,
                                                 AS400 system,
                                                 String objType)
    {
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
          // look for the file object in the given library.
          int index = path.indexOf("/");
          String libName = path.substring(0,index).toUpperCase();
          String objName = path.substring(index+1).toUpperCase();
          ObjectList objlst = new ObjectList(system,
                                             libName ,
                                             objName,
                                             "*"+objType );
          Enumeration objects = objlst.getObjects();
          if (objects.hasMoreElements())
          {
             return new QSYSObjectPathName(libName, objName, objType );
          }
        }
      }
      catch (Exception ex)
      {
        // if there is an issue in finding the file return null.
      }
      return null;
    }

    /**
     * Adds the message control data to the hash table.
     *
     * @param code input code
     * @param page name of the page on which message is to be shown
     * @param field field on which message is to be shown
     * @param properties input=true implies input field or fieldTYpe=static 
     */

    protected void addMsgControlItem(
                                   String code,
                                   String page,
                                   String field,
                                   String properties)
    {
     PageAndField pf = new PageAndField(page, field);
     pf.setProperties(properties);
     _msgCodeMap.put(code, pf);
    }

    /**
     * Returns the message text based on message Id and resource file.
     *
     */
    private String getMessageText(String msgId, Vector subVars, 
                                  ActionForm inputForm,
                                  HttpServletRequest request)
    throws WebIntRuntimeException
    {
      String msgText = null;
      String msgResource = null;
      boolean isIseriesMsgf = false;
      try 
      {
        ActionServlet actionServlet = getServlet();
        String strMsgProp =
        actionServlet.getServletContext().getInitParameter("WDT_USEISERIESMSGF");
        isIseriesMsgf = strMsgProp != null && strMsgProp.toLowerCase().equals("true");
        msgResource = 
        actionServlet.getServletContext().getInitParameter("WDT_MSGRESOURCE"); 
      } catch(Exception e) {}

      if (msgResource != null && msgResource.trim().length() >= 1)
      {
 
        if (!isIseriesMsgf)
        {
          int ind = msgResource.indexOf(".properties");

          if (ind > -1)
          msgResource = msgResource.substring(0, ind);

          ind = msgResource.indexOf("_");
          if(ind > -1)
          msgResource = msgResource.substring(0, ind);

          StringBuffer buf = new StringBuffer(msgResource);
          for ( int i=0; i<buf.length(); i++ )
          if (buf.charAt(i) == '\\') buf.setCharAt(i, '.');
          msgResource = buf.toString();

          ResourceBundle bundle = null;
          try
          {
            bundle = ResourceBundle.getBundle(msgResource);
            msgText = bundle.getString(msgId);
          }
          catch (MissingResourceException e) {}
       
          if (msgText != null)
          {
            buf = new StringBuffer(msgText);

            for (int i = 0; i < 4 && subVars != null; i++ )
            {
              String placeHolder = "{" + Integer.toString(i) + "}";
              ind = msgText.indexOf(placeHolder);
              if (ind > -1 && i < subVars.size())
              {
                buf.replace(ind, ind + placeHolder.length(),
                            (String) subVars.get(i));
                msgText = buf.toString();
              }
            }

          }
          else
          {
            String errText = " Error in getting message for message id, [" +
                            msgId + "] from message resource [" +
                            msgResource + "]";
            WebIntRuntimeException we = new
            WebIntRuntimeException(errText);
            we.setErrorCode("MSGCTRL_MSGID_NOT_FOUND '" + msgId +
                            "' '" + msgResource + "'");
              throw we;
          }
        }
        else
        {
          AS400 system = ((ISeriesActionFormInterface)inputForm).getAS400Object();

          if (system == null)
          {
            WebIntProgramCall pgmcallCmd = new WebIntProgramCall
                (request.getSession(true), 
                 _request, 
                 _response, 
                 getServlet(), 
                 this, 
                 _projectName);
            if (pgmcallCmd != null)
            {
              try
              {
                system = pgmcallCmd.getAS400Object();
              }
              catch (WebIntRuntimeException wie)
              {
                throw wie;
              }
              catch (Exception ex)
              {
                WebIntRuntimeException we = new WebIntRuntimeException("Error getting AS400.");
                we.setErrorCode("UNKNOWN_ERROR");
                throw we;
              }
            }
          }

          QSYSObjectPathName msgfPath = checkObjExistence(msgResource,
                                                          system, "MSGF");

          Exception msgfException = null;

          if(msgfPath != null)
          {
            try
            {
              MessageFile messageFile = new MessageFile(system,msgfPath.getPath());

              if (subVars != null && subVars.size() > 0)
              {
                String subString = "";
                for (int i = 0; i < subVars.size(); i++)
                  subString = subString + (String) subVars.get(i);
                msgText = messageFile.getMessage(msgId,subString).getText();
              }
              else
                msgText = messageFile.getMessage(msgId).getText();
            }
            catch (Exception ex)
            {
              msgfException = ex;
            }
          }
          if (msgfPath == null || msgfException != null)
          {
            String errText = " Error occurred getting message for message id, [" +
                             msgId + "] from iSeries message file, [" +
                             msgResource + "].";
            WebIntRuntimeException we = new WebIntRuntimeException(errText);
            we.setErrorCode("MSGCTRL_MSGID_NOT_FOUND '" + msgId + "' '" +
                             msgResource + "'");
            we.setLinkedException(msgfException);
            throw we;
          }
        }
      }
      else
      {
        WebIntRuntimeException we = new
                                WebIntRuntimeException("The message resource was not configured.");
        we.setErrorCode("MSGCTRL_MSGRSC_NOT_FOUND '" + msgId + "'");
        throw we;
      }
      return msgText;
    }



    /**
     * Converts message code to String
     *
     * @param msgCode 
     * return String
     */
    private String msgCodeToString(Object msgCode, Vector subVars,
                                   HttpServletRequest request)
    {
      String strCode = null;
      if (msgCode instanceof Long) {
        int intCode = ((Long) msgCode).intValue();
        strCode = Integer.toString(intCode);
      } else if (msgCode instanceof Integer) {
        int intCode = (int) ((Integer) msgCode);
        strCode = Integer.toString(intCode);
      } else if (msgCode instanceof Short) {
        int intCode = ((Short) msgCode).intValue();
        strCode = Integer.toString(intCode);
      } else if (msgCode instanceof BigDecimal) {
        int intCode = ((BigDecimal) msgCode).intValue();
        strCode = Integer.toString(intCode);
      } else if (msgCode instanceof Float) {
        int intCode = ((Float) msgCode).intValue();
        strCode = Integer.toString(intCode);
      } else if (msgCode instanceof Double) {
        int intCode = ((Double) msgCode).intValue();
        strCode = Integer.toString(intCode);
      } else if (msgCode instanceof Character) {
        Character ch = (Character) msgCode;
        strCode = ch.toString();
      } else if (msgCode instanceof Boolean) {
        Boolean b = (Boolean) msgCode;
        strCode = b.toString();
      } else if (msgCode instanceof Byte) {
        Byte ch = (Byte) msgCode;
        byte [] barray = new byte[1];
        barray[0] = ch.byteValue();
        strCode = new String(barray);
      } else if (msgCode instanceof String) {
        String info = (String) msgCode; 
        info = info.trim();
        int index = info.indexOf(' ');
        if (index > -1)
        {
          strCode = info.substring(0, index);
          info = info.substring(index);
          // Parse the substitution variables in QMHSNDPM format
          String curToken = "";
          boolean openDelim = false; 
          for (int i = 0; i < info.length(); i++)
          {
            if (info.charAt(i) == ' ' && !openDelim)
            { 
              if (curToken.length() > 0)
              {
                subVars.add(curToken); 
                curToken = "";
              }
            }
            else if (info.charAt(i) == '\"')
            {
              if (i < info.length() - 1 && info.charAt(i+1) == '\"')
              {
                // This is literal quote, "" maps to a "
                i++;
                curToken += '\"';
              } 
              else
                if (!openDelim)
                { 
                  // We have a replacement variable
                  openDelim = true;
                  if (curToken.length() > 0)
                  {
                    subVars.add(curToken); 
                    curToken = "";
                  }
                }
                else
                {
                  // closed quotes
                  openDelim = false;
                  if (curToken.length() > 0)
                  {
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
            subVars.add(curToken); 
          }
        }
        else
          strCode = info;
      }
      else
        return null;

      if (strCode.trim().length() < 1)
      { // If the server does not return a code, we default to this code.
        strCode = "*BLANK";
      }
      return strCode;
    } 

    // This method is here so that java primitives will work
    // in our form.
    private Object[] getArray(Object obj)
    {
    Object[] oa = null;
    if (obj instanceof Object[])
      oa = (Object[]) obj;
    else if (obj instanceof short[])
    {
      short[] a = (short[]) obj;
      oa = new Short[a.length];
      for (int k=0; k < a.length; k++)
        oa[k] = new Short(a[k]);
      return oa;
    }
    else if (obj instanceof int[])
    {
      int[] a = (int[]) obj;
      oa = new Integer[a.length];
      for (int k=0; k < a.length; k++)
        oa[k] = new Integer(a[k]);
      return oa;
    }
    else if (obj instanceof long[])
    {
      long[] a = (long[]) obj;
      oa = new Long[a.length];
      for (int k=0; k < a.length; k++)
        oa[k] = new Long(a[k]);
      return oa;
    }
    else if (obj instanceof float[])
    {
      float[] a = (float[]) obj;
      oa = new Float[a.length];
      for (int k=0; k < a.length; k++)
        oa[k] = new Float(a[k]);
      return oa;
    }
    else if (obj instanceof double[])
    {
      double[] a = (double[]) obj;
      oa = new Double[a.length];
      for (int k=0; k < a.length; k++)
        oa[k] = new Double(a[k]);
      return oa;
    }
    else if (obj instanceof char[])
    {
      char[] a = (char[]) obj;
      oa = new Character[a.length];
      for (int k=0; k < a.length; k++)
        oa[k] = new Character(a[k]);
      return oa;
    }
    else if (obj instanceof boolean[])
    {
      boolean[] a = (boolean[]) obj;
      oa = new Boolean[a.length];
      for (int k=0; k < a.length; k++)
        oa[k] = new Boolean(a[k]);
      return oa;
    }
    else if (obj instanceof byte[])
    {
      byte[] a = (byte[]) obj;
      oa = new Byte[a.length];
      for (int k=0; k < a.length; k++)
        oa[k] = new Byte(a[k]);
      return oa;
    }
    else
    {
        oa = new Object[1];
        oa[0] = obj;
    }

    return oa;

    }


    /**
     * Loops through all the tables including input
     * and populates the values and directs the request to the appropriate page.
     */
    protected String checkAndMapMessages(Object msgCodeObj,
                                         HttpServletRequest request,
                                         ActionForm inputForm,
                                         ISeriesActionFormInterface resultsForm)
    throws WebIntRuntimeException
    {
      Object[] msgCodes = getArray(msgCodeObj);
      String firstErrPage = null;
      Vector subVars = new Vector();
      Hashtable inMsgTable = new Hashtable();
      Hashtable outMsgTable = new Hashtable();
      Object msgHolder = null;

      int inMsgCount = 0, outMsgCount = 0;

      for (int i=0; i<msgCodes.length; i++)
      {
        subVars.clear();
        String strCode = msgCodeToString(msgCodes[i], subVars, request);
        if (strCode != null)
        {
          PageAndField pf = (PageAndField) _msgCodeMap.get(strCode);

          if (pf == null)
            pf = (PageAndField) _msgCodeMap.get(IWDT_OTHERFLOW);
          if (pf == null)
          {
            String errText = "The message code " + strCode +
                             " is not associated with any messages.";
            WebIntRuntimeException we = new
            WebIntRuntimeException(errText);
            we.setErrorCode("MSGCTRL_UNMAPPED_VALUE '" + strCode + "'");
            throw we;
          }
          else
          {
            // Get the message text from the message resource via the
            // map
            String msgId = pf.getProperty("msgId");

            if (msgId.compareTo("*NONE") != 0)
            {
              if (msgId.compareTo("*PARM") == 0)
                msgId = strCode;

              boolean isInputMsgCode = true;

              String strInput = pf.getProperty("input");

              if (strInput != null)
              {
                if (strInput.compareTo("true") != 0)
                  // We have an output message code
                  isInputMsgCode = false;
              }

              String errPage = pf.getPage();

              String msgText = getMessageText(msgId, subVars, inputForm,
                                              request);

              int fieldType = FIELD_TYPE_STATICTEXT;

              //set FieldType
              try
              {
                fieldType = Integer.parseInt(pf.getProperty("fieldType"));
              }
              catch (NumberFormatException ne) {}
              
              if (isInputMsgCode)
                inMsgCount++;
              else
                outMsgCount++;

              if (pf.getField() == "*DEFAULT")
                msgHolder = addStrutsMsg(msgText, msgHolder, request);
              else
              {
                Hashtable tab = null;

                String delimiter = pf.getProperty("delimiter");

                if (isInputMsgCode)
                  tab = inMsgTable;
                else
                  tab = outMsgTable;

                // if field can hold multiple messages
                if (delimiter != null)
                {
                  Vector msgList = null;

                  if (tab.containsKey(pf.getField()))
                    msgList = (Vector) tab.get(pf.getField());
                  else
                    msgList = new Vector();

                  msgText += (delimiter + delimiter + "false");

                  msgList.add(msgText);

                  tab.put(pf.getField(), msgList);
                }
                else
                {
                  String msgList = null;

                  if (tab.containsKey(pf.getField()))
                    msgList = (String) tab.get(pf.getField());
                  else
                    msgList = new String("");

                  if (fieldType == FIELD_TYPE_MLE)
                    msgText = msgText + "\r\n";

                  msgList += msgText;
                  tab.put(pf.getField(), msgList);
                }
              }

              if (firstErrPage == null)
                firstErrPage = errPage;
            }
          }
        }
      }

      ISeriesActionFormInterface form = null;
      Enumeration enumValue = null;
      Enumeration enumKey = null;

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

      while (enumKey!= null && enumKey.hasMoreElements())
      {
        Object msgList = enumValue.nextElement();
        String field   = (String)enumKey.nextElement();

        if (msgList instanceof Vector)
        {
          Vector v = (Vector) msgList;
          String [] values = new String[v.size()];

          for (int i=0; i< v.size(); i++)
            values[i] = (String) v.get(i);
          form.setValues(field, values);
        }
        else if (msgList instanceof String)
        {
          String values = (String) msgList;
          form.setValue(field, values);
        }
      }
      if (firstErrPage != null)
        saveFormToPage(request.getSession(), form, firstErrPage);
      return firstErrPage;
    }


    /**
     * Set Input page parameter
     * strInputPage parameter is set to String
     */
    protected void setInputPage(String page)
    {
      _strInputPage = page.trim();
    }


    /**
     * Get input page
     * 
     * @return String, page value
     */
    protected String getInputPage()
    {
      return _strInputPage;
    }


    /**
     * Set the output page
     */
    protected void setOutputPage(String page)
    {
      _strOutputPage = page;
      _strOutputPagePath = _strOutputPage;
    }
    /**
     * Gets corresponding value for given flow indication.
     *
     * @param flowIndicator String to find output page
     * @return String target page
     */
    protected String getOutputPage(String flowIndicator)
    {
      flowIndicator = flowIndicator.trim();
      String nextPage = null;
      if (_htFlowControlTable != null)
      {
        // find the flow control value
        if (_htFlowControlTable.containsKey(flowIndicator))
          nextPage = (String) _htFlowControlTable.get(flowIndicator);
        else if (flowIndicator.length()>1 && flowIndicator.charAt(0)=='/')
          nextPage=flowIndicator;
      }
      else
      {
        nextPage = _strOutputPage;
      }
      return nextPage;
    }
    /**
     * Get output page
     * 
     * @return next page to process for success result
     */
    protected String getOutputPage(String flowIndicator,
                                   HttpSession session)
    {
      return getOutputPage(flowIndicator);
    } 

    /**
     * Get output page
     * 
     * @return next page to process for success result
     */
    protected String getOutputPage(HttpSession session)
    {
      return getOutputPage();
    }

    /**
     * Get output page
     * 
     * @return next page to process for success result
     */
    protected String getOutputPage()
    {
      return _strOutputPagePath.trim();
    } 


    /**
     * Reinitializes the subfile controls of the target page.
     */
    private void reInitSubfile(String targetPage, HttpSession session)
    {
      for (int i=0 ; i < _subfileList.size(); i++)
      {
        PageAndField pf=(PageAndField)_subfileList.get(i);
        // get output page
        if (pf.getPage().compareTo(targetPage) == 0)
          SubFileControl.initSubfileControl(_request,
                                            pf.getField());
      }
    } 
    /**
     * Get forward with _strOutputPagePath
     * 
     * @return ActionForward
     * @throws WebIntRuntimeException if cannot find forward
     *
     */
    protected ActionForward getForward(ActionMapping mapping,
                                       HttpSession session)
    throws Exception
    {
      String nextPage =_strOutputPagePath.trim(); 
      // get the success result
      ActionForward forward = mapping.findForward(nextPage);
      if (forward == null)
      {
        WebIntRuntimeException we =
        new WebIntRuntimeException("Unable to find the output forward for " +
                                     nextPage);
        we.setErrorCode("FLWCTRL_FWD_NOT_FOUND '" + nextPage + "'");
        throw we;
      }
      reInitSubfile(nextPage, session);
      return  forward;
    }


    /**
     * Get forwards with given flow indicator
     * 
     * @return ActionForward
     * @throws WebIntRuntimeException if cannot find forward
     *
     */
    protected ActionForward getForward(String flowIndicator,
                                       ActionMapping mapping,
                                       HttpSession session)
    throws Exception
    {
      String nextPage = null;
      if (_htFlowControlTable != null)
      {
        // if input flowIndicator is not null
        if (flowIndicator!= null)
        {
          flowIndicator = flowIndicator.trim();
          // _htFlowControlTable.containsKey(flowIndicator) should
          // return true only for the defined flow indicators
          if (!flowIndicator.equals("") && _htFlowControlTable.containsKey(flowIndicator))
          {
             nextPage = (String) _htFlowControlTable.get(flowIndicator);
          }
          // look for other page
          if (nextPage == null)
          {
            if (_htFlowControlTable.containsKey(IWDT_OTHERFLOW))
            {
               nextPage = (String) _htFlowControlTable.get(IWDT_OTHERFLOW);
            }
          }
          // If flow indicator fails to be in the contained keys 
          // and not found by *OTHER its error.
          if (nextPage == null)
          {
            if (_htFlowControlTable.contains(IWDT_ERRORPAGE))
            {
              String s ="";
              flowIndicator = IWDT_ERRORPAGE;
              for(Enumeration e = _htFlowControlTable.elements();
                  e.hasMoreElements();)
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
        }
      }
      else
      {
        nextPage = _strOutputPage;
      }
      // get the success result
      ActionForward forward = null;
      if (nextPage!=null) forward = mapping.findForward(nextPage);
      if (forward == null)
      { 
        WebIntRuntimeException we =
        new WebIntRuntimeException("Unable to find the output forward for " + nextPage);
        we.setErrorCode("FLWCTRL_VALUE_NOT_FOUND '" + flowIndicator + "'");
        throw we;
      }
      if (flowIndicator != null && _htFlowControlTable != null)
      {
      if (forward.getName().compareTo(IWDT_ERRORPAGE) == 0)
      {
        String[] msgvars=new String[1];
        msgvars[0]= flowIndicator;
        // log the flow indicator that led to the error page
        rtSupport.logMessage("IWTF0003E", msgvars, null);
      }
      }
      reInitSubfile(nextPage, session);
      return  forward;
    }

    /**
     * Returns the values of the given session attribute.
     */
    public String[] getValuesFromSession(String name, String id,
                                         HttpSession session)
    throws Exception
    {
      boolean bFound = true;
      String strOut[] = null;
      Object sessionObj = session.getAttribute(id);
      if (sessionObj != null)
      {
        if (sessionObj instanceof String[])
        {
          strOut = (String []) sessionObj;
        }
        else if (sessionObj instanceof String)
        {
          strOut = new String[1];
          strOut[0] = (String) sessionObj;
        }
        else bFound = false;
      }
      else bFound = false;

      if (!bFound)
      {
        WebIntRuntimeException we =
        new WebIntRuntimeException("Session object "+ id + " was not found.");
        we.setErrorCode("SESSION_NOT_FOUND '" + id + "'");
        throw we;
      }
      return strOut;
    } 


    /**
     * Indicates that the ACTION handles page reloading and populates subfile 
     * during submit
     */
    protected void handleSubfile(String subfileID)
    {
      _bHandleSubfile = true;
      if (_alSubfileIDs == null)
          _alSubfileIDs = new ArrayList();
      _alSubfileIDs.add(subfileID);
    }


    /**
     * Get all subfile IDs
     * 
     * @return arraylist of all subfile IDs
     */
    protected ArrayList getSubfileIDs()
    {
      return _alSubfileIDs;
    }


    /**
     * Reads the project settings from the servlet context init parameters
     */
    private void initialize(HttpServletRequest request)
    {
      // find the action servlet
      ActionServlet actionServlet = getServlet();
      if (actionServlet != null)
      {
          // get the trace flag from the context init parameters
          String traceFlag = actionServlet.getServletContext().getInitParameter("WDT_FLGERRORDETAILS");
          if (traceFlag != null && traceFlag.equalsIgnoreCase("true"))
            _bTraceToErrorPage = true;

          ServletContext sc = actionServlet.getServletContext();
          // get the various project settings from the context init parameters
          libName = sc.getInitParameter("WDT_PROCEDURELIB");
          pgmName = sc.getInitParameter("WDT_SERVICEPROG");
          entryName = sc.getInitParameter("WDT_ENTRYPOINT");
          pgmType = sc.getInitParameter("WDT_PROGRAMTYPE");
  
          if ((libName != null) && (pgmName != null)) 
          {
            // if I am *SRVPGM, use SRVPGM for CLEANUP too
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


    /**
     *  This sets  Servlets
     */
    public void setServlet(ActionServlet servlet)
    {
      super.setServlet(servlet);
      _actionServlet = servlet;
    }


    /**
     * Store the form to page
     *
     * @param session HttpSession to page
     * @param form ISeriesActionFormInterface form object
     * @param pageName name of page that need to hold the information
     *
     */
    protected void saveFormToPage(HttpSession session,
                                  ISeriesActionFormInterface form,
                                  String pageName)
    throws WebIntRuntimeException
    {
      ISeriesActionFormInterface pageForm = null;
      // get a new instance of the form
      try 
      {
        pageForm = (ISeriesActionFormInterface)
                   form.getClass().newInstance();
      }
      catch (Exception e)
      {
        WebIntRuntimeException we =
        new WebIntRuntimeException( "Error saving form bean to page " +
                                     pageName );
        we.setErrorCode( "SAVE_PAGE '" + pageName + "'" );
        we.setLinkedException( e );
        throw we;
      }

      // get th values table from the form
      Hashtable formValues = form.getValuesTable();
      // loop through the bean and set the values
      for (Enumeration kenum = formValues.keys(); kenum.hasMoreElements();)
      {
        Object key = kenum.nextElement();
        Object value = formValues.get(key);
        pageForm.setObjectValue(key, value);
      }
      // set the AS400 object in the page form
      pageForm.setAS400Object(form.getAS400Object());
      // set the programCall Object in the page form
      pageForm.setProgramCallCommand(form.getProgramCallCommand());
      pageForm.setFormName(form.getFormName());
      pageForm.setMessage(form.getMsgFld(), form.getMessage(form.getMsgFld()));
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

    private Object addStrutsMsg(String msgText, Object msgs,
                                HttpServletRequest request)
    {
      ActionErrors msgHolder = (ActionErrors) msgs;
      if (msgHolder == null)
        msgHolder = new ActionErrors();
      ActionError strutsMsg = new ActionError(IWDT_DFT_KEY, msgText);
      msgHolder.add(ActionErrors.GLOBAL_ERROR, strutsMsg);
      saveErrors(request, msgHolder);
      return msgHolder;
    }

    private boolean _bInvalidateSession=false;
    private ArrayList _alSubfileIDs = null;
    private boolean _bHandleSubfile=false;

    // Config parameters
    private boolean _bInit=false;  // if this has already been done
    private String _programName="";
    private String _strInteractionName="";
    private boolean _bTraceToErrorPage=false;
    private String _projectName="";
    private String _strActionName="";
    // init parameters from the servlet context

    private String libName = null;
    private String pgmName = null;
    private String entryName = null;

    private String cleanupPgmName=null;
    private String cleanupSrvPgmName=null;
    private String pgmType=null;  
    private String invalidateSession=null;

    private static final String SRVPGM="*SRVPGM";

    private Hashtable _htFlowControlTable=null;
    private Hashtable _errorTable = new Hashtable();
    private String _strNoMsgCode=null;
    private String _strMsgFile=null;
    private String _strMsgHost=null;
    private String _strInputPage=null;
    private String _strOutputPage=null;
    private String _strOutputPagePath = null;
    private boolean _bPgmCall=true;
    private PageAndField _defaultPageFld = null;
    private String _defaultMsgid = null;
    private transient ActionServlet _actionServlet = null;
    private Hashtable _msgCodeMap = new Hashtable();
    private Vector _subfileList = new Vector();
    private Vector _inputSubfileList = new Vector();
    private HttpServletRequest _request=null;
    private HttpServletResponse _response=null;

    private WebIntRuntimeSupport rtSupport=null;
    private String _errPage = "";
    private boolean _termConnection=false;

    private ProgramCallRecord _databean = null;

 // This Key is used to behave a message in an Struts page. The message text is 
 // added as an message object to the  struts actionerrors. It is displayed in a 
 // struts page provided the struct message tags are used . 
    public static final String IWDT_MESSAGEKEY =
      "iseries.webtools.hostmessage";

 // This is a session variable.
    public static final String RUNTIMESUPPORT_KEY = "WebIntRuntimeSupport";

 // This holds the default error page to be displayed in case of any exception
    public static final String IWDT_ERRORPAGE = "wdt_error";   
     

 // This holds the struts mapping which displays the default output page.
    public static final String IWDT_OUTPUTPAGE = "webintResult";  


 //This  holds the struts mapping which displays the default session timeout  page.
    public static final String SESSIONTIMEOUT_ERRORPAGE = "session_error"; 
   
    public static final String IWDT_OTHERFLOW = "*OTHER";
    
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


}
