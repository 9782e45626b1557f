// Stand-in for the outside component library's multiple-selection list, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.form;

public class WSelectionBox extends AWListComponent {
    private int size = 4;

    public int getSize() { return size; }
    public void setSize(int size) { this.size = size; }
}
