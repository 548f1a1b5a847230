/*
 * Carries the result of fetching active journeys: the event's own copy of the given list plus an
 * optional ApiFetchError. isResultOk treats both a null error and an error whose hasError is false
 * as success.
 */
package com.cydaza.rider.io.events;

import com.cydaza.rider.io.Journey;
import com.cydaza.rider.io.errors.ApiFetchError;

import java.util.ArrayList;
import java.util.List;

public class ActiveJourneysEvent {

    /**
     * The list is copied rather than shared, so later changes to the caller's list do not show
     * here; a null argument makes addAll throw.
     */
    private final List<Journey> mActiveJourneysList = new ArrayList<>();
    ApiFetchError mError;

    public ActiveJourneysEvent(List<Journey> activeJourneysList) {
        mActiveJourneysList.addAll(activeJourneysList);
        mError = null;
    }

    public ActiveJourneysEvent(List<Journey> activeJourneysList, ApiFetchError error) {
        this(activeJourneysList);
        mError = error;
    }

    public boolean isResultOk() {
        return mError == null || !mError.hasError();
    }

    public List<Journey> getActiveJourneysList() {
        return mActiveJourneysList;
    }

    public ApiFetchError getError() {
        return mError;
    }
}
