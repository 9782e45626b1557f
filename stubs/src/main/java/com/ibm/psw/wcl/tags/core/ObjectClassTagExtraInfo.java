// Stand-in for the outside component library's tag validation, written here from its callers (003_ibm).
package com.ibm.psw.wcl.tags.core;

import javax.servlet.jsp.tagext.TagExtraInfo;

public class ObjectClassTagExtraInfo extends TagExtraInfo {
}
