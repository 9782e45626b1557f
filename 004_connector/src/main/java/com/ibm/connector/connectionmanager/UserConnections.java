package com.ibm.connector.connectionmanager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Vector;

/**                             
  * This object is used to associate the number of connections for
  * each UserDataHashCode. It contains two counter parts for User
  * connections.
  */



public class UserConnections{

       static final String copyright ="(c) Copyright IBM Corporation 1999.";                               
	/**
	 * This vector holds the list of unused connections.
	 */
	private Vector connections = null;
	/**
	 * This variable holds connection count.
	 */
	private int count = 0;

  /**
   * Default constructor
   */ 
  public UserConnections()
  {
  	connections = new Vector();
  	count++;
  	
  }

  /**                 
     * Add an object to the list of unused connections.
     */
    public void addConnection(ConnectionTimestampAssociation conn)
    {
   
       connections.addElement(conn);
	       
    }

   /**            
    * Decrement the value of the connection counter when a connection is destroyed.
    */
    public boolean decreaseCount()
    {
      count--;
 	 	 
      if (count==0)
      {
        return true;
      }
      return false;     	
    }
	 	 
    /**
    * Get the number of used and unused connections.
   */
    public int getCount()
    {
      return count;
    }

    /**
    * Increment the value of the connection counter when a new user re-uses the user connection.
   */

    public void  increaseCount()
    {
      count++;
    }

 /**
   * Remove an object from the list of unused connections.
   */
    public boolean removeConnection(ConnectionTimestampAssociation association) 
    {
	    boolean removed = false;
	    removed = connections.removeElement(association);
      if (removed)
      {
        count--;
      }	      
      if (count==0)
      {
        return true;
      }
      return false;     	
    }

   /**
   * Get internal information for dump or debug.
   *@exclude
   */
    public String toString()
    {
      String string = "";
      try
      {
        StringWriter stringWriter = new StringWriter();
        if(stringWriter==null)
        {
          return string;
        }
        PrintWriter printWriter = new PrintWriter(stringWriter, true);
        if(printWriter==null)
        {
          return string;
        }
        printWriter.println(" Unused Connections:");  
        if (connections!=null)
        {
           printWriter.println("                    [" + connections.toString() + "]");
        }
        else
        {
           printWriter.println("                    [null]");
        } 
        printWriter.println("                        Number of All Connections: "+count);
        string = stringWriter.toString();
      }catch(Exception e){
      }
      return string;                   
    }  
}
