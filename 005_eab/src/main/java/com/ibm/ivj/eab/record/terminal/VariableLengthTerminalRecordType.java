/*
 * Describes a terminal record built from delimited, variable-size fields, and converts such
 * records to and from bytes. The add methods only accept delimited terminal types of negative
 * size. packageBytes and retrieveBytes pick one of two encodings based on hasFixedSize(). The
 * fixed-size one is a buffer filled or read through TerminalRecordConverterManager with the
 * padding policy and byte. The other is a run of bytes ended by the delimiter byte. The columns
 * value is used only by getRows.
 */
package com.ibm.ivj.eab.record.terminal;

import com.ibm.record.IAnyField;
import com.ibm.record.IAnyType;
import com.ibm.record.IRecord;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordFieldNameAlreadyExistsException;
import com.ibm.record.RecordFieldNotFoundException;
import com.ibm.record.RecordFieldTypeNotValidException;
import com.ibm.record.TypeData;
import com.ibm.record.VariableLengthRecordType;

import java.io.Serializable;

/**
 * The VariableLengthTerminalRecordType class contains the meta
 * data that describes a record type whose size is variable, i.e. 
 * any field added to the type must be a delimited terminal type
 * whose size is also variable.
 * 
 * <p>This particular type is intended for use to describe terminal
 * data only.  It keeps the number of columns of the terminal screen,
 * the padding policy and padding byte used when the record has a
 * fixed size, and the delimiter byte that terminates the record
 * when its size is variable.</p>
 * 
 * @see				com.ibm.record.IAnyType
 * @see				com.ibm.record.IAnyField#getType()
 */
public class VariableLengthTerminalRecordType extends VariableLengthRecordType implements ITerminalRecordType, IDelimitedTerminalType, IPaddedTerminalType, Serializable {
  static final String copyright =
    "Licensed Material - Property of Sample Vendor\n"+
    "Sample Vendor(R) VisualAge(TM) for Java(TM) Version 2.0\n"+
    "(C) Copyright Sample Vendor 1997, 1998 - All Rights Reserved.\n"+
    "US Government Users Restricted Rights - Use, duplication or disclosure\n"+
    "restricted by GSA ADP Schedule Contract with Sample Vendor.";
  static final long serialVersionUID = -291041593610707058L;
  /**
   * Screen width that getRows divides the record size by.
   */
  private int columns;
  /**
   * Padding policy and padding byte are read only on the fixed-size paths of packageBytes and
   * retrieveBytes.
   */
  private int paddingPolicy;
  private byte paddingByte;
  /**
   * Ends the record on the variable-size paths.
   */
  private byte delimiterByte;
  static Class terminalRecordAttributesClass;


  public VariableLengthTerminalRecordType() {
    // Defaults to size -1 and 80 columns, plus the padding and delimiter defaults set by the
    // two-argument constructor.
    this(-1,80);
  }

  public VariableLengthTerminalRecordType(int size,int columns) {
    this(size,columns,
      1,
      (byte)0x20,
      (byte)0x2C);
  }

  public VariableLengthTerminalRecordType(int size,int columns,int paddingPolicy,byte paddingByte,byte delimiterByte) {
    super(size);
    this.columns = columns;
    this.paddingPolicy = paddingPolicy;
    this.paddingByte = paddingByte;
    this.delimiterByte = delimiterByte;
  }

  public void addField(IAnyField field) throws RecordFieldTypeNotValidException, RecordFieldNameAlreadyExistsException {
    IAnyType type = field.getType();
    // Rejects a field whose type is not a delimited terminal type of negative size before the
    // superclass stores it. addFieldAfter and addFieldAsFirst run the same check, so every field
    // added through these three methods is of that kind.
    if (!(type instanceof IDelimitedTerminalType && type.getSize() < 0))
      throw new RecordFieldTypeNotValidException();
    super.addField(field);
  }

  public void addFieldAfter(IAnyField field,String afterFieldName) throws RecordFieldTypeNotValidException, RecordFieldNotFoundException, RecordFieldNameAlreadyExistsException {
    IAnyType type = field.getType();
    if (!(type instanceof IDelimitedTerminalType && type.getSize() < 0))
      throw new RecordFieldTypeNotValidException();
    super.addFieldAfter(field,afterFieldName);
  }

