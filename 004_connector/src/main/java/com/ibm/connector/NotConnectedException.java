package com.ibm.connector;

/**
 * Thrown when a communication is used before it is connected.
 */
public class NotConnectedException extends ConnectorException
{
    public NotConnectedException() {}

    public NotConnectedException(String message)
    {
        super(message);
    }
}
