/*
 * Describes the bean properties of VariableLengthTerminalFieldType to a bean builder: the
 * inherited text-field descriptors plus a delimiter byte, labelled from the shared terminal
 * resource bundle. The bean class is loaded lazily and cached in a static field, and
 * getSuperBeanInfo hands introspection on to the variable-length type's bean info.
 */
package com.ibm.ivj.eab.record.terminal;

/**
 * Bean Information class for VariableLengthTerminalFieldType.
 */
public class VariableLengthTerminalFieldTypeBeanInfo extends com.ibm.ivj.eab.record.terminal.TerminalFieldTypeBeanInfo {

private static java.util.ResourceBundle resTerminalRecordResourceBundle 
    = java.util.ResourceBundle.getBundle("com.ibm.ivj.eab.record.terminal.TerminalRecordResourceBundle");

/**
 * Cached bean class; it stays null until the first getBeanClass call loads it by name.
 */
static java.lang.Class variableLengthTerminalFieldTypeClass;
protected java.beans.PropertyDescriptor createDelimiterBytePropertyDescriptor()
{
	try {
		// The getter is looked up with no parameters and the setter with a primitive byte
		// parameter, so only a setDelimiterByte(byte) method satisfies the lookup.
		java.lang.reflect.Method getterMethod = getStaticBeanClass().getMethod("getDelimiterByte", null);
		java.lang.reflect.Method setterMethod = getStaticBeanClass().getMethod("setDelimiterByte", new java.lang.Class[]{ byte.class });
		java.beans.PropertyDescriptor propertyDescriptor = new java.beans.PropertyDescriptor("delimiterByte", getterMethod, setterMethod);
		propertyDescriptor.setDisplayName(resTerminalRecordResourceBundle.getString("DelimiterByteDisplayName"));
		propertyDescriptor.setShortDescription(resTerminalRecordResourceBundle.getString("DelimiterByteShortDescription1"));
		return propertyDescriptor;	
	}
	catch (Throwable t) {
		// Any failure here, such as a missing method, a missing bundle key or a rejected
		// descriptor, surfaces as an InternalError that does not carry the original exception.
		throw new InternalError();
	}
}
public static java.lang.Class getBeanClass()
{
	return variableLengthTerminalFieldTypeClass == null ? (variableLengthTerminalFieldTypeClass = loadClass("com.ibm.ivj.eab.record.terminal.VariableLengthTerminalFieldType")) : variableLengthTerminalFieldTypeClass;
}
public static String getBeanClassName()
{
	return "com.ibm.ivj.eab.record.terminal.VariableLengthTerminalFieldType";
}
public java.beans.PropertyDescriptor[] getPropertyDescriptors()
{
	// Each call builds six fresh descriptors in a fixed order, with the delimiter byte last.
	return new java.beans.PropertyDescriptor[] { createPreferredTypePropertyDescriptor(), createDoubleByteEncodedPropertyDescriptor(), createTrueStringPropertyDescriptor(), createFalseStringPropertyDescriptor(), createMantissaLengthPropertyDescriptor(), createDelimiterBytePropertyDescriptor() };
}
protected java.lang.Class getStaticBeanClass()
{
	return getBeanClass();
}
/**
 * Obtain the BeanInfo for this Bean's superclass
 */
protected java.beans.BeanInfo getSuperBeanInfo()
{
	return new com.ibm.record.VariableLengthTypeBeanInfo();
}
}
