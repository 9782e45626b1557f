// Stand-in for the outside component library's form input base, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.WComponent;

/** An input control: its label, status (1 = warning, 2 = error), client script handlers and form membership. */
public abstract class AWInputComponent extends WComponent {
    private String id, label, description, statusText;
    private int labelPosition, status;
    private boolean inForm, readOnly;
    private String onBlur, onFocus, onChange, onClick, onKeyUp, onKeyPressed, delayedScript;

    public String getID() { return id != null ? id : getName(); }
    public void setID(String id) { this.id = id; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    /** 1 = label above the control, else beside it. */
    public int getLabelPosition() { return labelPosition; }
    public void setLabelPosition(int labelPosition) { this.labelPosition = labelPosition; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public boolean hasStatus(int s) { return status == s; }
    public String getStatusText(int s) { return status == s ? statusText : null; }
    public void setStatus(int status) { this.status = status; }
    public boolean isInForm() { return inForm; }
    public void setInForm(boolean inForm) { this.inForm = inForm; }
    public boolean isReadOnly() { return readOnly; }
    public void setReadOnly(boolean readOnly) { this.readOnly = readOnly; }
    public abstract Object getCurrentValue();

    public String getOnBlur() { return onBlur; }
    public void setOnBlur(String s) { onBlur = s; }
    public String getOnFocus() { return onFocus; }
    public void setOnFocus(String s) { onFocus = s; }
    public String getOnChange() { return onChange; }
    public void setOnChange(String s) { onChange = s; }
    public String getOnClick() { return onClick; }
    public void setOnClick(String s) { onClick = s; }
    public String getOnKeyUp() { return onKeyUp; }
    public void setOnKeyUp(String s) { onKeyUp = s; }
    public String getOnKeyPressed() { return onKeyPressed; }
    public void setOnKeyPressed(String s) { onKeyPressed = s; }
    /** Script run once the page is loaded (e.g. to focus the control). */
    public String getDelayedScript() { return delayedScript; }
    public void setDelayedScript(String s) { delayedScript = s; }
}
