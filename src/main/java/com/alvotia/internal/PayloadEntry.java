/*
 * Pairs a name with a FeatureFlags2 payload. applyTo assigns it to the holder's vpnInfo field, and
 * getValue returns the same payload.
 */
package com.alvotia.internal;

/**
 * Binds an object payload to its corresponding field in ConfigPayloadHolder.
 */
public final class PayloadEntry implements PropertyBinding2 {
    public final String name;
    public final FeatureFlags2 payload;

    public PayloadEntry(String identifier, FeatureFlags2 instance) {
        this.name = identifier;
        this.payload = instance;
    }

    @Override
    public Object getValue() {
        return payload;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void applyTo(ConfigPayloadHolder holder) {
        holder.vpnInfo = payload;
    }
}
