// Stand-in for the AS/400 host's debug start service program (QSYS/Q5BKICKS): runs in this JVM, no
// sockets. Procedure debug_start_affinity(client IP, client port, "/job number", listener IP, listener
// port; null-terminated text) records the debug request in the job and its job log and returns 0.
package com.ibm.as400.host.programs;

import com.ibm.as400.access.AS400Text;
import com.ibm.as400.host.HostEscape;
import com.ibm.as400.host.HostJob;
import com.ibm.as400.host.HostProgram;

public class Q5bkicks implements HostProgram {

    public int call(HostJob job, String procedure, byte[][] parms) throws HostEscape {
        if (!"debug_start_affinity".equals(procedure)) {
            throw HostEscape.procedureNotFound(procedure);
        }
        String[] text = new String[parms.length];
        for (int i = 0; i < parms.length; i++) {
            String s = (String) new AS400Text(parms[i].length, job.getCcsid()).toObject(parms[i]);
            text[i] = s.indexOf('\0') >= 0 ? s.substring(0, s.indexOf('\0')) : s;
        }
        job.setAttribute("debug.start", text);
        job.log(null, "Debug start for job " + text[2] + " requested by " + text[0] + ":" + text[1]
                + ", listener " + text[3] + ":" + text[4] + ".", 0);
        return 0;
    }
}
