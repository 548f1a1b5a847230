package app.crypto.params;

/**
 * The cipher text and authentication tag of one encryption.
 */
public final class EncryptionResult {

    private final byte[] cipherText;
    private final byte[] authTag;

    public EncryptionResult(byte[] cipherText, byte[] authTag) {
        this.cipherText = cipherText;
        this.authTag = authTag;
    }

    public byte[] getCipherText() {
        return cipherText;
    }

    public byte[] getAuthTag() {
        return authTag;
    }
}
