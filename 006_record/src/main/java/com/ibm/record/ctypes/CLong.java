package com.ibm.record.ctypes;

import com.ibm.record.FixedLengthType;
import com.ibm.record.IRecord;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;
import com.ibm.record.RecordException;

import java.io.Serializable;
import java.math.BigDecimal;

/**
* C "long" data type (32 bit integer).
* <p>
* Provides type-specific methods for data movement between the
* record IRecord and other formats.
* <p>
* Includes checks for the Endian characteristic of 
* the record that is being accessed. It is assumed that the
* record is a C record.
*
* @see FixedLengthType
**/

public class CLong extends FixedLengthType implements Serializable {

	// Constants
	private static String copyright = "(c) Copyright Example Vendor 1998, 1999."; 
	static final long serialVersionUID = 8400650641181086146L;
	private static final int size_ = 4;

	// Methods

	public boolean canConvertFromBigDecimal() {
		return true;
	}

	public boolean canConvertFromByte() {
		return true;
	}

	public boolean canConvertFromChar() {
		return true;
	}

	public boolean canConvertFromInt() {
		return true;
	}

	public boolean canConvertFromObject() {
		return true;
	}

	public boolean canConvertFromShort() {
		return true;
	}

	public boolean canConvertFromString() {
		return true;
	}

	public boolean canConvertToBigDecimal() {
		return true;
	}

	public boolean canConvertToDouble() {
		return true;
	}

	public boolean canConvertToFloat() {
		return true;
	}

	public boolean canConvertToInt() {
		return true;
	}

	public boolean canConvertToLong() {
		return true;
	}

	public boolean canConvertToObject() {
		return true;
	}

	public boolean canConvertToString() {
		return true;
	}

	public boolean checkConstantValue(IRecord rec, byte[] raw, Object val) {
		return testConstantValue(rec, raw, val);
	}
	
	public boolean checkConstantValue(IRecord rec, int offset, Object val) {
		return testConstantValue(rec, offset, val);
	}
	
	public static void fromInitialValue(IRecord rec, int offset, Object iVal) throws
			RecordConversionFailureException, RecordConversionUnsupportedException {
		if( !(iVal instanceof Integer)) {
			throw new RecordConversionUnsupportedException();
		}
		CLong.fromInt(rec, offset, ((Integer)iVal).intValue());
	}
	
	public static byte[] fromInitialValue(IRecord rec, Object iVal) throws
	    RecordConversionFailureException, RecordConversionUnsupportedException {
		if( !(iVal instanceof Integer)) {
			throw new RecordConversionUnsupportedException();
		}
		return CLong.fromInt(rec, ((Integer)iVal).intValue());
	}

	/**
	* Convert an int into its natural record representation.
	* 
	* @param rec The IRecord to fill.
	* @param value int value
	* @return byte[] representing the value
	* @throws RecordConversionFailureException A conversion runtime error occurred.
	**/

	public static byte[] fromInt(IRecord rec, int value)
		throws RecordConversionFailureException, RecordConversionUnsupportedException {

		byte[] b = CTypeUtil.convertToByte(value);
		// Reverse the bytes of the int if the endian is wrong.
		if (((CLanguageRecordAttributes) rec.getRecordAttributes()).getEndian() == 1) {
			CTypeUtil.endianSwap(b);
		}
		return b;
	}

	/**
	* Update rec with int into its natural record representation.
	* 
	* @param rec The IRecord to fill.
	* @param offset The offset into the record.
	* @param value int value
	* @throws RecordConversionFailureException A conversion runtime error occurred.
	**/

	public static void fromInt(IRecord rec, int offset, int value)
		throws RecordConversionFailureException {
			
		byte[] b = CTypeUtil.convertToByte(value);
		// Reverse the bytes of the int if the endian is wrong.
		if (((CLanguageRecordAttributes) rec.getRecordAttributes()).getEndian() == 1) {
			CTypeUtil.endianSwap(b);
		}
		System.arraycopy(b, 0, rec.getRawBytes(), offset, size_);
	}

	
	public int getAlignmentHint() {
		return size_;
	}
	
	public BigDecimal getBigDecimal(IRecord rec, byte[] raw)
		throws RecordConversionFailureException, RecordConversionUnsupportedException {

		return BigDecimal.valueOf(toInt(rec, raw));
	}

