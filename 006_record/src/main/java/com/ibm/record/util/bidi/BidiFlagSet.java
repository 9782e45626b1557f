/*
 * Holds five bidirectional attributes packed as 4-bit codes in one int, set through BidiFlag masks
 * and read back as the shared BidiFlag constants; a value of 0 reads as code 0 in every group.
 */
package com.ibm.record.util.bidi;

/**
 * A set of bidirectional attributes, one flag of each group.
 * The default is implicit, LTR, swapping, nominal numerals and nominal text.
 */
public class BidiFlagSet implements Cloneable, java.io.Serializable {
  public int value;

  public BidiFlagSet() {
  }

  public BidiFlagSet(BidiFlagSet flags) {
    value = flags.value;
  }

  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new InternalError(e.getMessage());
    }
  }

  public void setOneFlag(BidiFlag flag) {
    // Clears the group's slot, then writes the code: starting from 0, ORIENTATION_RTL (mask 0xF0,
    // value 0x10) gives 0x10.
    value = (value & ~flag.mask) | flag.value;
  }

  public void setAllFlags(BidiFlagSet flags) {
    value = flags.value;
  }

  private BidiFlag get(int group) {
    // The slot's code indexes the group's row, so value must hold only codes that the row lists.
    return BidiFlag.GROUPS[group][(value >>> (4 * group)) & 0xF];
  }

  public BidiFlag getType() {
    return get(0);
  }

  public BidiFlag getOrientation() {
    return get(1);
  }

  public BidiFlag getSwap() {
    return get(2);
  }

  public BidiFlag getNumerals() {
    return get(3);
  }

  public BidiFlag getText() {
    return get(4);
  }

  public String toString() {
    return getType() + " " + getOrientation() + " " + getSwap() + " " + getNumerals() + " " + getText();
  }
}
