// Stand-in for the tooling's UI formatting support (ui EditcodeEditwordFormatter): applies the host's
// edit codes (1-4, A-D, J-Q, W, X, Y, Z, with asterisk fill or floating currency) and edit words to a
// numeric value, the way the host edits an output field; the result has the field's edited width.
// A value that is no number or has more digits than the field is returned unchanged.
package com.ibm.etools.iseries.ui;

import java.beans.PropertyVetoException;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * formatString parses the text into a BigDecimal, truncates it to the field's decimals and
 * left-pads its unscaled digits with zeros to the field length, or with an edit word to the word's
 * digit positions. Then it picks a path: an edit word goes to applyEditWord, X returns the bare
 * digits, Y and W go to dateEdit, and Z and the sixteen codes in "1234ABCDJKLMNOPQ" go to
 * applyCode. For those codes, bit 1 of the index clear turns on thousands separators, bit 0 clear
 * prints a zero value, and index / 4 is the sign style; K is index 9, so it gets separators,
 * suppresses a zero value and uses a trailing minus. setEditCode and setEditWord each clear the
 * other, so the last one set wins, and with neither set the value comes back unchanged.
 */
public class EditcodeEditwordFormatter {

    private final DataAttributes attributes;
    private String currency = "$";
    private char thousandSeparator = ',';
    private char dateSeparator = '/';
    private boolean qdecfmtJ;
    private char editCode;
    private String editWord;
    private int parmType;

    public EditcodeEditwordFormatter(DataAttributes attributes) {
        this.attributes = attributes;
    }

    public void setCurrencySymbol(char c) {
        currency = String.valueOf(c);
    }

    public void setCurrencySymbolStr(String s) {
        currency = s;
    }

    public void setThousandSeparator(char c) {
        thousandSeparator = c;
    }

    public void setDateSeparator(char c) {
        dateSeparator = c;
    }

    /** Decimal format J: a zero is kept left of the decimal point when the integer part is zero. */
    public void setQdecfmtJValue(boolean j) {
        qdecfmtJ = j;
    }

    public void setEditWord(String word) {
        if (word.length() > 1 && word.charAt(0) == '\'' && word.charAt(word.length() - 1) == '\'') {
            word = word.substring(1, word.length() - 1);
        }
        editWord = word;
        editCode = 0;
    }

    public void setEditCode(char code) throws PropertyVetoException {
        char c = Character.toUpperCase(code);
        if ("1234ABCDJKLMNOPQWXYZ".indexOf(c) < 0) {
            throw new PropertyVetoException("Edit code not valid: " + code,
                    new java.beans.PropertyChangeEvent(this, "editCode", null, String.valueOf(code)));
        }
        editCode = c;
        editWord = null;
    }

    /** 0 none, 1 asterisk fill, 2 floating currency symbol. */
    public void setEditCodeParmType(int type) {
        parmType = type;
    }

    public String formatString(String value) {
        BigDecimal number = parse(value);
        if (number == null) {
            return value;
        }
        boolean negative = number.signum() < 0;
        String digits = number.abs().setScale(attributes.decimals, RoundingMode.DOWN).unscaledValue().toString();
        int length = editWord != null ? digitPositions(editWord) : attributes.length;
        if (digits.length() > length) {
            return value;
        }
        while (digits.length() < length) {
            digits = "0" + digits;
        }
        if (editWord != null) {
            return applyEditWord(digits, negative);
        }
        switch (editCode) {
            case 'X':
                return digits;
            case 'Y':
                return dateEdit(digits, false);
            case 'W':
                return dateEdit(digits, true);
            case 'Z':
                return applyCode(digits, 0, false, false, negative, 0);
            case 0:
                return value;
        }
        int code = "1234ABCDJKLMNOPQ".indexOf(editCode);
        return applyCode(digits, attributes.decimals, (code & 2) == 0, (code & 1) == 0, negative, code / 4);
    }

    private BigDecimal parse(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        boolean negative = false;
        boolean point = false;
        String v = value.trim();
        if (v.endsWith("CR")) {
            negative = true;
            v = v.substring(0, v.length() - 2);
        }
        for (int i = 0; i < v.length(); i++) {
            char c = v.charAt(i);
            if (c >= '0' && c <= '9') {
                sb.append(c);
            } else if (c == '-') {
                negative = true;
            } else if (!point && (c == attributes.decimalSeparator || (c == '.' && attributes.decimalSeparator != ','))) {
                sb.append('.');
                point = true;
            } else if (c != thousandSeparator && c != ',' && c != ' ' && c != '+' && currency.indexOf(c) < 0) {
                return null;
            }
        }
        if (sb.length() == 0 || sb.toString().equals(".")) {
            return null;
        }
        BigDecimal n = new BigDecimal(sb.toString());
        return negative ? n.negate() : n;
    }

