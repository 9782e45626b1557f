// Stand-in for the AS/400 client library's CommandCall: runs a CL command in the AS400's job on the
// in-JVM host stand-in (which commands it knows: com.ibm.as400.host.Host.command).
package com.ibm.as400.access;

import com.ibm.as400.host.Host;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.util.List;

public class CommandCall {

    private AS400 system;
    private String command;
    private AS400Message[] messageList = new AS400Message[0];

    public CommandCall(AS400 system) {
        this.system = system;
    }

    public String getCommand() {
        return command;
    }

    public AS400Message[] getMessageList() {
        return messageList;
    }

    public boolean run(String command) throws AS400SecurityException, ErrorCompletingRequestException, IOException,
            InterruptedException, PropertyVetoException {
        // A null command is passed on here, while the library's CommandCall throws
        // NullPointerException for it.
        this.command = command;
        List<AS400Message> out = Host.get().command(system.hostJob(), command);
        messageList = out.toArray(new AS400Message[0]);
        for (AS400Message m : messageList) {
            if (m.getSeverity() >= 30) {
                return false;
            }
        }
        return true;
    }

    public Job getServerJob() throws AS400SecurityException, ErrorCompletingRequestException, IOException, InterruptedException {
        return new Job(system, system.hostJob());
    }
}
