package com.ibm.connector.as400;

import com.ibm.as400.access.AS400;
import com.ibm.connector.connectionmanager.ConnectionManager;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.infrastructure.java.JavaRuntimeContext;

import javax.servlet.http.HttpSession;

/**
 * Binds request threads to the shared connection pool under their session's id
 * and ends sessions.
 */
public class ProgramCallServer {
	private static ProgramCallServer _server = new ProgramCallServer();
	private ConnectionManager _connectionManager = new ConnectionManager();

	public static ProgramCallServer getServer() {
		return _server;
	}

	/**
	 * Binds the current thread to the pool with the given session id.
	 */
	public void sessionBegin(String sessionId) {
		JavaRuntimeContext context = new JavaRuntimeContext(false);
		context.setConnectionManager(_connectionManager);
		context.setSessionID(new SessionID(sessionId));
		RuntimeContext.setCurrent(context);
	}

	/**
	 * Ends the request: detaches the current thread.
	 */
	public void sessionEnd(String sessionId) {
		RuntimeContext.removeCurrent();
	}

	/**
	 * Ends the session: runs the host cleanup, closes the session's logger
	 * and clears the session's connections.
	 */
	public void sessionEnd(HttpSession session, String invalidateSession, AS400 as400) {
		ProgramCallCommand.invokeCleanup(session, invalidateSession, as400);
		_connectionManager.clearForSessionID(new SessionID(session.getId()));
	}
}
