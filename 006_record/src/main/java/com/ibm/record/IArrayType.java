/*
 * The contract of a fixed-length array of one fixed-length base type, shaped by an int[] of
 * dimensions. getElementOffset turns an int[] of indices into the offset of one element. The typed
 * accessors mirror IArrayField: a whole-array form, a single-index form and an int[] form, each
 * taking the record and the array's own offset.
 */
package com.ibm.record;

/**
A fixed length array of one base type.
*/
public interface IArrayType extends IFixedLengthComposedType {
	/**
	 * componentType names the element class of the Java array read or written in one call.
	 */
	Object getArray(IRecord r, int offset, Class componentType);
	void setArray(IRecord r, int offset, Object array, Class componentType);
	/**
	 * The base type is an IFixedLengthType, so every element has the same size.
	 */
	IFixedLengthType getBaseType();
	int[] getDimensions();
	void setDimensions(int[] dimensions);
	/**
	 * Takes one index per dimension, as getDimensions describes them.
	 */
	int getElementOffset(int[] indices);
	java.math.BigDecimal getBigDecimal(IRecord r, int offset, int index);
	void setBigDecimal(IRecord r, int offset, int index, java.math.BigDecimal value);
	boolean getBoolean(IRecord r, int offset, int index);
	void setBoolean(IRecord r, int offset, int index, boolean value);
	byte getByte(IRecord r, int offset, int index);
	void setByte(IRecord r, int offset, int index, byte value);
	char getChar(IRecord r, int offset, int index);
	void setChar(IRecord r, int offset, int index, char value);
	double getDouble(IRecord r, int offset, int index);
	void setDouble(IRecord r, int offset, int index, double value);
	float getFloat(IRecord r, int offset, int index);
	void setFloat(IRecord r, int offset, int index, float value);
	int getInt(IRecord r, int offset, int index);
	void setInt(IRecord r, int offset, int index, int value);
	long getLong(IRecord r, int offset, int index);
	void setLong(IRecord r, int offset, int index, long value);
	Object getObject(IRecord r, int offset, int index);
	void setObject(IRecord r, int offset, int index, Object value);
	short getShort(IRecord r, int offset, int index);
	void setShort(IRecord r, int offset, int index, short value);
	String getString(IRecord r, int offset, int index);
	void setString(IRecord r, int offset, int index, String value);
	java.math.BigDecimal getBigDecimal(IRecord r, int offset, int[] indices);
	void setBigDecimal(IRecord r, int offset, int[] indices, java.math.BigDecimal value);
	boolean getBoolean(IRecord r, int offset, int[] indices);
	void setBoolean(IRecord r, int offset, int[] indices, boolean value);
	byte getByte(IRecord r, int offset, int[] indices);
	void setByte(IRecord r, int offset, int[] indices, byte value);
	char getChar(IRecord r, int offset, int[] indices);
	void setChar(IRecord r, int offset, int[] indices, char value);
	double getDouble(IRecord r, int offset, int[] indices);
	void setDouble(IRecord r, int offset, int[] indices, double value);
	float getFloat(IRecord r, int offset, int[] indices);
	void setFloat(IRecord r, int offset, int[] indices, float value);
	int getInt(IRecord r, int offset, int[] indices);
	void setInt(IRecord r, int offset, int[] indices, int value);
	long getLong(IRecord r, int offset, int[] indices);
	void setLong(IRecord r, int offset, int[] indices, long value);
	Object getObject(IRecord r, int offset, int[] indices);
	void setObject(IRecord r, int offset, int[] indices, Object value);
	short getShort(IRecord r, int offset, int[] indices);
	void setShort(IRecord r, int offset, int[] indices, short value);
	String getString(IRecord r, int offset, int[] indices);
	void setString(IRecord r, int offset, int[] indices, String value);
}
