/*
 * Describes the COBOL record type set through one lazily created shared instance, with a display
 * name and short description from the resource bundle and four type bean infos.
 */
package com.ibm.ivj.eab.record.cobol;

import com.ibm.record.ITypeInfo;
import com.ibm.record.SimpleTypeSetInfo;

public class CobolLanguageTypeSetInfo extends SimpleTypeSetInfo {
	private static String copyrights = "(c) Copyright Example Vendor 1998.";

	static volatile CobolLanguageTypeSetInfo global_ = null;
	private static byte[] resourceLock_ = {0};
private CobolLanguageTypeSetInfo() {
	super();
	setDisplayName(CobolRecordToolResource.instance().getString("CLTSIDN"));
	setShortDescription(CobolRecordToolResource.instance().getString("CLTSISD"));
	
	theTypes_ = new ITypeInfo[4];
	theTypes_[0] = new CobolTypeBeanInfo();
	theTypes_[1] = new CobolOverlayTypeBeanInfo();
	theTypes_[2] = new CobolDynamicRecordTypeBeanInfo();
	theTypes_[3] = new CobolArrayTypeBeanInfo();

}
/**
 * Returns the shared instance, creating it on first use.
 */
public static CobolLanguageTypeSetInfo instance() {
	// Double-checked locking: the volatile field lets the unlocked first test see a fully built
	// instance, and the second test under the lock stops two threads from each creating one.
	if (global_ == null) {
		synchronized (resourceLock_) {
			if (global_ == null) {	// check again
				global_ = new CobolLanguageTypeSetInfo();
			}
		}
	}
	return global_;
}
}
