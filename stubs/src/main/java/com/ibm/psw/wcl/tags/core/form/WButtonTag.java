// Stand-in for the outside component library's button tag, written here from its callers (003_ibm).
package com.ibm.psw.wcl.tags.core.form;

import com.ibm.psw.wcl.core.form.WButton;

public class WButtonTag extends AWInputComponentTag {
    private String text, isSubmit, isReset;

    public void setText(String s) { text = s; }
    public void setIsSubmit(String s) { isSubmit = s; }
    public void setIsReset(String s) { isReset = s; }

    protected WButton getNewWButton() {
        WButton b = new WButton();
        isCreationTime = true;
        setInputComponentAttributes(b);
        if (text != null) b.setText(text);
        if (isSubmit != null) b.setSubmit(Boolean.parseBoolean(isSubmit));
        if (isReset != null) b.setReset(Boolean.parseBoolean(isReset));
        return b;
    }
    protected void reset() {
        super.reset();
        text = isSubmit = isReset = null;
    }
}
