/*
 * Holds an inclusive range of BigDecimal values. The instance isInRange delegates to the static
 * isInRange, which checks the bounds' order again on every call. The constructor rejects an
 * inverted pair, but the setters accept any BigDecimal without comparing it to the other bound. An
 * inverted range set that way is therefore reported only when isInRange throws. Ordering uses
 * compareTo, while equals uses BigDecimal.equals, so scale matters to equality but not to
 * membership.
 */
package com.ibm.record;

import java.math.BigDecimal;

/**
	Represents a range of BigDecimal objects.
	@see	com.ibm.record.ByteRange
	@see	com.ibm.record.CharacterRange
	@see	com.ibm.record.IRangeObject
*/

public class BigDecimalRange implements IRangeObject
{
	private static String copyright = "(c) Copyright Example Vendor 2000.";
	static final long serialVersionUID = 8509310780064457891L;

/**
	The minimum valid value for this range.
*/
protected BigDecimal lowerRange_;

/**
	The maximum valid value for this range.
*/
protected BigDecimal upperRange_;

/**
	Creates a new BigDecimalRange with a range of 0 to 0.
*/
public BigDecimalRange()
{
	// A default range of 0 to 0 accepts only values numerically equal to zero, such as 0 or 0.00.
	lowerRange_ = new BigDecimal("0");
	upperRange_ = new BigDecimal("0");
}

/**
	Creates a new range with the specified lower and upper range.
	@param lowerRange The minimum valid value for this range.
	@param upperRange The maximum valid value for this range.
	@exception IllegalArgumentException If the upper range is less
	than the lower range.
*/
public BigDecimalRange(BigDecimal lowerRange, BigDecimal upperRange)
					   throws IllegalArgumentException
{
	//
	// Make sure upper range is >= lower range.
	//
	if (lowerRange.compareTo(upperRange) == 1)
	{
		throw new IllegalArgumentException(upperRange.toString());
	}

	lowerRange_ = lowerRange;
	upperRange_ = upperRange;
}

/**
	Creates a copy of this range.
*/
public Object clone()
{
	try
	{
		// The copy is shallow, so both ranges share the same BigDecimal bounds. This is harmless
		// because BigDecimal is immutable.
		return (BigDecimalRange)super.clone();
	}
	catch (CloneNotSupportedException e)
	{
		throw new InternalError(e.getMessage());
	}
}

/**
	Compares this range with the specified object to see
	if they are the same.
*/
public boolean equals(Object object)
{
	//
	// The object must be a non-null BigDecimalRange.
	//
	if (object == null)
		return false;
	if (this == object)
		return true;
	if (!(object instanceof BigDecimalRange))
		return false;

	//
	// Check if the ranges are the same.
	//
	BigDecimalRange range = (BigDecimalRange)object;
	// BigDecimal.equals compares scale too, so ranges with bounds 2.0 and 2.00 are not equal even
	// though they accept the same values.
	if (lowerRange_ == null ? range.lowerRange_ != null : !lowerRange_.equals(range.lowerRange_))
		return false;
	if (upperRange_ == null ? range.upperRange_ != null : !upperRange_.equals(range.upperRange_))
		return false;

	return true;
}

public int hashCode()
{
	return 31 * (lowerRange_ == null ? 0 : lowerRange_.hashCode()) + (upperRange_ == null ? 0 : upperRange_.hashCode());
}

/**
	Returns the minimum valid value for this range.
	@return The minimum valid value for this range.
	@see #setLowerRange
*/
public Object getLowerRange()
{
	return lowerRange_;
}


/**
	Returns the maximum valid value for this range.
	@return The maximum valid value for this range.
	@see #setUpperRange
*/
public Object getUpperRange()
{
	return upperRange_;
}

/**
	Determines if a value is in range.
	@param object The value to check.
	@return true if the value is in range inclusive of the range ends;
	false if it is not in range.
*/
public boolean isInRange(Object object)
{
	//
	// The object must be a non-null BigDecimal.
	//
	if (!(object instanceof BigDecimal))
		return false;

	// A non-BigDecimal or null object returns false above without ever reaching the bounds check.
	return BigDecimalRange.isInRange(lowerRange_, upperRange_,
					  (BigDecimal) object);
}

/**
	Determines if a value is in range.
	@param lowerRange The minimum valid value for the range.
	@param upperRange The maximum valid value for the range.
	@param value The value to check.
	@return true if the value is in range inclusive of the range ends;
	false if it is not in range.
*/
public static boolean isInRange(BigDecimal lowerRange,
                                BigDecimal upperRange,
                                BigDecimal value)
                                throws IllegalArgumentException
{
	//
	// Make sure upper range is >= lower range.
	//
	if (lowerRange.compareTo(upperRange) == 1)
	{
		throw new IllegalArgumentException(upperRange.toString());
	}

    //
    // Check if the value in range.
    //
	if ((value.compareTo(lowerRange) == -1) ||
		(value.compareTo(upperRange) == 1))
		return false;
	else
		return true;
}

/**
	Sets the minimum valid value for this range.
	@param lowerRange The minimum valid value for this range.  This
		parameter should be of type BigDecimal, or an IllegalArgumentException
		is thrown.
	@see #getLowerRange
*/
public void setLowerRange(Object lowerRange) throws IllegalArgumentException
{
	//
	// Restrict the range object to be a BigDecimal.
	//
	if (!(lowerRange instanceof BigDecimal))
	{
		// A null argument fails the instanceof test and then throws NullPointerException from
		// toString.
		throw new IllegalArgumentException(lowerRange.toString());
	}

	lowerRange_ = (BigDecimal)lowerRange;
}

/**
	Sets the maximum valid value for this range.
	@param upperRange The maximum valid value for this range.
		This parameter should be of type BigDecimal, or an IllegalArgumentException
		is thrown.
	@see #getUpperRange
*/
public void setUpperRange(Object upperRange) throws IllegalArgumentException
{
	//
	// Restrict the range object to be a BigDecimal.
	//
	if (!(upperRange instanceof BigDecimal))
	{
		throw new IllegalArgumentException(upperRange.toString());
	}

	upperRange_ = (BigDecimal)upperRange;
}

}
