/*
 * Holds three label strings that StringDecoder decodes once, when the class is first loaded.
 */
package com.alvotia.internal;

public final class KeyConstants {
    public static final String labelA = StringDecoder.decodeToString(new byte[]{});
    public static final String labelB = StringDecoder.decodeToString(new byte[]{});
    public static final String labelC = StringDecoder.decodeToString(new byte[]{});
}
