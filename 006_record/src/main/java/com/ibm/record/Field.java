package com.ibm.record;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Field is a fully modelled element of a data type mapping for a record<br>
 * <br>
 * The field has a name and a data type which it uses to map the section of the record
 * allocated to the field. The data in that section is converted by the type into Java values
 * when read, and Java values are converted by the type into the record's data when written.
 */
public class Field extends AnyField implements IField, Serializable
{
   private static String copyright =
                "(c) Copyright Sample Software Group 1998, 1999.";

   static final long serialVersionUID = -631926706647486304L;

   /**
    * The data type mapping for the section of the record which is modelled by
    * the Field.
    */
   protected IAnyType fieldType_;

   /**
    * Constructor
    */
   protected Field()
   {
      fieldType_ = null;
   }

   /**
    * Constructor providing the type specified<br>
    * @param fieldType The data type mapping for the area of the record which will be modelled by the Field.
    * @exception RecordFieldTypeNotValidException Thrown if the type is a composed type.
    */
   public Field(IAnyType fieldType) throws RecordFieldTypeNotValidException
   {
      super();
      setType(fieldType);
   }

   /**
    * Constructor providing a field name and specified type<br>
    * @param fieldType The data type mapping for the area of the record which will be modelled by the Field.
    * @param fieldName The name of the field
    * @exception RecordFieldTypeNotValidException Thrown if the type is a composed type.
    */
   public Field(IAnyType fieldType, String fieldName) throws RecordFieldTypeNotValidException
   {
      super(fieldName);
      setType(fieldType);
   }

   /**
    * Constructor providing a field name, specified type and initial value<br>
    * @param fieldType The data type mapping for the area of the record which will be modelled by the Field.
    * @param fieldName The name of the field
    * @param fieldValue An initial value
    * @exception RecordFieldTypeNotValidException Thrown if the type is a composed type.
    */
   public Field(IAnyType fieldType, String fieldName, Object fieldValue) throws RecordFieldTypeNotValidException
   {
      super(fieldName, fieldValue);
      setType(fieldType);
      setInitialValue(fieldValue);
   }

   /**
    * Constructor providing a field name, specified type, initial value and constant value<br>
    * @param fieldType The data type mapping for the area of the record which will be modelled by the Field.
    * @param fieldName The name of the field
    * @param fieldValue An initial value
    * @param constantValue A constant value
    * @param constantHigh Whether the constant value represents a high or low value
    * @exception RecordFieldTypeNotValidException Thrown if the type is a composed type.
    */
   public Field(IAnyType fieldType, String fieldName, Object fieldValue, Object constantValue, boolean constantHigh) throws RecordFieldTypeNotValidException
   {
      super(fieldName, fieldValue, constantValue, constantHigh);
      setType(fieldType);
      setInitialValue(fieldValue);
      setConstantValue(constantValue);
   }

   /**
    * Constructor providing a field name, specified type, initial value, constant value and read only setting<br>
    * @param fieldType The data type mapping for the area of the record which will be modelled by the Field.
    * @param fieldName The name of the field
    * @param fieldValue An initial value
    * @param constantValue A constant value
    * @param constantHigh Whether the constant value represents a high or low value
    * @param readOnly Whether the field is read only
    * @exception RecordFieldTypeNotValidException Thrown if the type is a composed type.
    */
   public Field(IAnyType fieldType, String fieldName, Object fieldValue, Object constantValue, boolean constantHigh, boolean readOnly) throws RecordFieldTypeNotValidException
   {
      super(fieldName, fieldValue, constantValue, constantHigh, readOnly);
      setType(fieldType);
      setInitialValue(fieldValue);
      setConstantValue(constantValue);
   }

   /**
    * Constructor providing a field name, specified type, initial value and read only setting<br>
    * @param fieldType The data type mapping for the area of the record which will be modelled by the Field.
    * @param fieldName The name of the field
    * @param fieldValue An initial value
    * @param readOnly Whether the field is read only
    * @exception RecordFieldTypeNotValidException Thrown if the type is a composed type.
    */
   public Field(IAnyType fieldType, String fieldName, Object fieldValue, boolean readOnly) throws RecordFieldTypeNotValidException
   {
      super(fieldName, fieldValue, readOnly);
      setType(fieldType);
      setInitialValue(fieldValue);
   }

