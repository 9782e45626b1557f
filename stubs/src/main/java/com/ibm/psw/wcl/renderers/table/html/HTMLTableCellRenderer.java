// Stand-in for the outside component library's table cell renderer, written here from its callers (003_ibm).
package com.ibm.psw.wcl.renderers.table.html;

import com.ibm.psw.wcl.renderers.cell.html.HTMLDefaultCellRenderer;

/** The cell renderer a table uses where a column has none of its own. */
public class HTMLTableCellRenderer extends HTMLDefaultCellRenderer {
}
