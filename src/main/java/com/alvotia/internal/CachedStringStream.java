/*
 * Supplies the parts of a String stream: a LazyNameSource built from the settings as transport and
 * a StringConverter as serializer. Each getComparator call returns a new InequalityComparator, and
 * isEnabled always reports true.
 */
package com.alvotia.internal;

public final class CachedStringStream implements Factories<String> {

    public final LazyNameSource source;
    public final StringConverter buffer;

    public CachedStringStream(SettingsReader settings) {
        source = new LazyNameSource(settings);
        buffer = new StringConverter();
    }

    @Override
    public StringCodec getSerializer() {
        return buffer;
    }

    @Override
    public Callbacks getTransport() {
        return source;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public EqualityChecker<String> getComparator() {
        return new InequalityComparator<String>();
    }
}
