// Stand-in for the outside component library's trigger, written here from its callers (002_ibm).
package com.ibm.psw.wcl.core.trigger;

/** A command posted from a page to one of its components. */
public interface ITrigger {
    String getComponentName();
}
