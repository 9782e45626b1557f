// Stand-in for the identity-mapping directory's token support (eim.token IdentityToken): a signed
// "user in source registry" token; the host stand-in checks one with verify().
package com.ibm.eim.token;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;

/**
 * A token is an int length, a body (publisher key, user, registry, expiry in epoch milliseconds)
 * and an SHA256withRSA signature over that body. read looks up the public key by the body's
 * publisher in IdentityKeyPair's static map, so only a key published in this JVM verifies; an
 * unknown key, a past expiry, a bad signature or malformed bytes all give null.
 */
public class IdentityToken {

    private static final String ALGORITHM = "SHA256withRSA";

    private final byte[] bytes;

    private IdentityToken(byte[] bytes) {
        this.bytes = bytes;
    }

    static IdentityToken sign(IdentityKeyPair pair, String user, String registry) throws GeneralSecurityException {
        byte[] body = body(pair.publisher, user, registry, System.currentTimeMillis() + pair.timeoutSeconds * 1000);
        Signature sig = Signature.getInstance(ALGORITHM);
        sig.initSign(pair.keyPair.getPrivate());
        sig.update(body);
        byte[] signature = sig.sign();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(out);
        try {
            data.writeInt(body.length);
            data.write(body);
            data.write(signature);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new IdentityToken(out.toByteArray());
    }

    public byte[] toBytes() {
        return bytes.clone();
    }

    /**
     * The user a token names, if its signature checks against the public key published for its EID and
     * it has not expired; null otherwise.
     */
    public static String verify(byte[] token) {
        String[] fields = read(token);
        return fields == null ? null : fields[1];
    }

    private static byte[] body(String publisher, String user, String registry, long expires) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(out);
        try {
            data.writeUTF(publisher);
            data.writeUTF(user);
            data.writeUTF(registry == null ? "" : registry);
            data.writeLong(expires);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String[] read(byte[] token) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(token));
            byte[] body = new byte[in.readInt()];
            in.readFully(body);
            byte[] signature = new byte[in.available()];
            in.readFully(signature);
            DataInputStream b = new DataInputStream(new ByteArrayInputStream(body));
            String[] fields = {b.readUTF(), b.readUTF(), b.readUTF()};
            long expires = b.readLong();
            PublicKey key = IdentityKeyPair.lookup(fields[0]);
            if (key == null || expires < System.currentTimeMillis()) {
                return null;
            }
            Signature sig = Signature.getInstance(ALGORITHM);
            sig.initVerify(key);
            sig.update(body);
            return sig.verify(signature) ? fields : null;
        } catch (IOException e) {
            return null;
        } catch (GeneralSecurityException e) {
            return null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
