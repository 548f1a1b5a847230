/*
 * Fetches active journeys. execute throws IllegalArgumentException for a null user, stores the
 * user and passes itself to the Executor, whose call to run builds an ActiveJourneysApi from the
 * user's tokens.
 */
package com.cydaza.rider.domain.interactors.active_journeys;

import com.cydaza.rider.datasource.api.ActiveJourneysApi;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.executors.Executor;
import com.cydaza.rider.domain.executors.Interactor;

public class GetActiveJourneysInteractor implements Interactor, GetActiveJourneys {

    private LoggedUser mLoggedUser;
    private final Executor mExecutor;

    public GetActiveJourneysInteractor(Executor executor) {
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
        // A new ActiveJourneysApi is built on every run. This method ignores any result from fetch
        // and reports nothing back to the caller.
        ActiveJourneysApi api = new ActiveJourneysApi(mLoggedUser.getAuthToken(), mLoggedUser.getGcmToken());
        api.fetch();
    }
}
