package com.ibm.record.ctypes;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;

/**
 *  This class provides information for configuration of the CShort type.
 */
public class CShortBeanInfo extends com.ibm.record.SimpleTypeInfo {
	private static String copyright = "(c) Copyright Example Vendor 1998.";
	static Class cShortClass;
	/**
	 * Creates the bean info, restricted to its type sets.
	 */
	public CShortBeanInfo() {
		super();
		setTypeSetConstrained(true);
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
			//  Ignore exception here
			//  Just continue without superclass bean descriptor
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
		return (cShortClass==  null) ? cShortClass = loadClass("com.ibm.record.ctypes.CShort") : cShortClass;
	}
	/**
	 * Return the class name for the type
	 * @return String
	 */
	public static String getBeanClassName() {
		return "com.ibm.record.ctypes.CShort";
	}
	/**
	 * Return the bean descriptor
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor bd = null;
		try {
			bd = new BeanDescriptor(getBeanClass());
			bd.setDisplayName(CTypesResource.instance().getString("CTCSDN"));
			bd.setShortDescription(CTypesResource.instance().getString("CTCSSD"));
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
		return java.beans.PropertyEditorManager.findEditor(short.class);
	}
	/**
	 * Return property editor for editing of initial values
	 */
	public java.beans.PropertyEditor getInitialValueEditor(com.ibm.record.IAnyType type) {
		return java.beans.PropertyEditorManager.findEditor(short.class);
	}
	/**
	 * Return the property descriptors
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		return new PropertyDescriptor[0];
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
