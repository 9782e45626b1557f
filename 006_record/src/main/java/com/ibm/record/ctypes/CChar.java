/*
 * Maps one C 8-bit character field to a Java char through the code page held in the record's
 * CLanguageRecordAttributes. Encoding goes through the static fromChar pair, which runs an
 * OutputStreamWriter over a ByteArrayOutputStream. Decoding goes through the static toChar pair,
 * which runs an InputStreamReader over exactly one byte. Every getter calls toChar and widens the
 * decoded char, so numeric results are Unicode values rather than the raw byte. An unknown code
 * page name surfaces as RecordConversionUnsupportedException, and stream errors as
 * RecordConversionFailureException.
 */
package com.ibm.record.ctypes;

import com.ibm.record.FixedLengthType;
import com.ibm.record.IRecord;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;
import com.ibm.record.RecordException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

/**
 * The CChar class is the IType used to represent 
 * C-Language 8-bit character data.
 * <p>
 * The CChar type encodes and decodes C character data using a
 * Java multibyte encoder.  That means that it requires a code
 * page to be specified in the record attributes of the CRecord.
 * <p>
 * There is no ability to represent NUL delimited strings.
 *
 **/

public class CChar extends FixedLengthType implements Serializable {

  private static String copyright = "(c) Copyright Example Vendor 1998, 1999.";
  /**
   * Fixed serialization identity; changing it breaks reading of previously serialized instances.
   */
  static final long serialVersionUID = -7168252162263490722L;
  /**
   * Field width in bytes. toChar reads, and the offset form of fromChar writes, exactly this one
   * byte, even when the code page uses more bytes for a char.
   */
  private static final int size_ = 1;


  /**
   * @return    Can this can convert the Byte class
   *            to a CChar?
   */
  public boolean canConvertFromByte() { return true; }


  /**
   * @return    Can this can convert the Character class
   *            to a CChar?
   */
  public boolean canConvertFromChar() { return true; }


  /**
   * @return  Can this convert an Object but which should be
   * a Character class to a CChar?
   **/
  public boolean canConvertFromObject() { return true; }


  /**
   * @return  Can this convert a String class to a CChar?
   **/
  public boolean canConvertFromString() { return true; }


  /**
   * The to-conversions cover every numeric getter, each derived from the decoded char. There is no
   * canConvertToByte here, whereas CByte advertises one.
   */
  public boolean canConvertToBigDecimal() { return true; }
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
   * A CChar constant is defined as a fixed size of one byte,
   * and whose value can be represented by a <pre>char</pre> data type, or by the special constant NUL.
   * It is generally an error to specify a multi-character constant.
   *
   * @param	record	The CRecord containing the object
   * @param 	raw 		The raw byte array in which the immutable object is found.
   * @param		rhs		The object to compare the current CChar to.
   * @return		TRUE if the objects are equivalent.  FALSE otherwise.
   **/
  public boolean checkConstantValue(IRecord record, byte[] raw, Object rhs) {
    // Shares the static comparison so instance callers and static callers use one rule.
    return testConstantValue(record, raw, rhs);
  }


  /**
   * Tests to see whether an immutable constant value represented in a raw byte array
   * equals an object representation.
   * A CChar constant is defined as a fixed size of one byte,
   * and whose value can be represented by a <pre>char</pre> data type, or by the special constant NUL.
   * It is generally an error to specify a multi-character constant.
   *
   * @param	record	The CRecord containing the object
   * @param 	start		The offset in the record's raw data byte array in which the object is found.
   * @param		rhs		The object to compare the current CChar to.
   * @return		TRUE if the objects are equivalent.  FALSE otherwise.
   **/
  public boolean checkConstantValue(IRecord record, int start, Object rhs) {
    // Offset form; the byte at start is decoded with the record's code page before comparing.
    return testConstantValue(record, start, rhs);
  }