   /**
    * Constructor providing a field name, specified type and a flag passed on to the base field<br>
    * @param fieldType The data type mapping for the area of the record which will be modelled by the Field.
    * @param fieldName The name of the field
    * @param constantHigh Whether the constant value represents a high or low value
    * @exception RecordFieldTypeNotValidException Thrown if the type is a composed type.
    */
   public Field(IAnyType fieldType, String fieldName, boolean constantHigh) throws RecordFieldTypeNotValidException
   {
      super(fieldName, constantHigh);
      setType(fieldType);
   }

   /**
    * Constructor providing a specified type and a flag passed on to the base field<br>
    * @param fieldType The data type mapping for the area of the record which will be modelled by the Field.
    * @param constantHigh Whether the constant value represents a high or low value
    * @exception RecordFieldTypeNotValidException Thrown if the type is a composed type.
    */
   public Field(IAnyType fieldType, boolean constantHigh) throws RecordFieldTypeNotValidException
   {
      super(constantHigh);
      setType(fieldType);
   }

   /**
    * <br>
    * @see Object#clone
    * @return Object a clone of this object.
    */
   public Object clone()
   {
      Field cloneValue = (Field) super.clone();
      // handle any deep references and not merely shallow
      if (fieldType_ != null)
      {
         cloneValue.fieldType_ = (IAnyType) fieldType_.clone();
      }

      return cloneValue;
   }

   /**
    * <br>
    * @see Object#equals
    * @param other The other object being compared to this object.
    * @return boolean Returns a true result if the parameter other object represents the same
    * value as this object.
    */
   public boolean equals(Object other)
   {
      if (other == null)
      {
         return false;
      }

      if (this == other)
      {
         return true;
      }

      if (!(other instanceof Field))
      {
         return false;
      }

      if (!super.equals(other))
      {
         return false;
      }

      Field otherField = (Field) other;
      // make sure both or neither is null
      if (((fieldType_   == null) ^
          (otherField.fieldType_   == null)))
      {
         return false;
      }

      if (fieldType_ == null)
      {
         return true;
      }
      if (!fieldType_.equals(otherField.fieldType_))
      {
         return false;
      }

      return true;
   }

   /**
    * Gets the data contained in this field and returns it as a BigDecimal value.
    * @param sourceRecord The record whose data is to be read.
    * @param fieldSpace Where the field lies within the record buffer.
    * @return BigDecimal The data within the field represented as a BigDecimal
    * @exception RecordConversionFailureException A failure occurred whilst the data within
    * the field was being converted into a representative Java type.
    * @exception RecordConversionUnsupportedException The conversion is not supported by the
    * field's type.
    */
   public BigDecimal getBigDecimal(IRecord sourceRecord, int fieldSpace) throws RecordConversionFailureException, RecordConversionUnsupportedException
   {
      if (cacheValues(sourceRecord))
      {
         return fieldType_.getBigDecimal(sourceRecord, byteCache_);
      }
      else
      {
         int fieldOffset = (relativeOffset_ + fieldSpace + sourceRecord.getStartingOffset());
         return ((IFixedLengthType) fieldType_).getBigDecimal(sourceRecord, fieldOffset);
      }
   }

   /**
    * Gets the data contained in this field and returns it as a boolean value.
    * @param sourceRecord The record whose data is to be read.
    * @param fieldSpace Where the field lies within the record buffer.
    * @return boolean The data within the field represented as a boolean
    * @exception RecordConversionFailureException A failure occurred whilst the data within
    * the field was being converted into a representative Java type.
    * @exception RecordConversionUnsupportedException The conversion is not supported by the
    * field's type.
    */
   public boolean getBoolean(IRecord sourceRecord, int fieldSpace) throws RecordConversionFailureException, RecordConversionUnsupportedException
   {
      if (cacheValues(sourceRecord))
      {
         return fieldType_.getBoolean(sourceRecord, byteCache_);
      }
      else
      {
         int fieldOffset = (relativeOffset_ + fieldSpace + sourceRecord.getStartingOffset());
         return ((IFixedLengthType) fieldType_).getBoolean(sourceRecord, fieldOffset);
      }
   }

