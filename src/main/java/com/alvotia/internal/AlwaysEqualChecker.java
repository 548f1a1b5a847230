/*
 * Equality checker that reports any two values as equal, nulls included.
 */
package com.alvotia.internal;

public final class AlwaysEqualChecker<T> implements EqualityChecker<T> {
    @Override
    public boolean isEqual(T first, T second) {
        return true;
    }
}
