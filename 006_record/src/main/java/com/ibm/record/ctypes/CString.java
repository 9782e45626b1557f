package com.ibm.record.ctypes;

import com.ibm.record.FixedLengthType;
import com.ibm.record.IRecord;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;

import java.math.BigDecimal;

/**
  * <p>
  * The class that represents a C null-terminated string.
  * The number of bytes occupied by this object
  * is the declared <i>string-length</i>, which includes the terminator.
  * 
  * <p>
  * A C null-terminated string is an array of characters followed by a
  * <tt>nul</tt> (byte containing 0) terminator.  
  * Methods that expect string-length
  * greater than 0 will throw <tt>IllegalArgumentException</tt>
  * for input values less than 1.
  */

public class CString extends FixedLengthType implements java.io.Serializable {

  private int length_;
    static final long serialVersionUID = -1816490425877990453L;
 private static String copyright =  "(c) Copyright Sample Vendor 2000.";

  /**
    * The default constructor. The default initial
    * value of <i>string-length</i> is 1.
    */
  public CString() {
    setStringLength(1);
  }

  /**
    * The conventional constructor.
    * @param length	A value greater than 0 to be given to
    * the <i>string-length</i> of this object.
    * 
    * @exception IllegalArgumentException	Thrown if the given
    * <i>string-length</i> is not greater than 0. 
    *
    * @see #setStringLength setStringLength
    */
  public CString(int length) throws IllegalArgumentException {
    setStringLength(length);
  }

  /**
   * Tests if this type can be converted from <code>BigDecimal</code> to
   * <code>String</code>.
   *
   * @return True
   */

    public boolean canConvertFromBigDecimal() {
        return true;
    }

  /**
   * Tests if this type can be converted from <code>byte</code> to
   * <code>String</code>.
   *
   * @return True
   */

    public boolean canConvertFromByte() {
        return true;
    }

  /**
   * Tests if this type can be converted from <code>char</code> to
   * <code>String</code>.
   *
   * @return True
   */

    public boolean canConvertFromChar() {
        return true;
    }

  /**
   * Tests if this type can be converted from <code>double</code> to
   * <code>String</code>.
   *
   * @return True
   */

    public boolean canConvertFromDouble() {
        return true;
    }

  /**
   * Tests if this type can be converted from <code>float</code> to
   * <code>String</code>.
   *
   * @return True
   */

    public boolean canConvertFromFloat() {
        return true;
    }

  /**
   * Tests if this type can be converted from <code>int</code> to
   * <code>String</code>.
   *
   * @return True
   */

    public boolean canConvertFromInt() {
        return true;
    }

  /**
   * Tests if this type can be converted from <code>long</code> to
   * <code>String</code>.
   *
   * @return True
   */

    public boolean canConvertFromLong() {
        return true;
    }

  /**
   * Tests if this type can be converted from <code>Object</code> to
   * <code>String</code>.
   *
   * @return True
   */

    public boolean canConvertFromObject() {
        return true;
    }

  /**
   * Tests if this type can be converted from <code>short</code> to
   * <code>String</code>.
   *
   * @return True
   */

    public boolean canConvertFromShort() {
        return true;
    }

  /**
   * Tests if this type can be converted from a
   * <code>String</code>.
   *
   * @return True
   */

    public boolean canConvertFromString() {
        return true;
    }

  /**
   * Tests if this type can be converted to <code>BigDecimal</code> from
   * <code>String</code>.
   *
   * @return True
   */

    public boolean canConvertToBigDecimal() {
        return true;
    }

  /**
   * Tests if this type can be converted to <code>byte</code> from
   * <code>String</code>.
   *
   * @return True
   */

    public boolean canConvertToByte() {
        return true;
    }

  /**
   * Tests if this type can be converted to <code>char</code> from
   * <code>String</code>.
   *
   * @return True
   */

    public boolean canConvertToChar() {
        return true;
    }

  /**
   * Tests if this type can be converted to <code>double</code> from
   * <code>String</code>.
   *
   * @return True
   */

    public boolean canConvertToDouble() {
        return true;
    }

