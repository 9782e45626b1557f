package com.ibm.connector.connectionmanager;

import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.internal.Managed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

/** 
 * The CConnectionOrganizer is responsible for 
 * arranging the ConnectionManager's components.   
 * 
 * This is an internal framework level class. The interfaces can change.  
 * @internal
 */

public class CConnectionOrganizer {

  static final String copyright ="(c) Copyright IBM Corporation 1998.";

  /**
   * Vector of unused connections.
   * 
   */
  private Vector unused = new Vector();

  /**
   * Vector used connections.
   * 
   */
  private Vector used = new Vector();
  /**
   * Counter variable for keeping track of the number of unserved requests to
   * this particular service interface. This variable increments when a request
   * is received and decrements when the request is served.
   * 
   */
  private int waitCounter = 0;


    /**                  
     * Add an object to the list of unused connections.
     * @internal 
     */
    public synchronized void addUnused(Object o) 
    {
       unused.addElement(o); 
    }

    /**                  
     * Add an object to the list of used connections.
     * @exclude
     */
    public synchronized void addUsed(Managed m) 
    {  
       used.addElement(m); 
    }

    /**
     * Decrement the wait counter.
     * @internal
     */
    protected synchronized void decWaitCounter() { 
        waitCounter--; 
    }

    /**
     * Returns true if a connection is found in the unused list.
     * @internal
     */
    public synchronized boolean existsUnused(ConnectionSpec cs, Class c) 
    {
        if (unused.isEmpty()) {
          return false;
        }

        Object owndata = null;
        UserDataOrganizer organizer = null;
        try {
          Method mtd = c.getMethod("getUseUserDataHashCode", new Class[]{});
          Object[] args = new Object[]{};
          owndata = (Object) ((Boolean) mtd.invoke(cs, args)).booleanValue();
          if(owndata.equals(new Boolean(false))==false)
          {
            organizer = new UserDataOrganizer(cs);
          }
        }
        catch (InvocationTargetException ex)
        {
        }
        catch (IllegalAccessException ex)
        {
        }
        catch (NoSuchMethodException ex)
        {
        }

        if (organizer==null) 
        { 
          return true; 
        }

        Enumeration e = unused.elements();
        ConnectionTimestampAssociation association = null;
        Managed managed = null;
        ConnectionSpec registeredSpec = null;    
        while (e.hasMoreElements()) 
        {      
          Object element = e.nextElement();
          try
          {
            association = (ConnectionTimestampAssociation) element; 
            managed = (Managed) association.getValue(); 
          }
          catch (ClassCastException ex2)
          {
          }
          try
          {
            managed = (Managed) element; 
          }
          catch (ClassCastException ex2)
          {
          }
          registeredSpec = managed.getConnectionSpec();
          UserDataOrganizer registeredOrganizer = new UserDataOrganizer(registeredSpec);
          if (organizer.equals(registeredOrganizer)) 
          { 
            return true;   
          }
        }
        return false;
    }

    /**
     * Get the list of unused connections.
     * @internal
     */
    public Enumeration getUnusedElements() { 
        return unused.elements(); 
    }

    /**
     * Returns the number of unused connections.
     * @internal
     */
    public synchronized int getUnusedSize() { 
        return unused.size(); 
    }

    /**
     * Get the list of used connections.
     * @exclude
     */
    protected Enumeration getUsedElements() { 
        return used.elements(); 
    }

    /**
     * Returns the number of used connections.
     * @internal
     */
    public synchronized int getUsedSize() 
    { 
       return used.size(); 
    }

    /**
     * Get the number of requests on hold.
     * @internal
     */
    protected synchronized int getWaitCounter() { 
        return waitCounter; 
    }

    /**
     * Increment the wait counter.
     * @internal
     */
    protected synchronized void incWaitCounter() { 
        waitCounter++; 
    }

    /**
     * Remove an object from the list of unused connections.
     * @internal
     */
    public synchronized Object removeUnused() 
    { 
        if (unused.isEmpty())
           return null; 
		
        Object o = unused.firstElement();            
        unused.removeElement(o);
        return o;
    }

    /**
     * Remove an object from the list of unused connections.
     * @internal
     */
    public synchronized void removeUnused( ConnectionTimestampAssociation association) 
    { 
        if (unused.isEmpty())
          return;

        unused.removeElement(association); 
    }

    /**
     * Remove an object from the list of unused connections.
     * @exclude
     */
    public synchronized Object removeUnused(ConnectionSpec cs, Class c) 
    { 
        if (unused.isEmpty())
           return null;
   
        UserDataOrganizer organizer = new UserDataOrganizer(cs);
        Object owndata = null;
        try
        {
          Method mtd = c.getMethod("getUserDataHashCode", new Class[]{});
          Object[] args = new Object[]{};
          owndata = mtd.invoke(cs, args);
        }
        catch (InvocationTargetException ex)
        {
        }
        catch (IllegalAccessException ex)
        {
        }
       catch (NoSuchMethodException ex)
        {
        }
       
        Enumeration e = unused.elements();
        ConnectionTimestampAssociation association = null;
        Managed managed = null;
        ConnectionSpec registeredSpec = null;

        while(e.hasMoreElements()) 
        {      
          Object element = e.nextElement();
          try
          {
            association = (ConnectionTimestampAssociation) element;
            managed = (Managed) association.getValue();
          }
          catch (ClassCastException ex2)
          {
          }
          try
          {
            managed = (Managed) element;
          }
          catch (ClassCastException ex2)
          {
          }
          registeredSpec = managed.getConnectionSpec();
          UserDataOrganizer registeredOrganizer = new UserDataOrganizer(registeredSpec);
          if (owndata==null) 
          {
            unused.removeElement(element); 
            return element;   
          }
          else
          {
            if (organizer.equals(registeredOrganizer)) 
            {   
              unused.removeElement(element); 
              return element;   
            }
          }
       }
       return null;
    }

    /**
     * Remove a connection from the list of used connections.
     * @exclude
     */
    public synchronized void removeUsed(Managed m) 
    { 
       used.removeElement(m); 
    }

    /**
     * Get internal information for dump or debug.
     * @exclude
     */
    public String toString(){
       String string = "";
       try{
         StringWriter stringWriter = new StringWriter();
         if (stringWriter==null){
           return string;
         }
         PrintWriter printWriter = new PrintWriter(stringWriter, true);
         if (printWriter==null){
           return string;
         }
         printWriter.println("                Used Connections:");
      
         if (used!=null){
           printWriter.println("                [" + used.toString() + "]");
         }else{
           printWriter.println("                [null]");
         }
         printWriter.println("                Unused Connections:");
       
         if (unused!=null){
           printWriter.println("                [" + unused.toString() + "]");
         }else{
           printWriter.println("                [null]");
         }  
         string = stringWriter.toString();   
       }catch (Exception e){
       }
       return string;
    }

  }
