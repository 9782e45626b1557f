package com.ibm.record;

/**
A type does not convert to or from the requested kind.
*/
public class RecordConversionUnsupportedException extends RecordException {
	public RecordConversionUnsupportedException() {
		super();
	}

	public RecordConversionUnsupportedException(String s) {
		super(s);
	}
}
