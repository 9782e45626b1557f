package com.ibm.ps.iwcl.components.table;

import com.ibm.etools.iseries.util.Trace;
import com.ibm.iseries.webint.WebIntPageViewData;
import com.ibm.ps.iwcl.components.table.subfile.SubFileBodyRecord;
import com.ibm.ps.iwcl.components.table.subfile.SubFileBodyRecordFormat;
import com.ibm.ps.iwcl.components.table.subfile.SubFileControl;
import com.ibm.ps.iwcl.components.table.subfile.SubFileExitPgmParam;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.components.table.DefaultTableColumnModel;
import com.ibm.psw.wcl.components.table.WTableColumn;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.nls.TableResources;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.jsp.PageContext;

/**
 * WTable is a user interface component that enables the viewing and editing of data in a table format,
 * with support for subfile records, exit program parameters and per-field data styles.
 */
public class WTable extends com.ibm.psw.wcl.components.table.WTable
{
    public static final String Copyright = "(C) Copyright Example Corp. 2002, 2004  All Rights Reserved.";

    /**
     * A user action that is associated with the "Page down" function of the subfile.
     */
    
    public static final String PGDN = "PGDN";
        
    /**
     * A user action that is associated with the "Page up" function of the subfile.
     */
    public static final String PGUP = "PGUP";    

    /**
     * A user action that is executed when the cell value is changed.
     */
    public static final String CELLCHG = "CELLCHG";
    private java.util.Vector fields = new java.util.Vector(10, 10);
    private java.util.Vector parms  = new java.util.Vector(3,  3);
    private boolean isSubfile = false;

    /**
     * True to display the paging up/down buttons.
     */
    private boolean showDetailedFooter = true;
    private java.util.Vector tableColumnNames = null;
    private com.ibm.ps.iwcl.components.table.subfile.SubFileControl subfileCtrl = null;
    private int fieldOrder = 0;
    private int cursorRow = -1;
    private int cursorCol = -1;

    // A hashtable of a field and style information used to print out the data in the field. 
    // The field name is used as the hash key.
    private Hashtable fieldDataStyleInfo       = new Hashtable();

    /**
     * Creates and initializes an instance of <code>WTable</code>.
     * @param mode One of the three possible resize modes is required as a parameter to the 
     * WTable constructors:
     * WTable.AUTO_RESIZE_OFF
     * WTable.AUTO_RESIZE_NEXT_COLUMN
     * WTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS
     * @param columns The number of columns that you want the table to have.
     */
    public WTable(int mode, int columns )
    {
        super(new com.ibm.psw.wcl.components.table.DefaultExtendedTableModel(),
              new com.ibm.psw.wcl.components.table.DefaultTableColumnModel(),
              mode);
        for (int i = 0; i < columns; i++) {
            addColumn(new com.ibm.psw.wcl.components.table.WTableColumn(i));
        }
    }
    
    /** Builds the resource bundle.
     *
     */
    public void initResourceBundle(PageContext pageContext) {
      WTableResources myBundle = (WTableResources)
                                    ResourceBundle.getBundle("com.ibm.ps.iwcl.components.table.WTableResources",
                                       Locale.getDefault());
      ResourceBundle wclBundle = getResourceBundle();
      for (Enumeration en = wclBundle.getKeys() ; en.hasMoreElements();) {
          String key = (String) en.nextElement();
          String value = null;
          try {
              value = WebIntPageViewData.getResourceMessage(pageContext, "TABLE_" + key);
          } catch (Exception e) {
          }
          if (value != null) myBundle.put(key, value);
      }

      myBundle.setParent(wclBundle);
      setResourceBundle(myBundle);
      setUseDefaultLocale(true);

    }

    /**
     * Get nls properties.
     */
    public static String[][] getTableResouces() {
        Object[][] resources = new TableResources().getContents();

        java.util.Vector label = new java.util.Vector();
        java.util.Vector    value  = new java.util.Vector();
        for (int i = 0; i < resources.length; i++) {
            String l = (String)resources[i][0];
            String v = (String)resources[i][1];
            if (l.indexOf("FDA") >= 0 || l.length() <= 0) continue;
            label.add(l);
            value.add(v);
        }

        String[][] retResource = new String[label.size()][2];

        for (int i = 0; i < label.size(); i++) {
            retResource[i][0] = "TABLE_" + (String)label.get(i);
            retResource[i][1] = (String)value.get(i);
        }
        
        return retResource;
    }

    
    /** Returns detailed footer flag.
     * If true, display page up/down buttons.
     * @returns Display page up/down buttons flag.
     */
    public boolean isShowDetailedFooter() {
      return showDetailedFooter;
    }//isShowDetailedFooter

