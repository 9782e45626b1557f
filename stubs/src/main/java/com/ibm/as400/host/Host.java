// Stand-in for the AS/400 host (a server, not rebuilt): runs in this JVM, no sockets. Reads its data from
// class-path resources (every copy on the class path counts, so other modules can add entries; where copies set
// the same key, the first on the class path wins, so an application's own values come before this jar's defaults):
//   host/host.properties      systemNames (names it answers to), ccsid, libraries, system values (QDATFMT=...)
//   host/users.properties     USER=password [*DISABLED] [*EXPIRED]
//   host/programs.properties  /QSYS.LIB/LIB.LIB/NAME.PGM (or .SRVPGM) = class implementing HostProgram
//   host/messages.properties  LIB/MSGF.MSGID = message text with &1, &2 ... substitution
package com.ibm.as400.host;

import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.access.ObjectDoesNotExistException;
import com.ibm.as400.access.QSYSObjectPathName;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One lazily built instance holds every user, library, user space outside QTEMP and loaded program
 * for all jobs. Each entry point takes the caller's HostJob for its QTEMP, library list and job
 * log. Nothing goes over a network, and neither call nor command checks object authority, which
 * the real system does.
 */
public final class Host {

    private static Host instance;

    private final List<Properties> settingFiles = loadAll("host/host.properties");
    private final Properties settings = merge(settingFiles);
    private final Properties programs = load("host/programs.properties");
    private final Properties messages = load("host/messages.properties");
    private final Map<String, String[]> users = new HashMap<String, String[]>();
    private final Map<String, HostProgram> loaded = new HashMap<String, HostProgram>();
    private final Map<String, HostUserSpace> userSpaces = new HashMap<String, HostUserSpace>();
    private final Set<String> libraries = new HashSet<String>();
    private final AtomicInteger jobNumbers = new AtomicInteger(100000);

    private Host() {
        Properties u = load("host/users.properties");
        for (String user : u.stringPropertyNames()) {
            users.put(user.toUpperCase(), u.getProperty(user).trim().split("\\s+"));
        }
        libraries.addAll(Arrays.asList("QSYS", "QSYS2", "QUSRSYS", "QGPL", "QTEMP"));
        for (Properties p : settingFiles) {
            for (String lib : p.getProperty("libraries", "").split("[\\s,]+")) {
                if (lib.length() > 0) {
                    libraries.add(lib.toUpperCase());
                }
            }
        }
        for (String path : programs.stringPropertyNames()) {
            libraries.add(new QSYSObjectPathName(path).getLibraryName().toUpperCase());
        }
        for (String key : messages.stringPropertyNames()) {
            libraries.add(key.substring(0, key.indexOf('/')).toUpperCase());
        }
    }

    public static synchronized Host get() {
        if (instance == null) {
            instance = new Host();
        }
        return instance;
    }

    private static Properties load(String resource) {
        return merge(loadAll(resource));
    }

    private static Properties merge(List<Properties> files) {
        Properties p = new Properties();
        for (Properties f : files) {
            f.forEach(p::putIfAbsent); // the first copy on the class path (the application's own) wins
        }
        return p;
    }

