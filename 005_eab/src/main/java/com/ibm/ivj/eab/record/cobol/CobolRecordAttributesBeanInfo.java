/*
 * Describes the CobolRecordAttributes bean to java.beans introspection as five read/write
 * properties. Each property gets a localized display name and short description from
 * CobolRecordToolResource, plus its own property editor class. Each descriptor method first looks
 * up its accessors by exact signature, then searches by name and parameter count, and last falls
 * back to the PropertyDescriptor(name, class) constructor, which finds accessors by naming
 * convention. Every failure is swallowed, so a method may return null or a partly configured
 * descriptor instead of throwing. Classes are loaded lazily by name and cached in static fields
 * shared by all instances.
 */
package com.ibm.ivj.eab.record.cobol;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Extends SimpleBeanInfo, whose defaults apply to every feature not overridden here, such as
 * events and methods.
 */
public class CobolRecordAttributesBeanInfo extends SimpleBeanInfo {
	
	private static String copyrights = "(c) Copyright Example Vendor 1998."; //$NON-NLS-1$

	/**
	 * Lazily filled caches for classes loaded by name through classForName; each stays null until
	 * first use, and endianEditorClass is shared by the endian and remoteIntEndian descriptors.
	 */
	static Class stringClass;
	static Class codePageEditorClass;
	static Class endianEditorClass;
	static Class floatingPointEditorClass;
	static Class cobolRecordAttributesClass;
	static Class machineEditorClass;

/**
 * Return the property descriptor for codePage.
 */
public PropertyDescriptor codePagePropertyDescriptor() {
	Method getter=null;
	Method setter=null;
	PropertyDescriptor aPDcodePage = null; // Constructed in try/catch block

	// Because of this outer catch, any failure below, including a missing resource key or editor
	// class, stops the work and returns whatever has been built so far, possibly null.
	try	{
		// Get propertydescriptor for codePage
		try {
			Method method = null;
			// Looks up the public no-argument getter by exact signature; if that fails, findMethod
			// retries by name and argument count and may yield null.
			try {
					Class[] params = {};
					method = getBeanClass().getMethod("getCodePage", params);
			} catch (Throwable th) {
				handleException(th);
				method = findMethod(getBeanClass(), "getCodePage", 0);
			}
			getter = method;
			method = null;
			try {
					// The code page setter takes a String, while the other four setters take an
					// int.
					Class[] params = {stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass};
					method = getBeanClass().getMethod("setCodePage", params);
			} catch (Throwable th) {
				handleException(th);
				method = findMethod(getBeanClass(), "setCodePage", 1);
			}
			setter = method;
			aPDcodePage = new PropertyDescriptor("codePage", getter, setter);
		} catch (Throwable th) {
			handleException(th);
			// Reached when descriptor construction throws; this constructor derives the accessors
			// from the property name by JavaBeans naming and can itself throw, which the outer
			// catch absorbs, leaving the result null.
			aPDcodePage = new PropertyDescriptor("codePage", getBeanClass());
		}
		aPDcodePage.setDisplayName(CobolRecordToolResource.instance().getString("CRACPDN"));
		aPDcodePage.setShortDescription(CobolRecordToolResource.instance().getString("CRACPSD"));
		// The editor is attached last, so if its class cannot be loaded, the NoClassDefFoundError
		// from classForName is caught and the descriptor is still returned with its names set but
		// no editor.
		aPDcodePage.setPropertyEditorClass(codePageEditorClass == null ? (codePageEditorClass = classForName("com.ibm.record.CodePageEditor")) : codePageEditorClass);
	} catch (Throwable t) {
		handleException(t);
	}
	return aPDcodePage;
}
/**
 * Return the property descriptor for endian.
 */
public PropertyDescriptor endianPropertyDescriptor() {
	Method getter=null;
	Method setter=null;
	PropertyDescriptor aPDendian = null; // Constructed in try/catch block

	try	{
		// Get propertydescriptor for endian
		try {
			Method method = null;
			try {
					Class[] params = {};
					method = getBeanClass().getMethod("getEndian", params);
			} catch (Throwable th) {
				handleException(th);
				method = findMethod(getBeanClass(), "getEndian", 0);
			}
			getter = method;
			method = null;
			try {
					Class[] params = {int.class};
					method = getBeanClass().getMethod("setEndian", params);
			} catch (Throwable th) {
				handleException(th);
				method = findMethod(getBeanClass(), "setEndian", 1);
			}
			setter = method;
			aPDendian = new PropertyDescriptor("endian", getter, setter);
		} catch (Throwable th) {
			handleException(th);
			aPDendian = new PropertyDescriptor("endian", getBeanClass());
		}
		aPDendian.setDisplayName(CobolRecordToolResource.instance().getString("CRAIEDN"));
		aPDendian.setShortDescription(CobolRecordToolResource.instance().getString("CRAIESD"));
		aPDendian.setPropertyEditorClass(endianEditorClass == null ? (endianEditorClass = classForName("com.ibm.record.EndianEditor")) : endianEditorClass);
	} catch (Throwable t) {
		handleException(t);
	}
	return aPDendian;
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
		// getMethods covers public methods, inherited ones included; the first match on arity and
		// name wins, so among overloads of equal arity the pick depends on array order, which the
		// reflection API does not fix.
		Method[] m = c.getMethods();
		for (int i=0;i<m.length;i++)	{
			Method result = m[i];
			// Arity is checked before the name; for example, findMethod(c, "setEndian", 1) skips
			// any zero-argument method of that name. Any Throwable, such as one from a null class,
			// ends in a null result.
			if (result.getParameterTypes().length != iParms) continue;
			if (!result.getName().equals(szMethod)) continue;

			return result;
		}
	} catch (Throwable td) {}

