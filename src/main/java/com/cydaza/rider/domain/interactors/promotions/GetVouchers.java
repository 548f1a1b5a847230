/*
 * Contract to request the vouchers of a logged user.
 */
package com.cydaza.rider.domain.interactors.promotions;

import com.cydaza.rider.domain.LoggedUser;

public interface GetVouchers {

    void execute(LoggedUser user);
}
