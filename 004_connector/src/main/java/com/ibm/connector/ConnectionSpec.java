package com.ibm.connector;

/**
 * Describes a connection to a back-end system.  Equal specifications share
 * the pooled connections of the connection manager.
 */
public interface ConnectionSpec
{
    /**
     * @return A new Communication for this specification.
     */
    Communication createCommunication();
}
