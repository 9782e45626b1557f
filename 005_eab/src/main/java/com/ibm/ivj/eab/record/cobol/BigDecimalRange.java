package com.ibm.ivj.eab.record.cobol;

import com.ibm.record.IRangeObject;

import java.math.BigDecimal;

/**
 * A range that only supports objects of type
 * <CODE>java.math.BigDecimal</CODE>.
 */

public final class BigDecimalRange implements IRangeObject {
    private static String copyright = "(c) Copyright Acme Corporation 1999.";

	protected BigDecimal lowerRange_;
	protected BigDecimal upperRange_;	

/**
 * Create a range from 0 to 0.
 */
public BigDecimalRange() {
	
	lowerRange_ = new BigDecimal("0");
	upperRange_ = new BigDecimal("0");

}
/**
 * Constructor.
 * 
 * @param lowerRange java.math.BigDecimal
 * @param upperRange java.math.BigDecimal
 */
public BigDecimalRange(BigDecimal lowerRange, BigDecimal upperRange) 
throws IllegalArgumentException{
	
	if (! (lowerRange.compareTo(upperRange) != 1))
		throw new IllegalArgumentException(upperRange.toString());
	
	lowerRange_ = lowerRange;
	upperRange_ = upperRange;
}
/**
 * Create a clone of this IRangeObject.
 *
 * @return Object
 */
public Object clone() {
	
	try {
		return (BigDecimalRange) super.clone();
	} catch (java.lang.CloneNotSupportedException e){
		throw new java.lang.InternalError(e.getMessage());
	}
}
/**
 * Compare this range with another BigDecimalRange by its boundary objects.
 */
public boolean equals(Object obj) {

	if (obj == null)
		return false;

	if (this == obj)
		return true;

	if (! (obj instanceof BigDecimalRange))
		return false;
		
	BigDecimalRange anotherObject = (BigDecimalRange) obj;

	if (!java.util.Objects.equals(lowerRange_, anotherObject.lowerRange_))
		return false;

	if (!java.util.Objects.equals(upperRange_, anotherObject.upperRange_))
		return false;

	return true;
}
/**
 * Return the lower boundary of the range.
 * 
 * @return Object
 */
public Object getLowerRange() {
	return lowerRange_;
}
/**
 * Return the upper boundary of the range.
 * 
 * @return Object
 */
public Object getUpperRange() {
	return upperRange_;
}
/**
 * Determine if the input value falls in-range.
 * 
 * @return boolean
 * @param obj java.lang.Object
 */
public boolean isInRange(Object obj) {

	if (!(obj instanceof BigDecimal))
		return false;

	return isInRange(lowerRange_, upperRange_, (BigDecimal) obj);
}
/**
 * Determine if the input value falls in-range.
 * 
 * @return boolean
 */
 public static boolean isInRange(BigDecimal lowerRange, BigDecimal upperRange, BigDecimal value) throws IllegalArgumentException {

	if (! (lowerRange.compareTo(upperRange) != 1))
		throw new IllegalArgumentException(upperRange.toString());

	if (value.compareTo(lowerRange) == -1 ||
	    value.compareTo(upperRange) == 1)
		return false;

	return true;
}
/**
 * Set the lower boundary of the range.
 * 
 * @param lowerRange java.lang.Object
 */
public void setLowerRange(Object lowerRange) throws IllegalArgumentException {
	
	if (!(lowerRange instanceof BigDecimal))
		throw new IllegalArgumentException(lowerRange.toString());

	lowerRange_ = (BigDecimal) lowerRange;
}
/**
 * Set the upper boundary of the range.
 * 
 * @param upperRange java.lang.Object
 */
public void setUpperRange(Object upperRange) throws IllegalArgumentException {
	
	if (!(upperRange instanceof BigDecimal))
		throw new IllegalArgumentException(upperRange.toString());

	upperRange_ = (BigDecimal) upperRange;
}
}
