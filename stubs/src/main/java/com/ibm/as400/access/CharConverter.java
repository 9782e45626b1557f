// Stand-in for the AS/400 client library's CharConverter: text to and from a CCSID through the JDK's
// IBM0xx (EBCDIC) charsets; runs in this JVM.
package com.ibm.as400.access;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class CharConverter {

    private final Charset charset;

    public CharConverter(int ccsid) throws UnsupportedEncodingException {
        try {
            charset = charset(ccsid);
        } catch (IllegalArgumentException e) {
            throw new UnsupportedEncodingException(e.getMessage());
        }
    }

    public CharConverter(int ccsid, AS400 system) throws UnsupportedEncodingException {
        this(ccsid);
    }

    public byte[] stringToByteArray(String source) {
        return source.getBytes(charset);
    }

    /** Converts source into destination, blank-padded or cut to its length. */
    public void stringToByteArray(String source, byte[] destination) {
        byte[] b = source.getBytes(charset);
        byte blank = " ".getBytes(charset)[0];
        for (int i = 0; i < destination.length; i++) {
            destination[i] = i < b.length ? b[i] : blank;
        }
    }

    public String byteArrayToString(byte[] source) {
        return new String(source, charset);
    }

    public String byteArrayToString(byte[] source, int offset, int length) {
        return new String(source, offset, length, charset);
    }

    /** The JDK charset of a CCSID: 37 is IBM037, 500 IBM500, 1140 IBM01140, and so on. */
    static Charset charset(int ccsid) {
        String[] names = { String.format("IBM%03d", ccsid), String.format("IBM%05d", ccsid), "x-IBM" + ccsid, "Cp" + ccsid };
        for (String name : names) {
            if (Charset.isSupported(name)) {
                return Charset.forName(name);
            }
        }
        throw new IllegalArgumentException("CCSID " + ccsid + " is not supported");
    }
}
