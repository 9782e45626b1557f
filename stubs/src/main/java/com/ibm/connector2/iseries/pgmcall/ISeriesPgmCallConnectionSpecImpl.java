// Stand-in for the program-call connector's connection spec (pgmcall): who signs on to which host for
// which session and project, and how the host job is set up (library list, current library, initial
// command). Server, user and password not set here come from the connection factory.
package com.ibm.connector2.iseries.pgmcall;

import com.ibm.as400.access.AS400;
import javax.resource.cci.ConnectionSpec;

public class ISeriesPgmCallConnectionSpecImpl implements ConnectionSpec {

    String sessionID;
    String projectName;
    String serverName;
    String userName;
    String password;
    String[] libList;
    String[] libListPositions;
    String currentLibrary;
    String initialCommand;
    boolean hostProgramCall;
    boolean isNew;

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAS400LibList(String[] libList) {
        this.libList = libList;
    }

    public void setAS400LibListPositions(String[] positions) {
        this.libListPositions = positions;
    }

    public void setCurrentLibrary(String currentLibrary) {
        this.currentLibrary = currentLibrary;
    }

    public void setInitialCommand(String initialCommand) {
        this.initialCommand = initialCommand;
    }

    public void setHostProgramCall(boolean hostProgramCall) {
        this.hostProgramCall = hostProgramCall;
    }

    /** A new spec (first use in its session) gets a fresh connection. */
    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    /** The signed-on AS400 of this spec's session and project, or null before the first call. */
    public AS400 getAS400Object() {
        return ProgramCallCommand.connectionOf(this);
    }

    String key() {
        return sessionID + "|" + projectName;
    }

    public boolean equals(Object o) {
        return o instanceof ISeriesPgmCallConnectionSpecImpl && key().equals(((ISeriesPgmCallConnectionSpecImpl) o).key());
    }

    public int hashCode() {
        return key().hashCode();
    }
}
