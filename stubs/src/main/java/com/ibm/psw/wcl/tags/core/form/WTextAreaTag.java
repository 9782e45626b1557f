// Stand-in for the outside component library's text area tag, written here from its callers (003_ibm).
package com.ibm.psw.wcl.tags.core.form;

import com.ibm.psw.wcl.core.form.WTextArea;

public class WTextAreaTag extends AWInputComponentTag {
    private String text, wrap, rows, columns;

    public void setText(String s) { text = s; }
    public void setWrap(String s) { wrap = s; }
    public void setRows(String s) { rows = s; }
    public void setColumns(String s) { columns = s; }

    protected void setWTextAreaAttributes(WTextArea ta) {
        setInputComponentAttributes(ta);
        if (text != null) ta.setText(text);
        if (wrap != null) ta.setWrap(wrap);
        if (rows != null) ta.setRows(Integer.parseInt(rows));
        if (columns != null) ta.setColumns(Integer.parseInt(columns));
    }
    protected void reset() {
        super.reset();
        text = wrap = rows = columns = null;
    }
}
