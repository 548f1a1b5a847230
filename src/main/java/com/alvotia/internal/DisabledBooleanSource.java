/*
 * Supplies the Factories<Boolean> parts for a source that reports itself disabled. It wires an
 * AdvertisingIdSensor as the transport and a StringBooleanConverter as the serializer, both
 * created once in the constructor.
 */
package com.alvotia.internal;

public final class DisabledBooleanSource implements Factories<Boolean> {

    public final AdvertisingIdSensor sensor;
    public final StringBooleanConverter lock;

    public DisabledBooleanSource(
            AdvertisingIdProvider advertisingIdProvider,
            HandlerExecutor handlerExecutor
    ) {
        sensor = new AdvertisingIdSensor(advertisingIdProvider, handlerExecutor);
        lock = new StringBooleanConverter();
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    /**
     * Returns a new InequalityComparator on each call, not a shared one.
     */
    @Override
    public final EqualityChecker<Boolean> getComparator() {
        return new InequalityComparator<>();
    }

    @Override
    public final StringCodec getSerializer() {
        return lock;
    }

    @Override
    public final Callbacks getTransport() {
        return sensor;
    }
}
