/*
 * Pairs a fixed key with a SignalSnapshot2. applyTo copies it into the holder's osInfo field, and
 * getValue returns the same object unchanged.
 */
package com.alvotia.internal;

public final class StringValueBinding implements PropertyBinding2 {

    public final String key;
    public final SignalSnapshot2 value;

    public StringValueBinding(String key, SignalSnapshot2 value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final void applyTo(ConfigPayloadHolder z) {
        z.osInfo = value;
    }

    @Override
    public final String getName() {
        return key;
    }
}
