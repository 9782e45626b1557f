/*
 * Supplies JavaBeans metadata for the class named AnyFixedLengthRecordType: a descriptor with a
 * localized display name and description, no properties of its own, and the superclass's BeanInfo
 * as additional info. getAdditionalBeanInfo finds the bean class through getBeanDescriptor and
 * then asks the Introspector about its superclass. The Class object is loaded lazily by
 * classForName and cached in a static field.
 */
package com.ibm.record;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class AnyFixedLengthRecordTypeBeanInfo extends SimpleBeanInfo
{
	private static String copyright = "(c) Copyright Sample Vendor 1998.";


public BeanInfo[] getAdditionalBeanInfo()
{
	//  The superclass introspector class will do the
	//  introspection on behalf of this class.

	BeanInfo binfo = null;
	Class superClass = null;

	try
	{
	    // getBeanDescriptor swallows its own failures and may return null; the
	    // NullPointerException that follows is caught below, giving a null result.
	    superClass = getBeanDescriptor().getBeanClass().getSuperclass();
	}
	catch (Throwable e)
	{
		return null;
	}

	try
	{
		// An IntrospectionException is turned into null, so the method then returns null rather
		// than a one-element array.
		binfo = Introspector.getBeanInfo(superClass);
	}
	catch (IntrospectionException e)
	{
		binfo = null;
	}

	if (binfo != null)
	{
		BeanInfo binfos[] = new BeanInfo[1];

		binfos[0] = binfo;

		return binfos;
	}

	return null;
}


static Class anyFixedLengthRecordTypeClass;


public static Class getBeanClass() {
	// The class is loaded only when the field is still null; later calls reuse the cached Class.
	return (anyFixedLengthRecordTypeClass == null) ? (anyFixedLengthRecordTypeClass = classForName
	("com.ibm.record.AnyFixedLengthRecordType")) : anyFixedLengthRecordTypeClass;
}


public static String getBeanClassName() {
	return "com.ibm.record.AnyFixedLengthRecordType";
}


public BeanDescriptor getBeanDescriptor()
{
	BeanDescriptor bd = null;

	try {
		bd = new BeanDescriptor((anyFixedLengthRecordTypeClass == null) ? (anyFixedLengthRecordTypeClass = classForName
		("com.ibm.record.AnyFixedLengthRecordType")) : anyFixedLengthRecordTypeClass);

		// A failure in the lookups below is swallowed, so bd may come back without a name or
		// description, or as null if the class could not be loaded.
		bd.setDisplayName(com.ibm.record.RecordResource.instance().getString("RECAFLRTDN"));
		bd.setShortDescription(com.ibm.record.RecordResource.instance().getString("RECFLRTSD"));
	} catch (Throwable e) {
	}

	return bd;
}


public PropertyDescriptor[] getPropertyDescriptors()
{
	// An empty array, unlike null, tells the Introspector not to fall back to reflection for this
	// class.
	return new PropertyDescriptor[0];
}


static Class classForName(String name)
	 {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// The checked exception becomes an Error, so the callers above need no try block for
			// it.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
