package com.ibm.jca.idtoken;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.PrintWriter;
import java.util.Hashtable;

import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.spi.ConnectionEvent;
import javax.resource.spi.ConnectionEventListener;
import javax.resource.spi.ConnectionManager;
import javax.resource.spi.ConnectionRequestInfo;
import javax.resource.spi.ManagedConnection;
import javax.resource.spi.ManagedConnectionFactory;

final class ConnectionManagerImpl implements ConnectionManager, ConnectionEventListener
{
  private static final String copyright = "Copyright (C) 2004 Acme Widgets Ltd. and others.";

  static final long serialVersionUID = 1L;
    private transient Hashtable sharedConnections; // ManagedConnections mapped to their use count
  private transient PrintWriter logWriter_;
  private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    /* create objects that cannot be serialized ... */
      sharedConnections = new Hashtable();
  }

  public Object allocateConnection(ManagedConnectionFactory mcf, ConnectionRequestInfo requestInfo) throws ResourceException
  {
    if (logWriter_ != null) {
      logTrace("[IDTKN DIAGNOSTIC] ConnectionManagerImpl.allocateConnection([factory:] "+mcf+" ; [requestInfo:] "+requestInfo+")");
    }
    if ((logWriter_ != null) && (mcf != null)) // if the factory has not been initialized, can do it here as well
      mcf.setLogWriter(logWriter_);
    Integer i = null;
    ManagedConnection mc = null;
    // in actual fact, we will *always* be storing managed connections here
      if (logWriter_ != null) {
	  logTrace("[IDTKN DIAGNOSTIC] ConnectionManagerImpl.allocateConnection() is calling ManagedConnectionFactory.createManagedConnection() with a null Subject.");
      }
    mc = mcf.createManagedConnection(null, requestInfo);
      if (sharedConnections.containsKey(mc))
      {
	   i = (Integer)sharedConnections.get(mc);
	   sharedConnections.put(mc,new Integer(i.intValue()+1));
      }
      else
      {
       // we need to register with the managed connection a listener for lifecycle events
      mc.addConnectionEventListener(this);
      // add the mc to the pool with use count = 1
	  sharedConnections.put(mc,new Integer(1)); // this is the first use of the mc
    }
    // the handle returned must be a CCI Connection
      return (Connection)mc.getConnection(null, requestInfo);
  }

  // execute callbacks to ConnectionEventListener (which is us)

   public void connectionClosed(ConnectionEvent event)
   {
    if (logWriter_ != null) {
      logTrace("[IDTKN DIAGNOSTIC] ConnectionManagerImpl.connectionClosed("+event+")");
    }
    ManagedConnection mc = (ManagedConnection)event.getSource(); //get the mc
    int useCount = ((Integer)sharedConnections.get(mc)).intValue();
    if (useCount==1) {
      sharedConnections.remove(mc);
      mc.removeConnectionEventListener(this);
    }
    // ensure connection is freed
    try {
      mc.destroy();
    }
    catch (ResourceException re)
    {
	logTrace("[IDTKN ERROR] ResourceException: "+re.getMessage());
    }
    }

    public void connectionErrorOccurred(ConnectionEvent event)
    {
		if (logWriter_ != null) {
      logTrace("[IDTKN DIAGNOSTIC] ConnectionManagerImpl.connectionErrorOccurred("+event+")");
    }
    ManagedConnection mc = (ManagedConnection)event.getSource(); //get the mc
    {
      sharedConnections.remove(mc); //remove the mc
    }
    // ensure mc is freed
    try {
      mc.destroy();
    }
    catch (ResourceException re)
    {
	logTrace("[IDTKN ERROR] ResourceException: "+re.getMessage());
    }
  }

  public void localTransactionCommitted(ConnectionEvent event)
  {
    if (logWriter_ != null) {
      logTrace("[IDTKN DIAGNOSTIC] ConnectionManagerImpl.localTransactionCommitted("+event+")");
    }
    // NB: this event applies only to LocalTransactions (i.e., not to XAResources)
  }

  public void localTransactionRolledback(ConnectionEvent event)
  {
    if (logWriter_ != null) {
      logTrace("[IDTKN DIAGNOSTIC] ConnectionManagerImpl.localTransactionRolledback("+event+")");
    }
    // NB: this applies only to LocalTransactions (i.e., not to XAResources)
  }

  public void localTransactionStarted(ConnectionEvent event)
  {
    if (logWriter_ != null){ logTrace("[IDTKN DIAGNOSTIC] ConnectionManagerImpl.localTransactionStarted("+event+")"); }
    // NB: this applies only to LocalTransactions (i.e., not to XAResources)
  }

  public PrintWriter getLogWriter() throws ResourceException { return logWriter_; }
  public void setLogWriter(PrintWriter logWriter) throws ResourceException { logWriter_ = logWriter; }

  private synchronized void logTrace(String string)
  {
    if (logWriter_ != null) {
      logWriter_.println(string);
      logWriter_.flush();
    }
  }

  public ConnectionManagerImpl(PrintWriter out)
  {
      sharedConnections = new Hashtable();
    logWriter_ = out;
    if (logWriter_ != null) {
      logTrace("[IDTKN DIAGNOSTIC] ConnectionManagerImpl("+out+")");
    }
  }
}
