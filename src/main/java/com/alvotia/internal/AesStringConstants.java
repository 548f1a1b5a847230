package com.alvotia.internal;

import java.nio.charset.Charset;

import kotlin.collections.ArraysKt___ArraysJvmKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt__StringsKt;

/** Two strings stored encrypted in the binary and decrypted when the class is initialized. */
public final class AesStringConstants {

    public static final String firstValue;
    public static final String secondValue;

    static {
        byte[] firstCipher = {};
        SecretBytes firstTable = ByteTableFactory.buildShortTableA();
        byte[] firstIv = ArraysKt___ArraysJvmKt.copyOfRange(firstCipher, 0, 16);
        byte[] firstData = ArraysKt___ArraysJvmKt.copyOfRange(firstCipher, 16, 32);
        byte[] firstPlain = new CipherEngine(firstTable.bytes, firstIv, null).decrypt(firstData);
        firstTable.wipe();
        Charset charset = Charsets.b;
        firstValue = StringsKt__StringsKt.C1(new String(firstPlain, charset)).toString();

        byte[] secondCipher = {};
        SecretBytes secondTable = ByteTableFactory.buildShortTableA();
        byte[] secondIv = ArraysKt___ArraysJvmKt.copyOfRange(secondCipher, 0, 16);
        byte[] secondData = ArraysKt___ArraysJvmKt.copyOfRange(secondCipher, 16, 48);
        byte[] secondPlain = new CipherEngine(secondTable.bytes, secondIv, null).decrypt(secondData);
        secondTable.wipe();
        secondValue = StringsKt__StringsKt.C1(new String(secondPlain, charset)).toString();
    }
}
