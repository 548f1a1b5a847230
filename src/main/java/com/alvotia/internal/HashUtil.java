/*
 * Mixes a long's hash into a running hash and multiplies the sum; int overflow wraps.
 */
package com.alvotia.internal;

public final class HashUtil {

    public static int combineHash(long v, int hash, int mul) {
        return (Long.hashCode(v) + hash) * mul;
    }
}
