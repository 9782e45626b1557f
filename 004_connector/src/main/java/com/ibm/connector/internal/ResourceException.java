package com.ibm.connector.internal;

import com.ibm.connector.ConnectorException;

/**
 * Thrown when a resource fails to open, prepare, commit or roll back.
 */
public class ResourceException extends ConnectorException
{
    public ResourceException() {}

    public ResourceException(String message)
    {
        super(message);
    }
}
