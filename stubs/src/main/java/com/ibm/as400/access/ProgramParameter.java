// Stand-in for the AS/400 client library's ProgramParameter: input bytes and/or an output length for a
// program call; the in-JVM host program fills the output with setOutputData.
package com.ibm.as400.access;

import java.beans.PropertyVetoException;

public class ProgramParameter {

    public static final int PASS_BY_VALUE = 1;
    public static final int PASS_BY_REFERENCE = 2;

    private byte[] inputData;
    private int outputDataLength;
    private byte[] outputData;

    public ProgramParameter() {
    }

    public ProgramParameter(int outputDataLength) {
        this.outputDataLength = outputDataLength;
    }

    public ProgramParameter(byte[] inputData) {
        this.inputData = inputData;
    }

    public ProgramParameter(byte[] inputData, int outputDataLength) {
        this.inputData = inputData;
        this.outputDataLength = outputDataLength;
    }

    public byte[] getInputData() {
        return inputData;
    }

    public void setInputData(byte[] inputData) {
        this.inputData = inputData;
    }

    public int getOutputDataLength() {
        return outputDataLength;
    }

    public byte[] getOutputData() {
        return outputData;
    }

    /** Set by the host: the parameter's bytes after the call, cut or zero-padded to the output length. */
    public void setOutputData(byte[] data) {
        outputData = java.util.Arrays.copyOf(data, outputDataLength);
    }

    /** The in-JVM host takes every parameter's bytes alike, by value or by reference. */
    public void setParameterType(int parameterType) throws PropertyVetoException {
    }
}
