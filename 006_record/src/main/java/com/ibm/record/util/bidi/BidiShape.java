package com.ibm.record.util.bidi;

/**
 * Converts Arabic letters (U+0621 to U+064A) between their nominal form and the presentation
 * forms of U+FE80 to U+FEF4: shaped (each letter joined to its neighbours), or all initial,
 * middle, final or isolated where the letter has that form. The orientation of the target set
 * tells the order of the data: RTL for reading order, LTR for reversed.
 */
public class BidiShape {
  /** Number of presentation forms of each letter from U+0621: isolated, final, initial, medial. */
  private static final String FORMS = "122224242444442222444444440000004444444224";

  private static final char[] FIRST = new char[FORMS.length()];

  static {
    char next = '\ufe80';
    for (int i = 0; i < FIRST.length; i++) {
      FIRST[i] = next;
      next += FORMS.charAt(i) - '0';
    }
  }

  public void shape(BidiFlagSet from, BidiFlagSet to, char[] data) {
    for (int i = 0; i < data.length; i++) {
      data[i] = nominal(data[i]);
    }
    BidiFlag text = to.getText();
    if (text == BidiFlag.TEXT_NOMINAL) {
      return;
    }
    int step = to.getOrientation() == BidiFlag.ORIENTATION_LTR ? -1 : 1;
    char[] nominal = data.clone();
    for (int i = 0; i < data.length; i++) {
      int n = forms(nominal[i]);
      if (n == 0) {
        continue;
      }
      int form;
      if (text == BidiFlag.TEXT_SHAPED) {
        boolean before = forms(neighbour(nominal, i, -step)) == 4 || neighbour(nominal, i, -step) == '\u0640';
        int after = forms(neighbour(nominal, i, step));
        boolean joinsAfter = n == 4 && (after >= 2 || neighbour(nominal, i, step) == '\u0640');
        form = before ? (joinsAfter ? 3 : 1) : (joinsAfter ? 2 : 0);
      } else {
        form = text == BidiFlag.TEXT_FINAL ? 1 : text == BidiFlag.TEXT_INITIAL ? 2 : text == BidiFlag.TEXT_MIDDLE ? 3 : 0;
      }
      if (form >= n) {
        form = form == 3 && n == 2 ? 1 : 0;
      }
      data[i] = (char) (FIRST[nominal[i] - '\u0621'] + form);
    }
  }

  /** Number of presentation forms of c, 0 for any other character than a nominal letter. */
  private static int forms(char c) {
    return c >= '\u0621' && c <= '\u064a' ? FORMS.charAt(c - '\u0621') - '0' : 0;
  }

  /** The next letter from i in the given direction, skipping marks; 0 at the end. */
  private static char neighbour(char[] data, int i, int step) {
    for (i += step; i >= 0 && i < data.length; i += step) {
      if (Character.getType(data[i]) != Character.NON_SPACING_MARK) {
        return data[i];
      }
    }
    return 0;
  }

  private static char nominal(char c) {
    if (c >= '\ufe80' && c < '\ufef5') {
      for (int i = FIRST.length - 1; i >= 0; i--) {
        if (FORMS.charAt(i) != '0' && c >= FIRST[i]) {
          return (char) ('\u0621' + i);
        }
      }
    }
    return c;
  }
}
