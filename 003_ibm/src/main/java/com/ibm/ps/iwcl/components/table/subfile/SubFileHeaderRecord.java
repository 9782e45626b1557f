package com.ibm.ps.iwcl.components.table.subfile;

import com.ibm.as400.access.Record;
import com.ibm.as400.access.RecordFormat;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

/**
 * The representation of the subfile "total" header information.
 * This is basically a subclass of a Record with an internal
 * RecordFormat with entries for each field in the header.
 * public interface is via set/get methods.
 *
 */

public class SubFileHeaderRecord extends Record {
	
	public final static String Copyright =
		"(C) Copyright IBM Corp. 2000, 2004  All Rights Reserved.";

	/**
	 * This the number of bytes in the subfile record that
	 * are added as house keeping fields by the subfile toolbox API. This
	 * value is needed to calculate the correct offset of subfile record
	 * within the subfile.
	 */
	protected int xHouseKeepingFieldSize;

	/**
	 * Instantiates the subfile header record. Calculates the
	 * the number of bytes that the subfile toolbox adds to
	 * each of the subfile records.
	 */
	public SubFileHeaderRecord()
	{
		super();
		calSFRecordHouseKeepingFieldSize();
	}


	/**
	 * Instantiates the subfile header record. Calculates the
	 * the number of bytes that the subfile toolbox adds to
	 * each of the subfile records
	 * @param recordFormat The record format for the subfile header record
	 */
	public SubFileHeaderRecord(RecordFormat recordFormat) {
		super(recordFormat);
		calSFRecordHouseKeepingFieldSize();
	}

	
	/**
	 * @param recordFormat The record format for the subfile header record
	 * @param data The actual byte data information used to instantiate
	 * the subfile header record. 
	 */
	public SubFileHeaderRecord(RecordFormat recordFormat, byte[] data) throws UnsupportedEncodingException {
		super(recordFormat, data);
		calSFRecordHouseKeepingFieldSize();
	}

	
	/**
	 * @param recordFormat The record format for the subfile header record
	 * @param data The actual byte data information used to instantiate
	 * the subfile header record. 
	 * @param offset The byte offset into the data 
	 */
	public SubFileHeaderRecord(RecordFormat recordFormat, byte[] data, int offset) throws UnsupportedEncodingException {
		super(recordFormat, data, offset);
		calSFRecordHouseKeepingFieldSize();
	}


	/**
	 * @param recordFormat The record format for the subfile header record
	 * @param data The actual byte data information used to instantiate
	 * the subfile header record. 
	 * @param offset The byte offset into the data
	 * @param recordName The name of the record
	 */
	public SubFileHeaderRecord(RecordFormat recordFormat, byte[] data,
		int offset, String recordName) throws UnsupportedEncodingException {
		super(recordFormat, data, offset, recordName);
		calSFRecordHouseKeepingFieldSize();
	}


	/**
	 * @param recordFormat The record format for the subfile header record
	 * @param data The actual byte data information used to instantiate
	 * the subfile header record. 
	 * @param recordName The name of the record
	 */
	public SubFileHeaderRecord(RecordFormat recordFormat, byte[] data,
		String recordName) throws UnsupportedEncodingException {
		super(recordFormat, data, recordName);
		calSFRecordHouseKeepingFieldSize();
	}


	/**
	 * @param recordFormat The record format for the subfile header record
	 * @param recordName The name of the record
	 */
	public SubFileHeaderRecord(RecordFormat recordFormat, String recordName) {
		super(recordFormat, recordName);
		calSFRecordHouseKeepingFieldSize();
	}


	/**
	 * Returns the subfile header format name. This is the name of the 
	 * <code>RecordFormat</code> to use for the subfile header record
	 */
	public String getHeaderFormatName() {
		try {
			return (String)getField("SFHDRFMT");
		}
		catch (Exception ex) {
			return "";
		}
		
	}

	
	/**
	 * Returns the offset of the first subfile entry record.
	 */
	public int getSubfileEntriesOffset() {
		try {
			return ((BigDecimal) getField("SFRCDOFF")).intValue();
		}
		catch (Exception ex) {
			return 0;
		}
	}

	
	/**
	 * Returns the size, in records, of the subfile page
	 */

	public int getSubfilePageSize() {
		try {
			return ((BigDecimal) getField("SFPGSIZE")).intValue();
		} catch (Exception ex) {
			return 0;
		}
	}


