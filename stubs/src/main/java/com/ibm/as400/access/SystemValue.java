// Stand-in for the AS/400 client library's SystemValue: a system value of the in-JVM host stand-in.
package com.ibm.as400.access;

import com.ibm.as400.host.Host;

public class SystemValue {

    private final String name;

    public SystemValue(AS400 system, String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Object getValue() throws AS400SecurityException, ErrorCompletingRequestException, InterruptedException,
            java.io.IOException, ObjectDoesNotExistException {
        return Host.get().systemValue(name);
    }
}
