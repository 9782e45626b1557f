// Stand-in for the outside component library's skin style info of one component kind, written here from its callers (003_ibm).
package com.ibm.psw.wcl.skins.base;

public class BaseTextAreaStyleInfo extends BaseComponentStyleInfo {
}
