/*
 * Keeps two one-minute caches of accessibility service package names, one for installed services
 * and one for enabled ones. Each cache is refreshed from the system AccessibilityManager only when
 * it has gone stale. Both getters are synchronized on the instance, so a refresh and a read of the
 * same cache cannot interleave. A refresh builds a fresh list and hands it to TimedCache.set.
 */
package com.alvotia.internal;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AccessibilityServicesCache {
    public static final long CACHE_TTL_MILLIS = TimeUnit.MINUTES.toMillis(1);
    public final TimedCache<List<String>> enabledCache;
    public final TimedCache<List<String>> installedCache;
    /**
     * Null when the system service lookup returns null; both getters then skip refreshing and
     * return whatever the cache already holds.
     */
    public final AccessibilityManager manager;

    public AccessibilityServicesCache(
            final Context context,
            final Clock2 clock
    ) {
        enabledCache = new TimedCache<>(clock, CACHE_TTL_MILLIS);
        installedCache = new TimedCache<>(clock, CACHE_TTL_MILLIS);
        manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public final synchronized List<String> getInstalledServices() {
        if (installedCache.isStale() && manager != null) {
            TimedCache<List<String>> cache = installedCache;
            List<AccessibilityServiceInfo> installed = manager.getInstalledAccessibilityServiceList();
            ArrayList<String> value = new ArrayList<>();
            for (AccessibilityServiceInfo info : installed) {
                // An entry whose resolve info or service info throws while its package name is
                // read is dropped silently, so the list can be shorter than the service list.
                try {
                    value.add(info.getResolveInfo().serviceInfo.packageName);
                } catch (final Throwable ignored) {}
            }
            cache.set(value);
        }
        return installedCache.value;
    }

    public final synchronized List<String> getEnabledServices() {
        if (enabledCache.isStale() && manager != null) {
            TimedCache<List<String>> cache = enabledCache;
            // The -1 mask sets every feedback-type bit, so enabled services of any feedback type
            // are included.
            List<AccessibilityServiceInfo> enabled = manager.getEnabledAccessibilityServiceList(-1);
            ArrayList<String> value = new ArrayList<>();
            for (AccessibilityServiceInfo info : enabled) {
                try {
                    value.add(info.getResolveInfo().serviceInfo.packageName);
                } catch (final Throwable ignored) {}
            }
            cache.set(value);
        }
        return enabledCache.value;
    }
}