  /**
   * Tests if this type can be converted to <code>float</code> from
   * <code>String</code>.
   *
   * @return True
   */

    public boolean canConvertToFloat() {
        return true;
    }

  /**
   * Tests if this type can be converted to <code>int</code> from
   * <code>String</code>.
   *
   * @return True
   */

    public boolean canConvertToInt() {
        return true;
    }

  /**
   * Tests if this type can be converted to <code>long</code> from
   * <code>String</code>.
   *
   * @return True
   */

    public boolean canConvertToLong() {
        return true;
    }

  /**
   * Tests if this type can be converted to <code>Object</code> from
   * <code>String</code>.
   *
   * @return True
   */

    public boolean canConvertToObject() {
        return true;
    }

  /**
   * Tests if this type can be converted to <code>short</code> from
   * <code>String</code>.
   *
   * @return True
   */

    public boolean canConvertToShort() {
        return true;
    }

  /**
   * Tests if this type can be converted to <code>String</code>.
   *
   * @return True
   */

    public boolean canConvertToString() {
        return true;
    }

  /**
   * Tests if the stored string equals the given constant value.
   *
   * @param record The record containing this type.
   * @param raw The raw bytes of the record.
   * @param value The constant value to compare with.
   * @return True if the value is a <code>String</code> equal to the stored string.
   */

    public boolean checkConstantValue(IRecord record, byte[] raw, Object value) {
        return testConstantValue(record, raw, value, length_);
    }

  /**
   * Tests if the stored string equals the given constant value.  Short
   * version of checkConstantValue().
   *
   * @param record The record containing this type.
   * @param index The offset of the type in the record.
   * @param value The constant value to compare with.
   * @return True if the value is a <code>String</code> equal to the stored string.
   */

    public boolean checkConstantValue(IRecord record, int index, Object value) {
        return testConstantValue(record, index, value, length_);
    }

