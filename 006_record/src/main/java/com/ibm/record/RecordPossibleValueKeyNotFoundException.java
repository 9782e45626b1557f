package com.ibm.record;

/**
No possible value has the given key.
*/
public class RecordPossibleValueKeyNotFoundException extends RecordException {
	public RecordPossibleValueKeyNotFoundException() {
		super();
	}

	public RecordPossibleValueKeyNotFoundException(String s) {
		super(s);
	}
}
