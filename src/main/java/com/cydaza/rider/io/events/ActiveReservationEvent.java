/*
 * Holds the reservations returned by a fetch, copied into the event's own list, along with the
 * ApiFetchError if one came back. The two-argument constructor runs the one-argument one first and
 * then replaces the null error.
 */
package com.cydaza.rider.io.events;

import com.cydaza.rider.io.Journey;
import com.cydaza.rider.io.errors.ApiFetchError;

import java.util.ArrayList;
import java.util.List;

public class ActiveReservationEvent {

    private final List<Journey> mActiveReservationsList = new ArrayList<>();
    private ApiFetchError mError;

    public ActiveReservationEvent(List<Journey> activeReservations) {

        mActiveReservationsList.addAll(activeReservations);
        mError = null;
    }

    public ActiveReservationEvent(List<Journey> activeJourneysList, ApiFetchError error) {
        this(activeJourneysList);
        mError = error;
    }

    public ApiFetchError getError() {
        return mError;
    }

    /**
     * Success means there is no error object, or the error object reports no error; the list may
     * still be empty in either case.
     */
    public boolean isResultOk() {
        return mError == null || !mError.hasError();
    }

    public List<Journey> getActiveReservations() {
        return mActiveReservationsList;
    }

}
