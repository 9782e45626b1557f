package com.ibm.iseries.webint;

import java.io.InputStream;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Runtime configuration of a program call from a Java application: the
 * resource <name>.config on the class path of the owner, a properties file
 * with the keys of the Web application's context parameters (WDT_HOSTNAME,
 * WDT_USERID, WDT_PASSWORD, WDT_PASSWORDENCODING_ENABLE, WDT_RUNTIMELIB,
 * WDT_RUNTIMELIBPOSITIONS, WDT_RUNTIMECURLIB, WDT_RUNTIMEINITCMD,
 * WDT_USEPGMCALLJCA, WDT_PGMCALLJNDI); lists are separated by ';'.
 */
public class PgmCallRuntimeConfig
{
  private Properties _props = null;

  public PgmCallRuntimeConfig(String configFileName, Object owner)
  {
    try
    {
      InputStream in = owner.getClass().getResourceAsStream("/" + configFileName + ".config");
      if (in != null)
      {
        _props = new Properties();
        _props.load(in);
        in.close();
      }
    }
    catch (java.io.IOException e)
    {
      _props = null;
    }
  }

  public boolean doesConfigFileExists()
  {
    return _props != null;
  }

  public boolean useJCA()
  {
    return "true".equalsIgnoreCase(get("WDT_USEPGMCALLJCA"));
  }

  public String getPgmCallJDNIName()
  {
    return get("WDT_PGMCALLJNDI");
  }

  /** Returns host, user, password and "true" when the password is encoded. */
  public String[] getHostConnectionInfo()
  {
    return new String[] { get("WDT_HOSTNAME"), get("WDT_USERID"), get("WDT_PASSWORD"), get("WDT_PASSWORDENCODING_ENABLE") };
  }

  public String[] getLibraryList()
  {
    return getList("WDT_RUNTIMELIB");
  }

  public String[] getLibraryListPos()
  {
    return getList("WDT_RUNTIMELIBPOSITIONS");
  }

  public String getCurrentLibrary()
  {
    return get("WDT_RUNTIMECURLIB");
  }

  public String getInitialCommand()
  {
    return get("WDT_RUNTIMEINITCMD");
  }

  private String get(String key)
  {
    String value = _props.getProperty(key);
    return value == null ? null : value.trim();
  }

  private String[] getList(String key)
  {
    String value = get(key);
    if (value == null || value.length() == 0)
      return null;
    StringTokenizer st = new StringTokenizer(value, ";");
    String[] list = new String[st.countTokens()];
    for (int i = 0; i < list.length; i++)
      list[i] = st.nextToken().trim();
    return list;
  }
}
