package com.ibm.connector.infrastructure.java;

import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.infrastructure.DefaultLogonInfo;
import com.ibm.connector.internal.LogonInfoItems;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * This class is the Java implementation of the LogonInfo interface.
 * It implements a HashTable internaly.
 */
public class JavaLogonInfo extends DefaultLogonInfo {

   static final String copyright =
     "(c) Copyright Example Vendor 1999.";


   private Hashtable fieldTable = new Hashtable();

/**
 * This is the getItem() implementation with a connectionSpec.
 * It returns the requested authentication data for a given connectionSpec
 * and a given identifier (key).
 * @param connectionSpec ConnectionSpec object from Managed design pattern.
 * @param key String object identifying the authentication data.
 * @returns the Object asked for or null if it doesn't exist
 * @see ConnectionSpec
 */
public Object getItem(ConnectionSpec connectionSpec, String key) {
  try {
    if (key == null) return null;
    if (connectionSpec == null) return fieldTable.get(key);

    Class cls = connectionSpec.getClass();
    String className = cls.getName();
    String realm = "";
    try {
      Method method = cls.getMethod("getRealm", null);
      realm = (String) method.invoke(connectionSpec, null);
    } catch (InvocationTargetException e) {
    } catch (IllegalAccessException e) {
    } catch (NoSuchMethodException e) {
    } catch (Throwable e) {
    }

    Hashtable table = null;
    if (realm == null || realm.equals("")) {
      table = (Hashtable) fieldTable.get(className);
      if (table == null) return null;
      table = (Hashtable) table.get(connectionSpec);
      if (table == null) return null;
    } else {
      table = (Hashtable) fieldTable.get(realm);
      if (table == null) return null;
    }
    return table.get(key);
  } catch (Throwable e) {
    return null;
  }
}

/**
 * This is the getItem() implementation with a LogonInfoItems.
 * It returns the requested authentication data for a given LogonInfoItems and a given identifier (key).
 * @param logonInfoItems LogonInfoItems object from Managed design pattern.
 * @param key String object identifying the authentication data.
 * @returns the Object asked for or null if it doesn't exist
 * @see LogonInfoItems
 */
public Object getItem(LogonInfoItems logonInfoItems, String key) {
  if (key == null) return null;
  return fieldTable.get(key);
}

/**
 * This is the setItem() implementation with a ConnectionSpec.
 * It will store the given authentication object into the store under the given key.
 * @param connectionSpec ConnectionSpec object from Managed design pattern.
 * @param key String object identifying the authentication data.
 * @param object Object to be stored to the store.
 * @see ConnectionSpec
 */
public void setItem(ConnectionSpec connectionSpec, String key, Object object) {
  try {
    if (key == null) return;
    if (object == null) return;
    if (connectionSpec == null) {
      fieldTable.put(key, object);
      return;
    }

    Class cls = connectionSpec.getClass();
    String className = cls.getName();
    String realm = "";
    try {
      Method method = cls.getMethod("getRealm", null);
      realm = (String) method.invoke(connectionSpec, null);
    } catch (InvocationTargetException e) {
    } catch (IllegalAccessException e) {
    } catch (NoSuchMethodException e) {
    } catch (Throwable e) {
    }

    Hashtable table = null;
    if (realm == null || realm.equals("")) {
      if (fieldTable.containsKey(className))
        table = (Hashtable) fieldTable.get(className);
      else {
        table = new Hashtable();
        fieldTable.put(className, table);
      }
      // per class, one table for each connectionSpec instance
      Hashtable specTable = null;
      if (table.containsKey(connectionSpec))
        specTable = (Hashtable) table.get(connectionSpec);
      else {
        specTable = new Hashtable();
        table.put(connectionSpec, specTable);
      }
      table = specTable;
    } else {
      table = null;
      if (fieldTable.containsKey(realm))
        table = (Hashtable) fieldTable.get(realm);
      else {
        table = new Hashtable();
        fieldTable.put(realm, table);
      }
    }
    table.put(key, object);
    return;
  } catch (Throwable e) {
    return;
  }
}

/**
 * This is the setItem() implementation with a LogonInfoItems.
 * It will store the given authentication object into the store under the given key.
 * @param logonInfoItems LogonInfoItems object from Managed design pattern.
 * @param key String object identifying the authentication data.
 * @param object Object to be stored to the store.
 * @see LogonInfoItems
 */
public void setItem(LogonInfoItems logonInfoItems, String key, Object object) {
  if (key == null) return;
  if (object == null) return;
  fieldTable.put(key, object);
  return;
}

}
