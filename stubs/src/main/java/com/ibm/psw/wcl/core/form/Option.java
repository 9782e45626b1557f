// Stand-in for the outside component library's list option, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.form;

import java.io.Serializable;

/** One entry of a list model: the value posted and the text shown (null = show the value). */
public class Option implements Serializable {
    private final String value, displayText;

    public Option(String value, String displayText) {
        this.value = value;
        this.displayText = displayText;
    }
    public String getValue() { return value; }
    public String getDisplayText() { return displayText; }
}
