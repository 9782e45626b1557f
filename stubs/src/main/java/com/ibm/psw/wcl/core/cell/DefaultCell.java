// Stand-in for the outside component library's text cell, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.cell;

import com.ibm.psw.wcl.core.markup.WTextComponent;

/** A cell showing its value as text through a text component. */
public class DefaultCell extends AWCell {
    private final WTextComponent textComponent = new WTextComponent();

    public void setText(String text) { textComponent.setText(text); }
    public WTextComponent getTextComponent() { return textComponent; }
}
