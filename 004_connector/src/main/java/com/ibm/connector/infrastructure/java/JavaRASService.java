package com.ibm.connector.infrastructure.java;

import com.ibm.connector.infrastructure.RASService;

/**
 * This is the Java implementation of the RASService interface. 
 * It will log to Default.
 */
public class JavaRASService implements RASService {
   
   static final String copyright =
     "(c) Copyright Example Vendor 1998.";

   private int traceLevel = 0;
   private java.io.OutputStream errorStream = System.err;
   private java.io.OutputStream outputStream = System.out;

public java.io.OutputStream getErrorStream() {
  return errorStream;
}

public java.io.OutputStreamWriter getErrorStreamWriter() {
  return new java.io.OutputStreamWriter(errorStream);
}

public int getTraceLevel() {
  return traceLevel;
}

public java.io.OutputStream getTraceStream() {
  return outputStream;
}

public java.io.OutputStreamWriter getTraceStreamWriter() {
  return new java.io.OutputStreamWriter(outputStream);
}

/**
 * Logs the given String to the errorStream.
 * A newline as whitespace will be added to the given String.
 * @see #getErrorStream
 */
public synchronized void logError(String error) {
  String cr = new StringBuffer().append(error).append("\n").toString();

  try { 
    errorStream.write(cr.getBytes());
    errorStream.flush(); 
  } catch (java.io.IOException ioe) {
    System.err.println("IOException during error log writing.");
  }
}

/**
 * Logs the given String to the outputStream.
 * A newline as whitespace will be added to the given String.
 * @see #getTraceStream
 */
public synchronized void logTraceInfo(String traceInfo) {
  String cr = new StringBuffer().append(traceInfo).append("\n").toString();

  try {
    outputStream.write(cr.getBytes());
    outputStream.flush();
  } catch (java.io.IOException ioe) {
    System.err.println("IOException during trace writing.");
  }
}

/**
 * Sets the RASService's errorStream to be the given stream, unless it is null.
 * @see #getErrorStream
 */
public void setErrorStream(java.io.OutputStream outputStream) {
  if (outputStream != null)
    errorStream = outputStream;
}

/**
 * Sets the RASService's trace level.
 * The trace level indicates the level of trace that would be logged.
 * Values outside 0 to 4 reset the level to 0.
 * @param level indicates the level of trace output.
 */
public void setTraceLevel(int level) {
  if (level < 0 || level > 4) {
    System.out.println("Invalid RASService trace level, assuming defaults");
    traceLevel = 0;
  } else {
    traceLevel = level;
  }
}

/**
 * Sets the RASService's outputStream to be outputStream, unless it is null.
 * @see #getTraceStream
 */
public void setTraceStream(java.io.OutputStream outputStream) {
  if (outputStream != null)
    this.outputStream = outputStream;
}

}
