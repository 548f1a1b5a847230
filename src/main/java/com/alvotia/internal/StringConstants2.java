package com.alvotia.internal;

public final class StringConstants2 {

    public static final String KEY_A = StringDecoder.decodeToString(new byte[]{});
    public static final String KEY_B = StringDecoder.decodeToString(new byte[]{});
    public static final String KEY_C = StringDecoder.decodeToString(new byte[]{});
    public static final String KEY_D = StringDecoder.decodeToString(new byte[]{});
}
