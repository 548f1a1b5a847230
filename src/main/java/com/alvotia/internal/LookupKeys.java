package com.alvotia.internal;

/**
 * Encoded strings decoded when the class is loaded.
 */
public final class LookupKeys {

    public static final String firstKey = StringDecoder.decodeToString(new byte[]{});
    public static final String secondKey = StringDecoder.decodeToString(new byte[]{});
    public static final String thirdKey = StringDecoder.decodeToString(new byte[]{});
}
