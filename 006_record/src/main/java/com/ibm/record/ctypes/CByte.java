/*
 * Maps one C 8-bit field onto a Java signed byte without any character decoding. Every reader goes
 * through the static toByte pair, which returns the stored byte as-is, and every writer goes
 * through the static fromByte pair, which stores the byte as-is. Each operation comes in two
 * shapes: one works on a standalone byte array (reads use element 0, writes return a new one-byte
 * array), and one works in place on record.getRawBytes() at a given offset. Numeric getters widen
 * the signed byte, so a stored 0xFF reads back as -1. Object-taking setters and the constant tests
 * accept only java.lang.Byte.
 */
package com.ibm.record.ctypes;

import com.ibm.record.FixedLengthType;
import com.ibm.record.IRecord;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;
import com.ibm.record.RecordException;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The CByte class is the IType used to represent 
 * C-Language 8-bit data as a signed byte value.
 * <p>
 * The CChar type encodes and decodes C character data using a
 * Java multi-byte encoder.  CByte instead stores every value as a single
 * raw byte and uses no code page.
 *
 * @see CChar
 **/
public class CByte extends FixedLengthType implements Serializable {

  private static String copyright = "(c) Copyright Example Vendor 2000";
  /**
   * Fixed serialization identity; changing it makes previously serialized CByte instances
   * unreadable.
   */
  static final long serialVersionUID = 3497903612106392734L;
  /**
   * Width of the field in bytes, reported by getSize; every encoder and decoder here reads or
   * writes exactly this one byte.
   */
  private static final int size_ = 1;

  /**
   * Conversion capability flags. Only the conversions answered true here are advertised: every
   * primitive getter, plus the Byte, Object and String setters. Unlike CChar, there is no
   * canConvertFromChar here.
   */
  public boolean canConvertFromByte() { return true; }
  public boolean canConvertFromObject() { return true; }
  public boolean canConvertFromString() { return true; }
  public boolean canConvertToBigDecimal() { return true; }
  public boolean canConvertToByte() { return true; }
  public boolean canConvertToChar() { return true; }
  public boolean canConvertToDouble() { return true; }
  public boolean canConvertToFloat() { return true; }
  public boolean canConvertToInt() { return true; }
  public boolean canConvertToLong() { return true; }
  public boolean canConvertToObject() { return true; }
  public boolean canConvertToShort() { return true; }
  public boolean canConvertToString() { return true; }

  /**
   * Tests to see whether an immutable constant value represented in a raw byte array
   * equals an object representation.
   * A CByte constant is defined as a fixed size of one byte,
   * and whose value can be represented by a <pre>byte</pre> data type.
   *
   * @param	record	The CRecord containing the object
   * @param 	raw 		The raw byte array in which the immutable object is found.
   * @param		rhs		The object to compare the current CByte to.
   * @return		TRUE if the objects are equivalent.  FALSE otherwise.
   **/
  public boolean checkConstantValue(IRecord record, byte[] raw, Object rhs) {
    // Delegates to the static test so instance callers and static callers share one comparison
    // rule.
    return testConstantValue(record, raw, rhs);
  }

  /**
   * Tests to see whether an immutable constant value represented in a raw byte array
   * equals an object representation.
   * A CByte constant is defined as a fixed size of one byte,
   * and whose value can be represented by a <pre>byte</pre> data type.
   *
   * @param	record	The CRecord containing the object
   * @param 	start		The offset in the record's raw data byte array in which the object is found.
   * @param		rhs		The object to compare the current CByte to.
   * @return		TRUE if the objects are equivalent.  FALSE otherwise.
   **/
  public boolean checkConstantValue(IRecord record, int start, Object rhs) {
    // Offset form of the same check; the byte is read from the record's own raw buffer at start.
    return testConstantValue(record, start, rhs);
  }

  /**
   * @param	record	The CRecord needing a byte stream
   * @param	i	The byte to be converted into a byte stream
   * @return		byte[]	The byte array representation of the byte.
   **/
  public static byte[] fromByte(IRecord record, byte i)
  throws RecordConversionFailureException, RecordConversionUnsupportedException {
    // The record is not consulted, since a byte needs no code page or number format. The result is
    // always a fresh one-element array holding i unchanged, so -1 gives a single 0xFF byte.
    byte[] raw = new byte[1];
    raw[0]=i;
    return raw;
  }

  /**
   * @param	record	The CRecord needing a byte stream
   * @param	start		The offset within the raw data byte array in which this type occurs.
   * @param	i	The byte to be stored in the raw data
   **/
  public static void fromByte(IRecord record, int start, byte i)
  throws RecordConversionFailureException, RecordConversionUnsupportedException {
    // Writes directly into the record's buffer at start. An offset outside the buffer raises
    // ArrayIndexOutOfBoundsException rather than a record exception.
    byte[] raw = record.getRawBytes();
    raw[start] = i;
  }

