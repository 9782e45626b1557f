package com.ibm.connector.infrastructure;

/**
 * Provides access to Reliability, Availability, and Serviceability (RAS) 
 * features on a particular platform. This default implementation provides 
 * tracing and logging to normal Java output streams.
 */
public class DefaultRASService implements RASService
{
    static final String copyright =
    "(c) Copyright Sample Works 1998.";

    /**
     * Constructor.
     */
    public DefaultRASService() {}

    /**
     * Get the OutputStream that should be used for logging errors.
     * @return The error stream, standard java err.
     */
    public java.io.OutputStream getErrorStream()
    {
        return (System.err);
    }

    /**
     * Get the OutputStreamWriter that should be used for logging errors.
     * @return The error stream writer, wrapping standard java err.
     */
    public java.io.OutputStreamWriter getErrorStreamWriter()
    {
        return (new java.io.OutputStreamWriter(System.err));
    }

    /**
     * @return The current trace level.
     */
    public int getTraceLevel()
    {
        return (0);
    }
    
    /**
     * Get the OutputStream that should be used for logging traces.
     * @return The trace stream, standard java out.
     */
    public java.io.OutputStream getTraceStream()
    {
        return (System.out);
    }
    
    /**
     * Get the OutputStreamWriter that should be used for logging traces.
     * @return The trace stream writer, wrapping standard java out.
     */
    public java.io.OutputStreamWriter getTraceStreamWriter()
    {
        return (new java.io.OutputStreamWriter(System.out));
    }
            
    /**
     * Log an error.
     * @param message The message to be logged.
     */
    public synchronized void logError(String message)
    {
        System.err.println(message);
    }
    
    /**
     * Log a trace message.
     * @param message The message to be logged.
     */
    public synchronized void logTraceInfo(String message)
    {
        System.out.println(message);
    }
}
