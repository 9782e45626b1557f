// Stand-in for the outside component library's check box, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.form;

public class WCheckBox extends AWInputComponent {
    private String value, text;
    private boolean checked;

    public WCheckBox() {}
    public WCheckBox(String name, String value, String text, String description, boolean checked) {
        setName(name);
        this.value = value;
        this.text = text;
        setDescription(description);
        this.checked = checked;
    }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public Object getCurrentValue() { return checked ? value : null; }
}
