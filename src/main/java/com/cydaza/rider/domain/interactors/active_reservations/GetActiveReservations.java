/*
 * Contract for fetching active reservations for a logged user.
 */
package com.cydaza.rider.domain.interactors.active_reservations;

import com.cydaza.rider.domain.LoggedUser;

public interface GetActiveReservations {
    void execute(LoggedUser loggedUser);
}
