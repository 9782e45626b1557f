/*
 * A ResourceBundle whose entries live in a Hashtable filled through put. handleGetObject returns
 * null for a null or absent key, so ResourceBundle's lookup falls through to the parent bundle.
 */
package com.ibm.ps.iwcl.components.table;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

/**
* Table resource bundle.
*/
public class WTableResources extends ResourceBundle 
{
    public static final String Copyright = "(C) Copyright Example Corp. 2002, 2004  All Rights Reserved.";

    public static final String BUNDLENAME = "com.ibm.ps.iwcl.components.table.WTableResources";
    
    private Hashtable hash_ = new Hashtable();
    
    public Enumeration getKeys() {
        return hash_.keys();
    }
    
    public Object handleGetObject(String key) {
      Object result = null;
      if(key != null) {
        result = hash_.get(key);
      }
      return result;
    }
    
    public void put(String key, Object value) {
      hash_.put(key, value);
    }
    
    /**
     * Makes ResourceBundle's protected setParent public so outside callers can chain a fallback
     * bundle.
     */
    public void setParent(ResourceBundle parent) {
      super.setParent(parent);
    }
  }
