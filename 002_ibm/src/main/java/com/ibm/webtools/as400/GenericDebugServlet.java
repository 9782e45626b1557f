/*
 * Turns debugging on or off for one HTTP session and then always forwards to setdebug.jsp to show
 * the result. Turning it on stores the client address and port in the session and sets a flag
 * asking for a debug start call. On the first such request it also starts a GenericDebugSupport
 * listener, whose thread sets that same flag again whenever something connects to its port.
 * Turning it off removes every key this class sets, which unbinds and stops the listener. Both GET
 * and POST go through performTask.
 */
package com.ibm.webtools.as400;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class GenericDebugServlet extends HttpServlet
{

  public final static String Copyright =
      "(C) Copyright Example Corp. 2002, 2004  All Rights Reserved.";

	// request parameter names
	public final static String STR_FIELD_IPADDR ="DebuggerIPAddr";
	public final static String STR_FIELD_PORT ="DebuggerPort";
	public final static String STR_FIELD_ENABLE_DISABLE_DEBUG ="debugstate";

        // session variables
        public final static String STR_SESSIONVAR_CALL_DEBUGSTART = "_debugCallsDebugStart";
        /**
         * These keys are shared with GenericDebugSupport and setdebug.jsp, so renaming one means
         * changing those readers too.
         */
        public final static String STR_SESSIONVAR_IPADDR = "_debugIPAddr";
        public final static String STR_SESSIONVAR_PORT = "_debugPort";
        public final static String STR_SESSIONVAR_LISTENER_IPADDR = "_debugListenerIPAddr";
        public final static String STR_SESSIONVAR_LISTENER_PORT = "_debugListenerPort";
	/**
	 * Removing this key unbinds the GenericDebugSupport object from the session, which closes its
	 * socket and ends its thread.
	 */
	public final static String STR_SESSIONVAR_LISTENER_OBJ  = "__debugListenerObject";

        protected GenericDebugSupport xdebugSupport;

	public GenericDebugServlet()
	{
		super();
	}

	public String getServletInfo()
	{
		return "Generic Servlet for WDT/400 debugging support";
	}


     	public void doGet(HttpServletRequest req, HttpServletResponse resp)
	{
		performTask(req,resp);
	}

     	public void doPost(HttpServletRequest req, HttpServletResponse resp)
	{
		performTask(req,resp);
	}

     	public void performTask(HttpServletRequest req, HttpServletResponse resp)
	{
          resp.setContentType("text/plain");
          // The header is set before the forward, while the response is still uncommitted.
          resp.setHeader("expires", "immediate");

          HttpSession session = req.getSession();

          try
          {
            String strFieldEnableDisableDebug = req.getParameter(STR_FIELD_ENABLE_DISABLE_DEBUG);

            // The match ignores case, so "ON" and "Off" also work; a missing value or any other
            // value changes nothing and only shows the page.
            if (null != strFieldEnableDisableDebug &&
                strFieldEnableDisableDebug.equalsIgnoreCase("on"))
            {
              enableDebug(session, req);
            }
            else if (null != strFieldEnableDisableDebug &&
                     strFieldEnableDisableDebug.equalsIgnoreCase("off"))
            {
              disableDebug(session, req);
            }

            // This forward runs for every request, including ones that change no state, so the
            // page can show the current session settings.
            getServletConfig().
              getServletContext().
                getRequestDispatcher("/setdebug.jsp").
                  forward(req,resp);

            System.out.println(" Done Serving page : setdebug.jsp");
          }
          catch (Exception e)
          {
            // Any failure, including in the forward, is only logged, and the client may get an
            // empty response.
            System.out.println("Sample Servlet failed: ");
            e.printStackTrace();
          }
	}

  protected void enableDebug(HttpSession session, HttpServletRequest req)
  {
    // figure out the ip addr
    String strAddr = req.getParameter(STR_FIELD_IPADDR);
    // Without an explicit address the client's own host is used, and its numeric address if no
    // host name is available.
    if (null == strAddr || strAddr.equals(""))
    {
         strAddr = req.getRemoteHost();
         if (null == strAddr)
           strAddr = req.getRemoteAddr();
    }
      System.out.println("GenericDbgServlet: IPADDR=" + strAddr);
      session.putValue(STR_SESSIONVAR_IPADDR, strAddr);

      // figure out the port #
      String strPort = req.getParameter(STR_FIELD_PORT);
      if (null == strPort || strPort.equals(""))
      {
         // An empty port parameter also falls back to this default.
         strPort = "8001";   // default value
      }
      System.out.println("GenericDbgServlet: IPPORT=" + strPort);
      session.putValue(STR_SESSIONVAR_PORT, strPort);

      // flag that a debug start call is wanted

      Boolean bTrue = new Boolean(true);
      session.putValue(STR_SESSIONVAR_CALL_DEBUGSTART, bTrue);

      // Special socket listener object exists already?  No...make one and
      //  let it listen on a server port
      if (session.getValue(STR_SESSIONVAR_LISTENER_IPADDR) == null)
      {
          try
          {
             GenericDebugSupport xdebugSupport = new GenericDebugSupport(session);
             String socketaddr = new String(xdebugSupport.getSocketAddr());
             if (socketaddr.equals("0.0.0.0"))
                socketaddr = req.getServerName();
             String socketport = new String(Integer.toString(xdebugSupport.getSocketPort()));
             session.putValue(STR_SESSIONVAR_LISTENER_IPADDR, socketaddr);
             System.out.println("GenericDbgServlet: ListenerAddr=" + socketaddr);
             session.putValue(STR_SESSIONVAR_LISTENER_PORT, socketport);
             System.out.println("GenericDbgServlet: ListenerPort=" + socketport);
             // Storing the object last means it is bound to the session only after its address and
             // port are recorded, and binding it makes the session call valueUnbound when it is
             // later removed.
             session.putValue(STR_SESSIONVAR_LISTENER_OBJ, xdebugSupport);
          }
          catch(Exception e)
          {
            System.out.println("DEBUG SUPPORT creation failed:" + e.toString());
          }
       }
    }

  protected void disableDebug(HttpSession session, HttpServletRequest req)
  {
      // Removing the listener object last unbinds it, which closes its socket and stops its accept
      // thread.
      session.removeValue(STR_SESSIONVAR_IPADDR);
      session.removeValue(STR_SESSIONVAR_PORT);
      session.removeValue(STR_SESSIONVAR_CALL_DEBUGSTART);
      session.removeValue(STR_SESSIONVAR_LISTENER_IPADDR);
      session.removeValue(STR_SESSIONVAR_LISTENER_PORT);
      session.removeValue(STR_SESSIONVAR_LISTENER_OBJ);
  }

}
