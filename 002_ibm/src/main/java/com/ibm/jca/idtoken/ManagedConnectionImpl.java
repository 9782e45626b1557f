package com.ibm.jca.idtoken;

import com.ibm.eim.ConnectInfo;
import com.ibm.eim.Domain;
import com.ibm.eim.DomainManager;
import com.ibm.eim.EimException;
import com.ibm.eim.SSLInfo;
import com.ibm.eim.token.IdentityDomain;
import com.ibm.eim.token.IdentityKeyPair;
import com.ibm.eim.token.IdentityToken;

import java.io.IOException;
import java.io.PrintWriter;
import java.security.AccessController;
import java.security.GeneralSecurityException;
import java.security.Principal;
import java.security.PrivilegedAction;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.resource.NotSupportedException;
import javax.resource.ResourceException;
import javax.resource.cci.ConnectionSpec;
import javax.resource.spi.ConnectionEvent;
import javax.resource.spi.ConnectionEventListener;
import javax.resource.spi.ConnectionRequestInfo;
import javax.resource.spi.LocalTransaction;
import javax.resource.spi.ManagedConnection;
import javax.resource.spi.ManagedConnectionFactory;
import javax.resource.spi.ManagedConnectionMetaData;
import javax.resource.spi.security.PasswordCredential;
import javax.security.auth.Subject;
import javax.transaction.xa.XAResource;

/**
 * <p>
 * <code>ManagedConnectionImpl</code> and its methods control physical and logical
 * connections to back-end Resource Managers.  The contract of the Java EE Connector Architecture
 * defines three basic participants in the control of connections with ResourceManagers:
 * </p>
 * <ul>
 * <li><p>Connection factories for underlying connections:  these factories
 * are not defined in the Java Connector Architecture specification; it is left to each ResourceManager
 * provider to decide what a connection to that ResourceManager whould look like, and how these
 * connections should be provided (e.g., every connection is a new connection; connections are pooled;
 * connections are transaction-enabled, etc.)</p>
 * </li>
 * <li><p><code>javax.resource.spi.ManagedConnectionFactory</code> objects, which contain a reference
 * to the physical factory; this factory is used to create <code>ManagedConnection</code>s that
 * are enabled by the ManagedConnectionFactory creator to participate in transaction and security context
 * management (e.g., hooks that allow credentials to be passed to the underlying resource manager, etc.)</p>
 * </li>
 * <li><p>Connection objects which actually export Java methods that are used to tell the ResourceManager
 * what to do; these are obtained from ManagedConnections according to parameters in a ConnectionRequestInfo,
 * which is merged together with a <i>Subject</i>, which is an abstraction of an authenticated principal.</p>
 * </li>
 * </ul>
 * 
 * <p>This managed connection also generates identity tokens for the authenticated user.</p>
 * 
 */

