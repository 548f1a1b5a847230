package app.crypto.params;

import atd.util.StringDecoder;

/**
 * Parameters of a JWA content encryption algorithm with an authentication tag.
 */
class ContentCipherSpec extends ContentCipher {
    private static final String NAME_FIELD = StringDecoder.decode(-877013234617399L);
    private static final String MAC_FIELD = StringDecoder.decode(-877073364159543L);
    private static final String ENC_FIELD = StringDecoder.decode(-877090544028727L);
    private static final String KEY_TYPE_FIELD = StringDecoder.decode(-877180738341943L);

    public ContentCipherSpec() {}

    /**
     * Get the name of the cipher.
     *
     * @return cipher name.
     */
    @Override
    public String getName() {
        return StringDecoder.decode(-876798486252599L);
    }

    /**
     * Get the algorithm used in HMAC integrity protection.
     *
     * @return HMAC algorithm.
     */
    @Override
    public String getMacAlgorithm() {
        return StringDecoder.decode(-876875795663927L);
    }

    @Override
    public int getIvLength() {
        // This length is in bytes, while getKeyBits uses bits.
        return 16;
    }

    @Override
    public String getAlgorithmId() {
        return StringDecoder.decode(-876858615794743L);
    }

    @Override
    public int getKeyBits() {
        // The value is in bits, and callers divide by 8, so the content key is 32 bytes.
        return 256;
    }

    @Override
    public String getKeyType() {
        return StringDecoder.decode(-876965989977143L);
    }

    @Override
    public int getTagLength() {
        // The authentication tag is 16 bytes, the same as the IV length.
        return 16;
    }
}
