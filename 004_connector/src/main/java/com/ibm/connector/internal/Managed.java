package com.ibm.connector.internal;

import com.ibm.connector.ConnectionSpec;

/**
 * A connection kept by a ConnectionManager.
 */
public interface Managed
{
    ConnectionSpec getConnectionSpec();

    /**
     * @return true if the connection must be destroyed instead of pooled.
     */
    boolean isDirty();

    void prepareManagedForReuse();

    void destroyManaged();
}
