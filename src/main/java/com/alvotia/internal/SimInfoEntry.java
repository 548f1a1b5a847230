/*
 * Named binding that holds a cache key as its value. Applying it writes that value into the
 * holder's simInfo field, replacing whatever value was there before.
 */
package com.alvotia.internal;

public final class SimInfoEntry implements PropertyBinding2 {
    public final String entryName;
    public final CacheKey value;

    public SimInfoEntry(String name, CacheKey cacheKey) {
        this.entryName = name;
        this.value = cacheKey;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public void applyTo(ConfigPayloadHolder configPayloadHolder) {
        configPayloadHolder.simInfo = this.value;
    }

    @Override
    public String getName() {
        return this.entryName;
    }
}
