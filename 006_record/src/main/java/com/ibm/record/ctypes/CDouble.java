package com.ibm.record.ctypes;

import com.ibm.record.FixedLengthType;
import com.ibm.record.IRecord;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;
import com.ibm.record.RecordException;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The CDouble class provides access to C language 64-bit float types.
**/
public class CDouble extends FixedLengthType implements Serializable {
  private static String copyright =
    "(c) Copyright Acme Vendor 1998, 1999.";

  static final long serialVersionUID = 8745376712963984063L;
  private static final int size_ = 8;

  /**
   * Indicates if this type is converted from a BigDecimal.
   *
   * @return True.
   */
  public boolean canConvertFromBigDecimal() { 
      return true;
  }

  /**
   * Indicates if this type is converted from a byte.
   *
   * @return True.
   */
  public boolean canConvertFromByte() { 
      return true;
  }

  /**
   * Indicates if this type is converted from a char.
   *
   * @return True.
   */
  public boolean canConvertFromChar() { 
      return true;
  }

  /**
   * Indicates if this type is converted from a double.
   *
   * @return True.
   */
  public boolean canConvertFromDouble() { 
      return true;
  }

  /**
   * Indicates if this type is converted from a float.
   *
   * @return True.
   */
  public boolean canConvertFromFloat() { 
      return true;
  }

  /**
   * Indicates if this type is converted from an int.
   *
   * @return True.
   */
  public boolean canConvertFromInt() { 
      return true;
  }

  /**
   * Indicates if this type is converted from a long.
   *
   * @return True.
   */
  public boolean canConvertFromLong() { 
      return true;
  }

  /**
   * Indicates if this type is converted from an Object.
   *
   * @return True.
   */
  public boolean canConvertFromObject() { 
      return true;
  }

  /**
   * Indicates if this type is converted from a short.
   *
   * @return True.
   */
  public boolean canConvertFromShort() { 
      return true;
  }

  /**
   * Indicates if this type is converted from a String.
   *
   * @return True.
   */
  public boolean canConvertFromString() { 
      return true;
  }

  /**
   * Indicates if this type can be converted to a BigDecimal.
   *
   * @return True.
   */
  public boolean canConvertToBigDecimal() { 
      return true;
  }

  /**
   * Indicates if this type can be converted to a double.
   *
   * @return True.
   */
  public boolean canConvertToDouble() { 
      return true;
  }

  /**
   * Indicates if the type can be converted to an Object.
   *
   * @return True.
   */
  public boolean canConvertToObject() { 
      return true;
  }

  /**
   * Indicates if this type can be converted to a String.
   *
   * @return True.
   */
  public boolean canConvertToString() { 
      return true;
  }

  public boolean checkConstantValue(IRecord record, byte[] theBytes, Object value) {

    return testConstantValue(record, theBytes, value);

  }

  public boolean checkConstantValue(IRecord record, int byteOffset, Object value) {

    return testConstantValue(record, byteOffset, value);

  }

  /**
   * Converts from a given double to a byte array.
   *
   * @param record The IRecord.
   * @param value The double value.
   * @return The converted value.
   */
  public static byte[] fromDouble(IRecord record, double value)
      throws RecordConversionFailureException, RecordConversionUnsupportedException {

    byte[] theBytes = null;
    CLanguageRecordAttributes attributes =
      (CLanguageRecordAttributes)record.getRecordAttributes();
    if (attributes.getFloatingPointFormat() == 0)
    {
        try {

            long newValue = Float390.doubleToS390LongBits(value);
            theBytes = CTypeUtil.convertToByte (newValue);

        }
        catch( IOException e ) {

            throw new RecordConversionFailureException(e.getMessage());
        }
    }
    else
    {
        theBytes = CTypeUtil.convertToByte (value);
    }

    if (attributes.getEndian() == 1) {

      CTypeUtil.endianSwap(theBytes);

    }

    return  theBytes;

  }

