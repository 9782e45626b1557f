// Stand-in for the AS/400 client library's AS400Exception: a request ended with a host escape message.
package com.ibm.as400.access;

public class AS400Exception extends ErrorCompletingRequestException {

    private final AS400Message message;

    public AS400Exception(AS400Message message) {
        super(message.toString());
        this.message = message;
    }

    public AS400Message getAS400Message() {
        return message;
    }
}
