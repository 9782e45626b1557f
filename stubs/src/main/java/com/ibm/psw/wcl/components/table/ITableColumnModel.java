// Stand-in for the outside component library's table column model, written here from its callers (003_ibm).
package com.ibm.psw.wcl.components.table;

public interface ITableColumnModel {
    WTableColumn getColumn(int index);
    int getColumnCount();
    void addColumn(WTableColumn column);
    void addColumn(int index, WTableColumn column);
}
