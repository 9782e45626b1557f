package com.ibm.ivj.eab.record.cobol;

import com.ibm.record.IRecordAttributes;
import com.ibm.record.RecordConversionFailureException;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;

public class CobolRecordAttributes implements Serializable, IRecordAttributes
{
	private static String copyrights = "Licensed Material - Property of Examplesoft Examplesoft(R) VisualAge(TM) for Java(TM) Version 3.0 (C) Copyright Examplesoft Corp. 1998, 1999 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";
	static final long serialVersionUID = 1181483818730948754l;

	// Endian constants.
	public static final int BIGENDIAN = 0;
	public static final int LITTLEENDIAN = 1;
	
	// Floating-point format constants.
	public static final int IBMFLOATINGPOINTFORMAT = 0;
	public static final int IEEEFLOATINGPOINTFORMAT = 1;
	
	// Remote Cobol environment constants.
	public static final int MVS = 0;
	public static final int OS2 = 1;
	public static final int NT = 2;
	public static final int AIX = 3;
	public static final int MVSCUSTOM = 4;

	// Remote Cobol compiler constants.  Used to denote which compiler the
	// Cobol is running.  This is required for those parts that slightly differ from
	// Cobol compiler to Cobol compiler.
	public static final int VACOBOL = 0;
	public static final int MFCOBOL = 1;
	public static final int VSCOBOL2 = 2;

	// Cobol data types.  Used in method below to represent different 
	// data types that Cobol can be represented.
	public static final int COMP = 0;
	public static final int COMP1 = 1;
	public static final int COMP2 = 2;
	public static final int COMP3 = 3;
	public static final int SIGN_LEADING = 4;
	public static final int SIGN_TRAILING = 5;
	public static final int SIGN_LEADING_SEPARATE = 6;
	public static final int SIGN_TRAILING_SEPARATE = 7;
	public static final int DISPLAY_NUMERIC = 8;
	public static final int DISPLAY_NONNUMERIC = 9;
	public static final int DISPLAY = 10;

	// Constants for types of Java data types.
	protected static final int JAVA_CHAR = 0;
	protected static final int JAVA_BOOLEAN = 1;
	protected static final int JAVA_BYTE = 2;
	protected static final int JAVA_SHORT = 3;
	protected static final int JAVA_INT = 4;
	protected static final int JAVA_LONG = 5;
	protected static final int JAVA_FLOAT = 6;
	protected static final int JAVA_DOUBLE = 7;
	protected static final int JAVA_STRING = 8;
	protected static final int JAVA_BIGDECIMAL = 9;

	// Settings of the remote Cobol environment.
	private int remoteCobolEndian_;
	private int cobolMachine_;
	private int cobolCompiler_;
	private int remoteIntEndian_;
	private String codePage_;
	private int floatingPointFormat_;
	private byte POSOR;
	private byte NEGOR;
	private byte POSOR_MVSCUSTOM;
	private byte NEGOR_MVSCUSTOM;
	private byte PACKED_POSOR;
	private byte PACKED_NEGOR;
	private byte PACKED_NOSIGN;
	private byte ZERO_PAD;
	private byte ZERO_PAD_STR;
	private byte PLUS_SIGN_STR;
	private byte NEGATIVE_SIGN_STR;
	private static final boolean DEBUG = false;
	private static final boolean DEBUG1 = false;
	private boolean insideDBCS = false;
	private byte fillByte = 0x00;
	private static final char DBCS_SPACE_CHAR = (char) 0x3000;

	// CobolDataDescription variables that can be used to represent the data types
	// of the Cobol host.
	private int cobolDataType;
	private boolean sign;
	private boolean decimal;
	private boolean numeric;
	private int numberOfNines;
	private int decimalPosition;
	private int scale;
	private String expandedPicField;
	protected int picFieldLength;
	private StringBuffer comment;
	private boolean align;
	private boolean isTruncBin = true; // range check binary values as truncated binary when converting Java numbers to COBOL

	/**
	* Construct an instance of the Cobol Attributes class with default settings
	* (NT, little endian, IEEE floating point, code page 8859_1).
	*/

	public CobolRecordAttributes()
	{
		super();
		this.scale = 0;
		this.numberOfNines = 0;
		this.numeric = true;
		this.decimal = false;
		this.decimalPosition = 0;
		this.expandedPicField = new String();
		this.picFieldLength = 0;
		this.comment = new StringBuffer();
		this.sign = false;

		// Set up the endian default constants.
		cobolMachine_ = NT;
		cobolCompiler_ = VSCOBOL2;
		remoteCobolEndian_ = LITTLEENDIAN;
		remoteIntEndian_ = LITTLEENDIAN;
		floatingPointFormat_ = IEEEFLOATINGPOINTFORMAT;

		// Set up the default zoned decimal signs.
		NEGOR = (byte) 0x70;
		POSOR = (byte) 0x30;

		// Set up the default packed decimal signs.
		PACKED_NEGOR = (byte) 0x0d;
		PACKED_POSOR = (byte) 0x0c;
		PACKED_NOSIGN = (byte) 0x0f;
		ZERO_PAD = (byte) 0x30;
		NEGATIVE_SIGN_STR = (byte) 0x2d;
		PLUS_SIGN_STR = (byte) 0x2b;
		ZERO_PAD_STR = (byte) 0x30;

		codePage_ = new String("8859_1");

		try
		{
			NEGATIVE_SIGN_STR = "-".getBytes(codePage_)[0];
			PLUS_SIGN_STR = "+".getBytes(codePage_)[0];
			ZERO_PAD_STR = "0".getBytes(codePage_)[0];
			fillByte = " ".getBytes(codePage_)[0];
		}
		catch (UnsupportedEncodingException e)
		{
			throw new CodePageConversionException(CobolRecordResource.instance().getString("IVJC0217E", codePage_));
		}
	}

	/**
	 * Construct an instance of the Cobol Attributes class with the data
	 * supplied in the constructor.
	 * @param codePage_ The IANA code page the Cobol program is running in.
	 * @param remoteIntEndian_ The byte ordering of the remote integers (BIGENDIAN or LITTLEENDIAN).
	 * @exception java.lang.IllegalArgumentException The exception thrown when the endian is not BIGENDIAN
	 * or LITTLEENDIAN or the code page is not supported.  This ensures that if CobolRecordAttributes are constructed 
	 * elsewhere that any errors that occur there will surface immediately.
	 */

	public CobolRecordAttributes(String codePage_, int remoteIntEndian_)
	{

		super();

		if ((remoteIntEndian_ != BIGENDIAN) && (remoteIntEndian_ != LITTLEENDIAN))
			throw new IllegalArgumentException();

		// Make sure we have a valid codepage.
		try
		{
			byte[] dummy = new byte[2];
			dummy[0] = 0x0c;
			dummy[1] = 0x22;
			new String(dummy, codePage_);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new IllegalArgumentException(CobolRecordResource.instance().getString("IVJC0224E", codePage_));
		}

		this.floatingPointFormat_ = IBMFLOATINGPOINTFORMAT;
		this.scale = 0;
		this.numberOfNines = 0;
		this.numeric = true;
		this.decimal = false;
		this.decimalPosition = 0;
		this.expandedPicField = new String();
		this.picFieldLength = 0;
		this.comment = new StringBuffer();
		this.sign = false;

		// Set up the endian default constants.
		this.remoteCobolEndian_ = BIGENDIAN;

		this.remoteIntEndian_ = remoteIntEndian_;

		cobolMachine_ = MVS;
		cobolCompiler_ = VSCOBOL2;

		// Set up the default zoned decimal signs.
		if (cobolMachine_ == OS2)
		{
			NEGOR = (byte) 0x70;
			POSOR = (byte) 0x30;

			// Set up the default packed decimal signs.
			PACKED_NEGOR = (byte) 0x0d;
			PACKED_POSOR = (byte) 0x0c;
			PACKED_NOSIGN = (byte) 0x0f;
			ZERO_PAD = (byte) 0x30;
		}
		else if (cobolMachine_ == MVS)
		{
			NEGOR = (byte) 0xd0;
			POSOR = (byte) 0xc0;
			PACKED_POSOR = (byte) 0x0c;
			PACKED_NEGOR = (byte) 0x0d;
			PACKED_NOSIGN = (byte) 0x0f;
			ZERO_PAD = (byte) 0xf0;
		}
		else if (cobolMachine_ == NT)
		{
			NEGOR = (byte) 0x70;
			POSOR = (byte) 0x30;

			// Set up the default packed decimal signs.
			PACKED_NEGOR = (byte) 0x0d;
			PACKED_POSOR = (byte) 0x0c;
			PACKED_NOSIGN = (byte) 0x0f;
			ZERO_PAD = (byte) 0x30;
		}
		else
		{
			NEGOR = (byte) 0x70;
			POSOR = (byte) 0x30;

			// Set up the default packed decimal signs.
			PACKED_NEGOR = (byte) 0x0d;
			PACKED_POSOR = (byte) 0x0c;
			PACKED_NOSIGN = (byte) 0x0f;
			ZERO_PAD = (byte) 0x30;
		}

		this.codePage_ = codePage_;

		try
		{
			NEGATIVE_SIGN_STR = "-".getBytes(this.codePage_)[0];
			PLUS_SIGN_STR = "+".getBytes(this.codePage_)[0];
			ZERO_PAD_STR = "0".getBytes(this.codePage_)[0];
			fillByte = " ".getBytes(this.codePage_)[0];
		}
		catch (UnsupportedEncodingException e)
		{
			throw new CodePageConversionException(CobolRecordResource.instance().getString("IVJC0217E", this.codePage_));
		}
	}

	/**
	* Construct an instance of the Cobol Attributes class with the data
	* supplied in the constructor.
	* @param codePage_ The IANA code page the Cobol program is running in.
	* @param JavaIntEndian The byte ordering of the remote integers (BIGENDIAN or LITTLEENDIAN).
	* @param cobolEndian The byte ordering of the Cobol side (BIGENDIAN or LITTLEENDIAN).
	* @param floatingPointFormat The floating-point format used to represent floating-point numbers (IBMFLOATINGPOINTFORMAT or IEEEFLOATINGPOINTFORMAT).
	* @param cobolMachine A value representing the remote COBOL processor (CobolRecordAttributes.OS2, CobolRecordAttributes.MVS, etc.).
	* @param compiler A value representing the COBOL compiler (CobolRecordAttributes.VACOBOL, CobolRecordAttributes.MFCOBOL, CobolRecordAttributes.VSCOBOL2).
	* @exception java.lang.IllegalArgumentException The exception thrown when an argument is outside its allowed values
	* or the code page is not supported.  This ensures that if CobolRecordAttributes are constructed 
	* elsewhere that any errors that occur there will surface immediately.
	*/

	public CobolRecordAttributes(String codePage_, int JavaIntEndian, int cobolEndian, int floatingPointFormat, int cobolMachine, int compiler)
	{

		super();

		if ((JavaIntEndian != BIGENDIAN) && (JavaIntEndian != LITTLEENDIAN))
			throw new IllegalArgumentException();
		if ((cobolEndian != BIGENDIAN) && (cobolEndian != LITTLEENDIAN))
			throw new IllegalArgumentException();
		if ((floatingPointFormat != IBMFLOATINGPOINTFORMAT) && (floatingPointFormat != IEEEFLOATINGPOINTFORMAT))
			throw new IllegalArgumentException();
		if ((cobolMachine != OS2) && (cobolMachine != MVS) && (cobolMachine != NT) && (cobolMachine != AIX) && (cobolMachine != MVSCUSTOM))
			throw new IllegalArgumentException();

		// Make sure we have a valid codepage.
		try
		{
			byte[] dummy = new byte[2];
			dummy[0] = 0x0c;
			dummy[1] = 0x22;
			new String(dummy, codePage_);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new IllegalArgumentException(CobolRecordResource.instance().getString("IVJC0224E", codePage_));
		}

		// Set up the endian default constants.
		this.remoteCobolEndian_ = cobolEndian;

		this.remoteIntEndian_ = JavaIntEndian;
		this.cobolMachine_ = cobolMachine;
		this.cobolCompiler_ = compiler;
		this.scale = 0;
		this.numberOfNines = 0;
		this.numeric = true;
		this.decimal = false;
		this.decimalPosition = 0;
		this.expandedPicField = new String();
		this.picFieldLength = 0;
		this.comment = new StringBuffer();
		this.sign = false;

		this.floatingPointFormat_ = floatingPointFormat;

		// Set up the default zoned decimal signs.
		if (cobolMachine_ == OS2)
		{
			NEGOR = (byte) 0x70;
			POSOR = (byte) 0x30;

			// Set up the default packed decimal signs.
			PACKED_NEGOR = (byte) 0x0d;
			PACKED_POSOR = (byte) 0x0c;
			PACKED_NOSIGN = (byte) 0x0f;
			ZERO_PAD = (byte) 0x30;
		}
		else if (cobolMachine_ == MVS)
		{
			NEGOR = (byte) 0xd0;
			POSOR = (byte) 0xc0;
			PACKED_POSOR = (byte) 0x0c;
			PACKED_NEGOR = (byte) 0x0d;
			PACKED_NOSIGN = (byte) 0x0f;
			ZERO_PAD = (byte) 0xf0;
		}
		else if (cobolMachine_ == NT)
		{
			NEGOR = (byte) 0x70;
			POSOR = (byte) 0x30;

			// Set up the default packed decimal signs.
			PACKED_NEGOR = (byte) 0x0d;
			PACKED_POSOR = (byte) 0x0c;
			PACKED_NOSIGN = (byte) 0x0f;
			ZERO_PAD = (byte) 0x30;
		}
		else if (cobolMachine_ == MVSCUSTOM)
		{
			// Note: These are not standard mainframe values!!
			NEGOR = (byte) 0x7D; // }
			POSOR = (byte) 0x7B; // {
			NEGOR_MVSCUSTOM = (byte) 0x49; // I
			POSOR_MVSCUSTOM = (byte) 0x40;

			PACKED_POSOR = (byte) 0x0c;
			PACKED_NEGOR = (byte) 0x0d;
			PACKED_NOSIGN = (byte) 0x0f;
			ZERO_PAD = (byte) 0x30;
		}
		else
		{
			NEGOR = (byte) 0x70;
			POSOR = (byte) 0x30;

			// Set up the default packed decimal signs.
			PACKED_NEGOR = (byte) 0x0d;
			PACKED_POSOR = (byte) 0x0c;
			PACKED_NOSIGN = (byte) 0x0f;
			ZERO_PAD = (byte) 0x30;
		}

		this.codePage_ = codePage_;

		try
		{
			NEGATIVE_SIGN_STR = "-".getBytes(this.codePage_)[0];
			PLUS_SIGN_STR = "+".getBytes(this.codePage_)[0];
			ZERO_PAD_STR = "0".getBytes(this.codePage_)[0];
			fillByte = " ".getBytes(this.codePage_)[0];
		}
		catch (UnsupportedEncodingException e)
		{
			throw new CodePageConversionException(CobolRecordResource.instance().getString("IVJC0217E", this.codePage_));
		}
	}

