/*
 * Runs one browser-to-host interaction as a Struts Action base: checkSignon and preprocessing read
 * servlet context settings once, prepare the session's runtime support, and attach a
 * WebIntProgramCall and its AS400 object to the form, after which invokeHostProgram runs the
 * configured host program. invokeHostProgram needs preprocessing to run first, since it reads the
 * program call object that preprocessing stores on the form. Setters fill per-action tables that
 * getForward, getOutputPage, checkAndMapMessages and checkMessageHandling read to pick the next
 * forward and to turn host message codes into text. Results reach pages through the session
 * attribute WIT_PAGEFORMBEAN.
 */
package com.ibm.iseries.webint;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.CommandCall;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.Job;
import com.ibm.as400.access.MessageFile;
import com.ibm.as400.access.ObjectDoesNotExistException;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.as400.access.QSYSObjectPathName;
import com.ibm.as400.access.ServiceProgramCall;
import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;
import com.ibm.webtools.as400.GenericDebugSupport;

import java.beans.PropertyVetoException;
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
import java.util.StringTokenizer;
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
 * Interaction configuration lives in instance fields filled by the protected setters and add*
 * methods. Per-request state lives in the HTTP session and on the form, so the same action object
 * can serve each request once it is configured.
 */
public class ISeriesAction extends Action {

    
    final public static String Copyright = "(C) Copyright Example Works 2002  All Rights Reserved.";

    /**
     * Resource key used only by getActionError for errors built from host message file text; that
     * text is passed as the error's replacement value.
     */
    final public static String IWDT_MESSAGEKEY = "iseries.webtools.hostmessage";
    
    final public static String RUNTIMESUPPORT_KEY = "WebIntRuntimeSupport";
    
    /**
     * The STRUTS_* and IWDT_* page names hold the same values, so either pair names the same
     * forwards.
     */
    final static public String STRUTS_ERRORPAGE = "wdt_error";
    final static public String STRUTS_OUTPUTPAGE = "webintResult";

    final static public String IWDT_ERRORPAGE = "wdt_error";
    final static public String IWDT_OUTPUTPAGE = "webintResult";
    final static public String SESSIONTIMEOUT_ERRORPAGE = "session_error";
    
    /**
     * Key that catches any flow-control value or message code without an entry of its own;
     * getForward and checkAndMapMessages try it only after an exact match fails.
     */
    final static public String IWDT_OTHERFLOW = "*OTHER";
    /**
     * Resource key for the global ActionError made when a *DEFAULT message comes from a host
     * message file; the host text goes in as its argument.
     */
    final static public String IWDT_DFT_KEY = "webint.default.key";
    /**
     * Field type codes compared with the "fieldType" property of a message mapping;
     * checkAndMapMessages only treats FIELD_TYPE_MLE differently, appending CRLF to its text, and
     * handles every other type the same way.
     */
    final static public int FIELD_TYPE_STATICTEXT = 1;
    final static public int FIELD_TYPE_ENTRYFIELD = 2;
    final static public int FIELD_TYPE_SUBFILE = 3;
    final static public int FIELD_TYPE_LISTBOX = 4;
    final static public int FIELD_TYPE_COMBOBOX = 5;
    final static public int FIELD_TYPE_CHECKBOX = 6;
    final static public int FIELD_TYPE_BUTTON = 7;
    final static public int FIELD_TYPE_RADIOBUTTON = 8;
    final static public int FIELD_TYPE_RADIOBUTTON_GROUP = 9;
    final static public int FIELD_TYPE_MLE = 10;
    final static public int FIELD_TYPE_TABLE = 11;
    final static public int FIELD_TYPE_IMAGE = 12;
    final static public int FIELD_TYPE_IMAGEBUTTON = 13;
    final static public int FIELD_TYPE_HYPERLINK = 14;

    /**
     * Set through setInvalidateSession; when true, handleError invalidates the session after
     * tracing.
     */
    private boolean _bInvalidateSession = false;
    /**
     * Subfile ids in the order handleSubfile(String) added them, duplicates included; null until
     * the first id is added.
     */
    private ArrayList _alSubfileIDs = null;
    private boolean _bHandleSubfile = false;
    /**
     * Guards initialize; it stays false while getServlet returns null, so the next request tries
     * again.
     */
    private boolean _bInit = false;
    private String _programName = "";

    /**
     * Set from WDT_FLGERRORDETAILS in initialize and copied to the runtime support; it gates the
     * trace output throughout the class.
     */
    private boolean _bTraceToErrorPage = false;
    private String _projectName = "";

    private String _strActionName = "";

    /**
     * Library, program, entry point and program type read from servlet context parameters in
     * initialize; the library and program build the cleanup object path.
     */
    private String libName = null;
    private String pgmName = null;
    private String entryName = null;
    /**
     * initialize sets only one of these two, depending on whether the program type is *SRVPGM.
     */
    private String cleanupPgmName = null;
    private String cleanupSrvPgmName = null;
    private String pgmType = null;

    private static final String SRVPGM = "*SRVPGM";

    /**
     * Flow-control key to page name. While it is null, getOutputPage(String) and
     * getForward(String, ...) return the static output page instead of looking anything up.
     */
    private Hashtable _htFlowControlTable = null;
    /**
     * Message id to PageAndField, read by checkMessageHandling; the first entry added also becomes
     * the default kept in _defaultPageFld.
     */
    private Hashtable _errorTable = new Hashtable();
    /**
     * Message id that means no message; checkMessageHandling and getActionError produce nothing
     * for it.
     */
    private String _strNoMsgCode = null;
    /**
     * Name of a properties ResourceBundle for message text. Wherever both sources are set, this
     * one is checked first and the host message file is ignored.
     */
    private String _strMsgFile = null;
    /**
     * Host message file name. getMessageText resolves it through checkObjExistence, while
     * checkMessageHandling and getActionError use it directly as a path.
     */
    private String _strMsgHost = null;

    private String _strInputPage = null;
    private String _strOutputPage = null;
    /**
     * Set together with _strOutputPage in setOutputPage; getOutputPage() and getForward(mapping,
     * session) read this copy and trim it.
     */
    private String _strOutputPagePath = null;
    /**
     * When false, preprocessing creates no program call or AS400 object, and postprocessing stores
     * the page form itself and clears both references on the form.
     */
    private boolean _bPgmCall = true;

    // for default case.
    private PageAndField _defaultPageFld = null;
    /**
     * First message id passed to addMessageItem. Its page and field are kept in _defaultPageFld,
     * which checkMessageHandling uses when an id has no entry or its text cannot be loaded.
     */
    private String _defaultMsgid = null;
    /**
     * Copy of the servlet given to setServlet; transient, so it is skipped when the object is
     * serialized.
     */
    private transient ActionServlet _actionServlet = null;
    /**
     * Message code to PageAndField for codes shown on the input page; checkAndMapMessages searches
     * it before _outputMsgCodeMap.
     */
    private Hashtable _inputMsgCodeMap = new Hashtable();
    private Hashtable _outputMsgCodeMap = new Hashtable();
    
    
    
