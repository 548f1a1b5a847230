/*
 * Computes (i + i2) * i3, since Integer.hashCode(i) is i; overflow wraps.
 */
package com.alvotia.internal;

public final class HashUtil2 {
    public static int hashCombine(int i, int i2, int i3) {
        return (Integer.hashCode(i) + i2) * i3;
    }
}
