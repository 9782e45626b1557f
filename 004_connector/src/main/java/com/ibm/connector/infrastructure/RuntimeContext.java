package com.ibm.connector.infrastructure;

import com.ibm.connector.internal.ConnectionManager;
import com.ibm.connector.internal.DefaultConnectionManager;

import java.util.Hashtable;

/**
 * Defines the runtime context for the Connector.  A Connector context is an
 * encapsulation of all the entities needed to run the Connector locally.  There
 * is one context for each thread but a thread may re-set its context as
 * necessary.  If a context is not set in a thread, a default context is 
 * provided.
 * <p>
 * The context is read from the current thread by the Connector and used to 
 * discover the underlying infrastructure for the thread.
 */
public class RuntimeContext
{
	static final String copyright =
	"(c) Copyright Sample Works 1998.";

    /**
     * A hashtable of contexts.  There is one per thread.
     */
    private static Hashtable contexts = new Hashtable();

    /**
     * The logon information for the context.
     */
    private LogonInfo logonInfo = null;

    /**
     * The RAS Service for the context.
     */
    private RASService rasService = null;

    /**
     * The connection manager for the context.
     */
    private ConnectionManager connectionManager = null;

    /**
     * The coordinator for the context.
     */
    private Coordinator coordinator = null;

    /**
     * The identifier for this session.
     */
    private Identifier sessionID = null;

    /**
     * Constructor.
     */
    public RuntimeContext()
    {
        if (connectionManager == null)
            setConnectionManager(new DefaultConnectionManager());

        setCoordinator(new NullCoordinator()); 
        setLogonInfo(new DefaultLogonInfo());

        if (rasService == null)
            setRASService(new DefaultRASService());

        sessionID = new NullID();        
    }

    /**
     * Close and remove the current thread context.
     */
    public void close()
    {   
        if (rasService.getTraceLevel() >= 2)
            rasService.logTraceInfo("<->[" + toString() + ".close()]");

        coordinator.clearAllRegistered();        
        connectionManager.clearForSessionID(sessionID);
        removeCurrent();            
    }

    /**
     * Get the connection manager for this context.
     * @return The connection manager.
     */
    public ConnectionManager getConnectionManager()
    {
        return (this.connectionManager);
    }

    /**
     * Get the coordinator for this context.
     * @return The coordinator.
     */
    public com.ibm.connector.infrastructure.Coordinator getCoordinator()
    {
        return (this.coordinator);
    }

    /**
     * Get the current context for this thread, creating and setting a
     * default one if none is set.
     * @return The current context for this thread.
     */
    public static RuntimeContext getCurrent()
    {
        RuntimeContext context =
            (RuntimeContext)
            contexts.get(Thread.currentThread());

        if (context == null)
        {
            context = new RuntimeContext();
            setCurrent(context);
        }

        return (context);
    }

    /**
     * @return The LogonInfo object for this context.
     */
    public LogonInfo getLogonInfo()
    {
        return (this.logonInfo);
    }

    /**
     * Get the RASService associated with this context.
     * The RASService is used to provide standard reliability, 
     * availability, and service features.
     *
     * @return The RAS service for this context.
     */
    public RASService getRASService()
    {
        return (this.rasService);
    }

    /**
     * Get the identifier for this session.
     * @return The session identifier.
     */
    public com.ibm.connector.infrastructure.Identifier getSessionID()
    {
        return (this.sessionID);
    }

    /**
     * Determine if the current RuntimeContext has been set for 
     * the current thread.
     * @return True if the context is set, false otherwise
     */
    public static boolean isCurrentSet()
    {
        if (((RuntimeContext)
            contexts.get(Thread.currentThread())) == null)
            return (false);

        return (true);
    }

    /**
     * Removes the current context.
     */
    public static void removeCurrent()
    {
        if (contexts.containsKey(Thread.currentThread()))
            contexts.remove(Thread.currentThread());
    }

    /**
     * Set the connection manager for this context.
     * @param connectionManager Connection manager.
     */
    public void setConnectionManager(ConnectionManager connectionManager)
    {
        this.connectionManager = connectionManager;
    }

    /**
     * Set the coordinator for this context.
     * @param coordinator Transaction coordinator.
     */
    public void setCoordinator(Coordinator coordinator)
    {
        this.coordinator = coordinator;
    }

    /**
     * Set the context for this thread.
     * @param context The context for this thread.
     */
    public static void setCurrent(RuntimeContext context)
    {
        contexts.put(Thread.currentThread(), context);
    }

    /**
     * Set the LogonInfo object for this context.
     * @param logonInfo Logon information for this context.
     */
    public void setLogonInfo(LogonInfo logonInfo)
    {
        this.logonInfo = logonInfo;
    }

    /**
     * Set the RASService associated with this context.
     * The RASService is used to provide standard reliability, 
     * availability, and service features.
     *
     * @param rasService RAS Service for this context.
     */
    public void setRASService(RASService rasService)
    {
        this.rasService = rasService;
    }

    /**
     * Set the identifier for this session.
     * @param sessionID The session identifier.
     */
    public void setSessionID(Identifier sessionID)
    {
        this.sessionID = sessionID;
    }
}
