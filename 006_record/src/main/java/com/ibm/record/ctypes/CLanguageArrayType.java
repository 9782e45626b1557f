package com.ibm.record.ctypes;

import com.ibm.record.IFixedLengthType;
import com.ibm.record.RecordArrayBaseTypeNotValidException;
import com.ibm.record.RowMajorArrayType;

import java.io.Serializable;

/**
ArrayType specific implementation to handle special
functionality for the CLanguage implementation.  This class
is just a row-major array type.
*/

public class CLanguageArrayType extends RowMajorArrayType implements Serializable
	{
	private static String copyright = "(c) Copyright IBM Corporation 1998, 1999.";

	static final long serialVersionUID = -4376142154934722308L;

	/**
	Constructor; for use only by serialization, do not use.
	*/

	public CLanguageArrayType()
		{
		super();
		}

	/**
	Constructs a CLanguageArrayType.
	@param newSize the number of elements in each dimension of the array
	*/

	public CLanguageArrayType(int[] newSize)
		{
		super(newSize);
		}

	/**
	Constructs a CLanguageArrayType.
	@param newSize the number of elements in each dimension of the array
	@param newOffset the byte alignment of the array
	*/

	public CLanguageArrayType(int[] newSize, int newOffset)
		{
		super(newSize,newOffset);
		}

	/**
	Constructs a CLanguageArrayType.
	@param newSize the number of elements in each dimension of the array
	@param newOffset the byte alignment of the array
	@param newArrayType the base type for the array
	*/

	public CLanguageArrayType(int[] newSize, int newOffset, IFixedLengthType newArrayType)
		throws RecordArrayBaseTypeNotValidException
		{
		super(newSize,newOffset,newArrayType);
		}

	/**
	Constructs a CLanguageArrayType.
	@param newSize the number of elements in each dimension of the array
	@param newArrayType the base type for the array
	*/

	public CLanguageArrayType(int[] newSize, IFixedLengthType newArrayType)
		throws RecordArrayBaseTypeNotValidException
		{
		super(newSize,newArrayType);
		}
	}
