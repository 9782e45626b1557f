package com.ibm.connector;

/**
 * Thrown when the logon to the back-end system fails.
 */
public class LogonException extends ConnectorException
{
    public LogonException() {}

    public LogonException(String message)
    {
        super(message);
    }
}
