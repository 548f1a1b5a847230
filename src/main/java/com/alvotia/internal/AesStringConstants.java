/*
 * Decrypts two fixed strings once, during static initialization, and exposes them as public
 * constants. Each blob holds a 16-byte IV followed by ciphertext. The ciphertext is decrypted by a
 * CipherEngine keyed with a table from ByteTableFactory, then decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** Two strings stored encrypted in the binary and decrypted when the class is initialized. */
public final class AesStringConstants {

    public static final String firstValue;
    public static final String secondValue;

    static {
        byte[] firstCipher = {};
        SecretBytes firstTable = ByteTableFactory.buildShortTableA();
        // Bytes 0 to 15 are the IV. This string reads 16 ciphertext bytes, while the second reads
        // 32 (16 to 47), so its range ends at 48.
        byte[] firstIv = java.util.Arrays.copyOfRange(firstCipher, 0, 16);
        byte[] firstData = java.util.Arrays.copyOfRange(firstCipher, 16, 32);
        byte[] firstPlain = new CipherEngine(firstTable.bytes, firstIv, null).decrypt(firstData);
        // wipe runs once decrypt has returned, and nothing later reads firstTable; the second
        // string builds its own table.
        firstTable.wipe();
        Charset charset = Charsets.UTF_8;
        firstValue = kotlin.text.StringsKt.trim((CharSequence) new String(firstPlain, charset)).toString();

        byte[] secondCipher = {};
        SecretBytes secondTable = ByteTableFactory.buildShortTableA();
        byte[] secondIv = java.util.Arrays.copyOfRange(secondCipher, 0, 16);
        byte[] secondData = java.util.Arrays.copyOfRange(secondCipher, 16, 48);
        byte[] secondPlain = new CipherEngine(secondTable.bytes, secondIv, null).decrypt(secondData);
        secondTable.wipe();
        secondValue = kotlin.text.StringsKt.trim((CharSequence) new String(secondPlain, charset)).toString();
    }
}
