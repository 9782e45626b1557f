package actions;

import beans.ProgramRecord_changeorder;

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

import forms.ChangeorderInputForm;
import forms.ChangeorderOutputForm;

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

public class ChangeorderAction extends Action {

  /**
   * The default constructor.
   */
   public ChangeorderAction() {
      super();
         setInteractionName("changeorder");
         setProgramName("changeorder");
         setPcmlName("OrderEntryExample");
         setInvalidateSession(false);
         setTermConnection(false);
         addFlowControlItem("CHANGEOK","orders/oeorder");
         addFlowControlItem("NOSTOCK","orders/oeorder");
         addFlowControlItem("*OTHER","wdt_error");
         addSubfileControl("orders/oeorder","_titemlist");
         addMsgControlItem("NOSTOCK","orders/oeorder","message","msgId=OEM0003 fieldType=1 input=false");
         addMsgControlItem("CHANGEOK","orders/oeorder","message","msgId=OEM0008 fieldType=1 input=false");
         setOutputPage("orders/oeorder");
         setInputPage("orders/changeorder.jsp");
         setErrorPage("error");


    }

  /**
   * Handles the change order request: calls the host program with the
   * entered quantity, maps returned messages and forwards to the next page.
   */
//---------------------------------------------------------------------------
  public synchronized ActionForward perform(ActionMapping mapping, ActionForm form,
     HttpServletRequest request, HttpServletResponse response) {

    try {

        _databean = null;
        String strReq = request.getQueryString();
        boolean isHTMLInputPage = _strInputPage.toLowerCase().endsWith(".htm") || _strInputPage.toLowerCase().endsWith(".html");

		if(!isHTMLInputPage){
			if (!request.isRequestedSessionIdValid() && (strReq == null)){
				return (mapping.findForward(SESSIONTIMEOUT_ERRORPAGE));  //apiurl/api  strReq == null
			}
			if (!request.isRequestedSessionIdValid() && (strReq != null) && (strReq.indexOf("_witreq=1")==-1)){
				return (mapping.findForward(SESSIONTIMEOUT_ERRORPAGE));  //apiurl/api?parm=val  strReq != null
			}
		}

	  ActionForward promptFwd = checkSignon(mapping, request);
	  if (promptFwd != null) return promptFwd;
	  form = WebIntSignonPrompt.getInstance(request.getSession(), this).reloadFormBean(form);
	  preprocessing(request, response, form);
      HttpSession session = request.getSession();
      ChangeorderInputForm inputForm = (ChangeorderInputForm) form;

      // Save off input data if needed
      inputForm.getValues("change");
      inputForm.getValues("cancel");

      String[] strPartqty = inputForm.getValues("partqty");

      // set values to PCML bean
      ProgramRecord_changeorder dataBean = new ProgramRecord_changeorder();
       dataBean.setQuantity(new BigDecimal("0"));
   if ((strPartqty!=null) && (strPartqty.length>0) && (strPartqty[0]!=null)) {
     dataBean.setQuantity(new BigDecimal(stripNonNumeric(strPartqty[0].trim(),5,0, request)));
   }
      // save form values in session
      saveFormToPage(session,inputForm,_strInputPage.substring(0,_strInputPage.indexOf('.')));

      ISeriesActionFormInterface resultsForm = new ChangeorderOutputForm();
      // open PCML call
      invokeHostProgram(request, dataBean, form, resultsForm);

      // Get the program output bean values from the bean as a target of PCML call
      // and do basic data conversions

      Object msgCodeObj = dataBean.getMessage();
      // Check the message table
      String msgPage = checkAndMapMessages(msgCodeObj, request, form, resultsForm);

      if (msgPage != null && msgPage.compareTo(getOutputPage()) != 0) {
         postprocessing(request, form, resultsForm);
         return (mapping.findForward(msgPage));
      }
    String[] strOut = null;
      strOut = new String[1];
      strOut[0] = dataBean.getForward().toString();
      String sFlowCtrl = dataBean.getForward().toString();
      strOut = new String[1];
      strOut[0] = dataBean.getMessage().toString();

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

	  saveFormToPage(session,resultsForm,"orders/oeorder");
      postprocessing(request, form, resultsForm);
      //clean up session
      if (_bInvalidateSession) {
         session.invalidate();
      }


       return getForward(sFlowCtrl, mapping, session);

    }
    catch (Exception ex) {
      // Centralized error handling
      handleError(request, response, ex);

		// use default "wdt_error" forward
		return (mapping.findForward(IWDT_ERRORPAGE));

    } 

  }

//---------------------------------------------------------------------------

  /**
   * Each ISeries action must connect to the host and set up the runtime
   * environment.  The preprocessing method is called to set up the Struts Action
   * properties and perform any needed pre-processing for an ISeries action.
   */
//---------------------------------------------------------------------------
  protected void preprocessing(HttpServletRequest request,
     HttpServletResponse response, ActionForm inputForm) throws Exception {

    HttpSession session = request.getSession(true);
    _request = request;
    _response = response;

    // One time initialize
    if (_bInit == false) {
       initialize(request);
    }

    // setup runtime support
    rtSupport = WebIntRuntimeSupport.getInstance(session,true);
    rtSupport.clearError();
    rtSupport.setLocale(request.getLocale());

    if (_bInit == true) {
        rtSupport.setCleanupPgmName(cleanupPgmName);
        rtSupport.setCleanupSrvpgmName(cleanupSrvPgmName);
        rtSupport.setCleanupEntryPointName(entryName);
    }

    rtSupport.setPrjName(request.getContextPath());
    rtSupport.setTraceOn(_bTraceToErrorPage);
    rtSupport.resetTrace();
    rtSupport.setWitName(getInteractionName());
    rtSupport.setPgmName(_programName);
    String formData = (((ISeriesActionFormInterface) inputForm).getValuesString());
    rtSupport.setInputData(formData);
    rtSupport.setInputPage(_strInputPage);
    rtSupport.setOutputPage(_strOutputPage);
    rtSupport.setErrorPage(_errPage);
    rtSupport.setContextRoot(request.getContextPath());

    if (_bHandleSubfile == true) {
      ArrayList alSFIDs = getSubfileIDs();

      String sfNames = "";
      for (int i = alSFIDs.size()-1; i >= 0; i--) {
         sfNames = sfNames + "'" + (String) alSFIDs.get(i) + "' ";
      }

      rtSupport.setSubfileName(sfNames);

      if (request.isRequestedSessionIdValid()) {
         Vector pageNames = new Vector();
         Vector fieldNames = new Vector();

         for (int i = 0; i < _inputSubfileList.size(); i++) {
            PageAndField pf = (PageAndField) _inputSubfileList.get(i);
            pageNames.add(pf.getPage());
            fieldNames.add(pf.getField());
         }

         SubFileControl.handleSubmit(request, alSFIDs, pageNames, fieldNames);
      }

    }

        // Program call code
	ActionServlet actionServlet = getServlet(); 
	WebIntProgramCall pgmcallCmd = null;    
	if (_bPgmCall) {
	   pgmcallCmd = new WebIntProgramCall(session, request, response, actionServlet, this, _projectName);
	   pgmcallCmd.setRuntimeSupport(rtSupport);
	   ((ISeriesActionFormInterface) inputForm).setProgramCallCommand(pgmcallCmd);

	   if (pgmcallCmd == null) {
	      return;
	   }
	}

    if (_bPgmCall) {
      AS400 as400 = pgmcallCmd.getAS400Object();
      ((ISeriesActionFormInterface) inputForm).setAS400Object(as400);

       if (as400 == null) {
          WebIntRuntimeException we;
          we = new WebIntRuntimeException("Severe Error : unable to get AS400 object." );
          we.setErrorCode("UNKNOWN_ERROR");
          throw we;
       }

       rtSupport.setJobNumber(GenericDebugSupport.getJobNumber(as400));
       ISeriesAction.processDebugging(request, inputForm);
     }

  }
//---------------------------------------------------------------------------

