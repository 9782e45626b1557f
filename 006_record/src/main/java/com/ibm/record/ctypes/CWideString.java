package com.ibm.record.ctypes;

import com.ibm.record.FixedLengthType;
import com.ibm.record.IRecord;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;
import com.ibm.record.RecordException;

import java.math.BigDecimal;

/** 
 * <code>CWideString</code> represents strings in C (NOT in C++, but in one
 * where &quot;<code>unsigned short wchar_t</code>&quot; is used to represent
 * wide chars). It is straightforward to convert <code>String</code> data 
 * into, or from, a <code>CWideString</code>.
 **/
public class CWideString
       extends FixedLengthType
	implements java.io.Serializable
{
    private static String copyright = "(c) Copyright Example Vendor 2000.";

    static final long serialVersionUID = -854629089312826781L;
    

    private int length_;

/** 
 * The <code>CWideString</code> constructs a newly allocated <code>CWideString</code>
 * object represented by a <code>stringLength</code> that is <code>1</code>.
 **/
public CWideString()
    throws IllegalArgumentException
{
    this(1);
}

/** 
 * The <code>CWideString</code> constructs a newly allocated <code>CWideString</code>
 * object represented by <code>stringLength</code>. The string length is 
 * in element count, which does not include the <code>null</code> terminator 
 * (<code>stringLength</code> parameter should be a positive value).
 * 
 * @param stringLength C string length in element count
 **/
public CWideString(int stringLength)
    throws IllegalArgumentException
{
    setStringLength(stringLength);
}


/** 
 * Returns <code>true</code> for this data type.
 * @see FixedLengthType#canConvertFromBigDecimal
 **/
public boolean canConvertFromBigDecimal()
{
    return true;
}


/** 
 * Returns <code>true</code> for this data type.
 * @see FixedLengthType#canConvertFromByte
 **/
public boolean canConvertFromByte()
{
    return true;
}


/** 
 * Returns <code>true</code> for this data type.
 * @see FixedLengthType#canConvertFromChar
 **/
public boolean canConvertFromChar()
{
    return true;
}


/** 
 * Returns <code>true</code> for this data type.
 * @see FixedLengthType#canConvertFromDouble
 **/
public boolean canConvertFromDouble()
{
    return true;
}


/** 
 * Returns <code>true</code> for this data type.
 * @see FixedLengthType#canConvertFromFloat
 **/
public boolean canConvertFromFloat()
{
    return true;
}


/** 
 * Returns <code>true</code> for this data type.
 * @see FixedLengthType#canConvertFromInt
 **/
public boolean canConvertFromInt()
{
    return true;
}


/** 
 * Returns <code>true</code> for this data type.
 * @see FixedLengthType#canConvertFromLong
 **/
public boolean canConvertFromLong()
{
    return true;
}


/** 
 * Returns <code>true</code> for this data type.
 * @see FixedLengthType#canConvertFromObject
 **/
public boolean canConvertFromObject()
{
    return true;
}


/** 
 * Returns <code>true</code> for this data type.
 * @see FixedLengthType#canConvertFromShort
 **/
public boolean canConvertFromShort()
{
    return true;
}


/** 
 * Returns <code>true</code> for this data type.
 * @see FixedLengthType#canConvertFromString
 **/
public boolean canConvertFromString()
{
    return true;
}


/** 
 * Returns <code>true</code> for this data type.
 * @see FixedLengthType#canConvertToBigDecimal
 **/
public boolean canConvertToBigDecimal()
{
    return true;
}


/** 
 * Returns <code>true</code> for this data type.
 * @see FixedLengthType#canConvertToByte
 **/
public boolean canConvertToByte()
{
    return true;
}


/** 
 * Returns <code>true</code> for this data type.
 * @see FixedLengthType#canConvertToChar
 **/
public boolean canConvertToChar()
{
    return true;
}


/** 
 * Returns <code>true</code> for this data type.
 * @see FixedLengthType#canConvertToDouble
 **/
public boolean canConvertToDouble()
{
    return true;
}


/** 
 * Returns <code>true</code> for this data type.
 * @see FixedLengthType#canConvertToFloat
 **/
public boolean canConvertToFloat()
{
    return true;
}


/** 
 * Returns <code>true</code> for this data type.
 * @see FixedLengthType#canConvertToInt
 **/
public boolean canConvertToInt()
{
    return true;
}


/** 
 * Returns <code>true</code> for this data type.
 * @see FixedLengthType#canConvertToLong
 **/
public boolean canConvertToLong()
{
    return true;
}


/** 
 * Returns <code>true</code> for this data type.
 * @see FixedLengthType#canConvertToObject
 **/
public boolean canConvertToObject()
{
    return true;
}


/** 
 * Returns <code>true</code> for this data type.
 * @see FixedLengthType#canConvertToShort
 **/
public boolean canConvertToShort()
{
    return true;
}

/** 
 * Returns <code>true</code> for this data type.
 * @see FixedLengthType#canConvertToString
 **/
public boolean canConvertToString()
{
    return true;
}

/** 
 * Compares the content of the record with the constant value data 
 * associated with this AnyType and returns <code>true</code> if the 
 * content and the constant value are equal, and <code>false</code> 
 * otherwise.
 *
 * @param record record
 * @param offset byte array holding the data
 * @param initialValueHint constant value
 **/ 
public boolean checkConstantValue(IRecord record,
                                  byte[] offset,
                                  Object initialValueHint)
{
    return testConstantValue(record, offset, initialValueHint, length_);
}


/** 
 * Compares the content of the record with the constant value data 
 * associated with this AnyType and returns <code>true</code> if the 
 * content and the constant value are equal, and <code>false</code> 
 * otherwise.
 *
 * @param record IRecord data instance
 * @param offsetImpl IRecord internal offset
 * @param value constant value which may be <code>null</code>
 **/
public boolean checkConstantValue(IRecord record,
                                  int offsetImpl,
                                  Object value)
{
    return testConstantValue(record, offsetImpl, value, length_);
}


/** 
 * Converts the specified initial value and writes it to the specified
 * position of the record's byte array.
 * <p>Note that the length of the string, in bytes, must be less than 
 * twice the string length.
 * @param record IRecord data instance
 * @param offsetImpl IRecord internal offset
 * @param source String object which has to be converted
 * @param length string length
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if <code>Oject</code>
 * is not a <code>String</code>.
 **/
public static void fromInitialValue(IRecord record,
                                    int offsetImpl,
                                    Object source,
                                    int length)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    if (! (source instanceof String))
        throw new RecordConversionUnsupportedException();
    fromString(record, offsetImpl, (String)source, length);
}


