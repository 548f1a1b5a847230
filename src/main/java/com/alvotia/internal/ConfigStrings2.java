package com.alvotia.internal;

import java.nio.charset.Charset;

import kotlin.collections.ArraysKt___ArraysJvmKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt__StringsKt;

public final class ConfigStrings2 {
    public static final String firstValue;
    public static final String secondValue;

    static {
        Charset charset1 = Charsets.b;
        byte[] data = new byte[] {};
        byte[] bytes = data;
        SecretBytes secureKey = ByteTableFactory.buildShortTableA();

        byte[] iv = ArraysKt___ArraysJvmKt.x(bytes, 0, 16);
        byte[] ct = ArraysKt___ArraysJvmKt.x(bytes, 16, 32);
        CipherEngine crypter = new CipherEngine(secureKey.bytes, iv, (SecureRandomV2) null);
        byte[] pt = crypter.decrypt(ct);
        secureKey.wipe();
        firstValue = StringsKt__StringsKt.C1(new String(pt, charset1)).toString();

        Charset charset2 = Charsets.b;
        byte[] data2 = new byte[] {};
        byte[] bytes2 = data2;
        SecretBytes secureKey2 = ByteTableFactory.buildShortTableA();

        byte[] iv2 = ArraysKt___ArraysJvmKt.x(bytes2, 0, 16);
        byte[] ct2 = ArraysKt___ArraysJvmKt.x(bytes2, 16, 32);
        CipherEngine crypter2 = new CipherEngine(secureKey2.bytes, iv2, (SecureRandomV2) null);
        byte[] pt2 = crypter2.decrypt(ct2);
        secureKey2.wipe();
        secondValue = StringsKt__StringsKt.C1(new String(pt2, charset2)).toString();
    }
}