    /**
     * A non-null result is the forward that shows the sign-on prompt; null means
     * WebIntSignonPrompt lets the request go on.
     */
    protected ActionForward checkSignon(ActionMapping mapping, 
            HttpServletRequest request) {
        
        // Initialization comes first so that the trace flag pushed to the runtime support reflects
        // the context parameter.
        if (!_bInit) {
            
            initialize(request);
            
        }        
        // getSession(true) makes sure a session exists before the runtime support and sign-on
        // prompt objects are fetched from it.
        HttpSession session = request.getSession(true);        
        
        WebIntRuntimeSupport rts = WebIntRuntimeSupport.getInstance(
                session, true);
        rts.setTraceOn(_bTraceToErrorPage);

        WebIntSignonPrompt wsp  = WebIntSignonPrompt.getInstance(session, 
                            this) ;
        ActionForward forward = wsp.processSignonPromptFromAction(mapping, 
                request);
        
        if (forward != null) { //displaying the signon prompt if non null
            if (_bTraceToErrorPage) {
                // Tracing restarts here, so the trace holds only this prompt attempt.
                rts.resetTrace();
                rts.appendErrorTrace(new StringBuffer()
                        .append("session id [")
                        .append(session.getId())
                        .append("]")
                        .toString());
                rts.appendErrorTrace(" Prompting Signon authentication page...");
            }
        }
        
        
        return forward;
    }
    
    
    /**
     * Prepares a request for a host call in a fixed order: initialize once, push the cleanup names
     * and trace flag to the session's runtime support, trace the form and subfile ids, then build
     * a WebIntProgramCall, store it on the form and store its AS400 object there too. When program
     * calls are on, the form must be an ISeriesActionForm, because it is cast without a check.
     */
    protected void preprocessing(HttpServletRequest request,
            HttpServletResponse response, ActionForm form) throws Exception {

        HttpSession session = request.getSession(true);
        
        if (!_bInit)
            initialize(request);

        WebIntRuntimeSupport rts = WebIntRuntimeSupport.getInstance(
                session, true);
        
        // The cleanup names are only known after initialize succeeds; without a servlet the
        // runtime support keeps whatever it already held.
        if (_bInit) {
            rts.setCleanupPgmName(cleanupPgmName);
            rts.setCleanupSrvpgmName(cleanupSrvPgmName);
            rts.setCleanupEntryPointName(entryName);
        }
        
        rts.setTraceOn(_bTraceToErrorPage);

        if (_bTraceToErrorPage) {
            rts.resetTrace();
            rts.appendErrorTrace(new StringBuffer()
                    .append("session id [")
                    .append(session.getId())
                    .append("]")
                    .toString());
            rts.appendErrorTrace(new StringBuffer().
                    append(" starts preprocessing action [").append(
                            this.getClass().getName()).append("]").
                            toString());
            // trace the FormBean
            rts.appendErrorTrace(((ISeriesActionFormInterface) form).trace());
        }

        if (_bHandleSubfile) {

            ArrayList ids = getSubfileIDs();
            if (_bTraceToErrorPage && (ids != null)) {
                rts.appendErrorTrace(" processing subfile(s) with id : ");
                // Ids are listed from the last added to the first.
                for (int j = ids.size() - 1; j >= 0; j--) {
                    rts.appendErrorTrace(new StringBuffer().append("  [").append(
                            (String) ids.get(j)).append("]").toString());
                }
            }
        }

        ActionServlet actionServlet = getServlet();

        WebIntProgramCall pgmCallCommand = null;
        // The runtime support is handed to the program call object, and storing that object on the
        // form is what invokeHostProgram later reads.
        if (_bPgmCall) {
            
            pgmCallCommand = new WebIntProgramCall(session, request,
                    response, actionServlet, this, _projectName);
            

            // now supply a handle to the runtime support bean
            pgmCallCommand.setRuntimeSupport(rts);
            
            ((ISeriesActionForm) form).setProgramCallCommand(pgmCallCommand);
            if (pgmCallCommand == null)
                return;
        }

        // The AS400 object is fetched here, before invokeHostProgram, and stored on the form even
        // when it is null; in that case only a trace line records the failure.
        if (_bPgmCall) {
            // this is the heart of all host pgm calls
            AS400 as400 = pgmCallCommand.getAS400Object();
            ((ISeriesActionForm) form).setAS400Object(as400);
            if (as400 == null) { 
                if (_bTraceToErrorPage) {
                    rts.appendErrorTrace("Severe Error : unable to get AS400 object.");
                }
                as400 = null;
            } else {
                if (_bTraceToErrorPage) {
                    // The job number is stored in the runtime support only on this trace path, and
                    // processDebugging reads it back from there.
                    String jobNumber = GenericDebugSupport.getJobNumber(as400);
                    rts.setJobNumber(jobNumber);
                    rts.appendErrorTrace(new StringBuffer().append(
                            "iSeries host job id [").append(jobNumber).append(
                            "] on system [").append(as400.getSystemName())
                            .append("] and with user profile [").append(
                                    as400.getUserId()).append("].").toString());
                }
            }
        } 
    }

    /**
     * Runs the host program named by setProgramName, with txnObject as the call's data, through
     * the program call object that preprocessing placed on form. Without that object a
     * WebIntRuntimeException is thrown. After the call, outputForm is stored under
     * WIT_PAGEFORMBEAN if a session exists.
     */
    protected void invokeHostProgram(HttpServletRequest request,
            ProgramCallRecord txnObject, ActionForm form,
            ISeriesActionForm outputForm) throws WebIntRuntimeException {

        WebIntProgramCall pgmCallCommand = null;

        if (_bTraceToErrorPage) {
            WebIntRuntimeSupport rts = WebIntRuntimeSupport.getInstance(
                    request.getSession(true), true);
            rts.appendErrorTrace(new StringBuffer().append(
                    "invoking host program alias [").append(_programName)
                    .append("]").toString());
        }
        
        pgmCallCommand = ((ISeriesActionForm) form).getProgramCallCommand();
        if (pgmCallCommand != null) {
            pgmCallCommand.setProgramName(_programName);
            pgmCallCommand.setDataBean(txnObject);
            pgmCallCommand.execute();
        } else {
            System.err.println("Severe Error : illegal ISeriesAction state.");
            throw new WebIntRuntimeException();
        }

        // getSession(false) returns null rather than creating a session, so nothing is stored when
        // no session exists.
        HttpSession session = request.getSession(false);
        if (session != null) {
            session.setAttribute("WIT_PAGEFORMBEAN",
                    outputForm);
        }
    }

    /**
     * Finishes a request. It traces the page form and copies the presence of the session attribute
     * wdt400.invalidateSession into the runtime support as "true" or "false"; any non-null value
     * counts as present. When program calls are off, it also stores the page form and clears the
     * program call and AS400 references on the form.
     */
    protected void postprocessing(HttpServletRequest request, 
            ActionForm form, ISeriesActionForm pageForm) {

        HttpSession session = request.getSession(false);
        WebIntRuntimeSupport rts = WebIntRuntimeSupport.getInstance(
                session, true);
        if (_bTraceToErrorPage) {
            // Tracing
            rts.appendErrorTrace( new StringBuffer().append(
                    " postprocessing action [").append(
                            this.getClass().getName()).append("]").
                            toString());
            rts.appendErrorTrace(pageForm.trace());
        }
        String invalidateSession = (String) session.getAttribute(
                "wdt400.invalidateSession");
        if (invalidateSession != null) {
            rts.setInvalidateSession("true");
        } else {
            rts.setInvalidateSession("false");
        }
        
        
        
        // With program calls on, invokeHostProgram has already stored the output form, so only the
        // non-call path stores it here.
        if ( !_bPgmCall ) {
            if (session != null)
                session.setAttribute("WIT_PAGEFORMBEAN",
                        pageForm);

            ((ISeriesActionForm) form).setProgramCallCommand(null);
            ((ISeriesActionForm) form).setAS400Object(null);
        }
        
        
    }

    /**
     * Stores form under WIT_PAGEFORMBEAN, the attribute the other methods use for the page form,
     * when a session exists.
     */
    protected void saveResult(HttpServletRequest request, ISeriesActionForm form) {
        HttpSession session = request.getSession(false);
        if (session != null)
            session.setAttribute("WIT_PAGEFORMBEAN",
                    form);
    }
    
    /**
     * Delegates to the four-argument version with a null request.
     */
    protected String stripNonNumeric(String in, int totalLength, int decimalLength) {
            
        return stripNonNumeric(in, totalLength, decimalLength, null);
      }
    
    /**
     * Walks right to left over a copy of the input. For example, "1,234" gives "1.234" and "12a-3"
     * gives "12.-3"; an empty input gives "0".
     */
    protected String stripNonNumeric(String in, int totalLength, int decimalLength, HttpServletRequest request) {
        
        // every character that is neither a digit nor '-' becomes '.'
        
        if (in.length()==0) return (new String ("0"));
        int minus = (int) '-';
        
        StringBuffer sb = new StringBuffer(in);
        int i = in.length();
        while (--i >= 0) {
            char x = sb.charAt(i);
            int c = (int)x;
            if (!Character.isDigit(x) && (c!=minus)) {
                sb.replace(i,i+1,".");
            }
        }
        return sb.toString();     
    }
 

    /**
     * Keeps only digits and the locale's decimal separator and minus sign, then rewrites the first
     * separator as '.' and cuts the fraction to decimalLength digits. The locale comes from the
     * session attribute iwdt.locale when a request is given, otherwise the JVM default. Example
     * with a German locale and decimalLength 2: "1.234,567" loses the '.', becomes "1234,567",
     * splits into "1234" and "567" and returns "1234.56".
     */
    protected String stripNonNumeric_locale(String in, int totalLength,
            int decimalLength, HttpServletRequest request) {

        // 5 decimals means that .99999 is the largest value
        // .123456 is too long, should just go to .12345

        if (in.length() == 0)
            return (new String ("0"));

        DecimalFormatSymbols dfs = new DecimalFormatSymbols ();
        if (request != null) {
            HttpSession session = request.getSession(true);
            Locale loc = (Locale) session.getAttribute("iwdt.locale");
            dfs = new DecimalFormatSymbols (loc);  
        } else {
            dfs = new DecimalFormatSymbols ();     
        }
        char decimal = dfs.getDecimalSeparator();
        char minus = dfs.getMinusSign();
        String rep = in;

        int i = in.length ();
        // Characters are removed from the right, so the indexes still to be visited stay valid.
        while ( --i >= 0) {
            char a = rep.charAt (i);
            if (!Character.isDigit (a) 
                    && (a!=decimal) 
                    && (a!=minus)) {
                rep = rep.substring(0, i) + rep.substring(i+1);
            }
        }

        String left ="";
        String right = "";
        
        // Only the first separator is rewritten. Without a separator the digits come back
        // unchanged, and a trailing separator such as in "12." leaves an empty fraction and
        // returns "12.".
        if ((i=rep.indexOf (decimal)) > -1) {
            left = rep.substring (0,i);
            if (i < rep.length()-1) right = rep.substring (i+1);
            if ((right.length()>0) && (right.length()>decimalLength))
                right = right.substring(0,decimalLength);
            rep = left+"."+right;
        }
        
        return rep; 
    }
    
