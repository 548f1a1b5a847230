/*
 * Supplies the parts of an integer signal: a mock-location probe as its transport and an
 * integer-string converter as its serializer. isEnabled always returns true.
 */
package com.alvotia.internal;

public final class IntegerSignalSource implements Factories<Integer> {
    public final IntegerStringConverter comparatorFactory;
    public final MockLocationProbe sourceFactory;

    public IntegerSignalSource(LocationParcelReader locationParcelReader) {
        this.sourceFactory = new MockLocationProbe(locationParcelReader);
        this.comparatorFactory = new IntegerStringConverter();
    }

    @Override
    public EqualityChecker<Integer> getComparator() {
        // A new comparator instance is created on every call.
        return new InequalityComparator<>();
    }

    @Override
    public StringCodec getSerializer() {
        return this.comparatorFactory;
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
