// Stand-in for the outside component library's style descriptor, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.skin;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;

/** The CSS properties of one style class (descriptor id), written as a style attribute. */
public class StyleDescriptor implements Serializable, Cloneable {
    private LinkedHashMap<String, String> styles = new LinkedHashMap<>();

    public Iterator getAllStyles() { return styles.keySet().iterator(); }
    public String getStyleValue(String name) { return styles.get(name); }
    public void setStyleValue(String name, Object value) { styles.put(name, value == null ? "" : value.toString()); }

    /** The non-empty properties as CSS declarations. */
    public String toCSS() {
        StringBuilder sb = new StringBuilder();
        styles.forEach((k, v) -> { if (v.length() > 0) sb.append(k).append(':').append(v).append(';'); });
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    protected StyleDescriptor clone() {
        try {
            StyleDescriptor d = (StyleDescriptor) super.clone();
            d.styles = (LinkedHashMap<String, String>) styles.clone();
            return d;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
