package com.ibm.connector;

/**
 * Thrown when the connection manager cannot supply a connection.
 */
public class NoConnectionAvailableException extends ConnectorException
{
    public NoConnectionAvailableException() {}

    public NoConnectionAvailableException(String message)
    {
        super(message);
    }
}
