/*
 * Holds one MacAddressValidator in a final field set at construction.
 */
package com.alvotia.internal;

public final class ConfigHolder {
    public final MacAddressValidator config;

    public ConfigHolder(MacAddressValidator value) {
        super();
        this.config = value;
    }
}