/** 
 * Returns a <code>byte[]</code> which represents the specified string.
 * <p>Note that the length of the string, in bytes, must be less than 
 * twice the string length.
 * @param record IRecord data instance
 * @param source String object which has to be converted
 * to a <code>byte[]</code>
 * @param length string length
 * @return a <code>byte[]</code> which represents the specified string
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if <code>Oject</code>
 * is not a <code>String</code>.
 **/
public static byte[] fromInitialValue(IRecord record,
                                      Object source,
                                      int length)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    if (! (source instanceof String))
        throw new RecordConversionUnsupportedException();
    return fromString(record, (String)source, length);
}


/** 
 * Converts the specified string and writes the converted value to the
 * specified position of the record's byte array.
 * <p>Note that the length of the string, in bytes, must be less than 
 * twice the string length.
 * @param record IRecord data instance
 * @param offsetImpl IRecord internal offset
 * @param source string to be converted
 * @param easyAccessLength the length given as EasyAccess
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason.
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>byte[]</code> to <code>String</code>
 * conversion.
 **/
public static void fromString(IRecord record,
                              int offsetImpl, 
                              String source,
                              int easyAccessLength)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    try 
    {
        byte[] sourceArray = source.getBytes(((CLanguageRecordAttributes)record.getRecordAttributes()).getCodePage());
        
        // Leave room for the null terminator
        if (sourceArray.length >= (easyAccessLength*2)) 
            throw new RecordConversionUnsupportedException(Integer.toString(sourceArray.length));

        System.arraycopy(sourceArray, 0, record.getRawBytes(), offsetImpl, sourceArray.length);
        record.getRawBytes()[offsetImpl+sourceArray.length] = (byte)0;
        if (sourceArray.length+1 != easyAccessLength*2) {
            record.getRawBytes()[offsetImpl+sourceArray.length+1 ] = (byte)0;
        }

    } catch (java.io.UnsupportedEncodingException e) {
        throw new RecordConversionUnsupportedException(e.getMessage());
    } catch (java.io.IOException e) {
        throw new RecordConversionFailureException(e.getMessage());
    }
}


