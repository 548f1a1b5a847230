package com.alvotia.internal;

public final class StringHashing {

    /**
     * This is int arithmetic and wraps on overflow. "a" hashes to 97, so hashMix("a", 3, 2) is
     * 200.
     */
    public static int hashMix(final String s, final int i, final int j) {
        return (s.hashCode() + i) * j;
    }
}