   /**
    * Gets the data contained in this field and returns it as a byte value.
    * @param sourceRecord The record whose data is to be read.
    * @param fieldSpace Where the field lies within the record buffer.
    * @return byte The data within the field represented as a byte
    * @exception RecordConversionFailureException A failure occurred whilst the data within
    * the field was being converted into a representative Java type.
    * @exception RecordConversionUnsupportedException The conversion is not supported by the
    * field's type.
    */
   public byte getByte(IRecord sourceRecord, int fieldSpace) throws RecordConversionFailureException, RecordConversionUnsupportedException
   {
      if (cacheValues(sourceRecord))
      {
         return fieldType_.getByte(sourceRecord, byteCache_);
      }
      else
      {
         int fieldOffset = (relativeOffset_ + fieldSpace + sourceRecord.getStartingOffset());
         return ((IFixedLengthType) fieldType_).getByte(sourceRecord, fieldOffset);
      }
   }

   /**
    * Gets the data contained in this field and returns it as a char value.
    * @param sourceRecord The record whose data is to be read.
    * @param fieldSpace Where the field lies within the record buffer.
    * @return char The data within the field represented as a char
    * @exception RecordConversionFailureException A failure occurred whilst the data within
    * the field was being converted into a representative Java type.
    * @exception RecordConversionUnsupportedException The conversion is not supported by the
    * field's type.
    */
   public char getChar(IRecord sourceRecord, int fieldSpace) throws RecordConversionFailureException, RecordConversionUnsupportedException
   {
      if (cacheValues(sourceRecord))
      {
         return fieldType_.getChar(sourceRecord, byteCache_);
      }
      else
      {
         int fieldOffset = (relativeOffset_ + fieldSpace + sourceRecord.getStartingOffset());
         return ((IFixedLengthType) fieldType_).getChar(sourceRecord, fieldOffset);
      }
   }

   /**
    * Gets the data contained in this field and returns it as a double value.
    * @param sourceRecord The record whose data is to be read.
    * @param fieldSpace Where the field lies within the record buffer.
    * @return double The data within the field represented as a double
    * @exception RecordConversionFailureException A failure occurred whilst the data within
    * the field was being converted into a representative Java type.
    * @exception RecordConversionUnsupportedException The conversion is not supported by the
    * field's type.
    */
   public double getDouble(IRecord sourceRecord, int fieldSpace) throws RecordConversionFailureException, RecordConversionUnsupportedException
   {
      if (cacheValues(sourceRecord))
      {
         return fieldType_.getDouble(sourceRecord, byteCache_);
      }
      else
      {
         int fieldOffset = (relativeOffset_ + fieldSpace + sourceRecord.getStartingOffset());
         return ((IFixedLengthType) fieldType_).getDouble(sourceRecord, fieldOffset);
      }
   }

   /**
    * Gets the data contained in this field and returns it as a float value.
    * @param sourceRecord The record whose data is to be read.
    * @param fieldSpace Where the field lies within the record buffer.
    * @return float The data within the field represented as a float
    * @exception RecordConversionFailureException A failure occurred whilst the data within
    * the field was being converted into a representative Java type.
    * @exception RecordConversionUnsupportedException The conversion is not supported by the
    * field's type.
    */
   public float getFloat(IRecord sourceRecord, int fieldSpace) throws RecordConversionFailureException, RecordConversionUnsupportedException
   {
      if (cacheValues(sourceRecord))
      {
         return fieldType_.getFloat(sourceRecord, byteCache_);
      }
      else
      {
         int fieldOffset = (relativeOffset_ + fieldSpace + sourceRecord.getStartingOffset());
         return ((IFixedLengthType) fieldType_).getFloat(sourceRecord, fieldOffset);
      }
   }

   /**
    * Gets the data contained in this field and returns it as a int value.
    * @param sourceRecord The record whose data is to be read.
    * @param fieldSpace Where the field lies within the record buffer.
    * @return int The data within the field represented as a int
    * @exception RecordConversionFailureException A failure occurred whilst the data within
    * the field was being converted into a representative Java type.
    * @exception RecordConversionUnsupportedException The conversion is not supported by the
    * field's type.
    */
   public int getInt(IRecord sourceRecord, int fieldSpace) throws RecordConversionFailureException, RecordConversionUnsupportedException
   {
      if (cacheValues(sourceRecord))
      {
         return fieldType_.getInt(sourceRecord, byteCache_);
      }
      else
      {
         int fieldOffset = (relativeOffset_ + fieldSpace + sourceRecord.getStartingOffset());
         return ((IFixedLengthType) fieldType_).getInt(sourceRecord, fieldOffset);
      }
   }

