/*
 * Maps a fixed-length text field of a record to and from Java values, with the field's byte count
 * and padding character held per instance. Every typed setter turns its value into a String and
 * passes it to fromString, which encodes it with the record's code page and fills the rest of the
 * field with the padding byte. Every typed getter decodes the field through toString, which passes
 * the text to CTypeUtil.trimPadding, and then parses the result. Each conversion comes in two
 * forms: one works on the record's raw bytes at an index, the other on a separate byte array. The
 * static forms take length and padding as arguments, so they need no instance.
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

/**
 * This class is used to represent a fixed length string field.
 * Values shorter than the field length are right padded with the
 * padding character, which is a blank unless another one is set.
 * The bytes are converted using the code page of the record's
 * C language attributes.
 */
public class CPadString extends FixedLengthType
                        implements Serializable
{
    private static String copyright = "(c) Copyright Sample Vendor 2000.";

    /**
     * Fixed serialization id, so that serialized instances stay compatible while the field layout
     * stays compatible.
     */
    static final long serialVersionUID = -4929400955219488083L;
    /**
     * Padding used by the constructors that take no padding argument.
     */
    public static final char defaultPaddingChar = ' ';
    /**
     * Field width in encoded bytes, not characters. It is changed only through setStringLength,
     * which keeps it at 1 or more.
     */
    protected int            length_;
    /**
     * Held to the range 0 to 255 by setPaddingCharacter.
     */
    protected char           paddingCharacter_;

    /**
     * Builds a string of length 1 padded with the default padding character.
     */
    public CPadString()
    {
        // The length is set before the padding. Either setter can reject its argument with
        // IllegalArgumentException.
        setStringLength(1);
        setPaddingCharacter(defaultPaddingChar);
    }

    /**
     * Builds a string of the given length padded with the default padding character.
     */
    public CPadString(int stringLength)
    throws IllegalArgumentException
    {
        // A length below 1 is rejected by setStringLength with IllegalArgumentException.
        setStringLength(stringLength);
        setPaddingCharacter(defaultPaddingChar);
    }

    /**
     * Builds a string of length 1 padded with the given padding character.
     */
    public CPadString(char paddingCharacter)
    throws IllegalArgumentException
    {
        setStringLength(1);
        // A padding character above 255 is rejected by setPaddingCharacter.
        setPaddingCharacter(paddingCharacter);
    }

    /**
     * Builds a string of the given length padded with the given padding character.
     */
    public CPadString(char paddingCharacter, int stringLength)
    throws IllegalArgumentException
    {
        setStringLength(stringLength);
        setPaddingCharacter(paddingCharacter);
    }

    /**
     * Each canConvert method in this class answers true, so any value type is offered for
     * conversion. Text that does not parse still fails at run time with
     * RecordConversionFailureException.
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

    public boolean checkConstantValue(IRecord record, byte[] storage, Object test)
    {
        // Delegates to the static test with this instance's width and padding.
        return testConstantValue(record, storage, test, length_, paddingCharacter_);
    }

    public boolean checkConstantValue(IRecord record, int index, Object test)
    {
        return testConstantValue(record, index, test, length_, paddingCharacter_);
    }

    public static void fromInitialValue(IRecord record, int index, Object value, int stringLength, char paddingChar)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        // Only Strings are accepted as initial values. Any other type, and null, fails with
        // RecordConversionUnsupportedException before any bytes are touched.
        if (value instanceof String == false)
        {
            throw new RecordConversionUnsupportedException();
        }
        fromString(record, index, (String) value, stringLength, paddingChar);
    }

    public static byte[] fromInitialValue(IRecord record, Object value, int stringLength, char paddingChar)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        if (value instanceof String == false)
        {
            throw new RecordConversionUnsupportedException();
        }
        return fromString(record, (String) value, stringLength, paddingChar);
    }

    public static void fromString(IRecord record, int index, String value, int stringLength, char paddingChar)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        try
        {
            // The record must carry C language attributes. Any other attribute type ends in a
            // ClassCastException, which is not caught here.
            CLanguageRecordAttributes attributes = (CLanguageRecordAttributes) record.getRecordAttributes();
            String codePage = attributes.getCodePage();
            // Encoding happens first because the width check below counts encoded bytes, not
            // characters.
            byte[] valueBytes = value.getBytes(codePage);
            // The value may use fewer bytes than the field but not more. With a width of 3, "1234"
            // encodes to 4 bytes in a one-byte-per-digit code page, so the call throws with the
            // message "4" and nothing is written.
            if (valueBytes.length > stringLength)
            {
                Integer length = new Integer(valueBytes.length);
                throw new RecordConversionUnsupportedException(length.toString());
            }
            byte[] storage = record.getRawBytes();
            // Copies the value into the array from getRawBytes, starting at index. If index plus
            // the value's length runs past the array, System.arraycopy throws
            // IndexOutOfBoundsException, which is not caught.
            System.arraycopy(valueBytes, 0, storage, index, valueBytes.length);
            // Remaining bytes to pad. With a width of 5 and "AB", 2 bytes are copied and 3 padding
            // bytes follow at index + 2.
            int fillSize = stringLength - valueBytes.length;
            if (fillSize > 0)
            {
                // The padding character is encoded in the same code page and only its first byte
                // is used, so each padded position gets that single byte.
                byte fillByte = (new Character(paddingChar).toString()).getBytes(codePage)[0];
                CTypeUtil.fillBytes(fillByte, storage, index + valueBytes.length, fillSize);
            }
            return;
        }
        catch (UnsupportedEncodingException exc)
        {
            // UnsupportedEncodingException is caught ahead of IOException, its superclass, and is
            // reported as an unsupported conversion. Other I/O failures become
            // RecordConversionFailureException.
            throw new RecordConversionUnsupportedException(exc.getMessage());
        }
        catch (IOException exc)
        {
            throw new RecordConversionFailureException(exc.getMessage());
        }
    }

    public static byte[] fromString(IRecord record, String value, int stringLength, char paddingChar)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        try
        {
            CLanguageRecordAttributes attributes = (CLanguageRecordAttributes) record.getRecordAttributes();
            String codePage = attributes.getCodePage();
            // Same encoding and width check as the index form. The result here is a standalone
            // array, not written into the record.
            byte[] valueBytes = value.getBytes(codePage);
            if (valueBytes.length > stringLength)
            {
                Integer length = new Integer(valueBytes.length);
                throw new RecordConversionUnsupportedException(length.toString());
            }

            // With a width of 4 and "AB", a new 4-byte array gets "AB" followed by 2 padding
            // bytes.
            int fillSize = stringLength - valueBytes.length;
            if (fillSize > 0)
            {
                byte[] storage = new byte[stringLength];
                System.arraycopy(valueBytes, 0, storage, 0, valueBytes.length);
                byte fillByte = ((new Character(paddingChar)).toString()).getBytes(codePage)[0];
                CTypeUtil.fillBytes(fillByte, storage, valueBytes.length, fillSize);

                return storage;
            }

            // No padding needed, so the encoded array, exactly stringLength long, is returned as
            // it is.
            return valueBytes;
        }
        catch (UnsupportedEncodingException exc)
        {
            throw new RecordConversionUnsupportedException(exc.getMessage());
        }
        catch (IOException exc)
        {
            throw new RecordConversionFailureException(exc.getMessage());
        }
    } 

    public int getAlignmentHint()
    {
        // A one-byte alignment hint, since the field is a plain byte sequence.
        return 1;
    }

    public java.math.BigDecimal getBigDecimal(IRecord record, byte[] storage)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        // Decodes and strips padding first. The BigDecimal constructor rejects anything that is
        // not a plain decimal or exponent form, and its NumberFormatException is turned into a
        // RecordConversionFailureException.
        String value = toString(record, storage, length_, paddingCharacter_);
        try
        {
            return new java.math.BigDecimal(value);
        }
        catch (NumberFormatException exc)
        {
            throw new RecordConversionFailureException(exc.getMessage());
        }
    }

    public java.math.BigDecimal getBigDecimal(IRecord record, int index)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        String value = toString(record, index, length_, paddingCharacter_);
        try
        {
            return new java.math.BigDecimal(value);
        }
        catch (NumberFormatException exc)
        {
            throw new RecordConversionFailureException(exc.getMessage());
        }
    }

    public byte getByte(IRecord record, byte[] storage)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        try
        {
            String value = toString(record, storage, length_, paddingCharacter_);
            // Byte.parseByte accepts only -128 to 127, so "200" or "abc" ends as
            // RecordConversionFailureException.
            return Byte.parseByte(value);
        }
        catch (NumberFormatException exc)
        {
            throw new RecordConversionFailureException(exc.getMessage());
        }
    }

    public byte getByte(IRecord record, int index)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        try
        {
            String value = toString(record, index, length_, paddingCharacter_);
            // Same parse as the array form, but the text is read from the record's raw bytes at
            // index.
            return Byte.parseByte(value);
        }
        catch (NumberFormatException exc)
        {
            throw new RecordConversionFailureException(exc.getMessage());
        }
    }

    public char getChar(IRecord record, byte[] storage)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        String value = toString(record, storage, length_, paddingCharacter_);
        // The decoded, padding-stripped text must be exactly one character. Otherwise the failure
        // message carries its length, for example "3" for "abc".
        if (value.length() != 1)
        {
            Integer length = new Integer(value.length());
            throw new RecordConversionFailureException(length.toString());
        }
        return value.charAt(0);
    }

    public char getChar(IRecord record, int index)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        String value = toString(record, index, length_, paddingCharacter_);
        if (value.length() != 1)
        {
            Integer length = new Integer(value.length());
            throw new RecordConversionFailureException(length.toString());
        }
        return value.charAt(0);
    }

    public double getDouble(IRecord record, byte[] storage)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        try
        {
            String value = toString(record, storage, length_, paddingCharacter_);
            // Parsing errors of Double.parseDouble become RecordConversionFailureException, like
            // the other numeric getters.
            return Double.parseDouble(value);
        }
        catch (NumberFormatException exc)
        {
            throw new RecordConversionFailureException(exc.getMessage());
        }
    }

    public double getDouble(IRecord record, int index)
    throws RecordConversionFailureException
    {
        try
        {
            String value = toString(record, index, length_, paddingCharacter_);
            return Double.parseDouble(value);
        }
        catch (NumberFormatException exc)
        {
            throw new RecordConversionFailureException(exc.getMessage());
        }
    }

    public float getFloat(IRecord record, byte[] storage)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        try
        {
            String value = toString(record, storage, length_, paddingCharacter_);
            return Float.parseFloat(value);
        }
        catch (NumberFormatException exc)
        {
            throw new RecordConversionFailureException(exc.getMessage());
        }
    }

    public float getFloat(IRecord record, int index)
    throws RecordConversionFailureException
    {
        try
        {
            String value = toString(record, index, length_, paddingCharacter_);
            return Float.parseFloat(value);
        }
        catch (NumberFormatException exc)
        {
            throw new RecordConversionFailureException(exc.getMessage());
        }
    }

    public int getInt(IRecord record, byte[] storage)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        try
        {
            String value = toString(record, storage, length_, paddingCharacter_);
            // Integer.parseInt rejects signs in odd places, decimal points and stray letters, so
            // "12a" or "1.5" fails here.
            return Integer.parseInt(value);
        }
        catch (NumberFormatException exc)
        {
            throw new RecordConversionFailureException(exc.getMessage());
        }
    }

    public int getInt(IRecord record, int index)
    throws RecordConversionFailureException
    {
        try
        {
            String value = toString(record, index, length_, paddingCharacter_);
            return Integer.parseInt(value);
        }
        catch (NumberFormatException exc)
        {
            throw new RecordConversionFailureException(exc.getMessage());
        }
    }

    public long getLong(IRecord record, byte[] storage)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        try
        {
            String value = toString(record, storage, length_, paddingCharacter_);
            // Long.parseLong, with the same failure mapping, covers values beyond the int range
            // that fit in the field width.
            return Long.parseLong(value);
        }
        catch (NumberFormatException exc)
        {
            throw new RecordConversionFailureException(exc.getMessage());
        }
    }

    public long getLong(IRecord record, int index)
    throws RecordConversionFailureException
    {
        try
        {
            String value = toString(record, index, length_, paddingCharacter_);
            return Long.parseLong(value);
        }
        catch (NumberFormatException exc)
        {
            throw new RecordConversionFailureException(exc.getMessage());
        }
    }

    public Object getObject(IRecord record, byte[] storage)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        // The object form of a read is simply the decoded, padding-stripped String.
        return toString(record, storage, length_, paddingCharacter_);
    }

    public Object getObject(IRecord record, int index)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        return toString(record, index, length_, paddingCharacter_);
    }

    public char getPaddingCharacter()
    {
        return paddingCharacter_;
    }

    public short getShort(IRecord record, byte[] storage)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        try
        {
            String value = toString(record, storage, length_, paddingCharacter_);
            // Short.parseShort accepts only -32768 to 32767. Values outside that range fail like
            // malformed text.
            return Short.parseShort(value);
        }
        catch (NumberFormatException exc)
        {
            throw new RecordConversionFailureException(exc.getMessage());
        }
    }

    public short getShort(IRecord record, int index)
    throws RecordConversionFailureException
    {
        try
        {
            String value = toString(record, index, length_, paddingCharacter_);
            return Short.parseShort(value);
        }
        catch (NumberFormatException exc)
        {
            throw new RecordConversionFailureException(exc.getMessage());
        }
    }

    public int getSize()
    {
        // The size in the record is the configured width in bytes, the same value as
        // getStringLength.
        return length_;
    }

    public String getString(IRecord record, byte[] storage)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        return toString(record, storage, length_, paddingCharacter_);
    }

    public String getString(IRecord record, int index)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        return toString(record, index, length_, paddingCharacter_);
    }

    public int getStringLength()
    {
        return length_;
    }

    public void setBigDecimal(IRecord record, int index, java.math.BigDecimal value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        // Written in BigDecimal.toString form, which can use exponent notation, as in "1E+3". It
        // is still subject to the width check in fromString.
        fromString(record, index, value.toString(), length_, paddingCharacter_);
    }

    public byte[] setBigDecimal(IRecord record, java.math.BigDecimal value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        return fromString(record, value.toString(), length_, paddingCharacter_);
    }

    public byte[] setByte(IRecord record, byte value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        // The text form includes the sign, so -128 needs 4 bytes and fails in a narrower field
        // when digits and sign take one byte each.
        return fromString(record, Byte.toString(value), length_, paddingCharacter_);
    }

    public void setByte(IRecord record, int index, byte value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        fromString(record, index, Byte.toString(value), length_, paddingCharacter_);
    }

    public byte[] setChar(IRecord record, char value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        // A single character becomes a one-character String, so a wider field gets that character
        // followed by padding.
        return fromString(record, (new Character(value).toString()), length_, paddingCharacter_);
    }

    public void setChar(IRecord record, int index, char value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        fromString(record, index, (new Character(value).toString()), length_, paddingCharacter_);
    }

    public byte[] setDouble(IRecord record, double value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        // Double.toString always includes a decimal point or exponent, so 1.0 is written as "1.0"
        // and needs 3 bytes.
        return fromString(record, Double.toString(value), length_, paddingCharacter_);
    }

    public void setDouble(IRecord record, int index, double value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        fromString(record, index, Double.toString(value), length_, paddingCharacter_);
    }

    public byte[] setFloat(IRecord record, float value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        return fromString(record, Float.toString(value), length_, paddingCharacter_);
    }

    public void setFloat(IRecord record, int index, float value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        fromString(record, index, Float.toString(value), length_, paddingCharacter_);
    }

    public void setInitialValue(IRecord record, int index, Object value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        // Initial values go through fromInitialValue, which admits only Strings.
        fromInitialValue(record, index, value, length_, paddingCharacter_);
    }

    public byte[] setInitialValue(IRecord record, Object value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        return fromInitialValue(record, value, length_, paddingCharacter_);
    }

    public byte[] setInt(IRecord record, int value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        return fromString(record, Integer.toString(value), length_, paddingCharacter_);
    }

    public void setInt(IRecord record, int index, int value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        fromString(record, index, Integer.toString(value), length_, paddingCharacter_);
    }

    public void setLong(IRecord record, int index, long value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        fromString(record, index, Long.toString(value), length_, paddingCharacter_);
    }

    public byte[] setLong(IRecord record, long value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        return fromString(record, Long.toString(value), length_, paddingCharacter_);
    }

    public void setObject(IRecord record, int index, Object value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        // Only Strings are accepted even though canConvertFromObject answers true. Any other type,
        // and null, throws RecordConversionUnsupportedException.
        if (value instanceof String == false)
        {
            throw new RecordConversionUnsupportedException();
        }
        fromString(record, index, (String) value, length_, paddingCharacter_);
    }

    public byte[] setObject(IRecord record, Object value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        if (value instanceof String == false)
        {
            throw new RecordConversionUnsupportedException();
        }
        return fromString(record, (String) value, length_, paddingCharacter_);
    }

    public void setPaddingCharacter(char paddingChar)
    throws IllegalArgumentException
    {
        // The padding is limited to characters 0 to 255. fromString still encodes it through the
        // code page and uses the first byte.
        if (paddingChar > 255)
        {
            throw new IllegalArgumentException((new Character(paddingChar)).toString());
        }
        // The previous value is captured before the overwrite so listeners on the inherited
        // changes_ object get both the old and new value.
        Character old = new Character(paddingCharacter_);
        paddingCharacter_ = paddingChar;
        if (changes_ != null)
        {
            changes_.firePropertyChange("paddingCharacter",
                                        old,
                                        new Character(paddingCharacter_));
        }
    }

    public void setShort(IRecord record, int index, short value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        fromString(record, index, Short.toString(value), length_, paddingCharacter_);
    }

    public byte[] setShort(IRecord record, short value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        return fromString(record, Short.toString(value), length_, paddingCharacter_);
    }

    public void setString(IRecord record, int index, String value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        fromString(record, index, value, length_, paddingCharacter_);
    }

    public byte[] setString(IRecord record, String value)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        return fromString(record, value, length_, paddingCharacter_);
    }

    public void setStringLength(int size)
    throws IllegalArgumentException
    {
        // A width of 0 or less is rejected, with the bad size as the message.
        if (size < 1)
        {
            throw new IllegalArgumentException(Integer.toString(size));
        }
        Integer old = new Integer(length_);
        length_ = size;
        // Listeners are told of the new width only when changes_ is set.
        if (changes_ != null)
        {
            changes_.firePropertyChange("stringLength", old, new Integer(length_));
        }
    }

    public static boolean testConstantValue(IRecord record, byte[] storage,
                                            Object value, int stringLength, char paddingChar)
    {
        // A non-String constant, including null, never matches.
        if (value instanceof String == false)
        {
            return false;
        }
        String string;
        try
        {
            string = toString(record, storage, stringLength, paddingChar);
        }
        catch (RecordException exc)
        {
            // Any record conversion error while decoding counts as a mismatch instead of being
            // passed on.
            return false;
        }
        // The compare is made after padding is stripped. So with blank padding the constant "AB"
        // matches a field whose bytes decode to "AB" followed by padding.
        return string.equals((String) value);
    }

    public static boolean testConstantValue(IRecord record, int index,
                                            Object value, int stringLength, char paddingChar)
    {
        if (value instanceof String == false)
        {
            return false;
        }
        String string;
        try
        {
            // Decodes only the stringLength bytes at index before comparing.
            string = toString(record, index, stringLength, paddingChar);
        }
        catch (RecordException exc)
        {
            return false;
        }
        return string.equals((String) value);
    }

    public static String toString(IRecord record, byte[] storage, int stringLength, char paddingChar)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        try
        {
            CLanguageRecordAttributes attributes = (CLanguageRecordAttributes) record.getRecordAttributes();
            // Decodes the whole storage array given, so the caller must pass an array holding only
            // this field's bytes.
            return CTypeUtil.trimPadding(new String(storage, attributes.getCodePage()), paddingChar);
        }
        catch (UnsupportedEncodingException exc)
        {
            throw new RecordConversionUnsupportedException(exc.getMessage());
        }
        catch (IOException exc)
        {
            throw new RecordConversionFailureException(exc.getMessage());
        }
    } 

    public static String toString(IRecord record, int index, int stringLength, char paddingChar)
    throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        try
        {
            // A copy of exactly stringLength bytes is taken at index, so neighbouring fields in
            // the record are not decoded with this one.
            byte[] storage = new byte[stringLength];
            // If index plus stringLength runs past the raw bytes, System.arraycopy throws
            // IndexOutOfBoundsException, which is not caught.
            System.arraycopy(record.getRawBytes(), index, storage, 0, stringLength);

            CLanguageRecordAttributes attributes = (CLanguageRecordAttributes) record.getRecordAttributes();
            return CTypeUtil.trimPadding(new String(storage, attributes.getCodePage()), paddingChar);
        }
        catch (UnsupportedEncodingException exc)
        {
            throw new RecordConversionUnsupportedException(exc.getMessage());
        }
        catch (IOException exc)
        {
            throw new RecordConversionFailureException(exc.getMessage());
        }
    }
}
