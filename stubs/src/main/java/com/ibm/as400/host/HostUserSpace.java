// Stand-in for a user space (*USRSPC) on the AS/400 host: a byte store held in this JVM.
package com.ibm.as400.host;

import java.util.Arrays;

public class HostUserSpace {

    private byte[] data;
    private final byte initialValue;
    private boolean autoExtendible;

    public HostUserSpace(int length, byte initialValue) {
        this.initialValue = initialValue;
        data = new byte[length];
        Arrays.fill(data, initialValue);
    }

    public synchronized int getLength() {
        return data.length;
    }

    public synchronized void setLength(int length) {
        int old = data.length;
        data = Arrays.copyOf(data, length);
        if (length > old) {
            Arrays.fill(data, old, length, initialValue);
        }
    }

    public synchronized void setAutoExtendible(boolean autoExtendible) {
        this.autoExtendible = autoExtendible;
    }

    /** Bytes at offset; fewer at the end of the space (none past it). */
    public synchronized byte[] read(int offset, int length) {
        int n = Math.max(0, Math.min(length, data.length - offset));
        return Arrays.copyOfRange(data, offset, offset + n);
    }

    /** Writes at offset; past the end the space grows if auto-extendible, else CPF3C14. */
    public synchronized void write(int offset, byte[] bytes) throws HostEscape {
        if (offset + bytes.length > data.length) {
            if (!autoExtendible) {
                throw HostEscape.of("CPF3C14");
            }
            setLength(offset + bytes.length);
        }
        System.arraycopy(bytes, 0, data, offset, bytes.length);
    }
}