public final class ManagedConnectionImpl implements ManagedConnection, IdentityTokenFactory
    {
    private static final String copyright =
        "Copyright (C) 2004 Sample Vendor Co. and others.";

    static final long serialVersionUID = 1L; // Serialization ID

    // The LDAP prefix for an EIM domain.
    private final static String DOMAIN_PREFIX = "ibm-eimdomainname=";

    PrintWriter logWriter_; // log writer

    // Is a connection destroyed yet?
    private boolean destroyed_; 

    // Event listeners attached to this managed connection.
    private Vector connectionEventListeners_ = new Vector();

    // Handles associated with this managed connection.
    private Vector handles_ = new Vector();

    // The connection request info for this connection.
    private ConnectionRequestInfo connReqInfo_;

    // The stored connection info for this connection.
    // This information is merged from ManagedConnectionFactory information,
    // ConnectionRequestInfo, and Subject.
    private MergedConnectionInfo mergedConnectionInfo_;

    // The ManagedConnectionFactory that this connection came from.
    private ManagedConnectionFactoryImpl mcf_;

    // The stored ManagedConnectionMetaData info.
    private ManagedConnectionMetaDataImpl metaData_;

    private String eimDomainUrl_;

    private IdentityDomain identityDomain_;

    private IdentityKeyPair identityKeyPair_;

    /**
     *  Associates the passed ConnectionEventListener with this managed connection.
     *  Usually used in the context of a connection pooling mechanism,
     *  this lets the connection created out of this <code>ManagedConnection</code>
     *  track the connection close/connection error events on the ManagedConnection.
     * 
     *      @param  listener  The connection event listener to associate with this managed connection.
     */
    public void addConnectionEventListener(ConnectionEventListener listener)
        {
        if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionImpl.addConnectionEventListener(): "
        								+"listener = " + listener);
        if (listener == null)
            throw new NullPointerException();
        synchronized (connectionEventListeners_)
            {
            if (connectionEventListeners_ == null)
                connectionEventListeners_ = new Vector();
            if (!connectionEventListeners_.contains(listener))
                connectionEventListeners_.add(listener);
            }
        }

    /**
     *  Associates the passed <code>Connection</code> with this managed connection.
     *  This method is a "quick and dirty" way to provide access to a connection facility;
     *  this method simply adds the Connection object to a list of handles and then calls
     *  associateConnection on it, to provide access to this managed connection.
     *  If the connection belonged to another managed connection, it is closed there first.
     * 
     *      @param  connection  The connection to associate with this managed connection.
     */
    public void associateConnection(Object connection) throws ResourceException
        {
        if (connection == null)
            throw new NullPointerException();

        if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionImpl.associateConnection() "
        								+"connection = " + connection.hashCode() + " ;  this = " + hashCode());

        ConnectionImpl ch = null;
        try
            {
            ch = (ConnectionImpl)connection;
            }
        catch(ClassCastException e)
            {
            logTrace("[IDTKN ERROR] ManagedConnectionImpl.associateConnection(): connection is not an instance of ConnectionImpl.");
            throw new javax.resource.spi.SecurityException("Connection is not an instance of ConnectionImpl.");
            }
        ManagedConnectionImpl mc = ch.getManagedConnection();
        if (!mc.equals(this))
            mc.close(ch);
        handles_.add(ch);
        ch.associateConnection(this);
        }

    /**
     *  Clears the connection handles held by this managed connection.
     */
    public void cleanup() throws ResourceException
        {
        if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionImpl.cleanup");
        handles_.removeAllElements ();
        }

    /**
     *  Destroys this managed connection.  The connection handles are
     *  cleared and the connection is marked as destroyed.
     */
    public void destroy() throws ResourceException
        {
        if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionImpl.destroy");
        if (destroyed_)
            {
            logTrace("[IDTKN ERROR] ManagedConnection is already destroyed.");
            throw new javax.resource.spi.IllegalStateException("ManagedConnection is already destroyed.");
            }
        // Perform the destroy...
        handles_.removeAllElements ();
        destroyed_ = true;
        }

    /**
     *  Logs the finalization of this object.
     */
    protected void finalize() throws Throwable
        {
        if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionImpl.finalize");
        }

    /**
     *  Gets a connection that represents a logical connection object
     *  for the passed subject and request info.
     * 
     *      @param  subject  The security identity for the connection.
     *      @param  connectionRequestInfo  Resource adapter connection request information.
     * 
     *      @return  A connection.
     */
    public Object getConnection(Subject subject, 
                                ConnectionRequestInfo connectionRequestInfo)
        throws ResourceException
        {
        if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionImpl.getConnection(): "
        								+"subject = " + subject
        								+", connectionRequestInfo = " + connectionRequestInfo);
        verifyNotDestroyed();
        ConnectionImpl c = new ConnectionImpl(this, subject);
        if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionImpl.getConnection: "
        								+"Creating new ConnectionImpl = " + c.hashCode());
        handles_.add(c);
        return c;
        }

    /**
     *  Local transactions are not supported.
     * 
     *      @throws  NotSupportedException  Always.
     */
    public LocalTransaction getLocalTransaction()
        throws ResourceException
        {
        throw new NotSupportedException("getLocalTransaction");
        }

    /**
     *  Gets the meta data for this managed connection.
     * 
     *      @return  metadata for this managed connection.
     */
    public ManagedConnectionMetaData getMetaData()
        throws ResourceException
        {
        if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionImpl.getMetaData");
        verifyNotDestroyed();
        return metaData_;
        }

    /**
     * XA resources are not supported; always throws NotSupportedException.
     */
    public XAResource getXAResource()
        throws ResourceException
        {
        throw new NotSupportedException("getXAResource");
        }

    /**
     *  Removes the passed <code>ConnectionEventListener</code> object
     *  from the list of listeners on this ManagedConnection.
     * 
     *      @param  listener  The listener to remove.
     */
    public void removeConnectionEventListener(ConnectionEventListener listener)
        {
        if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionImpl.removeConnectionEventListener");
        if (listener == null)
            throw new NullPointerException();
        synchronized (connectionEventListeners_)
            {
            if (connectionEventListeners_ != null)
                connectionEventListeners_.remove(listener);
            }
        }

    /**
     *  Retrieves the log writer of this <code>ManagedConnection</code>.
     * 
     *      @return  The current <code>PrintWriter</code> object, or
     *               null if output printing is not enabled.
     */
    public PrintWriter getLogWriter()
        throws ResourceException
        {
        return logWriter_;
        }

    /**
     *  Sets the log writer of this managed connection
     *  that is used to print log messages (if a log writer is specified).
     * 
     *      @param  logWriter  The log writer that is going to be used.
     *                         If this parameter is null, logging is disabled.  The
     *                         PrintWriter may resolve to a standard output 
     *                         stream or a log file on the local system.
     */
    public void setLogWriter(PrintWriter logWriter)
        throws ResourceException
        {
        if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionImpl.setLogWriter");
        logWriter_ = logWriter;
        }

    /**
     *  Log a trace message.
     * 
     *      @param  text  The text to log.
     */
    final synchronized void logTrace(String text)
        {
        if (logWriter_ != null) {
        	logWriter_.println(text);
        	logWriter_.flush();
        }
        }

    /**
     *  Log a trace message without a ManagedConnectionImpl object.
     *  
     *      @param  writer  The print writer in use (often the logWriter for the factory)
     *      @param  text    The text to log
     */
    private static final synchronized void logTrace(PrintWriter writer, String text)
        {
        if (writer != null) {
        	writer.println(text);
            writer.flush();
        }
        }

    /**
     * Print a stack trace (writing to the log writer if defined)
     * 
     *      @param  throwable     The throwable being processed
     */
    final synchronized void printStackTrace(Throwable throwable) {
    	if (logWriter_ != null) {
    		throwable.printStackTrace(logWriter_);
    		logWriter_.flush();
    	}
    }

    /*------ Internal stuff --------*/


    /**
     *  Sets the managed connection factory that created this connection.
     *  <br>
     *  This is a package-only method that simply stores a reference out to the
     *  ManagedConnectionFactory that created this connection.
     * 
     *      @param  mcf  The ManagedConnectionFactory.
     */
    void setManagedConnectionFactory(ManagedConnectionFactoryImpl mcf)
        {
        if (mcf == null)
            throw new NullPointerException();
        if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionImpl.setManagedConnectionFactory(): "
        								+"mcf = " + mcf.hashCode());
        mcf_ = mcf;
        }

    /**
     *  Returns the ManagedConnectionFactory that created this connection.
     */
    ManagedConnectionFactory getManagedConnectionFactory()
        {
        return mcf_;
        }

    /**
     *  Returns the ConnectionRequestInfo associated with this connection.
     */
    ConnectionRequestInfo getConnectionRequestInfo()
        {
        return connReqInfo_;
        }


    /**
     *  Close (an individual connection).  This lets
     *  the ManagedConnection know that a connection
     *  is being removed.
     *  <br>
     *  This is a package-only method to pass the close
     *  call back to the ManagedConnectionImpl for the
     *  connection that just got closed.
     * 
     *      @param  ch  The connection that was just closed.
     */
    void close(ConnectionImpl ch)
    	throws ResourceException
        {
        if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionImpl.close");
        if (ch != null)
            handles_.remove(ch);
        if (connectionEventListeners_.size() != 0)
            {
            Enumeration en = connectionEventListeners_.elements();
            ConnectionEvent ce = new ConnectionEvent(this,
                                                     ConnectionEvent.CONNECTION_CLOSED);
            ce.setConnectionHandle(ch);
            while (en.hasMoreElements())
                {
                ((ConnectionEventListener)en.nextElement()).connectionClosed(ce);
                }
            }
        }

    /**
     *  Get merged connection information for this connection.
     * 
     *      @return  Merged connection information.
     */
    MergedConnectionInfo getMergedConnectionInfo()
        {
        return mergedConnectionInfo_;
        }

    /**
     *  Get the name of the authenticated user.
     * 
     *      @return the name of the authenticated user.
     */
    String getUserName()
        {
        return mergedConnectionInfo_.getUserName();
        }

    /**
     *  Returns whether or not this managed connection is destroyed.
     * 
     *      @return Is this managed connection destroyed?
     */
    boolean isDestroyed()
        {
        return destroyed_;
        }

    /**
     *  Verify that this connection is not destroyed.
     *  Throws an <code>IllegalStateException</code> if it is.
     * 
     *      @except  IllegalStateException  If the connection is destroyed.
     */
    private void verifyNotDestroyed()
        throws ResourceException
        {
        if (destroyed_)
            throw new javax.resource.spi.IllegalStateException("ManagedConnection is destroyed");
        }

    /**
     * Generate the identity token containing the security attributes of the
     * authenticated user of this connection.
     * 
     * @return the generated identity token
     * @throws ResourceException
     */
    public IdentityToken generateIdentityToken() throws ResourceException {
		if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionImpl.generateIdentityToken()");
		return generateIdentityToken(mergedConnectionInfo_.getUserName());
    }

    /**
     * Generate the identity token containing the security attributes of the passed user.
     * 
     * @param authenticatedUser
     * @return the generated identity token
     * @throws ResourceException
     */
    public IdentityToken generateIdentityToken(String authenticatedUser) throws ResourceException {
		if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionImpl.generateIdentityToken("
						                  +authenticatedUser+")");

		IdentityToken idToken = null;
		try {
			// Determine registry name to use on the call to generate the token
			if (authenticatedUser == null) {
				throw new javax.resource.spi.SecurityException("No authenticated user name was specified.");
			}
			String sourceRegistryName = mergedConnectionInfo_.getSourceRegistryName();

			// Connect to the EIM domain, if necessary...
			if (identityDomain_ == null) {
				synchronized(mcf_) {
					if (identityDomain_ == null) {
						identityDomain_ = mcf_.getIdentityDomain();
					}
					if (identityDomain_ == null) {
						String ldapHostName = mergedConnectionInfo_.getLdapHostName();
						int ldapHostPort = mergedConnectionInfo_.getLdapHostPort();

						String ldapHostUrl = new StringBuffer("ldap://").append(ldapHostName)
												 .append(":").append(ldapHostPort).toString();
						String eimDomainName = mergedConnectionInfo_.getEimDomainName();
						String parentDomain = mergedConnectionInfo_.getParentDomain();
						String ldapConnectionUid = mergedConnectionInfo_.getLdapConnectionUid();
						String ldapConnectionPwd = mergedConnectionInfo_.getLdapConnectionPwd();

						ConnectInfo connectInfo = null;
						if (mergedConnectionInfo_.isUseSSL()) {
						    // Final copy for use in the anonymous class.
						    final MergedConnectionInfo mciFinal = mergedConnectionInfo_;

						    SSLInfo sslInfo = (SSLInfo)AccessController.doPrivileged(
						            new PrivilegedAction()
						        {
						        public Object run() {
						            return new SSLInfo(mciFinal.getTrustStoreName(),
						                               mciFinal.getTrustStorePassword(),
						                               mciFinal.getKeyStoreName(),
						                               mciFinal.getKeyStorePassword());
						        }
						    });

						    // Simple bind over SSL with the configured key and trust stores.
						    connectInfo = new ConnectInfo("simple", ldapConnectionUid, ldapConnectionPwd, sslInfo);
						}
						else 
						{
							connectInfo = new ConnectInfo(ldapConnectionUid, ldapConnectionPwd);
						}
						
						//
						// Without a parent domain, search the directory for a domain whose simple name
						// matches eimDomainName, in order to obtain the actual domain name in the directory.
						
						if (parentDomain == null || parentDomain.trim().length() == 0) {
							// Create the EIM domain URL necessary to obtain a DomainManager object.
							if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] Seeking a domain name starting with |"
											+ DOMAIN_PREFIX + eimDomainName + "| ...");
							eimDomainUrl_ = findUniqueMatchingDomain(eimDomainName, ldapHostUrl, connectInfo);
						} else {
							eimDomainUrl_ = new StringBuffer(ldapHostUrl).append("/")
								                    .append(DOMAIN_PREFIX).append(eimDomainName)
								                   .append(",").append(parentDomain).toString();
						}

						if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC]  ManagedConnectionImpl.generateIdentityToken("
									+authenticatedUser+"):\n" +
							 		 "   sourceApplicationID == |"
									+mergedConnectionInfo_.getConnectionSpec().getSourceApplicationID() + "|\n" +
							 		 "   sourceInstanceID == |"
									+mergedConnectionInfo_.getConnectionSpec().getSourceInstanceID() + "|\n" +
							 		 "   sourceRegistryName == |" + sourceRegistryName + "|\n" +
									 "   ldapUid == |" + ldapConnectionUid + "|\n" +
									 "   ldapHostUrl == |" + ldapHostUrl + "|\n" +
									 "   eimDomainName == |" + eimDomainName + "|\n" +
									 "   parentDomain == |" + parentDomain + "|\n" +
									 "   eimDomainUrl == |" + eimDomainUrl_ + "|");

						// Connect to the EIM domain...
						identityDomain_ = connectToDomain(eimDomainUrl_, connectInfo, logWriter_);
						mcf_.setIdentityDomain(identityDomain_);
						mcf_.setConnectInfo(connectInfo);
					}
				}
			}


			if (identityKeyPair_ == null) {
				synchronized(this) {
					if (identityKeyPair_ == null) {
						identityKeyPair_ = mcf_.getKeyPair(getMergedConnectionInfo().getConnectionSpec());
					}
				}
			}

			// Generate the token...
		    try
		    {
			    idToken = identityDomain_.generate(identityKeyPair_, authenticatedUser, sourceRegistryName, null, null);
		    } catch (EimException eimException) {
				logTrace("[IDTKN ERROR] EimException: "+eimException.getMessage());
				printStackTrace(eimException);
				// If generate() fails, reconnect once and perform the generate() again
				if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] Attempting to reconnect to the EIM domain.");
				identityDomain_.getDomain().reconnect(mcf_.getConnectInfo());
				idToken = identityDomain_.generate(identityKeyPair_, authenticatedUser, sourceRegistryName, null, null);
		    }
	
			if (logWriter_ != null)  {
				if (idToken == null) logTrace("[IDTKN ERROR] A null-valued identity token was returned from generate().");
				else if (logWriter_ != null) logTrace("[IDTKN INFORMATION] Generated idToken for "+authenticatedUser+" / "+sourceRegistryName);
			}
		} catch (EimException eimException) {
			logTrace("[IDTKN ERROR] EimException: "+eimException.getMessage());
			printStackTrace(eimException);
			throw new ResourceException(eimException.getMessage());
		} catch (IOException ioe) {
			logTrace("[IDTKN ERROR] IOException: "+ioe.getMessage());
			printStackTrace(ioe);
			throw new ResourceException(ioe.getMessage());
		} catch (GeneralSecurityException gse) {
			logTrace("[IDTKN ERROR] GeneralSecurityException: "+gse.getMessage());
			printStackTrace(gse);
			throw new javax.resource.spi.SecurityException(gse.getMessage());
		}
		
		return idToken;
    }

    /**
     * Connect to an EIM domain with the passed connect information
     * and return the resulting object...
     * @param eimDomainUrl
     * @param connectInfo
     * @param logWriter
     * @return the identity domain
     * @throws EimException
     */
    private static final IdentityDomain connectToDomain(String eimDomainUrl, ConnectInfo connectInfo, PrintWriter logWriter)
    	throws EimException
    	{
    	Domain eimDomain = null;

        final DomainManager dmFinal = DomainManager.getInstance(); 
        final String urlFinal = eimDomainUrl;
        final ConnectInfo ciFinal = connectInfo;

        try { 
            eimDomain = (Domain)AccessController.doPrivileged(
                    new PrivilegedExceptionAction() {
                        public Object run() throws EimException {
                            return (Object)dmFinal.getDomain(urlFinal, ciFinal);
                        }
                    }
                ); 
        } catch (PrivilegedActionException e) { 
            throw (EimException) e.getException();
        } 

        IdentityDomain identityDomain_ = new IdentityDomain(eimDomain);
		if (logWriter != null) identityDomain_.setLogWriter(logWriter);
		return identityDomain_;
    }

    /**
     * Search for a matching domain name and return the URL to it.
     * @param eimDomainName
     * @param hostUrl
     * @param connectInfo
     * @return the URL of the matching domain
     */
    private static final String findUniqueMatchingDomain(String eimDomainName, String hostUrl, ConnectInfo connectInfo)
    	throws EimException, ResourceException
    	{
	    String matchingDomainUrl = null;

        Set domains = null;

        final DomainManager dmFinal = DomainManager.getInstance(); 
        final String urlFinal = hostUrl;
        final ConnectInfo ciFinal = connectInfo;

        try { 
            domains = (Set)AccessController.doPrivileged(
                    new PrivilegedExceptionAction() {
                        public Object run() throws EimException {
                            return (Object)dmFinal.getDomains(urlFinal, ciFinal);
                        }
                    }
                ); 
        } catch (PrivilegedActionException e) { 
            throw (EimException) e.getException();
        } 

	    // Go through and match the passed domain name...
	    int matches = 0;
	    String soughtName = new String(new StringBuffer(DOMAIN_PREFIX).append(eimDomainName).toString());
	    Iterator domainIterator = domains.iterator();
	    while(domainIterator.hasNext()) {
	    	String possibleDomainName = (String)domainIterator.next();
	    	String simplePossibleName = getSimpleName(possibleDomainName);
	    	if (soughtName.equalsIgnoreCase(simplePossibleName)) {
	    		// We found a match
				matchingDomainUrl = new StringBuffer().append(hostUrl).append("/").append(possibleDomainName).toString();
				matches++;
	    	}
	    }

	    // If none found, that's bad news...
	    if (matches == 0) {
	    	throw new ResourceException(
	    				   new StringBuffer("No EIM domain found with name starting with \"")
	    	    		       	   .append(eimDomainName).append("\"").toString());
	    }
	    
	    // If we found more than one, attempt to match an exact name...
	    else if (matches != 1) {
		    int exactMatches = 0;
	    	domainIterator = domains.iterator();
	    	while(domainIterator.hasNext()) {
		    	String possibleDomainName = (String)domainIterator.next();
		    	String simplePossibleName = getSimpleName(possibleDomainName);
	    		if (soughtName.equals(simplePossibleName)) {
	    			// We found an exact match
					matchingDomainUrl = new StringBuffer().append(hostUrl).append("/").append(possibleDomainName).toString();
					exactMatches++;
	    		}
	    	}

	    	// If NONE of them match exactly, we have a problem...
	    	if (exactMatches == 0) {
		    	throw new ResourceException(
		    				   new StringBuffer("No EIM domain found with name starting with \"")
		    	    		       	   .append(eimDomainName).append("\"").toString());		    		
	    	}
	    	
	    	// If exactly ONE of them matches, we can proceed...
	    	else if (exactMatches == 1) {
	    		// Just break out with what we have
	    	}
	    	
	    	// If multiple domains EXACTLY match the name, we're toast...
	    	else {
		    	throw new ResourceException(
		    				new StringBuffer("Multiple EIM domains found with name starting with \"")
		    				    .append(eimDomainName).append("\"").toString());		    		
	    	}
	    }
	    
	    return matchingDomainUrl;
    }

    /**
     * Return the part of a domain name in LDAP before the first comma, e.g.
     * "ibm-eimdomainname=Base Domain,dc=base" would return
     * "ibm-eimdomainname=Base Domain".  If there is no comma, the returned
     * name is the fully qualified name.
     * @param domainName
     * @return the simple name
     */
    private static final String getSimpleName(String domainName) {
    	String simpleName = domainName;

    	int commaPosition = domainName.indexOf(',');
    	if (commaPosition != -1) {
    		simpleName = domainName.substring(0, commaPosition);
    	}

    	return simpleName;
    }

	static final boolean isConnectionInfoEqual(
						 MergedConnectionInfo mci,
						 MergedConnectionInfo mci2) {

		if (mci == null) {
			return (mci2 == null);
		}

		return mci.equals(mci2);
	}

	static final MergedConnectionInfo mergeConnectionInfo(ManagedConnectionFactory mcf, final Subject subject, ConnectionRequestInfo cri, PrintWriter logWriter)
		throws ResourceException { 

		// Start with a generic merged connection information object...
		MergedConnectionInfo mergedConnectionInfo = new MergedConnectionInfo();

		// If we're merging with a ManagedConnectionFactoryImpl, get information from it, e.g.:
		// LDAP host name, etc.
		if (mcf instanceof ManagedConnectionFactoryImpl) {
			mergedConnectionInfo.setValuesFrom((ManagedConnectionFactoryImpl)mcf);
		}

		// Get information from the "subject", which describes
		// information about a user's identity and private attributes...
	    if (subject == null) {
			throw new ResourceException("Subject is null.");
	    }
		{
		    // Get the user name (did user provide one?)
			String explicitUserName = ManagedConnectionImpl.getUserName(subject, logWriter);
			if (explicitUserName != null) mergedConnectionInfo.setUserName(explicitUserName);
			// Get the LDAP user ID and password
			// Final copies for use in the anonymous class.
			final ManagedConnectionFactory mcfFinal = mcf;
			final Subject subjectFinal = subject;

			PasswordCredential onePasswordCredential = (PasswordCredential)AccessController.doPrivileged(
				new PrivilegedAction()
				{
					public Object run()
					{
						Set privCredentials = subjectFinal.getPrivateCredentials();
						if (privCredentials != null && !privCredentials.isEmpty())
						{
							Iterator e = privCredentials.iterator();
							while (e.hasNext())
							{
								Object theCredential = e.next();
								if (theCredential instanceof PasswordCredential)
								{
									PasswordCredential pc = (PasswordCredential)theCredential;
									if (pc.getManagedConnectionFactory().equals(mcfFinal)){
										return pc;
									}
								}
							}
						}
						return null;
					}
				});

			if (onePasswordCredential != null) {
				mergedConnectionInfo.setLdapConnectionUid( onePasswordCredential.getUserName() );
				mergedConnectionInfo.setLdapConnectionPwd( new String(onePasswordCredential.getPassword()) );
			}
		}

		// Get information from the "cri", which describes general
		// information about the request to establish this connection.
		if ((cri != null) && (cri instanceof ConnectionRequestInfoImpl)) {
			ConnectionSpec connectionSpec = ((ConnectionRequestInfoImpl)cri).getConnectionSpec();
			if (connectionSpec instanceof ConnectionSpecImpl) mergedConnectionInfo.setValuesFrom((ConnectionSpecImpl)connectionSpec);
		}

		if (logWriter != null) logTrace(logWriter, "[IDTKN DIAGNOSTIC]  " +
				   		"ManagedConnectionImpl.mergeConnectionInfo exiting with "+
						"sourceUserName == |" + mergedConnectionInfo.getUserName() + "|");

		// Return the resulting merged user information.
		return mergedConnectionInfo; 
	}

	static final String getUserName(Subject subject, PrintWriter logWriter) { 
		String getUserName = null;

		// Get the user name from the subject (assume the first one listed).
		Set principals = subject.getPrincipals();
		if (principals == null || principals.size() == 0) {
			if (logWriter != null) logTrace(logWriter, "[IDTKN DIAGNOSTIC] Subject has no Principal.");
			return getUserName;
		}
		if (principals.size() != 1 && logWriter != null) {
			logTrace(logWriter, "[IDTKN DIAGNOSTIC] Number of Principals on Subject: "+principals.size());
		}

		Principal subjectPrincipal = (Principal)principals.toArray()[0];
		if (subjectPrincipal == null) {
			if (logWriter != null) logTrace(logWriter, "[IDTKN DIAGNOSTIC] First Principal is null.");
			return getUserName;
		}

		getUserName = subjectPrincipal.getName();			
		if (getUserName == null) {
			if (logWriter != null) logTrace(logWriter, "[IDTKN DIAGNOSTIC] Principal has null-valued userName.");
		} else {
			getUserName = getUserName.trim();
			if (getUserName.length() == 0) { 
				if (logWriter != null) logTrace(logWriter, "[IDTKN DIAGNOSTIC] Principal has zero-length userName."); 
				getUserName = null;
			}
		}

		return getUserName;
	} 
	
    /**
     * Constructor for a generic ManagedConnection.
     * Connection information is merged from the ManagedConnectionFactory,
     * the Subject and the ConnectionRequestInfo.
     * 
     * @param mcf The ManagedConnectionFactory that created the object.
     * @param subject The subject to associate with this connection.
     * @param connReqInfo A possibly-null ConnectionRequestInfo that could
     * contain credentials.
     * @except ResourceException A ResourceException is thrown if there is
     * some other implementation-specific exception.
     */
    ManagedConnectionImpl(
                 ManagedConnectionFactoryImpl mcf,
                 Subject subject,
                 ConnectionRequestInfo connReqInfo)
        throws ResourceException
        {
        if (mcf == null)
            throw new NullPointerException("mcf");
        mcf_ = mcf; 
        logWriter_ = mcf_.getLogWriter();
        if (logWriter_ != null)
            logTrace("[IDTKN DIAGNOSTIC] Constructing ManagedConnectionImpl "
            		 +"mcf = " + mcf.hashCode()
            		 +", subject = " + subject
            		 +", cri = " + connReqInfo);
        
        connReqInfo_ = connReqInfo;
		mergedConnectionInfo_ = mergeConnectionInfo(mcf, subject, connReqInfo_, logWriter_);

        // Save some stuff as it's found out
        identityDomain_ = mcf_.getIdentityDomain();
		metaData_ = new ManagedConnectionMetaDataImpl(this);
        return;
        }

}
