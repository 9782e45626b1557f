/*
 * Runs program calls on an AS400 host through the CommunicationCommand framework and hands the
 * resulting AS400 object to callers, requests and sessions. Each constructor installs a lazily
 * built connection spec and interaction spec. The session and request constructors also register
 * the session with ProgramCallServer. After every execution, afterInternalExecution captures the
 * connected system into _as400 and, when a request is held, into the "wdt400.as400" request and
 * session attributes, which the getAS400Object variants then read. Error page data travels from
 * setTraceToErrorPage to handleError through the "WDT_ErrorPage" request attribute. The static
 * cleanup names are shared by all instances and choose what callHostCleanup runs.
 */
package com.ibm.connector.as400;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ServiceProgramCall;
import com.ibm.connector.ConnectionSpec;
import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;
import com.ibm.etools.iseries.logging.utils.Logger;
import com.ibm.etools.iseries.logging.utils.LoggerFactory;
import com.ibm.iseries.webint.WebIntRuntimeSupport;
import com.ibm.ivj.eab.command.CommandEvent;
import com.ibm.ivj.eab.command.CommunicationCommand;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Communication command that runs program calls on an AS400 system.
 */
public class ProgramCallCommand extends CommunicationCommand {

public static final String Copyright = "(C) Copyright Example Corp. 2000, 2005  All Rights Reserved.";

    /**
     * Session attribute that the session-only constructor checks for a connection spec to reuse
     * instead of building a new one.
     */
    public static final String CONNECTIONSPEC_KEY = "connectionSpec";
    private AS400ConnectionSpec ceConnectionSpec = null;

    private AS400InteractionSpec ceInteractionSpec = null;

    private ProgramCallRecord ceInput = null;

    private ProgramCallRecord ceOutput0 = null;

    /**
     * When true, the input record is taken from the command event before each execution and
     * dropped afterwards.
     */
    private boolean fieldInputSetAtRuntime = true;

    private HttpSession _session = null;

    // error reporting
    private boolean _bTraceToErr = false;
    private HttpServletRequest _req = null;
    private HttpServlet _servlet = null;
    private Object _refObj = null;
    private String _strErrPage = "";

    private AS400 _as400 = null;
    /**
     * Returns null when no request is held. Otherwise it reads the request attribute, and if that
     * is empty it runs a connection-only execution so that afterInternalExecution fills the
     * attribute, then reads it again.
     */
    public AS400 getAS400ObjectV4()
    {
       AS400 as = null;

       if (null != _req)
       {
         as = (AS400) _req.getAttribute("wdt400.as400");
         if (as == null)
         {
            AS400InteractionSpec is = (AS400InteractionSpec) getInteractionSpec();
            // Connection-only mode makes execute open the connection without calling a program. It
            // is switched off again so later executions run the program.
            is.setConnectionOnly(true);
            execute();  
            is.setConnectionOnly(false);
            as = (AS400) _req.getAttribute("wdt400.as400");                    
         }
       }

       return as;
    }

    /**
    * Runs a connection-only execution and returns the resulting AS400 object.
    */
    public AS400 getAS400Object()
    {
      // Unlike getAS400ObjectV4, this always executes. It starts a server session under the HTTP
      // session id, or under "1" when there is none, and returns the _as400 field that
      // afterInternalExecution set.
      AS400InteractionSpec is = (AS400InteractionSpec) getInteractionSpec();
      is.setConnectionOnly(true);
      ProgramCallServer server = ProgramCallServer.getServer();
      if (_session == null){
        server.sessionBegin("1");
      } else {
        server.sessionBegin(_session.getId());
      }
      execute();
      is.setConnectionOnly(false);

      return _as400;
    }

    public AS400Message[] getAS400Messages()
    {

       // Messages come from the communication object of the current connection spec, which is
       // assumed to be an AS400ConnectionSpec.
       AS400ConnectionSpec as400Connection = (AS400ConnectionSpec) getConnectionSpec();
       AS400Communication a4AS400Communication = as400Connection.getAS400Communication();
       return a4AS400Communication.getAS400Messages();
    }

