package com.alvotia.internal;

import kotlin.collections.ArraysKt___ArraysJvmKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt__StringsKt;

public final class ResourceStrings {
    public static final String value;

    // El valor se descifra al cargar la clase a partir de los 32 primeros bytes del arreglo.
    static {
        byte[] valueData = {};
        KeyMaterial keyMaterial = KeyMaterialProvider.obtain();
        byte[] iv = ArraysKt___ArraysJvmKt.copyOfRange(valueData, 0, 16);
        byte[] cipherText = ArraysKt___ArraysJvmKt.copyOfRange(valueData, 16, 32);
        byte[] plainText = new StringCipher(keyMaterial.key, iv, null).decrypt(cipherText);
        keyMaterial.release();
        value = StringsKt__StringsKt.C1(new String(plainText, Charsets.b)).toString();
    }
}
