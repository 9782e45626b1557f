package com.ibm.record;

/**
A type of record.
*/
public interface IRecordType extends Cloneable {
	int getSize();
	IRecord newRecord();
}
