package com.ibm.record;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo for VariableLengthType
 */
public class VariableLengthTypeBeanInfo
	extends SimpleBeanInfo
{
	private static String copyright =
		"(c) Copyright Acme Software 1998.";

	// Cached bean class, loaded on first use.
	static Class typeClass;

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
	return typeClass == null ? typeClass = classForName("com.ibm.record.VariableLengthType") : typeClass;
}
public static java.lang.String getBeanClassName()
{
	return "com.ibm.record.VariableLengthType";
}
public BeanDescriptor getBeanDescriptor()
{
	BeanDescriptor descriptor = null;
	try
	{
		descriptor = new BeanDescriptor(typeClass == null ? typeClass = classForName("com.ibm.record.VariableLengthType") : typeClass);
		descriptor.setDisplayName(RecordResource.instance().getString("RECVLTDN"));
		descriptor.setShortDescription(RecordResource.instance().getString("RECVLTSD"));
	}
	catch (Throwable e)
	{
	}
	return descriptor;
}
public PropertyDescriptor[] getPropertyDescriptors()
{
	return new PropertyDescriptor[0];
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
		throw new NoClassDefFoundError(ex.getMessage());
	}
}
}
