/*
 * Collects resources into three tables through the register methods and then drives them as one
 * group: prepare asks each for a return code, commit calls commitOnePhase on each, and rollback
 * calls rollback on each. Every pass takes the before table first, the ordinary table next and the
 * after table last. Commit and rollback drop each resource from its table once it succeeds, so a
 * pass that completes leaves all three tables empty. If a resource throws, the pass stops and a
 * JavaCoordinatorException lists the resources done and those still registered. Resources capable
 * of two phase commit are refused at registration.
 */
package com.ibm.connector.infrastructure.java;

import com.ibm.connector.CommunicationException;
import com.ibm.connector.infrastructure.Coordinator;
import com.ibm.connector.infrastructure.Identifier;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.infrastructure.UniqueID;
import com.ibm.connector.internal.Resource;
import com.ibm.connector.internal.ResourceException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Defines the Default Java Transaction Coordinator for connectors.
 * <P>
 * Provides automatic transaction coordination by keeping a list of registered
 * Resource objects.  At the time of the commit(), all Resource
 * objects within the list at that time are committed in one phase.
 * Two phase commit capable resources cannot be registered.
 */
public class JavaCoordinator implements Coordinator
{
	static final String copyright =
	"(c) Copyright Sample Works 1998.";

    /**
     * A table of Resources to coordinate.
     */
    private Hashtable resources = new Hashtable();

    /**
     * A table of Resources to always coordinate first.
     */
    private Hashtable resourcesBefore = new Hashtable();

    /**
     * A table of Resources to always coordinate last.
     */
    private Hashtable resourcesAfter = new Hashtable();

    /**
     * Seed value; not used.
     */
    private static long seed = 0;

    /**
     * The coordination identifier.
     */
    private Identifier coordinationID = new UniqueID();

    /**
     * Constructor.
     */
    public JavaCoordinator()
    {
        super();
    }

    /**
     * Roll back and empty out all registered resources.
     */
    public void clearAllRegistered()
    {
        if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                "->[" + toString() + ".clearAllRegistered()]");

        // Rolling back also empties the tables, since rollback removes each resource it finishes.
        // If a resource throws, the JavaCoordinatorException propagates from here, the exit trace
        // below is skipped, and the resources not rolled back stay registered.
        rollback();

