/*
 * Abstract BeanInfo base for terminal record type beans that adds a builder for the int "columns"
 * property. The getter and setter are found by reflection on the class from getStaticBeanClass.
 * The display name and short description come from a resource bundle loaded when the class is
 * initialised.
 */
package com.ibm.ivj.eab.record.terminal;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

public abstract class TerminalRecordTypeBeanInfo extends TerminalTypeBeanInfo {

static final String copyright = "(c) Copyright Example Corp. 1998.";
/**
 * Resource bundle holding the display strings for terminal record properties
 */
private static java.util.ResourceBundle resTerminalRecordResourceBundle =
		java.util.ResourceBundle.getBundle("com.ibm.ivj.eab.record.terminal.TerminalRecordResourceBundle");
/**
 * Creates a PropertyDescriptor for the TypeBean's "columns" property.
 *
 * @return PropertyDescriptor
 */
protected PropertyDescriptor createColumnsPropertyDescriptor() {
	try {
		// A null parameter array selects the no-argument getColumns.
		Method getter = getStaticBeanClass().getMethod("getColumns", null);
		Class[] parameterTypes = new Class[1];
		parameterTypes[0] = Integer.TYPE;
		Method setter = getStaticBeanClass().getMethod("setColumns", parameterTypes);
		PropertyDescriptor columnsPropertyDescriptor = new PropertyDescriptor("columns", getter, setter);
		columnsPropertyDescriptor.setDisplayName(resTerminalRecordResourceBundle.getString("ColumnsDisplayName"));
		columnsPropertyDescriptor.setShortDescription(resTerminalRecordResourceBundle.getString("ColumnsShortDescription"));
		return columnsPropertyDescriptor;
	} catch (Throwable exception) {
		// Any failure, such as a missing accessor or bundle key, is reported as InternalError
		// instead of returning a descriptor.
		throw new java.lang.InternalError();
	}
}
}
