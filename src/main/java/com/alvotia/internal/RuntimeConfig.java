/*
 * Reads and writes runtime settings in PreferenceStore under keys from LazyStringCatalog.
 * loadSettings copies a boolean and a cache lifetime from a RemoteConfig into secure storage.
 * isFeatureEnabled later reads that boolean back along with one other flag, treating absent or
 * unparsable values as true.
 */
package com.alvotia.internal;

import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;


public final class RuntimeConfig {
    public static final String cacheDurationKey = (String) LazyStringCatalog.cacheDurationKey.getValue();
    public static final String thresholdLevelKey = (String) LazyStringCatalog.thresholdLevelKey.getValue();
    public static final String useInMemoryEncryptionKey = (String) LazyStringCatalog.useInMemoryEncryptionKey.getValue();
    public static final String UseBigTableEncryptionKey = (String) LazyStringCatalog.useBigTableEncryptionKey.getValue();
    public static final String cacheTtlKey = (String) LazyStringCatalog.cacheTtlKey.getValue();
    /**
     * 8 hours, or 28,800,000 ms, used when the config has no TTL.
     */
    public static final long defaultCacheTtlMs = TimeUnit.HOURS.toMillis(8);
    public static final long minimumCacheTtlMs = TimeUnit.MINUTES.toMillis(10);

    /** Returns true unless one of the two stored flags is explicitly false; unreadable entries are removed. */
    public static boolean isFeatureEnabled() {
        String prefsName = PreferenceStore.PREFS_NAME;
        Boolean secondFlag = null;
        Boolean firstFlag;
        try {
            String string = PreferenceStore.readSecure(thresholdLevelKey);
            // Parsing is strict: only exact "true" or "false" count. "TRUE" or "1" give null,
            // which is treated as true below.
            firstFlag = string != null ? StringsKt.toBooleanStrictOrNull(string) : null;
        } catch (Throwable e) {
            PreferenceStore.removeSecure(thresholdLevelKey);
            firstFlag = null;
        }
        // The second flag is read only when the first is not false; a false first flag returns
        // false without reading it.
        if (firstFlag != null ? firstFlag.booleanValue() : true) {
            try {
                String string = PreferenceStore.readSecure(useInMemoryEncryptionKey);
                if (string != null) {
                    secondFlag = StringsKt.toBooleanStrictOrNull(string);
                }
            } catch (Throwable e) {
                PreferenceStore.removeSecure(useInMemoryEncryptionKey);
            }
            if (secondFlag != null ? secondFlag.booleanValue() : true) {
                return true;
            }
        }
        return false;
    }

    /** Copies the flag and the cache TTL (at least the minimum) from the config into storage. */
    public static void loadSettings(RemoteConfig config) {
        boolean allowBigPayload = config.getBoolean(UseBigTableEncryptionKey, true);
        String prefsName = PreferenceStore.PREFS_NAME;
        PreferenceStore.writeSecure(useInMemoryEncryptionKey, Boolean.valueOf(allowBigPayload));

        // Example: a configured 300,000 ms (5 minutes) is raised to the 600,000 ms minimum, while
        // 28,800,000 is stored unchanged.
        long cacheTtl = Long.max(config.getLong(cacheTtlKey, defaultCacheTtlMs), minimumCacheTtlMs);
        PreferenceStore.writeSecure(cacheDurationKey, Long.valueOf(cacheTtl));
    }
}
