/*
 * Holds an inclusive range of signed byte values, from -128 to 127. The instance isInRange unboxes
 * a Byte and delegates to the static check, which throws if the bounds are inverted. The
 * constructor enforces lower not greater than upper, but the setters replace either bound without
 * comparing them. Getters box the primitive bounds into new Byte objects on each call.
 */
package com.ibm.record;

/**
	Represents a range of <i>byte</i> values.
	@see	com.ibm.record.BigDecimalRange
	@see	com.ibm.record.CharacterRange
	@see	com.ibm.record.IRangeObject
*/

public class ByteRange implements IRangeObject
{
	private static String copyright = "(c) Copyright Example Vendor 1999.";
	static final long serialVersionUID = -1979628129376064778L;

/**
	The minimum value.
*/
protected byte lowerRange_;

/**
	The maximum value.
*/
protected byte upperRange_;

/**
	Creates a new range with a range of 0 to 0.
*/
public ByteRange()
{
	// The default range of 0 to 0 accepts only the value 0.
	lowerRange_ = 0;
	upperRange_ = 0;
}

/**
	Creates a new range with the specified minimum and maximum values.
	@param lowerRange	The minimum value for the range.
	@param upperRange	The maximum value for the range.
	@exception IllegalArgumentException	Thrown if the minimum value is
	greater than the maximum value.
*/
public ByteRange(byte lowerRange, byte upperRange)
	throws IllegalArgumentException
{
	//
	// Make sure upper range is >= lower range.
	//
	if (upperRange < lowerRange)
	{
		throw new IllegalArgumentException(Byte.toString(upperRange));
	}

	lowerRange_ = lowerRange;
	upperRange_ = upperRange;
}

/**
	Creates a clone of this object.
	@return A copy of this object
	@see Object
*/
public Object clone()
{
	try
	{
		// The primitive bounds are copied by the shallow clone, so the copy is fully independent.
		return (ByteRange)super.clone();
	}
	catch (CloneNotSupportedException e)
	{
		throw new InternalError(e.getMessage());
	}
}

/**
	Compares this range with the specified object to see
	if they are the same.
	@return True if the object is the same ByteRange, false
	otherwise.
*/
public boolean equals(Object object)
{
	//
	// The object must be a non-null ByteRange.
	//
	if (object == null)
		return false;
	if (this == object)
		return true;
	if (!(object instanceof ByteRange))
		return false;

	//
	// Check if the ranges are the same.
	//
	ByteRange range = (ByteRange)object;
	if (lowerRange_ != range.lowerRange_)
		return false;
	if (upperRange_ != range.upperRange_)
		return false;

	return true;
}

public int hashCode()
{
	return 31 * lowerRange_ + upperRange_;
}

/**
	Returns the minimum valid value for this range.
	@return The minimum valid value for this range as a byte object.
	@see #setLowerRange
*/
public Object getLowerRange()
{
	// A new wrapper is returned each time, so callers cannot change lowerRange_ through it.
	return new Byte(lowerRange_);
}


/**
	Returns the maximum valid value for this range.
	@return The maximum valid value for this range as a byte object.
	@see #setUpperRange
*/
public Object getUpperRange()
{
	return new Byte(upperRange_);
}

/**
	Determines if a value is in range.
	@param lowerRange	The minimum value for the range.
	@param upperRange	The maximum value for the range.
	@param value	The value to check.
	@return True if the value is within the specified range, false
	otherwise.
	@throws IllegalArgumentException	Thrown if the lower range is
	greater than the upper range.
*/
public static boolean isInRange(byte lowerRange,
                                byte upperRange,
                                byte value)
                                throws IllegalArgumentException
{
	//
	// Make sure upper range is >= lower range.
	//
	if (upperRange < lowerRange)
	{
		throw new IllegalArgumentException(Byte.toString(upperRange));
	}

    //
    // Check if the value in range.
    //
	if ((value < lowerRange) || (value > upperRange))
		return false;
	else
		return true;
}

/**
	Determines if a value is in range.
	@param object The value to check.
	@return True if the value is within the specified range,
	false otherwise.
*/
public boolean isInRange(Object object)
{
	// Only a Byte is accepted, so an Integer holding 5 returns false even when 5 lies within the
	// bounds.
	if (!(object instanceof Byte))
		return false;

	// Get the Byte value.
	byte value = ((Byte) object).byteValue();

	return ByteRange.isInRange(lowerRange_, upperRange_, value);
}

/**
	Sets the minimum valid value for this range.
	@param lowerRange	The minimum value for the range.  This
	parameter should be of type Byte.
	@see #getLowerRange
*/
public void setLowerRange(Object lowerRange) throws IllegalArgumentException
{
	//
	// Restrict the range object to be a byte.
	//
	if (!(lowerRange instanceof Byte))
	{
		// A null argument fails the instanceof test and then throws NullPointerException from
		// toString.
		throw new IllegalArgumentException(lowerRange.toString());
	}

	lowerRange_ = ((Byte)lowerRange).byteValue();
}

/**
	Sets the maximum valid value for this range.
	@param upperRange	The maximum value for the range.  This
	parameter should be of type Byte.
	@see #getUpperRange
*/
public void setUpperRange(Object upperRange) throws IllegalArgumentException
{
	//
	// Restrict the range object to be a byte.
	//
	if (!(upperRange instanceof Byte))
	{
		throw new IllegalArgumentException(upperRange.toString());
	}

	upperRange_ = ((Byte)upperRange).byteValue();
}
}
