package com.ibm.ivj.eab.record.cobol;

/**
 * Thrown for an invalid COBOL definition or value.
 */
public class CobolRecordException extends RuntimeException
{
public CobolRecordException() {
	super();
}
public CobolRecordException(String s) {
	super(s);
}
}
