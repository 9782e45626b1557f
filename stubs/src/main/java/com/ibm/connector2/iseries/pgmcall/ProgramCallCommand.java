// Stand-in for the program-call connector's command (pgmcall ProgramCallCommand, the JCA path): signs on
// to the host stand-in once per session, project, host and user (setting up the job as the spec says), loads the
// project's PCML document and runs the record's program through it. Failures are ResourceExceptions whose
// error code is the web runtime's key (LOGON_..., PGMCALL_...).
package com.ibm.connector2.iseries.pgmcall;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.access.CommandCall;
import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;
import java.util.HashMap;
import java.util.Map;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.resource.ResourceException;
import javax.resource.cci.ConnectionFactory;

public class ProgramCallCommand {

    /** A signed-on host job and the project's document. */
    private static final class HostConnection {
        AS400 as400;
        ProgramCallDocument document;
    }

    private static final Map<String, HostConnection> connections = new HashMap<String, HostConnection>();

    private ConnectionFactory cf;
    private String jndiName;
    private final ISeriesPgmCallConnectionSpecImpl spec = new ISeriesPgmCallConnectionSpecImpl();
    private final ISeriesPgmCallInteractionSpecImpl interactionSpec = new ISeriesPgmCallInteractionSpecImpl();
    private ProgramCallRecord input;
    private ProgramCallRecord output;
    private HostConnection connection;

    public ProgramCallCommand() {
    }

    public ProgramCallCommand(ConnectionFactory cf) {
        this.cf = cf;
    }

    public void setResourceAdapterJNDIName(String name) {
        jndiName = name;
    }

    /** The connection factory given, or the one bound under the JNDI name; null if there is none. */
    public ConnectionFactory getCF() {
        if (cf == null && jndiName != null) {
            try {
                cf = (ConnectionFactory) new InitialContext().lookup(jndiName);
            } catch (NamingException e) {
                return null;
            }
        }
        return cf;
    }

    public ISeriesPgmCallConnectionSpecImpl getConnectionSpec() {
        return spec;
    }

    public ISeriesPgmCallInteractionSpecImpl getInteractionSpec() {
        return interactionSpec;
    }

    public void setInput(ProgramCallRecord input) {
        this.input = input;
    }

    public void setOutput(ProgramCallRecord output) {
        this.output = output;
    }

    public AS400 getAS400Object() throws ResourceException {
        return connect().as400;
    }

    /** Runs the interaction spec's program with the input record; the output record reads the results. */
    public void execute() throws ResourceException {
        HostConnection c = connect();
        String program = interactionSpec.getProgramName();
        synchronized (c) {
            input.setPCML(c.document);
            input.prepareCall();
            boolean ok;
            try {
                ok = c.document.callProgram(program);
            } catch (PcmlException e) {
                String m = e.getMessage();
                String code = m.indexOf("ObjectDoesNotExistException") > -1 ? "PGMCALL_NOT_FOUND"
                        : m.indexOf("Value is not set") > -1 ? "PGMCALL_VALUE_NOT_SET"
                        : m.indexOf("UnknownHostException") > -1 ? "PGMCALL_UNKNOWN_HOST" : "PGMCALL_UNKNOWN";
                throw error("The program alias " + program + " caused error: " + m, code + " '" + program + "'", e);
            }
            if (!ok) {
                String ids = "";
                boolean notFound = false;
                try {
                    for (AS400Message msg : c.document.getMessageList(program)) {
                        ids += msg.getID() + ": " + msg.getText() + "\n";
                        notFound |= msg.getID().equals("CPF226E");
                    }
                } catch (PcmlException e) {
                    // no messages to report
                }
                throw error("The program " + program + " caused host error: " + ids,
                        notFound ? "PGMCALL_NOT_FOUND '" + program + "'" : "PGMCALL_HOST_MSG '" + program + "' '" + ids + "'", null);
            }
            if (output != null && output != input) {
                output.setPCML(c.document);
            }
        }
    }

    /** Ends this command's use of the connection; the host job stays with the session. */
    public void release() {
        connection = null;
    }

    static AS400 connectionOf(ISeriesPgmCallConnectionSpecImpl spec) {
        synchronized (connections) {
            HostConnection c = connections.get(spec.key());
            return c == null ? null : c.as400;
        }
    }

