package com.ibm.record.ctypes;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
BeanInfo object for a CLanguageRecordAttributes.
*/

public class CLanguageRecordAttributesBeanInfo 
extends SimpleBeanInfo
	{
	/**
	Copyright statement.
	*/
	
  private static String copyright = "(c) Copyright IBM Corporation 1998.";

	/**
	Returns an array of BeanInfo objects of its superclass.
	@return array of BeanInfo objects; one element in the array
	*/
	
	public BeanInfo [] getAdditionalBeanInfo()
		{
		BeanInfo bi = null;
		Class superClass;

		try
			{
			// get the bean class, and then it's superclass
			superClass = getBeanDescriptor().getBeanClass().getSuperclass();
			}
		catch (Throwable t)
			{
			return null;
			}
		try
			{
			// introspect the superclass to get the bean info
			bi = Introspector.getBeanInfo(superClass);
			}
		catch (IntrospectionException ie)
			{
			}
		if (bi != null)
			{
   		BeanInfo retval[] = new BeanInfo [1];
   		retval[0] = bi;
  		return retval;
			}
		return null;
		}

	/**
	Returns the main bean class.
	@return the class instance
	*/

	static Class cLanguageRecordAttributesClass;
	
	public static Class getBeanClass()
		{
		return (cLanguageRecordAttributesClass == null) ? cLanguageRecordAttributesClass = classForName("com.ibm.record.ctypes.CLanguageRecordAttributes") : cLanguageRecordAttributesClass;
		}
		
	/**
	Returns the name of the main bean class.
	@return name of class
	*/

	public static String getBeanClassName()
		{
		return "com.ibm.record.ctypes.CLanguageRecordAttributes";
		}
	
	/**
	Returns a BeanDescriptor for the bean.
	@return the bean descriptor
	*/
	
	public BeanDescriptor getBeanDescriptor()
		{
		BeanDescriptor bd = null;
		try
			{
			bd =
				new BeanDescriptor(
					(cLanguageRecordAttributesClass == null) ? cLanguageRecordAttributesClass = classForName("com.ibm.record.ctypes.CLanguageRecordAttributes") : cLanguageRecordAttributesClass);
            bd.setDisplayName(CTypesResource.instance().getString("CTRADN"));
            bd.setShortDescription(CTypesResource.instance().getString("CTRASD"));
			}
		catch (Throwable t)
			{
			}
		return bd;
		}
		
	/**
 	Returns an empty array; no properties are supported.
 	@return array of property descriptors
 	*/
					
	public PropertyDescriptor [] getPropertyDescriptors()
		{
		PropertyDescriptor retval[] = new PropertyDescriptor[0];
		return retval;
		}
		
	/**
	Returns the Class of the name supplied as input.
	@param name The name of the class of interest.
	@return The class retrieved
	*/
	
	static Class classForName(String name)
		{
		try 
			{ return Class.forName(name); } 
		catch (ClassNotFoundException cnfe) 
			{ throw new NoClassDefFoundError(cnfe.getMessage()); }
		}
	}