/** 
 * Converts the specified string and returns the value in a new byte array
 * with the specified easyAccessLength.
 * <p>Note that the length of the string, in bytes, must be less than 
 * twice the string length.
 * @param record the IRecord instance
 * @param source string to be converted
 * @param easyAccessLength the length given as an EasyAccess
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason.
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>byte[]</code> to <code>String</code>
 * conversion.
 **/
public static byte[] fromString(IRecord record,
                                String source,
                                int easyAccessLength)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    try 
    {
        byte[] sourceArray = source.getBytes(((CLanguageRecordAttributes)record.getRecordAttributes()).getCodePage());
        
        // Leave room for the null terminator
        if (sourceArray.length >= (easyAccessLength*2)) 
            throw new RecordConversionUnsupportedException(Integer.toString(sourceArray.length));
        
        byte[] returnedBytes = new byte[easyAccessLength*2];
        System.arraycopy(sourceArray, 0, returnedBytes, 0, sourceArray.length);
        returnedBytes[sourceArray.length] = (byte)0;
        if (sourceArray.length+1 != easyAccessLength*2) {
            returnedBytes[sourceArray.length+1 ] = (byte)0;
        }
        return returnedBytes;
    } catch (java.io.UnsupportedEncodingException e) {
        throw new RecordConversionUnsupportedException(e.getMessage());
    } catch (java.io.IOException e) {
        throw new RecordConversionFailureException(e.getMessage());
    }    
}


/** 
 * Returns the expected alignment boundary for this element.
 * @return the expected alignment boundary for this element
 **/
public int getAlignmentHint()
{
    return 2;
}


/** 
 * Converts the <code>String</code> data associated with this type and
 * returns the <code>BigDecimal</code> value.
 * @param record IRecord data instance
 * @param offset byte array holding the data
 * @return <code>BigDecimal</code> value
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>byte/code>.
 **/
public BigDecimal getBigDecimal(IRecord record,
                                byte[] offset)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    try {
        String sourceString = toString(record, offset, length_);
        return new BigDecimal(sourceString);
    } catch (NumberFormatException nfe) {
        throw new RecordConversionFailureException(nfe.getMessage());
    }
}


/** 
 * Converts the <code>String</code> data associated with this type and
 * returns the <code>BigDecimal</code> value.
 * @param record IRecord data instance
 * @param offsetImpl IRecord internal offset
 * @return <code>BigDecimal</code> value
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>byte/code>.
 **/
public BigDecimal getBigDecimal(IRecord record,
                                int offsetImpl)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    try {
        String sourceString = toString(record, offsetImpl, length_);
        return new BigDecimal(sourceString);
    } catch (NumberFormatException nfe) {
        throw new RecordConversionFailureException(nfe.getMessage());
    }
}

    
/** 
 * Converts the <code>String</code> data associated with this type and
 * returns the <code>byte</code> value.
 * @param record IRecord data instance
 * @param offset byte array holding the data
 * @return <code>byte</code> value
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>byte/code>.
 **/
public byte getByte(IRecord record,
                    byte[] offset)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    try {
        return Byte.parseByte(toString(record, offset, length_));
    } catch (NumberFormatException nfe) {
        throw new RecordConversionFailureException(nfe.getMessage());
    }
}


/** 
 * Converts the <code>String</code> data associated with this type and
 * returns the <code>byte</code> value.
 * @param record IRecord data instance
 * @param offsetImpl IRecord internal offset
 * @return <code>byte</code> value
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>byte/code>.
 **/
public byte getByte(IRecord record,
                    int offsetImpl)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    try {
        return Byte.parseByte(toString(record, offsetImpl, length_));
    } catch (NumberFormatException nfe) {
        throw new RecordConversionFailureException(nfe.getMessage());
    }
}

    
/** 
 * Converts the <code>String</code> data associated with this type and
 * returns the <code>char</code> value.
 * @param record IRecord data instance
 * @param offset byte array holding the data
 * @return <code>char</code> value
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>byte/code>.
 **/
public char getChar(IRecord record,
                    byte[] offset)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    String sourceString = toString(record, offset, length_);
    if (sourceString.length() != 1) {
        throw new RecordConversionFailureException(Integer.toString(sourceString.length()));
    }
    return sourceString.charAt(0);
}


