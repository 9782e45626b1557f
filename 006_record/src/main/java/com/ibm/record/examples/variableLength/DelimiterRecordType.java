package com.ibm.record.examples.variableLength;

import com.ibm.record.IRecord;
import com.ibm.record.TypeData;
import com.ibm.record.VariableLengthRecordType;

/**
 * The {@link DelimiterRecordType} class represents a variable length record
 * type implementation which bounds it's data with a delimiter
 * 
 */
public class DelimiterRecordType extends VariableLengthRecordType {

  private VariableLengthDelimitedString delimStr_;

  // lazy loading fields

  static Class basicRecordAttributesClass;

  /**
   * Creates an instance of {@link DelimiterRecordType} with the slash (/)
   * character as the delimiter.
   */
  public DelimiterRecordType() {
    this.delimStr_ = new VariableLengthDelimitedString();
  }

  /**
   * Creates an instance of {@link DelimiterRecordType} with <code>delimiter</code>
   * character as the delimiter.
   * 
   * @param delimiter
   *          the delimiter which identifies the end of record data
   */
  public DelimiterRecordType(char delimiter) {
    this.delimStr_ = new VariableLengthDelimitedString(delimiter);
  }

  /**
   * Creates an instance of {@link DelimiterRecordType} with <code>delimiter</code>
   * character as the delimiter and field <code>hasDelimiter</code> specifies
   * if a particular field has (or is) a delimiter.
   * 
   * @param delimiter
   *          the delimiter which identifies the end of record data
   * @param hasDelimiter
   *          specifies if a particular field has (or is) a delimiter
   */
  public DelimiterRecordType(char delimiter, boolean hasDelimiter) {
    this.delimStr_ = new VariableLengthDelimitedString(delimiter, hasDelimiter);
  }

  /**
   * Creates an instance of {@link DelimiterRecordType} with the slash (/)
   * character as the delimiter and field <code>hasDelimiter</code> specifies
   * if a particular field has (or is) a delimiter.
   * 
   * @param hasDelimiter
   *          specifies if a particular field has (or is) a delimiter
   */
  public DelimiterRecordType(boolean hasDelimiter) {
    this.delimStr_ = new VariableLengthDelimitedString(hasDelimiter);
  }

  public Class getRecordAttributesClass() {
    if (basicRecordAttributesClass == null)
      basicRecordAttributesClass = loadClass("com.ibm.record.BasicRecordAttributes");
    return basicRecordAttributesClass;
  }

  public byte[] packageBytes(IRecord rec, byte x[]) {
    return delimStr_.packageBytes(rec, x);
  }

  public TypeData retrieveBytes(IRecord rec, byte x[], int i) {
    return delimStr_.retrieveBytes(rec, x, i);
  }

  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    } // end-try
  }
}
