package crypto.jwe;

/**
 * A JWE encrypted_key value.
 */
public final class EncryptedKey extends atd.crypto.Base64UrlValue {

    /**
     * Constructor.
     *
     * @param encValue The encoded value.
     */
    public EncryptedKey(String encValue) throws atd.exception.JoseException {
        // A null encoded value is replaced with a fixed string, so the superclass never receives
        // null.
        super(encValue == null ? atd.text.StringDecoder.decode(-878851480620087L) : encValue);
    }

    /**
     * Constructor.
     *
     * @param encKey The encrypted key.
     */
    public EncryptedKey(byte[] encKey) {
        // A null key becomes an empty array, which is what non-wrapping key management produces.
        super(encKey == null ? new byte[0] : encKey);
    }
}
