/*
 * Checks BidiText.transform, which turns a string held under one BidiFlagSet into the form another
 * set describes. The tests convert between logical and visual order, LTR and RTL orientation,
 * shaped and unshaped Arabic, and ASCII and national digits. An empty set stands for the plain
 * logical source, and going back to it must return the exact input. The flags helper builds a set
 * by calling setOneFlag for each argument on a new BidiFlagSet.
 */
package com.ibm.record.util.bidi;

import static org.junit.Assert.*;

import org.junit.Test;

public class BidiTextTest {

  private static BidiFlagSet flags(BidiFlag... f) {
    BidiFlagSet s = new BidiFlagSet();
    // Called with no arguments, this returns a set equal to new BidiFlagSet().
    for (BidiFlag x : f) s.setOneFlag(x);
    return s;
  }

  @Test
  public void transformsBetweenFormats() {
    String logical = "ab \u05d0\u05d1\u05d2 (x) 12";
    BidiFlagSet implicit = new BidiFlagSet();
    BidiText visual = new BidiText(implicit, logical).transform(flags(BidiFlag.TYPE_VISUAL));
    // In LTR visual order only the Hebrew run is reversed. Latin letters, the parentheses and the
    // digits stay where they were.
    assertEquals("ab \u05d2\u05d1\u05d0 (x) 12", visual.toString());
    assertEquals(logical, visual.transform(implicit).toString());
    // With RTL visual output the Latin, neutral and digit text comes out reversed, including "(x)"
    // as ")x(". The Hebrew run stays in its logical order.
    assertEquals("21 )x( \u05d0\u05d1\u05d2 ba",
      new BidiText(implicit, logical).transform(flags(BidiFlag.TYPE_VISUAL, BidiFlag.ORIENTATION_RTL)).toString());
    // Changing only the orientation, without TYPE_VISUAL, leaves the logical text unchanged.
    assertEquals("\u05d0 (x)", new BidiText(implicit, "\u05d0 (x)").transform(flags(BidiFlag.ORIENTATION_RTL)).toString());
    // From RTL logical to RTL visual, the Hebrew letter keeps its place and only "(x)" is
    // reversed.
    assertEquals("\u05d0 )x(", new BidiText(flags(BidiFlag.ORIENTATION_RTL), "\u05d0 (x)")
      .transform(flags(BidiFlag.TYPE_VISUAL, BidiFlag.ORIENTATION_RTL)).toString());
    // With ORIENTATION_CONTEXT_LTR, the two-letter Hebrew run inside the parentheses is reversed,
    // while the parentheses keep their positions.
    assertEquals("(\u05d1\u05d0)", new BidiText(implicit, "(\u05d0\u05d1)")
      .transform(flags(BidiFlag.TYPE_VISUAL, BidiFlag.ORIENTATION_CONTEXT_LTR)).toString());

    String arabic = "\u0644\u0627 \u0628\u0628\u0628 \u0621 12";
    BidiText shaped = new BidiText(implicit, arabic).transform(flags(BidiFlag.TEXT_SHAPED, BidiFlag.NUMERALS_CONTEXTUAL));
    // Shaping replaces every letter with a presentation form. With NUMERALS_CONTEXTUAL, "12"
    // becomes Arabic-Indic digits because Arabic text comes before it.
    assertEquals("\ufedf\ufe8e \ufe91\ufe92\ufe90 \ufe80 \u0661\u0662", shaped.toString());
    // Going back to the empty set must undo both shaping and digit conversion exactly.
    assertEquals(arabic, shaped.transform(implicit).toString());
    // TEXT_MIDDLE gives the first letter a different form than TEXT_SHAPED does for the same pair.
    assertEquals("\ufee0\ufe8e", new BidiText(implicit, "\u0644\u0627").transform(flags(BidiFlag.TEXT_MIDDLE)).toString());
    // NUMERALS_NATIONAL converts digits even when only Latin text surrounds them.
    assertEquals("\u0661 x \u0662", new BidiText(implicit, "1 x 2").transform(flags(BidiFlag.NUMERALS_NATIONAL)).toString());
  }

  @Test
  public void reversesVisualBetweenOrientations() {
    // Visual LTR to visual RTL is a plain reversal of the whole string: "abc ... def" becomes "fed
    // ... cba".
    assertEquals("fed \u05d0\u05d1\u05d2 cba", new BidiText(flags(BidiFlag.TYPE_VISUAL), "abc \u05d2\u05d1\u05d0 def")
      .transform(flags(BidiFlag.TYPE_VISUAL, BidiFlag.ORIENTATION_RTL)).toString());
  }

  @Test
  public void judgesContextualNumeralsInLogicalOrder() {
    // Digit context is judged in logical order. "12" follows the Arabic letter and becomes
    // Arabic-Indic, while "34" follows "abc" and stays ASCII. The converted "12" then moves to the
    // front in visual order.
    assertEquals("\u0661\u0662 \u0628 abc 34", new BidiText(new BidiFlagSet(), "\u0628 12 abc 34")
      .transform(flags(BidiFlag.TYPE_VISUAL, BidiFlag.NUMERALS_CONTEXTUAL)).toString());
    // The source is visual RTL, so "21" is read back as 12 behind the Arabic letters and converted
    // to Arabic-Indic digits. The output is in LTR visual order, with the digits first.
    assertEquals("\u0661\u0662 \u0628\u0628", new BidiText(flags(BidiFlag.TYPE_VISUAL, BidiFlag.ORIENTATION_RTL), "\u0628\u0628 21")
      .transform(flags(BidiFlag.TYPE_VISUAL, BidiFlag.NUMERALS_CONTEXTUAL)).toString());
  }

  @Test
  public void shapesVisualContextualRtlInReadingOrder() {
    // This combines visual output, contextual RTL orientation and shaping. The two identical
    // letters must get two different forms, in the order the assertion fixes.
    assertEquals("\ufe91\ufe90", new BidiText(new BidiFlagSet(), "\u0628\u0628")
      .transform(flags(BidiFlag.TYPE_VISUAL, BidiFlag.ORIENTATION_CONTEXT_RTL, BidiFlag.TEXT_SHAPED)).toString());
  }
}
