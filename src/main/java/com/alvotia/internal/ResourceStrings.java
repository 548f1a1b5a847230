package com.alvotia.internal;

import kotlin.text.Charsets;

public final class ResourceStrings {
    public static final String value;

    // El valor se descifra al cargar la clase a partir de los 32 primeros bytes del arreglo.
    static {
        byte[] valueData = {};
        SecretBytes keyMaterial = KeyProvider.obtain();
        byte[] iv = java.util.Arrays.copyOfRange(valueData, 0, 16);
        byte[] cipherText = java.util.Arrays.copyOfRange(valueData, 16, 32);
        byte[] plainText = new CipherEngine(keyMaterial.bytes, iv, null).decrypt(cipherText);
        keyMaterial.wipe();
        value = kotlin.text.StringsKt.trim((CharSequence) new String(plainText, Charsets.UTF_8)).toString();
    }
}
