/*
 * Pairs a LazyNameSourceAlt built from the given ProcReader with a StringConverter. Both are
 * created once per adapter and returned by the getters. isEnabled always returns true, and each
 * getComparator call makes a new InequalityComparator.
 */
package com.alvotia.internal;

public final class StringFieldAdapter implements Factories<String> {
    public final LazyNameSourceAlt reader;
    public final StringConverter serializer;

    public StringFieldAdapter(ProcReader contextSource) {
        this.reader = new LazyNameSourceAlt(contextSource);
        this.serializer = new StringConverter();
    }

    @Override public final Callbacks getTransport() { return this.reader; }
    @Override public final StringCodec getSerializer() { return this.serializer; }
    @Override public final boolean isEnabled() { return true; }
    @Override public final EqualityChecker<String> getComparator() { return new InequalityComparator<>(); }
}
