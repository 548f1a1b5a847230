/*
 * Supplies a String feature whose transport is the given SensorStateHolder itself and whose
 * serializer is a StringConverter; unlike BooleanFeature, it always reports itself disabled.
 */
package com.alvotia.internal;

public final class StringFeature implements Factories<String> {
    public final SensorStateHolder transport;
    public final StringConverter serializer;

    public StringFeature(final SensorStateHolder sensorStateHolder) {
        transport = sensorStateHolder;
        serializer = new StringConverter();
    }

    @Override
    public final StringCodec getSerializer() {
        return serializer;
    }

    @Override
    public final Callbacks getTransport() {
        return transport;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final EqualityChecker<String> getComparator() {
        return new InequalityComparator<>();
    }
}
