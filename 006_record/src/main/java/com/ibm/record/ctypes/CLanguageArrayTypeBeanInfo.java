package com.ibm.record.ctypes;

import com.ibm.record.ITypeSetInfo;
import com.ibm.record.SimpleTypeInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;

/**
BeanInfo object for a CLanguageArrayType.
*/

public class CLanguageArrayTypeBeanInfo 
extends SimpleTypeInfo
	{
	/**
	Copyright statement.
	*/
	
  private static String copyright = "(c) Copyright IBM Corporation 1998.";

	/**
	Constructs a CLanguageArrayTypeBeanInfo object.
	*/

	public CLanguageArrayTypeBeanInfo()
		{
		super();

		// Note that this is typeset constrained
		setTypeSetConstrained(true);
		}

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

	static Class cLanguageArrayTypeClass;
	
	public static Class getBeanClass()
		{
		return (cLanguageArrayTypeClass == null) ? cLanguageArrayTypeClass = classForName("com.ibm.record.ctypes.CLanguageArrayType") : cLanguageArrayTypeClass;
		}
		
	/**
	Returns the name of the main bean class.
	@return name of class
	*/

	public static String getBeanClassName()
		{
		return "com.ibm.record.ctypes.CLanguageArrayType";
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
					(cLanguageArrayTypeClass == null) ? cLanguageArrayTypeClass = classForName("com.ibm.record.ctypes.CLanguageArrayType") : cLanguageArrayTypeClass);
            bd.setDisplayName(CTypesResource.instance().getString("CTATDN"));
            bd.setShortDescription(CTypesResource.instance().getString("CTATSD"));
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
	Returns the TypeSets supported by this type.
	@return the array of type sets; only one typeset is returned
	*/
	
	public ITypeSetInfo [] getTypeSet()
		{
		ITypeSetInfo retval[] = new ITypeSetInfo[1];
		retval[0] = CLanguageArrayTypeSetInfo.instance();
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
