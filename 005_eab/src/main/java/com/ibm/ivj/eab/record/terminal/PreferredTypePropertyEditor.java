package com.ibm.ivj.eab.record.terminal;

/**
 * This class is the PropertyEditor for PreferredType properties.
 * Although the values are stored internally as a {@link java.lang.Class}
 * literal, they are presented in the Properties palette as a ComboBox
 * drop-down, and are pre-loaded with the names of the "most
 * common/required" classes.  If you wish to reference other
 * classes as preferred types, the user must supply the String
 * version of the name of the class (with the package specified).
 */
public class PreferredTypePropertyEditor extends java.beans.PropertyEditorSupport
{
	static final String copyright = "(c) Copyright Example Vendor 1998.";
	
	private static String[] tags =new String[]{ 
		java.lang.String.class.getName(),
		java.lang.Character.class.getName(),
		java.lang.Boolean.class.getName(), 
		java.lang.Byte.class.getName(),
		java.lang.Short.class.getName(),
		java.lang.Integer.class.getName(), 
		java.lang.Long.class.getName(), 
		java.lang.Float.class.getName(),
		java.lang.Double.class.getName()
	};
public PreferredTypePropertyEditor() {
	super();
}
/**
 * @param source java.lang.Object
 */
public PreferredTypePropertyEditor(Object source) {
	super(source);
}
/**
 * @return String
 */
public String getAsText()
{
	try {
		return ((Class)getValue()).getName();
	}
	catch (Throwable t) {
		return null;
	}
}
/**
 * @return String
 */
public String getJavaInitializationString()
{
	try {
		return new StringBuffer().append(((Class)getValue()).getName()).append(".class").toString();
	}
	catch (Throwable t) {
		return null;
	}
}
/**
 * @return String[]
 */
public String[] getTags()
{
	return tags;
}
/**
 * @param tag java.lang.String
 */
public void setAsText(String tag) throws IllegalArgumentException
{
	try {
		setValue(Class.forName(tag));
	}
	catch (ClassNotFoundException e) {
		throw new IllegalArgumentException();
	}
}
static java.lang.Class loadClass(String className) {
	try {
		return Class.forName(className);
	}
	catch (ClassNotFoundException ex) {
		throw new NoClassDefFoundError(ex.getMessage());
	}
}
}
