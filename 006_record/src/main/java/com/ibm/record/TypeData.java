/*
 * Pairs a byte array with the count of bytes in it that are in use, exposed as public fields and
 * matching getters and setters. equals treats two instances as equal when the used counts match
 * and both arrays are null or hold the same bytes.
 */
package com.ibm.record;

public class TypeData {
  private static String copyright =
                        "(c) Copyright Example Vendor 1998.";

  public byte[] bytes_;
  public int numBytesUsed_;

  public TypeData() {
    bytes_ = null;
    numBytesUsed_ = 0;
  }

  /**
   * Stores the array reference as given, not a copy, and does not compare count with the array
   * length.
   */
  public TypeData(byte[] data, int count) {
    bytes_ = data;
    numBytesUsed_ = count;
  }

  public boolean equals(Object o) {
    boolean result = true;

    if (o == null) {
      return false;
    }
    if (this == o) {
      return true;
    }
    if (! (o instanceof TypeData)) {
      return false;
    }
    TypeData r2 = (TypeData) o;

    // the used byte counts must match
    if (numBytesUsed_ != r2.numBytesUsed_) {
      return false;
    }

    // check whether one array is null and the other isn't
    boolean thisN = (bytes_ == null);
    boolean otherN = (r2.bytes_ == null);
    if (thisN ^ otherN) {
      return false;
    }

    // we know that both are null or neither is
    if (bytes_ == null) return true; // both are null

    // at this point both bytes_ and r2.bytes_ are not null
    if (bytes_.length != r2.bytes_.length) {
      return false;
    }
    // the contents must match as well
    result = java.util.Arrays.equals(bytes_, r2.bytes_);
    return result;
  }

  public byte[] getByteArray() {
    return bytes_;
  }

  public int getNumberOfBytesUsed() {
    return numBytesUsed_;
  }

  public void setByteArray(byte[] bArray) {
    bytes_ = bArray;
  }

  public void setNumberOfBytesUsed(int count) {
    numBytesUsed_ = count;
  }

}
