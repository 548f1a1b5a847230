package com.alvotia.internal;

public final class StringKeys2 {
    public static final String stringKey01 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey02 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey03 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey04 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey05 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey06 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey07 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey08 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey09 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey10 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey11 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey12 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey13 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey14 = StringDecoder.decodeToString(new byte[0]);
}
