// Stand-in for the AS/400 client library's UserSpace: a user space (in QTEMP: the job's own) held by the
// in-JVM host stand-in; create, read, write, delete, auto-extend.
package com.ibm.as400.access;

import com.ibm.as400.host.Host;
import com.ibm.as400.host.HostEscape;
import com.ibm.as400.host.HostUserSpace;
import java.io.IOException;

/**
 * Holds no connection: every call looks the space up again in the shared Host under this
 * connection's host job, whereas the real UserSpace acts on an object kept on the system.
 */
public class UserSpace {

    private final AS400 system;
    private final String path;
    private final QSYSObjectPathName name;

    public UserSpace(AS400 system, String path) {
        this.system = system;
        this.path = path;
        this.name = new QSYSObjectPathName(path);
    }

    public String getPath() {
        return path;
    }

    /**
     * This stub ignores the flag, while the real UserSpace uses it to choose program calls over
     * the integrated file system.
     */
    public void setMustUseProgramCall(boolean mustUseProgramCall) {
    }

    /** Creates the space; an existing one gives AS400Exception CPF9870 unless replace is true. */
    public void create(int length, boolean replace, String extendedAttribute, byte initialValue, String textDescription,
            String authority) throws AS400SecurityException, ErrorCompletingRequestException, InterruptedException,
            IOException, ObjectDoesNotExistException {
        // The extendedAttribute, textDescription and authority arguments are ignored here, while
        // the real create gives them to the new object.
        Host host = Host.get();
        if (!host.libraryExists(name.getLibraryName())) {
            throw new ObjectDoesNotExistException(path);
        }
        if (replace) {
            host.deleteUserSpace(system.hostJob(), name.getLibraryName(), name.getObjectName());
        }
        if (!host.createUserSpace(system.hostJob(), name.getLibraryName(), name.getObjectName(),
                new HostUserSpace(length, initialValue))) {
            throw escape(HostEscape.of("CPF9870", name.getObjectName(), "*USRSPC", name.getLibraryName()));
        }
    }

    public void delete() throws AS400SecurityException, ErrorCompletingRequestException, InterruptedException,
            IOException, ObjectDoesNotExistException {
        if (!Host.get().deleteUserSpace(system.hostJob(), name.getLibraryName(), name.getObjectName())) {
            throw new ObjectDoesNotExistException(path);
        }
    }

    public boolean exists() throws AS400SecurityException, ErrorCompletingRequestException, InterruptedException,
            IOException, ObjectDoesNotExistException {
        return Host.get().userSpace(system.hostJob(), name.getLibraryName(), name.getObjectName()) != null;
    }

    public int getLength() throws AS400SecurityException, ErrorCompletingRequestException, InterruptedException,
            IOException, ObjectDoesNotExistException {
        return space().getLength();
    }

    public void setAutoExtendible(boolean autoExtendible) throws AS400SecurityException,
            ErrorCompletingRequestException, InterruptedException, IOException, ObjectDoesNotExistException {
        space().setAutoExtendible(autoExtendible);
    }

    /** Reads into the buffer from the space offset; returns the bytes read (-1 past the end). */
    public int read(byte[] buffer, int userSpaceOffset) throws AS400SecurityException, ErrorCompletingRequestException,
            InterruptedException, IOException, ObjectDoesNotExistException {
        return read(buffer, userSpaceOffset, 0, buffer.length);
    }

    public int read(byte[] buffer, int userSpaceOffset, int bufferOffset, int length) throws AS400SecurityException,
            ErrorCompletingRequestException, InterruptedException, IOException, ObjectDoesNotExistException {
        byte[] b = space().read(userSpaceOffset, length);
        System.arraycopy(b, 0, buffer, bufferOffset, b.length);
        return b.length == 0 && length > 0 ? -1 : b.length;
    }

    public void write(byte[] buffer, int userSpaceOffset) throws AS400SecurityException,
            ErrorCompletingRequestException, InterruptedException, IOException, ObjectDoesNotExistException {
        try {
            space().write(userSpaceOffset, buffer);
        } catch (HostEscape e) {
            throw escape(e);
        }
    }

    private HostUserSpace space() throws AS400SecurityException, IOException, ObjectDoesNotExistException {
        HostUserSpace s = Host.get().userSpace(system.hostJob(), name.getLibraryName(), name.getObjectName());
        if (s == null) {
            throw new ObjectDoesNotExistException(path);
        }
        return s;
    }

    private static AS400Exception escape(HostEscape e) {
        return new AS400Exception(new AS400Message(e.getId(), e.getMessage(), 40));
    }
}
