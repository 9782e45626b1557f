package com.ibm.connector;

/**
 * Pool settings of a ConnectionSpec: timeout in ms (0 fail at once,
 * below 0 wait forever), connection limits, reap and unused times in seconds.
 */
public interface ConnectionSpecManagementProperties
{
    long getConnectionTimeout();

    long getMaxConnections();

    long getMinConnections();

    long getReapTime();

    long getUnusedTimeout();
}
