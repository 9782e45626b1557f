// Stand-in for the program-call connector's record (pgmcall ProgramCallRecord): the values of one PCML
// program call by qualified name ("program.parameter", "program.struct.field"); setPCML and prepareCall
// hand the inputs to a ProgramCallDocument, and after the call the values are read back from it.
package com.ibm.connector2.iseries.pgmcall;

import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProgramCallRecord {

    private final Map<String, Object> values = new LinkedHashMap<String, Object>();
    private ProgramCallDocument document;
    private String errParm;
    private String dynamicProgramName;

    public ProgramCallRecord() {
    }

    public void setValue(String name, Object value) {
        values.put(name, value);
    }

    public Object getValue(String name) {
        return getValue(name, null);
    }

    /** The document's value once the record is set on one (the outputs after a call), else the value set. */
    public Object getValue(String name, int[] indices) {
        boolean plain = indices == null || indices.length == 0;
        if (document != null) {
            try {
                return plain ? document.getValue(name) : document.getValue(name, indices);
            } catch (PcmlException e) {
                // not in the document: the value set here, if any
            }
        }
        return values.get(plain ? name : name + Arrays.toString(indices));
    }

    public void setPCML(ProgramCallDocument document) {
        this.document = document;
    }

    /** Hands the values set to the document; a value it refuses is named by getErrParm. */
    public void prepareCall() {
        errParm = null;
        for (Map.Entry<String, Object> e : values.entrySet()) {
            try {
                document.setValue(e.getKey(), e.getValue());
            } catch (PcmlException ex) {
                errParm = e.getKey();
                throw new IllegalArgumentException(e.getKey() + ": " + ex.getMessage(), ex);
            }
        }
    }

    /** The parameter whose value the last prepareCall could not hand over, or null. */
    public String getErrParm() {
        return errParm;
    }

    /** The program (PCML alias) the record is called as, when set at run time. */
    public void setDynamicProgramName(String name) {
        dynamicProgramName = name;
    }

    /** The return value of a service program procedure after the call. */
    public int getIntReturnValue(String program) {
        try {
            return document.getIntReturnValue(program == null ? dynamicProgramName : program);
        } catch (PcmlException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