    /**
     * Cleans each element in place and returns the same array; a null array is returned as null.
     */
    protected String[] stripCRLFAndTrailingBlanks(String[] strings) {
        if (strings != null )        
        for (int i=0 ; i < strings.length ; i++)
            strings[i] = stripCRLFAndTrailingBlanks (strings [i]);
        return strings;
    }
      
    /**
     * Replaces each CRLF with one blank unless the next character is already a blank or the CRLF
     * ends the string, then drops trailing blanks. Example: "ab\r\ncd  " gives "ab cd". A string
     * of only blanks and line breaks gives a single blank, and an empty string is returned
     * unchanged.
     */
    protected String stripCRLFAndTrailingBlanks(String orig) {
        
        int i=0, j=0, len = orig.length();
        
        if (len == 0) {
            return orig;
        }
        
        StringBuffer sb = new StringBuffer();
        while (i < len && (j = orig.indexOf("\r\n",i))>= 0 ){
            sb.append(orig.substring(i,j)) ;
            // Adding the blank only before a non-blank keeps words apart without doubling spaces,
            // so "ab\r\n cd" becomes "ab cd".
            if ((j+2)<len && orig.charAt(j+2)!= ' ')
                sb.append(" ");
            i = j+2;
        }
        sb.append(orig.substring(i)) ;
        // these are the 'chunks' put into the string buffer
        // now need to remove any trailing blanks
        String buffStr = sb.toString();
        i = buffStr.length();
        while (i>=1 && buffStr.charAt(i-1) == ' ') i--;
        // A result that would be empty, as for "\r\n", comes back as one blank instead.
        if (i== 0) return new String(" ");
        else return buffStr.substring(0,i);
    }    
    
    /**
     * Builds a fixed-width 100-character record from request details, each padded or cut by
     * getFilledString: auth type 12, remote user 20, method 5, protocol 10, character encoding 15,
     * scheme 5, remote address 15 and locale 18. Null values become blanks, so the field positions
     * never shift.
     */
    protected String getBrowserInfo(HttpServletRequest request) {
        
        String s = "";
        
        // getAuthType
        String v = request.getAuthType ();
        s += getFilledString (v,12);
        
        // getRemoteUser
        v = request.getRemoteUser ();
        s+= getFilledString (v,20);
        
        // getMethod
        v = request.getMethod ();
        s+= getFilledString (v,5);
        
        v = request.getProtocol ();
        s+= getFilledString (v,10);
        
        v = request.getCharacterEncoding ();
        s+= getFilledString (v,15);
        
        v = request.getScheme ();
        s+= getFilledString (v,5);        
        
        v = request.getRemoteAddr ();
        s+= getFilledString (v,15);
        
        v = request.getLocale ().toString ();
        s+= getFilledString (v,18);
        return s;
    }    
    
    protected void setActionName(String pAction) {
    	_strActionName = pAction;
    }

	protected void setProgramCall(boolean bPgmCall) {
		_bPgmCall = bPgmCall;
	}
    
    /**
     * Pads v with blanks or truncates it to exactly ln characters, treating null as empty.
     * Examples: ("GET", 5) gives "GET  " and ("iso-8859-1", 5) gives "iso-8".
     */
    private String getFilledString(String v, int ln) {
        String nv;
        if ( v == null)
            nv = "";
        else nv = v;
        if (nv.length()>ln) nv = nv.substring (0, ln);
        while (nv.length()<ln)
            nv += " ";
        return nv;
    }
    
    /**
     * Example: with session attribute "_vcolor" holding {"Red","Green"}, the posted values
     * {"1","x","5"} for name "color" become {"Green","x","5"}. In-range indexes are replaced,
     * while non-numbers and out-of-range numbers are kept; values is changed in place.
     */
    protected static void mapListOptionValues(String name, String[] values, 
                                HttpServletRequest request) {

        // option indexes posted by the browser are mapped back to the
        // option strings kept in session under "_v" + name

        HttpSession session = request.getSession(false);
        if( session != null ) {
            String nameInSession = "_v" + name;
            Object oArray = session.getAttribute(nameInSession);
            if( oArray != null ) {
                String optionValues[] = (String[])oArray;
                for( int i = 0 ; i < values.length ; i++ ) {
                    String value = values[i];
                    String displayString = value;
                    try {
                        int index = Integer.parseInt( value );
                        if( index >= 0 && index < optionValues.length )
                            displayString = optionValues[index];
                    } catch( NumberFormatException e ) {
                        // do nothing since this is an expected exception
                    }
                    values[i] = displayString;
                }
                // The option list is removed after one use, so a second call for the same name
                // leaves values untouched until the list is stored again.
                session.removeAttribute(nameInSession);
            }
        }
    }
    
    /**
     * Prints the throwable's stack trace into a byte buffer and returns it as a string in the
     * platform default charset; if that fails, the throwable's toString is returned instead.
     */
    protected static synchronized String printStackToString(Throwable t) {

        try {
            ByteArrayOutputStream ba = new ByteArrayOutputStream();
            PrintWriter err = new PrintWriter(ba, true);
            t.printStackTrace(err);
            err.flush();
            err.close();
            ba.flush();
            ba.close();

            String strRet = ba.toString();

            return strRet;
        } catch (Throwable e) {
            return t.toString();
        }

    }
    
    protected void setPcmlName(String projectName) {
        _projectName = projectName;
    }
    
    protected void setInvalidateSession(boolean value) {
        _bInvalidateSession = value;
    }
    
    protected void setProgramName(String pgmname) {
        _programName = pgmname;
    }
    
    /**
     * Starts a host debug session when the session attribute _debugCallsDebugStart is Boolean
     * true. It passes the client address and port, the host job and the listener address and port
     * to the debug_start_affinity procedure of a service program, using the AS400 object on the
     * form and the job number kept in the runtime support. Only a successful call resets the flag
     * to false, so a failed call is retried on the next request. Every exception is printed to
     * standard output and not rethrown.
     */
    public static void processDebugging(HttpServletRequest request,
            ActionForm form) {

        WebIntRuntimeSupport rts = WebIntRuntimeSupport.getInstance(
                request.getSession(true), true);

        HttpSession session = request.getSession(false);

        AS400 as400ForDA = ((ISeriesActionFormInterface) form).getAS400Object();

        String jobNumber = rts.getJobNumber();

        // A missing attribute counts as false, and then nothing is called.
        if ((session.getAttribute("_debugCallsDebugStart") != null)
                && ((Boolean) session.getAttribute("_debugCallsDebugStart"))
                .booleanValue()) {
            try {
                ServiceProgramCall spc = new ServiceProgramCall(as400ForDA);

                ProgramParameter[] pptemp = new ProgramParameter[5];

                // IP Address
                String ipaddr = (String) session.getAttribute("_debugIPAddr");
                // Each parameter is the session string plus a trailing NUL, converted by AS400Text
                // for this system and passed by reference; the text length is one more than the
                // string so the NUL fits.
                AS400Text text = new AS400Text(ipaddr.length() + 1,
                        as400ForDA);
                pptemp[0] = new ProgramParameter();
                pptemp[0].setInputData(text.toBytes(ipaddr + "\0"));
                pptemp[0].setParameterType(ProgramParameter.PASS_BY_REFERENCE);

                // Port
                String portStr = (String) session
                        .getAttribute("_debugPort");
                text = new AS400Text(portStr.length() + 1, as400ForDA);
                pptemp[1] = new ProgramParameter();
                pptemp[1].setInputData(text.toBytes(portStr
                        + "\0"));
                pptemp[1].setParameterType(ProgramParameter.PASS_BY_REFERENCE);

                // JOB
                int jobNumberLength = jobNumber.length();
                // Only the last seven characters of the job number are sent, prefixed with '/';
                // for example "ABCDEFGHIJ" becomes "/DEFGHIJ".
                jobNumber = jobNumber.substring(jobNumberLength - 7);
                jobNumber = "/" + jobNumber;
                text = new AS400Text(jobNumber.length() + 1, as400ForDA);
                pptemp[2] = new ProgramParameter();
                pptemp[2].setInputData(text.toBytes(jobNumber + "\0"));
                pptemp[2].setParameterType(ProgramParameter.PASS_BY_REFERENCE);

                // Listening IP Address
                String listeningIPAddr = (String) session
                        .getAttribute("_debugListenerIPAddr");
                text = new AS400Text(listeningIPAddr.length() + 1,
                        as400ForDA);
                pptemp[3] = new ProgramParameter();
                pptemp[3].setInputData(text.toBytes(listeningIPAddr
                        + "\0"));
                pptemp[3].setParameterType(ProgramParameter.PASS_BY_REFERENCE);

                // Listening Port
                String listeningPortStr = (String)session
                        .getAttribute("_debugListenerPort");
                text = new AS400Text(listeningPortStr.length() + 1,
                        as400ForDA);
                pptemp[4] = new ProgramParameter();
                pptemp[4].setInputData(text.toBytes(listeningPortStr
                        + "\0"));
                pptemp[4].setParameterType(ProgramParameter.PASS_BY_REFERENCE);

                // The service program path and procedure name are fixed here, and the result is
                // requested as an integer.
                spc.setProgram("/QSYS.LIB/Q5BKICKS.SRVPGM", pptemp);
                spc.setProcedureName("debug_start_affinity");
                spc.setReturnValueFormat(ServiceProgramCall.RETURN_INTEGER);

                if (rts.isTraceOn()) {
                    rts.appendErrorTrace("Calling debug kicker");
                }
                // A false result leaves _debugCallsDebugStart set and prints the host messages to
                // standard output.
                if (spc.run() != true) {
                    AS400Message[] messageList = spc.getMessageList();
                    for (int idx = 0; idx < messageList.length; idx++) {
                        System.out.println(messageList[idx].toString());
                    }
                } else {
                    // The return value is read as a 4-byte binary integer from offset 0 and is
                    // only printed when tracing.
                    AS400Bin4 ib4 = new AS400Bin4();
                    Integer ireturn = (Integer) ib4.toObject(spc
                            .getReturnValue(), 0);
                    if (rts.isTraceOn()) {
                        System.out.println(new StringBuffer().append(
                                "return code from kicker: ").append(
                                        ireturn.toString()).toString());
                    }
                    session.setAttribute("_debugCallsDebugStart", new Boolean(
                            false));
                }
            } catch (PropertyVetoException pe) {
                System.out.println(new StringBuffer().append(
                        " PropertyVetoException : ").append(pe.getMessage())
                        .toString());
            } catch (ObjectDoesNotExistException oe) {
                System.out.println(new StringBuffer().append(
                        " ObjectDoesNotExistException : ").append(
                                oe.getMessage()).toString());
            } catch (AS400SecurityException ae) {
                System.out.println(new StringBuffer().append(
                        " AS400SecurityException : ").append(ae.getMessage())
                        .toString());
            } catch (Throwable t) {
                System.out.println(new StringBuffer().append(
                        " Throwable : ").append(t.getMessage()).toString());
            }

        }
    }
    
