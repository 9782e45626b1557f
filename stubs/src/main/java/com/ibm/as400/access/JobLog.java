// Stand-in for the AS/400 client library's JobLog: the messages of the AS400's job on the in-JVM host stand-in.
package com.ibm.as400.access;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;

public class JobLog {

    private final AS400 system;

    public JobLog(AS400 system) {
        this.system = system;
    }

    /** The job log's AS400Message entries, oldest first. */
    public Enumeration getMessages() throws AS400Exception, AS400SecurityException, ErrorCompletingRequestException,
            InterruptedException, IOException, ObjectDoesNotExistException {
        return Collections.enumeration(system.hostJob().getJobLog());
    }
}
