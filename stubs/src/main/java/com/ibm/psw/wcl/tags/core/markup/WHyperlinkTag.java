// Stand-in for the outside component library's hyperlink tag, written here from its callers (003_ibm).
package com.ibm.psw.wcl.tags.core.markup;

import com.ibm.psw.wcl.core.markup.WHyperlink;
import com.ibm.psw.wcl.tags.core.AWComponentTag;

public class WHyperlinkTag extends AWComponentTag {
    private String text, url, title;

    public void setText(String s) { text = s; }
    public void setUrl(String s) { url = s; }
    public void setTitle(String s) { title = s; }

    protected WHyperlink getNewWHyperlink() {
        WHyperlink h = new WHyperlink(url, text);
        isCreationTime = true;
        h.setTitle(title);
        setWComponentAttributes(h);
        return h;
    }
    protected void reset() {
        super.reset();
        text = url = title = null;
    }
}
