/*
 * Wraps a ConnectionSpec so it can act as a Hashtable key that groups connections by user data.
 * hashCode and toString call the spec's getUserDataHashCode, and equals calls its equalsUserData,
 * each found by reflection on the spec's runtime class. If the method is missing or its call
 * fails, hashCode gives 0, toString gives "" and equals gives false, so specs without these
 * methods all share hash 0 yet never compare equal, not even to themselves.
 */
package com.ibm.connector.connectionmanager;

import com.ibm.connector.ConnectionSpec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The UserDataOrganizer is an object that owns all of the 
 * UserDataHashCode generated from the ConnectionSpecs.
 * This is an internal framework level class. The interfaces can change.      
 */                           
public class UserDataOrganizer{
  static final String copyright ="(c) Copyright IBM Corporation 1999.";                               
  /**
   * This variable holds one of the ConnectionSpecs.
   */
  ConnectionSpec connectionSpec = null;
  /**
   * Constructor
   * @param cs the ConnectionSpec whose user data is organized.
   */
  public UserDataOrganizer(ConnectionSpec cs)
  {
    connectionSpec = cs;  	
  }


  /**
   * get ConnectionSpec.
   */
  public ConnectionSpec getConnectionSpec()
  {
    return connectionSpec;
  }

  /**         
   * Get the userDataHashCode. 
   */
  public int hashCode()
  {
    Integer ownhashcode = null;
    Class csClass = connectionSpec.getClass();
    int hashcode = 0;
    try
    {
      Method mtd = csClass.getMethod("getUserDataHashCode", new Class[] {});
      // The result must be an Integer; a null or another type makes the unboxing or cast throw,
      // and that exception is not caught here.
      ownhashcode = (Integer) mtd.invoke(connectionSpec, new Object[] {});
      hashcode = ownhashcode.intValue();
    }
    catch (InvocationTargetException ex)
    {
      return 0;
    }
    catch( IllegalAccessException ex )
    {
      return 0;
    }
    catch( NoSuchMethodException ex )
    {
      return 0;
    }

    return hashcode;
  }                               

  /**         
   * Compares the user data of both ConnectionSpecs through equalsUserData.
   */    

  public  boolean equals(Object obj)
  {
    if(obj==null)
    { 
      return false; 
    }

    // Only another UserDataOrganizer can match, and the answer comes from this side's
    // equalsUserData, so a.equals(b) relies on a's spec alone.
    if(!(obj instanceof UserDataOrganizer))
    { 
      return false; 
    }
                   
    boolean ownanswer = false;
    Class csClass = connectionSpec.getClass();
    try
    {
      // First tries equalsUserData declared with a ConnectionSpec parameter.
      Method mtd = csClass.getMethod("equalsUserData", new Class[]{Class.forName("com.ibm.connector.ConnectionSpec")});
      ConnectionSpec cs = ((UserDataOrganizer)obj).getConnectionSpec();
      Object[] args = new Object[]{cs};
      ownanswer = ((Boolean)mtd.invoke(connectionSpec, args)).booleanValue();
    }
    catch (InvocationTargetException ex)
    {
      return false;
    }
    catch( IllegalAccessException ex )
    {
      return false;
    }
    catch( ClassNotFoundException ex )
    {
      return false;
    }
    catch( NoSuchMethodException ex )
    {
      try
      {
        // Falls back to equalsUserData declared with the spec's own class as parameter, since
        // getMethod matches parameter types exactly.
        Method mtd = csClass.getMethod("equalsUserData", new Class[]{csClass});
        ConnectionSpec cs = ((UserDataOrganizer)obj).getConnectionSpec();
        Object[] args = new Object[]{cs};
        ownanswer = ((Boolean)mtd.invoke(connectionSpec, args)).booleanValue();
      }
      catch (InvocationTargetException ex2)
      {
        return false;
      }
      catch( IllegalAccessException ex2 )
      {
        return false;
      }
      catch( NoSuchMethodException ex2 )
      {
        return false;
      }
    }
    return ownanswer;
  }                 

                                  
  /**
   * Get internal information for dump or debug.
   * @exclude
   */
  public String toString()
  {
    Class csClass = connectionSpec.getClass();
    Integer ownhashcode = null;
    try
    {
      Method mtd = csClass.getMethod("getUserDataHashCode", new Class[] {});
      ownhashcode = (Integer) mtd.invoke(connectionSpec, new Object[] {});
      // A user data hash code of 42 gives "42".
      return ownhashcode.toString();
    }
    catch (InvocationTargetException ex)
    {
      return "";
    }
    catch( IllegalAccessException ex )
    {
      return "";
    }
    catch( NoSuchMethodException ex )
    {
      return "";
    }

  }       
}
