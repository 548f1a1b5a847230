package com.alvotia.internal;

import kotlin.collections.ArraysKt___ArraysJvmKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt__StringsKt;

public final class CipherConstants {

    public static final String decodedFirst;
    public static final String decodedSecond;

    static {
        byte[] hardCodedChars = new byte[] {};
        SecretBytes secretBytes = ByteTableFactory.buildShortTableA();
        CipherEngine cipherEngine =
                new CipherEngine(
                        secretBytes.bytes, ArraysKt___ArraysJvmKt.x(hardCodedChars, 0, 16), null);
        decodedFirst =
                StringsKt__StringsKt.C1(
                                new String(
                                        cipherEngine.process(
                                                ArraysKt___ArraysJvmKt.x(hardCodedChars, 16, 32)),
                                        Charsets.b))
                        .toString();
        secretBytes.wipe();
    }

    static {
        byte[] hardCodedChars = new byte[] {};
        SecretBytes secretBytes = ByteTableFactory.buildShortTableA();
        CipherEngine cipherEngine =
                new CipherEngine(
                        secretBytes.bytes, ArraysKt___ArraysJvmKt.x(hardCodedChars, 0, 16), null);
        decodedSecond =
                StringsKt__StringsKt.C1(
                                new String(
                                        cipherEngine.process(
                                                ArraysKt___ArraysJvmKt.x(hardCodedChars, 16, 32)),
                                        Charsets.b))
                        .toString();
        secretBytes.wipe();
    }
}
