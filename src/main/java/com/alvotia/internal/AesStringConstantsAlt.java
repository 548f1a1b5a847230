package com.alvotia.internal;

import kotlin.collections.ArraysKt___ArraysJvmKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt__StringsKt;

/** Two strings stored encrypted in the binary and decrypted when the class is initialized. */
public final class AesStringConstantsAlt {

    public static final String firstString;
    public static final String secondString;

    static {
        byte[] firstCipher = {};
        SecretBytes firstKey = ByteTableFactory.buildShortTableA();
        byte[] firstIv = ArraysKt___ArraysJvmKt.copyOfRange(firstCipher, 0, 16);
        byte[] firstCt = ArraysKt___ArraysJvmKt.copyOfRange(firstCipher, 16, 32);
        byte[] firstPlain = new CipherEngine(firstKey.bytes, firstIv, null).decrypt(firstCt);
        firstKey.wipe();
        firstString = StringsKt__StringsKt.C1(new String(firstPlain, Charsets.b)).toString();

        byte[] secondCipher = {};
        SecretBytes secondKey = ByteTableFactory.buildShortTableA();
        byte[] secondIv = ArraysKt___ArraysJvmKt.copyOfRange(secondCipher, 0, 16);
        byte[] secondCt = ArraysKt___ArraysJvmKt.copyOfRange(secondCipher, 16, 32);
        byte[] secondPlain = new CipherEngine(secondKey.bytes, secondIv, null).decrypt(secondCt);
        secondKey.wipe();
        secondString = StringsKt__StringsKt.C1(new String(secondPlain, Charsets.b)).toString();
    }
}
