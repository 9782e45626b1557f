package com.ibm.record;

/**
A value could not be converted.
*/
public class RecordConversionFailureException extends RecordException {
	public RecordConversionFailureException() {
		super();
	}

	public RecordConversionFailureException(String s) {
		super(s);
	}
}
