package com.ibm.connector.connectionmanager;

import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.ConnectionSpecManagementProperties;
import com.ibm.connector.infrastructure.Identifier;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.internal.Managed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The UConnectionOrganizer is an overriding object that owns all of the 
 * CConnectionOrganizers as well as an unsession connection list. This is an internal framework 
 * level class. The interfaces can change.      
 * @internal
 */                           
public class UConnectionOrganizer extends CConnectionOrganizer implements Task
{
                                   
  static final String copyright ="(c) Copyright IBM Corporation 1998.";


  /**
   * ConnectionSpecManagementProperties instance. When the system attempts to collect stale 
   * connectors, this set of properties is queried for these values.        
   * @internal                      
   */
  protected ConnectionSpecManagementProperties csProperties = null;


  /**
   * CoordinatedTable contains a collection of CConnectionOrganizers One
   * CConnectionOrganizer is the suborganization for a single ConnectionSpec
   * Each of the pools associated with CConnectionOrganizers has an associated
   * wait counter. This counter is incremented when a client requests access to
   * the connection resource and the counter is decremented when the request is
   * served.        

   * @internal
   */                      
  private Hashtable coordinatedTable = null; 
   /**
   * Hashtable to hold userdata key and connection count.
   * 
   */                               
   protected Hashtable userDataTable = null;


  /**
   * Contains the current number of connections known
   * by the ConnectionManager for this particular UConnectionOrganizer.
   * @internal                      
   */                              
  private int connectionCount = 0;                                      
  /**
   * Save reference to parent ConnectionManager.
   * 
   */
  private ConnectionManager parent = null;

  private int collectorCount = 0;   

  /**
   * Lock object synchronizing ConnectionCount update.
   * 
   */
  private Object countLock = new Object();

  private Object gcCounterLock = new Object();

  public UConnectionOrganizer() 
  {    
  }                    


  public UConnectionOrganizer(ConnectionSpecManagementProperties csProperties, 
                                ConnectionManager parent)
  {               
    this.csProperties = csProperties;
    coordinatedTable = new Hashtable();

    this.parent = parent;      
  }  

  public synchronized void addUserConnection(Object userDataHashCode,
                                ConnectionTimestampAssociation value)
  {
    UserConnections conn = (UserConnections) userDataTable.get(userDataHashCode);

    conn.addConnection(value);
  }

 public void addUserDataAssociation(Object userDataHashCode,
                                    Object value)
 {
    userDataTable.put(userDataHashCode, value);
 }                               



   /**
   * Decrement the value of the connection counter when a connection is
   * destroyed.
   * @internal
   */
  public synchronized void decreaseConnectionCount()
  { 
    synchronized(countLock)
    {
      if (connectionCount > 0)
      {               
        connectionCount = connectionCount - 1;
      } 
    }
  }                                                        
  /**
   * Remove user connection.
   * This is an internal framework level class. The interfaces can change.   
   * @internal 
   */
  public synchronized boolean decreaseUserConnectionCount(Object obj)
  {

    UserConnections conn = (UserConnections) userDataTable.get(obj);

    //return user connection count. true if user connection empty
    return(conn.decreaseCount());
  }                               

  /**
   * To implement the interface Task.
   * @internal
   */
  public void executeTask()
  {
       try
       {

         synchronized (gcCounterLock)
         {

           collectorCount++;
           if (collectorCount>1)
           {
             return;
           }
         }

         garbageCollector();
       }
       finally
       {
         synchronized(gcCounterLock)
         {
           collectorCount--;
         }
       }
  }                               

  /**
   * Check userDataHashCode exists in the table.
   * This is an internal framework level class. The interfaces can change.   
   * @exclude 
   */   

   public boolean existsUserDataAssociation(Object obj) 
   {
      return(userDataTable.containsKey(obj));

   } 
 