  /**
   * @param	record	The CRecord needing a byte stream
   * @param	ach	The character to be converted into a byte stream
   * @exception RecordConversionFailureException				The character could not be encoded.
   * @exception RecordConversionUnsupportedException    The record's code page is not supported.
   **/
  public static byte[] fromChar(IRecord record, char ach)
  throws RecordConversionFailureException, RecordConversionUnsupportedException {
    try {
      // The stream grows to fit however many bytes the code page needs, so the returned array may
      // be longer than getSize.
      ByteArrayOutputStream bos = new ByteArrayOutputStream();

			// it is assumed this cast to CLanguageRecordAttributes cannot fail.
			CLanguageRecordAttributes attr = (CLanguageRecordAttributes)record.getRecordAttributes();
    	// The writer is built on each call from the record's current code page name, so the
    	// attributes are read fresh on every conversion.
    	OutputStreamWriter osw = new OutputStreamWriter (bos, attr.getCodePage());
      // A char the code page cannot map is written as the encoder's replacement bytes instead of
      // raising an exception.
      osw.write(ach);

      // The flush is required: the writer holds encoded bytes in its own buffer, and without it
      // bos could still be empty when read.
      osw.flush();
      return bos.toByteArray();
    } 
		catch (UnsupportedEncodingException e) {
			// UnsupportedEncodingException is caught before IOException because it is a subclass
			// of it. It means the code page name is unknown, so it is reported as unsupported
			// rather than as a failed conversion.
			throw new RecordConversionUnsupportedException(e.getMessage());
    } catch (IOException e) {
			// Any other stream error becomes a conversion failure.
			throw new RecordConversionFailureException(e.getMessage());
    }
  }


  /**
   * Encodes a character and stores its first byte at the given offset.
   *
   * @param	record	The CRecord needing a byte stream
   * @param	start		The offset within the raw data byte array in which this type occurs.
   * @param	i	The char to be converted into a byte stream
   * @exception RecordConversionFailureException				The character could not be encoded.
   * @exception RecordConversionUnsupportedException    The record's code page is not supported.
   **/
  public static void fromChar(IRecord record, int start, char i)
  throws RecordConversionFailureException, RecordConversionUnsupportedException {
    byte[] tmpRaw;
    try {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();

			// it is assumed this cast to CLanguageRecordAttributes cannot fail.
			CLanguageRecordAttributes attr = (CLanguageRecordAttributes)record.getRecordAttributes();
    	OutputStreamWriter osw = new OutputStreamWriter (bos, attr.getCodePage());
      osw.write(i);

      osw.flush();
			// The full encoding is kept in a temporary array so that the copy below can take just
			// its first byte.
			tmpRaw = bos.toByteArray();
    } 
		catch (UnsupportedEncodingException e) {
			throw new RecordConversionUnsupportedException(e.getMessage());
    } catch (IOException e) {
			throw new RecordConversionFailureException(e.getMessage());
    }
    // Copies only the first encoded byte into the record at start; for a code page that needs
    // several bytes for this char, the rest is dropped. The copy runs after the try block, so an
    // encoding error leaves the record unchanged.
    System.arraycopy(tmpRaw,0,record.getRawBytes(),start, 1);
  }


