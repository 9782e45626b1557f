/*
 * Holds the configuration of an EIM identity token resource adapter and serves as its JCA
 * ManagedConnectionFactory. Setters record LDAP host and port, domain names, key settings and SSL
 * store data, and equals compares that configuration so matchManagedConnections can reuse
 * connections made by an equal factory. createConnectionFactory and createManagedConnection pass
 * this factory to the objects they build, so connections share its settings and caches. The
 * identity domain and connect info are injected through package-private setters and must be
 * present before getKeyPair, which finds or creates an application EID, publishes a key pair and
 * caches it per ConnectionSpecImpl in Hashtables filled under double-checked locking.
 */
package com.ibm.jca.idtoken;

import com.ibm.eim.ConnectInfo;
import com.ibm.eim.Domain;
import com.ibm.eim.Eid;
import com.ibm.eim.EimException;
import com.ibm.eim.token.IdentityDomain;
import com.ibm.eim.token.IdentityKeyPair;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.net.InetAddress;
import java.security.GeneralSecurityException;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

import javax.naming.NameNotFoundException;
import javax.resource.ResourceException;
import javax.resource.spi.ConnectionManager;
import javax.resource.spi.ConnectionRequestInfo;
import javax.resource.spi.ManagedConnection;
import javax.resource.spi.ManagedConnectionFactory;
import javax.security.auth.Subject;

/**
 * Contains configurable properties for an EIM identity token resource adapter.
 */
public final class ManagedConnectionFactoryImpl implements ManagedConnectionFactory, InstanceIdGenerator, Serializable {
  private static final String copyright = "Copyright (C) 2004 Sample Vendor Ltd. and others.";

  /**
   * The internal identifier for this class.
   **/
  static final long serialVersionUID = 1;

  /**
   * The default LDAP port to use with the target EIM registry.
   **/
  public static final int DEFAULT_LDAP_HOST_PORT = 389;

  /**
   * Random number generator used to generate instance IDs.
   **/
  private static Random randomGenerator_ = new Random();

  //---------------------------------------------------------------- EIM connection data

  /**
   * The name of the target LDAP registry.
   **/
  private String ldapHostName_;

  /**
   * The target EIM LDAP registry's port number.
   **/
  private int ldapHostPort_ = DEFAULT_LDAP_HOST_PORT;

  /**
   * The name of the EIM identity domain.
   **/
  private String eimDomainName_;

  /**
   * The distinguished name of the parent entry that contains the EIM identity domain.
   **/
  private String parentDomain_;

  /**
   * The EIM identity domain.
   **/
  private IdentityDomain identityDomain_;

  /**
   * The EIM domain connection information.
   **/
  private ConnectInfo ldapConnectInfo_;

  /**
   * The number of seconds a key pair remains valid after it is created.
   **/
  private long keyTimeoutSeconds_ = 20*60L;

  /**
   * The size of the key pair in number of bits.
   **/
  private int keySize_ = 2048;

  /**
   * The name of the EIM registry to use for source registry information.
   **/
  private String sourceRegistryName_;

  //---------------------------------------------------------------- SSL-related fields

  /**
   * Indicates whether or not to use SSL when communicating with the LDAP registry.
   **/
  private boolean useSSL_;

  /**
   * The name of a TrustStore file.
   **/
  private String trustStoreName_;

  /**
   * The password for the TrustStore file.
   **/
  private String trustStorePassword_;

  /**
   * The name of a key store file.
   **/
  private String keyStoreName_;

  /**
   * The password for the key store file.
   **/
  private String keyStorePassword_;

  //---------------------------------------------------------------- other fields

  /**
   * Indicates whether or not 'setKeyTimeoutSeconds' has been explicitly called to configure key timeout value.
   **/
  private boolean isKeyTimeoutSecondsSet_ = false;

  /**
   * Indicates whether or not 'setKeySize' has been explicitly called to configure the key size value.
   **/
  private boolean isKeySizeSet_ = false;

  /**
   * Indicates whether or not 'setLdapHostPort' has been explicitly called to configure the LDAP port value.
   **/
  private boolean isLdapHostPortSet_ = false;

  /**
   * Eids referenced by this instance.  The keys are eid's names (strings); the values are Eids.
   **/
  private Hashtable eidsByName_ = new Hashtable();