	public BigDecimal getBigDecimal(IRecord rec, int offset)
		throws RecordConversionFailureException, RecordConversionUnsupportedException {

		return BigDecimal.valueOf(toInt(rec, offset));
	}
	
	public double getDouble(IRecord rec, byte[] raw) 
	    throws RecordConversionFailureException, 
			   RecordConversionUnsupportedException {
		return (double) toInt(rec, raw);
	}
	
	public double getDouble(IRecord rec, int offset) 
	    throws RecordConversionFailureException {
		return (double) toInt(rec, offset);
	}
	
	public float getFloat(IRecord rec, byte[] raw) 
	    throws RecordConversionFailureException, 
			   RecordConversionUnsupportedException {
		return (float) toInt(rec, raw);
	}
	
	public float getFloat(IRecord rec, int offset) 
	    throws RecordConversionFailureException {
		return (float) toInt(rec, offset);
	}
	
	public int getInt(IRecord rec, byte[] raw) 
	    throws RecordConversionFailureException, 
			   RecordConversionUnsupportedException {
		return toInt(rec, raw);
	}
	
	public int getInt(IRecord rec, int offset) 
	    throws RecordConversionFailureException {
		return toInt(rec, offset);
	}

	public long getLong(IRecord rec, byte[] raw) 
	    throws RecordConversionFailureException, 
			   RecordConversionUnsupportedException {
		return (long) toInt(rec, raw);
	}
	
	public long getLong(IRecord rec, int offset) 
	    throws RecordConversionFailureException {
		return (long) toInt(rec, offset);
	}

	public Object getObject(IRecord rec, byte[] raw) 
			throws RecordConversionFailureException, 
			RecordConversionUnsupportedException {
		return new Integer(toInt(rec, raw));
	}

	public Object getObject(IRecord rec, int offset)
			throws RecordConversionFailureException {
		return new Integer(toInt(rec, offset));
	}

	public int getSize() {
		return size_;
	}

	public String getString(IRecord rec, byte[] raw) 
			throws RecordConversionFailureException, 
			RecordConversionUnsupportedException {
		return Integer.toString(toInt(rec, raw));
	}

	public String getString(IRecord rec, int offset) 
			throws RecordConversionFailureException, 
			RecordConversionUnsupportedException {
		return Integer.toString(toInt(rec, offset));
	}

	public void setBigDecimal(IRecord rec, int offset, BigDecimal value)
		throws RecordConversionFailureException, RecordConversionUnsupportedException {
			
		fromInt(rec, offset, value.intValue());
	}	

	public byte[] setBigDecimal(IRecord rec, BigDecimal value)
		throws RecordConversionFailureException, RecordConversionUnsupportedException {

		return fromInt(rec, value.intValue());
	}

	public byte[] setByte(IRecord rec, byte value) 
	    throws RecordConversionFailureException, 
			   RecordConversionUnsupportedException {
		return fromInt(rec, (int) value);
	}

	public void setByte(IRecord rec, int offset, byte value) 
	    throws RecordConversionFailureException, 
			   RecordConversionUnsupportedException {
		fromInt(rec, offset, (int) value);
	}
	
	public byte[] setChar(IRecord rec, char value) 
		throws RecordConversionFailureException, 
			   RecordConversionUnsupportedException {
		return fromInt(rec, (int) value);
	}

	public void setChar(IRecord rec, int offset, char value) 
	    throws RecordConversionFailureException, 
			   RecordConversionUnsupportedException {
		fromInt(rec, offset, (int) value);
	}
	
	public void setInitialValue(IRecord rec, int offset, Object iVal) throws
			RecordConversionFailureException, RecordConversionUnsupportedException {
		CLong.fromInitialValue(rec, offset, iVal);
	}
	
	public byte[] setInitialValue(IRecord rec, Object iVal)
		throws RecordConversionFailureException, RecordConversionUnsupportedException {
		return CLong.fromInitialValue(rec, iVal);
	}

	public byte[] setInt(IRecord rec, int value) 
	    throws RecordConversionFailureException, 
			   RecordConversionUnsupportedException {
		return fromInt(rec, value);
	}

