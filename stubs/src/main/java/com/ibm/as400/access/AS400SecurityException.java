// Stand-in for the AS/400 client library's AS400SecurityException: a sign-on or authority failure with
// its return code, raised by the in-JVM host stand-in.
package com.ibm.as400.access;

public class AS400SecurityException extends Exception {

    public static final int PASSWORD_EXPIRED = 7;
    public static final int PASSWORD_INCORRECT = 8;
    public static final int SIGNON_CHAR_NOT_VALID = 10;
    public static final int USERID_DISABLE = 31;
    public static final int USERID_UNKNOWN = 32;

    private final int returnCode;

    public AS400SecurityException(int returnCode, String message) {
        super(message);
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
