// Stand-in for the outside component library's trigger failure, written here from its callers (002_ibm).
package com.ibm.psw.wcl.core.trigger;

public class TriggerException extends Exception {
    private final Throwable nested;

    public TriggerException(String message, Throwable nested) {
        super(message, nested);
        this.nested = nested;
    }
    public Throwable getNestedException() { return nested; }
}
