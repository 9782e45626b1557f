package com.ibm.record;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Bean info for FixedLengthRecordType. The bean info of the super class
 * is returned as additional bean info.
 */
public class FixedLengthRecordTypeBeanInfo extends SimpleBeanInfo {

	private static java.lang.String copyright = "(c) Copyright IBM Corporation 1998."; 

/**
 * Returns the associated target bean info for this selecting bean info.
 */
public BeanInfo[] getAdditionalBeanInfo() {
	BeanInfo target = null;

	Class con = null;	

	try {
		con = getBeanDescriptor().getBeanClass().getSuperclass();
	}
	catch (Throwable e) {
		return null;
	}

	try {
		target = Introspector.getBeanInfo(con);
	}
	catch (IntrospectionException e) {
	}
	
	if (target != null) {
		BeanInfo r[] = new BeanInfo[1];
		r[0] = target;
		return r;
	}
	else {
		return null;
	}
}
	static Class fixedLengthRecordTypeClass;
/**
 * Returns the bean class.
 */
public static Class getBeanClass() {
	return (fixedLengthRecordTypeClass == null)
	? fixedLengthRecordTypeClass = classForName("com.ibm.record.FixedLengthRecordType")
	: fixedLengthRecordTypeClass;
}
/**
 * Returns the name of the bean class.
 */
public static String getBeanClassName() {
	return "com.ibm.record.FixedLengthRecordType";
}
/**
 * Returns the associated target bean descriptor for this selecting bean info.
 */
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor newBeanDescriptor = null;

	try {
		// set the base bean descriptor.
		newBeanDescriptor = new BeanDescriptor(
			(fixedLengthRecordTypeClass == null)
			? fixedLengthRecordTypeClass = classForName("com.ibm.record.FixedLengthRecordType")
			: fixedLengthRecordTypeClass);
		newBeanDescriptor.setDisplayName(RecordResource.instance().getString("RECFLRTDN"));
		newBeanDescriptor.setShortDescription(RecordResource.instance().getString("RECFLRTSD"));
	}
	catch (Throwable e) {
	}	

	return newBeanDescriptor; 
}
/**
 * Returns the associated target property descriptor for this selecting bean info.
 */
public PropertyDescriptor[] getPropertyDescriptors() {
	PropertyDescriptor newPropertyDescriptors[] = new PropertyDescriptor[0];

	return newPropertyDescriptors; 
}
static Class classForName(String name) {
	try { 
		return Class.forName(name); 
	} catch (ClassNotFoundException e) { 
		throw new NoClassDefFoundError(e.getMessage()); 
	}
}
}
