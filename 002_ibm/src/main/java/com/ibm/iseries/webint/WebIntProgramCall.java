/*
 * Wraps one host program call behind a single object that runs in one of two modes. A non-null
 * JNDI name selects the JCA pgmcall command and its connection spec; a null name selects the
 * connector's own ProgramCallCommand and AS400ConnectionSpec. init reads servlet context
 * parameters to pick the mode and fill the spec with host, logon, library list, current library
 * and initial command. Every setter and getter branches on _strJNDIName, so that field must not
 * change between setup and use. getAS400Object and execute lock on the session's runtime support
 * object, and execute releases the connection in a finally block through close.
 */
package com.ibm.iseries.webint;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.access.CommandCall;
import com.ibm.as400.access.Job;
import com.ibm.as400.access.ProgramCall;
import com.ibm.connector.InvalidTransactionException;
import com.ibm.connector.LogonException;
import com.ibm.connector.as400.AS400ConnectionSpec;
import com.ibm.connector.as400.AS400InteractionSpec;
import com.ibm.connector.as400.InvalidTransactionExceptionWrapper;
import com.ibm.connector.as400.LogonExceptionWrapper;
import com.ibm.connector.as400.ProgramCallServer;
import com.ibm.connector.as400.Scrambler;
import com.ibm.connector2.iseries.pgmcall.ISeriesPgmCallConnectionSpecImpl;
import com.ibm.connector2.iseries.pgmcall.ProgramCallCommand;
import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;

import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.naming.NameNotFoundException;
import javax.resource.ResourceException;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.PageContext;

public class WebIntProgramCall {
   public static final String Copyright = "(C) Copyright Example Corp. 2002, 2005  All Rights Reserved.";

	private static int[] SCMBL_TBL	= {0, 26, 61, 32, 88, 36, 77, 53, 8, 9, 81, 48, 25, 66, 4, 35, 42, 73, 41, 14, 49, 1, 68, 70, 16, 45, 17, 82, 23, 59, 10, 55, 12, 30, 3, 28, 13, 83, 5, 86, 60, 80, 47, 2, 50, 38, 22, 79, 52, 31, 7, 89, 40, 51, 91, 62, 93, 76, 64, 27, 44, 6, 67, 58, 85, 94, 11, 71, 24, 46, 39, 72, 19, 33, 21, 69, 74, 56, 15, 43, 34, 54, 92, 63, 18, 87, 57, 20, 65, 90, 78, 84, 37, 29, 75};

  /**
   * Passed to init as bHostPgmCall and copied into the spec; only the constructor that takes a
   * PCML name passes true.
   */
  private static final boolean YES_PGMCALL = true;
  private static final boolean NO_PGMCALL = false;
  /**
   * Mode switch: non-null routes every call to the JCA command and spec fields below, null routes
   * to the direct ones. At most one of the two pairs is created for an instance.
   */
  private String _strJNDIName = null;
  private ISeriesPgmCallConnectionSpecImpl _connSpecJCA = null;
  private AS400ConnectionSpec _connSpec = null;
  private ProgramCallCommand _pgmcallCmdJCA = null;
  private com.ibm.connector.as400.ProgramCallCommand _pgmcallCmd = null;

  private WebIntRuntimeSupport _rtSupport = null;

/**
 * Becomes true only when WDT_FLGERRORDETAILS equals "true", ignoring case.
 */
private boolean         _bTraceToErrorPage      = false;

/**
 * Kept so that getAS400Object and execute can check configuration and look up runtime support;
 * being transient, it is not serialized with the object.
 */
private transient HttpSession _session = null;

	private String libName = null;
	private String pgmName = null;
	private String entryName = null;
	
   /**
    * Only one of the two cleanup paths is built, and only when both library and program names are
    * configured; pgmType decides which one.
    */
   private String cleanupPgmName= null;
   private String cleanupSrvPgmName= null;
   private String pgmType= null;


	private static final String SRVPGM = "*SRVPGM";

/**
 * Set by init once any of the JCA, sign-on, SSO or host parameters is present; with a session,
 * getAS400Object and execute throw RT_CONFIG_ERR while this is still false.
 */
private boolean					_isRunTimeConfigInitialized	= false;

