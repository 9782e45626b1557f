// Stand-in for the AS/400 client library's MessageFile: message texts of a message file held by the
// in-JVM host stand-in (host/messages.properties).
package com.ibm.as400.access;

import com.ibm.as400.host.Host;
import java.io.IOException;

public class MessageFile {

    private final AS400 system;
    private final QSYSObjectPathName path;

    public MessageFile(AS400 system, String path) {
        this.system = system;
        this.path = new QSYSObjectPathName(path);
    }

    public AS400Message getMessage(String id) throws AS400Exception, AS400SecurityException,
            ErrorCompletingRequestException, InterruptedException, IOException, ObjectDoesNotExistException {
        return getMessage(id, (String) null);
    }

    /** The message, its &1 replaced by the substitution text. */
    public AS400Message getMessage(String id, String substitutionText) throws AS400Exception, AS400SecurityException,
            ErrorCompletingRequestException, InterruptedException, IOException, ObjectDoesNotExistException {
        Host host = Host.get();
        String lib = host.resolveLibrary(system.hostJob(), path.getLibraryName(), path.getObjectName(), "MSGF");
        if (lib == null || !host.messageFileExists(lib, path.getObjectName())) {
            throw new ObjectDoesNotExistException(path.getPath());
        }
        String text = host.messageText(lib, path.getObjectName(), id, substitutionText == null ? new String[0] : new String[] { substitutionText });
        if (text == null) {
            throw new AS400Exception(new AS400Message("CPF2419",
                    host.messageText("QSYS", "QCPFMSG", "CPF2419", id, path.getObjectName(), lib), 40));
        }
        // The severity is always 0 here, while the library's MessageFile gives the severity stored
        // with the message description.
        return new AS400Message(id, text, 0);
    }
}