    /**
     * When tracing, it traces the throwable and saves the trace to the session. It invalidates the
     * session when setInvalidateSession(true) was called, then prints the stack trace. An
     * IllegalStateException, which the servlet API throws for use of an invalidated session, is
     * caught and logged to standard error, and anything else thrown here is printed and swallowed.
     */
    protected void handleError(HttpServletRequest request,
            HttpServletResponse response, Throwable t) {
        HttpSession session = request.getSession(false);
        try {
            
            if (_bTraceToErrorPage) {
                WebIntRuntimeSupport rts = WebIntRuntimeSupport.getInstance(
                        session, true);
                rts.appendErrorTrace(new StringBuffer().append(
                        "Web Interaction runtime exception: ").append(
                        t.toString()).toString());
                rts.saveTraceToSession();
            }
            if (_bInvalidateSession)
                session.invalidate();

            t.printStackTrace();            
        } catch (java.lang.IllegalStateException e) {
            System.err.println(new StringBuffer().append(
                    "Web Interaction runtime exception: ").append(t.toString())
                    .toString());
            t.printStackTrace();            
        } catch (Throwable t2){
            t2.printStackTrace();
        }
        
    }
    
    /**
     * Names are trimmed before storing, and getOutputPage and getForward trim their keys too, so
     * blanks around flow-control values do not matter. Adding any item switches those methods from
     * the static output page to table lookups, and a repeated name replaces the earlier page.
     */
    protected void addFlowControlItem(String name, String page) {
        if (_htFlowControlTable == null)
            _htFlowControlTable = new Hashtable();
        _htFlowControlTable.put(name.trim(), page);
    }

    /**
     * The first call fixes the default page, field and message id for checkMessageHandling. Later
     * calls with the same id replace the table entry but never the default.
     */
    protected void addMessageItem(String msgId, String page, String fld) {
        if (_defaultPageFld == null) {
            _defaultPageFld = new PageAndField(page, fld);
            _defaultMsgid = msgId;
            _errorTable.put(msgId, _defaultPageFld);
        } else
            _errorTable.put(msgId, new PageAndField(page, fld));
    }

    protected void setNoMessageCode(String msgCode) {
        _strNoMsgCode = msgCode;
    }

    protected void setMessagePropertyFile(String msgFile) {
        _strMsgFile = msgFile;
    }

    protected void setHostMessageFile(String msgFile) {
        _strMsgHost = msgFile;
    }

