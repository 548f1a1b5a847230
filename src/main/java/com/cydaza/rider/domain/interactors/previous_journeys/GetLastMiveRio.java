/*
 * Contract to fetch the last MiveRio for a logged user.
 */
package com.cydaza.rider.domain.interactors.previous_journeys;

import com.cydaza.rider.domain.LoggedUser;

public interface GetLastMiveRio {
    void execute(LoggedUser loggedUser);
}
