// Stand-in for the AS/400 client library's BinaryConverter: big-endian integers in byte arrays.
package com.ibm.as400.access;

public class BinaryConverter {

    public static void intToByteArray(int value, byte[] to, int offset) {
        to[offset] = (byte) (value >>> 24);
        to[offset + 1] = (byte) (value >>> 16);
        to[offset + 2] = (byte) (value >>> 8);
        to[offset + 3] = (byte) value;
    }

    public static int byteArrayToInt(byte[] from, int offset) {
        return (from[offset] << 24) | ((from[offset + 1] & 0xff) << 16) | ((from[offset + 2] & 0xff) << 8)
                | (from[offset + 3] & 0xff);
    }

    public static void shortToByteArray(short value, byte[] to, int offset) {
        to[offset] = (byte) (value >>> 8);
        to[offset + 1] = (byte) value;
    }

    public static short byteArrayToShort(byte[] from, int offset) {
        return (short) ((from[offset] << 8) | (from[offset + 1] & 0xff));
    }
}
