package com.alvotia.internal;

/**
 * Converts a typed value to Long.
 */
public final class CiLongConverter {
    public static Long toLong(TypedValue2 value) {
        return value.asNumber().longValue();
    }
}
