/*
 * Base for record types whose byte layout has a fixed size: it takes the field list from
 * AnyDynamicRecordType and rejects any field whose kind is 1 whenever a field is added or
 * replaced. When used as a field type of a containing record, it supports no value conversions.
 * Every getter and setter throws RecordConversionUnsupportedException, so callers reach the data
 * only through the nested fields. Byte transfer is a straight copy: retrieveBytes slices getSize()
 * bytes out of a message and packageBytes hands the buffer back unchanged. Subclasses supply
 * getRecordAttributesClass.
 */
package com.ibm.record;

import java.io.Serializable;
import java.math.BigDecimal;

public abstract class AnyFixedLengthRecordType extends AnyDynamicRecordType implements IAnyFixedLengthRecordType , Serializable
{
  private static String copyright = "(c) Copyright Example Corp 1998, 1999."  ;
  /**
   * A fixed serialization identifier: serialized instances stay readable only while this value is
   * unchanged.
   */
  static final long serialVersionUID =  -6316739106157362513l  ;

  public AnyFixedLengthRecordType()
  {
    super()  ;
  }

  public AnyFixedLengthRecordType(int pInitialCapacity)
  {
    super(pInitialCapacity)  ;
  }

  /**
   * Rejects a field of kind 1 before delegating, so such a field never reaches the inherited field
   * list. Other kinds pass through to the superclass checks for duplicate or missing names.
   */
  public void addField(IAnyField pField) throws RecordFieldTypeNotValidException, RecordFieldNameAlreadyExistsException, RecordFieldNameNotSetException
  {
    int type = pField.getFieldKind()  ;
    // The else binds to the inner if, so a kind of 1 always throws. Only the exception's argument
    // depends on whether the field has a name.
    if ( type == 1 )
      if ( pField.getName() == null )
        throw new RecordFieldTypeNotValidException()  ;
      else       
        throw new RecordFieldTypeNotValidException(pField.getName())  ;
    super.addField(pField)  ;
  }

  /**
   * Same kind check as addField, applied before inserting after the named field. A rejected field
   * therefore never triggers the not-found check.
   */
  public void addFieldAfter(IAnyField pField, String pFieldName) throws RecordFieldTypeNotValidException, RecordFieldNotFoundException, RecordFieldNameAlreadyExistsException, RecordFieldNameNotSetException
  {
    int type = pField.getFieldKind()  ;
    if ( type == 1 )
      if ( pField.getName() == null )
        throw new RecordFieldTypeNotValidException()  ;
      else       
        throw new RecordFieldTypeNotValidException(pField.getName())  ;
    super.addFieldAfter(pField , pFieldName)  ;
  }

  /**
   * Same kind check as addField, applied before inserting at the front.
   */
  public void addFieldAsFirst(IAnyField pField) throws RecordFieldTypeNotValidException, RecordFieldNameAlreadyExistsException, RecordFieldNameNotSetException
  {
    int type = pField.getFieldKind()  ;
    if ( type == 1 )
      if ( pField.getName() == null )
        throw new RecordFieldTypeNotValidException()  ;
      else       
        throw new RecordFieldTypeNotValidException(pField.getName())  ;
    super.addFieldAsFirst(pField)  ;
  }

  /**
   * Accepts every value, so a constant value is never rejected at this level.
   */
  public boolean checkConstantValue(IRecord pRecord, int pIndex, Object pValue)
  {
    return true  ;
  }

  public Object clone()
  {
    // Relies on the superclass clone, and the cast only narrows the declared result.
    return (AnyFixedLengthRecordType)super.clone()  ;
  }

  public boolean equals(Object pObject)
  {
    if (pObject == null)
      return false  ;
    if (this == pObject)
      return true  ;
    // Rejects objects outside this hierarchy before the superclass comparison runs, so two
    // instances are equal only when both are of this type and the superclass considers them equal.
    if ( !(pObject instanceof AnyFixedLengthRecordType) )
      return false  ;
    if (!super.equals(pObject) )
      return false  ;
    return true  ;

  }

  /**
   * Returns the largest alignment hint among the field types. It starts at 1, so a record with no
   * fields reports 1. Example: fields with hints 2, 1 and 4 give max(1,2)=2, then 2, then 4.
   */
  public int getAlignmentHint()
  {
    int alignmentHint = 1  ;
    IFieldEnumeration fields = fields()  ;
    while ( fields.hasMoreFields() )
    {
      IAnyType type = fields.nextField().getType()  ;
      alignmentHint = Math.max(alignmentHint, type.getAlignmentHint())  ;
    }
    return alignmentHint  ;
  }

  public BigDecimal getBigDecimal(IRecord pRecord, int pIndex) throws RecordConversionUnsupportedException , RecordConversionFailureException
  {
    throw new RecordConversionUnsupportedException()  ;
  }

  public boolean getBoolean(IRecord pRecord, int pIndex) throws RecordConversionUnsupportedException , RecordConversionFailureException
  {
    throw new RecordConversionUnsupportedException()  ;
  }

  public byte getByte(IRecord pRecord, int pIndex) throws RecordConversionUnsupportedException , RecordConversionFailureException
  {
    throw new RecordConversionUnsupportedException()  ;
  }

