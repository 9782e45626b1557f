package com.ibm.record;

import java.io.Serializable;

/**
 * The base class for user-defined types representing (potentially nested)
 * overlay structures.
 */

public abstract class OverlayType extends AnyFixedLengthRecordType implements IOverlayType, Serializable
{
    private static String copyright = "(c) Copyright Example Software 1998, 1999.";

    static final long serialVersionUID = -672737947369810358L;

	protected int size_ = 0;

	public OverlayType()
	{
	}

	public OverlayType(int packingHint)
	{
		super(packingHint);
	}

	/**
	 * Returns true to indicate support for gettings Objects (nested records)
     * from this type.
	 *
	 * @return	true
	 */
    public boolean canConvertFromObject()
    {
		return true;
	}

	/**
	 * Returns true to indicate support for moving Objects (nested records)
     * into this type.
	 *
	 * @return	true
	 */
    public boolean canConvertToObject()
    {
		return true;
	}

	/**
	 * Creates and returns a deep copy of this instance.
	 *
	 * @return	deep copy of this object
	 */
    public Object clone()
    {
		return (OverlayType) super.clone();
	}

	/**
	 * Compares two OverlayType objects for equality
	 *
	 * @param	aType		object to compare this one to
	 *
	 * @return	true if the objects are deemed to be equal, otherwise false
	 */
    public boolean equals(Object aType)
    {
		boolean result = false;

		if (aType == null)
			result = false;
		else if (this == aType)
			result = true;
		else if (!(aType instanceof OverlayType))
			result = false;
		else if (!super.equals(aType))
			 result = false;
		else if (true)
		{
			if (size_ != ((OverlayType) aType).size_)
				result = false;
			else
				result = true;
		}

		return result;
	}

	public Object getObject(IRecord ar, int offset)
	throws RecordConversionUnsupportedException, RecordConversionFailureException
    {
		// we must return a separate copy of the overlay, so create a temp copy
		// and fill in the bytes

		try
		{
			IRecordAttributes ra = (IRecordAttributes) ar.getRecordAttributes().clone();
			IOverlayType ot = (IOverlayType) this.clone();
			IRecord rec = ot.newRecord(ra, 0, offset);
			int length = getSize();
			byte[] data = new byte[length];

			System.arraycopy(ar.getBytes(), offset, data, 0, length);
			rec.setBytes(data);

			return rec;
		}
		catch (Exception xcp)
		{
			throw new RecordConversionFailureException();
		}
	}

	/**
	 * Returns the class of the attributes required by this type when
	 * instantiating records.
	 *
	 * @return	Class of records' attributes
	 */
	public abstract Class getRecordAttributesClass();

	/**
	 * Returns the size in bytes of the widest member of this overlay.
	 *
	 * @return	size of the type in bytes
	 */
    public int getSize()
    {
		return size_;
	}

	public void pack(int length)
	{

		// packing will go through each field to determine its length
		// and finds the largest one - assign this to the size of the
		// overlay.

		size_ = 0;
		IFieldEnumeration iter = fields();
		while (iter.hasMoreFields())
		{
			IAnyField field = iter.nextField();
			field.setRelativeOffset(0);

			IAnyType type = field.getType();
			if (type instanceof IAnyComposedType)
				((IAnyComposedType) type).pack(length);

			size_ = Math.max(size_, field.getSize());
		}

		length = Math.min(getAlignmentHint(), getPackingHint());
		while (size_ % length != 0)
			size_ += 1;
	}

    public void setInitialValue(IRecord rec, int offset, Object obj) 
    throws RecordConversionFailureException,RecordConversionUnsupportedException
    {
        // Since each field overlaps, only need to set the initial value
        // for a single field (it will overlay the rest). Nested records and
        // overlays initialize themselves through the field; other fields
        // are initialized through their type.

        IAnyField field = (IAnyField) dict_.firstElement();

        if ( (field instanceof INestedRecordField) ||
             (field instanceof IOverlayField) )
        {

            field.setInitialValue(rec, offset);
        }
        else
        {
            if (obj == null)
                obj = field.getInitialValue();
            ((IFixedLengthType)field.getType()).setInitialValue(rec, offset, obj);
        }
    }

	public void setObject(IRecord to, int offset, Object from)
	throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
		try
		{
			// Source object needs to be an IRecord. It must also match the
			// current type.

			IRecord fromRec = (IRecord) from;
			if (!fromRec.getRecordType().equals(this))
				throw new RecordConversionUnsupportedException();

			// Source must have the same size as this type

			int length = getSize();
			if (length != fromRec.getSize())
				throw new RecordConversionFailureException();

			System.arraycopy(fromRec.getBytes(), fromRec.getStartingOffset(), to.getBytes(), offset, length);
		}
		catch (Exception xcp)
		{
			throw new RecordConversionFailureException();
		}
	}
}
