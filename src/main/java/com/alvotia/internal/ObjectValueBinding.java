/*
 * Pairs a fixed key with a SessionProfile. applyTo copies that profile into the holder's
 * keyboardInfo field, and getValue returns the same object unchanged.
 */
package com.alvotia.internal;

public final class ObjectValueBinding implements PropertyBinding2 {

    public final String key;
    public final SessionProfile value;

    public ObjectValueBinding(String key, SessionProfile value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final void applyTo(ConfigPayloadHolder z) {
        z.keyboardInfo = value;
    }

    @Override
    public final String getName() {
        return key;
    }
}
