package com.ibm.connector.connectionmanager;

/** 
 * This object is used to associate a timestamp with a value. The time stamp is created
 * upon instantiation. The ConnectionManager uses this object to checkpoint connections for garbage     
 * collection.
 *
 * This is an internal framework level class. The interfaces can change.  
 * @internal
 */
public class ConnectionTimestampAssociation
{

  static final String copyright ="(c) Copyright IBM Corporation 1998.";	
  /**
   * The time stamp of this association. 
   * 
   */
  private long fieldTime;
  /**
   * The value stored in the association.
   * 
   */
  private Object fieldValue;
  /**
   * Default Constructor
   * @param value The value to be bound to this timestamp
   */
  public ConnectionTimestampAssociation(Object value)
  {
    fieldValue = value;
    fieldTime = System.currentTimeMillis();
  }
  /**
   * Get the time of this association
   * @return the time stamp as the number of milliseconds from January 1,
   * 1970
   * @internal
   */
  public long getTime()
  {
    return fieldTime;
  }
 /**
   * Get the value of this association
   * @return the object bound to this timestamp
   * @internal
   */
  public Object getValue()
  {
    return fieldValue;
  }
  /**
   * Set the time of this association after instantiation
   * @param time The time to associate (time since January 1, 1970 in milliseconds)
   * @internal
   */
  public void setTime(long time)
  {
    fieldTime = time;
  }
  /**
  * Set the value of this association after instantiation
   * @param value The object to associate with this timestamp.
   * @internal
   */
  public void setValue(Object value)
  {
    fieldValue = value;
  }
}