	/*
	*  Check that the input data is valid for a
	*  cobol representation of N bytes of binary
	*  (comp), packed decimal (comp-3), or display
	*  (with sign trailing separate) data.
	*
	*  @param  source       : the cobol data
	*  @param  ndigits      : the number of cobol digits (9s in the pic)
	*                         to check
	*  @param  signed_sense : Does the variable have an S for a sign
	*  @return 0 if valid, -1 otherwise
	*/
	private static int check_hyper(byte[] source, int ndigits, boolean signed_sense)
	{

		char[] digits = new char[((ndigits) + 1) + 1];
		return ((xtr_int_2c_to_int_nts(source, digits) == 0) && ((signed_sense) || (digits[0] != '-'))) ? 0 : -1;
	}

	/**
	* Returns a copy of this object.  The code page, the expanded picture
	* field and the comment are duplicated.
	*/

	public java.lang.Object clone()
	{
		try
		{
			CobolRecordAttributes clone = (CobolRecordAttributes) super.clone();
			clone.codePage_ = new String(this.codePage_);
			clone.expandedPicField = new String(this.expandedPicField);
			clone.comment = new StringBuffer(this.comment.toString());
			return clone;
		}
		catch (CloneNotSupportedException e)
		{
			throw new InternalError(e.getMessage());
		}
	}

	/** 
	* Convert Cobol bytes stored in the input byte array to Java bytes. 
    * cobolBytes[0][1][2][3] will be reverse to javaBytes[3][2][1][0] and
    * similarly the javaBytes[0][1][2][3] will be reverse to
    * cobolBytes[3][2][1][0].  This is caused by the difference between the byte 
    * order of the Cobol host and the byte order of the Java Client.
	* @param javaType The data type in which the Java side of the data is represented.  This method
	* will have a different implementation depending on the Java type being requested.
	* @param cobolBytes A byte array representing the data on the Cobol side of the connection.
	* @return The byte array representing the converted Cobol data in Java format.
	*/

	protected final byte[] convertCobolToJava(int javaType, byte[] cobolBytes)
	{
		// Declare variables that will hold the byte[] length's
		byte[] sourceBytes;
		byte[] targetBytes;

		// Normalize source byte length to CobolLength
		int sourceLen = this.sizeOfCobol();
		if (cobolBytes.length == sourceLen)
			sourceBytes = cobolBytes;
		else
		{
			sourceBytes = new byte[sourceLen];
			System.arraycopy(cobolBytes, 0, sourceBytes, 0, sourceLen);
		}

		// Set up target array of correct size..
		int targetLen = sizeOfJava(javaType, sourceLen, insideDBCS);

		// Now determine what kind of conversion needs to be performed.
		switch (this.cobolDataType)
		{

			case COMP :

				// Does this need to be flipped?
				if (!this.decimal)
				{
					if ((this.remoteCobolEndian_ == LITTLEENDIAN) || (this.remoteIntEndian_ == LITTLEENDIAN) && (this.numberOfNines < 10))
						endianSwapForce(sourceBytes); // flip bytes only if remote cobol is little endian. Don't flip for 10 or more digits unless requested.

					targetBytes = new byte[targetLen];
					if (this.sign)
						xtr_int_2c_to_int_2c(sourceBytes, targetBytes);
					else
						convertToBinary(sourceBytes, targetBytes);
				}
				else
				{
					if ((this.remoteCobolEndian_ == LITTLEENDIAN) || (this.remoteIntEndian_ == LITTLEENDIAN) && (this.numberOfNines < 10))
						endianswap(sourceBytes, this.remoteCobolEndian_); // flip bytes only if remote cobol is little endian. Don't flip for 10 or more digits unless requested.

					double dblTmp;
					if (this.sign)
						dblTmp = xtr_int_2c_to_real_double(sourceBytes);
					else
					{
						// Converting unsigned binary
						byte tmpArray[] = new byte[8];
						convertToBinary(sourceBytes, tmpArray);
						BigInteger tmpInt = new BigInteger(tmpArray);
						dblTmp = tmpInt.doubleValue();
					}
					long dblRep = Double.doubleToLongBits(dblTmp * Math.pow(10, this.scale + this.decimalPosition));

					targetBytes = convertToByte(dblRep);
				}
				break;
			case SIGN_LEADING :
			case SIGN_LEADING_SEPARATE :
			case SIGN_TRAILING :
			case SIGN_TRAILING_SEPARATE :
			case DISPLAY_NUMERIC :

				char[] digits = new char[numberOfNines + 1];
				// Extract the sign and digits of the host bytes.
				switch (cobolDataType)
				{
					case SIGN_LEADING :
						signLeadingToIntNts(sourceBytes, digits);
						break;
					case SIGN_TRAILING_SEPARATE :
						signTrailingSeparateToIntNts(sourceBytes, digits, PLUS_SIGN_STR);
						break;
					case SIGN_TRAILING :
					case DISPLAY_NUMERIC :
						signTrailingToIntNts(sourceBytes, digits);
						break;
					case SIGN_LEADING_SEPARATE :
						signLeadingSeparateToIntNts(sourceBytes, digits, PLUS_SIGN_STR);
						break;
				}

				// Integral values go to two's complement, decimals to a double.
				if (!decimal)
				{
					targetBytes = new byte[targetLen];
					xtr_int_nts_to_int_2c(digits, targetBytes);
				}
				else
				{
					// This is not optimal code.  But, for now, all decimals are converted to doubles
					// prior to being sent to Java.
					double dblTmp = 0;
					dblTmp = xtr_int_nts_to_real_double(digits);
					long dblRep = Double.doubleToLongBits(dblTmp * Math.pow(10, this.scale + this.decimalPosition));
					targetBytes = convertToByte(dblRep);
				}
				break;
			default :
				return null;
		}
		return targetBytes;
	}

	/**
	* Converts a sequence of bytes representing a string of Cobol character bytes, 
	* whose length is specified in the Cobol PICTURE clause, into a instance of java.lang.String. 
    * Inside DBCS the string is cut at the first null char.  Also performs the character
    * set conversion based upon the Cobol character set.
	* @param cobolBytes The byte array containing bytes representing Cobol character data.  This must
	* be the length as specified in the PICTURE clause in Cobol.
	* @return An instance of String that represents the given Cobol byte array.
	*/
	protected final String convertFromByteArrayToString(byte[] cobolBytes)
	{
		int cbLength = this.sizeOfCobol();
		byte[] sourceBytes = new byte[cbLength];
		System.arraycopy(cobolBytes, 0, sourceBytes, 0, cbLength);

		String convertedString = null;

		try
		{
			if (insideDBCS == true)
			{
				byte[] blankBytes = ((new String(new char[] { DBCS_SPACE_CHAR })).getBytes(codePage_));
				sourceBytes = fixInDBCS(sourceBytes, cbLength, fillByte, blankBytes);
			}
			convertedString = new String(sourceBytes, codePage_);

		}
		catch (UnsupportedEncodingException e)
		{
			throw new CodePageConversionException(CobolRecordResource.instance().getString("IVJC0217E", this.codePage_));
		}
		catch (IOException e)
		{
			throw new CodePageConversionException(CobolRecordResource.instance().getString("IVJC0218E"));
		}

		if (insideDBCS)
		{
			char[] cnvString = convertedString.toCharArray();
			byte[] b = new byte[stringSize(cnvString.length)];

			int j = 0;
			for (int i = 0; i < cnvString.length; i++)
			{
				b[j] = (byte) (((short) cnvString[i] & 0xff00) >>> 8);
				j++;
				b[j] = (byte) ((short) cnvString[i] & 0x00ff);
				j++;
			}

			j = 0;
			char[] tempString = new char[b.length / stringSize(1)];
			for (int i = 0; i < b.length; i++)
			{
				tempString[j] = (char) ((((char) b[i] << 8) & 0xff00) | ((char) b[++i] & 0xff));
				if ('\u0000' == tempString[j])
					break;
				j++;
			}

			convertedString = new String(tempString, 0, j);
		}
		return convertedString;
	}

	/** 
	* Converts the bytes to a char in the manner specified by the endian of the Java Client.
	* @param JavabytesToBeConverted The byte array containing data representing a char that will be 
	* converted into a char in Java format.
    * @return A char is returned that was derived from the JavaBytesToBeConverted in the manner in which 
    * the Java Client is represented based upon the endian of that client.
	*/
	protected static char convertFromByteToChar(byte[] JavabytesToBeConverted)
	{
		return (char) convertFromByteToShort(JavabytesToBeConverted);
	}

	/** 
	* Converts the bytes to a double according to the remote floating-point format.
	* @param JavabytesToBeConverted The byte array containing data representing a double that will be 
	* converted into a floating point number in double format in Java.
    * @return A double is returned that was derived from the JavaBytesToBeConverted.
	*/
	protected final double convertFromByteToDouble(byte[] JavabytesToBeConverted)
	{
		if (IEEEFLOATINGPOINTFORMAT == this.floatingPointFormat_)
			endianswap(JavabytesToBeConverted, this.remoteCobolEndian_);

		long doubleBits = convertFromByteToLong(JavabytesToBeConverted);
		double returnValue;
		if (IBMFLOATINGPOINTFORMAT == this.floatingPointFormat_)
		{
			try
			{
				returnValue = com.ibm.record.ctypes.Float390.longS390BitsToDouble(doubleBits);
			}
			catch (IOException e)
			{
				throw new RecordConversionFailureException(e.getMessage());
			}
		}
		else
			returnValue = Double.longBitsToDouble(doubleBits);

		return returnValue;
	}

	/**
	* Converts the bytes to a float according to the remote floating-point format.
	* @param JavabytesToBeConverted The byte array containing data representing a float that will be 
	* converted into a floating point number in float format in Java.
	* @return A float is returned that was derived from the JavaBytesToBeConverted.
	*/
	protected final float convertFromByteToFloat(byte[] JavabytesToBeConverted)
	{
		if (IEEEFLOATINGPOINTFORMAT == this.floatingPointFormat_)
			endianswap(JavabytesToBeConverted, this.remoteCobolEndian_);

		int floatBits = convertFromByteToInt(JavabytesToBeConverted);
		float returnValue;
		if (IBMFLOATINGPOINTFORMAT == this.floatingPointFormat_)
		{
			try
			{
				returnValue = com.ibm.record.ctypes.Float390.intS390BitsToFloat(convertFromByteToInt(JavabytesToBeConverted));
			}
			catch (IOException e)
			{
				throw new RecordConversionFailureException(e.getMessage());
			}
		}
		else
			returnValue = Float.intBitsToFloat(floatBits);
		return returnValue;
	}

	/** 
	* Converts the big-endian byte[] to an int.
	* @param bytesToBeConverted The byte array containing data representing an int that will be 
	* converted into a int format in Java.
	* @return An int is returned that was derived from the bytesToBeConverted.
	*/
	protected static int convertFromByteToInt(byte[] bytesToBeConverted)
	{
		return (((bytesToBeConverted[0] << 24) >>> 0) | ((bytesToBeConverted[1] << 24) >>> 8) | ((bytesToBeConverted[2] << 24) >>> 16) | ((bytesToBeConverted[3] << 24) >>> 24));
	}

