/*
 * Stores Java values in a fixed-width text field of a record and reads them back, as `length_`
 * two-byte units, that is `length_*2` bytes, encoded in the code page named by the record's
 * `CLanguageRecordAttributes`. Every conversion goes through text. Setters turn the value into a
 * String and pass it to `fromString`, which encodes it, rejects it if too long and fills the tail
 * with the encoded padding character. Getters call `toString`, which decodes the bytes and passes
 * them through `CTypeUtil.trimPadding`, then parse the result. Each operation has an offset form
 * that works on the record's raw bytes and a byte-array form for a standalone field image. The
 * static helpers take width and padding as arguments, so the instance methods only forward
 * `length_` and `paddingCharacter_`.
 */
package com.ibm.record.ctypes;

import com.ibm.record.FixedLengthType;
import com.ibm.record.IRecord;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;
import com.ibm.record.RecordException;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

/**
 * Holds only the field's width and padding character; every read and write uses the current values
 * of both.
 */
public class CPadWideString extends FixedLengthType implements Serializable
{
  /**
   * Fixed serialization identifier, so serialized instances stay readable as long as this value is
   * unchanged.
   */
  final static long serialVersionUID = -3950896183888373488L;
  /**
   * Padding used by the constructors that take no padding argument.
   */
  public final static char defaultPaddingChar = ' ';  
  /**
   * Width of the field in two-byte units, kept at 1 or more by setStringLength; the field occupies
   * length_*2 bytes, so a width of 3 means 6 bytes.
   */
  protected int length_;
  /**
   * Its code-page bytes fill the unused tail of the field on write, and it is passed to
   * trimPadding on read.
   */
  protected char paddingCharacter_;

  /**
   * Builds a one-unit field, two bytes wide, padded with a space.
   */
  public CPadWideString()
  {
    setStringLength(1);
    setPaddingCharacter(defaultPaddingChar);
  }
  
  /**
   * One-unit field padded with the caller's character.
   */
  public CPadWideString(char paddingChar)
  {
    setStringLength(1);
    setPaddingCharacter(paddingChar);
  }

  /**
   * setStringLength rejects a width below 1, so for example new CPadWideString(0) throws
   * IllegalArgumentException.
   */
  public CPadWideString(int length) throws IllegalArgumentException
  {
    setStringLength(length);
    setPaddingCharacter(defaultPaddingChar);
  }
  
  /**
   * Same width check as the single-argument constructor, with a caller-chosen padding character.
   */
  public CPadWideString(char paddingChar, int length) throws IllegalArgumentException
  {
    setStringLength(length);
    setPaddingCharacter(paddingChar);
  }

  /**
   * Every capability check in this class returns true, because all values travel as text; whether
   * a particular value fits or parses is only found out when the conversion runs, and it fails
   * with an exception then.
   */
  public boolean canConvertFromBigDecimal()
  {
    return true;
  }
  
  public boolean canConvertFromByte()
  {
    return true;
  }

  public boolean canConvertFromChar()
  {
    return true;
  }

  public boolean canConvertFromDouble()
  {
    return true;
  }

  public boolean canConvertFromFloat()
  {
    return true;
  }

  public boolean canConvertFromInt()
  {
    return true;
  }

  public boolean canConvertFromLong()
  {
    return true;
  }
  
  public boolean canConvertFromObject()
  {
    return true;
  }
  
  public boolean canConvertFromShort()
  {
    return true;
  }
  
  public boolean canConvertFromString()
  {
    return true;
  }
  
  public boolean canConvertToBigDecimal()
  {
    return true;
  }
  
  public boolean canConvertToByte()
  {
    return true;
  }

  public boolean canConvertToChar()
  {
    return true;
  }

  public boolean canConvertToDouble()
  {
    return true;
  }

  public boolean canConvertToFloat()
  {
    return true;
  }

  public boolean canConvertToInt()
  {
    return true;
  }

