/*
 * Supplies the Factories<Boolean> parts for a source that reports itself enabled. It uses a
 * SignatureHashProvider built from the given SignalSource as the transport, and a
 * StringBooleanConverter as the serializer.
 */
package com.alvotia.internal;

public final class EnabledBooleanSource implements Factories<Boolean> {

    public final SignatureHashProvider sensor;
    public final StringBooleanConverter lock;

    public EnabledBooleanSource(SignalSource signalSource) {
        sensor = new SignatureHashProvider(signalSource);
        lock = new StringBooleanConverter();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    /**
     * Returns a new InequalityComparator on each call.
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
