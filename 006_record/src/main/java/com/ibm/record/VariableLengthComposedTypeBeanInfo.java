/*
 * Describes VariableLengthComposedType to JavaBeans introspection, exposing one bound, expert int
 * property, alignmentHint, whose display texts are looked up in RecordResource by key.
 * getBeanClass and getBeanDescriptor both resolve the bean class by name once and keep it in the
 * shared static field, so either may run first. The property descriptor is found by exact public
 * signature, then by name and parameter count through findMethod, then by Introspector's naming
 * rules. The empty handleException swallows every failure, so callers get null descriptors instead
 * of exceptions, and getAdditionalBeanInfo chains to the superclass's BeanInfo.
 */
package com.ibm.record;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * BeanInfo for VariableLengthComposedType
 */
public class VariableLengthComposedTypeBeanInfo
	extends SimpleBeanInfo
{
	private static String copyright =
		"(c) Copyright Acme Software 1998.";

	// Cached bean class, loaded on first use.
	static Class composedTypeClass;

/**
 * Each lookup step falls back to the next on any Throwable. If the final class-based constructor
 * also throws, the outer catch leaves d null. A failure while setting texts or flags returns d
 * only partly configured.
 */
public PropertyDescriptor alignmentHintPropertyDescriptor()
{
	PropertyDescriptor d = null;
	try
	{
		try
		{
			Method g = null;
			try
			{
				Class[] t = new Class[0];
				g = getBeanClass().getMethod("getAlignmentHint", t);
			}
			catch (Throwable e)
			{
				handleException(e);
				g = findMethod(getBeanClass(), "getAlignmentHint", 0);
			}
			Method s = null;
			try
			{
				Class[] t = new Class[1];
				t[0] = Integer.TYPE;
				s = getBeanClass().getMethod("setAlignmentHint", t);
			}
			catch (Throwable e)
			{
				handleException(e);
				s = findMethod(getBeanClass(), "setAlignmentHint", 1);
			}
			d = new PropertyDescriptor("alignmentHint", g, s);
		}
		catch (Throwable e)
		{
			handleException(e);
			// Derives the accessors from the property name and throws IntrospectionException when
			// a getter or setter is absent.
			d = new PropertyDescriptor("alignmentHint", getBeanClass());
		}
		d.setBound(true);
		d.setDisplayName(
			RecordResource
				.instance()
				.getString(
				"RECATAHDN"));
		d.setShortDescription(
			RecordResource
				.instance()
				.getString(
				"RECATAHSD"));
		d.setExpert(true);
		d.setHidden(false);
	}
	catch (Throwable e)
	{
		handleException(e);
	}
	return d;
}
/**
 * Scans every public method, inherited ones included, and returns the first whose name and
 * parameter count match. Parameter types are not compared, so with two overloads of equal arity
 * the result depends on the unspecified getMethods order. Returns null on no match or on any
 * error.
 */
public static Method findMethod(Class base, String name, int params)
{
	try
	{
		Method method[] = base.getMethods();
		Method result = null;
		for (int i = 0; i < method.length; i++)
		{
			result = method[i];
			if (result.getParameterTypes().length == params && result.getName().equals(name))
			{
				return result;
			}
		}
		return null;
	}
	catch (Throwable e)
	{
		return null;
	}
}
/**
 * Queries for a BeanInfo of the bean's superclass.
 */
public BeanInfo[] getAdditionalBeanInfo()
{
	// See if there is a BeanInfo for the superclass of the bean.
	BeanInfo[] beanInfoArray = null;
	Class superClass;
	// getBeanDescriptor may return null, so any failure here yields null.
	try
	{
		superClass = getBeanDescriptor().getBeanClass().getSuperclass();
	}
	catch (Throwable t)
	{
		return null;
	}
	try
	{
		beanInfoArray = new BeanInfo[1];
		// If introspection throws, the slot stays null and the check below returns null rather
		// than an array holding null.
		beanInfoArray[0] = Introspector.getBeanInfo(superClass);
	}
	catch (IntrospectionException ie)
	{
	}
	// Ensure that a BeanInfo was actually found.
	if (beanInfoArray[0] != null)
		return beanInfoArray;
	else
		return null;
}
public static Class getBeanClass()
{
	// Loads the bean class on first use and caches it.
	return composedTypeClass == null ? composedTypeClass = classForName("com.ibm.record.VariableLengthComposedType") : composedTypeClass;
}
public static java.lang.String getBeanClassName()
{
	return "com.ibm.record.VariableLengthComposedType";
}
public BeanDescriptor getBeanDescriptor()
{
	BeanDescriptor descriptor = null;
	try
	{
		// A missing class raises NoClassDefFoundError, which the catch below absorbs, so the
		// method returns null.
		descriptor = new BeanDescriptor(composedTypeClass == null ? composedTypeClass = classForName("com.ibm.record.VariableLengthComposedType") : composedTypeClass);
		descriptor.setDisplayName(RecordResource.instance().getString("RECVLCTDN"));
		descriptor.setShortDescription(RecordResource.instance().getString("RECVLCTSD"));
	}
	catch (Throwable e)
	{
	}
	return descriptor;
}
public PropertyDescriptor[] getPropertyDescriptors()
{
	PropertyDescriptor[] descriptors = new PropertyDescriptor[1];
	// This entry is null when the descriptor could not be built.
	descriptors[0] = alignmentHintPropertyDescriptor();
	return descriptors;
}
/**
 * Empty, so every exception passed here is discarded.
 */
private void handleException(Throwable t)
{
}
/**
 * Loads the named class, turning a missing class into NoClassDefFoundError.
 */
static Class classForName(String className)
{
	try
	{
		return Class.forName(className);
	}
	catch (ClassNotFoundException ex)
	{
		// Rethrown as an Error so callers need no throws clause; the Throwable catches in this
		// class absorb it.
		throw new NoClassDefFoundError(ex.getMessage());
	}
}
}
