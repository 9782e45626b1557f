/*
 * Keeps per-session runtime state for web interactions: one instance is stored in the HTTP session
 * under the attribute "WebIntRuntimeSupport" and tracks a WebIntConnections object per URI,
 * releasing them all when the container unbinds it from the session. Failures flow through
 * handleException, which maps an exception's error code to a message key and logs it with
 * logMessage. It then clears the session's error attributes and stores a freshly built HTML error
 * trace there. The error-page getters build a title, message text, stack traces, the host job log
 * and request details from a locale-specific resource bundle, filling {n} placeholders and
 * escaping HTML. The static cleanup settings are shared by every instance and decide which host
 * program or service program procedure callHostCleanup runs.
 */
package com.ibm.iseries.webint;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.JobLog;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ServiceProgramCall;
import com.ibm.as400.data.PcmlException;
import com.ibm.connector.as400.AS400ConnectionSpec;
import com.ibm.connector.as400.InvalidTransactionExceptionWrapper;
import com.ibm.connector.as400.LogonExceptionWrapper;
import com.ibm.connector.as400.ProgramCallServer;
import com.ibm.etools.iseries.logging.utils.Level;
import com.ibm.etools.iseries.logging.utils.Logger;
import com.ibm.etools.iseries.logging.utils.LoggerFactory;
import com.ibm.webtools.as400.GenericDebugSupport;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.resource.ResourceException;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/**
 * WebIntRuntimeSupport contains error trace and WebIntConnections objects
 * associated with each Web Interaction. A WebIntRuntimeSupport object is stored
 * as an attribute in the session and is used to keep track of all the
 * connections and has a method to cleanup the connections once
 * the session is invalidated.
 **/
public class WebIntRuntimeSupport implements HttpSessionBindingListener
{
  public static final String Copyright = "(C) Copyright Sample Vendor 2000, 2005  All Rights Reserved.";
  /**
   * Static, so setCleanupPgmName on any instance changes it for every session; callHostCleanup
   * uses it only when the service program and entry point are not both set.
   */
  public static String CLEANUP_PGM = null;        // Session timeout handler program
  public static String CLEANUP_SRVPGM = null;     // Session timeout handler service program
  public static String CLEANUP_ENTRYPOINT = null; // Session timeout handler procedure
  /**
   * callHostCleanup compares this case-insensitively with "false" and does nothing for any other
   * value; valueUnbound also passes it unchanged to ProgramCallServer.sessionEnd.
   */
  public static String INVALIDATE_SESSION = "false";

  /**
   * Prepended to every entry that appendErrorTrace adds to the error trace buffer.
   */
  protected static final String TRACEPREFIX = "IWDT: ";
  /**
   * Servlet context attribute holding the AS400ConnectionSpec; its project name prefixes the
   * session keys used by putValue and getValue.
   */
  public static final String CONNECTIONSPEC_KEY = "connectionSpec";

    /**
     * The owning session: resetTrace and saveTraceToSession read and write its attributes, and its
     * id is part of the logger lookup in createLogRecordInternal.
     */
    private HttpSession _session = null;
    /**
     * Maps a URI string to its WebIntConnections; filled lazily by getWebIntConnections, then
     * drained and set to null by valueUnbound.
     */
    private Hashtable _hashWTConnections = new Hashtable();

  // this flag is used to determine whether the 400connector should be cleaned up when 
  // when a session is invalidated
  private boolean _bCCFConnectionUsed  = false;

    /**
     * Default error page; only the two-argument constructor and setErrorPage change it.
     */
    private String _strErrPage = "/error.jsp";
    /**
     * When true, logMessage falls back to the console if no log record was written, and
     * printSubfileJobInfoToConsole produces output; checkAndSetTraceOn can only turn it on.
     */
    private boolean _bTraceToErr = false;
    /**
     * Accumulates HTML trace text from appendErrorTrace and saveTraceToSession until resetTrace
     * empties it.
     */
    protected StringBuffer _sbErrorTrace = new StringBuffer();
    /**
     * Set by setHostMessage and reset to null by resetTrace.
     */
    protected String _strHostMessage = null;


    //jobNumber for error traces
    private String _sJobNumber = "";

  private static String _invalidateSession;
  /**
   * Replaced from the session attribute "wdt400.as400" on every getInstance call, so a value given
   * to setAS400 lasts only until the next getInstance; when null, job log and request details show
   * the not-available text.
   */
  private AS400 _as400 = null;

	/**
	 * The key, arguments and exception of the last logMessage call; the error-page getters format
	 * these, and clearError resets them.
	 */
	private String _msgKey = "";
	private Throwable _msgException = null;
	private String[] _msgVars = null;
	/**
	 * Compared by reference in setLocale, so only a different Locale object reloads the bundle.
	 */
	private Locale _locale = null;
	/**
	 * Stays null if the bundle cannot be loaded (and always in the two-argument constructor);
	 * every content method then returns an empty string.
	 */
	private ResourceBundle _msgBundle = null;

	// Attributes to be added to stack trace
	private String _witName = "";
	/**
	 * Besides the request details, it supplies the default argument for the PGMCALL_UNKNOWN
	 * message in handleException.
	 */
	private String _pgmName = "";
	private String _subfileName = "";
	private String _inputData = "";
	private String _outputData = "";
	private String _prjName = "";
	private String _outputPage = "";
	private String _inputPage = "";
	/**
	 * An empty context root makes createLogRecordInternal return false, so nothing goes through
	 * the logger until setContextRoot is called.
	 */
	private String _contextRoot = "";
	/**
	 * Bundle name passed to the logger; set only when the one-argument constructor loads the
	 * bundle.
	 */
	private String _logMsgBundleName = null;
	/**
	 * Static, so the trace file directory is set only once per loaded class, by the first instance
	 * that writes a log record.
	 */
	private static boolean _isLogFileLocationSet = false;

	// values for message severity levels
	private static final char LOG_ERR_CODE = 'E';
	private static final char LOG_WARNING_CODE = 'W';
	private static final char LOG_INFO_CODE = 'I';

	/**
	 * Properties file name handed to LoggerFactory.getLogger when a logger is looked up for this
	 * context root.
	 */
	private static final String _loggerPropertiesFileName = "webtoolslogging.properties";

  /**
   * get instance of WebIntRuntimeSupport from the session, creating it if it is null
   * @param HttpSession contains the session
   * @param boolean set to true to create a new instance and false
   *                otherwise
   * @return instance of WebIntRuntimeSupport class
   **/
    public static WebIntRuntimeSupport getInstance( 
        HttpSession aSession, boolean bCreate)
    { 

    // An existing instance is reused, so one session never holds more than one through this
    // method.
    WebIntRuntimeSupport object = (WebIntRuntimeSupport)aSession.getAttribute("WebIntRuntimeSupport");
    // With bCreate false a missing instance yields null instead of being created.
    if(object == null && bCreate)
    {
      object = new WebIntRuntimeSupport(aSession);
      aSession.setAttribute("WebIntRuntimeSupport", object);
    }
		// The AS400 object is refreshed on every call and becomes null if the session no longer
		// holds "wdt400.as400" (as after termConnection).
		if (object != null)
			object._as400 = ((AS400)aSession.getAttribute("wdt400.as400"));
    return object;
  }


