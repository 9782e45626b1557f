/*
 * Maps a 64-bit C long long field onto eight bytes of a record's raw byte array, converting
 * between those bytes and Java long, BigDecimal, double, String and Long values. Every setter
 * funnels into one of the two static fromLong overloads, and every getter into one of the two
 * static toLong overloads. Byte order is therefore decided only in those four places, by the
 * endian value of the record's CLanguageRecordAttributes. The offset overloads read or write in
 * place in mainRecord.getRawBytes(), while the byte[] overloads work on a separate array that is
 * passed in or returned. The record's attributes must be a CLanguageRecordAttributes or the cast
 * throws ClassCastException.
 */
package com.ibm.record.ctypes;

import com.ibm.record.FixedLengthType;
import com.ibm.record.IRecord;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;
import com.ibm.record.RecordException;

import java.io.Serializable;
import java.math.BigDecimal;

public class CLongLong extends FixedLengthType implements Serializable 
{
    private static String copyright = 
        "(c) Copyright Example Corp 1998, 1999.";
	
   /**
    * Fixed serialization id; changing it makes previously serialized CLongLong instances fail to
    * deserialize.
    */
   static final long serialVersionUID = -5505182596404345504L;
   /**
    * Used as the copy length in fromLong and toLong and returned by getSize; getAlignmentHint
    * returns its own literal 8, so both must be kept in step if the width ever changes.
    */
   private final static int size_ = 8; // 8 bytes (64 bits)
  
/** canConvertFrom tells if this value can be converted from the data type */
public boolean canConvertFromBigDecimal()
{
    return true;
}
/** canConvertFrom tells if this value can be converted from the data type */
public boolean canConvertFromByte()
{
    return true;
}
/** canConvertFrom tells if this value can be converted from the data type */
public boolean canConvertFromChar()
{
    return true;
}
/** canConvertFrom tells if this value can be converted from the data type */
public boolean canConvertFromInt()
{
    return true;
}
/** canConvertFrom tells if this value can be converted from the data type */
public boolean canConvertFromLong()
{
    return true;
}
/** canConvertFrom tells if this value can be converted from the data type */
public boolean canConvertFromObject()
{
    return true;
}
/** canConvertFrom tells if this value can be converted from the data type */
public boolean canConvertFromShort()
{
    return true;
}
/** canConvertFrom tells if this value can be converted from the data type */
public boolean canConvertFromString()
{
    // String input is handled by setString, which accepts only text that Long.valueOf can parse
    // and reports anything else as a RecordConversionFailureException.
    return true;
}
/** canConvertTo tells if this value can be converted to the data type */
public boolean canConvertToBigDecimal()
{
    return true;
}
/** canConvertTo tells if this value can be converted to the data type */
public boolean canConvertToDouble()
{
    return true;
}
/** canConvertTo tells if this value can be converted to the data type */
public boolean canConvertToLong()
{
    return true;
}
/** canConvertTo tells if this value can be converted to the data type */
public boolean canConvertToObject()
{
    return true;
}
/** canConvertTo tells if this value can be converted to a string */
public boolean canConvertToString()
{
    return true;
}
/** checkConstantValue is a fast way to check that a byte array contains 
 * the constant value for this attribute in the context of the containing
 * super structure record.  Other methods can be used to see if the 
 * contained bytes contain the constant value.  This method is more efficient
 * if multiple fields of the containing structure need to be tested for
 * their constant value.
 * 
 * @param mainRec the main structure or record containing this field
 * @param containingBytes the raw bytes of this super structure
 * @param valueToCheck - the value to check against the contents of this field
 * This value should be of type expected by the data structure.
 * @return true if the field is equal to the constant value.
 * @see CLongLong.checkConstantValue(IRecord, int, Object)
 */
public boolean checkConstantValue(IRecord mainRec, byte[] containingBytes, Object valueToCheck)
{
    // Delegates to the static testConstantValue, which reports a non-Long value or a failed
    // conversion as false rather than throwing.
    return testConstantValue(mainRec, containingBytes, valueToCheck);
}
/** checkConstantValue is a fast way to check that a byte array contains 
 * the constant value for this attribute in the context of the containing
 * super structure record.  Other methods can be used to see if the 
 * contained bytes contain the constant value.  This method is more efficient
 * if multiple fields of the containing structure need to be tested for
 * their constant value.
 * 
 * @param mainRec the main structure or record containing this field
 * @param offset the offset into the raw bytes of this super structure.
 * This would be the offset in the containing record, if known.
 * @param valueToCheck - the value to check against the contents of this field
 * This value should be of type expected by the data structure.
 * @return true if the field is equal to the constant value.
 * @see CLongLong.checkConstantValue(IRecord, byte[], Object)
 */
public boolean checkConstantValue(IRecord mainRec, int offset, Object valueToCheck)
{
    // Same check, but reads the eight field bytes at offset in mainRec's raw bytes instead of a
    // separate array.
    return testConstantValue(mainRec, offset, valueToCheck);
}
/**
 * Only a Long initial value is accepted, so an Integer holding 5 or a null value both end in
 * RecordConversionUnsupportedException and the record is not written.
 */
public static void fromInitialValue(IRecord mainRecord, int offsetInContainingRecord, Object value) throws RecordConversionFailureException, RecordConversionUnsupportedException
{
	if (value instanceof Long)
	{
		Long longValue = (Long) value;
		fromLong(mainRecord, offsetInContainingRecord, longValue.longValue());
		return;
	}
    // Reached for every non-Long value, including null, since instanceof is false for null.
    throw new RecordConversionUnsupportedException();
}
/**
 * Array-returning twin of the method above: it builds the field bytes from a Long without writing
 * into mainRecord.
 */
public static byte[] fromInitialValue(IRecord mainRecord, Object value) throws RecordConversionFailureException, RecordConversionUnsupportedException
{
	if (value instanceof Long)
	{
		Long longValue = (Long) value;
		return fromLong(mainRecord, longValue.longValue());
	}
    throw new RecordConversionUnsupportedException();
}
/**
 * fromLong writes the bytes of the value into the main record's raw bytes
 * at the given offset.  The bytes are swapped for little endian records.*/
public static void fromLong(IRecord mainRecord, int offsetInContainingRecord, long value) throws RecordConversionFailureException
{
    // convertToByte produces the bytes first; when the record's getEndian() returns 1 they are
    // passed to endianSwap before the copy, otherwise they are stored in convertToByte's order.
    byte[] bytes = com.ibm.record.ctypes.CTypeUtil.convertToByte(value);
    // need to switch the word bytes (lsb/msb)
	CLanguageRecordAttributes attrs = (CLanguageRecordAttributes)
		mainRecord.getRecordAttributes();
    // check endianess
    if (attrs.getEndian() == 1)
        com.ibm.record.ctypes.CTypeUtil.endianSwap(bytes);
    // Writes exactly size_ bytes starting at the offset, so offset 16 fills bytes 16 to 23; a
    // negative offset or offset plus 8 beyond the raw array throws IndexOutOfBoundsException and
    // leaves the record unchanged.
    System.arraycopy(bytes,0,mainRecord.getRawBytes(),offsetInContainingRecord,size_);
}
/**
 * mainRecord is consulted only for its endian setting here; nothing is written to its raw bytes,
 * and the caller owns the returned array.
 */
public static byte[] fromLong(IRecord mainRecord, long value)  throws RecordConversionFailureException, RecordConversionUnsupportedException
{
    byte[] bytes = com.ibm.record.ctypes.CTypeUtil.convertToByte(value);
    // need to switch the word bytes (lsb/msb)
	CLanguageRecordAttributes attrs = (CLanguageRecordAttributes)
		mainRecord.getRecordAttributes();
    // check endianess
    if (attrs.getEndian() == 1)
        com.ibm.record.ctypes.CTypeUtil.endianSwap(bytes);
    return bytes;
}
/**
 * Returns the architecture specific alignment hint for the attribute.
 * @return the most likely alignment offset in bytes.
 * This method must comply with the architecture specific type.
 *
 */
public int getAlignmentHint()
{
   // Matches the eight-byte width, so the field is expected to start on an offset divisible by 8.
   return 8; // 8 bytes
}
/** getBigDecimal returns the value of the attribute as a big decimal.
 *  Useful for integer types that can be expressed in a BigDecimal.
 */
public BigDecimal getBigDecimal(IRecord mainRecord, byte[] containingRawBytes)throws RecordConversionFailureException, RecordConversionUnsupportedException 
{
    // BigDecimal.valueOf(long) gives an exact value with scale 0, so a stored -7 becomes -7 with
    // no fractional digits.
    return BigDecimal.valueOf(toLong(mainRecord, containingRawBytes));
}
/** getBigDecimal returns the value of the attribute as a big decimal.
 *  Useful for integer types that can be expressed in a BigDecimal.
 */
public BigDecimal getBigDecimal(IRecord mainRecord, int offsetInContainingRecord) throws RecordConversionFailureException, RecordConversionUnsupportedException
{
    return BigDecimal.valueOf(toLong(mainRecord, offsetInContainingRecord));
}
/** getDouble gets the value of the attribute as a double.
 */
public double getDouble(IRecord mainRecord, byte[] containingRawBytes) throws RecordConversionFailureException, RecordConversionUnsupportedException 
{
    // The long is widened to double, which is exact up to 2 to the 53rd; beyond that it rounds,
    // e.g. 9007199254740993 reads back as 9007199254740992.0.
    return toLong(mainRecord, containingRawBytes);
}
/** getDouble gets the value of the attribute as a double.
 * mainRecord -  the record or super structure that contains this attribute.
 * @param mainRecord the superstructure (or record) that contains this attribute.
 * @param offsetInContainingRecord the offset of this attribute that is contained in the containing record.
 * @return getDouble returns the value of the attribute as a double using the mainRecord's
 * raw bytes and byte array offset.
 * @exception com.ibm.record.RecordConversionFailureException If the object cannot be 
 * converted.
 */
public double getDouble(IRecord mainRecord, int offsetInContainingRecord) throws RecordConversionFailureException
{
    // Same widening as the array form, applied to the bytes read at the offset.
    return toLong(mainRecord, offsetInContainingRecord);
}
/**
 * Returns the decoded value unchanged; this is the one getter with no further conversion.
 */
public long getLong(IRecord mainRecord, byte[] containingRawBytes) throws RecordConversionFailureException, RecordConversionUnsupportedException
{
    return toLong(mainRecord, containingRawBytes);
}
/** getLong returns the value of the attribute as a long using the mainRecord's
 * raw bytes and byte array offset.
 * @exception com.ibm.record.RecordConversionFailureException If the object cannot be 
 * converted.
 */
public long getLong(IRecord mainRecord, int offset) throws RecordConversionFailureException
{
    return toLong(mainRecord, offset);
}
/** getObject gets the value of the attribute as a Object.
 * mainRecord -  the record or super structure that contains this attribute.
 * @param mainRecord the superstructure (or record) that contains this attribute.
 * @param containingRawBytes byte array that contains this attribute.
 * @return getObject returns the value of the attribute as a Long object using the
 * given bytes.
*/
public Object getObject(IRecord mainRecord, byte[] containingRawBytes) throws RecordConversionFailureException, RecordConversionUnsupportedException 
{
    long currentValue = toLong(mainRecord, containingRawBytes);
    // A new Long is boxed on each call, so callers compare results with equals, not identity.
    return new Long(currentValue);
}
/** getObject gets the value of the attribute as a Object.
 * mainRecord -  the record or super structure that contains this attribute.
 * @param mainRecord the superstructure (or record) that contains this attribute.
 * @param offsetInContainingRecord the offset of this attribute that is contained in the containing record.
 * @return getObject returns the value of the attribute as a Long object using the mainRecord's
 * raw bytes and byte array offset.
 * @exception com.ibm.record.RecordConversionFailureException if the object cannot be converted.
 */
public Object getObject(IRecord mainRecord, int offsetInContainingRecord) throws RecordConversionFailureException
{
    long currentValue = toLong(mainRecord, offsetInContainingRecord);
    return new Long(currentValue);
}
/**
 * getSize returns the byte size of the attribute.
 * @return the size of the attribute.
 *
 */
public int getSize()
{
    // Always 8, independent of the record or its endian setting.
    return size_;
}
/**
 * getString returns a string representing this attribute.
 * @return a string that contains the data or bytes of this attribute.
 */
public String getString(IRecord mainRecord, byte [] containingRawBytes) throws RecordConversionFailureException, RecordConversionUnsupportedException 
{
    // Decimal text with a leading minus for negatives and no padding, e.g. a stored -42 gives
    // "-42".
    return Long.toString(toLong(mainRecord, containingRawBytes));
}
/**
 * getString returns a string representing this attribute.
 * @return a string that contains the data or bytes of this attribute.
 */
public String getString(IRecord mainRecord, int offsetInContainingRecord)throws RecordConversionFailureException, RecordConversionUnsupportedException 
{
    // Same formatting as the array form, using the eight bytes at the offset.
    return Long.toString(toLong(mainRecord, offsetInContainingRecord));
}
/** setBigDecimal uses a BigDecimal to set the value of the attribute.
 * This routine is useful for integer types that can utilize
 * BigDecimal to obtain the data to set.
 * mainRecord -  the record or super structure that contains this attribute.
 * @param mainRecord specifies the mainRecord or super structure that contains this attribute.
 * @param offsetInContainingRecord specified offset for this data in the containing record
 * @param bd The BigDecimal used for this type.
 */
public void setBigDecimal(IRecord mainRecord, int offsetInContainingRecord, BigDecimal bd) throws RecordConversionFailureException, RecordConversionUnsupportedException
{
	// BigDecimal.longValue drops any fraction and keeps only the low 64 bits of a larger value, so
	// 12.9 is stored as 12; a null bd throws NullPointerException.
	fromLong(mainRecord, offsetInContainingRecord, bd.longValue());
}
/** setBigDecimal uses a BigDecimal to set the value of the attribute.
 * This routine is useful for integer types that can utilize
 * BigDecimal to obtain the data to set.
 * mainRecord -  the record or super structure that contains this attribute.
 * @param mainRecord specifies the mainRecord or super structure that contains this attribute.
 * @param bd The BigDecimal used for this type.
 * @Return the byte array representing the new value of this attribute.
 */
public byte[] setBigDecimal(IRecord mainRecord, BigDecimal bd) throws RecordConversionFailureException, RecordConversionUnsupportedException
{
	// Same truncation as the offset form, but the bytes are returned instead of written into the
	// record.
	return fromLong(mainRecord, bd.longValue());
}

public byte[] setByte(IRecord mainRecord, byte value) throws RecordConversionFailureException, RecordConversionUnsupportedException {
	// The byte is sign-extended, so (byte)-1 is stored as -1L and not 255.
	return fromLong(mainRecord, value);
	}
public void setByte(IRecord mainRecord, int offsetInContainingRecord, byte value) throws RecordConversionFailureException, RecordConversionUnsupportedException 
{
	// Same sign extension as the array form, written at the offset.
	fromLong(mainRecord, offsetInContainingRecord, (long)value);
}
/**
 * setChar is used to set the attributes value as a character.*/
public byte[] setChar(IRecord mainRecord, char value) throws RecordConversionFailureException, RecordConversionUnsupportedException
{
	return fromLong(mainRecord, value);
}
/**
 * setChar is used to set the attributes value as a character.*/
public void setChar(IRecord mainRecord, int offsetInContainingRecord, char value) throws RecordConversionFailureException, RecordConversionUnsupportedException
{
	fromLong(mainRecord, offsetInContainingRecord, (long)value);
}
/**
 * Delegates to the static fromInitialValue, so only Long values are accepted.
 */
public void setInitialValue(IRecord mainRecord, int offsetInContainingRecord, Object value)  throws RecordConversionFailureException, RecordConversionUnsupportedException
{
	fromInitialValue(mainRecord, offsetInContainingRecord, value);
}
/**
 * Array-returning form; also restricted to Long values.
 */
public byte[] setInitialValue(IRecord mainRecord, Object value) throws RecordConversionFailureException, RecordConversionUnsupportedException
{
	return fromInitialValue(mainRecord, value);
}
/** setInt uses a primitive int to set the value of the attribute.
 * This routine is useful for integer types that can utilize
 * standard integers to be used to set bit values.
 * mainRecord -  the record or super structure that contains this attribute.
 * @param mainRecord specifies the mainRecord or super structure that contains this attribute.
 * @param intValue the integer used to create the target type.
 * @Return the byte array representing the new value of this attribute.
 */
public byte[] setInt(IRecord mainRecord, int intValue) throws RecordConversionFailureException, RecordConversionUnsupportedException
{
	// The int is sign-extended to long, so -1 stays -1 across all eight bytes.
	return fromLong(mainRecord, intValue);
}
/** setInt uses a primitive int to set the value of the attribute.
 * This routine is useful for integer types that can utilize
 * standard integers to be used to set bit values.
 * mainRecord -  the record or super structure that contains this attribute.
 * @param mainRecord specifies the mainRecord or super structure that contains this attribute.
 * @param offsetInContainingRecord specified offset for this data in the containing record
 * @param intValue the integer used to create the target type.
 */
public void setInt(IRecord mainRecord, int offsetInContainingRecord, int intValue) throws RecordConversionFailureException
{
	fromLong(mainRecord, offsetInContainingRecord, (long)intValue);
}
/** setLong uses a primitive long to set the value of the attribute.
 * This routine is useful for long integer types that can utilize
 * standard longs to be used to set bit values.
 * mainRecord -  the record or super structure that contains this attribute.
 * @param mainRecord specifies the mainRecord or super structure that contains this attribute.
 * @param longValue the long used to create the target type.
 */
public void setLong(IRecord mainRecord, int offsetInContainingRecord, long longValue) throws RecordConversionFailureException
{
	// No narrowing or widening happens here; the long is stored as given.
	fromLong(mainRecord, offsetInContainingRecord, longValue);
}
/** setLong uses a primitive long to set the value of the attribute.
 * This routine is useful for long integer types that can utilize
 * standard longs to be used to set bit values.
 * mainRecord -  the record or super structure that contains this attribute.
 * @param mainRecord specifies the mainRecord or super structure that contains this attribute.
 * @param longValue the long used to create the target type.
 * @Return the byte array representing the new value of this attribute.
 */
public byte[] setLong(IRecord mainRecord, long longValue) throws RecordConversionFailureException, RecordConversionUnsupportedException
{
	return fromLong(mainRecord, longValue);
}
/** setObject method.  Sets the value of this attribute using the value of the object.
 *  mainRecord -  the record or super structure that contains this attribute.
 * @param mainRecord the super structure (or record) that contains this field value.
 * @param offsetInContainingRecord the offset of this field in the containing super structure.
 * @param value the value of the object whose value will be used.
*/
public void setObject(IRecord mainRecord, int offsetInContainingRecord, Object value) throws RecordConversionFailureException, RecordConversionUnsupportedException 
{
	// Only a Long is accepted; an Integer, a String or null all lead to
	// RecordConversionUnsupportedException, even though the typed setters accept those kinds of
	// value.
	if (value instanceof Long)
	{
		Long longValue = (Long) value;
		fromLong(mainRecord, offsetInContainingRecord, longValue.longValue());
		return;
	}
    throw new RecordConversionUnsupportedException();
}
/** setObject method.  Sets the value of this attribute using the value of the object.
 *  mainRecord -  the record or super structure that contains this attribute.
 * @param mainRecord the super structure (or record) that contains this field value.
 * @param value the value of the object whose value will be used.
*/
public byte [] setObject(IRecord mainRecord, Object value) throws RecordConversionFailureException, RecordConversionUnsupportedException 
{
	// Same Long-only rule as the offset form; on success the record is not modified and the caller
	// receives the bytes.
	if (value instanceof Long)
	{
		Long longValue = (Long) value;
		return fromLong(mainRecord, longValue.longValue());
	}
    throw new RecordConversionUnsupportedException();
}
public void setShort(IRecord mainRecord, int offsetInContainingRecord, short value) throws RecordConversionFailureException
{
	// The short is sign-extended before storing, so (short)-2 becomes -2L.
	fromLong(mainRecord, offsetInContainingRecord, (long)value);
}
public byte[] setshort(IRecord mainRecord, short value) throws RecordConversionFailureException, RecordConversionUnsupportedException
{
	// Array-returning form for a short, with the same sign extension.
	return fromLong(mainRecord, (long)value);
}
/** setString uses a string to set the value of the attribute.
 * This routine is useful for character types, or (long) integer types that can utilize
 * standard strings to be used to set bit values.
 * mainRecord -  the record or super structure that contains this attribute.
 * @param mainRecord specifies the mainRecord or super structure that contains this attribute.
 * @param value the string that will be used used to create the target type.
 */
public void setString(IRecord mainRecord, int offsetInContainingRecord, String value) throws RecordConversionFailureException, RecordConversionUnsupportedException
{
    try
    {
		// Long.valueOf parses signed base-10 text only, so "0x10", " 5" and "5.0" all fail; the
		// NumberFormatException, also raised for a null string, is rethrown as
		// RecordConversionFailureException carrying its message.
		fromLong(mainRecord, offsetInContainingRecord, Long.valueOf(value).longValue());
    }
    catch (NumberFormatException nfe)
    {
    	throw new RecordConversionFailureException(nfe.getMessage());
    }
}
/** setString uses a string to set the value of the attribute.
 * This routine is useful for character types, or (long) integer types that can utilize
 * standard strings to be used to set bit values.
 * mainRecord -  the record or super structure that contains this attribute.
 * @param mainRecord specifies the mainRecord or super structure that contains this attribute.
 * @param value the string that will be used used to create the target type.
 * @Return the byte array representing the new value of this attribute.
 */
public byte[] setString(IRecord mainRecord, String value) throws RecordConversionFailureException, RecordConversionUnsupportedException
{
    try
    {
		// Same parsing rules as the offset form; on failure nothing is returned and mainRecord is
		// not touched.
		return fromLong(mainRecord, Long.valueOf(value).longValue());
    }
    catch (NumberFormatException nfe)
    {
    	throw new RecordConversionFailureException(nfe.getMessage());
    }
}
/**
 * Compares only against Long constants, so an Integer 5 checked against a stored 5 still returns
 * false. Both conversion exceptions from toLong are caught as RecordException, so this never
 * throws a checked exception.
 */
public static boolean testConstantValue(IRecord mainRec, byte[] containingBytes, Object valueToCheck)
{
	long value;
	
	if (valueToCheck instanceof Long)
	{
		value = ((Long)valueToCheck).longValue();
	}
	else
	{
		return false;
	}
	
  try {
  	// containingBytes goes straight to toLong, which swaps a copy of it when the record's endian
  	// value is 1.
  	return (value == toLong(mainRec, containingBytes));
  	} catch (RecordException re)
  		{
  		return false;
  		}
}
/**
 * Offset form of the check: it reads from a fresh copy of the record's bytes, with the same
 * Long-only and exception-to-false rules.
 */
public static boolean testConstantValue(IRecord mainRec, int offset, Object valueToCheck)
{
	long value;
	
	if (valueToCheck instanceof Long)
	{
		value = ((Long)valueToCheck).longValue();
	}
	else
	{
		return false;
	}
	
	try {
		return (value == toLong(mainRec, offset));
		} catch (RecordException re)
	{
		return false;
	}
}
/** toLong method.  This method returns the long value. */
public static long toLong(IRecord mainRecord, byte[] containingBytes) throws RecordConversionFailureException, RecordConversionUnsupportedException 
{
    // bytes is a copy of the caller's array, so the endianSwap below leaves the caller's data as it is.
    byte [] bytes = containingBytes.clone();
	CLanguageRecordAttributes attrs = (CLanguageRecordAttributes)
		mainRecord.getRecordAttributes();    
    if (attrs.getEndian() == 1)
        com.ibm.record.ctypes.CTypeUtil.endianSwap(bytes);
    // The whole passed array is handed to convertFromByteToLong; there is no offset, so it is
    // expected to hold just this field.
    return com.ibm.record.ctypes.CTypeUtil.convertFromByteToLong(bytes);
}
/** toLong method.  This method returns the long value. */
public static long toLong(IRecord mainRecord, int offset) throws RecordConversionFailureException
{
    // A fresh eight-byte buffer keeps the record's raw bytes out of the conversion.
    byte [] bytes = new byte[CLongLong.size_];
    // Throws IndexOutOfBoundsException when the offset is negative or offset plus 8 exceeds the
    // raw array length.
    System.arraycopy(mainRecord.getRawBytes(),offset,bytes,0,CLongLong.size_);
	CLanguageRecordAttributes attrs = (CLanguageRecordAttributes)
		mainRecord.getRecordAttributes();    
    if (attrs.getEndian() == 1)
	{
		// The swap is applied to a clone, so the order of bytes is left as copied from the record.
		byte [] clone = bytes.clone();
		com.ibm.record.ctypes.CTypeUtil.endianSwap(clone);
		return com.ibm.record.ctypes.CTypeUtil.convertFromByteToLong(clone);
	}
	else
	{
		return com.ibm.record.ctypes.CTypeUtil.convertFromByteToLong(bytes);
	}
}
}
