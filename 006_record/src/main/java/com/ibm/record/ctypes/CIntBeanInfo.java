package com.ibm.record.ctypes;

import com.ibm.record.IAnyType;
import com.ibm.record.ITypeSetInfo;
import com.ibm.record.SimpleTypeInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;

/**
BeanInfo class for a CInt.
*/

public class CIntBeanInfo extends SimpleTypeInfo
	{
	/**
	Copyright statement.
	*/

	private static String copyright = "(c) Copyright IBM Corporation 1998.";

	/**
	Constructs a CIntBeanInfo object.
	*/

	public CIntBeanInfo()
		{
		super();

		// note this is type-set constrained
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

	static Class cIntClass;

	public static Class getBeanClass()
		{
		return (cIntClass == null) ? cIntClass = classForName("com.ibm.record.ctypes.CInt") : cIntClass;
		}

	/**
	Returns the name of the main bean class.
	@return name of class
	*/

	public static String getBeanClassName()
		{
		return "com.ibm.record.ctypes.CInt";
		}

	/**
	Returns a BeanDescriptor for the bean.
	@return the bean descriptor
	*/

	public BeanDescriptor getBeanDescriptor()
		{
		BeanDescriptor bd =null;
		try
			{
			bd =
				new BeanDescriptor(
    			(cIntClass == null) ? cIntClass = classForName("com.ibm.record.ctypes.CInt") : cIntClass);

			bd.setDisplayName(CTypesResource.instance().getString("CTCIDN"));
			bd.setShortDescription(CTypesResource.instance().getString("CTCISD"));
			}
		catch (Throwable t)
			{
			}
		return bd;
		}

	/**
	Returns a property editor to edit the type's constant value.
	@param attachTo the AnyType
	@return the property editor, which in this case is an int editor
	*/

	public PropertyEditor getConstantValueEditor(IAnyType attachTo)
		{
		return PropertyEditorManager.findEditor(Integer.TYPE);
		}

	/**
	Returns a property editor to edit the type's initial value.
	@param attachTo the AnyType
	@return the property editor, which in this case is an int editor
	*/

	public PropertyEditor getInitialValueEditor(IAnyType attachTo)
		{
		return PropertyEditorManager.findEditor(Integer.TYPE);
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
		retval[0] = CLanguageBaseTypeSetInfo.instance();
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
