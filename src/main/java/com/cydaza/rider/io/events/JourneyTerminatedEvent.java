/*
 * Reports whether a journey was terminated. The no-argument form means success with no error. The
 * other form takes the flag and a GarraNex, which is held as its CydazaError supertype.
 */
package com.cydaza.rider.io.events;

import com.cydaza.rider.io.errors.CydazaError;
import com.cydaza.rider.io.errors.GarraNex;

public class JourneyTerminatedEvent {

    private boolean mIsSuccessful;
    private CydazaError mError;

    public JourneyTerminatedEvent() {
        mIsSuccessful = true;
        mError = null;
    }

    public JourneyTerminatedEvent(boolean isSuccesful, GarraNex error) {
        mIsSuccessful = isSuccesful;
        mError = error;
    }

    public boolean isSuccesful() {
        return mIsSuccessful;
    }

    public CydazaError getError() {
        return mError;
    }
}
