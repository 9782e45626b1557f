/*
 * Reads and writes logon items by id, either for a ConnectionSpec directly or through a
 * LogonInfoItems built for one.
 */
package com.ibm.connector.infrastructure;

import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.internal.LogonInfoItems;

/**
 * Holds the logon items (user, password, ...) of a context.
 */
public interface LogonInfo
{
    Object getItem(ConnectionSpec connectionSpec, String id);

    Object getItem(LogonInfoItems logonInfoItems, String id);

    void setItem(ConnectionSpec connectionSpec, String id, Object o);

    void setItem(LogonInfoItems logonInfoItems, String id, Object o);
}
