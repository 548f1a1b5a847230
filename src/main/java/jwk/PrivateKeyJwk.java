package jwk;

import java.security.PrivateKey;

import org.json.JSONException;

import crypto.jwe.JweProvider;

/**
 * A Private JSON Web Key (JWK).
 *
 * <p>Allows content to be encrypted.</p>
 */
public abstract class PrivateKeyJwk extends Jwk implements JweProvider {

    /**
     * Constructor.
     *
     * @param jwkObj A JSON object containing the JWK properties.
     * @throws JSONException on failure to parse the JSON object.
     */
    public PrivateKeyJwk(org.json.JSONObject jwkObj) throws JSONException {
        super(jwkObj);
    }

    /**
     * Attempt to erase sensitive key materials from memory.
     *
     * <p>Any exception thrown while destroying the key is ignored.</p>
     */
    public void destroyKey() {
        // Catching Throwable covers destroy's own DestroyFailedException and anything else an
        // implementation throws.
        try {
            PrivateKey privateKey = getPrivateKey();
            // The private key is null when the JWK was parsed without its private part.
            if (privateKey != null) {
                privateKey.destroy();
            }
        }
        catch (Throwable ignore) {
            // Best effort only, this method may throw exceptions in some implementations
        }
    }

    /**
     * Constructor.
     *
     * @param keyId The key ID.
     * @param keyType The key type.
     */
    public PrivateKeyJwk(String keyId, String keyType) {
        super(keyId, keyType);
    }

    /**
     * Obtain a reference to the underlying PrivateKey.
     *
     * @return A reference to the PrivateKey.
     */
    public abstract PrivateKey getPrivateKey();
}
