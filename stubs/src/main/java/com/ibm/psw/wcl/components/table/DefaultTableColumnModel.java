// Stand-in for the outside component library's table column model, written here from its callers (003_ibm).
package com.ibm.psw.wcl.components.table;

import java.io.Serializable;
import java.util.Vector;

public class DefaultTableColumnModel implements ITableColumnModel, Serializable {
    private final Vector<WTableColumn> columns = new Vector<>();

    public WTableColumn getColumn(int index) { return columns.get(index); }
    public int getColumnCount() { return columns.size(); }
    public void addColumn(WTableColumn column) { columns.add(column); }
    public void addColumn(int index, WTableColumn column) { columns.add(index, column); }
}
