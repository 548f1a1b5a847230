package app.crypto.params;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * A content encryption key, together with the content encryption it is for.
 */
public class ContentKey extends SecretKeySpec {

    private final transient ContentCipher cipher;

    public ContentKey(byte[] key, ContentCipher cipher) {
        super(key, cipher.getKeyType());
        this.cipher = cipher;
    }

    public ContentKey(SecretKey key, ContentCipher cipher) {
        this(key.getEncoded(), cipher);
    }

    public ContentCipher getCipher() {
        return cipher;
    }
}
