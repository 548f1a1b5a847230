package app.crypto.keys;

import crypto.jwe.JweHeader;
import app.crypto.params.ContentCipher;
import app.crypto.params.ContentKey;
import jwk.Jwk;
import jwk.SymmetricKeyJwk;

import java.util.Arrays;

import atd.util.StringDecoder;

/**
 * The bytes of the given symmetric key are used directly as the content key, with no wrapping or
 * derivation.
 */
final class DirectKeyManagement extends KeyUnwrapper {
    private static final String NAME_FIELD = StringDecoder.decode(-877588760235063L);

    public DirectKeyManagement() {}

    /**
     * Get the name associated with the JWA algorithm.
     *
     * @return JWA name.
     */
    @Override
    public String getName() {
        return StringDecoder.decode(-877571580365879L);
    }

    /**
     * Take the content key from a symmetric key.
     *
     * @param header JWE header parameters.
     * @param key    Symmetric key holding the content key bytes.
     * @return Symmetric content key.
     */
    @Override
    public ContentKey deriveKey(final JweHeader header, final Jwk key) {
        // The cast on the next line relies on this type check.
        Jwk.requireType(key, SymmetricKeyJwk.class);
        return unwrapKey(header.getEncryption(), ((SymmetricKeyJwk) key).getKeyBytes());
    }

    @Override
    public ContentKey unwrapKey(final ContentCipher enc, final byte[] payload) {
        // Only the first getKeyBits()/8 bytes are kept, so 256 bits gives 32 bytes. Longer
        // payloads are cut, and copyOfRange zero-pads shorter ones.
        final byte[] cek = Arrays.copyOfRange(payload, 0, enc.getKeyBits() / 8);
        return new ContentKey(cek, enc);
    }
}
