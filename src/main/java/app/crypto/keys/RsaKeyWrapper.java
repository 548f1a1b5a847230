/*
 * Key-management algorithm that can also encrypt a content key under an RSA public key.
 */
package app.crypto.keys;

import java.security.interfaces.RSAPublicKey;

import app.crypto.params.ContentKey;

public abstract class RsaKeyWrapper extends KeyManagement {
    public abstract byte[] wrapKey(final ContentKey cek, final RSAPublicKey key);
}
