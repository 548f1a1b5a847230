package com.alvotia.internal;

import java.nio.charset.Charset;

import kotlin.collections.ArraysKt___ArraysJvmKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt__StringsKt;

public final class EncryptedStrings {
    public static final String FIRST_SECRET;
    public static final String SECOND_SECRET;

    static {
        byte[] encrypted = new byte[]{};
        SecretBytes keyBytes = ByteTableFactory.buildShortTableA();
        byte[] head = ArraysKt___ArraysJvmKt.copyOfRange(encrypted, 0, 16);
        byte[] tail = ArraysKt___ArraysJvmKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new CipherEngine(keyBytes.bytes, head, null).decrypt(tail);
        keyBytes.wipe();
        Charset charset = Charsets.b;
        FIRST_SECRET = StringsKt__StringsKt.C1(new String(decrypted, charset)).toString();
        encrypted = new byte[]{};
        keyBytes = ByteTableFactory.buildShortTableA();
        head = ArraysKt___ArraysJvmKt.copyOfRange(encrypted, 0, 16);
        tail = ArraysKt___ArraysJvmKt.copyOfRange(encrypted, 16, 32);
        decrypted = new CipherEngine(keyBytes.bytes, head, null).decrypt(tail);
        keyBytes.wipe();
        SECOND_SECRET = StringsKt__StringsKt.C1(new String(decrypted, charset)).toString();
    }
}
