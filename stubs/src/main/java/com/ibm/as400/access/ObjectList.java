// Stand-in for the AS/400 client library's ObjectList: lists one named object of a type in a library
// (or *LIBL / *CURLIB) on the in-JVM host stand-in.
package com.ibm.as400.access;

import com.ibm.as400.host.Host;
import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;

public class ObjectList {

    private final AS400 system;
    private final String library;
    private final String name;
    private final String type;

    public ObjectList(AS400 system, String library, String name, String type) {
        this.system = system;
        this.library = library;
        this.name = name;
        this.type = type.startsWith("*") ? type.substring(1) : type;
    }

    /** The QSYS paths (String) of the objects found. */
    public Enumeration getObjects() throws AS400Exception, AS400SecurityException, ErrorCompletingRequestException,
            InterruptedException, IOException, ObjectDoesNotExistException {
        Host host = Host.get();
        String lib = host.resolveLibrary(system.hostJob(), library, name, type);
        if (lib != null && host.objectExists(system.hostJob(), lib, name, type)) {
            return Collections.enumeration(Collections.singletonList(QSYSObjectPathName.toPath(lib, name, type)));
        }
        return Collections.emptyEnumeration();
    }
}