/** 
 * Converts the <code>String</code> data associated with this type and
 * returns the <code>char</code> value.
 * @param record IRecord data instance
 * @param offsetImpl IRecord internal offset
 * @return <code>char</code> value
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>byte/code>.
 **/
public char getChar(IRecord record,
                    int offsetImpl)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    String sourceString = toString(record, offsetImpl, length_);
    if (sourceString.length() != 1) {
        throw new RecordConversionFailureException(Integer.toString(sourceString.length()));
    }
    return sourceString.charAt(0);
}


/** 
 * Converts the <code>String</code> data associated with this type and
 * returns the <code>double</code> value.
 * @param record IRecord data instance
 * @param offset byte array holding the data
 * @return <code>double</code> value
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>byte/code>.
 **/
public double getDouble(IRecord record,
                        byte[] offset)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    try {
        return Double.parseDouble(toString(record, offset, length_));
    } catch (NumberFormatException nfe) {
        throw new RecordConversionFailureException(nfe.getMessage());
    }    
}


/** 
 * Converts the <code>String</code> data associated with this type and
 * returns the <code>double</code> value.
 * @param record IRecord data instance
 * @param offsetImpl IRecord internal offset
 * @return <code>double</code> value
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 **/
public double getDouble(IRecord record,
                        int offsetImpl)
    throws RecordConversionFailureException
{
    try {
        return Double.parseDouble(toString(record, offsetImpl, length_));
    } catch (NumberFormatException nfe) {
        throw new RecordConversionFailureException(nfe.getMessage());
    }    
}


/** 
 * Converts the <code>String</code> data associated with this type and
 * returns the <code>float</code> value.
 * @param record IRecord data instance
 * @param offset byte array holding the data
 * @return <code>float</code> value
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>byte/code>.
 **/
public float getFloat(IRecord record,
                      byte[] offset)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    try {
        return Float.parseFloat(toString(record, offset, length_));
    } catch (NumberFormatException nfe) {
        throw new RecordConversionFailureException(nfe.getMessage());
    }    
}


/** 
 * Converts the <code>String</code> data associated with this type and
 * returns the <code>float</code> value.
 * @param record IRecord data instance
 * @param offsetImpl IRecord internal offset
 * @return <code>float</code> value
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 **/
public float getFloat(IRecord record,
                      int offsetImpl)
    throws RecordConversionFailureException
{
    try {
        return Float.parseFloat(toString(record, offsetImpl, length_));
    } catch (NumberFormatException nfe) {
        throw new RecordConversionFailureException(nfe.getMessage());
    }    
}


/** 
 * Converts the <code>String</code> data associated with this type and
 * returns the <code>int</code> value.
 * @param record IRecord data instance
 * @param offset byte array holding the data
 * @return <code>int</code> value
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>byte/code>.
 **/
public int getInt(IRecord record,
                  byte[] offset)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    try {
        return Integer.parseInt(toString(record, offset, length_));
    } catch (NumberFormatException nfe) {
        throw new RecordConversionFailureException(nfe.getMessage());
    }    
}


/** 
 * Converts the <code>String</code> data associated with this type and
 * returns the <code>int</code> value.
 * @param record IRecord data instance
 * @param offsetImpl IRecord internal offset
 * @return <code>int</code> value
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 **/
public int getInt(IRecord record,
                  int offsetImpl)
    throws RecordConversionFailureException
{
    try {
        return Integer.parseInt(toString(record, offsetImpl, length_));
    } catch (NumberFormatException nfe) {
        throw new RecordConversionFailureException(nfe.getMessage());
    }    
}


/** 
 * Converts the <code>String</code> data associated with this type and
 * returns the <code>long</code> value.
 * @param record IRecord data instance
 * @param offset byte array holding the data
 * @return <code>long</code> value
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>byte/code>.
 **/
public long getLong(IRecord record,
                    byte[] offset)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    try {
        return Long.parseLong(toString(record, offset, length_));
    } catch (NumberFormatException nfe) {
        throw new RecordConversionFailureException(nfe.getMessage());
    }    
}