   /**
    * Gets the data contained in this field and returns it as a long value.
    * @param sourceRecord The record whose data is to be read.
    * @param fieldSpace Where the field lies within the record buffer.
    * @return long The data within the field represented as a long
    * @exception RecordConversionFailureException A failure occurred whilst the data within
    * the field was being converted into a representative Java type.
    * @exception RecordConversionUnsupportedException The conversion is not supported by the
    * field's type.
    */
   public long getLong(IRecord sourceRecord, int fieldSpace) throws RecordConversionFailureException, RecordConversionUnsupportedException
   {
      if (cacheValues(sourceRecord))
      {
         return fieldType_.getLong(sourceRecord, byteCache_);
      }
      else
      {
         int fieldOffset = (relativeOffset_ + fieldSpace + sourceRecord.getStartingOffset());
         return ((IFixedLengthType) fieldType_).getLong(sourceRecord, fieldOffset);
      }
   }

   /**
    * Gets the data contained in this field and returns it as a Object value.
    * @param sourceRecord The record whose data is to be read.
    * @param fieldSpace Where the field lies within the record buffer.
    * @return Object The data within the field represented as a Object
    * @exception RecordConversionFailureException A failure occurred whilst the data within
    * the field was being converted into a representative Java type.
    * @exception RecordConversionUnsupportedException The conversion is not supported by the
    * field's type.
    */
   public Object getObject(IRecord sourceRecord, int fieldSpace) throws RecordConversionFailureException, RecordConversionUnsupportedException
   {
      if (cacheValues(sourceRecord))
      {
         return fieldType_.getObject(sourceRecord, byteCache_);
      }
      else
      {
         int fieldOffset = (relativeOffset_ + fieldSpace + sourceRecord.getStartingOffset());
         return ((IFixedLengthType) fieldType_).getObject(sourceRecord, fieldOffset);
      }
   }

   /**
    * Gets the data contained in this field and returns it as a short value.
    * @param sourceRecord The record whose data is to be read.
    * @param fieldSpace Where the field lies within the record buffer.
    * @return short The data within the field represented as a short
    * @exception RecordConversionFailureException A failure occurred whilst the data within
    * the field was being converted into a representative Java type.
    * @exception RecordConversionUnsupportedException The conversion is not supported by the
    * field's type.
    */
   public short getShort(IRecord sourceRecord, int fieldSpace) throws RecordConversionFailureException, RecordConversionUnsupportedException
   {
      if (cacheValues(sourceRecord))
      {
         return fieldType_.getShort(sourceRecord, byteCache_);
      }
      else
      {
         int fieldOffset = (relativeOffset_ + fieldSpace + sourceRecord.getStartingOffset());
         return ((IFixedLengthType) fieldType_).getShort(sourceRecord, fieldOffset);
      }
   }

   /**
    * Gets the number of bytes of data the field takes within the buffer of the record with which
    * it is associated.
    * @return int The size of the field in bytes.
    */
   public int getSize()
   {
      return fieldType_.getSize();
   }

   /**
    * Gets the data contained in this field and returns it as a String value.
    * @param sourceRecord The record whose data is to be read.
    * @param fieldSpace Where the field lies within the record buffer.
    * @return String The data within the field represented as a String
    * @exception RecordConversionFailureException A failure occurred whilst the data within
    * the field was being converted into a representative Java type.
    * @exception RecordConversionUnsupportedException The conversion is not supported by the
    * field's type.
    */
   public String getString(IRecord sourceRecord, int fieldSpace) throws RecordConversionFailureException, RecordConversionUnsupportedException
   {
      if (cacheValues(sourceRecord))
      {
         return fieldType_.getString(sourceRecord, byteCache_);
      }
      else
      {
         int fieldOffset = (relativeOffset_ + fieldSpace + sourceRecord.getStartingOffset());
         return ((IFixedLengthType) fieldType_).getString(sourceRecord, fieldOffset);
      }
   }

   /**
    * Gets the type contained by this field, which represents the data type in the record.
    * @return IAnyType The type contained by this field.
    */
   public IAnyType getType()
   {
      return fieldType_;
   }