	/** 
	* Converts the big-endian byte array to a long.
	* @param bytesToBeConverted The byte array containing data representing a long that will be 
	* converted into a long format in Java.
	* @return A long is returned that was derived from the bytesToBeConverted.
	*/
	protected static long convertFromByteToLong(byte[] bytesToBeConverted)
	{
		return
				(((long) (bytesToBeConverted[0]) << 56) & 0xff00000000000000l)
				| (((long) bytesToBeConverted[1] << 48) & 0x00ff000000000000l)
				| (((long) bytesToBeConverted[2] << 40) & 0x0000ff0000000000l)
				| (((long) bytesToBeConverted[3] << 32) & 0x000000ff00000000l)
				| (((long) bytesToBeConverted[4] << 24) & 0x00000000ff000000l)
				| (((long) bytesToBeConverted[5] << 16) & 0x0000000000ff0000l)
				| (((long) bytesToBeConverted[6] << 8) & 0x000000000000ff00l)
				| (((long) bytesToBeConverted[7]) & 0x00000000000000ffl);
	}

	/** 
	* Converts the big-endian byte array to a short.
	* @param bytesToBeConverted The byte array containing data representing a short that will be 
	* converted into a short format in Java.
    * @return A short is returned that was derived from the bytesToBeConverted.
	*/
	protected static short convertFromByteToShort(byte[] bytesToBeConverted)
	{
		return (short) ((bytesToBeConverted[0] << 24) >>> 16 | (bytesToBeConverted[1]) << 24 >>> 24);
	}

	/** 
	* Convert a java byte array holding two bytes per char into a string.
	* @param bytesToBeConverted the bytes to convert
	* @param isVariable true to stop at the first null char
	*/
	protected static String convertFromByteToString(byte[] bytesToBeConverted, boolean isVariable)
	{
		int i, j;

		j = 0;
		char[] tempString = new char[bytesToBeConverted.length / stringSize(1)];

		if (isVariable)
		{
			for (i = 0; i < bytesToBeConverted.length; i++)
			{
				tempString[j] = (char) ((((char) bytesToBeConverted[i] << 8) & 0xff00) | ((char) bytesToBeConverted[++i] & 0xff));
				if ('\u0000' == tempString[j])
					break;
				j++;
			}
			return new String(tempString, 0, j);
		}

		// If the String IS NOT a variable-length string, 
		// then runs through the whole array without checking for a null char.
		for (i = 0; i < bytesToBeConverted.length; i++)
		{
			tempString[j] = (char) ((((char) bytesToBeConverted[i] << 8) & 0xff00) | ((char) bytesToBeConverted[++i] & 0xff));
			j++;
		}
		return new String(tempString);
	}

	/** 
	* Converts Cobol data to a BigDecimal.
	* @param cobolBytes A byte array containing the Cobol representation data that is to be converted 
	* into Java representation data.
	* @return The BigDecimal representing the cobolBytes in Java format.
	*/
	protected final BigDecimal convertFromCobol(byte[] cobolBytes)
	{

		// First determine what the type of the Java BigDecimal should be, as determined
		// by the description of the CobolType.
		BigDecimal javaValue;

		int intType = CobolType.getJavaEquivalentCobolType(cobolDataType, numberOfNines, decimal);
		switch (intType)
		{
			case JAVA_BYTE :
			case JAVA_SHORT :
			case JAVA_INT :
			case JAVA_LONG : {
					byte[] tempBytes;
					long longValue;
					// These can all be converted by the general-purpose integer conversion code.
					tempBytes = convertCobolToJava(JAVA_LONG, cobolBytes);
					longValue = convertFromByteToLong(tempBytes);
					javaValue = new BigDecimal(Long.toString(longValue));
					break;
				}
			case JAVA_FLOAT : {
					float floatvalue = convertFromByteToFloat(cobolBytes);
					Double doubleValue = new Double(Float.toString(floatvalue));
					javaValue = new BigDecimal(doubleValue.doubleValue());
					break;
				}
			case JAVA_DOUBLE : {
					double doubleValue = convertFromByteToDouble(cobolBytes);
					javaValue = new BigDecimal(doubleValue);
					break;
				}
			case JAVA_STRING : {

					String tempString = convertFromByteArrayToString(cobolBytes);
					javaValue = new java.math.BigDecimal(tempString.trim());
					break;
				}
			case JAVA_BIGDECIMAL : {
					// There are more case to handle for decimal numbers.
					if (this.cobolDataType == COMP)
					{
						if ((this.remoteCobolEndian_ == LITTLEENDIAN) || (this.remoteIntEndian_ == LITTLEENDIAN) && (this.numberOfNines < 10))
							endianswap(cobolBytes, this.remoteCobolEndian_);

						if (this.sign)
						{
							// Convert bytes into double representation.
							double doubleValue = xtr_int_2c_to_real_double(cobolBytes);
							javaValue = new java.math.BigDecimal(doubleValue);
						}
						else
						{
							// Converting unsigned binary
							byte tmpArray[] = new byte[8];
							convertToBinary(cobolBytes, tmpArray);
							BigInteger tmpInt = new BigInteger(tmpArray);
							javaValue = new BigDecimal(tmpInt.toString());
						}
						// Handle the scale.
						javaValue = javaValue.movePointRight(this.scale + this.decimalPosition);
					}
					else
					{
						// The other types are decoded into a sign followed by digits.
						char[] digits = new char[numberOfNines + 1];
						switch (cobolDataType)
						{
							case COMP3 :
								packedDecimalToIntNts(cobolBytes, digits, PACKED_NEGOR);
								break;
							case SIGN_LEADING :
								signLeadingToIntNts(cobolBytes, digits);
								break;
							case SIGN_TRAILING :
							case DISPLAY_NUMERIC :
								signTrailingToIntNts(cobolBytes, digits);
								break;
							case SIGN_LEADING_SEPARATE :
								signLeadingSeparateToIntNts(cobolBytes, digits, PLUS_SIGN_STR);
								break;
							case SIGN_TRAILING_SEPARATE :
								signTrailingSeparateToIntNts(cobolBytes, digits, PLUS_SIGN_STR);
								break;
						}
						// Build a String with the digits.
						String sourceDigits = new String(digits);
						if (sourceDigits.startsWith("+"))
							sourceDigits = sourceDigits.substring(1);
						javaValue = new BigDecimal(sourceDigits);
						// Handle the scale.
						if (this.decimal)
						{
							javaValue = javaValue.movePointRight(this.scale + this.decimalPosition);
						}
					}
					break;
				}

			default :
				javaValue = new java.math.BigDecimal("0");
		}
		return javaValue;
	}

	/** 
	* Converts a String into a byte array in the manner specified by what is set in the Cobol Program.
	* This method will determine if the input fields size matches the size of the picture clause.  If 
	* they do then the input String will be returned as a byte array. If the string is larger than the picture 
	* clause size an CobolRecordException is thrown.  If the input String is smaller than the size of the picture
	* clause, then the string is padded until the length of the picture clause 
	* The input String will be returned as a byte array with padding blanks starting from the first space after 
	* the String and filling until the size of the picture clause has been met.  This will be performed in a semi-logarithmic
    * fashion so as not to harm overall performance.
	*
	* @param inputString The String to be converted.
	* @return A byte array representation of the String input as it would be in Cobol, padded with spaces if 
    * needed.
	* @throws CobolRecordException
	*/
	protected final byte[] convertFromStringToByteArray(String inputString)
	{

		//UTF-16 to DBCS invariant conversion
		int cbLength = this.sizeOfCobol();
		String fixedString;
		if (insideDBCS == true)
		{
			// Now we have a UTF-16 string and we need to convert it to bytes.
			char[] tempString = inputString.toCharArray(); //chars are already 16 bits long
			byte tempByte[] = new byte[stringSize(inputString.length())];
			int j = 0;
			for (int i = 0; i < tempString.length; i++)
			{
				tempByte[j] = (byte) (((short) inputString.charAt(i) & 0xff00) >>> 8);
				j++;
				tempByte[j] = (byte) ((short) inputString.charAt(i) & 0x00ff);
				j++;
			}
			j = 0;
			char[] convString = new char[tempByte.length / stringSize(1)];
			for (int i = 0; i < tempByte.length; i++)
			{
				convString[j] = (char) ((((char) tempByte[i] << 8) & 0xff00) | ((char) tempByte[++i] & 0xff));
				if ('\u0000' == convString[j])
					break;
				j++;
			}
			fixedString = new String(convString, 0, j);
		}
		else
			fixedString = inputString;

		byte[] blankBytes;
		byte[] sourceBytes;
		String blankString = ("" + DBCS_SPACE_CHAR);
		try
		{
			if (insideDBCS == true)
			{
				fixedString = fixedString.replace(' ', DBCS_SPACE_CHAR);

				// Pad with DBCS spaces up to the number of double-byte characters of the field.
				if (fixedString.length() < this.picFieldLength / 2)
				{
					int padCount = this.picFieldLength / 2 - fixedString.length();
					StringBuffer padded = new StringBuffer(fixedString);
					for (int i = 0; i < padCount; i++)
					{
						padded.append(DBCS_SPACE_CHAR);
					}
					fixedString = padded.toString();
				}
			}

			// Get the bytes of the inputString.
			sourceBytes = fixedString.getBytes(codePage_);
			blankBytes = blankString.getBytes(codePage_);

			// If sourceBytes are shorter than the picture field,
			// then pad with spaces as defined by the codePage.
			if (insideDBCS == false)
			{
				int align = this.picFieldLength - sourceBytes.length;
				if (align > 0)
				{
					byte[] targetBytes = new byte[this.picFieldLength];
					// Copy the input String right 
					System.arraycopy(sourceBytes, 0, targetBytes, 0, sourceBytes.length);

					int blankReplicate = 1;
					int rightOffset = sourceBytes.length;
					targetBytes[rightOffset] = fillByte;
					while (blankReplicate * 2 <= align)
					{
						System.arraycopy(targetBytes, rightOffset, targetBytes, rightOffset + blankReplicate, blankReplicate);
						blankReplicate = blankReplicate * 2;
					}

					System.arraycopy(targetBytes, rightOffset, targetBytes, rightOffset + blankReplicate, (align - blankReplicate));

					sourceBytes = targetBytes;
				}
			}
		}
		catch (UnsupportedEncodingException e)
		{
			throw new CodePageConversionException(CobolRecordResource.instance().getString("IVJC0218E"));
		}

		if (sourceBytes.length > this.picFieldLength && insideDBCS == false)
			throw new CobolRecordException(CobolRecordResource.instance().getString("IVJC0216E", fixedString, this.expandedPicField));
		else if (insideDBCS == true)
		{
			// Convert the DBCS spaces of the field back to fill bytes.
			sourceBytes = fixOutDBCS(sourceBytes, cbLength, fillByte, blankBytes);
			if (sourceBytes.length > this.picFieldLength)
				throw new CobolRecordException(CobolRecordResource.instance().getString("IVJC0216E", fixedString, this.expandedPicField));
		}

		return sourceBytes;

	}

