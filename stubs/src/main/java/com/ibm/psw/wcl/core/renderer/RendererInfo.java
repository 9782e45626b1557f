// Stand-in for the outside component library's renderer kind, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.renderer;

/** The kind of markup rendered; HTML is the only one here. */
public class RendererInfo {
    public static final int HTML_ALL = 0;
}