  /**
   * @param	record	The CRecord needing a byte stream
   * @param	start		The offset within the raw data byte array in which this type occurs.
   * @param	fromObj	The Object to be converted into a byte stream
   * @exception RecordConversionUnsupportedException    The object is not a Byte.
   **/
  public static void fromInitialValue(IRecord record, int start, Object fromObj)
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    // Only a Byte is accepted as an initial value. Null or any other type, including Integer or
    // Character, is rejected as unsupported before anything is written.
    if (!(fromObj instanceof Byte))
    throw new RecordConversionUnsupportedException();
    fromByte(record, start, ((Byte)fromObj).byteValue());
    return;
  }

  /**
   * Converts an object representation of a CByte initial value
   * into a raw byte array byte stream.
   *
   * Initial values that have been assigned in an IDE or similar environment
   * are represented as Object-based types.  In the byte case, a Byte.
   *
   * @param fromObj
   * @param record 	The IRecord containing the data, such as 
   *								number format integer sizes
   * @return byte[] The resulting raw byte stream
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   * @exception RecordConversionUnsupportedException		The CByte class does not support the object sent to it.
   **/
  public static byte[] fromInitialValue(IRecord record, Object fromObj)
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    // Same type gate as the offset form, but the result is a new one-byte array instead of a write
    // into the record.
    if (!(fromObj instanceof Byte))
    throw new RecordConversionUnsupportedException();
    return fromByte(record, ((Byte)fromObj).byteValue());
  }

  /**
   * Returns the underlying binary alignment of this CByte data.
   *
   **/
  public int getAlignmentHint() {
    // One byte needs no padding, so any offset is a valid position for this type.
    return 1;
  }  
 
  /**
   * Converts a raw byte-stream into a BigDecimal object representation.
   * The byte is converted into its equivalent decimal value.
   *
   * @param record The CRecord to which the buffer is associated
   * @param raw  The raw byte array buffer.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   * @exception RecordConversionUnsupportedException		The CRecord class could not decode the raw buffer.
   **/
  public BigDecimal getBigDecimal(IRecord record,byte[] raw)  
  throws RecordConversionFailureException, RecordConversionUnsupportedException {
    // BigDecimal.valueOf takes a long, so the signed byte is widened first; a raw 0x80 becomes
    // -128, not 128.
    return BigDecimal.valueOf(toByte(record,raw));
  }

  /**
   * Converts a raw byte-stream into a BigDecimal object representation.
   * The byte is converted into its equivalent decimal value.
   *
   * @param record  The CRecord data associated with this CRecord
   * @param start The starting offset within the byte array which holds the data to be converted.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   * @exception RecordConversionUnsupportedException		The CRecord class could not decode the raw buffer.
   **/
  public BigDecimal getBigDecimal(IRecord record,int start) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException {
    // Same signed widening as the array form, applied to the byte at start in the record's raw
    // buffer.
    return BigDecimal.valueOf(toByte(record,start));
  }

  /**
   * Extracts a byte from the raw data buffer
   * @param record  The CRecord associated with this CRecord
   * @param raw  The raw byte array buffer.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public byte getByte(IRecord record,byte raw[]) throws RecordConversionFailureException, RecordConversionUnsupportedException {
    // Identity read for this type: the stored byte is returned with no conversion.
    return toByte(record,raw);
  }


  /**
   * Extracts a byte from the raw data buffer at the specified offset within the array.
   * @param record  The CRecord associated with this CRecord
   * @param start The offset within the raw data byte array in which this type occurs.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public byte getByte(IRecord record,int start) throws RecordConversionFailureException, RecordConversionUnsupportedException {
    return toByte(record,start);
  }

  /**
   * Extracts a byte from the raw data buffer and casts it
   * to a char value.
   *
	 * @param record The CRecord associated with this record
   * @param raw  The raw byte array buffer.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public char getChar(IRecord record,byte raw[]) throws RecordConversionFailureException, RecordConversionUnsupportedException {
    // The cast from byte to char sign-extends and then keeps 16 bits. So 0x41 gives 'A', but a
    // negative byte such as -1 gives U+FFFF. No code page is applied, unlike CChar.getChar.
    return (char)toByte(record,raw);
  }

  /**
   * Extracts a byte from the raw data buffer at the specified offset within the array
   * and casts it to a char value.
   * @param record  The CRecord associated with this CRecord
   * @param start The offset within the raw data byte array in which this type occurs.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public char getChar(IRecord record,int start) throws RecordConversionFailureException, RecordConversionUnsupportedException {
    // Offset form; the same sign extension applies to the byte at start.
    return (char)toByte(record,start);
  }

  /**
   * Converts a raw byte-stream into a double primitive representation.
   * The byte is converted into its equivalent decimal value.
   *
   * @param record The CRecord to which the buffer is associated
   * @param raw  The raw byte array buffer.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   * @exception RecordConversionUnsupportedException		The CRecord class could not decode the raw buffer.
   **/
  public double getDouble(IRecord record, byte[] raw) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException {
    // Widening from byte to double is exact, so every stored value from -128 to 127 is returned
    // unchanged.
    return toByte(record,raw);
  }

  /**
   * Converts a raw byte-stream into a double primitive representation.
   * The byte is converted into its equivalent decimal value.
   *
   * @param record  The CRecord data associated with this CRecord
   * @param start The starting offset within the byte array which holds the data to be converted.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public double getDouble(IRecord record, int start) throws RecordConversionFailureException {
    return toByte(record,start);
  }

  /**
   * Converts a raw byte-stream into a float primitive representation.
   * The byte is converted into its equivalent decimal value.
   *
   * @param record The CRecord to which the buffer is associated
   * @param raw  The raw byte array buffer.
   *
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   * @exception RecordConversionUnsupportedException		The CRecord class could not decode the raw buffer.
   **/
  public float getFloat(IRecord record, byte[] raw) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException {
    // Like getDouble, the byte widens to float exactly.
    return toByte(record,raw);
  }

  /**
   * Converts a raw byte-stream into a float primitive representation.
   * The byte is converted into its equivalent decimal value.
   *
   * @param record  The CRecord data associated with this CRecord
   * @param start The starting offset within the byte array which holds the data to be converted.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public float getFloat(IRecord record, int start) throws RecordConversionFailureException {
    return toByte(record,start);
  }

  /**
   * Converts a raw byte-stream into a int primitive representation.
   * The byte is converted into its equivalent decimal value.
   *
   * @param record  The CRecord to which the buffer is associated
   * @param raw  The raw byte array buffer.
   *
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   * @exception RecordConversionUnsupportedException		The CRecord class could not decode the raw buffer.
   **/
  public int getInt(IRecord record, byte[] raw) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException {
    // Signed widening: raw 0xFE gives -2. A caller that wants the 0 to 255 range must mask the
    // result with 0xFF.
    return toByte(record,raw);
  }

  /**
   * Converts a raw byte-stream into an int primitive representation.
   * The byte is converted into its equivalent decimal value.
   *
   * @param record  The CRecord data associated with this CRecord
   * @param start The starting offset within the byte array which holds the data to be converted.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public int getInt(IRecord record, int start) throws RecordConversionFailureException {
    return toByte(record,start);
  }

  /**
   * Converts a raw byte-stream into a long primitive representation.
   * The byte is converted into its equivalent decimal value.
   *
   * @param record The CRecord to which the buffer is associated
   * @param raw  The raw byte array buffer.
   *
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   * @exception RecordConversionUnsupportedException		The CRecord class could not decode the raw buffer.
   **/
  public long getLong(IRecord record, byte[] raw) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    // Signed widening to long, giving the same value getInt would.
    return toByte(record,raw);
  }

  /**
   * Converts a raw byte-stream into a long primitive representation.
   * The byte is converted into its equivalent decimal value.
   *
   * @param record  The CRecord data associated with this CRecord
   * @param start The starting offset within the byte array which holds the data to be converted.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public long getLong(IRecord record, int start) throws RecordConversionFailureException {
    return toByte(record,start);
  }

  /**
   * Extracts the byte from the raw data into a Byte Object.
   *
   * @param record The CRecord to which the buffer is associated
   * @param raw  The byte-stream from which the object is created.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   * @exception RecordConversionUnsupportedException		The CRecord class could not decode the raw buffer.
   **/
  public Object getObject(IRecord record, byte[] raw) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    // Boxes a new Byte on each call. That is the same type setObject and the constant tests
    // require, so a value read here can be written back unchanged.
    return new Byte(toByte(record,raw));
  }

  /**
   * Extracts the byte from the raw data into a Byte object
   *
   * @param record  The CRecord data associated with this CRecord
   * @param start The starting offset within the byte array which holds the data to be converted.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public Object getObject(IRecord record, int start) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    return new Byte(toByte(record,start));
  }

  /**
   * Converts a raw byte-stream into a short primitive representation.
   * The byte is converted into its equivalent decimal value.
   *
   * @param record The CRecord to which the buffer is associated
   * @param raw  The raw byte array buffer.
   *
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   * @exception RecordConversionUnsupportedException		The CRecord class could not decode the raw buffer.
   **/
  public short getShort(IRecord record, byte[] raw) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    // Widens the signed byte to short with no change in value.
    return toByte(record,raw);
  }

  /**
   * Converts a raw byte-stream into a short primitive representation.
   * The byte is converted into its equivalent decimal value.
   *
   * @param record  The CRecord data associated with this CRecord
   * @param start The starting offset within the byte array which holds the data to be converted.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public short getShort(IRecord record, int start) throws RecordConversionFailureException {
    return toByte(record,start);
  }

  /**
   * Returns the size of a CByte, which is fixed to be a single byte.
   *
   **/
  public int getSize() {
    // Always 1, matching the single byte read and written by every conversion in this class.
    return size_;
  }  

  /**
   * Decodes the numeric value into a string.  
   *
   * @param record The CRecord to which the buffer is associated
   * @param raw  The raw byte array buffer.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   * @exception RecordConversionUnsupportedException		The CRecord class could not decode the raw buffer.
   **/
  public String getString(IRecord record,byte[] raw) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    // Byte.toString gives signed decimal text, so raw 0xFF becomes "-1" and 0x0A becomes "10". The
    // text parses back through setString to the same byte.
    return Byte.toString(toByte(record,raw));
  }

  /**
   * Decode the numeric value at the specified offset to a string.  
   *
   * @param record The CRecord to which the buffer is associated
   * @param start  The starting offset within the byte array which holds the data to be converted.
   * @exception RecordConversionFailureException    The object could not be decoded for some reason.
   * @exception RecordConversionUnsupportedException The CRecord class could not decode the raw buffer.
   **/
  public String getString(IRecord record,int start) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    // Offset form; the text is decimal, not the character-or-hex form that
    // CByteInitialValueObjectEditor shows.
    return Byte.toString(toByte(record,start));
  }

  /**
   * Encodes a byte numeric value as a one byte byte-stream.
   *
   * @param record The CRecord to which the buffer is associated
   * @param num  The byte value to be encoded.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public byte[] setByte(IRecord record, byte num) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    // The cast is a no-op on a byte. The record is passed through, but fromByte does not use it.
    return fromByte(record, num);
  }

  /**
   * Stores a byte numeric value at the specified offset in the raw data.
   *
   * @param record The CRecord to which the buffer is associated
   * @param start  The offset within the raw byte array buffer.
   * @param num    The byte value to be stored.  
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public void setByte(IRecord record, int start, byte num) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    fromByte(record, start, num);
  }

  /** 
   * Sets the underlying data with an immutable initial object value.
   * A CByte constant can be defined as a fixed size of one byte.
   *
   * @param record    The CRecord containing the data to be represented.
   * @param start     The starting offset within the byte array to store the data.
   * @param fromObj   The initial byte object's value needed to instantiate
   *                  the CByte object.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public void setInitialValue(IRecord record, int start, Object fromObj) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    // Offset form of initial-value setup; the Byte type check lives in fromInitialValue.
    fromInitialValue(record, start, fromObj);
  }

  /**
   * Encodes the byte object to a byte-array for internal storage.
   * A CByte constant can be defined as a fixed size of one byte.
   *
   * @param rec       The CRecord containing the data to be represented.
   * @param fromObj   The initial Byte object's value needed to instantiate
   *                  the CByte object.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public byte[] setInitialValue(IRecord rec, Object fromObj) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    // Returns a new one-byte array rather than writing into the record.
    return fromInitialValue(rec, fromObj);
  }

  /**
   * Sets the value of an object of this type in a record, at a
   * prescribed offset (starting position), given a Byte based object.
   *
   * @param doc     The CRecord associated with this CRecord
   * @param start   The starting offset within the CRecord to set the object
   * @param obj     The numeric value of this object
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public void setObject(IRecord doc, int start, Object obj) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    // Rejects anything but a Byte before touching the record, so a call with the wrong type leaves
    // the buffer unchanged.
    if (!(obj instanceof Byte))
    throw new RecordConversionUnsupportedException();
    fromByte(doc, start, ((Byte)obj).byteValue());
  }

  /**
   * Encodes a Byte based object of this type to a byte array.
   *
   * @param doc       The CRecord associated with this CRecord
   * @param obj       The numeric value of this object.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public byte[] setObject(IRecord doc, Object obj) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    // Array form of setObject: the same type gate, then a fresh one-byte encoding is returned.
    if (!(obj instanceof Byte))
    throw new RecordConversionUnsupportedException();
    return fromByte(doc, ((Byte)obj).byteValue());
  }

  /**
   * Parses a decimal numeric string to a byte and stores it
   * at the specified offset.
   *
   * @param doc  The CRecord associated with this record
   * @param start  The offset within the byte-array in which the byte is to be stored.
   * @param fromString A string object containing the numeric string.
   * @exception RecordConversionFailureException				The string is not a valid byte number.
   **/
  public void setString(IRecord doc, int start, String fromString) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    // Byte.parseByte reads signed decimal in the range -128 to 127. So "127" stores 0x7F and
    // "-128" stores 0x80, while "200", "0x10" and null all throw NumberFormatException.
    try {
      fromByte(doc, start, Byte.parseByte(fromString));
      return;
    } catch (NumberFormatException e) {
      // NumberFormatException is unchecked, so it is converted here and callers see only record
      // exceptions. Nothing has been written, because parsing happens before the store.
      throw new RecordConversionFailureException(e.getMessage());
    }
  }

  /**
   * Parses a decimal numeric string to a byte.
   *
   * @param doc The CRecord associated with this Record
   * @param str A String object containing the numeric string.
   * @exception RecordConversionFailureException				The string is not a valid byte number.
   **/
  public byte[] setString(IRecord doc, String str) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    try {
      // Same parsing rule as the offset form; the parsed byte is returned in a new one-element
      // array.
      return fromByte(doc, Byte.parseByte(str));
    } catch (NumberFormatException e) {
      throw new RecordConversionFailureException(e.getMessage());
    }
  }

  /**
   * Tests to see whether an immutable constant value represented in a raw byte array
   * equals an object representation.
   * A CByte constant is defined as a fixed size of one byte,
   * and whose value can be represented by a <pre>byte</pre> data type.
   *
   * @param	rec	The CRecord containing the object of type here
   * @param 	raw 		The raw byte array in which the immutable byte is found.
   * @param		rhs		The object to compare the current instance to.
   * @return	TRUE if the objects are equivalent.  FALSE otherwise.
   **/
  public static boolean testConstantValue(IRecord rec, byte[] raw, Object rhs) {
    byte left;
    // A non-Byte or null rhs can never match, so the result is false before any decoding.
    if (!(rhs instanceof Byte)) return false;
    left = ((Byte)rhs).byteValue();
    try {
    	// Compares signed values, so an rhs of Byte -1 matches a raw 0xFF.
    	return left==(toByte(rec, raw));
    } catch (RecordException e) {
			// unexpected conversion failure is false.
    	return false;
    }
  }

  /**
   * Tests to see whether an immutable constant value represented in a raw byte array
   * equals an object representation.
   * A CByte constant is defined as a fixed size of one byte,
   * and whose value can be represented by a <pre>byte</pre> data type.
   *
   * @param	rec	The CRecord containing the object of type here
   * @param 	start		The offset in the record's raw data byte array in which the object is found.
   * @param		rhs		The object to compare the current instance to.
   * @return	TRUE if the objects are equivalent.  FALSE otherwise.
   **/
  public static boolean testConstantValue(IRecord rec, int start, Object rhs) {
    byte left;
    if (!(rhs instanceof Byte)) return false;
    left = ((Byte)rhs).byteValue();
    try {
      // Reads the byte at start in the record's raw buffer and compares it with the same signed
      // rule.
      return left==(toByte(rec, start));
    } catch (RecordException e) {
			// unexpected conversion failure is false.
      return false;
    }
  }

  /**
   * Converts a raw byte-stream to a byte.  Decodes a single byte.
   *
   * @param 	rec	The CRecord containing the object of type here
   * @param	raw	The byte array to be converted.
   * @return  byte	The resulting decoded byte.
   **/
   public static byte toByte(IRecord rec, byte raw[])
   throws RecordConversionFailureException, RecordConversionUnsupportedException 
   {
     // Decodes element 0 only and ignores rec. An empty array raises
     // ArrayIndexOutOfBoundsException, which is not a RecordException, so testConstantValue does
     // not turn it into false.
     return raw[0];
   }
  
  /**
   * Converts a raw byte-stream to a byte.  Decodes a single byte.
   *
   * @param 	rec	The CRecord containing the object of type here
   * @param	start	The offset into the byte array from which the byte
   * is decoded.
   * @return  byte	The resulting decoded byte.
   **/
  public static byte toByte(IRecord rec, int start)
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    // Reads the record's current raw buffer, so the value reflects any earlier fromByte write at
    // the same offset.
    byte[] raw = rec.getRawBytes();
    return raw[start];
  }
}
