/*
 * Holds five string constants, each decoded once through StringDecoder when the class is first
 * used.
 */
package com.alvotia.internal;

public final class KeyNames {
    public static final String DURATION = StringDecoder.decodeToString(new byte[] {});
    public static final String LEADING_FLAG = StringDecoder.decodeToString(new byte[] {});
    public static final String MIDDLE_FLAG = StringDecoder.decodeToString(new byte[] {});
    public static final String VALUE_LIST = StringDecoder.decodeToString(new byte[] {});
    public static final String TRAILING_FLAG = StringDecoder.decodeToString(new byte[] {});
}
