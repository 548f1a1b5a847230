package com.alvotia.internal;

public final class HeaderKeys2 {

    public static final String KEY_1 = StringDecoder.decode(new byte[] {});

    public static final String KEY_2 = StringDecoder.decode(new byte[] {});

    public static final String KEY_3 = StringDecoder.decode(new byte[] {});
}
