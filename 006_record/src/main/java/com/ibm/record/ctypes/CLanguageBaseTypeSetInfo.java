package com.ibm.record.ctypes;

import com.ibm.record.ITypeInfo;
import com.ibm.record.SimpleTypeSetInfo;

/**
TypeSetInfo object for the CLanguageBaseTypeSet of
simple types.  These types are meant to be used
in both a C language record and a C language array.
*/

public class CLanguageBaseTypeSetInfo extends SimpleTypeSetInfo
	{
	
	private static String copyright = "(c) Copyright IBM Corporation 1999,2000.";
	/**
	Constructs a CLanguageBaseTypeSetInfo object.
	*/

	public CLanguageBaseTypeSetInfo()
		{
		super();

		// fill in the values
		setDisplayName(CTypesResource.instance().getString("CTBTSIDN"));
		setShortDescription(CTypesResource.instance().getString("CTBTSISD"));

		// create the set of all types available when this
		// type is inside an existing record
		theTypes_ = new ITypeInfo[13];

		// in the order that they 'should be displayed'
		theTypes_[0] = new CByteBeanInfo();
		theTypes_[1] = new CPadStringBeanInfo();
		theTypes_[2] = new CPadWideStringBeanInfo();
		theTypes_[3] = new CCharBeanInfo();
		theTypes_[4] = new CDoubleBeanInfo();
		theTypes_[5] = new CFloatBeanInfo();
		theTypes_[6] = new CIntBeanInfo();
		theTypes_[7] = new CLongBeanInfo();
		theTypes_[8] = new CLongLongBeanInfo();
		theTypes_[9] = new CShortBeanInfo();
		theTypes_[10] = new CStringBeanInfo();
		theTypes_[11] = new CWCharBeanInfo();
		theTypes_[12] = new CWideStringBeanInfo();
		}

	/**
	Returns global instance of the type set.
	@return global instance
	*/

	static CLanguageBaseTypeSetInfo global_ = null;

	// Instance method to access the single type set instance.
	// Each record will have a type set.
	// @return CLanguageBaseTypeSetInfo
	// @exception None.

	public static CLanguageBaseTypeSetInfo instance()
		{
		if (global_ == null)
			{
			// must synchronize on something to prevent multiple threads
			// from entering the following code at the same time
			synchronized (resourceLock_)
				{
				// make sure some other thread didn't create the global type set
				if (global_ == null)
					{
					global_ = new CLanguageBaseTypeSetInfo();
					}
				}
			}

		return global_;
		}

	// An object to synchronize on when creating the type set instance
	private static byte[] resourceLock_ = new byte[0];

	}
