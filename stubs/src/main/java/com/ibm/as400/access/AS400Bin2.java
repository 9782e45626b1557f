// Stand-in for the AS/400 client library's AS400Bin2: a signed big-endian 2-byte integer (Short); runs in this JVM.
package com.ibm.as400.access;

public class AS400Bin2 implements AS400DataType {

    public int getByteLength() {
        return 2;
    }

    public byte[] toBytes(Object javaValue) {
        byte[] b = new byte[2];
        toBytes(javaValue, b, 0);
        return b;
    }

    public int toBytes(Object javaValue, byte[] as400Value, int offset) {
        BinaryConverter.shortToByteArray(((Number) javaValue).shortValue(), as400Value, offset);
        return 2;
    }

    public Object toObject(byte[] as400Value) {
        return toObject(as400Value, 0);
    }

    public Object toObject(byte[] as400Value, int offset) {
        return Short.valueOf(BinaryConverter.byteArrayToShort(as400Value, offset));
    }
}
