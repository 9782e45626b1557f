/*
 * Looks up message text by key in a resource bundle loaded for the default locale, optionally
 * filling its placeholders through MessageFormat. The bundle sits in a static field shared by all
 * instances and is loaded only by the constructor, so an instance must be created before any
 * getString call. The one-, two- and three-argument overloads substitute arguments only when every
 * one of them is non-null; otherwise they return the stored pattern unfilled.
 */
package com.ibm.connector.connectionmanager;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class contains internal connectormanager NLS-enabled strings.
 * @exclude
 */
public class ConnectionManagerResource implements Serializable{

  static final String copyright ="(c) Copyright IBM Corporation 1998.";

  static final String IVJC0050E = "IVJC0050E";
  static final String IVJC0051E = "IVJC0051E";

  static final String IVJC0052E = "IVJC0052E";
  static final String IVJC0053E = "IVJC0053E";
  static final String IVJC0054E = "IVJC0054E";
  static final String IVJC0055E = "IVJC0055E";
  static final String IVJC0056E = "IVJC0056E";
  static final String IVJC0057E = "IVJC0057E";
  static final String IVJC0058E = "IVJC0058E";
  static final String IVJC0059E = "IVJC0059E";
  static final String IVJC0060E = "IVJC0060E";
  
  private static ResourceBundle res=null;

  //CTOR
  public ConnectionManagerResource(){
    if(res==null){
      res= ResourceBundle.getBundle("com.ibm.connector.connectionmanager.ConnectionManagerResourceBundle", Locale.getDefault());
    }
  }

  /**
   * ResourceBundle.getString throws MissingResourceException when the key is absent; the
   * formatting overloads let the same exception pass through.
   */
  public final String getString(String key) throws MissingResourceException{
    return res.getString(key);
  }

  public final String getString(String key, Object[] args){
    String string = res.getString(key);
    MessageFormat messageFormat = new MessageFormat(string);
    // For a pattern such as "{0} failed to open {1}" with args {"A", "B"}, the result is "A failed
    // to open B".
    return messageFormat.format(args);
  }

  public final String getString(String key, String arg1){
    if (arg1!=null){
      Object[] args = new Object[1];
      args[0] = arg1;
      return getString(key, args);
    }else{
      // With a null argument the pattern comes back as stored, so a "{0}" placeholder stays in the
      // text.
      return getString(key);
    }
  }

  public final String getString(String key, 
                                String arg1, 
                                String arg2){
    if ((arg1!=null)&&(arg2!=null))
    {
      Object[] args = new Object[2];
      args[0] = arg1;
      args[1] = arg2;
      return getString(key, args);
    }
    else
    {
      // If either argument is null, neither is substituted; both placeholders remain.
      return getString(key);
    }
  }

  public final String getString(String key, 
                                String arg1, 
                                String arg2, 
                                String arg3){
    if ((arg1!=null)&&(arg2!=null)&&(arg3!=null))
    {
      Object[] args = new Object[3];
      args[0] = arg1;
      args[1] = arg2;
      args[2] = arg3;
      return getString(key, args);
    }else{
      return getString(key);
    }
  }
}
