package com.alvotia.internal;

import android.database.Cursor;

import kotlin.text.Charsets;

public final class CursorDecryptor {
    public static final String readDecryptedString(Cursor cursor, int columnIndex) {
        String encryptedText = cursor.getString(columnIndex);
        byte[] bytes = encryptedText.getBytes();
        byte[] decodedCompositeKey = ByteArrayUtils.transform(3, bytes);
        SecretBytes secretBytes = ByteTableFactory.buildShortTableA();
        CipherEngine aesCipher = new CipherEngine(secretBytes.bytes, java.util.Arrays.copyOfRange(decodedCompositeKey, 0, 16), null);
        byte[] decryptedData = aesCipher.decrypt(java.util.Arrays.copyOfRange(decodedCompositeKey, 16, decodedCompositeKey.length));
        secretBytes.wipe();
        return kotlin.text.StringsKt.trim((CharSequence) new String(decryptedData, Charsets.UTF_8)).toString();
    }
}
