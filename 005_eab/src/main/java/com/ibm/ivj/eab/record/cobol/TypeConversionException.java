package com.ibm.ivj.eab.record.cobol;

/**
 * Thrown when a value does not fit its field or the preferred type is not valid.
 */
public class TypeConversionException extends CobolRecordException
{
public TypeConversionException() {
	super();
}
public TypeConversionException(String s) {
	super(s);
}
}
