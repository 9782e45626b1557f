package com.ibm.record;

import java.io.Serializable;

/**
 * A field whose type is an overlay.
 */

public class OverlayField extends AnyField implements IOverlayField, Serializable
{
    private static String copyright = "(c) Copyright Example Software 1998, 1999.";

     static final long serialVersionUID = -3818277421651347924L;

    protected IOverlayType fieldType_ = null;

    private OverlayField()
    {
        super();

        // Overlays always have field kind 0.

        setFieldKind(0);
    }

    public OverlayField(IOverlayType ft)
    {
        super();

        fieldType_ = ft;
        setFieldKind(0);
    }

    public OverlayField(IOverlayType ft, String name)
    {
        super(name);

        fieldType_ = ft;
        setFieldKind(0);
    }

    public OverlayField(IOverlayType ft, String name, Object initialValue)
    {
        super(name, initialValue);

        fieldType_ = ft;
        setFieldKind(0);
    }
/**
 * Creates and returns a deep copy of this object.
 *
 * @return  the cloned object
 */
public Object clone() 
{
    OverlayField copy = (OverlayField)super.clone();
    if (fieldType_ != null) 
        copy.fieldType_ = (IOverlayType)fieldType_.clone();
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

	else if (!(obj instanceof OverlayField))
		result = false;

	// the superclass must say the objects are similiar

	else if (!super.equals(obj))
		result = false;

	// now we need to actually compare the instance variables

	else if (true)
	{
		OverlayField op2 = (OverlayField) obj;

		// if either instance variable is null then they must both be null

		if (!(fieldType_ == null) ^ !(op2.fieldType_ == null))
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
public int getFieldKind() 
{
    // an overlay field always has field kind 0
    return 0;
}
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
				return fieldType_.getObject(record, (relativeOffset_+offset+record.getStartingOffset()));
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
	public boolean hasInitialValue() 
	{
	boolean rc = false;

	if (initialValue_ != null)
		rc = true;
	else
	{
		// peek into the type for the first field - if that field has an initial
		// value, specify the overlay has an initial value too

		IFieldEnumeration itor = fieldType_.fields();
		if (itor.hasMoreFields())
		{
			IAnyField f = itor.nextField();
			if (f.hasInitialValue())
				rc = true;
		}
	}

	return rc;
}
/**
 * Initializes the dimension size fields of variable size arrays contained
 * in the type, descending into arrays of records, nested records and
 * overlays.
 */
	private void initVarSizeArrayFields(IRecord record, int offset, IAnyDynamicRecordType type)
	{
		IFieldEnumeration iter = type.fields();
		IAnyField field;

		while (iter.hasMoreFields())
		{
			field = iter.nextField();

			if (field instanceof IVariableSizeArrayDimensionField)
			{
				field.setInitialValue(record, offset);
			}
			else if (field instanceof IArrayField)
			{
				IArrayType at = (IArrayType) field.getType();
				IFixedLengthType flt = at.getBaseType();
				if (flt instanceof IAnyDynamicRecordType)
					initVarSizeArrayFields(record, (field.getRelativeOffset()+offset), (IAnyDynamicRecordType) flt);
			}
			else if (field instanceof INestedRecordField ||
					 field instanceof IOverlayField)
			{
				initVarSizeArrayFields(record, (field.getRelativeOffset()+offset), (IAnyDynamicRecordType) field.getType());
			}
		}
	}
    public void setInitialValue(IRecord record, int offset) 
            throws RecordConversionFailureException,RecordConversionUnsupportedException
    {
        // Let the superclass initialize the bytes for the field.

        super.setInitialValue(record,offset);

        // Then set the size subfields of any variable size arrays.

        initVarSizeArrayFields(record, (relativeOffset_+offset), fieldType_);
    }
	public void setObject(IRecord record, int offset, Object obj) 
    	throws RecordConversionFailureException,RecordConversionUnsupportedException
	{
		

		if (isReadOnly())
			throw new RecordConversionUnsupportedException();

			if (cacheValues(record))
			{
				// The bytes are cached locally; convert into the cache.

				byteCache_ = fieldType_.setObject(record, obj);
			}
			else
				fieldType_.setObject(record, (relativeOffset_+offset+record.getStartingOffset()), obj);
		}
	
/**
 * @see  IAnyField#setType(IAnyType)
 */
public void setType(IAnyType anyType) throws RecordFieldTypeNotValidException
{
    if (!(anyType instanceof IOverlayType))
    {
        throw new RecordFieldTypeNotValidException(anyType.getClass().getName());
    }

    IOverlayType oldType = fieldType_;
    fieldType_ = (IOverlayType) anyType;

    // Overlays always have field kind 0.

    setFieldKind(0);

    setInitialValue(null);
    setConstantValue(null);

    if (changes_ != null)
    {
        changes_.firePropertyChange("type",oldType,fieldType_);
    }
}
}