	/**
	 * Copies of the library list, positions, current library and initial command, kept so
	 * setupHostConnection can apply them again to a fresh connection.
	 */
	private String[] _libList = null;
	private String[] _libListPos = null;
	private String _curLib = null;
	private String _initCmd = null;


  /**
   * Direct-mode instance with no servlet configuration: it builds the connector command from ctx
   * and takes its connection spec, and _strJNDIName stays null.
   */
  public WebIntProgramCall(Object ctx)
  {
    _pgmcallCmd = new com.ibm.connector.as400.ProgramCallCommand(ctx);
    _pgmcallCmd.setCleanupPgmName(this.cleanupPgmName);
    _pgmcallCmd.setCleanupSrvpgmName(this.cleanupSrvPgmName);
		_pgmcallCmd.setCleanupEntryPointName(this.entryName);
    _connSpec = (AS400ConnectionSpec)_pgmcallCmd.getConnectionSpec();
  }

  /**
   * Chooses the mode from strJNDI alone; the direct branch begins connector session "1" before
   * building the command, and close ends that session.
   */
  public WebIntProgramCall(Object ctx, String strJNDI)
  {
    _strJNDIName = strJNDI;
    if (_strJNDIName != null)
    {
      _pgmcallCmdJCA = new ProgramCallCommand();
      _pgmcallCmdJCA.setResourceAdapterJNDIName(_strJNDIName);
      _connSpecJCA = _pgmcallCmdJCA.getConnectionSpec();
      _connSpecJCA.setSessionID(null);
    }
    else
    {
      ProgramCallServer.getServer().sessionBegin("1");
      _pgmcallCmd = new com.ibm.connector.as400.ProgramCallCommand(ctx);
      _pgmcallCmd.setCleanupPgmName(this.cleanupPgmName);
      _pgmcallCmd.setCleanupSrvpgmName(this.cleanupSrvPgmName);
			_pgmcallCmd.setCleanupEntryPointName(this.entryName);
      _connSpec = (AS400ConnectionSpec)_pgmcallCmd.getConnectionSpec();
    }
  }

  /**
   * Each servlet-based constructor delegates to init with no host program call and a PCML name
   * taken from the request context path.
   */
  public WebIntProgramCall(HttpSession session, HttpServletRequest request, HttpServlet servlet, Object ctx)
  {
    init(session, request, null, servlet.getServletContext(), ctx, NO_PGMCALL, null);
  }

  public WebIntProgramCall(HttpSession session, HttpServletRequest request, HttpServletResponse response, HttpServlet servlet, Object ctx)
  {
    init(session, request, response, servlet.getServletContext(), ctx, NO_PGMCALL, null);
  }

  public WebIntProgramCall(HttpSession session, HttpServletRequest request, HttpServletResponse response, ServletContext servletC, Object ctx)
  {
    init(session, request, response, servletC, ctx, NO_PGMCALL, null);
  }

