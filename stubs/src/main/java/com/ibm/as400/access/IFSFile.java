// Stand-in for the AS/400 client library's IFSFile, for QSYS objects: whether a library, registered
// program, message file or user space exists on the in-JVM host stand-in.
package com.ibm.as400.access;

import com.ibm.as400.host.Host;
import java.io.IOException;

public class IFSFile {

    private final AS400 system;
    private final String path;

    public IFSFile(AS400 system, String path) {
        this.system = system;
        this.path = path;
    }

    public boolean exists() throws IOException {
        QSYSObjectPathName name;
        try {
            name = new QSYSObjectPathName(path);
        } catch (IllegalArgumentException e) {
            return false;
        }
        try {
            return Host.get().objectExists(system.hostJob(), name.getLibraryName(), name.getObjectName(), name.getObjectType());
        } catch (AS400SecurityException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
