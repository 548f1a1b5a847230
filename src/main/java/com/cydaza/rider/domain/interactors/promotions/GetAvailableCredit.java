/*
 * Contract to request the available credit of a logged user.
 */
package com.cydaza.rider.domain.interactors.promotions;

import com.cydaza.rider.domain.LoggedUser;

public interface GetAvailableCredit {

    void execute(LoggedUser loggedUser);
}
