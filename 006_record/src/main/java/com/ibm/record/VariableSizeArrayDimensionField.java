package com.ibm.record;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Vector;

public class VariableSizeArrayDimensionField extends Field
implements IVariableSizeArrayDimensionField, Serializable
{
    private static String copyright = "(c) Copyright IBM Corporation 1999.";
    static final long serialVersionUID = 4186880618723868626L;

    /** Vector of String arrays (qualified names of the dependent array fields) */
    protected Vector       arrayFieldNames_ = null;

    /**
     * @serial
     */
    protected int           maxDimensions_ = 0;

    protected VariableSizeArrayDimensionField()
    {
        super();
        arrayFieldNames_ = new Vector();
    }

    public VariableSizeArrayDimensionField(IAnyType arrayType)
    throws RecordFieldTypeNotValidException
    {
        super(arrayType);
        arrayFieldNames_ = new Vector();
    }

    public VariableSizeArrayDimensionField(IAnyType arrayType, String arrayName)
    throws RecordFieldTypeNotValidException
    {
        super(arrayType, arrayName);
        arrayFieldNames_ = new Vector();
    }

    public VariableSizeArrayDimensionField(IAnyType arrayType, String arrayName, Object defaultValue)
    throws RecordFieldTypeNotValidException
    {
        super(arrayType, arrayName, defaultValue);
        arrayFieldNames_ = new Vector();
    }

    public VariableSizeArrayDimensionField(IAnyType arrayType, String arrayName, Object defaultValue, Object constantValue, boolean freezeValue)
    throws RecordFieldTypeNotValidException
    {
        super(arrayType, arrayName, defaultValue, constantValue, freezeValue);
        arrayFieldNames_ = new Vector();
    }

    public VariableSizeArrayDimensionField(IAnyType arrayType, String arrayName, Object constantValue, boolean freezeValue)
    throws RecordFieldTypeNotValidException
    {
        super(arrayType, arrayName, constantValue, freezeValue);
        arrayFieldNames_ = new Vector();
    }

    public VariableSizeArrayDimensionField(IAnyType arrayType, String arrayName, Vector arrayFieldList)
    throws RecordFieldTypeNotValidException
    {
        super(arrayType, arrayName);
        setArrayFieldNames(arrayFieldList);
    }

    public VariableSizeArrayDimensionField(IAnyType arrayType, String arrayName, boolean freezeValue)
    throws RecordFieldTypeNotValidException
    {
        super(arrayType, arrayName, freezeValue);
        arrayFieldNames_ = new Vector();
    }

    public VariableSizeArrayDimensionField(IAnyType arrayType, boolean freezeValue)
    throws RecordFieldTypeNotValidException
    {
        super(arrayType, freezeValue);
        arrayFieldNames_ = new Vector();
    }

    public Object clone()
    {
        VariableSizeArrayDimensionField ret = (VariableSizeArrayDimensionField) super.clone();

        if (arrayFieldNames_ != null)
        {
            ret.arrayFieldNames_ = (Vector)arrayFieldNames_.clone();
            for (int i = 0; i < arrayFieldNames_.size(); i++)
            {
                String[] strArray = (String [])arrayFieldNames_.elementAt(i);
                String[] newStrArray = new String[strArray.length];
                for (int j = 0; j < strArray.length; j++)
                {
                    newStrArray[j] = strArray[j];
                }
                ret.arrayFieldNames_.setElementAt(newStrArray, i);
            }
        }
        return ret;
    }

    /**
     * Compare this field with another object
     *
     * @param other the object to be compared
     * @return  <code>true</code> if the fields and their array field names are equal; <code>false</code> otherwise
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
        if (!(other instanceof VariableSizeArrayDimensionField))
        {
            return false;
        }
        if (!super.equals(other))
        {
            return false;
        }
        VariableSizeArrayDimensionField vsar = (VariableSizeArrayDimensionField) other;

        if (arrayFieldNames_ == null ^ vsar.arrayFieldNames_ == null)
        {
            return false;
        }
        // both are null
        if (arrayFieldNames_ == null)
        {
            return true;
        }
        if (arrayFieldNames_.size() != vsar.arrayFieldNames_.size())
        {
            return false;
        }
        // both are non-null and have the same amount of elements
        Enumeration fromThis = null;
        Enumeration fromOther = null;
        fromThis = arrayFieldNames_.elements();
        fromOther = vsar.arrayFieldNames_.elements();
        String [] sfromThis = null;
        String [] sfromOther = null;
        while (fromThis.hasMoreElements())
        {
            sfromThis = (String[])fromThis.nextElement();
            sfromOther = (String[])fromOther.nextElement();
            for (int i = sfromThis.length-1, j = sfromOther.length-1;
                 i >= 0 && j >= 0;
                 i--, j--)
            {
                if (!sfromThis[i].equals(sfromOther[j]))
                    return false;
            }
        }
        return true;
    }

    /**
     * Get the names of all the fields for this array of arrays
     *
     * @return names of the fields for this array
     */
    public Vector getArrayFieldNames()
    {
        return arrayFieldNames_;
    }

    /**
     * Get the maximum dimension of array the field will ever get
     *
     * @return max number of elements in the array
     */
    public int getMaximumArraySize()
    {
        return maxDimensions_;
    }

    /**
     * Resize every dependent array field to the given dimension and repack the record
     */
    private void setArrayDimensionAndPack(IRecord record, int arrayIndex)
    throws RecordFieldNotFoundException,
           RecordFieldNameNotSetException
    {
        if (arrayFieldNames_.size() == 0)
        {
            throw new RecordFieldNameNotSetException();
        }
        if (arrayIndex > maxDimensions_ || arrayIndex < 0)
        {
            throw new ArrayIndexOutOfBoundsException(Integer.toString(arrayIndex));
        }

        int[] dims = new int[1];
        dims[0] = arrayIndex;

        Enumeration arrayFields = arrayFieldNames_.elements();
        while(arrayFields.hasMoreElements())
        {
            String [] fieldNames = (String[]) (arrayFields.nextElement());
            ((IArrayType)(((DynamicRecord) record).getField(fieldNames).getType())).setDimensions(dims);
            ((IAnyDynamicRecordType)(record.getRecordType())).pack(record.getAlignmentOffset());
        }
        // this will get re-sized with every call to pack
        int rlength = record.getRecordType().getSize();
        int bytelength = record.getRawBytes().length;
        if (bytelength < rlength)
        {
            byte[] tmpy = new byte[rlength];
            System.arraycopy(record.getRawBytes(),0,tmpy,0,bytelength);
            record.setRawBytes(tmpy);
        }
    }

    public void setArrayFieldNames(Vector arrayFieldNames)
    {
        Vector oldValue = arrayFieldNames_;
        arrayFieldNames_ = arrayFieldNames;

        if (changes_ != null)
            changes_.firePropertyChange("arrayFieldNames", oldValue, arrayFieldNames_);
    }

    /**
     * Set this Record's field to a BigDecimal value
     *
     * @param offset additional subFields offset
     * @param val <code>BigDecimal</code> value for field
     * @exception RecordConversionFailureException value truncated
     * @exception RecordConversionUnsupportedException record field is read only
     */
    public void setBigDecimal(IRecord record, int offset, BigDecimal val)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
    {
        if (isReadOnly())
        {
            throw new RecordConversionUnsupportedException();
        }
        int myValueAsArrayIndex = 0;
        if (cacheValues(record))
        {
            byteCache_ = fieldType_.setBigDecimal(record, val);
            myValueAsArrayIndex = fieldType_.getInt(record, byteCache_);
        }
        else
        {
            int offsetint = relativeOffset_ + offset + record.getStartingOffset();
            ((IFixedLengthType)(fieldType_)).setBigDecimal(record, offsetint, val);
            myValueAsArrayIndex = ((IFixedLengthType)(fieldType_)).getInt(record, offsetint);
        }
        setArrayDimensionAndPack(record, myValueAsArrayIndex);
    }

    /**
     * Set this Record's field to a boolean value
     *
     * @param offset additional subFields offset
     * @param val boolean value for field
     * @exception RecordConversionFailureException value truncated
     * @exception RecordConversionUnsupportedException record field is read only
     */
    public void setBoolean(IRecord record, int offset, boolean val)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
    {
        if (isReadOnly())
        {
            throw new RecordConversionUnsupportedException();
        }
        int myValueAsArrayIndex = 0;
        if (cacheValues(record))
        {
            byteCache_ = fieldType_.setBoolean(record, val);
            myValueAsArrayIndex = fieldType_.getInt(record, byteCache_);
        }
        else
        {
            int offsetint = relativeOffset_ + offset + record.getStartingOffset();
            ((IFixedLengthType)(fieldType_)).setBoolean(record, offsetint, val);
            myValueAsArrayIndex = ((IFixedLengthType)(fieldType_)).getInt(record, offsetint);
        }
        setArrayDimensionAndPack(record, myValueAsArrayIndex);
    }

    /**
     * Set this Record's field to a single byte value
     *
     * @param offset additional subFields offset
     * @param val <code>byte</code> value for field
     * @exception RecordConversionFailureException value truncated
     * @exception RecordConversionUnsupportedException record field is read only
     */
    public void setByte(IRecord record, int offset, byte val)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
    {
        if (isReadOnly())
        {
            throw new RecordConversionUnsupportedException();
        }
        int myValueAsArrayIndex = 0;
        if (cacheValues(record))
        {
            byteCache_ = fieldType_.setByte(record, val);
            myValueAsArrayIndex = fieldType_.getInt(record, byteCache_);
        }
        else
        {
            int offsetint = relativeOffset_ + offset + record.getStartingOffset();
            ((IFixedLengthType)(fieldType_)).setByte(record, offsetint, val);
            myValueAsArrayIndex = ((IFixedLengthType)(fieldType_)).getInt(record, offsetint);
        }
        setArrayDimensionAndPack(record, myValueAsArrayIndex);
    }

    /**
     * Set this Record's field to a character value
     *
     * @param offset additional subFields offset
     * @param val <code>char</code> value for field
     * @exception RecordConversionFailureException value truncated
     * @exception RecordConversionUnsupportedException record field is read only
     */
    public void setChar(IRecord record, int offset, char val)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
    {
        if (isReadOnly())
        {
            throw new RecordConversionUnsupportedException();
        }
        int myValueAsArrayIndex = 0;
        if (cacheValues(record))
        {
            byteCache_ = fieldType_.setChar(record, val);
            myValueAsArrayIndex = fieldType_.getInt(record, byteCache_);
        }
        else
        {
            int offsetint = relativeOffset_ + offset + record.getStartingOffset();
            ((IFixedLengthType)(fieldType_)).setChar(record, offsetint, val);
            myValueAsArrayIndex = ((IFixedLengthType)(fieldType_)).getInt(record, offsetint);
        }
        setArrayDimensionAndPack(record, myValueAsArrayIndex);
    }

    /**
     * Set this Record's field to a double value
     *
     * @param offset additional subFields offset
     * @param val double value for field
     * @exception RecordConversionFailureException value truncated
     * @exception RecordConversionUnsupportedException record field is read only
     */
    public void setDouble(IRecord record, int offset, double val)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
    {
        if (isReadOnly())
        {
            throw new RecordConversionUnsupportedException();
        }
        int myValueAsArrayIndex = 0;
        if (cacheValues(record))
        {
            byteCache_ = fieldType_.setDouble(record, val);
            myValueAsArrayIndex = fieldType_.getInt(record, byteCache_);
        }
        else
        {
            int offsetint = relativeOffset_ + offset + record.getStartingOffset();
            ((IFixedLengthType)(fieldType_)).setDouble(record, offsetint, val);
            myValueAsArrayIndex = ((IFixedLengthType)(fieldType_)).getInt(record, offsetint);
        }
        setArrayDimensionAndPack(record, myValueAsArrayIndex);
    }

    /**
     * Set this Record's field to a float value
     *
     * @param offset additional subFields offset
     * @param val float value for field
     * @exception RecordConversionFailureException value truncated
     * @exception RecordConversionUnsupportedException record field is read only
     */
    public void setFloat(IRecord record, int offset, float val)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
    {
        if (isReadOnly())
        {
            throw new RecordConversionUnsupportedException();
        }
        int myValueAsArrayIndex = 0;
        if (cacheValues(record))
        {
            byteCache_ = fieldType_.setFloat(record, val);
            myValueAsArrayIndex = fieldType_.getInt(record, byteCache_);
        }
        else
        {
            int offsetint = relativeOffset_ + offset + record.getStartingOffset();
            ((IFixedLengthType)(fieldType_)).setFloat(record, offsetint, val);
            myValueAsArrayIndex = ((IFixedLengthType)(fieldType_)).getInt(record, offsetint);
        }
        setArrayDimensionAndPack(record, myValueAsArrayIndex);
    }

    /**
     * <code>setInitialValue</code>
     * Determine the maximum array size from the dependent array fields and,
     * if this field has an initial value, write it and resize the arrays
     *
     * @param offset additional subFields offset
     * @exception RecordConversionFailureException value truncated
     * @exception RecordConversionUnsupportedException record field is read only
     */
    public void setInitialValue(IRecord record, int offset)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
    {
        if (arrayFieldNames_.size() == 0)
        {
            throw new RecordFieldNameNotSetException();
        }

        Enumeration arrayFields = arrayFieldNames_.elements();

        while(arrayFields.hasMoreElements())
        {
            String [] fieldNames = (String[]) (arrayFields.nextElement());
            IArrayField arrayContainer = (IArrayField) ((IDynamicRecord)(record)).getField(fieldNames);

            int [] dims = ((IArrayType)arrayContainer.getType()).getDimensions();

            if (maxDimensions_ != 0)
                maxDimensions_ = Math.min(maxDimensions_, dims[0]);
            else
                maxDimensions_ = dims[0];

        }

        if (this.hasInitialValue())
        {

            int myValueAsArrayIndex = 0;

            if (cacheValues(record))
            {
                setByteCache(getType().setInitialValue(record, initialValue_));
                myValueAsArrayIndex = fieldType_.getInt(record, byteCache_);
            }
            else
            {
                int offsetint = relativeOffset_ + offset + record.getStartingOffset();
                ((IFixedLengthType)(getType())).setInitialValue(record, offsetint, initialValue_);
                myValueAsArrayIndex = ((IFixedLengthType)(fieldType_)).getInt(record, offsetint);
            }
            setArrayDimensionAndPack(record, myValueAsArrayIndex);
        }
    }

    /**
     * Set this Record's field to an int value
     *
     * @param offset additional subFields offset
     * @param val <code>int</code> value for field
     * @exception RecordConversionFailureException value truncated
     * @exception RecordConversionUnsupportedException record field is read only
     */
    public void setInt(IRecord record, int offset, int val)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
    {
        if (isReadOnly())
        {
            throw new RecordConversionUnsupportedException();
        }
        int myValueAsArrayIndex = 0;
        if (cacheValues(record))
        {
            byteCache_ = fieldType_.setInt(record, val);
            myValueAsArrayIndex = fieldType_.getInt(record, byteCache_);
        }
        else
        {
            int offsetint = relativeOffset_ + offset + record.getStartingOffset();
            ((IFixedLengthType)(fieldType_)).setInt(record, offsetint, val);
            myValueAsArrayIndex = val;
        }
        setArrayDimensionAndPack(record, myValueAsArrayIndex);
    }

    /**
     * Set this Record's field to a long value
     *
     * @param offset additional subFields offset
     * @param val <code>long</code> value for field
     * @exception RecordConversionFailureException value truncated
     * @exception RecordConversionUnsupportedException record field is read only
     */
    public void setLong(IRecord record, int offset, long val)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
    {
        if (isReadOnly())
        {
            throw new RecordConversionUnsupportedException();
        }
        int myValueAsArrayIndex = 0;
        if (cacheValues(record))
        {
            byteCache_ = fieldType_.setLong(record, val);
            myValueAsArrayIndex = fieldType_.getInt(record, byteCache_);
        }
        else
        {
            int offsetint = relativeOffset_ + offset + record.getStartingOffset();
            ((IFixedLengthType)(fieldType_)).setLong(record, offsetint, val);
            myValueAsArrayIndex = ((IFixedLengthType)(fieldType_)).getInt(record, offsetint);
        }
        setArrayDimensionAndPack(record, myValueAsArrayIndex);
    }

    /**
     * Set the maximum number of elements a dynamic array of array could have
     *
     * @param maxSize max number of elements in the array
     */
    public void setMaximumArraySize(int maxSize)
    {
        int oldMaxDimensions = maxDimensions_;
        maxDimensions_ = maxSize;

        if (changes_ != null)
            changes_.firePropertyChange("maximumArraySize", new Integer(oldMaxDimensions), new Integer(maxDimensions_));
    }

    /**
     * Set this Record's field to an Object value
     *
     * @param offset additional subFields offset
     * @param val <code>java.lang.Object</code> value for field
     * @exception RecordConversionFailureException value truncated
     * @exception RecordConversionUnsupportedException record field is read only
     */
    public void setObject(IRecord record, int offset, Object val)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
    {
        if (isReadOnly())
        {
            throw new RecordConversionUnsupportedException();
        }
        int myValueAsArrayIndex = 0;
        if (cacheValues(record))
        {
            byteCache_ = fieldType_.setObject(record, val);
            myValueAsArrayIndex = fieldType_.getInt(record, byteCache_);
        }
        else
        {
            int offsetint = relativeOffset_ + offset + record.getStartingOffset();
            ((IFixedLengthType)(fieldType_)).setObject(record, offsetint, val);
            myValueAsArrayIndex = ((IFixedLengthType)(fieldType_)).getInt(record, offsetint);
        }
        setArrayDimensionAndPack(record, myValueAsArrayIndex);
    }

    /**
     * Set this Record's field to a short value
     *
     * @param offset additional subFields offset
     * @param val <code>short</code> value for field
     * @exception RecordConversionFailureException value truncated
     * @exception RecordConversionUnsupportedException record field is read only
     */
    public void setShort(IRecord record, int offset, short val)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
    {
        if (isReadOnly())
        {
            throw new RecordConversionUnsupportedException();
        }
        int myValueAsArrayIndex = 0;
        if (cacheValues(record))
        {
            byteCache_ = fieldType_.setShort(record, val);
            myValueAsArrayIndex = fieldType_.getInt(record, byteCache_);
        }
        else
        {
            int offsetint = relativeOffset_ + offset + record.getStartingOffset();
            ((IFixedLengthType)(fieldType_)).setShort(record, offsetint, val);
            myValueAsArrayIndex = ((IFixedLengthType)(fieldType_)).getInt(record, offsetint);
        }
        setArrayDimensionAndPack(record, myValueAsArrayIndex);
    }

    /**
     * Set this Record's field to a String value
     *
     * @param offset additional subFields offset
     * @param value <code>java.lang.String</code> value for field
     * @exception RecordConversionFailureException value could not be converted
     * @exception RecordConversionUnsupportedException record field is read only
     */
    public void setString(IRecord record, int offset, String value)
    throws RecordConversionFailureException,
           RecordConversionUnsupportedException
    {
        if (isReadOnly())
        {
            throw new RecordConversionUnsupportedException();
        }
        int myValueAsArrayIndex = 0;
        if (cacheValues(record))
        {
            byteCache_ = fieldType_.setString(record, value);
            myValueAsArrayIndex = fieldType_.getInt(record, byteCache_);
        }
        else
        {
            int offsetint = relativeOffset_ + offset + record.getStartingOffset();
            ((IFixedLengthType)(fieldType_)).setString(record, offsetint, value);
            myValueAsArrayIndex = ((IFixedLengthType)(fieldType_)).getInt(record, offsetint);
        }
        setArrayDimensionAndPack(record, myValueAsArrayIndex);
    }

    /**
     * <code>setType</code>
     * Set this field's type
     *
     * @param type fixed length type convertible to int to be used
     */
    public void setType(IAnyType type)
    throws RecordFieldTypeNotValidException
    {
        if (type instanceof IAnyComposedType)
            throw new RecordFieldTypeNotValidException(type.getClass().getName());
        if (!(type instanceof IFixedLengthType))
            throw new RecordFieldTypeNotValidException(type.getClass().getName());
        if (!type.canConvertToInt())
            throw new RecordFieldTypeNotValidException(type.getClass().getName());

        IAnyType oldType = fieldType_;
        fieldType_ = type;

        // set field kind
        setFieldKind(0);

        // remove any previous default/constant values that may no longer be appropriate
        setInitialValue(null);
        setConstantValue(null);

        if (changes_ != null)
            changes_.firePropertyChange("type", oldType, fieldType_);
    }
}
