package com.ibm.record.examples.variableLength;

import com.ibm.record.BasicRecordAttributes;
import com.ibm.record.IRecord;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;
import com.ibm.record.RecordException;
import com.ibm.record.TypeData;
import com.ibm.record.VariableLengthType;
import com.ibm.record.ctypes.CInt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

/**
 * The {@link VariableLengthPrefixedString} class uses a length prefix
 * to indicate the byte length of the encoded field data.
 * 
 */
public class VariableLengthPrefixedString extends VariableLengthType {

  private CInt cInt_;

  /**
   * Creates an instance of {@link VariableLengthPrefixedString}.
   */
  public VariableLengthPrefixedString() {
    cInt_ = new CInt();
  }

  /**
   * Specifies that this {@link VariableLengthPrefixedString} <em>does
   * </em> support conversion from an object type.
   * 
   * @see {@link com.ibm.record.VariableLengthType}
   */
  public boolean canConvertFromObject() {
    return true;
  }

  /**
   * Specifies that this {@link VariableLengthPrefixedString} <em>does
   * </em> support conversion from a string type.
   * 
   * @see {@link com.ibm.record.VariableLengthType}
   */
  public boolean canConvertFromString() {
    return true;
  }

  /**
   * Specifies that this {@link VariableLengthPrefixedString} <em>does
   * </em> support conversion to an object type.
   * 
   * @see {@link com.ibm.record.VariableLengthType}
   */
  public boolean canConvertToObject() {
    return true;
  }

  /**
   * Specifies that this {@link VariableLengthPrefixedString} <em>does
   * </em> support conversion to a string type.
   * 
   * @see {@link com.ibm.record.VariableLengthType}
   */
  public boolean canConvertToString() {
    return true;
  }

  /**
   * Specifies no special alignment hint since this is a packaged/variable
   * length type.
   * 
   * @see {@link com.ibm.record.VariableLengthType}
   */
  public int getAlignmentHint() {
    return 1;
  }

  /**
   * Translates a byte array into a string and returns the result.
   * 
   * @see {@link com.ibm.record.VariableLengthType}
   */
  public Object getObject(IRecord rec, byte x[])
      throws RecordConversionFailureException,
      RecordConversionUnsupportedException {
    return getString(rec, x);
  }

  /**
   * This implementation always returns 0 for a size hint.
   * 
   * @see {@link com.ibm.record.VariableLengthType}
   */
  public int getSize() {
    return 0;
  }

  /**
   * Translates a byte array into a string and returns the result.
   * 
   * @see {@link com.ibm.record.VariableLengthType}
   */
  public String getString(IRecord rec, byte x[])
      throws RecordConversionFailureException,
      RecordConversionUnsupportedException {
    // first we get a character input stream wrapped on top of a
    // byte input stream

    try {
      ByteArrayInputStream bais = new ByteArrayInputStream(x, 0, x.length);
      BasicRecordAttributes recAttributes =
          (BasicRecordAttributes) rec.getRecordAttributes();
      InputStreamReader input =
          new InputStreamReader(bais, recAttributes.getCodePage());

      // read the characters from the stream

      char[] charArray = new char[x.length];
      int count = input.read(charArray, 0, x.length);
      if (count == -1)
        throw new RecordConversionFailureException();

      // return the converted result

      return new String(charArray, 0, count);

    } catch (UnsupportedEncodingException uee) {
      throw new RecordConversionUnsupportedException(uee.getMessage());
    } catch (IOException ioe) {
      throw new RecordConversionFailureException(ioe.getMessage());
    } // end-try
  }

  /**
   * Prepends the byte length of the specified byte array as an integer
   * prefix and returns the result.
   * 
   * @see {@link com.ibm.record.VariableLengthType}
   */
  public byte[] packageBytes(IRecord rec, byte x[]) {
    byte[] y = null;
    try {
      y = cInt_.setInt(rec, x.length);
    } catch (RecordException re) {
      return null;
    } // end-try
    byte[] retVal = new byte[x.length + y.length];
    System.arraycopy(y, 0, retVal, 0, y.length);
    System.arraycopy(x, 0, retVal, y.length, x.length);
    return retVal;
  }

  /**
   * Reads the 4 byte length prefix from the holding byte array and returns
   * information for the string's position/value.
   * 
   * @see {@link com.ibm.record.VariableLengthType}
   */
  public TypeData retrieveBytes(IRecord rec, byte x[], int i) {
    // need to grab the 4 bytes from the data to get our length
    // int to parse with.
    if (x == null || i < 0 || x.length - i < 4)
      return new TypeData();
    byte[] tempBytes = new byte[4];
    System.arraycopy(x, i, tempBytes, 0, 4);
    int length = 0;
    try {
      length = cInt_.getInt(rec, tempBytes);
    } catch (RecordException re) {
      return new TypeData();
    } // end-try
    if (length < 0 || length > x.length - i - 4)
      return new TypeData();
    byte retVal[] = new byte[length];
    System.arraycopy(x, i + 4, retVal, 0, length);
    return new TypeData(retVal, length + 4);
  }

  /**
   * Passes the value on to setObject. This method allows for
   * special processing of this variable length field.
   * 
   * @see {@link com.ibm.record.VariableLengthType}
   */
  public byte[] setInitialValue(IRecord rec, Object obj)
      throws RecordConversionFailureException,
      RecordConversionUnsupportedException {
    return setObject(rec, obj);
  }

  /**
   * Converts a string to bytes and calls setString. This method allows for
   * special processing of this variable length field.
   * 
   * @see {@link com.ibm.record.VariableLengthType}
   */
  public byte[] setObject(IRecord rec, Object obj)
      throws RecordConversionFailureException,
      RecordConversionUnsupportedException {
    if (!(obj instanceof String))
      throw new RecordConversionUnsupportedException();
    return setString(rec, (String) obj);
  }

  /**
   * Converts a string to bytes and returns. This method allows for special
   * processing of this variable length field.
   * 
   * @see {@link com.ibm.record.VariableLengthType}
   */
  public byte[] setString(IRecord rec, String str)
      throws RecordConversionFailureException,
      RecordConversionUnsupportedException {
    // here we simply grab the incoming string
    // and convert the unicode string string to characters
    // and place it into the resulting byte array.

    try {

      char stringChars[] = str.toCharArray();

      // we're going to send the bytes into a byte output stream
      // through our OutputStreamWriter (so that we can
      // convert the decoded string to the specified code page)

      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      BasicRecordAttributes recAttributes =
          (BasicRecordAttributes) rec.getRecordAttributes();
      OutputStreamWriter out =
          new OutputStreamWriter(baos, recAttributes.getCodePage());

      // write the character to the output stream

      out.write(stringChars, 0, stringChars.length);
      out.flush();

      // use the byte array output stream to get bytes of
      // the character we just wrote to the output stream

      return baos.toByteArray();
    } catch (UnsupportedEncodingException uee) {
      throw new RecordConversionUnsupportedException(uee.getMessage());
    } catch (IOException ioe) {
      throw new RecordConversionFailureException(ioe.getMessage());
    } // end-try
  }
}