  /**
   * Reads runtime settings from servletCT and builds the command and connection spec for the mode
   * they select. With a null servletCT nothing is built, and the instance has no command.
   */
  private void init(HttpSession session, HttpServletRequest request, HttpServletResponse response, ServletContext servletCT, Object ctx,
                    boolean bHostPgmCall, String strPCMLName)
  {
    String strInitParamName = null;
    _session = session;

	// Runtime configuration is read from the servlet context init parameters.
	if (servletCT != null)
	{
		if (strPCMLName == null)
		{
		  // Needs a non-null request when no PCML name is given; for example, context path
		  // "/orders" yields the name "orders".
		  strPCMLName = request.getContextPath();
		  if (strPCMLName.startsWith("/"))
		  {
		    strPCMLName = strPCMLName.substring(1);
		  }
		}

		String host				= servletCT.getInitParameter("WDT_HOSTNAME");
		String userid				= servletCT.getInitParameter("WDT_USERID");
		String pw				= servletCT.getInitParameter("WDT_PASSWORD");
		String currentlib		= servletCT.getInitParameter("WDT_RUNTIMECURLIB");
		String initialcmds		= servletCT.getInitParameter("WDT_RUNTIMEINITCMD");
		String useProgramCallJCA 	= servletCT.getInitParameter("WDT_USEPGMCALLJCA");
		String strSignOn 			= servletCT.getInitParameter("WDT_USESIGNONPROMPT");
		String strSsoRequested 		= servletCT.getInitParameter("WDT_USESSO");
		
		// Leaves the configured flag false when none of the four key parameters is set, so a later
		// call with a session fails with RT_CONFIG_ERR.
		if ((useProgramCallJCA == null) && (strSignOn == null) && (strSsoRequested == null) && (host == null)) {
			return;
		}
		_isRunTimeConfigInitialized = true;
		if (pw != null) pw = pw.trim();
		String pwforUse = pw;
		String PASSWORDENCODING = servletCT.getInitParameter("WDT_PASSWORDENCODING_ENABLE");
		
		// reverse password scrambling
		if (
				( ( (useProgramCallJCA == null) || (useProgramCallJCA.equalsIgnoreCase("false")) ) &&
				( ( (strSsoRequested == null) || (strSsoRequested.equalsIgnoreCase("false"))     ) &&
				( ( (strSignOn == null) || (strSignOn.equalsIgnoreCase("false"))     ) &&
				( (PASSWORDENCODING != null) && (PASSWORDENCODING.equalsIgnoreCase("true")) ) ) ) ) ) {
			// The stored password is unscrambled only for plain direct logon: the JCA, SSO and
			// sign-on parameters are each absent or "false", and password encoding is "true".
			pwforUse = Scrambler.unScramble(pw);
		}
		
		// error trace
		String flgErrorDetails = servletCT.getInitParameter("WDT_FLGERRORDETAILS");
		if( (flgErrorDetails!=null) && (flgErrorDetails.equalsIgnoreCase("true")) ) {
		    _bTraceToErrorPage = true;
		}

		// Program call
		if ((useProgramCallJCA != null) && (useProgramCallJCA.trim().toUpperCase().equals("TRUE")))
		{
		  strInitParamName = "WDT_PGMCALLJNDI";
		  _strJNDIName = servletCT.getInitParameter(strInitParamName);
		}
		else
		{
		  _strJNDIName = null;
		}
		// Library and program are both needed to build the cleanup path.
		this.libName = servletCT.getInitParameter("WDT_PROCEDURELIB");
		this.pgmName = servletCT.getInitParameter("WDT_SERVICEPROG");
		this.entryName = servletCT.getInitParameter("WDT_ENTRYPOINT");
		this.pgmType = servletCT.getInitParameter("WDT_PROGRAMTYPE");
		
		// Example: library MYLIB, program PGM1 and type "*SRVPGM" give
		// "/QSYS.LIB/MYLIB.LIB/PGM1.SRVPGM". Any other type, including null, gives the ".PGM"
		// path, because equalsIgnoreCase(null) is false.
		if (this.libName != null && this.pgmName != null) {
			if (WebIntProgramCall.SRVPGM.equalsIgnoreCase(this.pgmType)){
				 this.cleanupSrvPgmName = "/QSYS.LIB/" + this.libName + ".LIB/" + this.pgmName + ".SRVPGM";
			}else{
				 this.cleanupPgmName = "/QSYS.LIB/" + this.libName + ".LIB/" + this.pgmName + ".PGM";
			}
		}

		
		
 	    WebIntSignonPrompt wsp = WebIntSignonPrompt.getInstance(session,servletCT);

		// When the sign-on prompt is in use, the prompted user and password replace the configured
		// ones. Clearing the JNDI name forces direct mode even if JCA was requested.
		if (wsp.isUseSignonPrompt()){
			userid = wsp.getUserID();
			pwforUse = wsp.getPassword();
			_strJNDIName = null;
		}

		

		if (host != null) host = host.trim();
		if (pw != null) pw = pw.trim();
		if (userid != null) userid = userid.trim();
		if (currentlib != null) currentlib = currentlib.trim();
		if (initialcmds != null) initialcmds = initialcmds.trim();


		String positions = servletCT.getInitParameter("WDT_RUNTIMELIBPOSITIONS");

		strInitParamName = "WDT_RUNTIMELIB";
		String strRTLibParam = servletCT.getInitParameter(strInitParamName);
		String [] runtimeliblist = null;
		String [] runtimelibpos = null;

		// Splits on semicolons. StringTokenizer drops empty tokens, so "A;;B" gives two entries,
		// and a value made only of semicolons leaves the array null.
		if ((strRTLibParam != null) && (strRTLibParam.length() > 0)) 
		{
			StringTokenizer st = 
				new StringTokenizer(strRTLibParam,";");
			int i = 0;
			ArrayList list = new ArrayList();
			while(st.hasMoreElements()){
				list.add(st.nextToken());
				i++;
			}
			if (list.size() > 0){
				runtimeliblist = new String[list.size()];
				for (int ii = 0; ii < list.size(); ii++){
					runtimeliblist[ii] = (String)list.get(ii);
				}

			}	
		}


		// Positions are parsed the same way; setupHostConnection pairs them with libraries by
		// index only when both lists have the same length.
		if ((positions != null) && (positions.length() > 0)) 
		{
			StringTokenizer st = 
				new StringTokenizer(positions,";");
			int i = 0;
			ArrayList list = new ArrayList();
			while(st.hasMoreElements()){
				list.add(st.nextToken());
				i++;
			}
			if (list.size() > 0){
				runtimelibpos = new String[list.size()];
				for (int ii = 0; ii < list.size(); ii++){
					runtimelibpos[ii] = (String)list.get(ii);
				}

			}	
		}

		// The second argument lets the session's runtime support object be obtained here; the
		// later locks in getAS400Object and execute synchronize on that object.
		_rtSupport = WebIntRuntimeSupport.getInstance(_session, true);

		if (_strJNDIName != null)
		{
		  _rtSupport.setCCFConnectionUsed(false);
		  WebIntConnections conns = _rtSupport.getWebIntConnections(_strJNDIName);
		  _pgmcallCmdJCA = new ProgramCallCommand(conns.getConnectionFactory());
		  _connSpecJCA = _pgmcallCmdJCA.getConnectionSpec();
		  // session.getId() is dereferenced here, so the JCA branch needs a non-null session.
		  _connSpecJCA.setSessionID(session.getId());
		  _connSpecJCA.setProjectName(strPCMLName);
		  _connSpecJCA.setAS400LibList(runtimeliblist);
		  _connSpecJCA.setAS400LibListPositions(runtimelibpos);
		  _connSpecJCA.setCurrentLibrary(currentlib);
		  _connSpecJCA.setInitialCommand(initialcmds);
		  _connSpecJCA.setHostProgramCall(bHostPgmCall);
		  // A spec the connections object does not yet hold is marked new and saved; a known spec
		  // is marked not new.
		  if (!conns.exists(_connSpecJCA))
		  {
		    _connSpecJCA.setNew(true);
		    conns.saveConnectionSpec(_connSpecJCA);
		  }
		  else
		  {
			_connSpecJCA.setNew(false);
		  }
		  // The returned AS400 is not kept here; the same settings are then stored in the fields
		  // used by setupHostConnection.
		  _connSpecJCA.getAS400Object();
		  _libList = runtimeliblist;
		  _libListPos = runtimelibpos;
		  _curLib = currentlib;
		  _initCmd = initialcmds;
		}
		else
		{
		  _rtSupport.setCCFConnectionUsed(true);

		  _pgmcallCmd = new com.ibm.connector.as400.ProgramCallCommand(session, request, null, ctx, "");
		  _pgmcallCmd.setCleanupPgmName(this.cleanupPgmName);
		  _pgmcallCmd.setCleanupSrvpgmName(this.cleanupSrvPgmName);
		  _pgmcallCmd.setCleanupEntryPointName(this.entryName);

		  _connSpec = (AS400ConnectionSpec)_pgmcallCmd.getConnectionSpec();
		  // ET400 mode is turned off before the spec is filled, as setConnectionData also does.
		  _connSpec.setET400Mode(false);
		  // set up connection spec
		  _connSpec.setProjectName(strPCMLName);
		  _connSpec.setServer(host);
		  _connSpec.setLogonID(userid);
		  _connSpec.setLogonPassword(pwforUse);

		  _connSpec.setAS400LibList(runtimeliblist);
		  _connSpec.setAS400LibListPositions(runtimelibpos);

		  _connSpec.setCurrentLibrary(currentlib);
		  _connSpec.setInitialCommand(initialcmds);
		  _connSpec.setHostProgramCall(bHostPgmCall);
		  _connSpec.setServletContext(servletCT);

		  // Enable single signon
		  if (null != strSsoRequested && strSsoRequested.equalsIgnoreCase("true")) {
		    String strSsoAppEID = servletCT.getInitParameter("WDT_SSOAPPEID");
		    _connSpec.setSso(true);
		    _connSpec.setServer(servletCT.getInitParameter("WDT_SSOHOST"));
		    _connSpec.setSsoJNDI(servletCT.getInitParameter("WDT_SSOJNDI"));
		    _connSpec.setSsoAppEid( (null!=strSsoAppEID && strSsoAppEID.length()>0 )? strSsoAppEID :
		    "iSeriesWebToolsSSOApplicationIdentifier");
		    _connSpec.setSsoHttpServletRequest(request);
		  }else {
		    // Empty SSO fields make mapException's SSO test fail, so unexplained logon errors get
		    // LOGON_UNKNOWN instead of LOGON_SSO_UNKNOWN.
		    _connSpec.setSso(false);
		    _connSpec.setSsoJNDI("");
		    _connSpec.setSsoAppEid("");
		    _connSpec.setSsoHttpServletRequest(null);
		  }
		  _connSpec.getAS400Object();
		  _libList = runtimeliblist;
		  _libListPos = runtimelibpos;
		  _curLib = currentlib;
		  _initCmd = initialcmds;

		}
	}
  }

