// Stand-in for the identity-mapping directory's client (eim DomainManager): the directory runs inside this
// JVM; its domains and the DN/password that may bind are read from com/ibm/eim/eimdirectory.properties on
// the class path (domains=DN;DN..., binddn=..., bindpw=...). The host and port of a URL are not used.
package com.ibm.eim;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import javax.naming.AuthenticationException;
import javax.naming.NameNotFoundException;

public class DomainManager {

    private static final DomainManager instance = new DomainManager();
    private static final Properties config = new Properties();
    private final Map<String, Domain> domains = new LinkedHashMap<String, Domain>();

    static {
        InputStream in = DomainManager.class.getResourceAsStream("eimdirectory.properties");
        if (in != null) {
            try {
                config.load(in);
                in.close();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        for (String dn : config.getProperty("domains", "").split(";")) {
            if (dn.trim().length() > 0) {
                instance.domains.put(dn.trim().toLowerCase(), new Domain(dn.trim()));
            }
        }
    }

    public static DomainManager getInstance() {
        return instance;
    }

    /** url is ldap://host:port/domainDN. */
    public Domain getDomain(String url, ConnectInfo connectInfo) throws EimException {
        bind(connectInfo);
        String dn = url.substring(url.indexOf('/', url.indexOf("//") + 2) + 1);
        Domain domain = domains.get(dn.toLowerCase());
        if (domain == null) {
            throw new EimException("No domain " + dn, new NameNotFoundException(dn));
        }
        return domain;
    }

    /** The DNs of all domains. */
    public Set getDomains(String hostUrl, ConnectInfo connectInfo) throws EimException {
        bind(connectInfo);
        Set<String> dns = new java.util.LinkedHashSet<String>();
        for (Domain d : domains.values()) {
            dns.add(d.getDn());
        }
        return dns;
    }

    static void bind(ConnectInfo ci) throws EimException {
        if (ci == null || !config.getProperty("binddn", "").equalsIgnoreCase(ci.bindDn)
                || !config.getProperty("bindpw", "").equals(ci.password)) {
            throw new EimException("Bind refused for " + (ci == null ? null : ci.bindDn),
                    new AuthenticationException("invalid credentials"));
        }
    }
}
