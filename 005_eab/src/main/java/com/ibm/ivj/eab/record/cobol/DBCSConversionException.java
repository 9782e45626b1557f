package com.ibm.ivj.eab.record.cobol;

/**
 * Thrown when double-byte text cannot be converted.
 */
public class DBCSConversionException extends CobolRecordException
{
public DBCSConversionException(String s) {
	super(s);
}
}
