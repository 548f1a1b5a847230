/*
 * Reports a journey start. On success it stores the Journey with no error; the error constructor
 * stores the CydazaError and sets the journey to null. isSuccessfull depends only on the error
 * being null, and getJourneyType asks the stored journey for its start type.
 */
package com.cydaza.rider.io.events;

import com.cydaza.rider.io.Journey;
import com.cydaza.rider.io.JourneyType;
import com.cydaza.rider.io.errors.CydazaError;

public class JourneyStartEvent {
    private Journey mJourney;
    private CydazaError mError;

    public JourneyStartEvent(Journey newJourney) {
        mJourney = newJourney;
        mError = null;
    }

    public JourneyStartEvent(Journey journey, CydazaError error) {
        this.mJourney = null;
        this.mError = error;
    }

    public JourneyType getJourneyType() {
        return mJourney.getStartTypeAsType();
    }

    public CydazaError getError() {
        return mError;
    }

    public boolean isSuccessfull() {
        return mError == null;
    }

    public Journey getJourney() {
        return mJourney;
    }
}
