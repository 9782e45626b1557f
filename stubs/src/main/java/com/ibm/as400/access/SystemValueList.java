// Stand-in for the AS/400 client library's SystemValueList: groups of system values of the in-JVM host
// stand-in; group 2 holds the edit values QCURSYM, QDATFMT, QDATSEP, QDECFMT, QTIMSEP.
package com.ibm.as400.access;

import java.util.Vector;

public class SystemValueList {

    public static final int GROUP_EDT = 2;

    private final AS400 system;

    public SystemValueList(AS400 system) {
        this.system = system;
    }

    public Vector getGroup(int group) throws AS400SecurityException, ErrorCompletingRequestException,
            InterruptedException, java.io.IOException, ObjectDoesNotExistException {
        Vector<SystemValue> v = new Vector<SystemValue>();
        if (group == GROUP_EDT) {
            for (String name : new String[] { "QCURSYM", "QDATFMT", "QDATSEP", "QDECFMT", "QTIMSEP" }) {
                v.add(new SystemValue(system, name));
            }
        }
        return v;
    }
}
