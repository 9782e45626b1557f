package com.ibm.record;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Defines an object that represents a fixed-length type
 */
public abstract class FixedLengthType
extends AnyType implements IFixedLengthType, Serializable {
	private static java.lang.String copyright = "(c) Copyright IBM Corporation 1998, 1999."; 
	/**
	* @serial
	*/
	static final long serialVersionUID = -6305358015723288030L;


public FixedLengthType() {
	super();
}
	/**
	 *		Indicates if this constant value is consistent with the rest
	 *      of the record.  For example, is the value required by a 
	 *      selector field in an overlay field membership list.
	 *		@param	obj	The record the type is a part of.
	 *		@param	offset	the offset in the record.
	 *		@param	o	The object to set.
	 *		@return true This needs to be overwritten by any type
	 *      that uses constant values for a field.
	 */
	public boolean checkConstantValue( IRecord obj, int offset, Object o ) {
		return true;
	}
	/**
	 *		Performs a shallow copy of this <code>FixedLengthType</code> object.
	 *		
	 *		@return	Object	The object that is the clone of this type.
	 */
	public Object clone() {

		FixedLengthType o = null;

		o = (FixedLengthType)super.clone();
		return o;
	}
	/**
	 *		Compares this object to the specified object.
	 *      The result is <code>true</code> if and only if the
	 *      argument is not <code>null</code> and is an
	 *      <code>FixedLengthType</code> object that
	 *      contains all of the required equality values.
     * 		@param o The object to compare to.
	 *		@return True if the objects equals this object.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;

		if (this == o)
			return true;
		if (!(o instanceof FixedLengthType))
			return false;
		if (!super.equals(o)) {
			return false;
		}
		return true;
	}
	/**
	 *		Returns the alignment hint for this type. The alignment hint
	 *      indicates how many bytes this type should be aligned on word
	 *      boundaries. For example, a 4 byte integer type should be
	 *      aligned on word boundaries and has an alignment hint of 4.
	 *		@return The alignment hint.
	 */
	public abstract int getAlignmentHint();
	/**
	 *		Returns the value of this type as an object of the BigDecimal class.
	 *      This method is used internally as a convenience so that a different
	 *      type can simply access it's portion of the record bytes.
	 *		@param	obj	The record that this type is a part of.
	 *		@param	offset The offset in the record where this type's data starts.
	 *		@return The BigDecimal equivalent.
	 *		@exception	RecordConversionFailureException	If the conversion failed.
	 *		@exception	RecordConversionUnsupportedException If an attribute was
	 * 					found that could not be supported by this conversion.
	 */
	public BigDecimal getBigDecimal(IRecord obj, int offset) throws RecordConversionUnsupportedException, RecordConversionFailureException {
		throw new RecordConversionUnsupportedException();
	}
	/**
	 *		Returns the boolean equivalent value of this type.
	 *		@param obj the record that this type is a part of
	 *		@param offset the offset in the byte array where this type's data starts
	 *		@exception RecordConversionUnsupportedException if the action does not apply to this
	 *		type
	 *		@return boolean the value of this type
	 */
	public boolean getBoolean(IRecord obj, int offset) throws RecordConversionUnsupportedException, RecordConversionFailureException {
		throw new RecordConversionUnsupportedException();
	}
	/**
	 *		Returns the byte equivalent value of this type.
	 *		@param obj the record that this type is a part of
	 *		@param offset the offset in the byte array where this type's data starts
	 *		@exception RecordConversionUnsupportedException if the action does not apply to this
	 *		type
	 *		@return byte the value of this type
	 */
	public byte getByte(IRecord obj, int offset) throws RecordConversionUnsupportedException, RecordConversionFailureException {
		throw new RecordConversionUnsupportedException();
	}
	/**
	 *		Returns the char equivalent value of this type.
	 *		@param obj the record that this type is a part of
	 *		@param offset the offset in the byte array where this type's data starts
	 *		@exception RecordConversionUnsupportedException if the action does not apply to this
	 *		type
	 *		@return char the value of this type
	 */
	public char getChar(IRecord obj, int offset) throws RecordConversionUnsupportedException, RecordConversionFailureException {
		throw new RecordConversionUnsupportedException();
	}
	/**
	 *		Returns the double equivalent value of this type.
	 *		@param obj the record that this type is a part of
	 *		@param offset the offset in the byte array where this type's data starts
	 *		@exception RecordConversionUnsupportedException if the action does not apply to this
	 *		type
	 *		@return double the value of this type
	 */
	public double getDouble(IRecord obj, int offset) throws RecordConversionUnsupportedException, RecordConversionFailureException {
		throw new RecordConversionUnsupportedException();
	}
	/**
	 *		Returns the float equivalent value of this type.
	 *		@param obj the record that this type is a part of
	 *		@param offset the offset in the byte array where this type's data starts
	 *		@exception RecordConversionUnsupportedException if the action does not apply to this
	 *		type
	 *		@return float the value of this type
	 */
	public float getFloat(IRecord obj, int offset) throws RecordConversionUnsupportedException, RecordConversionFailureException {
		throw new RecordConversionUnsupportedException();
	}
	/**
	 *		Returns the integer equivalent value of this type.  This method
	 *		is used internally as a convenience so that a different type can simply
	 *		access it's portion of the record bytes.
	 *		
	 *		@param	obj	The record that this type is a part of.
	 *		@param 	offset	The offset in the record where this type's data starts.
	 *		@return The int equivalent.
	 *		@exception	RecordConversionFailureException	If the conversion failed.
	 *		@exception	RecordConversionUnsupportedException If an attribute was
	 * 							found that could not be supported by this conversion.
	 */
	public int getInt(IRecord obj, int offset) throws RecordConversionUnsupportedException, RecordConversionFailureException {

		throw new RecordConversionUnsupportedException();
	}
	/**
	 *		Returns the long equivalent value of this type.
	 *		@param obj the record that this type is a part of
	 *		@param offset the offset in the byte array where this type's data starts
	 *		@exception RecordConversionUnsupportedException if the action does not apply to this
	 *		type
	 *		@return long the value of this type
	 */
	public long getLong(IRecord obj, int offset) throws RecordConversionUnsupportedException, RecordConversionFailureException {
		throw new RecordConversionUnsupportedException();
	}
	/**
	 *		Returns the Object equivalent value of this type.
	 *		@param obj the record that this type is a part of
	 *		@param offset the offset in the byte array where this type's data starts
	 *		@exception RecordConversionUnsupportedException if the action does not apply to this
	 *		type
	 *		@return Object This object's value.
	 */
	public Object getObject(IRecord obj, int offset) throws RecordConversionUnsupportedException, RecordConversionFailureException {

		throw new RecordConversionUnsupportedException();
	}
	/**
	 *		Returns the short equivalent value of this type.
	 *		@param obj the record that this type is a part of
	 *		@param offset the offset in the byte array where this type's data starts
	 *		@exception RecordConversionUnsupportedException if the action does not apply to this
	 *		type
	 *		@return short the value of this type
	 */
	public short getShort(IRecord obj, int offset) throws RecordConversionUnsupportedException, RecordConversionFailureException {
		throw new RecordConversionUnsupportedException();
	}
	/**
	 *		Returns the size of this type; that is, the number of bytes
	 *		occupied by this type's data.
	 *      @return The size of this type.
	 */
	public abstract int getSize();
	/**
	 *		Returns the String equivalent value of this type.  This method
	 *		is used internally as a convenience so that a different type can simply
	 *		access it's portion of the record bytes.
	 *		
	 *		@param	obj	The record that this type is a part of.
	 *		@param 	offset	The offset in the record where this type's data starts.
	 *		@return The String equivalent.
	 *		@exception	RecordConversionFailureException	If the conversion failed.
	 *		@exception	RecordConversionUnsupportedException If an attribute was
	 * 		found that could not be supported by this conversion.
	 */
	public String getString(IRecord obj, int offset) throws RecordConversionUnsupportedException, RecordConversionFailureException {
		throw new RecordConversionUnsupportedException();
	}
	/**
	 *		This method allows this <code>RecordType</code> to pack, repack , or otherwise 
	 *		modify the record content of the passed in buffer, before the byte array
	 *		is used to initialize a new record. As an example, a record with DBCS 
	 *		fields on the AS/400 would have the contents of the DBCS fields to be 
	 *		surrounded by Shift-In, Shift-Out (SI/SO) characters
	 *		This method has a default implementation which is no change to the bytes.
	 *		This method does not update any lost char detection bytes. These types of
	 *		problems are fields related (for DBCS in this example), and repacking
	 *		is handled by the method of the same signature in <code>IRecordType</code>.
	 *		@param buffer The buffer with the content to package
	 * 		@param record The record to which this type object belongs.
	 *		@return byte[] The byte array passed in with the packaged content
	 */
	public byte[] packageBytes(IRecord record, byte[] buffer) {
		return buffer;
	}
	/**
	 *		This method returns the data portion of a 
	 *		byte array specific to the particular data type.
     *		Retrieves the data bytes from the <code>FixedLengthType</code>
     *		by copying the appropriate number of bytes from
     *		the record to a new byte array.
     *		<p>
	 *		@param record The record to which this type object belongs.
	 *		@param rawData	The array to retrieve data from.
	 *		@param offset	The offset to retrieve data from.
	 *		@return TypeData	The TypeData object which holds the byte
	 *						array and the length of data.
	 */
	public TypeData retrieveBytes(IRecord record, byte[] rawData, int offset) {
		int size = getSize();
		byte[] data = new byte[size];
		System.arraycopy(rawData, offset, data, 0, size);
	
		return new TypeData(data, size);
	}

	/**
	 *		Sets the value of this type into the obj at the offset as an object
	 *		of the BigDecimal class. This method is used internally as a convenience
	 *		so that a different type can simply access it's portion of the record bytes.
	 *		
	 *		@param	obj The record that this type is a part of.
	 *		@param 	offset The offset in the record where this type's data starts.
	 * 		@param 	newValue	The new value to set into the Type.
	 *		@exception	RecordConversionFailureException	If the conversion failed.
	 *		@exception	RecordConversionUnsupportedException If an attribute was
	 * 							found that could not be supported by this conversion.
	 */
	public void setBigDecimal(IRecord obj, int offset, BigDecimal newValue) throws RecordConversionUnsupportedException, RecordConversionFailureException {
		throw new RecordConversionUnsupportedException();
	}
	/**
	 *		Sets the value of this type from a boolean.
	 *		@param obj the record that this type is a part of
	 *		@param offset the offset in the byte array where this type's data starts
	 *		@param b the boolean value to set
	 *		@exception RecordConversionUnsupportedException if the action does not apply to this
	 *		type
	 */
	public void setBoolean(IRecord obj, int offset, boolean b) throws RecordConversionUnsupportedException, RecordConversionFailureException
	{
		throw new RecordConversionUnsupportedException();
	}
	/**
	 *		Sets the value of this type from a byte.
	 *		@param obj the record that this type is a part of
	 *		@param offset the offset in the byte array where this type's data starts
	 *		@param b the byte value to set
	 *		@exception RecordConversionUnsupportedException if the action does not apply to this
	 *		type
	 */
	public void setByte(IRecord obj, int offset, byte b) throws RecordConversionUnsupportedException, RecordConversionFailureException
	{
		throw new RecordConversionUnsupportedException();
	}
	/**
	 *		Sets the value of this type from a char.
	 *		@param obj the record that this type is a part of
	 *		@param offset the offset in the byte array where this type's data starts
	 *		@param c the char value to set
	 *		@exception RecordConversionUnsupportedException if the action does not apply to this
	 *		type
	 */
	public void setChar(IRecord obj, int offset, char c) throws RecordConversionUnsupportedException, RecordConversionFailureException
	{
		throw new RecordConversionUnsupportedException();
	}
	/**
	 *		Sets the value of this type from a double.
	 *		@param obj the record that this type is a part of
	 *		@param offset the offset in the byte array where this type's data starts
	 *		@param d the double value to set
	 *		@exception RecordConversionUnsupportedException if the action does not apply to this
	 *		type
	 */
	public void setDouble(IRecord obj, int offset, double d) throws RecordConversionUnsupportedException, RecordConversionFailureException
	{
		throw new RecordConversionUnsupportedException();
	}
	/**
	 *		Sets the value of this type from a float.
	 *		@param obj the record that this type is a part of
	 *		@param offset the offset in the byte array where this type's data starts
	 *		@param f the float value to set
	 *		@exception RecordConversionUnsupportedException if the action does not apply to this
	 *		type
	 */
	public void setFloat(IRecord obj, int offset, float f) throws RecordConversionUnsupportedException, RecordConversionFailureException
	{
		throw new RecordConversionUnsupportedException();
	}
	/**
	 *		Sets the initial value for this type.
	 *		
	 *		@param obj the record that this type is a part of
	 *		@param offset the offset in the byte array where this type's data starts
	 *		@param userType the representation of the UserType
	 */
	public void setInitialValue(IRecord obj, int offset, Object userType) throws RecordConversionFailureException, RecordConversionUnsupportedException
	{
		throw new RecordConversionUnsupportedException();
	}
	/**
	 *		Sets the value of this type of the integer <code>newValue</code>.
	 *		This method is used internally as a convenience so that a different type can
	 *		simply access it's portion of the record bytes.
	 *		
	 *		@param	obj	The record that this type is a part of.
	 *		@param 	offset	The offset in the record where this type's data starts.
	 * 		@param 	newValue	The int value that will replace the old value.
	 *		@exception	RecordConversionFailureException	If the conversion failed.
	 *		@exception	RecordConversionUnsupportedException	If an attribute was
	 * 							found that could not be supported by this conversion.
	 */
	public void setInt(IRecord obj, int offset, int newValue) throws RecordConversionUnsupportedException, RecordConversionFailureException {
		throw new RecordConversionUnsupportedException();
	}
	/**
	 *		Sets the value of this type from a long.
	 *		@param obj the record that this type is a part of
	 *		@param offset the offset in the byte array where this type's data starts
	 *		@param l the long value to set
	 *		@exception RecordConversionUnsupportedException if the action does not apply to this
	 *		type
	 */
	public void setLong(IRecord obj, int offset, long l) throws RecordConversionUnsupportedException, RecordConversionFailureException
	{
		throw new RecordConversionUnsupportedException();
	}
	/**
	 *		Sets the object into the record.
	 *		
	 *		@param obj the record that this type is a part of
	 *		@param offset the offset in the byte array where this type's data starts
	 *		@param userObject the object to be set
	 */
	public void setObject(IRecord obj, int offset, Object userObject) throws RecordConversionUnsupportedException, RecordConversionFailureException
	{
		throw new RecordConversionUnsupportedException();
	}
	/**
	 *		Sets the value of this type from a short.
	 *		@param obj the record that this type is a part of
	 *		@param offset the offset in the byte array where this type's data starts
	 *		@param s the short value to set
	 *		@exception RecordConversionUnsupportedException if the action does not apply to this
	 *		type
	 */
	public void setShort(IRecord obj, int offset, short s) throws RecordConversionUnsupportedException, RecordConversionFailureException
	{
		throw new RecordConversionUnsupportedException();
	}

	/**
	 *		Sets the value of this type of the String <code>newValue</code>.
	 *		This method is used internally as a convenience so that a different type can
	 *		simply access it's portion of the record bytes.
	 *		
	 *		@param	obj	The record that this type is a part of.
	 *		@param 	offset	The offset in the record where this type's data starts.
	 * 		@param 	newValue	The String value that will replace the old value.
	 *		@exception	RecordConversionFailureException	If the conversion failed.
	 *		@exception	RecordConversionUnsupportedException	If an attribute was
	 * 							found that could not be supported by this conversion.
	 */
	public void setString(IRecord obj, int offset, String newValue) throws RecordConversionUnsupportedException, RecordConversionFailureException {
		throw new RecordConversionUnsupportedException();
	}
}
