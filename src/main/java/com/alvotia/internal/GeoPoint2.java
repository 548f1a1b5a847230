/*
 * Immutable latitude and longitude pair with value equality. It can also test whether another
 * point lies within ten meters.
 */
package com.alvotia.internal;

import android.location.Location;

public final class GeoPoint2 {
    public final double latitude;
    public final double longitude;

    public GeoPoint2(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as latitude times 31 plus longitude, using the same fields that
        // equals compares.
        return Double.hashCode(this.longitude) + (Double.hashCode(this.latitude) * 31);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeoPoint2)) {
            return false;
        }
        GeoPoint2 other = (GeoPoint2) obj;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        return Double.compare(this.latitude, other.latitude) == 0 && Double.compare(this.longitude, other.longitude) == 0;
    }

    public final boolean isWithinTenMeters(GeoPoint2 other) {
        float[] results = new float[3];
        // Location.distanceBetween fills slot 0 with the distance in meters and the other two
        // slots with bearings. Only the distance is used.
        Location.distanceBetween(other.latitude, other.longitude, this.latitude, this.longitude, results);
        // The test is strictly less than 10, so a point exactly 10 meters away is outside.
        return results[0] < 10.0f;
    }
}
