package com.alvotia.internal;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class CryptoConstants {
    public static final String primaryConstant;
    public static final String secondaryConstant;

    // Each blob holds a 16-byte IV followed by a 16-byte encrypted body
    static {
        byte[] data1 = {};
        SecretBytes dDec = ByteTableFactory.buildShortTableA();
        byte[] iv = java.util.Arrays.copyOfRange(data1, 0, 16);
        byte[] body = java.util.Arrays.copyOfRange(data1, 16, 32);
        byte[] decrypted = new CipherEngine(dDec.bytes, iv, null).decrypt(body);
        dDec.wipe();
        Charset charset;
        primaryConstant = kotlin.text.StringsKt.trim((CharSequence) new String(decrypted, charset = Charsets.UTF_8)).toString();

        byte[] data3 = {};
        SecretBytes dDec1 = ByteTableFactory.buildShortTableA();
        byte[] iv1 = java.util.Arrays.copyOfRange(data3, 0, 16);
        byte[] body1 = java.util.Arrays.copyOfRange(data3, 16, 32);
        byte[] decrypted1 = new CipherEngine(dDec1.bytes, iv1, null).decrypt(body1);
        dDec1.wipe();
        secondaryConstant = kotlin.text.StringsKt.trim((CharSequence) new String(decrypted1, charset)).toString();
    }
}
