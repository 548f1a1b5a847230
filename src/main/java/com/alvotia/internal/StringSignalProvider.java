/*
 * Supplies the parts of a string signal: an endpoint source built from the level resolver as its
 * transport and a string converter as its serializer. isEnabled always returns true.
 */
package com.alvotia.internal;

public final class StringSignalProvider implements Factories<String> {
    public final StringConverter equalityFactory;
    public final EndpointSource sourceFactory;

    public StringSignalProvider(LevelResolver levelResolver) {
        this.sourceFactory = new EndpointSource(levelResolver);
        this.equalityFactory = new StringConverter();
    }

    @Override
    public EqualityChecker<String> getComparator() {
        // A new comparator instance is created on every call.
        return new InequalityComparator<>();
    }

    @Override
    public StringCodec getSerializer() {
        return this.equalityFactory;
    }

    @Override
    public Callbacks getTransport() {
        return this.sourceFactory;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
