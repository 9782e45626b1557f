package com.ibm.ivj.eab.record.cobol;

/**
 * Thrown when a value overflows the digits of its field or is negative for an unsigned field.
 */
public class NumericConversionException extends CobolRecordException
{
public NumericConversionException(String s) {
	super(s);
}
}
