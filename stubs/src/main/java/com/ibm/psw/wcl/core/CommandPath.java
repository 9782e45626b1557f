// Stand-in for the outside component library's command path, written here from its callers (002_ibm).
package com.ibm.psw.wcl.core;

/** Where a trigger's response goes: a path and its type (1 = redirect, else forward). */
public class CommandPath {
    private final String path;
    private final int type;

    public CommandPath(String path, int type) {
        this.path = path;
        this.type = type;
    }
    public String getPath() { return path; }
    public int getType() { return type; }
}
