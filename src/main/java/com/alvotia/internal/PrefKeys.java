/*
 * Three preference key strings, each decoded once by StringDecoder at class load.
 */
package com.alvotia.internal;

public final class PrefKeys {
    public static final String keyOne = StringDecoder.decode(new byte[]{});
    public static final String keyTwo = StringDecoder.decode(new byte[]{});
    public static final String keyThree = StringDecoder.decode(new byte[]{});
}
