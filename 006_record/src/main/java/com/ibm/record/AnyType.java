package com.ibm.record;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.math.BigDecimal;

/**
The AnyType class is the parent class for all types that can be used for fields in a Record.
*/
public abstract class AnyType implements IAnyType, java.io.Serializable
{

	private static String copyright = "(c) Copyright Sample Vendor 1998, 1999.";


	// guards creation and use of the property change support
	private static byte[] resourceLock_ = {0};

	protected transient PropertyChangeSupport changes_ = null;

	static final long serialVersionUID = 3532916387177709813L;

	/**
	* addPropertyChangeListener; Registers a listener to be notified as changes are made to this object
	* @param listener java.beans.PropertyChangeListener The listener to register
	*/
	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		synchronized (resourceLock_) {
			if (changes_ == null) {
				changes_ = new PropertyChangeSupport(this);
			}
			changes_.addPropertyChangeListener(listener);
		}
	}


	/**
	* canConvertFromBigDecimal; Converting data from Object of type BigDecimal to raw byte
	* @return boolean Always false here
	*/
	public boolean canConvertFromBigDecimal()
	{
		return false;
	}


	/**
	* canConvertFromBoolean; Converting data from Object of type Boolean to raw byte
	* @return boolean Always false here
	*/
	public boolean canConvertFromBoolean()
	{
		return false;
	}


	/**
	* canConvertFromByte; Converting data from Object of type Byte to raw byte
	* @return boolean Always false here
	*/
	public boolean canConvertFromByte()
	{
		return false;
	}


	/**
	* canConvertFromChar; Converting data from Object of type Char to raw byte
	* @return boolean Always false here
	*/
	public boolean canConvertFromChar()
	{
		return false;
	}


	/**
	* canConvertFromDouble; Converting data from Object of type Double to raw byte
	* @return boolean Always false here
	*/
	public boolean canConvertFromDouble()
	{
		return false;
	}


	/**
	* canConvertFromFloat; Converting data from Object of type Float to raw byte
	* @return boolean Always false here
	*/
	public boolean canConvertFromFloat()
	{
		return false;
	}


	/**
	* canConvertFromInt; Converting data from Object of type Integer to raw byte
	* @return boolean Always false here
	*/
	public boolean canConvertFromInt()
	{
		return false;
	}


	/**
	* canConvertFromLong; Converting data from Object of type Long to raw byte
	* @return boolean Always false here
	*/
	public boolean canConvertFromLong()
	{
		return false;
	}


	/**
	* canConvertFromObject; Converting data from the Generic Object to raw byte
	* @return boolean Always false here
	*/
	public boolean canConvertFromObject()
	{
		return false;
	}


	/**
	* canConvertFromShort; Converting data from Object of type Short to raw byte
	* @return boolean Always false here
	*/
	public boolean canConvertFromShort()
	{
		return false;
	}


	/**
	* canConvertFromString; Converting data from Object of type String to raw byte
	* @return boolean Always false here
	*/
	public boolean canConvertFromString()
	{
		return false;
	}


	/**
	* canConvertToBigDecimal; Converting data from the raw byte to Objects of type BigDecimal
	* @return boolean Always false here
	*/
	public boolean canConvertToBigDecimal()
	{
		return false;
	}


	/**
	* canConvertToBoolean; Converting data from the raw byte to Object of type Boolean
	* @return boolean Always false here
	*/
	public boolean canConvertToBoolean()
	{
		return false;
	}


	/**
	* canConvertToByte; Converting data from the raw byte to Objects of type Byte
	* @return boolean Always false here
	*/
	public boolean canConvertToByte()
	{
		return false;
	}


	/**
	* canConvertToChar; Converting data from the raw byte to Object of type Char
	* @return boolean Always false here
	*/
	public boolean canConvertToChar()
	{
		return false;
	}


	/**
	* canConvertToDouble; Converting data from the raw byte to Object of type Double
	* @return boolean Always false here
	*/
	public boolean canConvertToDouble()
	{
		return false;
	}


	/**
	* canConvertToFloat; Converting data from the raw byte to Object of type Float
	* @return boolean Always false here
	*/
	public boolean canConvertToFloat()
	{
		return false;
	}


	/**
	* canConvertToInt; Converting data from the raw byte to Object of type Integer
	* @return boolean Always false here
	*/
	public boolean canConvertToInt()
	{
		return false;
	}


	/**
	* canConvertToLong; Converting data from the raw byte to Object of type Long
	* @return boolean Always false here
	*/
	public boolean canConvertToLong()
	{
		return false;
	}


	/**
	* canConvertToObject; Converting data from the raw byte to Generic Object
	* @return boolean Always false here
	*/
	public boolean canConvertToObject()
	{

		return false;
	}


	/**
	* canConvertToShort; Converting data from the raw byte to Object of type Short
	* @return boolean Always false here
	*/
	public boolean canConvertToShort()
	{
		return false;
	}


	/**
	* canConvertToString; Converting data from the raw byte to Object of type String
	* @return boolean Always false here
	*/
	public boolean canConvertToString()
	{
		return false;
	}