   /**
    * Determines whether the field is padding within the record.
    * @return boolean True if the field's type is a PaddingType.
    */
   public boolean isPadding()
   {
      if (fieldType_ == null)
      {
         return false;
      }
      else
      {
         return (fieldType_ instanceof PaddingType);
      }
   }

   /**
    * Sets the record which has as its data space that mapped by this field to be the specified value.
    * @param sourceRecord The record whose data is to be written.
    * @param fieldSpace Where the field lies within the record buffer.
    * @param data The new BigDecimal value for the field.
    * @exception RecordConversionFailureException A failure occurred whilst the value was
    * being converted into the record's data.
    * @exception RecordConversionUnsupportedException This exception is thrown when the field
    * is read only or the conversion is not supported.
    */
   public void setBigDecimal(IRecord sourceRecord, int fieldSpace, BigDecimal data) throws RecordConversionFailureException, RecordConversionUnsupportedException
   {
      if (isReadOnly())
      {
         throw new RecordConversionUnsupportedException();
      }

      if (cacheValues(sourceRecord))
      {
         byteCache_ = fieldType_.setBigDecimal(sourceRecord, data);
      }
      else
      {
         int fieldOffset = (relativeOffset_ + fieldSpace + sourceRecord.getStartingOffset());
         ((IFixedLengthType) fieldType_).setBigDecimal(sourceRecord, fieldOffset, data);
      }
   }

   /**
    * Sets the record which has as its data space that mapped by this field to be the specified value.
    * @param sourceRecord The record whose data is to be written.
    * @param fieldSpace Where the field lies within the record buffer.
    * @param data The new boolean value for the field.
    * @exception RecordConversionFailureException A failure occurred whilst the value was
    * being converted into the record's data.
    * @exception RecordConversionUnsupportedException This exception is thrown when the field
    * is read only or the conversion is not supported.
    */
   public void setBoolean(IRecord sourceRecord, int fieldSpace, boolean data) throws RecordConversionFailureException, RecordConversionUnsupportedException
   {
      if (isReadOnly())
      {
         throw new RecordConversionUnsupportedException();
      }

      if (cacheValues(sourceRecord))
      {
         byteCache_ = fieldType_.setBoolean(sourceRecord, data);
      }
      else
      {
         int fieldOffset = (relativeOffset_ + fieldSpace + sourceRecord.getStartingOffset());
         ((IFixedLengthType) fieldType_).setBoolean(sourceRecord, fieldOffset, data);
      }
   }

   /**
    * Sets the record which has as its data space that mapped by this field to be the specified value.
    * @param sourceRecord The record whose data is to be written.
    * @param fieldSpace Where the field lies within the record buffer.
    * @param data The new byte value for the field.
    * @exception RecordConversionFailureException A failure occurred whilst the value was
    * being converted into the record's data.
    * @exception RecordConversionUnsupportedException This exception is thrown when the field
    * is read only or the conversion is not supported.
    */
   public void setByte(IRecord sourceRecord, int fieldSpace, byte data) throws RecordConversionFailureException, RecordConversionUnsupportedException
   {
      if (isReadOnly())
      {
         throw new RecordConversionUnsupportedException();
      }

      if (cacheValues(sourceRecord))
      {
         byteCache_ = fieldType_.setByte(sourceRecord, data);
      }
      else
      {
         int fieldOffset = (relativeOffset_ + fieldSpace + sourceRecord.getStartingOffset());
         ((IFixedLengthType) fieldType_).setByte(sourceRecord, fieldOffset, data);
      }
   }

   /**
    * Sets the record which has as its data space that mapped by this field to be the specified value.
    * @param sourceRecord The record whose data is to be written.
    * @param fieldSpace Where the field lies within the record buffer.
    * @param data The new char value for the field.
    * @exception RecordConversionFailureException A failure occurred whilst the value was
    * being converted into the record's data.
    * @exception RecordConversionUnsupportedException This exception is thrown when the field
    * is read only or the conversion is not supported.
    */
   public void setChar(IRecord sourceRecord, int fieldSpace, char data) throws RecordConversionFailureException, RecordConversionUnsupportedException
   {
      if (isReadOnly())
      {
         throw new RecordConversionUnsupportedException();
      }

      if (cacheValues(sourceRecord))
      {
         byteCache_ = fieldType_.setChar(sourceRecord, data);
      }
      else
      {
         int fieldOffset = (relativeOffset_ + fieldSpace + sourceRecord.getStartingOffset());
         ((IFixedLengthType) fieldType_).setChar(sourceRecord, fieldOffset, data);
      }
   }

