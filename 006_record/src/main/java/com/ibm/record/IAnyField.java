/*
 * The contract of a named field: it pairs a type with a relative offset and a kind. Its typed
 * getters and setters take the record plus an offset rather than holding data, so one field object
 * works across records. It also carries an optional initial value, a constant-value check and a
 * table of possible values in which each string key maps to an array of objects.
 */
package com.ibm.record;

import java.util.Enumeration;

/**
A named field of a record.
*/
public interface IAnyField extends Cloneable {
	Object clone();
	String getName();
	void setName(String name);
	IAnyType getType();
	int getSize();
	int getRelativeOffset();
	void setRelativeOffset(int offset);
	int getFieldKind();
	void setFieldKind(int kind);
	IBidiAttributesObject getBidiAttributes();
	boolean checkConstantValue(IRecord r, int offset);
	Object getInitialValue();
	boolean hasInitialValue();
	void setInitialValue(IRecord r, int offset);
	boolean hasPossibleValue();
	Enumeration possibleValueKeys();
	Object[] getPossibleValue(String key);
	boolean isPossibleValue(String key, Object value);
	Object[] putPossibleValue(String key, Object[] values);
	Object[] removePossibleValue(String key);
	/**
	 * getBytes takes only the record, while setBytes reads from a start position in the given
	 * array and returns an int.
	 */
	byte[] getBytes(IRecord r);
	int setBytes(IRecord r, byte[] bytes, int startingAt);
	java.math.BigDecimal getBigDecimal(IRecord r, int offset);
	void setBigDecimal(IRecord r, int offset, java.math.BigDecimal value);
	boolean getBoolean(IRecord r, int offset);
	void setBoolean(IRecord r, int offset, boolean value);
	byte getByte(IRecord r, int offset);
	void setByte(IRecord r, int offset, byte value);
	char getChar(IRecord r, int offset);
	void setChar(IRecord r, int offset, char value);
	double getDouble(IRecord r, int offset);
	void setDouble(IRecord r, int offset, double value);
	float getFloat(IRecord r, int offset);
	void setFloat(IRecord r, int offset, float value);
	int getInt(IRecord r, int offset);
	void setInt(IRecord r, int offset, int value);
	long getLong(IRecord r, int offset);
	void setLong(IRecord r, int offset, long value);
	Object getObject(IRecord r, int offset);
	void setObject(IRecord r, int offset, Object value);
	short getShort(IRecord r, int offset);
	void setShort(IRecord r, int offset, short value);
	String getString(IRecord r, int offset);
	void setString(IRecord r, int offset, String value);
}
