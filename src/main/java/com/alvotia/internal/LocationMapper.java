package com.alvotia.internal;

import android.location.Location;

import kotlin.Pair;

/**
 * Turns a (Location, ConfigEntry) pair into a SensorReading. The ConfigEntry may be null and then
 * yields null key and count. The Location is dereferenced without a check.
 */
public final class LocationMapper implements Converter2 {

    public final LocationPermissionChecker locationSource;

    public LocationMapper(final LocationPermissionChecker locationSource) {
        this.locationSource = locationSource;
    }

    @Override
    public final Object apply(final Object o) {
        return this.apply((Pair<Location, ConfigEntry>)o);
    }

    public final SensorReading apply(final Pair<? extends Location, ConfigEntry> pair) {
        final Location location = pair.getFirst();
        final ConfigEntry configEntry = pair.getSecond();
        // Absent optional values become null rather than 0, so a missing altitude differs from an
        // altitude of 0. Level 31 and up uses isMock, and older levels use isFromMockProvider. The
        // three accuracy getters exist only from level 26, hence that gate.
        return new SensorReading(
                location.getLatitude(),
                location.getLongitude(),
                location.getAccuracy(),
                location.getTime(),
                DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 31, 0, 2) ?
                        location.isMock() :
                        location.isFromMockProvider(),
                location.hasAltitude() ?
                        Double.valueOf(location.getAltitude()) :
                        null,
                location.hasBearing() ?
                        Float.valueOf(location.getBearing()) :
                        null,
                location.hasSpeed() ?
                        Float.valueOf(location.getSpeed()) :
                        null,
                DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 26, 0, 2) && location.hasVerticalAccuracy() ?
                        Float.valueOf(location.getVerticalAccuracyMeters()) :
                        null,
                DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 26, 0, 2) && location.hasBearingAccuracy() ?
                        Float.valueOf(location.getBearingAccuracyDegrees()) :
                        null,
                DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 26, 0, 2) && location.hasSpeedAccuracy() ?
                        Float.valueOf(location.getSpeedAccuracyMetersPerSecond()) :
                        null,
                location.getProvider(),
                this.locationSource.currentStatus(),
                (configEntry != null) ?
                        configEntry.key :
                        null,
                (configEntry != null) ?
                        configEntry.count :
                        null);
    }
}
