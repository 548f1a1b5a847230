/*
 * Decrypts two public strings once, at class initialization. In each blob the first 16 bytes are
 * the IV and the next 16 are ciphertext. The ciphertext goes through a CipherEngine keyed by a
 * ByteTableFactory table, then the result is decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;

/** Two strings stored encrypted in the binary and decrypted when the class is initialized. */
public final class AesStringConstantsAlt {

    public static final String firstString;
    public static final String secondString;

    static {
        byte[] firstCipher = {};
        SecretBytes firstKey = ByteTableFactory.buildShortTableA();
        byte[] firstIv = java.util.Arrays.copyOfRange(firstCipher, 0, 16);
        byte[] firstCt = java.util.Arrays.copyOfRange(firstCipher, 16, 32);
        byte[] firstPlain = new CipherEngine(firstKey.bytes, firstIv, null).decrypt(firstCt);
        // The key table is wiped right after its single use; the second string builds a fresh
        // table rather than reusing this one.
        firstKey.wipe();
        firstString = kotlin.text.StringsKt.trim((CharSequence) new String(firstPlain, Charsets.UTF_8)).toString();

        byte[] secondCipher = {};
        SecretBytes secondKey = ByteTableFactory.buildShortTableA();
        byte[] secondIv = java.util.Arrays.copyOfRange(secondCipher, 0, 16);
        byte[] secondCt = java.util.Arrays.copyOfRange(secondCipher, 16, 32);
        byte[] secondPlain = new CipherEngine(secondKey.bytes, secondIv, null).decrypt(secondCt);
        secondKey.wipe();
        secondString = kotlin.text.StringsKt.trim((CharSequence) new String(secondPlain, Charsets.UTF_8)).toString();
    }
}
