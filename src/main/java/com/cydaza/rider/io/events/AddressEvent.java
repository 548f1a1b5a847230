/*
 * Wraps the outcome of an address lookup. Either it holds a supplied location collection and no
 * error, or it holds an error flag and a fresh empty collection, so getCollection does not return
 * null on that path.
 */
package com.cydaza.rider.io.events;

import com.cydaza.rider.collections.JourneyLocationCollection;

public class AddressEvent {
    private final JourneyLocationCollection mCollection;
    private final boolean mIsError;

    public AddressEvent(JourneyLocationCollection collection) {
        mCollection = collection;
        mIsError = false;
    }

    public AddressEvent(boolean isError) {
        mCollection = new JourneyLocationCollection();
        mIsError = isError;
    }

    public JourneyLocationCollection getCollection() {
        return mCollection;
    }

    public boolean isError() {
        return mIsError;
    }
}
