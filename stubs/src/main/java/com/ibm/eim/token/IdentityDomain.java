// Stand-in for the identity-mapping directory's token support (eim.token IdentityDomain): publishes key
// pairs per EID and generates signed identity tokens ("user in source registry").
package com.ibm.eim.token;

import com.ibm.eim.Domain;
import com.ibm.eim.Eid;
import com.ibm.eim.EimException;
import java.io.PrintWriter;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;

public class IdentityDomain {

    private final Domain domain;
    private PrintWriter log;

    public IdentityDomain(Domain domain) {
        this.domain = domain;
    }

    public void setLogWriter(PrintWriter log) {
        this.log = log;
    }

    public Domain getDomain() {
        return domain;
    }

    /** Makes an RSA key pair of keySize bits and publishes its public key; its tokens live timeoutSeconds. */
    public IdentityKeyPair publishPublicKey(Eid eid, String instanceId, long timeoutSeconds, int keySize)
            throws EimException {
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(keySize);
            String publisher = domain.getDn() + "|" + eid.getName() + "|" + instanceId;
            if (log != null) {
                log.println("publishing key for " + publisher);
            }
            return new IdentityKeyPair(publisher, gen.generateKeyPair(), timeoutSeconds);
        } catch (GeneralSecurityException e) {
            throw new EimException(e.getMessage(), e);
        }
    }

    /** A token naming user in registry, signed with the pair's private key; the last two are not used. */
    public IdentityToken generate(IdentityKeyPair keyPair, String user, String registry, Object target,
                                  Object extra) throws EimException {
        try {
            return IdentityToken.sign(keyPair, user, registry);
        } catch (GeneralSecurityException e) {
            throw new EimException(e.getMessage(), e);
        }
    }
}
