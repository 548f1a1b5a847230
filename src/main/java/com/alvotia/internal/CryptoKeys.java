package com.alvotia.internal;

import java.nio.charset.Charset;

import kotlin.collections.ArraysKt___ArraysJvmKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt__StringsKt;

/**
 * Encrypted values decrypted at runtime.
 */
public final class CryptoKeys {
    public static final String primary;
    public static final String secondary;

    static {
        // The first 16 bytes go to the decryptor's setup, the next 16 bytes are decrypted.
        byte[] encrypted = {};
        KeyHandle keyHandle = KeyProvider.obtainKey();
        byte[] iv = ArraysKt___ArraysJvmKt.copyOfRange(encrypted, 0, 16);
        byte[] cipherText = ArraysKt___ArraysJvmKt.copyOfRange(encrypted, 16, 32);
        byte[] plain = new BlockDecryptor(keyHandle.key, iv, null).decrypt(cipherText);
        keyHandle.release();
        Charset charset;
        primary = StringsKt__StringsKt.C1(new String(plain, charset = Charsets.b)).toString();
        byte[] encrypted1 = {};
        KeyHandle keyHandle1 = KeyProvider.obtainKey();
        byte[] iv1 = ArraysKt___ArraysJvmKt.copyOfRange(encrypted1, 0, 16);
        byte[] cipherText1 = ArraysKt___ArraysJvmKt.copyOfRange(encrypted1, 16, 32);
        byte[] plain1 = new BlockDecryptor(keyHandle1.key, iv1, null).decrypt(cipherText1);
        keyHandle1.release();
        secondary = StringsKt__StringsKt.C1(new String(plain1, charset)).toString();
    }
}
