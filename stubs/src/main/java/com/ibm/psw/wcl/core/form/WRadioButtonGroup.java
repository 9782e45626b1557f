// Stand-in for the outside component library's radio button group, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.form;

import java.util.Vector;

public class WRadioButtonGroup extends AWListComponent {
    public WRadioButtonGroup(String name, Vector options) { super(name, options); }
}
