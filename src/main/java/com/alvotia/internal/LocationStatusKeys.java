package com.alvotia.internal;

/**
 * JSON keys of the stored location status (BooleanPair2). Hidden strings: they read through
 * StringDecoder, which decodes nothing in this tree.
 */
public final class LocationStatusKeys {
    public static final String first = StringDecoder.decodeToString(new byte[]{});
    public static final String second = StringDecoder.decodeToString(new byte[]{});
}
