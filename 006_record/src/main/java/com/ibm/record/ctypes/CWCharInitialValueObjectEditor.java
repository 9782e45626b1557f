package com.ibm.record.ctypes;

import java.beans.PropertyEditorSupport;

/**
 * Property editor for the field initial value for a CWChar field.<br>
 */
public class CWCharInitialValueObjectEditor extends PropertyEditorSupport
{
  private static String copyright = "(c) Copyright IBM Corporation 1998.";

/**
 Construct a typed propertyEditor.

 @param value The value of the bean within the editor.
**/
public CWCharInitialValueObjectEditor (Object value)
{
  super (value);
}

/**
 Constructs the CWCharInitialValueObjectEditor.
**/
public CWCharInitialValueObjectEditor ()
{

}

/**
 Gets the initial value as a String.  If the value is null,
 get the String representation of null.

 @return The initial value as a String.
**/
public String getAsText()
{
  if (getValue () == null)    // null values must be handled explicitly
    return ("" + getValue ());
  else
    return (((Character) getValue ()).toString ());
}

/**
 Constructs a Java statement to recreate the initialValue value.
**/
public String getJavaInitializationString ()
{
  Character c = (Character) getValue ();
  if (c == null)
    return ("null");
  if ("\\".equals(c.toString()) || "'".equals(c.toString()))
    return ("new java.lang.Character('\\" + c + "')");
  else if (c.charValue () < 0x20) // an octal escape, so no line end goes into the literal
    return ("new java.lang.Character('\\" + Integer.toOctalString (c.charValue ()) + "')");
  else  
    return ("new java.lang.Character('" + c + "')");
}

/**
 Sets the text value as the initial value for the field.
 The text must be exactly one character or "0x####".

 @param string The String containing the intial value.
**/
public void setAsText (String string)
    throws IllegalArgumentException
{
  if (string.length() == 1)
    setValue (new Character (string.charAt (0)));
  else if (string.startsWith("0x") || string.startsWith("0X"))
  {
    try {
            int i = Integer.parseInt (string.substring (2), 16);
            if (i < 0 || i > 0xFFFF) throw new IllegalArgumentException (string); 
            setValue(new Character((char) i));
    }  catch (Exception e) { throw new IllegalArgumentException (string); }
  }  
  else  
    throw new IllegalArgumentException (string);
}
}