    public static void fromInitialValue(IRecord record, int index,
                                        Object value, int len)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        if(value instanceof String) {
            fromString(record, index, (String)value, len);
        }
        else {
            throw new RecordConversionUnsupportedException();
        }
    }
    
    public static byte[] fromInitialValue(IRecord record, Object value,
                                          int len) 
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        if(value instanceof String) {
            return fromString(record, (String)value, len);
        }
        else {
            throw new RecordConversionUnsupportedException();
        }
    }

    public static void fromString(IRecord record, int index,
                                  String value, int len) 
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        try {
            byte[] b =
                value.getBytes(((CLanguageRecordAttributes)
                                record.getRecordAttributes()).getCodePage());
            if(b.length >= len) throw new RecordConversionUnsupportedException(Integer.toString(b.length));
            System.arraycopy(b, 0, record.getRawBytes(), index, b.length);
            record.getRawBytes()[index + b.length] = 0;
        }
        catch(java.io.UnsupportedEncodingException e) {
            throw new RecordConversionUnsupportedException(e.getMessage());
        }
        catch(java.io.IOException e) {
            throw new RecordConversionFailureException(e.getMessage());
        }
    }

    public static byte[] fromString(IRecord record, String value,
                                    int len)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        try {
            byte[] b =
                value.getBytes(((CLanguageRecordAttributes)
                                record.getRecordAttributes()).getCodePage());
            if(b.length >= len) throw new RecordConversionUnsupportedException(Integer.toString(b.length));
            byte[] nb = new byte[len];
            System.arraycopy(b, 0, nb, 0, b.length);
            nb[b.length] = 0;
            return nb;
        }
        catch(java.io.UnsupportedEncodingException e) {
            throw new RecordConversionUnsupportedException(e.getMessage());
        }
        catch(java.io.IOException e) {
            throw new RecordConversionFailureException(e.getMessage());
        }
    }

  /**
   * Returns the alignment of this type.
   *
   * @return 1
   */

    public int getAlignmentHint() {
        return 1;
    }

  /**
   * Returns the value of this type as
   * a <code>BigDecimal</code>.
   *
   * @param record The record containing this type.
   * @param raw The raw bytes of the record.
   * @return The value of the type as a <code>BigDecimal</code>.
   */

    public BigDecimal getBigDecimal(IRecord record, byte[] raw)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        try {
            String sval = toString(record, raw, length_);
            return new BigDecimal(sval);
        }
        catch(NumberFormatException e) {
            throw new RecordConversionFailureException(e.getMessage());
        }
    }
    
  /**
   * Returns the value of this type as
   * a <code>BigDecimal</code>.  Short
   * version of getBigDecimal().
   *
   * @param record The record containing this type.
   * @param index The offset of the type in the record.
   * @return The value of the type as a <code>BigDecimal</code>.
   */

    public BigDecimal getBigDecimal(IRecord record, int index)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        try {
            String sval = toString(record, index, length_);
            return new BigDecimal(sval);
        }
        catch(NumberFormatException e) {
            throw new RecordConversionFailureException(e.getMessage());
        }
    }
    
    public byte getByte(IRecord record, byte[] raw) 
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        try {
            return Byte.parseByte(toString(record, raw, length_));
        }
        catch(NumberFormatException e) {
            throw new RecordConversionFailureException(e.getMessage());
        }
    }
    
    public byte getByte(IRecord record, int index)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        try {
            return Byte.parseByte(toString(record, index, length_));
        }
        catch(NumberFormatException e) {
            throw new RecordConversionFailureException(e.getMessage());
        }
    }
    
    public char getChar(IRecord record, byte[] raw) 
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        String string = toString(record, raw, length_);
        if(string.length() != 1) {
            throw new RecordConversionFailureException(Integer.toString(string.length()));
        }
        return string.charAt(0);
    }
    
    public char getChar(IRecord record, int index)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        String string = toString(record, index, length_);
        if(string.length() != 1) {
            throw new RecordConversionFailureException(Integer.toString(string.length()));
        }
        return string.charAt(0);
    }
    
    public double getDouble(IRecord record, byte[] raw)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        try {
            return Double.parseDouble(toString(record, raw, length_));
        }
        catch(NumberFormatException e) {
            throw new RecordConversionFailureException(e.getMessage());
        }
    }
    
    public double getDouble(IRecord record, int index)
        throws RecordConversionFailureException
    {
        try {
            return Double.parseDouble(toString(record, index, length_));
        }
        catch(NumberFormatException e) {
            throw new RecordConversionFailureException(e.getMessage());
        }
    }

    public float getFloat(IRecord record, byte[] raw)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        try {
            return Float.parseFloat(toString(record, raw, length_));
        }
        catch(NumberFormatException e) {
            throw new RecordConversionFailureException(e.getMessage());
        }
    }

    public float getFloat(IRecord record, int index)
        throws RecordConversionFailureException
    {
        try {
            return Float.parseFloat(toString(record, index, length_));
        }
        catch(NumberFormatException e) {
            throw new RecordConversionFailureException(e.getMessage());
        }
    }
    
    public int getInt(IRecord record, byte[] raw)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        try {
            return Integer.parseInt(toString(record, raw, length_));
        }
        catch(NumberFormatException e) {
            throw new RecordConversionFailureException(e.getMessage());
        }
    }
    
    public int getInt(IRecord record, int index)
        throws RecordConversionFailureException
    {
        try {
            return Integer.parseInt(toString(record, index, length_));
        }
        catch(NumberFormatException e) {
            throw new RecordConversionFailureException(e.getMessage());
        }
    }
    
    public long getLong(IRecord record, byte[] raw)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        try {
            return Long.parseLong(toString(record, raw, length_));
        }
        catch(NumberFormatException e) {
            throw new RecordConversionFailureException(e.getMessage());
        }
    }
    
    public long getLong(IRecord record, int index)
        throws RecordConversionFailureException
    {
        try {
            return Long.parseLong(toString(record, index, length_));
        }
        catch(NumberFormatException e) {
            throw new RecordConversionFailureException(e.getMessage());
        }
    }
    
    public Object getObject(IRecord record, byte[] raw)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        return toString(record, raw, length_);
    }
    
    public Object getObject(IRecord record, int index)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        return toString(record, index, length_);
    }
    
    public short getShort(IRecord record, byte[] raw)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        try {
            return Short.parseShort(toString(record, raw, length_));
        }
        catch(NumberFormatException e) {
            throw new RecordConversionFailureException(e.getMessage());
        }
    }
    
    public short getShort(IRecord record, int index)
        throws RecordConversionFailureException
    {
        try {
            return Short.parseShort(toString(record, index, length_));
        }
        catch(NumberFormatException e) {
            throw new RecordConversionFailureException(e.getMessage());
        }
    }
    
  /**
   * Returns the size of this type in bytes.
   *
   * @return The size of the type in bytes.
   */

    public int getSize() {
        return length_;
    }

  /**
   * Returns the value of this type as
   * a <code>String</code>.
   *
   * @param record The record containing this type.
   * @param raw The raw bytes of the record.
   * @return The value of the type as a <code>String</code>.
   */


    public String getString(IRecord record, byte[] raw)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        return toString(record, raw, length_);
    }
    
  /**
   * Returns the value of this type as
   * a <code>String</code>. Short
   * version of getString().
   *
   * @param record The record containing this type.
   * @param index The offset of the type in the record.
   * @return The value of the type as a <code>String</code>.
   */

     public String getString(IRecord record, int index)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        return toString(record, index, length_);
    }

  /**
    * Get the <i>string-length</i> of this object.
    *
    * @return The current <i>string-length</i> of this object.
    * @see #setStringLength setStringLength
    */

  public int getStringLength() {
    return length_;
  }

  /**
   * Sets the value of this type to a <code>BigDecimal</code>.
   * Short version of setBigDecimal().
   *
   * @param record The record containing this type.
   * @param index The offset of the type in the record.
   * @param value The value of the type as a <code>BigDecimal</code>.
   */

    public void setBigDecimal(IRecord record, int index, BigDecimal value) 
	throws RecordConversionFailureException,
	       RecordConversionUnsupportedException
    {
        fromString(record, index, value.toString(), length_);
    }

  /**
   * Sets the value of this type to a <code>BigDecimal</code>.
   * This method is for initial value handling.
   *
   * @param record The record containing this type.
   * @param value The value of the type as a <code>BigDecimal</code>.
   *
   * @return The raw bytes of the record.
   */

    public byte[] setBigDecimal(IRecord record, BigDecimal value)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        return fromString(record, value.toString(), length_);
    }

  /**
   * Sets the value of this type to a <code>byte</code>.
   * This method is for initial value handling.
   *
   * @param record The record containing this type.
   * @param value The value of the type as a <code>byte</code>.
   *
   * @return The raw bytes of the record.
   */

    public byte[] setByte(IRecord record, byte value)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        String string = Byte.toString(value);
        return fromString(record, string, length_);
    }

  /**
   * Sets the value of this type to a <code>byte</code>.
   * Short version of setByte()
   *
   * @param record The record containing this type.
   * @param index The offset of the type in the record.
   * @param value The value of the type as a <code>byte</code>.
   */

    public void setByte(IRecord record, int index, byte value)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        String string = Byte.toString(value);
        fromString(record, index, string, length_);
    }

  /**
   * Sets the value of this type to a <code>char</code>.
   * This method is for initial value handling.
   *
   * @param record The record containing this type.
   * @param value The value of the type as a <code>char</code>.
   *
   * @return The raw bytes of the record.
   */

    public byte[] setChar(IRecord record, char value)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        Character c = value;
        String string = c.toString();
        return fromString(record, string, length_);
    }

  /**
   * Sets the value of this type to a <code>char</code>.
   * Short version of setChar()
   *
   * @param record The record containing this type.
   * @param index The offset of the type in the record.
   * @param value The value of the type as a <code>char</code>.
   */

    public void setChar(IRecord record, int index, char value)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        Character c = value;
        String string = c.toString();
        fromString(record, index, string, length_);
    }

  /**
   * Sets the value of this type to a <code>double</code>.
   * This method is for initial value handling.
   *
   * @param record The record containing this type.
   * @param value The value of the type as a <code>double</code>.
   *
   * @return The raw bytes of the record.
   */

    public byte[] setDouble(IRecord record, double value)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        String string = Double.toString(value);
        return fromString(record, string, length_);
    }

  /**
   * Sets the value of this type to a <code>double</code>.
  * Short version of setDouble()
   *
   * @param record The record containing this type.
   * @param index The offset of the type in the record.
   * @param value The value of the type as a <code>double</code>.
   */

    public void setDouble(IRecord record, int index, double value)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        String string = Double.toString(value);
        fromString(record, index, string, length_);
    }

  /**
   * Sets the value of this type to a <code>float</code>.
   * This method is for initial value handling.
   *
   * @param record The record containing this type.
   * @param value The value of the type as a <code>float</code>.
   *
   * @return The raw bytes of the record.
   */

    public byte[] setFloat(IRecord record, float value)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        String string = Float.toString(value);
        return fromString(record, string, length_);
    }

  /**
   * Sets the value of this type to a <code>float</code>.
  * Short version of setFloat()
   *
   * @param record The record containing this type.
   * @param index The offset of the type in the record.
   * @param value The value of the type as a <code>float</code>.
   */

    public void setFloat(IRecord record, int index, float value)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        String string = Float.toString(value);
        fromString(record, index, string, length_);
    }

    public void setInitialValue(IRecord record, int index, Object value)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        fromInitialValue(record, index, value, length_);
    }

    public byte[] setInitialValue(IRecord record, Object value)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        return fromInitialValue(record, value, length_);
    }

  /**
   * Sets the value of this type to an <code>int</code>.
   * This method is for initial value handling.
   *
   * @param record The record containing this type.
   * @param value The value of the type as an <code>int</code>.
   *
   * @return The raw bytes of the record.
   */

    public byte[] setInt(IRecord record, int value)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        String string = Integer.toString(value);
        return fromString(record, string, length_);
    }

  /**
   * Sets the value of this type to an <code>int</code>.
  * Short version of setInt()
   *
   * @param record The record containing this type.
   * @param index The offset of the type in the record.
   * @param value The value of the type as an <code>int</code>.
   */

    public void setInt(IRecord record, int index, int value)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        String string = Integer.toString(value);
        fromString(record, index, string, length_);
    }

  /**
   * Sets the value of this type to a <code>long</code>.
  * Short version of setLong()
   *
   * @param record The record containing this type.
   * @param index The offset of the type in the record.
   * @param value The value of the type as a <code>long</code>.
   */

    public void setLong(IRecord record, int index, long value)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        String string = Long.toString(value);
        fromString(record, index, string, length_);
    }

  /**
   * Sets the value of this type to a <code>long</code>.
   * This method is for initial value handling.
   *
   * @param record The record containing this type.
   * @param value The value of the type as a <code>long</code>.
   *
   * @return The raw bytes of the record.
   */

    public byte[] setLong(IRecord record, long value)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        String string = Long.toString(value);
        return fromString(record, string, length_);
    }

  /**
   * Sets the value of this type to an <code>Object</code>.
  * Short version of setObject()
   *
   * @param record The record containing this type.
   * @param index The offset of the type in the record.
   * @param value The value of the type as an <code>Object</code>.
   */

    public void setObject(IRecord record, int index, Object value)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        if(value instanceof String) {
            fromString(record, index, (String)value, length_);
        }
        else {
            throw new RecordConversionUnsupportedException();
        }
    }

  /**
   * Sets the value of this type to an <code>Object</code>.
   * This method is for initial value handling.
   *
   * @param record The record containing this type.
   * @param value The value of the type as an <code>Object</code>.
   *
   * @return The raw bytes of the record.
   */

    public byte[] setObject(IRecord record, Object value)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        if(value instanceof String) {
            return fromString(record, (String)value, length_);
        }
        else {
            throw new RecordConversionUnsupportedException();
        }
    }

  /**
   * Sets the value of this type to a <code>short</code>.
  * Short version of setShort()
   *
   * @param record The record containing this type.
   * @param index The offset of the type in the record.
   * @param value The value of the type as a <code>short</code>.
   */

    public void setShort(IRecord record, int index, short value)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        String string = Short.toString(value);
        fromString(record, index, string, length_);
    }

  /**
   * Sets the value of this type to a <code>short</code>.
   * This method is for initial value handling.
   *
   * @param record The record containing this type.
   * @param value The value of the type as a <code>short</code>.
   *
   * @return The raw bytes of the record.
   */

    public byte[] setShort(IRecord record, short value)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        String string = Short.toString(value);
        return fromString(record, string, length_);
    }

  /**
   * Sets the value of this type to a <code>String</code>.
  * Short version of setString()
   *
   * @param record The record containing this type.
   * @param index The offset of the type in the record.
   * @param value The value of the type as a <code>String</code>.
   */

    public void setString(IRecord record, int index, String value)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        fromString(record, index, value, length_);
    }

  /**
   * Sets the value of this type to a <code>String</code>.
   * This method is for initial value handling.
   *
   * @param record The record containing this type.
   * @param value The value of the type as a <code>String</code>.
   *
   * @return The raw bytes of the record.
   */

    public byte[] setString(IRecord record, String value)
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
        return fromString(record, value, length_);
    }

  /**
    * Set the <i>string-length</i> of this object, which is the number of
    * bytes it occupies including the terminating <tt>nul</tt>
    * (byte containing 0). Fires a "stringLength" property change.
   *
   * @param length - The new length of the string (minimum 1)
   * @exception IllegalArgumentException if the length is less than 1.
   *
    * @see #getStringLength getStringLength
    */

  public void setStringLength(int length) throws IllegalArgumentException {
    if (length < 1) throw new IllegalArgumentException(Integer.toString(length));
    Integer oldLength = new Integer(length_);
    length_ = length;
    if (changes_ != null)
      changes_.firePropertyChange("stringLength",
				  oldLength, 
				  new Integer(length_));
  }
  
    public static boolean testConstantValue(IRecord record, byte[] raw,
                                            Object value, int len) {
        String string;
        if(!(value instanceof String)) return false;
        try {
            string = toString(record, raw, len);
        }
        catch(com.ibm.record.RecordException e) {
            return false;
        }
        return string.equals((String)value);
    }

    public static boolean testConstantValue(IRecord record, int index,
                                            Object value, int len) {
        String string;
        if(!(value instanceof String)) return false;
        try {
            string = toString(record, index, len);
        }
        catch(com.ibm.record.RecordException e) {
            return false;
        }
        return string.equals((String)value);
    }

