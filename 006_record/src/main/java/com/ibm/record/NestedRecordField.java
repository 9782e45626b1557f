package com.ibm.record;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The extended properties for a field whose type is another record.
 */

public class NestedRecordField extends AnyField implements INestedRecordField, Serializable
{
    private static String copyright = "(c) Copyright Example Software 1998, 1999.";

    static final long serialVersionUID = -1356340806655987342L;

    protected IAnyDynamicRecordType fieldType_ = null;

    protected int fieldKind_;

    private NestedRecordField()
    {
        super();
    }

    public NestedRecordField(IAnyDynamicRecordType nft) throws RecordFieldTypeNotValidException
    {
        super();

        setType(nft);
    }

    public NestedRecordField(IAnyDynamicRecordType nft, String name) throws RecordFieldTypeNotValidException
    {
        super(name);

        setType(nft);
    }

/**
 * Check a range of bytes in a raw buffer to see if they match this field's
 * constant value.
 * <p>
 * For this field, each field of the type, which is itself a record, has its
 * checkConstantValue invoked with this field's offset added to its offset.
 *
 * @param  rec     the record whose bytes are checked against this field's constant value
 * @param  offset  the offset into the raw buffer to start comparing from
 *
 * @return  true if the range of bytes does match the field's constant value,
 *            false otherwise
 */
public boolean checkConstantValue(IRecord rec, int offset) 
{
    boolean rc = true;
    IFieldEnumeration is = fieldType_.fields();
    while (rc && is.hasMoreFields())
    {
		rc = (is.nextField()).checkConstantValue(rec, offset + relativeOffset_);
    }
    return rc;
}
/**
 * Creates and returns a deep copy of this object.
 *
 * @return  the cloned object
 */
public Object clone() 
{
    NestedRecordField copy = (NestedRecordField)super.clone();
    if (fieldType_ != null) 
        copy.fieldType_ = (IAnyDynamicRecordType)fieldType_.clone();
    return copy;
}
/**
 * Method used to test if two objects are equal.
 *
 * @param  obj  the object to compare this object to
 *
 * @return  true if the objects are equal, false otherwise
 */
public boolean equals(Object obj)
{
	boolean result = false;

	// check for easy matches first

	if (obj == null)
		result = false;
	else if (this == obj)
		result = true;

	// the obj needs to be an object of this class

	else if (!(obj instanceof NestedRecordField))
		result = false;

	// the superclass must say the objects are similiar

	else if (!super.equals(obj))
		result = false;

	// now we need to actually compare the instance variables

	else if (true)
	{
		NestedRecordField op2 = (NestedRecordField) obj;

		// if either instance variable is null then they must both be null

		if (fieldKind_ != op2.fieldKind_)
			result = false;
		else if (!(fieldType_ == null) ^ !(op2.fieldType_ == null))
			result = false;
		else if (fieldType_ == null)
			result = true;
		else if (!fieldType_.equals(op2.fieldType_))
				result = false;
		else
			result = true;
	}

	return result;
}
/**
 * Extract a raw byte[] containing this field's data in a packed format.
 *
 * @param  rec  the input record from which the field data will be packed
 *
 * @return  byte[] containing the packed field's data, or null for records
 *          of kind 0 or 1
 */
public byte[] getBytes(IRecord rec)
{
    if ( (rec.getRecordKind() == 1) ||
         (rec.getRecordKind() == 0) )
    {
        return null;
    }

    Vector data = new Vector();
    IFieldEnumeration iterator = ((IAnyDynamicRecordType)getType()).fields();
    while (iterator.hasMoreFields())
    {
        IAnyField field = iterator.nextField();
        data.addElement(field.getBytes(rec));
    }

    byte[] buffer = null;

    if( getFieldKind() != 0 )
    {
        int size = 0
        ;	Enumeration iter = data.elements();
        while (iter.hasMoreElements())
        {
            size += ((byte[]) iter.nextElement()).length;
        }

        buffer = new byte[size];
        int offset = 0;
        iter = data.elements();
        while (iter.hasMoreElements())
        {
            byte[] nextEl = (byte[]) iter.nextElement();
            System.arraycopy(nextEl, 0, buffer, offset, nextEl.length);
            offset += nextEl.length;
        }
    }
    else
    {
        // For a fixed size field each element is placed at its field's
        // relative offset

        buffer = new byte[getSize()];

        Enumeration iter = data.elements();
        IFieldEnumeration itor = ((IAnyDynamicRecordType)getType()).fields();
        while (iter.hasMoreElements() && itor.hasMoreFields())
        {
            byte[] nextEl = (byte[]) iter.nextElement();
            IAnyField nextField = itor.nextField();
			if (nextEl != null)
				System.arraycopy(nextEl, 0, buffer, nextField.getRelativeOffset(), nextEl.length);
		}
	}

   return getType().packageBytes(rec,buffer);
}
/**
 * Get the value of this field as a new record object.
 *
 * @param   record   data to be transformed
 * @param   offset   offset if part of a larger object
 *
 * @return  object which is a detached IRecord instance
 */
    public Object getObject(IRecord record, int offset) 
    throws RecordConversionFailureException,RecordConversionUnsupportedException
{
    if (cacheValues(record))
    {
        // The bytes are cached locally; convert from the cache.

        return fieldType_.getObject(record, byteCache_);
    }
    else
    {
        return ((IFixedLengthType) fieldType_).getObject(record, (relativeOffset_+offset+record.getStartingOffset()));
    }
}
	public int getSize() 
	{
    	return fieldType_.getSize();
	}
	public IAnyType getType() 
	{
    	return fieldType_;
	}
/**
 * Indicate whether or not this field has an initial value.
 * <p>
 * To determine this, this method obtains a field enumeration of the nested type
 * and returns true if the first field the enumeration returns has an initial value.
 *
 * @return  true if the field has an initial value, false otherwise
 */
public boolean hasInitialValue() 
{
	// peek into the type for the first field - if that field has an initial
	// value, specify the current field does too
	
	IFieldEnumeration is = fieldType_.fields();
	if (is.hasMoreFields())
    {
	    IAnyField f = is.nextField();
	    if (f.hasInitialValue())
         return true;
    }
	return false;
}
	public int setBytes(IRecord rec, byte[] buffer, int offset) 
	{
        int rc = 0;

        switch (rec.getRecordKind())
        {
        case 0 : case 1 :
	        // Only the fixed size of the type is consumed.

            rc = getSize();
            break;
        case 2 :
            TypeData td = getType().retrieveBytes(rec, buffer, offset);
            rc = td.numBytesUsed_;

           int currentOffset = 0;
           IFieldEnumeration iter = (((IAnyDynamicRecordType) getType()).fields());

	        while (iter.hasMoreFields())
	        {
	            IAnyField field = iter.nextField();
	            if (getFieldKind() == 0)
	                currentOffset += field.setBytes(rec, td.bytes_, field.getRelativeOffset());
	            else
	                currentOffset += field.setBytes(rec, td.bytes_, currentOffset);
	        }
            break;
         case 3 :
            // For a fixed size field only nested record fields are set;
            // the other fields are skipped over.

            rc= getSize();
            td = getType().retrieveBytes(rec, buffer, offset);
            currentOffset = 0;
            iter = (((IAnyDynamicRecordType) getType()).fields());

            while (iter.hasMoreFields())
            {
                IAnyField field = iter.nextField();
                if ( (fieldKind_ == 0) &&
                     (!(field instanceof INestedRecordField)) )
                {
                    currentOffset += field.getSize();
                }
                else
                {
                    currentOffset += field.setBytes(rec, td.bytes_, currentOffset);
                }
            }
            break;
         }

         return rc;
     }
/**
 * @see  IAnyField#setInitialValue(IRecord, int)
 */
    public void setInitialValue(IRecord rec, int offset) 
            throws RecordConversionFailureException,RecordConversionUnsupportedException
    {
        IFieldEnumeration iter = fieldType_.fields();
        while (iter.hasMoreFields())
        {
            IAnyField field = iter.nextField();
	        field.setInitialValue(rec, (offset+relativeOffset_));
	    }
    }
	public void setObject(IRecord rec, int offset, Object obj) 
    	throws RecordConversionFailureException,RecordConversionUnsupportedException
	{
		if (isReadOnly())
			throw new RecordConversionUnsupportedException();
		if (cacheValues(rec))
		{
			// The bytes are cached locally; convert into the cache.

			byteCache_ = fieldType_.setObject(rec, obj);
		}
		else
			((IFixedLengthType) fieldType_).setObject(rec, (relativeOffset_+offset+rec.getStartingOffset()), obj);
	}
/**
 * @see  IAnyField#setType(IAnyType)
 */
    public void setType(IAnyType anyType) throws RecordFieldTypeNotValidException
    {
        if ( !(anyType instanceof IAnyDynamicRecordType) ||
             (anyType instanceof IOverlayType) )
        {
            throw new RecordFieldTypeNotValidException(anyType.getClass().getName());
        }

        IAnyDynamicRecordType oldType = fieldType_;
        fieldType_ = (IAnyDynamicRecordType) anyType;

        if ( fieldType_ instanceof IFixedLengthRecordType )
        {
            setFieldKind(0);
        }
        else if ( ((IVariableLengthRecordType) fieldType_).hasFixedSize() )
        {
            setFieldKind(2);
        }
        else
        {
            setFieldKind(1);
        }

        setInitialValue(null);
        setConstantValue(null);

        if (changes_ != null)
        {
            changes_.firePropertyChange("type",oldType,fieldType_);
        }
    }
}