    /**
    * Runs the configured time out service program procedure or program
    * on the host.
    */
    public static void callHostCleanup(AS400 as){
            // A service program procedure is preferred and needs both names set. Otherwise a plain
            // program runs if CLEANUP_PGM is set. Otherwise only a notice is printed. For example,
            // SRVPGM set but ENTRYPOINT null falls through to the CLEANUP_PGM check. Failures are
            // printed, never thrown.
            if((CLEANUP_SRVPGM != null) && (CLEANUP_ENTRYPOINT != null)){
              //service program cleanup
              try{
                ServiceProgramCall prog = new ServiceProgramCall(as);
                prog.setProgram(CLEANUP_SRVPGM);
                prog.setProcedureName(CLEANUP_ENTRYPOINT);
                System.out.println("Session has timed out. Invoking time out procedure "+CLEANUP_ENTRYPOINT+" in service program, "+CLEANUP_SRVPGM);
                boolean result = prog.run();
                if(!result){
                  AS400Message [] msg = prog.getMessageList();
                  System.out.println("The following error occurred when cleanup procedure, "+CLEANUP_ENTRYPOINT+" in service program, "+CLEANUP_SRVPGM+" is invoked.");
                  // A false result from run means the host rejected the call, so its message list
                  // is printed line by line.
                  for(int i = 0; i < msg.length; i++)
                  {
                          System.out.println(msg[i].getText());
                  }
                }
              }catch(Throwable e){
                System.out.println("Exception occured when invoking cleanup procedure, "+CLEANUP_ENTRYPOINT+" in service program, "+CLEANUP_SRVPGM+" : "+e);
              }

            }else if(CLEANUP_PGM != null){
              //program cleanup
              try{
                ProgramCall prog = new ProgramCall(as);
                prog.setProgram(CLEANUP_PGM);
                System.out.println("Session has timed out. Invoking time out program "+CLEANUP_PGM);
                boolean result = prog.run();

                if(!result){
                  AS400Message [] msg = prog.getMessageList();
                  System.out.println("The following error occurred when cleanup procedure, "+CLEANUP_PGM+" is invoked.");
                  for(int i = 0; i < msg.length; i++)
                  {
                          System.out.println(msg[i].getText());
                  }
                }
              }catch(Throwable e){
                System.out.println("Exception occured when invoking cleanup procedure, "+CLEANUP_PGM+" : "+e);
              }

            }else{
              System.out.println("Session has timed out. No time out program specified.");
            }
    }

    /**
    * Runs the host cleanup unless disabled and closes the session's logger.
    */
    public static void invokeCleanup(javax.servlet.http.HttpSession session, String disable, AS400 obj){

      // The host cleanup runs only for a non-null AS400 object and a disable value equal to
      // "false", ignoring case. The session's logger is then looked up by a name built from the
      // context root and closed. An IllegalStateException, which HttpSession methods raise on an
      // invalidated session, ends the method quietly.
      try{

        //call new cleanup method
        if((obj != null) && (disable.equalsIgnoreCase("false"))){
          callHostCleanup(obj);
        }

        //disable logger
        WebIntRuntimeSupport l_wsupport = WebIntRuntimeSupport.getInstance(session,true);
        String contextRoot = l_wsupport.getContextRoot();
        String fileName = l_wsupport.getLoggerPropertiesFileName();
        Logger aLogger=LoggerFactory.getLogger("com.ibm.etools.iseries.webtools." + l_wsupport.stripLeadingAndTrailingSlashes(contextRoot),session.getId(),fileName);
        if (aLogger != null){
          aLogger.close();
        }
      }catch(IllegalStateException e){
      }

    }

