// Stand-in for the application server's container-managed sign-on to a resource adapter: the container's
// connection manager hands the adapter a Subject with the signed-on Web user as principal and the sign-on
// set for the adapter (here the directory's, a PasswordCredential) as private credential, and binds the
// adapter's connection factory in JNDI as itself. The Web user is a setting (jetty-env.xml), not a login.
package orderentry.container;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;
import javax.resource.Referenceable;
import javax.resource.ResourceException;
import javax.resource.spi.ConnectionManager;
import javax.resource.spi.ConnectionRequestInfo;
import javax.resource.spi.ManagedConnectionFactory;
import javax.resource.spi.security.PasswordCredential;
import javax.security.auth.Subject;

public class SignonConnectionManager implements ConnectionManager, ObjectFactory {

    private String webUser;
    private String userName;
    private String password;

    /** The signed-on Web user the Subject names. */
    public void setWebUser(String webUser) {
        this.webUser = webUser;
    }

    /** The sign-on the container holds for the adapter (user name and password of its PasswordCredential). */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** The adapter's connection factory over this manager, with a reference that looks it up as itself. */
    public Object connectionFactory(ManagedConnectionFactory adapter) throws ResourceException {
        Object factory = adapter.createConnectionFactory(this);
        ((Referenceable) factory).setReference(new Reference(factory.getClass().getName(), new RefAddr("factory") {
            public Object getContent() {
                return factory;
            }
        }, getClass().getName(), null));
        return factory;
    }

    public Object allocateConnection(ManagedConnectionFactory adapter, ConnectionRequestInfo info) throws ResourceException {
        Subject subject = new Subject();
        subject.getPrincipals().add(() -> webUser);
        PasswordCredential credential = new PasswordCredential(userName, password.toCharArray());
        credential.setManagedConnectionFactory(adapter);
        subject.getPrivateCredentials().add(credential);
        return adapter.createManagedConnection(subject, info).getConnection(subject, info);
    }

    /** The JNDI object factory of the references connectionFactory sets: the factory they hold. */
    public Object getObjectInstance(Object reference, Name name, Context context, Hashtable<?, ?> environment) {
        return ((Reference) reference).get(0).getContent();
    }
}
