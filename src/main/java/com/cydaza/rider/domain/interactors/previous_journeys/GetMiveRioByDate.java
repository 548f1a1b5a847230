package com.cydaza.rider.domain.interactors.previous_journeys;

import com.cydaza.rider.domain.LoggedUser;

public interface GetMiveRioByDate {
    /**
     * Month and year are passed through without validation.
     */
    void execute(LoggedUser loggedUser, int month, int year);
}
