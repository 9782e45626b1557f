package com.ibm.record;

/**
No field has the given name.
*/
public class RecordFieldNotFoundException extends RecordException {
	public RecordFieldNotFoundException() {
		super();
	}

	public RecordFieldNotFoundException(String s) {
		super(s);
	}
}
