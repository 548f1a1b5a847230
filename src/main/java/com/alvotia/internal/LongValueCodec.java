package com.alvotia.internal;

/**
 * Codec for a Long taken from DeviceNameProvider and serialized through LongStringConverter.
 */
public final class LongValueCodec implements Factories<Long> {
    public final DeviceNameProvider source = new DeviceNameProvider();
    public final LongStringConverter converter = new LongStringConverter();

    @Override
    public final EqualityChecker<Long> getComparator() {
        return new InequalityComparator<>();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final StringCodec getSerializer() {
        return this.converter;
    }

    @Override
    public final Callbacks getTransport() {
        return this.source;
    }
}
