package com.ibm.connector.as400;

import com.ibm.connector.InvalidTransactionException;

/**
 * Program call failure carrying an error code ("KEY 'arg' 'arg'") and the exception that caused it.
 */
public class InvalidTransactionExceptionWrapper extends InvalidTransactionException {
	private String _errorCode = null;
	private Exception _linkedException = null;

	public InvalidTransactionExceptionWrapper(String message) {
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
