package com.ibm.ps.iwcl.components.table.subfile;

import com.ibm.as400.access.AS400;
import com.ibm.etools.iseries.util.Trace;
import com.ibm.iseries.webint.WebIntProgramCall;
import com.ibm.iseries.webint.WebIntRuntimeException;
import com.ibm.iseries.webint.WebIntRuntimeSupport;
import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.tags.core.WJspPage;

import java.io.CharConversionException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/**
 * Internal helper object for SubFileManager including buffers for data exchange
 * between client and host. This class is intended for internal use only
 *
 */
public class SubFileControl implements HttpSessionBindingListener, Serializable {

    public static final String Copyright = "(C) Copyright IBM Corp. 2000, 2004  All Rights Reserved.";
    public static final String TABLE_OBJECT_SCOPE_ID_PREFIX = "_t";
    /**
     * AS400 object
     */
    protected AS400 xas400;
    /**
     * unique ID for the subfile service
     */
    protected String xstrSFUniqueID;
    /**
     * ILE name of the userspace for the subfile service
     */
    protected String _strUserSpaceNameILE;
    /**
     * buffer for the data exchange in subfile service
     */
    protected SubFileBuffer xSFbuf;
    /**
     * the exit program for the subfile service
     */
    protected SubFileExitPgm xSFExitPgm;
    /**
     * the parameters for the exit program
     */
    protected SubFileExitPgmParam xSFExitPgmParam;
    /**
     * the body record format object for the subfile service
     */
    protected SubFileBodyRecordFormat xSFBodyRcdFmt;
    /**
     * prefix for the userspace
     */
    protected static final String STR_USERSPACE_PREFIX = "/QSYS.LIB/QTEMP.LIB/";
    /**
     * suffix for the userspace
     */
    protected static final String STR_USERSPACE_SUFFIX = ".USRSPC";
    private HttpSession _session;
    private boolean _bIsNew = true;
    private boolean _bSingleSelection = true;
    private AS400 _as400 = null;
    //add to indicate this is new request submit or new page request from navigator
    private boolean _bIsNewSubmit = true;
    // Two hashtables to hold cell attributes and reserved cell attributes respectively.
    // The key is "rrn,column", such as "5,1".
    private Hashtable _cellAttrTable = null;
    private Hashtable _cellReservedAttrTable = null;
    // Add this field for extracting cell attr information. It is set in the setRecordInfo method
    private int _numFields = 0;
    // add three fields to be able to provide right message about host exception to user
    private String _msgId = null;
    private String[] _msgVar = null;
    private Throwable _msgException = null;

    public SubFileControl(AS400 xas400, String xstrSFUniqueID,
            HttpSession session) {
        this.xas400 = xas400;
        if (xstrSFUniqueID.length() > TABLE_OBJECT_SCOPE_ID_PREFIX.length()) {
            this.xstrSFUniqueID = xstrSFUniqueID.substring(TABLE_OBJECT_SCOPE_ID_PREFIX.length());
        } else {
            this.xstrSFUniqueID = xstrSFUniqueID;
        }
        _session = session;
    }

    ////////////////////////////////////
    // Config method
    ////////////////////////////////////
    static public SubFileControl getControl(String name,
            HttpServletRequest request, HttpServlet servlet) throws WebIntRuntimeException {

        name = name.toUpperCase(); //make first subfile name upper case for attribute name
        HttpSession session = request.getSession();
        // get a session-based WebIntRuntimeSupport
        WebIntRuntimeSupport wrs = WebIntRuntimeSupport.getInstance(session,
                true);
        if (servlet != null) {
            wrs.checkAndSetTraceOn(servlet.getServletContext());
        }

        // Set wrs current Locale value from request.
        wrs.setLocale(request.getLocale());

        SubFileControl control = (SubFileControl) session.getAttribute(name);

        if (control == null) {

            WebIntProgramCall wipc = new WebIntProgramCall(session, request, servlet, servlet);
            if (wipc == null) {
                WebIntRuntimeException wrte =
                        new WebIntRuntimeException("Internal error during subfile processing");

                wrte.setErrorCode("UNKNOWN_ERROR");
                throw wrte;
            }

            AS400 as400 = wipc.getAS400Object();

            control = new SubFileControl(as400, name, session);
            control.setAS400(as400);

            session.setAttribute(name, control);

        }
        return control;

    }

