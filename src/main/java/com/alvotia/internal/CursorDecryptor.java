package com.alvotia.internal;

import android.database.Cursor;

import kotlin.collections.ArraysKt___ArraysJvmKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt__StringsKt;

public final class CursorDecryptor {
    public static final String readDecryptedString(Cursor cursor, int columnIndex) {
        String encryptedText = cursor.getString(columnIndex);
        byte[] bytes = encryptedText.getBytes();
        byte[] decodedCompositeKey = ByteArrayUtils.transform(3, bytes);
        SecretBytes secretBytes = ByteTableFactory.buildShortTableA();
        AesCipher aesCipher = new AesCipher(secretBytes.bytes, ArraysKt___ArraysJvmKt.x(decodedCompositeKey, 0, 16), null);
        byte[] decryptedData = aesCipher.decrypt(ArraysKt___ArraysJvmKt.x(decodedCompositeKey, 16, decodedCompositeKey.length));
        secretBytes.wipe();
        return StringsKt__StringsKt.C1(new String(decryptedData, Charsets.b)).toString();
    }
}