	// Enough...
	return null;
}
/**
 * Return the property descriptor for floatingPointFormat.
 */
public PropertyDescriptor floatingPointFormatPropertyDescriptor() {
	Method getter=null;
	Method setter=null;
	PropertyDescriptor aPDfloatingPointFormat = null; // Constructed in try/catch block

	try	{
		// Get propertydescriptor for floatingPointFormat
		try {
			Method method = null;
			try {
					Class[] params = {};
					method = getBeanClass().getMethod("getFloatingPointFormat", params);
			} catch (Throwable th) {
				handleException(th);
				method = findMethod(getBeanClass(), "getFloatingPointFormat", 0);
			}
			getter = method;
			method = null;
			try {
					Class[] params = {int.class};
					method = getBeanClass().getMethod("setFloatingPointFormat", params);
			} catch (Throwable th) {
				handleException(th);
				method = findMethod(getBeanClass(), "setFloatingPointFormat", 1);
			}
			setter = method;
			aPDfloatingPointFormat = new PropertyDescriptor("floatingPointFormat", getter, setter);
		} catch (Throwable th) {
			handleException(th);
			aPDfloatingPointFormat = new PropertyDescriptor("floatingPointFormat", getBeanClass());
		}
		aPDfloatingPointFormat.setDisplayName(CobolRecordToolResource.instance().getString("CRAFPDN"));
		aPDfloatingPointFormat.setShortDescription(CobolRecordToolResource.instance().getString("CRAFPSD"));
		aPDfloatingPointFormat.setPropertyEditorClass(floatingPointEditorClass == null ? (floatingPointEditorClass = classForName("com.ibm.record.FloatingPointEditor")) : floatingPointEditorClass);
	} catch (Throwable t) {
		handleException(t);
	}
	return aPDfloatingPointFormat;
}
/**
 * Return the described bean class.
 * @return java.lang.Class
 */
public static Class getBeanClass() {
	try {
		// Shares its cache with getBeanDescriptor, so whichever of the two runs first loads the
		// class.
		if (cobolRecordAttributesClass == null) cobolRecordAttributesClass = Class.forName("com.ibm.ivj.eab.record.cobol.CobolRecordAttributes");
		return cobolRecordAttributesClass;
	} catch (ClassNotFoundException ex) {
		// Turns the checked lookup failure into an Error, which callers that catch Throwable
		// absorb.
		throw new NoClassDefFoundError(ex.getMessage());
	}
}
/**
 * Return the name of the described bean class.
 * @return java.lang.String
 */
public static String getBeanClassName() {
	return "com.ibm.ivj.eab.record.cobol.CobolRecordAttributes";
}
/**
 * Return this bean's descriptor.
 */
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor ivjBeanDescriptor = null;
	try {
		// Any failure here, including a missing resource string, is dropped without notice, and
		// the method returns null or a descriptor without its names.
		ivjBeanDescriptor = new BeanDescriptor(cobolRecordAttributesClass == null ? (cobolRecordAttributesClass = classForName("com.ibm.ivj.eab.record.cobol.CobolRecordAttributes")) : cobolRecordAttributesClass);
		ivjBeanDescriptor.setDisplayName(CobolRecordToolResource.instance().getString("CRADN"));
		ivjBeanDescriptor.setShortDescription(CobolRecordToolResource.instance().getString("CRASD"));
	} catch (Throwable t) {
	}
	return ivjBeanDescriptor;
}
/**
 * @return A <CODE>PropertyDescriptor</CODE> array for <CODE>this</CODE> bean
 */
