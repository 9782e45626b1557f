// Stand-in for the outside component library's unhandled-request failure, written here from its callers (002_ibm).
package com.ibm.psw.wcl.core.trigger;

public class RequestNotHandledException extends Exception {
    public RequestNotHandledException(String message) { super(message); }
}
