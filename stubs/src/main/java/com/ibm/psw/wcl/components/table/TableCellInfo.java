// Stand-in for the outside component library's table cell state, written here from its callers (003_ibm).
package com.ibm.psw.wcl.components.table;

import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.cell.CellInfo;

/** A cell's state with its view row and view column. */
public class TableCellInfo extends CellInfo {
    private final int row, column;

    public TableCellInfo(Object value, boolean selected, WComponent owner, int row, int column) {
        super(value, selected, owner);
        this.row = row;
        this.column = column;
    }
    public int getRow() { return row; }
    public int getColumn() { return column; }
}
