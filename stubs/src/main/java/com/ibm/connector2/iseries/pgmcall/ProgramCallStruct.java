// Stand-in for the program-call connector's struct view (pgmcall ProgramCallStruct): a struct inside a
// ProgramCallRecord, whose fields are read through the record with the struct's indices.
package com.ibm.connector2.iseries.pgmcall;

public class ProgramCallStruct {

    private final ProgramCallRecord record;
    private final int[] indices = new int[0];

    public ProgramCallStruct(ProgramCallRecord record) {
        this.record = record;
    }

    public Object getValue(String name, int[] indices) {
        return record.getValue(name, indices);
    }

    /** The indices of this struct within the arrays holding it (none for a plain struct). */
    public int[] getFullIndices() {
        return indices.clone();
    }
}
