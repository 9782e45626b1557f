/*
 * Supplies JavaBeans introspection data for PaddingType: a bean descriptor with localized display
 * name and description, one bound "length" property, and the superclass's BeanInfo as additional
 * info. The bean class is loaded by name on first use and cached in a static field. Errors are
 * caught inside each method, so callers can receive null descriptors instead of exceptions.
 */
package com.ibm.record;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

public class PaddingTypeBeanInfo 
					extends SimpleTypeInfo {

	private static String copyright = "(c) Copyright Acme Widgets 1998.";


	private static Class paddingTypeClass;
	

	/**
	 * Scans all public methods, inherited ones included, and returns the first whose name and
	 * parameter count match; parameter types are not compared, so among overloads of equal arity
	 * the result follows getMethods order. Returns null when nothing matches or the lookup throws.
	 */
	public static Method findMethod(Class c, String name, int argCount) {
		try {
			Method methodList[] = c.getMethods();

			for (int i = 0; i < methodList.length; i++) {
				Method m = methodList[i];
				if (m.getParameterTypes().length==argCount && m.getName().equals(name)) 
					return m;
			}
			return null;
		}
		catch (Throwable t) {
			return null;
		}
	}

	/**
	 * Returns the superclass's BeanInfo so that introspection also merges inherited properties; a
	 * null descriptor, a missing superclass or failed introspection all give null.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		Class superClass;
		BeanInfo superClassBI = null;
		try {
			superClass = getBeanDescriptor().getBeanClass().getSuperclass();
		}
		catch (Throwable t) {
			return null;		
		}
		try {
			superClassBI = Introspector.getBeanInfo(superClass);
		}
		catch (IntrospectionException ie) {
		}
		if (superClassBI != null) {
			BeanInfo[] retVal = new BeanInfo[1];
			retVal[0] = superClassBI;
			return retVal;
		} else 	
			return null;
	}
	/**
	 * A class that cannot be loaded surfaces as NoClassDefFoundError from classForName, not as
	 * null.
	 */
	public static Class getBeanClass() {
		if (paddingTypeClass == null)
			paddingTypeClass = classForName("com.ibm.record.PaddingType");
			
		return paddingTypeClass;
	}

	public static String getBeanClassName() {
		return "com.ibm.record.PaddingType";
	}

	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor retVal = null;
		try {
			retVal = new BeanDescriptor(getBeanClass());
			retVal.setDisplayName(RecordResource.instance().getString("RECPTDN"));
			retVal.setShortDescription(RecordResource.instance().getString("RECPTSD"));
		}
		catch (Throwable t) {
		}
		return retVal;

	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			PropertyDescriptor retVal[] = new PropertyDescriptor[1];
			retVal[0] = lengthPropertyDescriptor();
			return retVal;
		}
		catch (Throwable t) {
			handleException(t);
			return null;
		}
	}

	private void handleException(Throwable t) {
	}


	/**
	 * First asks for getLength() and setLength(int) by exact signature, then falls back to
	 * findMethod by name and arity. If the descriptor cannot be built from those methods, it falls
	 * back to the standard get/set naming lookup on the bean class; if that also fails, pd stays
	 * null and null is returned.
	 */
	public PropertyDescriptor lengthPropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			try {
				Method getMethod = null;
				try {
					Class[] types = {};
					getMethod = getBeanClass().getMethod("getLength",types);
				} catch (Throwable getMF){
					handleException(getMF);
					getMethod = findMethod(getBeanClass(), "getLength", 0);
				}
				Method setMethod = null;
				try {
					Class[] types2 = {Integer.TYPE};
					setMethod = getBeanClass().getMethod("setLength", types2);
				} catch (Throwable setMF){
					handleException(setMF);
					setMethod = findMethod(getBeanClass(),"setLength", 1);
				}
				pd = new PropertyDescriptor("length", getMethod, setMethod);			
			}
			catch (Throwable t) {
				handleException(t);
				pd = new PropertyDescriptor("length",getBeanClass());
			}
			pd.setBound(true);
			pd.setDisplayName(RecordResource.instance().getString("RECPTLNDN"));
			pd.setShortDescription(RecordResource.instance().getString("RECPTLNSD"));
		}
		catch (Throwable t) {
			handleException(t);
		}
		return pd;

	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked error, so static callers such as
	 * getBeanClass need no throws clause.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