  /**
   * WebIntRuntimeSupport constructor
   * @param object - HttpSession instance 
   **/
    protected WebIntRuntimeSupport( HttpSession session )
    {
        super();
	    
	// The bundle is loaded for the default locale; a missing bundle is reported on stderr and
	// leaves _msgBundle and _logMsgBundleName null.
	try
    {
			_msgBundle = ResourceBundle.getBundle("WebIntRuntimeMessages");
			_logMsgBundleName = "WebIntRuntimeMessages";
		}
		catch(MissingResourceException ex)
		{
			System.err.println(ex.toString());
		}
        _session = session;
  }


  /**
   * WebIntRuntimeSupport constructor
   * @param object - HttpSession instance 
   * @param string - the error page
   **/
    protected WebIntRuntimeSupport( HttpSession session, String page )
    {
        // Unlike the one-argument constructor, this one loads no message bundle, so content
        // methods return "" until setLocale succeeds.
        super();
        _strErrPage = page;
        _session = session;
    }


  /**
   * set the error page
   * @param string - the error page
   **/
    public void setErrorPage( String strPage )
    {
        _strErrPage = strPage ;
    }

  /**
   * get the error page
   * @return string - the error page
   **/
    public String getErrorPage()
    {
        return _strErrPage;
    }



  /**
   * call host program CLEANUP_PGM
   * @param as400 instance of AS400
   **/
  protected static void callHostCleanup(AS400 as400)
  {
		// Host cleanup runs only when INVALIDATE_SESSION is "false" in any letter case.
		if(INVALIDATE_SESSION.equalsIgnoreCase("false"))
    { 
       // A service program procedure takes precedence over a program
        if (CLEANUP_SRVPGM != null && CLEANUP_ENTRYPOINT != null) { 
	  // The service program branch needs both CLEANUP_SRVPGM and CLEANUP_ENTRYPOINT; the procedure
	  // is called with no parameters set here.
	  try {
	    ServiceProgramCall spcall = new ServiceProgramCall(as400);
	    spcall.setProgram(CLEANUP_SRVPGM);
	    spcall.setProcedureName(CLEANUP_ENTRYPOINT);
	    System.out.println("Session has timed out. Invoking time out procedure: " + CLEANUP_ENTRYPOINT + " in service program, " + CLEANUP_SRVPGM);
	    // A false result means the host call failed; each returned host message is printed to
	    // stdout.
	    boolean result = spcall.run();
	    if (!result) {
	      AS400Message[] messages = spcall.getMessageList();
  	      System.out.println("The following error occurred when cleanup procedure, " + CLEANUP_ENTRYPOINT + " in service program, " + CLEANUP_SRVPGM + " is invoked.");
	      for (int i=0; i < messages.length; i++) {
	        System.out.println(messages[i].getText());
	      }
	    }
	  }
	  catch(Throwable t) {
	    // catch exception, so the error message can be displayed
	    System.out.println("Exception occured when invoking cleanup procedure, " + CLEANUP_ENTRYPOINT + " in service program, " + CLEANUP_SRVPGM + " : " + t);
	  }
        }
        else if (CLEANUP_PGM != null) {
	  // Any Throwable from the program call is caught and printed, so a failing cleanup never
	  // reaches the caller.
	  try {
	    ProgramCall pcall = new ProgramCall(as400);
	    pcall.setProgram(CLEANUP_PGM);
	    System.out.println("Session has timed out. Invoking time out program: " + CLEANUP_PGM);
	    boolean result = pcall.run();
	    if (!result) {
	      AS400Message[] messages = pcall.getMessageList();
  	      System.out.println("The following error occurred when cleanup procedure, " + CLEANUP_PGM + " is invoked.");
	      for (int i=0; i < messages.length; i++) {
	        System.out.println(messages[i].getText());
	      }
	    }
	  }
	  catch(Throwable t) {
	    // catch exception, so the error message can be displayed
	    System.out.println("Exception occured when invoking cleanup procedure, " + CLEANUP_PGM + " : " + t);
	  }
        }
	else {
	  // Reached when neither a complete service program setting nor a program name is configured.
	  System.out.println("Session has timed out. No time out program specified.");
        }
    }

  }

  /**
   * set the boolean flag for whether 400Resource Adapter was using a connection
   * in the session
   * @param value - boolean
   */
  protected void setCCFConnectionUsed(boolean value) {
    // valueUnbound calls ProgramCallServer.sessionEnd only when this flag is true.
    _bCCFConnectionUsed = value;
  }

  /**
   * Sets an object in the session cache.
   * @param String name
   * @param Object value
   * @param HttpSession session
   **/
	public static void putValue(String name, Object value, HttpSession session, HttpServlet servlet) {
  	// The key is the project name plus the given name, e.g. project "Inv" and name "cust" give
  	// "Invcust"; nothing is stored when the context has no connection spec or the project name is
  	// null or empty.
  	AS400ConnectionSpec connSpec = (AS400ConnectionSpec) servlet.getServletConfig().getServletContext().getAttribute(CONNECTIONSPEC_KEY);
  	if (null != connSpec) {
	  	String projectName = connSpec.getProjectName();
	  	String propertyName = projectName + name; 
	 	if (projectName != null && projectName.compareTo("") != 0)
	 		session.setAttribute(propertyName, value);
	 	}
	}

  /**
   * Used to retrieve an Object from the session cache.
   * @param String name
   * @param HttpSession session
   * @return Object
   **/
	public static Object getValue(String name, HttpSession session, HttpServlet servlet) {
  	// Mirrors putValue's key building; returns null when there is no connection spec, the project
  	// name is null or empty, or nothing is stored under the key.
  	AS400ConnectionSpec connSpec = (AS400ConnectionSpec) servlet.getServletConfig().getServletContext().getAttribute(CONNECTIONSPEC_KEY);
	  Object returnValue = null;
  	if (null != connSpec) {
  		String projectName = connSpec.getProjectName();
  		String propertyName = projectName + name; 
  		if (projectName != null && projectName.compareTo("") != 0)
  		    returnValue = session.getAttribute(propertyName);
  	}
  	return returnValue;
	}



  /**
   * set the job number for this thread
   * @param String jobNumber
   **/
  public void setJobNumber( String jobNumber )
  { 
    // resetTrace clears this value back to an empty string.
    _sJobNumber = jobNumber;
  }



  /**
   * get the job number for this thread
   * @return String jobNumber
   **/
  public String getJobNumber( )
  { 
    return _sJobNumber;
  }


