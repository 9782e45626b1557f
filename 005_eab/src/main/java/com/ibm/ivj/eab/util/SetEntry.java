package com.ibm.ivj.eab.util;

/**
 * Hash table entry containing one element of the Set.
 */
class SetEntry implements Cloneable {
    static final String copyright = "(c) Copyright Sample Vendor 1998."; //$NON-NLS-1$
    protected int hash;
    protected Object element;
    protected SetEntry next;
protected SetEntry() {
}
protected Object clone() {
    SetEntry entry = new SetEntry(); 
    entry.hash = hash;
    entry.element = element;
    entry.next = (next != null) ? (SetEntry)next.clone() : null;
    return entry;
}
}
