/*
 * Manages an IBM i user space that serves as a subfile buffer shared with host programs, reached
 * through the Toolbox UserSpace class. createBuffer must run first: it creates the space, or
 * adopts an existing one of that name as host-initialized, and then writes the 500-byte header at
 * offset 0, with row data following from offset 500. Reads and writes go through the raw byte
 * methods and the header record formats. A second user space named in the header holds cell
 * attributes, which extractCellAttr walks record by record. Errors are not thrown; they are stored
 * in xException and signalled by null results or RC_FAILED.
 */
package com.ibm.ps.iwcl.components.table.subfile;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin2;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400Exception;
import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.access.ErrorCompletingRequestException;
import com.ibm.as400.access.ObjectDoesNotExistException;
import com.ibm.as400.access.QSYSObjectPathName;
import com.ibm.as400.access.UserSpace;

import java.io.CharConversionException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.UnknownHostException;
import java.util.Vector;

public class SubFileBuffer {
	public static final String Copyright = "(C) Copyright IBM Corp. 2000, 2004  All Rights Reserved.";
	public static final int INITIAL_SIZE = 10000;
	public static final int RC_SUCCEED = 0;
	public static final int RC_FAILED = -1;

	protected AS400 xas400 = null;
	protected UserSpace xUserSpace = null;
	/**
	 * True when createBuffer found an existing space instead of creating one.
	 */
	protected boolean _bIsHostInit = false;
	/**
	 * Cell attribute space, resolved lazily and cached by extractCellAttr; getInfoHeader depends
	 * on it.
	 */
	protected UserSpace xInfoSpace = null;
	// Offset of the body section; the header occupies the first 500 bytes
	protected final static int OFFSET_BODY_SECTION = 500; 
	protected final static int INFO_HEADER_SIZE = 500; 
	protected SubFileHeaderRecordFormat xHdrRcdFmt;
	protected SubFileInfoHeaderRecordFormat xInfoHdrRcdFmt;
	