  /**
   * Passes an explicit PCML name, which skips the context path derivation, and sets the host
   * program call flag to true.
   */
  public WebIntProgramCall(HttpSession session, HttpServletRequest request, HttpServletResponse response, HttpServlet servlet, Object _jspPage, String strPCMLName)
  throws WebIntRuntimeException
  {
		init(session, request, response, servlet.getServletContext(), _jspPage , YES_PGMCALL, strPCMLName);
  }

	/**
	 * Builds an instance from the page context, obtains its AS400 and asks a ProgramCall for the
	 * server job. It stores the AS400 locale under "iwdt.locale" only if the session has none. The
	 * result is null when there is no session, no AS400, or an exception occurs.
	 */
	public static Job getHostJob(PageContext _pageContext){
		Job jobr = null;
		WebIntProgramCall pcmlCall = null;
		HttpSession session = _pageContext.getSession();
		if (session != null) {
			pcmlCall = new WebIntProgramCall(_pageContext.getSession(),
							(HttpServletRequest)_pageContext.getRequest(),
							(HttpServletResponse)_pageContext.getResponse(),
							_pageContext.getServletContext(),
							_pageContext.getPage());
		
			AS400 as4 = null;
			try{
				as4 = pcmlCall.getAS400Object();
				if (as4 != null){
					ProgramCall pc = new ProgramCall(as4);
					jobr = pc.getServerJob();
				    Object locale = session.getAttribute("iwdt.locale");
				    if (locale == null) {
				    	session.setAttribute("iwdt.locale", as4.getLocale());
				    }
				}else
				{
					System.err.println(" unable to get as400. ");
				}
			}
			catch (AS400SecurityException ase){
			}catch(java.lang.Exception aejv){
			}
		}
	return jobr;
	}


