/*
 * Reports fixed facts about the resource adapter to CCI clients. These are its name, description,
 * adapter and spec versions, and the fact that it supports no interaction specs, no record-based
 * execute variants and no local transaction demarcation. Every query first traces its own name
 * through the owning ManagedConnectionFactoryImpl when that factory has a log writer, then returns
 * a constant. The factory is given at construction and never replaced.
 */
package com.ibm.jca.idtoken;

import javax.resource.cci.ResourceAdapterMetaData;

/**
 *  Implementation of the metadata interface. 
 **/
final class ResourceAdapterMetaDataImpl
implements ResourceAdapterMetaData
{
    private static final String copyright =
        "Copyright (C) 2004 Example Vendor and others.";

    static final long serialVersionUID = 1L;


    // The ManagedConnectionFactory this object works against.
    private ManagedConnectionFactoryImpl mcf_;


    /**
     *  The resource adapter version 
     *
     *  @return The resource adapter version. (1.0)
     **/
    public String getAdapterVersion()
    {
        // Output a trace statement, if tracing is on.
        if (mcf_.logWriter_ != null)
        {
            // The factory's log writer is tested before logTrace is called, so with tracing off
            // each query amounts to a field read and a constant return.
            logTrace("[IDTKN DIAGNOSTIC] ResourceAdapterMetaDataImpl.getAdapterVersion");
        }
    
        return "1.0";
    }


    /**
     *  The CCI specification version 
     *
     *  @return The CCI specification version. (1.0)
     **/
    public String getSpecVersion()
    {
        // Output a trace statement, if tracing is on.
        if (mcf_.logWriter_ != null)
        {
            logTrace("[IDTKN DIAGNOSTIC] ResourceAdapterMetaDataImpl.getSpecVersion");
        }
    
        return "1.0";
    }


    /**
     *  Gets a string representation of the name of the resource adapter.
     *
     *  @return The name of the resource adapter.
     **/
    public String getAdapterName()
    {
        // Output a trace statement, if tracing is on.
        if (mcf_.logWriter_ != null)
        {
            logTrace("[IDTKN DIAGNOSTIC] ResourceAdapterMetaDataImpl.getAdapterName");
        }

        // The name and the short description return separate but identical literals, so changing
        // one does not change the other.
        return "Identity Token Connector";
    }


    /**
     *  Gets a string representation of the name of the vendor
     *
     *  @return The name of the vendor.
     **/
    public String getAdapterVendorName()
    {
        // Output a trace statement, if tracing is on.
        if (mcf_.logWriter_ != null)
        {
            logTrace("[IDTKN DIAGNOSTIC] ResourceAdapterMetaDataImpl.getAdapterVendorName");
        }

        return "Example Vendor";
    }


    /**
     *  Gets a short description of the resource adapter. 
     *
     *  @return A short description of the resource adapter.
     **/
    public String getAdapterShortDescription()
    {
        // Output a trace statement, if tracing is on.
        if (mcf_.logWriter_ != null)
        {
            logTrace("[IDTKN DIAGNOSTIC] ResourceAdapterMetaDataImpl.getAdapterShortDescription");
        }

        return "Identity Token Connector";
    }


    /**
     *  Gets the fully-qualified names of InteractionSpec types that this
     *  resource adapter supports.
     *
     *  @return An array of fully-qualified names (empty).
     **/
    public String[] getInteractionSpecsSupported()
    {
        // Output a trace statement, if tracing is on.
        if (mcf_.logWriter_ != null)
        {
            logTrace("[IDTKN DIAGNOSTIC] ResourceAdapterMetaDataImpl.getInteractionSpecsSupported");
        }

        // A new empty array is returned on each call, never null. Callers can iterate it without a
        // null check, and changes to one result do not reach the next.
        return new String[0];
    }


    /**
     *  Returns whether or not the resource adapter supports the execution of
     *  functions that have both indexed records as input and output.
     *
     *  @returns true if the resource adapter supports the execution of
     *           functions that have both indexed records as input and
     *           output; false otherwise.
     **/
    public boolean supportsExecuteWithInputAndOutputRecord()
    {
        // Output a trace statement, if tracing is on.
        if (mcf_.logWriter_ != null)
        {
            logTrace("[IDTKN DIAGNOSTIC] ResourceAdapterMetaDataImpl.supportsExecuteWithInputAndOutputRecord");
        }

        // This and the other two support queries return false unconditionally, so a CCI client
        // checking them finds record-based execute and local transactions through Connection
        // unavailable.
        return false;
    }


    /**
     *  Returns whether or not the resource adapter supports the execution of
     *  functions that have indexed records as input only.
     *
     *  @returns true if the resource adapter supports the execution of
     *           functions that only have indexed records as input only;
     *           false otherwise.
     **/
    public boolean supportsExecuteWithInputRecordOnly()
    {
        // Output a trace statement, if tracing is on.
        if (mcf_.logWriter_ != null)
        {
            logTrace("[IDTKN DIAGNOSTIC] ResourceAdapterMetaDataImpl.supportsExecuteWithInputRecordOnly");
        }

        return false;
    }


    /**
     *  Returns whether or not the resource adapter supports local transaction
     *  demarcation through the Connection interface.
     *
     *  @returns true if the resource adapter supports local transaction
     *           demarcation through the Connection interface; false otherwise.
     **/
    public boolean supportsLocalTransactionDemarcation()
    {
        // Output a trace statement, if tracing is on.
        if (mcf_.logWriter_ != null)
        {
            logTrace("[IDTKN DIAGNOSTIC] ResourceAdapterMetaDataImpl.supportsLocalTransactionDemarcation");
        }

        return false;
    }



    /**
     *  Write the trace message to log writer.
     *  
     *  @param message  the message to be written
     *
     */
    private final void logTrace(String message)
    {
        // mcf must not be null for the queries or the constructor, which read mcf_.logWriter_
        // directly. This helper's own null test only stops it from failing if it is reached any
        // other way.
        if (mcf_ != null)
        {
            mcf_.logTrace(message);
        }
    }



    /**
     *  Constructor.
     *
     *  @param mcf  The ManagedConnectionFactory instance.
     **/
    ResourceAdapterMetaDataImpl(ManagedConnectionFactoryImpl mcf)
    {
        // The factory reference is kept rather than its writer, so later changes to the factory's
        // log writer turn tracing on or off for this object as well.
        mcf_ = mcf;
        
        // Output a trace statement, if tracing is on.
        if (mcf_.logWriter_ != null)
        {
            // Construction itself is traced, so the trace shows when each metadata object is
            // created.
            logTrace("[IDTKN DIAGNOSTIC] ResourceAdapterMetaDataImpl()");
        }
    }
}