  public void addFieldAsFirst(IAnyField field) throws RecordFieldTypeNotValidException, RecordFieldNameAlreadyExistsException {
    IAnyType type = field.getType();
    if (!(type instanceof IDelimitedTerminalType && type.getSize() < 0))
      throw new RecordFieldTypeNotValidException();
    super.addFieldAsFirst(field);
  }

  public Object clone() {
    return (VariableLengthTerminalRecordType)super.clone();
  }

  public int getColumns() {
    return columns;
  }

  public byte getDelimiterByte() {
    return delimiterByte;
  }

  public byte getPaddingByte() {
    return paddingByte;
  }

  public int getPaddingPolicy() {
    return paddingPolicy;
  }

  public Class getRecordAttributesClass() {
    // Loads the attributes class on the first call and caches it in the static field; if the class
    // is missing, loadClass raises NoClassDefFoundError.
    return terminalRecordAttributesClass==null?terminalRecordAttributesClass=loadClass("com.ibm.ivj.eab.record.terminal.TerminalRecordAttributes"):terminalRecordAttributesClass;
  }

  public int getRows() {
    // Rounds up the division of size by columns: size 200 with 80 columns gives (200+79)/80 = 3
    // rows. If size or columns is zero or less, the result is 1.
    return getSize() > 0 && getColumns() > 0 ? (getSize()+getColumns()-1)/getColumns() : 1;
  }

  public byte[] packageBytes(IRecord record,byte[] byteValue) {
    byte[] newByteValue;
    if (hasFixedSize()) {
      newByteValue = new byte[getSize()];
      try {
        // Drops the last byte of the input, then pads or fits the rest into getSize() bytes;
        // Math.max turns an empty input into an empty array instead of a negative length.
        TerminalRecordConverterManager.injectByteArray(java.util.Arrays.copyOf(byteValue,Math.max(byteValue.length-1,0)),newByteValue,0,getSize(),getPaddingPolicy(),getPaddingByte());
      }
      catch (RecordConversionFailureException e) {
        System.arraycopy(byteValue,0,newByteValue,0,getSize());
      }
    }
    else {
      // Changes the caller's array in place by overwriting its last byte with the delimiter, so
      // {a,b,x} becomes {a,b,delimiter}. An empty input yields a one-byte array holding only the
      // delimiter.
      newByteValue = byteValue.length > 0 ? byteValue : new byte[1];
      newByteValue[newByteValue.length-1] = getDelimiterByte();
    }
    return newByteValue;
  }

  public TypeData retrieveBytes(IRecord record,byte[] byteValue,int offset) {
    boolean terminated;
    byte[] newByteValue;
    if (hasFixedSize()) {
      terminated = false;
      try {
        newByteValue = TerminalRecordConverterManager.extractByteArray(byteValue,offset,getSize(),getPaddingPolicy(),getPaddingByte());
      }
      catch (RecordConversionFailureException e) {
        // Turns a conversion failure while reading into an InternalError.
        throw new InternalError();
      }
    }
    else {
      int length = offset;
      // Scans from offset to the first delimiter or to the end of the array.
      while (length < byteValue.length && byteValue[length] != getDelimiterByte())
        length++;
      terminated = length < byteValue.length;
      newByteValue = new byte[length-offset];
      System.arraycopy(byteValue,offset,newByteValue,0,newByteValue.length);
    }
    // The second value is the number of bytes consumed: getSize() when the size is fixed,
    // otherwise the data length plus one if a delimiter was found. For example, A,B,delimiter,C at
    // offset 0 gives data A,B and 3 consumed.
    return new TypeData(newByteValue,hasFixedSize()?getSize():terminated?newByteValue.length+1:newByteValue.length);
  }

  public void setColumns(int columns) {
    this.columns = columns;
  }

  public void setDelimiterByte(byte delimiterByte) {
    this.delimiterByte = delimiterByte;
  }

  public void setPaddingByte(byte paddingByte) {
    this.paddingByte = paddingByte;
  }

  public void setPaddingPolicy(int paddingPolicy) {
    this.paddingPolicy = paddingPolicy;
  }

  /**
   * Converts ClassNotFoundException into NoClassDefFoundError, so callers handle no checked
   * exception.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
