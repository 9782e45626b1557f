/*
 * Answers container queries about the EIS behind one managed connection. The product name, version
 * and connection limit are fixed, and the user name is delegated to the owning
 * ManagedConnectionImpl. Each query first writes a diagnostic trace through that connection, but
 * only when the connection's log writer is set, so tracing costs only a field test when it is off.
 * The owning connection is supplied once at construction and never replaced. The user name query
 * refuses once that connection has been destroyed.
 */
package com.ibm.jca.idtoken;

import javax.resource.ResourceException;
import javax.resource.spi.ManagedConnectionMetaData;

final class ManagedConnectionMetaDataImpl
implements ManagedConnectionMetaData
{
    private static final String copyright =
        "Copyright (C) 2004 Example Vendor and others.";

    static final long serialVersionUID = 1L;

    // The ManagedConnection instance this object works against.
    private ManagedConnectionImpl mc_;


    /**
     *  Returns the name of the EIS instance.
     *   
     *  @return The string EIS instance.
     **/
    public String getEISProductName()
        throws ResourceException
    {
        // Output a trace statement, if tracing is on.
        if (mc_.logWriter_ != null)
        {
            logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionMetaDataImpl.getEISProductName");
        }

        return "Identity Token Connector";
    }


    /**
     *  Returns the product version.
     *   
     *  @return The product version.
     **/
    public String getEISProductVersion()
        throws ResourceException
    {
        // Output a trace statement, if tracing is on.
        if (mc_.logWriter_ != null)
        {
            logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionMetaDataImpl.getEISProductVersion");
        }

        return "1.0";
    }


    /**
     *  Returns the maximum number of active concurrent connections
     *  that an EIS instance can support across client processes. 
     *   
     *  @return Returns 0 to indicate there is no limit. 
     **/
    public int getMaxConnections()
        throws ResourceException
    {
        // Output a trace statement, if tracing is on.
        if (mc_.logWriter_ != null)
        {
            logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionMetaDataImpl.getMaxConnections");
        }
    
        return 0;
    }


    /**
     *  Returns the user name for this connection. 
     *   
     *  @return The user name, or null if user name is not being used by
     *          the resource adapter. 
     *
     *  @throws javax.resource.ResourceException
     *  @throws javax.resource.spi.IllegalStateException, ResourceException
     *          Thrown if the ManagedConnection associated with this 
     *          meta data has been destroyed.
     **/
    public String getUserName()
        throws ResourceException
    {
        // Output a trace statement, if tracing is on.
        if (mc_.logWriter_ != null)
        {
            logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionMetaDataImpl.getUserName");
        }

        // Make sure the ManagedConnection has not been destroyed.
        if (mc_.isDestroyed()) {
            logTrace("[IDTKN ERROR] ManagedConnection has been destroyed.");
            throw new javax.resource.spi.IllegalStateException ("Connection is not open.");
        }

        return mc_.getUserName();
    }



    /**
     *  Write the trace message to log writer.
     *  
     *  @param message  the message to be written
     *
     */
    private final void logTrace(String message)
    {
        // All output goes through the owning connection, so this object keeps no writer of its own
        // and picks up whatever log writer that connection holds at the time of the call.
        mc_.logTrace(message);
    }



    /**
     *  Constructor.
     *  
     *  @param mc  The ManagedConnection instance this connection metadata
     *             interface works against.
     **/
    ManagedConnectionMetaDataImpl(ManagedConnectionImpl mc)
    {
        // Rejecting null here is what lets every other method dereference mc_ without its own
        // check.
        if (mc == null) {
            throw new NullPointerException ("connection");
        }
        mc_ = mc;
    }
}
