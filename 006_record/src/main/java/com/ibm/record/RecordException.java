package com.ibm.record;

/**
The base of the exceptions of the record framework.
*/
public class RecordException extends RuntimeException {
	public RecordException() {
		super();
	}

	public RecordException(String s) {
		super(s);
	}
}
