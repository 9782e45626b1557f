// Stand-in for the outside component library's check box tag, written here from its callers (003_ibm).
package com.ibm.psw.wcl.tags.core.form;

import com.ibm.psw.wcl.core.form.WCheckBox;

public class WCheckBoxTag extends AWInputComponentTag {
    private String text, value, isChecked;

    public void setText(String s) { text = s; }
    public void setValue(String s) { value = s; }
    public void setIsChecked(String s) { isChecked = s; }

    protected WCheckBox getNewCheckBox() {
        WCheckBox c = new WCheckBox();
        isCreationTime = true;
        setWCheckBoxAttributes(c);
        return c;
    }
    protected void setWCheckBoxAttributes(WCheckBox c) {
        setInputComponentAttributes(c);
        if (text != null) c.setText(text);
        if (value != null) c.setValue(value);
        if (isChecked != null) c.setChecked(Boolean.parseBoolean(isChecked));
    }
    protected void reset() {
        super.reset();
        text = value = isChecked = null;
    }
}
