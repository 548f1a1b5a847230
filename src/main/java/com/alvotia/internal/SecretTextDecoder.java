package com.alvotia.internal;

import kotlin.text.Charsets;

/**
 * Holds two strings that are decrypted when the class is loaded.
 */
public final class SecretTextDecoder {

    public static final String PRIMARY_TEXT = decodeShort(new byte[] {});

    public static final String SECONDARY_TEXT = decodeShort(new byte[] {});

    private static String decodeShort(byte[] encryptedData) {
        SecretBytes keyMaterial = ByteTableFactory.buildShortTableA();
        byte[] iv = java.util.Arrays.copyOfRange(encryptedData, 0, 16);
        byte[] ciphertext = java.util.Arrays.copyOfRange(encryptedData, 16, 32);
        CipherEngine cipher = new CipherEngine(keyMaterial.bytes, iv, null);
        byte[] plaintext = cipher.decrypt(ciphertext);
        keyMaterial.wipe();
        return kotlin.text.StringsKt.trim((CharSequence) new String(plaintext, Charsets.UTF_8)).toString();
    }
}