    private HostConnection connect() throws ResourceException {
        if (connection != null) {
            return connection;
        }
        synchronized (connections) {
            HostConnection c = connections.get(spec.key());
            ISeriesPgmCallConnectionFactory d = defaults();
            String server = spec.serverName != null ? spec.serverName : d.serverName;
            String user = spec.userName != null ? spec.userName : d.userName;
            if (c != null && (spec.isNew || !String.valueOf(server).equals(c.as400.getSystemName())
                    || !String.valueOf(user).equalsIgnoreCase(c.as400.getUserId()))) {
                c.as400.disconnectAllServices();
                c = null;
            }
            spec.isNew = false;
            if (c == null) {
                c = signOn(server, user, spec.password != null ? spec.password : d.password);
                connections.put(spec.key(), c);
            }
            connection = c;
            return c;
        }
    }

    private HostConnection signOn(String server, String user, String password) throws ResourceException {
        String who = " '" + server + "' '" + user + "'";
        HostConnection c = new HostConnection();
        c.as400 = new AS400(server, user, password);
        String command = null;
        try {
            c.as400.setGuiAvailable(false);
            c.as400.connectService(AS400.COMMAND);
            CommandCall cmd = new CommandCall(c.as400);
            cmd.run("CHGJOB INQMSGRPY(*DFT)");
            for (int i = 0; spec.libList != null && i < spec.libList.length; i++) {
                boolean positioned = spec.libListPositions != null && spec.libListPositions.length == spec.libList.length;
                cmd.run("ADDLIBLE " + spec.libList[i] + (positioned ? " " + spec.libListPositions[i] : ""));
            }
            if (spec.currentLibrary != null && spec.currentLibrary.length() > 0
                    && (spec.currentLibrary.equals("*CRTDFT") || spec.currentLibrary.charAt(0) != '*')) {
                cmd.run("CHGCURLIB CURLIB(" + spec.currentLibrary + ")");
            }
            if (spec.initialCommand != null && spec.initialCommand.length() > 0) {
                command = spec.initialCommand;
                if (!cmd.run(command)) {
                    throw error("Initial command " + command + " failed", "LOGON_INIT_CMD '" + command + "'", null);
                }
            }
        } catch (AS400SecurityException e) {
            c.as400.disconnectAllServices();
            int rc = e.getReturnCode();
            String code = rc == 7 ? "LOGON_PASSWORD_EXPIRED"
                    : rc == 6 || rc == 8 || rc == 9 || rc == 10 ? "LOGON_PASSWORD_INCORRECT"
                    : rc == 31 ? "LOGON_USERID_DISABLE" : rc == 28 || rc == 32 ? "LOGON_USERID_UNKNOWN" : "LOGON_JCA_AS400";
            throw error("Sign-on to " + server + " failed: " + e.getMessage(), code + who, e);
        } catch (ResourceException e) {
            c.as400.disconnectAllServices();
            throw e;
        } catch (Exception e) {
            c.as400.disconnectAllServices();
            throw error("Connection to " + server + " failed: " + e, command != null
                    ? "LOGON_INIT_CMD '" + command + "'" : "LOGON_JCA_AS400" + who, e);
        }
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            c.document = new ProgramCallDocument(c.as400, spec.projectName, loader != null ? loader : getClass().getClassLoader());
        } catch (PcmlException e) {
            c.as400.disconnectAllServices();
            throw error("PCML document " + spec.projectName + " not loaded: " + e.getMessage(), "LOGON_INIT_PCML", e);
        }
        return c;
    }

    /** The host, user and password of the factory, which the spec's own override. */
    private ISeriesPgmCallConnectionFactory defaults() {
        ConnectionFactory f = getCF();
        return f instanceof ISeriesPgmCallConnectionFactory
                ? (ISeriesPgmCallConnectionFactory) f : new ISeriesPgmCallConnectionFactory(null, null, null);
    }

    private static ResourceException error(String message, String code, Exception cause) {
        ResourceException e = new ResourceException(message, code);
        if (cause != null) {
            e.setLinkedException(cause);
        }
        return e;
    }
}
