/*
 * Lazily creates, and hands out, one shared type set whose only member is a CobolTypeBeanInfo;
 * that bean info points back here through getTypeSet.
 */
package com.ibm.ivj.eab.record.cobol;

import com.ibm.record.ITypeInfo;
import com.ibm.record.SimpleTypeSetInfo;

/**
 * This is the BeanInfo class for the CobolTypeSet class.
 */
public class CobolTypeSetInfo extends SimpleTypeSetInfo {
  private static String copyrights = "(c) Copyright IBM Corporation 1998.";
  static volatile CobolTypeSetInfo global_ = null;
  private static byte resourceLock_[] = {0};
  
/**
 * Private constructor for singleton behavior.
 * 
 */
private CobolTypeSetInfo() {
  setDisplayName(CobolRecordToolResource.instance().getString("CTSIDN"));
  setShortDescription(CobolRecordToolResource.instance().getString("CTSISD"));

  theTypes_ = new ITypeInfo[1];
  theTypes_[0] = new CobolTypeBeanInfo();
}
/**
 * @return CobolTypeSetInfo instance.
 */
public static CobolTypeSetInfo instance() {
  // Double-checked creation under resourceLock_; the constructor does not call instance(), so the
  // back reference causes no recursion.
  if (global_ == null) {
    synchronized(resourceLock_) {
      if (global_ == null) {
        global_ = new CobolTypeSetInfo();
      }
    }
  }
  
  return global_;
}
}
