/*
 * Bundles fetched agencies, copied into a final list the event owns, with an optional
 * ApiFetchError. A result is OK when the error is absent or its hasError is false, even if the
 * list is empty.
 */
package com.cydaza.rider.io.events;

import com.cydaza.rider.io.Agency;
import com.cydaza.rider.io.errors.ApiFetchError;

import java.util.ArrayList;
import java.util.List;

public class FetchAgencyEvent {

    private final List<Agency> agencies = new ArrayList<>();
    ApiFetchError error;

    public FetchAgencyEvent(List<Agency> agencies) {
        this.agencies.addAll(agencies);
        this.error = null;
    }

    public FetchAgencyEvent(List<Agency> agenciesList, ApiFetchError error) {
        this(agenciesList);
        this.error = error;
    }

    public boolean isResultOk() {
        return error == null || !error.hasError();
    }

    public List<Agency> getAgencies() {
        return agencies;
    }

    public ApiFetchError getError() {
        return error;
    }
}
