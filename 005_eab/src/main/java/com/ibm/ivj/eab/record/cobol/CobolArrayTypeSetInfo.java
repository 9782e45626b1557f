/*
 * Holds the one lazily created list of type descriptions that an array base type may be chosen
 * from: elementary COBOL types, overlays and dynamic records, in that order.
 */
package com.ibm.ivj.eab.record.cobol;

import com.ibm.record.ITypeInfo;
import com.ibm.record.SimpleTypeSetInfo;

/**
 * Set of types allowed as the base type of a CobolArrayType.
 */
public class CobolArrayTypeSetInfo extends com.ibm.record.SimpleTypeSetInfo 
{
  private static String		copyrights = "(c) Copyright IBM Corporation 1998.";

  //-----------------------------------
  // class members
  //-----------------------------------
  static volatile CobolArrayTypeSetInfo global_ = null;
  static private byte[] resourceLock_ = new byte[1];

/**
 * The constructor is private, so instance() is the only way to get the list.
 */
private CobolArrayTypeSetInfo() {
    super();
    setDisplayName(CobolRecordToolResource.instance().getString("CATSIDN"));
    setShortDescription(CobolRecordToolResource.instance().getString("CATSISD"));
    theTypes_ = new ITypeInfo[3];
    theTypes_[0] = new CobolTypeBeanInfo();
    theTypes_[1] = new CobolOverlayTypeBeanInfo();
    theTypes_[2] = new CobolDynamicRecordTypeBeanInfo();
}
/**
 * @return com.ibm.ivj.eab.record.cobol.CobolArrayTypeSetInfo
 */
public static CobolArrayTypeSetInfo instance() 
{
    // Double-checked locking: the check inside the lock stops two threads from both constructing,
    // and the volatile field publishes the fully built object.
    if (global_ == null) {
        synchronized (resourceLock_) {
            if (global_ == null) {
                global_ = new CobolArrayTypeSetInfo();
            }
        }
    }
    return global_;
}
}
