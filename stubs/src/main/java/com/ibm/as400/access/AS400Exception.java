// Stand-in for the AS/400 client library's AS400Exception: a request ended with host escape messages.
package com.ibm.as400.access;

public class AS400Exception extends ErrorCompletingRequestException {

    private final AS400Message[] messages;

    public AS400Exception(AS400Message... messages) {
        super(messages[0].toString());
        this.messages = messages;
    }

    public AS400Message getAS400Message() {
        return messages[0];
    }

    public AS400Message[] getAS400MessageList() {
        return messages.clone();
    }
}