	/**
	 * Last error seen by any method. It is only assigned, never cleared, so one earlier failure
	 * also makes later createBuffer calls return RC_FAILED.
	 */
	protected Throwable xException = null;
	public SubFileBuffer(AS400 as400) {
		xas400 = as400;
	}
	/**
	 * A zero-length space, a missing object and any other error are all treated as absent.
	 */
	public boolean checkForExistence(String ifsPath) {
		try {
			UserSpace up = new UserSpace(xas400, ifsPath);
			if (up.getLength() <= 0)
				return false;
			else
				return true;
		} catch (ObjectDoesNotExistException e) {
			return false;
		}catch (Exception ex) {
			return false;
		}
	}
	public boolean isInitializedByHost() {
		return _bIsHostInit;
	}
	/**
	 * Creation with replace set to false fails with message CPF9870 when the object already
	 * exists. Only that message ID leads to reuse of the existing space; every other error is
	 * recorded and returns RC_FAILED.
	 */
	public int createBuffer(String ifsPath, String strLogicalFileName, int iPageSize, int iSelectionMode, int iNumColumns) {
		boolean bUserSpaceDoesNotExist = false;
		UserSpace testXUS = null;
		try {
			testXUS = new UserSpace(xas400, ifsPath);
			// The space is reached through program calls rather than the integrated file system.
			testXUS.setMustUseProgramCall(true);
			testXUS.create(INITIAL_SIZE, false/*no force*/, " " /*init val*/, (byte)0x00,
				"SF Buffer..." /*description*/, "*USE");
			_bIsHostInit = false;
			xUserSpace = testXUS;
			// Auto-extend lets writes past the initial 10000 bytes grow the space instead of
			// failing.
			xUserSpace.setAutoExtendible(true);		
			// ** Initialize
			initializeHeaderSection(strLogicalFileName, iPageSize, iSelectionMode, true, iNumColumns);
			return xException == null ? RC_SUCCEED : RC_FAILED;
		} catch (com.ibm.as400.access.AS400Exception ae1) {
			if (ae1.getAS400Message().getID().compareToIgnoreCase("CPF9870")!=0) {
				xException=ae1;
				return RC_FAILED;
			} else {
				//Possible to have a problem here as only the CPF9870 message is checked
				bUserSpaceDoesNotExist = true;
			}
		} catch (UnknownHostException ae2) {
			xException=ae2;
			return RC_FAILED;
		} catch (IOException ae3) {
			xException=ae3;
			return RC_FAILED;
		} catch (Exception e){
			xException=e;
			return RC_FAILED;
		}
			
		if (bUserSpaceDoesNotExist) {
			// At this point, a new user space was not created successfully as
			// the same name user space already exists.  So we use this existing
			// user space as it has been initialized by host.  Caller must check 
			// this flag and not initialize this user space.			
			xUserSpace = testXUS;
			_bIsHostInit = true;
			// ** Initialize 
			initializeHeaderSection(strLogicalFileName, iPageSize, iSelectionMode, false, iNumColumns);
		}
		// Also returns RC_FAILED when the header read or write inside initializeHeaderSection
		// recorded an error.
		return xException == null ? RC_SUCCEED : RC_FAILED;
	}
	/**
	 * On failure the exception is stored and xUserSpace stays set, so a later call can try the
	 * delete again.
	 */
	public void cleanupBuffer() {
		try {
			if (xUserSpace!=null) {
				xUserSpace.delete();
				xUserSpace = null;
			}
		} catch (UnsupportedEncodingException e) {
			xException=e;
		} catch (CharConversionException e) {
			xException=e;
		} catch (InterruptedException e) {
			xException=e;
		} catch (IOException e) {
			xException=e;
		} catch (ErrorCompletingRequestException e) {
			xException=e;
		} catch (ObjectDoesNotExistException e) {
			xException=e;
		} catch (AS400SecurityException e) {
			xException=e;
		}
	}
	public SubFileHeaderRecord getHeader() {
		try {
			byte[] data = new byte[INFO_HEADER_SIZE];
			// The header is the first 500 bytes of the buffer space.
			xUserSpace.read(data, 0);
			return xHdrRcdFmt.createHeader(data);
		} catch (IOException e) {
			xException=e;
			return null;
		} catch (ErrorCompletingRequestException e) {
			xException=e;
			return null;
		} catch (ObjectDoesNotExistException e) {
			xException=e;
			return null;
		} catch (AS400SecurityException e) {
			xException=e;
			return null;
		} catch (InterruptedException e) {
			xException=e;
			return null;
		}
	}
	/**
	 * Writes the whole record contents back at offset 0; errors are only stored in xException.
	 */
	public void updateHeader(SubFileHeaderRecord hdr) {
		try {
			byte[] data = hdr.getContents();
			xUserSpace.write(data, 0);
		} catch (IOException e) {
			xException=e;
		} catch (ErrorCompletingRequestException e) {
			xException=e;
		} catch (ObjectDoesNotExistException e) {
			xException=e;
		} catch (AS400SecurityException e) {
			xException=e;
		} catch (InterruptedException e) {
			xException=e;
		}
	}
	/**
	 * @param offset (base0)
	 * @return byte[] 
	 */
	public byte[] readBuffer(int offset, int len) {
		// Returns null when the read fails or returns fewer than len bytes.
		return readBufferInternal(offset, len, xUserSpace);
	}
	
	public void writeBuffer(int offset, byte[] data) {
		try {
			xUserSpace.write(data, offset);
		} catch (AS400SecurityException e) {
			System.out.println("DEBUG -> writeBuffer AS400 SecurityException:" + e.toString());
			xException = e;
		} catch (ErrorCompletingRequestException e) {
			System.out.println("DEBUG -> writeBuffer ErrCompleteRequest:" + e.toString());
			xException = e;
		} catch (ObjectDoesNotExistException e) {
			System.out.println("DEBUG -> writeBuffer ObjNotExist Ex:" + e.toString());
			xException = e;
		} catch (InterruptedException e) {
			System.out.println("DEBUG -> writeBuffer Interrupted Ex:" + e.toString());
			xException = e;
		} catch (IOException e) {
			System.out.println("DEBUG -> writeBuffer IO Ex:" + e.toString());
			xException = e;
		}
	}
	
