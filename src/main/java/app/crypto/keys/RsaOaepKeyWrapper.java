/*
 * RSA-OAEP key management built on the JCA. deriveKey generates a fresh random content key whose
 * algorithm and size come from the content cipher named in the JWE header. wrapKey encrypts such a
 * key under an RSA public key with a Cipher in wrap mode and the shared OAEP parameters. Checked
 * JCA failures in both paths are rethrown as the CRYPTO_FAILURE error's exception.
 */
package app.crypto.keys;

import com.adyen.threeds2.exception.SDKRuntimeException;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import crypto.jwe.JweHeader;
import app.crypto.params.ContentCipher;
import app.crypto.params.ContentKey;
import atd.error.CryptoError;
import atd.util.StringDecoder;
import jwk.Jwk;
import jwk.RsaPrivateKeyJwk;

final class RsaOaepKeyWrapper extends RsaKeyWrapper {
    private static final String RSA_NAME_FIELD = StringDecoder.decode(-878095566375991L);
    private static final String RSA_PARAM_NAME_FIELD = StringDecoder.decode(-878151400950839L);

    /**
     * OAEP settings reused by every wrap: the digest and mask-generation names come from decoded
     * strings, mask generation uses MGF1 with SHA-256, and the label source is the library
     * default.
     */
    private static final OAEPParameterSpec OAEP_PARAMS = new OAEPParameterSpec(
            StringDecoder.decode(-878314609708087L), StringDecoder.decode(
            -878348969446455L), MGF1ParameterSpec.SHA256,
            PSource.PSpecified.DEFAULT);

    public RsaOaepKeyWrapper() {}

    /**
     * Get the name associated with the JWA algorithm.
     *
     * @return JWA name.
     */
    @Override
    public String getName() {
        return StringDecoder.decode(-877876523043895L);
    }

    /**
     * Generate a new content key for the encryption named in the header.
     *
     * @param header JWE header parameters.
     * @param key    RSA key.
     * @return Symmetric content key.
     */
    @Override
    public ContentKey deriveKey(final JweHeader header, final Jwk key) {
        // Type check on the JWK, done before any key is generated.
        Jwk.requireType(key, RsaPrivateKeyJwk.class);
        // Only the content cipher is taken from the header; it alone decides the new key's
        // algorithm and length.
        final ContentCipher enc = header.getEncryption();
        return generateKey(enc);
    }

    /**
     * Each call returns a new random key, so two calls for the same cipher give different keys.
     */
    public ContentKey generateKey(final ContentCipher enc) {
        try {
            // The cipher's algorithm id names the JCA key algorithm and getKeyBits sets the
            // length; for example a cipher reporting 256 bits yields a 32-byte key.
            final KeyGenerator gen = KeyGenerator.getInstance(enc.getAlgorithmId());
            gen.init(enc.getKeyBits());
            final SecretKey key = gen.generateKey();
            return new ContentKey(key, enc);
        } catch (NoSuchAlgorithmException e) {
            throw CryptoError.CRYPTO_FAILURE.toException(e);
        }
    }

    @Override
    public byte[] wrapKey(final ContentKey cek, final RSAPublicKey key) throws SDKRuntimeException {
        try {
            // The transformation name comes from a decoded string; OAEP_PARAMS passed to init then
            // fixes the hash and MGF1 settings.
            final Cipher cipher = Cipher.getInstance(StringDecoder.decode(-877932357618743L));
            cipher.init(Cipher.WRAP_MODE, key, OAEP_PARAMS);
            // Passing cek to wrap requires ContentKey to be a java.security.Key; the result is the
            // encrypted key bytes.
            return cipher.wrap(cek);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException
                | InvalidAlgorithmParameterException | InvalidKeyException | IllegalBlockSizeException e) {
            throw CryptoError.CRYPTO_FAILURE.toException(e);
        }
    }
}
