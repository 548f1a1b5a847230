/*
 * Wires a BootSessionProvider, built from the settings reader, in as the transport and a
 * StringConverter in as the serializer. Together they fulfil the Factories contract for String
 * values, and isEnabled is always true.
 */
package com.alvotia.internal;

public final class ValuePipeline implements Factories<String> {
    public ValuePipeline(SettingsReader secureSettings) {
        this.source = new BootSessionProvider(secureSettings);
        this.buffer = new StringConverter();
    }
    public final BootSessionProvider source;
    public final StringConverter buffer;

    @Override
    public final StringCodec getSerializer() {
        return this.buffer;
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
        // Each call returns a new InequalityComparator instead of a shared one.
        return new InequalityComparator<>();
    }
}