  /**
   * Calls the host program through the program call command prepared
   * during preprocessing, using the given data bean.
   */
//---------------------------------------------------------------------------
  protected void invokeHostProgram(HttpServletRequest request,
     ProgramCallRecord dataBean, ActionForm inputForm, 
     ISeriesActionFormInterface resultsForm)
       throws WebIntRuntimeException {

      WebIntRuntimeSupport rtSupport = null;
      _databean = dataBean;
      WebIntProgramCall pgmcallCmd = ((ISeriesActionFormInterface)
         inputForm).getProgramCallCommand();

      if (pgmcallCmd == null) {
         WebIntRuntimeException we;
         we = new WebIntRuntimeException("Severe Error : illegal ISeriesAction state.");
         we.setErrorCode("UNKNOWN_ERROR");
         throw we;
      }

      pgmcallCmd.setProgramName(_programName);
      pgmcallCmd.setDataBean(dataBean);
      pgmcallCmd.execute();

  }
//---------------------------------------------------------------------------

  /**
   * Each ISeries action perform some clean-up after a host transaction has
   * completed including updating the THIN runtime page context,
   * terminating the user's host connection and resetting any error messages.
   */
//---------------------------------------------------------------------------
  protected void postprocessing(HttpServletRequest request, ActionForm inputForm,
     ISeriesActionFormInterface resultsForm) {

    HttpSession session = request.getSession(false);
    rtSupport.setOutputData(resultsForm.getValuesString());
    invalidateSession =  (String) session.getAttribute("wdt400.invalidateSession");
    if (invalidateSession != null)
       rtSupport.setInvalidateSession("true");
    else
       rtSupport.setInvalidateSession("false");


    // Clear out the applicationform AS400Object and the ProgramCallCommand object
    if (_bPgmCall == false) {
      ((ISeriesActionFormInterface) inputForm).setProgramCallCommand(null);
      ((ISeriesActionFormInterface) inputForm).setAS400Object(null);
    }

    if (_bTraceToErrorPage){
      rtSupport.printRequestDetailsToConsole();
    }

    //-------Code to perform if the signoff command is set -----------
    if (_termConnection) {
      for (int i = 0; i < _inputSubfileList.size(); i++) {
        PageAndField pf = (PageAndField)_inputSubfileList.get(i);
        SubFileControl.handleTermConnection(request,pf.getField(), 
           (AS400)session.getAttribute("wdt400.as400"));
     }
      WebIntRuntimeSupport.termConnection(request.getSession());
    }
  }
//---------------------------------------------------------------------------

  /**
   * Return the interaction name for this action.
   */
//---------------------------------------------------------------------------
    protected String getInteractionName () {
        return _strInteractionName;
    }
//---------------------------------------------------------------------------

/**
  * Set the interaction name for this action.
  */
//---------------------------------------------------------------------------
   protected void setInteractionName(String name) {
      _strInteractionName = name;
   }
//---------------------------------------------------------------------------

/**
  * Get the action and return the page to which the signon interaction 
  */
//---------------------------------------------------------------------------
   protected ActionForward checkSignon(ActionMapping mapping, HttpServletRequest request) {

     // One time initialization
     if (_bInit == false) {
        initialize(request);
     }

     // setup runtime support
     HttpSession session = request.getSession(true);
     rtSupport = WebIntRuntimeSupport.getInstance(session,true);  // must be instantiate here
     rtSupport.clearError();
     rtSupport.setTraceOn(_bTraceToErrorPage);

     WebIntSignonPrompt prompt = WebIntSignonPrompt.getInstance(session, this);
     return prompt.processSignonPromptFromAction(mapping, request);
   }

//---------------------------------------------------------------------------

  /**
   * Strip out all non-numeric characters from the passed in field.
   * All characters that are not '-' or digits are replaced with '.'
   * @param value    the string to check for non-numeric characters
   * @param digits   the number of digits the value may contain
   * @param precision   the decimal precision
   */
//---------------------------------------------------------------------------
  protected String stripNonNumeric(String value, int digits, int precision) {
      return stripNonNumeric(value, digits, precision, null);
 }

//---------------------------------------------------------------------------

protected String stripNonNumeric(String value, int digits, int precision, HttpServletRequest req) {
    if (value.length()==0)
      return (new String("0"));

    // always use US locale settings, because when converted to BigDecimal, the
    // only valide separators are dot and minus sign '.' and '-'.  All locale
    // representation are converted by stripNonNumeric_locale to US locale
    // settings before call to new BigDecimal( )
    char minusSign = '-';

    StringBuffer s = new StringBuffer(value);

    int idx=(value.length());

    while (--idx >=0){
       char c = s.charAt(idx);
       if ((!Character.isDigit(c)) && (c!=minusSign))  {
          s.replace(idx, idx+1,".");
       }
    }

    return(s.toString());
}

//---------------------------------------------------------------------------

protected String stripNonNumeric_locale(String value, int digits, int precision, HttpServletRequest req) {
    if (value.length()==0)
      return (new String("0"));

    DecimalFormatSymbols dfs = new DecimalFormatSymbols();

  if (req!=null) {

    HttpSession session = req.getSession(true);
    Locale loc = (Locale)session.getAttribute("iwdt.locale");
    dfs = new DecimalFormatSymbols(loc);
  }
  else
    dfs = new DecimalFormatSymbols();
	
    char decSep = dfs.getDecimalSeparator();
    char minusSign = dfs.getMinusSign();

    String s = value;

    int idx = (value.length());

    while (--idx >= 0){
       char c = s.charAt(idx);
       if ((!Character.isDigit(c)) && (c != decSep) && (c != minusSign))  {
	       //an ignorable character encountered
	       s = s.substring(0,idx) + s.substring(idx + 1);
       }
    }

	String intPart = "";
	String decPart = "";
	int dec = s.indexOf(decSep);
	if (dec > -1)
	{
		//if the number has a fractional part
		intPart = s.substring(0, dec);
		if(dec < (s.length() - 1))
		{
			//if the fractional part is not empty
			decPart = s.substring(dec + 1);
		}
		if (decPart.length() > 0 && decPart.length() > precision)
		{
			//if too long fractional part, make it fit
			decPart = decPart.substring(0, precision);
		}
		s = intPart + "." + decPart;
	}
    return(s);
}

//---------------------------------------------------------------------------

