// Stand-in for the outside component library's push button, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.form;

public class WButton extends AWInputComponent {
    private String text;
    private boolean submit = true, reset;

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public boolean isSubmit() { return submit; }
    public void setSubmit(boolean submit) { this.submit = submit; }
    public boolean isReset() { return reset; }
    public void setReset(boolean reset) { this.reset = reset; }
    public Object getCurrentValue() { return text; }
}
