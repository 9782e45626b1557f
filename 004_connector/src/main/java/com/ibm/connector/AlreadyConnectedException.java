package com.ibm.connector;

/**
 * Thrown when a communication is connected twice.
 */
public class AlreadyConnectedException extends ConnectorException
{
    public AlreadyConnectedException() {}

    public AlreadyConnectedException(String message)
    {
        super(message);
    }
}