  /**
   * Strip out CR, LF, and trailing blanks but retain trailing dot
   * @param sb    the strings to strip, changed in place
   */
//---------------------------------------------------------------------------
  protected String[] stripCRLFAndTrailingBlanks(String[] sb){

    if (sb == null) return sb;
    String[] data = sb;

    for (int k=0; k<data.length; k++) {
       data[k] = stripCRLFAndTrailingBlanks(data[k]);
    }

    return data;
  }
//---------------------------------------------------------------------------
  protected String stripCRLFAndTrailingBlanks(String s){

  int len = s.length();
  if (len == 0)
    return(s);

  // Strip out CR and LF charactes, replacing them with blanks.
  // As long as there are no multiple CR and LF in place like
  // s.replace('\r',' ' or it will create more blanks.
  //
  int e=0;
   int i=0;
  StringBuffer sb = new StringBuffer();
  while ((i < len) && ((e= s.indexOf("\r\n",i)) >=0)){
    sb.append(s.substring(i, e));
    if ((e + 2 < len) && (s.charAt(e + 2) != ' ')){
     sb.append(" ");
    }
    i=e + 2;
  }
  
  sb.append(s.substring(i));
   e = sb.length();
  while ((e >= 1) && (sb.charAt(e-1) == ' ')) {
    e--;
  }

  if (e == 0) return(new String(" "));

  return(sb.substring(0,e));
 }
//---------------------------------------------------------------------------

/**
  * Get the browser information
  */
//---------------------------------------------------------------------------
    protected String getBrowserInfo(HttpServletRequest request) {
        String outString = "";
        outString = outString + getFilledString(request.getAuthType(),12);
        outString = outString + getFilledString(request.getRemoteUser(),20);
        outString = outString + getFilledString(request.getMethod(),5);
        outString = outString + getFilledString(request.getProtocol(),10);
        outString = outString + getFilledString(request.getCharacterEncoding(),15);
        outString = outString + getFilledString(request.getScheme(),5);
        outString = outString + getFilledString(request.getRemoteAddr(),15);
        outString = outString + getFilledString(request.getLocale().toString(),18);

        return outString;
    }
//---------------------------------------------------------------------------

  /**
   * Set the action name for this action.
   */
//---------------------------------------------------------------------------
   protected void setActionName(String strActionName) {
      _strActionName = strActionName;
   }
//---------------------------------------------------------------------------

  /**
   * Sets or resets the the boolean indicating we are using a program call.
   */
//---------------------------------------------------------------------------
   protected void setProgramCall(boolean bFlag) {
      _bPgmCall = bFlag;
      }
//---------------------------------------------------------------------------

  /**
   * private method used to build browser information string
   */
//---------------------------------------------------------------------------
   private String getFilledString(String in, int len) {
      String out = in;
      if (out == null) out = "";

      if (out.length() > len) out = out.substring(0,len);

      while (out.length()<len) {
         out = out + " ";
      }

      return out;
    }
//---------------------------------------------------------------------------

  /**
    * Map the display value to the list value based on its selected indices from list
    * box and combobox, this method sets up by List & Menu Lookup Action
    * @param name listBox element name
    * @param indices the selected indices, replaced by their list values
    * @param request
    */
//---------------------------------------------------------------------------
   protected static void mapListOptionValues(String name, String[] indices,HttpServletRequest request) {

      HttpSession session = request.getSession(false);

      if (session != null) {
         String valuesName = "_v" + name;
         Object object = session.getAttribute(valuesName);
         if (object != null) {
            String[] values = (String[]) object;

            for(int i=0; i < indices.length; i++) {
               String strIdx = indices[i];
               String value = strIdx;

               try {
                  int idx = Integer.parseInt(strIdx);

                  if (idx < values.length) {
                     value = values[idx];
                  }
               }
               catch(NumberFormatException nfe) {
                  // Parsing error, use string values
               }

               indices[i] = value;
            }

            session.removeAttribute(valuesName);
            return;
         }
      }
   }
//---------------------------------------------------------------------------

   protected static synchronized String printStackToString(Throwable aThrowable) {
      try {
         ByteArrayOutputStream stream = new ByteArrayOutputStream();
	   PrintWriter aPrintWriter = new PrintWriter( stream, true);
         aThrowable.printStackTrace(aPrintWriter);
         aPrintWriter.flush();
         aPrintWriter.close();
         stream.flush();
         stream.close();
         return (stream.toString());
      } catch ( Throwable ex) {
         return aThrowable.toString();
      }
   }
//---------------------------------------------------------------------------

  /**
   * Sets or resets the PCML class name.
   */
//---------------------------------------------------------------------------
   protected void setPcmlName(String strPcmlName) {
     _projectName = strPcmlName;
   }
//---------------------------------------------------------------------------

  /**
   * Sets or resets the the bean property indicating if the HttpSession
   * should be invalidated when this action ends.
   */
//---------------------------------------------------------------------------
   protected void setInvalidateSession(boolean bFlag) {
      _bInvalidateSession = bFlag;
   }
//---------------------------------------------------------------------------

  /**
   * Set the program name for program call interactions.
   */
//---------------------------------------------------------------------------
   protected void setProgramName(String name) {
      _programName = name;
   }
//---------------------------------------------------------------------------

  /**
   * Generic error handling routine to catch exceptions.
   */
//---------------------------------------------------------------------------
   protected void handleError(HttpServletRequest request,
      HttpServletResponse response, Throwable ex) {

      // Centralized error handling
      HttpSession session = request.getSession(false);

      if (_databean != null && _databean.getErrParm() != null) {
                String[] msgvar = new String[2];
                msgvar[0] = (_databean.getErrParm());
             msgvar[1] = _programName;
             rtSupport.logMessage("IWTP0004E", msgvar, ex);
      } else {
             rtSupport.handleException(ex);
      }

      if (_bTraceToErrorPage){
         rtSupport.printRequestDetailsToConsole();
      }

      // clean up session
      if (_bInvalidateSession) {
         session.invalidate();
      }
   }
//---------------------------------------------------------------------------

  /**
   * Add a subfile to the subfile data structure
   * @param page   The page on which the subfile is declared
   * @param field   The name of the subfile on the page
   */
//---------------------------------------------------------------------------
   protected void addSubfileControl(String page, String field) {
      PageAndField pf = new PageAndField(page,field);

      _subfileList.add(pf);
   }
//---------------------------------------------------------------------------

  /**
   * Add a subfile to the input subfile data structure
   * @param page   A jsp page containing subfiles
   * @param field   The name of the field (subfile) on the page
   */
//---------------------------------------------------------------------------
    protected void addInputSubfileControl(String page, String field) {
        PageAndField pf = new PageAndField(page,field);

        _inputSubfileList.add(pf);
    }
//---------------------------------------------------------------------------

