// Stand-in for the outside component library's table model, written here from its callers (002_ibm, 003_ibm).
package com.ibm.psw.wcl.components.table;

import javax.swing.table.DefaultTableModel;

/** The table's rows and its selection mode: -1 none, 0 single, else multiple. */
public class DefaultExtendedTableModel extends DefaultTableModel {
    private int selectionMode = -1;

    public int getSelectionMode() { return selectionMode; }
    public void setSelectionMode(int selectionMode) { this.selectionMode = selectionMode; }
    /** Tells the table its rows were replaced: its sort map is rebuilt and lost rows leave the selection. */
    public void tableStateChanged(int state, WTable table) { table.rowsChanged(); }
}