    public void setRecordInfo(String exitPgmName, int size, int selectionMode,
            SubFileExitPgmParam xSFExitPgmParam, SubFileBodyRecordFormat xSFBodyRcdFmt,
            int numberfields) throws Exception {

        // save current setting for later use
        this.xSFBodyRcdFmt = xSFBodyRcdFmt;
        this.xSFExitPgmParam = xSFExitPgmParam;
        // Save this for extracting cell attr later
        _numFields = numberfields;

        // selection mode 1 is single selection
        if (selectionMode == 1) {
            _bSingleSelection = true;
        } else {
            _bSingleSelection = false;
        }

        initialize(_session, size, selectionMode, exitPgmName, numberfields);

        _bIsNew = false;

    }

    public boolean isNew() {
        return _bIsNew;
    }

    public void setIsNew(boolean isNew) {
        _bIsNew = isNew;
    }

    /**
     *This method is used to retain attribute setting across multiple
     *page requests and will be reset per request submit.
     *
     * @param isNewSubmit whether this is a new request submit
     */
    public void setIsNewSubmit(boolean isNewSubmit) {
        _bIsNewSubmit = isNewSubmit;
        if (_bIsNewSubmit) {
            _cellAttrTable = null;
            _cellReservedAttrTable = null;
        }
    }

    /**
     *This method is used to retain attribute setting across multiple
     *page requests and will be reset per request submit.
     *
     *@return whether this is a new request submit
     */
    public boolean isNewSubmit() {
        return _bIsNewSubmit;
    }

    public boolean isSingleSelection() {
        return _bSingleSelection;
    }

    public AS400 getAS400() {
        return _as400;
    }

    public void setAS400(AS400 as400) {
        _as400 = as400;
    }

    public String getUserSpaceNameILE() {
        return _strUserSpaceNameILE;
    }

    /**
     * Basic subfile operations
     */
    public void setBodyRecordFormat(SubFileBodyRecordFormat xSFBodyRcdFmt) {
        this.xSFBodyRcdFmt = xSFBodyRcdFmt;
    }

    private void handleExitPgmError(String strAction, int xRC, HttpSession session) {

        if (xRC == -3) {
            // report the exit program name
            String[] msgvar = new String[2];

            msgvar[0] = xSFExitPgm.xstrExitPgmName;
            msgvar[1] = xstrSFUniqueID;
            _msgId = "IWTS0003E";
            _msgVar = msgvar;
            _msgException = xSFExitPgm.xException;

        } else if (xRC == -8) {
            // collect the messages returned by the host
            String msg = "";
            boolean foundHostEsumeMsg = false;

            for (int i = 0; i < xSFExitPgm.xHostMsgList.length; i++) {
                msg += xSFExitPgm.xHostMsgList[i].getID() + " : " +
                        xSFExitPgm.xHostMsgList[i].getText() + "\n";

                if (xSFExitPgm.xHostMsgList[i].getID().compareTo("CPF226E") == 0) {
                    foundHostEsumeMsg = true;
                }
            }

            if (foundHostEsumeMsg == false) {
                String[] msgVar = new String[2];

                msgVar[0] = strAction;
                msgVar[1] = msg;
                _msgId = "IWTS0001E";
                _msgVar = msgVar;
                _msgException = null;
            } else {
                String[] msgVar = new String[2];

                msgVar[0] = strAction;
                msgVar[1] = xstrSFUniqueID;
                _msgId = "IWTS0002E";
                _msgVar = msgVar;
                _msgException = null;
            }

        } else {
            // System exception
            String[] msgvar = new String[2];

            msgvar[0] = xstrSFUniqueID;
            msgvar[1] = xSFExitPgm.xException.toString();
            _msgId = "IWTS0099E";
            _msgVar = msgvar;
            _msgException = xSFExitPgm.xException;

        }
    }

    public void pageDown(HttpSession session) throws Exception {

        SubFileHeaderRecord xSFHeader = xSFbuf.getHeader();
        int xRC = xSFExitPgm.callPageDown(session, xstrSFUniqueID);

        if (xRC != 0) {
            handleExitPgmError("PGDN", xRC, session);
        }

        // rebuild the subfile window
        recalculateDisplayWindow(xSFHeader, true);
    }

    public void pageUp(HttpSession session) throws Exception {

        SubFileHeaderRecord xSFHeader = xSFbuf.getHeader();
        int xRC = xSFExitPgm.callPageUp(session, xstrSFUniqueID);

        if (xRC != 0) {
            handleExitPgmError("PGUP", xRC, session);
        }

        // rebuild the subfile window
        recalculateDisplayWindow(xSFHeader, false);
    }

