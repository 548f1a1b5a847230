/*
 * execute stores the user, month and year, then passes this interactor to the executor. run builds
 * a MiveRioApi from the user's auth and GCM tokens and asks for the MiveRio of that user id in the
 * given month and year.
 */
package com.cydaza.rider.domain.interactors.previous_journeys;

import com.cydaza.rider.datasource.api.MiveRioApi;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.executors.Executor;
import com.cydaza.rider.domain.executors.Interactor;

public class GetMiveRioByDateInteractor implements Interactor, GetMiveRioByDate {
    private final Executor mExecutor;
    // Entities
    private LoggedUser mLoggedUser;
    /**
     * Held as given and forwarded unchanged to fetchMiveRioByDate in run.
     */
    private int mMonth;
    private int mYear;

    public GetMiveRioByDateInteractor(Executor executor) {
        if (executor == null) throw new IllegalArgumentException("You must provide a valid executor");

        mExecutor = executor;
    }

    @Override
    public void execute(LoggedUser loggedUser, int month, int year) {
        mLoggedUser = loggedUser;
        mMonth = month;
        mYear = year;

        // All three fields must be set before this call, since run reads them.
        mExecutor.run(this);
    }

    @Override
    public void run() {
        MiveRioApi miveRioApi = new MiveRioApi(mLoggedUser.getAuthToken(), mLoggedUser.getGcmToken());
        miveRioApi.fetchMiveRioByDate(mLoggedUser.getId(), mMonth, mYear);
    }
}
