package com.ibm.ivj.eab.record.cobol;

import com.ibm.record.ITypeSetInfo;
import com.ibm.record.SimpleTypeInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

/**
 * Bean Information for Cobol Overlay Type.<p>
 */
public class CobolOverlayTypeBeanInfo extends SimpleTypeInfo {

	private static String copyrights = "(c) Copyright Example Vendor 1998."; //$NON-NLS-1$

	static Class cobolOverlayTypeClass;

/**
 * Constrain the bean to its type set.
 */
public CobolOverlayTypeBeanInfo() {
	super();
	setTypeSetConstrained(true);
}
/**
 * Return the read-only property descriptor for arraySize.
 */
public PropertyDescriptor arraySizePropertyDescriptor() {
	Method getter=null;
	Method setter=null;
	PropertyDescriptor aPDarraySize = null; // Constructed in try/catch block

	try	{
		// Get propertydescriptor for arraySize
		try {
			Method method = null;
			try {
					Class[] params = {};
					method = getBeanClass().getMethod("getArraySize", params);
			} catch (Throwable th) {
				handleException(th);
				method = findMethod(getBeanClass(), "getArraySize", 0);
			}
			getter = method;
			aPDarraySize = new PropertyDescriptor("arraySize", getter, setter);
		} catch (Throwable th) {
			handleException(th);
			aPDarraySize = new PropertyDescriptor("arraySize", getBeanClass());
		}
		aPDarraySize.setDisplayName(CobolRecordToolResource.instance().getString("CDRTASDN"));
		aPDarraySize.setShortDescription(CobolRecordToolResource.instance().getString("CDRTASSD"));
	} catch (Throwable t) {
		handleException(t);
	}
	return aPDarraySize;
}
/**
 * Return a Method from the input class, name, and number of parameters; else null.<p>
 * @param c Class
 * @param szMethod java.lang.String
 * @param iParms int
 */
public static Method findMethod(Class c, String szMethod, int iParms) {

	// Look for method...
	try	{
		Method[] m = c.getMethods();
		for (int i=0;i<m.length;i++)	{
			Method result = m[i];
			if (result.getParameterTypes().length != iParms) continue;
			if (!result.getName().equals(szMethod)) continue;

			return result;
		}
	} catch (Throwable td) {}

	// Enough...
	return null;
}
/**
 * @return A <CODE>BeanInfo</CODE> array for <CODE>superclass</CODE> properties
 */
public BeanInfo[]	getAdditionalBeanInfo()	{
	Class superClass;
	try {
		superClass = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable t) {
		return null;
	}

	/*
	 * Try to obtain super class BeanInfo by using search munging.
	 */
	BeanInfo localBeanInfo = null;
	try {
		localBeanInfo = Introspector.getBeanInfo(superClass);
	} catch (IntrospectionException ie) {
		localBeanInfo = null;
	}
	if (localBeanInfo!=null) {
		BeanInfo ivjBeanInformation[];
		
		ivjBeanInformation = new BeanInfo[1];
		ivjBeanInformation[0] = localBeanInfo;
		
		return ivjBeanInformation;
	}

	return null;
}
/**
 * Return the described bean class.
 * @return java.lang.Class
 */
public static Class getBeanClass() {
	try {
		if (cobolOverlayTypeClass == null) cobolOverlayTypeClass = Class.forName("com.ibm.ivj.eab.record.cobol.CobolOverlayType");
		return cobolOverlayTypeClass;
	} catch (ClassNotFoundException ex) {
		throw new NoClassDefFoundError(ex.getMessage());
	}
}
/**
 * Return the name of the described bean class.
 * @return java.lang.String
 */
public static String getBeanClassName() {
	return "com.ibm.ivj.eab.record.cobol.CobolOverlayType";
}
/**
 * Return this bean's descriptor.
 */
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor ivjBeanDescriptor = null;
	try {
		ivjBeanDescriptor = new BeanDescriptor(cobolOverlayTypeClass == null ? (cobolOverlayTypeClass = classForName("com.ibm.ivj.eab.record.cobol.CobolOverlayType")) : cobolOverlayTypeClass);
		ivjBeanDescriptor.setDisplayName(CobolRecordToolResource.instance().getString("COTDN"));
		ivjBeanDescriptor.setShortDescription(CobolRecordToolResource.instance().getString("COTSD"));
	} catch (Throwable t) {
	}
	return ivjBeanDescriptor;
}
/**
 * @return A <CODE>PropertyDescriptor</CODE> array for <CODE>this</CODE> bean
 */
public PropertyDescriptor[]	getPropertyDescriptors() {
try {
	return new PropertyDescriptor[]	{
										arraySizePropertyDescriptor(),
										recordAttributesClassPropertyDescriptor()
									};
} catch (Throwable t) {
	handleException(t);
}
return null;
}
/**
 * Return the application's type set info.<p>
 * @return com.ibm.record.ITypeSetInfo[]
 */
public ITypeSetInfo[] getTypeSet() {
	ITypeSetInfo[] typeSet = {CobolLanguageTypeSetInfo.instance()};
	return typeSet;
}
/**
 * Ignore the exception.
 * @param exception Throwable
 */
private void handleException(Throwable exception)	{
	return;
}
/**
 * Return the read-only property descriptor for recordAttributesClass.
 */
public PropertyDescriptor recordAttributesClassPropertyDescriptor() {
	Method getter=null;
	Method setter=null;
	PropertyDescriptor aPDrecordAttributesClass = null; // Constructed in try/catch block

	try	{
		// Get propertydescriptor for recordAttributesClass
		try {
			Method method = null;
			try {
					Class[] params = {};
					method = getBeanClass().getMethod("getRecordAttributesClass", params);
			} catch (Throwable th) {
				handleException(th);
				method = findMethod(getBeanClass(), "getRecordAttributesClass", 0);
			}
			getter = method;
			aPDrecordAttributesClass = new PropertyDescriptor("recordAttributesClass", getter, setter);
		} catch (Throwable th) {
			handleException(th);
			aPDrecordAttributesClass = new PropertyDescriptor("recordAttributesClass", getBeanClass());
		}
		aPDrecordAttributesClass.setDisplayName(CobolRecordToolResource.instance().getString("CLRATDN"));
		aPDrecordAttributesClass.setShortDescription(CobolRecordToolResource.instance().getString("CLRATSD"));
	} catch (Throwable t) {
		handleException(t);
	}
	return aPDrecordAttributesClass;
}
	/**
	 * Resolve a String containing a fully qualified class name into a Class object.
	 */
static Class classForName(String name) {
	try {
		return Class.forName(name);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
}
}
