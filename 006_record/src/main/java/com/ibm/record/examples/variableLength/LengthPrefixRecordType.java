package com.ibm.record.examples.variableLength;

import com.ibm.record.IRecord;
import com.ibm.record.RecordException;
import com.ibm.record.TypeData;
import com.ibm.record.VariableLengthRecordType;
import com.ibm.record.ctypes.CInt;

/**
 * The {@link LengthPrefixRecordType} shows some more advanced processing of
 * packaged bytes by utilizing an integer as a length prefix.
 * 
 * @see VariableLengthPrefixedString
 */
public class LengthPrefixRecordType extends VariableLengthRecordType {

  private CInt cInt_;

  // lazy loading fields

  static Class cLanguageRecordAttributesClass;

  public LengthPrefixRecordType() {
    cInt_ = new CInt();
  }

  public Class getRecordAttributesClass() {
    if (cLanguageRecordAttributesClass == null)
      cLanguageRecordAttributesClass = loadClass("com.ibm.record.ctypes.CLanguageRecordAttributes");
    return cLanguageRecordAttributesClass;
  }

  public byte[] packageBytes(IRecord rec, byte x[]) {
    byte[] y = null;
    try {
      y = cInt_.setInt(rec, x.length);
    } catch (RecordException re) {
      return null;
    } // end-try
    byte[] retVal = new byte[x.length + y.length];
    System.arraycopy(y, 0, retVal, 0, y.length);
    System.arraycopy(x, 0, retVal, y.length, x.length);
    return retVal;
  }

  public TypeData retrieveBytes(IRecord rec, byte x[], int i) {
    // need to grab the 4 bytes from the data to get our length
    // int to parse with.
    if (x == null || i < 0 || x.length - i < 4)
      return new TypeData();
    byte[] tempBytes = new byte[4];
    System.arraycopy(x, i, tempBytes, 0, 4);
    int length = 0;
    try {
      length = cInt_.getInt(rec, tempBytes);
    } catch (RecordException re) {
      return new TypeData();
    } // end-try
    if (length < 0 || length > x.length - i - 4)
      return new TypeData();
    byte retVal[] = new byte[length];
    System.arraycopy(x, i + 4, retVal, 0, length);
    return new TypeData(retVal, length + 4);
  }

  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    } // end-try
  }
}
