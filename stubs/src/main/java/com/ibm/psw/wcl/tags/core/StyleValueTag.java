// Stand-in for the outside component library's style value tag, written here from its callers (003_ibm).
package com.ibm.psw.wcl.tags.core;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/** Sets one CSS property (name, value) of its StyleInfo tag's style info, in the descriptor of the id given. */
public class StyleValueTag extends TagSupport {
    private String descriptorId, name, value;

    public void setDescriptorId(String descriptorId) { this.descriptorId = descriptorId; }
    public void setName(String name) { this.name = name; }
    public void setValue(String value) { this.value = value; }

    public int doStartTag() throws JspException {
        if (getParent() instanceof StyleInfoTag && ((StyleInfoTag) getParent()).getStyleInfo() != null)
            ((StyleInfoTag) getParent()).getStyleInfo().setStyleValue(descriptorId, name, value);
        return SKIP_BODY;
    }
}
