// Stand-in for the program-call connector's connection factory (pgmcall): what a deployment binds in JNDI
// for the resource adapter, carrying the host, user and password the connection specs default to.
// ProgramCallCommand signs on itself, so the factory hands out no cci connections.
package com.ibm.connector2.iseries.pgmcall;

import javax.naming.Reference;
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
        return reference;
    }
}
