package app.crypto.keys;

import app.crypto.params.ContentCipher;
import app.crypto.params.ContentKey;

/**
 * JWA key algorithm that turns key bytes into a content key.
 */
public abstract class KeyUnwrapper extends KeyManagement {
    /**
     * Build a content key from key bytes.
     *
     * @param enc     Content encryption algorithm.
     * @param payload Key bytes.
     * @return Symmetric content key.
     */
    public abstract ContentKey unwrapKey(final ContentCipher enc, final byte[] payload);
}
