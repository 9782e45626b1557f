// Stand-in for the outside component library's radio button group tag, written here from its callers (003_ibm).
package com.ibm.psw.wcl.tags.core.form;

import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import javax.servlet.jsp.JspException;

public class WRadioButtonGroupTag extends AWInputComponentTag {
    protected void setWRadioButtonGroupAttributes(WRadioButtonGroup g) throws JspException { setInputComponentAttributes(g); }
}
