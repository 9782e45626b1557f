/*
 * Runs one host program call over a pooled connection. connect() reserves an AS400Connection from
 * the runtime context's connection manager, logs it on through open(this) and copies the
 * connection's AS400 system into the spec. execute() gives the connection's ProgramCallDocument to
 * the input record, calls the named program, and turns PCML failures or host messages into an
 * InvalidTransactionExceptionWrapper carrying an error code. disconnect() releases the connection.
 * setConnectionSpec must come before connect, and execute needs a prior connect unless the
 * interaction is connection-only.
 */
package com.ibm.connector.as400;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;
import com.ibm.connector.AlreadyConnectedException;
import com.ibm.connector.Communication;
import com.ibm.connector.CommunicationException;
import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.InteractionSpec;
import com.ibm.connector.InvalidTransactionException;
import com.ibm.connector.LogonException;
import com.ibm.connector.NoConnectionAvailableException;
import com.ibm.connector.NotConnectedException;
import com.ibm.connector.connectionmanager.ConnectionManager;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.infrastructure.java.JavaRuntimeContext;
import com.ibm.connector.internal.ResourceException;
import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;
import com.ibm.webtools.as400.GenericDebugSupport;
import com.ibm.webtools.as400.util.Trace;

public class AS400Communication implements Communication {

	private JavaRuntimeContext _runtimeContext = null;
	private AS400Connection _connection = null;
	private AS400ConnectionSpec _connectionSpec = null;
	/**
	 * Holds the host messages of the most recent call that returned false; a successful call does
	 * not reset it, so it can still hold messages from an earlier failure.
	 */
	private AS400Message[] _as400Msgs = null;
	
	public static final String Copyright = "(C) Copyright IBM Corp. 2000, 2002  All Rights Reserved.";

	public AS400Communication() {
		super();
		// The cast requires the current context to be a JavaRuntimeContext; it is captured once,
		// so connect and disconnect use the connection manager of the context that was current at
		// construction.
		_runtimeContext = (JavaRuntimeContext) RuntimeContext.getCurrent();
	}

	public AS400Message[] getAS400Messages() {
		return _as400Msgs;
	}
	
