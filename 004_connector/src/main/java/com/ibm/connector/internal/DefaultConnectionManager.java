package com.ibm.connector.internal;

import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.NoConnectionAvailableException;
import com.ibm.connector.infrastructure.Identifier;
import com.ibm.connector.infrastructure.RuntimeContext;

public class DefaultConnectionManager implements ConnectionManager {

   static final String copyright = 
    "(c) Copyright Example Vendor 1998.";

public DefaultConnectionManager() {
  super();
}

/**
 * Clears the state held for the given session id.
 * This routine only writes a trace entry in this implementation.
 * @param sessionID Identifier object from the current RuntimeContext.
 */
public void clearForSessionID(Identifier sessionID) {
  if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
      RuntimeContext.getCurrent().getRASService().logTraceInfo(
		new StringBuffer().append("<->[").append(toString()).
		   append(".clearForSessionID()]").toString());
}

/**
 * This routine is called to return a Managed instance.
 * In this implementation there is no pool; the given instance is destroyed.
 * @param managed Managed object from the system.
 */
public synchronized void release(Managed managed) {
  if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
      RuntimeContext.getCurrent().getRASService().logTraceInfo(
		new StringBuffer().append("<->[").append(toString()).
		   append(".release()]").toString());
  managed.destroyManaged();
}

/**
 * Reserves a Managed instance for the caller.
 * In this implementation there is no pool; a new instance is always created by the given factory.
 * @param managedFactory ManagedFactory object
 * @param connectionSpec ConnectionSpec object from creation spec.
 * @returns Managed, a new Managed instance
 * @exception com.ibm.connector.NoConnectionAvailableException generated if no instance is available.
 * @see com.ibm.connector.internal.Managed
 */
public synchronized Managed reserve(ManagedFactory managedFactory, ConnectionSpec connectionSpec)
  throws NoConnectionAvailableException
{
  if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
      RuntimeContext.getCurrent().getRASService().logTraceInfo(
		new StringBuffer().append("<->[").append(toString()).
		   append(".reserve()]").toString());
  return managedFactory.createManaged(connectionSpec);
}

}
