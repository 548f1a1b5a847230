/*
 * Cancels an active-journeys fetch. execute rejects a null user, stores the user and passes itself
 * to the Executor; run then builds an ActiveJourneysApi from the user's auth and GCM tokens and
 * calls cancel.
 */
package com.cydaza.rider.domain.interactors.active_journeys;

import com.cydaza.rider.datasource.api.ActiveJourneysApi;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.executors.Executor;
import com.cydaza.rider.domain.executors.Interactor;

public class CancelFetchActiveJourneysInteractor implements Interactor, CancelFetchActiveJourneys {

    private LoggedUser mLoggedUser;
    private final Executor mExecutor;

    public CancelFetchActiveJourneysInteractor(Executor executor) {
        mExecutor = executor;
    }

    @Override
    public void execute(LoggedUser loggedUser) {
        if (loggedUser == null) {
            throw new IllegalArgumentException("You must provide a valid logged user");
        }
        // run reads this field, so it holds the user from the most recent execute at the moment
        // the Executor runs it.
        mLoggedUser = loggedUser;
        mExecutor.run(this);
    }


    @Override
    public void run() {
        //cancels any pending active journeys fetch
        ActiveJourneysApi api = new ActiveJourneysApi(mLoggedUser.getAuthToken(), mLoggedUser.getGcmToken());
        api.cancel();
    }
}