	public String getBufferIFSName() {
		if (xUserSpace == null) {
			return "";
		}
		return xUserSpace.getPath();
	}
	
	/**
	 * Returns the records in stored order. A missing buffer space, a blank info space name, a
	 * missing info space or a failed read ends the walk early and returns what was collected so
	 * far, which may be nothing.
	 */
	public Vector extractCellAttr() {
		Vector vCellAttr = new Vector();
		if (xUserSpace == null) {
			return vCellAttr;
		}
		SubFileHeaderRecord hdrRecord = getHeader();
		if (hdrRecord == null) {
			return vCellAttr;
		}
		String strInfoSpaceName = hdrRecord.getInfoSpaceName().trim();
		if (strInfoSpaceName.length() < 1) {
			return vCellAttr;
		}
		if (xInfoSpace == null) {	
			try {
				// The info space is taken to sit in the same library as the buffer space: only the
				// object name in the path is replaced, with the name from the header.
				QSYSObjectPathName fName = new QSYSObjectPathName(xUserSpace.getPath());
				fName.setObjectName(strInfoSpaceName);
				xInfoSpace = new UserSpace(xas400, fName.getPath());
				xInfoSpace.setMustUseProgramCall(true);
				xInfoHdrRcdFmt = new SubFileInfoHeaderRecordFormat(xas400);
			}
			catch (Exception e) {
				return vCellAttr;
			}
		}
		try {
			boolean bExists = xInfoSpace.exists();
			if (!bExists) {
				return vCellAttr;
			}
		}
		catch (Exception e) {
			return vCellAttr;
		}
		SubFileInfoHeaderRecord recordInfoHeader = getInfoHeader();
		if (recordInfoHeader == null || recordInfoHeader.getCellAttrSectionLength() < 1) {
			return vCellAttr;
		}
		int iOffsetToBeContinued = recordInfoHeader.getBodyOffset();
		int iEndOffset = recordInfoHeader.getBodyOffset() + recordInfoHeader.getCellAttrSectionLength();
		int iAttrLen = 0;
		byte[] byteArrayPart1;
		byte[] byteArrayPart2;
		AS400Bin4 fieldBin4 = new AS400Bin4();
		AS400Bin2 fieldBin2 = new AS400Bin2();
		// The fixed part of each record is the row and the column at 4 bytes each plus a 2-byte
		// length: 4*2+2 = 10 bytes.
		int iPart1Len = fieldBin4.getByteLength() * 2 + fieldBin2.getByteLength();
		SubFileCellAttrRecordFormat recordFormatCellAttr = new SubFileCellAttrRecordFormat(xas400);
		SubFileCellAttrRecord recordCellAttr;
		// Each record is 10 fixed bytes plus its attribute text. With body offset 500, section
		// length 50 and two 15-byte attributes, records start at 500 and 525, and the loop stops
		// at 550.
		while (iOffsetToBeContinued < iEndOffset) {
			// Read until a complete header (except attrLen field)
			byteArrayPart1 = readBufferInternal(iOffsetToBeContinued, iPart1Len, xInfoSpace);
			if (byteArrayPart1 == null) {
				return vCellAttr;
			}
			// Read actual attrLen field
			recordFormatCellAttr.updateAttrLen(0);
			// The format's text field was just set to zero length, so this decodes only the 10
			// fixed bytes to learn the attribute length.
			SubFileCellAttrRecord tmpRecordCellAttr = recordFormatCellAttr.createRecord(byteArrayPart1);			
			// read all including actual attr
			byteArrayPart2 = readBufferInternal(iOffsetToBeContinued, iPart1Len + tmpRecordCellAttr.getAttrLen(), xInfoSpace);			
			if (byteArrayPart2 == null) {
				return vCellAttr;
			}
			// Resizing the shared format to this record's length lets the second decode read the
			// attribute text; the next pass sets it back to zero.
			recordFormatCellAttr.updateAttrLen(tmpRecordCellAttr.getAttrLen());
			recordCellAttr = recordFormatCellAttr.createRecord(byteArrayPart2);
			iAttrLen = recordCellAttr.getAttrLen();
			// debug
			recordCellAttr.getAttr();
			vCellAttr.add(recordCellAttr);
			// Moves past the fixed part and the attribute text to the start of the next record.
			iOffsetToBeContinued = iOffsetToBeContinued + iPart1Len + iAttrLen;
		}
		return vCellAttr;
	}

