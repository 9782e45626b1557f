/*
 * The contract of a field type: getters decode a value from a given byte array, and setters return
 * a new byte array for a value instead of writing into the record. The record is passed to every
 * conversion. canConvertToInt, getSize and getAlignmentHint describe the type to its callers.
 */
package com.ibm.record;

/**
The type of a field: converts between Java values and the bytes of a record.
*/
public interface IAnyType extends Cloneable {
	boolean canConvertToInt();
	boolean checkConstantValue(IRecord r, byte[] data, Object value);
	Object clone();
	int getAlignmentHint();
	int getSize();
	java.math.BigDecimal getBigDecimal(IRecord r, byte[] data);
	byte[] setBigDecimal(IRecord r, java.math.BigDecimal value);
	boolean getBoolean(IRecord r, byte[] data);
	byte[] setBoolean(IRecord r, boolean value);
	byte getByte(IRecord r, byte[] data);
	byte[] setByte(IRecord r, byte value);
	char getChar(IRecord r, byte[] data);
	byte[] setChar(IRecord r, char value);
	double getDouble(IRecord r, byte[] data);
	byte[] setDouble(IRecord r, double value);
	float getFloat(IRecord r, byte[] data);
	byte[] setFloat(IRecord r, float value);
	int getInt(IRecord r, byte[] data);
	byte[] setInt(IRecord r, int value);
	long getLong(IRecord r, byte[] data);
	byte[] setLong(IRecord r, long value);
	Object getObject(IRecord r, byte[] data);
	byte[] setObject(IRecord r, Object value);
	short getShort(IRecord r, byte[] data);
	byte[] setShort(IRecord r, short value);
	String getString(IRecord r, byte[] data);
	byte[] setString(IRecord r, String value);
	byte[] setInitialValue(IRecord r, Object value);
	byte[] packageBytes(IRecord r, byte[] data);
	/**
	 * The terminal tests read numBytesUsed_ from the returned TypeData to see how many bytes were
	 * taken from the offset.
	 */
	TypeData retrieveBytes(IRecord r, byte[] data, int offset);
}
