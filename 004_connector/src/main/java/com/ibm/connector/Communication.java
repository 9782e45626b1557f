/*
 * Declares a back-end conversation that is connected, runs interactions through execute, and is
 * then disconnected. Every failure it declares extends the unchecked ConnectorException.
 */
package com.ibm.connector;

import com.ibm.connector.internal.ResourceException;

/**
 * A conversation with a back-end system, made from a ConnectionSpec.
 */
public interface Communication
{
    void connect() throws CommunicationException, AlreadyConnectedException,
        NoConnectionAvailableException, LogonException;

    void disconnect() throws CommunicationException, NotConnectedException;

    /**
     * Input and output are plain Objects, so their types depend on the implementation.
     */
    void execute(InteractionSpec interactionSpec, Object input, Object output)
        throws CommunicationException, LogonException,
            InvalidTransactionException, NotConnectedException,
            IllegalArgumentException, ResourceException;
}