  /**
   * Like the setters that follow, this acts on the JCA spec when a JNDI name is set and on the
   * direct spec otherwise, so it needs a constructor or init to have built that spec.
   */
  public void setPcmlName(String strPCMLName)
  {
    if (_strJNDIName != null)
    {
      _connSpecJCA.setProjectName(strPCMLName);
    }
    else
    {
      _connSpec.setProjectName(strPCMLName);
    }
  }

  public void setProgramName(String programName)
  {
    if (_strJNDIName != null)
    {
      _pgmcallCmdJCA.getInteractionSpec().setProgramName(programName);
    }
    else
    {
      AS400InteractionSpec ispec = (AS400InteractionSpec) _pgmcallCmd.getInteractionSpec();
      ispec.setProgramName(programName);
    }
  }

  public String getProgramName()
  {
    String strProgram = null;
    if (_strJNDIName != null)
    {
      strProgram = _pgmcallCmdJCA.getInteractionSpec().getProgramName();
    }
    else
    {
      AS400InteractionSpec ispec = (AS400InteractionSpec) _pgmcallCmd.getInteractionSpec();
      strProgram = ispec.getProgramName();
    }
    return strProgram;
  }

  /**
   * The same record serves as input and output, so the call's results are written back into the
   * object passed in.
   */
  public void setDataBean(ProgramCallRecord dataBeanInput)
  {
    if (_strJNDIName != null)
    {
      _pgmcallCmdJCA.setInput(dataBeanInput);
      _pgmcallCmdJCA.setOutput(dataBeanInput);
    }
    else
    {
      _pgmcallCmd.setInput(dataBeanInput);
      _pgmcallCmd.setOutput(dataBeanInput);
    }
  }

