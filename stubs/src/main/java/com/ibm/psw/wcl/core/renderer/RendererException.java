// Stand-in for the outside component library's renderer exception, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.renderer;

public class RendererException extends Exception {
    public RendererException(String message) { super(message); }
}
