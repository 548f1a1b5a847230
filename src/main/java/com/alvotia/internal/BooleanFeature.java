/*
 * Supplies a Boolean feature whose transport is a FlagProvider built over the given network
 * monitor and whose serializer converts between strings and Booleans; the feature always reports
 * itself enabled.
 */
package com.alvotia.internal;

public final class BooleanFeature implements Factories<Boolean> {
    public final FlagProvider transport;
    public final StringBooleanConverter serializer;

    public BooleanFeature(
            final NetworkStateMonitor networkStateReader
    ) {
        transport = new FlagProvider(networkStateReader);
        serializer = new StringBooleanConverter();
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
        return true;
    }

    @Override
    public final EqualityChecker<Boolean> getComparator() {
        // A new comparator instance is returned on every call rather than a shared one.
        return new InequalityComparator<>();
    }
}
