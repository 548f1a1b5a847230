package crypto.jwe;

import java.util.Locale;

/**
 * Represents the compact serialization for a JSON Web Encryption (JWE) value.
 */
public final class CompactJwe {

    private static final String serializationConstant = atd.text.StringDecoder.decode(-879001804475447L);

    /**
     * The JOSE Header.
     */
    private final JweHeader header;

    /**
     * The Encrypted Key.
     */
    private final EncryptedKey encryptedKey;

    /**
     * The Init Vector.
     */
    private final InitVector initVector;

    /**
     * The Ciphertext.
     */
    private final CipherText cipherText;

    /**
     * The Authentication Tag.
     */
    private final AuthTag authTag;

    /**
     * Constructor.
     *
     * @param header The JOSE Header.
     * @param encryptedKey The Encrypted Key.
     * @param initVector The Init Vector.
     * @param cipherText The Ciphertext.
     * @param authTag The Authentication Tag.
     */
    public CompactJwe(JweHeader header, EncryptedKey encryptedKey, InitVector initVector, CipherText cipherText,
            AuthTag authTag) {
        this.header = header;
        this.encryptedKey = encryptedKey;
        this.initVector = initVector;
        this.cipherText = cipherText;
        this.authTag = authTag;
    }

    /**
     * Parse the compact serialization of a JWE value.
     *
     * @param jweString The compact serialization of JWE String representation.
     * @return A CompactJwe object.
     * @throws atd.exception.JoseException if the value is incorrectly formatted.
     */
    public static CompactJwe parse(String jweString) throws atd.exception.JoseException {
        // There must be exactly five parts. String.split drops trailing empty strings, so an empty
        // final part yields fewer than five and is rejected.
        String[] parts = jweString.split(atd.text.StringDecoder.decode(-878924495064119L));
        if (parts.length != 5) {
            throw atd.error.CryptoError.CRYPTO_FAILURE.toException();
        }
        // The part order is header, encrypted key, IV, ciphertext, tag. It must match the argument
        // order in serialize.
        JweHeader header = new JweHeader(parts[0]);
        EncryptedKey key = new EncryptedKey(parts[1]);
        InitVector iv = new InitVector(parts[2]);
        CipherText text = new CipherText(parts[3]);
        AuthTag tag = new AuthTag(parts[4]);
        return new CompactJwe(header, key, iv, text, tag);
    }

    /**
     * Obtain the Cipher Text.
     *
     * @return The Cipher Text.
     */
    public CipherText getCipherText() {
        return cipherText;
    }

    /**
     * Obtain the JOSE Header.
     *
     * @return The JOSE Header.
     */
    public JweHeader getHeader() {
        return header;
    }

    /**
     * Obtain the Init Vector.
     *
     * @return The Init Vector.
     */
    public InitVector getInitVector() {
        return initVector;
    }

    /**
     * Generate the compact serialization of this instance.
     *
     * @return The compact serialized form of this instance.
     */
    public String serialize() {
        // Locale.US keeps the output independent of the device's default locale. The arguments
        // follow the same order that parse reads them in.
        return String.format(Locale.US, atd.text.StringDecoder.decode(-878937379966007L), header.encoded(), encryptedKey.encoded(),
            initVector.encoded(), cipherText.encoded(), authTag.encoded());
    }

    /**
     * Obtain the Authentication Tag.
     *
     * @return The Authentication Tag.
     */
    public AuthTag getAuthTag() {
        return authTag;
    }
}
