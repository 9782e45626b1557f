package com.ibm.connector.infrastructure;

import com.ibm.connector.internal.Resource;

/** 
 * A coordinator that does no coordination.  Allows for uniform 
 * logic by connectors.  Does NO coordination when asked.
 */
public class NullCoordinator implements Coordinator
{
    static final String copyright =
    "(c) Copyright Sample Works 1998.";

    /**
     * The coordination identifier.
     */
    Identifier coordinationID = new com.ibm.connector.infrastructure.NullID();

    /**
     * Constructor.
     */
    public NullCoordinator()
    {
        super();
    }

    /**
     * Empty, does not need to do anything.
     */
    public void clearAllRegistered()
    {
    }

    /**
     * Get the coordination ID.
     */
    public com.ibm.connector.infrastructure.Identifier getCoordinationID()
    {
        return (coordinationID);
    }

    /**
     * @return false always.
     */
    public boolean isCoordinating()
    {
        // Coordinator is a null coordinator.
        return (false);
    }
    
    /**
     * Register resources to be coordinated.
     * @param resource reference to resource being being registered.
     */
    public synchronized void register(Resource resource)
    {
        if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                "<->[" + toString() + "register()]");
    }
    
    /**
     * Register resources to be coordinated after all...
     * @param resource reference to resource being being registered.
     */
    public synchronized void registerAfter(Resource resource)
    {
        if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                "<->[" + toString() + ".registerAfter()]");
    }
    
    /**
     * Register resources to be coordinated before all...
     * @param resource reference to resource being being registered.
     */
    public synchronized void registerBefore(Resource resource)
    {
        if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                "<->[" + toString() + ".registerBefore()]");
    }
}
