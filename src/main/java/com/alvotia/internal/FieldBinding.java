package com.alvotia.internal;

/**
 * Associa um nome a um {@link KeyValue} e o aplica ao {@link ConfigPayloadHolder}.
 */
public final class FieldBinding
        implements PropertyBinding2 {

    public final String            key;
    public final KeyValue value;

    public FieldBinding(String key, KeyValue value) {
        this.key   = key;
        this.value = value;
    }

    @Override public final Object          getValue()   { return value; }
    @Override public final String          getName()    { return key; }

    @Override
    public final void applyTo(ConfigPayloadHolder b) {
        b.cellInfo = value;
    }
}
