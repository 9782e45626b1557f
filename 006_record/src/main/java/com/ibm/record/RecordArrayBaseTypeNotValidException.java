package com.ibm.record;

/**
An array cannot hold the given base type.
*/
public class RecordArrayBaseTypeNotValidException extends RecordException {
	public RecordArrayBaseTypeNotValidException() {
		super();
	}

	public RecordArrayBaseTypeNotValidException(String s) {
		super(s);
	}
}
