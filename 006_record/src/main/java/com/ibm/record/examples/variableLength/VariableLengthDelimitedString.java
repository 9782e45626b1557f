package com.ibm.record.examples.variableLength;

import com.ibm.record.BasicRecordAttributes;
import com.ibm.record.IRecord;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;
import com.ibm.record.TypeData;
import com.ibm.record.VariableLengthType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

/**
 * The {@link VariableLengthDelimitedString} class uses a delimiter (like the /
 * character) to define the end of a field.
 * 
 */
public class VariableLengthDelimitedString extends VariableLengthType {

  private char delimiter_;

  private boolean fieldHasDelimiter_;

  /**
   * Creates an instance of {@link VariableLengthDelimitedString} with the slash
   * (/) character as the delimiter.
   */
  public VariableLengthDelimitedString() {
    delimiter_ = '/';
    fieldHasDelimiter_ = true;
  }

  /**
   * Creates an instance of {@link VariableLengthDelimitedString} with
   * <code>delimiter</code> character as the delimiter.
   * 
   * @param delimiter
   *          the delimiter which identifies the end of field data
   */
  public VariableLengthDelimitedString(char delimiter) {
    delimiter_ = delimiter;
    fieldHasDelimiter_ = true;
  }

  /**
   * Creates an instance of {@link VariableLengthDelimitedString} with
   * <code>delimiter</code> character as the delimiter and field
   * <code>hasDelimiter</code> specifies if a particular field has (or is) a
   * delimiter.
   * 
   * @param delimiter
   *          the delimiter which identifies the end of field data
   * @param hasDelimiter
   *          specifies if a particular field has (or is) a delimiter
   */
  public VariableLengthDelimitedString(char delimiter,
      boolean hasDelimiter) {
    delimiter_ = delimiter;
    fieldHasDelimiter_ = hasDelimiter;
  }

  /**
   * Creates an instance of {@link VariableLengthDelimitedString} with the slash
   * (/) character as the delimiter and field <code>hasDelimiter</code>
   * specifies if a particular field has (or is) a delimiter.
   * 
   * @param hasDelimiter
   *          specifies if a particular field has (or is) a delimiter
   */
  public VariableLengthDelimitedString(boolean hasDelimiter) {
    delimiter_ = '/';
    fieldHasDelimiter_ = hasDelimiter;
  }

  /**
   * Specifies that this {@link VariableLengthDelimitedString} <em>does
   * </em> support conversion from an object type.
   * 
   * @see {@link com.ibm.record.VariableLengthType}
   */
  public boolean canConvertFromObject() {
    return true;
  }

  /**
   * Specifies that this {@link VariableLengthDelimitedString} <em>does
   * </em> support conversion from a string type.
   * 
   * @see {@link com.ibm.record.VariableLengthType}
   */
  public boolean canConvertFromString() {
    return true;
  }

  /**
   * Specifies that this {@link VariableLengthDelimitedString} <em>does
   * </em> support conversion to an object type.
   * 
   * @see {@link com.ibm.record.VariableLengthType}
   */
  public boolean canConvertToObject() {
    return true;
  }

  /**
   * Specifies that this {@link VariableLengthDelimitedString} <em>does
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
   * Appends a delimeter character to the specified byte array and returns. this
   * operation is only done if this field is set to have a delimiter.
   * 
   * @see {@link com.ibm.record.VariableLengthType}
   */
  public byte[] packageBytes(IRecord rec, byte x[]) {
    // if this field has no delimiter, return the original
    // byte array, without a delimiter.

    if (!fieldHasDelimiter_)
      return x;

    // setup our output stream so we can output
    // the delimiter with the correct code page

    byte y[] = null;

    try {
      y = encodedDelimiter(rec);
    } catch (UnsupportedEncodingException uee) {
      return null;
    } catch (IOException ioe) {
      return null;
    } // end-try

    // combine our byte array with the delimiter 
    // to "package" the bytes.

    byte retVal[] = new byte[x.length + y.length];
    System.arraycopy(x,0,retVal,0,x.length);
    System.arraycopy(y,0,retVal,x.length,y.length);
    return retVal;
  }

  /**
   * Parses out the byte length of a string by looking for the delimter in the
   * holding byte array and returns information for its position/value.
   * 
   * @see {@link com.ibm.record.VariableLengthType}
   */
  public TypeData retrieveBytes(IRecord rec, byte x[], int i) {
    // look for a delimter within the bytes

    int length = i;
    int loc = 0;
    boolean hasDelimiter = fieldHasDelimiter_;
    byte delim[] = delimiterBytes(rec);
    for (loc = i; loc < x.length; loc++) {
      if (delimiterAt(x, loc, delim)) {
        length = loc;
        break;
      } // end-if: we found the delimiter
    } // end-for: looking for the delimiter

    // if we didn't find the end-of-string delimiter
    // set our length to indicate the entire string

    if (loc == x.length) {
      hasDelimiter = false;
      length = loc;
    } // end-if: we didn't find a deliimeter

    // copy to create the retVal array, which needs
    // to contain only the string data sans-delimter

    byte retVal[] = new byte[length - i];
    System.arraycopy(x, i, retVal, 0, length - i);

    // return the retVal, taking into consideration that
    // we want to skip over the delimeter if found

    if (hasDelimiter)
      return new TypeData(retVal, length - i + delim.length);
    else
      return new TypeData(retVal, length - i);
  }

  private byte[] delimiterBytes(IRecord rec) {
    if (rec == null)
      return new byte[] { (byte) delimiter_ };
    try {
      return encodedDelimiter(rec);
    } catch (IOException ioe) {
      return new byte[] { (byte) delimiter_ };
    } // end-try
  }

  private byte[] encodedDelimiter(IRecord rec) throws IOException {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    BasicRecordAttributes recAttributes =
        (BasicRecordAttributes) rec.getRecordAttributes();
    OutputStreamWriter out =
        new OutputStreamWriter(baos, recAttributes.getCodePage());

    // write the character to the output stream

    out.write(delimiter_);
    out.flush();

    // use the byte array output stream to get bytes of
    // the character we just wrote to the output stream

    return baos.toByteArray();
  }

  private boolean delimiterAt(byte x[], int loc, byte delim[]) {
    if (loc + delim.length > x.length)
      return false;
    for (int k = 0; k < delim.length; k++) {
      if (x[loc + k] != delim[k])
        return false;
    }
    return true;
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
