package com.ibm.iseries.webint;

import com.ibm.connector2.iseries.pgmcall.ISeriesPgmCallConnectionSpecImpl;

import java.util.Vector;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.resource.cci.ConnectionFactory;

/**
 * The program call connection specs a session used with one JCA connection factory.
 */
public class WebIntConnections
{
  private String _jndiName;
  private Vector _connectionSpecs = new Vector();

  public WebIntConnections(String jndiName)
  {
    _jndiName = jndiName;
  }

  /**
   * Looks up the connection factory under java:comp/env; null if it is not bound.
   */
  public ConnectionFactory getConnectionFactory()
  {
    try
    {
      return (ConnectionFactory) new InitialContext().lookup("java:comp/env/" + _jndiName);
    }
    catch (NamingException e)
    {
      return null;
    }
  }

  public boolean exists(ISeriesPgmCallConnectionSpecImpl connSpec)
  {
    return _connectionSpecs.contains(connSpec);
  }

  public void saveConnectionSpec(ISeriesPgmCallConnectionSpecImpl connSpec)
  {
    _connectionSpecs.add(connSpec);
  }

  public void releaseConnections()
  {
    _connectionSpecs.clear();
  }
}