	/** 
	* Converts Java bytes to Cobol bytes represented as a byte array in the manner specified by what is set in 
    * the Cobol program.  For instance, if this represents a COMP, then the Java Client should send one int the
    * manner that the Java Client runs in.  cobolBytes[0][1][2][3] will be reverse to Cobol endian
    * order.  This is caused by the difference between the byte order of the Java Client and the byte order 
    * of the Cobol host.
	*
	* @param javaType The Java type of the bytes.
	* @param bytesToBeConverted The bytes to be converted in the PICTURE specified.
	* @param longValue The value as a long, used for the range check of integral binary fields.
	* @return A byte array representing the Java data in the endian order of the Cobol server.
	*/
	protected final byte[] convertJavaToCobol(int javaType, byte[] bytesToBeConverted, long longValue)
	{
		// Normalize source byte length
		int cbLength = this.sizeOfCobol();

		// Set up
		byte[] targetBytes = new byte[cbLength];

		//a new variable is needed to determine what are the bytes used in converting java to cobol
		//the length of convertedBytes may not be correct if a java short is sent to cobol and there
		//is only one digit in cobol
		int jbLength = sizeOfJava(javaType, picFieldLength, insideDBCS);

		switch (this.cobolDataType)
		{

			case COMP :
				// Does this need to be flipped?
				if (!this.decimal)
				{
					if (this.isTruncBin) //truncated or not
					{
						if (!isValidBinaryDecimal(this.decimal, this.expandedPicField, this.numberOfNines, this.sign, this.decimalPosition, new BigDecimal(Long.toString(longValue))))
							throw new DataAlignmentException(CobolRecordResource.instance().getString("IVJC0200E"));
					}
					else if (check_hyper(bytesToBeConverted, this.numberOfNines, this.sign) != 0)
						throw new DataAlignmentException(CobolRecordResource.instance().getString("IVJC0200E"));

					if (this.sign)
						xtr_int_2c_to_int_2c(bytesToBeConverted, targetBytes);
					else
						convertToBinary(bytesToBeConverted, targetBytes);

					// Normalize endian.
					if ((this.remoteCobolEndian_ == LITTLEENDIAN) || (this.remoteIntEndian_ == LITTLEENDIAN) && (this.numberOfNines < 10))
						endianSwapForce(targetBytes); // flip bytes only if remote cobol is little endian.  
				}
				else
				{

					double dblTmp = 0.0;
					dblTmp = convertFromByteToDouble(bytesToBeConverted);

					if (this.isTruncBin)
						if (!isValidBinaryDecimal(this.decimal, this.expandedPicField, this.numberOfNines, this.sign, this.decimalPosition, new BigDecimal(dblTmp)))
							throw new DataAlignmentException(CobolRecordResource.instance().getString("IVJC0200E"));

					// Remove the scale from the value.
					dblTmp = dblTmp / Math.pow(10, this.scale + this.decimalPosition);
					int err = 0;

					if (this.sign)
					{
						long dblRep = Double.doubleToLongBits(dblTmp);
						byte[] constBytes = convertToByte(dblRep);
						err = xtr_real_fp_to_int_2c(constBytes, targetBytes);
					}
					else
					{
						// Converting unsigned binary
						char[] intDigits = new char[20];
						err = xtr_real_fp_to_int_nts(dblTmp, intDigits);
						if (err == 0)
							err = xtr_int_nts_to_int_2c(intDigits, targetBytes);
						if (err != 0)
							throw new DataAlignmentException(CobolRecordResource.instance().getString("IVJC0200E"));
					}

					// Without truncated binary the digit count of the picture clause is checked here.
					if (!this.isTruncBin)
					{
						err = check_hyper(targetBytes, this.numberOfNines, this.sign);
					}

					if (err != 0)
						throw new DataAlignmentException(CobolRecordResource.instance().getString("IVJC0200E"));

					// Normalize endian.
					if ((this.remoteCobolEndian_ == LITTLEENDIAN) || (this.remoteIntEndian_ == LITTLEENDIAN) && (this.numberOfNines < 10))
						endianswap(targetBytes, this.remoteCobolEndian_); // flip bytes only if remote cobol is little endian.  Don't flip for 10 or more digits unless requested.
				}
				break;

			case SIGN_LEADING :
			case SIGN_LEADING_SEPARATE :
			case SIGN_TRAILING :
			case SIGN_TRAILING_SEPARATE :
			case DISPLAY_NUMERIC :

				char[] digits = new char[numberOfNines + 1];

				// Simple, convert then flatten and flip sign.
				if (!this.decimal)
				{
					// Handle the easy case where the number converts to an int_nts.
					if (xtr_int_2c_to_int_nts(bytesToBeConverted, digits) != 0)
					{
						String overflowException = null;
						if (jbLength == 2)
							overflowException = CobolRecordResource.instance().getString("IVJC0213E", Short.toString(convertFromByteToShort(bytesToBeConverted)));
						else if (jbLength == 4)
							overflowException = CobolRecordResource.instance().getString("IVJC0213E", Integer.toString(convertFromByteToInt(bytesToBeConverted)));
						else
							overflowException = CobolRecordResource.instance().getString("IVJC0213E", Long.toString(convertFromByteToLong(bytesToBeConverted)));
						throw new NumericConversionException(overflowException);
					}
				}
				else
				{
					byte[] javaBytes = new byte[8];
					double dblTmp = 0.0;
					xtr_real_fp_to_real_fp(bytesToBeConverted, javaBytes);
					dblTmp = convertFromByteToDouble(javaBytes);

					// Remove the scale from the value.
					dblTmp = dblTmp / Math.pow(10, this.scale + this.decimalPosition);

					if (xtr_real_fp_to_int_nts(dblTmp, digits) != 0)
						throw new NumericConversionException(CobolRecordResource.instance().getString("IVJC0214E", Double.toString(dblTmp)));
				}

				// Handle the sign.
				// error if ( '-' == digits[ 0 ] ) && ( false == sign )
				if (digits[0] == '-')
					if ((false == this.sign))
						throw new NumericConversionException(CobolRecordResource.instance().getString("IVJC0215E"));

				switch (cobolDataType)
				{
					case SIGN_LEADING :
						intNtsToSignLeading(digits, targetBytes, this.sign);
						break;
					case DISPLAY_NUMERIC :
					case SIGN_TRAILING :
						intNtsToSignTrailing(digits, targetBytes, this.sign);
						break;
					case SIGN_LEADING_SEPARATE :
						intNtsToSignLeadingSeparate(digits, targetBytes);
						break;
					case SIGN_TRAILING_SEPARATE :
						intNtsToSignTrailingSeparate(digits, targetBytes);
						break;
				}
				break;

			default :
				break;
		}

		if (insideDBCS == true)
		{
			try
			{
				byte[] blankBytes = ((new String(new char[] { DBCS_SPACE_CHAR })).getBytes(codePage_));
				targetBytes = fixOutDBCS(targetBytes, cbLength, fillByte, blankBytes);
				if (targetBytes.length > this.picFieldLength)
					throw new CobolRecordException(CobolRecordResource.instance().getString("IVJC0216E", convertFromByteToString(bytesToBeConverted, insideDBCS), this.expandedPicField));
			}
			catch (UnsupportedEncodingException e)
			{
				throw new CodePageConversionException(CobolRecordResource.instance().getString("IVJC0218E"));
			}
		}
		return targetBytes;
	}

	/**
	* Copies the source bytes right-aligned into the target and fills the
	* remaining leading bytes of the target with zeros.
	* @param source the bytes to copy
	* @param target the array to fill
	*/

	private static void convertToBinary(byte[] source, byte[] target)
	{
		int zero = 0;
		int spacesNeeded = 1;
		int position = (target.length - 1);
		while ((position >= 0) && ((source.length - spacesNeeded) >= 0))
		{
			target[position] = source[(source.length - spacesNeeded)];
			position--;
			spacesNeeded++;
		}
		if (position >= 0)
		{
			while (position >= 0)
			{
				target[position--] = (byte) zero;
			}
		}
	}

	/** 
    * Convert from a char to an array of bytes.
	* @param c The char to be converted to bytes.
    * @return The byte array representation of the Java char.
	*/

	protected static byte[] convertToByte(char c)
	{
		byte[] returnValue = new byte[2];
		returnValue[0] = (byte) (((short) c & 0xff00) >>> 8);
		returnValue[1] = (byte) ((short) c & 0x00ff);
		return returnValue;
	}

	/** 
	* Convert a double to bytes in the remote floating-point format.
	* @param d The double to be converted to bytes.
    * @return The byte array representation of the Java double.
	*/

	protected final byte[] convertToByte(double d)
	{
		byte[] returnValue;
		if (IBMFLOATINGPOINTFORMAT == this.floatingPointFormat_)
		{
			try
			{
				returnValue = convertToByte(com.ibm.record.ctypes.Float390.doubleToS390LongBits(d));
			}
			catch (IOException e)
			{
				throw new RecordConversionFailureException(e.getMessage());
			}
		}
		else
		{
			returnValue = convertToByte(Double.doubleToLongBits(d));
			endianswap(returnValue, this.remoteCobolEndian_);
		}
		return returnValue;
	}

	/** 
    * Convert a float to bytes in the remote floating-point format.
	* @param f The float to be converted to bytes.
    * @return The byte array representation of the Java float.
	*/

	protected final byte[] convertToByte(float f)
	{
		byte[] returnValue;
		if (IBMFLOATINGPOINTFORMAT == this.floatingPointFormat_)
		{
			try
			{
				returnValue = convertToByte(com.ibm.record.ctypes.Float390.floatToS390IntBits(f));
			}
			catch (IOException e)
			{
				throw new RecordConversionFailureException(e.getMessage());
			}
		}
		else
		{
			returnValue = convertToByte(Float.floatToIntBits(f));
			endianswap(returnValue, this.remoteCobolEndian_);
		}
		return returnValue;
	}

	/** 
	* Convert from an int to a big-endian byte array.
	* @param i The int to be converted to bytes.
    * @return The byte array representation of the int.
	*/
	protected static byte[] convertToByte(int i)
	{
		byte[] returnValue = new byte[4];
		returnValue[0] = (byte) ((i & 0xff000000) >>> 24);
		returnValue[1] = (byte) ((i & 0x00ff0000) >>> 16);
		returnValue[2] = (byte) ((i & 0x0000ff00) >>> 8);
		returnValue[3] = (byte) (i & 0x000000ff);
		return returnValue;
	}

	/** 
	* Convert from a long to a big-endian byte array.
	* @param l The long to be converted to bytes.
    * @return The byte array representation of the long.
	*/
	protected static byte[] convertToByte(long l)
	{
		byte[] returnValue = new byte[8];
		returnValue[0] = (byte) (int) ((l & 0xff00000000000000l) >>> 56);
		returnValue[1] = (byte) (int) ((l & 0x00ff000000000000l) >>> 48);
		returnValue[2] = (byte) (int) ((l & 0x0000ff0000000000l) >>> 40);
		returnValue[3] = (byte) (int) ((l & 0x000000ff00000000l) >>> 32);
		returnValue[4] = (byte) (int) ((l & 0x00000000ff000000l) >>> 24);
		returnValue[5] = (byte) (int) ((l & 0x0000000000ff0000l) >>> 16);
		returnValue[6] = (byte) (int) ((l & 0x000000000000ff00l) >>> 8);
		returnValue[7] = (byte) (int) (l & 0x00000000000000ffl);

		return returnValue;
	}

	/**
	* Convert from a string to an array of bytes, two bytes per char.
	* @param s The string to be converted to bytes.
	* @return The byte array representation of the string.
	*/
	protected static byte[] convertToByte(String s)
	{
		char[] tempString = s.toCharArray(); //chars are already 16 bits long
		byte[] returnValue = new byte[stringSize(s.length())];
		int j = 0;
		for (int i = 0; i < tempString.length; i++)
		{
			returnValue[j] = (byte) (((short) s.charAt(i) & 0xff00) >>> 8);
			j++;
			returnValue[j] = (byte) ((short) s.charAt(i) & 0x00ff);
			j++;
		}

		return returnValue;
	}

	/** 
	* Convert from a short to an array of bytes.
	* @param s The short to be converted to bytes.
    * @return The byte array representation of the Java short.
	*/

	protected static byte[] convertToByte(short s)
	{
		byte[] returnValue = new byte[2];
		returnValue[0] = (byte) ((s & 0xff00) >>> 8);
		returnValue[1] = (byte) (s & 0x00ff);
		return returnValue;
	}

	/** 
	* Converts a BigDecimal into a byte array in the manner specified by the endian of the Java Client and
    * what is set in the Cobol program. This method will determine if the input can be converted to
    * an instance of byte[] based upon the combination of its value and the Cobol PICTURE clause.  If 
    * the passed value matches the PICTURE the conversion is allowed, and a byte[] is returned.  Otherwise
    * an exception is thrown.
	*
	* @param cv The BigDecimal to be converted into a byte[].
    * @return A byte array representation of the BigDecimal input in the manner specified by both 
    * the clause and the machine the Cobol program will run on.
	* @throws CobolRecordException
	*/

