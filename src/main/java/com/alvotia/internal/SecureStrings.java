package com.alvotia.internal;

import java.nio.charset.Charset;

import kotlin.collections.ArraysKt___ArraysJvmKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt__StringsKt;

public final class SecureStrings {
    public static final String keyPrimary;
    public static final String keySecondary;

    static {
        byte[] blob = {};
        SecretBytes table = ByteTableFactory.buildShortTableA();
        byte[] iv = ArraysKt___ArraysJvmKt.copyOfRange(blob, 0, 16);
        byte[] data = ArraysKt___ArraysJvmKt.copyOfRange(blob, 16, 32);
        CipherEngine decrypt = new CipherEngine(table.bytes, iv, null);
        byte[] plain = decrypt.decrypt(data);
        table.wipe();
        Charset cs = Charsets.b;
        keyPrimary = StringsKt__StringsKt.C1(new String(plain, cs)).toString();
        byte[] blob2 = {};
        SecretBytes table2 = ByteTableFactory.buildShortTableA();
        byte[] iv2 = ArraysKt___ArraysJvmKt.copyOfRange(blob2, 0, 16);
        byte[] data2 = ArraysKt___ArraysJvmKt.copyOfRange(blob2, 16, 32);
        CipherEngine decrypt2 = new CipherEngine(table2.bytes, iv2, null);
        byte[] plain2 = decrypt2.decrypt(data2);
        table2.wipe();
        Charset cs2 = Charsets.b;
        keySecondary = StringsKt__StringsKt.C1(new String(plain2, cs2)).toString();
    }
}