    public void cleanup(HttpSession session) throws Exception {

        int xRC = xSFExitPgm.callCleanup(session, xstrSFUniqueID);

        if (xRC != 0) {
            handleExitPgmError("CLUP", xRC, session);
        }

        // clean up the subfile buffer
        xSFbuf.cleanupBuffer();
    }

    public SubFileBodyRecord getRecord(int rrn) throws Exception {

        SubFileBodyRecord xSFBodyRcd = null;

        SubFileHeaderRecord xSFHeader = xSFbuf.getHeader();

        if (xSFHeader == null) {
            return null;
        }

        int iSubfileSize = xSFHeader.getSubfileSize();
        int iSubfileEntriesOffset = xSFHeader.getSubfileEntriesOffset();
        int iSubfileRecordSizeWithHouseKeepingField = xSFHeader.getSubfileRecordSizeWithHouseKeepingField();
        if (rrn < 0 || rrn > iSubfileSize) {
            return null;
        }

        // Host subfile record size includes 6 bytes of housekeeping fields.

        int iOffset = iSubfileEntriesOffset + ((rrn - 1) * iSubfileRecordSizeWithHouseKeepingField);

        byte[] subfileRecordBytes = xSFbuf.readBuffer(iOffset, iSubfileRecordSizeWithHouseKeepingField);

        int iSubfileRecordSizeBySubfileTable = xSFBodyRcdFmt.getRecordSize();
        if (iSubfileRecordSizeBySubfileTable != (iSubfileRecordSizeWithHouseKeepingField - 6)) {
            String[] msgvar = new String[3];
            msgvar[0] = xstrSFUniqueID;
            msgvar[1] = "" + (iSubfileRecordSizeWithHouseKeepingField - 6);
            msgvar[2] = "" + iSubfileRecordSizeBySubfileTable;
            _msgId = "IWTS0004E";
            _msgVar = msgvar;
            _msgException = null;

        }

        try {

            xSFBodyRcd = xSFBodyRcdFmt.getRecord(subfileRecordBytes, rrn);

        } catch (UnsupportedEncodingException e) {
            // A serious error has occured, this exception should never happen.
        } catch (Exception e) {
            String[] msgvar = new String[4];
            msgvar[0] = xstrSFUniqueID;
            msgvar[1] = "" + rrn;
            msgvar[2] = "" + (iSubfileRecordSizeWithHouseKeepingField - 6);
            msgvar[3] = "" + iSubfileRecordSizeBySubfileTable;
            _msgId = "IWTS0005E";
            _msgVar = msgvar;
            _msgException = e;
            // If here, reading subfile record failed .
            String errorFromHeaderAccess = "** Subfile Error ** : "
                    + "\n"
                    + "   when getting record at RRN : "
                    + rrn
                    + "\n"
                    + "   Possibly caused by record size mismatch between host and Subfile Table"
                    + "\n"
                    + "   Host defined record size = "
                    + (iSubfileRecordSizeWithHouseKeepingField - 6)
                    + "\n"
                    + "   Subfile Table defined record size = "
                    + iSubfileRecordSizeBySubfileTable
                    + "\n"
                    + "Check both the Table Component fields definition and host record format definition \n"
                    + "to resolve the problem.\n"
                    + "   Current Subfile size = [" + iSubfileSize + "]\n";
            throw new Exception(errorFromHeaderAccess);

        }

        return xSFBodyRcd;
    }

    public void updateRecord(SubFileBodyRecord xSFBodyRcd) {
        SubFileHeaderRecord xSFHeader = xSFbuf.getHeader();

        if (xSFHeader == null) {
            return;
        }

        int iSubfileRecordSizeWithHouseKeepingField = xSFHeader.getSubfileRecordSizeWithHouseKeepingField();
        int iSubfileSize = xSFHeader.getSubfileSize();
        int iSubfileEntriesOffset = xSFHeader.getSubfileEntriesOffset();

        int rrn = (int) xSFBodyRcd.getRRN();

        // Records outside the current subfile size are not updated.
        if (rrn < 0 || rrn > iSubfileSize) {
            return;
        }

        int iOffset = iSubfileEntriesOffset + (rrn - 1) * iSubfileRecordSizeWithHouseKeepingField;

        try {
            xSFbuf.writeBuffer(iOffset, xSFBodyRcd.getContents());
        } catch (CharConversionException e) {
            String[] msgvar = new String[2];
            msgvar[0] = xstrSFUniqueID;
            msgvar[1] = "" + rrn;
            _msgId = "IWTS0006E";
            _msgVar = msgvar;
            _msgException = e;

        } catch (UnsupportedEncodingException e) {
            String[] msgvar = new String[2];
            msgvar[0] = xstrSFUniqueID;
            msgvar[1] = "" + rrn;
            _msgId = "IWTS0006E";
            _msgVar = msgvar;
            _msgException = e;

        }

    }

