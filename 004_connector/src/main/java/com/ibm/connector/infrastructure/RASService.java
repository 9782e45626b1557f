package com.ibm.connector.infrastructure;

/**
 * Trace and error log of a context.
 */
public interface RASService
{
    int getTraceLevel();

    void logError(String message);

    void logTraceInfo(String message);
}
