/*
 * execute validates the user, keeps it in a field and passes this interactor to the executor. run
 * then builds a MiveRioApi from the user's auth and GCM tokens and requests the MiveRio for the
 * user's id. Nothing is returned here; run only starts the request.
 */
package com.cydaza.rider.domain.interactors.previous_journeys;

import com.cydaza.rider.datasource.api.MiveRioApi;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.executors.Executor;
import com.cydaza.rider.domain.executors.Interactor;

public class GetLastMiveRioInteractor implements Interactor, GetLastMiveRio {
    private final Executor mExecutor;
    // Entities
    private LoggedUser mLoggedUser;

    public GetLastMiveRioInteractor(Executor executor) {
        // Failing here surfaces a missing executor at construction instead of on the first
        // execute.
        if (executor == null) throw new IllegalArgumentException("You must provide a valid executor");

        mExecutor = executor;
    }

    @Override
    public void execute(LoggedUser loggedUser) {
        if(loggedUser == null) throw new IllegalArgumentException("You must provide a valid authToken");

        // Kept in a field because run takes no arguments; a later execute overwrites it.
        mLoggedUser = loggedUser;

        mExecutor.run(this);
    }

    @Override
    public void run() {
        MiveRioApi miveRioApi = new MiveRioApi(mLoggedUser.getAuthToken(), mLoggedUser.getGcmToken());
        miveRioApi.fetchMiveRio(mLoggedUser.getId());
    }
}
