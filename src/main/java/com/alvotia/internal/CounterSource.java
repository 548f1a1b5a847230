/*
 * Bundles an IntTokenFetcher transport, an integer-to-string serializer and an inequality
 * comparator into a factory for one Integer value that reports itself as always enabled.
 */
package com.alvotia.internal;

public final class CounterSource implements Factories<Integer> {
    public final IntTokenFetcher counter;
    public final IntegerStringConverter sink;

    public CounterSource(ProcessInfo processInfo) {
        this.counter = new IntTokenFetcher(processInfo);
        this.sink = new IntegerStringConverter();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final Callbacks getTransport() {
        return counter;
    }

    @Override
    public final Descriptor getSerializer() {
        return sink;
    }

    @Override
    public final EqualityChecker<Integer> getComparator() {
        // A new comparator is built on each call rather than shared between callers.
        return new InequalityComparator<>();
    }
}
