package com.ibm.record.ctypes;

import com.ibm.record.FixedLengthType;
import com.ibm.record.IRecord;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;
import com.ibm.record.RecordException;

import java.io.Serializable;
import java.math.BigDecimal;

/**
A type representing a C language 32-bit int.
*/

public class CInt extends FixedLengthType implements Serializable
	{
	private static String copyright = "(c) Copyright IBM Corporation 1998, 1999.";

	static final long serialVersionUID = -8460911956763406486L;

	private static final int size_ = 4;

	/**
	Returns true indicating that data can be converted from big decimal.
	@return boolean
	*/

	public boolean canConvertFromBigDecimal()
		{
		return true;
		}

	/**
	Returns true indicating that data can be converted from byte.
	@return boolean
	*/

	public boolean canConvertFromByte()
		{
		return true;
		}

	/**
	Returns true indicating that data can be converted from char.
	@return boolean
	*/

	public boolean canConvertFromChar()
		{
		return true;
		}

	/**
	Indicates whether data can be converted from int.
	@return true Always indicates that conversion from int is supported.
	*/

	public boolean canConvertFromInt()
		{
		return true;
		}

	/**
	Always returns true indicating that data can be converted from
	an object type.  Currently, only java.lang.Integer is supported,
	which is the object version of a Java int.
	@return true
	*/

	public boolean canConvertFromObject()
		{
		return true;
		}

	/**
	Returns true indicating that data can be converted from short.
	@return boolean
	*/

	public boolean canConvertFromShort()
		{
		return true;
		}

	/**
	Always returns true indicating that data can be converted from
	a String.  An attempt to convert will only succeed if the
	StringValue contains a Java integer representation.
	@return true
	*/

	public boolean canConvertFromString()
		{
		return true;
		}

	/**
	Returns true indicating that data can be converted to big decimal.
	@return boolean
	*/

	public boolean canConvertToBigDecimal()
		{
		return true;
		}

	/**
	Returns true indicating that data can be converted to double.
	@return boolean
	*/

	public boolean canConvertToDouble()
		{
		return true;
		}

	/**
	Returns true indicating that data can be converted to float.
	@return boolean
	*/

	public boolean canConvertToFloat()
		{
		return true;
		}

	/**
	Indicates whether data can be converted to int.
	@return true Always indicates that conversion to int is supported.
	*/

	public boolean canConvertToInt()
		{
		return true;
		}

	/**
	Returns true indicating that data can be converted to long.
	@return boolean
	*/

	public boolean canConvertToLong()
		{
		return true;
		}

	/**
	Always returns true indicating that data can be converted to
	Object.  The converted object is always an instance of
	java.lang.Integer.
	@return true
	*/

	public boolean canConvertToObject()
		{
		return true;
		}

	/**
	Returns TRUE indicating that data can be converted to String.
	@return boolean
	*/

	public boolean canConvertToString()
		{
		return true;
		}

	/**
	Checks whether the value is equal to the specified constant value.
	@param record The record.
	@param value The raw bytes of the type in endian specific form.
	@param constant The constant value.
	@return true if the value is equal. false otherwise or if the constant is not an Integer.
	*/


	public boolean checkConstantValue(IRecord record, byte[] value, Object constant)
		{
		return testConstantValue(record, value, constant);
		}

	/**
	Checks whether the value is equal to the specified constant value.
	@param record The record.
	@param offset The offset in the record's array
	@param constant The constant value.
	@return true if the value is equal. false otherwise or if the constant is not an Integer.
	*/


	public boolean checkConstantValue(IRecord record, int offset, Object constant)
		{
		return testConstantValue(record, offset, constant);
		}

	/**
	Sets an initial value from Object.  The specified object must be an
	instance of java.lang.Integer.
	@param record The record.
	@param offset The offset where place the value in the
	Record's internal byte array.
	@param o The initial value to put into the data.
	@exception RecordConversionFailureException if the specified Object value cannot
	be interpreted as an int.
	@exception RecordConversionUnsupportedException if the specified Object
	is not a java.lang.Integer object.
	*/

	public static void fromInitialValue(IRecord record, int offset, Object o)
	throws RecordConversionFailureException, RecordConversionUnsupportedException
		{
		if ( ! (o instanceof java.lang.Integer) )
			{
			throw new RecordConversionUnsupportedException();
			}

		int value = ((Integer)o).intValue();

		CInt.fromInt(record, offset, value);
		}

	/**
	Sets an initial value from Object.  The specified Object must be an
	instance of java.lang.Integer.
	@param record The record.
	@param o The initial value to put into the data.
	@return The byte array representation of the type in endian specific form.
	@exception RecordConversionFailureException if the specified Object value cannot
	be interpreted as an int.
	@exception RecordConversionUnsupportedException if the specified Object
	is not a java.lang.Integer object.
	*/

	public static byte[] fromInitialValue(IRecord record, Object o)
	throws RecordConversionFailureException, RecordConversionUnsupportedException
		{
		if ( ! (o instanceof java.lang.Integer) )
			{
			throw new RecordConversionUnsupportedException();
			}
		int value = ((Integer)o).intValue();

		return CInt.fromInt(record, value);
		}

	/**
	Sets the value from an int.
	@param record The record.
	@param value The int value to put into the data.
	@return The byte array representation of the type in endian specific form.
	@exception RecordConversionFailureException If the intValue
	cannot be interpreted as a int.
	@exception RecordConversionUnsupportedException This exception is not ever
	thrown by this method.
	*/

	public static byte[] fromInt(IRecord record, int value)
	throws RecordConversionFailureException, RecordConversionUnsupportedException
		{
		byte[] result =	CTypeUtil.convertToByte( value );

		// endian value 1 requires the bytes to be swapped
		int endian = ((CLanguageRecordAttributes)(record.getRecordAttributes())).getEndian();
		if (endian == 1)
			{
			CTypeUtil.endianSwap(result);
			}

		return result;
		}

	/**
	Sets the value from an int.
	@param record The record.
	@param offset The offset where we will place the value in
	the Record's internal byte array.
	@param value The int value to put into the data.
	@exception RecordConversionFailureException If the intValue
	cannot be interpreted as an int.
	*/

	public static void fromInt(IRecord record, int offset, int value)
	throws RecordConversionFailureException
		{
		byte[] result =	CTypeUtil.convertToByte( value );

		// endian value 1 requires the bytes to be swapped
		int endian = ((CLanguageRecordAttributes)(record.getRecordAttributes())).getEndian();
		if (endian == 1)
			{
			CTypeUtil.endianSwap(result);
			}

		System.arraycopy(result, 0, record.getRawBytes(), offset, size_);
		}

	/**
	Gets the alignment hint. Returns the size
	@return The alignment hint for the type.
	*/

	public int getAlignmentHint()
		{
		return size_;
		}

	/**
	Gets a BigDecimal value.
	@param record The record.
	@param value The raw bytes of the value.
	@return returns the value as a BigDecimal
	@exception RecordConversionFailureException if the byte array cannot be
	interpreted
	@exception RecordConversionUnsupportedException This exception is not ever
	thrown by this method.
	*/

	public BigDecimal getBigDecimal(IRecord record, byte[] value)
	throws RecordConversionFailureException, RecordConversionUnsupportedException
		{
		return BigDecimal.valueOf( toInt(record, value) );
		}

	/**
	Gets a BigDecimal value.
	@param record The record.
	@param offset The offset where we will get the value from in
	the Record's internal byte array.
	@return returns the value as a BigDecimal
	@exception RecordConversionFailureException if the byte array
	cannot be interpreted
	*/

	public BigDecimal getBigDecimal(IRecord record, int offset)
	throws RecordConversionFailureException, RecordConversionUnsupportedException
		{
		return BigDecimal.valueOf( toInt(record, offset) );
		}


	/**
	Gets a double value.
	@param record The record.
	@param value The raw bytes of the value.
	@return The double value.
	@exception RecordConversionFailureException If the byte array cannot be
	interpreted.
	@exception RecordConversionUnsupportedException This exception is not ever
	thrown by this method.
	*/

	public double getDouble(IRecord record, byte[] value)
	throws RecordConversionFailureException, RecordConversionUnsupportedException
		{
		return (double)CInt.toInt(record, value);
		}

	/**
	Gets a double value.
	@param record The record.
	@param offset The offset where we will get the value from in
	the Record's internal byte array.
	@exception RecordConversionFailureException If the byte array
	cannot be interpreted.
	@return The double value.
	*/

	public double getDouble(IRecord record, int offset)
	throws RecordConversionFailureException
		{
		return (double)CInt.toInt(record, offset);
		}

	/**
	Gets a float value.
	@param record The record.
	@param value The raw bytes of the value.
	@return The float value.
	@exception RecordConversionFailureException If the byte array cannot be
	interpreted.
	@exception RecordConversionUnsupportedException This exception is not ever
	thrown by this method.
	*/

	public float getFloat(IRecord record, byte[] value)
	throws RecordConversionFailureException, RecordConversionUnsupportedException
		{
		return (float)CInt.toInt(record, value);
		}

	/**
	Gets a float value.
	@param record The record.
	@param offset The offset where we will get the value from in
	the Record's internal byte array.
	@exception RecordConversionFailureException If the byte array
	cannot be interpreted.
	@return The float value.
	*/

	public float getFloat(IRecord record, int offset)
	throws RecordConversionFailureException
		{
		return (float)CInt.toInt(record, offset);
		}

	/**
	Gets an int value.
	@param record The record.
	@param value The raw bytes of the value.
	@return The int value.
	@exception RecordConversionFailureException If the byte array cannot be
	interpreted.
	@exception RecordConversionUnsupportedException This exception is not ever
	thrown by this method.
	*/

	public int getInt(IRecord record, byte[] value)
	throws RecordConversionFailureException, RecordConversionUnsupportedException
		{
		return CInt.toInt(record, value);
		}

	/**
	Gets an int value.
	@param record The record.
	@param offset The offset where we will get the value from in
	the Record's internal byte array.
	@exception RecordConversionFailureException If the byte array
	cannot be interpreted.
	@return The int value.
	*/

	public int getInt(IRecord record, int offset)
	throws RecordConversionFailureException
		{
		return CInt.toInt(record, offset);
		}

	/**
	Extracts a long value from the data.
	@param record The record.
	@param value The raw bytes of the value.
	@return The long value.
	@exception RecordConversionFailureException If the byte array cannot be
	interpreted.
	@exception RecordConversionUnsupportedException This exception is not ever
	thrown by this method.
	*/

	public long getLong(IRecord record, byte[] value)
	throws RecordConversionFailureException, RecordConversionUnsupportedException
		{
		return (long)(toInt(record, value) );
		}

	/**
	Extracts a long value from the data.
	@param record The record.
	@param offset The offset where we will get the value from in
	the Record's internal byte array.
	@exception RecordConversionFailureException If the byte array
	cannot be interpreted.
	@return The long value.
	*/

	public long getLong(IRecord record, int offset)
	throws RecordConversionFailureException
		{
		return (long)(toInt(record, offset) );
		}

	/**
	Extracts an Object from the data.  The Object returned
	is an instance of java.lang.Integer.
	@param record The record.
	@param value The raw bytes of the value.
	@return The integer value.
	@exception RecordConversionFailureException If the Object could not be extracted.
	@exception RecordConversionUnsupportedException This exception is not ever
	thrown by this method.
	*/

	public Object getObject(IRecord record, byte[] value)
	throws RecordConversionFailureException, RecordConversionUnsupportedException
		{
		int result = toInt(record, value);
		return new Integer(result);
		}

	/**
	Extracts an Object from the data.  The Object returned
	is an instance of java.lang.Integer.
	@param record The record.
	@param offset The offset where we will get the value from in
	the Record's internal byte array.
	@return The integer value.
	@exception RecordConversionFailureException If the Object could not be extracted.
	*/

	public Object getObject(IRecord record, int offset)
	throws RecordConversionFailureException
		{
		int result = toInt(record, offset);
		return new Integer(result);
		}

	/**
	Returns the size of the int, always 4.
	@return Always 4, the size in bytes of an int.
	*/

	public int getSize()
		{
  	return size_;
		}

	/**
	Gets the value as a String.
	@param record The record.
	@param value The raw bytes of the value.
	@return The String representation of the int value object.
	@exception RecordConversionFailureException If the byte array cannot be
	interpreted.
	@exception RecordConversionUnsupportedException This exception is not ever
	thrown by this method.
	*/

	public String getString(IRecord record, byte[] value)
	throws RecordConversionFailureException, RecordConversionUnsupportedException
		{
		return Integer.toString( CInt.toInt(record, value) );
		}

	/**
	Gets the value as a String.
	@param record The record.
	@param offset The offset where we will get the value from in
	the Record's internal byte array.
	@exception RecordConversionFailureException If the byte array
	cannot be interpreted.
	@return The String representation of the int value object.
	*/

	public String getString(IRecord record, int offset)
	throws RecordConversionFailureException, RecordConversionUnsupportedException
		{
		return Integer.toString( CInt.toInt(record, offset) );
		}

	/**
	Sets a BigDecimal value.
	@param record The record.
	@param offset The offset where we will place the value
	in the Record's internal byte array.
	@param newValue The BigDecimal value.
	@exception RecordConversionFailureException If the byte array cannot be
	interpreted.
	@exception RecordConversionUnsupportedException This exception is not ever
	thrown by this method.
	*/

	public void setBigDecimal(IRecord record, int offset, BigDecimal newValue)
	throws RecordConversionFailureException, RecordConversionUnsupportedException
		{
		fromInt(record, offset, newValue.intValue() );
		}

	/**
	Sets a BigDecimal value.
	@param record The record.
	@param newValue The BigDecimal value.
	@return The bytes contains in this type.
	@exception RecordConversionFailureException If the byte array cannot be
	interpreted.
	@exception RecordConversionUnsupportedException This exception is not ever
	thrown by this method.
	*/

	public byte[] setBigDecimal(IRecord record, BigDecimal newValue)
	throws RecordConversionFailureException, RecordConversionUnsupportedException
		{
		return fromInt(record, newValue.intValue() );
		}

	/**
	Sets the value from a byte.
	@param record The record.
	@param value The byte value.
	@return The bytes contains in this type.
	@exception RecordConversionFailureException If the byteValue cannot be
	interpreted as a byte.
	@exception RecordConversionUnsupportedException This exception is not ever
	thrown by this method.
	*/

	public byte[] setByte(IRecord record, byte value)
	throws RecordConversionFailureException, RecordConversionUnsupportedException
		{
		return fromInt(record, value);
		}

	/**
	Sets the value from a byte.
	@param record The record.
	@param offset The offset where we will get the value from in
	the Record's internal byte array.
	@param value The byte value.
	@exception RecordConversionFailureException If the byteValue
	cannot be interpreted as a byte.
	@exception RecordConversionUnsupportedException This exception is not ever
	thrown by this method.
	*/

	public void setByte(IRecord record, int offset, byte value)
	throws RecordConversionFailureException, RecordConversionUnsupportedException
		{
		fromInt(record, offset, value);
		}

	/**
	Sets the value from a char.
	@param record The record.
	@param value The char value.
	@return The bytes contains in this type.
	@exception RecordConversionFailureException If the charValue cannot be
	interpreted as a char.
	@exception RecordConversionUnsupportedException This exception is not ever
	thrown by this method.
	*/

	public byte[] setChar(IRecord record, char value)
	throws RecordConversionFailureException, RecordConversionUnsupportedException
		{
		return fromInt( record, (int)value );
		}

	/**
	Sets the value from a char.
	@param record The record.
	@param offset The offset where we will get the value from in
	the Record's internal byte array.
	@param value The char value.
	@exception RecordConversionFailureException If the charValue cannot be
	interpreted as a char.
	@exception RecordConversionUnsupportedException This exception is not ever
	thrown by this method.
	*/

	public void setChar(IRecord record, int offset, char value)
	throws RecordConversionFailureException, RecordConversionUnsupportedException
		{
		fromInt( record, offset, (int)value);
		}

	/**
	Sets an initial value from Object.  The specified Object must be an
	instance of java.lang.Integer.
	@param record The record.
	@param offset The offset where we will get the value from in
	the Record's internal byte array.
	@param o The initial value to put into the data.
	@exception RecordConversionFailureException If the Object value cannot
	be interpreted as an int.
	@exception RecordConversionUnsupportedException If the specified Object
	is not a java.lang.Integer object.
	*/

	public void setInitialValue(IRecord record, int offset, Object o)
	throws RecordConversionFailureException, RecordConversionUnsupportedException
		{
		fromInitialValue(record, offset, o);
		}

	/**
	Sets an initial value from Object.  The specified Object must be an
	instance of java.lang.Integer.
	@param record The record.
	@param o The initial value to put into the data.
	@return The bytes representing the initial value.
	@exception RecordConversionFailureException If the Object value cannot
	be interpreted as an int.
	@exception RecordConversionUnsupportedException If the specified Object
	is not a java.lang.Integer object.
	*/

	public byte[] setInitialValue(IRecord record, Object o)
	throws RecordConversionFailureException, RecordConversionUnsupportedException
		{
		return fromInitialValue(record, o);
		}

	/**
	Sets the value from an int.
	@param record The record.
	@param value The int value.
	@return The bytes contains in this type.
	@exception RecordConversionFailureException not ever
	thrown by this method.
	@exception RecordConversionUnsupportedException This exception is not ever
	thrown by this method.
	*/

	public byte[] setInt(IRecord record, int value)
	throws RecordConversionFailureException, RecordConversionUnsupportedException
		{
		return fromInt( record, value );
		}

	/**
	Sets the value from an int.
	@param record The record.
	@param offset The offset where we will put the value to in
	the Record's internal byte array.
	@param value The int value.
	@exception RecordConversionFailureException not ever
	thrown by this method.
	*/

	public void setInt(IRecord record, int offset, int value)
	throws RecordConversionFailureException
		{
		fromInt( record, offset, value);
		}

	/**
	Sets the value from a Java object.  The only object type
	supported is java.lang.Integer.
	@param record The record.
	@param offset The offset where we will place the value
	in the Record's internal byte array.
	@param o The Object whose value will be placed into the data.
	@exception RecordConversionFailureException If the specified
	Object is not an integer.
	@exception RecordConversionUnsupportedException If the specified Object
	is not a java.lang.Integer object.
	*/

	public void  setObject(IRecord record, int offset, Object o)
	throws RecordConversionFailureException, RecordConversionUnsupportedException
		{
		if ( ! (o instanceof java.lang.Integer) )
			{
			throw new RecordConversionUnsupportedException();
			}

		int value = ((Integer)o).intValue();

		fromInt(record, offset, value);
		}

	/**
	Sets the value from a Java object.  The only object type
	supported is java.lang.Integer.
	@param record The record.
	@param o The Object whose value will be placed into the data.
	@return The bytes contains in this type.
	@exception RecordConversionFailureException If the specified
	Object is not an integer.
	@exception RecordConversionUnsupportedException If the specified Object
	is not a java.lang.Integer object.
	*/

	public byte[] setObject(IRecord record, Object o)
	throws RecordConversionFailureException, RecordConversionUnsupportedException
		{
		if ( ! (o instanceof java.lang.Integer) )
			{
			throw new RecordConversionUnsupportedException();
			}

		int value = ((Integer)o).intValue();

		return CInt.fromInt(record, value);
		}

	/**
	Sets the value from a short.
	@param record The record.
	@param offset The offset where we will place the value in the Record's internal byte array.
	@param value The short value.
	@exception RecordConversionFailureException If the shortValue cannot be interpreted as a short. This exception is not ever
	thrown by this method.
	*/

	public void setShort(IRecord record, int offset, short value)
	throws RecordConversionFailureException
		{
		fromInt( record, offset, value );
		}

	/**
  Sets the value from a short.
	@param record The record.
	@param value The short value.
	@return The bytes contains in this type.
	@exception RecordConversionFailureException not ever
	thrown by this method.
	@exception RecordConversionUnsupportedException This exception is not ever
	thrown by this method.
   */

	public byte[] setShort(IRecord record, short value)
	throws RecordConversionFailureException, RecordConversionUnsupportedException
		{
		return fromInt( record, value );
		}

	/**
	Sets the number from a String.
	The String's <code>value</code> parameter may have a
	leading plus or minus sign.
	@param record The record.
	@param offset The offset where we will get the value from in the Record's internal byte array.
	@param value The int value.
	@exception RecordConversionFailureException If the String cannot be
	converted to an integer.
	@exception RecordConversionUnsupportedException This exception is not ever
	thrown by this method.
	*/

	public void setString(IRecord record, int offset, String value)
	throws RecordConversionFailureException, RecordConversionUnsupportedException
		{
		try
			{
			fromInt( record, offset, Integer.valueOf(value).intValue() );
			}
		catch (NumberFormatException nfe)
			{
			throw new RecordConversionFailureException(nfe.getMessage());
			}
		}

	/**
	Sets the number from a String.
	The String's <code>value</code> parameter may have a
	leading plus or minus sign.
	@param record The record.
	@param value The int value.
	@return byte[] An array of bytes representing the type in the correct endian form.
	@exception RecordConversionFailureException If the String cannot be
	converted to an integer.
	@exception RecordConversionUnsupportedException This exception is not ever
	thrown by this method.
	*/

	public byte[] setString(IRecord record, String value)
	throws RecordConversionFailureException, RecordConversionUnsupportedException
		{
		try
			{
			return fromInt( record, Integer.valueOf(value).intValue() );
			}
		catch (NumberFormatException nfe)
			{
			throw new RecordConversionFailureException(nfe.getMessage());
			}
		}

	/**
	Checks whether the value is equal to the specified constant value.
	@param record The record.
	@param value The raw bytes of the type.
	@param constant The constant value.
	@return true if the value is equal. false otherwise or if the constant is not an Integer.
	*/


	public static boolean testConstantValue(IRecord record, byte[] value, Object constant)
		{
		// Check if the object is a Integer
		if ( !(constant instanceof java.lang.Integer) )
			{
			return false;
			}
		int checkValue = ((Integer)constant).intValue();

		// Compare the raw value to the checkValue
		boolean result = false;
		try {result =	checkValue == toInt(record, value);}
			catch (RecordException e) {}
		return result;
		}

	/**
	Checks whether the value is equal to the specified constant value.
	@param record The record.
	@param offset The offset in the Record's internal byte array.
	@param constant The constant value.
	@return true if the value is equal. false otherwise or if the constant is not an Integer.
	*/


	public static boolean testConstantValue(IRecord record, int offset, Object constant)
		{
		// Check if the object is a Integer
		if ( !(constant instanceof java.lang.Integer) )
			{
			return false;
			}
		int checkValue = ((Integer)constant).intValue();

		// Compare the raw value to the checkValue
		boolean result = false;
		try {result =	checkValue == toInt(record, offset);}
			catch (RecordException e) {}
		return result;
		}

	/**
	Gets an int value.
	@param record The record.
	@param value The raw bytes of the value.
	@return int The int value.
	@exception RecordConversionFailureException If the byte array cannot be
	interpreted.
	@exception RecordConversionUnsupportedException This exception is not ever
	thrown by this method.
	*/

	public static int toInt(IRecord record, byte[] value)
	throws RecordConversionFailureException, RecordConversionUnsupportedException
		{

		// need to swap the bytes for little / big endian, in a copy so the caller's bytes stay as they are
		if (((CLanguageRecordAttributes)(record.getRecordAttributes())).getEndian() == 1)
			{
			CTypeUtil.endianSwap(value = value.clone());
			}

		return CTypeUtil.convertFromByteToInt( value );
		}

	/**
	Gets an int value.
	@param record The record.
	@param offset The offset where we will get the value from in
	the Record's internal byte array.
	@return The int value.
	@exception RecordConversionFailureException If the byte array
	cannot be interpreted.
	*/

	public static int toInt(IRecord record, int offset)
	throws RecordConversionFailureException
		{
		byte[] value = new byte[size_];

		System.arraycopy(record.getRawBytes(), offset, value, 0, size_);

		// need to swap the bytes for little / big endian
		if (((CLanguageRecordAttributes)(record.getRecordAttributes())).getEndian() == 1)
			{
			CTypeUtil.endianSwap(value);
			}

		return CTypeUtil.convertFromByteToInt( value );
		}
	}
