package com.alvotia.internal;

public final class ProbeKeys {

    public static final String firstKey = StringDecoder.decodeToString(new byte[]{});
    public static final String secondKey = StringDecoder.decodeToString(new byte[]{});
    public static final String thirdKey = StringDecoder.decodeToString(new byte[]{});
    public static final String fourthKey = StringDecoder.decodeToString(new byte[]{});
}