    /** Sets detailed footer flag.
     * If true, display page up/down buttons.
     * @param newShowDetailedFooter Display page up/down buttons flag.
     */
    public void setShowDetailedFooter(boolean newShowDetailedFooter) {
      showDetailedFooter = newShowDetailedFooter;
    }//setShowDetailedFooter

    /**
     * Sets the flag 'isSubfile'. True if this is a subfile table.
     * @param subfile The flag that indicates if this is a subfile table.
     */
    public void setIsSubfile(boolean subfile)
    {
        isSubfile = subfile;
    }

    /**
     * Sets the subfile control. The <code>SubFileControl</code> contains the subfile
     * record format and exit program parameter information if it is a subfile table.
     * @param ctrl The subfile control.
     */
    public void setSubfileCtrl(com.ibm.ps.iwcl.components.table.subfile.SubFileControl ctrl)
    {
        subfileCtrl = ctrl;
    }

    /**
     * Add a field definition for a subfile table.
     * @param f The field definition.
     */
    public void addField(TableField f)
    {
        fields.add(f);
    }

    /**
     * Add a subfile exit program parm definition for a subfile table.
     * @param p The parm definition.
     */
    public void addParm(TableParm p)
    {
        parms.add(p);
    }

    /**
     * Returns a field definition for giving index. It is used in a subfile table.
     * @param idx The index of the field. It starts from 0.
     * @return The <code>TableField</code> object.
     */
    public TableField getFieldAt(int idx)
    {
        return (TableField)fields.get(idx);
    }

    /**
     * Returns the list of fields defined in the database.
     * @return An <code>Iterator</code> of <code>TableField</code> objects.
     */
    public Iterator getFields()
    {
        return fields.iterator();
    }

    /**
     * Returns the list of subfile exit program parms.
     * @return An <code>Iterator</code> of <code>TableParm</code> objects.
     */
    public Iterator getParms()
    {
        return parms.iterator();
    }

    /**
     * Returns the number of fields in the subfile record of a subfile table.
     * @return The number of fields in a subfile record.
     */
    public int getNumFields()
    {
        return fields.size();
    }

    /**
     * Returns the number of parms in the subfile exit program of a subfile table.
     * @return The number of parms in a subfile exit program.
     */
    public int getNumParms()
    {
        return parms.size();
    }

    /**
     * Increment the field order.
     * @return An integer with the current field order value.
     */
    public int getFieldOrder()
    {
        int    order = fieldOrder;
        incrementFieldOrder();
        return order;
    }

    /**
     * Increment the field order.
     */
    public void incrementFieldOrder()
    {
        fieldOrder++;
    }

    /**
     * Set the field order.
     * @param order The order in the field order sequence. An integer.
     */
    public void setFieldOrder(int order)
    {
        fieldOrder = order;
    }

    /**
     * Generate the record format for the subfile table.
     * @param control The subfile control.
     * @return The record format of a subfile table.
     */
    public SubFileBodyRecordFormat createRecordFormat(SubFileControl control)
    {
        SubFileBodyRecordFormat rFormat = new SubFileBodyRecordFormat(control);
                Iterator fieldList = getFields();
        while (fieldList.hasNext()) {
            TableField f = (TableField)fieldList.next();
            String dt = f.getDataType();
            if (dt.equalsIgnoreCase("character")) {
                rFormat.addCharacterField(f.getName(), f.getDataLength());
            } else if (dt.equalsIgnoreCase("packedDecimal")) {
                rFormat.addPackedDecimalField(f.getName(), f.getDataLength(), f.getDecimalPlaces());
            } else if (dt.equalsIgnoreCase("zonedDecimal")) {
                rFormat.addZonedDecimalField(f.getName(), f.getDataLength(), f.getDecimalPlaces());
            }
        }

        return rFormat;
    }

