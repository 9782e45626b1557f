package com.ibm.ivj.eab.record.cobol;

/**
 * Thrown when the code page is not supported or the text cannot be converted in it.
 */
public class CodePageConversionException extends CobolRecordException
{
public CodePageConversionException(String s) {
	super(s);
}
}
