package com.alvotia.internal;

public final class LongSignalCollector implements Factories<Long> {
    public final TimestampProvider collector;
    public final LongStringConverter buffer;

    public LongSignalCollector() {
        collector = new TimestampProvider();
        buffer = new LongStringConverter();
    }

    @Override
    public StringCodec getSerializer() {
        return buffer;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Callbacks getTransport() {
        return collector;
    }

    @Override
    public EqualityChecker<Long> getComparator() {
        return new InequalityComparator<>();
    }
}
