package com.alvotia.internal;

public final class FieldNames {
    public static final String keyAlpha = StringDecoder.decodeToString(new byte[0]);
    public static final String keyBeta = StringDecoder.decodeToString(new byte[0]);
    public static final String keyDelta = StringDecoder.decodeToString(new byte[0]);
    public static final String keyGamma = StringDecoder.decodeToString(new byte[0]);
}
