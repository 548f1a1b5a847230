/*
 * Exposes six string constants, each decoded once when the class initializes and then shared as
 * immutable public static fields.
 */
package com.alvotia.internal;

public final class LookupKeys2 {
    public static final String keyOne = StringDecoder.decode(new byte[]{});
    public static final String keyTwo = StringDecoder.decode(new byte[]{});
    public static final String keyThree = StringDecoder.decode(new byte[]{});
    public static final String keyFour = StringDecoder.decode(new byte[]{});
    public static final String keyFive = StringDecoder.decode(new byte[]{});
    public static final String keySix = StringDecoder.decode(new byte[]{});
}
