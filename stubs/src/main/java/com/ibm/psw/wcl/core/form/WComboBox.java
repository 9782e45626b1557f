// Stand-in for the outside component library's drop-down list, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.form;

import java.util.Vector;

public class WComboBox extends AWListComponent {
    public WComboBox() {}
    public WComboBox(String name, Vector options) { super(name, options); }
    public boolean isEditable() { return false; }
    public String getTextEntryLabel() { return null; }
}
