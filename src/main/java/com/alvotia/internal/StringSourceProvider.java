/*
 * Supplies the parts for a String value. The transport is an AndroidIdProvider that reads from the
 * given settings, and the serializer is a StringConverter. It always reports enabled, and each
 * getComparator call creates a new InequalityComparator.
 */
package com.alvotia.internal;

public final class StringSourceProvider implements Factories<String> {

    public final AndroidIdProvider collector;
    public final StringConverter sink;

    public StringSourceProvider(SettingsReader settings) {
        collector = new AndroidIdProvider(settings);
        sink = new StringConverter();
    }

    @Override
    public final StringCodec getSerializer() {
        return sink;
    }

    @Override
    public final Callbacks getTransport() {
        return collector;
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
