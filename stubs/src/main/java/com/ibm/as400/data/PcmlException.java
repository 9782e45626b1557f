// Stand-in for the AS/400 client library's PcmlException: a PCML document or call error; the text names
// the cause ("Value is not set.", the host exception's class such as ObjectDoesNotExistException).
package com.ibm.as400.data;

public class PcmlException extends Exception {

    public PcmlException(String message) {
        super(message);
    }

    public PcmlException(Throwable cause) {
        super(cause.toString(), cause);
    }
}
