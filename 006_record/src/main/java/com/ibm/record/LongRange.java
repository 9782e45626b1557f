/*
 * An inclusive range of long values that implements IRangeObject through boxed Long bounds. The
 * two-argument constructor rejects high < low, while the bound setters check only that the
 * argument is a Long. A range whose setters leave lower above upper makes isInRange(Object) throw
 * through the static check. equals and hashCode both use the two bounds, and clone gives a
 * field-for-field copy.
 */
package com.ibm.record;

public class LongRange implements IRangeObject {

    private static String copyright = "(c) Copyright Sample Vendor 1999.";
    static final long serialVersionUID = -4163203380347322298L;

    protected long lowerRange_;
    protected long upperRange_;

    /**
     * The default range [0,0] contains only 0.
     */
    public LongRange() {
	lowerRange_ = 0;
	upperRange_ = 0;
    }

    public LongRange(long low, long high) throws IllegalArgumentException {
	if (high < low) {
	    throw new IllegalArgumentException( Long.toString(high) );
	}
	lowerRange_ = low;
	upperRange_ = high;
    }

    public Object clone() {
	try {
		return (LongRange)super.clone();	
	} catch (CloneNotSupportedException cnse) {
		throw new InternalError (cnse.getMessage());
	}	
    }

    public boolean equals(Object o) {
	if (o == null) { return false; }

	if (this == o) { return true; }

	if (!(o instanceof LongRange)) { return false; }

	LongRange r = (LongRange)o;
	if (lowerRange_ != r.lowerRange_) { return false; }
	
	if (upperRange_ != r.upperRange_) { return false; }
	
	return true;
    }

    public int hashCode() {
	// Each bound is folded by XOR of its upper and lower 32 bits, then combined as 31*low+high.
	// Example: [1,2] hashes to 31*1+2 = 33.
	return 31 * (int)(lowerRange_ ^ (lowerRange_ >>> 32))
		+ (int)(upperRange_ ^ (upperRange_ >>> 32));
    }

    public Object getLowerRange() {
	return new Long( lowerRange_ );
    }

    public Object getUpperRange() {
	return new Long( upperRange_ );
    }

/** @param l cannot be greater than h in value
    @param h cannot be less than l in value
    @return true when value is between the l and
	h values. False otherwise.
    @exception IllegalArgumentException when h < l.
 */
    public static boolean isInRange( long l, long h, long value )
		throws IllegalArgumentException {
	if (h < l) {
	    throw new IllegalArgumentException( Long.toString(h) );
	}

	// Both ends are included: for l=10 and h=20, values 10 and 20 give true and 21 gives false.
	if ((value >= l) && 
	    (value <= h)) {
		return true;
	} else {
		return false;
	}
    }

    public boolean isInRange(Object value) {
	long i;

	// Only Long is accepted, so an Integer 5 gives false even when 5 lies within the bounds.
	if (!(value instanceof Long)) {
	    return false;
	}
	Long v = (Long)value;
	i = v.longValue();

	return isInRange(lowerRange_, upperRange_, i);
    }

    public void setLowerRange (Object value) 
	throws IllegalArgumentException {
	if( !(value instanceof Long)) {
	    throw new IllegalArgumentException (value.toString());
	}
	
	// Nothing compares this with the upper bound, so lower can end up above upper.
	lowerRange_ = ((Long)value).longValue();
    }

    public void setUpperRange (Object value) 
	throws IllegalArgumentException {
	if ( !(value instanceof Long) ) {
	    throw new IllegalArgumentException (value.toString());
	}
	
	upperRange_= ((Long)value).longValue();
    }
}
