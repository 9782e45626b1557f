package com.ibm.connector.internal;

import com.ibm.connector.ConnectionSpec;

/**
 * Creates the Managed connections of a ConnectionSpec.
 */
public interface ManagedFactory
{
    Managed createManaged(ConnectionSpec connectionSpec);
}
