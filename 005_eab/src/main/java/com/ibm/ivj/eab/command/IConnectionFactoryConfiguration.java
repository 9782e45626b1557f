package com.ibm.ivj.eab.command;

/**
 * The settings a CommandCommunicationPrimitive uses to obtain a connection factory:
 * a JNDI resource reference or a managed connection factory.
 */
public interface IConnectionFactoryConfiguration
{
javax.resource.cci.ConnectionSpec getConnectionSpec();
String getContextFactoryName();
javax.resource.spi.ManagedConnectionFactory getManagedConnectionFactory() throws javax.resource.ResourceException;
String getRes_ref_name();
String getRes_type();
}
