/*
 * Supplies the parts of a string signal: a lazy signal provider over the file content reader as
 * its transport and a string converter as its serializer. isEnabled always returns true.
 */
package com.alvotia.internal;

public final class StringSignalSource implements Factories<String> {
    public final StringConverter equalityFactory;
    public final LazySignalProvider sourceFactory;

    public StringSignalSource(FileContentReader fileContentReader) {
        this.sourceFactory = new LazySignalProvider(fileContentReader);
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
