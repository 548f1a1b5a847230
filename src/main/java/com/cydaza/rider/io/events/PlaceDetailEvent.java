/*
 * Delivers a single CydazaAddress for a place, stored as given and returned unchanged.
 */
package com.cydaza.rider.io.events;

import com.cydaza.rider.io.CydazaAddress;

public class PlaceDetailEvent {

    CydazaAddress mCydazaAddress;

    public PlaceDetailEvent(CydazaAddress cydazaAddress) {
        mCydazaAddress = cydazaAddress;
    }

    public CydazaAddress getCydazaAddress() {
        return mCydazaAddress;
    }
}
