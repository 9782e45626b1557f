// Stand-in for the AS/400 client library's AS400Text: fixed-length text in a CCSID (EBCDIC through the
// JDK's IBM0xx charsets), blank-padded; runs in this JVM.
package com.ibm.as400.access;

import java.nio.charset.Charset;

public class AS400Text implements AS400DataType {

    private final int length;
    private final int ccsid;
    private final Charset charset;

    public AS400Text(int length, int ccsid) {
        this.length = length;
        this.ccsid = ccsid;
        this.charset = CharConverter.charset(ccsid);
    }

    public AS400Text(int length, AS400 system) {
        this(length, system.getCcsid());
    }

    public int getByteLength() {
        return length;
    }

    public int getCcsid() {
        return ccsid;
    }

    public byte[] toBytes(Object javaValue) {
        byte[] b = new byte[length];
        toBytes(javaValue, b, 0);
        return b;
    }

    public int toBytes(Object javaValue, byte[] as400Value, int offset) {
        byte[] text = ((String) javaValue).getBytes(charset);
        if (text.length > length) {
            throw new IllegalArgumentException("Length of text (" + text.length + ") is not valid for AS400Text(" + length + ")");
        }
        byte[] blank = " ".getBytes(charset);
        System.arraycopy(text, 0, as400Value, offset, text.length);
        for (int i = text.length; i < length; i++) {
            as400Value[offset + i] = blank[0];
        }
        return length;
    }

    public Object toObject(byte[] as400Value) {
        return toObject(as400Value, 0);
    }

    public Object toObject(byte[] as400Value, int offset) {
        return new String(as400Value, offset, length, charset);
    }
}
