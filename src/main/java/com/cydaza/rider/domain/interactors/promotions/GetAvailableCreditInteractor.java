/*
 * Stores the validated user and passes this interactor to the executor. run creates an
 * AvailableCreditApi from the user's auth and GCM tokens and calls fetch.
 */
package com.cydaza.rider.domain.interactors.promotions;

import com.cydaza.rider.datasource.api.AvailableCreditApi;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.executors.Executor;
import com.cydaza.rider.domain.executors.Interactor;

public class GetAvailableCreditInteractor implements Interactor, GetAvailableCredit {

    private final Executor mExecutor;

    private LoggedUser mLoggedUser;

    public GetAvailableCreditInteractor(Executor executor) {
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
        // Only the tokens identify the user to the API; the user id is not passed.
        AvailableCreditApi api = new AvailableCreditApi(mLoggedUser.getAuthToken(), mLoggedUser.getGcmToken());
        api.fetch();
    }
}