    /**
     * Generate the exit pgm parms for the subfile table.
     * @param control The subfile control.
     * @return The exit program parm summary.
     */
    public SubFileExitPgmParam createExitProgramParms(SubFileControl control)
    {
        SubFileExitPgmParam exitProgram = new SubFileExitPgmParam(control);
                Iterator parmList = getParms();
        // Data type codes: 3 = character, 1 = packed decimal, 2 = zoned decimal
        while (parmList.hasNext()) {
            TableParm p = (TableParm)parmList.next();
            String dt = p.getParmDT();
            if (dt.equalsIgnoreCase("character")) {
                exitProgram.addField(p.getParmName(), 3, p.getParmLen(), p.getParmDecimalLen(), p.getParmSessionVar());
            } else if (dt.equalsIgnoreCase("packedDecimal")) {
                exitProgram.addField(p.getParmName(), 1, p.getParmLen(), p.getParmDecimalLen(), p.getParmSessionVar());
            } else if (dt.equalsIgnoreCase("zonedDecimal")) {
                exitProgram.addField(p.getParmName(), 2, p.getParmLen(), p.getParmDecimalLen(), p.getParmSessionVar());
            }
        }
        exitProgram.doneAddingFields();

        return exitProgram;
    }

    /**
     * Get a list of column names defined in the database.
     * @return The list of column names defined in the database.
     */
    public Vector getTableColumnNames()
    {
        if (tableColumnNames == null) {
            tableColumnNames = new Vector(getNumFields());
            Iterator fieldList = getFields();
            while (fieldList.hasNext()) {
                TableField f = (TableField)fieldList.next();
                tableColumnNames.add(f.getName());
            }
        }
        return tableColumnNames;
    }

    /**
     * Set the value at given row and column. For a subfile table the value is also
     * written to the record in the SubFileControl.
     * @param aValue The value edited by the user.
     * @param row The row index.
     * @param columnIndex The column index.
     */
    public void setValueAt(Object aValue, int row, int columnIndex)
    {
        if (isSubfile && subfileCtrl != null) {
            try {
                // Get field information
                SubFileBodyRecord r = subfileCtrl.getRecord(getModelRowIndex(row) + 1);
                int idx = columnIndex;
                if (getNumFields() < getColumnCount()) {
                    idx--;
                }
                TableField f = (TableField)fields.get(idx);

                // Verify that the value in aValue is valid
                String dt = f.getDataType();
                String value = (String)aValue;
                if (dt.equalsIgnoreCase("character")) {
                    if (value.length() > f.getDataLength()) {
                        Trace.string("ERROR: The length of [" + value + "] is greater than the field length. It will be truncated.");
                        value = value.substring(0, f.getDataLength());
                    }
                } else {
                    try {
                        double d = Double.parseDouble(value);
                    } catch (Exception e) {
                        Trace.string("ERROR: The format of [" + value + "] is not a valid numeric number.");
                        value = "0";
                    }
                }

                aValue = value;

                // Set value to the subfile
                r.setField(f.getName(), f.getDataType(), value);
                r.setSelected(true);
                subfileCtrl.updateRecord(r);
            } catch (Exception e) {
                Trace.string("ERROR: The subfile record could not be updated: " + e);
                return;
            }
        }
        super.setValueAt(aValue, row, columnIndex);
    }

    /**
     * Overrides getUserActions. Makes the user actions for
     * subfile paging visible as needed.
     * @return A list of user actions.
     */
    public java.util.Vector getUserActions()
    {
        setUserActionVisible(PGUP, true);
        setUserActionVisible(PGDN, true);
        setUserActionVisible(CELLCHG, true);

        java.util.Vector userActions = super.getUserActions();

        setUserActionVisible(CELLCHG, false);

        if (!isSubfile || (isSubfile && showDetailedFooter)) {
          setUserActionVisible(PGUP, false);
          setUserActionVisible(PGDN, false);
        }//if

        return userActions;
    }

    /**
     * Returns the cell attribute information of the subfile for giving (row, col) index.
     * @param row The row index.
     * @param col The column index.
     * @return The cell attribute as a <code>String</code>.
     */
    public String getSubfileCellAttr(int row, int col)
    {
        if (row < 0 || row >= getRowCount() || col < 0 || col > getColumnCount()) {
            return null;
        }
        if (subfileCtrl == null) {
            return null;
        }
        int idx = getModelRowIndex(row);
        if (!selectionColumnExists()) {
            col++;
        }
        return subfileCtrl.getCellAttr(idx + 1, col);
    }

