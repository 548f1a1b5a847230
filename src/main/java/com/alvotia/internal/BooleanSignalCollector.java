package com.alvotia.internal;

public final class BooleanSignalCollector implements Factories<Boolean> {
    public final NameProbe collector;
    public final StringBooleanConverter buffer;

    public BooleanSignalCollector(FlagStore searchApi) {
        collector = new NameProbe(searchApi);
        buffer = new StringBooleanConverter();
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
    public EqualityChecker<Boolean> getComparator() {
        return new InequalityComparator<>();
    }
}
