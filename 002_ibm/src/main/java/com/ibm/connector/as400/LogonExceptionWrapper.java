package com.ibm.connector.as400;

import com.ibm.connector.LogonException;

/**
 * Logon failure carrying an error code ("KEY 'arg' 'arg'") and the exception that caused it.
 */
public class LogonExceptionWrapper extends LogonException {
	private String _errorCode = null;
	private Exception _linkedException = null;

	public LogonExceptionWrapper(String message) {
		super(message);
	}

	public void setErrorCode(String errorCode) {
		_errorCode = errorCode;
	}

	public String getErrorCode() {
		return _errorCode;
	}

	public void setLinkedException(Exception e) {
		_linkedException = e;
	}

	public Exception getLinkedException() {
		return _linkedException;
	}
}
