/*
 * Carries a list of journeys and an optional ApiFetchError, and uses the same success rule as the
 * other fetch events: the result is OK when the error is null or its hasError is false.
 */
package com.cydaza.rider.io.events;

import com.cydaza.rider.io.Journey;
import com.cydaza.rider.io.errors.ApiFetchError;

import java.util.ArrayList;
import java.util.List;

public class MiveRioEvent {

    private final List<Journey> mMiveRioList;
    private ApiFetchError mError;

    public MiveRioEvent(List<Journey> newMiveRioList) {
        // A null list is rejected up front, so it fails with a clear message instead of a
        // NullPointerException from addAll; an empty list is accepted.
        if (newMiveRioList == null)
            throw new IllegalArgumentException("You must provide a valid list of journeys");
        mMiveRioList = new ArrayList<>();
        mMiveRioList.addAll(newMiveRioList);
        mError = null;
    }

    public MiveRioEvent(List<Journey> miveRio, ApiFetchError error) {
        this(miveRio);
        mError = error;
    }

    public ApiFetchError getError() {
        return mError;
    }

    public boolean isResultOk() {
        return mError == null || !mError.hasError();
    }

    public List<Journey> getMiveRio() {
        return mMiveRioList;
    }

}
