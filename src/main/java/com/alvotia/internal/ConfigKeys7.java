/*
 * Holds four string keys, each decoded once by StringDecoder when the class initializes.
 */
package com.alvotia.internal;

public final class ConfigKeys7 {
    public static final String keyFirst = StringDecoder.decodeToString(new byte[]{});

    public static final String keySecond = StringDecoder.decodeToString(new byte[]{});

    public static final String keyThird = StringDecoder.decodeToString(new byte[]{});

    public static final String keyFourth = StringDecoder.decodeToString(new byte[]{});
}