	/**
	 * Returns the RRN (relative record number) of the top (first)
	 * item on the current subfile page. 
	 */
	public int getSubfilePageTopRRN() {
		try {
			return ((BigDecimal)getField("SFPGTOP")).intValue();
		}
		catch (Exception ex) {
			return 0;
		}
	}

	
	/**
	 * Returns the subfile record format name. This is the name of the 
	 * <code>RecordFormat</code> to use for the subfile entry records
	 */
	public String getSubfileRecordFormatName() {
		try {
			return (String)getField("USRFMTN");
		}
		catch (Exception ex) {
			return "";
		}
	}

	
	/**
	 * Returns the size (number of bytes) of the entries in the subfile.
	 * This is the size as defined by the subfile record format, it does
	 * not contain the fields added by the subfile toolbox. 
	 */
	public int getSubfileRecordSize() {
		try {
			return ((BigDecimal)getField("SFRCDSZE")).intValue();
		} catch (Exception ex) {
			return 0;
		}
	}


	/**
	 * Returns the size (number of bytes) of the entries in the subfile.
	 * This is the size as defined by the subfile record format and
	 * includes the fields added by the subfile toolbox. 
	 */
	public int getSubfileRecordSizeWithHouseKeepingField() {
		return xHouseKeepingFieldSize + getSubfileRecordSize();
	}

	
	/**
	 * Returns the size, in records, of the subfile
	 */
	public int getSubfileSize() {
		try {
			return ((BigDecimal)getField("SFSIZE")).intValue();
		} catch (Exception ex) {
			return 0;
		}
	}

	
	/**
	 * Returns the name of the subfile UserSpace object that this 
	 * header record was read from.
	 */
	public String getUserSpaceName() {
		try {
			return (String)getField("USRSPACE");
		} catch (Exception ex) {
			return "";
		}
	}

	
	/**
	 * Returns true if the selection flag is set to single selection (1).
	 * Any other value returns false.
	 */
	public boolean isSingleSelection() {
		int selectMode = getSubfileSingleOrMultipleSelection();

		if (selectMode == 0)
			return false;
		else if (selectMode == 1)
			return true;
		else
			return false;
	}

	
	/**
	 * Returns the selection flag in use: 1 for single selection,
	 * -1 for multiple selection.
	 */
	public int getSubfileSingleOrMultipleSelection() {
		try {
			return ((BigDecimal)(getField("SFSELFLG"))).intValue();
		} catch (Exception ex) {
			return 0;
		}
	}


	/**
	 * If the subfile is in single selection mode, this method
	 * should return the RRN of the entry selected by the user.
	 */
	public int getSubfileSingleSelectionRRN() {
		try {
			return ((BigDecimal)(getField("SFSELRRN"))).intValue();
		} catch (Exception ex) {
			return 0;
		}
	}