/** 
 * Converts the <code>String</code> data associated with this type and
 * returns the <code>long</code> value.
 * @param record IRecord data instance
 * @param offsetImpl IRecord internal offset
 * @return <code>long</code> value
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 **/
public long getLong(IRecord record,
                    int offsetImpl)
    throws RecordConversionFailureException
{
    try {
        return Long.parseLong(toString(record, offsetImpl, length_));
    } catch (NumberFormatException nfe) {
        throw new RecordConversionFailureException(nfe.getMessage());
    }    
}


/** 
 * Converts the <code>String</code> data associated with this type and
 * returns the <code>Object</code> value.
 * @param record IRecord data instance
 * @param offset byte array holding the data
 * @return <code>Object</code> value
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>byte/code>.
 **/
public Object getObject(IRecord record,
                        byte[] offset)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    return toString(record, offset, length_);
}

    
/** 
 * Converts the <code>String</code> data associated with this type and
 * returns the <code>Object</code> value.
 * @param record IRecord data instance
 * @param offsetImpl IRecord internal offset
 * @return <code>Object</code> value
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>byte/code>.
 **/
public Object getObject(IRecord record,
                        int offsetImpl)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    return toString(record, offsetImpl, length_);
}

    
/** 
 * Converts the <code>String</code> data associated with this type and
 * returns the <code>short</code> value.
 * @param record IRecord data instance
 * @param offset byte array holding the data
 * @return <code>short</code> value
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>byte/code>.
 **/
public short getShort(IRecord record,
                      byte[] offset)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    try {
        return Short.parseShort(toString(record, offset, length_));
    } catch (NumberFormatException nfe) {
        throw new RecordConversionFailureException(nfe.getMessage());
    }    
}


/** 
 * Converts the <code>String</code> data associated with this type and
 * returns a short value.
 * @param record IRecord data instance
 * @param offsetImpl IRecord internal offset
 * @return short value
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 **/
public short getShort(IRecord record,
                      int offsetImpl)
    throws RecordConversionFailureException 
{
    try {
        return Short.parseShort(toString(record, offsetImpl, length_));
    } catch (NumberFormatException nfe) {
        throw new RecordConversionFailureException(nfe.getMessage());
    }    
}


/** 
 * Returns the size in bytes. Each element in the wide string takes
 * 2 bytes, and the null terminator is counted within the string length.
 * @return the length in byte counts
 **/
public int getSize()
{
    return (this.length_ * 2);
}


/** 
 * Converts the <code>String</code> data associated with this type and
 * returns the <code>String</code> value.
 * @param currentRecord IRecord data instance
 * @param imageBuffer byte array holding the data
 * @return <code>String</code> value
 **/
public String getString( IRecord currentRecord, byte[] imageBuffer )
      throws RecordConversionFailureException,
             RecordConversionUnsupportedException
{
   return toString( currentRecord, imageBuffer, length_ );
}


/** 
 * Converts the <code>String</code> data associated with this type and
 * returns the <code>String</code> value.
 * @param record IRecord data instance
 * @param offsetImpl IRecord internal offset
 * @return <code>String</code> value
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>byte/code>.
 **/
public String getString(IRecord record,
                        int offsetImpl)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
   return toString( record, offsetImpl, length_ );
}

/** 
 * Get the length of the C string in element count.
 * A non-zero positive integer(does not include a NULL terminator).
 * @return the length in element count
 **/
public int getStringLength() 
{
    return this.length_;
}


/** 
 * Sets the converted value of the specified <code>BigDecimal</code> and
 * overwrites the relevant bytes at the specified offset in the specified
 * record with the new value's bytes.
 * @param record IRecord data instance
 * @param offsetImpl IRecord internal offset
 * @param source a <code>BigDecimal</code> to be converted
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>BigDecimal</code>.
 **/
public void setBigDecimal(IRecord record,
                          int offsetImpl, 
                          BigDecimal source)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    fromString(record, offsetImpl, source.toString(), length_);
}


/** 
 * Converts the specified <code>BigDecimal</code> and returns the
 * converted value in a new byte array.
 * @param record the IRecord instance
 * @param source <code>BigDecimal</code> to be converted
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>BigDecimal</code>.
 **/
public byte[] setBigDecimal(IRecord record,
                            BigDecimal source)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    return fromString(record, source.toString(), length_);
}


/** 
 * Converts the specified <code>byte</code> data and returns the
 * converted value in a new byte array.
 * @param record the IRecord instance
 * @param source <code>byte</code> data to be converted
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 **/
public byte[] setByte(IRecord record,
                      byte source) 
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    return fromString(record, Byte.toString(source), length_);
}


