/*
 * Edits the pic attribute of the CobolType supplied through setIAnyType. Text is accepted only
 * after CobolType.setPic takes it, and Java output is the text in quotes.
 */
package com.ibm.ivj.eab.record.cobol;

import com.ibm.record.IAnyType;
import com.ibm.record.util.IKnowsIAnyType;

import java.beans.PropertyEditorSupport;

/**
 * This is the PropertyEditor for a Pic attribute of a CobolType
 */
public class PicEditor extends PropertyEditorSupport implements IKnowsIAnyType {
  private static String copyrights = "(c) Copyright IBM Corporation 1998.";
  private IAnyType type_ = null;
/**
 * Create a new PicEditor object.
 */
public PicEditor() {
  super();
}
/**
 * Returns the String value
 * @return java.lang.String
 */
public java.lang.String getAsText() {
		return (String)getValue();
}
public IAnyType getIAnyType() {
  return type_;
}
/**
 * Returns the value as a quoted Java string literal, or "null".
 * @return java.lang.String
 */
public java.lang.String getJavaInitializationString() {
  String retString = (String)getValue();
  if (retString == null)
     return "null";
  else
     return "\"" + retString + "\"";
}
/**
 * This method sets the value of the property to be the pic field
 * @param text java.lang.String
 */
public void setAsText(java.lang.String text) throws java.lang.IllegalArgumentException {
  // setIAnyType must have been called first, with a CobolType.
  if (type_ == null)
    throw new IllegalArgumentException();
  try {
    if (!(type_ instanceof CobolType))
      throw new IllegalArgumentException();
    
    ((CobolType)type_).setPic(text);
  }
  catch (Exception e) {
    // Any failure from setPic, or the wrong type, surfaces as a message-less
    // IllegalArgumentException.
    throw new IllegalArgumentException();
  }
  
  // Reached only after setPic succeeded, so the editor value never gets ahead of the CobolType.
  setValue(text);
}
/**
 * The PicEditor implements the IKnowsIAnyType interface.
 *
 * In the case of a CobolType that was edited, this would be the
 * CobolType itself.  The CobolType returned may be used by the
 * editor.
 *
 * @param type IAnyType
 */
public void setIAnyType(IAnyType type) {
  type_ = type;
}
}
