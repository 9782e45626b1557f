// Stand-in for the outside component library's table column, written here from its callers (003_ibm).
package com.ibm.psw.wcl.components.table;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import java.io.Serializable;

/** A view column: its heading and its heading style. */
public class WTableColumn implements Serializable {
    private final int id;
    private boolean visible = true;
    private String headerValue;
    private AStyleInfo styleInfo;

    public WTableColumn(int id) { this.id = id; }
    public String getID() { return "col" + id; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public String getHeaderValue() { return headerValue; }
    public void setHeaderValue(String headerValue) { this.headerValue = headerValue; }
    public AStyleInfo getStyleInfo() { return styleInfo; }
    public void setStyleInfo(AStyleInfo styleInfo) { this.styleInfo = styleInfo; }
}
