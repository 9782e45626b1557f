package com.ibm.record;

/**
Walks the fields of a record type in order.
*/
public interface IFieldEnumeration {
	IAnyField field();
	boolean hasMoreFields();
	boolean isValid();
	IAnyField locate(String name);
	IAnyField nextField();
	boolean setToNext();
}
