/*
 * Carries one reservation's Journey and, on failure, an ApiFetchError. The two-argument
 * constructor delegates to the one-argument one, then replaces the null error. isResultOk ignores
 * the journey and checks only the error.
 */
package com.cydaza.rider.io.events;

import com.cydaza.rider.io.Journey;
import com.cydaza.rider.io.errors.ApiFetchError;

public class GetReservationDataEvent {

    private Journey mJourney;
    private ApiFetchError mError;

    public GetReservationDataEvent(Journey journey) {
        mJourney = journey;
        mError = null;
    }

    public GetReservationDataEvent(Journey journey, ApiFetchError error) {
        this(journey);
        mError = error;
    }

    public ApiFetchError getError() {
        return mError;
    }

    public Journey getJourney() {
        return mJourney;
    }

    public boolean isResultOk() {
        return mError == null || !mError.hasError();
    }

}
