package com.alvotia.internal;

import java.nio.charset.Charset;

import kotlin.collections.ArraysKt___ArraysJvmKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt__StringsKt;

public final class CipherStrings {
    public static final String decryptedFirst;
    public static final String decryptedSecond;

    static {
        byte[] encryptedFirst = new byte[]{};
        SecretBytes secret = ByteTableFactory.createSecret();
        byte[] iv = ArraysKt___ArraysJvmKt.copyOfRange(encryptedFirst, 0, 16);
        byte[] ciphertext = ArraysKt___ArraysJvmKt.copyOfRange(encryptedFirst, 16, 32);
        byte[] plainFirst = new AesCipher(secret.bytes, iv, null).decrypt(ciphertext);
        secret.wipe();
        Charset charset = Charsets.b;
        decryptedFirst = StringsKt__StringsKt.C1(new String(plainFirst, charset)).toString();

        byte[] encryptedSecond = new byte[]{};
        SecretBytes secondSecret = ByteTableFactory.createSecret();
        byte[] secondIv = ArraysKt___ArraysJvmKt.copyOfRange(encryptedSecond, 0, 16);
        byte[] secondCiphertext = ArraysKt___ArraysJvmKt.copyOfRange(encryptedSecond, 16, 32);
        byte[] plainSecond = new AesCipher(secondSecret.bytes, secondIv, null).decrypt(secondCiphertext);
        secondSecret.wipe();
        decryptedSecond = StringsKt__StringsKt.C1(new String(plainSecond, charset)).toString();
    }
}
