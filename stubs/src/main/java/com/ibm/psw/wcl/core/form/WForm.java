// Stand-in for the outside component library's form, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.WContainer;

public class WForm extends WContainer {
    public WForm(String name) { setName(name); }
}
