// Stand-in for the AS/400 client library's AS400PackedDecimal: packed decimal (two digits a byte, sign
// nibble F/D last) to and from BigDecimal; runs in this JVM.
package com.ibm.as400.access;

import java.math.BigDecimal;

public class AS400PackedDecimal implements AS400DataType {

    private final int digits;
    private final int decimalPositions;

    public AS400PackedDecimal(int numDigits, int numDecimalPositions) {
        digits = numDigits;
        decimalPositions = numDecimalPositions;
    }

    public int getByteLength() {
        return digits / 2 + 1;
    }

    public byte[] toBytes(Object javaValue) {
        byte[] b = new byte[getByteLength()];
        toBytes(javaValue, b, 0);
        return b;
    }

    public int toBytes(Object javaValue, byte[] as400Value, int offset) {
        String d = AS400ZonedDecimal.digits(javaValue, digits, decimalPositions);
        boolean negative = d.charAt(0) == '-';
        String all = (digits % 2 == 0 ? "0" : "") + d.substring(1);
        int n = getByteLength();
        for (int i = 0; i < n; i++) {
            int hi = all.charAt(2 * i) - '0';
            int lo = i == n - 1 ? (negative ? 0xD : 0xF) : all.charAt(2 * i + 1) - '0';
            as400Value[offset + i] = (byte) ((hi << 4) | lo);
        }
        return n;
    }

    public Object toObject(byte[] as400Value) {
        return toObject(as400Value, 0);
    }

    public Object toObject(byte[] as400Value, int offset) {
        int n = getByteLength();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) {
            int b = as400Value[offset + i] & 0xff;
            s.append(nibble(b >> 4));
            if (i < n - 1) {
                s.append(nibble(b & 0xf));
            }
        }
        int sign = as400Value[offset + n - 1] & 0xf;
        if (sign == 0xD || sign == 0xB) {
            s.insert(0, '-');
        }
        return new BigDecimal(new java.math.BigInteger(s.toString()), decimalPositions);
    }

    private static char nibble(int v) {
        if (v > 9) {
            throw new NumberFormatException("Packed decimal digit not valid: " + v);
        }
        return (char) ('0' + v);
    }
}
