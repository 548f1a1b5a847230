package com.telrofen.welcome_sdk.data.secure;

import android.util.Base64;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

/**
 * Key, IV and payload handling for FieldEncryptor. A payload is the Base64 (no wrap) of the key
 * length (one byte), the key bytes, the IV and the cipher text.
 */
public class EncryptHelper {
    private static final int IV_LENGTH = 16;
    private static final int KEY_BITS = 256;
    private static final String KEY_ALGORITHM = "AES";
    private static final SecureRandom random = new SecureRandom();
    private byte[] keyBytes;

    /**
     * The key is made on first use and kept for the life of this helper.
     */
    public synchronized SecretKeyInfo getSecretKeyInfo() throws NoSuchAlgorithmException {
        if (keyBytes == null) {
            KeyGenerator generator = KeyGenerator.getInstance(KEY_ALGORITHM);
            generator.init(KEY_BITS, random);
            keyBytes = generator.generateKey().getEncoded();
        }
        return new SecretKeyInfo(KEY_ALGORITHM, keyBytes);
    }

    public static byte[] generateIv() {
        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(iv);
        return iv;
    }

    /**
     * Dispatch form: args are this helper, the cipher text, the IV and the key algorithm.
     */
    public static Object buildPayload(Object[] args, int first, int second, int third)
            throws NoSuchAlgorithmException {
        EncryptHelper helper = (EncryptHelper) args[0];
        byte[] cipherText = (byte[]) args[1];
        byte[] iv = (byte[]) args[2];
        byte[] key = helper.getSecretKeyInfo().getKeyBytes();
        byte[] payload = new byte[1 + key.length + iv.length + cipherText.length];
        payload[0] = (byte) key.length;
        System.arraycopy(key, 0, payload, 1, key.length);
        System.arraycopy(iv, 0, payload, 1 + key.length, iv.length);
        System.arraycopy(cipherText, 0, payload, 1 + key.length + iv.length, cipherText.length);
        return Base64.encodeToString(payload, Base64.NO_WRAP);
    }

    public static byte[] extractKey(String payload) {
        byte[] bytes = Base64.decode(payload, Base64.NO_WRAP);
        return Arrays.copyOfRange(bytes, 1, 1 + (bytes[0] & 0xff));
    }

    public static byte[] extractIv(String payload) {
        byte[] bytes = Base64.decode(payload, Base64.NO_WRAP);
        int start = 1 + (bytes[0] & 0xff);
        return Arrays.copyOfRange(bytes, start, start + IV_LENGTH);
    }

    public static byte[] extractCipherText(String payload) {
        byte[] bytes = Base64.decode(payload, Base64.NO_WRAP);
        return Arrays.copyOfRange(bytes, 1 + (bytes[0] & 0xff) + IV_LENGTH, bytes.length);
    }
}
