package jwk;

import org.json.JSONException;

/**
 * A JSON Web Key (JWK) that represents a symmetric octet key.
 */
public final class SymmetricKeyJwk extends Jwk {

    static final String symmetricConstant =
        atd.text.StringDecoder.decode(-879504315649079L);

    /**
     * The octet value.
     */
    private final byte[] keyBytes;

    /**
     * Constructor.
     *
     * @param jwkObj A JSON object containing the JWK properties.
     * @throws JSONException on failure to parse the JSON object.
     */
    public SymmetricKeyJwk(org.json.JSONObject jwkObj) throws JSONException {
        super(jwkObj);
        atd.codec.Base64UrlCodec codec = atd.codec.Base64UrlCodec.getInstance();
        // The decoded bytes are stored as-is. A missing value raises JSONException.
        keyBytes = codec.decode(jwkObj.getString(atd.text.StringDecoder.decode(-879478545845303L)));
    }

    /**
     * Obtain a copy of the octet keyBytes.
     *
     * @return A copy of the octet keyBytes.
     */
    public byte[] getKeyBytes() {
        // A copy is returned, so callers cannot change the stored key.
        return keyBytes.clone();
    }

    /**
     * Constructor.
     *
     * @param keyId The Key ID.
     * @param keyBytes The octet key.
     */
    public SymmetricKeyJwk(String keyId, byte[] keyBytes) {
        super(keyId, atd.text.StringDecoder.decode(-879487135779895L));
        // The key is copied so later changes to the caller's array do not alter it. A null array
        // throws here.
        this.keyBytes = keyBytes.clone();
    }
}