    public SubFileHeaderRecord getHeader() {
        return xSFbuf.getHeader();
    }

    public void updateHeader(SubFileHeaderRecord xSFHeader) {
        xSFbuf.updateHeader(xSFHeader);
    }

    /**
     * Methods implementing the HttpSessionBindingListener interface
     */
    public void valueBound(HttpSessionBindingEvent e) {
        // DO NOTHING
    }

    public void valueUnbound(HttpSessionBindingEvent e) {
        try {
            this.cleanup(e.getSession());
        } catch (Exception exception) {
            Trace.string(" Exception caught in valueUnbound() : " +
                    exception.toString());
        }
    }

    public void setSelected(int rrn, boolean selected) throws Exception {
        SubFileHeaderRecord header = getHeader();
        SubFileBodyRecord body = getRecord(rrn);
        if (header == null) {
            return;
        }
        if (header.isSingleSelection()) {
            if (selected) {
                header.setSubfileSingleSelectionRRN(rrn);
            } else {
                header.setSubfileSingleSelectionRRN(-0);
            }
            // now update the header record
            updateHeader(header);
        } else {
            if (body == null) {
                return;
            }
            body.setSelected(selected);
            updateRecord(body);
        }
    }

    public boolean isSubfileInitialized() {
        if (xSFbuf == null) {
            return false;
        }
        if (xSFbuf.getHeader() == null) {
            return false;
        }
        return xSFbuf.getHeader().isSubfileInitialized();
    }

    public void setSubfileInitialized(boolean aBoolean) {
        SubFileHeaderRecord header = xSFbuf.getHeader();
        header.setSubfileInitialized(aBoolean);
        updateHeader(header);
    }

    public String getCellAttr(int rrn, int fieldId) {
        String key = Integer.toString(rrn) + "," + Integer.toString(fieldId);
        SubFileHeaderRecord xSFHeader = xSFbuf.getHeader();
        if (_cellAttrTable == null) {
            initAttrTables();
        }
        return (String) _cellAttrTable.get(key);
    }

    public String getCellReservedAttr(int rrn, int fieldId) {
        String key = Integer.toString(rrn) + "," + Integer.toString(fieldId);
        SubFileHeaderRecord xSFHeader = xSFbuf.getHeader();
        if (_cellReservedAttrTable == null) {
            initAttrTables();
        }
        return (String) _cellReservedAttrTable.get(key);
    }

    /**
     *  Discards the cell attribute tables so that they are rebuilt
     *  from the subfile buffer on next access.
     */
    public void resetCellAttrTable() {
        _cellAttrTable = null;
        _cellReservedAttrTable = null;
    }

    private void initAttrTables() {
        SubFileCellAttrRecord cellAttrRecord = null;
        _cellAttrTable = new Hashtable();
        _cellReservedAttrTable = new Hashtable();
        Vector subfileCellAttrRecords = xSFbuf.extractCellAttr();
        if (subfileCellAttrRecords.size() < 1) {
            return;
        }
        for (int i = 0; i < subfileCellAttrRecords.size(); i++) {
            cellAttrRecord = (SubFileCellAttrRecord) subfileCellAttrRecords.get(i);
            StringTokenizer tokens = new StringTokenizer(cellAttrRecord.getAttr(), " ");
            String attr = "";
            String reservedAttr = "";
            while (tokens.hasMoreTokens()) {
                String token = tokens.nextToken();
                // Any attribute string starts with "*" will be treated as
                // client reserved attribute(s)
                if (token.charAt(0) == '*') {
                    reservedAttr += token + " ";
                } else {
                    attr += token + " ";
                }
            }
            // Get the key rrn,fieldId; column -1 covers columns 1.._numFields,
            // column -2 covers columns 0.._numFields
            int column = cellAttrRecord.getColumn();
            int temp = column;
            if (column == -1) {
                column = 1;
                temp = _numFields;
            } else if (column == -2) {
                column = 0;
                temp = _numFields;
            }
            for (int columnIndex = column; columnIndex <= temp; columnIndex++) {
                String key = Integer.toString(cellAttrRecord.getRow()) +
                        "," + Integer.toString(columnIndex);
                if (attr.length() > 0) {
                    _cellAttrTable.put(key, attr);
                }
                if (reservedAttr.length() > 0) {
                    _cellReservedAttrTable.put(key, reservedAttr);
                }
            }
        }
    }

