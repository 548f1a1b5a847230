/*
 * Fetches active reservations. The constructor requires an executor; execute requires a user,
 * stores it and passes itself to the Executor. run then builds an ActiveReservationsApi from the
 * user's auth and GCM tokens and calls fetch.
 */
package com.cydaza.rider.domain.interactors.active_reservations;

import com.cydaza.rider.datasource.api.ActiveReservationsApi;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.executors.Executor;
import com.cydaza.rider.domain.executors.Interactor;

public class GetActiveReservationsInteractor implements Interactor, GetActiveReservations {

    private LoggedUser mLoggedUser;
    private final Executor mExecutor;

    public GetActiveReservationsInteractor(Executor executor) {
        // A null executor is rejected here at construction, so execute can call mExecutor without
        // checking it.
        if (executor == null) {
            throw new IllegalArgumentException("You must provide a valid executor");
        }
        mExecutor = executor;
    }

    @Override
    public void execute(LoggedUser loggedUser) {
        if (loggedUser == null) {
            throw new IllegalArgumentException("You must provide a valid logged user");
        }
        mLoggedUser = loggedUser;
        mExecutor.run(this);
    }


    @Override
    public void run() {
        // Reads mLoggedUser as the last execute left it and builds a new ActiveReservationsApi on
        // each run.
        ActiveReservationsApi api = new ActiveReservationsApi(mLoggedUser.getAuthToken(), mLoggedUser.getGcmToken());
        api.fetch();
    }
}
