// Stand-in for the outside component library's table tag, written here from its callers (003_ibm).
package com.ibm.psw.wcl.tags.components.table;

import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.renderer.ICellRenderer;
import com.ibm.psw.wcl.tags.core.AWComponentTag;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

/** Table attributes: selectionMode (no, single, multiple) and rowsPerPage. */
public class WTableTag extends AWComponentTag {
    private String selectionMode, rowsPerPage;

    public void setSelectionMode(String s) { selectionMode = s; }
    public void setRowsPerPage(String s) { rowsPerPage = s; }

    protected void setWTableAttributes(WTable table) throws JspException {
        setWComponentAttributes(table);
        if (selectionMode != null)
            table.setSelectionMode(selectionMode.equalsIgnoreCase("single") ? 0
                : selectionMode.equalsIgnoreCase("multiple") ? 1 : -1);
        if (rowsPerPage != null && !rowsPerPage.isEmpty())
            table.setRowsPerPage(Integer.parseInt(rowsPerPage));
    }

    /** Renders the table's view column with a new renderer of the class given, cell as the column's prototype. */
    public void addCellRenderer(int column, Class rendererClass, AWCell cell, int rendererInfo) {
        try {
            ((WTable) getComponentFromObjectScope()).setCellRenderer(column,
                (ICellRenderer) rendererClass.getDeclaredConstructor().newInstance(), cell);
        } catch (JspTagException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot add cell renderer " + rendererClass, e);
        }
    }
    protected void reset() {
        super.reset();
        selectionMode = rowsPerPage = null;
    }
}
