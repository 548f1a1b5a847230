/*
 * Holds three text constants decoded by PayloadCipher.decodeToString when the class loads. A
 * failure there makes the class fail to initialize.
 */
package com.alvotia.internal;

public final class ObfuscatedStringsD {

    public static final String primaryText;
    public static final String secondaryText;
    public static final String tertiaryText;

    static {
        primaryText = PayloadCipher.decodeToString(new byte[] {});
        secondaryText = PayloadCipher.decodeToString(new byte[] {});
        tertiaryText = PayloadCipher.decodeToString(new byte[] {});
    }
}