  /**
   * JCA mode uses the server, user and password setters; direct mode also turns ET400 mode off
   * before setting logon data.
   */
  public void setConnectionData(String host, String userid, String password)
  {
    if (_strJNDIName != null)
    {
      _connSpecJCA.setServerName(host);
      _connSpecJCA.setUserName(userid);
      _connSpecJCA.setPassword(password);
    }
    else
    {
      _connSpec.setET400Mode(false);
      _connSpec.setServer(host);
      _connSpec.setLogonID(userid);
      _connSpec.setLogonPassword(password);
    }
  }

  /**
   * Sets the data representing the connection information for the AS/400 server.
   */
  public void setConnectionData(String host, String userid, String password, boolean passwordEncoded)
  {
    if (_strJNDIName != null)
    {
      _connSpecJCA.setServerName(host);
      _connSpecJCA.setUserName(userid);
      _connSpecJCA.setPassword(password);
    }
    else
    {
      _connSpec.setET400Mode(false);
      _connSpec.setServer(host);
      _connSpec.setLogonID(userid);
      _connSpec.setLogonPassword(password);
      _connSpec.setPasswordEncoding(passwordEncoded);
    }
  }

  /**
   * ET400 mode and Java application mode exist only on the direct spec, so these setters do
   * nothing in JCA mode.
   */
  public void setET400Mode(boolean bMode)
  {
    if (_strJNDIName == null)
    {
      _connSpec.setET400Mode(bMode);
    }
  }

  public void setJavaAppMode(boolean bMode)
  {
    if (_strJNDIName == null)
    {
      _connSpec.setJavaAppMode(bMode);
    }
  }

  public void setLibraryList(String[] libList)
  {
    if (_strJNDIName != null)
    {
      _connSpecJCA.setAS400LibList(libList);
    }
    else
    {
      _connSpec.setAS400LibList(libList);
    }
  }
  
  public void setLibraryListPos(String[] libListPos)
  {
    if (_strJNDIName != null)
    {
      _connSpecJCA.setAS400LibListPositions(libListPos);
    }
    else
    {
      _connSpec.setAS400LibListPositions(libListPos);
    }
  }

  public void setCurrentLibrary(String currentLib)
  {
    if (_strJNDIName != null)
    {
      _connSpecJCA.setCurrentLibrary(currentLib);
    }
    else
    {
      _connSpec.setCurrentLibrary(currentLib);
    }
  }

  public void setInitialCommand(String initialCommand)
  {
    if (_strJNDIName != null)
    {
      _connSpecJCA.setInitialCommand(initialCommand);
    }
    else
    {
      _connSpec.setInitialCommand(initialCommand);
    }
  }

  /**
   * A null AS400 is ignored, and so is any call in JCA mode.
   */
  public void setAS400Object(AS400 as400)
  {
    if ( (as400 != null) && (_strJNDIName == null) )
    {
      _connSpec.setAS400Object(as400);
    }
  }

