package com.ibm.connector.infrastructure;

import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.internal.LogonInfoItems;

import java.util.Hashtable;

/**
 * Defines the default logon information to access a protected entity.
 */
public class DefaultLogonInfo implements LogonInfo
{
    static final String copyright =
    "(c) Copyright Sample Works 1998.";

   /**
    * An internal table of Objects indexed by an ID.
    */
   private Hashtable table = new Hashtable();

   /**
    * Constructor.
    */
   public DefaultLogonInfo() {}

   /**
    * Get the value for a specific property item.
    * @param connectionSpec The connection specification.
    * @param id Identifies the appropriate item.
    * @return The value as an object.
    */
   public Object getItem(ConnectionSpec connectionSpec, String id)
   {
      return (table.get(id));
   }
   
   /**
    * Get the value for a specific property item.
    * @param logonInfoItems The interface to this LogonInfo.
    * @param id Identifies the appropriate item.
    * @return The value as an object.
    */
   public Object getItem(LogonInfoItems logonInfoItems, String id)
   {
      return (table.get(id));
   }

   /**
    * Get the password from this LogonInfo.
    * @return A String containing the password.
    */
   public String getPassword()
   {
      LogonInfoItems logonInfoItems = new LogonInfoItems(this);
      return (logonInfoItems.getPassword());
   }

   /**
    * Get the userId from this LogonInfo.
    * @return A String containing the userId.
    */
   public String getUser()
   {
      LogonInfoItems logonInfoItems = new LogonInfoItems(this);
      return (logonInfoItems.getUser());
   }
  
   /**
    * Set the value for a specific property item.
    * @param connectionSpec The connection specification.
    * @param id Identifies the appropriate item.
    * @param o The value to be stored.
    */
   public void setItem(ConnectionSpec connectionSpec, String id, Object o)
   {
      table.put(id, o);
   }
   
   /**
    * Set the value for a specific property item.
    * @param logonInfoItems The interface to this LogonInfo.
    * @param id Identifies the appropriate item.
    * @param o The item to be set.
    */
   public void setItem(LogonInfoItems logonInfoItems, String id, Object o)
   {
      table.put(id, o);
   }
   
   /**
    * Set the password field within this LogonInfo.
    * @param password The password to be set.
    */
   public void setPassword(String password)
   {
      LogonInfoItems logonInfoItems = new LogonInfoItems(this);
      logonInfoItems.setPassword(password);
   }

   /**
    * Set the userId field within this LogonInfo.
    * @param userId The userId to be set.
    */
   public void setUser(String userId)
   {
      LogonInfoItems logonInfoItems = new LogonInfoItems(this);
      logonInfoItems.setUser(userId);
   }
}
