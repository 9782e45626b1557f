// Stand-in for the AS/400 client library's ServiceProgramCall: calls a procedure of the host service
// program registered for a QSYS path on the in-JVM host stand-in.
package com.ibm.as400.access;

import java.beans.PropertyVetoException;
import java.io.IOException;

public class ServiceProgramCall extends ProgramCall {

    public static final int NO_RETURN_VALUE = 0;
    public static final int RETURN_INTEGER = 1;

    private String procedureName;
    private int returnValueFormat = NO_RETURN_VALUE;

    public ServiceProgramCall(AS400 system) {
        super(system);
    }

    public ServiceProgramCall(AS400 system, String serviceProgram, ProgramParameter[] parameterList) {
        super(system, serviceProgram, parameterList);
    }

    public void setProcedureName(String procedureName) throws PropertyVetoException {
        this.procedureName = procedureName;
    }

    public void setReturnValueFormat(int format) throws PropertyVetoException {
        returnValueFormat = format;
    }

    public boolean run() throws AS400SecurityException, ErrorCompletingRequestException, IOException,
            InterruptedException, ObjectDoesNotExistException {
        return call(procedureName);
    }

    /** The procedure's return value as 4 bytes (RETURN_INTEGER), else null. */
    public byte[] getReturnValue() {
        return returnValueFormat == RETURN_INTEGER ? new AS400Bin4().toBytes(Integer.valueOf(returnValue)) : null;
    }

    public int getIntegerReturnValue() {
        return returnValue;
    }
}
