/*
 * Reports only whether an estimate request succeeded, as a flag set once at construction.
 */
package com.cydaza.rider.io.events;

public class EstimateEvent {
    private boolean isSuccessful;

    public EstimateEvent(boolean isSuccessful){
        this.isSuccessful = isSuccessful;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }
}
