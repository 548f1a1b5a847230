/*
 * Carries a single flag, set at construction, that the receiver reads through isFetch.
 */
package com.cydaza.rider.io.events;

public class CountryCollectionEvent {

    private boolean mIsFetch;

    public CountryCollectionEvent(boolean isFetch) {
        mIsFetch = isFetch;
    }

    public boolean isFetch(){
        return mIsFetch;
    }
}