  public boolean canConvertToLong()
  {
    return true;
  }
  
  public boolean canConvertToObject()
  {
    return true;
  }

  public boolean canConvertToShort()
  {
    return true;
  }

  public boolean canConvertToString()
  {
    return true;
  }
  
  /**
   * Uses this instance's width and padding to compare the decoded bytes with the expected
   * constant; see testConstantValue for when the result is false.
   */
  public boolean checkConstantValue(IRecord record, byte[] bytes, Object initial)
  {
    return testConstantValue(record, bytes, initial, length_, paddingCharacter_);
  }
  
  /**
   * Offset form of the constant check; it reads length_*2 bytes from the record's raw bytes at
   * offset.
   */
  public boolean checkConstantValue(IRecord record, int offset, Object initial)
  {
    return testConstantValue(record, offset, initial, length_, paddingCharacter_);
  }
  
  /**
   * Only a String initial value is written; any other type, including null, throws
   * RecordConversionUnsupportedException before any byte is touched.
   */
  public static void fromInitialValue(IRecord record, int offset, Object initial, int length, char paddingChar)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    if (initial instanceof String)
      {
	fromString(record, offset, (String)initial, length, paddingChar);
      }
    else
      {
       	throw new RecordConversionUnsupportedException();
      }
  }

  /**
   * Byte-array form: on success it returns the length*2-byte image built by fromString.
   */
  public static byte [] fromInitialValue(IRecord record, Object initial, int length, char paddingChar)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    byte[] bytes;
    
    if (initial instanceof String)
      {
	bytes = fromString(record, (String)initial, length, paddingChar);
      }
    else
      {
       	throw new RecordConversionUnsupportedException();
      }
    return bytes;
  }

  /**
   * Encodes value in the record's code page, copies it into the raw bytes at offset, and fills the
   * rest of the length*2-byte field with the encoded padding character.
   */
  public static void fromString(IRecord record, int offset, String value, int length, char paddingChar)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    try
      {
	// The record's attributes must be CLanguageRecordAttributes, otherwise the cast throws
	// ClassCastException; the code page they name is used to encode both the value and the
	// padding.
	CLanguageRecordAttributes attributes = (CLanguageRecordAttributes)record.getRecordAttributes();
        String codePage = attributes.getCodePage();
	byte []b1 = value.getBytes(codePage);
	
	// Overlong values are rejected, not truncated, and the message is the encoded byte count; for
	// example, width 2 allows 4 bytes, so a value encoding to 6 bytes throws with message "6". A
	// value that fills the field exactly passes and gets no padding.
	if (b1.length > (length*2))
	  {
	    throw new RecordConversionUnsupportedException(Integer.toString(b1.length));
	  }

	/* Copy in the value and fill in any padding characters after the real
         * string.
	 */
	byte []b2 = record.getRawBytes();
	// The array returned by getRawBytes must have b1.length bytes of room after offset, or
	// arraycopy throws IndexOutOfBoundsException.
	System.arraycopy(b1, 0, b2, offset, b1.length);
	// Worked case: width 3 gives 6 bytes, so a value encoding to 4 bytes leaves paddingSize 2.
	int paddingSize = (length*2) - b1.length;
	if (paddingSize > 0)
	  {
	    // The padding character is encoded in the same code page, and its bytes are reused in turn
	    // through i % pad.length. A 2-byte pad [p0,p1] fills 2 slots as p0 p1, and a 1-byte pad
	    // fills every slot. If paddingSize is not a multiple of pad.length, the last copy is cut
	    // short.
	    byte[] pad = new Character(paddingChar).toString().getBytes(codePage);
	    for (int i = 0; i < paddingSize; i++) b2[offset + b1.length + i] = pad[i % pad.length];
	  }
      }
    catch (UnsupportedEncodingException cause)
      {
	// UnsupportedEncodingException is a subclass of IOException, so it has to be caught first; an
	// unknown code page is reported as an unsupported conversion rather than as a failure.
	RecordConversionUnsupportedException recordConversionUnsupportedException = 
	  new RecordConversionUnsupportedException(cause.getMessage());
	throw recordConversionUnsupportedException;
      }
    catch (IOException cause)
      {
	// Any other IOException raised by the record calls in the try block becomes
	// RecordConversionFailureException, keeping only the message.
	RecordConversionFailureException recordConversionFailureException = 
	  new RecordConversionFailureException(cause.getMessage());
	throw recordConversionFailureException;
      }
  }

  /**
   * Same encoding and length check as the offset form, but builds a standalone array and leaves
   * the record unchanged; a successful result is exactly length*2 bytes long.
   */
  public static byte [] fromString(IRecord record, String value, int length, char paddingChar)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    byte[] bytes = null;
            
    try
      {
	CLanguageRecordAttributes attributes = (CLanguageRecordAttributes)record.getRecordAttributes();
        String codePage = attributes.getCodePage();

	byte []b1 = value.getBytes(codePage);
	
	if (b1.length > (length*2))
	  {
	    throw new RecordConversionUnsupportedException(Integer.toString(b1.length));
	  }

	// When the encoded value fills the field exactly, the getBytes result is returned as it is,
	// without a copy.
	bytes = b1;
	int paddingSize = (length*2) - b1.length;
	if (paddingSize > 0)
	  {
	    /* The bytes array will not be already padded so we need
	     * to copy in the value and fill in any padding characters.
	     */
	    byte []b2 = new byte[(length*2)];
	    System.arraycopy(b1, 0, b2, 0, b1.length);
	    bytes = b2;
	    // Padding is reused in turn as in the offset form: width 4 (8 bytes) with a 3-byte value
	    // leaves 5 bytes, which a 2-byte pad fills as p0 p1 p0 p1 p0.
	    byte[] pad = new Character(paddingChar).toString().getBytes(codePage);
	    for (int i = 0; i < paddingSize; i++) bytes[b1.length + i] = pad[i % pad.length];
	  }
      }
    catch (UnsupportedEncodingException cause)
      {
	// Same exception mapping as the offset form: an unknown code page is reported as unsupported,
	// and other IO errors as failures.
	RecordConversionUnsupportedException recordConversionUnsupportedException = 
	  new RecordConversionUnsupportedException(cause.getMessage());
	throw recordConversionUnsupportedException;
      }
    catch (IOException cause)
      {
	RecordConversionFailureException recordConversionFailureException = 
	  new RecordConversionFailureException(cause.getMessage());
	throw recordConversionFailureException;
      }
    return bytes;      
  }
    
  /**
   * Two-byte alignment, matching the two-byte units in which the width is counted.
   */
  public int getAlignmentHint()        
  {
    return 2;
  }                         

  /**
   * Decodes the whole array given, then parses the text with new BigDecimal. Forms such as "12.50"
   * or "1E+3" are accepted. Text it rejects, including an empty string, throws
   * NumberFormatException, which is rethrown as RecordConversionFailureException.
   */
  public BigDecimal getBigDecimal(IRecord record, byte[] bytes)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    BigDecimal bigDecimal = null;
    
    try
      {
	String string = toString(record, bytes, length_, paddingCharacter_);
	bigDecimal = new BigDecimal(string);
      }
    catch (NumberFormatException cause)
      {
	RecordConversionFailureException recordConversionFailureException = 
	  new RecordConversionFailureException(cause.getMessage());
	throw recordConversionFailureException;
      }
    return bigDecimal;
  }                         
      
  /**
   * Offset form: toString first copies length_*2 bytes from offset, then the text is parsed as
   * above.
   */
  public BigDecimal getBigDecimal(IRecord record, int offset)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    BigDecimal bigDecimal = null;
    
    try
      {
	String string = toString(record, offset, length_, paddingCharacter_);
	bigDecimal = new BigDecimal(string);
      }
    catch (NumberFormatException cause)
      {
	RecordConversionFailureException recordConversionFailureException = 
	  new RecordConversionFailureException(cause.getMessage());
	throw recordConversionFailureException;
      }
    return bigDecimal;
  }                         
      
  /**
   * Text outside -128 to 127, such as "200", makes parseByte throw NumberFormatException, which is
   * reported as RecordConversionFailureException with the same message.
   */
  public byte getByte(IRecord record, byte[] bytes)     
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    byte byteValue = 0;
    
    try                                              
      {
	String string = toString(record, bytes, length_, paddingCharacter_);
	byteValue = Byte.parseByte(string);
      }
    catch (NumberFormatException cause)
      {
	RecordConversionFailureException recordConversionFailureException =
	  new RecordConversionFailureException(cause.getMessage());
	throw recordConversionFailureException;
      }
    return byteValue;
  }                                                
                                                    
  /**
   * Offset form of getByte, with the same range and error mapping.
   */
  public byte getByte(IRecord record, int offset)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {                                                 
    byte byteValue = 0;

    try                                    
      {                                               
	String string = toString(record, offset, length_, paddingCharacter_);
	byteValue = Byte.parseByte(string);
      } 
    catch (NumberFormatException cause)     
      {                                     
	RecordConversionFailureException recordConversionFailureException =        
	  new RecordConversionFailureException(cause.getMessage());                
	throw recordConversionFailureException;  
      }
    return byteValue;
  }                                                 
              
  /**
   * Succeeds only when the text from trimPadding has exactly one char; text "ab" throws
   * RecordConversionFailureException with message "2". No parsing happens here, so there is no
   * NumberFormatException to map.
   */
  public char getChar(IRecord record, byte[] bytes)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    char charValue = 0;
    String string = toString(record, bytes, length_, paddingCharacter_);
    if (string.length() != 1)
      {
	throw new RecordConversionFailureException(Integer.toString(string.length()));
      }
    else
      {
	charValue = string.charAt(0);
      }
    return charValue;
  }
  
  /**
   * Offset form of getChar, with the same single-char rule.
   */
  public char getChar(IRecord record, int offset)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    char charValue = 0;
    String string = toString(record, offset, length_, paddingCharacter_);
    if (string.length() != 1)
      {
	throw new RecordConversionFailureException(Integer.toString(string.length()));
      }
    else
      {
	charValue = string.charAt(0);
      }
    return charValue;
  }
  
  /**
   * Double.parseDouble skips leading and trailing whitespace and also accepts forms such as "1e3"
   * or "NaN"; any other text fails as RecordConversionFailureException.
   */
  public double getDouble(IRecord record, byte[] bytes)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    double doubleValue = 0.0d;
    
    try
      {
	String string = toString(record, bytes, length_, paddingCharacter_);
	doubleValue = Double.parseDouble(string);
      }
    catch (NumberFormatException cause)
      {
	RecordConversionFailureException recordConversionFailureException =
	  new RecordConversionFailureException(cause.getMessage());
	throw recordConversionFailureException;
      }
    return doubleValue;
  }

  /**
   * Offset form of getDouble.
   */
  public double getDouble(IRecord record, int offset)
    throws RecordConversionFailureException
  {
    double doubleValue = 0.0d;
    
    try
      {
	String string = toString(record, offset, length_, paddingCharacter_);
	doubleValue = Double.parseDouble(string);
      }
    catch (NumberFormatException cause)
      {
	RecordConversionFailureException recordConversionFailureException =
	  new RecordConversionFailureException(cause.getMessage());
	throw recordConversionFailureException;
      }
    return doubleValue;
  }                         

  /**
   * Float.parseFloat rounds to float precision, so "0.1" yields the nearest float rather than
   * exactly 0.1.
   */
  public float getFloat(IRecord record, byte[] bytes)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    float floatValue = 0.0f;
    
    try
      {
	String string = toString(record, bytes, length_, paddingCharacter_);
	floatValue = Float.parseFloat(string);
      }
    catch (NumberFormatException cause)
      {
	RecordConversionFailureException recordConversionFailureException =
	  new RecordConversionFailureException(cause.getMessage());
	throw recordConversionFailureException;
      }
    return floatValue;
  }
                                                      
  /**
   * Offset form of getFloat.
   */
  public float getFloat(IRecord record, int offset)
    throws RecordConversionFailureException
  {                                                 
    float floatValue = 0.0f;

    try                                    
      {                                               
	String string = toString(record, offset, length_, paddingCharacter_);
	floatValue = Float.parseFloat(string);
      } 
    catch (NumberFormatException cause)     
      {                                     
	RecordConversionFailureException recordConversionFailureException =        
	  new RecordConversionFailureException(cause.getMessage());                
	throw recordConversionFailureException;  
      }
    return floatValue;
  }
                                                     
  /**
   * Integer.parseInt accepts only an optional sign and decimal digits, so text such as "12.0" or "
   * 12" fails as RecordConversionFailureException.
   */
  public int getInt(IRecord record, byte[] bytes)     
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    int intValue = 0;
    
    try                                              
      {
	String string = toString(record, bytes, length_, paddingCharacter_);
	intValue = Integer.parseInt(string);
      }
    catch (NumberFormatException cause)
      {
	RecordConversionFailureException recordConversionFailureException =
	  new RecordConversionFailureException(cause.getMessage());
	throw recordConversionFailureException;
      }
    return intValue;
  }                                                
                                                    
  /**
   * Offset form of getInt.
   */
  public int getInt(IRecord record, int offset)
    throws RecordConversionFailureException
  {                                                 
    int intValue = 0;

    try                                    
      {                                               
	String string = toString(record, offset, length_, paddingCharacter_);
	intValue = Integer.parseInt(string);
      } 
    catch (NumberFormatException cause)     
      {                                     
	RecordConversionFailureException recordConversionFailureException =        
	  new RecordConversionFailureException(cause.getMessage());                
	throw recordConversionFailureException;  
      }
    return intValue;
  }                                                 
                                                     
  /**
   * Long.parseLong follows the same digits-only rule as getInt, but with a 64-bit range.
   */
  public long getLong(IRecord record, byte[] bytes)     
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    long longValue = 0;
    
    try                                              
      {
	String string = toString(record, bytes, length_, paddingCharacter_);
	longValue = Long.parseLong(string);
      }
    catch (NumberFormatException cause)
      {
	RecordConversionFailureException recordConversionFailureException =
	  new RecordConversionFailureException(cause.getMessage());
	throw recordConversionFailureException;
      }
    return longValue;
  }                                                
                                                    
  /**
   * Offset form of getLong.
   */
  public long getLong(IRecord record, int offset)
    throws RecordConversionFailureException
  {                                                 
    long longValue = 0;

    try                                    
      {                                               
	String string = toString(record, offset, length_, paddingCharacter_);
	longValue = Long.parseLong(string);
      } 
    catch (NumberFormatException cause)     
      {                                     
	RecordConversionFailureException recordConversionFailureException =        
	  new RecordConversionFailureException(cause.getMessage());                
	throw recordConversionFailureException;  
      }
    return longValue;
  }                                                 
  
  /**
   * The object form is the decoded String itself, with no parsing.
   */
  public Object getObject(IRecord record, byte[] bytes)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    return toString(record, bytes, length_, paddingCharacter_);
  }

  public Object getObject(IRecord record, int offset)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    return toString(record, offset, length_, paddingCharacter_);
  }

  public char getPaddingCharacter()
  {
    return paddingCharacter_;
  }
  
  /**
   * Parses within -32768 to 32767; anything outside that range or not numeric fails as
   * RecordConversionFailureException.
   */
  public short getShort(IRecord record, byte[] bytes)     
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    short shortValue = 0;
    
    try                                              
      {
	String string = toString(record, bytes, length_, paddingCharacter_);
	shortValue = Short.parseShort(string);
      }
    catch (NumberFormatException cause)
      {
	RecordConversionFailureException recordConversionFailureException =
	  new RecordConversionFailureException(cause.getMessage());
	throw recordConversionFailureException;
      }
    return shortValue;
  }                                                
  
  /**
   * Offset form of getShort.
   */
  public short getShort(IRecord record, int offset)     
     throws RecordConversionFailureException
   {
     short shortValue = 0;
    
    try                                              
      {
	String string = toString(record, offset, length_, paddingCharacter_);
	shortValue = Short.parseShort(string);
      }
    catch (NumberFormatException cause)
      {
	RecordConversionFailureException recordConversionFailureException =
	  new RecordConversionFailureException(cause.getMessage());
	throw recordConversionFailureException;
      }
    return shortValue;
  }                                                
                                                    
  /**
   * Byte width of the field, two bytes per unit: width 5 gives 10.
   */
  public int getSize()
  {
    return length_*2;
  }
      
  /**
   * Returns the text from trimPadding without parsing it.
   */
  public String getString(IRecord record, byte[] bytes)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    return toString(record, bytes, length_, paddingCharacter_);
  }
                                                     
  public String getString(IRecord record, int offset)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    return toString(record, offset, length_, paddingCharacter_);
  }
                                                     
  /**
   * Width in two-byte units, not bytes; getSize gives the byte count.
   */
  public int getStringLength()
  {
    return length_;
  }

  /**
   * BigDecimal.toString may use exponent notation, such as "1E+3"; that text must still fit in
   * length_*2 encoded bytes, and getBigDecimal parses it back.
   */
  public void setBigDecimal(IRecord record, int offset, BigDecimal value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    fromString(record, offset, value.toString(), length_, paddingCharacter_);
  }
                                                     
  public byte[] setBigDecimal(IRecord record, BigDecimal value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {                                                 
    return fromString(record, value.toString(), length_, paddingCharacter_);
  }
                                                     
  /**
   * Stores the decimal text of the byte, so -5 becomes "-5" padded out to the field width.
   */
  public byte[] setByte(IRecord record, byte value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {                                                 
    return fromString(record, Byte.toString(value), length_, paddingCharacter_);
  }
                                                     
  public void setByte(IRecord record, int offset, byte value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {                                                 
    fromString(record, offset, Byte.toString(value), length_, paddingCharacter_);
  }
                                                     
  /**
   * Stores the char as one-char text; in a one-unit field, a char that encodes to more than two
   * bytes is rejected by the length check.
   */
  public byte[] setChar(IRecord record, char value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    return fromString(record, new Character(value).toString(), length_, paddingCharacter_);
  }
                                                     
  public void setChar(IRecord record, int offset, char value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {                                                 
    fromString(record, offset, new Character(value).toString(), length_, paddingCharacter_);
  }
                                                     
  /**
   * Double.toString yields text such as "3.0" for 3.0 or "1.0E10" for 1e10, so a one-unit,
   * two-byte field cannot hold these in a code page that uses at least one byte per char.
   */
  public byte[] setDouble(IRecord record, double value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {                                                 
    return fromString(record, Double.toString(value), length_, paddingCharacter_);
  }
                                                     
  public void setDouble(IRecord record, int offset, double value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {                                                 
    fromString(record, offset, Double.toString(value), length_, paddingCharacter_);
  }
                                                     
  /**
   * Float.toString text, such as "0.5" for 0.5f, is what getFloat later parses back.
   */
  public byte[] setFloat(IRecord record, float value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {                                                 
    return fromString(record, Float.toString(value), length_, paddingCharacter_);
  }                                                
                                                    
  public void setFloat(IRecord record, int offset, float value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {                                                 
    fromString(record, offset, Float.toString(value), length_, paddingCharacter_);
  }                                                
                                                    
  /**
   * Goes through fromInitialValue, so only String initial values are accepted.
   */
  public void setInitialValue(IRecord record, int offset, Object value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    fromInitialValue(record, offset, value, length_, paddingCharacter_);
  }                                                
                                                    
  public byte[] setInitialValue(IRecord record, Object value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {                                                 
    return fromInitialValue(record, value, length_, paddingCharacter_);
  }
                                                     
  /**
   * Integer.toString(Integer.MIN_VALUE) is 11 chars, so the field must hold the encoded sign and
   * digits or the write is rejected as unsupported.
   */
  public byte[] setInt(IRecord record, int value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    return fromString(record, Integer.toString(value), length_, paddingCharacter_);
  }
                                                     
  public void setInt(IRecord record, int offset, int value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    fromString(record, offset, Integer.toString(value), length_, paddingCharacter_);
  }
                                                     
  /**
   * Long values can need up to 20 chars including the sign, and are subject to the same length
   * check.
   */
  public void setLong(IRecord record, int offset, long value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    fromString(record, offset, Long.toString(value), length_, paddingCharacter_);
  }
                                                     
  public byte[] setLong(IRecord record, long value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    return fromString(record, Long.toString(value), length_, paddingCharacter_);
  }

  /**
   * Only String objects are written; any other type, or null, throws
   * RecordConversionUnsupportedException and writes nothing.
   */
  public void setObject(IRecord record, int offset, Object object)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    if (object instanceof String)
      {
	fromString(record, offset, (String) object, length_, paddingCharacter_);
      }
    else
      {
	throw new RecordConversionUnsupportedException();
      }
  }

  /**
   * Byte-array form of setObject, with the same String-only rule.
   */
  public byte[] setObject(IRecord record, Object object)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    byte[] bytes;
    
    if (object instanceof String)
      {
	bytes = fromString(record, (String) object, length_, paddingCharacter_);
      }
    else
      {
       	throw new RecordConversionUnsupportedException();
      }
     return bytes;
  }

  /**
   * The old value is captured before assignment so the property-change event carries both values;
   * on a new instance the old value is the char default of zero. Bytes already written are not
   * rewritten with the new padding.
   */
  public void setPaddingCharacter(char c) throws IllegalArgumentException
  {
    Character oldChar = new Character(paddingCharacter_);
    paddingCharacter_ = c;
    
    // Listeners are notified only when changes_ is set.
    if (changes_ != null)
      {
        changes_.firePropertyChange("paddingCharacter", oldChar, new Character(paddingCharacter_));
      }
  }

  public void setShort(IRecord record, int offset, short value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {                                                 
    fromString(record, offset, Short.toString(value), length_, paddingCharacter_);
  }                                                
                                                    
  public byte[] setShort(IRecord record, short value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {                                                 
    return fromString(record, Short.toString(value), length_, paddingCharacter_);
  }
                                                     
  /**
   * value is encoded as given; a null value makes getBytes throw NullPointerException.
   */
  public void setString(IRecord record, int offset, String value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    fromString(record, offset, value, length_, paddingCharacter_);
  }
                                                     
  public byte[] setString(IRecord record, String value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    return fromString(record, value, length_, paddingCharacter_);
  }
      
  /**
   * Rejects widths below 1, with the offending value as the message. A new width changes getSize
   * and later conversions, but it does not move or rewrite bytes already in a record.
   */
  public void setStringLength(int length) throws IllegalArgumentException
  {
    if (length < 1)
      {
	throw new IllegalArgumentException(Integer.toString(length));
      }
    
    // The old width is read before assignment so the event reports it; it is 0 on a freshly
    // constructed instance.
    Integer oldInt = new Integer(length_ );
    length_ = length;
    
    if (changes_ != null)
      {
        changes_.firePropertyChange("stringLength", oldInt, new Integer(length_));
      }
  }
  
  /**
   * Returns true only when initial is a String equal to the decoded text after trimPadding. A
   * non-String initial, or a RecordException while decoding, gives false instead of throwing.
   */
  public static boolean testConstantValue(IRecord record, byte[] bytes, Object initial, int length, char paddingChar)
  {
    boolean result = false;
    
    if (initial instanceof String)
      {
	String s;
        
	try
	  {
	    s = toString(record, bytes, length, paddingChar);
	  }
	catch (RecordException cause)
	  {
	    s = null;
	  }
        
	// The null check covers the decoding-failure path. Equality is exact and case-sensitive, so an
	// initial of "ab" does not match stored text "AB".
	result = ((s != null) && s.equals((String)initial));
      }
    
    return result;
  }

  /**
   * Offset form: decodes length*2 bytes from the record's raw bytes at offset, with the same
   * false-on-error rule.
   */
  public static boolean testConstantValue(IRecord record, int offset, Object initial, int length, char paddingChar)
  {
    boolean result = false;
    
    if (initial instanceof String)
      {
	String s;
        
	try
	  {
	    s = toString(record, offset, length, paddingChar);
	  }
	catch (RecordException cause)
	  {
	    s = null;
	  }
        
	result = ((s != null) && s.equals((String)initial));
      }
    
    return result;
  }
  
  /**
   * Decodes every byte of the given array in the record's code page, then passes the text and
   * padding character to CTypeUtil.trimPadding. The length argument is not read here, so the array
   * passed in must be exactly the field's bytes.
   */
  public static String toString(IRecord record, byte[] bytes, int length, char paddingChar)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    String s = null;
    
    try
      {  
    	CLanguageRecordAttributes attributes = (CLanguageRecordAttributes)record.getRecordAttributes();
        String codePage = attributes.getCodePage();
	s = CTypeUtil.trimPadding(new String(bytes, codePage), paddingChar);
      }
    catch (UnsupportedEncodingException cause)
      {
	RecordConversionUnsupportedException recordConversionUnsupportedException = 
	  new RecordConversionUnsupportedException(cause.getMessage());
	throw recordConversionUnsupportedException;
      }
    catch (IOException cause)
      {
	RecordConversionFailureException recordConversionFailureException = 
	  new RecordConversionFailureException(cause.getMessage());
	throw recordConversionFailureException;
      }
    return s;
  }
  
  /**
   * Copies the field's length*2 bytes out of the raw bytes first, so only this field is decoded,
   * not the whole record.
   */
  public static String toString(IRecord record, int offset, int length, char paddingChar)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    String s = null;
    
    try
      {
	/*  We need to extract the bytes from the record first.
	 */
        byte[] bytes = new byte[length*2];
	// offset plus length*2 must lie within the raw bytes, or arraycopy throws
	// IndexOutOfBoundsException.
	System.arraycopy(record.getRawBytes(), offset, bytes, 0, (length*2));
    	CLanguageRecordAttributes attributes = (CLanguageRecordAttributes)record.getRecordAttributes();
        String codePage = attributes.getCodePage();
	s = CTypeUtil.trimPadding(new String(bytes, codePage), paddingChar);
      }
    catch (UnsupportedEncodingException cause)
      {
	// An unknown code page is reported as unsupported, while other IO errors from the record calls
	// become RecordConversionFailureException below.
	RecordConversionUnsupportedException recordConversionUnsupportedException = 
	  new RecordConversionUnsupportedException(cause.getMessage());
	throw recordConversionUnsupportedException;
      }
    catch (IOException cause)
      {
	RecordConversionFailureException recordConversionFailureException = 
	  new RecordConversionFailureException(cause.getMessage());
	throw recordConversionFailureException;
      }
    return s;
  }
}
