/*
 * Decrypts two strings once, when the class loads, and exposes them as constants. Each value goes
 * through the same steps: get a key handle, decrypt one 16-byte block, wipe the key, then decode
 * the result as UTF-8 and trim surrounding whitespace.
 */
package com.alvotia.internal;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/**
 * Encrypted values decrypted at runtime.
 */
public final class CryptoKeys {
    public static final String primary;
    public static final String secondary;

    static {
        // The first 16 bytes go to the decryptor's setup, the next 16 bytes are decrypted.
        byte[] encrypted = {};
        SecretBytes keyHandle = KeyProvider.obtainKey();
        byte[] iv = java.util.Arrays.copyOfRange(encrypted, 0, 16);
        // Only bytes 16 to 31 are decrypted, and any bytes past 32 are ignored.
        byte[] cipherText = java.util.Arrays.copyOfRange(encrypted, 16, 32);
        byte[] plain = new CipherEngine(keyHandle.bytes, iv, null).decrypt(cipherText);
        // The key bytes are wiped as soon as decryption returns. The second value obtains a fresh
        // key handle rather than reusing this wiped one.
        keyHandle.wipe();
        Charset charset;
        primary = kotlin.text.StringsKt.trim((CharSequence) new String(plain, charset = Charsets.UTF_8)).toString();
        byte[] encrypted1 = {};
        SecretBytes keyHandle1 = KeyProvider.obtainKey();
        byte[] iv1 = java.util.Arrays.copyOfRange(encrypted1, 0, 16);
        byte[] cipherText1 = java.util.Arrays.copyOfRange(encrypted1, 16, 32);
        byte[] plain1 = new CipherEngine(keyHandle1.bytes, iv1, null).decrypt(cipherText1);
        keyHandle1.wipe();
        // Reuses the UTF-8 charset assigned during the first decode.
        secondary = kotlin.text.StringsKt.trim((CharSequence) new String(plain1, charset)).toString();
    }
}
