package com.ibm.iseries.webint;

import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * A page, a field on it and the properties for handling a message or subfile there.
 */
public class PageAndField
{
  private String _page;
  private String _field;
  private Hashtable _properties = new Hashtable();

  public PageAndField(String page, String field)
  {
    _page = page;
    _field = field;
  }

  public String getPage()
  {
    return _page;
  }

  /** Returns the very String given to the constructor. */
  public String getField()
  {
    return _field;
  }

  /**
   * Sets the properties from blank separated "name=value" pairs.
   */
  public void setProperties(String properties)
  {
    StringTokenizer st = new StringTokenizer(properties, " ");
    while (st.hasMoreTokens())
    {
      String pair = st.nextToken();
      int pos = pair.indexOf('=');
      if (pos > 0)
        _properties.put(pair.substring(0, pos), pair.substring(pos + 1));
    }
  }

  public String getProperty(String name)
  {
    return (String) _properties.get(name);
  }
}