    /**
     * Edit codes 1-4, A-D, J-Q and Z: leading zeros suppressed (or asterisk filled), separators printed right
     * of the first significant digit; signStyle 0 none, 1 CR, 2 trailing minus, 3 floating minus.
     */
    private String applyCode(String digits, int decimals, boolean commas, boolean zeroPrints, boolean negative,
                             int signStyle) {
        int intLen = digits.length() - decimals;
        boolean zero = digits.replace("0", "").length() == 0;
        char fill = parmType == 1 ? '*' : ' ';
        int first = 0;
        while (first < intLen && digits.charAt(first) == '0') {
            first++;
        }
        if (first == intLen && intLen > 0 && (decimals == 0 || qdecfmtJ)) {
            first = intLen - 1;
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < intLen; i++) {
            if (commas && i > 0 && (intLen - i) % 3 == 0) {
                out.append(i > first ? thousandSeparator : fill);
            }
            out.append(i >= first ? digits.charAt(i) : fill);
        }
        if (decimals > 0) {
            out.append(attributes.decimalSeparator).append(digits.substring(intLen));
        }
        String lead = (signStyle == 3 && negative ? "-" : "") + (parmType == 2 ? currency : "");
        int leadWidth = (signStyle == 3 ? 1 : 0) + (parmType == 2 ? currency.length() : 0);
        if (zero && !zeroPrints) {
            out.setLength(0);
            lead = "";
        }
        int at = 0;
        while (at < out.length() && out.charAt(at) == fill) {
            at++;
        }
        out.insert(at, lead);
        int width = intLen + (commas && intLen > 0 ? (intLen - 1) / 3 : 0) + (decimals > 0 ? decimals + 1 : 0) + leadWidth;
        while (out.length() < width) {
            out.insert(0, fill);
        }
        String sign = signStyle == 1 ? "CR" : signStyle == 2 ? "-" : "";
        return out.append(negative ? sign : sign.replaceAll(".", " ")).toString();
    }

    /** Y: date with separators, leftmost zero suppressed; W: year first, leading zeros suppressed. */
    private String dateEdit(String digits, boolean yearFirst) {
        int n = digits.length();
        int[] groups;
        if (yearFirst) {
            groups = n == 8 ? new int[] {4, 2, 2} : n == 7 ? new int[] {4, 3} : n == 6 ? new int[] {4, 2} : new int[] {n - 2, 2};
        } else {
            groups = n == 8 ? new int[] {2, 2, 4} : n <= 4 ? new int[] {n - 2, 2} : new int[] {n - 4, 2, 2};
        }
        StringBuilder out = new StringBuilder();
        int p = 0;
        for (int g = 0; g < groups.length; g++) {
            if (g > 0) {
                out.append(dateSeparator);
            }
            out.append(digits, p, p + groups[g]);
            p += groups[g];
        }
        int stop = yearFirst ? out.length() - 1 : 1;
        for (int i = 0; i < stop && (out.charAt(i) == '0' || out.charAt(i) == dateSeparator); i++) {
            out.setCharAt(i, ' ');
        }
        return out.toString();
    }

    private int digitPositions(String word) {
        int n = 0;
        int end = bodyEnd(word);
        for (int i = 0; i < end; i++) {
            if (isDigitPosition(word, i)) {
                n++;
            }
        }
        return n;
    }

    private boolean isDigitPosition(String word, int i) {
        char c = word.charAt(i);
        return c == ' ' || c == '0' || c == '*' || (c == currency.charAt(0) && i + 1 < word.length() && word.charAt(i + 1) == '0');
    }

    /** The body ends after the last digit position; status (CR or -) and expansion follow. */
    private int bodyEnd(String word) {
        int end = 0;
        for (int i = 0; i < word.length(); i++) {
            char c = word.charAt(i);
            if (c == ' ' || c == '0' || c == '*') {
                end = i + 1;
            }
        }
        return end;
    }

    private String applyEditWord(String digits, boolean negative) {
        String word = editWord;
        int end = bodyEnd(word);
        int stop = -1;
        char fill = ' ';
        for (int i = 0; i < end && stop < 0; i++) {
            if (word.charAt(i) == '0' || word.charAt(i) == '*') {
                stop = i;
                fill = word.charAt(i) == '*' ? '*' : ' ';
            }
        }
        boolean floating = stop > 0 && word.charAt(stop - 1) == currency.charAt(0);
        StringBuilder out = new StringBuilder();
        boolean significant = false;
        int d = 0;
        int firstPrinted = -1;
        for (int i = 0; i < end; i++) {
            char c = word.charAt(i);
            if (isDigitPosition(word, i)) {
                char digit = digits.charAt(d++);
                significant |= digit != '0';
                if (significant && firstPrinted < 0) {
                    firstPrinted = out.length();
                }
                out.append(significant ? digit : fill);
                if (stop == i) {
                    significant = true;
                }
            } else if (c == '&') {
                out.append(' ');
            } else if (c == currency.charAt(0) && !floating) {
                out.append(currency);
            } else {
                if (significant && firstPrinted < 0) {
                    firstPrinted = out.length();
                }
                out.append(significant ? c : fill);
            }
        }
        if (floating) {
            int at = firstPrinted < 0 ? out.length() : firstPrinted;
            if (at > 0 && out.charAt(at - 1) == fill) {
                out.setCharAt(at - 1, currency.charAt(0));
            } else {
                out.insert(at, currency.charAt(0));
            }
        }
        String rest = word.substring(end);
        int status = rest.startsWith("CR") ? 2 : rest.startsWith("-") ? 1 : 0;
        for (int i = 0; i < status; i++) {
            out.append(negative ? rest.charAt(i) : ' ');
        }
        return out.append(rest.substring(status).replace('&', ' ')).toString();
    }
}