  /**
   * Method to add a table item.
   * It will add values to the table
   * to control the flow of the output page, the table is loaded with
   * key/value pairs.  The key is the return code from the host
   * and the value is the mapped output page
   * @param value   The value to be used as key search
   * @param page   The page to be displayed
   */
//---------------------------------------------------------------------------
   protected void addFlowControlItem(String value, String page) {
      if (_htFlowControlTable == null) {
         _htFlowControlTable = new Hashtable();
      }

      _htFlowControlTable.put(value.trim(), page);
   }
//---------------------------------------------------------------------------

  /**
   * Method to add a table item to the message table.
   * It will add values to the table such that when the errorcode/messagecode
   * is returned, the table may be queried for the proper output page, display
   * field, and formatting specification.
   * @param msgid   The messageid to be used.  This value can be '*NONE'.
   * @param page   The page for which this error is associated.
   * @param field   The field in which the error should be set.
   */
//---------------------------------------------------------------------------
   protected void addMessageItem(String msgid, String page, String field) {

      if (_defaultPageFld == null) {
         _defaultPageFld = new PageAndField(page,field);
         _defaultMsgid = msgid;
         _errorTable.put(msgid,_defaultPageFld);
      }
      else {
         _errorTable.put(msgid,new PageAndField(page,field));
      }

   }
//---------------------------------------------------------------------------

   /**
    * Sets the message code that will cause no error message to be displayed.
    */
//--------------------------------------------------------------------------
   protected void setNoMessageCode(String code) {
      _strNoMsgCode = code;
   }
//--------------------------------------------------------------------------

  /**
   * Set the propery file containing messages.
   */
//---------------------------------------------------------------------------
   protected void setMessagePropertyFile(String name) {
      _strMsgFile = name;
   }
//---------------------------------------------------------------------------

  /**
   * Set the ISeries host message file and library name.
   */
//---------------------------------------------------------------------------
   protected void setHostMessageFile(String name) {
      _strMsgHost = name;
   }
//---------------------------------------------------------------------------

    /*
     * Check Value Object Path existence. - Internal
     */
//---------------------------------------------------------------------------
   private QSYSObjectPathName checkObjExistence(String path,
      AS400 system, String objType) {

      try {
         boolean pathIsValid = true;
         IFSFile ifsObj = null;

         QSYSObjectPathName qsysPathObj = null;

         if (path.startsWith("/")) {
            qsysPathObj = new QSYSObjectPathName(path);
            ifsObj = new IFSFile(system, qsysPathObj.getPath());

            if (ifsObj.exists()) {
               return qsysPathObj;
            }
         }
         else {
            // You can use the ObjectList utility to check for the existence and
            // in this way you don't have to worry about the path beginning with
            // /QSYS.LIB and ending with .XXXX or checking the contents of the
            // path.  You are only checking an objects existence.
            int index = path.indexOf("/");
            String libName = path.substring(0,index).toUpperCase();
            String objName = path.substring(index+1).toUpperCase();

            ObjectList objlst = new ObjectList(system, libName, objName,
                (new StringBuffer("*")).append(objType).toString());
            Enumeration objects = objlst.getObjects();
            if (objects.hasMoreElements())
               return new QSYSObjectPathName(libName,objName,objType);
         }
      }
      catch(Exception ioe){
                    // ObjectList and IFSFile exists may through exceptions
                    // In such case, we consider object does not exist
      }
      return null;
   }
//--------------------------------------------------------------------------

  /**
   * Add message code mapping to message control data structure.  This
   * message code may be the return code from a program call or
   * the messageid from a Java API call.
   * @param code   The message code (or messageid)
   * @param page   The page which contains the component to receive the message text
   * @param field   The component (field) to receive the message text
   * @param properties   The 'delimiter', 'fieldType', and 'input' characteristics
   */
//---------------------------------------------------------------------------
   protected void addMsgControlItem(String code, String page, String field, String properties) {
       PageAndField pf = new PageAndField(page,field);
       pf.setProperties(properties);

       _msgCodeMap.put(code, pf);
   }
//--------------------------------------------------------------------------

   /*
    * Get Message Text
    */
//--------------------------------------------------------------------------
   private String getMessageText(String msgId, Vector subVars, ActionForm inputForm, HttpServletRequest request) throws WebIntRuntimeException {
      String msgText = null;
      String msgResource = null;

      // get value of the property that determines whether
      // iSeries message file or properties is used for displaying error messages
      boolean isIseriesMsgf = false;
      try {
	     ActionServlet actionServlet = getServlet(); 	      
          isIseriesMsgf = "true".equalsIgnoreCase(actionServlet.getServletContext().getInitParameter("WDT_USEISERIESMSGF"));
          msgResource   = actionServlet.getServletContext().getInitParameter("WDT_MSGRESOURCE");    
      }
      catch (Exception e) {
         // if the init parameter is not found, use properties file to display message
         // isIseriesMsgf already default to false.
      }
      if (msgResource == null || msgResource.trim().length() < 1 ) {
    	  WebIntRuntimeException we;
      	  we = new WebIntRuntimeException("The message resource was not configured.");
      	  we.setErrorCode("MSGCTRL_MSGRSC_NOT_FOUND '" + msgId + "'");
      	  throw we;
      }

      if( isIseriesMsgf == false ) {

            int ind;
            // Make sure that no .properties extension is included on the msgResource
            if ( (ind=msgResource.indexOf(".properties")) >-1) {
                msgResource = msgResource.substring(0,ind);
            }
            // Remove locale specific information from the message resource value.
            if((ind=msgResource.indexOf("_")) >-1) {
                msgResource = msgResource.substring(0,ind);
            }
            // Check resource syntax
            StringBuffer buf = new StringBuffer(msgResource);
            for (int i=0; i<buf.length(); i++) {
                if (buf.charAt(i) == '\\') {
                    buf.setCharAt(i,'.');
                }
            }
            msgResource = buf.toString();

            // Now check for existence of message resource properties file
            ResourceBundle bundle = null;

            try {
                // Load the resource bundle.  If it is not found then an exception will occur.
                bundle = ResourceBundle.getBundle(msgResource);
                msgText = bundle.getString(msgId);
            }
            catch (MissingResourceException e) {
                // Catch the exception as it is not-an-error to not find a resource bundle.
                msgText = null;
            }

            // Set the message text but don't localize it since the property file has already
            // been localized.
            if (msgText != null) {
                // Replace any substitution variables of {0} into the message using
                // values in the substitutionVars array.
                buf = new StringBuffer(msgText);
                for (int i=0; i<4 && subVars != null; i++) {
                    String placeHolder = new StringBuffer("{").append(Integer.toString(i)).append("}").toString();
                    ind = msgText.indexOf(placeHolder);
                    if (ind > -1) {
	                if (i < subVars.size() ) {
                            buf.replace(ind,ind+placeHolder.length(), (String)subVars.get(i));
                            msgText = buf.toString();
                        }
                    }
                }
                return msgText;    
            }//end if msgText != null    
            else {    // unable to find the message
		String errText = " Error in getting message for message id, [" + msgId + "]" + " from message resource [" + msgResource + "]";
	      	WebIntRuntimeException we= new WebIntRuntimeException(errText);
	      	we.setErrorCode("MSGCTRL_MSGID_NOT_FOUND '" + msgId + "'" + " '" + msgResource + "'");
	      	throw we;
            }//end else msgText == null    
      
      }//end if isIseriesMsgf == false      
      else {// isIseriesMsgf == true 
      
            AS400 system = ((ISeriesActionFormInterface)inputForm).getAS400Object();
            if(system == null) {
		WebIntProgramCall pgmcallCmd = new WebIntProgramCall(request.getSession(true), _request, _response, getServlet(), this, _projectName);
	        if (pgmcallCmd != null) {
				//getting AS400 Object with help of WebIntProgramCall object	    	
				try{
				    system = pgmcallCmd.getAS400Object();
				  }
				catch (WebIntRuntimeException e){
					    throw e;		
				}
				catch(Exception ex) {	
	            	WebIntRuntimeException we;
	          		we = new WebIntRuntimeException("Error getting AS400.");
	          		we.setErrorCode("UNKNOWN_ERROR");
	          		throw we;
				}
			    }//end if pgmcallCmd != null code path
        	   }//end if system == null                 
        	   // at this point, the msgResource is supposed to be the message file name
    	     	QSYSObjectPathName msgfPath = checkObjExistence(msgResource, system, "MSGF");
             // Do input validation to make sure that the message file is on the system
       
             Exception msgfException=null;
             if (msgfPath != null){
         	    try{
         	       MessageFile messageFile = new MessageFile(system, msgfPath.getPath());  
       		    if (subVars!=null && subVars.size()>0) {
       		    	String subString = "";
       		    	for (int i=0; i < subVars.size(); i++) {
       		    	   subString = subString + (String)subVars.get(i);
       		    	  
       		    	}
       		    	
       		    	   msgText = messageFile.getMessage(msgId, subString).getText();
       		    }
       		    else {
       		    	   msgText = messageFile.getMessage(msgId).getText();  
       		        } 
         	     }
       	     catch (Exception ex) {
                 	  msgfException = ex;
          	}//end catch
             }// end msgfPath != null
             if (msgfPath == null ||  msgfException!=null){
                String errText = " Error occurred getting message for message id, [" + msgId + "]" + " from iSeries message file, [" + msgResource + "].";
                WebIntRuntimeException we= new WebIntRuntimeException(errText);
                we.setErrorCode("MSGCTRL_MSGID_NOT_FOUND '" + msgId + "'" + " '" + msgResource + "'");
                we.setLinkedException(msgfException);
             	throw we;
              }
             else    {// no exceptions thrown, we can return the message text 
         	return msgText;
             }//end else
      }//end else isIseriesMsgf == TRUE      

   }//end getMessageText() *********************************



