/*
 * Builds the Toolbox RecordFormat that decodes subfile body rows and keeps a running byte size of
 * the fields added to it. The constructor takes the AS400 from the SubFileControl and adds the
 * reserved housekeeping field before any caller field, so that field always comes first in every
 * row. Callers then add character, decimal and date fields in row order. getRecord decodes a byte
 * array into a SubFileBodyRecord with that format.
 */
package com.ibm.ps.iwcl.components.table.subfile;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400PackedDecimal;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.AS400ZonedDecimal;
import com.ibm.as400.access.CharacterFieldDescription;
import com.ibm.as400.access.DateFieldDescription;
import com.ibm.as400.access.PackedDecimalFieldDescription;
import com.ibm.as400.access.RecordFormat;
import com.ibm.as400.access.ZonedDecimalFieldDescription;

import java.io.UnsupportedEncodingException;

public class SubFileBodyRecordFormat {
	public static final String Copyright = "(C) Copyright IBM Corp. 2000, 2004  All Rights Reserved.";
	public static final String STR_RSVD_FIELDNAME = "HOUSEKEEP";
	protected AS400 xas400;
	protected RecordFormat xRcdFmt;
	/**
	 * Byte length of the fields callers add; the housekeeping field is left out.
	 */
	private int _iRecordSize = 0;
	
	public SubFileBodyRecordFormat (SubFileControl control) {
		xas400 = control.getAS400();
		xRcdFmt = new RecordFormat();
		addHouseKeepingField();
	}
	
	public void addCharacterField(String fieldName, int length) {
		AS400Text dataType = new AS400Text(length, xas400);
		CharacterFieldDescription fieldDescription = new CharacterFieldDescription(dataType, fieldName);
		xRcdFmt.addFieldDescription(fieldDescription);
		_iRecordSize += length;
	}
	
	public void addPackedDecimalField(String fieldName, int totalDigits, int fractionDigits) {
		AS400PackedDecimal dataType = new AS400PackedDecimal(totalDigits, fractionDigits);
		PackedDecimalFieldDescription fieldDescription = new PackedDecimalFieldDescription(dataType, fieldName);
		xRcdFmt.addFieldDescription(fieldDescription);
		// Packed decimal holds two digits per byte plus a sign nibble, so 7 digits take 7/2+1 = 4
		// bytes and 10 digits take 6.
		_iRecordSize = _iRecordSize + (totalDigits/2) + 1;
	}
	
	public void addZonedDecimalField(String fieldName, int totalDigits, int fractionDigits) {
		AS400ZonedDecimal dataType = new AS400ZonedDecimal(totalDigits, fractionDigits);
		ZonedDecimalFieldDescription fieldDescription = new ZonedDecimalFieldDescription(dataType, fieldName);
		xRcdFmt.addFieldDescription(fieldDescription);
		// Zoned decimal uses one byte per digit.
		_iRecordSize += totalDigits;
	}
	
	public void addDateField(String fieldName, int length) {
		AS400Text dataType = new AS400Text(length, xas400);
		DateFieldDescription fieldDescription = new DateFieldDescription(dataType, fieldName);
		xRcdFmt.addFieldDescription(fieldDescription);
		_iRecordSize += length;
	}	

	public SubFileBodyRecord getRecord(byte[] byteArray, long lRRN) throws UnsupportedEncodingException {
		// The format grows as fields are added, so rows should be decoded only after every field
		// has been added.
		return new SubFileBodyRecord(lRRN, xRcdFmt, byteArray);
	}
	
	public void updateRecord(SubFileBodyRecord rcd) {
	}
	public int getRecordSize() {
		return _iRecordSize;
	}
	protected void addHouseKeepingField() {
		// The 10-digit packed field adds 10/2+1 = 6 bytes to _iRecordSize, and the next step takes
		// away those same 6, so the size starts at zero.
		addPackedDecimalField(STR_RSVD_FIELDNAME, 10, 0);
		// the housekeeping field is not counted in the record size
		_iRecordSize = _iRecordSize - 6;
	}



}
