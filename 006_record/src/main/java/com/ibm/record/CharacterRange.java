/*
 * Holds an inclusive range of char values whose ends must be letters. The constructor and the
 * static isInRange both require letter arguments and an ordered pair. The instance isInRange
 * unboxes a Character and delegates to the static check. The setters only check the wrapper type,
 * so letter and order rules take effect at the next isInRange call. getRangeValues lists the
 * letters that lie between the bounds.
 */
package com.ibm.record;

/**
	Represents a range of <i>char</i> values.
	@see	com.ibm.record.BigDecimalRange
	@see	com.ibm.record.ByteRange
	@see	com.ibm.record.IRangeObject
*/

public class CharacterRange implements IRangeObject
{
	/**
	 * Holds the copyright.
	 */
	private static String copyright = "(c) Copyright Example Vendor 1999.";
	static final long serialVersionUID = -4062258957317422887L;

	/**
	The minimum valid value for this range.
	*/
	protected char lowerRange_;

    /**
	The maximum valid value for this range.
    */
    protected char upperRange_;

    /**
	Creates a new CharacterRange object with a range of "A" to "A".
    */
	public CharacterRange()
	{
		// The default range of A to A accepts only the letter A.
		lowerRange_ = 'A';
		upperRange_ = 'A';
	}

	/**
	 	Creates a new CharacterRange object with the specified lower and upper range.
		@param lowerRange The minimum valid value for this range.
		@param upperRange The maximum valid value for this range.
    */
    public CharacterRange(char lowerRange, char upperRange)
					  throws IllegalArgumentException
    {
		//
		// Both ends must be letters and upper range must be >= lower range.
		//
		if (!Character.isLetter(lowerRange))
		{
			throw new IllegalArgumentException((new Character(lowerRange)).toString());
		}

		if (!Character.isLetter(upperRange))
		{
			throw new IllegalArgumentException((new Character(upperRange)).toString());
		}

		// Order is by char code, so (Z, a) is accepted because Z is 90 and a is 97.
		if (upperRange < lowerRange)
		{
			throw new IllegalArgumentException((new Character(upperRange)).toString());
		}

		lowerRange_ = lowerRange;
		upperRange_ = upperRange;
    }

	/**
		Creates a copy of this object.
	*/
	public Object clone()
	{
		try
		{
			return (CharacterRange)super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new InternalError(e.getMessage());
		}
	}

	/**
		Compares the range with the specified object to see if they are the same.
	*/
	public boolean equals(Object object)
	{
		//
		// The object must be a non-null CharacterRange.
		//
		if (object == null)
			return false;
		if (this == object)
			return true;
		if (!(object instanceof CharacterRange))
			return false;

		//
		// Check if the ranges are the same.
		//
		CharacterRange range = (CharacterRange)object;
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
		@see #setLowerRange
	*/
	public Object getLowerRange()
	{
		return new Character(lowerRange_);
	}

	
	/**
	 	Returns the valid values for this range.
	 */
	public Object[] getRangeValues()
	{
		// Uses two passes over the same span: the first counts the letters so the array is sized
		// exactly, and the second fills it. Both passes must test the same condition or j would
		// overrun or leave nulls.
		int numValues = 0;
		int iLowerChar = (int) lowerRange_;
		int iUpperChar = (int) upperRange_;

		// Non-letters inside the span are skipped. For bounds Z to a, the codes 90 through 97
		// yield only Z and a, giving an array of length 2.
		for (int i = iLowerChar; i <= iUpperChar; i++)
		{
			if( Character.isLetter((char) i))
				numValues++;
		}
		
		Character[] values = new Character[numValues];
		
		// The loop variable is an int, so an upper bound of the largest char value still ends the
		// loop instead of wrapping around.
		for (int i = iLowerChar, j = 0; i <= iUpperChar; i++)
		{
			if( Character.isLetter((char) i))
			{
				values[j] = new Character((char) i);
				j++;
			}
		} 
			return values;
	}


	/**
		Returns the maximum valid value for this range.
		@see #setUpperRange
	*/
	public Object getUpperRange()
	{
		return new Character(upperRange_);
	}

    /**
	 	Returns true if a value is in the range. Returns false if it is not in range. Throws
	 	an IllegalArgumentException if any argument is not a letter or if the upper range
	 	is less than the lower range.
	 	
	 	@param lowerRange 	The minimum valid value for the range.
	 	@param upperRange 	The maximum valid value for the range.
	 	@param value			The value to check.
    */
    public static boolean isInRange(char	lowerRange,
			                        char 	upperRange,
									char 	value)
									throws IllegalArgumentException
	{
		//
		// All values must be letters and upper range must be >= lower range.
		//
		if (!Character.isLetter(lowerRange))
		{
			throw new IllegalArgumentException((new Character(lowerRange)).toString());
		}

		if (!Character.isLetter(upperRange))
		{
			throw new IllegalArgumentException((new Character(upperRange)).toString());
		}

		if (!Character.isLetter(value))
		{
			throw new IllegalArgumentException((new Character(value)).toString());
		}

		if (upperRange < lowerRange)
		{
			throw new IllegalArgumentException((new Character(upperRange)).toString());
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
		@return true if the value is in range inclusive of the range ends;
		false if it is not in range.
	*/
	public boolean isInRange(Object object)
	{
		// A non-Character or null object returns false, but a Character that is not a letter
		// reaches the static check and throws.
		if (!(object instanceof Character))
			return false;
	
		// Get the Character value.
		char value = ((Character) object).charValue();

		return CharacterRange.isInRange(lowerRange_, upperRange_, value);
	}

	/**
		Set the minimum valid value for this range.

		@param lowerRange The minimum valid value for this range.  This
			parameter should be of type Character.
		@see #getLowerRange
	*/
	public void setLowerRange(Object lowerRange) throws IllegalArgumentException
	{
		//
		// Restrict the range object to be a Character.
		//
		if (!(lowerRange instanceof Character))
		{
			// Only the wrapper type is checked, so a digit is stored here. It is rejected only
			// when isInRange runs.
			throw new IllegalArgumentException(lowerRange.toString());
		}

		lowerRange_ = ((Character)lowerRange).charValue();
	}

	/**
		Sets the maximum valid value for this range.

		@param upperRange The maximum valid value for this range.
			This parameter should be of type Character.
		@see #getUpperRange
	*/
	public void setUpperRange(Object upperRange) throws IllegalArgumentException
	{
		//
		// Restrict the range object to be a Character.
		//
		if (!(upperRange instanceof Character))
		{
			throw new IllegalArgumentException(upperRange.toString());
		}

		upperRange_ = ((Character)upperRange).charValue();
	}
}
