/*
 * Describes the C record type to JavaBeans tools. CLanguageRecordType is the bean class, its
 * display name and short description come from CTypesResource, it exposes no properties of its
 * own, and its only type set is CLanguageTypeSetInfo. The bean class is loaded by name on first
 * use and kept in a static field that getBeanClass and getBeanDescriptor share.
 * getAdditionalBeanInfo relies on getBeanDescriptor to reach that class, and then adds the
 * introspected BeanInfo of its superclass.
 */
package com.ibm.record.ctypes;

import com.ibm.record.ITypeSetInfo;
import com.ibm.record.SimpleTypeInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;

/**
* A BeanInfo for CLanguageRecordType.
* @see java.beans.BeanInfo
**/

public class CLanguageRecordTypeBeanInfo extends SimpleTypeInfo {

	// Constants
	private static String copyright = "(c) Copyright Example Vendor 1998."; 

	// Constructors

	public CLanguageRecordTypeBeanInfo() {
		setTypeSetConstrained( true ); 
	}

	// Methods

	public BeanInfo[] getAdditionalBeanInfo() {

		BeanInfo[] addbi = null;

		Class clazz = null;
		try {
			// If getBeanDescriptor returned null because loading the class failed, this call
			// throws, and the catch turns that into a null result.
			clazz = getBeanDescriptor().getBeanClass().getSuperclass();
		} catch (Throwable t) {
			return null;
		}
		BeanInfo bi = null;
		try {
			bi = Introspector.getBeanInfo(clazz);
		} catch (IntrospectionException e) {
		}
		// A failed introspection leaves bi null, so the caller gets null rather than an empty
		// array.
		if( bi != null ) {
			addbi = new BeanInfo[1];
			addbi[0] = bi;
		}
		return addbi;
	}

	static Class beanClass;

	public static Class getBeanClass() {
		return (beanClass != null) ? beanClass :
			(beanClass = loadClass("com.ibm.record.ctypes.CLanguageRecordType"));
	}
	
	public static String getBeanClassName() {
		return "com.ibm.record.ctypes.CLanguageRecordType";
	}

	public BeanDescriptor getBeanDescriptor() {

		BeanDescriptor bd = null;
		try {
			bd = new BeanDescriptor((beanClass != null) ? beanClass :
			(beanClass = loadClass("com.ibm.record.ctypes.CLanguageRecordType")));
			bd.setDisplayName(CTypesResource.instance().getString("CTRTDN"));
			bd.setShortDescription(CTypesResource.instance().getString("CTRTSD"));
		} catch (Throwable t) {
		}
		return bd;
	}
		
	public PropertyDescriptor[] getPropertyDescriptors() {
		return new PropertyDescriptor[]{};
	}

	public ITypeSetInfo[] getTypeSet() {

		ITypeSetInfo[] tsi = new ITypeSetInfo[1];
		tsi[0] = CLanguageTypeSetInfo.instance();

		return tsi;
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
