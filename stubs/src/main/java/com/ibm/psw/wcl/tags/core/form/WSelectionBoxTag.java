// Stand-in for the outside component library's selection box tag, written here from its callers (003_ibm).
package com.ibm.psw.wcl.tags.core.form;

import com.ibm.psw.wcl.core.form.WSelectionBox;
import javax.servlet.jsp.JspException;

public class WSelectionBoxTag extends AWListComponentTag {
    private String size;

    public void setSize(String s) { size = s; }

    protected void setWSelectionBoxAttributes(WSelectionBox b) throws JspException {
        setListComponentAttributes(b);
        if (size != null && !size.isEmpty()) b.setSize(Integer.parseInt(size));
    }
    protected void reset() {
        super.reset();
        size = null;
    }
}
