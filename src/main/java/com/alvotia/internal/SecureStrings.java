/*
 * Fills two string constants once, when the class is first loaded. Each is made by splitting a
 * byte blob into a 16-byte IV and 16 bytes of ciphertext, decrypting with a key table from
 * ByteTableFactory, and trimming the UTF-8 result. Any failure here happens during class
 * initialisation.
 */
package com.alvotia.internal;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class SecureStrings {
    public static final String keyPrimary;
    public static final String keySecondary;

    static {
        byte[] blob = {};
        SecretBytes table = ByteTableFactory.buildShortTableA();
        // copyOfRange takes bytes 0 to 15 as the IV and 16 to 31 as the data; any blob bytes past
        // 32 are ignored.
        byte[] iv = java.util.Arrays.copyOfRange(blob, 0, 16);
        byte[] data = java.util.Arrays.copyOfRange(blob, 16, 32);
        CipherEngine decrypt = new CipherEngine(table.bytes, iv, null);
        byte[] plain = decrypt.decrypt(data);
        // The table is wiped only after decrypt has used its bytes, so this call must stay after
        // decryption.
        table.wipe();
        Charset cs = Charsets.UTF_8;
        keyPrimary = kotlin.text.StringsKt.trim((CharSequence) new String(plain, cs)).toString();
        byte[] blob2 = {};
        SecretBytes table2 = ByteTableFactory.buildShortTableA();
        byte[] iv2 = java.util.Arrays.copyOfRange(blob2, 0, 16);
        byte[] data2 = java.util.Arrays.copyOfRange(blob2, 16, 32);
        CipherEngine decrypt2 = new CipherEngine(table2.bytes, iv2, null);
        byte[] plain2 = decrypt2.decrypt(data2);
        table2.wipe();
        Charset cs2 = Charsets.UTF_8;
        keySecondary = kotlin.text.StringsKt.trim((CharSequence) new String(plain2, cs2)).toString();
    }
}