        if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                "<-[" + toString() + ".clearAllRegistered()]");
    }

    /**
     * Commits all registered resources in one phase, removing each from
     * the internal lists as it is committed.
     * @throws JavaCoordinatorException
     *     <li> One or more resources failed to commit.
     */
    public void commit() throws JavaCoordinatorException
    {
        // Resources whose commitOnePhase returned normally, in the order committed; handed to the
        // exception if a later one fails.
        Vector processed = new Vector();
        // Filled only on failure, with everything still left in the three live tables. That
        // includes the resource that threw, because it is removed only after its commit succeeds.
        Vector notProcessed = new Vector();

        // The trace level is read from the calling thread's RuntimeContext, which getCurrent
        // creates with defaults if the thread has none. The default RAS service reports level 0,
        // so these traces stay off unless another service is set.
        if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                "->[" + toString() + ".commit()]");

        try
        {
            // Enumerate a copy so that removing each committed resource from the live table below
            // does not disturb the enumeration in progress.
            Hashtable toCommit = (Hashtable) resourcesBefore.clone();
            Enumeration toCommitEnum = toCommit.elements();

            while (toCommitEnum.hasMoreElements())
            {
                Resource resource = (Resource) toCommitEnum.nextElement();

                resource.commitOnePhase();
				// Removing only after commitOnePhase returns is what keeps a failed resource in
				// its table, so the catch blocks count it as not processed.
				resourcesBefore.remove(resource);
                processed.addElement(resource);
            }

            // Ordinary resources commit only after every before resource has committed; a failure
            // in the before table skips this loop and the after loop entirely.
            toCommit = (Hashtable) resources.clone();
            toCommitEnum = toCommit.elements();

            // These commit in no particular order since they are stored
            // in a Hashtable.
            while (toCommitEnum.hasMoreElements())
            {
                Resource resource = (Resource) toCommitEnum.nextElement();

                resource.commitOnePhase();
				resources.remove(resource);
                processed.addElement(resource);
            }

            toCommit = (Hashtable) resourcesAfter.clone();
            toCommitEnum = toCommit.elements();

            while (toCommitEnum.hasMoreElements())
            {
                Resource resource = (Resource) toCommitEnum.nextElement();

                resource.commitOnePhase();
				resourcesAfter.remove(resource);
                processed.addElement(resource);
            }
        }
        catch (ResourceException e)
        {
            // Worked case: before holds A, ordinary holds B and C, after holds D. If A and B
            // commit and then C throws, A and B are gone from the tables and sit in processed,
            // while this gathering finds C and D, so notProcessed is C then D. Nothing is rolled
            // back here; those resources remain registered for a later rollback or
            // clearAllRegistered.
            Hashtable toRollback = (Hashtable) resourcesBefore.clone();
            Enumeration toRollbackEnum = toRollback.elements();

            while (toRollbackEnum.hasMoreElements())
            {
                notProcessed.addElement(toRollbackEnum.nextElement());
            }

            toRollback = (Hashtable) resources.clone();
            toRollbackEnum = toRollback.elements();

            while (toRollbackEnum.hasMoreElements())
            {
                notProcessed.addElement(toRollbackEnum.nextElement());
            }

            toRollback = (Hashtable) resourcesAfter.clone();
            toRollbackEnum = toRollback.elements();

            while (toRollbackEnum.hasMoreElements())
            {
                notProcessed.addElement(toRollbackEnum.nextElement());
            }

            // Only the caught exception's message is carried over, not the exception object;
            // callers read getProcessed and getNotProcessed to see how far the commit got.
            throw new JavaCoordinatorException(e.getMessage(), processed, 
                                               notProcessed);
        }
        catch (CommunicationException e)
        {
            // Same gathering as for a ResourceException, applied when a resource fails to
            // communicate during commitOnePhase.
            Hashtable toRollback = (Hashtable) resourcesBefore.clone();
            Enumeration toRollbackEnum = toRollback.elements();

            while (toRollbackEnum.hasMoreElements())
            {
                notProcessed.addElement(toRollbackEnum.nextElement());
            }

            toRollback = (Hashtable) resources.clone();
            toRollbackEnum = toRollback.elements();

            while (toRollbackEnum.hasMoreElements())
            {
                notProcessed.addElement(toRollbackEnum.nextElement());
            }

            toRollback = (Hashtable) resourcesAfter.clone();
            toRollbackEnum = toRollback.elements();

            while (toRollbackEnum.hasMoreElements())
            {
                notProcessed.addElement(toRollbackEnum.nextElement());
            }

            throw new JavaCoordinatorException(e.getMessage(), processed, 
                                               notProcessed);
        }

        // Reached only when all three loops finish, so the exit trace marks a commit that emptied
        // every table.
        if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                "<-[" + toString() + ".commit()");
    }

    /**
     * Get the coordination ID.
     * @return The ID for this coordinator.
     */
    public com.ibm.connector.infrastructure.Identifier getCoordinationID()
    {
        // Built once per coordinator from a UniqueID, so it stays the same across every commit and
        // rollback of this instance.
        return (this.coordinationID);
    }

    /**
     * Is this a Coordinator?
     * @return True always.
     */
    public boolean isCoordinating()
    {
        // This Coordinator is a coordinator.
        return (true);
    }

    /**
     * Prepares all registered resources, stopping at the first resource
     * that returns a non-zero code.
     * @return The last return code; 0 if all resources prepared.
     * @throws ResourceException
     *     <li> One or more resources failed to prepare.
     * @throws CommunicationException
     *     <li> One or more resources failed to communicate.
     */
    public int prepare() throws ResourceException, CommunicationException
    {
        if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                "->[" + toString() + ".prepare()]");

        // Starts at 0 so the first loop runs; the first non-zero code from any resource stops that
        // loop and, through the same test, skips every later loop.
        int returnCode = 0;

        // Unlike commit and rollback, prepare enumerates the live tables directly and removes
        // nothing, so the resources stay registered for the commit or rollback that follows.
        // Example: if the before resource returns 0 and the first ordinary resource returns 3, the
        // remaining ordinary and after resources are never prepared and 3 is returned.
        Enumeration toPrepare = resourcesBefore.elements();
        while (toPrepare.hasMoreElements() && returnCode == 0)
        {
            // A ResourceException or CommunicationException from prepare leaves this method at
            // once, without the exit trace and without preparing the remaining resources.
            returnCode = ((Resource) toPrepare.nextElement()).prepare();
        }

        toPrepare = resources.elements();
        while (toPrepare.hasMoreElements() && returnCode == 0)
        {
            returnCode = ((Resource) toPrepare.nextElement()).prepare();
        }

        toPrepare = resourcesAfter.elements();
        while (toPrepare.hasMoreElements() && returnCode == 0)
        {
            returnCode = ((Resource) toPrepare.nextElement()).prepare();
        }

        if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                "<-[" + toString() + ".prepare()]");
        
        return (returnCode);
    }

    /**
     * Register resources to be coordinated.
     * @param resource reference to resource being being registered.
     */
    public synchronized void register(Resource resource)
    {
        if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                "->[" + toString() + ".register()]");

        // The check runs before the put, so a refused resource never enters any table. The error
        // is logged through the RAS service whatever the trace level.
        if (resource.isTwoPhaseCapable())
        {
            RuntimeContext.getCurrent().getRASService().logError(
                "JavaCoordinator.register() error: Attempted registration of " +
                    "two phase commit capable resource");
            // Thrown with no message and no resource lists, since no resource has been committed
            // or rolled back.
            throw new JavaCoordinatorException();
        }
          
        // Keyed by the resource itself, so registering the same resource again in this table keeps
        // a single entry. A resource registered through two different methods sits in two tables
        // and is committed or rolled back once for each.
        resources.put(resource, resource);

        if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                "<-[" + toString() + ".register()]");
    }

    /**
     * Register resources to be coordinated.
     * @param resource reference to resource being being registered.
     */
    public synchronized void registerAfter(Resource resource)
    {
        if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                "->[" + toString() + ".registerAfter()]");

        if (resource.isTwoPhaseCapable())
        {
            RuntimeContext.getCurrent().getRASService().logError(
                "JavaCoordinator.registerAfter() error: Attempted " + 
                    "registration of two phase commit capable resource");
            throw new JavaCoordinatorException();
        }
          
        // After resources are reached only once the before and ordinary tables have been fully
        // committed or rolled back.
        resourcesAfter.put(resource, resource);

        if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                "<-[" + toString() + ".registerAfter()]");
    }

    /** 
     * Register resources to be coordinated.
     * @param resource reference to resource being being registered.
     */
    public synchronized void registerBefore(Resource resource)
    {
        if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                "->[" + toString() + ".registerBefore()]");

        if (resource.isTwoPhaseCapable())
        {
            RuntimeContext.getCurrent().getRASService().logError(
                "JavaCoordinator.registerBefore() error: Attempted " +
                    "registration of two phase commit capable resource");
            throw new JavaCoordinatorException();
        }
          
        // Before resources are worked first in prepare, commit and rollback, though their order
        // among themselves follows the Hashtable.
        resourcesBefore.put(resource, resource);

        if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                "<-[" + toString() + ".registerBefore()]");
    }

    /**
     * Rollback and empty out the internal list.
     * @throws JavaCoordinatorException
     *     <li> One or more resources failed to rollback.
     */
    public void rollback() throws JavaCoordinatorException
    {
        Vector processed = new Vector();
        Vector notProcessed = new Vector();

        if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                "->[" + toString() + ".rollback()]");

        try
        {
            // As in commit, a copy is enumerated so the live table can shrink as each rollback
            // succeeds.
            Hashtable toRollback = (Hashtable) resourcesBefore.clone();
            Enumeration toRollbackEnum = toRollback.elements();

            while (toRollbackEnum.hasMoreElements())
            {
                Resource resource = (Resource) toRollbackEnum.nextElement();

                // A resource whose rollback throws stays in its table and, with every resource not
                // yet reached, lands in notProcessed.
                resource.rollback();
				resourcesBefore.remove(resource);
                processed.addElement(resource);
            }

            toRollback = (Hashtable) resources.clone();
            toRollbackEnum = toRollback.elements();

            // These roll back in no particular order since they are stored
            // in a Hashtable.
            while (toRollbackEnum.hasMoreElements())
            {
                Resource resource = (Resource) toRollbackEnum.nextElement();

                resource.rollback();
				resources.remove(resource);
                processed.addElement(resource);
            }

            toRollback = (Hashtable) resourcesAfter.clone();
            toRollbackEnum = toRollback.elements();

            while (toRollbackEnum.hasMoreElements())
            {
                Resource resource = (Resource) toRollbackEnum.nextElement();

                resource.rollback();
				resourcesAfter.remove(resource);
                processed.addElement(resource);
            }
        }
        catch (ResourceException e)
        {
            // Collects whatever is still registered in all three tables after the failure, in
            // before, ordinary, after order; those resources are not rolled back by this call.
            Hashtable toRollback = (Hashtable) resourcesBefore.clone();
            Enumeration toRollbackEnum = toRollback.elements();

            while (toRollbackEnum.hasMoreElements())
            {
                notProcessed.addElement(toRollbackEnum.nextElement());
            }

            toRollback = (Hashtable) resources.clone();
            toRollbackEnum = toRollback.elements();

            while (toRollbackEnum.hasMoreElements())
            {
                notProcessed.addElement(toRollbackEnum.nextElement());
            }

            toRollback = (Hashtable) resourcesAfter.clone();
            toRollbackEnum = toRollback.elements();

            while (toRollbackEnum.hasMoreElements())
            {
                notProcessed.addElement(toRollbackEnum.nextElement());
            }

            // At this point processed holds the resources rolled back before the failure, each
            // already removed from its table.
            throw new JavaCoordinatorException(e.getMessage(), processed, 
                                               notProcessed);
        }
        catch (CommunicationException e)
        {
            Hashtable toRollback = (Hashtable) resourcesBefore.clone();
            Enumeration toRollbackEnum = toRollback.elements();

            while (toRollbackEnum.hasMoreElements())
            {
                notProcessed.addElement(toRollbackEnum.nextElement());
            }

            toRollback = (Hashtable) resources.clone();
            toRollbackEnum = toRollback.elements();

            while (toRollbackEnum.hasMoreElements())
            {
                notProcessed.addElement(toRollbackEnum.nextElement());
            }

            toRollback = (Hashtable) resourcesAfter.clone();
            toRollbackEnum = toRollback.elements();

            while (toRollbackEnum.hasMoreElements())
            {
                notProcessed.addElement(toRollbackEnum.nextElement());
            }

            throw new JavaCoordinatorException(e.getMessage(), processed, 
                                               notProcessed);
        }

        // Only a rollback that finished all three loops reaches this trace, at which point every
        // table is empty.
        if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                "<-[" + toString() + ".rollback()]");
    }
}
