package com.ibm.ivj.eab.record.terminal;

import com.ibm.record.IRecord;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;
import com.ibm.record.TypeData;
import com.ibm.record.VariableLengthType;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <p>The <code>VariableLengthTerminalFieldType</code> class stipulates
 * a variable-length byte array field. The data is terminated by a delimiter
 * byte, which is appended when the field is written and stripped when
 * the field is read.</p>
 */
public class VariableLengthTerminalFieldType extends VariableLengthType implements ITerminalFieldType, IDelimitedTerminalType, Serializable {

static final String copyright = "Licensed Material - Property of Example Corp.\nExample Corp.(R) VisualAge(TM) for Java(TM) Version 2.0\n(C) Copyright Example Corp. 1997, 1998 - All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.";

static final long serialVersionUID = 8896533300116745052L;

private Class preferredType;
private boolean doubleByteEncoded;
private String trueString;
private String falseString;
private int mantissaLength;
private byte delimiterByte;


/**
 * <p>The <code>VariableLengthTerminalFieldType</code> constructor
 * creates an instance of a variable-length byte array field that is
 * terminated by a comma (0x2C) and represented as strings.</p>
 */


public VariableLengthTerminalFieldType() {

    this(false, (byte) 44);

}


/**
 * <p>The <code>VariableLengthTerminalFieldType</code> constructor
 * creates an instance of a variable-length byte array field in which
 * the contents to be read from or written to terminal records are
 * represented by the specified preferred type.</p>
 *
 * @param ifPreferred  the <code>Class</code> object representing the type
 *                     the field has the highest affinity with
 * @param idb  <code>true</code> if the terminal field contents use
 *             double-byte encoding
 * @param sifTrue  the string representation of a Boolean
 *                 <code>true</code> value
 * @param sifFalse  the string representation of a Boolean
 *                 <code>false</code> value
 * @param ili  the mantissa length used for floating-point values
 * @param idb1 the byte which is used to terminate the field
 */



public VariableLengthTerminalFieldType (Class ifPreferred, boolean idb, String sifTrue, String sifFalse, int ili, byte idb1) {

    preferredType      = ifPreferred;

    doubleByteEncoded  = idb;
    trueString         = sifTrue;
    falseString        = sifFalse;
    mantissaLength     = ili;
    delimiterByte      = idb1;

}

/**
 * <p>The <code>VariableLengthTerminalFieldType</code> constructor
 * creates an instance of a variable-length byte array field in which
 * the contents to be read from or written to terminal records are
 * represented as strings.</p>
 *
 * @param sdb  <code>true</code> if the terminal field contents use
 *             double-byte encoding
 * @param sb the byte which is used to terminate the field
 */

public VariableLengthTerminalFieldType(boolean sdb, byte sb) {
    this( stringClass==null?(stringClass=classForName("java.lang.String")):stringClass , sdb, "", "", 2, sb);
}


public boolean canConvertFromBigDecimal() {

    return true;

}


public boolean canConvertFromBoolean() {

    return true;

}


public boolean canConvertFromByte() {

    return true;

}


public boolean canConvertFromChar() {

    return true;

}


public boolean canConvertFromDouble() {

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


public boolean canConvertToBoolean() {

    return true;

}


public boolean canConvertToByte() {

    return true;

}


public boolean canConvertToChar() {

    return true;

}


public boolean canConvertToDouble() {

    return true;

}


public boolean canConvertToFloat() {

    return true;

}


public boolean canConvertToInt() {

    return true;

}


public boolean canConvertToLong() {

    return true;

}


public boolean canConvertToObject() {

    return true;

}


public boolean canConvertToShort() {

    return true;

}


public boolean canConvertToString() {

    return true;

}


/**
 * <p>The <code>checkConstantValue</code> method ensures that the specified
 * byte array contents determine the same Java object as the value specified
 * for the constant.</p>
 *
 * @param ir  the record that supplies the context for the conversion
 * @param ab  the byte array to be tested
 * @param o   the Java object to be compared for the test
 * @return  <code>true</code> if the contents determine the same Java object
 * @exception com.ibm.record.RecordConversionUnsupportedException if the value cannot
 *            be supported by the specified field
 * @exception com.ibm.record.RecordConversionFailureException if the contents
 *            do not present a valid representation of the value
 */



public boolean checkConstantValue(IRecord ir, byte[] ab, Object o) throws RecordConversionUnsupportedException, RecordConversionFailureException {

    return testConstantValue(ir, ab, o, getDoubleByteEncoded(), getTrueString(), getFalseString(), getMantissaLength());

}


/**
 * <p>The <code>clone</code> method creates a copy of the object.</p>
 *
 * @return a copy of the field type.
 */



public Object clone() {

    return (VariableLengthTerminalFieldType) super.clone();

}


/**
 * <p>The <code>fromBigDecimal</code> method gets the array of bytes
 * representing the specified <code>java.math.BigDecimal</code> value .</p>
 *
 * @param ir  the record that supplies the context for the retrieval
 * @param bd  the Java object to be converted
 * @param sdb  <code>true</code> if the terminal field contents use
 *             double-byte encoding
 * @return  the array of bytes representing the object
 */



public static byte[] fromBigDecimal(IRecord ir, BigDecimal bd, boolean sdb) {

    String s = TerminalRecordConverterManager.convertBigDecimalToString(bd);

    try {

        return  fromString(ir, s, sdb);

    } catch(RecordConversionFailureException exc) {

        throw new InternalError();

    }

}


/**
 * <p>The <code>fromBoolean</code> method gets the array of bytes
 * representing the specified primitive <code>boolean</code> value.</p>
 *
 * @param flag  the Java primitive to be converted
 * @param ir  the record that supplies the context for the retrieval
 * @param sdb  <code>true</code> if the terminal field contents use
 *             double-byte encoding
 * @param sifTrue  the string representation of a Boolean
 *                 <code>true</code> value
 * @param sifFalse  the string representation of a Boolean
 *                 <code>false</code> value
 * @return  the array of bytes representing the object
 * @exception com.ibm.record.RecordConversionFailureException if the contents
 *            do not present a valid representation of the value
 */



public static byte[] fromBoolean(IRecord ir, boolean flag, boolean sdb, String sifTrue, String sifFalse) throws RecordConversionFailureException {

    String s = TerminalRecordConverterManager.convertBooleanToString(flag, sifTrue, sifFalse);

    return fromString(ir, s, sdb);

}

/**
 * <p>The <code>fromByte</code> method gets the array of bytes
 * representing the specified primitive <code>byte</code> value.</p>
 *
 * @param byte0  the Java primitive to be converted
 * @param ir  the record that supplies the context for the retrieval
 * @param sdb  <code>true</code> if the terminal field contents use
 *             double-byte encoding
 * @return  the array of bytes representing the object
 */



public static byte[] fromByte(IRecord ir, byte byte0, boolean sdb) {

    String s = TerminalRecordConverterManager.convertByteToString(byte0);

    try {

        return  fromString(ir, s, sdb);

    } catch(RecordConversionFailureException exc) {

        throw new InternalError();

    }

}

/**
 * <p>The <code>fromChar</code> method gets the array of bytes
 * representing the specified primitive <code>char</code> value.</p>
 *
 * @param c  the Java primitive to be converted
 * @param ir  the record that supplies the context for the retrieval
 * @param sdb  <code>true</code> if the terminal field contents use
 *             double-byte encoding
 * @return  the array of bytes representing the object
 */



public static byte[] fromChar(IRecord ir, char c, boolean sdb) {

    String s = TerminalRecordConverterManager.convertCharToString(c);

    try {

        return  fromString(ir, s, sdb);

    } catch(RecordConversionFailureException exc) {

        throw new InternalError();

    }

}

/**
 * <p>The <code>fromDouble</code> method gets the array of bytes
 * representing the specified primitive <code>double</code> value.</p>
 *
 * @param d  the Java primitive to be converted
 * @param ir  the record that supplies the context for the retrieval
 * @param sdb  <code>true</code> if the terminal field contents use
 *             double-byte encoding
 * @param ili  the mantissa length used for floating-point values
 * @return  the array of bytes representing the object
 * @exception com.ibm.record.RecordConversionFailureException if the contents
 *            do not present a valid representation of the value
 */



public static byte[] fromDouble(IRecord ir, double d, boolean sdb, int ili) throws RecordConversionFailureException   {

    String s = TerminalRecordConverterManager.convertDoubleToString(d, ili);

    return fromString(ir, s, sdb);

}



/**
 * <p>The <code>fromFloat</code> method gets the array of bytes
 * representing the specified primitive <code>float</code> value.</p>
 *
 * @param f  the Java primitive to be converted
 * @param ir  the record that supplies the context for the retrieval
 * @param sdb  <code>true</code> if the terminal field contents use
 *             double-byte encoding
 * @param ili  the mantissa length used for floating-point values
 * @return  the array of bytes representing the object
 * @exception com.ibm.record.RecordConversionFailureException if the contents
 *            do not present a valid representation of the value
 */



public static byte[] fromFloat(IRecord ir, float f, boolean sdb, int ili) throws RecordConversionFailureException {

    String s = TerminalRecordConverterManager.convertFloatToString(f, ili);

    return fromString(ir, s, sdb);

}


/**
 * <p>The <code>fromInitialValue</code> method gets the array of bytes
 * representing the specified Java object as an initial value.</p>
 *
 * @param o  the Java object to be converted
 * @param ir  the record that supplies the context for the retrieval
 * @param sdb  <code>true</code> if the terminal field contents use
 *             double-byte encoding
 * @param sifTrue  the string representation of a Boolean
 *                 <code>true</code> value
 * @param sifFalse  the string representation of a Boolean
 *                 <code>false</code> value
 * @param ili  the mantissa length used for floating-point values
 * @return  the array of bytes representing the object
 * @exception com.ibm.record.RecordConversionUnsupportedException if the value cannot
 *            be supported by the specified field
 * @exception com.ibm.record.RecordConversionFailureException if the contents
 *            do not present a valid representation of the value
 */



public static byte[] fromInitialValue(IRecord ir, Object o, boolean sdb, String sifTrue, String sifFalse, int ili) throws RecordConversionUnsupportedException, RecordConversionFailureException {

    try {

        return fromObject(ir, o, sdb, sifTrue, sifFalse, ili, o.getClass());

    } catch(NullPointerException exc) {

        throw new RecordConversionUnsupportedException();

    }

}


/**
 * <p>The <code>fromInt</code> method gets the array of bytes
 * representing the specified primitive <code>int</code> value.</p>
 *
 * @param i  the Java primitive to be converted
 * @param ir  the record that supplies the context for the retrieval
 * @param sdb  <code>true</code> if the terminal field contents use
 *             double-byte encoding
 * @return  the array of bytes representing the object
 */



public static byte[] fromInt(IRecord ir, int i, boolean sdb) {

    String s = TerminalRecordConverterManager.convertIntToString(i);

    try {

        return fromString(ir, s, sdb);

    } catch(RecordConversionFailureException exc) {

        throw new InternalError();

    }

}


/**
 * <p>The <code>fromLong</code> method gets the array of bytes
 * representing the specified primitive <code>long</code> value.</p>
 *
 * @param l  the Java primitive to be converted
 * @param ir  the record that supplies the context for the retrieval
 * @param sdb  <code>true</code> if the terminal field contents use
 *             double-byte encoding
 * @return  the array of bytes representing the object
 */



public static byte[] fromLong(IRecord ir, long l, boolean sdb) {

    String s = TerminalRecordConverterManager.convertLongToString(l);

    try {

        return fromString(ir, s, sdb);

    } catch(RecordConversionFailureException exc) {

        throw new InternalError();

    }

}


/**
 * <p>The <code>fromObject</code> method gets the array of bytes
 * representing the specified Java object.</p>
 *
 * @param o  the Java object to be converted
 * @param ir  the record that supplies the context for the retrieval
 * @param sdb  <code>true</code> if the terminal field contents use
 *             double-byte encoding
 * @param sifTrue  the string representation of a Boolean
 *                 <code>true</code> value
 * @param sifFalse  the string representation of a Boolean
 *                 <code>false</code> value
 * @param ili  the mantissa length used for floating-point values
 * @param c  the <code>Class</code> object representing the
 *           type of the Java object
 * @return  the array of bytes representing the object
 * @exception com.ibm.record.RecordConversionUnsupportedException if the value cannot
 *            be supported by the specified field
 * @exception com.ibm.record.RecordConversionFailureException if the contents
 *            do not present a valid representation of the value
 */



public static byte[] fromObject(IRecord ir, Object o, boolean sdb, String sifTrue, String sifFalse, int ili, Class c) throws RecordConversionUnsupportedException, RecordConversionFailureException {

    if((o == null) || (o.getClass() != c)) {

        throw new RecordConversionUnsupportedException();

    } else {

        if(c == (stringClass==null?(stringClass=classForName("java.lang.String")):stringClass))

            return fromString(ir, (String) o, sdb);

        else if(c == (bigDecimalClass==null?(bigDecimalClass=classForName("java.math.BigDecimal")):bigDecimalClass))

            return fromBigDecimal(ir, (BigDecimal) o, sdb);

        else if(c == (longClass==null?(longClass=classForName("java.lang.Long")):longClass))

            return fromLong(ir, ((Long) o).longValue(), sdb);

        else if(c == (integerClass==null?(integerClass=classForName("java.lang.Integer")):integerClass))

            return fromInt(ir, ((Integer) o).intValue(), sdb);

        else if(c == (shortClass==null?(shortClass=classForName("java.lang.Short")):shortClass))

            return fromShort(ir, ((Short) o).shortValue(), sdb);

        else if(c == (byteClass==null?(byteClass=classForName("java.lang.Byte")):byteClass))

            return fromByte(ir, ((Byte) o).byteValue(), sdb);

        else if(c == (characterClass==null?(characterClass=classForName("java.lang.Character")):characterClass))

            return fromChar(ir, ((Character) o).charValue(), sdb);

        else if(c == (booleanClass==null?(booleanClass=classForName("java.lang.Boolean")):booleanClass))

            return fromBoolean(ir, ((Boolean) o).booleanValue(), sdb, sifTrue, sifFalse);

        else if(c == (doubleClass==null?(doubleClass=classForName("java.lang.Double")):doubleClass))

            return fromDouble(ir, ((Double) o).doubleValue(), sdb, ili);

        else if(c == (floatClass==null?(floatClass=classForName("java.lang.Float")):floatClass))

            return fromFloat(ir, ((Float) o).floatValue(), sdb, ili);

        else

            throw new RecordConversionUnsupportedException();

    }

}


/**
 * <p>The <code>fromShort</code> method gets the array of bytes
 * representing the specified primitive <code>short</code> value.</p>
 *
 * @param s  the Java primitive to be converted
 * @param ir  the record that supplies the context for the retrieval
 * @param sdb  <code>true</code> if the terminal field contents use
 *             double-byte encoding
 * @return  the array of bytes representing the object
 */



public static byte[] fromShort(IRecord ir, short s, boolean sdb) {

    String str = TerminalRecordConverterManager.convertShortToString(s);

    try {

        return fromString(ir, str, sdb);

    } catch(RecordConversionFailureException exc) {

        throw new InternalError();

    }

}

/**
 * <p>The <code>fromString</code> method gets the array of bytes
 * representing the specified <code>java.lang.String</code> value.</p>
 *
 * @param s  the Java object to be converted
 * @param ir  the record that supplies the context for the retrieval
 * @param sdb  <code>true</code> if the terminal field contents use
 *             double-byte encoding
 * @return  the array of bytes representing the object
 * @exception com.ibm.record.RecordConversionFailureException if the contents
 *            do not present a valid representation of the value
 */



public static byte[] fromString(IRecord ir, String s, boolean sdb) throws RecordConversionFailureException {

    try {

        return TerminalRecordConverterManager.convertStringToByteArray(s, sdb);

    } catch(NullPointerException exc) {

        throw new RecordConversionFailureException();

    }

}


public int getAlignmentHint() {

    return 1;

}


public BigDecimal getBigDecimal(IRecord ir, byte[] ab) throws RecordConversionFailureException {

    return toBigDecimal(ir, ab, getDoubleByteEncoded());

}

public boolean getBoolean(IRecord ir, byte[] ab) throws RecordConversionFailureException {

    return toBoolean(ir, ab, getDoubleByteEncoded(), getTrueString(), getFalseString());

}


public byte getByte(IRecord ir, byte[] ab) throws RecordConversionFailureException {

    return toByte(ir, ab, getDoubleByteEncoded());

}


public char getChar(IRecord ir, byte[] ab) throws RecordConversionFailureException {

    return toChar(ir, ab, getDoubleByteEncoded());

}


public byte getDelimiterByte() {

    return delimiterByte;

}


public double getDouble(IRecord ir, byte[] ab) throws RecordConversionFailureException {

    return toDouble(ir, ab, getDoubleByteEncoded(), getMantissaLength());

}


public boolean getDoubleByteEncoded() {

    return doubleByteEncoded;

}


public String getFalseString() {

    return falseString;

}


public float getFloat(IRecord ir, byte[] ab) throws RecordConversionFailureException {

    return toFloat(ir, ab, getDoubleByteEncoded(), getMantissaLength());

}


public int getInt(IRecord ir, byte[] ab) throws RecordConversionFailureException {

    return toInt(ir, ab, getDoubleByteEncoded());

}


public long getLong(IRecord ir, byte[] ab) throws RecordConversionFailureException {

    return toLong(ir, ab, getDoubleByteEncoded());

}


public int getMantissaLength() {

    return mantissaLength;

}

public Object getObject(IRecord ir, byte[] ab) throws RecordConversionUnsupportedException, RecordConversionFailureException {

    return toObject(ir, ab, getDoubleByteEncoded(), getTrueString(), getFalseString(), getMantissaLength(), getPreferredType());

}


/**
 * <p>The <code>getPreferredType</code> method reads the value
 * of the <code>preferredType</code> property.</p>
 *
 * @return the <code>Class</code> object representing the type
 *         on which the field type is based
 */



public Class getPreferredType() {

    return preferredType;

}


public short getShort(IRecord ir, byte[] ab) throws RecordConversionFailureException {

    return toShort(ir, ab, getDoubleByteEncoded());

}


public int getSize() {

    return -1;

}

public String getString(IRecord ir, byte[] ab) throws RecordConversionFailureException {

    return toString(ir, ab, getDoubleByteEncoded());

}


public String getTrueString() {

    return trueString;

}


public byte[] packageBytes(IRecord ir, byte[] ab) {

    byte[] ab1 = new byte[ab.length + 1];

    System.arraycopy(ab, 0, ab1, 0, ab.length);

    ab1[ab.length] = getDelimiterByte();

    return ab1;

}


public TypeData retrieveBytes(IRecord ir, byte[] ab, int i) {

    int j;

    // scan forward to the delimiter or the end of the data
    for(j = i; (j < ab.length) && (ab[j] != getDelimiterByte()); j++) {}

    boolean flag = j < ab.length;
    int k = j - i;
    byte[] ab1 = new byte[k];

    System.arraycopy(ab, i, ab1, 0, k);

    return new TypeData(ab1, flag ? k + 1 : k);

}


public byte[] setBigDecimal(IRecord ir, BigDecimal bd) {

    return fromBigDecimal(ir, bd, getDoubleByteEncoded());

}


public byte[] setBoolean(IRecord ir, boolean flag) throws RecordConversionFailureException {

    return fromBoolean(ir, flag, getDoubleByteEncoded(), getTrueString(), getFalseString());

}


public byte[] setByte(IRecord ir, byte byte0) {

    return fromByte(ir, byte0, getDoubleByteEncoded());

}


public byte[] setChar(IRecord ir, char c) {

    return fromChar(ir, c, getDoubleByteEncoded());

}


public void setDelimiterByte(byte byte0) {

    delimiterByte = byte0;

}


public byte[] setDouble(IRecord ir, double d) throws RecordConversionFailureException {

    return fromDouble(ir, d, getDoubleByteEncoded(), getMantissaLength());

}


/**
 * <p>The <code>setDoubleByteEncoded</code> method sets the value
 * of the <code>doubleByteEncoded</code> property.</p>
 *
 * @param flag true, if the two-byte encoded format is used
 */



public void setDoubleByteEncoded(boolean flag) {

    doubleByteEncoded = flag;

}


/**
 * <p>The <code>setFalseString</code> method sets the value
 * of the <code>falseString</code> property.</p>
 *
 * @param s  the string representation of Java false
 */



public void setFalseString(String s) {

    falseString = s;

}


public byte[] setFloat(IRecord ir, float f) throws RecordConversionFailureException {

    return fromFloat(ir, f, getDoubleByteEncoded(), getMantissaLength());

}

public byte[] setInitialValue(IRecord ir, Object o) throws RecordConversionUnsupportedException, RecordConversionFailureException {

    return fromInitialValue(ir, o, getDoubleByteEncoded(), getTrueString(), getFalseString(), getMantissaLength());

}


public byte[] setInt(IRecord ir, int i) {

    return fromInt(ir, i, getDoubleByteEncoded());

}


public byte[] setLong(IRecord ir, long l) {

    return fromLong(ir, l, getDoubleByteEncoded());

}


public void setMantissaLength(int i) {

    mantissaLength = i;

}

public byte[] setObject(IRecord ir, Object o) throws RecordConversionUnsupportedException, RecordConversionFailureException {

    return fromObject(ir, o, getDoubleByteEncoded(), getTrueString(), getFalseString(), getMantissaLength(), getPreferredType());

}

/**
 * <p>The <code>setPreferredType</code> method writes the value
 * of the <code>preferredType</code> property.</p>
 *
 * @param ifPreferred  the <code>Class</code> object representing
 *                     the type on which the field type is based
 */



public void setPreferredType(Class ifPreferred) {

    Class ifPreferredType = preferredType;
    preferredType = ifPreferred;

    if(changes_ != null) changes_.firePropertyChange("preferredType", ifPreferredType, ifPreferred);

}


public byte[] setShort(IRecord ir, short s) throws RecordConversionUnsupportedException, RecordConversionFailureException {

    if(canConvertFromShort()) {

        return fromShort(ir, s, getDoubleByteEncoded());

    } else {

        throw new RecordConversionUnsupportedException();

    }

}

public byte[] setString(IRecord ir, String s) throws RecordConversionFailureException {

    return fromString(ir, s, getDoubleByteEncoded());

}


/**
 * <p>The <code>setTrueString</code> method sets the value
 * of the <code>trueString</code> property.</p>
 *
 * @param s  the string representation of Java true
 */



public void setTrueString(String s) {

    trueString = s;

}


/**
 * <p>The <code>testConstantValue</code> method ensures that the specified
 * byte array contents determine the same Java object as the value specified
 * for the constant.</p>
 *
 * @param ir  the record that supplies the context for the conversion
 * @param ab  the byte array to be tested
 * @param o   the Java object to be compared for the test
 * @param sdb  <code>true</code> if the terminal field contents use
 *             double-byte encoding
 * @param sifTrue  the string representation of a Boolean
 *                 <code>true</code> value
 * @param sifFalse  the string representation of a Boolean
 *                 <code>false</code> value
 * @param ili  the mantissa length used for floating-point values
 * @return  <code>true</code> if the contents determine the same Java object
 * @exception com.ibm.record.RecordConversionUnsupportedException if the value cannot
 *            be supported by the specified field
 * @exception com.ibm.record.RecordConversionFailureException if the contents
 *            do not present a valid representation of the value
 */



public static boolean testConstantValue (IRecord ir, byte[] ab, Object o, boolean sdb, String sifTrue, String sifFalse, int ili) throws RecordConversionUnsupportedException, RecordConversionFailureException {

    try {

        return toObject(ir, ab, sdb, sifTrue, sifFalse, ili, o.getClass()).equals(o);

    } catch(NullPointerException exc) {

        throw new RecordConversionFailureException();

    }

}


/**
 * <p>The <code>toBigDecimal</code> method extracts the
 * <code>java.math.BigDecimal</code> value represented by the specified
 * byte array.</p>
 *
 * @param ir  the record that supplies the context for the conversion
 * @param ab  the byte array to be converted
 * @param sdb  <code>true</code> if the terminal field contents use
 *             double-byte encoding
 * @return  the Java object represented by the contents
 * @exception com.ibm.record.RecordConversionFailureException if the contents
 *            do not present a valid representation of the value
 */



public static BigDecimal toBigDecimal(IRecord ir, byte[] ab, boolean sdb) throws RecordConversionFailureException {

    return TerminalRecordConverterManager.convertStringToBigDecimal(toString(ir, ab, sdb));

}


/**
 * <p>The <code>toBoolean</code> method extracts the
 * primitive <code>boolean</code> value represented by the specified
 * byte array.</p>
 *
 * @param ir  the record that supplies the context for the conversion
 * @param ab  the byte array to be converted
 * @param sdb  <code>true</code> if the terminal field contents use
 *             double-byte encoding
 * @param sifTrue  the string representation of a Boolean
 *                 <code>true</code> value
 * @param sifFalse  the string representation of a Boolean
 *                 <code>false</code> value
 * @return  the Java primitive represented by the contents
 * @exception com.ibm.record.RecordConversionFailureException if the contents
 *            do not present a valid representation of the value
 */



public static boolean toBoolean(IRecord ir, byte[] ab, boolean sdb, String sifTrue, String sifFalse) throws RecordConversionFailureException {

    return TerminalRecordConverterManager.convertStringToBoolean(toString(ir, ab, sdb), sifTrue, sifFalse);

}


/**
 * <p>The <code>toByte</code> method extracts the
 * primitive <code>byte</code> value represented by the specified
 * byte array.</p>
 *
 * @param ir  the record that supplies the context for the conversion
 * @param ab  the byte array to be converted
 * @param sdb  <code>true</code> if the terminal field contents use
 *             double-byte encoding
 * @return  the Java primitive represented by the contents
 * @exception com.ibm.record.RecordConversionFailureException if the contents
 *            do not present a valid representation of the value
 */



public static byte toByte(IRecord ir, byte[] ab, boolean sdb) throws RecordConversionFailureException {

    return TerminalRecordConverterManager.convertStringToByte(toString(ir, ab, sdb));

}


/**
 * <p>The <code>toChar</code> method extracts the
 * primitive <code>char</code> value represented by the specified
 * byte array.</p>
 *
 * @param ir  the record that supplies the context for the conversion
 * @param ab  the byte array to be converted
 * @param sdb  <code>true</code> if the terminal field contents use
 *             double-byte encoding
 * @return  the Java primitive represented by the contents
 * @exception com.ibm.record.RecordConversionFailureException if the contents
 *            do not present a valid representation of the value
 */



public static char toChar(IRecord ir, byte[] ab, boolean sdb) throws RecordConversionFailureException {

    return TerminalRecordConverterManager.convertStringToChar(toString(ir, ab, sdb));

}


/**
 * <p>The <code>toDouble</code> method extracts the
 * primitive <code>double</code> value represented by the specified
 * byte array.</p>
 *
 * @param ir  the record that supplies the context for the conversion
 * @param ab  the byte array to be converted
 * @param sdb  <code>true</code> if the terminal field contents use
 *             double-byte encoding
 * @param ili  the mantissa length used for floating-point values
 * @return  the Java primitive represented by the contents
 * @exception com.ibm.record.RecordConversionFailureException if the contents
 *            do not present a valid representation of the value
 */



public static double toDouble(IRecord ir, byte[] ab, boolean sdb, int ili) throws RecordConversionFailureException {

    return TerminalRecordConverterManager.convertStringToDouble(toString(ir, ab, sdb), ili);

}


/**
 * <p>The <code>toFloat</code> method extracts the
 * primitive <code>float</code> value represented by the specified
 * byte array.</p>
 *
 * @param ir  the record that supplies the context for the conversion
 * @param ab  the byte array to be converted
 * @param sdb  <code>true</code> if the terminal field contents use
 *             double-byte encoding
 * @param ili  the mantissa length used for floating-point values
 * @return  the Java primitive represented by the contents
 * @exception com.ibm.record.RecordConversionFailureException if the contents
 *            do not present a valid representation of the value
 */



public static float toFloat(IRecord ir, byte[] ab, boolean sdb, int ili) throws RecordConversionFailureException {

    return TerminalRecordConverterManager.convertStringToFloat(toString(ir, ab, sdb), ili);

}


/**
 * <p>The <code>toInt</code> method extracts the
 * primitive <code>int</code> value represented by the specified
 * byte array.</p>
 *
 * @param ir  the record that supplies the context for the conversion
 * @param ab  the byte array to be converted
 * @param sdb  <code>true</code> if the terminal field contents use
 *             double-byte encoding
 * @return  the Java primitive represented by the contents
 * @exception com.ibm.record.RecordConversionFailureException if the contents
 *            do not present a valid representation of the value
 */



public static int toInt(IRecord ir, byte[] ab, boolean sdb) throws RecordConversionFailureException {

    return TerminalRecordConverterManager.convertStringToInt(toString(ir, ab, sdb));

}


/**
 * <p>The <code>toLong</code> method extracts the
 * primitive <code>long</code> value represented by the specified
 * byte array.</p>
 *
 * @param ir  the record that supplies the context for the conversion
 * @param ab  the byte array to be converted
 * @param sdb  <code>true</code> if the terminal field contents use
 *             double-byte encoding
 * @return  the Java primitive represented by the contents
 * @exception com.ibm.record.RecordConversionFailureException if the contents
 *            do not present a valid representation of the value
 */



public static long toLong(IRecord ir, byte[] ab, boolean sdb) throws RecordConversionFailureException {

    return TerminalRecordConverterManager.convertStringToLong(toString(ir, ab, sdb));

}


/**
 * <p>The <code>toObject</code> method extracts the
 * Java object represented by the specified
 * byte array.</p>
 *
 * @param ir  the record that supplies the context for the conversion
 * @param ab  the byte array to be converted
 * @param sdb  <code>true</code> if the terminal field contents use
 *             double-byte encoding
 * @param sifTrue  the string representation of a Boolean
 *                 <code>true</code> value
 * @param sifFalse  the string representation of a Boolean
 *                 <code>false</code> value
 * @param ili  the mantissa length used for floating-point values
 * @param c  the <code>Class</code> object representing the
 *           type of the Java object
 * @return  the primitive object represented by the contents
 * @exception com.ibm.record.RecordConversionUnsupportedException if the value cannot
 *            be supported by the specified field
 * @exception com.ibm.record.RecordConversionFailureException if the contents
 *            do not present a valid representation of the value
 */



public static Object toObject(IRecord ir, byte[] ab, boolean sdb, String sifTrue, String sifFalse, int ili, Class c) throws RecordConversionUnsupportedException, RecordConversionFailureException {

    if(c == (stringClass==null?(stringClass=classForName("java.lang.String")):stringClass)) {

        return toString(ir, ab, sdb);

    } else if(c == (longClass==null?(longClass=classForName("java.lang.Long")):longClass)) {

        long l = toLong(ir, ab, sdb);

        return new Long(l);

    } else if(c == (bigDecimalClass==null?(bigDecimalClass=classForName("java.math.BigDecimal")):bigDecimalClass)) {

        return toBigDecimal(ir, ab, sdb);

    } else if(c == (integerClass==null?(integerClass=classForName("java.lang.Integer")):integerClass)) {

        int i = toInt(ir, ab, sdb);

        return new Integer(i);

    } else if(c == (shortClass==null?(shortClass=classForName("java.lang.Short")):shortClass)) {

        short word0 = toShort(ir, ab, sdb);

        return new Short(word0);

    } else if(c == (byteClass==null?(byteClass=classForName("java.lang.Byte")):byteClass)) {

        byte byte0 = toByte(ir, ab, sdb);

        return new Byte(byte0);

    } else if(c == (characterClass==null?(characterClass=classForName("java.lang.Character")):characterClass)) {

        char c1 = toChar(ir, ab, sdb);

        return new Character(c1);

    } else if(c == (booleanClass==null?(booleanClass=classForName("java.lang.Boolean")):booleanClass)) {

        boolean flag = toBoolean(ir, ab, sdb, sifTrue, sifFalse);

        return new Boolean(flag);

    } else if(c == (doubleClass==null?(doubleClass=classForName("java.lang.Double")):doubleClass)) {

        double d = toDouble(ir, ab, sdb, ili);

        return new Double(d);

    } else if(c == (floatClass==null?(floatClass=classForName("java.lang.Float")):floatClass)) {

        float f = toFloat(ir, ab, sdb, ili);

        return new Float(f);

    } else {

        throw new RecordConversionUnsupportedException();

    }

}


/**
 * <p>The <code>toShort</code> method extracts the
 * primitive <code>short</code> value represented by the specified
 * byte array.</p>
 *
 * @param ir  the record that supplies the context for the conversion
 * @param ab  the byte array to be converted
 * @param sdb  <code>true</code> if the terminal field contents use
 *             double-byte encoding
 * @return  the Java primitive represented by the contents
 * @exception com.ibm.record.RecordConversionFailureException if the contents
 *            do not present a valid representation of the value
 */



public static short toShort(IRecord ir, byte[] ab, boolean sdb) throws RecordConversionFailureException {

    return TerminalRecordConverterManager.convertStringToShort(toString(ir, ab, sdb));

}


/**
 * <p>The <code>toString</code> method extracts the
 * <code>java.lang.String</code> value represented by the specified
 * byte array.</p>
 *
 * @param ir  the record that supplies the context for the conversion
 * @param ab  the byte array to be converted
 * @param sdb  <code>true</code> if the terminal field contents use
 *             double-byte encoding
 * @return  the Java object represented by the contents
 * @exception com.ibm.record.RecordConversionFailureException if the contents
 *            do not present a valid representation of the value
 */



public static String toString(IRecord ir, byte[] ab, boolean sdb) throws RecordConversionFailureException {

    try {

        return TerminalRecordConverterManager.convertByteArrayToString(ab, sdb);

    } catch(NullPointerException exc) {

        throw new RecordConversionFailureException();

    }

}

    static Class stringClass;
    static Class bigDecimalClass;
    static Class longClass;
    static Class integerClass;
    static Class shortClass;
    static Class byteClass;
    static Class characterClass;
    static Class booleanClass;
    static Class doubleClass;
    static Class floatClass;


static Class classForName(String name) {
    try {
        return Class.forName( name );
    } catch( ClassNotFoundException ex ) {
        throw new NoClassDefFoundError( ex.getMessage() );
    }
}

}