	protected final byte[] convertToCobol(BigDecimal cv)
	{
		byte[] returnBytes;

		// First determine what the type of the Cobol construct should be, as determined
		// by the description of the CobolType.
		int intType = CobolType.getJavaEquivalentCobolType(cobolDataType, numberOfNines, this.decimal);

		byte[] convertedCobolBytes = new byte[1];
		byte[] cobolStringBytes = new byte[1];
		switch (intType)
		{
			// These are converted through a long.
			case JAVA_BYTE :
			case JAVA_SHORT :
			case JAVA_INT :
			case JAVA_LONG :
				{
					// Check that the value fits into the number of digits.
					BigDecimal bd = new BigDecimal("10.0");
					if (bd.compareTo(cv.movePointLeft(numberOfNines - 1).abs()) == 1)
					{

						// Convert big decimal to long and long to bytes:
						long longValue = cv.longValue();
						convertedCobolBytes = convertToByte(longValue);
						convertedCobolBytes = convertJavaToCobol(JAVA_LONG, convertedCobolBytes, longValue);
					}
					else
					{
						String errString = "" + cv;
						throw new TypeConversionException(CobolRecordResource.instance().getString("IVJC0226E", errString));

					}
					break;
				}
			case JAVA_FLOAT :
				float f = cv.floatValue();
				convertedCobolBytes = convertToByte(f);
				break;
			case JAVA_DOUBLE :
				double d = cv.doubleValue();
				convertedCobolBytes = convertToByte(d);
				break;
			case JAVA_STRING :
				// Check if going into DBCS field and still fits
				String convertedJavaString = cv.toString();
				if (insideDBCS == false && convertedJavaString.length() > this.picFieldLength)
					throw new CobolRecordException(CobolRecordResource.instance().getString("IVJC0249E", Integer.toString(picFieldLength)));
				else
				{
					if (insideDBCS == true && convertedJavaString.length() > (this.picFieldLength / 2))
						throw new CobolRecordException(CobolRecordResource.instance().getString("IVJC0249E", Integer.toString(picFieldLength / 2)));
				}
				convertedCobolBytes = convertFromStringToByteArray(convertedJavaString);

				break;
			case JAVA_BIGDECIMAL :

				if (this.decimal)
				{
					// Range check truncated binary fields before removing the scale.
					if (cobolDataType == COMP && isTruncBin)
					{
						if (!isValidBinaryDecimal(this.decimal, this.expandedPicField, this.numberOfNines, this.sign, this.decimalPosition, cv))
							throw new DataAlignmentException(CobolRecordResource.instance().getString("IVJC0200E"));
					}

					cv = cv.movePointLeft(this.scale + this.decimalPosition);

				}

				// Check that the value fits into the number of digits.
				BigDecimal bd = new BigDecimal("10.0");

				BigDecimal checkBd = cv.movePointLeft(this.numberOfNines - 1);
				if (cobolDataType != COMP || !isTruncBin)
					if (bd.compareTo(checkBd.abs()) != 1)
						throw new TypeConversionException(CobolRecordResource.instance().getString("IVJC0226E", cv.movePointRight(this.scale + this.decimalPosition).toString()));

				// Round to an integral value.
				cv = cv.divide(new BigDecimal("1"), 0, BigDecimal.ROUND_HALF_UP);

				int cbLength = this.sizeOfCobol();
				convertedCobolBytes = new byte[cbLength];
				String sourceSString = cv.toString();

				if (sourceSString.startsWith("+") == false && sourceSString.startsWith("-") == false)
				{
					StringBuffer tmp = new StringBuffer(sourceSString);
					tmp.insert(0, "+");
					sourceSString = tmp.toString();
				}

				// error if ( '-' == digits[ 0 ] ) && ( false == sign )
				if (sourceSString.charAt(0) == '-')
					if ((false == this.sign))
						throw new NumericConversionException(CobolRecordResource.instance().getString("IVJC0215E"));

				// Find the demarcation of the radix point.
				int firstHalf = sourceSString.length();
				int radixPointLocation = sourceSString.indexOf(".");
				if (radixPointLocation != -1)
					firstHalf = radixPointLocation;

				if (this.cobolDataType != COMP || !isTruncBin)
				{

					// If the Passed String's number of digits is smaller than the Cobol digits,
					if ((this.numberOfNines + 1) >= firstHalf)
					{
						// then pad the passed string with zeros at the beginning.
						String firststring = sourceSString.substring(0, firstHalf);
						StringBuffer tmpstring = new StringBuffer(firststring);
						for (int i = 0; i < this.numberOfNines - firstHalf + 1; i++)
						{
							tmpstring.insert(1, "0");
						}
						sourceSString = tmpstring.toString();
					}
					else
					{
						// Keep the sign and the lowest digits that fit into the Cobol digits.
						sourceSString = new StringBuffer().append(sourceSString.substring(0, 1)).append(sourceSString.substring(firstHalf - this.numberOfNines, firstHalf)).toString();
					}
				}

				switch (cobolDataType)
				{
					case COMP :
						int err = 0;
						if (this.sign)
							err = xtr_int_nts_to_int_2c(sourceSString.toCharArray(), convertedCobolBytes);
						else
						{
							// Converting unsigned Binary
							if (sourceSString.charAt(0) == '+')
							{
								BigInteger tmpInt = new BigInteger(sourceSString.substring(1));
								convertToBinary(tmpInt.toByteArray(), convertedCobolBytes);

							}
							else
							{
								BigInteger tmpInt = new BigInteger(sourceSString);
								convertToBinary(tmpInt.toByteArray(), convertedCobolBytes);
							}
						}

						if (err != 0)
							throw new DataAlignmentException(CobolRecordResource.instance().getString("IVJC0200E"));

						// Don't flip bytes for 10 or more digits unless requested.
						if ((this.remoteCobolEndian_ == LITTLEENDIAN) || (this.remoteIntEndian_ == LITTLEENDIAN) && (this.numberOfNines < 10))
							endianswap(convertedCobolBytes, this.remoteCobolEndian_); // flip bytes only if remote cobol is little endian.
						break;
					case SIGN_LEADING :
						intNtsToSignLeading(sourceSString.toCharArray(), convertedCobolBytes, this.sign);
						break;
					case SIGN_TRAILING :
					case DISPLAY_NUMERIC :
						intNtsToSignTrailing(sourceSString.toCharArray(), convertedCobolBytes, this.sign);
						break;
					case SIGN_LEADING_SEPARATE :
						intNtsToSignLeadingSeparate(sourceSString.toCharArray(), convertedCobolBytes);
						break;
					case SIGN_TRAILING_SEPARATE :
						intNtsToSignTrailingSeparate(sourceSString.toCharArray(), convertedCobolBytes);
						break;
					case COMP3 :
						intNtsToPackedDecimal(sourceSString.toCharArray(), convertedCobolBytes, this.sign);
						break;
					default :
						break;
				}

				if (insideDBCS == true)
				{
					try
					{
						//Get the DBCS space character to fix the converted bytes
						byte[] blankBytes = ((new String(new char[] { DBCS_SPACE_CHAR })).getBytes(codePage_));
						convertedCobolBytes = fixOutDBCS(convertedCobolBytes, cbLength, fillByte, blankBytes);
						if (convertedCobolBytes.length > this.picFieldLength)
							throw new CobolRecordException(CobolRecordResource.instance().getString("IVJC0216E", convertFromByteToString(cobolStringBytes, insideDBCS), this.expandedPicField));
					}
					catch (UnsupportedEncodingException e)
					{
						throw new CodePageConversionException(CobolRecordResource.instance().getString("IVJC0218E"));
					}
				}
				break;

			default :
		}
		returnBytes = convertedCobolBytes;
		return returnBytes;
	}

	/**
	* Reverses the byte order when endian is LITTLEENDIAN.
	**/
	private static void endianswap(byte[] big, int endian)
	{
		if (endian == LITTLEENDIAN)
		{
			int i = 0;
			int j = big.length - 1;
			while (i < j)
			{
				byte temp = big[i];
				big[i] = big[j];
				big[j] = temp;
				i++;
				j--;
			}
		}
	}

	/**
	* Reverses the byte order unconditionally.
	**/
	private static void endianSwapForce(byte[] big)
	{
		int i = 0;
		int j = big.length - 1;
		while (i < j)
		{
			byte temp = big[i];
			big[i] = big[j];
			big[j] = temp;
			i++;
			j--;
		}
	}

	/**
	 * Determines whether or not two objects of this class can be considered
	 * to be equal. This method will return true if each of the fields
	 * are equal. obj must be non-null or false will be returned.
	 *
	 * @return true if the two objects are equivalent, false otherwise.
	 * @param obj the other object to compare to.
	 */

	public boolean equals(Object obj)
	{
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (!(obj instanceof CobolRecordAttributes))
			return false;
		CobolRecordAttributes other = (CobolRecordAttributes) obj;

		// Start with the environment settings.
		if (this.remoteCobolEndian_ != other.remoteCobolEndian_
			|| this.remoteIntEndian_ != other.remoteIntEndian_
			|| this.cobolMachine_ != other.cobolMachine_
			|| this.cobolCompiler_ != other.cobolCompiler_
			|| this.floatingPointFormat_ != other.floatingPointFormat_
			|| !this.codePage_.equals(other.codePage_))
			return false;

		// Now look at the data description fields
		if (this.insideDBCS != other.insideDBCS
			|| this.fillByte != other.fillByte
			|| this.cobolDataType != other.cobolDataType
			|| this.sign != other.sign
			|| this.decimal != other.decimal
			|| this.numeric != other.numeric
			|| this.numberOfNines != other.numberOfNines
			|| this.decimalPosition != other.decimalPosition
			|| this.scale != other.scale
			|| !this.expandedPicField.equals(other.expandedPicField)
			|| this.picFieldLength != other.picFieldLength
			|| this.align != other.align)
			return false;

		return true;
	}

	/**
	* fillBytes fills an array of picFieldLength bytes with the first byte of the
	* given string in the code page.
	*	Example: fill with spaces
	* @param s the string whose first byte is the fill byte
	* @exception ArrayIndexOutOfBoundsException
	* @return byte[] the filled byte array
	**/
	public final byte[] fillBytes(String s) throws ArrayIndexOutOfBoundsException, CodePageConversionException
	{
		// Calculate the single byte representation of the char
		byte bEquiv;
		try
		{
			bEquiv = s.getBytes(codePage_)[0];
		}
		catch (UnsupportedEncodingException e)
		{
			throw new CodePageConversionException(CobolRecordResource.instance().getString("IVJC0217E", codePage_));
		}

		int copyInd = 1;
		byte concatArr[] = new byte[picFieldLength];
		// Copy it to the first byte
		concatArr[0] = bEquiv;
		// Doubling copy
		while (copyInd * 2 <= picFieldLength)
		{
			System.arraycopy(concatArr, 0, concatArr, copyInd, copyInd);
			// Double the copy size for the next loop
			copyInd = (copyInd * 2);
		}
		// Copy the rest of the array
		System.arraycopy(concatArr, 0, concatArr, copyInd, picFieldLength - copyInd);

		return concatArr;
	}

	/*
	 * Prepares DBCS bytes for decoding: with a fill byte of 0x40 the bytes are
	 * wrapped in shift-out/shift-in, otherwise double fill bytes are replaced
	 * by the DBCS space bytes.
	 */
	private static byte[] fixInDBCS(byte b[], int cbLength, byte fillByte, byte[] blankBytes)
	{
		byte[] sourceBytes;
		if (fillByte == (byte) 0x40)
		{

			sourceBytes = new byte[cbLength + 2];
			sourceBytes[0] = 0x0E;

			System.arraycopy(b, 0, sourceBytes, 1, cbLength);
			sourceBytes[sourceBytes.length - 1] = 0x0F;
		}
		else
		{
			sourceBytes = new byte[b.length];
			byte tmp1 = blankBytes[0];
			byte tmp2 = blankBytes[1];
			for (int i = 0; i < b.length; i = i + 2)
			{
				if ((b[i] == fillByte) && (b[i + 1] == fillByte))
				{
					sourceBytes[i] = tmp1;
					sourceBytes[i + 1] = tmp2;
				}
				else
				{
					sourceBytes[i] = b[i];
					sourceBytes[i + 1] = b[i + 1];
				}
			}
		}
		return sourceBytes;
	}

	/*
	 * Reverses fixInDBCS: strips shift-out/shift-in or replaces the DBCS space
	 * bytes by fill bytes.
	 */
	private static byte[] fixOutDBCS(byte b[], int cbLength, byte fillByte, byte[] blankBytes)
	{
		byte[] sourceBytes;
		int l = b.length;
		if (b[0] == 0x0E)
		{
			if (l != (cbLength + 2))
				throw new com.ibm.ivj.eab.record.cobol.DBCSConversionException(CobolRecordResource.instance().getString("IVJC0218E"));
			else
			{
				sourceBytes = new byte[cbLength];
				System.arraycopy(b, 1, sourceBytes, 0, cbLength);
			}
		}
		else if (cbLength != l)
			throw new com.ibm.ivj.eab.record.cobol.DBCSConversionException(CobolRecordResource.instance().getString("IVJC0218E"));
		else
		{
			sourceBytes = new byte[b.length];
			byte tmp1 = blankBytes[0];
			byte tmp2 = blankBytes[1];
			for (int i = 0; i < b.length; i = i + 2)
			{
				if ((b[i] == tmp1) && (b[i + 1] == tmp2))
				{
					sourceBytes[i] = fillByte;
					sourceBytes[i + 1] = fillByte;
				}
				else
				{
					sourceBytes[i] = b[i];
					sourceBytes[i + 1] = b[i + 1];
				}
			}

		}
		return sourceBytes;
	}


	public final String getCodePage()
	{
		return codePage_;
	}

	public final int getCompiler()
	{
		return cobolCompiler_;
	}

	public final int getEndian()
	{
		return remoteCobolEndian_;
	}

	public final int getFloatingPointFormat()
	{
		return floatingPointFormat_;
	}

	public final int getMachine()
	{
		return cobolMachine_;
	}

	public final int getRemoteIntEndian()
	{
		return remoteIntEndian_;
	}

	/**
	* Converts a sign followed by digits into Cobol packed decimal bytes.
	* @param charArray the sign followed by the digits
	* @param b the output packed decimal bytes
	* @param sign whether the field is signed
	*/

	private void intNtsToPackedDecimal(char[] charArray, byte[] b, boolean sign)
	{

		int sourceIndex = charArray.length - 1;
		int targetIndex = b.length - 1;

		// The last byte holds the lowest digit in the top nibble and the sign
		// in the bottom nibble.
		b[targetIndex] = (byte) (Character.digit(charArray[sourceIndex], 16) << 4);
		if (sign == true)
			if (charArray[0] == '-')
				b[targetIndex] = (byte) (b[targetIndex] | PACKED_NEGOR);
			else
				b[targetIndex] = (byte) (b[targetIndex] | PACKED_POSOR);
		else
			b[targetIndex] = (byte) (b[targetIndex] | PACKED_NOSIGN);

		sourceIndex--;
		targetIndex--;

		// Each remaining byte holds two digits.
		while (targetIndex >= 0)
		{
			b[targetIndex] = (byte) (Character.digit(charArray[sourceIndex], 16));
			sourceIndex--;

			if ((charArray[sourceIndex] != '-') && (charArray[sourceIndex] != '+'))
			{
				int mask = Character.digit(charArray[sourceIndex], 16) << 4;
				b[targetIndex] = (byte) (b[targetIndex] | mask);
				sourceIndex--;
			}
			targetIndex--;
		}
	}

	/**
	* Converts a sign followed by digits into Cobol sign leading bytes.
	* @param digits the sign followed by the digits
	* @param target the output bytes
	* @param sign whether the field is signed
	*/

