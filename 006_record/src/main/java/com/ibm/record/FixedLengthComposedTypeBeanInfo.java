/*
 * Describes FixedLengthComposedType to JavaBeans introspection: a bean descriptor with display
 * name and description from RecordResource, one expert, bound "packingHint" property read through
 * getPackingHint and written through setPackingHint, and the superclass's bean info as additional
 * info. The class is loaded by name once and cached in a static field shared by getBeanClass and
 * getBeanDescriptor. Each accessor lookup tries an exact signature first and falls back to
 * findMethod; failures inside the descriptor methods are swallowed, so callers see null instead of
 * an exception.
 */
package com.ibm.record;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class FixedLengthComposedTypeBeanInfo extends SimpleBeanInfo {


	private static String copyright = "(c) Copyright Sample Software Group 1998.";
	static Class fixedLengthComposedTypeClass;

	/**
	 * Finds a public method of the class by name and parameter count.
	 */
	public static java.lang.reflect.Method findMethod(Class beanClass, String methodName,
					int parameterCount) {

		try {
			// Scans all public methods, inherited ones included; the first one matching both name
			// and parameter count is returned, and same-count overloads come back in no guaranteed
			// order.
			Method[] methodList = beanClass.getMethods();
			for (int i = 0; i < methodList.length;i++){
			  Method method = methodList[i];
				int pCount = method.getParameterTypes().length;
				if (pCount == parameterCount) {
					if (method.getName().equals(methodName)){
						return method;
					}
				}
			}
		} catch (Throwable f) {
		}
		return null;
	}

	/**
	 * Returns the bean info of the bean's superclass.
	 */
	public java.beans.BeanInfo[] getAdditionalBeanInfo() {
		Class superClass = null;
		try {
			BeanDescriptor bd = getBeanDescriptor();
			Class cls = bd.getBeanClass();
			// A null descriptor makes this chain throw, which the catch turns into a null result.
			superClass = cls.getSuperclass();
		} catch (Throwable f) {
			return null;
		}

		BeanInfo superClassBeanInfo = null;
		try {
			// For this class the superclass is FixedLengthType, so its properties reach
			// introspection through this entry.
			superClassBeanInfo = Introspector.getBeanInfo(superClass);
		} catch (IntrospectionException f) {

		}
		if (superClassBeanInfo != null) {
			BeanInfo[] superBeanInfo = new BeanInfo[1];
			superBeanInfo[0] = superClassBeanInfo;
			return superBeanInfo;
		}

		return null;
	}

	/**
	 * This method returns the bean's class.
	 */
	public static Class getBeanClass() {
	 	// Loads once; the assignment in the conditional keeps the class for every later call.
	 	return fixedLengthComposedTypeClass == null ? fixedLengthComposedTypeClass = classForName("com.ibm.record.FixedLengthComposedType") : fixedLengthComposedTypeClass;
	}

	/**
	 * This method returns the bean's class name.
	 */
	public static String getBeanClassName() {
		return "com.ibm.record.FixedLengthComposedType";
	}

	/**
	 * Returns the bean descriptor with its display name and description.
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor bdesc = null;

		try {
			// Uses the same cached class as getBeanClass; a failure to load it or to read a
			// resource string is swallowed, leaving a null or partly filled descriptor.
			bdesc = new BeanDescriptor((fixedLengthComposedTypeClass == null)? fixedLengthComposedTypeClass = classForName("com.ibm.record.FixedLengthComposedType") : fixedLengthComposedTypeClass );
			bdesc.setDisplayName(RecordResource.instance().getString("RECFLCTDN"));
			bdesc.setShortDescription(RecordResource.instance().getString("RECFLCTSD"));
		} catch (Throwable f) {
		}

		return bdesc;
	}
	
	/**
	 * This method returns the property descriptors.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
		
		PropertyDescriptor[] propertyDescriptors = new PropertyDescriptor[1];
		// Listing only packingHint means this class's own properties are limited to it; the rest
		// come through the superclass bean info.
		propertyDescriptors[0] = packingHintPropertyDescriptor();
	
		return propertyDescriptors;

		} catch (Throwable f) {
			handleException(f);
		}
		return null;
	}
	/**
	 * Exceptions are ignored.
	 */
	private void handleException(Throwable f) {
}
	
	/**
	 * Returns the descriptor of the packingHint property.
	 */
	public PropertyDescriptor packingHintPropertyDescriptor() {
		PropertyDescriptor propertyPackingHint = null;
		try {
			try {
				Method readMethod = null;
				try {
					Class[] parameterList = new Class[]{};
					// Exact lookup of the public no-argument getter.
					Method m = getBeanClass().getMethod("getPackingHint", parameterList);
					readMethod = m;
				} catch (Throwable f) {
					handleException(f);
					readMethod = findMethod( getBeanClass(), "getPackingHint" , 0 );
				}
				
				
				Method writeMethod = null;
				try {
					Class[] parameterList = new Class[]{
						int.class
					};
					// The setter must take a primitive int; an Integer signature would not match.
					Method m = getBeanClass().getMethod("setPackingHint", parameterList);
					writeMethod = m;
				} catch (Throwable f) {
					handleException(f);
					// Fallback accepts any public one-argument method named setPackingHint.
					writeMethod = findMethod( getBeanClass(), "setPackingHint" , 1 );
				}
				propertyPackingHint = new java.beans.PropertyDescriptor("packingHint", readMethod, writeMethod);

			} catch (Throwable f) {
				handleException(f);
				// Convention-based constructor, used when the explicit descriptor fails; it throws
				// if no getPackingHint or setPackingHint is found, and the outer catch then
				// returns null.
				propertyPackingHint = new java.beans.PropertyDescriptor("packingHint", getBeanClass() );
			}
			// Marked bound because setPackingHint fires a "packingHint" property change to
			// registered listeners.
			propertyPackingHint.setBound(true);
			propertyPackingHint.setDisplayName(RecordResource.instance().getString("RECACTPHDN"));
			propertyPackingHint.setShortDescription(RecordResource.instance().getString("RECACTPHSD"));
			propertyPackingHint.setExpert(true);
		} catch (Throwable f) {
			handleException(f);
		}
		return propertyPackingHint;
	}
	/**
	 * Loads the named class, turning a missing class into a NoClassDefFoundError.
	 */
	static Class classForName(String className) throws NoClassDefFoundError {
		
		Class c = null;
		try {
			c = Class.forName(className);
		} catch (ClassNotFoundException f) {
			throw new NoClassDefFoundError(f.getMessage());
		}
	
		return c;
	}
}
