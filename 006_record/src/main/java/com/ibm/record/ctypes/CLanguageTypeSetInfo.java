package com.ibm.record.ctypes;

import com.ibm.record.ITypeInfo;
import com.ibm.record.SimpleTypeSetInfo;

/**
 *  The CLanguageTypeSetInfo is the TypeSet descriptor for the types included
 *  in the CLanguage package.  The TypeSet is what contains the Types.  The
 *  TypeSets also provide information about the name of the set, description, etc.
 *
 * @see FixedLengthType
 * @see ITypeSetInfo
**/

public class CLanguageTypeSetInfo extends SimpleTypeSetInfo {

	// Constants
	private static String copyright = "(c) Copyright Example Vendor 1998, 2000."; 
	static volatile CLanguageTypeSetInfo global_ = null;
	private static byte[] resourceLock_ = new byte[0]; 

	// Constructors

	public CLanguageTypeSetInfo() {
		setDisplayName(CTypesResource.instance().getString("CTTSIDN"));
		setShortDescription(CTypesResource.instance().getString("CTTSISD"));
		ITypeInfo[] tinfo = new ITypeInfo[16];
		tinfo[0] = new CByteBeanInfo();
		tinfo[1] = new CPadStringBeanInfo();
		tinfo[2] = new CPadWideStringBeanInfo();
		tinfo[3] = new CCharBeanInfo();
		tinfo[4] = new CDoubleBeanInfo();
		tinfo[5] = new CFloatBeanInfo();
		tinfo[6] = new CIntBeanInfo();
		tinfo[7] = new CLongBeanInfo();
		tinfo[8] = new CLongLongBeanInfo();
		tinfo[9] = new CShortBeanInfo();
		tinfo[10] = new CStringBeanInfo();
		tinfo[11] = new CWCharBeanInfo();
		tinfo[12] = new CWideStringBeanInfo();
		tinfo[13] = new CLanguageRecordTypeBeanInfo();
		tinfo[14] = new CLanguageArrayTypeBeanInfo();
		tinfo[15] = new CLanguageUnionTypeBeanInfo();
		setTypeInfo(tinfo);
	}

	public static CLanguageTypeSetInfo instance() {
		if (global_ == null) {
			synchronized (resourceLock_) {
				if (global_ == null) {
					global_ = new CLanguageTypeSetInfo();
				}
			}
		}
		return global_;
	}

}
