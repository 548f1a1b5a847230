/*
 * Contract to redeem a voucher code, with a way to cancel.
 */
package com.cydaza.rider.domain.interactors.promotions;

import com.cydaza.rider.domain.LoggedUser;

public interface RedeemVoucher {
    void execute(LoggedUser loggedUser, String voucherCode);

    void cancel();
}
