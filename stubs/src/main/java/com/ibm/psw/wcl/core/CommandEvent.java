// Stand-in for the outside component library's command event, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core;

import java.util.EventObject;

public class CommandEvent extends EventObject {
    private final String commandName;
    private final transient TriggerContext triggerContext;

    public CommandEvent(Object source) { this(source, null, null); }
    public CommandEvent(Object source, String commandName, TriggerContext triggerContext) {
        super(source);
        this.commandName = commandName;
        this.triggerContext = triggerContext;
    }
    public String getCommandName() { return commandName; }
    public TriggerContext getTriggerContext() { return triggerContext; }
}
