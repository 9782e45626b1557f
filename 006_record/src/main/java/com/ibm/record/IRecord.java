/*
 * The record contract: a byte image with plain and raw byte access, starting and alignment
 * offsets, attributes, kind, size and its IRecordType, plus setInitialValues.
 */
package com.ibm.record;

/**
A record: bytes read and written through its type.
*/
public interface IRecord extends Cloneable {
	int getAlignmentOffset();
	void setAlignmentOffset(int offset);
	int getStartingOffset();
	void setStartingOffset(int offset);
	byte[] getBytes();
	void setBytes(byte[] bytes);
	byte[] getRawBytes();
	void setRawBytes(byte[] bytes);
	IRecordAttributes getRecordAttributes();
	void setRecordAttributes(IRecordAttributes attributes);
	int getRecordKind();
	IRecordType getRecordType();
	int getSize();
	void setInitialValues();
}
