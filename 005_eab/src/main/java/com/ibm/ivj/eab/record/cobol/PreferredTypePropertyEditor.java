/*
 * Maps the preferredType property between Class objects and their names. The allowed choices are
 * String, the primitives char to double, and BigDecimal. getTags offers them, and setAsText turns
 * a chosen name back into the matching Class.
 */
package com.ibm.ivj.eab.record.cobol;

import java.beans.PropertyEditorSupport;

/**
 * This is a property editor for the PreferredType property of CobolType.
 * The text form of the property is the name of the class.
 */
public class PreferredTypePropertyEditor extends PropertyEditorSupport {

	final static String copyright = "(c) Copyright IBM Corporation 1999.";

	private static String[] tags;
	static {
		// Runs before the field declarations below, which is harmless because they have no
		// initializers that would reset the values set here.
		tags = new String[] {
			((PreferredTypePropertyEditor.stringClass == null) ? (PreferredTypePropertyEditor.stringClass = loadClass("java.lang.String")) : PreferredTypePropertyEditor.stringClass).getName(),
			char.class.getName(),
			byte.class.getName(),
			short.class.getName(),
			int.class.getName(),
			long.class.getName(),
			float.class.getName(),
			double.class.getName(),
			((PreferredTypePropertyEditor.bigDecimalClass == null) ? (PreferredTypePropertyEditor.bigDecimalClass = loadClass("java.math.BigDecimal")) : PreferredTypePropertyEditor.bigDecimalClass).getName()
		};
	}

	static java.lang.Class stringClass;
	static java.lang.Class bigDecimalClass;

/**
 * This is the default constructor for editor.
 */
public PreferredTypePropertyEditor() {
	super();
}
/**
 * This is the constructor for an editor to operate on a bean.
 */
public PreferredTypePropertyEditor(java.lang.Object bean) {
	super(bean);
}
/**
 * Get the value as some text in a way that can be persisted in a String.
 * @return java.lang.String
 */
public java.lang.String getAsText() {
	try {
		// A null value or a non-Class value throws inside the try and gives null text.
		return ((Class)getValue()).getName();
	}
	catch (Throwable th) {
		return null;
	}
}
/**
 * @return String the class literal of the value, such as int.class
 */
public String getJavaInitializationString() {
	String name = getAsText();
	return name == null ? null : name + ".class";
}
/**
 * Return the names of the supported types.
 * @return java.lang.String[]
 */
public String[] getTags() {
	return tags;
}
public void setAsText(java.lang.String text) throws java.lang.IllegalArgumentException {
	try {
		// String and BigDecimal load by name, while primitives need class literals because
		// Class.forName does not resolve names such as int; text that is not a tag leaves the
		// value unchanged.
		if (text.equals("java.math.BigDecimal") ||
            text.equals("java.lang.String"))
			setValue(Class.forName(text));
		else if (text.equals("char"))
			setValue(char.class);
		else if (text.equals("byte"))
			setValue(byte.class);
		else if (text.equals("short"))
			setValue(short.class);
		else if (text.equals("int"))
			setValue(int.class);
		else if (text.equals("long"))
			setValue(long.class);
		else if (text.equals("float"))
			setValue(float.class);
		else if (text.equals("double"))
			setValue(double.class);
	}
	catch (ClassNotFoundException e) {
		throw new IllegalArgumentException();
	}
}
/**
 * Converts the String-oriented class name to a java.lang.Class object.
 */
static java.lang.Class loadClass(String className) {
	try {
		return Class.forName(className);
	}
	catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
}
}
