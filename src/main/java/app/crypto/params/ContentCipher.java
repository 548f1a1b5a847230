package app.crypto.params;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A JWE content encryption: block cipher in CBC mode with an HMAC authentication tag. The content
 * key holds the MAC key in its first half and the encryption key in its second half; the tag is
 * the start of the HMAC over the additional data, the IV, the cipher text and the bit length of
 * the additional data.
 */
public abstract class ContentCipher {

    private static final String CBC_MODE = "/CBC/PKCS5Padding";

    private final SecureRandom random = new SecureRandom();

    public abstract String getName();

    public abstract String getMacAlgorithm();

    /** In bytes. */
    public abstract int getIvLength();

    public abstract String getAlgorithmId();

    /** In bits. */
    public abstract int getKeyBits();

    public abstract String getKeyType();

    /** In bytes. */
    public abstract int getTagLength();

    public byte[] generateIv() {
        byte[] iv = new byte[getIvLength()];
        random.nextBytes(iv);
        return iv;
    }

    public EncryptionResult encrypt(ContentKey key, byte[] iv, byte[] plainText, byte[] aad)
            throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(getKeyType() + CBC_MODE);
        cipher.init(Cipher.ENCRYPT_MODE, encryptionKey(key), new IvParameterSpec(iv));
        byte[] cipherText = cipher.doFinal(plainText);
        return new EncryptionResult(cipherText, authTag(key, iv, cipherText, aad));
    }

    /**
     * Throws when the tag does not match, before anything is decrypted.
     */
    public byte[] decrypt(ContentKey key, byte[] iv, byte[] cipherText, byte[] aad, byte[] authTag)
            throws GeneralSecurityException {
        if (!MessageDigest.isEqual(authTag(key, iv, cipherText, aad), authTag)) {
            throw new GeneralSecurityException("Authentication tag mismatch");
        }
        Cipher cipher = Cipher.getInstance(getKeyType() + CBC_MODE);
        cipher.init(Cipher.DECRYPT_MODE, encryptionKey(key), new IvParameterSpec(iv));
        return cipher.doFinal(cipherText);
    }

    private SecretKeySpec encryptionKey(ContentKey key) {
        byte[] encoded = key.getEncoded();
        return new SecretKeySpec(Arrays.copyOfRange(encoded, encoded.length / 2, encoded.length), getKeyType());
    }

    private byte[] authTag(ContentKey key, byte[] iv, byte[] cipherText, byte[] aad) throws GeneralSecurityException {
        byte[] encoded = key.getEncoded();
        Mac mac = Mac.getInstance(getMacAlgorithm());
        mac.init(new SecretKeySpec(Arrays.copyOfRange(encoded, 0, encoded.length / 2), getMacAlgorithm()));
        mac.update(aad);
        mac.update(iv);
        mac.update(cipherText);
        mac.update(ByteBuffer.allocate(8).putLong(aad.length * 8L).array());
        return Arrays.copyOf(mac.doFinal(), getTagLength());
    }
}