  /**
   * valueUnbound
   * @param HttpSessionBindingEvent
   * releases all connections when the object is unbound from the session
   **/
	public void valueUnbound(HttpSessionBindingEvent event)
	{
    // The container calls this when the attribute is removed or the session is invalidated; every
    // tracked WebIntConnections releases its connections before the map is emptied and dropped.
    WebIntConnections wtConn = null;
    Enumeration e = _hashWTConnections.elements();
    while(e.hasMoreElements())
    {
      wtConn = (WebIntConnections) e.nextElement();
      wtConn.releaseConnections();
    }
    _hashWTConnections.clear();
    _hashWTConnections = null;

    // determine if it is necessary to cleanup the 400resource adapter
    if (_bCCFConnectionUsed) {
      // invoke the sessionEnd method of the ProgramCallServer
      ProgramCallServer.getServer().sessionEnd(event.getSession(), INVALIDATE_SESSION, _as400);
    }
	}


	/**
	 * Binding needs no work; only unbinding triggers cleanup.
	 */
	public void valueBound(HttpSessionBindingEvent event)
	{ 
	}


	/**
	 * Removes both the "Affinity_" and "iwdt." error attributes and clears the job number, host
	 * message and trace buffer, so any entries appendErrorTrace added before handleException are
	 * dropped too.
	 */
	public void resetTrace()
	{
    // remove all error trace variables from session for this Web Interaction
        _session.removeAttribute("Affinity_ErrorField");
        _session.removeAttribute("Affinity_ErrorMessageText");
        _session.removeAttribute("iwdt.errrorMessageText");
        _session.removeAttribute("Affinity_ErrorTrace");
        _session.removeAttribute("iwdt.errorTrace");
        _sJobNumber = "";
        _strHostMessage = null;
        _sbErrorTrace.delete(0, _sbErrorTrace.length());
	}

  /**
   * set the Host message trace
   * @param String  message
   */
  protected void setHostMessage(String message)
  {
    _strHostMessage = message;
  }


   /**
    * append message to the trace
    * @param message to log
    */
  public void appendErrorTrace( String sMessage )
  { 
    // Each entry is printed raw to stdout and stored as prefix, text and an HTML line break, e.g.
    // "x" becomes "IWDT: x<br>\r\n".
    System.out.println(sMessage);
    _sbErrorTrace.append(TRACEPREFIX);
    _sbErrorTrace.append(sMessage);
    _sbErrorTrace.append('<');
    _sbErrorTrace.append('b');
    _sbErrorTrace.append('r');
    _sbErrorTrace.append('>');
    _sbErrorTrace.append('\r');
    _sbErrorTrace.append('\n');
  }


  /**
   * adds the error details to the trace and saves the trace in the session
   */
  public void saveTraceToSession()
  {
    // Add the header component
    _sbErrorTrace.append("<b>");
    // Appends the title, the message table and the request details table to whatever is already in
    // the buffer, so a second call without resetTrace adds these sections again.
    _sbErrorTrace.append(getErrorPageTitleContent());
    _sbErrorTrace.append("</b><br>");

    // Add the message component
    _sbErrorTrace.append("\r\n");
    _sbErrorTrace.append(getErrorPageMessageContent());
    _sbErrorTrace.append("<br>");

    // Add the request details component
    _sbErrorTrace.append("\r\n");
    _sbErrorTrace.append(getErrorPageRequestDetailsContent());

    String strTrace = _sbErrorTrace.toString();
    // The trace is stored twice: as a one-element String array under "Affinity_ErrorTrace" and as
    // a plain String under "iwdt.errorTrace".
    String[] aTemp = {strTrace}; 
    _session.setAttribute("Affinity_ErrorTrace", aTemp);

    // set error trace
    _session.setAttribute("iwdt.errorTrace", strTrace);
   }


  public void setTraceOn( boolean bOnOff ) 
  { 
    _bTraceToErr = bOnOff;
  }



  public boolean isTraceOn() 
  { 
    return _bTraceToErr;
  }



  /**
   * gets a list of wtconnection 
   * @param the uri
   * @return list of connections
   */
  protected WebIntConnections getWebIntConnections(String sURI)
  { 
    // Creates and caches a WebIntConnections the first time a URI is seen; later calls with the
    // same URI return that same object.
    WebIntConnections conn = (WebIntConnections)_hashWTConnections.get(sURI);
    if(conn == null)
    {
      conn = new WebIntConnections(sURI);
      _hashWTConnections.put(sURI, conn);
    }
    return conn;
  }


	/**
	 * Writes a static field, so the name applies to every instance and session.
	 */
	public void setCleanupPgmName(String name)
	{
		CLEANUP_PGM = name;
	}


	public String getCleanupPgmName()
	{
		return CLEANUP_PGM;
	}


  /**
   * Method to set the service program that should be called when a session
   * gets timed out. SRVPGM and ENTRYPOINT must both be set for the procedure to be invoked.
   * @param name - Name of service program to be called when session gets timed out
   */
	public void setCleanupSrvpgmName(String name)
	{
		CLEANUP_SRVPGM = name;
	}


  /**
   * Method to get the service program that should be called when a session
   * gets timed out
   * @return Name of service program to be called when session gets timed out
   */
	public String getCleanupSvrpgmName()
	{
		return CLEANUP_SRVPGM;
	}


	/**
	 * Used only when CLEANUP_SRVPGM is also set; the two together take precedence over
	 * CLEANUP_PGM.
	 */
	public void setCleanupEntryPointName(String name)
	{
		CLEANUP_ENTRYPOINT = name;
	}


	public String getCleanupEntryPointName()
	{
		return CLEANUP_ENTRYPOINT;
	}


	/**
	 * Any value other than "false" (any case) disables callHostCleanup.
	 */
	public void setInvalidateSession(String name)
	{
		INVALIDATE_SESSION = name;
	}


	public String getInvalidateSession()
	{
		return INVALIDATE_SESSION;
	}

	public void setWitName(String witName)
	{
	 _witName = witName;
	}

	public void setPgmName(String pgmName)
	{
	 _pgmName = pgmName;
	}

	public void setSubfileName(String subfileName)
	{
	 _subfileName = subfileName;
	}

	public void setInputData(String inputdata)
	{
	 _inputData = inputdata;
	}


	public void setOutputData(String outputdata)
	{
	 _outputData = outputdata;
	}

	public void setPrjName(String prjName)
	{
	 _prjName = prjName;
	}


	public void setOutputPage(String outputPage)
	{
	 _outputPage = outputPage;
		// Adds the extension when missing, e.g. "detail" becomes "detail.jsp" while "detail.jsp"
		// stays as is; null is kept as null.
		if (_outputPage != null && !_outputPage.endsWith(".jsp"))
			_outputPage += ".jsp";
	}


