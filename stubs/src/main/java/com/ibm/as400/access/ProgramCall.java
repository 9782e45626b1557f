// Stand-in for the AS/400 client library's ProgramCall: calls the host program registered for a QSYS path
// on the in-JVM host stand-in, handing over the parameters' bytes and taking back their output.
package com.ibm.as400.access;

import com.ibm.as400.host.Host;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.util.List;

public class ProgramCall {

    AS400 system;
    String program;
    ProgramParameter[] parameterList = new ProgramParameter[0];
    AS400Message[] messageList = new AS400Message[0];
    int returnValue;

    public ProgramCall(AS400 system) {
        this.system = system;
    }

    public ProgramCall(AS400 system, String program, ProgramParameter[] parameterList) {
        this.system = system;
        this.program = program;
        this.parameterList = parameterList;
    }

    /**
     * A null system is kept here, while the library's ProgramCall throws NullPointerException for
     * it.
     */
    public void setSystem(AS400 system) throws PropertyVetoException {
        this.system = system;
    }

    public AS400 getSystem() {
        return system;
    }

    public String getProgram() {
        return program;
    }

    /**
     * A null program is kept here, while the library's ProgramCall throws NullPointerException for
     * it.
     */
    public void setProgram(String program) throws PropertyVetoException {
        this.program = program;
    }

    public void setProgram(String program, ProgramParameter[] parameterList) throws PropertyVetoException {
        this.program = program;
        this.parameterList = parameterList;
    }

    public AS400Message[] getMessageList() {
        return messageList;
    }

    public boolean run() throws AS400SecurityException, ErrorCompletingRequestException, IOException,
            InterruptedException, ObjectDoesNotExistException {
        return call(null);
    }

    public boolean run(String program, ProgramParameter[] parameterList) throws AS400SecurityException,
            ErrorCompletingRequestException, IOException, InterruptedException, ObjectDoesNotExistException,
            PropertyVetoException {
        setProgram(program, parameterList);
        return run();
    }

    boolean call(String procedure) throws AS400SecurityException, IOException, ObjectDoesNotExistException {
        byte[][] storage = new byte[parameterList.length][];
        for (int i = 0; i < storage.length; i++) {
            ProgramParameter p = parameterList[i];
            byte[] in = p.getInputData() == null ? new byte[0] : p.getInputData();
            storage[i] = java.util.Arrays.copyOf(in, Math.max(in.length, p.getOutputDataLength()));
        }
        int[] result = new int[1];
        List<AS400Message> out = Host.get().call(system.hostJob(), program, procedure, storage, result);
        messageList = out.toArray(new AS400Message[0]);
        if (!out.isEmpty()) {
            return false;
        }
        for (int i = 0; i < storage.length; i++) {
            if (parameterList[i].getOutputDataLength() > 0) {
                parameterList[i].setOutputData(storage[i]);
            }
        }
        returnValue = result[0];
        return true;
    }

    public Job getServerJob() throws AS400SecurityException, ErrorCompletingRequestException, IOException, InterruptedException {
        return new Job(system, system.hostJob());
    }
}