  /**         
   * Destroys unused connections whose unused timeout has expired, keeping at
   * least the minimum number of connections.
   * @internal                                   
   */                 
  public void garbageCollector()
  {     
    int tracelevel = RuntimeContext.getCurrent().getRASService().getTraceLevel();

    boolean removeFlag = false;

    Enumeration organizers = null;

    synchronized (this)
    {

    if (tracelevel>=2)
    {
      parent.trace("->[[com.ibm.connector.connectionmanager.UConnectionOrganizer]@" + this.hashCode() +
                        ".garbageCollector()]");
    }
      if (this.getUnusedSize()==0)
      {
	  if (tracelevel >= 2)
	    {
	      parent.trace("<-[[com.ibm.connector.connectionmanager.UConnectionOrganizer]@" + this.hashCode() +
                        ".garbageCollector()]");
        }
    	return;
      }     
    

      long minPoolSize = 
          csProperties.getMinConnections();               
                               
      if (this.getUnusedSize() < minPoolSize)
      {

	if (tracelevel >=2) {

	  parent.trace("<-[[com.ibm.connector.connectionmanager.UConnectionOrganizer]@" + this.hashCode() +
                        ".garbageCollector()]");
	}
    	return;
      }

     long timeout = csProperties.getUnusedTimeout();  

     long currTime = System.currentTimeMillis();


     Enumeration unused = this.getUnusedElements();

     // Use a new structure to iterate through to prevent modifying while iterating.
     Vector unusedElements = new Vector();
     while (unused.hasMoreElements())
     {
       unusedElements.addElement(unused.nextElement());
     }
     if (tracelevel>=3){
       parent.trace("  >>> garbageCollector() starting collection");         
     }
     for (int x = 0; x < unusedElements.size(); x++)
     {
       ConnectionTimestampAssociation now = 
              (ConnectionTimestampAssociation) unusedElements.elementAt(x);

         
       if (((currTime - now.getTime()) > timeout) 
             && (this.getUnusedSize() > minPoolSize))
       {

         if (tracelevel>=3){
 	        parent.trace("  >>> garbageCollector() removing connection" + now.toString());
         }
 	  
  	      removeUnused(now);
  		  ((Managed) now.getValue()).destroyManaged();
  		  decreaseConnectionCount();       
        removeFlag = true;   

        if (userDataTable != null)
        {
          ConnectionSpec cs = 
                 ((Managed) now.getValue()).getConnectionSpec();    
          UserDataOrganizer userOrganizer = new UserDataOrganizer(cs);
          if(existsUserDataAssociation(userOrganizer))
          {
            if (removeUserConnection(userOrganizer, now))
            {
                removeUserDataAssociation(userOrganizer);
            }
          }
          else
          {
	           if (tracelevel >= 1)
  	          {
  	            parent.trace("Error userData hashcode:" + userOrganizer.toString() + " does not exist in the table");

	          }
          }
        }
      }
    }
    if (removeFlag)
    {                                  
      if (coordinatedTable != null)
      {
        organizers = coordinatedTable.elements();
      }
      notifyAll();
    }
  }

  if (removeFlag)
  {
    if (tracelevel>=3)
    {  
        
      RuntimeContext.getCurrent().getRASService().logTraceInfo(parent.toString());
 
    }

    if (organizers != null)
    { 
      CConnectionOrganizer organizer = null;
      while (organizers.hasMoreElements())
      {                    
        organizer = 
              (CConnectionOrganizer) organizers.nextElement();

        synchronized (organizer)
        {
          if (organizer.getWaitCounter()>0) 
          {
            organizer.notifyAll();
          }
        }                 
      }         
    }    
  }
    if (RuntimeContext.getCurrent().getRASService().getTraceLevel()>=2)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo("<-[[com.ibm.connector.connectionmanager.UConnectionOrganizer]@" + this.hashCode() +
                        ".garbageCollector()]");
    }
  
  }
 
  /**         
   * Get the number of connections the system knows about.   
   * @exclude                                   
   * This is an internal framework level class. The interfaces can change.                
   */
  public synchronized int getConnectionCount()
  {
    synchronized(countLock)
    {
      return connectionCount;
    }
  }                               

  /**         
   * Get a CConnectionOrganizer associated with a particular ConnectionSpec
   * @internal                                   
   */                 
  public synchronized CConnectionOrganizer 
         getConnectionOrganizer(Identifier identifier)
  {  
    return (CConnectionOrganizer)coordinatedTable.get(identifier.toString());
  }


  public Hashtable getCoordinatedTable()
  {
    return coordinatedTable;
  }   

  public Hashtable getUserDataTable()
  {
     return userDataTable;
  }                               

