/*
 * Defines the layout of one cell attribute record: a 4-byte row, a 4-byte column, a 2-byte
 * attribute length and text whose length changes per record. The text field starts at length 0, so
 * a fresh format describes just the 10 fixed bytes. updateAttrLen resizes that field in place,
 * which affects every later decode made with this format instance.
 */
package com.ibm.ps.iwcl.components.table.subfile;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin2;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.BinaryFieldDescription;
import com.ibm.as400.access.CharacterFieldDescription;
import com.ibm.as400.access.RecordFormat;

public class SubFileCellAttrRecordFormat extends RecordFormat {
	
	public static final String Copyright = "(C) Copyright IBM Corp. 2000, 2004  All Rights Reserved.";
	public static final String STR_RECD_FMT_NAME = "SFCELLATTRFMT";
	public static final String STR_RECD_FMT_FIELD1_ROW = "ROW";
	public static final String STR_RECD_FMT_FIELD2_COLUMN = "COLUMN";
	public static final String STR_RECD_FMT_FIELD3_ATTR_LEN = "ATTRLEN";
	public static final String STR_RECD_FMT_FIELD4_ATTR = "ATTR";
	
	protected AS400 xas400;
	
	
	public SubFileCellAttrRecordFormat (AS400 as400) {
		xas400 = as400;
		setupFields();
	}
	public SubFileCellAttrRecord createRecord() {
		return new SubFileCellAttrRecord(this);
	}
	
	/**
	 * Any decoding error, such as an unsupported encoding, is rethrown unchecked with the cause
	 * attached.
	 */
	public SubFileCellAttrRecord createRecord(byte[] byteArray) {
		SubFileCellAttrRecord rcd;
		try {
			rcd = new SubFileCellAttrRecord(this, byteArray);
			return rcd;
		} catch (Exception ex) {
			throw new RuntimeException("Unable to create record from byte data", ex);
		}
	}
	
	/**
	 * Replaces the ATTR field's data type with text of iAttrLen bytes, converted with this
	 * object's AS400 settings.
	 */
	public void updateAttrLen(int iAttrLen) {
		CharacterFieldDescription attrField = (CharacterFieldDescription)getFieldDescription(STR_RECD_FMT_FIELD4_ATTR);
		attrField.setDataType(new AS400Text(iAttrLen, xas400));
	}
	
	protected void setupFields() {
		addFieldDescription(new BinaryFieldDescription(new AS400Bin4(), STR_RECD_FMT_FIELD1_ROW));
		addFieldDescription(new BinaryFieldDescription(new AS400Bin4(), STR_RECD_FMT_FIELD2_COLUMN));
		addFieldDescription(new BinaryFieldDescription(new AS400Bin2(), STR_RECD_FMT_FIELD3_ATTR_LEN));
		// attribute length is adjusted per record via updateAttrLen
		addFieldDescription(new CharacterFieldDescription(new AS400Text(0, xas400), STR_RECD_FMT_FIELD4_ATTR));
	}


}
