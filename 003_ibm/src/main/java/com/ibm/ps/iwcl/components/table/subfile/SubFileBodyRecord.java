/*
 * Wraps one subfile body row decoded by the IBM Toolbox Record class and pairs it with a relative
 * record number that the caller supplies and this class only stores. Fields are read and written
 * by name through the inherited getField and setField. Decimal fields come back as BigDecimal and
 * are converted here to long or String. The reserved housekeeping field, named by
 * SubFileBodyRecordFormat, holds the row's selection flag: zero means unselected and any other
 * value means selected. When a typed string read fails, the field name and a descriptive exception
 * are left in the public error fields before that exception is rethrown.
 */
package com.ibm.ps.iwcl.components.table.subfile;

import com.ibm.as400.access.Record;
import com.ibm.as400.access.RecordFormat;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

public class SubFileBodyRecord extends Record {
	public static final String Copyright = "(C) Copyright IBM Corp. 2000, 2004  All Rights Reserved.";
	//Supported data type
	public static final String CHAR="CHARACTER";
	public static final String ZONED="ZONEDDECIMAL";
	public static final String PACKED="PACKEDDECIMAL";
	
	/**
	 * Set together with errException only by the typed getStringField when a read fails; nothing
	 * here clears them, so they keep the last failure.
	 */
	public String errFieldName = null;
	public Exception errException = null;
	/**
	 * Relative record number given at construction; it is never derived from the record data.
	 */
	protected long xlRRN;
	
	public SubFileBodyRecord(long rrn) {
		xlRRN = rrn;
	}
	public SubFileBodyRecord(long rrn, RecordFormat subFileRecordFormat) {
		super(subFileRecordFormat);
		xlRRN = rrn;
	}
	public SubFileBodyRecord(long rrn, RecordFormat subFileRecordFormat, String string) {
		super(subFileRecordFormat, string);
		xlRRN = rrn;
	}
	public SubFileBodyRecord(long rrn, RecordFormat subFileRecordFormat, byte[] byteArray) throws UnsupportedEncodingException {
		super(subFileRecordFormat, byteArray);
		xlRRN = rrn;		
	}
	public SubFileBodyRecord(long rrn, RecordFormat subFileRecordFormat, byte[] byteArray, String ccsid) throws UnsupportedEncodingException {
		super(subFileRecordFormat, byteArray, ccsid);
		xlRRN = rrn;
	}
	public String getStringField(String fieldName) throws UnsupportedEncodingException,
											Exception {
		return (String) getField(fieldName);
	}
	
	/**
	 * Converts the named field to text according to strDataType, matched without regard to case.
	 * ZONEDDECIMAL or PACKEDDECIMAL fields are cast to BigDecimal and printed with toString, so a
	 * value 12.50 with scale 2 gives "12.50". Every other type is cast straight to String.
	 * strEditType, strEditParam, iFieldLen and iDecimalLen only feed the error message.
	 */
	public String getStringField(String strErrFieldName, String strDataType, String strEditType, String strEditParam, int iFieldLen, int iDecimalLen) 
		throws UnsupportedEncodingException, Exception {
		//if the strDataType is not below, simply do a following behavior
		strDataType = strDataType.toUpperCase();		
		try {
		    if ((strDataType.compareTo(ZONED)==0) ||
		        (strDataType.compareTo(PACKED)==0)) {
			   return ((BigDecimal)getField(strErrFieldName)).toString();			   	
			} 
			else 
				return (String) getField(strErrFieldName);
		} catch (NumberFormatException nfe){
			String msg = "** Subfile Error ** : due to field name = [" + strErrFieldName + "]\n" +
						 " with following field definition : \n" +
							 "  FieldName  = [" + strErrFieldName + "]\n" +
							 "  DataType = [" + strDataType + "]\n" +
							 "  strEditType = [" + strEditType + "]\n" + 
							 "  strEditParam = [" + strEditParam + "]\n" + 
							 "  fieldLen = [" + iFieldLen + "]\n" +		 
							 "  decimalLen = [" + iDecimalLen + "]\n" + "\n" +
				   " caused NumberFormatException : " + nfe.toString() + "\n"; 
			msg += "Check the datatype of the field defined in Table Component\n" +
			       "and the datatype of the field defined on host.\n";			
			Exception newE = new Exception(msg);
			errFieldName = strErrFieldName;
			errException = newE;
			throw newE;
		}
		catch (Exception e){
			String msg = "** Subfile Error ** : due to field name = [" + strErrFieldName + "]\n" +
						" with following field definition : \n" +
							 "  FieldName  = [" + strErrFieldName + "]\n" +
							 "  DataType = [" + strDataType + "]\n" +
							 "  strEditType = [" + strEditType + "]\n" + 
							 "  strEditParam = [" + strEditParam + "]\n" + 
							 "  fieldLen = [" + iFieldLen + "]\n" +		 
							 "  decimalLen = [" + iDecimalLen + "]\n" + "\n" +
							 " caused Exception : " + e.toString() + "\n";			
			msg += "Check the datatype of the field defined in Table Component\n" +
			            "and the datatype of the field defined on host.\n";
			Exception newE = new Exception(msg);
			errFieldName = strErrFieldName;
			errException = newE;
			throw newE;
		}
	}
	
	/**
	 * longValue drops any fraction, so a packed field holding 123.45 returns 123.
	 */
	public long getPackedDecimalField(String fieldName) throws UnsupportedEncodingException {
		return ((BigDecimal) getField(fieldName)).longValue();
	}
	
	public long getZonedDecimalField(String fieldName) throws UnsupportedEncodingException {
		return ((BigDecimal) getField(fieldName)).longValue();
	}
	
	public long getRRN() {
		return xlRRN;
	}
	
	public long getHouseKeepingField() throws UnsupportedEncodingException {
		return ((BigDecimal) getField(SubFileBodyRecordFormat.STR_RSVD_FIELDNAME)).longValue();
	}
	
	/**
	 * Any nonzero housekeeping value counts as selected, so 1 and 7 both give true.
	 */
	public boolean getSelected() throws UnsupportedEncodingException {
		if (getHouseKeepingField() == 0) {
			return false;
		}
		else {
			return true;
		}
	}
	/**
	 * Writes 1 for true and 0 for false. The preceding read only has to succeed; any exception
	 * from it or from the write is swallowed, and a failed read leaves the field unchanged.
	 */
	public void setSelected(boolean bFlag) {
		try {
			getHouseKeepingField();
			long currHousekeepingValue = 0;
			if (bFlag) {
				currHousekeepingValue = 1;
			}
			setHouseKeepingField(currHousekeepingValue);
		}
		catch (Exception e) {
			// Should do error handling
		}
	}
	
	public void setHouseKeepingField(long new_flag) {
		// Building the BigDecimal from the decimal string gives scale 0, which matches the field's
		// zero fraction digits.
		setField(SubFileBodyRecordFormat.STR_RSVD_FIELDNAME, new BigDecimal(Long.toString(new_flag)));	
	}	
	
	/**
	 * Only the data type CHARACTER, in any case, stores fieldValue as text. Every other type
	 * parses it as a BigDecimal, so a non-numeric value such as "abc" throws NumberFormatException
	 * and nothing is set.
	 */
	public void setField(String fieldName, String dataType, String fieldValue) {
		if (dataType.equalsIgnoreCase("CHARACTER")) {
			setField(fieldName, fieldValue);
		}
		else {
			setField(fieldName, new BigDecimal(fieldValue));
		}
	}
	
}
