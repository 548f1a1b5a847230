package com.alvotia.internal;

import kotlin.collections.ArraysKt___ArraysJvmKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt__StringsKt;

public final class CryptoConstants3 {
    public static final String valueA;
    public static final String valueB;

    static {
        // First 16 bytes are the IV, the next 16 the ciphertext
        byte[] encryptedA = {};
        KeyMaterial keyMaterialA = ByteTableFactory.buildShortTableA();
        byte[] iv = ArraysKt___ArraysJvmKt.copyOfRange(encryptedA, 0, 16);
        byte[] ciphertextA = ArraysKt___ArraysJvmKt.copyOfRange(encryptedA, 16, 32);
        byte[] decrypt = new CipherEngine(keyMaterialA.bytes, iv, null).decrypt(ciphertextA);
        keyMaterialA.clear();
        valueA = StringsKt__StringsKt.C1(new String(decrypt, Charsets.b)).toString();

        byte[] encryptedB = {};
        KeyMaterial keyMaterialB = ByteTableFactory.buildShortTableA();
        byte[] ivB = ArraysKt___ArraysJvmKt.copyOfRange(encryptedB, 0, 16);
        byte[] ciphertextBArray = ArraysKt___ArraysJvmKt.copyOfRange(encryptedB, 16, 32);
        byte[] decrypt2 = new CipherEngine(keyMaterialB.bytes, ivB, null).decrypt(ciphertextBArray);
        keyMaterialB.clear();
        valueB = StringsKt__StringsKt.C1(new String(decrypt2, Charsets.b)).toString();
    }
}
