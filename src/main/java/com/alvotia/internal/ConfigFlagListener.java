/*
 * Mirrors one boolean remote-config flag into an atomic field, so each config change overwrites
 * the flag with the new value.
 */
package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConfigFlagListener implements Hook {
    public static final String FLAG_KEY = (String) LazyStringCatalog.flagKey.getValue();
    public final AtomicBoolean flag;
    public final NetworkStateMonitor config;

    public ConfigFlagListener(NetworkStateMonitor config) {
        this.config = config;
        this.flag = new AtomicBoolean(false);
    }

    @Override
    public final void onConfigChanged(RemoteConfig runtimeConfig) {
        // An absent key reads as false, so a config without this key turns the flag off instead of
        // keeping its previous state.
        boolean enabled = runtimeConfig.getBoolean(FLAG_KEY, false);
        flag.set(enabled);
    }
}
