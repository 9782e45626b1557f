// Stand-in for the outside component library's command listener, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core;

public interface ICommandListener {
    void commandPerformed(CommandEvent event);
}
