package com.cydaza.rider.domain.interactors.active_journeys;

import com.cydaza.rider.domain.LoggedUser;

/**
 * Cancels any pending active journeys fetch for the given logged user.
 */
public interface CancelFetchActiveJourneys {
    void execute(LoggedUser loggedUser);
}
