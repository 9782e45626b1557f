// Stand-in for the outside component library's column tag, written here from its callers (003_ibm).
package com.ibm.psw.wcl.tags.components.table;

import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.components.table.WTableColumn;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTagSupport;

/** Sets a view column of the enclosing table tag's table: its heading, its sort order, its heading style. */
public class ColumnCustomizerTag extends BodyTagSupport {
    protected boolean isCreationTime;
    private int viewColumn;
    private String headerValue, sortAscending;
    private WTableColumn column;

    public void setViewColumn(String s) { viewColumn = Integer.parseInt(s); }
    public void setHeaderValueString(String s) { headerValue = s; }
    public void setSortAscending(String s) { sortAscending = s; }

    public int doStartTag() throws JspException {
        WTableTag tag = (WTableTag) findAncestorWithClass(this, WTableTag.class);
        Object o = tag == null ? null : tag.getComponentFromObjectScope();
        if (!(o instanceof WTable))
            throw new JspTagException("A column tag must be nested in a table tag");
        WTable table = (WTable) o;
        while (table.getColumnCount() <= viewColumn)
            table.addColumn(new WTableColumn(table.getColumnCount()));
        column = table.getColumnModel().getColumn(viewColumn);
        if (headerValue != null)
            column.setHeaderValue(headerValue);
        if (sortAscending != null)
            table.sort(viewColumn, Boolean.parseBoolean(sortAscending));
        return EVAL_BODY_INCLUDE;
    }
    /** Called by a nested StyleInfo tag: the heading's style. */
    public void setStyleInfo(AStyleInfo info) {
        if (column != null)
            column.setStyleInfo(info);
    }
    protected void reset() {
        isCreationTime = false;
        headerValue = sortAscending = null;
        column = null;
    }
}