/** 
 * Sets the converted value of the specified <code>byte</code> and
 * overwrites the relevant bytes at the specified offset in the specified
 * record with the new value's bytes.
 * @param record IRecord data instance
 * @param offsetImpl IRecord internal offset
 * @param source <code>byte</code> data to be converted
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>byte</code>.
 **/
public void setByte(IRecord record,
                    int offsetImpl, 
                    byte source)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    fromString(record, offsetImpl, Byte.toString(source), length_);
}


/** 
 * Converts the specified <code>char</code> data and returns the
 * converted value in a new byte array.
 * @param record the IRecord instance
 * @param source <code>char</code> data to be converted
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>char</code>.
 **/
public byte[] setChar(IRecord record,
                      char source) 
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    return fromString(record, new Character(source).toString(), length_);
}


/** 
 * Sets the converted value of the specified <code>char</code> and
 * overwrites the relevant bytes at the specified offset in the specified
 * record with the new value's bytes.
 * @param record IRecord data instance
 * @param offsetImpl IRecord internal offset
 * @param source <code>char</code> data to be converted
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>char</code>.
 **/
public void setChar(IRecord record,
                    int offsetImpl, 
                    char source)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    fromString(record, offsetImpl, new Character(source).toString(), length_);
}


/** 
 * Converts the specified <code>double</code> data and returns the
 * converted value in a new byte array.
 * @param record the IRecord instance
 * @param source <code>double</code> data to be converted
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>double</code>.
 **/
public byte[] setDouble(IRecord record,
                        double source)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    return fromString(record, Double.toString(source), length_);
}


/** 
 * Sets the converted value of the specified <code>double</code> and
 * overwrites the relevant bytes at the specified offset in the specified
 * record with the new value's bytes.
 * @param record IRecord data instance
 * @param offsetImpl IRecord internal offset
 * @param source <code>double</code> data to be converted
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>double</code>.
 **/
public void setDouble(IRecord record,
                      int offsetImpl, 
                      double source)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    fromString(record, offsetImpl, Double.toString(source), length_);
}


/** 
 * Converts the specified <code>float</code> data and returns the
 * converted value in a new byte array.
 * @param record the IRecord instance
 * @param source <code>float</code> data to be converted
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>float</code>.
 **/
public byte[] setFloat(IRecord record,
                       float source)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    return fromString(record, Float.toString(source), length_);
}


/** 
 * Sets the converted value of the specified <code>float</code> and
 * overwrites the relevant bytes at the specified offset in the specified
 * record with the new value's bytes.
 * @param record IRecord data instance
 * @param offsetImpl IRecord internal offset
 * @param source <code>float</code> data to be converted
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>float</code>.
 **/
public void setFloat(IRecord record,
                     int offsetImpl, 
                     float source)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    fromString(record, offsetImpl, Float.toString(source), length_);
}


/** 
 * Converts the specified initial value which is <code>Object</code>
 * and writes it at the specified offset in the record.
 * <p>Note that the length of the string, in bytes, must be less than 
 * twice the string length.
 * @param record IRecord data instance
 * @param offsetImpl IRecord internal offset
 * @param source String object which has to be converted
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if <code>Object</code>
 * is not a <code>String</code>.
 **/
public void setInitialValue(IRecord record,
                            int offsetImpl, 
                            Object source)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    fromInitialValue(record, offsetImpl, source, length_);
}


/** 
 * Converts the specified initial value which is <code>Object</code>.
 * and returns the converted value in a new byte array.
 * <p>Note that the length of the string, in bytes, must be less than 
 * twice the string length.
 * @param record IRecord data instance
 * @param source String object which has to be converted
 * to a <code>byte[]</code>
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if <code>Object</code>
 * is not a <code>String</code>.
 **/
public byte[] setInitialValue(IRecord record,
                              Object source)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    return fromInitialValue(record, source, length_);
}


/** 
 * Converts the specified <code>int</code> data and returns the
 * converted value in a new byte array.
 * @param record the IRecord instance
 * @param source <code>int</code> data to be converted
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>int</code>.
 **/
public byte[] setInt(IRecord record,
                     int source)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    return fromString(record, Integer.toString(source), length_);
}


