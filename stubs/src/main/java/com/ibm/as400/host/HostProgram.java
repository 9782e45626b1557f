// Stand-in for a program or service program on the AS/400 host: a Java class registered for a QSYS path
// in host/programs.properties, run in this JVM by the host stand-in (see Host).
package com.ibm.as400.host;

public interface HostProgram {

    /**
     * Runs the program (procedure null) or a service program procedure.
     * parms[i] is the storage of the i-th parameter: its input bytes, zero-padded to its output length;
     * what the program leaves there is handed back as output. The result is the procedure's return value
     * (ignored for a program). Throw HostEscape to end the call with an escape message; a service program
     * throws HostEscape.procedureNotFound for a procedure it does not have.
     */
    int call(HostJob job, String procedure, byte[][] parms) throws HostEscape;
}