	public void setInputPage(String inputPage)
	{
	 _inputPage = inputPage;
	}

	// turns tracing on if the WDT_FLGERRORDETAILS init parameter is set to true
	public void checkAndSetTraceOn(ServletContext context)
	{
		// Only switches tracing on; a missing or non-"true" parameter leaves the current setting
		// unchanged.
		String flgerr = context.getInitParameter("WDT_FLGERRORDETAILS");
		if (flgerr != null && flgerr.equalsIgnoreCase("true"))
			_bTraceToErr = true;
	}

	public void printRequestDetailsToConsole()
	{
			// The id ends in 'I', so the record is logged at info level when the logger is
			// available and enabled; otherwise the same text goes to stdout with plain-text
			// request details.
			String reqDetails = "IWTR0003I";

			String output = reqDetails + ":" + getMessageContentInternal(reqDetails, null, false);

			// Log through the logger, otherwise print to the console
			if (!createLogRecordInternal(reqDetails, output + "\n" + getRequestDetailsContentInternal(false), null))
				System.out.println(output + "\n" + getRequestDetailsContentInternal(false));
	}


	public void printSubfileJobInfoToConsole(String subfileName)
	{
			// Does nothing unless tracing is on.
			if (!_bTraceToErr)
				return;

			String subfJobMsg = "IWTR0005I";
			String[] vars = new String[2];
			vars[0] = subfileName;
			// The second message argument is the host job number of the current AS400 object.
			vars[1] = GenericDebugSupport.getJobNumber(_as400);

			String output = subfJobMsg + ":" + getMessageContentInternal(subfJobMsg, vars, false);

			// Log through the logger, otherwise print to the console
			if (!createLogRecordInternal(subfJobMsg, output, null))
			  System.out.println(output);
	}

	/**
	 * Resets the message and request attributes but leaves the context root, locale, job number
	 * and trace buffer alone.
	 */
	public void clearError()
	{
    _msgKey = "";
		_msgException = null;
		_msgVars = null;

		_witName = "";
		_pgmName = "";
		_subfileName = "";
		_inputData = "";
		_outputData = "";

		_prjName = "";

		_outputPage = "";
		_inputPage = "";
	}


	public void logMessage(String key, String[] vars, Throwable ex)
	{
    // The key, arguments and exception are kept for the error-page getters, so those getters show
    // this message only after this call.
    _msgKey = key;
		_msgVars = vars;
		_msgException = ex;
		String contentInt = getMessageContentInternal(_msgKey, _msgVars, false);

		// Log through the logger
		if (!createLogRecordInternal(key, key + ":" + contentInt, ex))
		{
			// No log record was written, print to the console when tracing
			if (isTraceOn() && _msgKey.length() > -1)
			{
				String output = key + ":" + getMessageContentInternal(_msgKey, _msgVars, false);
        System.out.println(output);
			}
		}
	}

	/**
	 * Returns true only when a record was written; false when the context root is empty, no logger
	 * is found, or the key's level is missing or disabled.
	 */
	private boolean createLogRecordInternal(String key, String logMessage, Throwable ex)
	{
		String logComponent = null;
		String logGroup = null;
		String logIdentifier = "";
		// Every record uses this fixed message id; the real message key is already at the start of
		// logMessage.
		String logMessageId = "IWTX0000X";
		Vector methodData = null;

		String contextRoot = getContextRoot();

		if ("".equals(contextRoot))
		{
			return false;
		}

		// The logger name is a fixed package-style prefix plus the stripped context root, e.g.
		// "/my app/" contributes "my_app"; the session id is passed as well.
		Logger logger = LoggerFactory.getLogger("com.ibm.etools.iseries.webtools." + stripLeadingAndTrailingSlashes(contextRoot), _session.getId(), _loggerPropertiesFileName);

		if (logger == null)
		{
			return false;
		}

		Level level = getLogMessageLevelInternal(key);
		if (level == null || !logger.isEnabled(level))
		{
			return false;
		}

		// Set the trace files location if it has not been set yet
		if (!_isLogFileLocationSet)
		{
			StringBuffer location = new StringBuffer();

			// The directory is the web application's real root path followed by WEB-INF and trace,
			// joined with the platform separator.
			location.append(_session.getServletContext().getRealPath("/")).append(File.separatorChar).append("WEB-INF")
			        .append(File.separatorChar).append("trace");

			// Set the location that trace files should be written to
			logger.setCurrentLogFileLocation(location.toString());

			_isLogFileLocationSet = true;
		}

		// With an exception, the class and method of its top stack frame become the log component
		// and group; without one both stay null.
		if (ex != null)
		{
			methodData = getExceptionSourceClassAndMethodInternal(ex);
		}

		if (methodData == null)
		{
			logger.log(level, logComponent, logGroup, _logMsgBundleName, logMessageId, logMessage);
		}
		else
		{
			// Use source class and method as log component and log group
			logger.log(level, (String) (methodData.elementAt(0)), (String) (methodData.elementAt(1)), _logMsgBundleName, logMessageId, logMessage);
		}

		return true;
	}


	/**
	 * Only the final character of the id matters, e.g. "IWTC0001E" gives SEVERE while a key such
	 * as "TXT_APPERR" ends in 'R' and gives null.
	 */
	private Level getLogMessageLevelInternal(String messageId)
	{
		Level millLevel = null;
		char[] messageIdSuffix = new char[messageId.length()];
		messageId.getChars(messageId.length() - 1, messageId.length(), messageIdSuffix, 0);

		switch (messageIdSuffix[0])
		{
			case LOG_ERR_CODE:
				millLevel = Level.SEVERE;
				break;

			case LOG_WARNING_CODE:
				millLevel = Level.WARNING;
				break;

			case LOG_INFO_CODE:
				millLevel = Level.INFO;
				break;
		}

		return millLevel;
	}

	private Vector getExceptionSourceClassAndMethodInternal(Throwable ex)
	{
		Vector methodData = new Vector();

		StackTraceElement[] stack = ex.getStackTrace();
		// The first stack frame is where the exception was created or thrown.
		StackTraceElement firstElement = stack[0];

		methodData.add(firstElement.getClassName());
		methodData.add(firstElement.getMethodName());

		return methodData;
	}



	/**
	 * Removes at most one slash or backslash from each end and turns spaces into underscores, e.g.
	 * "/My App/" becomes "My_App"; null and empty input are returned unchanged.
	 */
	public String stripLeadingAndTrailingSlashes(String name)
	{
		if (name == null || name.length() == 0)
		{
			return name;
		}

		if (name.startsWith("/") || name.startsWith("\\"))
			name = name.substring(1);
		if (name.endsWith("/") || name.endsWith("\\"))
			name = name.substring(0, name.length()-1);

		// Replace all spaces with underscores
		return name.replace(' ', '_');
	}

	public void setAS400(AS400 obj) 
	{ 
		_as400 = obj;
	}

