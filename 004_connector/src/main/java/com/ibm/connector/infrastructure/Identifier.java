package com.ibm.connector.infrastructure;

/**
 * Identifies a session or a coordination.
 */
public interface Identifier
{
    byte[] toBytes();

    String toString();
}
