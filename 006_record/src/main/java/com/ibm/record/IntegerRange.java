/*
 * An inclusive range of int values that implements IRangeObject through boxed Integer bounds. The
 * two-argument constructor rejects high < low, but the bound setters check only the type. If they
 * leave lower above upper, isInRange(Object) throws through the static check. equals and hashCode
 * both use the two bounds.
 */
package com.ibm.record;

public class IntegerRange implements IRangeObject {

    private static String copyright = "(c) Copyright Sample Vendor 1999.";
    static final long serialVersionUID = -7839365150075934254L;

    protected int lowerRange_;
    protected int upperRange_;

    /**
     * The default range [0,0] contains only 0.
     */
    public IntegerRange() {
	lowerRange_ = 0;
	upperRange_ = 0;
    }

    public IntegerRange(int low, int high) throws IllegalArgumentException {
	if (high < low) {
	    // The exception message is the rejected high bound.
	    throw new IllegalArgumentException( Integer.toString(high) );
	}
	lowerRange_ = low;
	upperRange_ = high;
    }

    public Object clone() {
	try {
		return (IntegerRange)super.clone();	
	} catch (CloneNotSupportedException cnse) {
		throw new InternalError (cnse.getMessage());
	}	
    }

    public boolean equals(Object o) {
	if (o == null) { return false; }

	if (this == o) { return true; }

	if (!(o instanceof IntegerRange)) { return false; }

	IntegerRange r = (IntegerRange)o;
	if (lowerRange_ != r.lowerRange_) { return false; }
	
	if (upperRange_ != r.upperRange_) { return false; }
	
	return true;
    }

    public int hashCode() {
	// Example: [2,5] hashes to 31*2+5 = 67.
	return 31 * lowerRange_ + upperRange_;
    }

    public Object getLowerRange() {
	// Returns a new Integer box on each call.
	return new Integer( lowerRange_ );
    }

    public Object getUpperRange() {
	return new Integer( upperRange_ );
    }

/** @param l cannot be greater than h in value
    @param h cannot be less than l in value
    @return true when value is between the l and 
	h values. False otherwise.
    @exception IllegalArgumentException when h < l.
 */
    public static boolean isInRange( int l, int h, int value ) 
		throws IllegalArgumentException {
	if (h < l) {
	    throw new IllegalArgumentException( Integer.toString(h) );
	}

	// Both ends are included: for l=1 and h=3, values 1 and 3 give true and 4 gives false.
	if ((value >= l) && 
	    (value <= h)) {
		return true;
	} else {
		return false;
	}
    }

    public boolean isInRange(Object value) {
	int i;

	// A Long, a Short or null gives false rather than an exception.
	if (!(value instanceof Integer)) {
	    return false;
	}
	Integer v = (Integer)value;
	i = v.intValue();

	return isInRange(lowerRange_, upperRange_, i);
    }

    public void setLowerRange (Object value) 
	throws IllegalArgumentException {
	if( !(value instanceof Integer)) {
	    throw new IllegalArgumentException (value.toString());
	}
	
	// Nothing compares this with the upper bound, so lower can end up above upper.
	lowerRange_ = ((Integer)value).intValue();
    }

    public void setUpperRange (Object value ) 
	throws IllegalArgumentException {
	if ( !(value instanceof Integer) ) {
	    throw new IllegalArgumentException (value.toString());
	}
	
	upperRange_= ((Integer)value).intValue();
    }
}