public PropertyDescriptor[]	getPropertyDescriptors() {
try {
	// Tools see the properties in the order fixed here; an entry is null wherever its descriptor
	// method failed outright.
	return new PropertyDescriptor[]	{
										codePagePropertyDescriptor(),
										endianPropertyDescriptor(),
										floatingPointFormatPropertyDescriptor(),
										machinePropertyDescriptor(),
										remoteIntEndianPropertyDescriptor()
									};
} catch (Throwable t) {
	handleException(t);
}
// Under the java.beans contract, a null array tells the Introspector to fall back to automatic
// analysis of the bean class.
return null;
}
/**
 * Ignore the exception.
 * @param exception Throwable
 */
private void handleException(Throwable exception)	{
	// Empty, so every caught failure in this class leaves no trace.
	return;
}
/**
 * Return the property descriptor for machine.
 */
public PropertyDescriptor machinePropertyDescriptor() {
	Method getter=null;
	Method setter=null;
	PropertyDescriptor aPDmachine = null; // Constructed in try/catch block

	try	{
		// Get propertydescriptor for machine
		try {
			Method method = null;
			try {
					Class[] params = {};
					method = getBeanClass().getMethod("getMachine", params);
			} catch (Throwable th) {
				handleException(th);
				method = findMethod(getBeanClass(), "getMachine", 0);
			}
			getter = method;
			method = null;
			try {
					Class[] params = {int.class};
					method = getBeanClass().getMethod("setMachine", params);
			} catch (Throwable th) {
				handleException(th);
				method = findMethod(getBeanClass(), "setMachine", 1);
			}
			setter = method;
			aPDmachine = new PropertyDescriptor("machine", getter, setter);
		} catch (Throwable th) {
			handleException(th);
			aPDmachine = new PropertyDescriptor("machine", getBeanClass());
		}
		aPDmachine.setDisplayName(CobolRecordToolResource.instance().getString("CRAMDN"));
		aPDmachine.setShortDescription(CobolRecordToolResource.instance().getString("CRAMSD"));
		// The machine editor comes from this package, while the other editor classes come from
		// com.ibm.record.
		aPDmachine.setPropertyEditorClass(machineEditorClass == null ? (machineEditorClass = classForName("com.ibm.ivj.eab.record.cobol.MachineEditor")) : machineEditorClass);
	} catch (Throwable t) {
		handleException(t);
	}
	return aPDmachine;
}
/**
 * Return the property descriptor for remoteIntEndian.
 */
public PropertyDescriptor remoteIntEndianPropertyDescriptor() {
	Method getter=null;
	Method setter=null;
	PropertyDescriptor aPDremoteIntEndian = null; // Constructed in try/catch block

	try	{
		// Get propertydescriptor for remoteIntEndian
		try {
			Method method = null;
			try {
					Class[] params = {};
					method = getBeanClass().getMethod("getRemoteIntEndian", params);
			} catch (Throwable th) {
				handleException(th);
				method = findMethod(getBeanClass(), "getRemoteIntEndian", 0);
			}
			getter = method;
			method = null;
			try {
					Class[] params = {int.class};
					method = getBeanClass().getMethod("setRemoteIntEndian", params);
			} catch (Throwable th) {
				handleException(th);
				method = findMethod(getBeanClass(), "setRemoteIntEndian", 1);
			}
			setter = method;
			aPDremoteIntEndian = new PropertyDescriptor("remoteIntEndian", getter, setter);
		} catch (Throwable th) {
			handleException(th);
			aPDremoteIntEndian = new PropertyDescriptor("remoteIntEndian", getBeanClass());
		}
		aPDremoteIntEndian.setDisplayName(CobolRecordToolResource.instance().getString("CRARIEDN"));
		aPDremoteIntEndian.setShortDescription(CobolRecordToolResource.instance().getString("CRARIESD"));
		// Reuses the endian editor and its cache, so both endian properties are edited the same
		// way.
		aPDremoteIntEndian.setPropertyEditorClass(endianEditorClass == null ? (endianEditorClass = classForName("com.ibm.record.EndianEditor")) : endianEditorClass);
	} catch (Throwable t) {
		handleException(t);
	}
	return aPDremoteIntEndian;
}
	/**
	 * Resolve a String containing a fully qualified class name into a Class object.
	 */
static Class classForName(String name) {
	try {
		// Class.forName resolves through the defining loader of this class; a missing class
		// surfaces as NoClassDefFoundError.
		return Class.forName(name);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
}
}
