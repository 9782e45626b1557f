// Stand-in for the outside component library's cell state, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.cell;

import com.ibm.psw.wcl.core.WComponent;

/** The value of one cell being rendered, whether its row is selected, and the component owning it. */
public class CellInfo {
    private Object value;
    private final boolean selected;
    private final WComponent owner;

    public CellInfo(Object value, boolean selected, WComponent owner) {
        this.value = value;
        this.selected = selected;
        this.owner = owner;
    }
    public Object getValue() { return value; }
    public void setValue(Object value) { this.value = value; }
    public boolean getSelected() { return selected; }
    public WComponent getOwnerComponent() { return owner; }
}
