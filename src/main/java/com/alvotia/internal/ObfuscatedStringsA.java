/*
 * Decrypts two text constants when the class first loads, using key material from ByteTableFactory
 * on which wipe is called after each decryption. If either decryption throws, class initialization
 * fails and every later use of the class fails too.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;

public final class ObfuscatedStringsA {

    public static final String secondaryText;
    public static final String primaryText;

    static {
        primaryText = decodeB0(new byte[] {});
        secondaryText = decodeB1(new byte[] {});
    }

    // First 16 bytes are the IV, the rest is the encrypted text
    private static String decodeB0(byte[] cipherInput) {
        SecretBytes materiala = ByteTableFactory.buildShortTableA();
        byte[] ivBytes = java.util.Arrays.copyOfRange(cipherInput, 0, 16);
        // Only bytes 16 to 31 are decrypted, so input past the first 32 bytes is ignored. The
        // plaintext is read as UTF-8 and trimmed of surrounding whitespace.
        byte[] payload = java.util.Arrays.copyOfRange(cipherInput, 16, 32);
        byte[] plain = new CipherEngine(materiala.bytes, ivBytes, null).decrypt(payload);
        materiala.wipe();
        return kotlin.text.StringsKt.trim((CharSequence) new String(plain, Charsets.UTF_8)).toString();
    }

    private static String decodeB1(byte[] cipherInput) {
        SecretBytes materiala = ByteTableFactory.buildShortTableA();
        byte[] ivBytes = java.util.Arrays.copyOfRange(cipherInput, 0, 16);
        byte[] payload = java.util.Arrays.copyOfRange(cipherInput, 16, 32);
        byte[] plain = new CipherEngine(materiala.bytes, ivBytes, null).decrypt(payload);
        materiala.wipe();
        return kotlin.text.StringsKt.trim((CharSequence) new String(plain, Charsets.UTF_8)).toString();
    }
}