	/*
	 * (non-Javadoc)
	 *
	 * @see Communication#setConnectionSpec(ConnectionSpec)
	 */
	public void setConnectionSpec(ConnectionSpec connectionSpec) {
		// Any ConnectionSpec that is not an AS400ConnectionSpec fails here with a
		// ClassCastException.
		_connectionSpec = (AS400ConnectionSpec) connectionSpec;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see Communication#getConnectionSpec();
	 */
	public ConnectionSpec getConnectionSpec() {
		return _connectionSpec;
	}

	public AS400Connection getAS400Connection(){
		return _connection;
	}
	/* (non-Javadoc)
	 * @see Communication#connect()
	 */
	public void connect()
		throws
			CommunicationException,
			AlreadyConnectedException,
			NoConnectionAvailableException,
			LogonException {
	        
		ConnectionManager cm;

		// The server is checked before anything is reserved, so a spec without a server never
		// takes a pooled connection.
		if(_connectionSpec.getServer()==null)
			throw new CommunicationException(" Server name is not defined or set.");
			
		cm = (ConnectionManager) _runtimeContext.getConnectionManager();
		// A new factory is passed on every call; when the manager needs a new connection, the
		// factory builds an AS400Connection bound to this spec.
		_connection = (AS400Connection) cm.reserve(new AS400ConnectionManagedFactory(),getConnectionSpec());
		// open logs on only when the connection is not already logged on, so a connection that is
		// already logged on keeps its session.
		_connection.open(this);
		
		// Other holders of the spec can reach the host system here; the value is null if logon
		// stored no system in the connection's logon items.
		_connectionSpec.setAS400Object(_connection.getAS400System());

	}

	/* (non-Javadoc)
	 * @see Communication#disconnect()
	 */
	public void disconnect() throws CommunicationException, NotConnectedException {
		_runtimeContext.getConnectionManager().release(_connection);

		// The reference is dropped, so any later execute that is not connection-only needs a new
		// connect first.
		_connection = null;
	}

	/* (non-Javadoc)
	 * @see Communication#execute(InteractionSpec, Object, Object)
	 */
	public void execute(InteractionSpec interactionSpec, Object input, Object output)
		throws
			CommunicationException,
			LogonException,
			InvalidTransactionException,
			NotConnectedException,
			IllegalArgumentException,
			ResourceException {

	    AS400InteractionSpec is = (AS400InteractionSpec) interactionSpec;
        
        // A connection-only interaction ends here, once connect has done its work; input and
        // output are not read.
        if (is.isConnectionOnly())
            return; 
		ProgramCallRecord pgmCallRec = (ProgramCallRecord)input;
		
			ProgramCallDocument pgmCallDoc = _connection.getPgmCallDoc();
		// Without a program call document the call is skipped and no error is reported.
		if(pgmCallDoc == null) {
        	return;
        }
		
		// Setup the PCML object for this data
		pgmCallRec.setPCML(pgmCallDoc);
		
		// setPCML runs first so that the record's preparation works against the document that will
		// make the call.
		pgmCallRec.prepareCall();
		
		// Call the specified program
		boolean bCallOk;
		try {
			// callProgram reports host errors by returning false, handled in the message scan
			// below; a PcmlException means the call definition itself could not be used.
			bCallOk = pgmCallDoc.callProgram(is.getProgramName());
		}
		catch (PcmlException pe) {
			String strProgramDefinitionException = "<BR>** Program Call Definition Error ** : The program alias, [" + is.getProgramName() + "], caused error : \n"
												   + "<BR>" + pe.getLocalizedMessage() + "\n"  + "<BR>Potential causes : \n"					    		   	   
												   + "<BR>  1) for 'Value is not set.' error. Please restart the EAR project or the server \n" 
												   + "<BR>     to ensure that any changes made to the project are recognized by the server. \n"												   
												   + "<BR>  2) for 'ObjectDoesNotExistException' error. Please make sure the host object defined \n"		
												   + "<BR>     in the above program alias is correct and exists on the host. \n"
												   + "<BR>  3) For all other errors, please check the setting of the reported field in \n"
												   + "<BR>     Program Call Definition Page of Web Interaction Wizard. \n";
			Trace.string(strProgramDefinitionException);
			
			InvalidTransactionExceptionWrapper  ipe = new InvalidTransactionExceptionWrapper(strProgramDefinitionException);
			// The error code below is chosen by the first substring found in the exception
			// message. For example, an ObjectDoesNotExistException message for alias P gives
			// PGMCALL_NOT_FOUND 'P', and a message that matches none of the checks gives
			// PGMCALL_UNKNOWN 'P'.
			ipe.setLinkedException(pe);
			
			// map the cause of the failure to an error code
			if(pe.getMessage().indexOf("ObjectDoesNotExistException")>-1)
				ipe.setErrorCode("PGMCALL_NOT_FOUND '" + is.getProgramName()  + "'");
			else if (pe.getMessage().indexOf("Value is not set") >-1)
				ipe.setErrorCode("PGMCALL_VALUE_NOT_SET '" + is.getProgramName() + "'");
			else if	(pe.getMessage().indexOf("UnknownHostException") >-1)
				ipe.setErrorCode("PGMCALL_UNKNOWN_HOST '" + is.getProgramName() + "'");
			else
				ipe.setErrorCode("PGMCALL_UNKNOWN '" + is.getProgramName() + "'");
			throw ipe;
		}

		// Only the false branch does more work; a successful call leaves this block and returns,
		// and output is never written.
		try {
			if (bCallOk != true) {
				
				// Get the messages returned by the host
				_as400Msgs = pgmCallDoc.getMessageList(is.getProgramName());
				String strProgramCallExceptionMsg = "";
				String strMsgIds = "";
				String strMsg = "";
				String strMsgId = "";
				boolean bEntryPointNotFound = false;
				
				// Each message adds its ID and text to strMsgIds for the error code, plus an
				// explanation chosen by its ID for the display text.
				for (int i = 0; i < _as400Msgs.length; i++) {

					strMsgId = _as400Msgs[i].getID();
					
					strMsg = _as400Msgs[i].getText();				//any exception msg
					
					// collecting all message ids for JSP
					strMsgIds += (strMsgId + ": " + strMsg + "\n");
					
					String strHostMsg = "Host error message : " + strMsgId + " - " + strMsg + "\n";
					// make below messages more user friendly

					if (strMsgId.compareTo("MCH3401")==0) {    	 	  			// PGM cannot be found ?
						strProgramCallExceptionMsg += strHostMsg +
											    	  "<BR>  Possible cause can be :\n" +
											    	  "<BR>    The host program/service program defined in the program alias, " + 
											    	   is.getProgramName() + " cannot be found.\n" +
											    	  "<BR>    Please check the name of the object and the libary path\n\n";
					} else if (strMsgId.compareTo("CPF226E") == 0) {    	 	  			// Function not found
						// Check for the entrypoint 
			strProgramCallExceptionMsg += strHostMsg +
										  "<BR>  Possible cause can be :\n" +
										  "<BR>    the entry point of service program defined in the program alias, " + 
										   is.getProgramName() + " cannot be found.\n" +
										  "<BR>    Please check the entrypoint which is case-sensitive.\n\n";
						// One missing entry point is enough to change the final code to
						// PGMCALL_NOT_FOUND, whatever other messages came with it.
						bEntryPointNotFound = true;
					} else {
						// Any other message revealed in job log
						String strOtherMsg = strHostMsg + "<BR>  An error occurred processing program alias, " + is.getProgramName() + " .\n";
						// For any other ID, the host job number is taken from the connection's
						// AS400 system so that the job log can be found; without a system, a
						// general hint is used.
						AS400 as400System = _connection.getAS400System();
						if (as400System != null) {
							String  _strJobNumber = GenericDebugSupport.getJobNumber(as400System);
							strProgramCallExceptionMsg += strOtherMsg + "<BR>  Please check the host job log for the job, " + _strJobNumber  + ".\n";
						}
						else
							strProgramCallExceptionMsg += strOtherMsg + "<BR>  Please check the host job log for the job associated the the current interaction.\n";
					}
				}
				
				strMsg = "<BR>** Host Program Execution Error ** : The program, [" + is.getProgramName() + "], caused host error : \n<BR>"
						 + strProgramCallExceptionMsg + "\n";
				Trace.string(strMsg);
				
				InvalidTransactionExceptionWrapper  strProgramCallException = new InvalidTransactionExceptionWrapper(strMsg);
				
				// With messages MCH3401 and CPF226E for alias P, the code is PGMCALL_NOT_FOUND
				// 'P'; with MCH3401 alone, it is PGMCALL_HOST_MSG 'P' followed by 'MCH3401: ' plus
				// its text and a newline.
				if(bEntryPointNotFound){
					strProgramCallException.setErrorCode("PGMCALL_NOT_FOUND '" + is.getProgramName()  + "'");
				}	
				else{	strProgramCallException.setErrorCode("PGMCALL_HOST_MSG '" + is.getProgramName() + "' '" + strMsgIds  + "'");	}
				throw strProgramCallException;
				
			}
		}
		catch (PcmlException pe) {
			// failures while reading the host messages are reported as a failed call
			String strMsg = "<BR>** Host Program Execution Error ** : The program, [" + is.getProgramName() + "], failed and its host messages could not be read : \n<BR>"
					 + pe.getLocalizedMessage() + "\n";
			// This handler covers failures raised while the host messages are read, and reports
			// them with the generic PGMCALL_UNKNOWN code.
			Trace.string(strMsg);
			InvalidTransactionExceptionWrapper ipe = new InvalidTransactionExceptionWrapper(strMsg);
			ipe.setLinkedException(pe);
			ipe.setErrorCode("PGMCALL_UNKNOWN '" + is.getProgramName() + "'");
			throw ipe;
		}
	
	}

	/**
	 * Returns a string representation of this communication object.
	 *
	 * @return the string representation of this communication object.
	 */
	public String toString() {
		return super.toString();
	}
}
