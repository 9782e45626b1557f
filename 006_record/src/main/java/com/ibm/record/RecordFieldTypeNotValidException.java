package com.ibm.record;

/**
A field has a type not valid here.
*/
public class RecordFieldTypeNotValidException extends RecordException {
	public RecordFieldTypeNotValidException() {
		super();
	}

	public RecordFieldTypeNotValidException(String s) {
		super(s);
	}
}
