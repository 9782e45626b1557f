/*
 * Defines the fixed bidirectional flag constants, each holding a code in its group's 4-bit slot of
 * an int, so that a BidiFlagSet can store one flag per group in a single value. GROUPS maps a
 * group and a code back to the shared constant. BidiFlagSet's getters and deserialization both use
 * GROUPS, so flags can be compared by identity.
 */
package com.ibm.record.util.bidi;

/**
 * One bidirectional attribute: a value within one of five groups
 * (type of text, orientation, symmetric swapping, numerals, text shapes).
 */
public class BidiFlag implements java.io.Serializable {
  public static final BidiFlag TYPE_IMPLICIT = new BidiFlag(0, 0, "TYPE_IMPLICIT");
  public static final BidiFlag TYPE_VISUAL = new BidiFlag(0, 1, "TYPE_VISUAL");
  public static final BidiFlag ORIENTATION_LTR = new BidiFlag(1, 0, "ORIENTATION_LTR");
  public static final BidiFlag ORIENTATION_RTL = new BidiFlag(1, 1, "ORIENTATION_RTL");
  public static final BidiFlag ORIENTATION_CONTEXT_LTR = new BidiFlag(1, 2, "ORIENTATION_CONTEXT_LTR");
  public static final BidiFlag ORIENTATION_CONTEXT_RTL = new BidiFlag(1, 3, "ORIENTATION_CONTEXT_RTL");
  public static final BidiFlag SWAP_YES = new BidiFlag(2, 0, "SWAP_YES");
  public static final BidiFlag SWAP_NO = new BidiFlag(2, 1, "SWAP_NO");
  public static final BidiFlag NUMERALS_NOMINAL = new BidiFlag(3, 0, "NUMERALS_NOMINAL");
  public static final BidiFlag NUMERALS_NATIONAL = new BidiFlag(3, 1, "NUMERALS_NATIONAL");
  public static final BidiFlag NUMERALS_CONTEXTUAL = new BidiFlag(3, 2, "NUMERALS_CONTEXTUAL");
  public static final BidiFlag TEXT_NOMINAL = new BidiFlag(4, 0, "TEXT_NOMINAL");
  public static final BidiFlag TEXT_SHAPED = new BidiFlag(4, 1, "TEXT_SHAPED");
  public static final BidiFlag TEXT_INITIAL = new BidiFlag(4, 2, "TEXT_INITIAL");
  public static final BidiFlag TEXT_MIDDLE = new BidiFlag(4, 3, "TEXT_MIDDLE");
  public static final BidiFlag TEXT_FINAL = new BidiFlag(4, 4, "TEXT_FINAL");
  public static final BidiFlag TEXT_ISOLATED = new BidiFlag(4, 5, "TEXT_ISOLATED");

  /**
   * Rows follow group order and list their flags in code order, because lookups index a row by the
   * code. The array is declared after the constants so that none of them is still null when it is
   * built.
   */
  static final BidiFlag[][] GROUPS = {
    {TYPE_IMPLICIT, TYPE_VISUAL},
    {ORIENTATION_LTR, ORIENTATION_RTL, ORIENTATION_CONTEXT_LTR, ORIENTATION_CONTEXT_RTL},
    {SWAP_YES, SWAP_NO},
    {NUMERALS_NOMINAL, NUMERALS_NATIONAL, NUMERALS_CONTEXTUAL},
    {TEXT_NOMINAL, TEXT_SHAPED, TEXT_INITIAL, TEXT_MIDDLE, TEXT_FINAL, TEXT_ISOLATED}};

  /** The bits of this flag's group in BidiFlagSet.value. */
  public final int mask;

  /** This flag's bits. */
  public final int value;

  private final String name;

  private BidiFlag(int group, int code, String name) {
    // NUMERALS_CONTEXTUAL (group 3, code 2) gets mask 0xF000 and value 0x2000.
    mask = 0xF << (4 * group);
    value = code << (4 * group);
    this.name = name;
  }

  /** Keeps the constants unique across serialization. */
  private Object readResolve() {
    // The mask's trailing zeros are four times the group, and shifting value by them recovers the
    // code: ORIENTATION_RTL, with mask 0xF0 and value 0x10, gives GROUPS[1][1].
    return GROUPS[Integer.numberOfTrailingZeros(mask) / 4][value >>> Integer.numberOfTrailingZeros(mask)];
  }

  public String toString() {
    return name;
  }
}
