package com.ibm.record;

import java.io.Serializable;
import java.math.BigDecimal;

/**
  An instance of the <code>ArrayField</code> class represents a
  field that is an array.
*/

public class ArrayField
    extends AnyField
    implements IArrayField, Serializable
{
    private static String copyright = "(c) Copyright Sample Vendor 1998, 1999.";

    protected IAnyType fieldType_;

    static final long serialVersionUID = 4816946408372132578L;

    /**
      Constructs an <code>ArrayField</code> object with the specified field type.

      @param type The nonnull array type.
    */
    public ArrayField(IArrayType type)
    {
        fieldType_ = type;
        setFieldKind(0);
    }

    private ArrayField() {
     fieldType_ = null;
     setFieldKind(0);
}
    /**
      Constructs an <code>ArrayField</code> object with the specified field type and name.

      @param type The nonnull array type.
      @param name The nonnull field name.
    */
    public ArrayField(IArrayType type, String name)
    {
      super(name);
        fieldType_ = type;
setFieldKind(0);
    }  

    /**
      Constructs an <code>ArrayField</code> object using the specified field
      type, field name, and initial value.

      @param type The nonnull array type.
      @param name The nonnull field name.
      @param initialValue The optional initial value. The initial value is used only when one of the default record types are used.
    */
    public ArrayField(IArrayType type, String name, Object initialValue)
    {
        super(name, initialValue);
        fieldType_ = type;
setFieldKind(0);
setInitialValue(initialValue);
    }



    /**
      Constructs an <code>ArrayField</code> object using the specified field
      type, field name, initial value, and keep value indicator.

      @param type The nonnull array type.
      @param name The nonnull field name.
      @param initialValue The optional initial value. The initial value is used only when one of the default record types are used.
      @param keepValue Indicates if the value of the field should be maintained in the event the type of a field is changed.  Setting this to true and the type changed to one that is recognized by the <code>RecordFactory</code> class will maintain a value.  Setting this to false and the type changed will indicate that the value for this field is invalid.
    */
    public ArrayField(IArrayType type, String name, Object initialValue, boolean keepValue)
    {
        super(name, initialValue, keepValue);
        fieldType_ = type;
        setFieldKind(0);

        setInitialValue(initialValue);
    }


    /**
      Constructs an <code>ArrayField</code> object using the specified field
      type, field name, and keep value indicator.

      @param type The nonnull array type.
      @param name The nonnull field name.
      @param keepValue Indicates if the value of the field should be maintained in the event the type of a field is changed.  Setting this to true and the type changed to one that is recognized by the <code>RecordFactory</code> class will maintain a value.  Setting this to false and the type changed will indicate that the value for this field is invalid.
    */
    public ArrayField(IArrayType type, String name, boolean keepValue)
    {
        super(name, keepValue);
        fieldType_ = type;
        setFieldKind(0);
    }


    /**
      Constructs an <code>ArrayField</code> object using the specified type
      and keep value indicator.

      @param type The nonnull array type.
      @param keepValue Indicates if the value of the field should be maintained in the event the type of a field is changed.  Setting this to true and the type changed to one that is recognized by the <code>RecordFactory</code> class will maintain a value.  Setting this to false and the type changed will indicate that the value for this field is invalid.
    */
    public ArrayField(IArrayType type, boolean keepValue)
    {
        super(keepValue);
        fieldType_ = type;
        setFieldKind(0);
    }

  /**
    Clones this <code>ArrayField</code> object.
    @see com.ibm.record.AnyField#clone
  */
  public Object clone()
  {
    ArrayField f = (ArrayField)super.clone(); // clone lower ancestors

    // Clone fields in this class
    if (fieldType_ != null)
      f.fieldType_ = (IAnyType)this.fieldType_.clone();    
    
    return f;
  }

  /**
    Compares the specified object with this <code>ArrayField</code> object and returns true if the two <code>ArrayFields</code> objects are equal. Two <code>ArrayField</code> objects are equal if all of the following comparisons return true:

    <p>
    <ul>
    <li>The field type of each <code>ArrayField</code> object is equal.</li>
    <li>The field name of each <code>ArrayField</code> object is equal.</li>
    <li>The initial value of each <code>ArrayField</code> object is equal.</li>
    <li>The constant value of each <code>ArrayField</code> object is equal.</li>
    <li>The read only indicator of each <code>ArrayField</code> object is equal.</li>
    </ul>

  @param o The object to compare to this one.

  @return true if this object is the same as the object argument or they are both references to a <code>ArrayField</code> with the same state; false otherwise.
  */
  public boolean equals(Object o)
  {
    if (o == null) return false;
    if (this == o) return true;
    if (!(o instanceof ArrayField)) return false;
    if (!super.equals(o)) return false;

    ArrayField other = (ArrayField)o;

    if ((fieldType_==null) ^ (other.fieldType_==null)) return false;
    if (fieldType_ != null)
      if (!fieldType_.equals(other.fieldType_)) return false;

    return true;
  }


    /**
      Returns the array object.

      @param record The non-null record object.
      @param offset The general offset where the array starts. If a record is the parent, the location of the array in the record is the starting offset of the record plus this offset plus the relative offset of this array field.
      @param arrayClass The class of the object returned. For naming conventions, see the description of "getArrayClass(int)" in the IFixedLengthType interface.
    */
    public Object getArray(IRecord record, int offset, Class arrayClass)
                           throws RecordConversionUnsupportedException,
                                  RecordConversionFailureException
    {
	int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	return ((IArrayType)fieldType_).getArray(record, actualOffset, arrayClass);
    }

    /**
      Returns the BigDecimal object.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param index The array index values. The length of the array of indexes
                   must be the same as the dimensions of the parent array field.
      @throws ArrayIndexOutOfBoundsException If the number of the elements in the
                                             array of indexes doesn't match the
                                             dimensions of the parent array field.
    */
    public BigDecimal getBigDecimal(IRecord record, int offset, int[] index)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
	int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	return ((IArrayType)fieldType_).getBigDecimal(record, actualOffset, index);
    }

    /**
      Returns the BigDecimal object.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param index The array index value. The parent array field must have one
                   dimension in order for this method to work.
      @throws ArrayIndexOutOfBoundsException If the parent array field has more than one dimension.
    */
    public BigDecimal getBigDecimal(IRecord record, int offset, int index)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
	int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	return ((IArrayType)fieldType_).getBigDecimal(record, actualOffset, index);
    }

    /**
      Returns the boolean value of a field.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param index The array index values. The length of the array of indexes
                   must be the same as the dimensions of the parent array field.
      @throws ArrayIndexOutOfBoundsException If the number of the elements in the
                                             array of indexes doesn't match the
                                             dimensions of the parent array field.
    */
    public boolean getBoolean(IRecord record, int offset, int[] index)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
	int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	return ((IArrayType)fieldType_).getBoolean(record, actualOffset, index);
    }

    /**
      Returns the boolean value of a field.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param index The array index value. The parent array field must have one
                   dimension in order for this method to work.
      @throws ArrayIndexOutOfBoundsException If the parent array field has more than one dimension.
    */
    public boolean getBoolean(IRecord record, int offset, int index)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
	int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	return ((IArrayType)fieldType_).getBoolean(record, actualOffset, index);
    }

    /**
      Returns the byte object.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param index The array index values. The length of the array of indexes
                   must be the same as the dimensions of the parent array field.
      @throws ArrayIndexOutOfBoundsException If the number of the elements in the
                                             array of indexes doesn't match the
                                             dimensions of the parent array field.
    */
    public byte getByte(IRecord record, int offset, int[] index)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
	int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	return ((IArrayType)fieldType_).getByte(record, actualOffset, index);
    }

    /**
      Returns the byte object.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param index The array index value. The parent array field must have one
                   dimension in order for this method to work.
      @throws ArrayIndexOutOfBoundsException If the parent array field has more than one dimension.
    */
    public byte getByte(IRecord record, int offset, int index)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
	int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	return ((IArrayType)fieldType_).getByte(record, actualOffset, index);
    }

    /**
      Returns the char value of a field.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param index The array index values. The length of the array of indexes
                   must be the same as the dimensions of the parent array field.
      @throws ArrayIndexOutOfBoundsException If the number of the elements in the
                                             array of indexes doesn't match the
                                             dimensions of the parent array field.
    */
    public char getChar(IRecord record, int offset, int[] index)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
	int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	return ((IArrayType)fieldType_).getChar(record, actualOffset, index);
    }

    /**
      Returns the char value of a field.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param index The array index value. The parent array field must have one
                   dimension in order for this method to work.
      @throws ArrayIndexOutOfBoundsException If the parent array field has more than one dimension.
    */
    public char getChar(IRecord record, int offset, int index)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
	int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	return ((IArrayType)fieldType_).getChar(record, actualOffset, index);
    }

    /**
      Returns the double value of a field.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param index The array index values. The length of the array of indexes
                   must be the same as the dimensions of the parent array field.
      @throws ArrayIndexOutOfBoundsException If the number of the elements in the
                                             array of indexes doesn't match the
                                             dimensions of the parent array field.
    */
    public double getDouble(IRecord record, int offset, int[] index)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
	int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	return ((IArrayType)fieldType_).getDouble(record, actualOffset, index);
    }

    /**
      Returns the double value of a field.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param index The array index value. The parent array field must have one
                   dimension in order for this method to work.
      @throws ArrayIndexOutOfBoundsException If the parent array field has more than one dimension.
    */
    public double getDouble(IRecord record, int offset, int index)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
	int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	return ((IArrayType)fieldType_).getDouble(record, actualOffset, index);
    }

    /**
      Returns the float value of a field.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param index The array index values. The length of the array of indexes
                   must be the same as the dimensions of the parent array field.
      @throws ArrayIndexOutOfBoundsException If the number of the elements in the
                                             array of indexes doesn't match the
                                             dimensions of the parent array field.
    */
    public float getFloat(IRecord record, int offset, int[] index)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
	int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	return ((IArrayType)fieldType_).getFloat(record, actualOffset, index);
    }

    /**
      Returns the float value of a field.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param index The array index value. The parent array field must have one
                   dimension in order for this method to work.
      @throws ArrayIndexOutOfBoundsException If the parent array field has more than one dimension.
    */
    public float getFloat(IRecord record, int offset, int index)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
	int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	return ((IArrayType)fieldType_).getFloat(record, actualOffset, index);
    }

    /**
      Returns the int value of a field.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param index The array index values. The length of the array of indexes
                   must be the same as the dimensions of the parent array field.
      @throws ArrayIndexOutOfBoundsException If the number of the elements in the
                                             array of indexes doesn't match the
                                             dimensions of the parent array field.
    */
    public int getInt(IRecord record, int offset, int[] index)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
	int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	return ((IArrayType)fieldType_).getInt(record, actualOffset, index);
    }

    /**
      Returns the int value of a field.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param index The array index value. The parent array field must have one
                   dimension in order for this method to work.
      @throws ArrayIndexOutOfBoundsException If the parent array field has more than one dimension.
    */
    public int getInt(IRecord record, int offset, int index)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
	int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	return ((IArrayType)fieldType_).getInt(record, actualOffset, index);
    }

    /**
      Returns the long value of a field.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param index The array index values. The length of the array of indexes
                   must be the same as the dimensions of the parent array field.
      @throws ArrayIndexOutOfBoundsException If the number of the elements in the
                                             array of indexes doesn't match the
                                             dimensions of the parent array field.
    */
    public long getLong(IRecord record, int offset, int[] index)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
	int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	return ((IArrayType)fieldType_).getLong(record, actualOffset, index);
    }

    /**
      Returns the long value of a field.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param index The array index value. The parent array field must have one
                   dimension in order for this method to work.
      @throws ArrayIndexOutOfBoundsException If the parent array field has more than one dimension.
    */
    public long getLong(IRecord record, int offset, int index)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
	int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	return ((IArrayType)fieldType_).getLong(record, actualOffset, index);
    }

    /**
      Returns this field in an object.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
    */
    public Object getObject(IRecord record, int offset)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException
    {
	int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	return ((IArrayType)fieldType_).getObject(record, actualOffset);
    }

    /**
      Returns the object of a field.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
             the parent, the location of the data in the record is the
             starting offset of the record plus this offset plus the
             relative offset of this type.
      @param index The array index values. The length of the array of indexes
                   must be the same as the dimensions of the parent array field.
      @throws ArrayIndexOutOfBoundsException If the number of the elements in the array of indexes doesn't match the dimensions of the parent array field.
    */
    public Object getObject(IRecord record, int offset, int[] index)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
	int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	return ((IArrayType)fieldType_).getObject(record, actualOffset, index);
    }

    /**
      Returns the object of a field.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param index The array index value. The parent array field must have one
                   dimension in order for this method to work.
      @throws ArrayIndexOutOfBoundsException If the parent array field has more than one dimension.
    */
    public Object getObject(IRecord record, int offset, int index)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
	int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	return ((IArrayType)fieldType_).getObject(record, actualOffset, index);
    }

    /**
      Returns the short value of a field.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
             the parent, the location of the data in the record is the
             starting offset of the record plus this offset plus the
             relative offset of this type.
      @param index The array index values. The length of the array of indexes
                   must be the same as the dimensions of the parent array field.
      @throws ArrayIndexOutOfBoundsException If the number of the elements in the array of indexes doesn't match the dimensions of the parent array field.
    */
    public short getShort(IRecord record, int offset, int[] index)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
	int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	return ((IArrayType)fieldType_).getShort(record, actualOffset, index);
    }

    /**
      Returns the short value of a field.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param index The array index value. The parent array field must have one
                   dimension in order for this method to work.
      @throws ArrayIndexOutOfBoundsException If the parent array field has more than one dimension.
    */
    public short getShort(IRecord record, int offset, int index)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
	int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	return ((IArrayType)fieldType_).getShort(record, actualOffset, index);
    }

    /**
      Returns the size of the array type.
    */
    public int getSize()
    {
	return fieldType_.getSize();
    }

    /**
      Returns the string value of a field.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param index The array index values. The length of the array of indexes
                   must be the same as the dimensions of the parent array field.
      @throws ArrayIndexOutOfBoundsException If the number of the elements in the
                                             array of indexes doesn't match the
                                             dimensions of the parent array field.
    */
    public String getString(IRecord record, int offset, int[] index)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
	int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	return ((IArrayType)fieldType_).getString(record, actualOffset, index);
    }

    /**
      Returns the string value of a field.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param index The array index value. The parent array field must have one
                   dimension in order for this method to work.
      @throws ArrayIndexOutOfBoundsException If the parent array field has more than one dimension.
    */
    public String getString(IRecord record, int offset, int index)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
	int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	return ((IArrayType)fieldType_).getString(record, actualOffset, index);
    }

    /**
      Returns the type assigned to this field.
    */
    public IAnyType getType()
    {
        return fieldType_;
    }

    // Initializes the variable size array dimension fields found in the given dynamic record type.
    private void initVarSizeArrayFields(IRecord r, int offset, IAnyDynamicRecordType type) {
        IFieldEnumeration fields = type.fields();
        while(fields.hasMoreFields()) {
           IAnyField f = fields.nextField();

           if (f instanceof IVariableSizeArrayDimensionField)  {
             f.setInitialValue(r, offset);
           } else if (f instanceof IArrayField) {
              IArrayField af = (IArrayField)f;
              IFixedLengthType baseType = ((IArrayType)af.getType()).getBaseType();
              if (baseType instanceof IAnyDynamicRecordType) {
                initVarSizeArrayFields(r, offset+f.getRelativeOffset(), (IAnyDynamicRecordType)baseType);
              }
            } else if (f instanceof INestedRecordField || f instanceof IOverlayField) {
              // the types of nested record and overlay fields are dynamic record types
              IAnyDynamicRecordType rt = (IAnyDynamicRecordType)f.getType();
              int foffset = f.getRelativeOffset();
              initVarSizeArrayFields(r, offset+foffset, rt);
            }

        }
    }


    /**
      Places the contents of the array in the record.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param array The non-null object that is the array. The dimensions of the array set by this method are based on the parent array field's dimensions.
      @param arrayClass The class of the object containing the elements of the array.  For naming conventions, see the description of "getArrayClass(int)" in the IFixedLengthType interface.
    */
    public void setArray(IRecord record, int offset, Object array, Class arrayClass)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException
    {

	if (isReadOnly())
            throw new RecordConversionUnsupportedException();

	int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	((IArrayType)fieldType_).setArray(record, actualOffset, array, arrayClass);

    }

    /**
      Replaces the field at the specified offset with this BigDecimal.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param index The array index values. The length of the array of indexes
                   must be the same as the dimensions of the parent array field.
      @param field The non-null BigDecimal object.
      @throws ArrayIndexOutOfBoundsException If the number of the elements in the array of indexes doesn't match the dimensions of the parent array field.
    */
    public void setBigDecimal(IRecord record, int offset, int[] index, BigDecimal field)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
                if (isReadOnly())
                    throw new RecordConversionUnsupportedException();

	    int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	    ((IArrayType)fieldType_).setBigDecimal(record, actualOffset, index, field);
    }

    /**
      Replaces the array field at the specified offset with this BigDecimal.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param index The array index value. The parent array field must have one
                   dimension in order for this method to work.
      @param field The non-null BigDecimal object.
      @throws ArrayIndexOutOfBoundsException If the parent array field has more than one dimension.
    */
    public void setBigDecimal(IRecord record, int offset, int index, BigDecimal field)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
		if (isReadOnly())
                    throw new RecordConversionUnsupportedException();

		int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	    ((IArrayType)fieldType_).setBigDecimal(record, actualOffset, index, field);
    }

    /**
      Replaces the array field at the specified offset with this boolean.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param index The array index values. The length of the array of indexes
                   must be the same as the dimensions of the parent array field.
      @param field The boolean value.
      @throws ArrayIndexOutOfBoundsException If the number of the elements in the array of indexes doesn't match the dimensions of the parent array field. May also be case for an index being outside the size of array.
    */
    public void setBoolean(IRecord record, int offset, int[] index, boolean field)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
	    if (isReadOnly())
                throw new RecordConversionUnsupportedException();

		int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	    ((IArrayType)fieldType_).setBoolean(record, actualOffset, index, field);
    }

    /**
      Replaces the array field at the specified offset with this boolean.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param index The array index value. The parent array field must have one
                   dimension in order for this method to work.
      @param field The boolean value.
      @throws ArrayIndexOutOfBoundsException If the parent array field has more than one dimension.
    */
    public void setBoolean(IRecord record, int offset, int index, boolean field)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
		if (isReadOnly())
                    throw new RecordConversionUnsupportedException();

		int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	    ((IArrayType)fieldType_).setBoolean(record, actualOffset, index, field);
    }

    /**
      Replaces the array field at the specified offset with this byte.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param index The array index values. The length of the array of indexes
                   must be the same as the dimensions of the parent array field.
      @param field The byte value.
      @throws ArrayIndexOutOfBoundsException If the number of the elements in the array of indexes doesn't match the dimensions of the parent array field. May also be case for an index being outside the size of array.
    */
    public void setByte(IRecord record, int offset, int[] index, byte field)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
		if (isReadOnly())
                    throw new RecordConversionUnsupportedException();

		int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	    ((IArrayType)fieldType_).setByte(record, actualOffset, index, field);
    }

    /**
      Replaces the array field at the specified offset with this byte.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param index The array index value. The parent array field must have one
                   dimension in order for this method to work.
      @param field The byte value.
      @throws ArrayIndexOutOfBoundsException If the parent array field has more than one dimension.
    */
    public void setByte(IRecord record, int offset, int index, byte field)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
		if (isReadOnly())
                    throw new RecordConversionUnsupportedException();

		int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	    ((IArrayType)fieldType_).setByte(record, actualOffset, index, field);
    }

    /**
      Replaces the array field starting at the specified offset with the contents of the specified byte array.

      @param record  The non-null record object.
      @param bytes   The byte array to insert.
      @param start   The starting offset in the byte array.
      @return        The number of bytes consumed from the array and placed in the record.
    */
    public int setBytes(IRecord record, byte [] bytes, int start)
    {
        int offset = start;
	int ptr = 0;

        // the byte count depends on the kind of record the field belongs to
        switch (record.getRecordKind())
        {
            case 0:
            case 1:
            case 3:
                // the array stays in the record's own bytes, so only its size is consumed
                ptr = getSize();
                break;

            case 2:
                // in a variable length record the array's bytes are kept in the field's cache
                ptr = super.setBytes(record, bytes, offset);
                break;

            default:
                break;
        }

        return ptr;
    }



    /**
      Replaces the array field at the specified offset with this char.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param index The array index values. The length of the array of indexes
                   must be the same as the dimensions of the parent array field.
      @param field The char value.
      @throws ArrayIndexOutOfBoundsException If the number of the elements in the array of indexes doesn't match the dimensions of the parent array field. May also be case for an index being outside the size of array.
    */
    public void setChar(IRecord record, int offset, int[] index, char field)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
		if (isReadOnly())
                    throw new RecordConversionUnsupportedException();

		int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	    ((IArrayType)fieldType_).setChar(record, actualOffset, index, field);
    }

    public void setChar(IRecord record, int offset, int index, char field)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
		if (isReadOnly())
                    throw new RecordConversionUnsupportedException();
		int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	    ((IArrayType)fieldType_).setChar(record, actualOffset, index, field);
    }

    public void setDouble(IRecord record, int offset, int[] index, double field)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
                if (isReadOnly())
                    throw new RecordConversionUnsupportedException();
		int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	    ((IArrayType)fieldType_).setDouble(record, actualOffset, index, field);
    }

    public void setDouble(IRecord record, int offset, int index, double field)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
	    if (isReadOnly())
                throw new RecordConversionUnsupportedException();

		int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	    ((IArrayType)fieldType_).setDouble(record, actualOffset, index, field);
    }

    public void setFloat(IRecord record, int offset, int[] index, float field)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
                if (isReadOnly())
                    throw new RecordConversionUnsupportedException();
		int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	    ((IArrayType)fieldType_).setFloat(record, actualOffset, index, field);
    }

    public void setFloat(IRecord record, int offset, int index, float field)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
	    if (isReadOnly())
                throw new RecordConversionUnsupportedException();

		int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	    ((IArrayType)fieldType_).setFloat(record, actualOffset, index, field);
    }

    public void setInitialValue(IRecord rec, int offset) throws
                                  RecordConversionFailureException,
                                  RecordConversionUnsupportedException {
         super.setInitialValue(rec, offset);

               // check all the sub-elements that are based on variable size array dimensions and initialize them also.
               IFixedLengthType baseType = ((IArrayType)fieldType_).getBaseType();
            if (baseType instanceof IAnyDynamicRecordType) {

               initVarSizeArrayFields(rec, offset + relativeOffset_, (IAnyDynamicRecordType)baseType);
            }
    }

    public void setInt(IRecord record, int offset, int[] index, int field)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
                if (isReadOnly())
                    throw new RecordConversionUnsupportedException();
		int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	    ((IArrayType)fieldType_).setInt(record, actualOffset, index, field);
    }

    public void setInt(IRecord record, int offset, int index, int field)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
                if (isReadOnly())
                    throw new RecordConversionUnsupportedException();

		int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	    ((IArrayType)fieldType_).setInt(record, actualOffset, index, field);
    }

    public void setLong(IRecord record, int offset, int[] index, long field)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
                if (isReadOnly())
                    throw new RecordConversionUnsupportedException();
		int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	    ((IArrayType)fieldType_).setLong(record, actualOffset, index, field);
    }

    public void setLong(IRecord record, int offset, int index, long field)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
	    if (isReadOnly())
                throw new RecordConversionUnsupportedException();

		int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	    ((IArrayType)fieldType_).setLong(record, actualOffset, index, field);
    }

    public void setObject(IRecord record, int offset, int[] index, Object field)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
                if (isReadOnly())
                    throw new RecordConversionUnsupportedException();
		int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	    ((IArrayType)fieldType_).setObject(record, actualOffset, index, field);
    }

    public void setObject(IRecord record, int offset, int index, Object field)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
	    if (isReadOnly())
                throw new RecordConversionUnsupportedException();

		int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	    ((IArrayType)fieldType_).setObject(record, actualOffset, index, field);
    }

    public void setObject(IRecord record, int offset, Object field)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException
    {
       if (isReadOnly())
            throw new RecordConversionUnsupportedException();
        else {
	    int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	    ((IArrayType)fieldType_).setObject(record, actualOffset, field);
        }
    }

    public void setShort(IRecord record, int offset, int[] index, short field)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
                if (isReadOnly())
                    throw new RecordConversionUnsupportedException();
		int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	    ((IArrayType)fieldType_).setShort(record, actualOffset, index, field);
    }

    public void setShort(IRecord record, int offset, int index, short field)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
		if (isReadOnly())
                    throw new RecordConversionUnsupportedException();

		int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	    ((IArrayType)fieldType_).setShort(record, actualOffset, index, field);
    }

    /**
      Replaces the array field at the specified offset with this String.

      @param record The non-null record object.
      @param offset The general offset where the data begins. If a record is
                    the parent, the location of the data in the record is the
                    starting offset of the record plus this offset plus the
                    relative offset of this type.
      @param index The array index values. The length of the array of indexes
                   must be the same as the dimensions of the parent array field.
      @param field The String value.
      @throws ArrayIndexOutOfBoundsException If the number of the elements in the array of indexes doesn't match the dimensions of the parent array field. May also be case for an index being outside the size of array.
    */
    public void setString(IRecord record, int offset, int[] index, String field)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
                if (isReadOnly())
                    throw new RecordConversionUnsupportedException();
		int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	    ((IArrayType)fieldType_).setString(record, actualOffset, index, field);
    }

    public void setString(IRecord record, int offset, int index, String field)
                           throws RecordConversionFailureException,
                                  RecordConversionUnsupportedException,
                                  ArrayIndexOutOfBoundsException
    {
	    if (isReadOnly())
                throw new RecordConversionUnsupportedException();

		int actualOffset = record.getStartingOffset() + offset + relativeOffset_;
	    ((IArrayType)fieldType_).setString(record, actualOffset, index, field);
    }


    /**
      Sets the field type of this array field.

      @param type The non-null field type. The type must be an array type.
    */
    public void setType(IAnyType type)
        throws RecordFieldTypeNotValidException
    {
        if (!(type instanceof IArrayType))
          throw new RecordFieldTypeNotValidException(type.getClass().getName());

        IAnyType old = fieldType_;
    
        fieldType_ = type;
setFieldKind(0);
setInitialValue(null);
setConstantValue(null);

        if (changes_ != null)
            changes_.firePropertyChange("type", old, fieldType_);

    }
}
