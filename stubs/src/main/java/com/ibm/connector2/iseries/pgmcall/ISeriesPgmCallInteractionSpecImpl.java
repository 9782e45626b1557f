// Stand-in for the program-call connector's interaction spec (pgmcall): the PCML program (alias) to call.
package com.ibm.connector2.iseries.pgmcall;

import javax.resource.cci.InteractionSpec;

public class ISeriesPgmCallInteractionSpecImpl implements InteractionSpec {

    private String programName;

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getProgramName() {
        return programName;
    }
}
