package com.ibm.connector.infrastructure;

/**
 * Coordinates the resources registered by a thread.
 */
public interface Coordinator
{
    void clearAllRegistered();
}
