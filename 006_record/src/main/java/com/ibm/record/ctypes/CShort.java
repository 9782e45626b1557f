package com.ibm.record.ctypes;

import com.ibm.record.FixedLengthType;
import com.ibm.record.IRecord;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;
import com.ibm.record.RecordException;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 *  The CShort class implements a record field with storage characteristics
 *  typically associated with the <b>C</b> language <b><code>short int</code></b> data type.
 *
 @see         com.ibm.record.IAnyType @see com.ibm.record.ITypeSet @see com.ibm.record.ITypeSetInfo
 @see         com.ibm.record.FixedLengthType @see com.ibm.record.IRecord
 */
public class CShort extends FixedLengthType implements Serializable {
	private static String copyright = "(c) Copyright Example Vendor 1998, 1999.";

	/**
	* CShort class serial ID
	*/
	static final long serialVersionUID = 1241993289414798622L;
	/**
	 * Instances of the CShort class use two bytes of raw storage.
	 */
	private static final int size_ = 2;
/**
 * A CShort instance requires a two-byte alignment boundary.
 */
public int getAlignmentHint() {
	return size_;
}
/**
 * Create a CShort.
 */ 
public CShort() {
	
	super();
}
/**
 * Can convert from a byte data value.
 *
 * @return  boolean
 */
public boolean canConvertFromByte() {
	return true;
}
/**
 * Can convert from a character data value.
 *
 * @return  boolean
 */
public boolean canConvertFromChar() {
	return true;
}
/**
 * Can convert from an object.
 *
 * @return  boolean
 */
public boolean canConvertFromObject() {
	return true;
}
/**
 * Can convert from a short integer data value.
 *
 * @return  boolean
 */
public boolean canConvertFromShort() {
	return true;
}
/**
 * Can convert from a string.
 *
 * @return  boolean
 */
public boolean canConvertFromString() {
	return true;
}
/**
 * Can convert to a BigDecimal.
 *
 * @return  boolean
 */
public boolean canConvertToBigDecimal() {
	return true;
}
/**
 * Can convert to a double data value.
 *
 * @return  boolean
 */
public boolean canConvertToDouble() {
	return true;
}
/**
 * Can convert to a float data value.
 *
 * @return  boolean
 */
public boolean canConvertToFloat() {
	return true;
}
/**
 * Can convert to an integer data value.
 *
 * @return  boolean
 */
public boolean canConvertToInt() {
	return true;
}
/**
 * Can convert to a long data value.
 *
 * @return  boolean
 */
public boolean canConvertToLong() {
	return true;
}
/**
 * Can convert to an object.
 *
 * @return  boolean
 */
public boolean canConvertToObject() {
	return true;
}
/**
 * Can convert to a short integer data value.
 *
 * @return  boolean
 */
public boolean canConvertToShort() {
	return true;
}
/**
 * Can convert to a string.
 *
 * @return  boolean
 */
public boolean canConvertToString() {
	return true;
}
/**
 * Checks the constant value.
 * 
 * @param record com.ibm.record.IRecord
 * @param data a byte array.
 * @param value an object.
 * @return boolean			<code>true</code> if the value meets the constraint for this type
 *                          <code>false</code> otherwise 
 */
public boolean checkConstantValue(com.ibm.record.IRecord record, byte[] data, Object value) {
    return (testConstantValue(record, data, value));
}
/**
 * Checks the constant value.
 * 
 * @param record com.ibm.record.IRecord
 * @param offset the offset of the first byte for this field.
 * @param value an object.
 * @return boolean			<code>true</code> if the value meets the constraint for this type
 *                          <code>false</code> otherwise 
 */
public boolean checkConstantValue(com.ibm.record.IRecord record, int offset, Object value) {
    return (testConstantValue(record, offset, value));
}
/**
 * Writes a Short initial value into the record at the offset.
 *
 * @param record com.ibm.record.IRecord
 * @param offset int
 * @param value Short
 */
public static void fromInitialValue(IRecord record, int offset, Object value)
	throws RecordConversionFailureException,
	RecordConversionUnsupportedException {
		
	if (!(value instanceof Short)) throw new RecordConversionUnsupportedException();
	CShort.fromShort(record, offset, ((Short) value).shortValue());
	return;
}
/**
 * Converts a Short to a byte array.
 *
 * @param record com.ibm.record.IRecord
 * @param value Short
 * @return byte[]
 */
public static byte[] fromInitialValue(IRecord record, Object value)
	throws RecordConversionFailureException, RecordConversionUnsupportedException {
		
	if (!(value instanceof Short)) throw new RecordConversionUnsupportedException();
	return CShort.fromShort(record, ((Short) value).shortValue());
}
/**
 * Converts a short to a field with a byte-array representation of this type.
 */
public static void fromShort(IRecord record, int offset, short shortValue) throws RecordConversionFailureException {

	byte[] value = CTypeUtil.convertToByte(shortValue);
	if (((CLanguageRecordAttributes) record.getRecordAttributes()).getEndian() == 1)
		CTypeUtil.endianSwap(value);
	System.arraycopy(value, 0, record.getRawBytes(), offset, size_);
	return;
}
/**
 * Converts a short to a byte[] type.
 *
 * @param record com.ibm.record.IRecord
 * @param shortValue short
 *
 * @return byte[]
 */
public static byte[] fromShort(IRecord record, short shortValue)
	throws	RecordConversionFailureException,
			RecordConversionUnsupportedException {
                
	byte[] value = CTypeUtil.convertToByte(shortValue);
	if (((CLanguageRecordAttributes) record.getRecordAttributes()).getEndian() == 1)
		CTypeUtil.endianSwap(value);
	return value;
}
/**
 * Converts a field with a byte-array representation of this type to a BigDecimal.
 */
public BigDecimal getBigDecimal(IRecord record, byte[] value) throws
		RecordConversionFailureException, RecordConversionUnsupportedException {

	return BigDecimal.valueOf(toShort(record, value));
}
/**
 * Converts a field with a byte-array representation of this type to a BigDecimal.
 */
public BigDecimal getBigDecimal(IRecord record, int offset) throws
		RecordConversionFailureException, RecordConversionUnsupportedException {

	return BigDecimal.valueOf(toShort(record, offset));
}
/**
 * Converts a field with a byte-array representation of this type to an double.
 */
public double getDouble(IRecord record, byte[] value) throws
		RecordConversionFailureException, RecordConversionUnsupportedException {
	
	return (double)toShort(record, value);
}
/**
 * Converts a field with a byte-array representation of this type to an double.
 */
public double getDouble(IRecord record, int offset) throws RecordConversionFailureException {

	return (double)toShort(record, offset);
}
/**
 * Converts a field with a byte-array representation of this type to an float.
 */
public float getFloat(IRecord record, byte[] value) throws
		RecordConversionFailureException, RecordConversionUnsupportedException {

	return (float)toShort(record, value);
}
/**
 * Converts a field with a byte-array representation of this type to an float.
 */
public float getFloat(IRecord record, int offset) throws RecordConversionFailureException {

	return (float)toShort(record, offset);
}
/**
 * Converts a field with a byte-array representation of this type to an int.
 */
public int getInt(IRecord record, byte[] value) throws RecordConversionFailureException,
		RecordConversionUnsupportedException {

	return (int)toShort(record, value);
}
/**
 * Converts a field with a byte-array representation of this type to an int.
 */
public int getInt(IRecord record, int offset) throws RecordConversionFailureException {

	return (int)toShort(record, offset);
}
/**
 * Converts a field with a byte-array representation of this type to a long.
 */
public long getLong(IRecord record, byte[] value) throws RecordConversionFailureException,
		RecordConversionUnsupportedException {

	return (long)toShort(record, value);
}
/**
 * Converts a field with a byte-array representation of this type to a long.
 */
public long getLong(IRecord record, int offset) throws RecordConversionFailureException {

	return (long)toShort(record, offset);
}
/**
 * Converts a field with a byte-array representation of this type to a java.lang.Object.
 * 
 * Objects of this class are Short type instances.
 */
public Object getObject(IRecord record, byte[] value) throws RecordConversionFailureException,
		RecordConversionUnsupportedException {

	short shortValue = toShort(record, value);
	return new Short(shortValue);
}
/**
 * Converts a field with a byte-array representation of this type to a java.lang.Object.
 *
 * Objects of this class are Short type instances.
 */
public Object getObject(IRecord record, int offset) throws RecordConversionFailureException {

	short shortValue = toShort(record, offset);
	return new Short(shortValue);
}
/**
 * Converts a field with a byte-array representation of this type to a short.
 */
public short getShort(IRecord record, byte[] value) throws RecordConversionFailureException,
		RecordConversionUnsupportedException {

	return toShort(record, value);
}
/**
 * Converts a field with a byte-array representation of this type to a short.
 */
public short getShort(IRecord record, int offset) throws RecordConversionFailureException {

	return toShort(record, offset);
}
/**
 * Returns the maximum storage size in bytes.
 */
public int getSize() {
	return size_;
}
/**
 * Converts a field with a byte-array representation of this type to a String.
 */
public String getString(IRecord record, byte[] value) throws RecordConversionFailureException,
		RecordConversionUnsupportedException {

	return Short.toString(toShort(record, value));
}
/**
 * Converts a field with a byte-array representation of this type to a String.
 */
public String getString(IRecord record, int offset) throws RecordConversionFailureException,
		RecordConversionUnsupportedException {

	return Short.toString(toShort(record, offset));
}
/**
 * Converts a byte to a field with a byte-array representation of this type.
 */
public byte[] setByte(IRecord record, byte byteValue) throws RecordConversionFailureException,
		RecordConversionUnsupportedException {
		
	return CShort.fromShort(record, (short)byteValue);
}
/**
 * Converts a byte to a field with a byte-array representation of this type.
 */
public void setByte(IRecord record, int offset, byte byteValue) throws RecordConversionFailureException,
		RecordConversionUnsupportedException {
		
	CShort.fromShort(record, offset, (short)byteValue);
}
/**
 * Converts a char to a field with a byte-array representation of this type.
 */
public byte[] setChar(IRecord record, char charValue) throws RecordConversionFailureException,
		RecordConversionUnsupportedException {
		
	return CShort.fromShort(record, (short)charValue);
}
/**
 * Converts a char to a field with a byte-array representation of this type.
 */
public void setChar(IRecord record, int offset, char charValue) throws RecordConversionFailureException,
		RecordConversionUnsupportedException {
		
	CShort.fromShort(record, offset, (short)charValue);
}
/**
 * Sets the initial value at the offset.
 */
public void setInitialValue(IRecord record, int offset, Object value) throws RecordConversionFailureException,
		RecordConversionUnsupportedException {

	CShort.fromInitialValue(record, offset, value);
	return;
}
/**
 * Converts a java.lang.Object to a field with a byte-array representation of this type.
 *
 * Objects of this class may contain Short type instances.
 */
public byte[] setInitialValue(IRecord record, Object value) throws RecordConversionFailureException,
		RecordConversionUnsupportedException {

	return CShort.fromInitialValue(record, value);
}
/**
 * Converts a java.lang.Object to a field with a byte-array representation of this type.
 *
 * Objects of this class may contain Short type instances.
 */
public void setObject(IRecord record, int offset, Object value) throws RecordConversionFailureException,
		RecordConversionUnsupportedException {
		
	if (!(value instanceof Short)) throw new RecordConversionUnsupportedException();
	CShort.fromShort(record, offset, ((Short) value).shortValue());
	return;
}
/**
 * Converts a java.lang.Object to a field with a byte-array representation of this type.
 *
 * Objects of this class may contain Short type instances.
 */
public byte[] setObject(IRecord record, Object value) throws RecordConversionFailureException,
		RecordConversionUnsupportedException {
		
	if (!(value instanceof Short)) throw new RecordConversionUnsupportedException();
	return CShort.fromShort(record, ((Short) value).shortValue());
}
/**
 * Converts a short to a field with a byte-array representation of this type.
 */
public void setShort(IRecord record, int offset, short shortValue) throws RecordConversionFailureException {
		
	CShort.fromShort(record, offset, shortValue);
}
/**
 * Converts a short to a field with a byte-array representation of this type.
 */
public byte[] setShort(IRecord record, short shortValue) throws RecordConversionFailureException,
		RecordConversionUnsupportedException {
		
	return CShort.fromShort(record, shortValue);
}
/**
 * Converts a String to a field with a byte-array representation of this type.
 */
public void setString(IRecord record, int offset, String stringValue) throws RecordConversionFailureException,
		RecordConversionUnsupportedException {
		
	try {
		CShort.fromShort(record, offset, Short.valueOf(stringValue).shortValue());
	}
	catch (NumberFormatException nfe) {
		throw new RecordConversionFailureException(nfe.getMessage());
	}
	return;
}
/**
 * Converts a String to a field with a byte-array representation of this type.
 */
public byte[] setString(IRecord record, String stringValue) throws RecordConversionFailureException,
		RecordConversionUnsupportedException {
		
	try {
		return CShort.fromShort(record, Short.valueOf(stringValue).shortValue());
	}
	catch (NumberFormatException nfe) {
		throw new RecordConversionFailureException(nfe.getMessage());
	}
}
/**
 * Tests the constant value against the specified data for the specified record.
 * 
 * @param record a record object.
 * @param data a byte array.
 * @param value an object.
 * @return boolean <code>true</code> if the value meets the constraint for this type, 
 *                  <code>false</code> otherwise
 */
public static boolean testConstantValue(IRecord record, byte[] data, Object value) {

	if (!(value instanceof Short)) return false;
	short testValue = ((Short) value).shortValue(); 

	try {
		return (testValue == toShort(record, data));	            
	}
	catch (RecordException re) {return false;}
}
/**
 * Tests the constant value at the offset specified for the specified record.
 * 
 * @param record a record object.
 * @param offset an int.
 * @param value an object.
 * @return boolean <code>true</code> if the value meets the constraint for this type, 
 *                  <code>false</code> otherwise
 */
public static boolean testConstantValue(IRecord record, int offset, Object value) {

	if (!(value instanceof Short)) return false;
	short testValue = ((Short) value).shortValue(); 

	try {
		return (testValue == toShort(record, offset));	            
	}
	catch (RecordException re) {return false;}
}
/**
 * Converts a field with a byte-array representation of this type to a short.
 */
public static short toShort(IRecord record, byte[] value) throws RecordConversionFailureException,
		RecordConversionUnsupportedException {

	if (((CLanguageRecordAttributes) record.getRecordAttributes()).getEndian() == 1)
		CTypeUtil.endianSwap(value = value.clone()); // a copy: the caller's bytes stay as they are
	return CTypeUtil.convertFromByteToShort(value);
}
/**
 * Converts a field with a byte-array representation of this type to a short.
 */
public static short toShort(IRecord record, int offset) throws RecordConversionFailureException {

	byte[] value = new byte[size_];
	System.arraycopy(record.getRawBytes(), offset, value, 0, size_);
	if (((CLanguageRecordAttributes) record.getRecordAttributes()).getEndian() == 1)
		CTypeUtil.endianSwap(value);
	return CTypeUtil.convertFromByteToShort(value);
}
}
