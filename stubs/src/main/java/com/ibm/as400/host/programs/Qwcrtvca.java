// Stand-in for the AS/400 host's retrieve-current-attributes program (QSYS/QWCRTVCA): runs in this JVM,
// no sockets. Parameters: receiver, its length, format RTVC0100, number of keys, keys, error code; answers
// key 1009 (job identification: name CHAR(10), user CHAR(10), number CHAR(6)).
package com.ibm.as400.host.programs;

import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.BinaryConverter;
import com.ibm.as400.host.HostEscape;
import com.ibm.as400.host.HostJob;
import com.ibm.as400.host.HostProgram;

public class Qwcrtvca implements HostProgram {

    public int call(HostJob job, String procedure, byte[][] parms) throws HostEscape {
        byte[] receiver = parms[0];
        int keys = BinaryConverter.byteArrayToInt(parms[3], 0);
        int count = 0;
        int offset = 4;
        for (int i = 0; i < keys; i++) {
            if (BinaryConverter.byteArrayToInt(parms[4], i * 4) != 1009) {
                continue;
            }
            String id = pad(job.getName(), 10) + pad(job.getUser(), 10) + pad(job.getNumber(), 6);
            byte[] entry = new byte[16 + 26];
            BinaryConverter.intToByteArray(entry.length, entry, 0);
            BinaryConverter.intToByteArray(1009, entry, 4);
            new AS400Text(4, job.getCcsid()).toBytes("C", entry, 8);
            BinaryConverter.intToByteArray(26, entry, 12);
            new AS400Text(26, job.getCcsid()).toBytes(id, entry, 16);
            System.arraycopy(entry, 0, receiver, offset, Math.min(entry.length, receiver.length - offset));
            offset += entry.length;
            count++;
        }
        BinaryConverter.intToByteArray(count, receiver, 0);
        return 0;
    }

    private static String pad(String s, int n) {
        return String.format("%-" + n + "s", s).substring(0, n);
    }
}
