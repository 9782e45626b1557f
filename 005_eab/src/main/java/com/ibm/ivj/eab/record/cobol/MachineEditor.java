/*
 * Edits a machine attribute stored as an Integer index from 0 to 4. Display tags come from
 * resources, except the fixed MVSCUSTOM. Text is converted to an index by matching against those
 * tags. getJavaInitializationString turns the index into a CobolRecordAttributes constant
 * expression.
 */
package com.ibm.ivj.eab.record.cobol;

import java.beans.PropertyEditorSupport;

/**
 * MachineEditor is a non-gui PropertyEditor for cobol record attributes.
 */
public class MachineEditor extends PropertyEditorSupport { 
  private static String copyrights = "(c) Copyright IBM Corporation 1998.";
  /**
   * Index i holds the display text for machine value i; getTags exposes this array directly.
   */
  private String [] MachineList = null;
/**
 * This is the default constructor for editor.
 */
public MachineEditor() {
  MachineList = new String[5];

  MachineList[0] = com.ibm.ivj.eab.record.cobol.CobolRecordToolResource.instance().getString("MCHE0000");
  MachineList[1] = com.ibm.ivj.eab.record.cobol.CobolRecordToolResource.instance().getString("MCHE0001");
  MachineList[2] = com.ibm.ivj.eab.record.cobol.CobolRecordToolResource.instance().getString("MCHE0002");
  MachineList[3] = com.ibm.ivj.eab.record.cobol.CobolRecordToolResource.instance().getString("MCHE0003");
  MachineList[4] = "MVSCUSTOM";
}
/**
 * @see java.beans.PropertyEditor#getAsText
 * @return java.lang.String
 */
public java.lang.String getAsText() {
  java.lang.String s = null;

  Object obj = getValue();

  // A non-Integer value, including null, gives null text.
  if (!(obj instanceof Integer))
    return s;

  int i = ((Integer)obj).intValue();

  // Out-of-range indexes, for example 5 or -1, also give null instead of throwing.
  if ((i < 0) || (i >= MachineList.length))
    return s;

  return MachineList[i];
}
/**
 * Returns the Java expression naming the CobolRecordAttributes machine constant of the value.
 * @return java.lang.String
 */
public java.lang.String getJavaInitializationString() {
  int i = ((Integer)getValue()).intValue();
  String retString = new String();
  // Indexes must line up with MachineList: 0 is MVS, 1 OS2, 2 NT, 3 AIX, 4 MVSCUSTOM; any other
  // index returns the empty string.
  switch (i) {
    case 0 :
      retString = new String("com.ibm.ivj.eab.record.cobol.CobolRecordAttributes.MVS");
    break;

    case 1 : 
      retString = new String("com.ibm.ivj.eab.record.cobol.CobolRecordAttributes.OS2");
    break;
    
    case 2 : 
      retString = new String("com.ibm.ivj.eab.record.cobol.CobolRecordAttributes.NT");
    break;
    
    case 3 : 
      retString = new String("com.ibm.ivj.eab.record.cobol.CobolRecordAttributes.AIX");
    break;
    case 4 : 
      retString = new String("com.ibm.ivj.eab.record.cobol.CobolRecordAttributes.MVSCUSTOM");
    break;
  }
  
  return retString;
}
/**
 * @see java.beans.PropertyEditor#getTags
 * @return java.lang.String[]
 */
public java.lang.String[] getTags() {
  return MachineList;
}
/**
 * @see java.beans.PropertyEditor#setAsText
 * @param text java.lang.String
 */
public void setAsText(java.lang.String text) {
  int i = 0;
  // With no match the value is left unchanged; the loop does not stop at a match, so if two tags
  // were equal the last one would win.
  for (i=0; i< MachineList.length; i++) {
   if (text.equals(MachineList[i]))
     setValue(new Integer(i));
  }
}
}