	public void setLocale(java.util.Locale locale)
	{
		// Reference comparison: an equal but distinct Locale object still triggers a reload.
		if (locale != _locale)
		{
			_locale = locale;

			try
			{
				// A null locale loads the default-locale bundle; if loading fails the previous
				// bundle stays in place.
				if (_locale != null)
					_msgBundle = ResourceBundle.getBundle("WebIntRuntimeMessages",_locale);
				else
					_msgBundle = ResourceBundle.getBundle("WebIntRuntimeMessages");
			}
			catch(MissingResourceException ex)
			{
				System.err.println(ex.toString());
			}
		}
	}

	public String getErrorPageStackTraceHeadingContent()
	{
		// Concatenating with "" just keeps the result a String.
		return "" + getMessageContentInternal("TXT_STACKTRACE", null, false);
	}

	public String getErrorPageStackTraceContent()
	{
    // Uses HTML output, so the stack text is escaped and line feeds become <br>.
    return getStackTraceContentInternal(true);
  }

	public String getErrorPageJobLogHeadingContent()
	{
		return "" + getMessageContentInternal("TXT_JOBLOG", null, false);
	}

	public String getErrorPageJobLogContent()
	{
    // Uses HTML output; needs an AS400 object, otherwise the not-available text is returned.
    return getJobLogContentInternal(true);
	}

	public String getErrorPageRequestDetailsHeadingContent()
	{
		return "" + getMessageContentInternal("TXT_REQDETAIL", null, false);
	}

	public String getErrorPageRequestDetailsContent()
	{
    return getRequestDetailsContentInternal(true);
  }

	public String getErrorPageTitleContent()
	{
    // The TXT_APPERR text gets the message key as {1} and the project name as {2}.
    String html = "";
 		String[] vars = new String[2];
		vars[0] = _msgKey;
		vars[1] = _prjName;
		html += getMessageContentInternal("TXT_APPERR", vars, false);
    return html;
  }


	public String getErrorPageMessageContent()
	{
    // In HTML mode the arguments are escaped and the result is wrapped in a table.
    return getMessageContentInternal(_msgKey, _msgVars, true);
  }


	public void handleException(Throwable ex)
	{
 		String messageKey = "";
    String[] args = null;

		// For Runtime exceptions...
		if (ex instanceof WebIntRuntimeException)
		{
      // The error code may carry quoted arguments after the key, e.g. "LOGON_AS400 'SYS1'
      // 'USER1'".
      String wdtExcpMessageKey = ((WebIntRuntimeException) ex).getErrorCode();
      String wdtExcpMessageText = "";

		if (wdtExcpMessageKey == null)
			wdtExcpMessageKey = "UNKNOWN_ERROR";

		// Everything after the first space is argument text; the part before it is the key that
		// selects the message.
		int msgTextStart = wdtExcpMessageKey.indexOf(' ');

		// If the ex has message text in it, get it out
		if (msgTextStart > -1)
		{
			wdtExcpMessageText = wdtExcpMessageKey.substring(msgTextStart).trim();
			wdtExcpMessageKey = wdtExcpMessageKey.substring(0, msgTextStart);

			Vector argsList = new Vector();

			// Collects each pair of single quotes as one argument: for "'SYS1' 'USER1'" the first
			// pass takes indexes 0..5 giving SYS1, the second 7..13 giving USER1, and the third
			// finds no quote and stops; an unmatched quote also ends the scan.
			int start = -1;
			int end = -1;
			while (start < wdtExcpMessageText.length())
			{
				start = wdtExcpMessageText.indexOf("'", end + 1);
				if (start > -1)
					end = wdtExcpMessageText.indexOf("'", start + 1);

				if (start > -1 && end > -1)
				{
					argsList.add(wdtExcpMessageText.substring(start + 1, end));
				}
				else
				{
					break;
				}
			}

			if (argsList.size() > 0)
			{
					args = new String[argsList.size()];
					for (int i = 0; i < argsList.size(); i++)
					{
						args[i] = (String) (argsList.get(i));
					}
			}
		}

			// Expects at least two quoted arguments; when both are blank the argument-free message
			// is used, otherwise the one that shows them.
			if (wdtExcpMessageKey.compareTo ("LOGON_AS400") == 0)
			{
        if (args[0].trim().length() < 1 &&
            args[1].trim().length() < 1)
          {
            messageKey = "IWTC0001E";
            args = null;
          }
        else
          {
            messageKey = "IWTC0002E";
          }
			}
			else if (wdtExcpMessageKey.compareTo ("LOGON_JCA_AS400") == 0)
			{
        if (args[0].trim().length() < 1 &&
            args[1].trim().length() < 1)
          {
            messageKey = "IWTC0003E";
            args = null;
          }
        else
          {
             messageKey = "IWTC0004E";
          }
			}
			else if (wdtExcpMessageKey.compareTo ("LOGON_JCA_JNDI") == 0)
			{
				messageKey = "IWTC0005E";
			}
			else if (wdtExcpMessageKey.compareTo ("LOGON_JCA_UNKNOWN") == 0)
			{
				messageKey = "IWTC0011E";
			}
			else if (wdtExcpMessageKey.compareTo ("LOGON_SSO_JNDI") == 0)
			{
				messageKey = "IWTC0006E";
			}
			else if (wdtExcpMessageKey.compareTo ("LOGON_SSO_J2C") == 0)
			{
				messageKey = "IWTC0007E";
			}
			else if (wdtExcpMessageKey.compareTo ("LOGON_SSO_JAAS") == 0)
			{
				messageKey = "IWTC0008E";
			}
			else if (wdtExcpMessageKey.compareTo ("LOGON_SSO_ITOK") == 0)
			{
				messageKey = "IWTC0008E";
			}
			else if (wdtExcpMessageKey.compareTo ("LOGON_SSO_AS400") == 0)
			{
				messageKey = "IWTC0009E";
			}
			else if (wdtExcpMessageKey.compareTo ("LOGON_SSO_UNKNOWN") == 0)
			{
				messageKey = "IWTC0009E";
			}
			else if (wdtExcpMessageKey.compareTo ("LOGON_INIT_CMD") == 0)
			{
				messageKey = "IWTC0010E";
			}
		else if (wdtExcpMessageKey.compareTo ("LOGON_INIT_PCML") == 0)
		{
			messageKey = "IWTC0099E";
		}
			else if (wdtExcpMessageKey.compareTo ("LOGON_PASSWORD_EXPIRED") == 0)
			{
				messageKey = "IWTC0012E";
			}
			else if (wdtExcpMessageKey.compareTo ("LOGON_PASSWORD_INCORRECT") == 0)
			{
				messageKey = "IWTC0013E";
			}
			else if (wdtExcpMessageKey.compareTo ("LOGON_USERID_DISABLE") == 0)
			{
				messageKey = "IWTC0014E";
			}
			else if (wdtExcpMessageKey.compareTo ("LOGON_USERID_UNKNOWN") == 0)
			{
          messageKey ="IWTC0015E";
			}
			else if (wdtExcpMessageKey.compareTo ("LOGON_UNKNOWN") == 0)
			{
				messageKey = "IWTC0099E";
			}
		else if (wdtExcpMessageKey.compareTo ("FLWCTRL_FWD_NOT_FOUND") == 0)
		{
			messageKey = "IWTF0001E";
		}
		else if (wdtExcpMessageKey.compareTo ("FLWCTRL_VALUE_NOT_FOUND") == 0)
		{
			messageKey = "IWTF0002E";
		}
		else if (wdtExcpMessageKey.compareTo ("MSGCTRL_MSGRSC_NOT_FOUND") == 0)
		{
			messageKey = "IWTM0001E";
		}
		else if (wdtExcpMessageKey.compareTo ("MSGCTRL_MSGID_NOT_FOUND") == 0)
		{
			messageKey = "IWTM0002E";
		}
		else if (wdtExcpMessageKey.compareTo ("MSGCTRL_UNMAPPED_VALUE") == 0)
		{
			messageKey = "IWTM0003E";
		}
			else if (wdtExcpMessageKey.compareTo ("PGMCALL_NOT_FOUND") == 0)
			{
				messageKey = "IWTP0001E";
			}
		else if (wdtExcpMessageKey.compareTo ("PGMCALL_VALUE_NOT_SET") == 0)
		{
			messageKey = "IWTP0002E";
		}
		else if (wdtExcpMessageKey.compareTo ("PGMCALL_HOST_MSG") == 0)
		{
			messageKey = "IWTP0003E";
		}
			else if (wdtExcpMessageKey.compareTo ("PGMCALL_UNKNOWN_HOST") == 0)
			{
        messageKey = "IWTC0016E";
			}
			else if (wdtExcpMessageKey.compareTo ("PGMCALL_UNKNOWN") == 0)
			{
				messageKey = "IWTP0099E";
				// Without quoted arguments the message names the program from setPgmName.
				if (args == null)
				{
					args = new String[1];
					args[0] = _pgmName;
				}
			}
			else if (wdtExcpMessageKey.compareTo ("SESSION_NOT_FOUND") == 0)
			{
				messageKey = "IWTR0001E";
			}
			else if (wdtExcpMessageKey.compareTo ("SAVE_PAGE") == 0)
			{
				messageKey = "IWTR0002E";
			}
			else if (wdtExcpMessageKey.compareTo ("RT_CONFIG_ERR") == 0)
			{
			    messageKey = "IWTR0006E";
			}
			else
			{
				// Unrecognized keys use the generic message but keep any parsed arguments.
				messageKey = "IWTR0999E";
			}
		} // if (ex instanceof WebIntRuntimeException)
		// For PCML exceptions...
		else if (ex instanceof PcmlException)
		{ 
			// PCML errors carry no arguments because args was never set on this path.
			messageKey = "IWTR0004E";
		}
		// For all other exceptions/errors...
		else
		{
			// Every other throwable gets the generic message with no arguments.
			messageKey = "IWTR0999E";
			args = null;
		}

		// Order matters: logMessage records the key used by the title and message sections,
		// resetTrace then clears the old session attributes and buffer, and saveTraceToSession
		// builds the new trace from that recorded key.
		logMessage(messageKey, args, ex);
		resetTrace();
    saveTraceToSession();
	}