  /**
   * Fetches the host connection under the session's runtime support lock. In JCA mode it checks
   * the connection factory, takes the AS400 and then releases the command through close. A
   * non-null result is stored in the session as "wdt400.as400". If runtime support marks the
   * connection terminated, setupHostConnection runs and the mark is cleared. Any exception is
   * mapped with bLogon true.
   */
  public AS400 getAS400Object() throws WebIntRuntimeException
  {
    AS400 as400 = null;
    try
    {
      if (_session != null)
      {
	if(!_isRunTimeConfigInitialized) {
		WebIntRuntimeException we = new WebIntRuntimeException("The project was not configured.");
		we.setErrorCode("RT_CONFIG_ERR");
		throw we;
	}

	  _rtSupport = WebIntRuntimeSupport.getInstance(_session, true);
        if (_rtSupport != null)
        {
          synchronized (_rtSupport)
          {
            if (_strJNDIName != null)
            {
              // A missing connection factory is reported with the JNDI name in the code; for
              // example, "eis/pgm" gives "LOGON_JCA_JNDI 'eis/pgm'".
              if (_pgmcallCmdJCA.getCF() == null)
              {
		WebIntRuntimeException we = new WebIntRuntimeException("The JCA is invalid: "+ _strJNDIName);
		we.setErrorCode("LOGON_JCA_JNDI '"+_strJNDIName+"'");

		throw we;
              }
              as400 = _pgmcallCmdJCA.getAS400Object();
              close();
            }
            else
            {
              as400 = _pgmcallCmd.getAS400Object();
            }
          }
        }
        else if (_strJNDIName != null)
        {
          if (_pgmcallCmdJCA.getCF() == null)
          {
			WebIntRuntimeException we = new WebIntRuntimeException("The JCA is invalid: "+_strJNDIName);
            we.setErrorCode("LOGON_JCA_JNDI '"+_strJNDIName+"'");

            throw we;
          }
          as400 = _pgmcallCmdJCA.getAS400Object();
        }
        else
        {
          as400 = _pgmcallCmd.getAS400Object();
        }
        if (as400 != null)
        {
          _session.setAttribute("wdt400.as400", as400);
          if (_rtSupport != null)
          {
            if (_rtSupport.getConnectionIsTerminated() == true)
            {
				setupHostConnection(as400);
              _rtSupport.setConnectionIsTerminated(false);
            }
          }
        }
      }
      else if (_strJNDIName == null)
      {
        as400 = _pgmcallCmd.getAS400Object();
      }
    }
    catch (Exception e)
    {
    	// Errors thrown above as WebIntRuntimeException pass through mapException unchanged.
    	WebIntRuntimeException we = mapException(e, true);
    	throw we;
    }
		return as400;
  }

  /**
   * Prepares a connection in this order: the job's inquiry reply is set to default, then libraries
   * are added, the current library is set and the initial command runs. An exception skips the
   * remaining steps and is only printed.
   */
  private void setupHostConnection(AS400 as400){

		CommandCall cmd = new CommandCall(as400);
		try{
		    as400.connectService(AS400.COMMAND);

		 	cmd.run("CHGJOB INQMSGRPY(*DFT)");
	
			if (_libList != null){
				// Example: libraries A and B with positions *FIRST and *LAST run "ADDLIBLE A
				// *FIRST" and "ADDLIBLE B *LAST"; if there is only one position, both libraries
				// are added without positions.
				if ((_libListPos != null) && (_libListPos.length > 0) && (_libListPos.length == _libList.length)){
					for (int i = 0; i < _libList.length; i++){
						cmd.run("ADDLIBLE " + _libList[i] + " " + _libListPos[i]);
					}
				}else{
					for (int i = 0; i < _libList.length; i++){
						cmd.run("ADDLIBLE " + _libList[i]);
					}
				}
				
			}
			//set current
			if ((_curLib != null) && (_curLib.length() > 0)){
				// "*CRTDFT" is passed through, other values starting with '*' are skipped, and a
				// name such as MYLIB runs "CHGCURLIB CURLIB( MYLIB)".
				if (_curLib.equals("*CRTDFT")){
					cmd.run("CHGCURLIB CURLIB(*CRTDFT)");
				}
				else if (_curLib.charAt(0) != '*'){
					cmd.run("CHGCURLIB CURLIB( " + _curLib + ")");
				}
			}
			
			//run commands
			if ((_initCmd != null) && (_initCmd.length() > 0)){
				cmd.run(_initCmd);
			}

		}
		catch(Exception e){System.out.println(e.toString());}
  }

