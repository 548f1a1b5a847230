package com.alvotia.internal;

import kotlin.collections.ArraysKt___ArraysJvmKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt__StringsKt;

public final class EncryptedConstants2 {
    public static final String firstDecoded = decodeFirst();
    public static final String secondDecoded = decodeSecond();

    private static String decodeFirst() {
        byte[] encrypted = {};
        SecretBytes secretBytes = ByteTableFactory.buildShortTableA();
        byte[] decrypted = new AesCipher(secretBytes.bytes, ArraysKt___ArraysJvmKt.x(encrypted, 0, 16), null).decrypt(ArraysKt___ArraysJvmKt.x(encrypted, 16, 32));
        secretBytes.wipe();
        return StringsKt__StringsKt.C1(new String(decrypted, Charsets.b)).toString();
    }

    private static String decodeSecond() {
        byte[] encrypted = {};
        SecretBytes secretBytes = ByteTableFactory.buildShortTableA();
        byte[] decrypted = new AesCipher(secretBytes.bytes, ArraysKt___ArraysJvmKt.x(encrypted, 0, 16), null).decrypt(ArraysKt___ArraysJvmKt.x(encrypted, 16, 32));
        secretBytes.wipe();
        return StringsKt__StringsKt.C1(new String(decrypted, Charsets.b)).toString();
    }
}
