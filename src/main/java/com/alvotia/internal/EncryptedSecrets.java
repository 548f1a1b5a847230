package com.alvotia.internal;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class EncryptedSecrets {
    public static final String primary;
    public static final String secondary;

    static {
        // 16 bytes iniciais alimentam a cifra; os 16 seguintes são decifrados
        byte[] envelope = {};
        SecretBytes keyMaterial = ByteTableFactory.buildShortTableA();
        byte[] iv  = java.util.Arrays.copyOfRange(envelope, 0, 16);
        byte[] ct  = java.util.Arrays.copyOfRange(envelope, 16, 32);
        byte[] plain = new CipherEngine(keyMaterial.bytes, iv, null).decrypt(ct);
        // Zera a chave após o uso
        keyMaterial.wipe();
        Charset charset;
        primary = kotlin.text.StringsKt.trim((CharSequence) new String(plain, charset = Charsets.UTF_8)).toString();
        byte[] envelope2 = {};
        SecretBytes keyMaterial2 = ByteTableFactory.buildShortTableA();
        byte[] iv2  = java.util.Arrays.copyOfRange(envelope2, 0, 16);
        byte[] ct2  = java.util.Arrays.copyOfRange(envelope2, 16, 32);
        byte[] plain2 = new CipherEngine(keyMaterial2.bytes, iv2, null).decrypt(ct2);
        keyMaterial2.wipe();
        secondary = kotlin.text.StringsKt.trim((CharSequence) new String(plain2, charset)).toString();
    }
}
