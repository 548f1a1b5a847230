package com.alvotia.internal;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/**
 * Both strings are decrypted in the static initialiser. Any failure there fails loading of the
 * class.
 */
public final class CryptoConstants4 {

    public static final String primaryKey;
    public static final String secondaryKey;

    static {
        // Each blob is a 16-byte prefix followed by 16 bytes of encrypted text.
        final byte[] primaryBlob = {61, 0, -98, -46, 65, -115, 70, -30, 113, 97, -35, -33, -119, 127, -124, 120, -113, -105, -81, 5,
                -63, 12, -100, -118, 119, -43, -99, 63, -71, 101, 7, -117};
        // The table is wiped right after its single decrypt, so the second blob needs a freshly
        // built table.
        final SecretBytes primaryTable = ByteTableFactory.buildShortTableA();
        final byte[] primaryHead = java.util.Arrays.copyOfRange(primaryBlob, 0, 16);
        final byte[] primaryBody = java.util.Arrays.copyOfRange(primaryBlob, 16, 32);
        // The head goes to the engine as its second constructor argument, and only the body is
        // decrypted.
        final byte[] primaryPlain = new CipherEngine(primaryTable.bytes, primaryHead, null).decrypt(primaryBody);
        primaryTable.wipe();
        final Charset charset = Charsets.UTF_8;
        primaryKey = kotlin.text.StringsKt.trim((CharSequence) new String(primaryPlain, charset)).toString();
        final byte[] secondaryBlob = {-87, -52, -66, 77, -127, -62, -41, 121, 31, -120, 13, 77, 87, -94, 104, -5, -78, -43, 49, -8, -59,
                39, 41, -5, -12, 64, -104, 116, 114, -54, -60, 10};
        // This is a new table, because the first one was already wiped.
        final SecretBytes secondaryTable = ByteTableFactory.buildShortTableA();
        final byte[] secondaryHead = java.util.Arrays.copyOfRange(secondaryBlob, 0, 16);
        final byte[] secondaryBody = java.util.Arrays.copyOfRange(secondaryBlob, 16, 32);
        final byte[] secondaryPlain = new CipherEngine(secondaryTable.bytes, secondaryHead, null).decrypt(secondaryBody);
        secondaryTable.wipe();
        secondaryKey = kotlin.text.StringsKt.trim((CharSequence) new String(secondaryPlain, charset)).toString();
    }
}
