// Stand-in for the outside component library's input tag base, written here from its callers (003_ibm).
package com.ibm.psw.wcl.tags.core.form;

import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.tags.core.AWComponentTag;

/** The script handlers and status (normal, warning, error) of an input control's tag. */
public abstract class AWInputComponentTag extends AWComponentTag {
    protected String onBlur;
    protected String onFocus;
    private String onChange, onClick, onKeyUp, onKeyPressed, status;

    public void setOnBlur(String s) { onBlur = s; }
    public void setOnFocus(String s) { onFocus = s; }
    public void setOnChange(String s) { onChange = s; }
    public void setOnClick(String s) { onClick = s; }
    public void setOnKeyUp(String s) { onKeyUp = s; }
    public void setOnKeyPressed(String s) { onKeyPressed = s; }
    public void setStatus(String s) { status = s; }

    protected void setInputComponentAttributes(AWInputComponent c) {
        setWComponentAttributes(c);
        if (onBlur != null) c.setOnBlur(onBlur);
        if (onFocus != null) c.setOnFocus(onFocus);
        if (onChange != null) c.setOnChange(onChange);
        if (onClick != null) c.setOnClick(onClick);
        if (onKeyUp != null) c.setOnKeyUp(onKeyUp);
        if (onKeyPressed != null) c.setOnKeyPressed(onKeyPressed);
        if (status != null)
            c.setStatus(status.equalsIgnoreCase("error") ? 2 : status.equalsIgnoreCase("warning") ? 1 : 0);
    }
    protected void reset() {
        super.reset();
        onBlur = onFocus = onChange = onClick = onKeyUp = onKeyPressed = status = null;
    }
}
