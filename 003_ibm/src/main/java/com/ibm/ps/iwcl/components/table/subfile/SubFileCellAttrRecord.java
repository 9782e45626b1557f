/*
 * Holds one cell attribute entry decoded from the info space: the row, column, attribute length
 * and attribute text laid out by SubFileCellAttrRecordFormat. The constructors only pass their
 * arguments on to the Toolbox Record. The typed accessors cast the field objects produced by the
 * format's data types, falling back to -1 or an empty string when a read fails.
 */
package com.ibm.ps.iwcl.components.table.subfile;

import com.ibm.as400.access.Record;
import com.ibm.as400.access.RecordFormat;

import java.io.UnsupportedEncodingException;

public class SubFileCellAttrRecord extends Record {
	public static final String Copyright = "(C) Copyright IBM Corp. 2000, 2004  All Rights Reserved.";
	
	public SubFileCellAttrRecord() {
		super();
	}
	public SubFileCellAttrRecord(RecordFormat recordFormat) {
		super(recordFormat);
	}
	public SubFileCellAttrRecord(RecordFormat recordFormat, byte[] data) throws UnsupportedEncodingException {
		super(recordFormat, data);
	}
	public SubFileCellAttrRecord(RecordFormat recordFormat, byte[] data, int offset) throws UnsupportedEncodingException {
		super(recordFormat, data, offset);
	}
	public SubFileCellAttrRecord(RecordFormat recordFormat, byte[] data, int offset, String ccsid) throws UnsupportedEncodingException {
		super(recordFormat, data, offset, ccsid);
	}
	public SubFileCellAttrRecord(RecordFormat recordFormat, byte[] data, String ccsid) throws UnsupportedEncodingException {
		super(recordFormat, data, ccsid);
	}
	public SubFileCellAttrRecord(RecordFormat recordFormat, String string) {
		super(recordFormat, string);
	}
	
	
	/**
	 * Row comes back as Integer from the 4-byte binary field; any failure yields -1.
	 */
	public int getRow() {
		int iRet = -1;
		try {
			iRet = ((Integer)getField(SubFileCellAttrRecordFormat.STR_RECD_FMT_FIELD1_ROW)).intValue();
		}
		catch (Exception e) {
			// Should do error handling
		}
		return iRet;
	}
	public int getColumn() {
		int iRet = -1;
		try {
			iRet = ((Integer)getField(SubFileCellAttrRecordFormat.STR_RECD_FMT_FIELD2_COLUMN)).intValue();
		}
		catch (Exception e) {
			// Should do error handling
		}
		return iRet;
	}
	/**
	 * The 2-byte binary field decodes to Short, which is widened here. On failure the exception is
	 * printed and -1 is returned.
	 */
	public int getAttrLen() {
		int iRet = -1;
		try {
			iRet = ((Short)getField(SubFileCellAttrRecordFormat.STR_RECD_FMT_FIELD3_ATTR_LEN)).intValue();
		}
		catch (Exception e) {
			System.out.println(e.toString());
		}
		return iRet;
	}
	/**
	 * Returns the empty string when the field cannot be read.
	 */
	public String getAttr() {
		String strRet = "";
		try {
			strRet = (String) getField(SubFileCellAttrRecordFormat.STR_RECD_FMT_FIELD4_ATTR);
		}
		catch (Exception e) {
		}
		return strRet;
	}
	
	/**
	 * Row and column are stored as Integer to match their 4-byte binary fields.
	 */
	public void setRow(int iRow) {
		setField(SubFileCellAttrRecordFormat.STR_RECD_FMT_FIELD1_ROW, new Integer(iRow));
	}
	public void setColumn(int iColumn) {
		setField(SubFileCellAttrRecordFormat.STR_RECD_FMT_FIELD2_COLUMN, new Integer(iColumn));
	}
	public void setAttrLen(int iAttrLen) {
		// The cast keeps only 16 bits, so 40000 is stored as -25536.
		setField(SubFileCellAttrRecordFormat.STR_RECD_FMT_FIELD3_ATTR_LEN, new Short((short) iAttrLen));
	}
	public void setAttr(String strAttr) {
		setField(SubFileCellAttrRecordFormat.STR_RECD_FMT_FIELD4_ATTR, strAttr);
	}

	
}
