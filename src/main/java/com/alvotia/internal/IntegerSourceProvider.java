package com.alvotia.internal;

public final class IntegerSourceProvider implements Factories<Integer> {

    public final IntegerStringConverter collector;
    public final LazyIntegerSource delegate;

    public IntegerSourceProvider(ConfigSource configSource, PhoneStateStore phoneStateStore) {
        this.delegate = new LazyIntegerSource(configSource, phoneStateStore);
        this.collector = new IntegerStringConverter();
    }

    @Override // com.alvotia.internal.Factories
    public final boolean isEnabled() {
        return false;
    }

    @Override // com.alvotia.internal.Factories
    public final Callbacks getTransport() {
        return this.delegate;
    }

    @Override // com.alvotia.internal.Factories
    public final StringCodec getSerializer() {
        return this.collector;
    }

    @Override // com.alvotia.internal.Factories
    public final EqualityChecker<Integer> getComparator() {
        return new InequalityComparator<>();
    }
}
