package com.alvotia.internal;

/**
 * Decoded static strings.
 */
public final class EncodedKeys {
    public static final String keyA = StringDecoder.decodeToString(new byte[]{});
    public static final String keyB = StringDecoder.decodeToString(new byte[]{});
    public static final String keyC = StringDecoder.decodeToString(new byte[]{});
    public static final String keyD = StringDecoder.decodeToString(new byte[]{});
}