  /*
   * Convert a message code object into a string value where the string
   * represents the message code.  The array of substitution variables
   * is also filled for messageids that have substitution variables.
   * @param msgCode   The message code object
   * @param subVars   An array of unnamed substitution variables to be filled if
   * the messageid has substitution variables.
   */
//--------------------------------------------------------------------------
   private String msgCodeToString(Object msgCode, Vector subVars, HttpServletRequest request) {
      String strCode = null;
      if (msgCode instanceof java.lang.Long ) {
        int intCode = (int)((Long) msgCode).longValue();

        strCode = Integer.toString(intCode);
      }
      else if (msgCode instanceof java.lang.Integer ) {
        int intCode = ((Integer) msgCode).intValue();

        strCode = Integer.toString(intCode);
      }
      else if (msgCode instanceof java.lang.Short ) {
        int intCode = (int)((Short) msgCode).shortValue();

        strCode = Integer.toString(intCode);
      }
      else if (msgCode instanceof java.math.BigDecimal ) {
        int intCode = ((java.math.BigDecimal) msgCode).intValue();

        strCode = Integer.toString(intCode);
      }
      else if (msgCode instanceof java.lang.Float ) {
        int intCode = (int)((Float) msgCode).floatValue();

        strCode = Integer.toString(intCode);
      }
      else if (msgCode instanceof java.lang.Double ) {
        int intCode = (int)((Double) msgCode).doubleValue();

        strCode = Integer.toString(intCode);
      }
      else if (msgCode instanceof java.lang.Character ) {
        Character ch = (Character) msgCode;

        strCode = ch.toString();
      }
      else if (msgCode instanceof java.lang.Boolean ) {
        Boolean b = (Boolean) msgCode;

        strCode = b.toString();
      }
      else if (msgCode instanceof java.lang.Byte ) {
        Byte ch = (Byte) msgCode;
	  byte[] barray = new byte[1];
	  barray[0] = ch.byteValue();

        strCode = new String(barray);
      }
      else if (msgCode instanceof String ) {
        String info = (String) msgCode;

        info = info.trim();

        int index = info.indexOf(' ');

        if (index > -1) {
          strCode = info.substring(0, index);
          info = info.substring(index);

          // Tokenize the remaining into substitution variables
          String curToken = "";

          // Check for begin or end double quote
          boolean openDelim = false;
          for (int i = 0; i < info.length(); i++) {
            if (info.charAt(i) == ' ' && openDelim == false) {
              if (curToken.length() > 0) {
                subVars.add(curToken);
                curToken = "";
              }
            }
            else if (info.charAt(i) == '\"') {
              if (i < info.length()-1 && info.charAt(i+1) == '\"') {
                i++;
                curToken = curToken + '\"';
              }
              else {
                if (openDelim == false) 
                {
                   openDelim = true;
                   if (curToken.length() > 0) {
                     subVars.add(curToken);
                     curToken = "";
                   }
                }
                else  {
                  openDelim = false;
                  if (curToken.length() > 0) {
                    subVars.add(curToken);
                    curToken = "";
                  }

                }
              }

            }
            else {
              curToken = curToken + info.charAt(i);
            }

          }

          if (curToken.length() > 0) {
             subVars.add(curToken);
          }

        }
        else {
          strCode = info;
        }
      }
      else {
         return(null);
      }

      if (strCode.trim().length() < 1) {
         strCode = "*BLANK";
      }

      return(strCode);
   }
//--------------------------------------------------------------------------

