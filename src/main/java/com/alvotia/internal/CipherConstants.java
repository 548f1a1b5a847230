/*
 * Builds two strings during class initialization, one in each static block. Each block runs a
 * CipherEngine keyed with a table from ByteTableFactory over an embedded byte array, decodes the
 * output as UTF-8 and trims it. The blocks run in textual order, so decodedFirst is set before
 * decodedSecond, and each uses its own engine and table.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;

public final class CipherConstants {

    public static final String decodedFirst;
    public static final String decodedSecond;

    static {
        byte[] hardCodedChars = new byte[] {};
        SecretBytes secretBytes = ByteTableFactory.buildShortTableA();
        // Bytes 0 to 15 of the array go to the engine's constructor, and bytes 16 to 31 are the
        // input that process decodes.
        CipherEngine cipherEngine =
                new CipherEngine(
                        secretBytes.bytes, java.util.Arrays.copyOfRange(hardCodedChars, 0, 16), null);
        decodedFirst =
                kotlin.text.StringsKt.trim((CharSequence) 
                                new String(
                                        cipherEngine.process(
                                                java.util.Arrays.copyOfRange(hardCodedChars, 16, 32)),
                                        Charsets.UTF_8))
                        .toString();
        // wipe runs only after the string is built, once the engine has finished with the table's
        // bytes.
        secretBytes.wipe();
    }

    static {
        byte[] hardCodedChars = new byte[] {};
        SecretBytes secretBytes = ByteTableFactory.buildShortTableA();
        CipherEngine cipherEngine =
                new CipherEngine(
                        secretBytes.bytes, java.util.Arrays.copyOfRange(hardCodedChars, 0, 16), null);
        decodedSecond =
                kotlin.text.StringsKt.trim((CharSequence) 
                                new String(
                                        cipherEngine.process(
                                                java.util.Arrays.copyOfRange(hardCodedChars, 16, 32)),
                                        Charsets.UTF_8))
                        .toString();
        secretBytes.wipe();
    }
}
