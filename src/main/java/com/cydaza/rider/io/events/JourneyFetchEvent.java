/*
 * Passes along one DropOffData instance, fixed at construction; it is not checked, so it may be
 * null.
 */
package com.cydaza.rider.io.events;

import com.cydaza.rider.io.DropOffData;

public class JourneyFetchEvent {

    private final DropOffData dropOffData;

    public JourneyFetchEvent(DropOffData newDropOffData) {
        this.dropOffData = newDropOffData;
    }

    public DropOffData getDropOffData() {
        return dropOffData;
    }
}