  /**
   * Utility method used to convert user defined ApplicationBeans
   * return value to Object[]. If return value is primitive type
   * it will be boxed to the corresponding Wrapper type.
   * Note: multi-dimensional array will NOT be converted to Object[].
   * @param obj The object to be converted to Object[].
   *
   * @return Object[] List of Objects.
   */
//---------------------------------------------------------------------------
   private Object[] getArray(Object obj)
   {
      Object[] result = null;
      if (obj instanceof Object[])
         result = (Object[])obj;
      else if (obj instanceof short[])
      {
         short[] arr = (short[])obj;
         result = new Short[arr.length];
         for (int k = 0; k < arr.length; k++)
            result[k] = new Short(arr[k]);
      }
      else if (obj instanceof int[])
      {
         int[] arr = (int[])obj;
         result = new Integer[arr.length];
         for (int k = 0; k < arr.length; k++)
            result[k] = new Integer(arr[k]);
      }
      else if (obj instanceof long[])
      {
         long[] arr = (long[])obj;
         result = new Long[arr.length];
         for (int k = 0; k < arr.length; k++)
            result[k] = new Long(arr[k]);
      }
      else if (obj instanceof float[])
      {
         float[] arr = (float[])obj;
         result = new Float[arr.length];
         for (int k = 0; k < arr.length; k++)
            result[k] = new Float(arr[k]);
      }
      else if (obj instanceof double[])
      {
         double[] arr = (double[])obj;
         result = new Double[arr.length];
         for (int k = 0; k < arr.length; k++)
            result[k] = new Double(arr[k]);
      }
      else if (obj instanceof char[])
      {
         char[] arr = (char[])obj;
         result = new Character[arr.length];
         for (int k = 0; k < arr.length; k++)
            result[k] = new Character(arr[k]);
      }
      else if (obj instanceof boolean[])
      {
         boolean[] arr = (boolean[])obj;
         result = new Boolean[arr.length];
         for (int k = 0; k < arr.length; k++)
            result[k] = new Boolean(arr[k]);
      }
      else if (obj instanceof byte[])
      {
         byte[] arr = (byte[])obj;
         result = new Byte[arr.length];
         for (int k = 0; k < arr.length; k++)
            result[k] = new Byte(arr[k]);
      }
      else
      {
         result = new Object[1];
         result[0] = obj;
      }

      return result;
   }

//--------------------------------------------------------------------------

   /**
    * This is generated method.
    * Check the message code value and map to error page through
    * message control table
    * @param msgCodeObj The message code value
    * @param request The HTTP request to be processed.
    * @param inputForm The Struts ActionForm which contains the input data
    * @param resultsForm The Struts ActionForm to contain output data
    * @return The first error page name
    */
//--------------------------------------------------------------------------
   protected String checkAndMapMessages(Object msgCodeObj, HttpServletRequest request,
            ActionForm inputForm, ISeriesActionFormInterface resultsForm)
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
         subVars.clear();

         String strCode = msgCodeToString(msgCodes[i], subVars, request);

         if (strCode != null) {
            PageAndField pf = (PageAndField) _msgCodeMap.get(strCode);
            if (pf == null) {
               pf = (PageAndField) _msgCodeMap.get(IWDT_OTHERFLOW);
            }

            if (pf == null) {
	      	String errText = "The message code " + strCode + " is not associated with any messages.";
	      	WebIntRuntimeException we= new WebIntRuntimeException(errText);
	        we.setErrorCode("MSGCTRL_UNMAPPED_VALUE '" + strCode + "'");
	      	throw we;
            }

            // iSeries messageid mode
            String msgId = pf.getProperty("msgId");

            if (msgId.compareTo("*NONE")!= 0) {
               if (msgId.compareTo("*PARM") == 0) {
                  msgId = strCode;
               }

               // Determine if message is input or output

	       boolean isInputMsgCode = true;

               String strInput = pf.getProperty("input");

               if( strInput != null ) {
                 if( strInput.compareTo("true") != 0 ) {

	         isInputMsgCode = false;
                 }
                }
		// Determine error page for message code
                String errPage = pf.getPage();

		// Obtain message text for given message id
                String msgText = getMessageText(msgId, subVars, inputForm, request);

                // Obtain field type
                int fieldType = FIELD_TYPE_STATICTEXT;
                try {
                    fieldType = Integer.parseInt(pf.getProperty("fieldType"));
                }
                catch(NumberFormatException e){
                    // default to static text
                }

		// increment the count of no of error messages for input/output msg codes
                if ( isInputMsgCode) inMsgCount++;
                else outMsgCount++;


                // Send message text to appropriate fields
                // Place message in struts message array
                if (pf.getField() == "*DEFAULT") {
                    msgHolder = addStrutsMsg(msgText, msgHolder, request);
                }
                // Place message in the appropriate mle or subfile
                else {

		    Hashtable tab = null;
                    String delimiter = pf.getProperty("delimiter");
		    if( isInputMsgCode ) tab = inMsgTable;
		    else tab = outMsgTable;

                    if (delimiter != null) {
                       // Transform the appropriate mle or subfile field
                       Vector msgList = null;
                       if (tab.containsKey(pf.getField())){
                          msgList = (Vector) tab.get(pf.getField());
                       } else {
                         // New subfile
                         msgList = new Vector();
                       }
                       msgText = msgText + delimiter + delimiter + "false";
                       msgList.add(msgText);
                       tab.put(pf.getField(), msgList);
                    }
                    else {
                       String msgList = null;

                       if (tab.containsKey(pf.getField())) {
                          msgList = (String) tab.get(pf.getField());
                       } else {
                         // New MLE
                         msgList = new String("");
                       }

                       if (fieldType == FIELD_TYPE_MLE) {
                          // The message text for a MLE should be delimeted with carriage
                          // returns.  If it is a multi-line MLE (such as the Message Log)
                          // then this logic should be expanded to support CR/LF.
                          msgText = msgText + "\r\n";
                       }

                       msgList = msgList + msgText;
                       tab.put(pf.getField(), msgList);
                    }

                }

                if (firstErrPage == null) {
                    firstErrPage = errPage;
                }
            }

         }

      }
      //------------------------
      // Put the messages from the table into the appropriate fields
      // in the forms

      ISeriesActionFormInterface form = null;
      Enumeration enumValue = null;
      Enumeration enumKey = null;
      if(inMsgCount > 0) {
      	form = (ISeriesActionFormInterface)inputForm;
	enumValue = inMsgTable.elements(); //messages from table
	enumKey = inMsgTable.keys(); //list of fields
      }
      	else if ( outMsgCount > 0) {
	  form = resultsForm;
	  enumValue = outMsgTable.elements(); //messages from table
	  enumKey = outMsgTable.keys(); //list of fields
        }
      while (enumKey != null && enumKey.hasMoreElements()) {
	Object msgList = enumValue.nextElement();
	String field = (String)enumKey.nextElement();//set message fields
         if ((msgList instanceof Vector)) {
           Vector v = (Vector) msgList;

           String[] values = new String[v.size()];
           for (int i = 0; i < v.size(); i++) {
             values[i] = (String) v.get(i);
           }
	   form.setValues(field, values);
         }
         else if ((msgList instanceof String)) {
	   String values = (String) msgList;
	   form.setValue(field, values);
         }
       }       

      if (firstErrPage != null) {
          saveFormToPage(request.getSession(), form, firstErrPage);
      }
      return(firstErrPage);
   }
//--------------------------------------------------------------------------

  /**
   * Set the input page for this action.
   */
//---------------------------------------------------------------------------
   protected void setInputPage(String page) {
      _strInputPage = page.trim();
   }
//---------------------------------------------------------------------------

  /**
   * Get The input pade for this action.
   */
//---------------------------------------------------------------------------
   protected String getInputPage() {
      return _strInputPage;
   }
//---------------------------------------------------------------------------

   /**
    * Set the output page for this action.
    */
//---------------------------------------------------------------------------
   protected void setOutputPage(String page) {
      _strOutputPage = page;
      _strOutputPagePath = _strOutputPage;
   }
