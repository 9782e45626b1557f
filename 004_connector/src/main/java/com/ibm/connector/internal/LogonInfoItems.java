package com.ibm.connector.internal;

import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.infrastructure.LogonInfo;

/**
 * This class gives access to the possible items in a LogonInfo,
 * such as user and password.
 * It is used by the system internally only.
 * @see LogonInfo
 */
public class LogonInfoItems {

   static final String copyright =
     "(c) Copyright Example Vendor 1998.";

  public static String USER = "USER";
  public static String PASSWORD = "PASSWORD";

  private LogonInfo fieldLogonInfo = null;
  private ConnectionSpec connectionSpec = null;

public LogonInfoItems(LogonInfo logonInfo) {
  super();
  fieldLogonInfo = logonInfo;
}

public LogonInfoItems(LogonInfo logonInfo, ConnectionSpec aConnectionSpec) {
  super();
  fieldLogonInfo = logonInfo;
  connectionSpec = aConnectionSpec;
}

public ConnectionSpec getConnectionSpec() {
  return connectionSpec;
}

/**
 * This is the getLogonInfo() implementation. It returns the current LogonInfo.
 * @returns the current LogonInfo for the running system.
 * @see LogonInfo
 */
public LogonInfo getLogonInfo() {
  return fieldLogonInfo;
}

/**
 * This is the getPassword() implementation. It returns the current password.
 * It uses the implicitly held ConnectionSpec to identify the password.
 * @returns the current password for this system.
 */
public String getPassword() {
  if (connectionSpec == null)
    return (String) (getLogonInfo().getItem(this, PASSWORD));
  else
    return (String) (getLogonInfo().getItem(connectionSpec, PASSWORD));
}

/**
 * This is the getUser() implementation. It returns the current user.
 * It uses the implicitly held ConnectionSpec to identify the user.
 * @returns the current user for this system.
 */
public String getUser() {
  if (connectionSpec == null)
    return (String) (getLogonInfo().getItem(this, USER));
  else
    return (String) (getLogonInfo().getItem(connectionSpec, USER));
}

/**
 * This is the setPassword() implementation.
 * It sets the password to the new password.
 * The implicitly held connectionSpec object from Managed design pattern is used to identify the password.
 * @param newPassword String containing the password
 */
public void setPassword(String newPassword) {
  if (connectionSpec == null)
    getLogonInfo().setItem(this, PASSWORD, newPassword);
  else
    getLogonInfo().setItem(connectionSpec, PASSWORD, newPassword);
}

/**
 * This is the setUser() implementation.
 * It sets the user to the new user. The implicitly held ConnectionSpec object from Managed design pattern is 
 * used to identify
 * the user.
 * @param newUser String containing the user.
 */
public void setUser(String newUser) {
  if (connectionSpec == null)
    getLogonInfo().setItem(this, USER, newUser);
  else
    getLogonInfo().setItem(connectionSpec, USER, newUser);
}

}