  /**
   * @param	record	The CRecord needing a byte stream
   * @param	start		The offset within the raw data byte array in which this type occurs.
   * @param	fromObj	The Object to be converted into a byte stream
   * @exception RecordConversionFailureException				The character could not be encoded.
   * @exception RecordConversionUnsupportedException    The object is not a Character,
   *                                                    or the code page is not supported.
   **/
  public static void fromInitialValue(IRecord record, int start, Object fromObj)
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    // Only a Character is accepted. A Byte, a one-char String or null is rejected as unsupported,
    // even though setByte and setString accept those forms.
    if (!(fromObj instanceof Character)) 
			throw new RecordConversionUnsupportedException();
    fromChar(record, start, ((Character)fromObj).charValue());
    return;
  }


  /**
   * Converts an object representation of a CChar initial value
   * into a raw byte array byte stream.
   *
   * Initial values that have been assigned in an IDE or similar environment
   * are represented as Object-based types.  In the character case, a Character.
   *
   * @param fromObj
   * @param record 	The IRecord containing the data, such as 
   *								number format integer sizes
   * @return byte[] The resulting raw byte stream
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   * @exception RecordConversionUnsupportedException		The CChar class does not support the object sent to it.
   **/
  public static byte[] fromInitialValue(IRecord record, Object fromObj)
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    if (!(fromObj instanceof Character)) 
			throw new RecordConversionUnsupportedException();
    // Returns the full encoding, which can exceed one byte, instead of writing into the record.
    return fromChar(record, ((Character)fromObj).charValue());
  }


  /**
   * Returns the underlying binary alignment of this CChar data.
   *
   **/
  public int getAlignmentHint() {
    // A single byte has no alignment requirement.
    return 1;
  }  


  /**
   * Converts a raw byte-stream into a BigDecimal object representation.
   * Any character is converted into its equivalent decimal value.
   *
   * @param rec The CRecord to which the buffer is associated
   * @param raw  The raw byte array buffer.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   * @exception RecordConversionUnsupportedException		The CRecord class could not decode the raw buffer.
   **/
  public BigDecimal getBigDecimal(IRecord rec,byte[] raw) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException {
    // The decoded char widens to long for BigDecimal.valueOf, giving its Unicode value. In an
    // ASCII-compatible code page, the byte 0x41 decodes to 'A' and yields 65.
    return BigDecimal.valueOf(toChar(rec,raw));
  }


  /**
   * Converts a raw byte-stream into a BigDecimal object representation.
   * Any character is converted into its equivalent decimal value.
   *
   * @param record  The CRecord data associated with this CRecord
   * @param start The starting offset within the byte array which holds the data to be converted.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   * @exception RecordConversionUnsupportedException		The CRecord class could not decode the raw buffer.
   **/
  public BigDecimal getBigDecimal(IRecord record,int start) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException {
  	return BigDecimal.valueOf(toChar(record,start));
  }


  /**
   * Extracts the character from the raw data.
	 * The byte is decoded according to the code-page rules to a unicode 16-bit value before
	 * being returned.
   *
   * @param record The CRecord to which the buffer is associated
   * @param raw  The byte-stream from which the character is decoded.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   * @exception RecordConversionUnsupportedException		The CRecord class could not decode the raw buffer.
   **/
  public char getChar(IRecord record, byte raw[]) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException {
    // Decoding always goes through the record's code page; CByte.getChar, by contrast, only casts
    // the raw byte.
    return toChar(record,raw);
  }


  /**
   * Extracts a character from the raw data buffer at the specified offset within the array.
	 * The byte is decoded according to the code-page rules to a unicode 16-bit value before
	 * being returned.
   *
   * @param record  The CRecord associated with this CRecord
   * @param start The offset within the raw data byte array in which this type occurs.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public char getChar(IRecord record, int start) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException {
    return toChar(record,start);
  }


  /**
   * Converts a raw byte-stream into a double primitive representation.
   * Any character is converted into its equivalent decimal value.
   *
   * @param rec The CRecord to which the buffer is associated
   * @param raw  The raw byte array buffer.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   * @exception RecordConversionUnsupportedException		The CRecord class could not decode the raw buffer.
   **/
  public double getDouble(IRecord rec, byte[] raw) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException {
    // The decoded char's Unicode value, which is never negative, widened to double.
    return toChar(rec,raw);
  }


  /**
   * Converts a raw byte-stream into a double primitive representation.
   * Any character is converted into its equivalent decimal value.
   *
   * @param record  The CRecord data associated with this CRecord
   * @param start The starting offset within the byte array which holds the data to be converted.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public double getDouble(IRecord record, int start) throws RecordConversionFailureException {
    return toChar(record,start);
  }


  /**
   * Converts a raw byte-stream into a float primitive representation.
   * Any character is converted into its equivalent decimal value.
   *
   * @param record The CRecord to which the buffer is associated
   * @param raw  The raw byte array buffer.
   *
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   * @exception RecordConversionUnsupportedException		The CRecord class could not decode the raw buffer.
   **/
  public float getFloat(IRecord record, byte[] raw) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException {
    // Same Unicode value as getDouble, as a float; every char value fits exactly in a float.
    return toChar(record,raw);
  }


  /**
   * Converts a raw byte-stream into a float primitive representation.
   * Any character is converted into its equivalent decimal value.
   *
   * @param record  The CRecord data associated with this CRecord
   * @param start The starting offset within the byte array which holds the data to be converted.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public float getFloat(IRecord record, int start) throws RecordConversionFailureException {
    return toChar(record,start);
  }


  /**
   * Converts a raw byte-stream into a int primitive representation.
   * Any character is converted into its equivalent decimal value.
   *
   * @param record  The CRecord to which the buffer is associated
   * @param raw  The raw byte array buffer.
   *
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   * @exception RecordConversionUnsupportedException		The CRecord class could not decode the raw buffer.
   **/
  public int getInt(IRecord record, byte[] raw) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException {
    // Widens the unsigned char, so results lie in the range 0 to 65535.
    return toChar(record,raw);
  }


  /**
   * Converts a raw byte-stream into an int primitive representation.
   * Any character is converted into its equivalent decimal value.
   *
   * @param record  The CRecord data associated with this CRecord
   * @param start The starting offset within the byte array which holds the data to be converted.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public int getInt(IRecord record, int start) throws RecordConversionFailureException {
    return toChar(record,start);
  }


  /**
   * Converts a raw byte-stream into a long primitive representation.
   * Any character is converted into its equivalent decimal value.
   *
   * @param rec The CRecord to which the buffer is associated
   * @param raw  The raw byte array buffer.
   *
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   * @exception RecordConversionUnsupportedException		The CRecord class could not decode the raw buffer.
   **/
  public long getLong(IRecord rec, byte[] raw) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException {
    // Same 0 to 65535 range as getInt, widened to long.
    return toChar(rec, raw);
  }


  /**
   * Converts a raw byte-stream into a long primitive representation.
   * Any character is converted into its equivalent decimal value.
   *
   * @param record  The CRecord data associated with this CRecord
   * @param start The starting offset within the byte array which holds the data to be converted.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public long getLong(IRecord record, int start) throws RecordConversionFailureException {
    return toChar(record,start);
  }


  /**
   * Extracts the byte from the raw data into a Character Object.
	 * The byte is decoded according to the code-page rules to a unicode 16-bit value before
	 * being returned.
   *
   * @param record The CRecord to which the buffer is associated
   * @param raw  The byte-stream from which the object is created.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   * @exception RecordConversionUnsupportedException		The CRecord class could not decode the raw buffer.
   **/
  public Object getObject(IRecord record, byte[] raw) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    // Boxes the value into a new Character. That is the type setObject and the constant tests
    // require, so the value can be written back unchanged.
    return new Character(toChar(record,raw));
  }


  /**
   * Extracts the character from the raw data into a Character Object
   *
   * @param record  The CRecord data associated with this CRecord
   * @param start The starting offset within the byte array which holds the data to be converted.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public Object getObject(IRecord record, int start) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    return new Character(toChar(record,start));
  }


  /**
   * Converts a raw byte-stream into a short primitive representation.
   * Any character is converted into its equivalent decimal value.
   *
   * @param record The CRecord to which the buffer is associated
   * @param raw  The raw byte array buffer.
   *
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   * @exception RecordConversionUnsupportedException		The CRecord class could not decode the raw buffer.
   **/
  public short getShort(IRecord record, byte[] raw) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException {
    // Narrowing char to short keeps the 16 bits, so chars above 0x7FFF come out negative; U+FFFD
    // gives -3.
    return (short)toChar(record,raw);
  }


  /**
   * Converts a raw byte-stream into a short primitive representation.
   * Any character is converted into its equivalent decimal value.
   *
   * @param record  The CRecord data associated with this CRecord
   * @param start The starting offset within the byte array which holds the data to be converted.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public short getShort(IRecord record, int start) throws RecordConversionFailureException {
    // Same 16-bit reinterpretation as the array form.
    return (short)toChar(record,start);
  }


  /**
   * Returns the size of a CChar, which is fixed to be a single decoded 1-byte 
   * character.
   **/
  public int getSize() {
    // Always one byte of raw data, whatever width the code page would use to encode the decoded
    // char.
    return size_;
  }  
 

  /**
   * Extracts the character from the raw data.  It is decoded
	 * to unicode-16 first before being returned as a string.
   *
   * @param rec The CRecord to which the buffer is associated
   * @param raw  The raw byte array buffer.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   * @exception RecordConversionUnsupportedException 
	 * The record's code page is not supported.
   **/
  public String getString(IRecord rec,byte[] raw) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    // A one-character string holding the decoded char; setString accepts exactly this shape back.
    return new Character(toChar(rec,raw)).toString();
  }


  /**
   * Decodes the character at the specified offset to a string.  
   *
   * @param rec The CRecord to which the buffer is associated
   * @param start  The starting offset within the byte array which holds the data to be converted.
   * @exception RecordConversionFailureException    The object could not be decoded for some reason.
   * @exception RecordConversionUnsupportedException 
	 * The record's code page is not supported.
   **/
  public String getString(IRecord rec,int start) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    return new Character(toChar(rec,start)).toString();
  }


  /**
   * Encodes a byte value, cast to a char, as a byte-stream.
   *
   * @param record The CRecord to which the buffer is associated
   * @param cval  The byte value to be encoded
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public byte[] setByte(IRecord record, byte cval) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    // The byte is cast to char and encoded, not stored raw. The cast sign-extends, so 0x41 encodes
    // 'A', while a negative byte such as -1 becomes U+FFFF before going through the code page.
    return fromChar(record, (char)cval);
  }


  /**
   * Encodes a byte value, cast to a char, at the specified offset in the raw data.
   *
   * @param record The CRecord to which the buffer is associated
   * @param start  The offset within the raw byte array buffer.
   * @param cval    The byte value to be encoded.
   **/
  public void setByte(IRecord record, int start, byte cval) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    // Offset form of the same cast; only the first encoded byte is then stored.
    fromChar(record, start, (char)cval);
  }


  /**
   * Converts a character numeric value to a byte-stream.  Assumes that the code
   * page information in the record is correct
   *
   * @param rec The CRecord to which the buffer is associated
   * @param ch The char character value to be represented as a byte-stream.
   *
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   * @exception RecordConversionUnsupportedException		The CRecord class could not decode the raw buffer.
   **/
  public byte[] setChar(IRecord rec, char ch) throws RecordConversionFailureException,RecordConversionUnsupportedException {
    // Returns all encoded bytes, which may be more than one.
    return fromChar(rec, ch);
  }


  /**
   * Converts a character numeric value to a byte at the given offset in raw data.
   * The conversion to a byte uses a java.io multi-byte encoder.
   *
   * @param rec  The CRecord associated with this CRecord
   * @param start   The starting offset with the byte array in which this
   *                character is to be stored.
   * @param ch   The char character value to be represented as a byte-stream.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public void setChar(IRecord rec, int start, char ch) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
      fromChar(rec, start, ch);
  }


  /** 
   * Sets the underlying data with an immutable initial object value.
   * A CChar constant can be defined as a fixed size of one byte,
   * and whose value can be represented by a <pre>char</pre> data type, or by the special constant NUL.
   * It is generally an error to specify a multi-character constant.
   *
   * @param record    The CRecord containing the data to be represented.
   * @param start     The starting offset within the byte array to store the data.
   * @param fromObj   The initial Character object's value needed to instantiate
   *                  the CChar object.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public void setInitialValue(IRecord record, int start, Object fromObj) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    // Delegates to the static form, which requires a Character.
    fromInitialValue(record, start, fromObj);
  }


  /**
   * Encodes a Character initial value using an 
   * internal multi-byte converter to a byte-array for internal storage.
   *
   * @param rec       The CRecord containing the data to be represented.
   * @param fromObj   The initial Character object's value needed to instantiate
   *                  the CChar object.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public byte[] setInitialValue(IRecord rec, Object fromObj) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    return fromInitialValue(rec, fromObj);
  }


  /**
   * Sets the value of an object of this type in a record, at a
   * prescribed offset (starting position), given a character based object.
   *
   * @param doc     The CRecord associated with this CRecord
   * @param start   The starting offset within the CRecord to set the object
   * @param fromObj  The Character object used to set to the object's value.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public void setObject(IRecord doc, int start, Object fromObj) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    // The type check comes before encoding, so a wrong type leaves the record untouched.
    if (!(fromObj instanceof Character)) 
			throw new RecordConversionUnsupportedException();
    fromChar(doc, start, ((Character)fromObj).charValue());
  }


  /**
   * Sets the value of an object of this type in a record,  
   * Takes the char and encodes it to a byte array.
   *
   * @param doc     The CRecord associated with this CRecord
   * @param fromObj  The Character object used to set to the object's value.
   * @exception RecordConversionFailureException				The object could not be decoded for some reason.
   **/
  public byte[] setObject(IRecord doc, Object fromObj) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    if (!(fromObj instanceof Character)) 
			throw new RecordConversionUnsupportedException();
    // Array form; the full encoding of the char is returned.
    return fromChar(doc, ((Character)fromObj).charValue());
  }


  /**
   * Converts a one character string to a byte at the given offset.
   *
   * @param doc The CRecord to which the buffer is associated
   * @param start The offset within the byte array in which the character is stored.
   * @param fromString The one character string to be represented as a byte-stream.
   *
   * @exception RecordConversionFailureException				The string is not exactly one character long.
   * @exception RecordConversionUnsupportedException		The record's code page is not supported.
   **/
  public void setString(IRecord doc, int start, String fromString) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    // Length is counted in UTF-16 units. The empty string fails with message 0 and "ab" with 2,
    // and a character outside the Basic Multilingual Plane is also rejected because it is two
    // units.
    final int strlen = fromString.length();
    if (strlen!=1)
      throw new 
				RecordConversionFailureException(Integer.toString(strlen));
    // Only after the length check is the char encoded and its first byte stored at start.
    fromChar(doc, start, fromString.charAt(0));
    return;
  }


  /**
   * Converts a string to a byte.
	 * The string's length must be one character, or else the conversion
	 * will fail.
   *
   * @param doc The CRecord associated with this Record
   * @param str A String object containing the character.
   * @exception RecordConversionFailureException				The string is not exactly one character long.
   **/
  public byte[] setString(IRecord doc, String str) 
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    final int strlen = str.length();
    if (strlen!=1)
      throw new
				RecordConversionFailureException(Integer.toString(strlen));
    // Returns the full encoding of the single char, which may be more than one byte.
    return fromChar(doc, str.charAt(0));
  }


  /**
   * Tests to see whether an immutable constant value represented in a raw byte array
   * equals an object representation.
   * A CChar constant is defined as a fixed size of one byte,
   * and whose value can be represented by a <pre>char</pre> data type, or by the special constant NUL.
   * It is generally an error to specify a multi-character constant.
   *
   * @param	rec	The CRecord containing the object of type here
   * @param 	raw 		The raw byte array in which the immutable character is found.
   * @param		rhs		The object to compare the current instance to.
   * @return	TRUE if the objects are equivalent.  FALSE otherwise.
   **/
  public static boolean testConstantValue(IRecord rec, byte[] raw, Object rhs) {
    char left;
    // A non-Character or null rhs never matches.
    if (!(rhs instanceof Character)) return false;
    left = ((Character)rhs).charValue();
    try {
    	// Compares Unicode values after decoding, so whether two values are equal depends on the
    	// record's code page, not on the raw byte alone.
    	return left==toChar(rec, raw);
    } catch (RecordException e) {
			// a decode failure means the values are not equal.
    	return false;
    }
  }


  /**
   * Tests to see whether an immutable constant value represented in a raw byte array
   * equals an object representation.
   * A CChar constant is defined as a fixed size of one byte,
   * and whose value can be represented by a <pre>char</pre> data type, or by the special constant NUL.
   * It is generally an error to specify a multi-character constant.
   *
   * @param	rec	The CRecord containing the object of type here
   * @param 	start		The offset in the record's raw data byte array in which the object is found.
   * @param		rhs		The object to compare the current instance to.
   * @return	TRUE if the objects are equivalent.  FALSE otherwise.
   **/
  public static boolean testConstantValue(IRecord rec, int start, Object rhs) {
    char left;
    if (!(rhs instanceof Character)) return false;
    left = ((Character)rhs).charValue();
    try {
      return left==toChar(rec, start);
    } catch (RecordException e) {
			// a decode failure means the values are not equal.
      return false;
    }
  }


  /**
   * Converts a raw byte-stream to a character.  Uses a multibyte converter
	 * to decode the byte.
   *
   * @param 	rec	The CRecord containing the object of type here
   * @param	raw	The byte array to be converted.
   * @return  char	The resulting decoded character.
   * @exception RecordConversionFailureException	The conversion failed
   * @exception RecordConversionUnsupportedException The record's code page is not supported.
   **/
   public static char toChar(IRecord rec, byte raw[])
   throws RecordConversionFailureException, RecordConversionUnsupportedException 
   {
     int charAsInt;
     try {
      // Read one character from a 1-entry byte array
      // and decode it as a Java char.
       ByteArrayInputStream bis = new ByteArrayInputStream(raw, 0, 1);

			 // it is assumed this cast to CLanguageRecordAttributes cannot fail.
			 CLanguageRecordAttributes attr = (CLanguageRecordAttributes)rec.getRecordAttributes();
       // The reader is built on each call from the record's code page name; an unknown name throws
       // UnsupportedEncodingException here.
       InputStreamReader isr = new InputStreamReader(bis, attr.getCodePage());
       // Returns one decoded char as 0 to 65535, or -1 when the one-byte window yields nothing, as
       // with an empty raw array. A byte the code page cannot decode on its own comes back as the
       // decoder's replacement character rather than as an error.
       charAsInt = isr.read();
       // End of input becomes a checked failure, so callers never see -1 cast to U+FFFF.
       if (charAsInt==-1)
         throw new RecordConversionFailureException();
     } catch (UnsupportedEncodingException e) {
         // Caught before IOException because it is a subclass; an unknown code page is reported as
         // unsupported.
         throw new RecordConversionUnsupportedException(e.getMessage());
     } catch (IOException ioe) {
         throw new RecordConversionFailureException(ioe.getMessage());
     }

     // The cast is lossless, because -1 was excluded above.
     return (char)charAsInt;
   }

  
  /**
   * Converts a raw byte-stream to a character.  Uses a multibyte converter
	 * to decode the byte.
   *
   * @param 	rec	The CRecord containing the object of type here
   * @param	start	The offset into the byte array from which the character
   * is decoded.
   * @return  char	The resulting decoded character.
   * @exception RecordConversionFailureException	The conversion failed
   * @exception RecordConversionUnsupportedException The record's code page is not supported.
   **/
  public static char toChar(IRecord rec, int start)
  throws RecordConversionFailureException, RecordConversionUnsupportedException 
  {
    int charAsInt;
    try {
			// ByteArrayInputStream clamps the window to the buffer. For a start at or past the end
			// it holds no bytes, so read gives -1 and the method throws a conversion failure
			// instead of an index exception.
			ByteArrayInputStream bis = new ByteArrayInputStream( rec.getRawBytes(), start, 1);
			// it is assumed this cast to CLanguageRecordAttributes cannot fail.
			CLanguageRecordAttributes attr = (CLanguageRecordAttributes)rec.getRecordAttributes();
      InputStreamReader isr = new InputStreamReader(bis, attr.getCodePage());
      // Same rule as the array form: one decoded char, or -1 when no char could be read.
      charAsInt = isr.read();
      if (charAsInt==-1)
        throw new RecordConversionFailureException();
    } catch (UnsupportedEncodingException e) {
      throw new RecordConversionUnsupportedException(e.getMessage());
    } catch (IOException ioe) {
      throw new RecordConversionFailureException(ioe.getMessage());
    }
    return (char)charAsInt;
  }
}
