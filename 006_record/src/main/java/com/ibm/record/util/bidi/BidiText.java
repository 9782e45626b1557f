/*
 * Holds bidirectional text as a window (offset, count) into a char array plus a flag set, and
 * builds a converted copy by reordering it and, when the text flag differs, shaping the result.
 */
package com.ibm.record.util.bidi;

public class BidiText {
  private static String copyright = "(c) Copyright Sample Vendor 2000.";

  public BidiFlagSet flags;

  public char[] data;

  public int offset;

  public int count;

  public BidiText() {
    flags = new BidiFlagSet();
  }

  public BidiText(BidiFlagSet c_flags, char[] c_data) {
    this(c_flags, c_data, 0, c_data.length, c_data.length);
  }

  /**
   * Copies c_count chars starting at c_off into a new array of length c_len, so c_len must be at
   * least c_count; for example, c_len 10 and c_count 4 leave six trailing zero chars, and offset
   * stays 0.
   */
  public BidiText(BidiFlagSet c_flags, char[] c_data, int c_off, int c_count, int c_len) {
    flags = new BidiFlagSet(c_flags);
    data = new char[c_len];
    System.arraycopy(c_data, c_off, data, 0, c_count);
    count = c_count;
  }

  public BidiText(BidiFlagSet c_flags, String c_text) {
    flags = new BidiFlagSet(c_flags);
    count = c_text.length();
    data = new char[count];
    c_text.getChars(0, count, data, 0);
  }

  /**
   * Chosen only where the argument's static type is BidiText; it checks count, then the raw flag
   * value, then each char of both windows in turn.
   */
  public boolean equals(BidiText bidiText) {
    if (bidiText == null) {
      return false;
    }
    if (this.count != bidiText.count) {
      return false;
    }
    if (this.flags.value != bidiText.flags.value) {
      return false;
    }
    for (int i = 0; i < this.count; i++) {
      if (this.data[this.offset + i] != bidiText.data[bidiText.offset + i]) {
        return false;
      }
    }
    return true;
  }

  /**
   * Keeps the caller's array itself, so later writes to c_data show through this object.
   */
  public void setCharsRef(char[] c_data, int c_off, int c_count) {
    data = c_data;
    offset = c_off;
    count = c_count;
  }

  public char[] toCharArray() {
    char[] tmp = new char[count];
    System.arraycopy(data, offset, tmp, 0, count);
    return tmp;
  }

  public String toString() {
    return new String(data, offset, count);
  }

  public BidiText transform(BidiFlagSet flags) {
    BidiTransform trans = new BidiTransform();
    trans.flags.setAllFlags(flags);
    return transform(trans);
  }

  public BidiText transform(BidiTransform trans) {
    BidiText target;
    target = new BidiText();
    target.flags.setAllFlags(trans.flags);
    // Sized to this text's count; order fills it from this window.
    target.data = new char[this.count];
    // The order and shape helpers are created on first use and kept on trans, so reusing one
    // BidiTransform avoids rebuilding them.
    if (trans.myOrder == null) {
      trans.myOrder = new BidiOrder();
    }
    trans.myOrder.order(this, target);
    if (this.flags.getText() != target.flags.getText()) {
      if (trans.myShape == null) {
        trans.myShape = new BidiShape();
        trans.flags1 = new BidiFlagSet();
        trans.flags2 = new BidiFlagSet();
      }
      trans.flags1.setAllFlags(this.flags);
      trans.flags2.setAllFlags(target.flags);
      // A non-implicit target that is not RTL shapes with both sides LTR; any other target shapes
      // LTR to RTL.
      if (target.flags.getType() != BidiFlag.TYPE_IMPLICIT &&
          target.flags.getOrientation() != BidiFlag.ORIENTATION_RTL &&
          target.flags.getOrientation() != BidiFlag.ORIENTATION_CONTEXT_RTL) {
        trans.flags1.setOneFlag(BidiFlag.ORIENTATION_LTR);
        trans.flags2.setOneFlag(BidiFlag.ORIENTATION_LTR);
      } else {
        trans.flags1.setOneFlag(BidiFlag.ORIENTATION_LTR);
        trans.flags2.setOneFlag(BidiFlag.ORIENTATION_RTL);
      }
      trans.myShape.shape(trans.flags1, trans.flags2, target.data);
    }
    return target;
  }
}
