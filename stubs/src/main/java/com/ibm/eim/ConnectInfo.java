// Stand-in for the identity-mapping directory's client (eim ConnectInfo): how to bind to the directory
// (simple bind with a DN and password, optionally over SSL).
package com.ibm.eim;

public class ConnectInfo {

    final String bindDn;
    final String password;

    public ConnectInfo(String bindDn, String password) {
        this.bindDn = bindDn;
        this.password = password;
    }

    public ConnectInfo(String mechanism, String bindDn, String password, SSLInfo sslInfo) {
        this(bindDn, password);
    }
}
