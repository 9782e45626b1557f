/*
 * Contract of a connection pool: reserve hands out a Managed for a spec and receives the factory
 * for new ones; release returns it; clearForSessionID acts on a session's connections.
 */
package com.ibm.connector.internal;

import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.NoConnectionAvailableException;
import com.ibm.connector.infrastructure.Identifier;

/**
 * Hands out Managed connections and takes them back.
 */
public interface ConnectionManager
{
    Managed reserve(ManagedFactory managedFactory, ConnectionSpec connectionSpec)
        throws NoConnectionAvailableException;

    void release(Managed managed);

    void clearForSessionID(Identifier sessionID);
}