// ================================ UTILITIES FOR ACCESSOR METHODS
    public static String toString(IRecord record, byte[] raw,
                                    int maxLength) 
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
          // Decode the bytes and cut the text at the first nul.
        try {
            CLanguageRecordAttributes recordAttr = (CLanguageRecordAttributes)
                                                    record.getRecordAttributes();
            String fullString = new String(raw,
				           recordAttr.getCodePage());
            int end = fullString.indexOf(0);
            if(end < 0) throw new RecordConversionFailureException(Integer.toString(maxLength));
            return fullString.substring(0, end);
                   }
        catch(java.io.UnsupportedEncodingException e) {
            throw new RecordConversionUnsupportedException(e.getMessage());
        }
        catch(java.io.IOException e) {
            throw new RecordConversionFailureException(e.getMessage());
        }
    }

    public static String toString(IRecord record, int index,
                                    int maxLength) 
        throws RecordConversionFailureException,
               RecordConversionUnsupportedException
    {
          // Decode maxLength bytes at index and cut the text at the first nul.
        try {
            byte[] b = new byte[maxLength];
            System.arraycopy(record.getRawBytes(), index, b, 0, maxLength);
            CLanguageRecordAttributes recordAttr = (CLanguageRecordAttributes)
                                                    record.getRecordAttributes();
            String fullString = new String(b,
				  recordAttr.getCodePage());
            int end = fullString.indexOf(0);
            if(end < 0) throw new RecordConversionFailureException(Integer.toString(maxLength));
            return fullString.substring(0, end);
        }
        catch(java.io.UnsupportedEncodingException e) {
            throw new RecordConversionUnsupportedException(e.getMessage());
        }
        catch(java.io.IOException e) {
            throw new RecordConversionFailureException(e.getMessage());
        }
    }


}
