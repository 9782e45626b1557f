/*
 * Represents an inclusive range of Strings ordered by String.compareTo, with the bounds read and
 * set as Objects to fit IRangeObject. The two-argument constructor and the static isInRange both
 * reject null arguments and an upper bound that sorts before the lower one. The instance isInRange
 * passes the stored bounds to the static check. The setters check only the type, so bound order is
 * checked again on each isInRange call.
 */
package com.ibm.record;

public class StringRange
  implements IRangeObject {
  private static String copyright =
                        "(c) Copyright Example Vendor 1999.";

  static final long serialVersionUID = 3348787800915702263L;

  protected String lowerRange_;
  protected String upperRange_;

  public StringRange() {
    // default constructor; initialize the bounds to empty strings
    lowerRange_ = new String();
    upperRange_ = new String();
  }

  /**
    This constructor sets the range to the specified values
    This method enforces the declaration lowerRange is set to a value less
    than or equal to upperRange.
    An IllegalArgumentException will be thrown if this condition is violated.
    String comparisons use String.compareTo between the two ranges.
    */

  public StringRange(String lowerRange, String upperRange)
    throws IllegalArgumentException {
    if ((lowerRange == null) || (upperRange == null)) {
      throw new IllegalArgumentException();
    }
    String lowerBound = lowerRange;
    String upperBound = upperRange;
    // compareTo is lexicographic by char: ("apple", "banana") is accepted, ("b", "a") throws with
    // the upper value as the message, and equal bounds make a one-value range.
    int diff = upperBound.compareTo(lowerBound);
    if (diff >= 0) { // okay to set the range
      lowerRange_ = lowerRange;
      upperRange_ = upperRange;
    }
    else {
      throw new IllegalArgumentException(upperRange);
    }
  }

  public Object clone() {
    Object cloneObj = null;

    try {
      // Object.clone copies the two String references; since Strings are immutable, the copies
      // cannot change each other's bounds.
      cloneObj = super.clone();
    }
    catch (CloneNotSupportedException e) {
      // this should never happen
      throw new InternalError(e.getMessage());
    }

    return cloneObj;
  }

  /**
   * Bounds are never null, because the constructors and setters store only non-null Strings, so
   * the equals calls on the bounds below need no null check.
   */
  public boolean equals(Object comparee) {
    if (comparee == null) return false;
    if (this == comparee) return true;
    if (! (comparee instanceof StringRange)) return false;
    StringRange cmp = (StringRange) comparee;
    if (lowerRange_.equals(cmp.lowerRange_) == false) return false;
    if (upperRange_.equals(cmp.upperRange_) == false) return false;
    return true;
  }

  public int hashCode() {
    return 31 * lowerRange_.hashCode() + upperRange_.hashCode();
  }

  public Object getLowerRange() {
    return lowerRange_;
  }

  /**
   * Returns a new two-element array, lower then upper, so changing the array does not alter this
   * range.
   */
  public Object[] getRangeValues() {
    String[] rangeVals = new String[2];
    rangeVals[0] = lowerRange_;
    rangeVals[1] = upperRange_;
    return rangeVals;
  }

  public Object getUpperRange() {
    return upperRange_;
  }

  public boolean isInRange(Object element) {
    String testVal = null;
    // A null or non-String element gives false rather than an exception.
    if (element instanceof String) {
      testVal = (String) element;
      return isInRange(lowerRange_, upperRange_, testVal);
    }
    return false;
  }

  public static boolean isInRange(String lowerRange, String upperRange,
                                       String element)
    throws IllegalArgumentException {
    if ((lowerRange == null) ||
        (upperRange == null) ||
        (element == null)) {
      throw new IllegalArgumentException();
    }
    int diff = upperRange.compareTo(lowerRange);
    if (diff < 0) {
      throw new IllegalArgumentException(upperRange);
    }
    // Both ends are inclusive: for "a" to "c", the values "a", "b" and "c" are in range, but "ca"
    // is not, because it sorts after "c".
    if (lowerRange.compareTo(element) <= 0
        && upperRange.compareTo(element) >= 0)
      return true;
    else
      return false;
  }
  /**
    This method sets the lower value of the range to the specified value.
    An IllegalArgumentException will be thrown if the value is not a String.
    */
  public void setLowerRange(Object newLowerRange)
    throws IllegalArgumentException {
      if (! (newLowerRange instanceof String)) {
        throw new IllegalArgumentException(String.valueOf(newLowerRange));
      }
      // No comparison with the upper bound is made here; if the bounds end up out of order, the
      // next isInRange call throws IllegalArgumentException.
      lowerRange_ = (String) newLowerRange;
  }

  /**
    This method sets the upper value of the range to the specified value.
    An IllegalArgumentException will be thrown if the value is not a String.
    */
  public void setUpperRange(Object newUpperRange)
    throws IllegalArgumentException {
      if (! (newUpperRange instanceof String)) {
        throw new IllegalArgumentException(String.valueOf(newUpperRange));
      }
      upperRange_ = (String) newUpperRange;
  }

}