    /**
     * Resolves a host object name to a QSYSObjectPathName and returns it only if the object exists
     * on as400; otherwise, or on any exception, it returns null. A name starting with "/" is used
     * as a full path. Any other name is split at the first "/" into upper-cased library and object
     * names, where *LIBL searches the job's library list and *CURLIB uses the current library.
     * Example: "*CURLIB/MYMSGF" with type "MSGF" and current library APPLIB yields
     * /QSYS.LIB/APPLIB.LIB/MYMSGF.MSGF.
     */
    private QSYSObjectPathName checkObjExistence(String srvPgm,AS400 as400, 
            String objectType) {
       
            try {        
                boolean exist = true;
                String lib = null;
                String obj = null;
                QSYSObjectPathName qsysobj = null;
                if (srvPgm.startsWith("/")) {
                    qsysobj = new QSYSObjectPathName(srvPgm);
                } else {
                    int i = srvPgm.indexOf("/");
                    lib = srvPgm.substring(0, i).toUpperCase();
                    obj = srvPgm.substring(i + 1).toUpperCase();
                    QSYSObjectPathName objectPath = null;
                    boolean found = false;
                    // The search order is the system library list, then the current library if
                    // there is one, then the user library list, matching the array slots filled
                    // below. The first library that holds the object wins, and QTEMP is never
                    // searched.
                    if (lib.compareToIgnoreCase("*LIBL") == 0) {
                        CommandCall cmd = new CommandCall(as400);
                        Job job = cmd.getServerJob();
                        // The extra slot is for the current library.
                        String[] sysLibL = new String[job.getSystemLibraryList().length
                                + job.getUserLibraryList().length + 1];
                        int j = 0;
                        for (int k = 0; k < job.getSystemLibraryList().length; k++, j++) {
                            sysLibL[j] = job.getSystemLibraryList()[k];
                        }
                        if (job.getCurrentLibraryExistence()) {
                            sysLibL[j] = job.getCurrentLibrary();
                            j++;
                        }
                        for (int m = 0; m < job.getUserLibraryList().length; m++, j++) {
                            sysLibL[j] = job.getUserLibraryList()[m];
                        }
                        for (int l = 0; l < sysLibL.length; l++) {
                            lib = sysLibL[l];
                            // Skip QTEMP
                            if ((lib.compareToIgnoreCase( "QTEMP")) == 0)
                                continue;
                            else {
                                objectPath = new QSYSObjectPathName(lib,obj,objectType);
                                IFSFile ifsfile = new IFSFile(as400,objectPath.getPath());
                                if (ifsfile.exists()) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                    } else if (lib.compareToIgnoreCase("*CURLIB") == 0) {
                        // When the job has no current library, found stays false and null is
                        // returned.
                        CommandCall cmd = new CommandCall(as400);
                        Job job = cmd.getServerJob();
                        if (job.getCurrentLibraryExistence()) {
                            lib = job.getCurrentLibrary();
                            found = true;
                        }
                    } else {
                        // A named library is taken as given; the existence check below still
                        // decides the result.
                        found = true;
                    }
                    if (found) {
                        qsysobj = new QSYSObjectPathName(lib, obj, objectType);
                    } else {
                        exist = false;
                    }
                }
                // Existence is checked through IFS for every path form, so a *LIBL hit is checked
                // a second time here.
                if (exist) {
                    IFSFile ifsfile = new IFSFile(as400, qsysobj.getPath());
                    if (!ifsfile.exists()) {
                        return null;
                    }
                } else {
                    return null;
                }
                return qsysobj;
            } catch (Exception e) {
                System.err.println(e);
                return null;
            }
    }

    /**
     * Maps msgCode to a page and field, with msgAtr handed to setProperties; checkAndMapMessages
     * later reads the properties msgId, strutsVer, fieldType and delimiter from it. A repeated
     * code replaces the earlier entry.
     */
    protected void addInputMsgControlItem(String msgCode, String inputPage,
            String fld, String msgAtr) {

        PageAndField inputPageAndField = new PageAndField(inputPage, fld);
        inputPageAndField.setProperties( msgAtr );
        _inputMsgCodeMap.put(msgCode, inputPageAndField);
    }

    /**
     * Same as the input map but for codes shown on the output page; it is searched only when the
     * input map has neither the code nor *OTHER.
     */
    protected void addOutputMsgControlItem(String msgCode, String outputPage,
            String fld, String msgAtr) {

        PageAndField outputPageAndField = new PageAndField(outputPage, fld);
        outputPageAndField.setProperties( msgAtr );
        _outputMsgCodeMap.put(msgCode, outputPageAndField);
    }

    /**
     * Returns the text for msgId. From the properties bundle, up to four placeholders {0} to {3}
     * are filled from substVars; from the host message file, all substitution values are joined
     * into one string. When the text cannot be found, the id itself is returned, and when neither
     * source is configured the result is null.
     */
    private String getMessageText(String msgId, Vector substVars,
            ActionForm form,
            HttpServletRequest request) {
      
        String entryFieldText = null;
        if( null != _strMsgFile ) {  // local resource bundle for messages in effect
            try {
                ResourceBundle props = ResourceBundle.getBundle(_strMsgFile);
                String text = props.getString(msgId);
                StringBuffer sbText = new StringBuffer( text );
                int varNbr = 0;
                // Only the first occurrence of each placeholder is replaced, and a placeholder
                // with no matching value stays as it is. Example: "Field {0} must be {1}" with
                // {"QTY","positive"} gives "Field QTY must be positive".
                for( varNbr = 0 ; varNbr < 4 && substVars != null ; varNbr++ ) {
                    String varTempNbr = "{" + Integer.toString(varNbr) + '}';
                    int substVarPos = sbText.indexOf(varTempNbr) ;
                    if( substVarPos > -1 && varNbr < substVars.size() )
                        sbText.replace(substVarPos, substVarPos + varTempNbr.length(), (String)substVars.get(varNbr));
                }
                entryFieldText = sbText.toString();
            } catch (MissingResourceException e) {
                System.err.println(e);
                entryFieldText = new StringBuffer( " Error in getting message for message id, [").append( 
                    msgId).append( "] from message properties file, [").append(
                            _strMsgFile).append( ".properies]").toString();
                System.err.println(entryFieldText);
                if( _bTraceToErrorPage )
                    WebIntRuntimeSupport.getInstance(request.getSession(true),
                        true) .appendErrorTrace(entryFieldText);
                // The error text is only logged and traced; the caller receives the bare id in its
                // place.
                entryFieldText = msgId;
            }
        } else if( null != _strMsgHost ) {  // host resource for messages in effect
            entryFieldText = null;

            AS400 as400 = ((ISeriesActionForm) form).getAS400Object();
            // The message file name is resolved on every call, which means a host lookup for each
            // message.
            QSYSObjectPathName qsysobj = checkObjExistence(_strMsgHost, as400,
                    "MSGF");

            Exception e1 = null;
            if (qsysobj != null) {

                try {
                    MessageFile srcmf = new MessageFile(as400, qsysobj.getPath());
                    // Values are joined without separators, so {"AB","12"} becomes "AB12", which
                    // is passed as the message's substitution data.
                    if( substVars != null && substVars.size() > 0 ) {
                        String parmStr = "";
                        for( int i = 0 ; i < substVars.size() ; i++ )
                            parmStr += (String)substVars.get(i);
                        entryFieldText = srcmf.getMessage(msgId, parmStr).getText();
                    } else
                        entryFieldText = srcmf.getMessage(msgId).getText();
                } catch (Exception e) {
                    e1 = e;
                }
            }

            // A missing file and a failed lookup both end here and return msgId after logging.
            if ((qsysobj == null) || (e1 != null)) {
                if (e1 != null)
                    System.err.println(e1);
                else if (qsysobj == null)
                    System.err.println(new StringBuffer().append(
                            " The message file [").append(_strMsgHost).append(
                    "] cound not be found").toString());

                entryFieldText = new StringBuffer().append(
                        " Error occurred getting message for message id, [")
                        .append(msgId).append("] from iSeries message file, [")
                        .append(_strMsgHost).append("].").toString();

                System.err.println(entryFieldText);
                if (_bTraceToErrorPage)
                    WebIntRuntimeSupport.getInstance(request.getSession(true),
                            true).appendErrorTrace(entryFieldText);
                entryFieldText = msgId;
            }

        } else
            System.err.println("The message resource is not found");

        return entryFieldText;
    }

    /**
     * Turns a message code into its lookup string. Numeric types become their whole-number value,
     * so Double 12.9 gives "12". A String is trimmed and split at its first blank into the code
     * and double-quoted substitution values, which are added to msgArray; a doubled quote inside a
     * value stands for one quote. Example: ERR1 "A" "B""C" gives "ERR1" with the values A and B"C.
     */
    private String msgCodeToString( Object msgCode, Vector msgArray,
        HttpServletRequest req ) {
        String msgStr = null;
        if( msgCode instanceof Integer )
            msgStr = Integer.toString(((Integer)msgCode).intValue());
        else if( msgCode instanceof Long )
            msgStr = Integer.toString(((Long)msgCode).intValue());
        else if( msgCode instanceof Short )
            msgStr = Integer.toString(((Short)msgCode).intValue());
        else if( msgCode instanceof BigDecimal )
            msgStr = Integer.toString(((BigDecimal)msgCode).intValue());
        else if( msgCode instanceof Float )
            msgStr = Integer.toString(((Float)msgCode).intValue());
        else if( msgCode instanceof Double )
            msgStr = Integer.toString(((Double)msgCode).intValue());
        else {
            String callBackMsgStr = ((String)msgCode).trim();
            int msgCodeBreakDownPos = callBackMsgStr.indexOf(' ');
            if( msgCodeBreakDownPos > -1 ) {    // substitution vars present
                msgStr = callBackMsgStr.substring( 0, msgCodeBreakDownPos);
                callBackMsgStr = callBackMsgStr.substring( msgCodeBreakDownPos + 1);
                char ch;
                boolean inVar = false;
                String substVar = "";
                String breakDown = callBackMsgStr;
                // Characters outside quotes are skipped, and a value whose closing quote never
                // comes is not added.
                for( int nbr = 0 ; nbr < breakDown.length() ; nbr++ ) {
                    ch = breakDown.charAt(nbr);
                    if( ch == '"') {    // delimiter in call back message
                        if( !inVar ) {  // opening delimiter
                            inVar = true;
                        } else {        // could be closing delimiter or a quoted quote
                            // need to see if the next character is a delimiter or a quote
                            // if quote, need to add it to the substVar. If it is the closing delimiter,
                            // tag is at end of current substVar
                            if( nbr == breakDown.length() - 1 ||
                                breakDown.charAt(nbr + 1) != '"' ) {
                                // closing delimiter.
                                inVar = false;
                                msgArray.add( substVar );
                                substVar = "";
                            } else {    // quoted quote, skip to next character
                                substVar += '"';
                                nbr++;
                            }
                        }                        
                    } else if( inVar )         
                        substVar += breakDown.charAt( nbr );
                }                
            } else
                msgStr = callBackMsgStr;
        }
        // An empty or blank code becomes the key "*BLANK", so it can be mapped like any other
        // code.
        if( msgStr.trim().length() < 1 ) 
            msgStr = "*BLANK";
        return msgStr;
    }
      
    
    /**
     * Maps each host message code to text and a place to show it, and returns the page of the
     * first mapped code whose msgId is not *NONE, or null. Text for fields is collected per field
     * and then set on the input form if any input-page message was found, otherwise on outputForm;
     * when both kinds occur, the output-page messages are dropped. The form that received values
     * is stored under WIT_PAGEFORMBEAN.
     */
    protected String checkAndMapMessages( Object[] msgArray,
            HttpServletRequest request, ActionForm form,
            ISeriesActionForm outputForm ) {
        
        String forwardPageToRedirect = null;
        
        Vector varMsgArray = new Vector();
        
        //
        //    Each message code is looked up in the input page map, then in the
        //    output page map, falling back to *OTHER. Messages mapped to the
        //    *DEFAULT field become Struts ActionErrors; other messages are set
        //    as text on the matching field of the input or output form.
        //
        
        ActionErrors actionErrors = null;
        Hashtable inputValues = new Hashtable();
        Hashtable outputValues = new Hashtable();

        int fieldType = FIELD_TYPE_STATICTEXT;
        String fieldPage;
        String fieldDelimiter;
        int strutsVer;
        boolean isInputPage;
        
        for( int j = 0 ; j < msgArray.length ; j++ ) {
        
           // The substitution values are cleared for each code, so they do not carry over to the
           // next one.
           varMsgArray.clear();
            
            String msgIdStr = msgCodeToString( msgArray[j], varMsgArray, request);

            PageAndField pagefield = (PageAndField) _inputMsgCodeMap.get(msgIdStr);
            isInputPage = true;
            
            // Lookup order is the exact code in the input map, *OTHER in the input map, the exact
            // code in the output map, then *OTHER in the output map. An input *OTHER entry
            // therefore hides every output mapping.
            if ( pagefield == null) { // if not there already, look for *default
                pagefield = (PageAndField) _inputMsgCodeMap
                        .get(IWDT_OTHERFLOW);
            }
            
            if ( pagefield == null) { // look in output portion
                isInputPage = false;
                pagefield = (PageAndField) _outputMsgCodeMap
                        .get(msgIdStr);                
            }
            if ( pagefield == null) { // if not there already, look for 
                //*default in output map
                pagefield = (PageAndField) _outputMsgCodeMap
                        .get(IWDT_OTHERFLOW);                
            }
            
            HttpSession session = request.getSession(true);
            WebIntRuntimeSupport rts = WebIntRuntimeSupport.getInstance(session,
                    true);
            
            if (pagefield == null) {
                String err = "The message code "  
                    + msgIdStr 
                    + " is not associated with any messages.";
                System.err.println(err);
                if (_bTraceToErrorPage) {
                    rts.appendErrorTrace(err);
                }
            } else {

                // msgId "*NONE" suppresses the message entirely, including its effect on the
                // returned page; "*PARM" uses the host code itself as the message id.
                String msgId = pagefield.getProperty("msgId");
                
                if (msgId.compareTo("*NONE") != 0) { 
                    
                    if (msgId.compareTo("*PARM") == 0) msgId = msgIdStr;
                    
                    fieldPage = pagefield.getPage();
                    String entryFieldText = getMessageText( msgId, varMsgArray, form, request );                    
                    fieldType = FIELD_TYPE_STATICTEXT;
                    strutsVer = 1; // default value
                    
                    // strutsVer is parsed first, so when it is not a number fieldType keeps
                    // STATICTEXT as well; each default applies when its property is missing or not
                    // numeric.
                    try {
                        strutsVer = Integer.parseInt( pagefield.getProperty("strutsVer") );
                        fieldType = Integer.parseInt( pagefield.getProperty("fieldType") );
                    }
                    catch (NumberFormatException e) {
                    }
                    
                    // A *DEFAULT field turns the message into a global Struts ActionError, but
                    // only when strutsVer is below 1. For version 1 or above nothing is recorded,
                    // though its page can still become the returned page.
                    if ( "*DEFAULT".equals(pagefield.getField()) ) {
                        // go to the generic error page. See if struts or not
                        Object obj = null;

                        if ((actionErrors == null) && (strutsVer < 1))
                            actionErrors = new ActionErrors();
                        
                        // With a host message file, the resolved text becomes the argument of
                        // IWDT_DFT_KEY. With a properties bundle, the id itself is the ActionError
                        // key and the substitution values are its arguments.
                        if (_strMsgHost != null) { // call back file
                            if (strutsVer < 1)
                                obj = new ActionError(IWDT_DFT_KEY, 
                                        entryFieldText);
                        } else {
                            
                            if (strutsVer < 1) {
                                if (varMsgArray != null && varMsgArray.size() > 0)
                                    obj = new ActionError(msgId, varMsgArray.toArray());
                                else obj = new ActionError(msgId);
                            } else if (varMsgArray != null && varMsgArray.size() > 0) {
                            }
                        }
                        if (strutsVer < 1) {
                            actionErrors.add(ActionErrors.GLOBAL_ERROR, 
                                    (ActionError)obj);
                            // The errors are saved again after each addition, so the request
                            // always holds the full set collected so far.
                            saveErrors(request, actionErrors);   
                        }
                    } else { // end of default case
                        
                        fieldDelimiter = pagefield.getProperty("delimiter");
                        Hashtable values;
                        
                        if ( isInputPage ) {
                            values = inputValues;
                        } else {
                            values = outputValues;
                            
                        }
                        
                        // if delimiter defined...create a Vector to hold the
                        // multiple element of a non scalar field
                        if ( fieldDelimiter != null){
                            Vector tempArray = null;
                            if (values.containsKey(pagefield.getField()))
                                tempArray  = (Vector)
                                    values.get( pagefield.getField() );
                            else tempArray = new Vector();
                            // Multi-valued fields get one entry per message in the form text + d +
                            // d + "false"; for example, delimiter ";" and text "Bad date" give
                            // "Bad date;;false".
                            tempArray.add(entryFieldText
                                    + fieldDelimiter
                                    + fieldDelimiter
                                    + "false");
                            values.put(pagefield.getField(),tempArray);
                            
                        } else { // scalar field                            
                            
                            String existingMessageText  = null;
                            if (values.containsKey(pagefield.getField()))
                                existingMessageText  = (String)values
                                        .get( pagefield.getField() );
                            else existingMessageText = new String("");
                            // Scalar fields gather all their messages in one string, and a
                            // multi-line entry field gets CRLF after each message. Example:
                            // messages "A" and "B" for an MLE field give "A\r\nB\r\n".
                            if (fieldType == FIELD_TYPE_MLE) entryFieldText += "\r\n";
                            existingMessageText += entryFieldText;
                            values.put(pagefield.getField(), existingMessageText);
                            
                        } // end of scalar
                    } // end of else for non default
                    
                    // Only the first message that reaches this point decides the page to forward
                    // to.
                    if (forwardPageToRedirect == null)
                        forwardPageToRedirect = fieldPage;
                    
                } // end of if for not NONE message processing
            }// end of if for pageField processing
        }

        // These can only be done as a pair.
        ISeriesActionForm hPageForm = null;
        Enumeration enumValue = null;
        Enumeration enumKey = null;
        
        // keys() and elements() come from the same unchanged Hashtable, so the loop pairs each key
        // with its own value.
        if ( !inputValues.isEmpty() ) { // input page errors
            hPageForm = (ISeriesActionForm) form;
            enumValue = inputValues.elements();
            enumKey = inputValues.keys();
        } else if ( !outputValues.isEmpty() ) { // output page errors
            hPageForm = outputForm;
            enumValue = outputValues.elements();
            enumKey = outputValues.keys();
        }         
            
        // Vectors become String[] for setValues, and strings go through setValue.
        while ( enumKey != null && enumKey.hasMoreElements() ) {
           Object object = enumValue.nextElement();
           String key = (String)enumKey.nextElement();
           // non-scalar field
           if ( object instanceof Vector) {
               Vector tempArray = (Vector) object;
               String[] tempArray2 = new String[tempArray.size()];
               for( int i = 0; i < tempArray.size() ; i++ )
                   tempArray2[i] = (String)tempArray.get(i);
               hPageForm.setValues(key, tempArray2);
           } else if (object instanceof String) {
               hPageForm.setValue(key, (String) object);
           }
       }
        HttpSession session = request.getSession(false);
        if (session != null && hPageForm != null)
            session.setAttribute("WIT_PAGEFORMBEAN",
                    hPageForm);
        
        return forwardPageToRedirect;
    }
    
     /**
      * Resolves one message id into text for a single response field of outputForm and returns the
      * page to show, or null. Ids starting with '|' go to bindToStruts and are answered with the
      * input page. Otherwise the properties bundle, or failing that the host message file,
      * supplies the text, using the _errorTable entry for the id or else the default page and
      * field. The no-message code yields null and sets nothing.
      */
     protected String checkMessageHandling(String msgId,
            HttpServletRequest request, ActionForm form,
            ISeriesActionForm outputForm) {

        AS400 as400 = ((ISeriesActionForm) form).getAS400Object();
        
        HttpSession session = request.getSession(false);
        String originalMsgId = msgId;
        msgId = msgId.trim();
        
        String output_page = null;
        String msgText = null;
        String responseFld = null;

        MessageFile srcmf = null;
        
        if (( msgId.length() != 0 ) && ( msgId.charAt(0) == '|')) {  // '|' delimited message ids for Struts
            bindToStruts( msgId, request , as400);
            output_page = getInputPage();
        }
        else {
            if (_strMsgFile != null) {
                // The comparison with _strNoMsgCode uses the trimmed id.
                if (msgId.compareTo(_strNoMsgCode) != 0) {
                    try {
                        if (_errorTable.containsKey( msgId )) {
                            responseFld = ((PageAndField) 
                                    _errorTable.get( msgId )).getField();
                            output_page = ((PageAndField) 
                                    _errorTable.get( msgId )).getPage();
                            // The bundle is looked up by name on each call; a missing key throws
                            // MissingResourceException and switches to the default field and
                            // message.
                            msgText =  ResourceBundle.getBundle( 
                                    _strMsgFile).getString(msgId);
                        }
                        else {
                            System.err.println( 
                                    " Error Message ID, "
                                    + msgId
                                    + ", is not associated with any EntryField VCT in the input jsp page." );
                            responseFld = _defaultPageFld.getField();
                            output_page = _defaultPageFld.getPage();
                            msgText =  ResourceBundle.getBundle( 
                                    _strMsgFile).getString(_defaultMsgid);
                        }
                    }
                    catch (MissingResourceException e) {
                        System.err.println( 
                                " Error in getting message for message id, ["
                                + msgId
                                + "] from message properties file, ["
                                + _strMsgFile
                                + ".properies] : " + e );
                        responseFld = _defaultPageFld.getField();
                        output_page = _defaultPageFld.getPage();
                        try {
                            msgText =  ResourceBundle.getBundle( 
                                    _strMsgFile).getString(_defaultMsgid);
                        } catch (MissingResourceException e2) {
                            System.err.println( 
                                " Error in getting message for message id, ["
                                + msgId
                                + "] from message properties file, ["
                                + _strMsgFile
                                + ".properies] : " + e2 );
                            // When even the default text is missing, the default field and page
                            // are kept with msgText still null, and that null is what setMessage
                            // receives.
                            responseFld = _defaultPageFld.getField();
                            output_page = _defaultPageFld.getPage();
                        }
                    }
                }
            }
            else if (_strMsgHost != null) {
                String defaultMsg = new String ("");
                try {
                    // The name is used directly as a path, without the *LIBL and *CURLIB
                    // resolution that getMessageText applies.
                    srcmf = new MessageFile(as400, _strMsgHost);

                    if (msgId.compareTo( _strNoMsgCode ) != 0) {
                        
                        // Host message ids are seven characters and anything after them is
                        // substitution data, so "MSG0001DATA" gives id "MSG0001" and data "DATA".
                        // Shorter ids fall back to the default message.
                        if (originalMsgId != null && originalMsgId.length() > 6) {
                            String dftMsgId = originalMsgId.substring(0, 7);
                            if (originalMsgId.length() > 7) 
                                defaultMsg = originalMsgId.substring(7);
                            if (_errorTable.containsKey( dftMsgId )) {
                                responseFld = ((PageAndField) 
                                        _errorTable.get( dftMsgId )).getField();
                                output_page = ((PageAndField) 
                                        _errorTable.get( dftMsgId )).getPage();
                                msgText = srcmf.getMessage(dftMsgId, defaultMsg).getText();                               
                            }
                            else {
                                System.err.println( 
                                        " Error Message ID, "
                                        + dftMsgId
                                        + ", is not associated with any EntryField VCT in the input jsp page." );
                                responseFld = _defaultPageFld.getField();
                                output_page = _defaultPageFld.getPage();
                     
                                msgText = srcmf.getMessage(_defaultMsgid, defaultMsg).getText();
                            }
                        }
                        else {
                            System.err.println( 
                                    " Invalid Message ID, "
                                    + originalMsgId
                                    + ". Valid length should be greater than or equal to 7." );
                            responseFld = _defaultPageFld.getField();
                            output_page = _defaultPageFld.getPage();
                 
                            msgText = srcmf.getMessage(_defaultMsgid, defaultMsg).getText();
                        }
                    }
                }
                catch (Exception e) {
                    // After any failure, the default page and field are used and the default
                    // message is tried once more with the same substitution data.
                    System.err.println(" Exception caught, "
                            + e.toString()
                            + ", when accessing message file, " + _strMsgHost
                            + ".\r\n"   );
                    responseFld = _defaultPageFld.getField();
                    output_page = _defaultPageFld.getPage();
                    try {
                        msgText = srcmf.getMessage(_defaultMsgid, defaultMsg).getText();
                    } catch (Exception e2){
                        System.err.println(" Exception caught, "
                                + e2.toString()
                                + ", when accessing message file, "
                                + _strMsgHost + ".\r\n"  );
                        responseFld = _defaultPageFld.getField();
                        output_page = _defaultPageFld.getPage();
                    }
                } 
            }
            // The message is set only when a page was found, so the no-message code and the '|'
            // path leave outputForm unchanged.
            if (output_page != null)
                outputForm.setMessage(responseFld, msgText);
        }
        // When tracing, the final text, which may be null, is also stored under two session
        // attributes.
        if (_bTraceToErrorPage) {
                WebIntRuntimeSupport rts = WebIntRuntimeSupport.getInstance(session, true);
                session.setAttribute("Affinity_ErrorMessageText", msgText);
                session.setAttribute("iwdt.errrorMessageText", msgText);
        
        }            
        return (  output_page );
    }
          
     /**
      * Splits msgStr on '|' into message ids, turns each into a global ActionError through
      * getActionError, and saves them on the request only if at least one was made. Example:
      * "|MSG0001|MSG0002" yields two errors; StringTokenizer skips empty pieces, so leading or
      * doubled bars add nothing.
      */
     protected void bindToStruts( String msgStr, HttpServletRequest request, AS400 as400 )
     {
        String delim = "|";
        if( msgStr == null || msgStr.length() <= 0 )    // no messages to reflect
            return;
        StringTokenizer token = new StringTokenizer( msgStr, delim );
        ActionErrors actionErrors = new ActionErrors();
        while( token.hasMoreElements() ) {
            ActionError err = getActionError( token.nextToken(), as400 );
            if (err != null) 
            actionErrors.add( ActionErrors.GLOBAL_ERROR, err );
        }
        if( !actionErrors.empty() )
            saveErrors( request, actionErrors );
     }
     
     /**
      * With a properties bundle, the trimmed id is itself the ActionError key, left for Struts to
      * resolve, and the no-message code gives null. With a host message file, the first seven
      * characters of the untrimmed id are the message id and the rest is substitution data, and
      * the text becomes the argument of IWDT_MESSAGEKEY. Short ids and failures give null after
      * logging.
      */
     private ActionError getActionError( String msg, AS400 as400 )
     {
        ActionError errBean = null;
        String originalMsgId = msg;
        String entryFieldText = null;
        msg = msg.trim();
        
        if( _strMsgFile != null ) {  // local resource bundle for messages in effect
            if (msg.compareTo(_strNoMsgCode) !=0)
            errBean = new ActionError( msg );
        } else if( _strMsgHost != null ) { // host resource for messages in effect
            MessageFile srcmf;   
            String defaultMsg = new String ("");
            try {
                    srcmf = new MessageFile(as400, _strMsgHost);

                    if (msg.compareTo( _strNoMsgCode ) != 0) {
                        // Message files requires ids with len = 7 characters.
                        if (originalMsgId != null && originalMsgId.length() > 6) {
                            String msgId = originalMsgId.substring(0, 7);
                            if (originalMsgId.length() > 7) 
                                defaultMsg = originalMsgId.substring(7);
                            entryFieldText = srcmf.getMessage(msgId, defaultMsg).getText();
                            errBean = new ActionError(IWDT_MESSAGEKEY, entryFieldText);
                        }   
                        else {
                            System.err.println( 
                                    " Invalid Message ID, "
                                    + originalMsgId
                                    + ". Valid length should be greater than or equal to 7." );
                        }
                    }
                }
                catch (Exception e) {
                    System.err.println(" Exception caught, "
                            + e.toString()
                            + ", when accessing message file, " + _strMsgHost
                            + ".\r\n"   );
                } 
                                
        }
        return errBean;
     }
     
    protected void setInputPage( String pageName ) {
        _strInputPage = pageName.trim();    // trim to protect against white space in
                                            // generated code
    }
    /**
     * checkMessageHandling returns this page for '|' delimited messages.
     */
    protected String getInputPage() {
        return( _strInputPage );
    }
    
    /**
     * getOutputPage() and getForward(mapping, session) trim the copy, while getOutputPage(String)
     * and getForward(String, ...) use _strOutputPage as given.
     */
    protected void setOutputPage( String pageName ) {
        _strOutputPage = pageName;
        _strOutputPagePath = _strOutputPage;
    }
    /**
     * Maps a flow-control value to a page name. With a table, it returns the trimmed key's entry,
     * else the key itself when it starts with '/' and is longer than one character, such as
     * "/next.jsp", else null. Without a table, it returns the static output page whatever the key.
     */
    protected String getOutputPage(String key) {

        key = key.trim();
        String outputPage = null;
        
        if( _htFlowControlTable != null ) {
            if( _htFlowControlTable.containsKey( key )  )
                outputPage = (String)_htFlowControlTable.get(key);
            else if (key.length() > 1 && key.charAt(0) == '/')
                outputPage = key;
        }
        else
            outputPage = _strOutputPage;

        return outputPage;
    }
    
    /**
     * Gives the same result as getOutputPage(parm) plus a trace line. If tracing through the
     * session throws IllegalStateException, as on an invalidated session, the line goes to
     * standard output instead.
     */
    protected String getOutputPage( String parm, HttpSession session ) {
        
        String retPg = getOutputPage( parm );
        if( _bTraceToErrorPage ) {            
            try
            {
                WebIntRuntimeSupport.getInstance( session, true ).appendErrorTrace(new StringBuffer().append( 
                		"Posting output page:").append( retPg ) .toString() );    
            }
            catch (IllegalStateException e)
            {
                System.out.println(new StringBuffer().append(
                        "Posting output page:").append(retPg).toString() );
            }
        }

        return( retPg );
    }
    
    /**
     * Follows the same pattern as the method above, but for the static output page from
     * setOutputPage.
     */
    protected String getOutputPage( HttpSession session ) {
        
        String retPg = getOutputPage();
        if( _bTraceToErrorPage ) {            
            try
            {
                WebIntRuntimeSupport.getInstance( session, true ).appendErrorTrace(new StringBuffer().append( 
                		"Posting output page:").append( retPg ) .toString() );    
            }
            catch (IllegalStateException e)
            {
                System.out.println(new StringBuffer().append(
                        "Posting output page:").append(retPg).toString() );
            }
        }

        return( retPg );
    }

    
    protected String getOutputPage() {
        return _strOutputPagePath.trim();       // trim to protect against white space in
                                                // generated code
    }
    
    /**
     * Looks up the Struts forward named by the static output page. A missing forward is traced and
     * then reported by throwing a plain Exception, so callers must catch it.
     */
    protected ActionForward getForward(ActionMapping mapping, 
            HttpSession session)
            throws Exception {
        
        String page = _strOutputPagePath.trim();
        ActionForward forward = mapping.findForward(page);

        if (_bTraceToErrorPage) {
            try
            {
                WebIntRuntimeSupport rts = WebIntRuntimeSupport.getInstance(session, true);
                if (forward == null)
                    rts.appendErrorTrace(new StringBuffer().append(
                        "Unable to find the output forward for ").append(page).toString());
                else
                    rts.appendErrorTrace(new StringBuffer().append(
                        "Posting output page:").append(page).toString());
            }
            catch (IllegalStateException e)
            {
                if (forward == null)
                    System.err.println(new StringBuffer().append(
                        "Unable to find the output forward for ").append(page).toString());
                else
                    System.out.println(new StringBuffer().append(
                        "Posting output page:").append(page).toString());
            }
        }
        
        if (forward==null) throw new Exception();

        return forward;
    }
    
     /**
      * Picks a Struts forward for a flow-control key: the key's own entry, then *OTHER, then
      * "wdt_error" if some entry maps to that page. With no table it uses the static output page.
      * A null key with a table finds nothing, and a missing forward ends in a plain Exception
      * after tracing.
      */
     protected ActionForward getForward(String key,ActionMapping mapping, 
            HttpSession session)
            throws Exception {

        String page = null;
        
        if( _htFlowControlTable != null ) {
            if( key != null ) {              
                key = key.trim();
                if ( !key.equals("") && _htFlowControlTable.containsKey( key ) ) {
                    page = (String)_htFlowControlTable.get(key);
                }   
                if (page == null && _htFlowControlTable.containsKey (IWDT_OTHERFLOW) ) {
                    page = (String)_htFlowControlTable.get(IWDT_OTHERFLOW);
                }
                // Hashtable.contains searches values, so this branch runs only when some key maps
                // to "wdt_error", and the page found is that same name.
                if (page == null && _htFlowControlTable.contains(IWDT_ERRORPAGE) ) {
                    key = IWDT_ERRORPAGE;
                    for (Enumeration e = _htFlowControlTable.elements() ; 
                    e.hasMoreElements() ;) {
                        String str = (String)e.nextElement();
                        if (str.equals(key)) {
                            page = str;
                            break;
                        }
                    }
                }
            }
        } else
            page = _strOutputPage;
        
        ActionForward forward = null;
        // A null page leaves the forward null, which leads to the exception below.
        if (page != null) forward = mapping.findForward(page);

        if (_bTraceToErrorPage) {
            try
            {
                WebIntRuntimeSupport rts = WebIntRuntimeSupport.getInstance(session, true);
                if (forward == null) {
                    rts.appendErrorTrace(new StringBuffer().append(
                        "Unable to find the output forward for the flow control value, ").append(key).toString());
                    rts.appendErrorTrace("Please check the flow control specification for this interaction and/or ");
                    rts.appendErrorTrace("the host program logic.");
                }
                else {
                    rts.appendErrorTrace(new StringBuffer().append(
                        "Posting output page:").append(page).toString());
                }
            }
            catch (IllegalStateException e)
            {
                if (forward == null) {
                    System.err.println(new StringBuffer().append(
                        "Unable to find the output forward for the flow control value, ").append(key).toString());
                    System.err.println(
                                    "Please check the flow control specification for this interaction and/or ");
                    System.err.println("the host program logic.");
                }
                else {
                    System.out.println(new StringBuffer().append(
                        "Posting output page:").append(page).toString());
                }
            }
        }
        
        if (forward==null) throw new Exception();

        return forward;

    }
    
    /**
     * Reads a session attribute as a string array. A String[] is returned as stored and a single
     * String is wrapped in a one-element array. Anything else, or no attribute at all, produces
     * trace lines naming the attribute and the field and then a plain Exception; on that path the
     * isTraceOn value is always printed to standard error.
     */
    public String[] getValuesFromSession( String name, String nameInSession, HttpSession session) throws Exception{
        boolean haveValues = true;
        String[] values = null;
        Object obj = session.getAttribute(nameInSession);
        if ( obj != null) {
            if ( obj instanceof String[])
                values = (String[]) obj;
            else if (obj instanceof String ) {
                values = new String[1];
                values[0] = (String)obj;
            }
            else haveValues = false;
        }
        else {
            haveValues = false;
        }
        
        if (!haveValues) {
            WebIntRuntimeSupport rts = WebIntRuntimeSupport.getInstance(session, true);
            System.err.println (" isTraceOn = " + rts.isTraceOn() );
            if (rts.isTraceOn()) {
                    rts.appendErrorTrace(
                        new StringBuffer().append("Session object for name = [").append(nameInSession)
                            .append("] was not found.").toString() );
                    rts.appendErrorTrace(
                        new StringBuffer().append("Check the 'Name in Session' setting of the output page field [").
                            append(name).append("].").toString() );
                    rts.appendErrorTrace(
                        new StringBuffer().append("Check that the session object has been saved with the same name [")
                            .append(nameInSession).append("]").toString() );
            }
            throw new Exception();
        }
        
        return values;
    }    
    
    /**
     * Enables subfile handling without an id; preprocessing then lists no ids unless
     * handleSubfile(String) was also called.
     */
    protected void handleSubfile() {
        _bHandleSubfile = true;       
    }
    
    /**
     * Each call appends, so the same id can appear more than once.
     */
    protected void handleSubfile(String subfileID) {
        _bHandleSubfile = true;
        if (_alSubfileIDs == null) _alSubfileIDs = new ArrayList();
        _alSubfileIDs.add(subfileID);
    }
    
    protected ArrayList getSubfileIDs () {
        return _alSubfileIDs;
    }
    
    /**
     * Reads context parameters once the servlet is available. WDT_FLGERRORDETAILS set to "true" in
     * any case turns tracing on, and WDT_PROCEDURELIB, WDT_SERVICEPROG, WDT_ENTRYPOINT and
     * WDT_PROGRAMTYPE describe the cleanup program. Example: library MYLIB, program CLEANUP and
     * type *SRVPGM give /QSYS.LIB/MYLIB.LIB/CLEANUP.SRVPGM, and any other type gives the .PGM
     * form. With no servlet nothing is read and _bInit stays false.
     */
    private void initialize(HttpServletRequest request) {
        ActionServlet actionServlet = getServlet();
        if (actionServlet != null) { 
            String errorDetails = actionServlet
                .getServletContext().getInitParameter(
                        "WDT_FLGERRORDETAILS");
            if (errorDetails != null
                    && errorDetails.equalsIgnoreCase("true"))
                _bTraceToErrorPage = true;

            ServletContext servletContext = actionServlet.getServletContext();
            libName = servletContext.getInitParameter("WDT_PROCEDURELIB");
            pgmName = servletContext.getInitParameter("WDT_SERVICEPROG");
            entryName = servletContext.getInitParameter("WDT_ENTRYPOINT");
            pgmType = servletContext.getInitParameter("WDT_PROGRAMTYPE");
            // The cleanup names are built only when both library and program are given, and the
            // program type must then be set too, since it is compared directly.
            if (libName != null && pgmName != null) {
                if (pgmType.equalsIgnoreCase(SRVPGM)) {
                    cleanupSrvPgmName = 
                        new StringBuffer()
                             .append("/QSYS.LIB/").append(libName).append(".LIB/")
                             .append(pgmName).append(".SRVPGM").toString();
                } else {
                    cleanupPgmName = 
                        new StringBuffer()
                             .append("/QSYS.LIB/").append(libName).append(".LIB/")
                             .append(pgmName).append(".PGM").toString();
                }
            }
                    
            _bInit = true;
        } else { 
            _bInit = false;
        }
    }
    
    /**
     * Keeps the servlet in _actionServlet as well as passing it to the Struts base class.
     */
    public void setServlet(ActionServlet servlet) {
        super.setServlet(servlet);
        _actionServlet = servlet;
    }
    
    
}
