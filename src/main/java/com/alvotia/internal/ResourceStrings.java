package com.alvotia.internal;

import kotlin.text.Charsets;

public final class ResourceStrings {
    public static final String value;

    // El valor se descifra al cargar la clase a partir de los 32 primeros bytes del arreglo.
    static {
        byte[] valueData = {};
        KeyMaterial keyMaterial = KeyMaterialProvider.obtain();
        byte[] iv = java.util.Arrays.copyOfRange(valueData, 0, 16);
        byte[] cipherText = java.util.Arrays.copyOfRange(valueData, 16, 32);
        byte[] plainText = new StringCipher(keyMaterial.key, iv, null).decrypt(cipherText);
        keyMaterial.release();
        value = kotlin.text.StringsKt.trim((CharSequence) new String(plainText, Charsets.UTF_8)).toString();
    }
}
