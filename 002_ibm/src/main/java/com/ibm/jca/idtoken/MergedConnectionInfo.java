/*
 * Collects the settings that describe one connection request, first from a managed connection
 * factory and then from a ConnectionSpecImpl, with the setters filling in the rest. It then
 * compares two such collections field by field, so that requests with equal settings can be told
 * apart from requests that differ. The timeout, key size and LDAP port start at defaults, and
 * setValuesFrom copies only values the factory actually supplies. equals checks the fields in a
 * fixed order, stops at the first mismatch and, when a log writer is present, traces which field
 * differed. The truststore and keystore settings count only when SSL is on.
 */
package com.ibm.jca.idtoken;

import java.io.PrintWriter;

final class MergedConnectionInfo 
{
    private static final String copyright =
        "Copyright (C) 2004 Example Vendor and others.";

    static final long serialVersionUID = 1L;

    /**
     * The spec is held as given, not copied, and equals compares it with
     * ConnectionSpecImpl.equals, so two requests whose specs differ never match.
     */
    private ConnectionSpecImpl csi_;               // The ConnectionSpec object. 
    private String userName_;                      // The user name.
    /**
     * The 1200 default holds until setValuesFrom finds the factory's value flagged as set or
     * setKeyTimeoutSeconds is called. equals compares it exactly, so 1200 and 1201 mark different
     * requests.
     */
    private long keyTimeoutSeconds_ = 1200;        // The minimum number of seconds that a generated
                                                   //    identity token matching the requested criteria
                                                   //    will be valid.
    private int keySize_ = 2048;                   // The asymmetric key size.
    private String ldapHostName_;                  // The name of the LDAP host system.
    /**
     * Port 389 stays in force whenever the factory reports its port as not set and setLdapHostPort
     * is never called.
     */
    private int ldapHostPort_ = 389;               // The port number of the LDAP server.
    /**
     * Neither setValuesFrom overload copies the user id or the password, so both stay null until
     * their setters run. In equals, null matches only null.
     */
    private String ldapConnectionUid_;             // The logon ID of the EIM initiator.
    private String ldapConnectionPwd_;             // The password of the EIM initiator.
    private String eimDomainName_;                 // The EIM domain name.
    private String parentDomain_;                  // The parent domain name.
    private String sourceRegistryName_;            // The source identifier registry name.  
    /**
     * Defaults to false, and unlike every other field, setValuesFrom(ManagedConnectionFactoryImpl)
     * overwrites it unconditionally.
     */
    private boolean useSSL_;                       // Whether or not SSL is used.
    private String trustStoreName_;                // The trustStore name.
    private String trustStorePassword_;            // The trustStore password.
    private String keyStoreName_;                  // The keyStore name.
    private String keyStorePassword_;              // The keyStore password.
    /**
     * Null means tracing is off. Both setValuesFrom overloads replace it only with a non-null
     * writer, so a later source can switch tracing on but never off.
     */
    private PrintWriter logWriter_;                // The log writer.



    /**
     *  Overwrite the merged information with the non-null
     *  and non-default information by the specified managed connection factory.
     *
     *  @param mcf The managed connection factory.
     **/
    void setValuesFrom(ManagedConnectionFactoryImpl mcf)
    {
        // Names are taken only when non-null, so a null from the factory leaves any earlier value
        // in place rather than clearing it.
        if (mcf.getLdapHostName() != null) ldapHostName_ = mcf.getLdapHostName();  
        // The numeric settings use the factory's is...Set flags instead of a null test, because a
        // primitive cannot be null. When the flag is false, the 389 default or an earlier value
        // stays.
        if (mcf.isLdapHostPortSet()) ldapHostPort_ = mcf.getLdapHostPort0();
        if (mcf.getEimDomainName() != null) eimDomainName_ = mcf.getEimDomainName();   
        if (mcf.getParentDomain() != null) parentDomain_ = mcf.getParentDomain();  
        if (mcf.isKeyTimeoutSecondsSet()) keyTimeoutSeconds_ = mcf.getKeyTimeoutSeconds0();
        if (mcf.isKeySizeSet()) keySize_ = mcf.getKeySize0();  
        if (mcf.getSourceRegistryName() != null) sourceRegistryName_ = mcf.getSourceRegistryName(); 
        if (mcf.getLogWriter() != null) logWriter_ = mcf.getLogWriter(); 
        // Always replaced, so a factory with SSL off resets a true value left from an earlier
        // call.
        useSSL_ = mcf.isUseSSL0();
        // Store names and passwords are copied only when SSL is on. When it is off they keep
        // whatever they held, which does not affect matching because equals then skips them.
        if (useSSL_) {
            if (mcf.getTrustStoreName() != null) trustStoreName_ = mcf.getTrustStoreName();   
            if (mcf.getTrustStorePassword() != null) trustStorePassword_ = mcf.getTrustStorePassword();   
            if (mcf.getKeyStoreName() != null) keyStoreName_ = mcf.getKeyStoreName();   
            if (mcf.getKeyStorePassword() != null) keyStorePassword_ = mcf.getKeyStorePassword();    
        }
    }



