// Stand-in for the outside component library's style info, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.skin;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** A component's style descriptors by id (iwTe, iwTbDat...); asking for an absent one creates it. */
public abstract class AStyleInfo implements Serializable, Cloneable {
    private HashMap<String, StyleDescriptor> descriptors = new HashMap<>();

    public StyleDescriptor getStyleDescriptor(String id) {
        return descriptors.computeIfAbsent(id, k -> new StyleDescriptor());
    }
    public void setStyleValue(String id, String name, Object value) {
        getStyleDescriptor(id).setStyleValue(name, value);
    }
    /** The CSS declarations of a descriptor, empty when it has none. */
    public String getCSS(String id) {
        StyleDescriptor d = descriptors.get(id);
        return d == null ? "" : d.toCSS();
    }

    public Object clone() {
        try {
            AStyleInfo s = (AStyleInfo) super.clone();
            s.descriptors = new HashMap<>();
            for (Map.Entry<String, StyleDescriptor> e : descriptors.entrySet())
                s.descriptors.put(e.getKey(), e.getValue().clone());
            return s;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
