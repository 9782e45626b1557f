/*
 * Describes the CPadString type to JavaBeans introspection and to the record type framework. It
 * builds a bean descriptor and two property descriptors, for string length and padding character,
 * with display texts from CTypesResource. It chains to the superclass's BeanInfo, supplies String
 * editors for constant and initial values, and places the type in the C language base type set.
 * Class objects are resolved by name on first use and cached in static fields shared by every
 * instance.
 */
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
import java.lang.reflect.Method;

public class CPadStringBeanInfo extends SimpleTypeInfo
{
	private static String copyright = "(c) Copyright Acme Software 2000.";

	/**
	 * Filled lazily through classForName and then reused by every instance.
	 */
	static Class cPadStringClass;
	static Class stringClass;
	static Class charInitialValueObjectEditorClass;

public CPadStringBeanInfo()
{
	super();
	setTypeSetConstrained(true);
}
/**
 * Returns the first public method, inherited ones included, with name n and a parameters. The
 * order of getMethods is unspecified, so among overloads of equal arity the pick is arbitrary.
 * Returns null when nothing matches or anything is thrown.
 */
public static Method findMethod(Class c, String n, int a)
{
	try {
		Method[] ma = c.getMethods();
		for (int i = 0; i < ma.length; i++) {
			Method m = ma[i];
			if (m.getParameterTypes().length == a && m.getName().equals(n)) {
				return m;
			}
		}
	} catch (Throwable t) {
	}
	return null;
}
public BeanInfo[] getAdditionalBeanInfo()
{
	BeanInfo bi = null;
	Class c = null;

	try {
		// If getBeanDescriptor returned null, the resulting exception is caught here and null is
		// returned.
		c = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable t) {
		return null;
	}

	try {
		// An introspection failure leaves bi null, so the result is null rather than an empty
		// array.
		bi = Introspector.getBeanInfo(c);
	} catch (IntrospectionException ie) {
	}

	if (bi != null) {
		BeanInfo[] ba = new BeanInfo[1];
		ba[0] = bi;
		return ba;
	} else {
		return null;
	}
}
public static Class getBeanClass()
{
	if (cPadStringClass == null) {
		cPadStringClass = classForName("com.ibm.record.ctypes.CPadString");
	}
	return cPadStringClass;
}
public static String getBeanClassName()
{
	return "com.ibm.record.ctypes.CPadString";
}
public BeanDescriptor getBeanDescriptor()
{
	BeanDescriptor beanDescriptor = null;
	try {
		// A new descriptor is built on each call; a failure after construction still returns it,
		// only partly labelled.
		beanDescriptor = new BeanDescriptor(getBeanClass());
		beanDescriptor.setDisplayName(CTypesResource.instance().getString("CTCPSTRDN"));
		beanDescriptor.setShortDescription(CTypesResource.instance().getString("CTCPSTRSD"));
	}
	catch (Throwable t) {
	}
	return beanDescriptor;
}
public PropertyEditor getConstantValueEditor(IAnyType anyType)
{
	if (stringClass == null) {
		stringClass = classForName("java.lang.String");
	}
	// findEditor returns null when no editor is registered for String.
	return PropertyEditorManager.findEditor(stringClass);
}
public PropertyEditor getInitialValueEditor(IAnyType anyType)
{
	if (stringClass == null) {
		stringClass = classForName("java.lang.String");
	}
	return PropertyEditorManager.findEditor(stringClass);
}
public PropertyDescriptor[] getPropertyDescriptors()
{
	// Entries can be null when a descriptor could not be built.
	PropertyDescriptor pDList[] = {
		stringLengthPropertyDescriptor(),
		paddingCharacterPropertyDescriptor(),
	};
	return pDList;
}
public String getStaticAccessorParmString(IAnyType t)
{
	// Casts t to CPadString, so other types throw ClassCastException; length 10 with pad 'x' gives
	// "10, 'x'".
	return
	  new StringBuffer().append(Integer.toString(((CPadString) t).getStringLength())).
	                     append(", '"           ).
	                     append(new Character(((CPadString) t).getPaddingCharacter()).toString()).
	                     append("'"           ).toString();
}
public ITypeSetInfo[] getTypeSet()
{
	ITypeSetInfo[] ts = new ITypeSetInfo[1];
	ts[0] = CLanguageBaseTypeSetInfo.instance();
	return ts;
}
private void handleException(Throwable t)
{
}
public boolean isBidiTransformable(IAnyType t) {
    return true;
}

public PropertyDescriptor paddingCharacterPropertyDescriptor()
{
	PropertyDescriptor pD = null;
	try {
		try {
			Method getter                 = null;
			try {
				Class parm[] = {
					};
				// An exact signature is tried first; on failure, findMethod searches by name and
				// parameter count.
				getter = getBeanClass().getMethod("getPaddingCharacter", parm);
			} catch (Throwable t) {
				handleException(t);
				getter = findMethod(getBeanClass(), "getPaddingCharacter", 0);
			}
			Method setter                 = null;
			try {
				Class parm[] = {
					int.class,
					};
				setter = getBeanClass().getMethod("setPaddingCharacter", parm);
			} catch (Throwable t) {
				handleException(t);
				setter = findMethod(getBeanClass(), "setPaddingCharacter", 1);
			}
			// If this constructor rejects the methods, the outer catch falls back to
			// naming-convention lookup on the bean class.
			pD = new PropertyDescriptor("paddingCharacter", getter, setter);
		} catch (Throwable t) {
			handleException(t);
			pD = new PropertyDescriptor("paddingCharacter", getBeanClass());
		}
		pD.setDisplayName(CTypesResource.instance().getString("CTCPSTRPCDN"));
		pD.setShortDescription(CTypesResource.instance().getString("CTCPSTRPCSD"));
		pD.setHidden(false);
		if (charInitialValueObjectEditorClass == null) {
			charInitialValueObjectEditorClass = classForName("com.ibm.record.ctypes.CCharInitialValueObjectEditor");
		}
		// Editing of the padding character goes through the CCharInitialValueObjectEditor class
		// resolved above.
		pD.setPropertyEditorClass(charInitialValueObjectEditorClass);
	} catch (Throwable t) {
		handleException(t);
	}
	// Null only when even the convention-based fallback failed.
	return pD;
}
public PropertyDescriptor stringLengthPropertyDescriptor()
{
	PropertyDescriptor pD = null;
	try {
		try {
			Method getter                 = null;
			try {
				Class parm[] = {
					};
				getter = getBeanClass().getMethod("getStringLength", parm);
			} catch (Throwable t) {
				handleException(t);
				getter = findMethod(getBeanClass(), "getStringLength", 0);
			}
			Method setter                 = null;
			try {
				Class parm[] = {
					int.class,
					};
				setter = getBeanClass().getMethod("setStringLength", parm);
			} catch (Throwable t) {
				handleException(t);
				setter = findMethod(getBeanClass(), "setStringLength", 1);
			}
			// Same lookup and fallback sequence as the padding character property.
			pD = new PropertyDescriptor("stringLength", getter, setter);
		} catch (Throwable t) {
			handleException(t);
			pD = new PropertyDescriptor("stringLength", getBeanClass());
		}
		pD.setDisplayName(CTypesResource.instance().getString("CTCSTRSLDN"));
		pD.setShortDescription(CTypesResource.instance().getString("CTCSTRSLSD"));
		pD.setHidden(false);
	} catch (Throwable t) {
		handleException(t);
	}
	return pD;
}
static Class classForName(String className) {
    try {
	return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
	// Turns the checked exception into an Error so callers need no catch, keeping the missing
	// class name in the message.
	throw new NoClassDefFoundError(e.getMessage());
    }
}
}
