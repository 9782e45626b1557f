package com.ibm.record.ctypes;

import com.ibm.record.FixedLengthRecordType;

import java.io.Serializable;

/**
FixedLengthRecordType specific implementation to handle special functionality for languages based on the C language. 
*/

public class CLanguageRecordType extends FixedLengthRecordType implements Serializable
	{
	private static String copyright = "(c) Copyright IBM Corporation 1998, 1999.";
	
	static final long serialVersionUID = 2759852574902020967L;
	
	/**
	Constructor; for use only by serialization, do not use.
	*/
	
	public CLanguageRecordType()
		{
		super();
		}
	
	/**
	Constructs a CLanguageRecordType with a specified size.
	@param newSize the size in bytes 
	*/
	
	public CLanguageRecordType(int newSize)
		{
		super(newSize);
		}
	
	/**
	Returns the class of the attributes of the record.
	@return the Class of the attributes of the record
	*/
	
	static Class cLanguageRecordAttributesClass;
		
	public Class getRecordAttributesClass()
		{
		return (cLanguageRecordAttributesClass == null) ? 
			cLanguageRecordAttributesClass = 
				classForName("com.ibm.record.ctypes.CLanguageRecordAttributes") 
			: cLanguageRecordAttributesClass;
		}
	
	// Loads the named class, turning a missing class into a NoClassDefFoundError
	static Class classForName(String name)
		{
		try 
			{ return Class.forName(name); } 
		catch (ClassNotFoundException cnfe) 
			{ throw new NoClassDefFoundError(cnfe.getMessage()); }
		}
	}
