package com.alvotia.internal;

import kotlin.text.Charsets;

public final class EncryptedConstants2 {
    public static final String firstDecoded = decodeFirst();
    public static final String secondDecoded = decodeSecond();

    private static String decodeFirst() {
        byte[] encrypted = {};
        SecretBytes secretBytes = ByteTableFactory.buildShortTableA();
        byte[] decrypted = new CipherEngine(secretBytes.bytes, java.util.Arrays.copyOfRange(encrypted, 0, 16), null).decrypt(java.util.Arrays.copyOfRange(encrypted, 16, 32));
        secretBytes.wipe();
        return kotlin.text.StringsKt.trim((CharSequence) new String(decrypted, Charsets.UTF_8)).toString();
    }

    private static String decodeSecond() {
        byte[] encrypted = {};
        SecretBytes secretBytes = ByteTableFactory.buildShortTableA();
        byte[] decrypted = new CipherEngine(secretBytes.bytes, java.util.Arrays.copyOfRange(encrypted, 0, 16), null).decrypt(java.util.Arrays.copyOfRange(encrypted, 16, 32));
        secretBytes.wipe();
        return kotlin.text.StringsKt.trim((CharSequence) new String(decrypted, Charsets.UTF_8)).toString();
    }
}
