// Stand-in for the outside component library's list tag base, written here from its callers (003_ibm).
package com.ibm.psw.wcl.tags.core.form;

import com.ibm.psw.wcl.core.form.AWListComponent;
import com.ibm.psw.wcl.core.form.IExtendedListModel;

/** A list control's tag; its list model is kept in the list model scope under the list model scope id. */
public abstract class AWListComponentTag extends AWInputComponentTag {
    private String listModelScope, listModelScopeId;

    public void setListModelScope(String s) { listModelScope = s; }
    public void setListModelScopeId(String s) { listModelScopeId = s; }

    protected void setListComponentAttributes(AWListComponent c) {
        setInputComponentAttributes(c);
        if (listModelScopeId == null)
            return;
        Object model = getObjectFromAnyScope(listModelScope, listModelScopeId);
        if (model instanceof IExtendedListModel)
            c.setModel((IExtendedListModel) model);
        else
            putObjectInAnyScope(c.getModel(), listModelScope, listModelScopeId);
    }
    protected void reset() {
        super.reset();
        listModelScope = listModelScopeId = null;
    }
}
