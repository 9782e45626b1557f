package com.ibm.ivj.eab.command;

import java.io.PrintWriter;

import javax.resource.ResourceException;
import javax.resource.cci.ConnectionSpec;
import javax.resource.spi.ManagedConnectionFactory;

/**
 * Holds the settings used to obtain a connection factory: the resource
 * reference attributes, the context factory name, the managed connection
 * factory, the connection spec and a log writer.
 */
public class ConnectionFactoryConfiguration implements IConnectionFactoryConfiguration {

    static final String copyright = "(c) Copyright Acme Widgets 2000.";

    private String res_ref_name = null;
    private String res_type = null;
    private String res_auth = null;

    private String contextFactoryName = null;

    protected ManagedConnectionFactory managedConnectionFactory;

    private ConnectionSpec connectionSpec = null;

    private PrintWriter logWriter;

    public ConnectionFactoryConfiguration() {
        super();
    }

    /**
     * Method getConnectionSpec.
     * @return properties
     */
    public ConnectionSpec getConnectionSpec() {
        return connectionSpec;
    }

    /**
     * Get the name of the context factory class to be used
     * @return context factory class name
     */
    public String getContextFactoryName() {
        return contextFactoryName;
    }

    /**
     * Get the log writer
     * @return PrintWriter
     */
    public PrintWriter getLogWriter() {
        return logWriter;
    }

    /**
     * Get the managed connection factory
     * @return managedConnectionFactory
     */
    public ManagedConnectionFactory getManagedConnectionFactory() throws ResourceException {
        return managedConnectionFactory;
    }

    /**
     * Method getRes_auth.
     * @return String
     */
    public String getRes_auth() {
        return res_auth;
    }

    /**
     * Method getRes_ref_name.
     * @return String
     */
    public String getRes_ref_name() {
        return res_ref_name;
    }

    /**
     * Method getRes_type.
     * @return String
     */
    public String getRes_type() {
        return res_type;
    }

    /**
     * Set the connection spec
     * @param connectionSpec ConnectionSpec
     */
    public void setConnectionSpec(final javax.resource.cci.ConnectionSpec connectionSpec) {
        this.connectionSpec = connectionSpec;
    }

    /**
     * Set the context factory class name
     * @param factoryName java.lang.String
     */
    public void setContextFactoryName(final java.lang.String factoryName) {
        contextFactoryName = factoryName;
    }

    /**
     * Set the reference on the writer
     * @param writer PrintWriter
     */
    public void setLogWriter(final PrintWriter writer) {
        this.logWriter = writer;
    }

    /**
     * Sets the managed connection factory.
     */
    public void setManagedConnectionFactory(final ManagedConnectionFactory managedConnectionFactory) {
        this.managedConnectionFactory = managedConnectionFactory;
    }

    /**
     * Method setRes_auth.
     * @param string
     */
    public void setRes_auth(final String string) {
        res_auth = string;
    }

    /**
     * Method setRes_ref_name.
     * @param string
     */
    public void setRes_ref_name(final String string) {
        res_ref_name = string;
    }

    /**
     * Method setRes_type.
     * @param string
     */
    public void setRes_type(final String string) {
        res_type = string;
    }

}
