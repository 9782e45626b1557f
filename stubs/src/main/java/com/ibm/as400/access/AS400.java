// Stand-in for the AS/400 client library's AS400 (a connection to the host): signs on to the in-JVM host
// stand-in (com.ibm.as400.host.Host), no sockets; one host job per signed-on object.
package com.ibm.as400.access;

import com.ibm.as400.host.Host;
import com.ibm.as400.host.HostJob;
import com.ibm.eim.token.IdentityToken;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.util.Locale;

public class AS400 {

    public static final int FILE = 0;
    public static final int PRINT = 1;
    public static final int COMMAND = 2;
    public static final int DATAQUEUE = 3;
    public static final int DATABASE = 4;
    public static final int RECORDACCESS = 5;
    public static final int CENTRAL = 6;
    public static final int SIGNON = 7;

    private final String systemName;
    private String userId;
    private String password;
    private byte[] identityToken;
    private boolean guiAvailable = true;
    private final Locale locale = Locale.getDefault();
    private HostJob job;

    public AS400(String systemName) {
        this.systemName = systemName;
    }

    public AS400(String systemName, String userId, String password) {
        this.systemName = systemName;
        this.userId = userId == null ? null : userId.toUpperCase();
        this.password = password;
    }

    public void setIdentityToken(byte[] token) {
        identityToken = token;
    }

    public void setGuiAvailable(boolean guiAvailable) throws PropertyVetoException {
        this.guiAvailable = guiAvailable;
    }

    public void setUserId(String userId) throws PropertyVetoException {
        this.userId = userId.toUpperCase();
    }

    public String getSystemName() {
        return systemName;
    }

    public String getUserId() {
        return userId;
    }

    public Locale getLocale() {
        return locale;
    }

    /** The job's CCSID once signed on, else the host's. */
    public int getCcsid() {
        HostJob j = job;
        return j != null ? j.getCcsid() : Host.get().startJobCcsid();
    }

    /** Signs on (password, or an identity token the identity-mapping stand-in vouches for) and starts the job. */
    public void connectService(int service) throws AS400SecurityException, IOException {
        hostJob();
    }

    public void validateSignon() throws AS400SecurityException, IOException {
        Host.get().checkSystemName(systemName);
        signOnUser();
    }

    public void validateSignon(String userId, String password) throws AS400SecurityException, IOException {
        Host.get().checkSystemName(systemName);
        Host.get().validate(userId == null ? null : userId.toUpperCase(), password);
    }

    public void changePassword(String oldPassword, String newPassword) throws AS400SecurityException, IOException {
        Host.get().checkSystemName(systemName);
        Host.get().changePassword(userId, oldPassword, newPassword);
        password = newPassword;
    }

    /** Ends the host job (QTEMP goes with it). */
    public synchronized void disconnectAllServices() {
        if (job != null) {
            Host.get().endJob(job);
            job = null;
        }
    }

    private String signOnUser() throws AS400SecurityException {
        if (identityToken != null) {
            String user = IdentityToken.verify(identityToken);
            if (user == null) {
                throw new AS400SecurityException(AS400SecurityException.SIGNON_CHAR_NOT_VALID, "Identity token is not valid.");
            }
            Host.get().validate(user);
            userId = user.toUpperCase();
        } else {
            Host.get().validate(userId, password);
        }
        return userId;
    }

    /** The signed-on host job, signing on and starting it first if needed. */
    synchronized HostJob hostJob() throws AS400SecurityException, IOException {
        if (job == null) {
            Host.get().checkSystemName(systemName);
            job = Host.get().startJob(signOnUser(), locale);
        }
        return job;
    }
}
