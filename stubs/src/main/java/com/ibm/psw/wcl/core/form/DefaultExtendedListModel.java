// Stand-in for the outside component library's list model, written here from its callers (002_ibm, 003_ibm).
package com.ibm.psw.wcl.core.form;

import javax.swing.DefaultListModel;

/** A list of {@link Option}s. */
public class DefaultExtendedListModel extends DefaultListModel implements IExtendedListModel {
}