    private static List<Properties> loadAll(String resource) {
        List<Properties> files = new ArrayList<Properties>();
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            Enumeration<URL> urls = (loader != null ? loader : Host.class.getClassLoader()).getResources(resource);
            while (urls.hasMoreElements()) {
                Properties p = new Properties();
                try (InputStream in = urls.nextElement().openStream()) {
                    p.load(in);
                }
                files.add(p);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + resource, e);
        }
        return files;
    }

    /** The host answers to the system names of the systemNames setting (default localhost). */
    public void checkSystemName(String systemName) throws UnknownHostException {
        for (String name : settings.getProperty("systemNames", "localhost").split("[\\s,]+")) {
            if (name.equalsIgnoreCase(systemName)) {
                return;
            }
        }
        throw new UnknownHostException(systemName);
    }

    /** Checks a user and password: 32 unknown, 6 no password, 31 disabled, 8 incorrect, 7 expired. */
    public synchronized void validate(String user, String password) throws AS400SecurityException {
        String[] profile = profile(user);
        if (password == null || password.length() == 0) {
            throw new AS400SecurityException(6, "Password is not set.");
        }
        if (!profile[0].equals(password)) {
            throw new AS400SecurityException(8, "Password is not correct.");
        }
        if (Arrays.asList(profile).contains("*EXPIRED")) {
            throw new AS400SecurityException(7, "Password has expired.");
        }
    }

    private String[] profile(String user) throws AS400SecurityException {
        String[] profile = user == null ? null : users.get(user.toUpperCase());
        if (profile == null) {
            throw new AS400SecurityException(32, "User ID is not known.");
        }
        if (Arrays.asList(profile).contains("*DISABLED")) {
            throw new AS400SecurityException(31, "User ID is disabled.");
        }
        return profile;
    }

    /** Checks that a profile exists and is enabled (sign-on by identity token). */
    public synchronized void validate(String user) throws AS400SecurityException {
        profile(user);
    }

    public synchronized void changePassword(String user, String oldPassword, String newPassword) throws AS400SecurityException {
        String[] profile = profile(user);
        if (!profile[0].equals(oldPassword)) {
            throw new AS400SecurityException(23, "Old password is not valid.");
        }
        if (newPassword.length() == 0) {
            throw new AS400SecurityException(20, "New password is shorter than the minimum allowed length.");
        }
        // A fixed limit of 10 stands in for the real system's rule, where the longest allowed
        // password depends on the password level and can reach 128. The real system's other
        // password rules, set by its QPWD system values, are not checked here.
        if (newPassword.length() > 10) {
            throw new AS400SecurityException(19, "New password is longer than the maximum allowed length.");
        }
        if (newPassword.equals(oldPassword)) {
            throw new AS400SecurityException(17, "New password was used recently.");
        }
        if (newPassword.equalsIgnoreCase(user)) {
            throw new AS400SecurityException(21, "New password matches the user profile name.");
        }
        users.put(user.toUpperCase(), new String[] { newPassword });
    }

    /** Starts a job for a signed-on user. */
    public HostJob startJob(String user, Locale locale) {
        return new HostJob(Integer.toString(jobNumbers.incrementAndGet()), user.toUpperCase(), "QHOSTJOB",
                startJobCcsid(), locale);
    }

    public int startJobCcsid() {
        return Integer.parseInt(settings.getProperty("ccsid", "37"));
    }

    public void endJob(HostJob job) {
        job.end();
    }

    public String systemValue(String name) {
        String dflt = name.equals("QCURSYM") ? "$" : name.equals("QDATFMT") ? "YMD" : name.equals("QDATSEP") ? "/"
                : name.equals("QTIMSEP") ? ":" : name.equals("QDECFMT") ? " " : "";
        return settings.getProperty(name, dflt);
    }

    public synchronized boolean libraryExists(String library) {
        return libraries.contains(library.toUpperCase());
    }

    /** A message text from the message file LIB/FILE with &1, &2 ... replaced, or null if there is none. */
    public String messageText(String library, String file, String id, String... substitution) {
        String text = messages.getProperty(library.toUpperCase() + "/" + file.toUpperCase() + "." + id.toUpperCase());
        if (text == null) {
            return null;
        }
        for (int i = substitution.length; i > 0; i--) {
            text = text.replace("&" + i, substitution[i - 1] == null ? "" : substitution[i - 1].trim());
        }
        return text;
    }

    public boolean messageFileExists(String library, String file) {
        String prefix = library.toUpperCase() + "/" + file.toUpperCase() + ".";
        for (String key : messages.stringPropertyNames()) {
            if (key.toUpperCase().startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** The library an object is found in: the given one, or the first of the job's library list. */
    public String resolveLibrary(HostJob job, String library, String object, String type) {
        if (library.equals("%LIBL%") || library.equalsIgnoreCase("*LIBL")) {
            for (String lib : job.getLibraryList()) {
                if (objectExists(job, lib, object, type)) {
                    return lib;
                }
            }
            return null;
        }
        // With no current library this returns null, so objectExists gives false. The real system
        // falls back to QGPL when a job has no current library.
        if (library.equals("%CURLIB%") || library.equalsIgnoreCase("*CURLIB")) {
            return job.getCurrentLibrary();
        }
        return library;
    }

    /** Whether an object exists: a library, a registered program, a message file, a user space. */
    public synchronized boolean objectExists(HostJob job, String library, String object, String type) {
        String lib = resolveLibrary(job, library, object, type);
        if (lib == null || !libraryExists(lib)) {
            return false;
        }
        String t = type.toUpperCase();
        if (t.equals("LIB")) {
            return libraryExists(object);
        }
        if (t.equals("PGM") || t.equals("SRVPGM")) {
            return programClass(QSYSObjectPathName.toPath(lib, object, t)) != null;
        }
        if (t.equals("MSGF")) {
            return messageFileExists(lib, object);
        }
        if (t.equals("USRSPC")) {
            return userSpace(job, lib, object) != null;
        }
        return false;
    }

    private String programClass(String path) {
        for (String key : programs.stringPropertyNames()) {
            if (key.equalsIgnoreCase(path)) {
                return programs.getProperty(key).trim();
            }
        }
        return null;
    }

    /** The user space LIB/NAME (QTEMP: the job's own), or null. */
    public synchronized HostUserSpace userSpace(HostJob job, String library, String name) {
        if (library.equalsIgnoreCase("QTEMP")) {
            return job.getQtempUserSpace(name);
        }
        return userSpaces.get(library.toUpperCase() + "/" + name.toUpperCase());
    }

    /** Creates a user space; false if it exists already. */
    public synchronized boolean createUserSpace(HostJob job, String library, String name, HostUserSpace space) {
        if (userSpace(job, library, name) != null) {
            return false;
        }
        if (library.equalsIgnoreCase("QTEMP")) {
            job.qtemp().put(name.toUpperCase(), space);
        } else {
            userSpaces.put(library.toUpperCase() + "/" + name.toUpperCase(), space);
        }
        return true;
    }

    public synchronized boolean deleteUserSpace(HostJob job, String library, String name) {
        if (library.equalsIgnoreCase("QTEMP")) {
            return job.qtemp().remove(name.toUpperCase()) != null;
        }
        return userSpaces.remove(library.toUpperCase() + "/" + name.toUpperCase()) != null;
    }

    /**
     * Runs the program at path (procedure null) or a procedure of the service program at path.
     * A missing library gives ObjectDoesNotExistException; a missing object ends with MCH3401, a
     * missing procedure with CPF226E, an escape with its message: the messages are returned (empty
     * list: the call worked) and kept in the job log. result[0] receives the return value.
     */
    public List<AS400Message> call(HostJob job, String path, String procedure, byte[][] parms, int[] result)
            throws ObjectDoesNotExistException {
        QSYSObjectPathName name = new QSYSObjectPathName(path);
        String type = name.getObjectType().toUpperCase();
        String lib = resolveLibrary(job, name.getLibraryName(), name.getObjectName(), type);
        if (lib != null && !libraryExists(lib)) {
            throw new ObjectDoesNotExistException(path);
        }
        List<AS400Message> out = new ArrayList<AS400Message>();
        HostProgram program;
        try {
            program = lib == null ? null : program(QSYSObjectPathName.toPath(lib, name.getObjectName(), type));
            if (program == null) {
                throw HostEscape.of("MCH3401", name.getObjectName(), lib == null ? "*LIBL" : lib);
            }
            result[0] = program.call(job, procedure, parms);
        } catch (HostEscape e) {
            out.add(new AS400Message(e.getId(), e.getMessage(), 40));
        } catch (RuntimeException e) {
            out.add(new AS400Message("CPF9999", messageText("QSYS", "QCPFMSG", "CPF9999", e.toString(), path), 40));
        }
        for (AS400Message m : out) {
            job.log(m.getID(), m.getText(), m.getSeverity());
        }
        return out;
    }

    /**
     * Runs a CL command in the job: CHGJOB (DATFMT, DATSEP, TIMSEP, DECFMT, CCSID; other keywords are
     * accepted), ADDLIBLE, CHGCURLIB, CALL PGM(LIB/PGM) [PARM('text' ...)]; any other command ends with
     * CPD0030 and CPF0006. Returns the messages; a severity of 30 or more means the command failed.
     */
    public List<AS400Message> command(HostJob job, String command) {
        List<AS400Message> out = new ArrayList<AS400Message>();
        String c = command.trim();
        String word = c.split("[\\s(]", 2)[0];
        String verb = word.toUpperCase().substring(word.indexOf('/') + 1);
        String rest = c.substring(word.length()).trim();
        try {
            if (verb.equals("CHGJOB")) {
                for (String key : new String[] { "DATFMT", "DATSEP", "TIMSEP", "DECFMT" }) {
                    String v = keyword(rest, key, null);
                    if (v != null) {
                        job.setAttribute("job." + key, v.replace("'", ""));
                    }
                }
                String ccsid = keyword(rest, "CCSID", null);
                if (ccsid != null) {
                    job.setCcsid(Integer.parseInt(ccsid));
                }
            } else if (verb.equals("ADDLIBLE")) {
                String[] words = rest.replaceAll("\\s*\\(\\s*", "(").split("\\s+");
                String lib = keyword(rest, "LIB", words[0]).toUpperCase();
                String pos = keyword(rest, "POSITION", words.length > 1 ? words[1] : "*FIRST");
                if (!libraryExists(lib)) {
                    throw HostEscape.of("CPF2110", lib);
                }
                if (job.getLibraryList().contains(lib)) {
                    throw HostEscape.of("CPF2103", lib);
                }
                List<String> usr = job.userLibraryList();
                synchronized (job) {
                    // Any position other than *LAST inserts at the front here. The real ADDLIBLE
                    // also accepts *AFTER, *BEFORE and *REPLACE with a reference library.
                    if (pos.equalsIgnoreCase("*LAST")) {
                        usr.add(lib);
                    } else {
                        usr.add(0, lib);
                    }
                }
                out.add(new AS400Message("CPC2196", messageText("QSYS", "QCPFMSG", "CPC2196", lib), 0));
            } else if (verb.equals("CHGCURLIB")) {
                String lib = keyword(rest, "CURLIB", rest).trim().toUpperCase();
                if (lib.equals("*CRTDFT")) {
                    job.setCurrentLibrary(null);
                } else if (!libraryExists(lib)) {
                    throw HostEscape.of("CPF2110", lib);
                } else {
                    job.setCurrentLibrary(lib);
                }
            } else if (verb.equals("CALL")) {
                String pgm = keyword(rest, "PGM", rest.split("\\s+")[0]);
                String lib = pgm.contains("/") ? pgm.substring(0, pgm.indexOf('/')) : "*LIBL";
                List<byte[]> parms = new ArrayList<byte[]>();
                String parm = keyword(rest, "PARM", null);
                if (parm != null) {
                    java.util.regex.Matcher m = java.util.regex.Pattern.compile("'([^']*)'|(\\S+)").matcher(parm);
                    while (m.find()) {
                        String t = m.group(1) != null ? m.group(1) : m.group(2);
                        // Each parameter becomes text exactly as long as its token. The real CALL
                        // command pads character constants shorter than 32 bytes to 32 and passes
                        // numeric constants as packed decimal.
                        parms.add(new com.ibm.as400.access.AS400Text(t.length(), job.getCcsid()).toBytes(t));
                    }
                }
                try {
                    out.addAll(call(job, QSYSObjectPathName.toPath(lib.equalsIgnoreCase("*LIBL") ? "%LIBL%" : lib,
                            pgm.substring(pgm.indexOf('/') + 1), "PGM"), null, parms.toArray(new byte[0][]), new int[1]));
                } catch (ObjectDoesNotExistException e) {
                    throw HostEscape.of("CPF0001", "CALL");
                }
                return out;
            } else {
                out.add(new AS400Message("CPD0030", messageText("QSYS", "QCPFMSG", "CPD0030", verb), 30));
                throw HostEscape.of("CPF0006");
            }
        } catch (HostEscape e) {
            out.add(new AS400Message(e.getId(), e.getMessage(), 40));
        }
        for (AS400Message m : out) {
            job.log(m.getID(), m.getText(), m.getSeverity());
        }
        return out;
    }

    /** The value of KEY(value) in a command string, or dflt. */
    private static String keyword(String parameters, String key, String dflt) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)(?:^|\\s)" + key + "\\(\\s*((?:'[^']*'|[^)])*?)\\s*\\)")
                .matcher(parameters);
        return m.find() ? m.group(1) : dflt;
    }

    private synchronized HostProgram program(String path) {
        String className = programClass(path);
        if (className == null) {
            return null;
        }
        HostProgram p = loaded.get(className);
        if (p == null) {
            try {
                ClassLoader loader = Thread.currentThread().getContextClassLoader();
                p = (HostProgram) Class.forName(className, true, loader != null ? loader : Host.class.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Host program " + path + ": " + e, e);
            }
            loaded.put(className, p);
        }
        return p;
    }
}
