// Stand-in for an escape message sent by a program on the AS/400 host: ends the call, the caller gets the
// message in its message list and the job log keeps it.
package com.ibm.as400.host;

public class HostEscape extends Exception {

    private final String id;

    public HostEscape(String id, String text) {
        super(text);
        this.id = id;
    }

    /** An escape message whose text comes from the host message file QSYS/QCPFMSG, &1.. substituted. */
    public static HostEscape of(String id, String... substitution) {
        String text = Host.get().messageText("QSYS", "QCPFMSG", id, substitution);
        return new HostEscape(id, text != null ? text : id);
    }

    public static HostEscape procedureNotFound(String procedure) {
        return of("CPF226E", procedure);
    }

    public String getId() {
        return id;
    }
}
