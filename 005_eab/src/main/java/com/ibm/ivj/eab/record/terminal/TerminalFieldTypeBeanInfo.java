/*
 * Builds JavaBeans property descriptors for the double-byte, true string, false string and
 * mantissa length properties of terminal field types. Each method finds the getter and setter by
 * reflection on getStaticBeanClass(); FixedLengthTerminalFieldTypeBeanInfo overrides that method
 * to return FixedLengthTerminalFieldType. The display name and short description come from the
 * terminal record resource bundle. Subclasses such as FixedLengthTerminalFieldTypeBeanInfo call
 * these methods from getPropertyDescriptors.
 */
package com.ibm.ivj.eab.record.terminal;

/**
 * Bean Information class for TerminalFieldType.
 */
abstract public class TerminalFieldTypeBeanInfo extends com.ibm.ivj.eab.record.terminal.TerminalElementTypeBeanInfo {

static final String copyright = "(c) Copyright Example Vendor 1998.";

/**
 * Loaded at class initialization; if the bundle is missing, getBundle throws and this class fails
 * to initialize.
 */
private static java.util.ResourceBundle resTerminalRecordResourceBundle 
    = java.util.ResourceBundle.getBundle("com.ibm.ivj.eab.record.terminal.TerminalRecordResourceBundle");
/**
 * Caches String.class on first use; the true and false string setters are looked up with it.
 */
static java.lang.Class stringClass;
/**
 * The "doubleByteEncoded" property is used to specify that this field
 * contains double-byte characters.
 */
protected java.beans.PropertyDescriptor createDoubleByteEncodedPropertyDescriptor()
{
	try {
		java.lang.reflect.Method getterMethod = getStaticBeanClass().getMethod("getDoubleByteEncoded", null);
		// The setter must take a primitive boolean; a setter declared with Boolean would not be
		// found.
		java.lang.reflect.Method setterMethod = getStaticBeanClass().getMethod("setDoubleByteEncoded", new java.lang.Class[]{ boolean.class });
		java.beans.PropertyDescriptor propertyDescriptor = new java.beans.PropertyDescriptor("doubleByteEncoded", getterMethod, setterMethod);
		propertyDescriptor.setDisplayName(resTerminalRecordResourceBundle.getString("DoubleByteEncodedDisplayName"));
		propertyDescriptor.setShortDescription(resTerminalRecordResourceBundle.getString("DoubleByteEncodedShortDescription"));
		return propertyDescriptor;	
	}
	catch (Throwable t) {
		// A missing accessor, a wrong setter signature or a missing bundle key all end here as an
		// InternalError without a message.
		throw new InternalError();
	}
}
protected java.beans.PropertyDescriptor createFalseStringPropertyDescriptor()
{
	try {
		java.lang.reflect.Method getterMethod = getStaticBeanClass().getMethod("getFalseString", null);
		java.lang.reflect.Method setterMethod = getStaticBeanClass().getMethod("setFalseString", new java.lang.Class[] { stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass });
		java.beans.PropertyDescriptor propertyDescriptor = new java.beans.PropertyDescriptor("falseString", getterMethod, setterMethod);
		propertyDescriptor.setDisplayName(resTerminalRecordResourceBundle.getString("FalseStringDisplayName"));
		propertyDescriptor.setShortDescription(resTerminalRecordResourceBundle.getString("FalseStringShortDescription"));
		return propertyDescriptor;	
	}
	catch (Throwable t) {
		throw new InternalError();
	}
}
protected java.beans.PropertyDescriptor createMantissaLengthPropertyDescriptor()
{
	try {
		java.lang.reflect.Method getterMethod = getStaticBeanClass().getMethod("getMantissaLength", null);
		// The PropertyDescriptor constructor rejects the pair unless getMantissaLength returns int
		// to match this setter.
		java.lang.reflect.Method setterMethod = getStaticBeanClass().getMethod("setMantissaLength", new java.lang.Class[]{ int.class });
		java.beans.PropertyDescriptor propertyDescriptor = new java.beans.PropertyDescriptor("mantissaLength", getterMethod, setterMethod);
		propertyDescriptor.setDisplayName(resTerminalRecordResourceBundle.getString("MantissaLengthDisplayName"));
		propertyDescriptor.setShortDescription(resTerminalRecordResourceBundle.getString("MantissaLengthShortDescription"));
		return propertyDescriptor;	
	}
	catch (Throwable t) {
		throw new InternalError();
	}
}
protected java.beans.PropertyDescriptor createTrueStringPropertyDescriptor()
{
	try {
		java.lang.reflect.Method getterMethod = getStaticBeanClass().getMethod("getTrueString", null);
		java.lang.reflect.Method setterMethod = getStaticBeanClass().getMethod("setTrueString", new java.lang.Class[] { stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass });
		java.beans.PropertyDescriptor propertyDescriptor = new java.beans.PropertyDescriptor("trueString", getterMethod, setterMethod);
		propertyDescriptor.setDisplayName(resTerminalRecordResourceBundle.getString("TrueStringDisplayName"));
		propertyDescriptor.setShortDescription(resTerminalRecordResourceBundle.getString("TrueStringShortDescription"));
		return propertyDescriptor;	
	}
	catch (Throwable t) {
		throw new InternalError();
	}
}
/**
 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the String cache can be
 * filled inside an expression.
 */
static java.lang.Class loadClass(String className) {
	try {
		return Class.forName(className);
	}
	catch (ClassNotFoundException ex) {
		throw new NoClassDefFoundError(ex.getMessage());
	}
}
}
