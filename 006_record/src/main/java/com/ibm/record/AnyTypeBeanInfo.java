/*
 * Describes AnyType as a JavaBean: a bean descriptor with a localized name and description, plus
 * two read-only properties, alignmentHint (marked expert) and size. Each property builder tries
 * three things in turn: an exact reflective lookup of the getter, then a name-and-arity search
 * through findMethod, then the class-based PropertyDescriptor constructor. handleException
 * discards whatever it is given, so failures surface only as null descriptors or a null array. The
 * Class object is loaded lazily and cached in anyTypeClass.
 */
package com.ibm.record;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class AnyTypeBeanInfo extends SimpleBeanInfo
{
	private static String copyright = "(c) Copyright Sample Vendor 1998.";




// property alignmentHint
public PropertyDescriptor alignmentHintPropertyDescriptor()
{
	PropertyDescriptor pd = null;

	try {
		try {
			Method m;

			try {
				Class[] params = {};

				// This needs a public getter with no parameters; if the lookup throws, findMethod
				// scans the public methods instead.
				m = getBeanClass().getMethod("getAlignmentHint", params);
			} catch (Throwable th) {
				handleException(th);
				m = findMethod(getBeanClass(), "getAlignmentHint", 0);
			}

			// A null write method makes the property read-only.
			pd = new PropertyDescriptor("alignmentHint", m, null);
		} catch (Throwable th) {
			handleException(th);
			// This constructor needs both a getter and a setter that follow bean naming, and it
			// throws if either is missing; the outer catch then leaves pd null.
			pd = new PropertyDescriptor("alignmentHint", getBeanClass());
		}

		pd.setDisplayName(com.ibm.record.RecordResource.instance().getString("RECATAHDN"));
		pd.setShortDescription(com.ibm.record.RecordResource.instance().getString("RECATAHSD"));
		// Builder tools show expert properties only in their expert mode.
		pd.setExpert(true);
	} catch (Throwable th) {
		handleException(th);
	}

	return pd;
}


public static Method findMethod(
	Class c,
	String name,
	int args)
{
	try {
		Method[] mths = c.getMethods();

		for (int i = 0; i < mths.length; i++) {
			Method m = mths[i];

			// The first method in getMethods order with a matching name and parameter count wins.
			// For getSize with 0 arguments, any overload that takes parameters is skipped.
			if (m.getParameterTypes().length == args && m.getName().equals(name)) {
				return m;
			}
		}
	} catch (Throwable th) {
		return null;
	}

	return null;
}


public static Class getBeanClass() {
	return (anyTypeClass == null) ? (anyTypeClass = classForName
	("com.ibm.record.AnyType")) : anyTypeClass;
}


public static String getBeanClassName() {
	return "com.ibm.record.AnyType";
}


public BeanDescriptor getBeanDescriptor()
{
	BeanDescriptor bd = null;

	try {
		bd = new BeanDescriptor((anyTypeClass == null) ? (anyTypeClass = classForName
		("com.ibm.record.AnyType")) : anyTypeClass);

		bd.setDisplayName(com.ibm.record.RecordResource.instance().getString("RECATDN"));
		bd.setShortDescription(com.ibm.record.RecordResource.instance().getString("RECATSD"));
	} catch (Throwable e) {
	}

	return bd;
}


public PropertyDescriptor[] getPropertyDescriptors()
{
	try {
		// Either slot may hold null if its builder failed; the array always has exactly two
		// entries.
		PropertyDescriptor rv[] =
			{ alignmentHintPropertyDescriptor()
			, sizePropertyDescriptor()
			 };
		return rv;
	} catch (Throwable ee) {
		handleException(ee);
		return null;
	}
}


/**
 * This drops every throwable, so callers continue with their fallbacks or null results.
 */
private void handleException(Throwable t)
{
}


// property size
public PropertyDescriptor sizePropertyDescriptor()
{
	PropertyDescriptor pd = null;

	try {
		try {
			Method m;

			try {
				Class[] params = {};

				m = getBeanClass().getMethod("getSize", params);
			} catch (Throwable th) {
				handleException(th);
				m = findMethod(getBeanClass(), "getSize", 0);
			}

			// As with alignmentHint, a null write method makes size read-only, but size is not
			// marked expert.
			pd = new PropertyDescriptor("size", m, null);
		} catch (Throwable th) {
			handleException(th);
			pd = new PropertyDescriptor("size", getBeanClass());
		}

		pd.setDisplayName(com.ibm.record.RecordResource.instance().getString("RECATSZDN"));
		pd.setShortDescription(com.ibm.record.RecordResource.instance().getString("RECATSZSD"));
	} catch (Throwable th) {
		handleException(th);
	}

	return pd;
}


static Class anyTypeClass;


static Class classForName(String name)
	 {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
