package com.ibm.ivj.eab.record.terminal;

import com.ibm.record.FixedLengthType;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Represents a fixed length byte field.
 * Conversions are based on a fixed size, padding policy and
 * padding byte.  It may optionally be double-byte encoded.
 */

public class FixedLengthTerminalFieldType extends FixedLengthType
   implements
      ITerminalFieldType,
      IPaddedTerminalType,
      Serializable
{
   static final String copyright = "Licensed Material - Property of Examplesoft\n" +
                             "Examplesoft(R) VisualAge(TM) for Java(TM) Version 2.0\n" +
                             "(C) Copyright Examplesoft Corp. 1997, 1998 - All Rights Reserved.\n" +
                             "US Government Users Restricted Rights - Use, duplication or disclosure\n" +
                             "restricted by GSA ADP Schedule Contract with Examplesoft Corp.";
   static final long serialVersionUID =  4388529958716649577L;
   
   private Class preferredType;
   private boolean doubleByteEncoded;
   private String trueString;
   private String falseString;
   private int mantissaLength;
   private int size;
   private int paddingPolicy;
   private byte paddingByte;
   static java.lang.Class stringClass;
   static java.lang.Class bigDecimalClass;
   static java.lang.Class longClass;
   static java.lang.Class integerClass;
   static java.lang.Class shortClass;
   static java.lang.Class byteClass;
   static java.lang.Class characterClass;
   static java.lang.Class booleanClass;
   static java.lang.Class doubleClass;
   static java.lang.Class floatClass;
   
/**
 * The default constructor constructs an instance representing
 * a single-byte field with a blank padding byte.
 */

public FixedLengthTerminalFieldType(){
   this(1, false, 1, ((byte) ' '));
}

/**
 * This constructor constructs an instance using the specified values.
 */
 
public FixedLengthTerminalFieldType(int size, boolean doubleByteEncoded, int paddingPolicy, byte paddingByte){
   this(stringClass == null ? stringClass = classForName("java.lang.String") : stringClass, doubleByteEncoded, "", "", 2, size, paddingPolicy, paddingByte);
}

/**
 * This constructor constructs an instance using the specified values.
 */
 
public FixedLengthTerminalFieldType(java.lang.Class preferredType, boolean doubleByteEncoded, String trueString, String falseString, int mantissaLength, int size, int paddingPolicy, byte paddingByte){
   this.preferredType = preferredType;
   this.doubleByteEncoded = doubleByteEncoded;
   this.trueString = trueString;
   this.falseString = falseString;
   this.mantissaLength = mantissaLength;
   this.size = size;
   this.paddingByte = paddingByte;
   this.paddingPolicy = paddingPolicy;
}

/** 
 * The field attributes allow conversion from BigDecimal.  Attempts to
 * call the BigDecimal converter will be attempted.
 *
 * @return true
 */

public boolean canConvertFromBigDecimal(){
  return true;   
}

/** 
 * The field attributes allow conversion from Boolean.  Attempts to
 * call the Boolean converter will be attempted.
 *
 * @return true
 */

public boolean canConvertFromBoolean(){
  return true;   
}

/** 
 * The field attributes allow conversion from Byte.  Attempts to
 * call the Byte converter will be attempted.
 *
 * @return true
 */

public boolean canConvertFromByte(){
  return true;   
}

/** 
 * The field attributes allow conversion from Character.  Attempts to
 * call the Character converter will be attempted.
 *
 * @return true
 */

public boolean canConvertFromChar(){
  return true;   
}

/** 
 * The field attributes allow conversion from Double.  Attempts to
 * call the Double converter will be attempted.
 *
 * @return true
 */

public boolean canConvertFromDouble(){
  return true;   
}

/** 
 * The field attributes allow conversion from Float.  Attempts to
 * call the Float converter will be attempted.
 *
 * @return true
 */

public boolean canConvertFromFloat(){
  return true;   
}

/** 
 * The field attributes allow conversion from int.  Attempts to
 * call the int converter will be attempted.
 *
 * @return true
 */

public boolean canConvertFromInt(){
  return true;   
}

/** 
 * The field attributes allow conversion from long.  Attempts to
 * call the long converter will be attempted.
 *
 * @return true
 */

public boolean canConvertFromLong(){
  return true;   
}

/** 
 * The field attributes allow conversion from Object.  Attempts to
 * call the Object converter will be attempted.
 *
 * @return true
 */

public boolean canConvertFromObject(){
  return true;   
}

/** 
 * The field attributes allow conversion from short.  Attempts to
 * call the short converter will be attempted.
 *
 * @return true
 */

public boolean canConvertFromShort(){
  return true;   
}

/** 
 * The field attributes allow conversion from String.  Attempts to
 * call the String converter will be attempted.
 *
 * @return true
 */

public boolean canConvertFromString(){
  return true;   
}

/** 
 * The field attributes, applied to a known begin offset, allow
 * conversion to BigDecimal.  
 *
 * @return true
 */

public boolean canConvertToBigDecimal(){
  return true;   
}

/** 
 * The field attributes, applied to a known begin offset, allow
 * conversion to Boolean.  
 *
 * @return true
 */

public boolean canConvertToBoolean(){
  return true;   
}

/** 
 * The field attributes, applied to a known begin offset, allow
 * conversion to Byte.  
 *
 * @return true
 */

public boolean canConvertToByte(){
  return true;   
}

/** 
 * The field attributes, applied to a known begin offset, allow
 * conversion to Character.  
 *
 * @return true
 */

public boolean canConvertToChar(){
  return true;   
}

/** 
 * The field attributes, applied to a known begin offset, allow
 * conversion to Double.  
 *
 * @return true
 */

public boolean canConvertToDouble(){
  return true;   
}

/** 
 * The field attributes, applied to a known begin offset, allow
 * conversion to Float.  
 *
 * @return true
 */

public boolean canConvertToFloat(){
  return true;   
}

/** 
 * The field attributes, applied to a known begin offset, allow
 * conversion to int.  
 *
 * @return true
 */

public boolean canConvertToInt(){
  return true;   
}

/** 
 * The field attributes, applied to a known begin offset, allow
 * conversion to long.  
 *
 * @return true
 */

public boolean canConvertToLong(){
  return true;   
}

/** 
 * The field attributes, applied to a known begin offset, allow
 * conversion to Object.  
 *
 * @return true
 */

public boolean canConvertToObject(){
  return true;   
}

/** 
 * The field attributes, applied to a known begin offset, allow
 * conversion to short.  
 *
 * @return true
 */

public boolean canConvertToShort(){
  return true;   
}

/** 
 * The field attributes, applied to a known begin offset, allow
 * conversion to String.  
 *
 * @return true
 */

public boolean canConvertToString(){
  return true;   
}

/**
 * Tests whether the field at the specified offset holds the specified constant value.
 */
public boolean checkConstantValue(com.ibm.record.IRecord record, int offset, Object value) throws com.ibm.record.RecordConversionUnsupportedException, com.ibm.record.RecordConversionFailureException {
  return testConstantValue(record, offset, value, getSize(), getPaddingPolicy(), getPaddingByte(), getDoubleByteEncoded(), getTrueString(), getFalseString(), getMantissaLength());
}

public Object clone() {
   return (FixedLengthTerminalFieldType)super.clone(); 
}

/**
 * 
 * This method converts the specified object into the respective byte
 * string and injects it into the raw bytes of the specified record.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param value the Object to be represented by the field as a byte string
 * @param size the field size
 * @param paddingPolicy the field padding policy
 * @param paddingByte the field padding byte
 * @param doubleByteEncoded double byte encoded
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public static void fromBigDecimal(com.ibm.record.IRecord record, int offset, java.math.BigDecimal value, int size, int paddingPolicy, byte paddingByte, boolean doubleByteEncoded) throws com.ibm.record.RecordConversionFailureException {
   fromString( record, offset, TerminalRecordConverterManager.convertBigDecimalToString(value), size, paddingPolicy, paddingByte, doubleByteEncoded);
}

/**
 * 
 * This method converts the specified object into the respective byte
 * string and injects it into the raw bytes of the specified record.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param value the Object to be represented by the field as a byte string
 * @param size the field size
 * @param paddingPolicy the field padding policy
 * @param paddingByte the field padding byte
 * @param doubleByteEncoded double byte encoded
 * @param trueString the string implied to hold the "true" value.
 * @param falseString the string implied to hold the "false" value.
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public static void fromBoolean(com.ibm.record.IRecord record, int offset, boolean value, int size, int paddingPolicy, byte paddingByte, boolean doubleByteEncoded, String trueString, String falseString) throws com.ibm.record.RecordConversionFailureException {
   fromString( record, offset, TerminalRecordConverterManager.convertBooleanToString(value, trueString, falseString), size, paddingPolicy, paddingByte, doubleByteEncoded);
}

/**
 * 
 * This method converts the specified object into the respective byte
 * string and injects it into the raw bytes of the specified record.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param value the Object to be represented by the field as a byte string
 * @param size the field size
 * @param paddingPolicy the field padding policy
 * @param paddingByte the field padding byte
 * @param doubleByteEncoded double byte encoded
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public static void fromByte(com.ibm.record.IRecord record, int offset, byte value, int size, int paddingPolicy, byte paddingByte, boolean doubleByteEncoded) throws com.ibm.record.RecordConversionFailureException {
   fromString( record, offset, TerminalRecordConverterManager.convertByteToString(value), size, paddingPolicy, paddingByte, doubleByteEncoded);
}

/**
 * 
 * This method converts the specified object into the respective byte
 * string and injects it into the raw bytes of the specified record.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param value the Object to be represented by the field as a byte string
 * @param size the field size
 * @param paddingPolicy the field padding policy
 * @param paddingByte the field padding byte
 * @param doubleByteEncoded double byte encoded
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public static void fromChar(com.ibm.record.IRecord record, int offset, char value, int size, int paddingPolicy, byte paddingByte, boolean doubleByteEncoded) throws com.ibm.record.RecordConversionFailureException {
   fromString( record, offset, TerminalRecordConverterManager.convertCharToString(value), size, paddingPolicy, paddingByte, doubleByteEncoded);
}

/**
 * 
 * This method converts the specified object into the respective byte
 * string and injects it into the raw bytes of the specified record.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param value the Object to be represented by the field as a byte string
 * @param size the field size
 * @param paddingPolicy the field padding policy
 * @param paddingByte the field padding byte
 * @param doubleByteEncoded double byte encoded
 * @param mantissaLength the mantissa length
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public static void fromDouble(com.ibm.record.IRecord record, int offset, double value, int size, int paddingPolicy, byte paddingByte, boolean doubleByteEncoded, int mantissaLength) throws com.ibm.record.RecordConversionFailureException {
   fromString( record, offset, TerminalRecordConverterManager.convertDoubleToString(value, mantissaLength), size, paddingPolicy, paddingByte, doubleByteEncoded);
}

/**
 * 
 * This method converts the specified object into the respective byte
 * string and injects it into the raw bytes of the specified record.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param value the Object to be represented by the field as a byte string
 * @param size the field size
 * @param paddingPolicy the field padding policy
 * @param paddingByte the field padding byte
 * @param doubleByteEncoded double byte encoded
 * @param mantissaLength the mantissa length
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public static void fromFloat(com.ibm.record.IRecord record, int offset, float value, int size, int paddingPolicy, byte paddingByte, boolean doubleByteEncoded, int mantissaLength) throws com.ibm.record.RecordConversionFailureException {
   fromString( record, offset, TerminalRecordConverterManager.convertFloatToString(value, mantissaLength), size, paddingPolicy, paddingByte, doubleByteEncoded);
}

/**
 * This method converts the specified object into the respective byte
 * string and injects it into the raw bytes of the specified record.
 * This method is identical to fromObject(), except that the type is
 * taken from the value itself.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param value the Object to be represented by the field as a byte string
 * @param size the field size
 * @param paddingPolicy the field padding policy
 * @param paddingByte the field padding byte
 * @param doubleByteEncoded double byte encoded
 * @param trueString the string implied to hold the "true" value.
 * @param falseString the string implied to hold the "false" value.
 * @param mantissaLength the mantissa length
 * @exception RecordConversionUnsupportedException the field does not allow conversion
 *        to the specified Object type.
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public static void fromInitialValue(com.ibm.record.IRecord record, int offset, Object value, int size, int paddingPolicy, byte paddingByte, boolean doubleByteEncoded, String trueString, String falseString,int mantissaLength) throws com.ibm.record.RecordConversionUnsupportedException, com.ibm.record.RecordConversionFailureException {
   try {
      fromObject(record, offset, value, size, paddingPolicy, paddingByte, doubleByteEncoded, trueString, falseString, mantissaLength, value.getClass());
   }
   catch(NullPointerException exc){
      throw new RecordConversionUnsupportedException();
   }
}

/**
 * 
 * This method converts the specified object into the respective byte
 * string and injects it into the raw bytes of the specified record.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param value the Object to be represented by the field as a byte string
 * @param size the field size
 * @param paddingPolicy the field padding policy
 * @param paddingByte the field padding byte
 * @param doubleByteEncoded double byte encoded
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public static void fromInt(com.ibm.record.IRecord record, int offset, int value, int size, int paddingPolicy, byte paddingByte, boolean doubleByteEncoded) throws com.ibm.record.RecordConversionFailureException {
   fromString( record, offset, TerminalRecordConverterManager.convertIntToString(value), size, paddingPolicy, paddingByte, doubleByteEncoded);
}

/**
 * 
 * This method converts the specified object into the respective byte
 * string and injects it into the raw bytes of the specified record.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param value the Object to be represented by the field as a byte string
 * @param size the field size
 * @param paddingPolicy the field padding policy
 * @param paddingByte the field padding byte
 * @param doubleByteEncoded double byte encoded
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public static void fromLong(com.ibm.record.IRecord record, int offset, long value, int size, int paddingPolicy, byte paddingByte, boolean doubleByteEncoded) throws com.ibm.record.RecordConversionFailureException {
   fromString( record, offset, TerminalRecordConverterManager.convertLongToString(value), size, paddingPolicy, paddingByte, doubleByteEncoded);
}

/**
 * This method converts the specified object into the respective byte
 * string and injects it into the raw bytes of the specified record.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param value the Object to be represented by the field as a byte string
 * @param size the field size
 * @param paddingPolicy the field padding policy
 * @param paddingByte the field padding byte
 * @param doubleByteEncoded double byte encoded
 * @param trueString the string implied to hold the "true" value.
 * @param falseString the string implied to hold the "false" value.
 * @param mantissaLength the mantissa length
 * @param type the object type to use.
 * @exception RecordConversionUnsupportedException the field does not allow conversion
 *        to the specified Object type.
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public static void fromObject(com.ibm.record.IRecord record, int offset, Object value, int size, int paddingPolicy, byte paddingByte, boolean doubleByteEncoded, String trueString, String falseString, int mantissaLength, java.lang.Class type) throws com.ibm.record.RecordConversionUnsupportedException, com.ibm.record.RecordConversionFailureException {
   if(value == null || value.getClass() != type)
      throw new RecordConversionUnsupportedException(); 
   if(type == (stringClass == null ? stringClass = classForName("java.lang.String") : stringClass))
      FixedLengthTerminalFieldType.fromString(record, offset, (String) value, size, paddingPolicy, paddingByte, doubleByteEncoded);
   else if(type == (bigDecimalClass == null ? bigDecimalClass = classForName("java.math.BigDecimal") : bigDecimalClass))
      FixedLengthTerminalFieldType.fromBigDecimal(record, offset, (BigDecimal) value , size, paddingPolicy, paddingByte, doubleByteEncoded);
   else if(type == (longClass == null ? longClass = classForName("java.lang.Long") : longClass))
      FixedLengthTerminalFieldType.fromLong(record, offset, ((Long) value).longValue(), size, paddingPolicy, paddingByte, doubleByteEncoded);
   else if(type == (integerClass == null ? integerClass = classForName("java.lang.Integer") : integerClass))
      FixedLengthTerminalFieldType.fromInt(record, offset, ((Integer) value).intValue(), size, paddingPolicy, paddingByte, doubleByteEncoded);
   else if(type == (shortClass == null ? shortClass = classForName("java.lang.Short") : shortClass))
      FixedLengthTerminalFieldType.fromShort(record, offset, ((Short) value).shortValue(), size, paddingPolicy, paddingByte, doubleByteEncoded);
   else if(type == (byteClass == null ? byteClass = classForName("java.lang.Byte") : byteClass))
      FixedLengthTerminalFieldType.fromByte(record, offset, ((Byte) value).byteValue(), size, paddingPolicy, paddingByte, doubleByteEncoded);
   else if(type == (characterClass == null ? characterClass = classForName("java.lang.Character") : characterClass))
      FixedLengthTerminalFieldType.fromChar(record, offset, ((Character) value).charValue(), size, paddingPolicy, paddingByte, doubleByteEncoded);
   else if(type == (booleanClass == null ? booleanClass = classForName("java.lang.Boolean") : booleanClass))
      FixedLengthTerminalFieldType.fromBoolean(record, offset, ((Boolean) value).booleanValue(), size, paddingPolicy, paddingByte, doubleByteEncoded, trueString, falseString);
   else if(type == (doubleClass == null ? doubleClass = classForName("java.lang.Double") : doubleClass))
      FixedLengthTerminalFieldType.fromDouble(record, offset, ((Double) value).doubleValue(), size, paddingPolicy, paddingByte, doubleByteEncoded, mantissaLength);
   else if(type == (floatClass == null ? floatClass = classForName("java.lang.Float") : floatClass))
      FixedLengthTerminalFieldType.fromFloat(record, offset, ((Float) value).floatValue(), size, paddingPolicy, paddingByte, doubleByteEncoded, mantissaLength);
   else
      throw new RecordConversionUnsupportedException(); 
   return;
}

/**
 * 
 * This method converts the specified object into the respective byte
 * string and injects it into the raw bytes of the specified record.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param value the Object to be represented by the field as a byte string
 * @param size the field size
 * @param paddingPolicy the field padding policy
 * @param paddingByte the field padding byte
 * @param doubleByteEncoded double byte encoded
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public static void fromShort(com.ibm.record.IRecord record, int offset, short value, int size, int paddingPolicy, byte paddingByte, boolean doubleByteEncoded) throws com.ibm.record.RecordConversionFailureException {
   fromString( record, offset, TerminalRecordConverterManager.convertShortToString(value), size, paddingPolicy, paddingByte, doubleByteEncoded);
}

/**
 * Stores the specified string into the specified record at the specified offset.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param value the String to be stored
 * @param size the field size
 * @param paddingPolicy the field padding policy
 * @param paddingByte the field padding byte
 * @param doubleByteEncoded double byte encoded
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public static void fromString(com.ibm.record.IRecord record, int offset, String value, int size, int paddingPolicy, byte paddingByte, boolean doubleByteEncoded) throws com.ibm.record.RecordConversionFailureException {
   if(value == null || record == null)
      throw new RecordConversionFailureException();
   TerminalRecordConverterManager.injectByteArray(TerminalRecordConverterManager.convertStringToByteArray(value, doubleByteEncoded), record.getRawBytes(), offset, size, paddingPolicy, paddingByte);
}

/**
 * Returns 1, since fields of this type are 1-byte aligned.
 *
 * @return 1
 */

public int getAlignmentHint(){
   return 1;
}

/**
 * This method interprets the specified field as a byte string, then converts it to a
 * BigDecimal and returns it.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @return the BigDecimal value represented by the field as a byte string
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public java.math.BigDecimal getBigDecimal(com.ibm.record.IRecord record, int offset) throws com.ibm.record.RecordConversionFailureException {
   return FixedLengthTerminalFieldType.toBigDecimal(record, offset, getSize(), getPaddingPolicy(), getPaddingByte(), getDoubleByteEncoded());
}

/**
 * This method interprets the specified field as a byte string, then converts it to a
 * boolean and returns it.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @return the boolean value represented by the field as a byte string
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public boolean getBoolean(com.ibm.record.IRecord record, int offset) throws com.ibm.record.RecordConversionFailureException {
   return FixedLengthTerminalFieldType.toBoolean(record, offset, getSize(), getPaddingPolicy(), getPaddingByte(), getDoubleByteEncoded(), getTrueString(), getFalseString());
}

/**
 * This method interprets the specified field as a byte string, then converts it to a
 * byte and returns it.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @return the byte value represented by the field
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public byte getByte(com.ibm.record.IRecord record, int offset) throws com.ibm.record.RecordConversionFailureException {
   return FixedLengthTerminalFieldType.toByte(record, offset, getSize(), getPaddingPolicy(), getPaddingByte(), getDoubleByteEncoded());
}

/**
 * This method interprets the specified field as a byte string, then converts it to a
 * char and returns it.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @return the char value represented by the field as a byte string
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public char getChar(com.ibm.record.IRecord record, int offset) throws com.ibm.record.RecordConversionFailureException {
   return FixedLengthTerminalFieldType.toChar(record, offset, getSize(), getPaddingPolicy(), getPaddingByte(), getDoubleByteEncoded());
}

/**
 * This method interprets the specified field as a byte string, then converts it to a
 * double and returns it.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @return the double value represented by the field as a byte string
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public double getDouble(com.ibm.record.IRecord record, int offset) throws com.ibm.record.RecordConversionFailureException {
   return FixedLengthTerminalFieldType.toDouble(record, offset, getSize(), getPaddingPolicy(), getPaddingByte(), getDoubleByteEncoded(), getMantissaLength());
}

/**
 * Returns the field encoding.
 *
 * @return the field encoding
 */

public boolean getDoubleByteEncoded(){
   return doubleByteEncoded;
}

/**
 * Returns the String value implied to hold the false value.
 *
 * @return the String value implied to hold the false value.
 */

public String getFalseString(){
   return this.falseString;
}

/**
 * This method interprets the specified field as a byte string, then converts it to a
 * float and returns it.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @return the float value represented by the field as a byte string
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public float getFloat(com.ibm.record.IRecord record, int offset) throws com.ibm.record.RecordConversionFailureException {
   return FixedLengthTerminalFieldType.toFloat(record, offset, getSize(), getPaddingPolicy(), getPaddingByte(), getDoubleByteEncoded(), getMantissaLength());
}

/**
 * This method interprets the specified field as a byte string, then converts it to a
 * int and returns it.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @return the int value represented by the field as a byte string
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public int getInt(com.ibm.record.IRecord record, int offset) throws com.ibm.record.RecordConversionFailureException {
   return FixedLengthTerminalFieldType.toInt(record, offset, getSize(), getPaddingPolicy(), getPaddingByte(), getDoubleByteEncoded());
}

/**
 * This method interprets the specified field as a byte string, then converts it to a
 * long and returns it.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @return the long value represented by the field as a byte string
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public long getLong(com.ibm.record.IRecord record, int offset) throws com.ibm.record.RecordConversionFailureException {
   return FixedLengthTerminalFieldType.toLong(record, offset, getSize(), getPaddingPolicy(), getPaddingByte(), getDoubleByteEncoded());
}

/**
 * Returns the mantissa length.
 *
 * @return the mantissa length
 */

public int getMantissaLength(){
   return this.mantissaLength;
}

/**
 * This method interprets the specified field as a byte string, then converts it to the
 * preferred type of the field and returns it.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @return the Object value represented by the field as a byte string
 * @exception RecordConversionUnsupportedException the preferred type is not supported.
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public Object getObject(com.ibm.record.IRecord record, int offset) throws com.ibm.record.RecordConversionUnsupportedException, com.ibm.record.RecordConversionFailureException {
   return FixedLengthTerminalFieldType.toObject(record, offset, getSize(), getPaddingPolicy(), getPaddingByte(), getDoubleByteEncoded(), getTrueString(), getFalseString(), getMantissaLength(), getPreferredType());
}

/**
 * This method returns the field padding byte.
 *
 * @return the field padding byte
 */

public byte getPaddingByte(){
   return paddingByte;
}

/**
 * This method returns the field padding policy.
 *
 * @return the field padding policy
 */

public int getPaddingPolicy(){
   return paddingPolicy;
}

/**
 * Returns the preferred type for this field type instance.
 *
 * @return the preferred type for this field type instance.
 */

public java.lang.Class getPreferredType(){
   return this.preferredType;
}

/**
 * This method interprets the specified field as a byte string, then converts it to a
 * short and returns it.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @return the short value represented by the field as a byte string
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public short getShort(com.ibm.record.IRecord record, int offset) throws com.ibm.record.RecordConversionFailureException {
   return FixedLengthTerminalFieldType.toShort(record, offset, getSize(), getPaddingPolicy(), getPaddingByte(), getDoubleByteEncoded());
}

/**
 * Returns the field size.
 *
 * @return int the field size
 */

public int getSize(){  
   return this.size;
}

/**
 * This method interprets the specified field as a byte string and returns the
 * String.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @return the String value represented by the field as a byte string
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public String getString(com.ibm.record.IRecord record, int offset) throws com.ibm.record.RecordConversionFailureException {
   return FixedLengthTerminalFieldType.toString(record, offset, getSize(), getPaddingPolicy(), getPaddingByte(), getDoubleByteEncoded());
}

/**
 * Returns the String value implied to hold the true value.
 *
 * @return the String value implied to hold the true value.
 */

public String getTrueString(){
   return this.trueString;
}

/**
 * 
 * This method converts the specified BigDecimal into a byte string and injects 
 * it into the raw bytes of the specified record at the specified offset.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param value the BigDecimal to be stored
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public void setBigDecimal(com.ibm.record.IRecord record, int offset, java.math.BigDecimal value) throws com.ibm.record.RecordConversionFailureException {
   FixedLengthTerminalFieldType.fromBigDecimal( record, offset, value, getSize(), getPaddingPolicy(), getPaddingByte(), getDoubleByteEncoded());
}

/**
 * 
 * This method converts the specified boolean into a byte string and injects 
 * it into the raw bytes of the specified record at the specified offset.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param value the boolean to be stored
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public void setBoolean(com.ibm.record.IRecord record, int offset, boolean value) throws com.ibm.record.RecordConversionFailureException {
   fromBoolean( record, offset, value, getSize(), getPaddingPolicy(), getPaddingByte(), getDoubleByteEncoded(), getTrueString(), getFalseString());
}

/**
 * 
 * This method converts the specified byte into a byte string and injects 
 * it into the raw bytes of the specified record at the specified offset.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param value the byte to be stored
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public void setByte(com.ibm.record.IRecord record, int offset, byte value) throws com.ibm.record.RecordConversionFailureException {
   FixedLengthTerminalFieldType.fromByte( record, offset, value, getSize(), getPaddingPolicy(), getPaddingByte(), getDoubleByteEncoded());
}

/**
 * 
 * This method converts the specified char into a byte string and injects 
 * it into the raw bytes of the specified record at the specified offset.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param value the char to be stored
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public void setChar(com.ibm.record.IRecord record, int offset, char value) throws com.ibm.record.RecordConversionFailureException {
   fromChar( record, offset, value, getSize(), getPaddingPolicy(), getPaddingByte(), getDoubleByteEncoded());
}

/**
 * 
 * This method converts the specified double into a byte string and injects 
 * it into the raw bytes of the specified record at the specified offset.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param value the double to be stored
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public void setDouble(com.ibm.record.IRecord record, int offset, double value) throws com.ibm.record.RecordConversionFailureException {
   FixedLengthTerminalFieldType.fromDouble( record, offset, value, getSize(), getPaddingPolicy(), getPaddingByte(), getDoubleByteEncoded(), getMantissaLength());
}

/**
 * Sets the field encoding.
 *
 * @param doubleByteEncoded 
 */

public void setDoubleByteEncoded(boolean doubleByteEncoded){
   this.doubleByteEncoded = doubleByteEncoded;
}

/**
 * Sets the String value implied to hold the false value.
 *
 * @param falseString
 */

public void setFalseString(String falseString){
   this.falseString = falseString;
}

/**
 * 
 * This method converts the specified float into a byte string and injects 
 * it into the raw bytes of the specified record at the specified offset.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param value the float to be stored
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public void setFloat(com.ibm.record.IRecord record, int offset, float value) throws com.ibm.record.RecordConversionFailureException {
   FixedLengthTerminalFieldType.fromFloat( record, offset, value, getSize(), getPaddingPolicy(), getPaddingByte(), getDoubleByteEncoded(), getMantissaLength());
}

/**
 * 
 * This method converts the specified Object into the respective byte
 * string and injects it into the raw bytes of the specified record
 * at the specified offset.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param value the Object to be stored
 * @exception RecordConversionUnsupportedException the Object type is not recognized.
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public void setInitialValue(com.ibm.record.IRecord record, int offset, Object value) throws com.ibm.record.RecordConversionUnsupportedException, com.ibm.record.RecordConversionFailureException {
   fromInitialValue( record, offset, value, getSize(), getPaddingPolicy(), getPaddingByte(), getDoubleByteEncoded(), getTrueString(), getFalseString(), getMantissaLength());
}

/**
 * 
 * This method converts the specified int into a byte string and injects 
 * it into the raw bytes of the specified record at the specified offset.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param value the int to be stored
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public void setInt(com.ibm.record.IRecord record, int offset, int value) throws com.ibm.record.RecordConversionFailureException {
   fromInt( record, offset, value, getSize(), getPaddingPolicy(), getPaddingByte(), getDoubleByteEncoded());
}

/**
 * 
 * This method converts the specified long into a byte string and injects 
 * it into the raw bytes of the specified record at the specified offset.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param value the long to be stored
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public void setLong(com.ibm.record.IRecord record, int offset, long value) throws com.ibm.record.RecordConversionFailureException {
   fromLong( record, offset, value, getSize(), getPaddingPolicy(), getPaddingByte(), getDoubleByteEncoded());
}

/**
 * Sets the mantissa length.
 *
 * @param mantissaLength
 */

public void setMantissaLength(int mantissaLength){
   this.mantissaLength = mantissaLength;
}

/**
 * 
 * This method converts the specified Object into the respective byte
 * string and injects it into the raw bytes of the specified record
 * at the specified offset.  The class of the value must be the
 * preferred type of the field.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param value the Object to be stored
 * @exception RecordConversionUnsupportedException the Object type is not recognized.
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public void setObject(com.ibm.record.IRecord record, int offset, Object value) throws com.ibm.record.RecordConversionUnsupportedException, com.ibm.record.RecordConversionFailureException {
   fromObject( record, offset, value, getSize(), getPaddingPolicy(), getPaddingByte(), getDoubleByteEncoded(), getTrueString(), getFalseString(), getMantissaLength(), getPreferredType());
}

/**
 * Sets the field padding byte.
 *
 * @param paddingByte 
 */

public void setPaddingByte(byte paddingByte){
   this.paddingByte = paddingByte;
}

/**
 * Sets the field padding policy.
 *
 * @param paddingPolicy 
 */

public void setPaddingPolicy(int paddingPolicy){
   this.paddingPolicy = paddingPolicy;
}

/**
 * Sets the preferred type for this field type instance.
 *
 * @param preferredType
 */

public void setPreferredType(java.lang.Class preferredType){
  java.lang.Class oldPreferredType = this.preferredType;
  this.preferredType = preferredType;
  if(changes_ != null)
    changes_.firePropertyChange("preferredType", oldPreferredType, preferredType);
}

/**
 * 
 * This method converts the specified short into a byte string and injects 
 * it into the raw bytes of the specified record at the specified offset.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param value the short to be stored
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public void setShort(com.ibm.record.IRecord record, int offset, short value) throws com.ibm.record.RecordConversionFailureException {
   fromShort( record, offset, value, getSize(), getPaddingPolicy(), getPaddingByte(), getDoubleByteEncoded());
}

/**
 * Sets the field size.
 *
 * @param size 
 */

public void setSize(int size){
  int oldSize = this.size;
  this.size = size;
  if(changes_ != null)
    changes_.firePropertyChange("size", new Integer(oldSize), new Integer(size));
}

/**
 * This method converts the specified String into a byte string and injects
 * it into the raw bytes of the specified record at the
 * specified offset.  The specified length and padding policy and padding
 * byte is imposed upon the field prior to injection.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param value the String to be stored
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public void setString(com.ibm.record.IRecord record, int offset, String value) throws com.ibm.record.RecordConversionFailureException {
   fromString( record, offset, value, getSize(), getPaddingPolicy(), getPaddingByte(), getDoubleByteEncoded());
}

/**
 * Sets the String value implied to hold the true value.
 *
 * @param trueString 
 */

public void setTrueString(String trueString){
   this.trueString = trueString;
}

/**
 * Reads the field as the class of the specified value and compares the result
 * with that value.  A String value has its padding removed before comparison.
 *
 * @return true if the field holds the specified value
 * @param record the record to read
 * @param offset the offset at which to look
 * @param value the value to compare with
 * @param size the field size
 * @param paddingPolicy the field padding policy
 * @param paddingByte the field padding byte
 * @param doubleByteEncoded double byte encoded
 * @param trueString the string implied to hold the "true" value.
 * @param falseString the string implied to hold the "false" value.
 * @param mantissaLength the mantissa length
 * @exception com.ibm.record.RecordConversionFailureException if the field can not be read or compared.
 */

public static boolean testConstantValue(com.ibm.record.IRecord record, int offset, Object value, int size, int paddingPolicy, byte paddingByte, boolean doubleByteEncoded, String trueString, String falseString, int mantissaLength) throws com.ibm.record.RecordConversionUnsupportedException, com.ibm.record.RecordConversionFailureException {
   try {
      Object recordValue = FixedLengthTerminalFieldType.toObject(record, offset, size, paddingPolicy, paddingByte, doubleByteEncoded, trueString, falseString, mantissaLength, value.getClass());
      Object cmp;
      if(value instanceof String){
         byte[] strValue = ((String) value).getBytes();
         int[] padValues = TerminalRecordConverterManager.numberOfPadsToBeRemoved(strValue, 0, strValue.length, paddingPolicy, paddingByte);
         byte[] strCmpValue = new byte[strValue.length - padValues[1] - padValues[0]];
         System.arraycopy(strValue, padValues[0],strCmpValue, 0, strCmpValue.length);
         cmp = new String(strCmpValue);
      }
      else
         cmp = value;
      return(recordValue.getClass() == cmp.getClass() && recordValue.equals(cmp));
   }
   catch(Throwable exc){
      throw new RecordConversionFailureException();
   }
}

/**
 * This method interprets the specified field as a byte string, then converts it to a
 * BigDecimal and returns it.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param size the field size
 * @param paddingPolicy the field padding policy
 * @param paddingByte the field padding byte
 * @param doubleByteEncoded double byte encoded
 * @return the BigDecimal value represented by the field as a byte string
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public static java.math.BigDecimal toBigDecimal(com.ibm.record.IRecord record, int offset, int size, int paddingPolicy, byte paddingByte, boolean doubleByteEncoded) throws com.ibm.record.RecordConversionFailureException {
   return TerminalRecordConverterManager.convertStringToBigDecimal(
      FixedLengthTerminalFieldType.toString(record, offset, size, paddingPolicy, paddingByte, doubleByteEncoded));
}

/**
 * This method interprets the specified field as a byte string, then converts it to a
 * boolean and returns it.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param size the field size
 * @param paddingPolicy the field padding policy
 * @param paddingByte the field padding byte
 * @param doubleByteEncoded double byte encoded
 * @param trueString the string implied to hold the "true" value.
 * @param falseString the string implied to hold the "false" value.
 * @return the boolean value represented by the field as a byte string
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public static boolean toBoolean(com.ibm.record.IRecord record, int offset, int size, int paddingPolicy, byte paddingByte, boolean doubleByteEncoded, String trueString, String falseString) throws com.ibm.record.RecordConversionFailureException {
   return TerminalRecordConverterManager.convertStringToBoolean(FixedLengthTerminalFieldType.toString(record, offset, size, paddingPolicy, paddingByte, doubleByteEncoded), trueString, falseString);
}

/**
 * This method interprets the specified field as a byte string, then converts it to a
 * byte and returns it.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param size the field size
 * @param paddingPolicy the field padding policy
 * @param paddingByte the field padding byte
 * @param doubleByteEncoded double byte encoded
 * @return the byte value represented by the field
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public static byte toByte(com.ibm.record.IRecord record, int offset, int size, int paddingPolicy, byte paddingByte, boolean doubleByteEncoded) throws com.ibm.record.RecordConversionFailureException {
   return TerminalRecordConverterManager.convertStringToByte(FixedLengthTerminalFieldType.toString(record, offset, size, paddingPolicy, paddingByte, doubleByteEncoded));
}

/**
 * This method interprets the specified field as a byte string, then converts it to a
 * char and returns it.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param size the field size
 * @param paddingPolicy the field padding policy
 * @param paddingByte the field padding byte
 * @param doubleByteEncoded double byte encoded
 * @return the char value represented by the field as a byte string
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public static char toChar(com.ibm.record.IRecord record, int offset, int size, int paddingPolicy, byte paddingByte, boolean doubleByteEncoded) throws com.ibm.record.RecordConversionFailureException {
   return TerminalRecordConverterManager.convertStringToChar(FixedLengthTerminalFieldType.toString(record, offset, size, paddingPolicy, paddingByte, doubleByteEncoded));
}

/**
 * This method interprets the specified field as a byte string, then converts it to a
 * double and returns it.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param size the field size
 * @param paddingPolicy the field padding policy
 * @param paddingByte the field padding byte
 * @param doubleByteEncoded double byte encoded
 * @param mantissaLength the mantissa length
 * @return the double value represented by the field as a byte string
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public static double toDouble(com.ibm.record.IRecord record, int offset, int size, int paddingPolicy, byte paddingByte, boolean doubleByteEncoded, int mantissaLength) throws com.ibm.record.RecordConversionFailureException {
   return TerminalRecordConverterManager.convertStringToDouble(FixedLengthTerminalFieldType.toString(record, offset, size, paddingPolicy, paddingByte, doubleByteEncoded),mantissaLength);
}

/**
 * This method interprets the specified field as a byte string, then converts it to a
 * float and returns it.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param size the field size
 * @param paddingPolicy the field padding policy
 * @param paddingByte the field padding byte
 * @param doubleByteEncoded double byte encoded
 * @param mantissaLength the mantissa length
 * @return the float value represented by the field as a byte string
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public static float toFloat(com.ibm.record.IRecord record, int offset, int size, int paddingPolicy, byte paddingByte, boolean doubleByteEncoded, int mantissaLength) throws com.ibm.record.RecordConversionFailureException {
   return TerminalRecordConverterManager.convertStringToFloat(FixedLengthTerminalFieldType.toString(record, offset, size, paddingPolicy, paddingByte, doubleByteEncoded),mantissaLength);
}

/**
 * This method interprets the specified field as a byte string, then converts it to a
 * int and returns it.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param size the field size
 * @param paddingPolicy the field padding policy
 * @param paddingByte the field padding byte
 * @param doubleByteEncoded double byte encoded
 * @return the int value represented by the field as a byte string
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public static int toInt(com.ibm.record.IRecord record, int offset, int size, int paddingPolicy, byte paddingByte, boolean doubleByteEncoded) throws com.ibm.record.RecordConversionFailureException {
   return TerminalRecordConverterManager.convertStringToInt(FixedLengthTerminalFieldType.toString(record, offset, size, paddingPolicy, paddingByte, doubleByteEncoded));
}

/**
 * This method interprets the specified field as a byte string, then converts it to a
 * long and returns it.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param size the field size
 * @param paddingPolicy the field padding policy
 * @param paddingByte the field padding byte
 * @param doubleByteEncoded double byte encoded
 * @return the long value represented by the field as a byte string
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public static long toLong(com.ibm.record.IRecord record, int offset, int size, int paddingPolicy, byte paddingByte, boolean doubleByteEncoded) throws com.ibm.record.RecordConversionFailureException {
   return TerminalRecordConverterManager.convertStringToLong(FixedLengthTerminalFieldType.toString(record, offset, size, paddingPolicy, paddingByte, doubleByteEncoded));
}

/**
 * This method interprets the specified field as a byte string.  It then
 * converts it to the Object type specified and returns it.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param size the field size
 * @param paddingPolicy the field padding policy
 * @param paddingByte the field padding byte
 * @param doubleByteEncoded double byte encoded
 * @param trueString the string implied to hold the "true" value.
 * @param falseString the string implied to hold the "false" value.
 * @param mantissaLength the mantissa length
 * @param type the object type to use.
 * @return the Object value represented by the field as a byte string
 * @exception RecordConversionUnsupportedException the field does not allow conversion
 *        to the specified Object type.
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public static Object toObject(com.ibm.record.IRecord record, int offset, int size, int paddingPolicy, byte paddingByte, boolean doubleByteEncoded, String trueString, String falseString, int mantissaLength, java.lang.Class type) throws com.ibm.record.RecordConversionUnsupportedException, com.ibm.record.RecordConversionFailureException {
   if(type == (stringClass == null ? stringClass = classForName("java.lang.String") : stringClass))
      return FixedLengthTerminalFieldType.toString(record, offset, size, paddingPolicy, paddingByte, doubleByteEncoded);
   else if(type == (longClass == null ? longClass = classForName("java.lang.Long") : longClass)){
      long value = FixedLengthTerminalFieldType.toLong(record, offset, size, paddingPolicy, paddingByte, doubleByteEncoded);
      return new Long(value);
   }
   else if(type == (bigDecimalClass == null ? bigDecimalClass = classForName("java.math.BigDecimal") : bigDecimalClass))
      return FixedLengthTerminalFieldType.toBigDecimal(record, offset, size, paddingPolicy, paddingByte, doubleByteEncoded);
   else if(type == (integerClass == null ? integerClass = classForName("java.lang.Integer") : integerClass)){
      int value = FixedLengthTerminalFieldType.toInt(record, offset, size, paddingPolicy, paddingByte, doubleByteEncoded);
      return new Integer(value);
   }
   else if(type == (shortClass == null ? shortClass = classForName("java.lang.Short") : shortClass)){
      short value = FixedLengthTerminalFieldType.toShort(record, offset, size, paddingPolicy, paddingByte, doubleByteEncoded);
      return new Short(value);
   }
   else if(type == (byteClass == null ? byteClass = classForName("java.lang.Byte") : byteClass)){
      byte value = FixedLengthTerminalFieldType.toByte(record, offset, size, paddingPolicy, paddingByte, doubleByteEncoded);
      return new Byte(value);
   }
   else if(type == (characterClass == null ? characterClass = classForName("java.lang.Character") : characterClass)){
      char value = FixedLengthTerminalFieldType.toChar(record, offset, size, paddingPolicy, paddingByte, doubleByteEncoded);
      return new Character(value);
   }
   else if(type == (booleanClass == null ? booleanClass = classForName("java.lang.Boolean") : booleanClass)){
      boolean value = FixedLengthTerminalFieldType.toBoolean(record, offset, size, paddingPolicy, paddingByte, doubleByteEncoded, trueString, falseString);
      return new Boolean(value);
   }
   else if(type == (doubleClass == null ? doubleClass = classForName("java.lang.Double") : doubleClass)){
      double value = FixedLengthTerminalFieldType.toDouble(record, offset, size, paddingPolicy, paddingByte, doubleByteEncoded, mantissaLength);
      return new Double(value);
   }
   else if(type == (floatClass == null ? floatClass = classForName("java.lang.Float") : floatClass)){
      float value = FixedLengthTerminalFieldType.toFloat(record, offset, size, paddingPolicy, paddingByte, doubleByteEncoded, mantissaLength);
      return new Float(value);
   }
   throw new RecordConversionUnsupportedException();
}

/**
 * This method interprets the specified field as a byte string, then converts it to a
 * short and returns it.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param size the field size
 * @param paddingPolicy the field padding policy
 * @param paddingByte the field padding byte
 * @param doubleByteEncoded double byte encoded
 * @return the short value represented by the field as a byte string
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public static short toShort(com.ibm.record.IRecord record, int offset, int size, int paddingPolicy, byte paddingByte, boolean doubleByteEncoded) throws com.ibm.record.RecordConversionFailureException {
   return TerminalRecordConverterManager.convertStringToShort(FixedLengthTerminalFieldType.toString(record, offset, size, paddingPolicy, paddingByte, doubleByteEncoded));
}

/**
 * This method interprets the specified field as a byte string and returns the
 * String.
 *
 * @param record the record to read
 * @param offset the offset at which to look
 * @param size the field size
 * @param paddingPolicy the field padding policy
 * @param paddingByte the field padding byte
 * @param doubleByteEncoded double byte encoded
 * @return the String value represented by the field as a byte string
 * @exception RecordConversionFailureException if the conversion can not be performed with the 
 *      specified value.
 */

public static String toString(com.ibm.record.IRecord record, int offset, int size, int paddingPolicy, byte paddingByte, boolean doubleByteEncoded) throws com.ibm.record.RecordConversionFailureException {
   if(record == null)
      throw new RecordConversionFailureException();
   return TerminalRecordConverterManager.convertByteArrayToString(TerminalRecordConverterManager.extractByteArray(record.getRawBytes(), offset, size, paddingPolicy, paddingByte), doubleByteEncoded);
}

   static java.lang.Class classForName(String name){
      try {
         return java.lang.Class.forName(name);
      }
      catch(ClassNotFoundException exc){
         throw new NoClassDefFoundError(exc.getMessage());
      } 
   }
}
