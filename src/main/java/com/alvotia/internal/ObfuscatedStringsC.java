package com.alvotia.internal;

import kotlin.collections.ArraysKt___ArraysJvmKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt__StringsKt;

public final class ObfuscatedStringsC {

    public static final String secondaryText;
    public static final String primaryText;

    static {
        primaryText = decodeB0(new byte[] {});
        secondaryText = decodeB1(new byte[] {});
    }

    // First 16 bytes are the IV, the rest is the encrypted text
    private static String decodeB0(byte[] cipherInput) {
        SecretBytes materiala = ByteTableFactory.buildShortTableA();
        byte[] ivBytes = ArraysKt___ArraysJvmKt.x(cipherInput, 0, 16);
        byte[] payload = ArraysKt___ArraysJvmKt.x(cipherInput, 16, 32);
        byte[] plain = new CipherEngine(materiala.bytes, ivBytes, null).decrypt(payload);
        materiala.wipe();
        return StringsKt__StringsKt.C1(new String(plain, Charsets.b)).toString();
    }

    private static String decodeB1(byte[] cipherInput) {
        SecretBytes materiala = ByteTableFactory.buildShortTableA();
        byte[] ivBytes = ArraysKt___ArraysJvmKt.x(cipherInput, 0, 16);
        byte[] payload = ArraysKt___ArraysJvmKt.x(cipherInput, 16, 32);
        byte[] plain = new CipherEngine(materiala.bytes, ivBytes, null).decrypt(payload);
        materiala.wipe();
        return StringsKt__StringsKt.C1(new String(plain, Charsets.b)).toString();
    }
}