	/**
	 * Returns whether or not the subfile has been initialized
	 */
	public boolean isSubfileInitialized() {
		try {
			if (((BigDecimal)getField("SFINIT")).intValue() != 0)
				return true;
			else
				return false;
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * Returns the toolbox's version number.
	 */
	public int getVersion() {
		int version=-1;
		try {
			version = ((Integer)getField("SFERSION")).intValue();
		} catch (Exception ex) {
		}
		return version;
	}

	/**
	 * Returns the subfile "current page".  This is the
	 * page number for the subfile entries, starting with
	 * "page 1" as the first page.
	 */
	public int getCurrentPage() {
		int currentPage=-1;
		try {
			currentPage = ((Integer)getField("SFCURPAGE")).intValue();
		} catch (Exception ex) {
		}
		return currentPage;
	}

	/**
	 * Returns the number of columns set in the subfile 
	 * subordinate file.
	 */
	public int getNumColumns() {
		int numColumns=-1;
		try {
			numColumns = ((Integer)getField("SFNUMCOL")).intValue();
		} catch (Exception ex) {
		}
		return numColumns;
	}

	/**
	 * Returns the name of any subfile InfoStore space object used
	 * by this subfile.
	 */
	
	public String getInfoSpaceName() {
		try {
			return (String) getField("INFOSPACE");
		} catch(Exception ex) {
			return "";
		}
	}
    
	public int getCursorRow() {
		int row = -1;
		try {
			row = ((Integer)getField("CURROW")).intValue();
		} catch (Exception ex) {
		}
		return row;
	}
    
	public int getCursorCol() {
		int col = -1;
		try {
			col = ((Integer)getField("CURCOL")).intValue();
		} catch (Exception ex) {
		}
		return col;
	}

    
    /**********************************************************************
     * Set methods *
     **********************************************************************/

    
	/**
	 * Changes the subfile header format name. This is the name of the 
	 * <code>RecordFormat</code> to use for the subfile header record
	 * @param formatName - new subfile header format name
	 */
	public void setHeaderFormatName(String formatName) {
		setField("SFHDRFMT", formatName);
	}


	/**
	 * Changes the offset of the first subfile entry record.
	 */
	public void setSubfileEntriesOffset(int offset) {
		setField("SFRCDOFF",(new BigDecimal(Integer.toString(offset))));
	}


	/**
	 * Changes the size, in records, of the subfile page
	 */
	public void setSubfilePageSize(int pgSize) {
		setField("SFPGSIZE",(new BigDecimal(Integer.toString(pgSize))));
	}


	/**
	 * Changes the RRN (relative record number) of the top (first)
	 * item on the current subfile page. 
	 */
	public void setSubfilePageTopRRN(int rrn) {
		setField("SFPGTOP",(new BigDecimal(Integer.toString(rrn))));
	}

	
	/**
	 * Changes the subfile record format name. This is the name of the 
	 * <code>RecordFormat</code> to use for the subfile entry records
	 */
	public void setSubfileRecordFormatName(String formatName) {
		setField("USRFMTN", formatName);
	}

	
	/**
	 * Changes the size (number of bytes) of the entries in the subfile.
	 * This is the size as defined by the subfile record format, it does
	 * not contain the fields added by the subfile toolbox. 
	 */
	public void setSubfileRecordSize(int recSize) {
		setField("SFRCDSZE", (new BigDecimal(Integer.toString(recSize))));
	}
	

	/**
	 * Changes the size, in records, of the subfile
	 */
	public void setSubfileSize(int subfileSize) {
		setField("SFSIZE", (new BigDecimal(Integer.toString(subfileSize))));
	}


	/**
	 * Changes the name of the subfile UserSpace object that this 
	 * header record was read from.
	 */
	public void setUserSpaceName(String usName) {
		setField("USRSPACE", usName);
	}
	
	/**
	 * Changes this "single selection or multiple selection" setting
	 * to single selection (flag value 1).
	 */
	public void setSubfileSingleSelection() {
		setField("SFSELFLG", (new BigDecimal(Integer.toString(1))));
	}
	

	/**
	 * Changes this "single selection or multiple selection" setting
	 * to multiple selection (flag value -1).
	 */
	public void setSubfileMultipleSelection() {
		setField("SFSELFLG", (new BigDecimal(Integer.toString(-1))));
	}


	/**
	 * Changes the RRN of the selected subFile entry. For single selection fields it's this value that is used
	 * to identify what entry the user selected. For multiple selection mode fields this value is not used.
	 */
	public void setSubfileSingleSelectionRRN(int singleSelection) {
		setField("SFSELRRN", new BigDecimal(Integer.toString(singleSelection)));
	}

	/**
	 * Changes initialization status of the subfile object.
	 */
	public void setSubfileInitialized(boolean initialized) {
		int init = initialized ? 1 : 0;
		setField("SFINIT", new BigDecimal(Integer.toString(init)));
	}

	/**
	 * Sets the toolbox's version number.
	 */
	public void setVersion(int version) {
		setField("SFERSION", new Integer(version));
	}

	/**
	 * Sets the subfile "current page".  This is the
	 * page number for the subfile entries, starting with
	 * "page 1" as the first page.
	 */
	public void setCurrentPage(int page) {
		setField("SFCURPAGE", new Integer(page));
	}

	/**
	 * Changes the number of columns set in the subfile 
	 * subordinate file.
	 */
	public void setNumColumns(int numColumns) {
		setField("SFNUMCOL", new Integer(numColumns));
	}

	/**
	 * Sets the name of any subfile InfoStore space object used
	 * by this subfile. 
	 */
	public void setInfoSpaceName(String infoSpaceName) {
		setField("INFOSPACE",infoSpaceName);
	}
    
	public void setCursorRow(int row) {
		setField("CURROW", new Integer(row));
	}
    
	public void setCursorCol(int col) {
		setField("CURCOL", new Integer(col));
	}


	
	/**
	 * Calculates the subfile record house keeping field size. This is
	 * some extra space added by the subfile toolbox to keep track of
	 * of correct offset of individual subfile records. This information
	 * is vital in calculating the offset of individual subfile entries
	 * within subfile page.
	 */

	protected void calSFRecordHouseKeepingFieldSize()
	{
		//object data for each subfile entry includes an extra 2 Empty bytes of data
		//plus two internal (ID and Status) modified data tags of 2 bytes each.
		xHouseKeepingFieldSize = 6;
	}
}
