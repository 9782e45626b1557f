package com.ibm.record;

/**
 * ShortRange checks that a Short is within a specified range.
 * <br>The lower and upper range limits are inclusive.
 */

public class ShortRange implements IRangeObject
{
	private static String copyright ="(c) Copyright Sample Vendor 1999."; 

	// Lower range value.

	protected short  lowerRange_;

	// Upper range value.

	protected short  upperRange_;
    
    // Serial version
    static final long serialVersionUID = 5533999846555242362L;

   /**
    * Constructor for a class ShortRange.
    *
    * <br><br>Creates a new ShortRange with both range values set to 0.
    */

    public ShortRange( )
    {
    	this.lowerRange_ = 0;
    	this.upperRange_ = 0;
    }

   /**
    * Constructor for a class ShortRange.
    * <br>This constructor allows the specification of lowerRange
    * and upperRange values.
    *
    * <br><br>The upperRange must be >= lowerRange or this constructor will
    * throw IllegalArgumentException
    *
    * <br><br>Creates a new ShortRange with the specified
    * range values.
    */

    public ShortRange( short lowerRangeValue, short upperRangeValue )	
    	throws IllegalArgumentException   
    {
    	if (upperRangeValue < lowerRangeValue)
		{
			throw new IllegalArgumentException(Short.toString(upperRangeValue));
		}
		
		this.lowerRange_ = lowerRangeValue;
		this.upperRange_ = upperRangeValue;
    }

	/**
     * clone
     *
     * <br><br>Clone this ShortRange. Changes to a clone
     * are not reflected in the original.
     * <br>See java.lang.Object.clone
     *
	 * @return Object, the cloned ShortRange
     * 
     * @see java.lang.Object#clone
     */
     
	public Object clone( )
	{
		try
		{
    		return super.clone();
    	}
    	
    	catch (CloneNotSupportedException e)
    	{
    		throw new InternalError(e.getMessage());
    	}
	}

	/**
     * equals
     *
     * <br><br>Checks that an object is equal to this ShortRange.
     *
     * @param object, the object to compare to this ShortRange
     *
	 * @return true, object is equal to this ShortRange
	 * @return false, object is NOT equal to this ShortRange
     */

    public boolean equals( Object object )
    {
    	if (object == null)
    	{
    		return false;
    	}
    	
    	if (this == object)
    	{
    		return true;
    	}
    	
    	if ( !(object instanceof ShortRange) )
    	{
    		return false;
    	}
    	
    	ShortRange rangeObject = (ShortRange)object;
    	
    	if (lowerRange_ != rangeObject.lowerRange_)
    	{
    		return false;
    	}
    	
    	if (upperRange_ != rangeObject.upperRange_)
    	{
    		return false;
    	}
    	
    	return true;
    	
    }

	/**
     * hashCode
     *
     * <br><br>Returns a hash code for this ShortRange.
     *
	 * @return int, the hash code based on the range values
     */

    public int hashCode( )
    {
    	return (lowerRange_ << 16) | (upperRange_ & 0xFFFF);
    }

   /**
    * getLowerRange
    *
    * <br><br>Returns the lower range value.
    * <br>See com.ibm.record.IRangeObject#getLowerRange
    *
    * @return Object, is a Short containing the lower range value
    * 
    * @see com.ibm.record.IRangeObject#getLowerRange
    */

    public Object getLowerRange( )
    {
    	return new Short(lowerRange_);
    }

   /**
    * getUpperRange
    *
    * <br><br>Returns the upper range value.
    * <br>See com.ibm.record.IRangeObject#getUpperRange
    *
    * @return Object, is a Short containing the upper range value
    * 
    * @see com.ibm.record.IRangeObject#getUpperRange
    */

    public Object getUpperRange( )
    {
    	return new Short(upperRange_);
    }

   /**
    * isInRange
    *
    * <br><br>See if the specified object is within the specified range.
    *
    * @param object, a Short
    *
    * @return            true, object is within the specified range.
    * @return            false, object is not within the specified range. or parameter 
    *                    is not a Short
    */

    public boolean isInRange( Object object )
    {
    	if ( !(object instanceof Short) )
    	{
			return false;
    	}
		
    	short obj = ((Short)object).shortValue();
		
		return isInRange( lowerRange_, upperRange_, obj );
    }

   /**
    * isInRange
    *
    * <br><br>See if the specified value is within the specified range.
    *
    * @param lowerRange lower value of the range
    *
    * @param upperRange upper value of the range
    *
    * @param value value to be checked. 
    *
    * @return            true, if value is within the range inclusively
    * 
    * @return            false, if value is not within the range inclusively
    * 
    * @exception IllegalArgumentException if upper range is less than
    * lower range value
    */

    public static boolean isInRange( 
    	short lowerRange, short upperRange, short value )
    	throws IllegalArgumentException
    {	
    	if (upperRange < lowerRange)
    	{
    		throw new IllegalArgumentException(Short.toString(upperRange));
    	}
    	
		if (value >= lowerRange && value <= upperRange)
		{
			return true;
		}
		else
		{
			return false;
		}
    }

   /**
    * setLowerRange
    *
    * <br><br>Sets the lower range value.
	 * <br>See com.ibm.record.IRangeObject#setLowerRange
    *
    * @param obj, the lower range value
    * 
    * @exception IllegalArgumentException, a short value is required
    *
    * @see com.ibm.record.IRangeObject#setLowerRange
    */

    public void setLowerRange( Object obj )
    	throws IllegalArgumentException
    {
    	if ( !(obj instanceof Short) )
    	{
    		throw new IllegalArgumentException(obj.toString());
    	}
    	
    	lowerRange_ = ((Short)obj).shortValue();
    }

   /**
    * setUpperRange
    *
    * <br><br>Sets the upper range value.
    * <br>See com.ibm.record.IRangeObject#setUpperRange
    *
    * @param obj, the upper range value 
    * 
    * @exception IllegalArgumentException, a short value is required
    *
    * @see com.ibm.record.IRangeObject#setUpperRange
    */

    public void setUpperRange( Object obj )
    
    	throws IllegalArgumentException
    
    {
    	if ( !(obj instanceof Short) )
    	{
    		throw new IllegalArgumentException(obj.toString());
    	}
    	
    	upperRange_ = ((Short)obj).shortValue();
    }
}
