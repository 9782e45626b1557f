// Stand-in for the outside component library's hyperlink, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.markup;

import com.ibm.psw.wcl.core.WComponent;

public class WHyperlink extends WComponent {
    private String url;
    private String text;
    private String title;

    public WHyperlink(String url, String text) {
        this.url = url;
        this.text = text;
    }
    public String getURL() { return url; }
    public void setURL(String url) { this.url = url; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
