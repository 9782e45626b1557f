// Stand-in for the AS/400 client library's AS400Message: a host message (ID, text, severity) as the
// in-JVM host stand-in returns it.
package com.ibm.as400.access;

public class AS400Message {

    private final String id;
    private final String text;
    private final int severity;

    public AS400Message(String id, String text, int severity) {
        this.id = id;
        this.text = text;
        this.severity = severity;
    }

    public String getID() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getSeverity() {
        return severity;
    }

    public String toString() {
        return id == null ? text : id + " " + text;
    }
}
