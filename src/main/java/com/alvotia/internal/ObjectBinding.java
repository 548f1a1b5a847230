package com.alvotia.internal;

/**
 * Associa um nome a um {@link KeyValueBundle} e o aplica ao {@link ConfigPayloadHolder}.
 */
public final class ObjectBinding
        implements PropertyBinding2 {

    public final String            key;
    public final KeyValueBundle value;

    public ObjectBinding(String key, KeyValueBundle value) {
        this.key   = key;
        this.value = value;
    }

    @Override public final Object          getValue()   { return value; }
    @Override public final String          getName()    { return key; }

    @Override
    public final void applyTo(ConfigPayloadHolder b) {
        b.networkState = value;
    }
}