//---------------------------------------------------------------------------

  /**
   * Get The output page for this action.
   */
//---------------------------------------------------------------------------
   protected String getOutputPage(String flowIndicator) {
      flowIndicator = flowIndicator.trim();
      String nextPage = null;

      if (_htFlowControlTable != null) {
         if (_htFlowControlTable.containsKey(flowIndicator)) {
            nextPage = (String) _htFlowControlTable.get(flowIndicator);
         }
         else if ((flowIndicator.length()>1) && (flowIndicator.charAt(0)=='/')) {
            nextPage = flowIndicator;
         }
         else {
            //the next page is not found in the table
         }
      }
      else {
         nextPage = _strOutputPage;
      }
      return nextPage;
   }
//---------------------------------------------------------------------------

   /**
    * Get The output page for this action for the given flow indicator.
   */
//---------------------------------------------------------------------------
   protected String getOutputPage(String flowIndicator, HttpSession session) {
      return getOutputPage(flowIndicator);
   }
//---------------------------------------------------------------------------

  /**
   * Get The output page for this action.
   */
//---------------------------------------------------------------------------
   protected String getOutputPage(HttpSession session) {
      return getOutputPage();
   }
//---------------------------------------------------------------------------

  /**
   * Get The output page for this action.
   */
//---------------------------------------------------------------------------
   protected String getOutputPage() {
      return _strOutputPagePath.trim();
   }
//---------------------------------------------------------------------------

   /*
    * Reinitialize subfile controls for next page only !
    */
//---------------------------------------------------------------------------
   private void reInitSubfile(String targetPage, HttpSession session) {
       for (int i=0; i<_subfileList.size(); i++) {
          PageAndField pf = (PageAndField) _subfileList.get(i);
          if ( pf.getPage().compareTo(targetPage) == 0 ) {
              SubFileControl.initSubfileControl(_request,pf.getField() );
          }
      }
   }
//---------------------------------------------------------------------------

    /**
     * Get the return forward.
     * @param mapping   The mapping used to select this instance.
     */
//--------------------------------------------------------------------------
   protected ActionForward getForward(ActionMapping mapping, HttpSession session)
   throws Exception {

        String nextPage = _strOutputPagePath.trim();
        ActionForward forward = mapping.findForward(nextPage);

        if (forward == null) {
	  WebIntRuntimeException we = new WebIntRuntimeException("Unable to find the output forward for "+nextPage);
	  we.setErrorCode("FLWCTRL_FWD_NOT_FOUND '" + nextPage + "'");
	  throw we;
        }

        reInitSubfile(nextPage, session);
        return forward;

    }
//--------------------------------------------------------------------------

    /**
     * Get the return forward.
     * @param flowIndicator   The flow control name defined by user.
     * @param mapping   The mapping used to select this instance.
     */
//--------------------------------------------------------------------------
   protected ActionForward getForward(String flowIndicator,
                                      ActionMapping mapping,
                                      HttpSession session)
   throws Exception {

      String nextPage = null;
      ActionForward forward = null;

      if (_htFlowControlTable != null) {
         if (flowIndicator != null) {
            flowIndicator = flowIndicator.trim();
            if (!flowIndicator.equals("") && _htFlowControlTable.containsKey(flowIndicator)) {
               nextPage = (String) _htFlowControlTable.get(flowIndicator);
            }

            if (nextPage == null
            && _htFlowControlTable.containsKey(IWDT_OTHERFLOW)) {
               nextPage = (String) _htFlowControlTable.get(IWDT_OTHERFLOW);
            }

            if (nextPage == null
            && _htFlowControlTable.contains(IWDT_ERRORPAGE)) {
               String s = "";
               flowIndicator = IWDT_ERRORPAGE;
               for (Enumeration e = _htFlowControlTable.elements();
               e.hasMoreElements();) {
                  s = (String) e.nextElement();
                  if (s.equals(flowIndicator)) {
                     nextPage = s;
                     break;
                  }
               }
            }
         }
      }
      else {
         nextPage = _strOutputPage;
      }
      if (nextPage != null) {
         forward = mapping.findForward(nextPage);
      }

      if (forward == null) {
	WebIntRuntimeException we = new WebIntRuntimeException("Unable to find the output forward for "+nextPage);
        we.setErrorCode("FLWCTRL_VALUE_NOT_FOUND '" + flowIndicator + "'");
        throw we;

      }

      if (flowIndicator != null
      && _htFlowControlTable != null
      && forward.getName().compareTo(IWDT_ERRORPAGE) == 0) {
            String[] msgvars = new String[1];
            msgvars[0] = flowIndicator;
            rtSupport.logMessage("IWTF0003E", msgvars, null);
      }
      reInitSubfile(nextPage, session);
      return forward;

    }
//--------------------------------------------------------------------------

  /**
   * Get the session object vlaues based on key id.
   * @param id   The id is key word which is unique to the session object
   */
//--------------------------------------------------------------------------
    public String[] getValuesFromSession(String name, String id, HttpSession session)
    throws Exception {

        boolean bFound = true;
        String[] strOut = null;

        Object sessionObj = session.getAttribute(id);
        if (sessionObj != null) {
           if (sessionObj instanceof String[]) {
              strOut = (String[]) sessionObj;
           }
           else if (sessionObj instanceof String) {
              strOut = new String[1];
              strOut[0] = (String) sessionObj;
           }
           else {
              bFound = false;
           }
        }
        else {
           bFound = false;
        }

        if (!bFound) {
	   WebIntRuntimeException we = new WebIntRuntimeException("Session object "+id+" was not found.");
	   we.setErrorCode("SESSION_NOT_FOUND '" + id + "'");
	   throw we;
        }

        return strOut;
    }
//--------------------------------------------------------------------------

  /**
   * Register a subfile to be handled by this action.
   * @param subfileID   The subfile ID.
   */
//--------------------------------------------------------------------------
    protected void handleSubfile(String subfileID) {
        _bHandleSubfile = true;

        if (_alSubfileIDs == null) {
           _alSubfileIDs = new ArrayList();
        }

        _alSubfileIDs.add(subfileID);
    }
//--------------------------------------------------------------------------

    /**
     * Get the list of registered subfile IDs.
     */
//--------------------------------------------------------------------------
    protected ArrayList getSubfileIDs() {
        return _alSubfileIDs;
    }
//--------------------------------------------------------------------------

  /**
   * The initializer to setup internal boolean values based on project properties.
   */
