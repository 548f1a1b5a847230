package com.alvotia.internal;

/**
 * The JSON keys of the stored debugger status ({@link BooleanPair}), read by its serializer and
 * deserializer. Hidden strings like those of {@link ConfigKeys7}: nothing is decoded here.
 */
public final class BooleanPairKeys {
    public static final String debuggerStatusKey = StringDecoder.decodeToString(new byte[]{});

    public static final String bypassedKey = StringDecoder.decodeToString(new byte[]{});
}
