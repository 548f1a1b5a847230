/*
 * Supplies a String stream backed by a DevelopmentSettingsProvider over the settings and
 * serialized by a StringConverter. Each getComparator call returns a new InequalityComparator, and
 * isEnabled always reports true.
 */
package com.alvotia.internal;

public final class StringStream implements Factories<String> {
    public final DevelopmentSettingsProvider source;
    public final StringConverter buffer;

    public StringStream(SettingsReader settings) {
        source = new DevelopmentSettingsProvider(settings);
        buffer = new StringConverter();
    }

    @Override
    public StringCodec getSerializer() { return buffer; }

    @Override
    public Callbacks getTransport() { return source; }

    @Override
    public boolean isEnabled() { return true; }

    @Override
    public EqualityChecker<String> getComparator() { return new InequalityComparator<>(); }
}
