/*
 * A range whose lower and upper bounds are settable and held as Objects; isInRange tests a value
 * against them.
 */
package com.ibm.record;

/**
A range of possible values.
*/
public interface IRangeObject extends Cloneable, java.io.Serializable {
	Object getLowerRange();
	Object getUpperRange();
	boolean isInRange(Object value);
	void setLowerRange(Object value);
	void setUpperRange(Object value);
}
