/*
 * Supplies a string codec, a transport built around the advertising id provider, an enabled flag
 * that is always true, and a new InequalityComparator on every getComparator call. The serializer
 * and transport are created once in the constructor and shared afterwards.
 */
package com.alvotia.internal;

public final class StringSerializerProvider implements Factories<String> {
    public final NameProvider codec;
    public final StringConverter serializer;

    public StringSerializerProvider(AdvertisingIdProvider provider) {
        this.codec = new NameProvider(provider);
        this.serializer = new StringConverter();
    }

    @Override
    public StringCodec getSerializer() {
        return serializer;
    }

    @Override
    public Callbacks getTransport() {
        return codec;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public EqualityChecker<String> getComparator() {
        return new InequalityComparator<>();
    }
}
