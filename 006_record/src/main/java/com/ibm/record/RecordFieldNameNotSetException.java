package com.ibm.record;

/**
A field has no name.
*/
public class RecordFieldNameNotSetException extends RecordException {
	public RecordFieldNameNotSetException() {
		super();
	}

	public RecordFieldNameNotSetException(String s) {
		super(s);
	}
}