/**
   * Increment the value of the connection counter when a new connection is
   * made.
   * @internal
   */
  public synchronized void increaseConnectionCount()
  {
    synchronized(countLock)
    {
      connectionCount = connectionCount + 1;
    }
  }                               
   /**
   * increase user connection.
   * This is an internal framework level class. The interfaces can change.   
   * @internal 
   */
  public synchronized void increaseUserConnectionCount(Object obj)
  {


    UserConnections conn = (UserConnections) userDataTable.get(obj);
    conn.increaseCount();
  }                               

    /**        
   * Returns true if connection limit is going to (or has) been met; else false. 
   * Increments the connection count if the limit is not reached.                                
   * @internal 
   */
  public boolean limitReached(ConnectionSpec cs, Class csClass)
  {
    synchronized(countLock)
    {
      if(userDataTable==null)
      {
        if(csProperties==null) 
        {
          connectionCount+=1;
          return false;           
        }
        else
        {
          long maxConnections = csProperties.getMaxConnections();
          if (maxConnections > 0)
          {
            if (maxConnections <= connectionCount)
            {
              return true;
            }
          }
          connectionCount+=1;
          return false;           
        }
      }
      else
      {

      Object owndata = null;
      Object maxConnections = null;
      boolean useUserDataHashCode = true;
      boolean limitReachedFlag = false;

      UserDataOrganizer organizer = new UserDataOrganizer(cs);
      try
      {
        Method mtd = csClass.getMethod("getUserDataHashCode", new Class[] {});
        Object[] args = new Object[]{};
        owndata = mtd.invoke(cs, args);

         mtd = csClass.getMethod("getMaxConnectionsPerUserDataHashCode",new Class[] {});
         args = new Object[]{};
         maxConnections = mtd.invoke(cs, args);
      }
      catch (InvocationTargetException ex)
      {
      }
      catch( IllegalAccessException ex )
      {
      }
      catch( NoSuchMethodException ex )
      {
      }

      if((owndata!=null)&&(maxConnections!=null))
      {

                             
        UserConnections conn = (UserConnections) 
                   userDataTable.get(organizer);

        if((conn!=null)&&(((Integer)maxConnections).intValue()!=0))  
        {
          if(((Integer)maxConnections).intValue()>conn.getCount())    
          {
            limitReachedFlag = false;
          }      
          else
          {
            limitReachedFlag=true;
          }
        }
      }
      if(limitReachedFlag==true)
      {
        return true;
      }
      }

      if (csProperties == null) 
      {
         connectionCount += 1;
         return false;
      }

      // Check for max connection limits. ConnectionSpec management 
      // can override general connection management. Unless no connection 
      // spec management or ConnectionSpec management is set = 0;

      long maxConnections = csProperties.getMaxConnections();
      if (maxConnections > 0)
      {         
        if (maxConnections <= connectionCount)
        {                
          return true;
        }
      }
      
      connectionCount += 1;
      return false;
    }
  }                               

  /**         
   * Remove a CConnectionOrganizer with a particular identifier.
   * @internal
   */
  public synchronized void removeConnectionOrganizer(Identifier identifier)
  {
    if (coordinatedTable.containsKey(identifier.toString()))
    {
      coordinatedTable.remove(identifier.toString());
    }
  }                       
  
  public synchronized boolean removeUserConnection(Object obj, ConnectionTimestampAssociation value)
  {

    UserConnections conn = (UserConnections) userDataTable.get(obj);
    return(conn.removeConnection(value));
  }                               

   public void removeUserDataAssociation(Object obj)
   {
     userDataTable.remove(obj);
   } 
                       
  /**
   * Set a new CConnectionOrganizer
   * @internal
   */
  public synchronized void 
         setConnectionOrganizer(Identifier identifier, 
            CConnectionOrganizer organizer)      
  { 
    coordinatedTable.put(identifier.toString(), organizer);
    
  }


  public void setUserDataTable()                                  
  {          
     userDataTable = new Hashtable();
  }
                                                          
                   
  /**
   * Get internal information for dump or debug.
   * @exclude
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
      
      printWriter.println("[com.ibm.connector.connectionmanager.UConnectionOrganizer]@" + this.hashCode());
                                            
      printWriter.println("      Number of connections:"+connectionCount);

      if(coordinatedTable!=null)
      {
        printWriter.println("            Unsessioned Connections:");                                                                                                          
      }

      printWriter.println(super.toString());
      
      if(userDataTable!=null)
      {
        printWriter.println("                 [UserDataTable ");                                                                                                          
        Enumeration enumCC = userDataTable.elements();

        Enumeration keys = userDataTable.keys();

        UserConnections userConn = null;
        while(enumCC.hasMoreElements())
        {
          userConn = (UserConnections) enumCC.nextElement();
          UserDataOrganizer userdataHashcode = (UserDataOrganizer) keys.nextElement();
          if(userConn==null)
          {
            printWriter.println("                 [null]");                                                                                                          
          }
          else
          {
            printWriter.println("                 UserHashCode: " +userdataHashcode.toString());                                                                                                          
            printWriter.println("                 ["+userConn.toString()+"                 ]");                                                                                                          
          }
        }
        printWriter.println("                 ]");                                                                                                          
      }

      if(coordinatedTable!=null)
      {
        printWriter.println("                [Sessioned Connections:");                                                                                                          
        Enumeration enumCC = coordinatedTable.elements();
        CConnectionOrganizer connOrg = null;
        while(enumCC.hasMoreElements())
        {
          connOrg = (CConnectionOrganizer) enumCC.nextElement();
          if(connOrg==null)
          {
            printWriter.println("                 [null]");                                                                                                          
          }
          else
          {
            printWriter.println("                 [com.ibm.connector.connectionmanager.CConnectionOrganizer]@" + connOrg.hashCode());                                                                                                          
                                             
            printWriter.println("                  Outstanding connection requests: "+connOrg.getWaitCounter() );                                                                                                          
            printWriter.println(connOrg.toString()) ;                                                                                                          
          }
        }
        printWriter.println("                ]");                                                                                                          
      }    

      string = stringWriter.toString();
    }catch(Exception e){
    }
    return string;
  }       

}
