/*
 * Edits a COBOL field's constant value as text. setIAnyType must supply the field's type first.
 * setAsText then checks the text against that type before storing it, and
 * getJavaInitializationString turns the stored text back into a Java string literal.
 */
package com.ibm.ivj.eab.record.cobol;

import com.ibm.record.IAnyType;
import com.ibm.record.util.IKnowsIAnyType;

import java.beans.PropertyEditorSupport;

public class CobolConstantValueObjectEditor extends PropertyEditorSupport implements IKnowsIAnyType {
//---------------------------------------
// copyright statement
//---------------------------------------
private static String copyright = "(c) Copyright IBM Corporation 1998.";

private IAnyType type_ = null;

public CobolConstantValueObjectEditor() {
}
/**
 * @return com.ibm.record.IAnyType
 */
public IAnyType getIAnyType() 
{
  return type_;
}
/**
 * @return java.lang.String
 */
public String getJavaInitializationString() 
{
  String displayString = getAsText();
  
  // Backslashes are escaped before quotes so the added backslashes are not doubled; for example
  // ab"c becomes "ab\"c".
  if (displayString == null)
      return "null";
  else
      return "\""+displayString.replace("\\", "\\\\").replace("\"", "\\\"")+"\"";
}
/**
 * @param str java.lang.String
 * @exception java.lang.IllegalArgumentException
 */
public void setAsText(String str) throws IllegalArgumentException 
{
   // Without a type nothing can be validated, so any text is rejected.
   if (type_ == null)
      throw new IllegalArgumentException();
   try {
      if (!(type_ instanceof CobolType))
         throw new IllegalArgumentException();
      CobolType cobolType = (CobolType)type_;
      
      // Empty text clears the value to null. A null str throws inside the try and comes out as an
      // IllegalArgumentException.
      if (str.equals("")) {
         setValue(null);
         return;   
      }
      else {
         // A non-null result is the validation error message.
         String result = CobolInitialValueObjectEditorLogic.validateInitialValue(str, cobolType);
      
         if (!(result == null))
            throw new IllegalArgumentException(result);  
      }                                                 
      
   } catch (Exception ex) {
      // Also re-wraps the IllegalArgumentExceptions thrown above, keeping only their message.
      throw new IllegalArgumentException(ex.getMessage());
   }     
   setValue(str);
}
/**
 * @param newType com.ibm.record.IAnyType
 */
public void setIAnyType(IAnyType newType) 
{
  type_ = newType;
}
}