	//
	// Private methods
	//

	private String getStackTraceContentInternal(boolean isHtml)
	{
		if (_msgBundle == null)
			return "";

		// Text shown in place of a stack trace when no exception was recorded.
		String notAvailable = _msgBundle.getString("TXT_NOTAVL");

		if (_msgException == null)
			return notAvailable;

		String msgText = "";

		// printStackTrace writes into this in-memory stream, so the trace can be read back as a
		// buffer.
		StringBufferOutputStream outstream = new StringBufferOutputStream();
		PrintStream printer = new PrintStream(outstream);

		_msgException.printStackTrace(printer);

		Throwable nested = null;
		Throwable nested2 = null;

		// At most two linked levels are appended: for a WebIntRuntimeException its linked
		// exception and that one's own link, for a direct wrapper or ResourceException only its
		// own link.
		if (_msgException instanceof WebIntRuntimeException)
		{
			nested = ((WebIntRuntimeException) _msgException).getLinkedException();

			if (nested != null)
			{
				if (nested instanceof LogonExceptionWrapper)
				{
					nested2 = ((LogonExceptionWrapper) nested).getLinkedException();
				}
				else if (nested instanceof InvalidTransactionExceptionWrapper)
				{
					nested2 = ((InvalidTransactionExceptionWrapper) nested).getLinkedException();
				}
				else if (nested instanceof ResourceException)
				{
					nested2 = ((ResourceException) nested).getLinkedException();
				}
			}
		}
		else if (_msgException instanceof LogonExceptionWrapper)
		{
			nested = ((LogonExceptionWrapper) _msgException).getLinkedException();
		}
		else if (_msgException instanceof InvalidTransactionExceptionWrapper)
		{
			nested = ((InvalidTransactionExceptionWrapper) _msgException).getLinkedException();
		}
		else if (_msgException instanceof ResourceException)
		{
			nested = ((ResourceException) _msgException).getLinkedException();
		}

		if (nested != null)
		{
			if (isHtml)
			{
			  outstream.getBuffer().append("\n\nCaused by:\n\n");
			}
			else
			{
				outstream.getBuffer().append("\n\nCaused by:\n\n");
			}

			nested.printStackTrace(printer);
		}

		if (nested2 != null)
		{
			if (isHtml)
			{
		  	outstream.getBuffer().append("\n\nCaused by:\n\n");
			}
			else
			{
				outstream.getBuffer().append("\n\nCaused by:\n\n");
			}

			nested2.printStackTrace(printer);
		}

		StringBuffer stringBuffer = outstream.getBuffer();

		if (isHtml)
		{
			int index = 0;
			int startPos = 0;
			int endPos = 0;

			// Escaping turns literal <BR> into &lt;BR&gt;, so that exact uppercase form is put
			// back as a real break; other markup stays escaped.
			stringBuffer = new StringBuffer(escapeHtml(stringBuffer.toString()).replace("&lt;BR&gt;", "<BR>"));

			// Replace each line feed with an HTML line break
			while (index < stringBuffer.length())
			{
				startPos = index;

				for (endPos = index; endPos < stringBuffer.length(); endPos++)
				{
					if (stringBuffer.charAt(endPos) == '\n') 
						break;
				}
			
				if (endPos < stringBuffer.length())
				{
					stringBuffer = stringBuffer.replace(endPos, endPos + 1, "<br>");
					index = endPos + 4;
				}
				else
				{
					index = stringBuffer.length();
				}
			}
		}

		return stringBuffer.toString();
	}

