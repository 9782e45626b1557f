// Stand-in for the identity-mapping directory's token support (eim.token IdentityKeyPair): a key pair whose
// public key is published in the in-JVM directory under an EID and an instance id.
package com.ibm.eim.token;

import java.security.KeyPair;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;

public class IdentityKeyPair {

    /** Published public keys by "domain DN|EID name|instance id". */
    private static final Map<String, PublicKey> published = new HashMap<String, PublicKey>();

    final String publisher;
    final KeyPair keyPair;
    final long timeoutSeconds;

    IdentityKeyPair(String publisher, KeyPair keyPair, long timeoutSeconds) {
        this.publisher = publisher;
        this.keyPair = keyPair;
        this.timeoutSeconds = timeoutSeconds;
        synchronized (published) {
            published.put(publisher, keyPair.getPublic());
        }
    }

    static PublicKey lookup(String publisher) {
        synchronized (published) {
            return published.get(publisher);
        }
    }
}
