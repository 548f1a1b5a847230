/*
 * Computes two string constants once, during class initialization. For each one, ByteTableFactory
 * builds a key table and bytes 0 to 16 of the source array go to CipherEngine with it. Bytes 16 to
 * 32 are then decrypted and the result is trimmed as UTF-8 text.
 */
package com.alvotia.internal;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class EncryptedStrings {
    public static final String FIRST_SECRET;
    public static final String SECOND_SECRET;

    static {
        byte[] encrypted = new byte[]{};
        SecretBytes keyBytes = ByteTableFactory.buildShortTableA();
        byte[] head = java.util.Arrays.copyOfRange(encrypted, 0, 16);
        byte[] tail = java.util.Arrays.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new CipherEngine(keyBytes.bytes, head, null).decrypt(tail);
        // The table is wiped right after its single decrypt, before the string is built.
        keyBytes.wipe();
        Charset charset = Charsets.UTF_8;
        FIRST_SECRET = kotlin.text.StringsKt.trim((CharSequence) new String(decrypted, charset)).toString();
        // A new table is built here because the previous one was already wiped.
        encrypted = new byte[]{};
        keyBytes = ByteTableFactory.buildShortTableA();
        head = java.util.Arrays.copyOfRange(encrypted, 0, 16);
        tail = java.util.Arrays.copyOfRange(encrypted, 16, 32);
        decrypted = new CipherEngine(keyBytes.bytes, head, null).decrypt(tail);
        keyBytes.wipe();
        SECOND_SECRET = kotlin.text.StringsKt.trim((CharSequence) new String(decrypted, charset)).toString();
    }
}
