package com.ibm.record;

import java.beans.PropertyEditorSupport;

/**
 * FloatingPointEditor is a property editor for general
 * floating point types. It displays the floating point property
 * as a choice list.
 */


public class FloatingPointEditor
extends PropertyEditorSupport {
	private static java.lang.String copyright = "(c) Copyright IBM Corporation 1998, 1999."; 
	public FloatingPointEditor() {
		super();
	}
	/**
	 * @param source java.lang.Object
	 */
	public FloatingPointEditor(Object source) {
		super(source);
	}
	/**
	 * A string suitable for use in a text field or text area editor.
	 */
	public String getAsText() {
		int x = ((Integer)getValue()).intValue();
		return formats_[x];
	}
	/**
	 *    "IEEEFLOATINGPOINTFORMAT" or "IBMFLOATINGPOINTFORMAT"
	 */
	public String getJavaInitializationString() {
		if(((Integer)getValue()).intValue() == 1)
			return "com.ibm.record.IRecordAttributes.IEEEFLOATINGPOINTFORMAT";
		else
			return "com.ibm.record.IRecordAttributes.IBMFLOATINGPOINTFORMAT";
	}
	/**
	 * Return the list of possible values.
	 */
	public String[] getTags() {
		return formats_;
	}
/**
 * Set the property value by parsing a given String. Any text other
 * than the first format selects the second format.
 * @param text  The string to be parsed.
 *
 */
public void setAsText(java.lang.String text)
throws java.lang.IllegalArgumentException {

	if (text.equals(formats_[0])) setValue(new Integer(0));
	else setValue(new Integer(1));
}
private static String[] formats_ = {
	RecordResource.instance().getString("RECRAIBMFPF"),
	RecordResource.instance().getString("RECRAIEEEFPF")};

}
