/*
 * Holds application-supplied connection parameters, a source application ID and a source instance
 * ID, with value equality so ConnectionRequestInfoImpl can match managed connections by them. Both
 * IDs compare null-safely, and hashCode sums their hashes, so equal specs hash alike. A mismatch
 * is traced when a log writer is set.
 */
package com.ibm.jca.idtoken;

import java.io.PrintWriter;

import javax.resource.cci.ConnectionSpec;

public final class ConnectionSpecImpl implements ConnectionSpec
{
  private static final String copyright = "Copyright (C) 2004 Acme Widgets Ltd. and others.";

  static final long serialVersionUID = 1L;

  /**
   * Stored trimmed, so " app " and "app" compare equal.
   */
  private String sourceApplicationID_; // the source application name
  /**
   * Stored exactly as given, so " 1" and "1" differ.
   */
  private String sourceInstanceID_; // the source application instanceName

  // Supports hashing in Connection-pooling ...
  public boolean equals(Object obj)
  {
    try
    {
      boolean testFailed = false;
      // A null or non-ConnectionSpecImpl argument throws here, and the catch below turns that into
      // false.
      ConnectionSpecImpl p = (ConnectionSpecImpl)obj;
      // if you want to compare ConnectionSpec/CredentialSpec parameters, you should do so here ...
      if (sourceApplicationID_ == null) { testFailed = (p.getSourceApplicationID() != null); }
      else { if (sourceApplicationID_.equals(p.getSourceApplicationID()) == false) testFailed = true; }
      if (testFailed == true)
        {
          if (logWriter_ != null) {
            logTrace("[IDTKN DIAGNOSTIC] Mismatch: SourceApplicationID ("+sourceApplicationID_+" != "+p.getSourceApplicationID()+")");
          }
          return false;
        }
      // testFailed is false on reaching here, so only the instance ID comparison decides this
      // second test.
      if (sourceInstanceID_ == null) { testFailed = (p.getSourceInstanceID() != null); }
      else { if (sourceInstanceID_.equals(p.getSourceInstanceID()) == false) testFailed = true; }
      if (testFailed == true)
        {
          if (logWriter_ != null) {
            logTrace("[IDTKN DIAGNOSTIC] Mismatch: SourceInstanceID ("+sourceInstanceID_+" != "+p.getSourceInstanceID()+")");
          }
          return false;
        }
      return true;
    } catch (Throwable t) {}
    return false;
  }
  /**
   * Example: application "a" with a null instance gives "a".hashCode() + 0, and another spec with
   * the same values gives the same sum.
   */
  public int hashCode()
  {
    // return the hashCode for the values compared in equals ...
    return ((sourceApplicationID_ == null? 0 : sourceApplicationID_.hashCode()) + (sourceInstanceID_ == null? 0 : sourceInstanceID_.hashCode()));
  }

  /**
   * The log writer is not compared in equals, so two specs with different writers can still be
   * equal.
   */
  private PrintWriter logWriter_;
  PrintWriter getLogWriter() { return logWriter_; }
  void setLogWriter(PrintWriter out) { logWriter_ = out; }

  private synchronized void logTrace(String msg)
  {
    if (logWriter_ != null) {
      logWriter_.println(msg);
      logWriter_.flush();
    }
  }

  // Implementation-specific ...

  public final String getSourceApplicationID() { return sourceApplicationID_; }

  public final void setSourceApplicationID(String name)
  {
    if (name == null) { throw new NullPointerException("name"); }
    sourceApplicationID_ = name.trim();
  }

  public String getSourceInstanceID() { return sourceInstanceID_; }

  public void setSourceInstanceID(String id)
  {
    if (id == null) { throw new NullPointerException("instanceID"); }
    sourceInstanceID_ = id;
  }
}
