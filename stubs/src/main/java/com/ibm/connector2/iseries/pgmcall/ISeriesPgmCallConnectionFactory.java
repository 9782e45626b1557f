// Stand-in for the program-call connector's connection factory (pgmcall): what a deployment binds in JNDI
// for the resource adapter, carrying the host, user and password the connection specs default to.
// ProgramCallCommand signs on itself, so the factory hands out no cci connections. Bound in JNDI, it travels
// as a reference holding its host, user and password, which Resolver turns back into a factory.
package com.ibm.connector2.iseries.pgmcall;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.naming.spi.ObjectFactory;
import javax.resource.NotSupportedException;
import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.cci.ConnectionFactory;
import javax.resource.cci.ConnectionSpec;
import javax.resource.cci.RecordFactory;
import javax.resource.cci.ResourceAdapterMetaData;

public class ISeriesPgmCallConnectionFactory implements ConnectionFactory {

    String serverName;
    String userName;
    String password;
    private Reference reference;

    public ISeriesPgmCallConnectionFactory(String serverName, String userName, String password) {
        this.serverName = serverName;
        this.userName = userName;
        this.password = password;
    }

    public Connection getConnection() throws ResourceException {
        throw new NotSupportedException("Use ProgramCallCommand");
    }

    public Connection getConnection(ConnectionSpec spec) throws ResourceException {
        throw new NotSupportedException("Use ProgramCallCommand");
    }

    public RecordFactory getRecordFactory() throws ResourceException {
        throw new NotSupportedException("Use ProgramCallRecord");
    }

    public ResourceAdapterMetaData getMetaData() throws ResourceException {
        throw new NotSupportedException("No metadata");
    }

    public void setReference(Reference reference) {
        this.reference = reference;
    }

    public Reference getReference() {
        if (reference != null)
            return reference;
        Reference ref = new Reference(getClass().getName(), Resolver.class.getName(), null);
        ref.add(new StringRefAddr("serverName", serverName));
        ref.add(new StringRefAddr("userName", userName));
        ref.add(new StringRefAddr("password", password));
        return ref;
    }

    /** The JNDI object factory of a bound factory's reference: a factory with the same host, user and password. */
    public static class Resolver implements ObjectFactory {
        public Object getObjectInstance(Object reference, Name name, Context context, Hashtable<?, ?> environment) {
            Reference ref = (Reference) reference;
            return new ISeriesPgmCallConnectionFactory((String) ref.get("serverName").getContent(),
                (String) ref.get("userName").getContent(), (String) ref.get("password").getContent());
        }
    }
}
