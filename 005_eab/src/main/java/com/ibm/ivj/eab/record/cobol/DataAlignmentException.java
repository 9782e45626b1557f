package com.ibm.ivj.eab.record.cobol;

/**
 * Thrown when a binary value does not fit its field.
 */
public class DataAlignmentException extends CobolRecordException
{
public DataAlignmentException(String s) {
	super(s);
}
}
