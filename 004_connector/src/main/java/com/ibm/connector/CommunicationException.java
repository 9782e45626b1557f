package com.ibm.connector;

/**
 * Thrown when the communication with the back-end system fails.
 */
public class CommunicationException extends ConnectorException
{
    public CommunicationException() {}

    public CommunicationException(String message)
    {
        super(message);
    }
}
