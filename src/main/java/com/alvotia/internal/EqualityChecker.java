/*
 * Pluggable test for whether two values of one type count as equal.
 */
package com.alvotia.internal;

public interface EqualityChecker<T> {
    boolean isEqual(T first, T second);
}
