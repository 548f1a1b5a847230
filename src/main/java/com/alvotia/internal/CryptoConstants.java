package com.alvotia.internal;

import java.nio.charset.Charset;

import kotlin.collections.ArraysKt___ArraysJvmKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt__StringsKt;

public final class CryptoConstants {
    public static final String primaryConstant;
    public static final String secondaryConstant;

    // Each blob holds a 16-byte IV followed by a 16-byte encrypted body
    static {
        byte[] data1 = {};
        SecretBytes dDec = ByteTableFactory.buildShortTableA();
        byte[] iv = ArraysKt___ArraysJvmKt.copyOfRange(data1, 0, 16);
        byte[] body = ArraysKt___ArraysJvmKt.copyOfRange(data1, 16, 32);
        byte[] decrypted = new AesCipher(dDec.bytes, iv, null).decrypt(body);
        dDec.wipe();
        Charset charset;
        primaryConstant = StringsKt__StringsKt.C1(new String(decrypted, charset = Charsets.b)).toString();

        byte[] data3 = {};
        SecretBytes dDec1 = ByteTableFactory.buildShortTableA();
        byte[] iv1 = ArraysKt___ArraysJvmKt.copyOfRange(data3, 0, 16);
        byte[] body1 = ArraysKt___ArraysJvmKt.copyOfRange(data3, 16, 32);
        byte[] decrypted1 = new AesCipher(dDec1.bytes, iv1, null).decrypt(body1);
        dDec1.wipe();
        secondaryConstant = StringsKt__StringsKt.C1(new String(decrypted1, charset)).toString();
    }
}
