/*
 * Describes FixedLengthTerminalRecordType to JavaBeans tools, exposing only its columns property
 * and naming FixedLengthRecordTypeBeanInfo as the superclass info.
 */
package com.ibm.ivj.eab.record.terminal;

/**
 * Bean Information class for FixedLengthTerminalRecordType.
 */
public class FixedLengthTerminalRecordTypeBeanInfo extends com.ibm.ivj.eab.record.terminal.TerminalRecordTypeBeanInfo {

static final String copyright = "(c) Copyright Example Vendor 1998.";

static java.lang.Class fixedLengthTerminalRecordTypeClass;
protected com.ibm.record.ITypeInfo[] createTypeInfos()
{
	// The array holds the attribute and field type infos, this record type info itself, and the
	// variable-length record type info.
	return new com.ibm.record.ITypeInfo[] { new com.ibm.ivj.eab.record.terminal.FixedLengthTerminalAttributeTypeBeanInfo(), new com.ibm.ivj.eab.record.terminal.FixedLengthTerminalFieldTypeBeanInfo(), this, new com.ibm.ivj.eab.record.terminal.VariableLengthTerminalRecordTypeBeanInfo() };
}
public static java.lang.Class getBeanClass()
{
	// The bean class is loaded on the first call and cached in fixedLengthTerminalRecordTypeClass.
	return fixedLengthTerminalRecordTypeClass == null ? (fixedLengthTerminalRecordTypeClass = loadClass("com.ibm.ivj.eab.record.terminal.FixedLengthTerminalRecordType")) : fixedLengthTerminalRecordTypeClass;
}
public static java.lang.String getBeanClassName()
{
	return "com.ibm.ivj.eab.record.terminal.FixedLengthTerminalRecordType";
}
public java.beans.PropertyDescriptor[] getPropertyDescriptors()
{
	return new java.beans.PropertyDescriptor[] { createColumnsPropertyDescriptor() };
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
	return new com.ibm.record.FixedLengthRecordTypeBeanInfo();
}
/**
 * A missing class surfaces as NoClassDefFoundError carrying the lookup message.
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
