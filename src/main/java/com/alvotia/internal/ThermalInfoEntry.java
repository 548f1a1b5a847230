/*
 * Named binding that holds an identity record as its value. Applying it writes that record into
 * the holder's thermalInfo field, replacing whatever value was there before.
 */
package com.alvotia.internal;

public final class ThermalInfoEntry implements PropertyBinding2 {
    public final String entryName;
    public final IdentityRecord value;

    public ThermalInfoEntry(String name, IdentityRecord identityRecord) {
        this.entryName = name;
        this.value = identityRecord;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public void applyTo(ConfigPayloadHolder configPayloadHolder) {
        configPayloadHolder.thermalInfo = this.value;
    }

    @Override
    public String getName() {
        return this.entryName;
    }
}
