package com.ibm.connector;

/**
 * Thrown when the back-end system rejects an interaction.
 */
public class InvalidTransactionException extends ConnectorException
{
    public InvalidTransactionException() {}

    public InvalidTransactionException(String message)
    {
        super(message);
    }
}
