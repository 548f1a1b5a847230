/*
 * Builds two string constants once, at class load. Each one is decrypted from a byte array with a
 * key from ByteTableFactory, and the resulting UTF-8 text is trimmed.
 */
package com.alvotia.internal;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class ConfigStrings2 {
    public static final String firstValue;
    public static final String secondValue;

    static {
        Charset charset1 = Charsets.UTF_8;
        byte[] data = new byte[] {};
        byte[] bytes = data;
        SecretBytes secureKey = ByteTableFactory.buildShortTableA();

        // The first 16 bytes of the array serve as the IV and bytes 16 to 31 as the ciphertext.
        byte[] iv = java.util.Arrays.copyOfRange(bytes, 0, 16);
        byte[] ct = java.util.Arrays.copyOfRange(bytes, 16, 32);
        CipherEngine crypter = new CipherEngine(secureKey.bytes, iv, null);
        byte[] pt = crypter.decrypt(ct);
        // The key is wiped right after decryption, so its bytes stay in memory only as long as the
        // decrypt needs them.
        secureKey.wipe();
        firstValue = kotlin.text.StringsKt.trim((CharSequence) new String(pt, charset1)).toString();

        // The second constant repeats the same steps with its own key instance, which is also
        // wiped after use.
        Charset charset2 = Charsets.UTF_8;
        byte[] data2 = new byte[] {};
        byte[] bytes2 = data2;
        SecretBytes secureKey2 = ByteTableFactory.buildShortTableA();

        byte[] iv2 = java.util.Arrays.copyOfRange(bytes2, 0, 16);
        byte[] ct2 = java.util.Arrays.copyOfRange(bytes2, 16, 32);
        CipherEngine crypter2 = new CipherEngine(secureKey2.bytes, iv2, null);
        byte[] pt2 = crypter2.decrypt(ct2);
        secureKey2.wipe();
        secondValue = kotlin.text.StringsKt.trim((CharSequence) new String(pt2, charset2)).toString();
    }
}