	private void intNtsToSignLeading(char[] digits, byte[] target, boolean sign)
	{
		if (cobolMachine_ == MVSCUSTOM)
		{
			int digit = Character.digit(digits[1], 16);
			if (digits[0] == '-')
			{
				if (digit == 0)
					target[0] = NEGOR;
				else
					target[0] = (byte) (NEGOR_MVSCUSTOM + digit);
			}
			else if (digit == 0)
				target[0] = POSOR;
			else
				target[0] = (byte) (POSOR_MVSCUSTOM | digit);
		}
		else if (digits[0] == '-')
			target[0] = (byte) (NEGOR | (byte) Character.digit(digits[1], 16));
		else
			target[0] = (byte) (POSOR | (byte) Character.digit(digits[1], 16));

		int sourceIndex = digits.length - 1;
		int targetIndex = target.length - 1;

		if (sign == true)
		{
			while ((sourceIndex > 1) && (targetIndex > 0))
			{
				target[targetIndex] = (byte) (ZERO_PAD | (byte) Character.digit(digits[sourceIndex], 16));
				sourceIndex--;
				targetIndex--;
			}
		}
		else
		{
			while ((sourceIndex > 1) && (targetIndex > 0))
			{
				target[targetIndex] = (byte) (ZERO_PAD_STR | (byte) Character.digit(digits[sourceIndex], 16));
				sourceIndex--;
				targetIndex--;
			}
		}
	}

	/**
	* Converts a sign followed by digits into Cobol sign leading separate bytes.
	* @param charArray the sign followed by the digits
	* @param b the output bytes
	*/

	private void intNtsToSignLeadingSeparate(char[] charArray, byte[] b)
	{

		// If the leading byte is a negative then set that.
		if (charArray[0] == '+')
			b[0] = PLUS_SIGN_STR;
		else
			b[0] = NEGATIVE_SIGN_STR;

		int sourceIndex = charArray.length - 1;
		int targetIndex = b.length - 1;

		while ((targetIndex > 0) && (sourceIndex > 0))
		{
			b[targetIndex] = (byte) (Character.digit(charArray[sourceIndex], 16) | ZERO_PAD_STR);
			sourceIndex--;
			targetIndex--;
		}
	}

	/**
	* Converts a sign followed by digits into Cobol sign trailing bytes.
	* @param charArray the sign followed by the digits
	* @param b the output bytes
	* @param sign whether the field is signed
	*/

	private void intNtsToSignTrailing(char[] charArray, byte[] b, boolean sign)
	{
		int targetIndex = b.length - 1;
		int sourceIndex = charArray.length - 1;
		// The last byte carries the sign and the lowest digit.
		int tmp = Character.digit(charArray[sourceIndex], 16);
		if (sign)
		{
			if (cobolMachine_ == MVSCUSTOM)
			{
				if (charArray[0] == '-')
				{
					if (tmp == 0)
						b[targetIndex] = NEGOR;
					else
						b[targetIndex] = NEGOR_MVSCUSTOM;
				}
				else
				{
					if (tmp == 0)
						b[targetIndex] = POSOR;
					else
						b[targetIndex] = POSOR_MVSCUSTOM;
				}
			}
			else if (charArray[0] == '+')
				b[targetIndex] = POSOR;
			else
				b[targetIndex] = NEGOR;
		}
		else
			b[targetIndex] = ZERO_PAD_STR;

		b[targetIndex] += tmp;

		sourceIndex--;
		targetIndex--;

		if (sign)
		{
			while (targetIndex >= 0)
			{
				b[targetIndex] = (byte) (Character.digit(charArray[sourceIndex], 16) | ZERO_PAD);
				targetIndex--;
				sourceIndex--;
			}
		}
		else
		{
			while (targetIndex >= 0)
			{
				b[targetIndex] = (byte) (Character.digit(charArray[sourceIndex], 16) | ZERO_PAD_STR);
				targetIndex--;
				sourceIndex--;
			}
		}
	}

	/**
	* Converts a sign followed by digits into Cobol sign trailing separate bytes.
	* @param charArray the sign followed by the digits
	* @param b the output bytes
	*/

	private void intNtsToSignTrailingSeparate(char[] charArray, byte[] b)
	{

		// If the trailing byte is a negative then set that.
		if (charArray[0] == '+')
			b[b.length - 1] = PLUS_SIGN_STR;
		else
			b[b.length - 1] = NEGATIVE_SIGN_STR;

		int targetIndex = b.length - 2;
		int sourceIndex = charArray.length - 1;

		while (targetIndex >= 0)
		{
			b[targetIndex] = (byte) (Character.digit(charArray[sourceIndex], 16) | ZERO_PAD_STR);
			sourceIndex--;
			targetIndex--;
		}
	}


	// Check the cobolDefiniton string to see if this is a numeric edited picture
	private static boolean isNumericEdited(final String cobolDefinition)
	{
		boolean isNumericEditedPIC = true;
		char tmpChar;
		for (int i = 0, n = cobolDefinition.length(); i < n; i++)
		{
			tmpChar = cobolDefinition.charAt(i);
			// Any similar appearance as numeric elements
			if (tmpChar != 'B' && tmpChar != 'P' && tmpChar != 'V' && tmpChar != 'Z' && tmpChar != '9' && tmpChar != '0' && tmpChar != '/' && tmpChar != ',' && tmpChar != '.' && tmpChar != '+' && tmpChar != '-' && tmpChar != '*' && tmpChar != '$' && tmpChar != 'C' && tmpChar != 'R' && tmpChar != 'D')
			{
				// Any non-numeric elements causes immediate termination with false
				isNumericEditedPIC = false;
				break;
			}
		}
		return isNumericEditedPIC;
	}

	/**
	 * Determines whether or not the given value fits into the range of the
	 * binary field described by the arguments.
	 */
	private static boolean isValidBinaryDecimal(boolean decimal, String expandedPicField, int numberOfNines, boolean sign, int decimalPosition, BigDecimal bd)
	{
		boolean retVal = true;
		BigDecimal lowLimit = new BigDecimal("0");
		BigDecimal highLimit = null;

		int numOfP_inPIC = 0;
		if (decimal == false)
		{
			if (numberOfNines < 5)
			{
				// if digits <= 4, then this is a 2-byte binary
				if (sign)
				{
					lowLimit = new BigDecimal("-32768");
					highLimit = new BigDecimal("32767");
				}
				else
				{ // it is an unsigned short
					highLimit = new BigDecimal("65535");
				}
			}
			else if (numberOfNines < 10)
			{
				// if digits <= 9, then this is a 4-byte binary
				if (sign)
				{ // it is a signed integer
					lowLimit = new BigDecimal("-2147483648");
					highLimit = new BigDecimal("2147483647");
				}
				else
				{ // it is an unsigned integer
					highLimit = new BigDecimal("4294967295");
				}
			}
			else
			{ // if integral and >=10 digits, then it is an 8-byte binary
				if (sign)
				{ // it is a signed long
					lowLimit = new BigDecimal("-9223372036854775808");
					highLimit = new BigDecimal("9223372036854775807");
				}
				else
				{ // it is an unsigned long
					highLimit = new BigDecimal("18446744073709551615");
				}
			}
		}
		else
		{ // comp with scale
			numOfP_inPIC = numberOfPs(expandedPicField);
			if (numOfP_inPIC == 0)
			{
				if (numberOfNines < 5)
				{
					if (sign)
					{ // it is a signed short
						lowLimit = (new BigDecimal("-32768")).movePointRight(decimalPosition);
						highLimit = (new BigDecimal("32767")).movePointRight(decimalPosition);
					}
					else
					{ // it is an unsigned short
						highLimit = (new BigDecimal("65535")).movePointRight(decimalPosition);
					}
				}
				else if (numberOfNines < 10)
				{
					if (sign)
					{ // it is a signed integer
						lowLimit = (new BigDecimal("-2147483648")).movePointRight(decimalPosition);
						highLimit = (new BigDecimal("2147483647")).movePointRight(decimalPosition);
					}
					else
					{ // it is an unsigned integer
						highLimit = (new BigDecimal("4294967295")).movePointRight(decimalPosition);
					}
				}
				else
				{
					if (sign)
					{ // it is a signed long
						lowLimit = (new BigDecimal("-9223372036854775808")).movePointRight(decimalPosition);
						highLimit = (new BigDecimal("9223372036854775807")).movePointRight(decimalPosition);
					}
					else
					{ // it is an unsigned long
						highLimit = (new BigDecimal("18446744073709551615")).movePointRight(decimalPosition);
					}
				}
			}
			else if (numOfP_inPIC > 0)
			{
				if (numberOfNines < 5)
				{
					if (sign)
					{ // it is a signed short
						lowLimit = (new BigDecimal("-32768")).movePointRight(numOfP_inPIC);
						highLimit = (new BigDecimal("32767")).movePointRight(numOfP_inPIC);
					}
					else
					{ // it is an unsigned short
						highLimit = (new BigDecimal("65535")).movePointRight(numOfP_inPIC);
					}
				}
				else if (numberOfNines < 10)
				{
					if (sign)
					{ // it is a signed integer
						lowLimit = (new BigDecimal("-2147483648")).movePointRight(numOfP_inPIC);
						highLimit = (new BigDecimal("2147483647")).movePointRight(numOfP_inPIC);
					}
					else
					{ // it is an unsigned integer
						highLimit = (new BigDecimal("4294967295")).movePointRight(numOfP_inPIC);
					}
				}
				else
				{
					if (sign)
					{ // it is a signed long
						lowLimit = (new BigDecimal("-9223372036854775808")).movePointRight(numOfP_inPIC);
						highLimit = (new BigDecimal("9223372036854775807")).movePointRight(numOfP_inPIC);
					}
					else
					{ // it is an unsigned long
						highLimit = (new BigDecimal("18446744073709551615")).movePointRight(numOfP_inPIC);
					}
				}
			}
			else // numOfP_inPIC < 0
			{
				// Invert the sign to get the number of P positions right of the digits
				int rightside_digits = numOfP_inPIC * -1;
				if (numberOfNines < 5)
				{
					if (sign)
					{ // it is a signed short
						lowLimit = (new BigDecimal("-32768")).movePointLeft(rightside_digits + numberOfNines);
						highLimit = (new BigDecimal("32767")).movePointLeft(rightside_digits + numberOfNines);
					}
					else
					{ // it is an unsigned short
						highLimit = (new BigDecimal("65535")).movePointLeft(rightside_digits + numberOfNines);
					}
				}
				else if (numberOfNines < 10)
				{
					if (sign)
					{ // it is a signed integer
						lowLimit = (new BigDecimal("-2147483648")).movePointLeft(rightside_digits + numberOfNines);
						highLimit = (new BigDecimal("2147483647")).movePointLeft(rightside_digits + numberOfNines);
					}
					else
					{ // it is an unsigned integer
						highLimit = (new BigDecimal("4294967295")).movePointLeft(rightside_digits + numberOfNines);
					}
				}
				else
				{
					if (sign)
					{ // it is a signed long
						lowLimit = (new BigDecimal("-9223372036854775808")).movePointLeft(rightside_digits + numberOfNines);
						highLimit = (new BigDecimal("9223372036854775807")).movePointLeft(rightside_digits + numberOfNines);
					}
					else
					{ // it is an unsigned long
						highLimit = (new BigDecimal("18446744073709551615")).movePointLeft(rightside_digits + numberOfNines);
					}
				}
			}
		}
		if (sign)
		{
			// signed
			if ((lowLimit.compareTo(bd) > 0) || (bd.compareTo(highLimit) > 0) // failed range check
				)
			{
				retVal = false;
			}
		}
		else
		{
			// not signed
			if ((lowLimit.compareTo(bd) > 0) || (bd.compareTo(highLimit) > 0) // failed range check
				)
			{
				retVal = false;
			}
		}
		return retVal;
	}


	// Counts the P positions of the picture; negative when a 9 follows a P.
	private static int numberOfPs(final String nvs)
	{
		char[] nvca = nvs.toCharArray();
		boolean rightline = true;
		int numOfP_inPIC = 0;
		for (int i = 0; i < nvca.length; i++)
		{
			if (nvca[i] == 'P')
				numOfP_inPIC += 1;
			if (nvca[i] == '9' && numOfP_inPIC != 0)
				rightline = false;
		}
		if (rightline == false)
		{
			numOfP_inPIC *= -1;
		}
		return numOfP_inPIC;
	}

	/**
	* Converts Cobol packed decimal bytes into a sign followed by digits.
	* @param b the packed decimal bytes
	* @param digits the output of the procedure
	* @param negativeByte the sign nibble of negative numbers
	*/
	private static void packedDecimalToIntNts(byte[] b, char[] digits, byte negativeByte)
	{

		int targetIndex = digits.length - 1;
		int sourceIndex = b.length - 1;

		// The top nibble of the last byte holds the lowest digit.
		digits[targetIndex] = Character.forDigit((b[sourceIndex] >> 4) & 0xf, 16);
		targetIndex--;
		sourceIndex--;

		// Each remaining byte holds two digits.
		while (sourceIndex >= 0)
		{
			digits[targetIndex] = Character.forDigit((b[sourceIndex]) & 0xf, 16);
			targetIndex--;
			digits[targetIndex] = Character.forDigit((b[sourceIndex] >> 4) & 0xf, 16);
			targetIndex--;
			sourceIndex--;
		}

		// The right most nibble carries the sign.
		if ((b[b.length - 1] & 0xf) == negativeByte)
		{
			digits[0] = '-';
		}
		else
		{
			digits[0] = '+';
		}

		while (targetIndex > 0)
		{
			digits[targetIndex] = Character.forDigit(0, 16);
			targetIndex--;
		}
	}

