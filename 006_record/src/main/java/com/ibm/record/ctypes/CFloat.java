/*
 * Maps a Java float onto a four-byte field of a C-language record and back, serving as the
 * fixed-length type handler for such fields. Every setter widens or narrows its argument to float
 * and passes it to one of the two fromFloat methods. Every getter goes through one of the two
 * toFloat methods, so the byte layout is decided in just those four places. The record's
 * CLanguageRecordAttributes select the encoding: floating-point format 0 goes through Float390,
 * any other format goes through CTypeUtil, and an endian value of 1 adds a byte swap. Each
 * operation comes in two forms: one works on a standalone byte array, and one reads or writes the
 * record's raw bytes at a given offset.
 */
package com.ibm.record.ctypes;

import com.ibm.record.FixedLengthType;
import com.ibm.record.IRecord;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;
import com.ibm.record.RecordException;

import java.math.BigDecimal;

public class CFloat extends FixedLengthType implements java.io.Serializable {

	/**
	 * Fixed serialization id, so the stream identity does not depend on the class's computed
	 * default hash.
	 */
	static final long serialVersionUID = 5858199007264639286L;
	/**
	 * Byte width of the field as reported by getSize; the conversion methods below use the literal
	 * 4 for the same width.
	 */
	private final static int size_ = 4;
	private static String copyright = "(c) Copyright Acme Corporation 1998, 1999.";