  public char getChar(IRecord pRecord, int pIndex) throws RecordConversionUnsupportedException , RecordConversionFailureException
  {
    throw new RecordConversionUnsupportedException()  ;
  }

  public double getDouble(IRecord pRecord, int pIndex) throws RecordConversionUnsupportedException , RecordConversionFailureException
  {
    throw new RecordConversionUnsupportedException()  ;
  }

  public float getFloat(IRecord pRecord, int pIndex) throws RecordConversionUnsupportedException , RecordConversionFailureException
  {
    throw new RecordConversionUnsupportedException()  ;
  }

  public int getInt(IRecord pRecord, int pIndex) throws RecordConversionUnsupportedException , RecordConversionFailureException
  {
    throw new RecordConversionUnsupportedException()  ;
  }

  public long getLong(IRecord pRecord, int pIndex) throws RecordConversionUnsupportedException , RecordConversionFailureException
  {
    throw new RecordConversionUnsupportedException()  ;
  }

  public Object getObject(IRecord pRecord, int pIndex) throws RecordConversionUnsupportedException , RecordConversionFailureException
  {
    throw new RecordConversionUnsupportedException()  ;
  }

  public abstract Class getRecordAttributesClass()  ;

  public short getShort(IRecord pRecord, int pIndex) throws RecordConversionUnsupportedException , RecordConversionFailureException
  {
    throw new RecordConversionUnsupportedException()  ;
  }

  public String getString(IRecord pRecord, int pIndex) throws RecordConversionUnsupportedException, RecordConversionFailureException
  {
    throw new RecordConversionUnsupportedException()  ;
  }

  /**
   * Returns the given buffer unchanged, so no bytes are written for this type at this level.
   */
  public byte[] packageBytes(IRecord pRecord, byte[] pBytes)
  {
    return pBytes  ;
  }

  public void replaceField(String pFieldName, IAnyField pField) throws RecordFieldTypeNotValidException, RecordFieldNotFoundException
  {
    // Unlike the add methods, the exception always carries pFieldName, the name being replaced,
    // not the new field's name.
    if (pField.getFieldKind() == 1 )
      throw new RecordFieldTypeNotValidException(pFieldName)  ;
    super.replaceField(pFieldName , pField)  ;

  }

  /**
   * Copies exactly getSize() bytes from pStartOffset into a new array. Example: size 8 and offset
   * 4 copy message bytes 4 to 11. System.arraycopy throws IndexOutOfBoundsException when fewer
   * than size bytes remain after the offset.
   */
  public TypeData retrieveBytes(IRecord pRecord, byte[] pMessageBytes, int pStartOffset)
  {
    final int size = getSize()  ;
    final byte[] bytes  = new byte[size]  ;
    System.arraycopy(pMessageBytes, pStartOffset, bytes, 0, size)  ;
    return new TypeData(bytes, size)  ;

  }

  public void setBigDecimal(IRecord pRecord, int pIndex, BigDecimal pValue) throws RecordConversionUnsupportedException, RecordConversionFailureException
  {
    throw new RecordConversionUnsupportedException()  ;
  }

  public void setBoolean(IRecord pRecord, int pIndex, boolean pValue) throws RecordConversionUnsupportedException, RecordConversionFailureException
  {
    throw new RecordConversionUnsupportedException()  ;
  }

  public void setByte(IRecord pRecord, int pIndex, byte pValue) throws RecordConversionUnsupportedException, RecordConversionFailureException
  {
    throw new RecordConversionUnsupportedException()  ;
  }

  public void setChar(IRecord pRecord, int pIndex, char pValue) throws RecordConversionUnsupportedException, RecordConversionFailureException
  {
    throw new RecordConversionUnsupportedException()  ;
  }

  public void setDouble(IRecord pRecord, int pIndex, double pValue) throws RecordConversionUnsupportedException, RecordConversionFailureException
  {
    throw new RecordConversionUnsupportedException()  ;
  }

  public void setFloat(IRecord pRecord, int pIndex, float pValue) throws RecordConversionUnsupportedException, RecordConversionFailureException
  {
    throw new RecordConversionUnsupportedException()  ;
  }

  /**
   * Initial values are unsupported as well, so a record of this type cannot be given one through
   * this method.
   */
  public void setInitialValue(IRecord pRecord, int pIndex, Object pValue) throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    throw new RecordConversionUnsupportedException()  ;
  }

  public void setInt(IRecord pRecord, int pIndex, int pValue) throws RecordConversionUnsupportedException, RecordConversionFailureException
  {
    throw new RecordConversionUnsupportedException()  ;
  }

  public void setLong(IRecord pRecord, int pIndex, long pValue) throws RecordConversionUnsupportedException, RecordConversionFailureException
  {
    throw new RecordConversionUnsupportedException()  ;
  }

  public void setObject(IRecord pRecord, int pIndex, Object pValue) throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    throw new RecordConversionUnsupportedException()  ;
  }

  public void setShort(IRecord pRecord, int pIndex, short pValue) throws RecordConversionUnsupportedException, RecordConversionFailureException
  {
    throw new RecordConversionUnsupportedException()  ;
  }

  public void setString(IRecord pRecord, int pIndex, String pValue) throws RecordConversionUnsupportedException, RecordConversionFailureException
  {
    throw new RecordConversionUnsupportedException()  ;
  }
}
