/*
 * Supplies the parts of a Factories<String>. The serializer is a StringConverter, and the
 * transport is a DeferredStringSource built from the given DisplayInfoProvider. Each getComparator
 * call returns a new InequalityComparator, and isEnabled always returns true.
 */
package com.alvotia.internal;

public final class StringPipe implements Factories<String> {

    public final StringConverter converter;
    public final DeferredStringSource source;

    public StringPipe(DisplayInfoProvider value) {
        super();
        this.source = new DeferredStringSource(value);
        this.converter = new StringConverter();
    }

    @Override
    public final StringCodec getSerializer() {
        return this.converter;
    }

    @Override
    public final Callbacks getTransport() {
        return this.source;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final EqualityChecker<String> getComparator() {
        return new InequalityComparator<>();
    }
}
