/*
 * Holds six string constants, each computed once by StringDecoder.decodeToString from its own byte
 * array when the class is first initialized. The constants are static and final, so every reader
 * shares the same decoded values.
 */
package com.alvotia.internal;

public final class ConfigKeys {
    public static final String KEY_A = StringDecoder.decodeToString(new byte[]{});

    public static final String KEY_B = StringDecoder.decodeToString(new byte[]{});

    public static final String KEY_C = StringDecoder.decodeToString(new byte[]{});

    public static final String KEY_D = StringDecoder.decodeToString(new byte[]{});

    public static final String KEY_E = StringDecoder.decodeToString(new byte[]{});

    public static final String KEY_F = StringDecoder.decodeToString(new byte[]{});
}
