/*
 * Builds two string constants once, at class load. Each constant comes from a buffer whose first
 * 16 bytes are the IV and whose next 16 are the ciphertext. That block is decrypted with key bytes
 * from ByteTableFactory, decoded as UTF-8 and trimmed of surrounding whitespace.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;

public final class CryptoConstants3 {
    public static final String valueA;
    public static final String valueB;

    static {
        // First 16 bytes are the IV, the next 16 the ciphertext
        byte[] encryptedA = {};
        SecretBytes keyMaterialA = ByteTableFactory.buildShortTableA();
        byte[] iv = java.util.Arrays.copyOfRange(encryptedA, 0, 16);
        byte[] ciphertextA = java.util.Arrays.copyOfRange(encryptedA, 16, 32);
        byte[] decrypt = new CipherEngine(keyMaterialA.bytes, iv, null).decrypt(ciphertextA);
        // The key bytes are wiped right after decryption, so CipherEngine must be finished with
        // them by this point.
        keyMaterialA.wipe();
        valueA = kotlin.text.StringsKt.trim((CharSequence) new String(decrypt, Charsets.UTF_8)).toString();

        byte[] encryptedB = {};
        // The second value builds a fresh key table from the same factory because the first table
        // was already wiped.
        SecretBytes keyMaterialB = ByteTableFactory.buildShortTableA();
        byte[] ivB = java.util.Arrays.copyOfRange(encryptedB, 0, 16);
        byte[] ciphertextBArray = java.util.Arrays.copyOfRange(encryptedB, 16, 32);
        byte[] decrypt2 = new CipherEngine(keyMaterialB.bytes, ivB, null).decrypt(ciphertextBArray);
        keyMaterialB.wipe();
        valueB = kotlin.text.StringsKt.trim((CharSequence) new String(decrypt2, Charsets.UTF_8)).toString();
    }
}
