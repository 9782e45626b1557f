package com.ibm.record.ctypes;

import com.ibm.record.BasicRecordAttributes;

import java.io.Serializable;

/**
Attributes associated with FixedLengthRecordType implementations in 
languages based on the C language.  The following 
attributes are supported: 'endian', 'language' and 'alignment'.

'endian' - indicates how numeric binary data will be stored
- LITTLE - indicates little endian; Intel (e.g. PC) format where the little 
end of the number is first
- BIG - indicates big endian; mainframe format where the big end of the number 
is first
  
'language' - indicates what language will be used in the programmatic representation of the data
- C - C or C++

'alignment' - indicates what alignment will be used
*/

public class CLanguageRecordAttributes extends BasicRecordAttributes
	implements Serializable
	{
	private static String copyright = "(c) Copyright IBM Corporation 1998, 1999.";

	  static final long serialVersionUID = -5224343433880284853L;

	/**
	Constructor for use only by serialization, do not use.
	*/

	public CLanguageRecordAttributes()
		{
		super();
		}

	/**
	Constructs a CLanguageRecordAttributes.
	@param newEndian specify little or big-endian for numeric binary data
	@param newLanguage specify the language for the data
	@param newAlignment specify the alignment for the data
	@exception IllegalArgumentException Indicates a supplied attribute is invalid.
	*/

	public CLanguageRecordAttributes(int newEndian, String newLanguage, int newAlignment)  
	throws IllegalArgumentException
		{
		super(newEndian, newLanguage, newAlignment);
		}
	}