/** 
 * Sets the converted value of the specified <code>int</code> and
 * overwrites the relevant bytes at the specified offset in the specified
 * record with the new value's bytes.
 * @param record IRecord data instance
 * @param offsetImpl IRecord internal offset
 * @param source <code>int</code> data to be converted
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>int</code>.
 **/
public void setInt(IRecord record,
                   int offsetImpl, 
                   int source)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    fromString(record, offsetImpl, Integer.toString(source), length_);
}


/** 
 * Sets the converted value of the specified <code>long</code> and
 * overwrites the relevant bytes at the specified offset in the specified
 * record with the new value's bytes.
 * @param record IRecord data instance
 * @param offsetImpl IRecord internal offset
 * @param source <code>long</code> data to be converted
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>long</code>.
 **/
public void setLong(IRecord record,
                    int offsetImpl, 
                    long source)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    fromString(record, offsetImpl, Long.toString(source), length_);
}


/** 
 * Converts the specified <code>long</code> data and returns the
 * converted value in a new byte array.
 * @param record the IRecord instance
 * @param source <code>long</code> data to be converted
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>long</code>.
 **/
public byte[] setLong(IRecord record,
                      long source)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    return fromString(record, Long.toString(source), length_);
}


/** 
 * Sets the converted value of the specified <code>Object</code> and
 * overwrites the relevant bytes at the specified offset in the specified
 * record with the new value's bytes.
 * <p>Note that the length of the string, in bytes, must be less than 
 * twice the string length.
 * @param record IRecord data instance
 * @param offsetImpl IRecord internal offset
 * @param source <code>string</code> object to be converted
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>string</code>.
**/
public void setObject(IRecord record,
                      int offsetImpl, 
                      Object source)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    if (! (source instanceof String))
        throw new RecordConversionUnsupportedException();

    fromString(record, offsetImpl, (String)source, length_);
}


/** 
 * Converts the specified Object and returns the
 * converted value in a new byte array.
 * <p>Note that the length of the string, in bytes, must be less than 
 * twice the string length.
 * @param record the IRecord instance
 * @param source <code>Object</code> to be converted
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>Object</code>.
 **/
public byte[] setObject(IRecord record,
                        Object source) 
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    if (! (source instanceof String))
        throw new RecordConversionUnsupportedException();

    return fromString(record, (String)source, length_);
}


/** 
 * Converts the specified <code>short</code> and returns the
 * converted value in a new byte array.
 * @param record the IRecord instance
 * @param source <code>short</code> data to be converted
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>short</code>.
 **/
public byte[] setShort(IRecord record,
                       short source) 
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    return fromString(record, Short.toString(source), length_);
}


/** 
 * Sets the converted value of the specified <code>short</code> and
 * overwrites the relevant bytes at the specified offset in the specified
 * record with the new value's bytes.
 * @param record IRecord data instance
 * @param offsetImpl IRecord internal offset
 * @param source <code>short</code> data to be converted
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>short</code>.
 **/
public void setShort(IRecord record,
                     int offsetImpl, 
                     short source)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    fromString(record, offsetImpl, Short.toString(source), length_);
}


/** 
 * Sets the converted value of the specified <code>String</code> and
 * overwrites the relevant bytes at the specified offset in the specified
 * record with the new value's bytes.
 * <p>Note that the length of the string, in bytes, must be less than
 * twice the string length.
 * @param record IRecord data instance
 * @param offset IRecord offset
 * @param source <code>String</code> to be converted
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if this operation
 * is not supported for this <code>String</code>.
**/
public void setString(IRecord record,
                      int offset, 
                      String source)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
{
    fromString(record, offset, source, length_);
}


/**
 *  Set the String value
 **/
public byte[] setString(IRecord record,
                        String value )
     throws RecordConversionFailureException,
            RecordConversionUnsupportedException
{
   return fromString( record, value, length_ );
}


/** 
 * Sets a new value for the C string length and notifies listeners
 * of the <code>stringLength</code> property.
 * @param stringLength C string length in element count
 * @exception IllegalArgumentException thrown in case 
 * the length is <= 0.
**/
public void setStringLength(int stringLength)
    throws IllegalArgumentException
{
    if (stringLength < 1)
        throw new IllegalArgumentException(Integer.toString(stringLength));
        
    Integer oldValue = new Integer(this.length_);
    this.length_ = stringLength;
    if (changes_ != null) 
        changes_.firePropertyChange("stringLength", oldValue, new Integer(this.length_));
}