  // Maps connector exceptions to a WebIntRuntimeException with an error code.
  private WebIntRuntimeException mapException(Exception e, boolean bLogon)
  {
	// Types are tested in order and the first match wins. Wrapper types supply their own error
	// code, while plain logon and transaction exceptions get fixed codes.
	WebIntRuntimeException we = null;

	if (e instanceof InvalidTransactionExceptionWrapper)
	{
	  InvalidTransactionExceptionWrapper itew = (InvalidTransactionExceptionWrapper)e;
	  we = new WebIntRuntimeException(itew.getMessage());
	  we.setErrorCode(itew.getErrorCode());
	  we.setLinkedException(itew);
	}
	else if (e instanceof LogonExceptionWrapper)
	{
	  LogonExceptionWrapper lew = (LogonExceptionWrapper)e;
	  we = new WebIntRuntimeException(lew.getMessage());
	  we.setErrorCode(lew.getErrorCode());
	  we.setLinkedException(lew);
	}
	else if (e instanceof LogonException)
	{
	  LogonException le = (LogonException)e;
	  we = new WebIntRuntimeException(le.getMessage());
	  we.setErrorCode("LOGON_UNKNOWN");
	  we.setLinkedException(le);
	}
	else if (e instanceof InvalidTransactionException)
	{
	  InvalidTransactionException ite = (InvalidTransactionException)e;
	  we = new WebIntRuntimeException(ite.getMessage());
	  we.setErrorCode("PGMCALL_UNKNOWN");
	  we.setLinkedException(ite);
	}
	else if (e instanceof ResourceException)
	{
	  ResourceException re = (ResourceException)e;
	  we = new WebIntRuntimeException(re.getMessage());
	  // A ResourceException keeps its own error code when it has one; otherwise bLogon picks a
	  // logon code by mode, or PGMCALL_UNKNOWN.
	  if (re.getErrorCode() != null)
	  {
	    we.setErrorCode(re.getErrorCode());
	  }
	  else
	  {
	    if (bLogon)
	    {
	      // JCA
	      if (_strJNDIName != null)
	      {
			we.setErrorCode("LOGON_JCA_UNKNOWN");

	      }
	      // SSO
	      else if ((_connSpec.getSsoJNDI()!= null) && (_connSpec.getSsoJNDI().length()>0))
	      {
			we.setErrorCode("LOGON_SSO_UNKNOWN");
	      }
	      else
	      {
		we.setErrorCode("LOGON_UNKNOWN");
	      }
	    }
	    else
	    {
	      we.setErrorCode("PGMCALL_UNKNOWN");
	    }
	  }
	  we.setLinkedException(re);
	}
	else if (e instanceof WebIntRuntimeException)
	{
	  we = (WebIntRuntimeException)e;
	}
	else if ((e instanceof NameNotFoundException) && (_strJNDIName != null))
	{
	  we = new WebIntRuntimeException(e.getMessage());
	  we.setErrorCode("LOGON_JCA_JNDI '"+_strJNDIName+"'");
	  we.setLinkedException(e);
	}
	else
	{
	  we = new WebIntRuntimeException(e.getMessage());
	  we.setErrorCode("UNKNOWN_ERROR");
	  we.setLinkedException(e);
	}
	return we;
  }

  /**
   * With a session, this requires the runtime configuration, runs under the runtime support lock
   * and closes in finally, so the connection is released even when the call fails.
   */
  public void execute() throws WebIntRuntimeException
  {
    if (_session != null)
    {
      if(!_isRunTimeConfigInitialized) {
		WebIntRuntimeException we = new WebIntRuntimeException("The project was not configured.");
		we.setErrorCode("RT_CONFIG_ERR");
		throw we;
      }

      _rtSupport = WebIntRuntimeSupport.getInstance(_session, true);
      if (_rtSupport != null)
      {
        synchronized (_rtSupport)
        {
          try
          {
            executeInternal();
          }
          finally
          {
            close();
          }
        }
      }
      else
      {
        executeInternal();
      }
    }
    else
    {
      // This path begins session "1" and does not close it afterwards, so the session stays open
      // until close is called.
      ProgramCallServer.getServer().sessionBegin("1");
      executeInternal();
    }
  }

  /**
   * Maps failures with bLogon false, so a ResourceException without its own code is reported as
   * PGMCALL_UNKNOWN.
   */
  private void executeInternal() throws WebIntRuntimeException
  {
    try
    {
      if (_strJNDIName != null)
      {
        _pgmcallCmdJCA.execute();
      }
      else
      {
        _pgmcallCmd.execute();

      }
    }
    catch (Exception e)
    {
      WebIntRuntimeException we = mapException(e, false);
    	throw we;
     }
  }

  /**
   * JCA mode releases the command; direct mode ends connector session "1", which the constructor
   * and execute begin.
   */
  public void close()
  {
    if (_strJNDIName != null)
    {
      _pgmcallCmdJCA.release();
    }
    else
    {
      ProgramCallServer.getServer().sessionEnd("1");
    }
  }

  /**
   * getAS400Object and execute fetch runtime support from the session again, so a value set here
   * is replaced on those calls.
   */
  public void setRuntimeSupport(WebIntRuntimeSupport rtSupport) 
  {
	_rtSupport = rtSupport;
  }

}