	private String getJobLogContentInternal(boolean isHtml)
	{
		if (_msgBundle == null)
			return "";

		String notAvailable = _msgBundle.getString("TXT_NOTAVL");

		if (_as400 == null)
			return notAvailable;

		// Reads the job log of the job behind the current AS400 object.
		JobLog jobLog = new JobLog(_as400);
		String jobLogMsg = null;

		try
		{
			jobLogMsg = "";

			// All messages are copied into a vector so they can be walked backwards by index.
			Enumeration msgList = jobLog.getMessages();
			Vector msgVector = new Vector();
			
			while (msgList.hasMoreElements())
			{
				msgVector.add(msgList.nextElement());
			}

			AS400Message currMsg = null;
			int startIndex = 0;
			int endIndex = msgVector.size() - 1;

			// Find the last message with severity 30 or higher
			while (endIndex > -1)
			{
				currMsg = (AS400Message) (msgVector.get(endIndex));

				if (currMsg.getSeverity() >= 30)
				{
					break;
				}

				endIndex--;
			}

			// Output starts ten messages before that one and runs to the end of the log, e.g. 25
			// messages with the last severe one at index 20 gives messages 10 through 24; with
			// none severe the whole log is shown.
			if (endIndex - 10 >= 0)
			{
				startIndex = endIndex - 10;
			}
			else
			{
				startIndex = 0;
			}

			if (isHtml)
			{
				for (int i = startIndex; i < msgVector.size(); i++)
				{
					currMsg = (AS400Message) (msgVector.get(i));
					jobLogMsg += (escapeHtml(currMsg.getText()) + "<br>");
				}
			}
			else
			{
				String newLine = System.getProperty("line.separator");

				for (int i = startIndex; i < msgVector.size(); i++)
				{
					currMsg = (AS400Message) (msgVector.get(i));
					jobLogMsg += (currMsg.getText() + newLine);
				}
			}

		}
		catch(Exception ex)
		{
			jobLogMsg = _msgBundle.getString("TXT_NOTAVL");
		}

		return jobLogMsg;
	}

	private String getRequestDetailsContentInternal(boolean isHtml)
	{
		if (_msgBundle == null)
			return "";

		String requestDetails = "";
		String notAvailable = "";

		try
		{
			notAvailable = _msgBundle.getString("TXT_NOTAVL");

			// Every field starts as the not-available text and is replaced only by a non-null,
			// non-empty value.
			String systemName = notAvailable;
			String userId = notAvailable;
			String sessionId = notAvailable;
      String jobNumber = notAvailable;
			String witName = notAvailable;
			String pgmName = notAvailable;
			String subfileName = notAvailable;
			String outputPage = notAvailable;
			String inputPage = notAvailable;
			String inputData = notAvailable;
			String outputData = notAvailable;

			if (_inputPage != null && _inputPage.length() > 0)
				inputPage = _inputPage;

			if (_outputPage != null && _outputPage.length() > 0)
				outputPage = _outputPage;

			if (_inputData != null && _inputData.length() > 0)
				inputData = _inputData;

			if (_outputData != null && _outputData.length() > 0)
				outputData = _outputData;

			if (_subfileName != null && _subfileName.length() > 0)
				subfileName = _subfileName;

			if (_pgmName != null && _pgmName.length() > 0)
				pgmName = _pgmName;

			if (_witName != null && _witName.length() > 0)
				witName = _witName;

			if (_as400 != null)
			{
				systemName = _as400.getSystemName();
				userId = _as400.getUserId();
				// The job number can be null, in which case it falls back to the not-available
				// text.
				jobNumber = GenericDebugSupport.getJobNumber(_as400);
				if (jobNumber == null)
				  jobNumber = notAvailable;
			}

			if (_session != null)
			{
				sessionId = _session.getId();
			}

			// HTML output is one table with a header cell and an escaped value per field; plain
			// output puts a label, a space and the raw value on each line.
			if (isHtml)
			{
				String tdStart = "<tr><th style=\"vertical-align:top;text-align:left;\">";
				String newCol = "</th><td>";
				String tdEnd = "</td></tr>";

			  requestDetails += "<table border=\"0\" cellspacing=\"0\" cellpadding=\"2\">";
				requestDetails += (tdStart + _msgBundle.getString("TXT_SESSIONID") + newCol + escapeHtml(sessionId) + tdEnd);
				requestDetails += (tdStart + _msgBundle.getString("TXT_WIWNAME") + newCol +  escapeHtml(witName) + tdEnd);
				requestDetails += (tdStart + _msgBundle.getString("TXT_SYSTEM") + newCol + escapeHtml(systemName) + tdEnd);
				requestDetails += (tdStart + _msgBundle.getString("TXT_USERID") + newCol + escapeHtml(userId) + tdEnd);
				requestDetails += (tdStart + _msgBundle.getString("TXT_JOBID") + newCol + escapeHtml(jobNumber) + tdEnd);
				requestDetails += (tdStart + _msgBundle.getString("TXT_PGM") + newCol + escapeHtml(pgmName) + tdEnd);
				requestDetails += (tdStart + _msgBundle.getString("TXT_SUBF") + newCol + escapeHtml(subfileName) + tdEnd);
				requestDetails += (tdStart + _msgBundle.getString("TXT_INPUTPAGE") + newCol + escapeHtml(inputPage) + tdEnd);
				requestDetails += (tdStart + _msgBundle.getString("TXT_OUTPUTPAGE") + newCol + escapeHtml(outputPage) + tdEnd);
				requestDetails += (tdStart + _msgBundle.getString("TXT_INPUT") + newCol +  escapeHtml(inputData) + tdEnd);
				requestDetails += (tdStart + _msgBundle.getString("TXT_OUTPUT") + newCol + escapeHtml(outputData) + tdEnd);
				requestDetails += "</table>";
			}
			else
			{
				String newLine = System.getProperty("line.separator");

				requestDetails += (_msgBundle.getString("TXT_SESSIONID") + " " + sessionId + newLine);
				requestDetails += (_msgBundle.getString("TXT_WIWNAME") + " " + witName + newLine);
				requestDetails += (_msgBundle.getString("TXT_SYSTEM") + " " + systemName + newLine);
				requestDetails += (_msgBundle.getString("TXT_USERID") + " " + userId + newLine);
				requestDetails += (_msgBundle.getString("TXT_JOBID") + " " + jobNumber + newLine);
				requestDetails += (_msgBundle.getString("TXT_PGM") + " " + pgmName + newLine);
				requestDetails += (_msgBundle.getString("TXT_SUBF") + " " + subfileName + newLine);
				requestDetails += (_msgBundle.getString("TXT_INPUTPAGE") + " " + inputPage + newLine);
				requestDetails += (_msgBundle.getString("TXT_OUTPUTPAGE") + " " + outputPage + newLine);
				requestDetails += (_msgBundle.getString("TXT_INPUT") + " " + inputData + newLine);
				requestDetails += (_msgBundle.getString("TXT_OUTPUT") + " " + outputData + newLine);
			}
		}
		catch(MissingResourceException ex)
		{
			// A missing label in the bundle drops all request details and returns an empty string.
			System.out.println(ex.toString());
			requestDetails = "";
		}

		return requestDetails;
	}

