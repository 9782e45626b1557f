// Stand-in for the outside component library's container, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core;

import java.util.Vector;

public class WContainer extends WComponent {
    private final Vector<WComponent> components = new Vector<>();

    public void add(WComponent c) {
        c.setParent(this);
        components.add(c);
    }
    public Vector<WComponent> getComponents() { return components; }
    public void removeAll() { components.clear(); }
}
