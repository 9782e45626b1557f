// Stand-in for the AS/400 client library's AS400ZonedDecimal: zoned decimal (one EBCDIC digit a byte,
// sign in the last zone F/D) to and from BigDecimal; runs in this JVM.
package com.ibm.as400.access;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class AS400ZonedDecimal implements AS400DataType {

    private final int digits;
    private final int decimalPositions;

    public AS400ZonedDecimal(int numDigits, int numDecimalPositions) {
        digits = numDigits;
        decimalPositions = numDecimalPositions;
    }

    public int getByteLength() {
        return digits;
    }

    public byte[] toBytes(Object javaValue) {
        byte[] b = new byte[digits];
        toBytes(javaValue, b, 0);
        return b;
    }

    public int toBytes(Object javaValue, byte[] as400Value, int offset) {
        String d = digits(javaValue, digits, decimalPositions);
        for (int i = 0; i < digits; i++) {
            as400Value[offset + i] = (byte) (0xF0 | (d.charAt(i + 1) - '0'));
        }
        if (d.charAt(0) == '-') {
            as400Value[offset + digits - 1] &= (byte) 0xDF;
        }
        return digits;
    }

    public Object toObject(byte[] as400Value) {
        return toObject(as400Value, 0);
    }

    public Object toObject(byte[] as400Value, int offset) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            int v = as400Value[offset + i] & 0xf;
            if (v > 9) {
                throw new NumberFormatException("Zoned decimal digit not valid: " + v);
            }
            s.append((char) ('0' + v));
        }
        int sign = (as400Value[offset + digits - 1] >> 4) & 0xf;
        if (sign == 0xD || sign == 0xB) {
            s.insert(0, '-');
        }
        return new BigDecimal(new java.math.BigInteger(s.toString()), decimalPositions);
    }

    /** Sign ('+' or '-') then exactly numDigits digits of the value at the scale; too many digits fail. */
    static String digits(Object javaValue, int numDigits, int scale) {
        BigDecimal v = javaValue instanceof BigDecimal ? (BigDecimal) javaValue : new BigDecimal(javaValue.toString());
        String u = v.setScale(scale, RoundingMode.DOWN).unscaledValue().abs().toString();
        if (u.length() > numDigits) {
            throw new IllegalArgumentException("Value " + v + " does not fit in " + numDigits + " digits, " + scale + " decimal positions");
        }
        StringBuilder s = new StringBuilder(v.signum() < 0 ? "-" : "+");
        for (int i = u.length(); i < numDigits; i++) {
            s.append('0');
        }
        return s.append(u).toString();
    }
}
