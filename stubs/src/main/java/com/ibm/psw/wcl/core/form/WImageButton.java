// Stand-in for the outside component library's image button, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.form;

public class WImageButton extends WButton {
    private String source, altText;

    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getAltText() { return altText; }
    public void setAltText(String altText) { this.altText = altText; }
}