   /**
    * Sets the record which has as its data space that mapped by this field to be the specified value.
    * @param sourceRecord The record whose data is to be written.
    * @param fieldSpace Where the field lies within the record buffer.
    * @param data The new double value for the field.
    * @exception RecordConversionFailureException A failure occurred whilst the value was
    * being converted into the record's data.
    * @exception RecordConversionUnsupportedException This exception is thrown when the field
    * is read only or the conversion is not supported.
    */
   public void setDouble(IRecord sourceRecord, int fieldSpace, double data) throws RecordConversionFailureException, RecordConversionUnsupportedException
   {
      if (isReadOnly())
      {
         throw new RecordConversionUnsupportedException();
      }

      if (cacheValues(sourceRecord))
      {
         byteCache_ = fieldType_.setDouble(sourceRecord, data);
      }
      else
      {
         int fieldOffset = (relativeOffset_ + fieldSpace + sourceRecord.getStartingOffset());
         ((IFixedLengthType) fieldType_).setDouble(sourceRecord, fieldOffset, data);
      }
   }

   /**
    * Sets the record which has as its data space that mapped by this field to be the specified value.
    * @param sourceRecord The record whose data is to be written.
    * @param fieldSpace Where the field lies within the record buffer.
    * @param data The new float value for the field.
    * @exception RecordConversionFailureException A failure occurred whilst the value was
    * being converted into the record's data.
    * @exception RecordConversionUnsupportedException This exception is thrown when the field
    * is read only or the conversion is not supported.
    */
   public void setFloat(IRecord sourceRecord, int fieldSpace, float data) throws RecordConversionFailureException, RecordConversionUnsupportedException
   {
      if (isReadOnly())
      {
         throw new RecordConversionUnsupportedException();
      }

      if (cacheValues(sourceRecord))
      {
         byteCache_ = fieldType_.setFloat(sourceRecord, data);
      }
      else
      {
         int fieldOffset = (relativeOffset_ + fieldSpace + sourceRecord.getStartingOffset());
         ((IFixedLengthType) fieldType_).setFloat(sourceRecord, fieldOffset, data);
      }
   }

   /**
    * Sets the record which has as its data space that mapped by this field to be the specified value.
    * @param sourceRecord The record whose data is to be written.
    * @param fieldSpace Where the field lies within the record buffer.
    * @param data The new int value for the field.
    * @exception RecordConversionFailureException A failure occurred whilst the value was
    * being converted into the record's data.
    * @exception RecordConversionUnsupportedException This exception is thrown when the field
    * is read only or the conversion is not supported.
    */
   public void setInt(IRecord sourceRecord, int fieldSpace, int data) throws RecordConversionFailureException, RecordConversionUnsupportedException
   {
      if (isReadOnly())
      {
         throw new RecordConversionUnsupportedException();
      }

      if (cacheValues(sourceRecord))
      {
         byteCache_ = fieldType_.setInt(sourceRecord, data);
      }
      else
      {
         int fieldOffset = (relativeOffset_ + fieldSpace + sourceRecord.getStartingOffset());
         ((IFixedLengthType) fieldType_).setInt(sourceRecord, fieldOffset, data);
      }
   }

   /**
    * Sets the record which has as its data space that mapped by this field to be the specified value.
    * @param sourceRecord The record whose data is to be written.
    * @param fieldSpace Where the field lies within the record buffer.
    * @param data The new long value for the field.
    * @exception RecordConversionFailureException A failure occurred whilst the value was
    * being converted into the record's data.
    * @exception RecordConversionUnsupportedException This exception is thrown when the field
    * is read only or the conversion is not supported.
    */
   public void setLong(IRecord sourceRecord, int fieldSpace, long data) throws RecordConversionFailureException, RecordConversionUnsupportedException
   {
      if (isReadOnly())
      {
         throw new RecordConversionUnsupportedException();
      }

      if (cacheValues(sourceRecord))
      {
         byteCache_ = fieldType_.setLong(sourceRecord, data);
      }
      else
      {
         int fieldOffset = (relativeOffset_ + fieldSpace + sourceRecord.getStartingOffset());
         ((IFixedLengthType) fieldType_).setLong(sourceRecord, fieldOffset, data);
      }
   }

