package com.ibm.ivj.eab.record.terminal;

/**
 * Bean Information base class for the terminal element types.
 */
abstract public class TerminalElementTypeBeanInfo extends com.ibm.ivj.eab.record.terminal.TerminalTypeBeanInfo {

private static java.util.ResourceBundle resTerminalRecordResourceBundle 
    = java.util.ResourceBundle.getBundle("com.ibm.ivj.eab.record.terminal.TerminalRecordResourceBundle");
/**
 * The "preferredType" property is the Java class the element converts to.
 */
protected java.beans.PropertyDescriptor createPreferredTypePropertyDescriptor()
{
	try {
		java.lang.reflect.Method getterMethod = getStaticBeanClass().getMethod("getPreferredType", null);
		java.lang.reflect.Method setterMethod = getStaticBeanClass().getMethod("setPreferredType", new java.lang.Class[]{ java.lang.Class.class });
		java.beans.PropertyDescriptor propertyDescriptor = new java.beans.PropertyDescriptor("preferredType", getterMethod, setterMethod);
		propertyDescriptor.setDisplayName(resTerminalRecordResourceBundle.getString("PreferredTypeDisplayName"));
		propertyDescriptor.setShortDescription(resTerminalRecordResourceBundle.getString("PreferredTypeShortDescription"));
		propertyDescriptor.setPropertyEditorClass(PreferredTypePropertyEditor.class);
		return propertyDescriptor;
	}
	catch (Throwable t) {
		throw new InternalError();
	}
}
/**
 * An element type's type set holds the element type alone.
 */
protected com.ibm.record.ITypeInfo[] createTypeInfos()
{
	return new com.ibm.record.ITypeInfo[] { this };
}
}
