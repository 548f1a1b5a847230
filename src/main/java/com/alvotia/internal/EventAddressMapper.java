/*
 * Converts an EventAddress into a DeviceProperties record by copying its fields in order; a null
 * input gives null.
 */
package com.alvotia.internal;

import com.alvotia.EventAddress;

public final class EventAddressMapper implements Converter2 {
    public static DeviceProperties toRecord(EventAddress obj) {
        // The seventh constructor argument is always null, so no EventAddress value fills that
        // slot.
        return obj == null ? null : new DeviceProperties(obj.getLatitude(), obj.getLongitude(), obj.getStreet(), obj.getNumber(), obj.getNeighborhood(), obj.getCity(), null, obj.getState(), obj.getPostalCode(), obj.getCountryName(), obj.getCountryCode(), obj.getAddressLine(), obj.getLocale());
    }

    @Override
    public final Object convert(Object input) {
        EventAddress eventAddress = (EventAddress) input;
        return toRecord(eventAddress);
    }
}