   /**
    * Sets the record which has as its data space that mapped by this field to be the specified value.
    * @param sourceRecord The record whose data is to be written.
    * @param fieldSpace Where the field lies within the record buffer.
    * @param data The new object value for the field.
    * @exception RecordConversionFailureException A failure occurred whilst the value was
    * being converted into the record's data.
    * @exception RecordConversionUnsupportedException This exception is thrown when the field
    * is read only or the conversion is not supported.
    */
   public void setObject(IRecord sourceRecord, int fieldSpace, Object data) throws RecordConversionFailureException, RecordConversionUnsupportedException
   {
      if (isReadOnly())
      {
         throw new RecordConversionUnsupportedException();
      }

      if (cacheValues(sourceRecord))
      {
         byteCache_ = fieldType_.setObject(sourceRecord, data);
      }
      else
      {
         int fieldOffset = (relativeOffset_ + fieldSpace + sourceRecord.getStartingOffset());
         ((IFixedLengthType) fieldType_).setObject(sourceRecord, fieldOffset, data);
      }
   }

   /**
    * Sets the record which has as its data space that mapped by this field to be the specified value.
    * @param sourceRecord The record whose data is to be written.
    * @param fieldSpace Where the field lies within the record buffer.
    * @param data The new short value for the field.
    * @exception RecordConversionFailureException A failure occurred whilst the value was
    * being converted into the record's data.
    * @exception RecordConversionUnsupportedException This exception is thrown when the field
    * is read only or the conversion is not supported.
    */
   public void setShort(IRecord sourceRecord, int fieldSpace, short data) throws RecordConversionFailureException, RecordConversionUnsupportedException
   {
      if (isReadOnly())
      {
         throw new RecordConversionUnsupportedException();
      }

      if (cacheValues(sourceRecord))
      {
         byteCache_ = fieldType_.setShort(sourceRecord, data);
      }
      else
      {
         int fieldOffset = (relativeOffset_ + fieldSpace + sourceRecord.getStartingOffset());
         ((IFixedLengthType) fieldType_).setShort(sourceRecord, fieldOffset, data);
      }
   }

   /**
    * Sets the record which has as its data space that mapped by this field to be the specified value.
    * @param sourceRecord The record whose data is to be written.
    * @param fieldSpace Where the field lies within the record buffer.
    * @param data The new String value for the field.
    * @exception RecordConversionFailureException A failure occurred whilst the value was
    * being converted into the record's data.
    * @exception RecordConversionUnsupportedException This exception is thrown when the field
    * is read only or the conversion is not supported.
    */
   public void setString(IRecord sourceRecord, int fieldSpace, String data) throws RecordConversionFailureException, RecordConversionUnsupportedException
   {
      if (isReadOnly())
      {
         throw new RecordConversionUnsupportedException();
      }

      if (cacheValues(sourceRecord))
      {
         byteCache_ = fieldType_.setString(sourceRecord, data);
      }
      else
      {
         int fieldOffset = (relativeOffset_ + fieldSpace + sourceRecord.getStartingOffset());
         ((IFixedLengthType) fieldType_).setString(sourceRecord, fieldOffset, data);
      }
   }

   /**
    * Sets the data type which the field holds and with which it maps data within the
    * record. It also refreshes the field kind to correspond with that of the specified
    * type.
    * @param fieldType The mapping data type for the area in the record associated with
    * the field. Setting the type resets the initial value and the constant value to null.
    * @exception RecordFieldTypeNotValidException Thrown if the type is a composed type.
    */
   public void setType(IAnyType fieldType) throws RecordFieldTypeNotValidException
   {
      if (fieldType instanceof IAnyComposedType)
      {
         throw new RecordFieldTypeNotValidException(fieldType.getClass().getName());
      }

      IAnyType oldValue = fieldType_;
      fieldType_ = fieldType;

      if (fieldType_ instanceof IFixedLengthType)
      {
         setFieldKind(0);
      }
      else
      {
         setFieldKind(1);
      }

      // wipe out type specific state by setting default values accordingly
      setInitialValue(null);
      setConstantValue(null);

      if (changes_ != null)
      {
         changes_.firePropertyChange("type", oldValue, fieldType_);
      }
   }
}
