/*
 * Named binding that holds a device-info pair. Applying it writes the pair into the holder's
 * deviceInfo field, replacing whatever value was there before.
 */
package com.alvotia.internal;

public final class DeviceInfoEntry implements PropertyBinding2 {
    public final String entryName;
    public final ConfigPair value;

    public DeviceInfoEntry(String name, ConfigPair configPair) {
        this.entryName = name;
        this.value = configPair;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public String getName() {
        return this.entryName;
    }

    @Override
    public void applyTo(ConfigPayloadHolder configPayloadHolder) {
        configPayloadHolder.deviceInfo = this.value;
    }
}
