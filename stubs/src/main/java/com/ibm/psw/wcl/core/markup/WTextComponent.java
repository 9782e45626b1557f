// Stand-in for the outside component library's text component, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.markup;

import com.ibm.psw.wcl.core.WComponent;

public class WTextComponent extends WComponent {
    private String text;

    public WTextComponent() {}
    public WTextComponent(String text) { this.text = text; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
