package com.alvotia.internal;

import kotlin.text.Charsets;

/**
 * Holds two strings built once, when the class initializes.
 */
public final class StringTable {
    public static final String FIRST_STRING;
    public static final String SECOND_STRING;

    static {
        // The first 16 bytes are the IV and the last 16 are the encrypted block. The array must
        // hold at least 32 bytes.
        byte[] data1 = new byte[]{(byte) 204, (byte) 180, (byte) 173, (byte) 174, (byte) 52, (byte) 14, (byte) 44, (byte) 22, (byte) 127, (byte) 52, (byte) 20, (byte) 112, (byte) 77, (byte) 162, (byte) 152, (byte) 199, (byte) 100, (byte) 47, (byte) 163, (byte) 25, (byte) 173, (byte) 27, (byte) 171, (byte) 153, (byte) 124, (byte) 216, (byte) 183, (byte) 127, (byte) 154, (byte) 126, (byte) 112, (byte) 103};
        
        // A fresh key comes from ByteTableFactory.buildShortTableA for each string.
        SecretBytes key1 = ByteTableFactory.buildShortTableA();
        byte[] iv1 = java.util.Arrays.copyOfRange(data1, 0, 16);
        byte[] plaintext1 = java.util.Arrays.copyOfRange(data1, 16, 32);
        
        CipherEngine cipher1 = new CipherEngine(key1.bytes, iv1, null);
        byte[] decrypted1 = cipher1.decrypt(plaintext1);
        // The key is wiped right after decrypting so it does not linger in memory.
        key1.wipe();
        
        // The decrypted bytes are decoded and passed through StringsKt__StringsKt.C1 before being
        // stored.
        FIRST_STRING = kotlin.text.StringsKt.trim((CharSequence) new String(decrypted1, Charsets.UTF_8)).toString();
        
        byte[] data2 = new byte[]{(byte) 116, (byte) 62, (byte) 42, (byte) 49, (byte) 129, (byte) 112, (byte) 247, (byte) 228, (byte) 12, (byte) 1, (byte) 125, (byte) 180, (byte) 135, (byte) 217, (byte) 245, (byte) 191, (byte) 49, (byte) 216, (byte) 204, (byte) 73, (byte) 138, (byte) 15, (byte) 245, (byte) 237, (byte) 106, (byte) 147, (byte) 117, (byte) 10, (byte) 146, (byte) 44, (byte) 169, (byte) 45};
        
        // Same layout as the first string: IV in bytes 0–16, encrypted block in bytes 16–32.
        SecretBytes key2 = ByteTableFactory.buildShortTableA();
        byte[] iv2 = java.util.Arrays.copyOfRange(data2, 0, 16);
        byte[] plaintext2 = java.util.Arrays.copyOfRange(data2, 16, 32);
        
        CipherEngine cipher2 = new CipherEngine(key2.bytes, iv2, null);
        byte[] decrypted2 = cipher2.decrypt(plaintext2);
        key2.wipe();
        
        SECOND_STRING = kotlin.text.StringsKt.trim((CharSequence) new String(decrypted2, Charsets.UTF_8)).toString();
    }
}
