// Stand-in for the AS/400 client library's Job: attributes of the AS400's job on the in-JVM host stand-in.
package com.ibm.as400.access;

import com.ibm.as400.host.HostJob;
import java.io.IOException;

public class Job {

    private final AS400 system;
    private final HostJob job;

    /**
     * The only constructor here is package-private and ties the Job to the AS400's own host job;
     * the library's Job also has public constructors, such as one taking a system plus a job name,
     * user and number.
     */
    Job(AS400 system, HostJob job) {
        this.system = system;
        this.job = job;
    }

    public AS400 getSystem() {
        return system;
    }

    public String getNumber() {
        return job.getNumber();
    }

    public String getUser() {
        return job.getUser();
    }

    public String getName() {
        return job.getName();
    }

    public String[] getSystemLibraryList() throws AS400SecurityException, ErrorCompletingRequestException,
            InterruptedException, IOException, ObjectDoesNotExistException {
        return job.getSystemLibraryList();
    }

    public String[] getUserLibraryList() throws AS400SecurityException, ErrorCompletingRequestException,
            InterruptedException, IOException, ObjectDoesNotExistException {
        return job.getUserLibraryList();
    }

    public String getCurrentLibrary() throws AS400SecurityException, ErrorCompletingRequestException,
            InterruptedException, IOException, ObjectDoesNotExistException {
        return job.getCurrentLibrary() == null ? "*CRTDFT" : job.getCurrentLibrary();
    }

    public boolean getCurrentLibraryExistence() throws AS400SecurityException, ErrorCompletingRequestException,
            InterruptedException, IOException, ObjectDoesNotExistException {
        return job.getCurrentLibrary() != null;
    }

    public String getDateFormat() throws AS400SecurityException, ErrorCompletingRequestException,
            InterruptedException, IOException, ObjectDoesNotExistException {
        return job.getFormat("DATFMT");
    }

    public String getDateSeparator() throws AS400SecurityException, ErrorCompletingRequestException,
            InterruptedException, IOException, ObjectDoesNotExistException {
        return job.getFormat("DATSEP");
    }

    public String getTimeSeparator() throws AS400SecurityException, ErrorCompletingRequestException,
            InterruptedException, IOException, ObjectDoesNotExistException {
        return job.getFormat("TIMSEP");
    }

    public String getDecimalFormat() throws AS400SecurityException, ErrorCompletingRequestException,
            InterruptedException, IOException, ObjectDoesNotExistException {
        return job.getFormat("DECFMT");
    }
}
