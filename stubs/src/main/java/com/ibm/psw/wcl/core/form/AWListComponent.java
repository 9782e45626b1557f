// Stand-in for the outside component library's list controls' base, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.form;

import java.util.BitSet;
import java.util.Vector;

/** A control over a list model of {@link Option}s with selected entries. */
public abstract class AWListComponent extends AWInputComponent {
    private IExtendedListModel model = new DefaultExtendedListModel();
    private final BitSet selected = new BitSet();

    protected AWListComponent() {}
    protected AWListComponent(String name, Vector options) {
        setName(name);
        for (Object o : options)
            ((DefaultExtendedListModel) model).addElement(o);
    }
    public IExtendedListModel getModel() { return model; }
    public void setModel(IExtendedListModel model) { this.model = model; }
    public void clearSelection() { selected.clear(); }
    /** Selects one entry only; -1 selects none. */
    public void setSelectedIndex(int index) {
        selected.clear();
        if (index >= 0)
            selected.set(index);
    }
    public void setSelectedIndices(int[] indices) {
        for (int i : indices)
            selected.set(i);
    }
    public boolean isSelectedIndex(int index) { return selected.get(index); }
    public Object getCurrentValue() {
        int i = selected.nextSetBit(0);
        return i < 0 || i >= model.getSize() ? null : ((Option) model.getElementAt(i)).getValue();
    }
}
