/*
 * Reports fixed EIS product name and version strings, plus the user name of the
 * ManagedConnectionImpl it was built for. The user name is refused with IllegalStateException once
 * that managed connection is destroyed. Tracing is routed through the same managed connection.
 */
package com.ibm.jca.idtoken;

import javax.resource.ResourceException;
import javax.resource.cci.ConnectionMetaData;

/* javax.resource.cci.ConnectionMetaData */

final class ConnectionMetaDataImpl implements ConnectionMetaData
{
  private static final String copyright = "Copyright (C) 2004 Acme Widgets Ltd. and others.";

  static final long serialVersionUID = 1L;
  /**
   * Fixed at construction, and ConnectionImpl replaces the whole metadata object when it rebinds.
   */
  private ManagedConnectionImpl mc_; /* this is the parent Object */

  // Implement ConnectionMetaData operations

  public String getEISProductName() throws ResourceException
  {
    if (mc_.logWriter_ != null) { logTrace("[IDTKN DIAGNOSTIC] ConnectionMetaDataImpl.getEISProductName"); }
    return "Identity Token Connector";
  }

  public String getEISProductVersion() throws ResourceException
  {
    if (mc_.logWriter_ != null) { logTrace("[IDTKN DIAGNOSTIC] ConnectionMetaDataImpl.getEISProductVersion"); }
    return "1.0";
  }

  public String getUserName() throws ResourceException
  {
    if (mc_.logWriter_ != null) { logTrace("[IDTKN DIAGNOSTIC] ConnectionMetaDataImpl.getUserName"); }
    // The name and version getters still answer after destruction, but the user name does not.
    if (mc_.isDestroyed() == true)
    {
      logTrace("[IDTKN ERROR] ConnectionMetaDataImpl.getUserName(): ManagedConnection has been destroyed.");
      throw new javax.resource.spi.IllegalStateException("Connection is not open.");
    }
    return mc_.getUserName();
  }

  // utility methods

  private synchronized void logTrace(String msg)
  {
    mc_.logTrace(msg);
  }

  // package-implementation
  ConnectionMetaDataImpl(ManagedConnectionImpl ManagedConnectionImpl)
  {
    // A null managed connection is rejected here, so mc_ is never null in the getters.
    if (ManagedConnectionImpl == null) { throw new NullPointerException(); }
    mc_ = ManagedConnectionImpl;
    // assume that the physical connection has not been destroyed ...
  }
}
