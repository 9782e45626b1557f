// Stand-in for the outside component library's image, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.markup;

import com.ibm.psw.wcl.core.WComponent;

public class WImage extends WComponent {
    private String url, width, height, title, align, border, altText;

    public String getURL() { return url; }
    public void setURL(String url) { this.url = url; }
    public String getWidth() { return width; }
    public void setWidth(String width) { this.width = width; }
    public String getHeight() { return height; }
    public void setHeight(String height) { this.height = height; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getAlign() { return align; }
    public void setAlign(String align) { this.align = align; }
    public String getBorder() { return border; }
    public void setBorder(String border) { this.border = border; }
    public String getAltText() { return altText; }
    public void setAltText(String altText) { this.altText = altText; }
}
