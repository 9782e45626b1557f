package com.ibm.record.ctypes;

import com.ibm.record.OverlayType;

import java.io.Serializable;

/**
* CLanguageUnionType creates a named set of type fields that overlap or
* share the same storage. 
* 
* @see OverlayType
**/

public class CLanguageUnionType extends OverlayType implements Serializable {

	// Constants
	private static String copyright = "(c) Copyright Example Vendor 1998, 1999."; 
	static final long serialVersionUID = 5493821101320715972L;

	// Default Constructors

	public CLanguageUnionType() {
		super();
	}

	public CLanguageUnionType(int arraySize) {
		super(arraySize);
	}

	// Methods
	
	static Class recordAttributesClass;

	/**
	 * Gets the IRecordAttributes class corresponding to this type,
	 * loading it by name on first use.
	 * @return the Class corresponding to the appropriate IRecordAttributes
	**/

	public Class getRecordAttributesClass() {
		return (recordAttributesClass != null) ? recordAttributesClass :
			(recordAttributesClass = loadClass("com.ibm.record.ctypes.CLanguageRecordAttributes"));
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
