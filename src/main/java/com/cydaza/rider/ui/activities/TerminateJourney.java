/*
 * Callback contract with two no-argument hooks, onTerminateJourney and onSylaFenRequest.
 */
package com.cydaza.rider.ui.activities;

public interface TerminateJourney {

    void onTerminateJourney();

    void onSylaFenRequest();

}
