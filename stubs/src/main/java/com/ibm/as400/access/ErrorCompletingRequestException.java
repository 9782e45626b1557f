// Stand-in for the AS/400 client library's ErrorCompletingRequestException: the host could not complete a request.
package com.ibm.as400.access;

public class ErrorCompletingRequestException extends Exception {

    public ErrorCompletingRequestException(String message) {
        super(message);
    }
}
