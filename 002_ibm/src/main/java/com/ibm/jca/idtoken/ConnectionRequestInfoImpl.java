package com.ibm.jca.idtoken;

import javax.resource.cci.ConnectionSpec;
import javax.resource.spi.ConnectionRequestInfo;

/* this class is used for connection pooling ... it wraps the ConnectionSpec supplied by the
   application and compares/hashes by that ConnectionSpec so that a matching managedconnection
   can be found */

public final class ConnectionRequestInfoImpl implements ConnectionRequestInfo
{
  private static final String copyright = "Copyright (C) 2004 Acme Widgets Ltd. and others.";

  static final long serialVersionUID = 1L;

  private ConnectionSpec connSpec_ = null;

  // Implementation-specific operations ...

  public ConnectionRequestInfoImpl(ConnectionSpec connSpec)
  {
    if (connSpec == null) { throw new NullPointerException(); }
    connSpec_ = connSpec;
  }

  ConnectionSpec getConnectionSpec() { return connSpec_; }

  // Override java.lang.Object methods

  public boolean equals(Object obj)
  {
    try
    {
      if (connSpec_.equals(((ConnectionRequestInfoImpl)obj).getConnectionSpec())) { return true; }
    } catch (Throwable t) {}
    return false;
  }
  public int hashCode()
  {
    if (connSpec_ != null) { return connSpec_.hashCode(); }
    return -1;
  }
}