  //---------------------------------------------------------------- published key pairs

  /**
   * Key pairs that were published by this instance.  The keys are ConnectionSpecImpl objects;
   * the values are IdentityKeyPair objects.
   **/
  private Hashtable publishedKeyPairs_ = new Hashtable();

  /**
   * Expiry times of published key pairs.  The keys are IdentityKeyPair objects;
   * the values are Long objects holding milliseconds since the epoch.
   **/
  private Hashtable keyPairExpiries_ = new Hashtable();

  //----------------------------------------------------------------

  /**
   * Logging stream for events and diagnostics.
   **/
  PrintWriter logWriter_;


  // Public
  //---------------------------------------------------------------------

  /**
   * Creates a connection factory that uses the given connection manager.
   *
   * @param connectionManager the connection manager to be used by the connection factory.
   * @return The connection factory.
   **/
  public Object createConnectionFactory(ConnectionManager connectionManager) throws ResourceException {
    // The trace runs before the null check, so a null manager is logged as "null" and then
    // rejected with a NullPointerException.
    if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionFactoryImpl.createConnectionFactory("+connectionManager+")");
    if (connectionManager == null) {
      throw new NullPointerException();
    }
    // The factory passes itself, so every connection factory built here shares this configuration
    // and its EID and key pair caches.
    return new ConnectionFactoryImpl(this, connectionManager);
  }
  /**
   * Creates a connection factory that uses a default connection manager.
   *
   * @return The connection factory.
   **/
  public Object createConnectionFactory() throws ResourceException {
    if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionFactoryImpl.createConnectionFactory");
    // With no container-supplied manager, a ConnectionManagerImpl is built around the log writer
    // that is set at this moment.
    return new ConnectionFactoryImpl(this, new ConnectionManagerImpl(logWriter_));
  }
  /**
   * Creates a managed connection for the given subject and connection request information.
   *
   * @param subject       Subject representing the participating entity in secure communication.
   * @param connRequestInfo ConnectionRequestInfo representing client connection parameter.
   * @return Newly created ManagedConnection.
   **/
  public ManagedConnection createManagedConnection(Subject subject, ConnectionRequestInfo connRequestInfo)
    throws ResourceException {
    if (logWriter_ != null)
      logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionFactoryImpl.createManagedConnection([subject:] "+subject+"; [info:] "+connRequestInfo+")");
    // Each call builds a new connection bound to this factory; reusing existing connections is
    // left to matchManagedConnections.
    return new ManagedConnectionImpl(this, subject, connRequestInfo);
  }
  /**
   *  Use the specified subject and connection request information to find and return a matching ManagedConnection.
   *  If no ManagedConnection is found, return null.
   *
   *   @param  connectionSet  a set of ManagedConnection instances
   *   @param  subject		The specified subject, used as a way to find a matching ManagedConnection.
   *   @param  connectionRequestInfo	The specified connection request information.
   *   @return the matching ManagedConnection, or null if no ManagedConnection can be found
   **/
  public ManagedConnection matchManagedConnections(Set connectionSet, Subject subject, ConnectionRequestInfo connectionRequestInfo) throws ResourceException {
    if (logWriter_ != null)
      logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionFactoryImpl.matchManagedConnections");
    // A connection matches only if its factory equals this one and its ConnectionRequestInfo matches.
    // The subject is not checked.

    ManagedConnectionImpl managedConnection;
    ManagedConnectionFactory managedConnectionFactory;
    ConnectionRequestInfoImpl connectionRequestInfo2;
    // A null set is treated like an empty one and falls through to the null result.
    if (connectionSet != null) {
      // The first match in iteration order is returned, so when several connections match, the
      // Set's iterator decides which one.
      for (Iterator i = connectionSet.iterator(); i.hasNext(); ) {
        // Objects that are not ManagedConnectionImpl's are skipped.
        Object obj = i.next();
        if (obj instanceof ManagedConnectionImpl) {
          managedConnection = (ManagedConnectionImpl)obj;
          // The factory comparison goes through equals below, so a connection from a different
          // factory instance with the same LDAP, key and domain settings still matches.
          managedConnectionFactory = managedConnection.getManagedConnectionFactory();
          // The stored request info is cast to ConnectionRequestInfoImpl, and its equals decides
          // whether it matches the caller's request info.
          connectionRequestInfo2 = (ConnectionRequestInfoImpl)managedConnection.getConnectionRequestInfo();
          if (managedConnectionFactory.equals(this) && connectionRequestInfo2.equals(connectionRequestInfo)) {
            if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionFactoryImpl.matchManagedConnections is returning non-null.");
            return managedConnection;
          }
        }
      }
    }

    if (logWriter_ != null)
      logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionFactoryImpl.matchManagedConnections is returning null.");
    // Under the JCA contract, a null result makes the container create a new connection through
    // createManagedConnection.
    return null;
  }
  /**
   * Compare components. Check if the ManagedConnectionFactory config matches.
   * 
   * @param obj - a managed connection factory that may match this one.
   * @return - true if the managed connection factory configurations match.
   */
  public boolean equals(Object obj) {
    if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionFactoryImpl.equals("+obj+")");
    try {
      // A null argument gets through the cast but makes the first getter throw, and an argument of
      // another type fails the cast; the catch at the end turns both into false.
      ManagedConnectionFactoryImpl mcf = (ManagedConnectionFactoryImpl)obj; 
      // Check hostnames.
      boolean nullOK = false;
      // nullOK marks a mismatch: it becomes true when exactly one side is null, or when both are
      // non-null and differ. For example, null against "host1" sets it, while null against null
      // leaves it false.
      if (ldapHostName_ == null) { if (mcf.getLdapHostName() != null) nullOK = true; }
      else { if (!ldapHostName_.equals(mcf.getLdapHostName())) nullOK = true; }
      if (nullOK) {
        if (logWriter_ != null)
          logTrace("[IDTKN DIAGNOSTIC] Mismatch: LdapHostName ("+ldapHostName_+" != "+mcf.getLdapHostName()+")");
        return false;
      }

      // Check integer data types.
      if (keyTimeoutSeconds_ != mcf.getKeyTimeoutSeconds0() || keySize_ != mcf.getKeySize0() || ldapHostPort_ != mcf.getLdapHostPort0()) {
        // Reached when the timeout, key size or port differs. For example, the default 1200-second
        // timeout against a factory set to 600 fails here even if every string matches. The ...0
        // getters return primitives, so the values are compared by value, not as boxed objects.
        if (logWriter_ != null)
          logTrace("[IDTKN DIAGNOSTIC] Mismatch: ("+keyTimeoutSeconds_+","+keySize_+","+ldapHostPort_+" != "+mcf.getKeyTimeoutSeconds0()+","+mcf.getKeySize0()+","+mcf.getLdapHostPort0()+")");
        return false;
      }
      // Check registry names.
      nullOK = false;
      // The source registry name is compared with the same null-aware rule as the host name.
      if (sourceRegistryName_ == null) { if (mcf.getSourceRegistryName() != null) nullOK = true; }
      else { if (!sourceRegistryName_.equals(mcf.getSourceRegistryName())) nullOK = true; }
      if (nullOK) {
        if (logWriter_ != null)
          logTrace("[IDTKN DIAGNOSTIC] Mismatch: SourceRegistryName ("+sourceRegistryName_+" != "+mcf.getSourceRegistryName()+")");
        return false;
      }

      nullOK = false;
      // The domain name and, below, its parent entry are compared in the same way. Together with
      // host and port, they determine which EIM domain the connections reach.
      if (eimDomainName_ == null) { if (mcf.getEimDomainName() != null) nullOK = true; }
      else { if (!eimDomainName_.equals(mcf.getEimDomainName())) nullOK = true; }
      if (nullOK) {
        if (logWriter_ != null)
          logTrace("[IDTKN DIAGNOSTIC] Mismatch: EimDomainName ("+eimDomainName_+" != "+mcf.getEimDomainName()+")");
        return false;
      }

      nullOK = false;
      if (parentDomain_ == null) { if (mcf.getParentDomain() != null) nullOK = true; }
      else { if (!parentDomain_.equals(mcf.getParentDomain())) nullOK = true; }
      if (nullOK) {
        if (logWriter_ != null)
          logTrace("[IDTKN DIAGNOSTIC] Mismatch: ParentDomain ("+parentDomain_+" != "+mcf.getParentDomain()+")");
        return false;
      }

      // Trust store and key store settings are not compared.
      return true;
    }
    catch (Throwable e) {
      // Any exception, including ClassCastException from a non-factory argument or
      // NullPointerException from null, is reported as not equal.
      return false;
    }
  }
  /**
   * Return the hashCode implementation for ManagedConnectionFactory.
   *
   * @return hashCode for ManagedConnectionFactory.
   */
  public int hashCode() {
    if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionFactoryImpl.hashCode");
    // The hash is built from the same fields that equals compares.
    int hash = (ldapHostName_ == null ? 0 : ldapHostName_.hashCode());
    hash = 31*hash + (int)(keyTimeoutSeconds_ ^ (keyTimeoutSeconds_ >>> 32));
    hash = 31*hash + keySize_;
    hash = 31*hash + ldapHostPort_;
    hash = 31*hash + (sourceRegistryName_ == null ? 0 : sourceRegistryName_.hashCode());
    hash = 31*hash + (eimDomainName_ == null ? 0 : eimDomainName_.hashCode());
    hash = 31*hash + (parentDomain_ == null ? 0 : parentDomain_.hashCode());
    return hash;
  }
  /**
   * Sets the Log Writer to be used by this ManagedConnectionFactory.  A null value disables logging.
   *
   * @param out PrintWriter - an out stream for error logging and tracing.
   */
  public void setLogWriter(PrintWriter out) {
    // This trace goes to the old writer before the new one replaces it. Passing null stops all
    // later logging, because every call site first checks logWriter_.
    if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionFactoryImpl.setLogWriter");
    logWriter_ = out;
  }
  /**
   * Get the Log Writer for this ManagedConnectionFactory instance.
   *
   * @return PrintWriter associated with the ManagedConnectionFactory.
   */
  public PrintWriter getLogWriter() {
    if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionFactoryImpl.getLogWriter");
    return logWriter_;
  }
  /**
   * Logs informational messages.  An endline is appended to the message.
   * @param str an informational message to log
   **/
  final synchronized void logTrace(String str) {
    // Synchronized on the factory, so whole lines from concurrent callers are written one at a
    // time, and each line is flushed so the trace appears at once.
    if (logWriter_ != null) { logWriter_.println(str); logWriter_.flush(); }
  }
  /**
   * Logs informational messages.  An endline is appended to the message.
   * @param out the stream to write to
   * @param str an informational message to log
   **/
  private final static synchronized void logTrace(PrintWriter out, String str) {
    // Static variant for static helpers such as getEidsByName, which receive the writer as an
    // argument; it locks the class rather than a factory instance.
    if (out != null) { out.println(str); out.flush(); }
  }
  /**
   * Prints a stack trace to <code>logWriter_</code>
   **/
  private final synchronized void printStackTrace(Throwable throwable) {
    // Stack traces are dropped when no writer is set.
    if (logWriter_ != null) { throwable.printStackTrace(logWriter_); logWriter_.flush(); }
  }

