package com.ibm.record.ctypes;

import com.ibm.record.IAnyType;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

/**
 *  This class provides information for configuration of the CPadWideString type.
 */
public class CPadWideStringBeanInfo extends com.ibm.record.SimpleTypeInfo {
	private static String copyright = "(c) Copyright Example Vendor 2000.";
	static Class cPadWideStringClass;
	static Class stringClass;
	static Class cWCharInitialValueObjectEditorClass;
	/**
	 * Creates the bean info, restricted to its type sets.
	 */
	public CPadWideStringBeanInfo() {
		super();
		setTypeSetConstrained(true);
	}
	/* (non-Javadoc)
	 * 
	 * This helper method searches for a method that matches the
	 * parameters specified and returns that method.
	 */
	public static Method findMethod(Class beanClass, String name, int parmCnt)
	{
		try
		{
			Method methods[] = beanClass.getMethods();

			for (int i=0; i<methods.length; i++)
			{
				Method method = methods[i];
				Class parmTypes[] = method.getParameterTypes();
				if (parmTypes.length != parmCnt)
					continue;
				if (method.getName().equals(name))
					return method;
			}

			return null;

		}
		catch (Throwable t)
		{
			return null;
		}
	}
	/**
	 * Return an array holding the BeanInfo of the bean's superclass,
	 * or null if it cannot be obtained.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		BeanInfo bi = null;
		Class cl = null;
		try {
			cl = getBeanDescriptor().getBeanClass().getSuperclass();
		}
		catch (Throwable t) {
			return null;
		}                
		try {
			bi = Introspector.getBeanInfo(cl);
		}
		catch (IntrospectionException ie) {
			//  Ignore exception here
		}
		if (bi!=null) {
			BeanInfo array[] = new BeanInfo[1];
			array[0]=bi;
			return array;
		}    
		return null;

	}
	/**
	 * Return the class for the type
	 * @return java.lang.Class
	 */
	public static Class getBeanClass() {
		return (cPadWideStringClass==  null) ? cPadWideStringClass = loadClass("com.ibm.record.ctypes.CPadWideString") : cPadWideStringClass;
	}
	/**
	 * Return the class name for the type
	 * @return String
	 */
	public static String getBeanClassName() {
		return "com.ibm.record.ctypes.CPadWideString";
	}
	/**
	 * Return the bean descriptor
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor bd = null;
		try {
			bd = new BeanDescriptor(getBeanClass());
			bd.setDisplayName(CTypesResource.instance().getString("CTCPWSTRDN"));
			bd.setShortDescription(CTypesResource.instance().getString("CTCPWSTRSD"));
		}
		catch (Throwable t) {
			//  Ignore exception here
		}
		return bd;
	}
	/**
	 * Return property editor for editing of constant values
	 */
	public java.beans.PropertyEditor getConstantValueEditor(com.ibm.record.IAnyType type) {
		return java.beans.PropertyEditorManager.findEditor((stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
	}
	/**
	 * Return property editor for editing of initial values
	 */
	public java.beans.PropertyEditor getInitialValueEditor(com.ibm.record.IAnyType type) {
		return java.beans.PropertyEditorManager.findEditor((stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
	}
	/**
	 * Return the property descriptors
	 */
	public PropertyDescriptor[] getPropertyDescriptors() 
	{
		PropertyDescriptor[] pds = new PropertyDescriptor[2];
		pds[0] = stringLengthPropertyDescriptor();
		pds[1] = paddingCharacterPropertyDescriptor();
		return pds;
	}
	/**
	 * Gets the parameter string for the static INSTANCE accessor method.
	 */
	public String getStaticAccessorParmString(com.ibm.record.IAnyType instance) 
	{
		return Integer.toString(((CPadWideString)instance).getStringLength()) + ", \'" + 
			new Character(((CPadWideString)instance).getPaddingCharacter()).toString() + "\'";
	}
	/**
	 * Return the type sets for the class
	 * @return com.ibm.record.ITypeSetInfo[] 
	 */
	public com.ibm.record.ITypeSetInfo[] getTypeSet() {
		com.ibm.record.ITypeSetInfo[] typeSetInfos = new com.ibm.record.ITypeSetInfo[1];
		typeSetInfos[0] = CLanguageBaseTypeSetInfo.instance();
		return typeSetInfos;
	}
	/**
	 * Handle an exception
	 */
	private void handleException(Throwable t) {
	}
	/* (non-Javadoc)
	 *
	 * This method returns a boolean specifying whether the type is 
	 * BiDi transformable or not.
	 */
	public boolean isBidiTransformable(IAnyType anyType) {
		return true;
	}
	/**
	 * Returns the padding character property descriptor.
	 */
	public PropertyDescriptor paddingCharacterPropertyDescriptor() 
	{
		PropertyDescriptor pd = null;
		try {
			try {
				Method getPaddingCharacter = null;
				try
				{
					Class parmTypes[] = new Class[0];
					getPaddingCharacter = getBeanClass().getMethod("getPaddingCharacter", parmTypes);
				}
				catch (Throwable t)
				{
					handleException(t);
					getPaddingCharacter = findMethod(getBeanClass(),
													 "getPaddingCharacter",
													 0);
				}
				Method setPaddingCharacter = null;
				try
				{ 
					Class[] parmTypes = {int.class};
					setPaddingCharacter = getBeanClass().getMethod("setPaddingCharacter", parmTypes);
				}
				catch (Throwable t)
				{
					handleException(t);
					setPaddingCharacter = findMethod(getBeanClass(),
													 "setPaddingCharacter",
													 1);
				}
				pd = new PropertyDescriptor("paddingCharacter",
												getPaddingCharacter,
												setPaddingCharacter);
			}
			catch (Throwable t) {
				handleException(t);
				pd = new PropertyDescriptor("paddingCharacter", getBeanClass());
			}
			pd.setDisplayName(CTypesResource.instance().getString("CTCPSTRPCDN"));
			pd.setShortDescription(CTypesResource.instance().getString("CTCPSTRPCSD"));
			pd.setHidden(false);
			pd.setPropertyEditorClass((cWCharInitialValueObjectEditorClass==null) ? cWCharInitialValueObjectEditorClass = loadClass("com.ibm.record.ctypes.CWCharInitialValueObjectEditor") : cWCharInitialValueObjectEditorClass);
		}
		catch (Throwable t) {
			handleException(t);
		}    
		return pd;
	}

	/**
	 * Returns the string length property descriptor.
	 */
	public PropertyDescriptor stringLengthPropertyDescriptor() 
	{
		PropertyDescriptor pd = null;
		try {
			try {
				Method getStringLength = null;
				try
				{
					Class parmTypes[] = new Class[0];
					getStringLength = getBeanClass().getMethod("getStringLength", parmTypes);
				}
				catch (Throwable t)
				{
					handleException(t);
					getStringLength = findMethod(getBeanClass(), 
												 "getStringLength", 
												 0);
				}
				Method setStringLength = null;
				try
				{
					Class[] parmTypes = {int.class};
					setStringLength = getBeanClass().getMethod("setStringLength", parmTypes);
				}
				catch (Throwable t)
				{
					handleException(t);
					setStringLength = findMethod(getBeanClass(),
												 "setStringLength",
												 1);
				}
				pd = new PropertyDescriptor("stringLength",
												getStringLength,
												setStringLength);
			}
			catch (Throwable t) {
				handleException(t);
				pd = new PropertyDescriptor("stringLength", getBeanClass());
			}
			pd.setDisplayName(CTypesResource.instance().getString("CTCSTRSLDN"));
			pd.setShortDescription(CTypesResource.instance().getString("CTCSTRSLSD"));
			pd.setHidden(false);
		}
		catch (Throwable t) {
			handleException(t);
		}    
		return pd;
	}
/**
 * @param className java.lang.String
 * @return java.lang.Class
 */
static Class loadClass(String className) {
	try
	{
		return Class.forName(className);
	}
	catch (ClassNotFoundException e)
	{
		throw new NoClassDefFoundError(e.getMessage());
	}
}
}
