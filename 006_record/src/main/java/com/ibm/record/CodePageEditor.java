/*
 * Edits a field's code page name as a string property. setAsText accepts a name only if the
 * platform can decode bytes with that encoding, and only then stores it as the value.
 * getJavaInitializationString writes the stored name back out as a quoted Java string literal.
 */
package com.ibm.record;

import java.beans.PropertyEditorSupport;
import java.io.UnsupportedEncodingException;

/**
	Encapsulates the corresponding code page for the values (text string) of a field.
*/
public class CodePageEditor
extends PropertyEditorSupport
{
private static String copyright = "(c) Copyright Example Vendor 1998, 1999.";

/**
	Creates a CodePageEditor object, which will be used for editing the encoding scheme to be used for the values of a field.
*/
public CodePageEditor()
{
	super();
}


/**
	Creates a CodePageEditor object, which will be used for editing the encoding scheme to be used for the values of a field.

	@param bean The target bean.
*/
public CodePageEditor(Object bean)
{
	super(bean);
}


/**
	Initialization for the code page editor. Format will be a string value set equal to the code page name.
	
	@return The Java code page string.
*/
public String getJavaInitializationString()
{
	String codePageName = (String)getValue();
	// Wraps the name in quotes, so Cp037 becomes "Cp037" in generated code.
	return  "\"" + codePageName + "\"";
}


/**
	Sets the code page name for the property editor.

	@param codePageName  Name of the code page.
	@exception IllegalArgumentException If the code page name is not a supported encoding.
*/
public void setAsText(String codePageName)
throws java.lang.IllegalArgumentException
{
	// Sample bytes used to test the encoding.
	byte[] testBytes = { 0x0C, 0x22 };

	// Verify the name is a valid byte to character encoding scheme.
	try
	{
		// The String constructor throws UnsupportedEncodingException for a name the platform does
		// not support, which turns that lookup into the validity test. A null name throws
		// NullPointerException instead.
		String testString = new String(testBytes, codePageName);
	}
	// The code page name isn't valid, so throw an exception.
	catch(UnsupportedEncodingException e)
	{
		throw new java.lang.IllegalArgumentException(codePageName);
	}

	// Reached only after the encoding check passes, so an unsupported name leaves the previous
	// value unchanged.
	setValue(codePageName);
}

}
