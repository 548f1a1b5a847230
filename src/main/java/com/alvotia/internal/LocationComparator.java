package com.alvotia.internal;

import android.location.Location;

public final class LocationComparator {
    // True when either side is missing, the mock flag changed, or the positions are more than 100 m apart
    public static boolean isMovedSignificantly(TokenPair previous, TokenPair current) {
        if (previous != null && current != null) {
            SensorReading location = previous.first;
            boolean z = location.mocked;
            SensorReading location2 = current.first;
            if (z != location2.mocked) {
                return true;
            }
            float[] results = new float[3];
            Location.distanceBetween(location2.latitude, location2.longitude, location.latitude, location.longitude, results);
            return results[0] > 100.0f;
        }
        return true;
    }
}
