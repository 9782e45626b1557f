// Stand-in for the outside component library's list model, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.form;

import javax.swing.ListModel;

public interface IExtendedListModel extends ListModel {
}
