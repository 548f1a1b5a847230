package com.alvotia.internal;

import java.nio.charset.Charset;

import kotlin.collections.ArraysKt___ArraysJvmKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt__StringsKt;

public final class EncryptedSecrets {
    public static final String primary;
    public static final String secondary;

    static {
        // 16 bytes iniciais alimentam a cifra; os 16 seguintes são decifrados
        byte[] envelope = {};
        KeyMaterial keyMaterial = ByteTableFactory.buildShortTableA();
        byte[] iv  = ArraysKt___ArraysJvmKt.copyOfRange(envelope, 0, 16);
        byte[] ct  = ArraysKt___ArraysJvmKt.copyOfRange(envelope, 16, 32);
        byte[] plain = new AesCipher(keyMaterial.key, iv, null).decrypt(ct);
        // Zera a chave após o uso
        keyMaterial.wipe();
        Charset charset;
        primary = StringsKt__StringsKt.C1(new String(plain, charset = Charsets.b)).toString();
        byte[] envelope2 = {};
        KeyMaterial keyMaterial2 = ByteTableFactory.buildShortTableA();
        byte[] iv2  = ArraysKt___ArraysJvmKt.copyOfRange(envelope2, 0, 16);
        byte[] ct2  = ArraysKt___ArraysJvmKt.copyOfRange(envelope2, 16, 32);
        byte[] plain2 = new AesCipher(keyMaterial2.key, iv2, null).decrypt(ct2);
        keyMaterial2.wipe();
        secondary = StringsKt__StringsKt.C1(new String(plain2, charset)).toString();
    }
}
