// Stand-in for a job on the AS/400 host: one per signed-on client connection, held in this JVM (number,
// user, name, CCSID, locale, job log, library list, current library, QTEMP user spaces, attributes).
package com.ibm.as400.host;

import com.ibm.as400.access.AS400Message;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HostJob {

    private final String number;
    private final String user;
    private final String name;
    private int ccsid;
    private final Locale locale;
    private final List<AS400Message> log = new ArrayList<AS400Message>();
    private final List<String> systemLibraryList = new ArrayList<String>(Arrays.asList("QSYS", "QSYS2", "QUSRSYS"));
    private final List<String> userLibraryList = new ArrayList<String>(Arrays.asList("QGPL", "QTEMP"));
    private String currentLibrary;
    private final Map<String, HostUserSpace> qtemp = new HashMap<String, HostUserSpace>();
    private final Map<String, Object> attributes = new HashMap<String, Object>();

    HostJob(String number, String user, String name, int ccsid, Locale locale) {
        this.number = number;
        this.user = user;
        this.name = name;
        this.ccsid = ccsid;
        this.locale = locale;
    }

    public String getNumber() {
        return number;
    }

    public String getUser() {
        return user;
    }

    public String getName() {
        return name;
    }

    public synchronized int getCcsid() {
        return ccsid;
    }

    synchronized void setCcsid(int ccsid) {
        this.ccsid = ccsid;
    }

    public Locale getLocale() {
        return locale;
    }

    /** Adds a message to the job log (severity 0 informational ... 40 and up escape). */
    public synchronized void log(String id, String text, int severity) {
        log.add(new AS400Message(id, text, severity));
    }

    public synchronized List<AS400Message> getJobLog() {
        return new ArrayList<AS400Message>(log);
    }

    public synchronized String[] getSystemLibraryList() {
        return systemLibraryList.toArray(new String[0]);
    }

    public synchronized String[] getUserLibraryList() {
        return userLibraryList.toArray(new String[0]);
    }

    synchronized List<String> userLibraryList() {
        return userLibraryList;
    }

    /** The current library, or null when the job has none (*CRTDFT). */
    public synchronized String getCurrentLibrary() {
        return currentLibrary;
    }

    synchronized void setCurrentLibrary(String library) {
        currentLibrary = library;
    }

    /** The library list in search order: system part, current library, user part. */
    public synchronized List<String> getLibraryList() {
        List<String> all = new ArrayList<String>(systemLibraryList);
        if (currentLibrary != null) {
            all.add(currentLibrary);
        }
        all.addAll(userLibraryList);
        return all;
    }

    /** The user space QTEMP/name of this job, or null. */
    public synchronized HostUserSpace getQtempUserSpace(String name) {
        return qtemp.get(name.toUpperCase());
    }

    synchronized Map<String, HostUserSpace> qtemp() {
        return qtemp;
    }

    /** Job-scoped storage for host programs (like a program's static storage in the job). */
    public synchronized Object getAttribute(String key) {
        return attributes.get(key);
    }

    public synchronized void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    /** A job attribute or system value the job uses: DATFMT, DATSEP, TIMSEP, DECFMT. */
    public synchronized String getFormat(String key) {
        Object v = attributes.get("job." + key);
        return v != null ? (String) v : Host.get().systemValue("Q" + key);
    }

    synchronized void end() {
        qtemp.clear();
    }
}
