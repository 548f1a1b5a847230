/*
 * Holds an algorithm name and raw key bytes for FieldEncryptor.encrypt(). The getters return the
 * stored references, so the key array is shared with the caller. They also update static counter
 * and parity fields that all instances share.
 */
package com.telrofen.welcome_sdk.data.secure;

public class SecretKeyInfo {
    // Branch state shared by the obfuscated control flow below.
    private static int counter = 1;
    private static int parity = 0;
    private String algorithm;
    private byte[] keyBytes;

    /**
     * The no-argument form leaves both fields null until something sets them.
     */
    public SecretKeyInfo() {
    }

    public SecretKeyInfo(String algorithm, byte[] keyBytes) {
        this.algorithm = algorithm;
        this.keyBytes = keyBytes;
    }

    public final byte[] getKeyBytes() {
        int step = parity = (counter + 41) % 128;

        byte[] bytes = this.keyBytes;
        counter = (step + 83) % 128;
        return bytes;
    }

    public final String getAlgorithm() {
        int step = counter + 79;
        parity = step % 128;
        if (step % 2 != 0) {
            throw null;
        }

        return algorithm;
    }
}
