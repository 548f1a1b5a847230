package com.alvotia.internal;

import kotlin.collections.ArraysKt___ArraysJvmKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt__StringsKt;

/**
 * Holds two strings that are decrypted when the class is loaded.
 */
public final class SecretTextDecoder {

    public static final String PRIMARY_TEXT = decodeShort(new byte[] {});

    public static final String SECONDARY_TEXT = decodeShort(new byte[] {});

    private static String decodeShort(byte[] encryptedData) {
        SecretBytes keyMaterial = ByteTableFactory.buildShortTableA();
        byte[] iv = ArraysKt___ArraysJvmKt.x(encryptedData, 0, 16);
        byte[] ciphertext = ArraysKt___ArraysJvmKt.x(encryptedData, 16, 32);
        CipherEngine cipher = new CipherEngine(keyMaterial.bytes, iv, null);
        byte[] plaintext = cipher.decrypt(ciphertext);
        keyMaterial.wipe();
        return StringsKt__StringsKt.C1(new String(plaintext, Charsets.b)).toString();
    }
}