	private static void printBuffer(byte[] b)
	{
		int highnibble = 0;
		int lownibble = 0;
		for (int i = 0; i < b.length; i++)
		{
			highnibble = (b[i] & 0xf0) >> 4;
			lownibble = (b[i] & 0x0f);
			System.out.print(Integer.toString(highnibble, 16));
			System.out.print(Integer.toString(lownibble, 16));
			System.out.print(" ");
		}
		System.out.println();
	}

	private static void printByte(byte b)
	{
		int highnibble = 0;
		int lownibble = 0;
		highnibble = (b & 0xf0) >> 4;
		lownibble = (b & 0x0f);
		System.out.print(Integer.toString(highnibble, 16));
		System.out.print(Integer.toString(lownibble, 16));
	}

	private static void printDebug(String string)
	{
		System.out.println(string);
	}

	private void printDescriptor()
	{
		System.out.println("cobolDataType :" + cobolDataType);
		System.out.println("sign :" + sign);
		System.out.println("decimal :" + decimal);
		System.out.println("numeric :" + numeric);
		System.out.println("numof9s :" + numberOfNines);
		System.out.println("decimalPos:" + decimalPosition);
		System.out.println("scale:" + scale);
		System.out.println("expandedPicField:" + expandedPicField);
		System.out.println("picFieldLength:" + picFieldLength);
		System.out.println("comment:" + comment);
		System.out.println("align:" + align);
	}

	/**
	* Converts a two's complement number into a sign followed by digits.
	* @param source the two's complement bytes
	* @param digits the output sign and digits
	* @return 0 on success, -1 if the number has more digits than fit
	**/
	private static int rpc_hyper_2c_to_int_nts(byte[] source, char[] digits)
	{

		int
			i,
			nbytes = source.length;

		byte[] work = new byte[8];

		/* Slide the bytes to the end of the 8 byte work vector and
		   pad at the front depending on sign. */
		for (i = nbytes - 1; i >= 0; --i)
			work[8 - (nbytes - i)] = source[i];

		if ((source[0] & 0xFFFFFF80) != 0)
		{
			for (i = 0; i < (8 - nbytes); ++i)
				work[i] = (byte) 0xFF;
			rpc_hyper_negate8(work);
		}

		for (i = digits.length - 1; i > 0; --i)
		{
			digits[i] = Character.forDigit(rpc_hyper_mod10(work), 16);
			rpc_hyper_div10(work);
		}

		/* Anything left over did not fit into the digits */

		for (i = 0; i < 8; ++i)
			if (work[i] != 0)
				return -1;

		if ((source[0] & 0x80) != 0)
			digits[0] = '-';
		else
			digits[0] = '+';

		return 0;
	}

	/* Add an ascii digit to an 8 byte number */
	private static void rpc_hyper_add(byte[] accum, char digit)
	{

		byte b[] = new byte[8];

		b[8 - 1] = (byte) (Character.digit(digit, 16) & 0xFF);

		rpc_hyper_add8(accum, b);
	}

	/* Add two 8 byte numbers, mod-256 per byte with carry */
	private static void rpc_hyper_add8(byte[] accum, byte[] addit)
	{
		int carry = 0;
		int i;

		for (i = 8 - 1; i >= 0; --i)
		{
			carry += (accum[i] & 0xFF) + (addit[i] & 0xFF);

			accum[i] = (byte) (carry % 256 & 0xFF);

			carry /= 256;
		}

		/* Any carry-out of the upper byte is discarded. */
	}

	/* Divide an 8 byte number by 10 */
	private static void rpc_hyper_div10(byte[] dividend)
	{
		rpc_hyper_div8(dividend, dividend, 10);
	}

	/* Divide an 8 byte number by a small divisor, storing the quotient */
	private static void rpc_hyper_div8(byte[] quotient, byte[] dividend, int divisor)
	{
		int carry = 0;
		int i;

		for (i = 0; i < 8; ++i)
		{
			int carryAndDividend = (dividend[i] & 0xFF) + carry;

			quotient[i] = (byte) (carryAndDividend / divisor);

			carry = (carryAndDividend % divisor) * 256;
		}
	}

	/* div returning remainder only */
	private static int rpc_hyper_mod10(byte[] dividend)
	{
		byte quotient[] = new byte[8];

		rpc_hyper_div8(quotient, dividend, 10);
		rpc_hyper_mult10(quotient);
		rpc_hyper_negate8(quotient);
		rpc_hyper_add8(quotient, dividend);
		return quotient[8 - 1];
	}

	/* Multiply an 8 byte number by ten */
	private static void rpc_hyper_mult10(byte[] a)
	{

		byte tmp[] = new byte[8];

		/*  tmp = a * 2 */
		rpc_hyper_shl8(tmp, a, 1);
		/*  a = a * 8 */
		rpc_hyper_shl8(a, a, 3);

		/*  and add them up. */
		rpc_hyper_add8(a, tmp);

	}

	/* a = -a */
	private static void rpc_hyper_negate8(byte[] a)
	{
		int i;
		for (i = 0; i < 8; ++i)
			a[i] = (byte) (0xFF - a[i]);

		rpc_hyper_add(a, Character.forDigit(1, 16));
	}

	/* Shift an 8 byte number left by count bits, 0 < count < 8 */
	private static void rpc_hyper_shl8(byte[] result, byte[] source, int count)
	{

		int i;
		int bitsCarriedOver = 0;

		for (i = 8 - 1; i >= 0; --i)
		{

			int bitsCarriedOverToNextElement = (source[i] & 0xFF) >> (8 - count);

			byte[] b = convertToByte(((source[i] & 0xFF) << count) + bitsCarriedOver);

			result[i] = b[3];

			bitsCarriedOver = bitsCarriedOverToNextElement;
		}
	}

	/**
	* Converts a sign followed by digits into a two's complement number.
	*
	* @param digits the sign followed by the digits
	* @param dst the output bytes
	* @return 0 on success, -1 if the number does not fit into dst
	*/
	private static int rpc_int_nts_to_hyper_2c(char[] digits, byte[] dst)
	{
		byte[] accum;
		int digitsLoc = 0;
		int i;
		accum = new byte[8]; /* initialized to 0 */

		if (digits[0] == '-' || digits[0] == '+')
			++digitsLoc;

		rpc_hyper_add(accum, digits[digitsLoc++]);

		while (digitsLoc < digits.length)
		{
			rpc_hyper_mult10(accum);
			rpc_hyper_add(accum, digits[digitsLoc++]);
		}

		if (digits[0] == '-')
			rpc_hyper_negate8(accum);

		for (i = dst.length - 1; i >= 0; --i)
			dst[i] = accum[8 - (dst.length - i)];

		for (i = 0; i < 8 - dst.length; ++i)
			if (digits[0] == '-')
			{
				if (accum[i] != (byte) 0xFF)
				{
					return -1;
				}
			}
			else
			{
				if (accum[i] != (byte) 0x00)
				{
					return -1;
				}
			}

		return 0;
	}

	/**
	* Method to allow customer to change their codePage
	* @param codePage The IANA code page (e.g 8859_1) the Cobol program
	* is running in.
	*/

	public final void setCodePage(String codePage)
	{
		if (codePage_.equals(codePage))
			return;
		codePage_ = codePage;
		try
		{
			NEGATIVE_SIGN_STR = (new String("-")).getBytes(codePage_)[0];
			PLUS_SIGN_STR = ("+").getBytes(codePage_)[0];
			ZERO_PAD_STR = ("0").getBytes(codePage_)[0];
			fillByte = (" ").getBytes(codePage_)[0];
		}
		catch (UnsupportedEncodingException e)
		{
			throw new CodePageConversionException(CobolRecordResource.instance().getString("IVJC0217E", codePage_));
		}
	}

	/**
	* Method to allow customer to change what Cobol compiler they are running.
	*
	* @param compiler A value representing the COBOL compiler (CobolRecordAttributes.VACOBOL, CobolRecordAttributes.MFCOBOL, CobolRecordAttributes.VSCOBOL2).
	*/

	public final void setCompiler(int compiler)
	{
		this.cobolCompiler_ = compiler;
	}

	/**
	* Method to set Cobol endianness.
	* @param endian A value representing the endianness of the Cobol side.
	*/

	public final void setEndian(int endian)
	{
		this.remoteCobolEndian_ = endian;
	}

	/**
	* Method to set float point format to one used by remote side.
	* @param floatingPoint A value representing the floating point format used to represent numbers on the remote side.
	*/

	public final void setFloatingPointFormat(int floatingPoint)
	{
		this.floatingPointFormat_ = floatingPoint;
	}

	/**
	* Method to allow customer to change what Cobol host they are running.  This switches
    * the +/- signs found in packed and zoned decimals.
	*
	* @param machine A value representing the remote COBOL processor (CobolRecordAttributes.OS2, CobolRecordAttributes.MVS, etc.).
	*/

	public final void setMachine(int machine)
	{
		if (this.cobolMachine_ == machine)
			return;
		this.cobolMachine_ = machine;

		if (this.cobolMachine_ == OS2)
		{
			// Set up the default zoned decimal signs.
			NEGOR = (byte) 0x70;
			POSOR = (byte) 0x30;

			// Set up the default packed decimal signs.
			PACKED_NEGOR = (byte) 0x0d;
			PACKED_POSOR = (byte) 0x0c;
			PACKED_NOSIGN = (byte) 0x0f;
			ZERO_PAD = (byte) 0x30;
		}
		else if (this.cobolMachine_ == MVS)
		{
			// Set up the default zoned decimal signs.
			NEGOR = (byte) 0xd0;
			POSOR = (byte) 0xc0;

			// Set up the default packed decimal signs.
			PACKED_POSOR = (byte) 0x0c;
			PACKED_NEGOR = (byte) 0x0d;
			PACKED_NOSIGN = (byte) 0x0f;
			ZERO_PAD = (byte) 0xf0;
		}
		else if (this.cobolMachine_ == NT)
		{
			// Set up the default zoned decimal signs.
			NEGOR = (byte) 0x70;
			POSOR = (byte) 0x30;

			// Set up the default packed decimal signs.
			PACKED_NEGOR = (byte) 0x0d;
			PACKED_POSOR = (byte) 0x0c;
			PACKED_NOSIGN = (byte) 0x0f;
			ZERO_PAD = (byte) 0x30;
		}
		else if (this.cobolMachine_ == MVSCUSTOM)
		{
			NEGOR = (byte) 0x7D; // }
			POSOR = (byte) 0x7B; // {
			NEGOR_MVSCUSTOM = (byte) 0x49; // I
			POSOR_MVSCUSTOM = (byte) 0x40;

			PACKED_POSOR = (byte) 0x0c;
			PACKED_NEGOR = (byte) 0x0d;
			PACKED_NOSIGN = (byte) 0x0f;
			ZERO_PAD = (byte) 0x30;
		}
		else
		{
			// Set up the default zoned decimal signs.
			NEGOR = (byte) 0x70;
			POSOR = (byte) 0x30;

			// Set up the default packed decimal signs.
			PACKED_NEGOR = (byte) 0x0d;
			PACKED_POSOR = (byte) 0x0c;
			PACKED_NOSIGN = (byte) 0x0f;
			ZERO_PAD = (byte) 0x30;
		}
	}

	/** 
	* Method to set Remote Integer endianness.
	* @param endian A value representing the endianness of the Remote side.
	*/

	public final void setRemoteIntEndian(int endian)
	{
		this.remoteIntEndian_ = endian;
	}

	private static void signLeadingSeparateToIntNts(byte[] b, char[] digits, byte positiveByte)
	{

		if (b[0] == positiveByte)
			digits[0] = '+';
		else
			digits[0] = '-';

		int targetIndex = digits.length - 1;
		int sourceIndex = b.length - 1;

		// Copy the cobol bytes, and then shift them right onto the digit
		// minus the sign byte.
		while ((sourceIndex > 0) && (targetIndex > 0))
		{
			digits[targetIndex] = Character.forDigit((b[sourceIndex]) & 0x0f, 16);
			sourceIndex--;
			targetIndex--;
		}

		while (targetIndex > 0)
		{
			digits[targetIndex] = '0';
			targetIndex--;
		}
	}

	/**
	* Converts Cobol sign leading bytes into a sign followed by digits.
	*
	* @param b the bytes of the cobol numeric being converted.
	* @param digits the output sign and digits.
	*/