	public void setInt(IRecord rec, int offset, int value) 
	    throws RecordConversionFailureException {
		fromInt(rec, offset, value);
	}

	public void setObject(IRecord rec, int offset, Object value) 
			throws RecordConversionFailureException, 
			RecordConversionUnsupportedException {
		if( !(value instanceof Integer)) {
			throw new RecordConversionUnsupportedException();
		}
		fromInt(rec, offset, ((Integer)value).intValue());
	}

	public byte[] setObject(IRecord rec, Object value)
		throws RecordConversionFailureException, RecordConversionUnsupportedException {
		if( !(value instanceof Integer)) {
			throw new RecordConversionUnsupportedException();
		}
		return fromInt(rec, ((Integer)value).intValue());
	}

	public void setShort(IRecord rec, int offset, short value) 
			throws RecordConversionFailureException {
		fromInt(rec, offset, (int) value);		
	}

	public byte[] setShort(IRecord rec, short value) 
			throws RecordConversionFailureException, 
			RecordConversionUnsupportedException {
		return fromInt(rec, (int) value);		
	}

	public void setString(IRecord rec, int offset, String str) 
			throws RecordConversionFailureException, 
			RecordConversionUnsupportedException { 
		try {
			fromInt(rec, offset, Integer.valueOf(str).intValue());
		} catch(NumberFormatException e) {
			throw new RecordConversionFailureException(e.getMessage());
		}
	}

	public byte[] setString(IRecord rec, String str) 
			throws RecordConversionFailureException, 
			RecordConversionUnsupportedException { 
		try {
			return fromInt(rec, Integer.valueOf(str).intValue());
		} catch(NumberFormatException e) {
			throw new RecordConversionFailureException(e.getMessage());
		}
	}
	
	/**
	 * Test the value held in the record corresponds to the given constant.
	 * @param rec The IRecord.
	 * @param raw The byte array to convert from.
	 * @param val The constant value to test against.
	 * @return true if match false if no match.
	 */
	 
	public static boolean testConstantValue(IRecord rec, byte[] raw, Object val) {
		if( !(val instanceof Integer)) {
			return false;
		}
		int i = ((Integer) val).intValue();
		try {
			return (i == CLong.toInt(rec, raw));
		} catch (RecordException re) { }
		return false;
	}

	/**
	 * Test the value held in the record corresponds to the given constant.
	 * @param rec The IRecord.
	 * @param offset The offset within the record.
	 * @param val The constant value to test against.
	 * @return true if match false if no match.
	 */
	 
	 public static boolean testConstantValue(IRecord rec, int offset, Object val) {
		if( !(val instanceof Integer)) {
			return false;
		}
		int i = ((Integer) val).intValue();
		try {
			return (i == CLong.toInt(rec, offset));
		} catch (RecordException re) { }
		return false;
	}


	/**
	* Convert from byte[] to int
	* 
	* @param rec The record where the data lives.
	* @param raw byte[] that contains the data.
	* @return the int value
	* @throws RecordConversionFailureException A conversion runtime error occurred.
	* @throws RecordConversionUnsupportedException The conversion is not supported at this time.
	**/

	public static int toInt(IRecord rec, byte[] raw)
		throws RecordConversionFailureException, RecordConversionUnsupportedException {
			
		if (((CLanguageRecordAttributes) rec.getRecordAttributes()).getEndian() == 1) {
			CTypeUtil.endianSwap(raw = raw.clone()); // a copy: the caller's bytes stay as they are
		}
		return CTypeUtil.convertFromByteToInt(raw);
	}
	
	/**
	* Convert from the record bytes at an offset to int
	* 
	* @param rec The record where the data lives.
	* @param index offset from the start of the rec where the data lives.
	* @return the int value
	* @throws RecordConversionFailureException A conversion runtime error occurred.
	**/

	public static int toInt(IRecord rec, int index) throws RecordConversionFailureException {

		byte[] raw = new byte[size_];
		System.arraycopy(rec.getRawBytes(), index, raw, 0, size_);
		if (((CLanguageRecordAttributes) rec.getRecordAttributes()).getEndian() == 1) {
			CTypeUtil.endianSwap(raw);
		}
		return CTypeUtil.convertFromByteToInt(raw);
	}
	
}