/**
@return boolean flag indicating that the constant value stored in the argument data does or does not match the
constant value stored in this instance; always true here.
@param r		The parent record that contains this type
@param data	byte[] that is returned that already contains some of the needed values.
@param value	Object The constant value to be compared with
*/
public boolean checkConstantValue(
	IRecord r,
	byte[] data,
	Object value)
{
	return true;
}


	/**
	* clone; Returns an AnyType object representing the cloned input object
	* @return Object The Object that contains the cloned AnyType object
	*/
	public Object clone()
	{
		try {
			AnyType anyTypeClone = (AnyType) super.clone();
			anyTypeClone.changes_ = null;
			return anyTypeClone;
		} catch (CloneNotSupportedException e) {
			throw (new InternalError(e.getMessage()));
		}
	}


	/**
	* equals; Compares this type with another by size and alignment hint
	* @param otherObject, The object to be compared with this object.
	* @return boolean The object comparison result
	*/
	public boolean equals(Object otherObject)
	{
		/***Preliminary testing***/
		if (otherObject == null) {
			return false;
		}
		if (this == otherObject) {
			return true;
		}
		if (!(otherObject instanceof AnyType)) {
			return false;
		}
		AnyType other = (AnyType) otherObject;
		if (getSize() != other.getSize()) {
			return false;
		}
		if (getAlignmentHint() != other.getAlignmentHint()) {
			return false;
		}
		return true;
	}


	/**
	* hashCode; Returns a hash code based on size and alignment hint
	* @return int The hash code of this object
	*/
	public int hashCode()
	{
		return 31 * getSize() + getAlignmentHint();
	}


	/**
	* getAlignmentHint; Returns the alignment information stored by the object
	* @return int The alignment hint of this AnyType object
	*/
	public abstract int getAlignmentHint();


	/**
	* getBigDecimal; Returns the data of the given byte array as a BigDecimal
	* @param r IRecord, The record that contains this object
	* @param data The byte array to take from  
	* @return BigDecimal The needed data returned as type BigDecimal
	* @exception com.ibm.record.RecordConversionUnsupportedException when the type does not support being converted to the
	* 			requested type.
	*/
	public BigDecimal getBigDecimal(IRecord r, byte[] data)
		throws RecordConversionFailureException,
		RecordConversionUnsupportedException
	{
		throw new RecordConversionUnsupportedException();
	}


	/**
	* getBoolean; Returns the data of the given byte array as a boolean
	* @param r IRecord, The record that contains this AnyType object
	* @param data The bytes decomposed into the object
	* @return boolean The needed data returned as type boolean
	* @exception com.ibm.record.RecordConversionUnsupportedException when the type does not support being converted to the
	* 			requested type.
	*/
	public boolean getBoolean(IRecord r, byte[] data)
		throws RecordConversionFailureException,
		RecordConversionUnsupportedException
	{
		throw new RecordConversionUnsupportedException();
	}


	/**
	* getByte; Returns the data of the given byte array as a byte
	* @param r IRecord, The record that contains this AnyType object 
	* @param data The bytes decomposed into the object
	* @return byte The needed data returned as type byte
	* @exception com.ibm.record.RecordConversionUnsupportedException when the type does not support being converted to the
	* 			requested type.
	*/
	public byte getByte(IRecord r, byte[] data)
		throws RecordConversionFailureException,
		RecordConversionUnsupportedException
	{
		throw new RecordConversionUnsupportedException();
	}


	/**
	* getChar; Returns the data of the given byte array as a char
	* @param r IRecord, The record that contains this AnyType object
	* @param data The bytes decomposed into the object
	* @return char The needed data returned as type char
	* @exception com.ibm.record.RecordConversionUnsupportedException when the type does not support being converted to the
	* 			requested type.
	*/
	public char getChar(IRecord r, byte[] data)
		throws com.ibm.record.RecordConversionFailureException,
		RecordConversionUnsupportedException
	{
		throw new RecordConversionUnsupportedException();
	}


	/**
	* getDouble; Returns the data of the given byte array as a double
	* @param r IRecord, The record that contains this AnyType object
	* @param data The bytes decomposed into Object
	* @return double The needed data returned as type double
	* @exception com.ibm.record.RecordConversionUnsupportedException when the type does not support being converted to the
	* 			requested type.
	*/
	public double getDouble(IRecord r, byte[] data)
		throws RecordConversionFailureException,
		RecordConversionUnsupportedException
	{
		throw new RecordConversionUnsupportedException();
	}


	/**
	* getFloat; Returns the data of the given byte array as a float
	* @param r IRecord, The record that contains this AnyType object
	* @param data The byte array decomposed into the object
	* @return float The needed data returned as type float
	* @exception com.ibm.record.RecordConversionUnsupportedException when the type does not support being converted to the
	* 			requested type.
	*/
	public float getFloat(IRecord r, byte[] data)
		throws RecordConversionFailureException,
		RecordConversionUnsupportedException
	{
		throw new RecordConversionUnsupportedException();
	}


	/**
	* getInt; Returns the data of the given byte array as an int
	* @param r IRecord, The record that contains this AnyType object
	* @param data The byte array that contains the contents of the object 
	* @return int The needed data returned as type int
	* @exception com.ibm.record.RecordConversionUnsupportedException when the type does not support being converted to the
	* 			requested type.
	*/
	public int getInt(IRecord r, byte[] data)
		throws RecordConversionFailureException,
		RecordConversionUnsupportedException
	{
		throw new RecordConversionUnsupportedException();
	}


	/**
	* getLong; Returns the data of the given byte array as a long
	* @param r IRecord, The record that contains this AnyType object
	* @param data The byte array separated into Object
	* @return long The needed data returned as type long
	*/
	public long getLong(IRecord r, byte[] data)
		throws RecordConversionFailureException,
		RecordConversionUnsupportedException
	{
		throw new RecordConversionUnsupportedException();
	}


	/**
	* getObject; Returns the data of the given byte array as an Object
	* @param r IRecord, The record that contains this AnyType object
	* @param data The byte array that contains the anyType object
	* @return Object The needed data returned as type Object
	* @exception com.ibm.record.RecordConversionUnsupportedException when the type does not support being converted to the
	* 			requested type.
	*/
	public Object getObject(IRecord r, byte[] data)
		throws RecordConversionFailureException,
		RecordConversionUnsupportedException
	{
		throw new RecordConversionUnsupportedException();
	}


	/**
	* getShort; Returns the data of the given byte array as a short
	* @param r IRecord, The record that contains this AnyType object
	* @param data The byte array that contains the corresponding object 
	* @return short The needed data returned as type short
	* @exception com.ibm.record.RecordConversionUnsupportedException when the type does not support being converted to the
	* 			requested type.
	*/
	public short getShort(IRecord r, byte[] data)
		throws RecordConversionFailureException,
		RecordConversionUnsupportedException
	{
		throw new RecordConversionUnsupportedException();
	}


	/**
	* getSize; Returns the size of the object in bytes
	* @return int The size of the object in bytes
	*/
	public abstract int getSize();


	/**
	* getString; Returns the data of the given byte array as a String
	* @param r IRecord, The record that contains this AnyType object
	* @param data The byte array that contains the needed data
	* @return String The needed data returned as type String
	* @exception com.ibm.record.RecordConversionUnsupportedException when the type does not support being converted to the
	* 			requested type.
	*/
	public String getString(IRecord r, byte[] data)
		throws RecordConversionFailureException,
		RecordConversionUnsupportedException
	{
		throw new RecordConversionUnsupportedException();
	}


	/**
	* packageBytes; Adapt the data into a Byte Array then return that array
	* @param r IRecord, The record that contains this AnyType object
	* @param data The byte array that is used to make the byte array which is returned
	* @return byte[]  The byte array that was created
	*/
	public abstract byte[] packageBytes(
									IRecord r,
									byte[] data);


	/**
	* removePropertyChangeListener; Unregisters a listener from the property change notifications
	* @param listener java.beans.PropertyChangeListener The listener to remove
	*/
	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		synchronized (resourceLock_) {
			if (changes_ == null) {
				return;
			}
			changes_.removePropertyChangeListener(listener);
		}
	}


	/**
	* retrieveBytes; Pull the bytes from the record to make a proper TypeData collection
	* @param r IRecord, The record that contains this AnyType object
	* @param data The byte array that needs to be pulled into the record
	* @param cchOffset The offset location of the AnyType byte array
	* @return TypeData Returns the packaged data as a TypeData object
	*/
	public abstract TypeData retrieveBytes(
										IRecord r,
										byte[] data,
										int cchOffset);


	/**
	* setBigDecimal; Converts given BigDecimal into a byte[] for the record
	* @param r IRecord, The record that contains this AnyType object
	* @param value The BigDecimal to be set 
	* @return byte[] The resulting bytes
	* @exception com.ibm.record.RecordConversionUnsupportedException when the type does not support being converted from the
	* 			given type.
	*/
	public byte[] setBigDecimal(IRecord r, BigDecimal value)
		throws RecordConversionFailureException,
		RecordConversionUnsupportedException
	{
		throw new RecordConversionUnsupportedException();
	}


	/**
	* setBoolean; Converts given boolean into a byte[] for the record
	* @param r IRecord, The record that contains this AnyType object
	* @param value boolean The boolean value that is to be set 
	* @return byte[] The resulting bytes
	* @exception com.ibm.record.RecordConversionUnsupportedException when the type does not support being converted from the
	* 			given type.
	*/
	public byte[] setBoolean(IRecord r, boolean value)
		throws RecordConversionFailureException,
		RecordConversionUnsupportedException
	{
		throw new RecordConversionUnsupportedException();
	}


	/**
	* setByte; Converts given byte into a byte[] for the record
	* @param r IRecord, The record that contains this AnyType object
	* @param value byte The byte value that is to be set 
	* @return byte[] The resulting bytes
	* @exception com.ibm.record.RecordConversionUnsupportedException when the type does not support being converted from the
	* 			given type.
	*/
	public byte[] setByte(IRecord r, byte value)
		throws RecordConversionFailureException,
		RecordConversionUnsupportedException
	{
		throw new RecordConversionUnsupportedException();
	}


	/**
	* setChar; Converts given character into a byte[] for the record
	* @param r IRecord, The record that contains this AnyType object
	* @param value The character that is to be set 
	* @return byte[] The resulting bytes
	* @exception com.ibm.record.RecordConversionUnsupportedException when the type does not support being converted from the
	* 			given type.
	*/
	public byte[] setChar(IRecord r, char value)
		throws RecordConversionFailureException,
		RecordConversionUnsupportedException
	{
		throw new RecordConversionUnsupportedException();
	}


	/**
	* setDouble; Converts given double into a byte[] for the record
	* @param r IRecord, The record that contains this AnyType object
	* @param value The double that is to be set 
	* @return byte[] The resulting bytes
	* @exception com.ibm.record.RecordConversionUnsupportedException when the type does not support being converted from the
	* 			given type.
	*/
	public byte[] setDouble(IRecord r, double value)
		throws RecordConversionFailureException,
		RecordConversionUnsupportedException
	{
		throw new RecordConversionUnsupportedException();
	}


	/**
	* setFloat; Converts given float into a byte[] for the record
	* @param r IRecord, The record that contains this AnyType object
	* @param value float The float that is to be set 
	* @return byte[] The resulting bytes
	* @exception com.ibm.record.RecordConversionUnsupportedException when the type does not support being converted from the
	* 			given type.
	*/
	public byte[] setFloat(IRecord r, float value)
		throws RecordConversionFailureException,
		RecordConversionUnsupportedException
	{
		throw new RecordConversionUnsupportedException();
	}


	/**
	* setInitialValue; Converts given initial value into a byte[] for the record
	* @param r IRecord, The record that contains this AnyType object
	* @param value object The object that is to be set 
	* @return byte[] The resulting bytes
	* @exception com.ibm.record.RecordConversionUnsupportedException when the type does not support being converted from the
	* 			given type.
	*/
	public byte[] setInitialValue(IRecord r, Object value)
		throws RecordConversionFailureException,
		RecordConversionUnsupportedException
	{
		throw new RecordConversionUnsupportedException();
	}


	/**
	* setInt; Converts given integer into a byte[] for the record
	* @param r IRecord, The record that contains this AnyType object
	* @param value int The integer that is to be set 
	* @return byte[] The resulting bytes
	* @exception com.ibm.record.RecordConversionUnsupportedException when the type does not support being converted from the
	* 			given type.
	*/
	public byte[] setInt(IRecord r, int value)
		throws RecordConversionFailureException,
		RecordConversionUnsupportedException
	{
		throw new RecordConversionUnsupportedException();
	}


	/**
	* setLong; Converts given long into a byte[] for the record
	* @param r IRecord, The record that contains this AnyType object
	* @param value long The long that is to be set 
	* @return byte[] The resulting bytes
	* @exception com.ibm.record.RecordConversionUnsupportedException when the type does not support being converted from the
	* 			given type.
	*/
	public byte[] setLong(IRecord r, long value)
		throws RecordConversionFailureException,
		RecordConversionUnsupportedException
	{
		throw new RecordConversionUnsupportedException();
	}


	/**
	* setObject; Converts given Object into a byte[] for the record
	* @param r IRecord, The record that contains this AnyType object
	* @param value object The object that is to be set 
	* @return byte[] The resulting bytes
	* @exception com.ibm.record.RecordConversionUnsupportedException when the type does not support being converted from the
	* 			given type.
	*/
	public byte[] setObject(IRecord r, Object value)
		throws RecordConversionFailureException,
		RecordConversionUnsupportedException
	{
		throw new RecordConversionUnsupportedException();
	}


	/**
	* setShort; Converts given short into a byte[] for the record
	* @param r IRecord, The record that contains this AnyType object
	* @param value short The short that is to be set 
	* @return byte[] The resulting bytes
	* @exception com.ibm.record.RecordConversionUnsupportedException when the type does not support being converted from the
	* 			given type.
	*/
	public byte[] setShort(IRecord r, short value)
		throws RecordConversionFailureException,
		RecordConversionUnsupportedException
	{
		throw new RecordConversionUnsupportedException();
	}


	/**
	* setString; Converts given string into a byte[] for the record
	* @param r IRecord, The record that contains this AnyType object
	* @param value String The String that is to be set 
	* @return byte[] The resulting bytes
	* @exception com.ibm.record.RecordConversionUnsupportedException when the type does not support being converted from the
	* 			given type.
	*/
	public byte[] setString(IRecord r, String value)
		throws RecordConversionFailureException,
		RecordConversionUnsupportedException
	{
		throw new RecordConversionUnsupportedException();
	}
}
