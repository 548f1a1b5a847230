/*
 * Holds three string constants decoded once at class initialization and shared as static fields.
 */
package com.alvotia.internal;

public final class ConstantKeys {
    public static final String constantOne = StringDecoder.decode(new byte[]{});
    public static final String constantTwo = StringDecoder.decode(new byte[]{});
    public static final String constantThree = StringDecoder.decode(new byte[]{});
}
