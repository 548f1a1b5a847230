/*
 * Binds a name to a TimestampMap for the PropertyBinding2 interface; getValue exposes the map, and
 * applyTo stores that same map reference in a ConfigPayloadHolder's dnsInfo field, replacing
 * whatever was there.
 */
package com.alvotia.internal;

public final class NamedValue4 implements PropertyBinding2 {
    public final String name;
    public final TimestampMap value;

    public NamedValue4(String str, TimestampMap timestampMap) {
        this.name = str;
        this.value = timestampMap;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void applyTo(ConfigPayloadHolder configPayloadHolder) {
        configPayloadHolder.dnsInfo = this.value;
    }
}
