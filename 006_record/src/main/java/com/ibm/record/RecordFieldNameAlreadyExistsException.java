package com.ibm.record;

/**
A field of that name already exists.
*/
public class RecordFieldNameAlreadyExistsException extends RecordException {
	public RecordFieldNameAlreadyExistsException() {
		super();
	}

	public RecordFieldNameAlreadyExistsException(String s) {
		super(s);
	}
}