	private String getMessageContentInternal(String key, String[] vars, boolean isHtml)
	{
		if (_msgBundle == null)
			return "";

		String content = "";

		try
		{
			// A missing key is printed and leaves the content empty, so the result is "" (or an
			// empty table in HTML).
			content = _msgBundle.getString(key);
		}
		catch(MissingResourceException ex)
		{
			System.out.println(ex.toString());
		}

		StringBuffer tempStr = new StringBuffer(content);
		int lastPos = 0;
		int beginPos = 0;
		int i = 0;

		// Scans for {...} placeholders: a number n is replaced by vars[n-1], other text is looked
		// up as a bundle key; e.g. "Program {1} on {2}" with ["PGM1","SYS"] gives "Program PGM1 on
		// SYS".
		while (lastPos < content.length())
		{
			beginPos = content.indexOf('{', lastPos);
			lastPos = content.indexOf('}', lastPos);

			if (beginPos > -1 && lastPos > -1 && (lastPos > beginPos))
			{
				i = -1;
				String numStr = "";

				try
				{
					numStr = content.substring(beginPos + 1, lastPos);
					i = Integer.parseInt(numStr);

					// With no arguments, or n larger than the argument count, the placeholder is
					// left as written and the scan moves one character on.
					if (vars == null || i > vars.length)
					{
						lastPos++;
						continue;
					}

					String value = isHtml ? escapeHtml(vars[i-1]) : vars[i-1];
					tempStr.replace(beginPos, beginPos + ("{" + i + "}").length(), value);
					content = tempStr.toString();
					// Resuming after the inserted value keeps braces inside argument values from
					// being expanded.
					lastPos = beginPos + value.length();
				}
				catch(NumberFormatException ex)
				{
					lastPos++;

					String txt = "";

					try
					{
						// replace {key} with the text of that key from the message bundle
						String complete = "<tr><td style=\"font-weight:bold; vertical-align:top;\">";

						if (isHtml)
						{
							// In HTML mode a looked-up key opens a bold table row, and a closing
							// row tag is added at the end of the whole content.
							txt = complete + _msgBundle.getString(numStr) + "</td><td>";
						}
						else
						{
							txt = _msgBundle.getString(numStr);
						}

						tempStr.replace(beginPos, beginPos + ("{" + numStr + "}").length(), txt);
						content = tempStr.toString();

						if (isHtml)
						{
							content = content + "</tr>";
						}

						// Resume the search after this point
						lastPos = beginPos + txt.length();
					}
					catch(MissingResourceException ex1)
					{
						// Unknown key: leave the placeholder as it is
					}

					continue;
				}
			}
      else if (beginPos>-1)
      {
        // A '{' with no matching later '}' is skipped by moving one character past it.
        lastPos = beginPos+1;
      }
      else
      {
        // No more '{' characters remain, so the loop ends.
        lastPos = content.length();
      }
		}

		if (isHtml)
		{
			// HTML output is always wrapped in a table so rows added for key placeholders sit
			// inside it.
			content = "<table border=\"0\" cellspacing=\"0\" cellpadding=\"2\">" + content + "</table>";
		}

		return content;
	}

  /**
   * Terminates ALL AS400 connections and removes all references to the
   * connections from the session. This also has the effect of causing all
   * prior AS400 objects used in this session to become invalid.
   *
   * @param session The session to remove AS400 connections from.  Usually
   *        gotten with: HttpSession session = request.getSession();
   **/
  public static void termConnection(HttpSession session)
  {
		// Release all AS400 connections that have been made in this session.        
		AS400 as400 = (AS400)session.getAttribute("wdt400.as400");        
		// All host services of the session's AS400 object are disconnected before its attributes
		// are removed.
		if(as400!=null)        
			as400.disconnectAllServices();        
		// there are some constants being used
		final String as400Object = "wdt400.as400";        
		final String witContext = "WDT_ErrorPage";        
		final String errOldJSP = "Affinity_ErrorTrace";        
		final String errJSP = "iwdt.errorTrace";        
		final String localeID = "iwdt.locale";        
		final String cclTracer= "com.ibm.etools.iseries.webtools.iwcl";        
		// removeAttribute, with these keys, removes the connection from the session.        
		String keys[] = { as400Object, witContext, errOldJSP, errJSP,         localeID, cclTracer, "iwdt.current.page.context" };        
		// Removing these attributes stops the session from handing out the old AS400 object or
		// error state.
		for (int k=0; k<keys.length; k++)            
			session.removeAttribute(keys[k]);        
		// set flag that connections have been terminated        
		WebIntRuntimeSupport witRuntime = WebIntRuntimeSupport.getInstance(session, true);        
		// Because "wdt400.as400" was just removed, this instance's AS400 object is now null;
		// getInstance creates the instance if needed, so the terminated flag is always recorded.
		if (witRuntime != null) 
		{
		  witRuntime.setConnectionIsTerminated(true);
		}
	}
    
  /**
   * Set by termConnection and read through getConnectionIsTerminated; nothing in this class resets
   * it.
   */
  private boolean _connTerminated = false;

  public boolean getConnectionIsTerminated() { return _connTerminated; }
  public void setConnectionIsTerminated(boolean value) { _connTerminated = value; }

	/**
	 * Collects everything written to it in a StringBuffer, letting getStackTraceContentInternal
	 * capture printStackTrace output as text.
	 */
	private static class StringBufferOutputStream extends OutputStream
	{
  	private StringBuffer buffer;

  	private StringBufferOutputStream()
	  {
  		buffer = new StringBuffer();
  	}

	  public void write(int i)
	  {
		// Each byte written is appended as one char.
		buffer.append((char) i);
	  }

	  public StringBuffer getBuffer()
	  {
		return buffer;
	  }
  }


	public String getContextRoot() 
	{ 
		return _contextRoot; 
	}


	public void setContextRoot(String contextRoot) 
	{ 
		// A non-empty context root is required before createLogRecordInternal will write anything.
		_contextRoot = contextRoot; 
	}

	public String getLoggerPropertiesFileName()
	{
		return _loggerPropertiesFileName;
	}

	/**
	 * Replaces the five HTML-significant characters with entities, e.g. "a<b" becomes "a&lt;b";
	 * null input returns null.
	 */
	private static String escapeHtml(String text)
	{
		if (text == null)
			return null;
		StringBuffer sb = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
