package com.ibm.record;

/**
The type of a hand-written record class.
*/
public interface ICustomRecordType extends IRecordType {
	Object clone();
}
