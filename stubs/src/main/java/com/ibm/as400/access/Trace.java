// Stand-in for the AS/400 client library's Trace: category switches and log lines to System.out.
package com.ibm.as400.access;

import java.util.Arrays;

public class Trace {

    public static final int DIAGNOSTIC = 0;
    public static final int INFORMATION = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;
    public static final int PCML = 4;

    private static boolean traceOn;
    /**
     * Categories start on here, so setTraceOn(true) alone prints all logs; the library's Trace
     * starts each category off until it is switched on.
     */
    private static final boolean[] categories = { true, true, true, true, true };

    public static void setTraceOn(boolean on) {
        traceOn = on;
    }

    public static boolean isTraceOn() {
        return traceOn;
    }

    public static void setTracePCMLOn(boolean on) {
        categories[PCML] = on;
    }

    public static boolean isTraceErrorOn() {
        return categories[ERROR];
    }

    public static boolean isTraceDiagnosticOn() {
        return categories[DIAGNOSTIC];
    }

    public static void log(int category, String message) {
        if (traceOn && categories[category]) {
            System.out.println("[as400 trace " + category + "] " + message);
        }
    }

    public static void log(int category, String message, int value) {
        log(category, message + " " + value);
    }

    public static void log(int category, String message, byte[] data) {
        log(category, message + " " + Arrays.toString(data));
    }

    public static void log(int category, String message, Throwable e) {
        log(category, message + " " + e);
    }
}
