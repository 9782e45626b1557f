package com.ibm.ivj.eab.record.terminal;

/**
 * This class is the PropertyEditor for PaddingPolicy properties.
 * The value is an Integer that indexes the localized tags
 * for no pads, trailing pads, leading pads and centering pads.
 */
public class PaddingPolicyPropertyEditor extends java.beans.PropertyEditorSupport
{
	static final String copyright = "(c) Copyright Example Vendor 1998.";

	private static java.util.ResourceBundle resTerminalRecordResourceBundle =
		java.util.ResourceBundle.getBundle("com.ibm.ivj.eab.record.terminal.TerminalRecordResourceBundle");

	private static String[] tags = {
		resTerminalRecordResourceBundle.getString("PaddingPolicyNoPads"), 
		resTerminalRecordResourceBundle.getString("PaddingPolicyTrailingPads"), 
		resTerminalRecordResourceBundle.getString("PaddingPolicyLeadingPads"), 
		resTerminalRecordResourceBundle.getString("PaddingPolicyCenteringPads") };
public PaddingPolicyPropertyEditor() {
	super();
}
/**
 * @param source java.lang.Object
 */
public PaddingPolicyPropertyEditor(Object source) {
	super(source);
}
/**
 * @return String
 */
public String getAsText()
{
	try {
		return tags[((Integer)getValue()).intValue()];
	}
	catch (ArrayIndexOutOfBoundsException e) {
		return null;
	}
}
/**
 * @return String
 */
public String getJavaInitializationString()
{
	try {
		return tags[((Integer)getValue()).intValue()] == null ? null : getValue().toString();
	}
	catch (ArrayIndexOutOfBoundsException e) {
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
	for (int i = 0 ; i < tags.length ; i++)
		if (tags[i].equals(tag)) {
			setValue(new Integer(i));
			return;
		}
	throw new IllegalArgumentException();
}
}
