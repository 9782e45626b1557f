// Stand-in for the outside component library's table cell prototype, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.cell;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import java.awt.ComponentOrientation;
import java.io.Serializable;

public class AWCell implements Serializable {
    private String id;
    private AStyleInfo styleInfo;
    private String cssClass;
    private ComponentOrientation orientation = ComponentOrientation.UNKNOWN;
    private boolean noWrap;
    private int horizontalAlignment;

    public String getID() { return id; }
    public void setID(String id) { this.id = id; }
    public AStyleInfo getStyleInfo() { return styleInfo; }
    public void setStyleInfo(AStyleInfo styleInfo) { this.styleInfo = styleInfo; }
    public String getCSSClass() { return cssClass; }
    public void setCSSClass(String cssClass) { this.cssClass = cssClass; }
    public ComponentOrientation getComponentOrientation() { return orientation; }
    public void setComponentOrientation(ComponentOrientation o) { orientation = o; }
    public boolean getNoWrap() { return noWrap; }
    /** Alignment of the cell's content: 1 = center. */
    public void setHorizontalAlignment(int alignment) { horizontalAlignment = alignment; }
    public int getHorizontalAlignment() { return horizontalAlignment; }
}