    public void disconnect(){
         // The communication can be null, for example before any execution, so disconnect does
         // nothing then.
         AS400Communication comm = (AS400Communication)getCommunication();
         if(comm != null){
           comm.disconnect();
         }
    }

/**
 * Creates the command for a session, reusing the session's connection spec if it has one.
 */
public ProgramCallCommand(javax.servlet.http.HttpSession session) {
    super();
    // The communication is disconnected after each execution instead of being kept open between
    // calls.
    setDisconnectCommunication(true);

    ProgramCallServer server = ProgramCallServer.getServer();

    _session = session;
    AS400ConnectionSpec specSession = null;

    if (session != null){
      server.sessionBegin(session.getId());
      // A spec stored in the session under CONNECTIONSPEC_KEY is reused, so calls in one session
      // share a connection spec.
      specSession = (AS400ConnectionSpec)session.getAttribute(CONNECTIONSPEC_KEY);
    }

    try{

    if (specSession == null){
      this.setConnectionSpec(getceConnectionSpec());
    }else{
      this.setConnectionSpec(specSession);
    }

    this.setInteractionSpec(getceInteractionSpec());

    }catch(Throwable x){
      internalExceptionHandler(x);
    }
}

/**
 * Creates the command for a request, with the page to show on error.
 */
public ProgramCallCommand(javax.servlet.http.HttpSession session,
   javax.servlet.http.HttpServletRequest req, HttpServletResponse res, Object obj,
   String strErrPage) {
    // Keeps the request, error page and calling object for later error reporting and for the as400
    // attributes set after execution.
    super();

    _req = req;
    _strErrPage = strErrPage;
    _refObj = obj;
    setDisconnectCommunication(true);

    ProgramCallServer server = ProgramCallServer.getServer();

    _session = session;
    // specSession is never assigned in this constructor, so the lazily built spec from
    // getceConnectionSpec is always installed.
    ConnectionSpec specSession = null;

    if (session != null){
      server.sessionBegin(session.getId());
    }

    try{

        if (specSession == null){
          this.setConnectionSpec(getceConnectionSpec());
        }else{
          this.setConnectionSpec(specSession);
        }

    this.setInteractionSpec(getceInteractionSpec());

    }catch(Throwable x){
      internalExceptionHandler(x);
    }


}

/**
 * Set Trace to also show in error page
 */
public void setTraceToErrorPage(boolean bOnOff, String errMsg) {
   // The stored array layout is [error page, "1" or "0", message]. For example, (true, "Call
   // failed") with page "err.jsp" stores {"err.jsp","1","Call failed"}.
   _bTraceToErr = bOnOff;
   String s[] = new String[3];
   s[0] = _strErrPage;
   if (bOnOff)
     s[1] = "1";
   else
     s[1] = "0";
   s[2] = errMsg;
   _req.setAttribute("WDT_ErrorPage",s);
}

/**
 * Stores the error trace in the session if enabled and returns the error page.
 */
public static String handleError(Exception exp,  HttpServletRequest req,
  HttpServletResponse response, HttpSession session,
  ServletConfig servletConfig) {

  // Returns null when setTraceToErrorPage was never called for this request. The trace text is put
  // into the session only when the flag slot is "1". The page name is returned either way.
  String[] s = (String[]) req.getAttribute("WDT_ErrorPage");
  if (s == null) return null;
  String[] sTrace = new String[1];
  sTrace[0] = s[2] + "  SubfileException: " + "\n" + exp.toString();
  if (s != null && s[1] != null && s[1].compareTo("1") == 0)
     session.setAttribute("Affinity_ErrorTrace",sTrace);
  return s[0];
}

/**
 * Creates the command for the given calling object.
 */
public ProgramCallCommand(Object obj) {
    super();
    // The calling object's class loader is later used by getceConnectionSpec to load PCML
    // documents.
    _refObj = obj; //save original calling class
    setDisconnectCommunication(true);
    try{

    this.setConnectionSpec(getceConnectionSpec());
    this.setInteractionSpec(getceInteractionSpec());

    }catch(Throwable x){
      internalExceptionHandler(x);
    }
}

/**
 * Keeps the AS400 system of the connection and stores it in the request and session.
 */
public void afterInternalExecution(CommandEvent event) {
    // The system is taken from the live connection, if any, and published under "wdt400.as400" in
    // the request and its session so that later lookups skip a new execution.
    AS400Communication as400Communication = (AS400Communication)getCommunication();

   if(as400Communication != null)
   {
        AS400Connection aS400Connection = as400Communication.getAS400Connection();
        if(aS400Connection != null)
            _as400 = aS400Connection.getAS400System();
   }

   if (null != _req)
   {
       _req.setAttribute( "wdt400.as400", _as400 );
       _req.getSession().setAttribute( "wdt400.as400", _as400 );
   }

    // Clearing the input here means the next execution must get a fresh record from its event.
    if (fieldInputSetAtRuntime)
        ceInput = null;
    super.afterInternalExecution(event);
    return;
}

    public void beforeInternalExecution(CommandEvent event) {
        // The record is taken only from events this command fired itself. A property of the wrong
        // type leaves the current input unchanged.
        if (fieldInputSetAtRuntime && event.getSource() == this) {
            if (event.existsPropertyNamed("__ComIbmIvjEabCommand_Object"))
            try {
                resetInput((ProgramCallRecord) event.getPropertyNamed("__ComIbmIvjEabCommand_Object"));
            }
            catch (java.lang.ClassCastException casteeEmpty) {}
        }
        super.beforeInternalExecution(event);
    }

    /**
     * Built once with empty logon values and the AS400LogonLogoff class. With PCML_LOADER_LOADING,
     * PCML is loaded through the class loader of the object saved by the constructor. Any error
     * goes to internalExceptionHandler and may leave the field null.
     */
    private AS400ConnectionSpec getceConnectionSpec() {
    if(ceConnectionSpec == null) {
        try{
        ceConnectionSpec = new AS400ConnectionSpec();
        ceConnectionSpec.setLogonID("");
        ceConnectionSpec.setServer("");
        ceConnectionSpec.setLogonPassword("");
        ceConnectionSpec.setLogonLogoffClassName("com.ibm.connector.as400.AS400LogonLogoff");

        if (ceConnectionSpec.getPcmlLoadingType() == AS400ConnectionSpec.PCML_LOADER_LOADING){
          ceConnectionSpec.setPcmlDocumentLoader(_refObj.getClass().getClassLoader());
        }else{
          ceConnectionSpec.setPcmlDocumentLoader(null);
        }

        }catch(Throwable x){
          internalExceptionHandler(x);
        }
        }
    return ceConnectionSpec;
}

