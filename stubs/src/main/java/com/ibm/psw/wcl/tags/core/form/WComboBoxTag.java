// Stand-in for the outside component library's combo box tag, written here from its callers (003_ibm).
package com.ibm.psw.wcl.tags.core.form;

import com.ibm.psw.wcl.core.form.WComboBox;
import javax.servlet.jsp.JspException;

public class WComboBoxTag extends AWListComponentTag {
    protected WComboBox getNewWComboBox() {
        isCreationTime = true;
        return new WComboBox();
    }
    protected void setWComboBoxAttributes(WComboBox c) throws JspException { setListComponentAttributes(c); }
}