  // InstanceIdGenerator
  //---------------------------------------------------------------------
  /**
   * Generates an identifier for this server instance from the local host name, the "user.install.root"
   * system property and a random number.
   *
   * @return an identifier for this server instance.
   **/
  public String generateInstanceID() {
    if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionFactoryImpl.generateInstanceID");

    // Use host name, "user.install.root" system property, and random long number generator.
    String hostName = null;
    try {
      // The host name resolves once per call and is not cached, so each generated ID reflects the
      // current lookup.
      hostName = InetAddress.getLocalHost().getHostName();
    }
    catch (Exception e) {
      if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] Could not determine local host name.");
      printStackTrace(e);
      // If the lookup fails, the host part becomes empty, so the ID starts with a colon.
      hostName = "";
    }

    // An absent property also produces an empty middle part rather than the text "null".
    String userInstallRoot = System.getProperty("user.install.root", "");
    // The three parts are joined with colons. The random part is the unsigned hex of a signed
    // long, so nextLong returning -1 gives "ffffffffffffffff" and 255 gives "ff". For example,
    // host "app1" with the property absent and 255 drawn yields "app1::ff".
    return hostName+":"+userInstallRoot+":"+Long.toHexString(randomGenerator_.nextLong());
  }

  // Package private
  //---------------------------------------------------------------------
  /**
   * Returns whether <code>setKeyTimeoutSeconds</code> was explicitly called.
   **/
  boolean isKeyTimeoutSecondsSet() { return isKeyTimeoutSecondsSet_; }
  /**
   * Returns whether <code>setKeySize</code> was explicitly called.
   **/
  boolean isKeySizeSet() { return isKeySizeSet_; }
  /**
   * Returns whether <code>setLdapHostPort</code> was explicitly called.
   **/
  boolean isLdapHostPortSet() { return isLdapHostPortSet_; }

  /**
   * Set from outside this class, before getKeyPair or lookupEid runs; both dereference it without
   * a null check.
   */
  IdentityDomain getIdentityDomain() { return identityDomain_; }
  void setIdentityDomain(IdentityDomain identityDomain) {
    identityDomain_ = identityDomain;
  }
  /**
   * Kept so that getKeyPair can reconnect the domain after a failed publish.
   */
  ConnectInfo getConnectInfo() { return ldapConnectInfo_; }
  void setConnectInfo(ConnectInfo ldapConnectInfo) {
    ldapConnectInfo_ = ldapConnectInfo;
  }


  /**
   * Retrieves a published key pair that supports a given application ID.  If no unexpired key pair exists, then a key
   * pair is generated and published on behalf of <code>spec</code>'s application that will be valid for
   * <code>keyTimeoutSeconds_</code> seconds.
   *
   * @param spec contains a specific application's data
   *
   * @return a new or previously published key pair for <code>spec</code>
   **/
  IdentityKeyPair getKeyPair(ConnectionSpecImpl spec) throws EimException, ResourceException, IOException, GeneralSecurityException {
    // The first lookup takes no cache lock. Hashtable.get is itself synchronized, so a hit returns
    // without waiting on other threads that are publishing.
    IdentityKeyPair token = (IdentityKeyPair)publishedKeyPairs_.get(spec);
    if (token != null && isKeyPairExpired(token)) token = null;
    if (token == null) {
      synchronized (publishedKeyPairs_) {
        // Looking again under the lock ensures that two threads missing at the same time publish
        // only one key pair per spec. Specs count as the same according to ConnectionSpecImpl's
        // equals and hashCode.
        token = (IdentityKeyPair)publishedKeyPairs_.get(spec);
        if (token != null && isKeyPairExpired(token)) { keyPairExpiries_.remove(token); token = null; }
        if (token == null) {
          // The source application ID names the EID. Passing true lets lookupEid create the EID
          // when the domain has none.
          Eid eid = lookupEid(spec.getSourceApplicationID(), true);
          long expiry = System.currentTimeMillis() + keyTimeoutSeconds_*1000L;
          try {
            // Publishes with the timeout and key size configured at this moment; the defaults give
            // a 2048-bit pair valid for 20*60 = 1200 seconds.
            token = identityDomain_.publishPublicKey(eid, spec.getSourceInstanceID(), keyTimeoutSeconds_, keySize_);
          }
          catch (EimException e) {
            // logTrace checks the writer itself, so these error lines need no guard.
            logTrace("[IDTKN ERROR] EimException: "+e.getMessage());
            printStackTrace(e);
            logTrace("[IDTKN DIAGNOSTIC] Attempting to reconnect to the EIM domain.");
            // Reconnects with the stored connect info and then retries once. A second
            // EimException, or a failure during the reconnect, propagates to the caller, and
            // nothing is cached for the spec.
            identityDomain_.getDomain().reconnect(ldapConnectInfo_);
            // Try again.
            token = identityDomain_.publishPublicKey(eid, spec.getSourceInstanceID(), keyTimeoutSeconds_, keySize_);
          }
          // Later calls with an equal spec return this same pair from the cache without contacting
          // the domain until the key timeout has passed.
          keyPairExpiries_.put(token, Long.valueOf(expiry));
          publishedKeyPairs_.put(spec, token);
        }
      }
    }
    return token;
  }

  /**
   * Returns whether the given published key pair has passed its key timeout.
   **/
  private boolean isKeyPairExpired(IdentityKeyPair token) {
    Long expiry = (Long)keyPairExpiries_.get(token);
    return expiry == null || System.currentTimeMillis() >= expiry.longValue();
  }

  /**
   * Looks up the eid with the given name, caching it.  If none exists and <code>isCreate</code> is true,
   * the eid is created.
   **/
  private final Eid lookupEid(String eidName, boolean isCreate) throws EimException, ResourceException {
    // Same double-checked pattern as getKeyPair: an unsynchronized Hashtable hit, then a second
    // check under the eidsByName_ lock.
    Eid eid = (Eid)eidsByName_.get(eidName);
    if (eid == null) {
      synchronized (eidsByName_) {
        eid = (Eid)eidsByName_.get(eidName);
        if (eid == null) {
          Domain domain = identityDomain_.getDomain();
          // A name the directory does not know comes back as an empty set rather than an
          // exception, which routes it into the creation branch.
          Set eids = getEidsByName(domain, eidName, logWriter_);
          if (eids.size() == 0) {
            // Create EID.
            if (!isCreate) throw new ResourceException("Found no EID with name "+'"'+eidName+'"');
            if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionFactoryImpl.lookupEid: Creating application EID with name "+eidName);
            // addUniqueEid creates the EID in the domain with a fixed description.
            eid = domain.addUniqueEid(eidName, "Created by resource adapter");
          }
          else if (eids.size() != 1)
            throw new ResourceException("Found multiple EIDs with name "+'"'+eidName+'"');
          else eid = (Eid)eids.toArray()[0];
          // Both the lookup branch and the creation branch reach this check, so a null from either
          // one is rejected before it can be cached.
          if (eid == null) throw new ResourceException("Domain.getEids() returned a Set containing a null-valued Eid.");
          // Only a resolved EID is cached; failures throw before this point, so the next call
          // queries the domain again.
          eidsByName_.put(eidName, eid);
        }
      }
    }
    return eid;
  }
  /**
   * Retrieves set of eids from EIM domain having a given name.  A NameNotFoundException yields an empty set.
   **/
  private final static Set getEidsByName(Domain domain, String eidName, PrintWriter out) throws EimException {
    Set eids = null;
    try { eids = domain.getEidsByName(eidName); }
    catch (EimException e) {
      // Only a NameNotFoundException at the root cause counts as no match; any other EIM failure
      // is rethrown unchanged.
      if (e.getRootException() instanceof NameNotFoundException) {
        if (out != null) logTrace(out, "[IDTKN DIAGNOSTIC] Domain.getEidsByName("+eidName+") threw a NameNotFoundException");
        // Let the caller create the EID.
        eids = new HashSet(0);
      }
      else throw e;
    }
    // Never null on return: the result is either the domain's set or an empty HashSet.
    return eids;
  }

  /**
   * Gets the number of seconds a key pair is valid.
   **/
  public Long getKeyTimeoutSeconds() { return Long.valueOf(keyTimeoutSeconds_); }
  /**
   * Returns the number of seconds a key pair is valid.
   **/
  long getKeyTimeoutSeconds0() { return keyTimeoutSeconds_; }
  /**
   * Sets the number of seconds a key pair is valid.
   * @param seconds0 The number of seconds a key pair is valid.
   **/
  public void setKeyTimeoutSeconds(Long seconds0) {
    if (logWriter_ != null)
      logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionFactoryImpl.setKeyTimeoutSeconds("+seconds0.longValue()+")");
    // A null argument throws NullPointerException during unboxing, before either field changes.
    // The flag records the call even when the value equals the 1200-second default.
    keyTimeoutSeconds_ = seconds0.longValue();
    isKeyTimeoutSecondsSet_ = true;
  }

  /**
   * Gets the size of each key in number of bits.
   *
   * @return The size of each key in number of bits.
   **/
  public Integer getKeySize() { return Integer.valueOf(keySize_); }
  /**
   * Returns the size of each key in number of bits.
   *
   * @return The size of each key in number of bits.
   **/
  int getKeySize0() { return keySize_; }
  /**
   * Sets the size of each key in number of bits.  If not set, 2048 is used.
   *
   * @param keySize0 The size of each key in number of bits.
   **/
  public void setKeySize(Integer keySize0) {
    if (logWriter_ != null)
      logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionFactoryImpl.setKeySize("+keySize0.intValue()+")");
    // Until this is called, keySize_ stays 2048 and isKeySizeSet_ stays false. A null argument
    // fails while unboxing and leaves both fields unchanged.
    keySize_ = keySize0.intValue();
    isKeySizeSet_ = true;
  }

  /**
   * Gets the name of the target LDAP registry.
   *
   * @return The name of the target LDAP registry.
   **/
  public String getLdapHostName() { return ldapHostName_; }
  /**
   * Sets the name of the target LDAP registry.
   *
   * @param ldapHostName0 The name of the target registry.
   **/
  public void setLdapHostName(String ldapHostName0) {
    if (logWriter_ != null)
      logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionFactoryImpl.setLdapHostName("+ldapHostName0+")");
    // The trace runs before this check, so a null name is logged and then rejected, and the field
    // keeps its previous value.
    if (ldapHostName0 == null) throw new java.lang.NullPointerException("name");
    ldapHostName_ = ldapHostName0;
  }
  /**
   * Gets the port on the target LDAP registry for EIM accesses.
   *
   * @return The port on the target LDAP registry for EIM accesses.
   **/
  public Integer getLdapHostPort() { return Integer.valueOf(ldapHostPort_); }
  /**
   * Returns the port on the target LDAP registry for EIM accesses.
   *
   * @return The port on the target LDAP registry for EIM accesses.
   **/
  int getLdapHostPort0() { return ldapHostPort_; }
  /**
   * Sets the port on the target LDAP registry for EIM accesses.
   *
   * @param ldapHostPort0 The port on the target LDAP registry for EIM accesses.
   **/
  public void setLdapHostPort(Integer ldapHostPort0) {
    if (logWriter_ != null)
      logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionFactoryImpl.setLdapHostPort("+ldapHostPort0.intValue()+")");
    // Until this is called, the port stays DEFAULT_LDAP_HOST_PORT (389). A null argument fails
    // while unboxing, before either field changes.
    ldapHostPort_ = ldapHostPort0.intValue();
    isLdapHostPortSet_ = true;
  }

  /**
   * Gets the name of the EIM registry to use for source registry information.
   **/
  public String getSourceRegistryName() { return sourceRegistryName_; }
  /**
   * Sets the name of the EIM registry to use for source registry information.
   **/
  public void setSourceRegistryName(String sourceRegistryName0) {
    if (logWriter_ != null)
      logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionFactoryImpl.setSourceRegistryName("+sourceRegistryName0+")");
    // Null is rejected, so once a name has been set it can never return to null.
    if (sourceRegistryName0 == null) throw new java.lang.NullPointerException("name");
    sourceRegistryName_ = sourceRegistryName0;
  }

  /**
   * Gets the name of the EIM identity domain.
   *
   * @return The name of the EIM identity domain.
   **/
  public String getEimDomainName() { return eimDomainName_; }
  /**
   * Sets the name of the EIM identity domain.
   *
   * @param eimDomainName0 The name of the EIM identity domain.
   **/
  public void setEimDomainName(String eimDomainName0) {
    if (logWriter_ != null)
      logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionFactoryImpl.setEimDomainName("+eimDomainName0+")");
    // Null is rejected, so after the first call equals never finds this side's domain name to be
    // null.
    if (eimDomainName0 == null) throw new java.lang.NullPointerException("name");
    eimDomainName_ = eimDomainName0;
  }
  /**
   * Gets the name of the parent entry that contains the EIM domain.
   *
   * @return The name of the parent entry that contains the EIM domain.
   **/
  public String getParentDomain() { return parentDomain_; }
  /**
   * Sets the name of the parent entry that contains the EIM domain.
   *
   * @param parentDomain0 The name of the parent entry that contains the EIM domain.
   **/
  public void setParentDomain(String parentDomain0) {
    if (logWriter_ != null)
      logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionFactoryImpl.setParentDomain("+parentDomain0+")");
    // Null is rejected with the same rule as the other name setters.
    if (parentDomain0 == null) throw new java.lang.NullPointerException("name");
    parentDomain_ = parentDomain0;
  }

  //---------------------------------------------------------------- SSL properties

  /**
   * Indicates whether or not to use SSL when communicating with the LDAP registry.
   **/
  public Boolean isUseSSL() { return Boolean.valueOf(useSSL_); }
  /**
   * Indicates whether or not to use SSL when communicating with the LDAP registry.
   **/
  boolean isUseSSL0() { return useSSL_; }
  /**
   * Sets whether or not to use SSL when communicating with the LDAP registry.
   **/
  public void setUseSSL(Boolean useSSL) {
    if (logWriter_ != null)
      logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionFactoryImpl.setUseSSL("+useSSL+")");
    if (useSSL == null) throw new NullPointerException("value");
    // The Boolean is unboxed here. Until this is called, useSSL_ keeps the Java default of false.
    useSSL_ = useSSL.booleanValue();
  }

  /**
   * Gets the name of the trust store.
   *
   * @return The name of the trust store file.
   **/
  public String getTrustStoreName() { return trustStoreName_; }
  /**
   * Sets the name of the trust store.
   *
   * @param trustStoreName The name of the trust store file.
   **/
  public void setTrustStoreName(String trustStoreName) {
    if (logWriter_ != null)
      logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionFactoryImpl.setTrustStoreName("+trustStoreName+")");
    if (trustStoreName == null) throw new NullPointerException("name");
    // Null is rejected, so the trace store name can be replaced but never cleared.
    trustStoreName_ = trustStoreName;
  }

  /**
   * Gets the trust store password.
   *
   * @return The trust store password.
   **/
  public String getTrustStorePassword() { return trustStorePassword_; }
  /**
   * Sets the trust store password.
   *
   * @param trustStorePassword The trust store password.
   **/
  public void setTrustStorePassword(String trustStorePassword) {
    if (logWriter_ != null)
      logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionFactoryImpl.setTrustStorePassword(********)");
    // The trace masks the value, so the password never reaches the log from here.
    if (trustStorePassword == null) throw new NullPointerException("password");
    trustStorePassword_ = trustStorePassword;
  }

  /**
   * Gets the name of the key store file.
   *
   * @return The name of the key store file.
   **/
  public String getKeyStoreName() { return keyStoreName_; }
  /**
   * Sets the name of the key store file.
   *
   * @param keyStoreName The name of the key store file.
   **/
  public void setKeyStoreName(String keyStoreName) {
    if (logWriter_ != null)
      logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionFactoryImpl.setKeyStoreName("+keyStoreName+")");
    // Null is rejected, so the key store name can be replaced but never cleared.
    if (keyStoreName == null) throw new NullPointerException("name");
    keyStoreName_ = keyStoreName;
  }

  /**
   * Gets the key store password.
   *
   * @return The key store password.
   **/
  public String getKeyStorePassword() { return keyStorePassword_; }
  /**
   * Sets the key store password.
   *
   * @param keyStorePassword The key store password.
   **/
  public void setKeyStorePassword(String keyStorePassword) {
    if (logWriter_ != null)
      logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionFactoryImpl.setKeyStorePassword(********)");
    // The trace masks the value, as in setTrustStorePassword.
    if (keyStorePassword == null) throw new NullPointerException("password");
    keyStorePassword_ = keyStorePassword;
  }


  //----------------------------------------------------------------

  /**
   * <p><em><b>Unimplemented.</b></em></p>
   **/
  public String getUserName() {
    // Always returns null; this factory keeps no user name.
    if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionFactoryImpl.getUserName() was called.  Returning null.");
    return null;
  }
  /**
   * <p><em><b>Unimplemented.</b></em></p>
   **/
  public void setUserName(String userName) {
    // The value is only written to the trace and then dropped; no field changes.
    if (logWriter_ != null)
      logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionFactoryImpl.setUserName was called.  The specified userName ("+userName+") is disregarded.");
  }
  /**
   * <p><em><b>Unimplemented.</b></em></p>
   **/
  public String getPassword() {
    // Always returns null; this factory keeps no password of its own.
    if (logWriter_ != null) logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionFactoryImpl.getPassword() was called.  Returning null.");
    return null;
  }
  /**
   * <p><em><b>Unimplemented.</b></em></p>
   **/
  public void setPassword(String password) {
    // Unlike setUserName, the trace leaves out the supplied value, and nothing is stored.
    if (logWriter_ != null)
      logTrace("[IDTKN DIAGNOSTIC] ManagedConnectionFactoryImpl.setPassword() was called.  The specified password is disregarded.");
  }
}
