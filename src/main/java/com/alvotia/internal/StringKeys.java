/*
 * Holds three strings that StringDecoder produces once, when the class initializes.
 */
package com.alvotia.internal;

public final class StringKeys {

    public static final String keyA = StringDecoder.decodeToString(new byte[] {});
    public static final String keyB = StringDecoder.decodeToString(new byte[] {});
    public static final String keyC = StringDecoder.decodeToString(new byte[] {});
}
