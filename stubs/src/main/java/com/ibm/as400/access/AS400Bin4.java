// Stand-in for the AS/400 client library's AS400Bin4: a signed big-endian 4-byte integer (Integer); runs in this JVM.
package com.ibm.as400.access;

public class AS400Bin4 implements AS400DataType {

    public int getByteLength() {
        return 4;
    }

    public byte[] toBytes(Object javaValue) {
        byte[] b = new byte[4];
        toBytes(javaValue, b, 0);
        return b;
    }

    public int toBytes(Object javaValue, byte[] as400Value, int offset) {
        BinaryConverter.intToByteArray(((Number) javaValue).intValue(), as400Value, offset);
        return 4;
    }

    public Object toObject(byte[] as400Value) {
        return toObject(as400Value, 0);
    }

    public Object toObject(byte[] as400Value, int offset) {
        return Integer.valueOf(BinaryConverter.byteArrayToInt(as400Value, offset));
    }
}
