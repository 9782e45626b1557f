/*
 * Serves as the CCI connection factory handed to applications, turning each getConnection call
 * into an allocateConnection request on a connection manager. The connection manager is either
 * supplied by the container or, in the one-argument constructor, a ConnectionManagerImpl created
 * from the managed connection factory's log writer. A non-null ConnectionSpec is wrapped in a
 * ConnectionRequestInfoImpl, which compares and hashes by that spec. Tracing, the log writer and
 * instance ID generation all go through the shared ManagedConnectionImpl, so they reflect its
 * state.
 */
package com.ibm.jca.idtoken;

import java.io.PrintWriter;
import java.io.Serializable;

import javax.naming.Reference;
import javax.resource.NotSupportedException;
import javax.resource.Referenceable;
import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.cci.ConnectionFactory;
import javax.resource.cci.ConnectionSpec;
import javax.resource.cci.RecordFactory;
import javax.resource.cci.ResourceAdapterMetaData;
import javax.resource.spi.ConnectionManager;
import javax.resource.spi.ManagedConnectionFactory;

public final class ConnectionFactoryImpl implements ConnectionFactory, InstanceIdGenerator, Serializable, Referenceable
{
  private static final String copyright = "Copyright (C) 2004 Acme Widgets Ltd. and others.";

  static final long serialVersionUID = 1L;
  private ManagedConnectionFactoryImpl mcf_;
  private ConnectionManager cm_;
  private Reference reference_;
  private ResourceAdapterMetaDataImpl metaData_;

  ConnectionFactoryImpl(ManagedConnectionFactory mcf, ConnectionManager cm)
  {
    /* make sure the factory and connection manager are not null */
    if (mcf == null) { throw new NullPointerException("factory"); }
    if (cm == null) { throw new NullPointerException("connectionManager"); }
    // The cast throws ClassCastException for any factory that is not a
    // ManagedConnectionImpl-backed ManagedConnectionFactoryImpl.
    mcf_ = (ManagedConnectionFactoryImpl)mcf; // we should always be dealing with the default mcf ...

    cm_ = cm;
    // Tracing is guarded on the factory's log writer so the message string is only built when a
    // writer is set.
    if (mcf_.logWriter_ != null) {
      logTrace("[IDTKN DIAGNOSTIC] Constructing ConnectionFactoryImpl with cm = "+(cm == null? "null" : Integer.toString(cm.hashCode()))+", mcf = "+mcf.hashCode());
    }
    /* create the metadata object */
    metaData_ = new ResourceAdapterMetaDataImpl(mcf_);
  }

  ConnectionFactoryImpl(ManagedConnectionFactory mcf)
  {
    /* make sure the factory isn't null */
    if (mcf == null) { throw new NullPointerException(); }
    mcf_ = (ManagedConnectionFactoryImpl)mcf;

    /* use our own lightweight connection manager */
    cm_ = new ConnectionManagerImpl(mcf_.getLogWriter());

    if (mcf_.logWriter_ != null) {
      logTrace("[IDTKN DIAGNOSTIC] Constructing ConnectionFactoryImpl with mcf = "+mcf.hashCode());
    }
    /* create the metadata object */
    metaData_ = new ResourceAdapterMetaDataImpl(mcf_);
  }

  public javax.resource.cci.Connection getConnection() throws ResourceException
  {
    if (mcf_.logWriter_ != null) {
      logTrace("[IDTKN DIAGNOSTIC] ConnectionFactoryImpl.getConnection() with mcf = "+mcf_);
    }
    // A null spec leads to a null ConnectionRequestInfo in the overload below.
    return getConnection(null);
  }

  public javax.resource.cci.Connection getConnection(javax.resource.cci.ConnectionSpec spec) throws ResourceException
  {
    if (mcf_.logWriter_ != null) {
      logTrace("[IDTKN DIAGNOSTIC] ConnectionFactoryImpl.getConnection("+spec+") with mcf = "+mcf_);
    }
    ConnectionRequestInfoImpl requestInfo = null;
    // Request info stays null when no spec is given, so the managed connection factory sees no
    // connection parameters.
    if (spec != null) { requestInfo = new ConnectionRequestInfoImpl(spec); }
    // The cast throws ClassCastException if the manager returns a handle that is not a CCI
    // Connection.
    return (Connection)cm_.allocateConnection(mcf_, requestInfo);
  }

  public javax.resource.cci.ResourceAdapterMetaData getMetaData() throws ResourceException
  {
    if (mcf_.logWriter_ != null) {
      logTrace("[IDTKN DIAGNOSTIC] ConnectionFactoryImpl.getMetaData");
    }
    // The same metadata object, built once in the constructor, is returned on every call.
    return metaData_;
  }

  public javax.resource.cci.RecordFactory getRecordFactory() throws ResourceException
  {
    // Always throws, so callers cannot build records through this factory.
    throw new javax.resource.NotSupportedException("getRecordFactory");
  }

  public String generateInstanceID()
  {
    if (mcf_.logWriter_ != null) {
      logTrace("[IDTKN DIAGNOSTIC] ConnectionFactoryImpl.generateInstanceID");
    }
    return mcf_.generateInstanceID();
  }

  // Implement javax.resource.Referenceable

  public void setReference(javax.naming.Reference ref)
  {
    if (mcf_.logWriter_ != null) {
      logTrace("[IDTKN DIAGNOSTIC] ConnectionFactoryImpl.setReference("+ref+")");
    }
    // A null reference is rejected after tracing, leaving any earlier reference in place.
    if (ref == null) { throw new NullPointerException(); }
    reference_ = ref;
  }

  /**
   * Returns null until setReference has been called.
   */
  public javax.naming.Reference getReference()
  {
    if (mcf_.logWriter_ != null) {
      logTrace("[IDTKN DIAGNOSTIC] ConnectionFactoryImpl.getReference");
    }
    // retrieve the current JNDI reference on behalf of the container
    return reference_;
  }

  private synchronized void logTrace(String string)
  {
    mcf_.logTrace(string);
  }

  /**
   * The writer is stored on the managed connection factory, so it also changes tracing for
   * anything else logging through that factory.
   */
  public void setLogWriter(PrintWriter logWriter)
    {
	mcf_.setLogWriter(logWriter);
    }

  public PrintWriter getLogWriter()
    {
	return mcf_.getLogWriter();
    }
}
