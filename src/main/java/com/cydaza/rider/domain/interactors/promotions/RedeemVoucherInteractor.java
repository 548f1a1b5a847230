/*
 * execute validates the user and code, wraps the code in a Voucher and passes this interactor to
 * the executor. run builds a VoucherApi from the user's tokens and redeems that voucher. cancel
 * builds a separate VoucherApi from the same tokens and calls cancelFetch.
 */
package com.cydaza.rider.domain.interactors.promotions;

import com.cydaza.rider.datasource.api.VoucherApi;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.executors.Executor;
import com.cydaza.rider.domain.executors.Interactor;
import com.cydaza.rider.io.promotions.Voucher;

public class RedeemVoucherInteractor implements Interactor, RedeemVoucher {

    private final Executor mExecutor;
    private LoggedUser mLoggedUser;
    private Voucher mVoucher;

    public RedeemVoucherInteractor(Executor executor) {
        mExecutor = executor;
    }

    @Override
    public void execute(LoggedUser loggedUser, String voucherCode) {
        if (loggedUser == null) throw new IllegalArgumentException("You must provide a valid logged user");
        // Only null is rejected; an empty code is still wrapped and sent.
        if (voucherCode == null) throw new IllegalArgumentException("You must provide a valid voucher code");

        mLoggedUser = loggedUser;
        mVoucher = new Voucher(voucherCode);

        mExecutor.run(this);
    }

    @Override
    public void cancel() {
        VoucherApi api = new VoucherApi(mLoggedUser.getAuthToken(), mLoggedUser.getGcmToken());
        api.cancelFetch();
    }

    @Override
    public void run() {
        VoucherApi voucherApi = new VoucherApi(mLoggedUser.getAuthToken(), mLoggedUser.getGcmToken());
        voucherApi.redeemVoucher(mVoucher);
    }
}