/** 
 * Compares the constant value data associated with this AnyType 
 * with the data retrieved from the record and returns 
 * <code>true</code> if the two are equal, and <code>false</code>
 * otherwise.
 * @param record the record instance
 * @param offset data bytes
 * @param initialValueHint constant value data
 * @param length <code>stringLength</code> of the StringType
 * @see #checkConstantValue
 **/
public static boolean testConstantValue(IRecord record,
                                        byte[] offset,
                                        Object initialValueHint,
                                        int length)
{
    // If the initialValueHint Object is incompatible with a String, then return false.
    if (!(initialValueHint instanceof String))
        return false;

    // If the data cannot be converted to a String, then return false.
    String sourceString;
    try {
        sourceString = toString(record, offset, length);
    } catch (RecordException re) {
        return false;
    }
    
    // If constant value and String are equal, return true, else return false
    if (sourceString.equals((String)initialValueHint))
        return true;
    return false;
}


/** 
 * Compares the constant value data associated with this AnyType 
 * with the data retrieved from the record and returns 
 * <code>true</code> if the two are equal, and <code>false</code>
 * otherwise.
 * @param record the record instance
 * @param offsetImpl data offset
 * @param initialValueHint constant value data
 * @param length <code>stringLength</code> of the StringType
 * @see #checkConstantValue
 **/
public static boolean testConstantValue(IRecord record,
                                        int offsetImpl,
                                        Object initialValueHint,
                                        int length)
{
    // If the initialValueHint Object is incompatible with a String, then return false.
    if (!(initialValueHint instanceof String))
        return false;

    // If the data cannot be converted to a String, then return false.
    String sourceString;
    try {
        sourceString = toString(record, offsetImpl, length);
    } catch (RecordException re) {
        return false;
    }
    
    // If constant value and String are equal, return true, else return false
    if (sourceString.equals((String)initialValueHint))
        return true;
    return false;
}


/** 
 * Converts the specified bytes and returns the <code>String</code> value
 * up to the first null character.
 * @param record IRecord data instance
 * @param source bytes which have to be converted
 * @param length string length
 * @return a String value with the provided byte array
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if the code page
 * is not supported.
 **/
public static String toString(IRecord record,
                              byte[] source,
                              int length)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
{
    try {
        CLanguageRecordAttributes cra = (CLanguageRecordAttributes)record.getRecordAttributes();

        // Now return the String object containing the raw bytes
        String sourceString = new String(source, cra.getCodePage()); 
        int end = sourceString.indexOf((byte)0);
        if (end < 0)
            throw new RecordConversionFailureException(Integer.toString(length));
        return sourceString.substring(0, end);
    } catch (java.io.UnsupportedEncodingException e) {
        throw new RecordConversionUnsupportedException(e.getMessage());
    } catch (java.io.IOException e) {
        throw new RecordConversionFailureException(e.getMessage());
    }
}

/** 
 * Converts the bytes at the specified position and returns the
 * <code>String</code> value up to the first null character.
 * @param record IRecord data instance
 * @param offset internal offset
 * @param length string length
 * @return a String value with the provided byte array
 * @exception RecordConversionFailureException if the conversion
 * failed at runtime for any reason
 * @exception RecordConversionUnsupportedException if the code page
 * is not supported.
 **/
public static String toString(IRecord record,
                              int offset,
                              int length)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
{
    try {
        byte[] sourceBuffer = new byte[length*2];
        System.arraycopy(record.getRawBytes(), offset, sourceBuffer, 0, length*2);

        CLanguageRecordAttributes cra = (CLanguageRecordAttributes)record.getRecordAttributes();
        
        // Now return the String object containing the raw bytes
        String sourceString = new String(sourceBuffer, cra.getCodePage()); 
        int end = sourceString.indexOf((byte)0);
        if (end < 0)
            throw new RecordConversionFailureException(Integer.toString(length));
        return sourceString.substring(0, end);
    } catch (java.io.UnsupportedEncodingException e) {
        throw new RecordConversionUnsupportedException(e.getMessage());
    } catch (java.io.IOException e) {
        throw new RecordConversionFailureException(e.getMessage());
    }
}

} // End of public 'CWideString()' class
