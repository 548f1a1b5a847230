/*
 * Contract for fetching active journeys for a logged user.
 */
package com.cydaza.rider.domain.interactors.active_journeys;

import com.cydaza.rider.domain.LoggedUser;

public interface GetActiveJourneys {
    void execute(LoggedUser loggedUser);
}
