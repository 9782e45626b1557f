// Stand-in for the outside component library's text entry field, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.form;

public class WTextEntry extends AWInputComponent {
    private String text;
    private boolean hidden, password;
    private int maxLength, size;

    public WTextEntry() {}
    public WTextEntry(String name, String text) {
        setName(name);
        this.text = text;
    }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public boolean isHidden() { return hidden; }
    public void setHidden(boolean hidden) { this.hidden = hidden; }
    public boolean isPassword() { return password; }
    public void setPassword(boolean password) { this.password = password; }
    /** 0 = no limit. */
    public int getMaxLength() { return maxLength; }
    public void setMaxLength(int maxLength) { this.maxLength = maxLength; }
    public int getSize() { return size; }
    public void setSize(int size) { this.size = size; }
    public Object getCurrentValue() { return text; }
}
