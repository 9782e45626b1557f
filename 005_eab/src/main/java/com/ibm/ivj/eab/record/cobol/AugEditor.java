package com.ibm.ivj.eab.record.cobol;

import java.awt.Component;
import java.beans.PropertyEditorSupport;

/**
 * An AugEditor provides a way for the BeanInfo class that
 * represents a COBOL data item to allow the user of the
 * developer environment to construct an aug.
 */
public class AugEditor extends PropertyEditorSupport {
    private static String copyrights = "(c) Copyright Acme Corporation 1998.";
	private AugEditorDialogLauncher dialogLauncher = null;

public AugEditor() {
	super();

	dialogLauncher = new AugEditorDialogLauncher(this);
}
/**
 * Return the property as a string.
 *
 * @return String
 */
public java.lang.String getAsText() {
	
	String	aug = (String)getValue();

	if (aug == null)
		return null;
	else 
		return AugEditorDialog.convertToAug(aug);
}
/**  
 * Return the custom editor dialog launcher a button
 *
 * @return Component
 */
public Component getCustomEditor() {
	return dialogLauncher;
}
/**
 * Get a string that represents the initialization of this property.
 *
 * @return String
 */
public java.lang.String getJavaInitializationString() {
	
	String	aug = (String)getValue();

	if(aug == null)
		return "null";
	else
		return "\"" + aug + "\"";
}
/**
 * Set the property value from the given text, converted to an aug.
 *
 * @param java.lang.String
 * @exception java.lang.IllegalArgumentException
 */
public void setAsText(String text) throws java.lang.IllegalArgumentException {
	
	// Get the aug
	try { text = AugEditorDialog.convertToAug(text); }
	catch(Exception e) { throw new IllegalArgumentException(); }

	setValue(text);
}
/**
 * Indicate that this editor provides a dialog launcher.
 *
 * @return boolean
 */
public boolean supportsCustomEditor() {
	return true;
}
}
