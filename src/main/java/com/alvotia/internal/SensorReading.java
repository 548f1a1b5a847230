package com.alvotia.internal;

/**
 * One location fix as LocationMapper builds it from an android Location and FeatureJson stores it.
 * The five optional floats keep the constructor's order (bearing, speed, then the three accuracy
 * values LocationMapper reads from level 26 on); FeatureJson names them bearing, speed, heading,
 * verticalAccuracy and horizontalAccuracy. A null optional value means the fix did not carry it.
 */
public final class SensorReading {
    public final double latitude;
    public final double longitude;
    public final float accuracy;
    public final long timestampMillis;
    public final boolean mocked;
    public final Double altitude;
    public final Float bearing;
    public final Float speed;
    public final Float heading;
    public final Float verticalAccuracy;
    public final Float horizontalAccuracy;
    public final String provider;
    public final Boolean enabled;
    public final String countryCode;
    public final Integer batteryLevel;

    public SensorReading(double latitude, double longitude, float accuracy, long timestampMillis, boolean mocked,
                         Double altitude, Float bearing, Float speed, Float heading, Float verticalAccuracy,
                         Float horizontalAccuracy, String provider, Boolean enabled, String countryCode,
                         Integer batteryLevel) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.timestampMillis = timestampMillis;
        this.mocked = mocked;
        this.altitude = altitude;
        this.bearing = bearing;
        this.speed = speed;
        this.heading = heading;
        this.verticalAccuracy = verticalAccuracy;
        this.horizontalAccuracy = horizontalAccuracy;
        this.provider = provider;
        this.enabled = enabled;
        this.countryCode = countryCode;
        this.batteryLevel = batteryLevel;
    }
}