    public String getMsgId() {
        return _msgId;
    }

    public void setMsgId(String msgId) {
        _msgId = msgId;
    }

    public String[] getMsgVar() {
        return _msgVar;
    }

    public void setMsgVar(String[] msgVar) {
        _msgVar = msgVar;
    }

    public Throwable getMsgException() {
        return _msgException;
    }

    public void setMsgException(Throwable msgException) {
        _msgException = msgException;
    }

    protected void initialize(HttpSession session, int pageSize, int selectionMode, String exitPgmName, int numberfields) throws Exception {

        String strUserSpaceNameILE = xstrSFUniqueID;
        String strUserSpaceName = STR_USERSPACE_PREFIX + strUserSpaceNameILE + STR_USERSPACE_SUFFIX;

        // keep the ILE version of userspace name
        _strUserSpaceNameILE = strUserSpaceNameILE;

        xSFbuf = new SubFileBuffer(xas400);

        // create the userspace
        int xRC = xSFbuf.createBuffer(strUserSpaceName, strUserSpaceNameILE, pageSize, selectionMode, numberfields);

        if (xRC != 0 && xSFbuf.xException != null) {
            if (xSFbuf.xException instanceof UnknownHostException) {
                _msgId = "IWTC0016E";
                _msgException = xSFbuf.xException;

            } else {
                String[] msgvar = new String[2];

                msgvar[0] = xstrSFUniqueID;
                msgvar[1] = xSFbuf.xException.toString();
                _msgId = "IWTS0099E";
                _msgVar = msgvar;
                _msgException = xSFbuf.xException;

            }
        }

        // instantiate the exit program
        xSFExitPgm = new SubFileExitPgm(xas400, exitPgmName, xSFExitPgmParam);

        // call host PGM to initialize the page
        if (xSFbuf.isInitializedByHost() == false) {
            xRC = xSFExitPgm.callInit(session, xstrSFUniqueID);

            if (xRC != 0) {
                handleExitPgmError("INIT", xRC, session);
            }

        }

    }

    /**
     * Recalculate the subfile window
     */
    protected void recalculateDisplayWindow(SubFileHeaderRecord xSFHeader, boolean bPageDown) {

        int iNewSubfileSize = xSFHeader.getSubfileSize();
        int iAlignedRootTopRRNField = -1;

        SubFileHeaderRecord xSFHeaderLatest = xSFbuf.getHeader();
        if (xSFHeaderLatest == null) {
            return;
        }

        int iLatestSubfileSize = xSFHeaderLatest.getSubfileSize();
        int iOriginalRootTopRRNField = xSFHeaderLatest.getSubfilePageTopRRN();

        if (iOriginalRootTopRRNField == -1) {
            iAlignedRootTopRRNField = 1;
        } else {
            if (bPageDown) {
                if (iNewSubfileSize < iLatestSubfileSize) {
                    iAlignedRootTopRRNField = iNewSubfileSize + 1;
                } else {
                    iAlignedRootTopRRNField = 1;
                }
            } else {
                iAlignedRootTopRRNField = iOriginalRootTopRRNField - iNewSubfileSize;
                if (iAlignedRootTopRRNField <= 0) {
                    iAlignedRootTopRRNField = 1;
                }
            }

        }

        // write back latest aligned root RRN back to host
        xSFHeaderLatest.setSubfilePageTopRRN(iAlignedRootTopRRNField);
        updateHeader(xSFHeaderLatest);
    }

    public static void handleTermConnection(HttpServletRequest req, String name, AS400 as400) {

        name = name.toUpperCase();
        SubFileControl c = (SubFileControl) req.getSession().getAttribute(
                name);

        if (c == null) {
            return;
        }

        if (as400 != c.getAS400()) {
            return;
        }

        c.setAS400(null);  //drop the AS400 connection so it can't be used anymore
    }

    //make sure the "new" behavior
    public static void initSubfileControl(HttpServletRequest request,
            String name) {

        name = name.toUpperCase();
        SubFileControl control = (SubFileControl) request.getSession().getAttribute(
                name);

        if (control == null) {
            return;
        }

        //mark a new submit at each subfile submit
        boolean bIsNewSubmit = true;
        control.setIsNewSubmit(bIsNewSubmit);

    }

