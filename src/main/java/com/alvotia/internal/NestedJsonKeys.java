package com.alvotia.internal;

/**
 * The keys of a SignalBundle's nested PlaceKey object, written by ConfigJsonWriter and read by
 * SignalBundleJsonParser.
 */
public final class NestedJsonKeys {

    public static final String firstKey = StringDecoder.decodeToString(new byte[] {});
    public static final String secondKey = StringDecoder.decodeToString(new byte[] {});
    public static final String thirdKey = StringDecoder.decodeToString(new byte[] {});
    public static final String fourthKey = StringDecoder.decodeToString(new byte[] {});
}