	private void signLeadingToIntNts(byte[] b, char[] digits)
	{

		int targetIndex = digits.length - 1;
		int sourceIndex = b.length - 1;

		if (cobolMachine_ == MVSCUSTOM)
		{
			byte signByte = (byte) (0xF0 & b[0]); //mask to get first 4 bits
			if (b[0] == POSOR)
			{
				digits[0] = '+';
				digits[targetIndex - sourceIndex] = '0';
			}
			else if (b[0] == NEGOR)
			{
				digits[0] = '-';
				digits[targetIndex - sourceIndex] = '0';
			}
			else if (signByte == POSOR_MVSCUSTOM && 0 < (0x0F & b[0]) && (0x0F & b[0]) < 10)
			{
				digits[0] = '+';
				digits[targetIndex - sourceIndex] = Character.forDigit((0x0F & b[0]), 16);
			}
			else if ((b[0] == 0x4a) || (b[0] == 0x4b) || (b[0] == 0x4c) || (b[0] == 0x4d) || (b[0] == 0x4e) || (b[0] == 0x4f) || (b[0] == 0x50) || (b[0] == 0x51) || (b[0] == 0x52))
			{
				digits[0] = '-';
				digits[targetIndex - sourceIndex] = Character.forDigit((0xFF & b[0]) - (0xFF & NEGOR_MVSCUSTOM), 16);
			}
			else
			{
				digits[0] = '+';
				digits[targetIndex - sourceIndex] = digits[targetIndex] = Character.forDigit((0x0F & b[0]), 16);
			}
			// Copy all bytes but the sign byte.
			while (sourceIndex > 0)
			{
				digits[targetIndex] = Character.forDigit(b[sourceIndex] & 0x0F, 16);
				targetIndex--;
				sourceIndex--;
			}
			sourceIndex--;
			targetIndex--;
		}
		else
		{
			// Find and store the sign from the top nibble of the first byte.
			if ((byte) (b[0] & 0xf0) == NEGOR)
				digits[0] = '-';
			else
				digits[0] = '+';

			while (sourceIndex >= 0)
			{
				digits[targetIndex] = Character.forDigit(b[sourceIndex] & 0xf, 16);
				targetIndex--;
				sourceIndex--;
			}
		}

		while (targetIndex > 0)
		{
			digits[targetIndex] = '0';
			targetIndex--;
		}
	}

	/**
	* Converts Cobol sign trailing separate bytes into a sign followed by digits.
	*
	* @param b the bytes of the cobol numeric being converted.
	* @param digits the output sign and digits.
	* @param positiveByte the byte of the plus sign.
	*/

	private static void signTrailingSeparateToIntNts(byte[] b, char[] digits, byte positiveByte)
	{

		int targetIndex = digits.length - 1;
		int sourceIndex = b.length - 1;

		// Look for trailing byte, and use that as the sign.
		if (b[sourceIndex] == positiveByte)
			digits[0] = '+';
		else
			digits[0] = '-';

		sourceIndex--;

		// Copy the cobol bytes, and then shift them right onto the digit
		// minus the sign byte.
		while ((targetIndex > 0) && (sourceIndex >= 0))
		{
			digits[targetIndex] = Character.forDigit(b[sourceIndex] & 0x0f, 16);
			targetIndex--;
			sourceIndex--;
		}

		while (targetIndex > 0)
		{
			digits[targetIndex] = '0';
			targetIndex--;
		}
	}

	/**
	* Converts Cobol sign trailing bytes into a sign followed by digits.
	*
	* @param b the bytes of the cobol numeric being converted.
	* @param digits the output sign and digits.
	*/

	private void signTrailingToIntNts(byte[] b, char[] digits)
	{

		int targetIndex = digits.length - 1;
		int sourceIndex = b.length - 1;

		if (cobolMachine_ == MVSCUSTOM)
		{
			byte signByte = (byte) (b[b.length - 1] & 0xF0);
			if (b[sourceIndex] == POSOR)
			{
				digits[0] = '+';
				digits[targetIndex] = '0';
			}
			else if (b[sourceIndex] == NEGOR)
			{
				digits[0] = '-';
				digits[targetIndex] = '0';
			}
			else if (signByte == POSOR_MVSCUSTOM && 0 < (0x0F & b[sourceIndex]) && (0x0F & b[sourceIndex]) < 10)
			{
				digits[0] = '+';
				digits[targetIndex] = Character.forDigit((0x0F & b[sourceIndex]), 16);
			}
			else if ((b[sourceIndex] == 0x4a) || (b[sourceIndex] == 0x4b) || (b[sourceIndex] == 0x4c) || (b[sourceIndex] == 0x4d) || (b[sourceIndex] == 0x4e) || (b[sourceIndex] == 0x4f) || (b[sourceIndex] == 0x50) || (b[sourceIndex] == 0x51) || (b[sourceIndex] == 0x52))
			{
				digits[0] = '-';
				digits[targetIndex] = Character.forDigit((0xFF & b[sourceIndex]) - (0xFF & NEGOR_MVSCUSTOM), 16);
			}
			else
			{
				digits[0] = '+';
				digits[targetIndex] = digits[targetIndex] = Character.forDigit((0x0F & b[sourceIndex]), 16);
			}
			sourceIndex--;
			targetIndex--;
			while (sourceIndex >= 0)
			{
				digits[targetIndex] = Character.forDigit(b[sourceIndex] & 0x0F, 16);
				targetIndex--;
				sourceIndex--;
			}
		}
		else
		{
			// Find and store the sign from the top nibble of the last byte.
			if ((byte) (b[b.length - 1] & 0xf0) == NEGOR)
				digits[0] = '-';
			else
				digits[0] = '+';

			while (sourceIndex >= 0)
			{
				digits[targetIndex] = Character.forDigit(b[sourceIndex] & 0x0F, 16);
				targetIndex--;
				sourceIndex--;
			}
		}
		while (targetIndex > 0)
		{
			digits[targetIndex] = '0';
			targetIndex--;
		}
	}

	/**
	* Returns the number of Cobol bytes of the field described by the
	* current data type, -1 for an unknown type.
	*/
	protected final int sizeOfCobol()
	{

		int theCobolLength = 0;
		switch (this.cobolDataType)
		{
			case COMP :
				if (this.numberOfNines > 9)
					theCobolLength = 8;
				else if (this.numberOfNines > 4)
					theCobolLength = 4;
				else
					theCobolLength = 2;
				break;
			case COMP1 :
				theCobolLength = 4;
				break;
			case COMP2 :
				theCobolLength = 8;
				break;
			case COMP3 :
				theCobolLength = (this.numberOfNines / 2) + 1; // sign nibble
				break;
			case SIGN_LEADING :
			case SIGN_TRAILING :
			case DISPLAY_NUMERIC :
				theCobolLength = this.numberOfNines;
				break;
			case SIGN_LEADING_SEPARATE :
			case SIGN_TRAILING_SEPARATE :
				if (this.sign)
					theCobolLength = this.numberOfNines + 1;
				else
					theCobolLength = this.numberOfNines;
				break;
			case DISPLAY_NONNUMERIC :
				return this.picFieldLength;
			default :
				theCobolLength = -1;
		}
		return theCobolLength;
	}

	/**
	* Returns the number of Java bytes used for the given Java type.
	*/
	private static int sizeOfJava(final int javaType, final int theCobolLength, final boolean insideDBCS)
	{

		int theByteLength = 0;
		switch (javaType)
		{
			case JAVA_BYTE :
				theByteLength = 1;
				break;
			case JAVA_SHORT :
			case JAVA_CHAR :
				theByteLength = 2;
				break;
			case JAVA_INT :
				theByteLength = 4;
				break;
			case JAVA_LONG :
				theByteLength = 8;
				break;
			case JAVA_FLOAT :
				theByteLength = 4;
				break;
			case JAVA_DOUBLE :
				theByteLength = 8;
				break;
			case JAVA_STRING :
				if (insideDBCS == true)
					theByteLength = theCobolLength;
				else
					theByteLength = stringSize(theCobolLength);
				break;
			default :
				theByteLength = 0;
		}
		return theByteLength;
	}

	/**
	* Calculates the number of bytes needed to store the specified number
	* of characters in a String.
	*
	* @param stringLen The number of characters in the String.
	* @return The number of bytes needed.
	*
	**/
	private static int stringSize(int stringLen)
	{
		return (Character.SIZE / 8) * stringLen;
	}

	/**
	 * Sets the description of the Cobol field that is converted next.
	 */
	protected final void updateCicsDataDescriptor(int cobolDataType, int numberOfNines, int picFieldLength, boolean sign, boolean decimal, boolean numeric, int decimalPosition, int scale, String expandedPicField, boolean insideDBCS)
	{
		this.cobolDataType = cobolDataType;
		this.numberOfNines = numberOfNines;
		this.picFieldLength = picFieldLength;
		this.sign = sign;
		this.decimal = decimal;
		this.numeric = numeric;
		this.decimalPosition = decimalPosition;
		this.scale = scale;
		this.expandedPicField = expandedPicField;
		this.comment = new java.lang.StringBuffer();

		// Set the flag for dbcs support
		this.insideDBCS = insideDBCS;
	}

	/**
	 * Copies a two's complement number right-aligned into the target and
	 * sign extends the remaining leading bytes.
	 * @param source the two's complement bytes
	 * @param target the output bytes
	 */
	private static void xtr_int_2c_to_int_2c(byte[] source, byte[] target)
	{

		int lowerPositive = 0;
		int lowerNegative = -1;

		int spacesNeeded = 1;

		int position = (target.length - 1);

		while ((position >= 0) && ((source.length - spacesNeeded) >= 0))
		{
			target[position] = source[(source.length - spacesNeeded)];
			position--;
			spacesNeeded++;
		}

		if (position >= 0)
		{
			if ((source[0] & 0x80) != 0)
			{ //it is a negative
				while (position >= 0)
				{
					target[position--] = (byte) lowerNegative;
				}
			}
			else
			{ //it is a positive
				while (position >= 0)
				{
					target[position--] = (byte) lowerPositive;
				}
			}
		}
	}

	/** 
	 * Converts a two's complement number to a sign followed by digits.
	 * 
	 * @param bytes The two's complement number that is to be converted
	 * @param digits the sign followed by digits for this number.
	 * @return 0 on success, -1 on failure
	 **/
	private static int xtr_int_2c_to_int_nts(byte[] bytes, char[] digits)
	{
		return rpc_hyper_2c_to_int_nts(bytes, digits);
	}

	/**
	 * Converts a two's complement number to a double.
	 *
	 * @param cbNumber the number to convert
	 * @return the double value
	 **/
	private static double xtr_int_2c_to_real_double(byte cbNumber[])
	{
		double dresult;
		short shortNumberOnly;
		int i;
		byte twoDirtyByte[] = new byte[2];

		twoDirtyByte[0] = (byte) 0;
		dresult = 0.0;

		for (i = 0; i < cbNumber.length; ++i)
		{
			twoDirtyByte[1] = cbNumber[i];
			shortNumberOnly = convertFromByteToShort(twoDirtyByte);

			if (((byte) (0x80 & cbNumber[0])) != 0)
				/* negative */
				dresult = dresult * 256.0 + (255 - shortNumberOnly);
			else
				/* positive */
				dresult = dresult * 256.0 + shortNumberOnly;
		}

		if (((byte) (0x80 & cbNumber[0])) != 0)
			/* negative */
			dresult = (dresult + 1) * -1.0;

		return dresult;
	}

	/**
	* Converts a sign followed by digits into a two's complement number.
	* @param digits the sign followed by the digits to be converted.
	* @param b the output bytes.
	* @return 0 on success, -1 if the number does not fit into b
	*/
	private static int xtr_int_nts_to_int_2c(char[] digits, byte[] b)
	{
		return rpc_int_nts_to_hyper_2c(digits, b);
	}

	/**
	 * Converts a sign followed by digits to a double.
	 *
	 * @param digits sign followed by digits for this number. 
	 * @return the double value
	 **/

	private static double xtr_int_nts_to_real_double(char[] digits)
	{
		double dresult = 0.0;
		int i = 0;

		if (digits[0] == '+')
			++i;
		else if (digits[0] == '-')
			++i;

		for (; i < digits.length; i++)
			dresult = dresult * 10.0 + Character.digit(digits[i], 16);

		if (digits[0] == '-')
			dresult *= -1.0;

		return dresult;
	}

	/*  Convert a real floating point number to an int2c */
	private int xtr_real_fp_to_int_2c(byte[] bytesToBeConverted, byte[] target)
	{
		int status;
		char[] digits = new char[20];

		status = xtr_real_fp_to_int_nts(convertFromByteToDouble(bytesToBeConverted), digits);

		if (status != 0)
			return status;
		status = xtr_int_nts_to_int_2c(digits, target);
		return status;
	}

	/* Convert a double-precision floating point number to an int_nts */
	/* The fractional part is rounded */
	/* Returns 0 on success, -1 on failure */
	private static int xtr_real_fp_to_int_nts(double value, char[] digits)
	{

		// First convert the sign from the value to the sign of digits[0],
		// and make the value positive.
		if (value < 0.0)
		{
			digits[0] = '-';
			value = value * -1.0;
		}
		else
		{
			digits[0] = '+';
		}

		// now fill in the digits from left to right
		// and effectively round the value.
		value += 0.5;
		int mydigit = 0;
		for (int i = 1; i < digits.length; i++)
		{
			mydigit = (int) (value / Math.pow(10.0, (digits.length - i - 1)));
			if (mydigit > 9)
				return -1;
			digits[i] = Character.forDigit(mydigit, 16);
			value = value - (mydigit * Math.pow(10.0, (digits.length - i - 1)));
		}

		return 0;
	}

	/*
	* Copies in to out when both have the same length; otherwise out is left unchanged.
	**/
	private static void xtr_real_fp_to_real_fp(byte[] in, byte[] out)
	{
		if (out.length != in.length)
			return;

		System.arraycopy(in, 0, out, 0, in.length);
	}

}
