package jwk;

import org.json.JSONException;

/**
 * Represents a JSON Web Key (JWK).
 */
public class Jwk {

    /**
     * The Key ID.
     */
    private final String keyId;

    /**
     * The Key Type.
     */
    private final String keyType;

    /**
     * Constructor.
     *
     * @param jwkObj A JSON object containing the JWK properties.
     * @throws JSONException on failure to parse the JSON object.
     */
    public Jwk(org.json.JSONObject jwkObj) throws JSONException {
        // The key id is optional. When absent, optString gives an empty string rather than null.
        keyId = jwkObj.optString(atd.text.StringDecoder.decode(-879306747153463L));
        // The key type is required. A missing value raises JSONException.
        keyType = jwkObj.getString(atd.text.StringDecoder.decode(-879323927022647L));
    }

    /**
     * Deserialize a Jwk from a JSON object.
     *
     * @param jwkObj The JSON object representing the Jwk.
     * @return A Jwk object.
     * @throws JSONException if the JSON object cannot be parsed.
     */
    public static Jwk parse(org.json.JSONObject jwkObj) throws JSONException {
        Jwk jwk;
        // Parsing dispatches on the key type. Any unrecognised type raises a crypto failure.
        String keyType = jwkObj.getString(atd.text.StringDecoder.decode(-879242322644023L));
        if (atd.text.StringDecoder.decode(-879259502513207L).equals(keyType)) {
            jwk = new RsaPrivateKeyJwk(jwkObj);
        }
        else if (atd.text.StringDecoder.decode(-879276682382391L).equals(keyType)) {
            jwk = new EcPrivateKeyJwk(jwkObj);
        }
        else if (atd.text.StringDecoder.decode(-879289567284279L).equals(keyType)) {
            jwk = new SymmetricKeyJwk(jwkObj);
        }
        else {
            throw atd.error.CryptoError.CRYPTO_FAILURE.toException();
        }
        return jwk;
    }

    /**
     * @return the keyId
     */
    public String getKeyId() {
        return keyId;
    }

    /**
     * Constructor.
     *
     * @param keyId The key ID.
     * @param keyType The key type.
     */
    public Jwk(String keyId, String keyType) {
        this.keyId = keyId;
        this.keyType = keyType;
    }

    /**
     * Verify the key type if a specific sub-class is required.
     *
     * @param jwk The Jwk object.
     * @param castType The specific Jwk sub-class.
     */
    public static void requireType(Jwk jwk, Class<? extends Jwk> castType) {
        // isInstance is false for null, so a null jwk also fails this check.
        if (!castType.isInstance(jwk)) {
            throw atd.error.CryptoError.CRYPTO_FAILURE.toException();
        }
    }
}
