// Stand-in for the outside component library's image button tag, written here from its callers (003_ibm).
package com.ibm.psw.wcl.tags.core.form;

import com.ibm.psw.wcl.core.form.WImageButton;
import javax.servlet.jsp.JspException;

public class WImageButtonTag extends AWInputComponentTag {
    private String altText, src;

    public void setAltText(String s) { altText = s; }
    /** The image's URL. */
    public void setSrc(String s) { src = s; }

    protected void setWImageButtonAttributes(WImageButton b) throws JspException {
        setInputComponentAttributes(b);
        if (altText != null) b.setAltText(altText);
        if (src != null) b.setSource(src);
    }
    protected void reset() {
        super.reset();
        altText = src = null;
    }
}
