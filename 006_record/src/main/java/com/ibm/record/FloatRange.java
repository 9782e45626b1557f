package com.ibm.record;

/**
 * Represents the basic definition of an IRangeObject.
 * <p>
 * A FloatRange provides the range object functionality needed to include a range set on a Float object.
 */
public class FloatRange implements IRangeObject
{
  private static java.lang.String copyright = "(c) Copyright IBM Corporation 1999."; 


  /**
   * @serial
   */
  static final long serialVersionUID = -4489841197295344943L;

  protected float lowerRange_ = 0;
  protected float upperRange_ = 0;

/**
 * A FloatRange is a range for a float.  It is used to define a valid range for a float.
 */
public FloatRange()
{
  super();
}
/**
 *	Creates a FloatRange. The range must be between <code>lowerRange</code>
 *           and <code>upperRange</code>
 */
public FloatRange( float lowerRange, float upperRange )
	throws java.lang.IllegalArgumentException
{
	super();
 
   if (upperRange < lowerRange)
   	throw new java.lang.IllegalArgumentException( Float.toString( upperRange ) );

  lowerRange_ = lowerRange;
  upperRange_ = upperRange;
 
}
/**
* Make a copy of this <code>FloatRange</code> object.
*
* @return A copy of this <code>FloatRange</code> object
*/
public Object clone()
{
  FloatRange copy = null;

  try {
    copy = (FloatRange)super.clone();
  }
  catch (CloneNotSupportedException exc) {
    throw new InternalError( exc.getMessage() );
  }

  return copy;
}
/**
 * Compares this <code>FloatRange</code> to the given object
 *      The result is <code>true</code> if and only if the
 *      argument is not <code>null</code> and is an
 *      <code>FloatRange</code> object that
 *      contains the same set of values as this object.
 * @param   o        the object to compare to.
 * @return  <code>true</code> if the objects are the same;
 *          <code>false</code> otherwise.
 */
public boolean equals( Object o )
{
	if (o == null)
		return false;
	if (this == o)
	  return true;
	
	if (!(o instanceof FloatRange))
		return false;
		
	FloatRange cmp = (FloatRange)o;

	// Compare internal variables
	if ( this.lowerRange_ != cmp.lowerRange_ )
		return false;

	if ( this.upperRange_ != cmp.upperRange_ )
		return false;

	return true;
}
public int hashCode()
{
	// Adding 0 folds -0.0f into 0.0f, which equals treats as the same bound.
	return 31 * Float.floatToIntBits(lowerRange_ + 0.0f) + Float.floatToIntBits(upperRange_ + 0.0f);
}
/**
 * Gets the lower range that define the legal range of numbers for a float.
 */
public Object getLowerRange()
{
	return new Float( lowerRange_ );
}
/**
 * Gets the upper range that define the legal range of numbers for a float.
 */
public Object getUpperRange()
{
	return new Float( upperRange_ );
}
	/**
	 *	Checks to see if an object is valid for this FloatRange object.
	 *	Returns <code>true</code> if the float value <code>value</code> is between 
	 *	<code>lowerRange</code> and <code>upperRange</code>, 
	 *	inclusive.
	 *	@param lowerRange the lower range of value
	 *	@param upperRange the upper range of value
	 *	@param value the value to check against the range
	 *	@return <code>true</code> if the value is in the range; <code>false</code>
	 *	otherwise
	 */
public static boolean isInRange( float lowerRange, float upperRange, float value )
	throws IllegalArgumentException
{ 
   if (upperRange < lowerRange)
   	throw new java.lang.IllegalArgumentException( Float.toString( upperRange ) );

	if (value >= lowerRange && value <= upperRange)
		return true;
	else
		return false;
}
/**
 * Checks to make sure that the float is in the range for this field.
 * @param o the value to check against the range
 */
public boolean isInRange( Object o )
{
	if (!( o instanceof Float))
	  return false;

	float f = ( (Float)o ).floatValue();
   
   return FloatRange.isInRange( lowerRange_, upperRange_, f );

}
/**
 * Set the lower range that define the legal range of numbers for a float.
 */
public void setLowerRange( Object newRangeObject ) 
	throws java.lang.IllegalArgumentException
{
  if (! (newRangeObject instanceof Float ))
  	throw new java.lang.IllegalArgumentException( newRangeObject.toString() );
  	
	lowerRange_ = ( (Float)newRangeObject ).floatValue();
}
/**
 * Set the upper range that define the legal range of numbers for a float.
 */
public void setUpperRange( Object newRangeObject )
	throws java.lang.IllegalArgumentException
{
  if (! (newRangeObject instanceof Float ))
  	throw new java.lang.IllegalArgumentException( newRangeObject.toString() );

	upperRange_ = ( (Float)newRangeObject ).floatValue();
}
}
