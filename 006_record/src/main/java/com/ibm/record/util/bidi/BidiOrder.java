package com.ibm.record.util.bidi;

import java.text.Bidi;

/**
 * Reorders text between the formats of two BidiFlagSets. Implicit text is in logical order,
 * its orientation giving the paragraph direction; visual text is in display order, stored from
 * the right when its orientation is RTL. With symmetric swapping on, visual text holds the
 * mirrored form of the characters shown right to left. Visual to implicit applies the same
 * reordering as implicit to visual, which gives back the logical order of ordinary text.
 * Numerals are converted when the numeral flags differ, contextual ones judged in logical order.
 */
public class BidiOrder {
  private static final String MIRRORS = "()<>[]{}\u00ab\u00bb\u2039\u203a\u2045\u2046\u207d\u207e\u208d\u208e"
    + "\u2208\u220b\u2264\u2265\u2282\u2283\u2286\u2287\u3008\u3009\u300a\u300b\u300c\u300d\u300e\u300f\u3010\u3011";

  public void order(BidiText src, BidiText dst) {
    BidiFlagSet from = src.flags;
    BidiFlagSet to = dst.flags;
    char[] text = new char[src.count];
    System.arraycopy(src.data, src.offset, text, 0, src.count);
    boolean toImplicit = to.getType() == BidiFlag.TYPE_IMPLICIT;
    boolean reorder = from.getType() != to.getType() || from.getOrientation() != to.getOrientation()
        || from.getSwap() != to.getSwap();
    boolean flip = false;
    if (reorder && from.getType() == BidiFlag.TYPE_VISUAL && !toImplicit && from.getSwap() == to.getSwap()) {
      // visual to visual keeps the display: only the side it is stored from may change; numerals
      // are judged in the text stored from the right, which holds right-to-left runs in reading order
      flip = rtl(from) && !rtl(to);
      text = rtl(to) && !rtl(from) ? reverse(text) : text;
      reorder = false;
    }
    if (reorder && from.getType() == BidiFlag.TYPE_VISUAL) {
      text = reorder(rtl(from) ? reverse(text) : text, toImplicit ? to.getOrientation() : from.getOrientation(),
        from.getSwap() == BidiFlag.SWAP_YES);
    }
    if (from.getNumerals() != to.getNumerals()) {
      boolean arabic = false;
      for (int i = 0; i < text.length; i++) {
        char c = text[i];
        int d = Character.getDirectionality(c);
        if (d == Character.DIRECTIONALITY_LEFT_TO_RIGHT || d == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
          arabic = d == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
        } else if (Character.isDigit(c) && (c <= '9' || (c >= '\u0660' && c <= '\u0669') || c >= '\u06f0' && c <= '\u06f9')) {
          int v = Character.digit(c, 10);
          boolean national = to.getNumerals() == BidiFlag.NUMERALS_NATIONAL
            || (to.getNumerals() == BidiFlag.NUMERALS_CONTEXTUAL && arabic);
          text[i] = (char) (national ? '\u0660' + v : '0' + v);
        }
      }
    }
    if (flip) {
      text = reverse(text);
    }
    if (reorder && !toImplicit) {
      text = reorder(text, from.getOrientation(), to.getSwap() == BidiFlag.SWAP_YES);
      if (rtl(to)) {
        text = reverse(text);
      }
    }
    System.arraycopy(text, 0, dst.data, 0, text.length);
    dst.offset = 0;
    dst.count = text.length;
  }

  private static boolean rtl(BidiFlagSet flags) {
    return flags.getOrientation() == BidiFlag.ORIENTATION_RTL || flags.getOrientation() == BidiFlag.ORIENTATION_CONTEXT_RTL;
  }

  private static char[] reverse(char[] text) {
    char[] r = new char[text.length];
    for (int i = 0; i < text.length; i++) {
      r[i] = text[text.length - 1 - i];
    }
    return r;
  }

  /** Reorders text with the given paragraph direction, mirroring what is shown right to left. */
  private static char[] reorder(char[] text, BidiFlag orientation, boolean mirror) {
    int direction = orientation == BidiFlag.ORIENTATION_RTL ? Bidi.DIRECTION_RIGHT_TO_LEFT
      : orientation == BidiFlag.ORIENTATION_CONTEXT_LTR ? Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT
      : orientation == BidiFlag.ORIENTATION_CONTEXT_RTL ? Bidi.DIRECTION_DEFAULT_RIGHT_TO_LEFT
      : Bidi.DIRECTION_LEFT_TO_RIGHT;
    Bidi bidi = new Bidi(text, 0, null, 0, text.length, direction);
    byte[] levels = new byte[text.length];
    Character[] chars = new Character[text.length];
    for (int i = 0; i < text.length; i++) {
      levels[i] = (byte) bidi.getLevelAt(i);
      int m = MIRRORS.indexOf(text[i]);
      chars[i] = mirror && (levels[i] & 1) != 0 && m >= 0 ? MIRRORS.charAt(m ^ 1) : text[i];
    }
    Bidi.reorderVisually(levels, 0, chars, 0, text.length);
    char[] r = new char[text.length];
    for (int i = 0; i < text.length; i++) {
      r[i] = chars[i];
    }
    return r;
  }
}
