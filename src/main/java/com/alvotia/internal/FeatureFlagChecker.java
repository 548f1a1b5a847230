/*
 * Reads one boolean flag from RemoteConfig under a key resolved from LazyStrings, passing true as
 * the fallback value.
 */
package com.alvotia.internal;

public final class FeatureFlagChecker {

    public static final String FEATURE_FLAG_KEY = (String) LazyStrings.key55.getValue();
    public final RemoteConfig config;

    public FeatureFlagChecker(final RemoteConfig config) {
        this.config = config;
    }

    public final boolean isEnabled() {
        return this.config.getBoolean(FEATURE_FLAG_KEY, true);
    }
}
