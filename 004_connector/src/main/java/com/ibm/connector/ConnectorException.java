package com.ibm.connector;

/**
 * Base of the connector errors; unchecked.
 */
public class ConnectorException extends RuntimeException
{
    public ConnectorException() {}

    public ConnectorException(String message)
    {
        super(message);
    }
}