//--------------------------------------------------------------------------
   private void initialize(HttpServletRequest request) {

	 ActionServlet actionServlet = getServlet(); 
     if( actionServlet != null) {
         // Check for trace setting
	   String traceFlag = actionServlet.getServletContext().getInitParameter("WDT_FLGERRORDETAILS");
         if (traceFlag != null && traceFlag.equalsIgnoreCase("true")) {
             _bTraceToErrorPage = true;
         }

         ServletContext sc = actionServlet.getServletContext();
         libName = sc.getInitParameter("WDT_PROCEDURELIB");
	   pgmName = sc.getInitParameter("WDT_SERVICEPROG");
	   entryName = sc.getInitParameter("WDT_ENTRYPOINT");
	   pgmType = sc.getInitParameter("WDT_PROGRAMTYPE");
      if( libName != null && pgmName != null){
         if( "*SRVPGM".equalsIgnoreCase(pgmType)){
      	   cleanupSrvPgmName = new StringBuffer().append("/QSYS.LIB/").append(libName).append(".LIB/").append(pgmName).append(".SRVPGM").toString();
         	}else{
	      	cleanupPgmName = new StringBuffer().append("/QSYS.LIB/").append(libName).append(".LIB/").append(pgmName).append(".PGM").toString();
         }
  	} // end of if library != null

        _bInit = true;
      }
      else {
         _bInit = false;
      }
   }
//---------------------------------------------------------------------------

    /**
     * Sets or resets the ActionServlet.
     */
    //-------------------------------------------------------------------------
    public void setServlet(ActionServlet s) {
            super.setServlet(s);
            _actionServlet = s;
    }
    //-------------------------------------------------------------------------

    /**
     * Save a form bean to a page. The Form will be cloned and set
     * on target page.  (This method is called from the action class.)
     * @param form    The form to be stored.
     * @param pageName   The page where the form will be stored.
     */
//-------------------------------------------------------------------------
    protected void saveFormToPage(HttpSession session, ISeriesActionFormInterface form, String pageName)
       throws WebIntRuntimeException {
       
      // Get an instance of an ActionForm derived class
      ISeriesActionFormInterface pageForm = null;

      try {
         pageForm =  (ISeriesActionFormInterface) form.getClass().newInstance();
      }
      catch (Exception e) {
	 WebIntRuntimeException we = new WebIntRuntimeException("Error saving form bean to page "+pageName);
	 we.setErrorCode("SAVE_PAGE '" + pageName + "'");
	 we.setLinkedException(e);
        throw we;
      }

      // Copy all of the non-private member values from one to the other
      java.util.Hashtable formValues = form.getValuesTable();
      java.util.Enumeration kenum = formValues.keys();
      while (kenum.hasMoreElements()) {
         Object key = kenum.nextElement();
         Object value = formValues.get(key);
         pageForm.setObjectValue(key, value);
      }

      // Copy over the non-public members
      pageForm.setAS400Object(form.getAS400Object());
      pageForm.setProgramCallCommand(form.getProgramCallCommand());

      // Set the form name and invalidate the message
      pageForm.setFormName(form.getFormName());
      pageForm.setMessage(form.getMsgFld(), form.getMessage(form.getMsgFld()));

      // Save page onto session
      WebIntPageViewData.savePageForm(session, pageName, pageForm);
   }
//---------------------------------------------------------------------------

    private void setErrorPage(String s){
	_errPage = s;
    }

    private void setTermConnection(boolean b){
	_termConnection = b;
    }

    private Object addStrutsMsg(String msgText, Object msgs, HttpServletRequest request) {
       ActionErrors msgHolder = (ActionErrors) msgs;
       if (msgHolder == null) {
          msgHolder = new ActionErrors();
       }
       ActionError strutsMsg = new ActionError(IWDT_DFT_KEY, msgText);
       msgHolder.add(ActionErrors.GLOBAL_ERROR, strutsMsg);
       saveErrors(request, msgHolder);
       return msgHolder;
    }

  /**
   * Generic ISeries WebInt4j Action declarations
   */

   public static final String IWDT_MESSAGEKEY = "iseries.webtools.hostmessage";
   public static final String RUNTIMESUPPORT_KEY = "WebIntRuntimeSupport";
   public static final String IWDT_ERRORPAGE = "wdt_error";
   public static final String IWDT_OUTPUTPAGE = "webintResult";
   public static final String SESSIONTIMEOUT_ERRORPAGE = "session_error";
   public static final String IWDT_OTHERFLOW = "*OTHER";
   public static final String IWDT_DFT_KEY = "webint.default.msgkey";
   /**
    * Field type String identifiers.
    * Static Text.
    */
   public static final int FIELD_TYPE_STATICTEXT = 1;
   /**
    * Field type String identifiers.
    * Field is an entry field.
    */
   public static final int FIELD_TYPE_ENTRYFIELD = 2;
   /**
    * Field type String identifiers.
    * Field is a subfile.
    */
   public static final int FIELD_TYPE_SUBFILE = 3;
   /**
    * Field type String identifiers.
    * Field is a listbox.
    */
   public static final int FIELD_TYPE_LISTBOX = 4;
   /**
    * Field type String identifiers.
    * Field is a combobox.
    */
   public static final int FIELD_TYPE_COMBOBOX = 5;
   /**
    * Field type String identifiers.
    * Field is a checkbox.
    */
   public static final int FIELD_TYPE_CHECKBOX = 6;
   /**
    * Field type String identifiers.
    * Field is a button.
    */
   public static final int FIELD_TYPE_BUTTON = 7;
   /**
    * Field type String identifiers.
    * Field is a radio button.
    */
   public static final int FIELD_TYPE_RADIOBUTTON = 8;
   /**
    * Field type String identifiers.
    * Field is a radio button group
    */
   public static final int FIELD_TYPE_RADIOBUTTON_GROUP = 9;
   /**
    * Field type String identifiers.
    * Field is a multi-line edit control (text area).
    */
   public static final int FIELD_TYPE_MLE = 10;
   /**
    * Field type String identifiers.
    * Table is a subfile.
    */
   public static final int FIELD_TYPE_TABLE = 11;
   /**
    * Field type String identifiers.
    * Field is Image
    */
   public static final int FIELD_TYPE_IMAGE = 12;
   /**
    * Field type String identifiers.
    * Field is Imagebutton
    */
   public static final int FIELD_TYPE_IMAGEBUTTON = 13;
   /**
    * Field type String identifiers.
    * Field is Hyperlink
    */
   public static final int FIELD_TYPE_HYPERLINK = 14;


    private boolean _bInvalidateSession = false;
    private java.util.ArrayList _alSubfileIDs = null;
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
     private String invalidateSession = null;
     private static final String SRVPGM = "*SRVPGM";

    private Hashtable _htFlowControlTable = null;
    private Hashtable _errorTable = new Hashtable();

    private String _strNoMsgCode = null;
    private String _strMsgFile = null;
    private String _strMsgHost = null;
    private String _strInputPage = null;
    private String _strOutputPage = null;          //page name set for this action
    private String _strOutputPagePath = null;      //actual page name to be forwarded to
    private boolean _bPgmCall = true;
    private PageAndField _defaultPageFld = null;
    private String _defaultMsgid = null;
    private transient ActionServlet _actionServlet = null;
    private Hashtable _msgCodeMap = new Hashtable();
    private java.util.Vector _subfileList = new java.util.Vector();
    //use for subfile handling ONLY!

    private java.util.Vector _inputSubfileList = new java.util.Vector();
    private HttpServletRequest _request;
    private HttpServletResponse _response;
    private WebIntRuntimeSupport rtSupport = null;
    private String _errPage = "";
    private boolean _termConnection = false;

    private ProgramCallRecord _databean=null;
}
