package com.ibm.record.ctypes;

import java.beans.PropertyEditorSupport;

/**
 * <p>The CCharInitialValueObjectEditor is the property editor used for
 * the initial and constant values of a C char type. It provides custom
 * editing.
**/
public class CCharInitialValueObjectEditor extends PropertyEditorSupport {
  private static String copyright =
    "(c) Copyright Acme Vendor 1998.";


  /**
   * Constructs a CCharInitialValueObjectEditor object.
  **/
  public  CCharInitialValueObjectEditor () {
    super ();
  } 

  /**
   * Constructs a CCharInitialValueObjectEditor object for the given source.
   *
   * @param source The source to be edited.
  **/
  public  CCharInitialValueObjectEditor (Object source) {
    super (source);
  } 

  /**
   * Returns the editor's value as a human editable string.
   *
   * @return The human editable string version of the editor's value.
  **/
  public String getAsText () {
    String myValue = "";
    if (getValue () == null)
      myValue = myValue + getValue ();
    else {
      Character ch = (Character) getValue ();
      Exception exValue = null;
      if (ch.charValue () < 0x20 || ch.charValue () >= 0x7F)
        myValue = "0x"+Integer.toHexString ((int) ch.charValue ());
      else
        myValue = ch.toString ();
    }
    return myValue;
  } 

  /**
   * Returns the editor's value as a Java initialization string.
   *
   * @return The java initialization string version of the editor's value.
  **/
  public String getJavaInitializationString () {
    Character ch = (Character) getValue ();
    String myValue = "";

    if (ch == null)
      return "null";
    if ("\\".equals (ch.toString ()) || "'".equals (ch.toString ()))
      myValue = "new java.lang.Character('\\"+ch+"')";
    else if (ch.charValue () < 0x20) // an octal escape, so no line end goes into the literal
      myValue = "new java.lang.Character('\\"+Integer.toOctalString (ch.charValue ())+"')";
    else
      myValue = "new java.lang.Character('"+ch+"')";
    return myValue;
  } 

  /**
   * Sets the value to be edited as a human editable String.
   * The string is converted into the correct value. If the
   * string is invalid, then <code>IllegalArgumentException</code>
   * is thrown.
   *
   * <p>There are two formats:  either a single character that
   * encodes to one byte, or 0xXX (hex value up to 0xFF).
   *
   * @param theText The human editable string version of the value
   * to be edited.
   * @exception IllegalArgumentException If the string cannot be converted
   *  to the value.
  **/
  public void setAsText (String theText) throws IllegalArgumentException {
    if (theText.length () == 1) {
      if (theText.getBytes ().length != 1)
        throw new IllegalArgumentException (theText);
      setValue (new Character (theText.charAt (0)));
    } else {
      if (!theText.startsWith ("0x") && !theText.startsWith ("0X"))
        throw new IllegalArgumentException (theText);
      try {
        int i = Integer.parseInt (theText.substring (2), 16);

        // Code below checks to ensure character is within bounds.
        if (i<0 || i>255)
          throw new IllegalArgumentException (theText);
        setValue (new Character ((char) i));
      } catch (Exception e) {
        throw new IllegalArgumentException (theText);
      }
    }
    return;
  }
}
