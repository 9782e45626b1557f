/*
 * Acts as the application's connection handle, bound to one ManagedConnectionImpl and to the
 * Subject it was created with, and issues identity tokens through that managed connection. The
 * closed_ flag gates the operations: once close has run, metadata, token generation and rebinding
 * throw IllegalStateException. associateConnection can move the handle to another managed
 * connection and rebuilds the metadata to match. Interactions, local transactions and result set
 * info are not supported.
 */
package com.ibm.jca.idtoken;

import com.ibm.eim.token.IdentityToken;

import javax.resource.NotSupportedException;
import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.cci.ConnectionMetaData;
import javax.resource.cci.Interaction;
import javax.resource.cci.LocalTransaction;
import javax.resource.cci.ResultSetInfo;
import javax.security.auth.Subject;

final class ConnectionImpl implements Connection, IdentityTokenFactory
{
  private static final String copyright = "Copyright (C) 2004 Acme Widgets Ltd. and others.";

  static final long serialVersionUID = 1L;

  private ManagedConnectionImpl mc_;
  /**
   * Set only by a successful close and never cleared, so a closed handle stays closed.
   */
  private boolean closed_;
  private ConnectionMetaDataImpl metaData_;
  /**
   * May be null, in which case only the named generateIdentityToken overload can succeed.
   */
  private Subject subject_; // the current subject

  public void close() throws ResourceException
  {
    if (mc_.logWriter_ != null) {
      logTrace("[IDTKN DIAGNOSTIC] ConnectionImpl.close: mc_ = "+mc_.hashCode());
    }
    // A fresh exception is passed so the managed connection's stack trace output shows the caller
    // of close.
    printStackTrace(new Exception());
    // A second close throws instead of releasing the managed connection again.
    if (closed_) {
      logTrace("[IDTKN ERROR] Connection is already closed.");
      throw new javax.resource.spi.IllegalStateException("Connection is already closed."); 
    }
    // The managed connection is released before the flag is set, so if mc_.close throws, the
    // handle remains open.
    mc_.close(this);
    closed_ = true;
  }

  protected void finalize() throws Throwable
  {
    if (mc_.logWriter_ != null) {
      logTrace("[IDTKN DIAGNOSTIC] ConnectionImpl.finalize");
    }
    // javax.resource.spi.IllegalStateException extends ResourceException, so finalizing an
    // already-closed handle swallows the error.
    try { close(); }
    catch (ResourceException re) {}
  }

  public javax.resource.cci.Interaction createInteraction() throws ResourceException
  {
    throw new javax.resource.NotSupportedException("createInteraction");
  }

  public javax.resource.cci.LocalTransaction getLocalTransaction() throws ResourceException
  {
    throw new javax.resource.NotSupportedException("getLocalTransaction");
  }

  public javax.resource.cci.ConnectionMetaData getMetaData() throws ResourceException
  {
    if (mc_.logWriter_ != null) {
      logTrace("[IDTKN DIAGNOSTIC] ConnectionImpl.getMetaData");
    }
    if (closed_) { throw new javax.resource.spi.IllegalStateException("Connection is not open."); }
    return metaData_;
  }

  public javax.resource.cci.ResultSetInfo getResultSetInfo() throws ResourceException
  {
    throw new javax.resource.NotSupportedException("getResultSetInfo");
  }

// invoke operations for IdentityTokenFactory ...

  public IdentityToken generateIdentityToken() throws ResourceException
    {
      if (mc_.logWriter_ != null) { logTrace("[IDTKN DIAGNOSTIC] ConnectionImpl.generateIdentityToken"); }
      if (closed_) { throw new javax.resource.spi.IllegalStateException("Connection is not open."); }
      // Fails when the handle was created without a Subject.
      if (subject_ == null) { throw new ResourceException("Subject is null."); }
      // The user name is derived from the Subject by ManagedConnectionImpl's static helper, and a
      // null result is reported as a ResourceException.
      String name = ManagedConnectionImpl.getUserName(subject_, mc_.getLogWriter());
      if (name == null) { throw new ResourceException("Unable to derive source username from Subject."); }
      return mc_.generateIdentityToken(name);
    }

  public IdentityToken generateIdentityToken(String name) throws ResourceException
    {
      if (mc_.logWriter_ != null) { logTrace("[IDTKN DIAGNOSTIC] ConnectionImpl.generateIdentityToken("+name+")"); }
      // The null check comes before the closed check, so a null name gives NullPointerException
      // even on a closed handle.
      if (name == null) { throw new NullPointerException("userName"); }
      if (closed_) { throw new javax.resource.spi.IllegalStateException("Connection is not open."); }
      return mc_.generateIdentityToken(name);
    }

  // ConnectionImpl-specific operations ...

  ManagedConnectionImpl getManagedConnection() throws ResourceException
  {
    if (closed_) { throw new javax.resource.spi.IllegalStateException("Connection is not open."); }
    return mc_;
  }

  /* associateConnection() is used when pooling connections to allow
     a connection to have its ManagedConnectionImpl object changed */
  void associateConnection(ManagedConnectionImpl connection) throws ResourceException
  {
    if (connection == null) { throw new NullPointerException(); }
    if (closed_) { throw new javax.resource.spi.IllegalStateException("Connection is not open."); }
    // The first comparison skips the lock when the handle is already bound to this connection, and
    // the check is repeated under the lock.
    if (connection != mc_)
    {
      synchronized(this)
      {
        if (connection != mc_)
        {
          mc_ = connection; // this change of state must be synchronized
          // Rebuilding the metadata here keeps getUserName reporting on the newly bound managed
          // connection.
          metaData_ = new ConnectionMetaDataImpl(mc_); // this MCI-specific MetaData state must also be updated
        }
      }
    }
  }

  // utility methods
  private synchronized final void logTrace(String msg)
  {
    mc_.logTrace(msg);
  }
  private synchronized final void printStackTrace(Throwable t)
  {
    mc_.printStackTrace(t);
  }

  /**
   * Builds the metadata for the initial managed connection. The subject is stored as given,
   * including null.
   */
  ConnectionImpl(ManagedConnectionImpl ManagedConnectionImpl, Subject subject)
  {
    if (ManagedConnectionImpl == null) { throw new NullPointerException(); }
    mc_ = ManagedConnectionImpl;
    metaData_ = new ConnectionMetaDataImpl(mc_); // MCI represents physical connection
    subject_ = subject; // the subject on the connection
  }
}
