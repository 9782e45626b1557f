// Stand-in for the identity-mapping directory's client (eim SSLInfo): key and trust stores for an SSL
// bind; the in-JVM directory has no sockets, so they are only carried.
package com.ibm.eim;

public class SSLInfo {

    public SSLInfo(String trustStore, String trustStorePassword, String keyStore, String keyStorePassword) {
    }
}
