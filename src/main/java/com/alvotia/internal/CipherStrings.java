package com.alvotia.internal;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class CipherStrings {
    public static final String decryptedFirst;
    public static final String decryptedSecond;

    static {
        byte[] encryptedFirst = new byte[]{};
        SecretBytes secret = ByteTableFactory.createSecret();
        byte[] iv = java.util.Arrays.copyOfRange(encryptedFirst, 0, 16);
        byte[] ciphertext = java.util.Arrays.copyOfRange(encryptedFirst, 16, 32);
        byte[] plainFirst = new CipherEngine(secret.bytes, iv, null).decrypt(ciphertext);
        secret.wipe();
        Charset charset = Charsets.UTF_8;
        decryptedFirst = kotlin.text.StringsKt.trim((CharSequence) new String(plainFirst, charset)).toString();

        byte[] encryptedSecond = new byte[]{};
        SecretBytes secondSecret = ByteTableFactory.createSecret();
        byte[] secondIv = java.util.Arrays.copyOfRange(encryptedSecond, 0, 16);
        byte[] secondCiphertext = java.util.Arrays.copyOfRange(encryptedSecond, 16, 32);
        byte[] plainSecond = new CipherEngine(secondSecret.bytes, secondIv, null).decrypt(secondCiphertext);
        secondSecret.wipe();
        decryptedSecond = kotlin.text.StringsKt.trim((CharSequence) new String(plainSecond, charset)).toString();
    }
}
