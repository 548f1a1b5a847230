/*
 * Builds an EventRecord5 describing the device at the moment of the call: the advertising ID and
 * tracking flag, the options label, a stored device identifier, static device details, the package
 * name, wall-clock time and the default time zone ID.
 */
package com.alvotia.internal;

import com.alvotia.AlvotiaOptions;

import java.util.TimeZone;

public final class DeviceSnapshotFactory {
    public final AdvertisingIdProvider adIdProvider;
    public final AlvotiaOptions options;
    public final PackageInfoProvider packageInfo;
    public final Clock2 clock;

    public DeviceSnapshotFactory(
            final AdvertisingIdProvider adIdProvider,
            final AlvotiaOptions options,
            final PackageInfoProvider packageInfo,
            final Clock2 clock
    ) {
        this.adIdProvider = adIdProvider;
        this.options = options;
        this.packageInfo = packageInfo;
        this.clock = clock;
    }

    public final EventRecord5 create() {
        String adId;
        // Locking on the provider makes the stale check, fetch and store one step, so concurrent
        // callers fetch the advertising ID once per staleness period and all read the same cached
        // value.
        synchronized (adIdProvider) {
            if (adIdProvider.cache.isStale()) {
                String adIdOrNull = adIdProvider.getAdvertisingId();
                // A null result is stored too, so a missing ID is cached instead of being
                // refetched on every call.
                adIdProvider.cache.setValue(adIdOrNull);
            }
            adId = adIdProvider.cache.value;
        }

        // Read after the lock is released, straight from the provider's own cached value.
        Boolean adTrackingEnabled = adIdProvider.getCachedAdTracking();
        String token = options.label;
        String identifier = DeviceIdStore.getOrCreateId();
        String manufacturer = DeviceInfo.manufacturer;
        String model = DeviceInfo.model;
        String osName = DeviceInfo.osName;
        int sdkInt = DeviceInfo.sdkInt;
        String packageName = packageInfo.packageName;
        long currentTimeMillis = System.currentTimeMillis();
        String timeZoneId = TimeZone.getDefault().getID();

        return new EventRecord5(
                adId,
                adTrackingEnabled,
                token,
                identifier,
                manufacturer,
                model,
                osName,
                sdkInt,
                packageName,
                currentTimeMillis,
                timeZoneId
        );
    }
}
