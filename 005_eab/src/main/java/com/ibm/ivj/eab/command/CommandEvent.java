package com.ibm.ivj.eab.command;

/**
 * The event a Command passes to its listeners and primitives.  It carries a
 * table of named properties for one execution (the exception, the communication,
 * the interaction, the mapped objects and transferred objects).
 */
public class CommandEvent extends java.util.EventObject
{
	private java.util.Hashtable propertyTable = new java.util.Hashtable();
/**
 * @param source the Command firing the event
 */
public CommandEvent(Object source) {
	super(source);
}
/**
 * @return boolean true if the table holds a property of this name
 */
public boolean existsPropertyNamed(String name) {
	return propertyTable.containsKey(name);
}
/**
 * @return java.lang.Object the property of this name, or null
 */
public Object getPropertyNamed(String name) {
	return propertyTable.get(name);
}
/**
 * @return java.util.Hashtable the property table
 */
public java.util.Hashtable getPropertyTable() {
	return propertyTable;
}
/**
 * Removes a property; a listener handles a failure by removing
 * __ComIbmIvjEabCommand_Exception.
 */
public void removePropertyNamed(String name) {
	propertyTable.remove(name);
}
/**
 * Sets a property; a null value removes it.
 */
public void setPropertyNamed(String name, Object value) {
	if (value == null)
		propertyTable.remove(name);
	else
		propertyTable.put(name, value);
}
/**
 * @param table java.util.Hashtable the property table to share
 */
public void setPropertyTable(java.util.Hashtable table) {
	propertyTable = table;
}
}