    /**
     * Returns the reserved attribute of the subfile cell at given (row, col).
     * @param row The row index.
     * @param col The column index.
     * @return The reserved attribute as a <code>String</code>.
     */
    public String getSubfileCellReservedAttr(int row, int col)
    {
        if (row < 0 || row >= getRowCount() || col < 0 || col > getColumnCount()) {
            return null;
        }
        if (subfileCtrl == null) {
            return null;
        }
        int idx = getModelRowIndex(row);
        if (!selectionColumnExists()) {
            col++;
        }
        return subfileCtrl.getCellReservedAttr(idx + 1, col);
    }
    
    /**
     * Determines whether the reserved attribute information of the cell
     * specified by (row, col) contains an attribute.
     * 
     * @param row The row of the cell being queried.
     * @param col The column of the cell being queried.
     * @param cellAttr The attribute for which to check.
     * 
     * @return True if the attribute is in the reserved information for the cell.
     */
    public boolean findSubfileCellReservedAttr(int row, int col, String cellAttr)
    {
        String reservedAttr = getSubfileCellReservedAttr(row, col);
        
        if (reservedAttr == null) {
            return false;
        }
        
        if (reservedAttr.indexOf(cellAttr) > -1) {
            return true;
        }
        else {
            return false;
        }
    }
    
    /**
     * Saves a style info object that represents a style for the data
     * in a field.
     * 
     * @param fieldName The name of the field.
     * @param styleInfo The style information for field.
     */
    public void putFieldDataStyleInfo(String fieldName, AStyleInfo styleInfo) {
        fieldDataStyleInfo.put(fieldName, styleInfo);
    }
    
    /**
     * Saves a style info object that represents a style for the data
     * in a field.
     * 
     * @param index The index of the field. Note: The index includes 
     *              the selection column if it exists.
     * @param styleInfo The style information for the field.
     */
    public void putFieldDataStyleInfoAt(int index, AStyleInfo styleInfo) {
        if (index < 0 || index > getColumnCount()) {
            return;
        }

        // Decrement the index if the selection column exists because the
        // selection column is not part of field array
        if (selectionColumnExists()) {
            index--;
        
            if (index < 0) {
                return;
            }
        }
        
        fieldDataStyleInfo.put(getFieldAt(index).getName(), styleInfo);
    }
    
    /**
     * Retrieves the style info object that represents a style for the field
     * name.
     * 
     * @param fieldName The name of the field.
     * @return The style info object. If the style info object does not exist
     *         for the field then null is returned.
     */
    public AStyleInfo getFieldDataStyleInfo(String fieldName) {
        AStyleInfo styleInfo = (AStyleInfo) fieldDataStyleInfo.get(fieldName);

        return styleInfo;
    }
    
    /**
     * Retrieves the style info object that represents a style for the field 
     * at a specified index. 
     * 
     * @param index The index of the field. Note: The index includes
     *              the selection column if it exists.              
     * @return The style info object. If the style info object does not exist
     *         for the field then null is returned.
     */
    public AStyleInfo getFieldDataStyleInfoAt(int index) {
        AStyleInfo styleInfo;
        if (index < 0 || index > getColumnCount()) {
            return null;
        }

        // Decrement the index if the selection column exists because the
        // selection column is not part of field array
        if (selectionColumnExists()) {
            index--;
        
            if (index < 0) {
                return null;
            }
        }

        styleInfo = getFieldDataStyleInfo(getFieldAt(index).getName()); 
        
        return styleInfo;
    }
    
    /**
     * @return Returns the cursorCol.
     */
    public int getCursorCol() {
        return cursorCol;
    }
    
    /**
     * @param cursorCol The cursorCol to set.
     */
    public void setCursorCol(int cursorCol) {
        this.cursorCol = cursorCol;
    }
    
    /**
     * @return Returns the cursorRow.
     */
    public int getCursorRow() {
        return cursorRow;
    }
    
    /**
     * @param cursorRow The cursorRow to set.
     */
    public void setCursorRow(int cursorRow) {
        this.cursorRow = cursorRow;
    }
}