  /**
   * Converts from a double to a byte array and stores it in the record's
   * raw bytes at the specified byte offset.
   *
   * @param record The IRecord.
   * @param byteOffset The byte offset.
   * @param value The double value.
   */
  public static void fromDouble(IRecord record, int byteOffset, double value)
      throws RecordConversionFailureException, RecordConversionUnsupportedException {

    byte[] theBytes = null;
    CLanguageRecordAttributes attributes =
      (CLanguageRecordAttributes)record.getRecordAttributes();
    if (attributes.getFloatingPointFormat() == 0) {

        try {

            long newValue = Float390.doubleToS390LongBits(value);
            theBytes = CTypeUtil.convertToByte (newValue);

        }
        catch( IOException e ) {

            throw new RecordConversionFailureException(e.getMessage());
        }
    }
    else {

        theBytes = CTypeUtil.convertToByte (value);
    }

    if (attributes.getEndian() == 1) {

      CTypeUtil.endianSwap(theBytes);

    }

    System.arraycopy (theBytes, 0, record.getRawBytes(), byteOffset, size_);

  }

  /**
   * Stores a Double initial value in the record at the specified
   * byte offset.
   *
   * @param record The IRecord.
   * @param byteOffset The byte offset.
   * @param value The <code>Object</code>.
   * @exception RecordConversionFailureException If the value can't be
   * converted.
   * @exception RecordConversionUnsupportedException If the value is not
   * a Double.
   */
  public static void fromInitialValue(IRecord record, int byteOffset,
  Object value) throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    if( value instanceof Double ) {

      fromDouble(record, byteOffset, ((Double) value).doubleValue());

    }
    else {

      throw new RecordConversionUnsupportedException();

    }

  }

  /**
   * Converts a Double initial value to a byte array.
   *
   * @param record The IRecord.
   * @param value The <code>Object</code>.
   * @return The converted value.
   * @exception RecordConversionFailureException If the value can't be
   * converted.
   * @exception RecordConversionUnsupportedException If the value is not
   * a Double.
   */
  public static byte[] fromInitialValue(IRecord record, Object value) throws RecordConversionFailureException, RecordConversionUnsupportedException {

    if( value instanceof Double ) {

      return  fromDouble(record, ((Double) value).doubleValue());

    }
    else {

      throw new RecordConversionUnsupportedException();

    }

  }

  public int getAlignmentHint() {
    return  8;
  }

  /**
  *
   * @param record The record.
   * @param theBytes The byte array.
  **/
  public BigDecimal getBigDecimal(IRecord record, byte[] theBytes)
      throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    double value = toDouble(record, theBytes);
    return  new BigDecimal(value);

  }

  /**
  *
   * @param record The record.
   * @param byteOffset The byte offset.
  **/
  public BigDecimal getBigDecimal(IRecord record, int byteOffset)
      throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    double value = toDouble(record, byteOffset);
    return  new BigDecimal(value);

  }

  /**
  *
   * @param record The record.
   * @param theBytes The byte array.
  **/
  public double getDouble(IRecord record, byte[] theBytes) throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    return  toDouble(record, theBytes);

  }

  /**
  *
   * @param record The record.
   * @param byteOffset The byte offset.
  **/
  public double getDouble(IRecord record, int byteOffset) throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    return  toDouble(record, byteOffset);

  }

  /**
  *
   * @param record The record.
   * @param theBytes The byte array.
  **/
  public Object getObject(IRecord record, byte[] theBytes) throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    double value = toDouble(record, theBytes);
    return new Double(value);

  }

  /**
  *
   * @param record The record.
   * @param byteOffset The byte offset.
  **/
  public Object getObject(IRecord record, int byteOffset) throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    double value = toDouble(record, byteOffset);
    return  new Double(value);

  }

  public int getSize() {
    return  size_;
  }

  /**
  *
   * @param record The record.
   * @param theBytes The byte array.
  **/
  public String getString(IRecord record, byte[] theBytes) throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    return Double.toString(toDouble(record, theBytes));

  }

  /**
  *
   * @param record The record.
   * @param byteOffset The byte offset.
  **/
  public String getString(IRecord record, int byteOffset) throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    return  Double.toString(toDouble(record, byteOffset));

  }

  /**
  *
   * @param record The record.
   * @param byteOffset The byte offset.
   * @param value The BigDecimal value.
  **/
  public void setBigDecimal(IRecord record, int byteOffset, BigDecimal value)
      throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    fromDouble(record, byteOffset, value.doubleValue());

  }

  /**
  *
   * @param record The record.
   * @param value The BigDecimal value.
  **/
  public byte[] setBigDecimal(IRecord record, BigDecimal value)
      throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    return  fromDouble(record, value.doubleValue());

  }

  /**
  *
   * @param record The record.
   * @param value The byte value.
  **/
  public byte[] setByte(IRecord record, byte value) throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    return  fromDouble(record, value);

  }

  /**
  *
   * @param record The record.
   * @param byteOffset The byte offset.
   * @param value The byte value.
  **/
  public void setByte(IRecord record, int byteOffset, byte value)
      throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    fromDouble(record, byteOffset, value);

  }

  /**
  *
   * @param record The record.
   * @param value The char value.
  **/
  public byte[] setChar(IRecord record, char value) throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    return  fromDouble(record, value);

  }

  /**
  *
   * @param record The record.
   * @param byteOffset The byte offset.
   * @param value The char value.
  **/
  public void setChar(IRecord record, int byteOffset, char value)
      throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    fromDouble(record, byteOffset, value);

  }

  /**
  *
   * @param record The record.
   * @param value The double value.
  **/
  public byte[] setDouble(IRecord record, double value) throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    return  fromDouble(record, value);

  }

  /**
  *
   * @param record The record.
   * @param byteOffset The byte offset.
   * @param value The double value.
  **/
  public void setDouble(IRecord record, int byteOffset, double value)
      throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    fromDouble(record, byteOffset, value);

  }

  /**
  *
   * @param record The record.
   * @param value The float value.
  **/
  public byte[] setFloat(IRecord record, float value) throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    return  fromDouble(record, value);

  }

  /**
  *
   * @param record The record.
   * @param byteOffset The byte offset.
   * @param value The float value.
  **/
  public void setFloat(IRecord record, int byteOffset, float value)
      throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    fromDouble(record, byteOffset, value);

  }

  public void setInitialValue(IRecord record, int byteOffset,
  Object value) throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    fromInitialValue(record, byteOffset, value);

  }

  /**
  *
   * @param record The record.
   * @param value The Object value.
  **/
  public byte[] setInitialValue(IRecord record, Object value) throws RecordConversionFailureException, RecordConversionUnsupportedException {

    return  fromInitialValue(record, value);

  }

  /**
  *
   * @param record The record.
   * @param value The int value.
  **/
  public byte[] setInt(IRecord record, int value) throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    return  fromDouble(record, value);

  }

  /**
  *
   * @param record The record.
   * @param byteOffset The byte offset.
   * @param value The int value.
  **/
  public void setInt(IRecord record, int byteOffset, int value)
      throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    fromDouble(record, byteOffset, value);

  }

  /**
  *
   * @param record The record.
   * @param byteOffset The byte offset.
   * @param value The long value.
  **/
  public void setLong(IRecord record, int byteOffset, long value)
      throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    fromDouble(record, byteOffset, value);

  }

  /**
  *
   * @param record The record.
   * @param value The long value.
  **/
  public byte[] setLong(IRecord record, long value) throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    return  fromDouble(record, value);

  }

  /**
  *
   * @param record The record.
   * @param byteOffset The byte offset.
   * @param value The Double value.
  **/
  public void setObject(IRecord record, int byteOffset, Object value)
      throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    if( value instanceof Double ) {

      fromDouble(record, byteOffset,((Double) value).doubleValue());

    }
    else {

      throw new RecordConversionUnsupportedException();

    }

  }

  /**
  *
   * @param record The record.
   * @param value The object value.
  **/
  public byte[] setObject(IRecord record, Object value) throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    if( value instanceof Double ) {

      return  fromDouble(record, ((Double) value).doubleValue());

    }
    else {

      throw new RecordConversionUnsupportedException();

    }

  }

  /**
  *
   * @param record The record.
   * @param byteOffset The byte offset.
   * @param value The short value.
  **/
  public void setShort(IRecord record, int byteOffset, short value)
      throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    fromDouble(record, byteOffset, value);

  }

  /**
  *
   * @param record The record.
   * @param value The short value.
  **/
  public byte[] setShort(IRecord record, short value) throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    return  fromDouble(record, value);

  }

  /**
  *
   * @param record The record.
   * @param byteOffset The byte offset.
   * @param value The String value.
  **/
  public void setString(IRecord record, int byteOffset, String value)
      throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    try {

      fromDouble(record, byteOffset, Double.valueOf(value).doubleValue());

      // Since this is being set in the record, we don't return anything.
      return;

    }
    catch( NumberFormatException e ) {

      throw new RecordConversionFailureException(e.getMessage());

    }

  }

  /**
  *
   * @param record The record.
   * @param value The String value.
  **/
  public byte[] setString(IRecord record, String value) throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    try {

      return  fromDouble(record, Double.valueOf(value).doubleValue());

    }
    catch( NumberFormatException e ) {

      throw new RecordConversionFailureException(e.getMessage());

    }

  }

  /**
   * Tests if the value in the byte array is the same as the passed in object.
   *
   * @param record The IRecord.
   * @param theBytes The byte array.
   * @param value The <code>Object</code>.
   * @return True if the object is a Double equal to the value in the
   * byte array; false otherwise or if the conversion fails.
   */
  public static boolean testConstantValue(IRecord record, byte[] theBytes, Object value) {

    if( !(value instanceof java.lang.Double) ) {

      return  false;

    }

    double dValue = ((Double) value).doubleValue();

    try {

      return  ( dValue == toDouble(record, theBytes) );

    }
    catch( RecordException e ) {

      return  false;

    }

  }

  /**
   * Tests if the value in the record at the byte offset is the same as the
   * passed in object.
   *
   * @param record The IRecord.
   * @param byteOffset The byte offset.
   * @param value The <code>Object</code>.
   * @return True if the object is a Double equal to the value in the
   * record; false otherwise or if the conversion fails.
   */
  public static boolean testConstantValue(IRecord record, int byteOffset,
  Object value) {

    if( !(value instanceof java.lang.Double) ) {

      return  false;

    }

    double dValue = ((Double) value).doubleValue();

    try {

      return  ( dValue == toDouble(record, byteOffset) );

    }
    catch( RecordException e ) {

      return  false;

    }

  }

  /**
  *
   * @param record The record.
   * @param theBytes The byte array.
  **/
  public static double toDouble(IRecord record, byte[] theBytes) throws RecordConversionFailureException, RecordConversionUnsupportedException
  {

    byte[] bytes = theBytes.clone(); // the swap below must leave the caller's bytes as they are
    double value = 0.0;

    CLanguageRecordAttributes attributes = (CLanguageRecordAttributes)record.getRecordAttributes();
    if (attributes.getEndian() == 1) {

      CTypeUtil.endianSwap(bytes);
    }

    if (attributes.getFloatingPointFormat() == 0) {

        try {

            long newValue = CTypeUtil.convertFromByteToLong (bytes);
            value = Float390.longS390BitsToDouble(newValue);

        }
        catch( IOException e ) {

            throw new RecordConversionFailureException(e.getMessage());
        }
    }
    else {

        value = CTypeUtil.convertFromByteToDouble (bytes);
    }


    return  value;

  }

  /**
  *
   * @param record The record.
   * @param byteOffset The byte offset.
  **/
  public static double toDouble(IRecord record, int byteOffset)
      throws RecordConversionFailureException,
      RecordConversionUnsupportedException {

    byte[] bytes = new byte[size_];
    System.arraycopy (record.getRawBytes(), byteOffset, bytes, 0, size_);
    double value = 0.0;

    CLanguageRecordAttributes attributes =
      (CLanguageRecordAttributes)record.getRecordAttributes();
    if (attributes.getEndian() == 1) {

      CTypeUtil.endianSwap(bytes);

    }

    if (attributes.getFloatingPointFormat() == 0) {

        try {

            long newValue = CTypeUtil.convertFromByteToLong (bytes);
            value = Float390.longS390BitsToDouble(newValue);

        }
        catch( IOException e ) {

            throw new RecordConversionFailureException(e.getMessage());
        }
    }
    else {

        value = CTypeUtil.convertFromByteToDouble (bytes);
    }

    return  value;

  }
}
