package com.alvotia.internal;

/**
 * Associa um nome a um {@link IntListPair} e o aplica ao {@link ConfigPayloadHolder}.
 */
public final class HeaderBinding
        implements PropertyBinding2 {

    public final String key;
    public final IntListPair value;

    public HeaderBinding(String key, IntListPair value) {
        this.key   = key;
        this.value = value;
    }

    @Override public final Object getValue() { return value; }
    @Override public final String getName() { return key; }

    @Override
    public final void applyTo(ConfigPayloadHolder b) {
        b.settingsValue = value;
    }
}