    public static void handleSubmit(HttpServletRequest request,
            HttpServletResponse response, HttpServlet servlet, String name) {
    }

    /**
     * Synchronizes the value posted in the hidden field and the row
     * selections of the named subfile tables with the subfile buffers.
     * Users should not call this section of code as they will alter the
     * row, col, and value to be incorrect.
     */
    public static void handleSubmit(HttpServletRequest request,
            ArrayList subfileNames, Vector pageName, Vector subfileNameList) throws Exception {
        try {

            String hidden = request.getParameter("iwclhidden");
            String formName = null;
            String id = null;

            String value = null;
            if (hidden != null && hidden.length() > 0) {
                int i = hidden.indexOf(",");
                int j = hidden.indexOf(",", i + 1);
                formName = hidden.substring(0, i);
                id = hidden.substring(i + 1, j);
                value = hidden.substring(j + 1);

            }

            for (Iterator it = subfileNames.iterator(); it.hasNext();) {
                String name = (String) it.next();
                if (name == null) {
                    continue;
                }

                for (int ii = 0; ii < pageName.size(); ii++) {
                    if (name.equals((String) subfileNameList.elementAt(ii))) {
                        String pagen = "/" + (String) pageName.elementAt(ii) +
                                ".jsp";

                        WJspPage page = (WJspPage) request.getSession().getAttribute(
                                pagen);
                        WTable table = page == null ? null : (WTable) page.getAttribute(TABLE_OBJECT_SCOPE_ID_PREFIX +
                                name);
                        if (table == null) {
                            continue;
                        }

                        SubFileControl control = getControl(name, request, null);

                        //update record data if the submitted form is the table's form
                        if (formName != null && formName.compareTo(table.getForm().getName()) == 0) {

                            int row = -1;
                            int col = -1;
                            try {
                                String colEncoding = "_";
                                String colString = id.substring(id.lastIndexOf(
                                        colEncoding) + colEncoding.length());
                                String temp = id.substring(0,
                                        id.lastIndexOf(colEncoding));
                                String rowString =
                                        temp.substring(temp.lastIndexOf(
                                        colEncoding) + colEncoding.length());
                                row = Integer.parseInt(rowString);
                                col = Integer.parseInt(colString);
                            } catch (Exception e) {
                            }
                            if (row > -1 && col > -1) {
                                //Handle syncing for new data
                                String tableValue = null;
                                String iframeValue = value;
                                int count = 0;
                                int max = 30;
                                //read the cell value as a String
                                if (table.getValueAt(row, col) instanceof java.lang.String) {
                                    tableValue = (String) table.getValueAt(row, col);
                                } else if (table.getValueAt(row, col) instanceof java.math.BigDecimal) {
                                    tableValue = ((BigDecimal) table.getValueAt(row, col)).toString();
                                }
                                //This loop waits for the table to receive the updated iFrame value.
                                //To account for errors on the iFrame side, it will wait up to max * .1 seconds before setting the value.
                                while (tableValue != null && tableValue.compareTo(iframeValue) != 0 && count < max) {
                                    Thread.sleep(100);
                                    count++;
                                    if (table.getValueAt(row, col) instanceof java.lang.String) {
                                        tableValue = (String) table.getValueAt(row,
                                                col);
                                    } else if (table.getValueAt(row, col) instanceof java.math.BigDecimal) {
                                        tableValue =
                                                ((BigDecimal) table.getValueAt(
                                                row, col)).toString();
                                    }
                                }
                                //intentional wait and then overwrite setting here to allow other section of the JVM to
                                //finish processing the value if it arrives after the .1 second marker.
                                Thread.sleep(400);
                                if (count >= max) {
                                    table.setValueAt(iframeValue, row, col);
                                }
                            }

                        }
                        if (true) {
                            //sync row selections
                            int totalrows = table.getTotalRows();
                            int rows[] = table.getSelectedModelRows();
                            for (int i = 0; i < rows.length; i++) {
                                int rrn = rows[i] + 1;

                                if (rrn > totalrows) {
                                    break;
                                }

                                control.setSelected(rrn, true);

                            }
                        }

                    }
                }

            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Returns the page name without its folder path.
     */
    public static String removePageNameFolder(String originalName) {
        String jspName = originalName;
        int i = originalName.lastIndexOf("/");
        if (i >= 0 && i < originalName.length() - 1) {
            jspName = originalName.substring(i + 1);
        }
        return jspName;
    }
}
