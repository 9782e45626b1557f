package com.ibm.ivj.eab.util;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The ContextBasedValueHolder provides an implementation of an
 * IValueHolder which allows the same object to hold a different value
 * depending on the current context.  The context is identified by the
 * object returned from getContextID(), which subclasses provide.
 * 
 * <p>Values are stored in a hash table keyed by the context id; a null
 * context id is mapped to a shared default context.</p>
 */
abstract public class ContextBasedValueHolder implements IValueHolder {
  static final String copyright = "(c) Copyright Sample Vendor 1998."; //$NON-NLS-1$
  private final static Object DefaultContextID = new Object();
  private Hashtable values = new Hashtable();

  /**
   * Returns the object identifying the current context.
   * 
   * @return	a value of an application determined type
   */
  public abstract Object getContextID();
  /**
   * Returns a value of type Object.
   * 
   * <p>The method uses getContextID() to obtain the identifying 
   * object that will be used as part of the storage of the value.
   * It then looks up in a hash table to retrieve a previously stored value.
   * </p>
   * 
   * @return	the value for the context id
   */
  public final Object getValue() {
    Object contextID = getContextID();
    if (contextID == null)
      contextID = DefaultContextID;
    return values.get(contextID);
  }
  /**
   * Sets the object value for the context returned by getContextID to
   * the passed in Object.
   * 
   * <p>The method uses getContextID() to obtain the identifying 
   * object that will be used as part of the storage of the value.
   * It then replaces a previously stored value, or removes it
   * if the passed in Object is null.
   * </p>
   * 
   * @param	object -- the object to set as the value
   */
  public final void setValue(Object object) {
    Object contextID = getContextID();
    if (contextID == null)
      contextID = DefaultContextID;
    if (object == null)
      values.remove(contextID);
    else
      values.put(contextID,object);
  }
  /**
   * Returns a String of the object
   * @return  a string representing the object's state
   */
  public String toString() {
    String recordText = super.toString().concat("\n");
    Enumeration keys = values.keys();
    while (keys.hasMoreElements()) {
      Object contextID = keys.nextElement();
      Object value = values.get(contextID);
      recordText = recordText.concat(new StringBuffer().append("Context: ").append(contextID.toString()).append("\n").toString());
      recordText = new StringBuffer().append(recordText).append(value.toString()).toString();
    }
    return recordText;
  }
}