    /**
     * Returns the field as it stands, without building it, so it can be null.
     */
    public AS400ConnectionSpec getCeConnectionSpec() {
        return ceConnectionSpec;
    }

    /**
     * Lazy builders like this one create the record on first use, and their public Ce counterparts
     * only return the current field.
     */
    private ProgramCallRecord getceInput() {
    if(ceInput == null) {
        try{
        ceInput = new ProgramCallRecord();
        }catch(Throwable x){
          internalExceptionHandler(x);
        }
        }
    return ceInput;
    }
    public ProgramCallRecord getCeInput() {
        return ceInput;
    }

private AS400InteractionSpec getceInteractionSpec() {
    if(ceInteractionSpec == null) {
        try{
        ceInteractionSpec = new AS400InteractionSpec();
        }catch(Throwable x){
          internalExceptionHandler(x);
        }
        }
    return ceInteractionSpec;
}
    public AS400InteractionSpec getCeInteractionSpec() {
        return ceInteractionSpec;
    }

private ProgramCallRecord getceOutput0() {
    if(ceOutput0 == null) {
        try{
        ceOutput0 = new ProgramCallRecord();
        }catch(Throwable x){
          internalExceptionHandler(x);
        }
        }
    return ceOutput0;
}
    public ProgramCallRecord getCeOutput0() {
        return ceOutput0;
    }

public boolean getInputSetAtRuntime() {
    return fieldInputSetAtRuntime;
}
private void resetInput(ProgramCallRecord newInput) {

	this.ceInput = newInput;
}

    /**
     * Each Ce setter both stores its field and pushes the value to the superclass, so the two stay
     * in step.
     */
    public void setCeConnectionSpec(AS400ConnectionSpec newConnectionSpec) {
    ceConnectionSpec = newConnectionSpec;
    setConnectionSpec(ceConnectionSpec);
    return;
    }

    /**
     * Both branches end up storing the record in ceInput.
     */
    public void setCeInput(ProgramCallRecord newInput) {
        if (fieldInputSetAtRuntime) {
            resetInput(newInput);
        }
        else {
            ceInput = newInput;
        }
    return;
    }

    public void setCeInteractionSpec(AS400InteractionSpec newInteractionSpec) {
    ceInteractionSpec = newInteractionSpec;
    setInteractionSpec(ceInteractionSpec);
    return;
    }

    public void setCeOutput0(ProgramCallRecord newOutput) {
    ceOutput0 = newOutput;
    setOutput(ceOutput0);
    return;
    }
    public void setInputSetAtRuntime(boolean newValue) {
        boolean oldValue = fieldInputSetAtRuntime;
        fieldInputSetAtRuntime = newValue;
        // Listeners receive the old and new flag. Turning the flag on also clears the superclass
        // input so it will come from the event instead.
        firePropertyChange("inputSetAtRuntime", new Boolean(oldValue), new Boolean(newValue));

        if (fieldInputSetAtRuntime)
            setInput(null);
    }


    public int getHitCount(){
        // The hit count is read from the current connection spec, cast to AS400ConnectionSpec.
        AS400ConnectionSpec as400ConnSpec = (AS400ConnectionSpec)getConnectionSpec();
        return as400ConnSpec.getHitCount();
    }

    // Session cleanup settings
    public static String CLEANUP_PGM = null; //program name
    /**
     * Static, so each setter changes the choice for every instance and for callHostCleanup, and
     * the last value set wins.
     */
    public static String CLEANUP_SRVPGM = null; //service program name
    public static String CLEANUP_ENTRYPOINT = null; //procedure name

    public void setCleanupPgmName(String aName){
            CLEANUP_PGM = aName;
    }
    public String getCleanupPgmName(){
            return CLEANUP_PGM;
    }
    public void setCleanupSrvpgmName(String aName){
            CLEANUP_SRVPGM = aName;
    }
    public String getCleanupSvrpgmName(){
            return CLEANUP_SRVPGM;
    }
    public void setCleanupEntryPointName(String aName){
            CLEANUP_ENTRYPOINT = aName;
    }
    public String getCleanupEntryPointName(){
            return CLEANUP_ENTRYPOINT;
    }

  /**
   * Returns the system captured by the last execution, or null if none ran.
   */
  public AS400 getAS400Obj(){
    return _as400;
  }

}
