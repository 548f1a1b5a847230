/*
 * Stores the validated user and passes this interactor to the executor. run creates a VoucherApi
 * from the user's auth and GCM tokens and calls fetch.
 */
package com.cydaza.rider.domain.interactors.promotions;

import com.cydaza.rider.datasource.api.VoucherApi;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.executors.Executor;
import com.cydaza.rider.domain.executors.Interactor;

public class GetVouchersInteractor implements Interactor, GetVouchers {

    private final Executor mExecutor;

    private LoggedUser mLoggedUser;

    public GetVouchersInteractor(Executor executor) {
        mExecutor = executor;
    }

    @Override
    public void execute(LoggedUser loggedUser) {
        if (loggedUser == null) throw new IllegalArgumentException("You must pass a valid logged user");

        mLoggedUser = loggedUser;
        mExecutor.run(this);
    }

    @Override
    public void run() {
        // A new VoucherApi is built on each run, so each request uses the tokens of the user
        // stored by the latest execute.
        VoucherApi api = new VoucherApi(mLoggedUser.getAuthToken(), mLoggedUser.getGcmToken());
        api.fetch();
    }
}
