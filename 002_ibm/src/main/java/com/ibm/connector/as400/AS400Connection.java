package com.ibm.connector.as400;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.ProgramCallDocument;
import com.ibm.connector.CommunicationException;
import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.InteractionSpec;
import com.ibm.connector.LogonException;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.internal.Managed;
import com.ibm.connector.internal.ResourceException;

import java.util.Hashtable;

public class AS400Connection implements Managed {

	public static final String Copyright = "(C) Copyright IBM Corp. 2000, 2002  All Rights Reserved.";


	private RuntimeContext _runtimeContext = RuntimeContext.getCurrent();
	private boolean _isLoggedOn = false;
	private boolean _isInUse = true;
	private boolean _isDirty = false;
	private Object _userSessionObject = null;
	private Hashtable _hashSubfiles = new Hashtable();
	private AS400ConnectionSpec _connectionSpec = null;
	private AS400InteractionSpec _interactionSpec = null;
	private AS400Communication _communication = null;
	private AS400LogonInfoItems _logonInfoItems = new AS400LogonInfoItems(_runtimeContext.getLogonInfo());
	private AS400LogonLogoff _logonLogoff = new AS400LogonLogoff();
	private int iUseCount = 0;

	public synchronized void call(InteractionSpec interactionSpec, Object input, Object output)
			throws ResourceException, CommunicationException {
		if (isDirty() == true)
			return;

	}

	/* (non-Javadoc)
	 * @see Managed#close()
	 */
	public void close() {
		if (isInUse() == false){
			try {
					_hashSubfiles.clear();				// clear all subfile or program call docs.
					logoff();
			} catch (LogonException e) {
			}
		}
		iUseCount--;
	}

	/* (non-Javadoc)
	 * @see Managed#destroyManaged()
	 */
	public void destroyManaged() {
		_isInUse = false;
		close();
	}

	/* (non-Javadoc)
	 * @see Managed#getConnectionSpec()
	 */
	public ConnectionSpec getConnectionSpec() {
		if (_connectionSpec == null) {
			try {
				_connectionSpec = new AS400ConnectionSpec();
			} catch (Throwable t) {
				System.err.println("Exception creating connectionSpec property.");
			}
		}
		return _connectionSpec;
	}

	/**
	 * Returns the dirty flag setting of this object.
	 *
	 * @return true if this object is dirty; otherwise false.
	 */
	public boolean isDirty() {
		return false;
	}

	/**
	 * Returns whether or not this object is active (i.e., currently in use).
	 *
	 * @return true if this object is in use; otherwise false.
	 */
	public boolean isInUse() {
		return _isInUse;
	}

	/**
	 * Returns whether or not the user is currently logged on.
	 *
	 * @return true if the user is logged on; otherwise false.
	 */
	public boolean isLoggedOn() {
		return _isLoggedOn;
	}
	/**
	 * Logs off the current user.
	 *
	 * @exception LogonException
	 *            Thrown if a logon error occurs.
	 */

	public void logoff() throws LogonException {
	
		if (_isLoggedOn == true) {
			if (!"".equals(((AS400ConnectionSpec) getConnectionSpec())
				.getLogonLogoffClassName())) {
				try {
					_logonLogoff.logoff(this);

				} catch (Exception e) {
					_isDirty = true;
					throw new LogonException(e.getMessage());
				}
			}
			_isLoggedOn = false;
		}
	}

	public AS400 getAS400System(){
		return _logonInfoItems.getAS400System();
	}

	public ProgramCallDocument getPgmCallDoc(){
		return _logonInfoItems.getPgmCallDoc();
	}
	
	public AS400LogonInfoItems getLogonInfoItems(){
		return _logonInfoItems;
	}
	
	/**
	 * Logs on the current user using the currently registered, user-specified
	 * LogonLogoffs.
	 *
	 * @param communication
	 *            the Communication being used.
	 * @exception LogonException
	 *            Thrown if a logon error occurs.
	 */
	public void logon(AS400Communication communication) throws LogonException {
            
		if (_isLoggedOn == false) {
			if (!"".equals(((AS400ConnectionSpec) getConnectionSpec())
				   .getLogonLogoffClassName())) {
				try {
					_logonLogoff.logon(this, _logonInfoItems);
				} catch (LogonException te) {
					_isDirty = true;
					throw te;
				} catch (Exception e) {
					_isDirty = true;
					throw new LogonException(e.getMessage());
				}
			}
			_isLoggedOn = true;
		}
	}

	/**
	 * Initializes a connection and prepares it to be called.
	 *
	 * @param communication
	 *            the Communication being used.
	 * @exception LogonException
	 *            Thrown if a logon error occurs.
	 */
	public void open(AS400Communication communication) throws LogonException, ResourceException, CommunicationException {

		if (isLoggedOn() == false) {
			logon(communication);
			_communication = communication;
		}
	}

	/* (non-Javadoc)
	 * @see Managed#setUserSessionObject(Object)
	 */
	public void setUserSessionObject(Object userSessionObject) {
		_userSessionObject = userSessionObject;
	}

	/* (non-Javadoc)
	 * @see Managed#getUserSessionObject()
	 */
	public Object getUserSessionObject() {
		return _userSessionObject;
	}

	/* (non-Javadoc)
	 * @see Managed#prepareManagedForReuse()
	 */
	public void prepareManagedForReuse() {
		try {
			_isDirty = true;
			logoff();
			_userSessionObject = null;
		} catch (LogonException e) {
			_isDirty = true;
		}
	}

	/* (non-Javadoc)
	 * @see Managed#setConnectionSpec(ConnectionSpec)
	 */
	public void setConnectionSpec(ConnectionSpec connectionSpec) {
		_connectionSpec = (AS400ConnectionSpec) connectionSpec;
	}

	public void putValue(String strKey, Object value){
		_hashSubfiles.put(strKey, value);
	}

	public Object getValue(String strKey){
		Object value = null;
	return _hashSubfiles.get(strKey);
	}
}
