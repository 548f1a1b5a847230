package com.alvotia.internal;

import com.alvotia.EventLocation;

/**
 * A null EventLocation converts to null. Otherwise its latitude, longitude and timestamp are
 * copied into a GeoPoint.
 */
public final class LocationConverter implements Converter2 {
    @Override
    public final Object convert(Object input) {
        EventLocation location = (EventLocation) input;
        return location == null ? null : new GeoPoint(location.getLatitude(), location.getLongitude(), location.getTimestamp());
    }
}
