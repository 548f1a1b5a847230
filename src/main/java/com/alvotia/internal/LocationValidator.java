/*
 * Accepts a reading only if its coordinates lie within valid latitude and longitude ranges and all
 * three predicates in the filter set agree.
 */
package com.alvotia.internal;

public final class LocationValidator {
    public static final boolean isValidLocation(SensorReading reading, FilterSet filters) {
        double latitude = reading.latitude;
        if (-90.0d <= latitude && latitude <= 90.0d) {
            double longitude = reading.longitude;
            // Checks short-circuit in order: longitude, then the second, first and third
            // predicates. A latitude of 91 is rejected before any predicate runs.
            if (-180.0d <= longitude && longitude <= 180.0d && filters.secondPredicate.invoke(reading).booleanValue() && filters.firstPredicate.invoke(reading).booleanValue() && filters.thirdPredicate.invoke(reading).booleanValue()) {
                return true;
            }
        }
        return false;
    }
}
