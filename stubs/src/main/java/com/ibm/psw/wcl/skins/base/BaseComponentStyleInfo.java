// Stand-in for the outside component library's base skin style info, written here from its callers (003_ibm).
package com.ibm.psw.wcl.skins.base;

import com.ibm.psw.wcl.core.skin.AStyleInfo;

public class BaseComponentStyleInfo extends AStyleInfo {
}