    /**
     * All canConvert flags return true unconditionally and only advertise conversions; the setters
     * still reject some inputs at run time, for example setObject with anything other than a
     * Float.
     */
    public boolean canConvertFromBigDecimal() {
        return true;
    }
    public boolean canConvertFromByte() {
        return true;
    }
    public boolean canConvertFromChar() {
        return true;
    }
    public boolean canConvertFromFloat() {
        return true;
    }
    public boolean canConvertFromInt() {
        return true;
    }
    public boolean canConvertFromLong() {
        return true;
    }
    public boolean canConvertFromObject() {
        return true;
    }
    public boolean canConvertFromShort() {
        return true;
    }
    public boolean canConvertFromString() {
        return true;
    }
    public boolean canConvertToBigDecimal() {
        return true;
    }
	public boolean canConvertToDouble() {
		return true;
	}
    public boolean canConvertToFloat() {
        return true;
    }
    public boolean canConvertToObject() {
        return true;
    }
    public boolean canConvertToString() {
        return true;
    }
    /**
     * Instance entry points that delegate to the static testConstantValue overloads, so the
     * comparison rules live in one place.
     */
    public boolean checkConstantValue(IRecord record, byte[] inputBytes, Object obj) {
        return testConstantValue(record, inputBytes, obj);
    }
    public boolean checkConstantValue(IRecord record, int typeLocation, Object value) {
        return testConstantValue(record, typeLocation, value);
    }
    /**
     * Encodes value into a new array without touching the record, which is read only for its
     * attributes. The format conversion comes first and the byte swap second, the reverse of the
     * order toFloat uses to decode.
     */
    public static byte[] fromFloat(IRecord record, float value) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        byte[] returnValue = null;
        // The cast throws ClassCastException if the record carries attributes of any other kind.
        CLanguageRecordAttributes recordAttrs = (CLanguageRecordAttributes) record.getRecordAttributes();
        if (recordAttrs.getFloatingPointFormat() == 0) {
            try {
                // Format 0: Float390 produces an int bit pattern that CTypeUtil splits into bytes;
                // its IOException is rethrown as a conversion failure with the same message.
                returnValue = CTypeUtil.convertToByte(Float390.floatToS390IntBits(value));
            }
            catch (java.io.IOException e) {
                throw new RecordConversionFailureException(e.getMessage());
            }
        } else {
            returnValue = CTypeUtil.convertToByte(value);
        }
        // endianSwap is called for its effect on the array it is given, since no result is kept.
        if (recordAttrs.getEndian() == 1) {
            CTypeUtil.endianSwap(returnValue);
        }
        return returnValue;
    }
    /**
     * Same encoding as the array-returning overload, after which four bytes are copied into the
     * record's raw bytes at typeLocation. typeLocation must leave four bytes before the end of
     * that array, or System.arraycopy throws IndexOutOfBoundsException and nothing is written.
     */
    public static void fromFloat(IRecord record, int typeLocation, float value) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        byte[] returnValue = null;
        CLanguageRecordAttributes recordAttrs = (CLanguageRecordAttributes) record.getRecordAttributes();
        if (recordAttrs.getFloatingPointFormat() == 0) {
            try {
                returnValue = CTypeUtil.convertToByte(Float390.floatToS390IntBits(value));
            }
            catch (java.io.IOException e) {
                throw new RecordConversionFailureException(e.getMessage());
            }
        } else {
            returnValue = CTypeUtil.convertToByte(value);
        }
        if (recordAttrs.getEndian() == 1) {
            CTypeUtil.endianSwap(returnValue);
        }
        System.arraycopy(returnValue, 0, record.getRawBytes(), typeLocation, 4);
    }
    /**
     * Only a Float is accepted as an initial value; a Double, an Integer or null fails the
     * instanceof test and raises RecordConversionUnsupportedException before anything is written.
     */
    public static void fromInitialValue(IRecord record, int typeLocation, Object value) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        if (!(value instanceof Float))
            throw new RecordConversionUnsupportedException();
        fromFloat(record, typeLocation, ((Float) value).floatValue());
    }
    public static byte[] fromInitialValue(IRecord record, Object value) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        if (!(value instanceof Float))
            throw new RecordConversionUnsupportedException();
        return fromFloat(record, ((Float) value).floatValue());
    }
    /**
     * Four-byte alignment, matching the field width.
     */
    public int getAlignmentHint() {
        return 4;
    }
    /**
     * new BigDecimal(float) widens to double and keeps its exact binary value, so 0.1f yields
     * 0.100000001490116119384765625 rather than 0.1.
     */
    public BigDecimal getBigDecimal(IRecord record, byte[] inputBytes) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        float temp = toFloat(record, inputBytes);
        return new BigDecimal(temp);
    }
    public BigDecimal getBigDecimal(IRecord record, int typeLocation) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        float temp = toFloat(record, typeLocation);
        return new BigDecimal(temp);
    }
    /**
     * Widens the decoded float to double, carrying the float's rounding along: 0.1f becomes
     * 0.10000000149011612.
     */
    public double getDouble(IRecord record, byte[] inputBytes) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        return toFloat(record, inputBytes);
    }
    public double getDouble(IRecord record, int typeLocation) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        return toFloat(record, typeLocation);
    }
    public float getFloat(IRecord record, byte[] inputBytes) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        return toFloat(record, inputBytes);
    }
    public float getFloat(IRecord record, int typeLocation) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        return toFloat(record, typeLocation);
    }
    /**
     * Boxes the decoded value as a Float, the same type that setObject and testConstantValue
     * accept.
     */
    public Object getObject(IRecord record, byte[] inputBytes) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        float temp = toFloat(record, inputBytes);
        return new Float(temp);
    }
    public Object getObject(IRecord record, int typeLocation) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        float temp = toFloat(record, typeLocation);
        return new Float(temp);
    }
    public int getSize() {
        return size_;
    }
    /**
     * Float.toString switches to exponent form for large or small magnitudes: 100.0f gives "100.0"
     * but 1.0E7f gives "1.0E7".
     */
    public String getString(IRecord record, byte[] inputBytes) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        return Float.toString(toFloat(record, inputBytes));
    }
    public String getString(IRecord record, int typeLocation) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        return Float.toString(toFloat(record, typeLocation));
    }
    /**
     * BigDecimal.floatValue rounds to the nearest float and gives an infinity when the magnitude
     * exceeds the float range.
     */
    public void setBigDecimal(IRecord record, int typeLocation, BigDecimal value) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        fromFloat(record, typeLocation, value.floatValue());
    }
    public byte[] setBigDecimal(IRecord record, BigDecimal value) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        return fromFloat(record, value.floatValue());
    }
    public byte[] setByte(IRecord record, byte value) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        return fromFloat(record, value);
    }
    public void setByte(IRecord record, int typeLocation, byte value) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        fromFloat(record, typeLocation, value);
    }
    /**
     * A char widens to float by its numeric code, so 'A' is stored as 65.0.
     */
    public byte[] setChar(IRecord record, char value) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        return fromFloat(record, value);
    }
    public void setChar(IRecord record, int typeLocation, char value) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        fromFloat(record, typeLocation, value);
    }
    public byte[] setFloat(IRecord record, float value) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        return fromFloat(record, value);
    }
    public void setFloat(IRecord record, int typeLocation, float value) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        fromFloat(record, typeLocation, value);
    }
    public void setInitialValue(IRecord record, int typeLocation, Object value) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        fromInitialValue(record, typeLocation, value);
    }
    public byte[] setInitialValue(IRecord record, Object value) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        return fromInitialValue(record, value);
    }
    /**
     * Widening int to float keeps only 24 significant bits: 16777217 is stored as 16777216.0.
     */
    public byte[] setInt(IRecord record, int i) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        return CFloat.fromFloat(record, i);
    }
    public void setInt(IRecord record, int typeLocation, int i) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        CFloat.fromFloat(record, typeLocation, i);
    }
    /**
     * long values lose precision the same way; beyond 2^24 in magnitude, not every integer has an
     * exact float.
     */
    public void setLong(IRecord record, int typeLocation, long value) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        fromFloat(record, typeLocation, value);
    }
    public byte[] setLong(IRecord record, long value) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        return fromFloat(record, value);
    }
    /**
     * As with initial values, only a Float is accepted; boxed numbers of other types are rejected
     * rather than converted.
     */
    public void setObject(IRecord record, int typeLocation, Object value) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        if (!(value instanceof Float))
            throw new RecordConversionUnsupportedException();
        fromFloat(record, typeLocation, ((Float) value).floatValue());
    }
    public byte[] setObject(IRecord record, Object value) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        if (!(value instanceof Float))
            throw new RecordConversionUnsupportedException();
        return fromFloat(record, ((Float) value).floatValue());
    }
    public void setShort(IRecord record, int typeLocation, short value) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        fromFloat(record, typeLocation, value);
    }
    public byte[] setShort(IRecord record, short value) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        return fromFloat(record, value);
    }
    /**
     * Float.valueOf accepts forms such as "1.5", "-2e3", "NaN" and "Infinity" and ignores
     * surrounding whitespace. Other text becomes a RecordConversionFailureException carrying the
     * parser's message.
     */
    public void setString(IRecord record, int typeLocation, String value) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        try {
            fromFloat(record, typeLocation, java.lang.Float.valueOf(value).floatValue());
        }
        catch (NumberFormatException e) {
            throw new RecordConversionFailureException(e.getMessage());
        }
    }
    public byte[] setString(IRecord record, String value) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        try {
            return fromFloat(record, java.lang.Float.valueOf(value).floatValue());
        }
        catch (NumberFormatException e) {
            throw new RecordConversionFailureException(e.getMessage());
        }
    }
    /**
     * Returns true only when obj is a Float equal under == to the decoded bytes. Non-Float objects
     * and conversion errors yield false instead of an exception. Because == is used, a stored NaN
     * never matches, and 0.0f matches -0.0f.
     */
    public static boolean testConstantValue(IRecord record, byte[] data, Object obj) {
        if (!(obj instanceof Float))
            return false;
        
        float value = ((Float) obj).floatValue();
        try {
            return value == toFloat(record, data);
        }
        catch (RecordException e) {
            return false;
        }
    }
    public static boolean testConstantValue(IRecord record, int typeLocation, Object value) {
        if (!(value instanceof Float))
            return false;
        
        float temp = ((Float) value).floatValue();
        try {
            return temp == toFloat(record, typeLocation);
        }
        catch (RecordException e) {
            return false;
        }
    }
    /**
     * Decodes in the reverse order of fromFloat: when endian is 1, the byte swap comes before the
     * format-specific conversion. The caller must pass at least four bytes laid out for the
     * record's attributes.
     */
    public static float toFloat(IRecord record, byte[] inputBytes) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        byte[] bytes = inputBytes.clone(); // the swap below must leave the caller's bytes as they are
        float value = 0.0f;
        CLanguageRecordAttributes recordAttrs = (CLanguageRecordAttributes) record.getRecordAttributes();
        if (recordAttrs.getEndian() == 1) {
            CTypeUtil.endianSwap(bytes);
        }
        if (recordAttrs.getFloatingPointFormat() == 0) {
            try {
                // Format 0 reassembles the four bytes into an int bit pattern and hands it to
                // Float390; its IOException becomes a conversion failure.
                value = Float390.intS390BitsToFloat(CTypeUtil.convertFromByteToInt(bytes));
            }
            catch (java.io.IOException e) {
                throw new RecordConversionFailureException(e.getMessage());
            }
        } else {
            // Any other format value decodes the bytes directly as a float through CTypeUtil.
            value = CTypeUtil.convertFromByteToFloat(bytes);
        }
        return value;
    }
    /**
     * Copies the four bytes at typeLocation into a private buffer first, so the swap never alters
     * the record's raw bytes. typeLocation must leave four bytes before the array's end.
     */
    public static float toFloat(IRecord record, int typeLocation) throws RecordConversionFailureException, RecordConversionUnsupportedException {
        byte[] bytes = new byte[4];
        System.arraycopy(record.getRawBytes(), typeLocation, bytes, 0, 4);
        float value = 0.0f;
        CLanguageRecordAttributes recordAttrs = (CLanguageRecordAttributes) record.getRecordAttributes();
        if (recordAttrs.getEndian() == 1) {
            CTypeUtil.endianSwap(bytes);
        }
        if (recordAttrs.getFloatingPointFormat() == 0) {
            try {
                value = Float390.intS390BitsToFloat(CTypeUtil.convertFromByteToInt(bytes));
            }
            catch (java.io.IOException e) {
                throw new RecordConversionFailureException(e.getMessage());
            }
        } else {
            value = CTypeUtil.convertFromByteToFloat(bytes);
        }
        return value;
    }
}