    /**
     *  Overwrite the merged information by the specified connection spec.
     *
     *  @param csi The connection spec interface.
     **/
    void setValuesFrom(ConnectionSpecImpl csi)
    { 
        // csi must not be null, since its log writer is read right after. Calling this after the
        // factory overload lets the spec's writer take precedence over the factory's, but only
        // when the spec's writer is non-null.
        csi_ = csi;
        if ((csi_.getLogWriter() != null)) logWriter_ = csi_.getLogWriter(); 
    }



    /**
     *  Indicates whether some other object is "equal" to this one.
     *
     *  @param  obj The object to compare with.
     *  @return true  - MergedConnectionInfo is equal
     *          false - MergedConnectionInfo is not equal
     **/
    public boolean equals(Object obj)
    {
        // Any Throwable inside the comparison yields false without a trace. A null obj passes the
        // cast but fails at the first info getter with a NullPointerException, and an object of
        // another type fails the cast with a ClassCastException.
        try {
            MergedConnectionInfo info = (MergedConnectionInfo)obj;
            // misMatched is set to true only immediately before a return, so it is still false at
            // each later check and never needs resetting.
            boolean misMatched = false;
            // Every string field uses the same null-aware test: null equals only null, and
            // otherwise String.equals decides. For example, "host1" against null is a mismatch,
            // while null against null passes.
            if (userName_ == null) {
                if (info.getUserName() != null) misMatched = true;
            } else { 
                if (! userName_.equals(info.getUserName())) misMatched = true;
            }
            if (misMatched) {
                if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] Mismatch: UserName (" + 
                                                 userName_ + " != " + info.getUserName() + ")");
                return false;
            }  
            if (ldapHostName_ == null) {
                if (info.getLdapHostName() != null) misMatched = true;
            } else { 
                if (! ldapHostName_.equals(info.getLdapHostName())) misMatched = true;
            }
            if (misMatched) {
                if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] Mismatch: LdapHostName (" + 
                                                 ldapHostName_ + " != " + info.getLdapHostName() + ")");
                return false;
            }
            // The three numbers are checked together and traced as one triple. For example,
            // "(1200,2048,389 != 1200,1024,389)" is written when only the key size differs.
            if ((keyTimeoutSeconds_ != info.getKeyTimeoutSeconds()) ||
                (keySize_ != info.getKeySize()) ||
                (ldapHostPort_ != info.getLdapHostPort())) {
                if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] Mismatch: (" + 
                                                 keyTimeoutSeconds_ + "," + 
                                                 keySize_ + "," + 
                                                 ldapHostPort_ + 
                                                 " != " + 
                                                 info.getKeyTimeoutSeconds() + "," + 
                                                 info.getKeySize() + "," + 
                                                 info.getLdapHostPort() + 
                                                 ")");
                return false;
            }       
            if (sourceRegistryName_ == null) {
                if (info.getSourceRegistryName() != null) misMatched = true;
            } else { 
                if (! sourceRegistryName_.equals(info.getSourceRegistryName())) misMatched = true;
            }
            if (misMatched) {
                if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] Mismatch: SourceRegistryName (" + 
                                                 sourceRegistryName_ + " != " + info.getSourceRegistryName() + ")");
                return false;
            }  
            if (ldapConnectionUid_ == null) {
                if (info.getLdapConnectionUid() != null) misMatched = true;
            } else { 
                if (! ldapConnectionUid_.equals(info.getLdapConnectionUid())) misMatched = true;
            }
            if (misMatched) {
                if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] Mismatch: LdapConnectionUid (" + 
                                                 ldapConnectionUid_ + " != " + info.getLdapConnectionUid() + ")");
                return false;
            }  
            if (ldapConnectionPwd_ == null) {
                if (info.getLdapConnectionPwd() != null) misMatched = true;
            } else { 
                if (! ldapConnectionPwd_.equals(info.getLdapConnectionPwd())) misMatched = true;
            }
            if (misMatched) {
                // Passwords are not written to the log.
                if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] Mismatch: LdapConnectionPwd");
                return false;
            }  
            if (eimDomainName_ == null) {
                if (info.getEimDomainName() != null) misMatched = true;
            } else { 
                if (! eimDomainName_.equals(info.getEimDomainName())) misMatched = true;
            }
            if (misMatched) {
                if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] Mismatch: EimDomainName (" + 
                                                 eimDomainName_ + " != " + info.getEimDomainName() + ")");
                return false;
            }  
            if (parentDomain_ == null) {
                if (info.getParentDomain() != null) misMatched = true;
            } else { 
                if (! parentDomain_.equals(info.getParentDomain())) misMatched = true;
            }
            if (misMatched) {
                if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] Mismatch: ParentDomain (" + 
                                                 parentDomain_ + " != " + info.getParentDomain() + ")");
                return false;
            }  
            // This relies on ConnectionSpecImpl.equals, which falls back to identity unless that
            // class overrides it. Two separately built specs therefore match here only if their
            // own equals says so.
            if (csi_ == null) {
                if (info.getConnectionSpec() != null) misMatched = true;
            } else {
                if (! csi_.equals(info.getConnectionSpec())) misMatched = true;
            }
            if (misMatched) {
                if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] Mismatch: ConnectionSpec (" + 
                                                 csi_ + " != " + info.getConnectionSpec() + ")");
                return false;
            }       
            // useSSL must match before any store field is examined. Because both sides then agree,
            // testing only this object's flag below covers both objects.
            if (useSSL_ != info.isUseSSL()) {
                if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] Mismatch: UseSSL (" + 
                                                 useSSL_ + " != " + info.isUseSSL() + ")");
                return false;
            }  
            // With SSL off, the four store fields are ignored, so two requests that differ only in
            // their truststore name still compare equal.
            if (useSSL_) { 
                if (trustStoreName_ == null) {
                    if (info.getTrustStoreName() != null) misMatched = true;
                } else { 
                    if (! trustStoreName_.equals(info.getTrustStoreName())) misMatched = true;
                }
                if (misMatched) {
                    if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] Mismatch: TrustStoreName (" + 
                                                     trustStoreName_ + " != " + info.getTrustStoreName() + ")");
                    return false;
                } 
                // As with the LDAP password, only the field name is traced for the two store
                // passwords, never the values.
                if (trustStorePassword_ == null) {
                    if (info.getTrustStorePassword() != null) misMatched = true;
                } else { 
                    if (! trustStorePassword_.equals(info.getTrustStorePassword())) misMatched = true;
                }
                if (misMatched) {
                    if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] Mismatch: TrustStorePassword");
                    return false;
                } 
                if (keyStoreName_ == null) {
                    if (info.getKeyStoreName() != null) misMatched = true;
                } else { 
                    if (! keyStoreName_.equals(info.getKeyStoreName())) misMatched = true;
                }
                if (misMatched) {
                    if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] Mismatch: KeyStoreName (" + 
                                                     keyStoreName_ + " != " + info.getKeyStoreName() + ")");
                    return false;
                } 
                if (keyStorePassword_ == null) {
                    if (info.getKeyStorePassword() != null) misMatched = true;
                } else { 
                    if (! keyStorePassword_.equals(info.getKeyStorePassword())) misMatched = true;
                }
                if (misMatched) {
                    if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] Mismatch: KeyStorePassword");
                    return false;
                } 
            }
        } catch(Throwable t) {            
            return false;
        }
        // Reached only when every field checked above matched, including the store fields when SSL
        // is on.
        return true;
    }
    
    
    
    /**
     *  Returns the user name. 
     *   
     *  @return The user name or null if user name is not being used by
     *          the resource adapter
     **/
    String getUserName()
    {
        return userName_;
    }
    
    
    
    /**
     *  Sets the user name. 
     *   
     *  @param userName  The user name
     **/
    void setUserName(String userName)
    {
        // This is the only place userName_ is assigned; neither setValuesFrom overload touches it.
        userName_ = userName;
    }
    
    
  
    /**
     *  Returns the minimum number of seconds that a generated identity token 
     *  matching the requested criteria will be valid.
     *  
     *  @return  Returns an value of <i>keyTimeoutSeconds</i> 
     *           (The default value is 1200).
     **/
    long getKeyTimeoutSeconds()
    {
        return keyTimeoutSeconds_;
    }
    
    
    
    /**
     *  Sets the minimum number of seconds that a generated identity token 
     *  matching the requested criteria will be valid.
     *  
     *  @param keyTimeoutSeconds  The value of <i>keyTimeoutSeconds</i>.
     **/
    void setKeyTimeoutSeconds(long keyTimeoutSeconds)
    {
        keyTimeoutSeconds_ = keyTimeoutSeconds;
    }
    
    
    
    /**
     *  Returns the asymmetric key size in bits.
     *  
     *  @return  Returns an value of <i>keySize</i> (The default value is 2048).
     **/
    int getKeySize()
    {
        return keySize_;
    }
    
    
    
    /**
     *  Set the asymmetric key size.
     *  
     *  @param keySize  The value of <i>keySize</i>.
     **/
    void setKeySize(int keySize)
    {
        keySize_ = keySize;
    }
    
    
    
    /**
     *  Returns the name of the LDAP host system.
     *  
     *  @return  Returns an value of <i>ldapHostName</i>.
     **/
    String getLdapHostName()
    {
        return ldapHostName_;
    }
    
    
    
    /**
     *  Sets the name of the LDAP host system.
     *  
     *  @param ldapHostName  The value of <i>ldapHostName</i>.
     **/
    void setLdapHostName(String ldapHostName)
    {
        ldapHostName_ = ldapHostName;
    }
    
    
    
    /**
     *  Returns the port number of the LDAP server.
     *  
     *  @return  Returns an value of <i>LdapHostPort</i> 
     *           (The default value is 389).
     **/
    int getLdapHostPort()
    {
        return ldapHostPort_;
    }
    
    
    
    /**
     *  Sets the port number of the LDAP server.
     *  
     *  @param ldapHostPort  The value of <i>ldapHostPort</i>.
     **/
    void setLdapHostPort(int ldapHostPort)
    {
        ldapHostPort_ = ldapHostPort;
    }
    
    
    
    /**
     *  Gets the source identifier registry name. 
     *  
     *  @return  Returns an value of <i>sourceRegistryName</i>.
     **/
    String getSourceRegistryName()
    {
        return sourceRegistryName_;
    }
    
    
    
    /**
     * Sets the source identifier registry name.  
     *  
     *  @param sourceRegistryName  The source identifier registry name.
     **/
    void setSourceRegistryName(String sourceRegistryName)
    {
        sourceRegistryName_ = sourceRegistryName;
    }  
    
    
    
    /**
     *  Gets the logon ID of the EIM initiator.
     *  
     *  @return  Returns logon ID of the EIM initiator.
     **/
    String getLdapConnectionUid()
    {
        return ldapConnectionUid_;
    }
    
    
   
    /**
     * Sets the logon ID of the EIM initiator.
     *  
     *  @param ldapConnectionUid  The logon ID of the EIM initiator.
     **/
    void setLdapConnectionUid(String ldapConnectionUid)
    {
        ldapConnectionUid_ = ldapConnectionUid;
    }  
    
    
    
    /**
     *  Gets the password of the EIM initiator.
     *  
     *  @return  Returns password of the EIM initiator.
     **/
    String getLdapConnectionPwd()
    {
        return ldapConnectionPwd_;
    }
    
    
   
    /**
     * Sets the password of the EIM initiator.
     *  
     *  @param ldapConnectionPwd  The password of the EIM initiator.
     **/
    void setLdapConnectionPwd(String ldapConnectionPwd)
    {
        ldapConnectionPwd_ = ldapConnectionPwd;
    }  
    
    
   
    /**
     *  Returns the EIM domain name.
     *  
     *  @return  Returns an value of <i>eimDomainName</i>.
     **/
    String getEimDomainName()
    {
        return eimDomainName_;
    }
    
    
    
    /**
     *  Sets the EIM domain name.
     *  
     *  @param eimDomainName  The value of <i>eimDomainName</i>.
     **/
    void setEimDomainName(String eimDomainName)
    {
        eimDomainName_ = eimDomainName;
    }
    
    
   
   /**
     *  Returns the parent domain name. 
     *  
     *  @return  Returns an value of <i>parentDomain</i>.
     **/
    String getParentDomain()
    {
        return parentDomain_;
    }
    
    
    
    /**
     *  Sets the parent domain name. 
     *  
     *  @param parentDomain  The value of <i>parentDomain</i>.
     **/
    void setParentDomain(String parentDomain)
    {
        parentDomain_ = parentDomain;
    }
    
    
    
    /**
     *  Returns the ConnectionSpec object specified in the 
     *  getConnection request.
     *
     *  @return The ConnectionSpec object.    
     **/
    ConnectionSpecImpl getConnectionSpec()
    {
        // Returns the object stored by setValuesFrom or setConnectionSpec itself, so changes made
        // through it also change what equals compares.
        return csi_;
    }
    
    
    
    /**
     *  Sets the ConnectionSpec object specified in the 
     *  getConnection request.
     *
     *  @param csi  The ConnectionSpec object.    
     **/
    void setConnectionSpec(ConnectionSpecImpl csi)
    {
        // Unlike setValuesFrom(ConnectionSpecImpl), this does not pick up the spec's log writer.
        csi_ = csi;
    }    
    /**
     *  Returns whether or not using SSL is enabled.
     *
     *  @return The boolean useSSL.
     **/
    boolean isUseSSL()
    {
        return useSSL_;
    }
    
    
    
    /**
     *  Sets whether or not using SSL is enabled.
     *
     *  @param useSSL  Whether or not SSL is used.
     **/
    void setUseSSL(boolean useSSL)
    {
        // Turning SSL off here leaves the store fields in place, and equals then ignores them.
        useSSL_ = useSSL;
    }
    
    
    
    /**
     *  Returns the trustStore name. 
     *  
     *  @return  Returns an value of <i>trustStoreName</i>.
     **/
    String getTrustStoreName()
    {
        return trustStoreName_;
    }
    
    
    
    /**
     *  Sets the trustStore name. 
     *  
     *  @param trustStoreName  The value of <i>trustStoreName</i>.
     **/
    void setTrustStoreName(String trustStoreName)
    {
        trustStoreName_ = trustStoreName;
    }
    
    
   
    /**
     *  Returns the trustStore password. 
     *  
     *  @return  Returns an value of <i>trustStorePassword</i>.
     **/
    String getTrustStorePassword()
    {
        return trustStorePassword_;
    }
    
    
    
    /**
     *  Sets the trustStore password. 
     *  
     *  @param trustStorePassword  The value of <i>trustStorePassword</i>.
     **/
    void setTrustStorePassword(String trustStorePassword)
    {
        trustStorePassword_ = trustStorePassword;
    }
    
    
   
    /**
     *  Returns the keyStore name. 
     *  
     *  @return  Returns an value of <i>keyStoreName</i>.
     **/
    String getKeyStoreName()
    {
        return keyStoreName_;
    }
    
    
    
    /**
     *  Sets the keyStore name. 
     *  
     *  @param keyStoreName  The value of <i>keyStoreName</i>.
     **/
    void setKeyStoreName(String keyStoreName)
    {
        keyStoreName_ = keyStoreName;
    }
    
    
   
    /**
     *  Returns the keyStore password. 
     *  
     *  @return  Returns an value of <i>keyStorePassword</i>.
     **/
    String getKeyStorePassword()
    {
        return keyStorePassword_;
    }
    
    
    
    /**
     * Sets the keyStore password. 
     *  
     *  @param keyStorePassword  The value of <i>keyStorePassword</i>.
     **/
    void setKeyStorePassword(String keyStorePassword)
    {
        keyStorePassword_ = keyStorePassword;
    }   
    
    
    
    /**
     *  Write the trace message to log writer.
     *  
     *  @param message  the message to be written
     *
     */
    private synchronized void logTrace(String message)
    {
        // Nothing is written when no writer is set. Flushing after each line makes every trace
        // visible at once instead of waiting in the writer's buffer. Synchronizing on this
        // instance keeps each println and its flush together across concurrent calls.
        if (logWriter_ != null) 
        {    
            logWriter_.println(message);   
            logWriter_.flush();
        }
    }
}