	/**
	 * Depends on extractCellAttr having set xInfoSpace and xInfoHdrRcdFmt. Before that a
	 * NullPointerException escapes, since it is not among the caught types.
	 */
	public SubFileInfoHeaderRecord getInfoHeader() {
		try {
			byte[] data = new byte[INFO_HEADER_SIZE];
			xInfoSpace.read(data, 0);
			return xInfoHdrRcdFmt.createHeader(data);
		} catch (IOException e) {
			xException=e;
			return null;
		} catch (ErrorCompletingRequestException e) {
			xException=e;
			return null;
		} catch (ObjectDoesNotExistException e) {
			xException=e;
			return null;
		} catch (AS400SecurityException e) {
			xException=e;
			return null;
		} catch (InterruptedException e) {
			xException=e;
			return null;
		}
	}
	

	/**
	 * Reads the current header first, so on a reused space the host's values survive except for
	 * the fields set below. The header format is rebuilt on every call.
	 */
	protected void initializeHeaderSection(String strLogicalFileName, int iPageSize, 
									       int iSelectionMode, boolean bIsNewUserSpace, int iNumColumns) {
		xHdrRcdFmt = new SubFileHeaderRecordFormat(xas400);
		SubFileHeaderRecord hdr = getHeader();
		if (hdr == null) {
			return;
		}
		// These defaults apply only to a newly created space: no top row yet (-1), rows starting
		// at offset 500, zero entries and no single selection.
		if (bIsNewUserSpace) {
			hdr.setHeaderFormatName("SFHDRFMT");
			hdr.setSubfilePageTopRRN(-1); //Init value
			hdr.setSubfileEntriesOffset(OFFSET_BODY_SECTION); //Most likely not to change 
			hdr.setSubfileSize(0);
			hdr.setSubfileSingleSelectionRRN(0); // default is 0 aka not selected
		}
		// Selection mode 1 means single selection; any other value means multiple.
		if (iSelectionMode == 1) {
			hdr.setSubfileSingleSelection();
		}
		else {
			hdr.setSubfileMultipleSelection();
		}
		hdr.setSubfilePageSize(iPageSize);
		hdr.setUserSpaceName(strLogicalFileName);
		
		// The selection mode is applied again here, and in single mode the selected RRN is reset
		// to 0 on reused spaces as well.
		if (iSelectionMode == 1) {
			hdr.setSubfileSingleSelection();
			hdr.setSubfileSingleSelectionRRN(0); // default is 0 aka not selected
		}
		else {
			hdr.setSubfileMultipleSelection();
		}
		
		hdr.setNumColumns(iNumColumns);
		updateHeader(hdr);
	}
	
	protected byte[] readBufferInternal(int offset, int len, UserSpace userspace) {
		try {
			byte[] data = new byte[len];
			// Reads len bytes from the space at offset into data starting at index 0; a short
			// count is treated as failure.
			int iReadLen = userspace.read(data, offset, 0, len);
			if (iReadLen == len) {
				return data;
			} else {
				System.out.println ("DEBUG -> readBufferInternal failed: read length != requested length");
				return null;
			}
		} catch (AS400SecurityException e){ 
			System.out.println ("DEBUG -> readBufferInternal AS400 SecurityException:" + e.toString());
			xException=e;
			return null;
		} catch (ErrorCompletingRequestException e) {
			System.out.println ("DEBUG -> readBufferInternal ErrCompleteRequest:" + e.toString());
			xException=e;
			return null;
		} catch (ObjectDoesNotExistException e) {
			System.out.println ("DEBUG -> readBufferInternal ObjNotExist Ex:" + e.toString());
			xException=e;
			return null;
		} catch (InterruptedException e) {
			System.out.println ("DEBUG -> readBufferInternal Interrupted Ex:" + e.toString());
			xException=e;
			return null;
		} catch (IOException e) {
			System.out.println ("DEBUG -> readBufferInternal IO Ex:" + e.toString());
			xException=e;
			return null;
		}

	}
}
