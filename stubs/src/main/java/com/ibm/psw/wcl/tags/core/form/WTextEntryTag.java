// Stand-in for the outside component library's text entry tag, written here from its callers (003_ibm).
package com.ibm.psw.wcl.tags.core.form;

import com.ibm.psw.wcl.core.form.WTextEntry;

public class WTextEntryTag extends AWInputComponentTag {
    private String text, isHidden, isPassword, maxLength, size;

    public void setText(String s) { text = s; }
    public void setIsHidden(String s) { isHidden = s; }
    public void setIsPassword(String s) { isPassword = s; }
    public void setMaxLength(String s) { maxLength = s; }
    public String getMaxLength() { return maxLength; }
    public void setSize(String s) { size = s; }

    /** Gives the field the tag's attributes; no maximum length leaves the field without one. */
    protected void setWTextEntryAttributes(WTextEntry wte) {
        setInputComponentAttributes(wte);
        if (text != null) wte.setText(text);
        if (isHidden != null) wte.setHidden(Boolean.parseBoolean(isHidden));
        if (isPassword != null) wte.setPassword(Boolean.parseBoolean(isPassword));
        wte.setMaxLength(maxLength == null || maxLength.isEmpty() ? 0 : Integer.parseInt(maxLength));
        if (size != null && !size.isEmpty()) wte.setSize(Integer.parseInt(size));
    }
    protected void reset() {
        super.reset();
        text = isHidden = isPassword = maxLength = size = null;
    }
}
