/*
 * Describes FixedLengthTerminalFieldType to JavaBeans tools and writes source text for calls to
 * its static accessors. The size, padding byte and padding policy descriptors are built here by
 * reflecting on the bean class. Their labels come from the terminal record resource bundle. The
 * double-byte, true/false string and mantissa descriptors come from TerminalFieldTypeBeanInfo.
 * getStaticAccessorParameterTypes and getStaticAccessorParmString must stay in step: the first
 * lists the argument types for a value class, and the second writes the matching argument text
 * from a field type's current settings.
 */
package com.ibm.ivj.eab.record.terminal;

/**
 * Bean Information class for FixedLengthTerminalFieldType.
 */
public class FixedLengthTerminalFieldTypeBeanInfo extends com.ibm.ivj.eab.record.terminal.TerminalFieldTypeBeanInfo {

static final String copyright = "(c) Copyright Example Vendor 1998.";

/**
 * Loaded when the class is initialized; getString on a missing key throws, and the create methods
 * below turn that into InternalError.
 */
private static java.util.ResourceBundle resTerminalRecordResourceBundle 
    = java.util.ResourceBundle.getBundle("com.ibm.ivj.eab.record.terminal.TerminalRecordResourceBundle");

/**
 * Lazily filled Class caches: each stays null until first use, is then set by loadClass and is
 * reused on later calls.
 */
static java.lang.Class paddingPolicyPropertyEditorClass;
static java.lang.Class fixedLengthTerminalFieldTypeClass;
static java.lang.Class objectClass;
static java.lang.Class stringClass;
static java.lang.Class booleanClass;
static java.lang.Class doubleClass;
static java.lang.Class floatClass;
static java.lang.Class iPaddedTerminalTypeClass;
static java.lang.Class iRecordClass;
protected java.beans.PropertyDescriptor createPaddingBytePropertyDescriptor()
{
	try {
		// A null parameter list looks up the no-argument getter; the setter must take a primitive
		// byte or this lookup fails.
		java.lang.reflect.Method getterMethod = getStaticBeanClass().getMethod("getPaddingByte", null);
		java.lang.reflect.Method setterMethod = getStaticBeanClass().getMethod("setPaddingByte", new java.lang.Class[]{ byte.class });
		java.beans.PropertyDescriptor propertyDescriptor = new java.beans.PropertyDescriptor("paddingByte", getterMethod, setterMethod);
		propertyDescriptor.setDisplayName(resTerminalRecordResourceBundle.getString("PaddingByteDisplayName"));
		propertyDescriptor.setShortDescription(resTerminalRecordResourceBundle.getString("PaddingByteShortDescription1"));
		return propertyDescriptor;	
	}
	catch (Throwable t) {
		// Any failure, such as a missing accessor or bundle key, is reported as an InternalError
		// with no message or cause.
		throw new InternalError();
	}
}
protected java.beans.PropertyDescriptor createPaddingPolicyPropertyDescriptor()
{
	try {
		java.lang.reflect.Method getterMethod = getStaticBeanClass().getMethod("getPaddingPolicy", null);
		java.lang.reflect.Method setterMethod = getStaticBeanClass().getMethod("setPaddingPolicy", new java.lang.Class[]{ int.class });
		java.beans.PropertyDescriptor propertyDescriptor = new java.beans.PropertyDescriptor("paddingPolicy", getterMethod, setterMethod);
		propertyDescriptor.setDisplayName(resTerminalRecordResourceBundle.getString("PaddingPolicyDisplayName"));
		propertyDescriptor.setShortDescription(resTerminalRecordResourceBundle.getString("PaddingPolicyShortDescription1"));
		// The editor shows policy values 0 to 3 as localized tags in the same order the switch in
		// getStaticAccessorParmString uses; its class is loaded once and cached.
		propertyDescriptor.setPropertyEditorClass(paddingPolicyPropertyEditorClass == null ? (paddingPolicyPropertyEditorClass = loadClass("com.ibm.ivj.eab.record.terminal.PaddingPolicyPropertyEditor")) : paddingPolicyPropertyEditorClass);
		return propertyDescriptor;	
	}
	catch (Throwable t) {
		throw new InternalError();
	}
}
protected java.beans.PropertyDescriptor createSizePropertyDescriptor()
{
	try {
		java.lang.reflect.Method getterMethod = getStaticBeanClass().getMethod("getSize", null);
		java.lang.reflect.Method setterMethod = getStaticBeanClass().getMethod("setSize", new java.lang.Class[]{ int.class });
		java.beans.PropertyDescriptor propertyDescriptor = new java.beans.PropertyDescriptor("size", getterMethod, setterMethod);
		propertyDescriptor.setDisplayName(resTerminalRecordResourceBundle.getString("SizeDisplayName"));
		propertyDescriptor.setShortDescription(resTerminalRecordResourceBundle.getString("SizeShortDescription"));
		return propertyDescriptor;	
	}
	catch (Throwable t) {
		throw new InternalError();
	}
}
public static java.lang.Class getBeanClass()
{
	return fixedLengthTerminalFieldTypeClass == null ? (fixedLengthTerminalFieldTypeClass = loadClass("com.ibm.ivj.eab.record.terminal.FixedLengthTerminalFieldType")) : fixedLengthTerminalFieldTypeClass;
}
public static String getBeanClassName()
{
	return "com.ibm.ivj.eab.record.terminal.FixedLengthTerminalFieldType";
}
public java.beans.PropertyDescriptor[] getPropertyDescriptors()
{
	// Fresh descriptors are built on every call; a failure in any one of them aborts the whole
	// array with InternalError.
	return new java.beans.PropertyDescriptor[] { createSizePropertyDescriptor(), createPreferredTypePropertyDescriptor(), createDoubleByteEncodedPropertyDescriptor(), createTrueStringPropertyDescriptor(), createFalseStringPropertyDescriptor(), createMantissaLengthPropertyDescriptor(), createPaddingBytePropertyDescriptor(), createPaddingPolicyPropertyDescriptor() };
}
/**
 * Types follow the order written by getStaticAccessorParmString: size, padding policy, padding
 * byte, double-byte flag, then the true and false strings for Object and Boolean, and the mantissa
 * length for Object, Double and Float. Object gets seven types, Boolean six, Double or Float five,
 * and every other class four.
 */
protected java.lang.Class[] getStaticAccessorParameterTypes(java.lang.Class paramType)
{
	if (paramType == (objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass))
		return new java.lang.Class[]{ int.class, int.class, byte.class, boolean.class, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, int.class };
	else if (paramType == (booleanClass == null ? (booleanClass = loadClass("java.lang.Boolean")) : booleanClass))
		return new java.lang.Class[]{ int.class, int.class, byte.class, boolean.class, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass };
	else if (paramType == (doubleClass == null ? (doubleClass = loadClass("java.lang.Double")) : doubleClass) || paramType == (floatClass == null ? (floatClass = loadClass("java.lang.Float")) : floatClass))
		return new java.lang.Class[]{ int.class, int.class, byte.class, boolean.class, int.class };
	else
		return new java.lang.Class[]{ int.class, int.class, byte.class, boolean.class };
}
/**
 * Build the Java source text of the static accessor arguments for the given field type.
 */
protected String getStaticAccessorParmString(com.ibm.ivj.eab.record.terminal.ITerminalElementType elementType, java.lang.Class paramType)
{
	// elementType must be a FixedLengthTerminalFieldType; any other type throws ClassCastException
	// here.
	FixedLengthTerminalFieldType fixedLengthTerminalFieldType = (FixedLengthTerminalFieldType)elementType;
	StringBuffer parms = new StringBuffer();
	parms.append(Integer.toString(fixedLengthTerminalFieldType.getSize()));
	parms.append(',');
	// The policy constant is qualified with the full interface name, so the generated text
	// compiles without an import.
	parms.append((iPaddedTerminalTypeClass == null ? (iPaddedTerminalTypeClass = loadClass("com.ibm.ivj.eab.record.terminal.IPaddedTerminalType")) : iPaddedTerminalTypeClass).getName());
	parms.append('.');
	// Policies 1, 2 and 3 map to the trailing, leading and centering constants; 0 and any other
	// value become NO_PADS.
	switch (fixedLengthTerminalFieldType.getPaddingPolicy()) {
		case 1:
			parms.append("TRAILING_PADS");
			break;
		case 2:
			parms.append("LEADING_PADS");
			break;
		case 3:
			parms.append("CENTERING_PADS");
			break;
		default:
			parms.append("NO_PADS");
			break;
	}
	// The cast is needed because an int literal is not narrowed to byte in a method argument.
	// Example: size 10, policy 2, padding byte 32, not double-byte, Double with mantissa 5 gives
	// 10,com.ibm.ivj.eab.record.terminal.IPaddedTerminalType.LEADING_PADS, (byte) 32,false,5.
	parms.append(", (byte) ");
	parms.append(Byte.toString(fixedLengthTerminalFieldType.getPaddingByte()));
	parms.append(',');
	parms.append((new Boolean(fixedLengthTerminalFieldType.getDoubleByteEncoded())).toString());
	// Object and Boolean accessors also take the true and false strings, written as Java string
	// literals.
	if (paramType == (objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass) || paramType == (booleanClass == null ? (booleanClass = loadClass("java.lang.Boolean")) : booleanClass)) {
		parms.append(',');
		parms.append(toJavaStringLiteral(fixedLengthTerminalFieldType.getTrueString()));
		parms.append(',');
		parms.append(toJavaStringLiteral(fixedLengthTerminalFieldType.getFalseString()));
	}
	// Object, Float and Double accessors end with the mantissa length.
	if (paramType == (objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass) || paramType == (floatClass == null ? (floatClass = loadClass("java.lang.Float")) : floatClass) || paramType == (doubleClass == null ? (doubleClass = loadClass("java.lang.Double")) : doubleClass)) {
		parms.append(',');
		parms.append(Integer.toString(fixedLengthTerminalFieldType.getMantissaLength()));
	}
	return parms.toString();
}
protected java.lang.Class getStaticBeanClass()
{
	return getBeanClass();
}
/**
 * Getters and setters share the same fixed parameter types: an IRecord followed by an int.
 */
protected java.lang.Class[] getStaticGetterFixedParameterTypes() {
	return new java.lang.Class[]{ iRecordClass == null ? (iRecordClass = loadClass("com.ibm.record.IRecord")) : iRecordClass, int.class };
}
protected java.lang.Class[] getStaticSetterFixedParameterTypes() {
	return new java.lang.Class[]{ iRecordClass == null ? (iRecordClass = loadClass("com.ibm.record.IRecord")) : iRecordClass, int.class };
}
/**
 * Obtain the BeanInfo for this Bean's superclass
 */
protected java.beans.BeanInfo getSuperBeanInfo()
{
	// A new FixedLengthTypeBeanInfo is created on each call.
	return new com.ibm.record.FixedLengthTypeBeanInfo();
}
/**
 * Returns true for any argument, including null.
 */
public boolean isBidiTransformable(com.ibm.record.IAnyType anyType) {
	return true;
}
/**
 * Wraps the text in double quotes and escapes only double quotes and backslashes, so a"b becomes
 * "a\"b"; a null string yields the bare token null.
 */
private static String toJavaStringLiteral(String s) {
	if (s == null)
		return "null";
	StringBuffer buf = new StringBuffer();
	buf.append('"');
	for (int i = 0; i < s.length(); i++) {
		char c = s.charAt(i);
		if (c == '"' || c == '\\')
			buf.append('\\');
		buf.append(c);
	}
	buf.append('"');
	return buf.toString();
}
/**
 * Rethrows ClassNotFoundException as NoClassDefFoundError with the same message, so the lazy
 * caches can call this inline.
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
