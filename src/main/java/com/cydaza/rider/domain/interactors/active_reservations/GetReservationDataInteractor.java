/*
 * Fetches reservation data for one journey. execute checks the auth token, stores all three
 * arguments in fields and passes itself to the Executor. run then builds a ReservationApi from the
 * two tokens and requests data for the stored journey id.
 */
package com.cydaza.rider.domain.interactors.active_reservations;

import android.text.TextUtils;

import com.cydaza.rider.datasource.api.ReservationApi;
import com.cydaza.rider.domain.executors.Executor;
import com.cydaza.rider.domain.executors.Interactor;

public class GetReservationDataInteractor implements Interactor, GetReservationData {

    private String mAuthToken;
    private String mGcmToken;
    private String mJourneyId;
    private final Executor mExecutor;

    public GetReservationDataInteractor(Executor executor) {
        if (executor == null) {
            throw new IllegalArgumentException("You must provide a valid executor");
        }
        mExecutor = executor;
    }

    @Override
    public void execute(String authToken, String gcmToken, String journeyId) {
        // TextUtils.isEmpty is true for null and for a zero-length string, so either one throws.
        // gcmToken and journeyId are stored without any check.
        if (TextUtils.isEmpty(authToken)) {
            throw new IllegalArgumentException("You must provide a valid auth token");
        }
        mAuthToken = authToken;
        mGcmToken = gcmToken;
        mJourneyId = journeyId;
        mExecutor.run(this);
    }


    @Override
    public void run() {
        ReservationApi api = new ReservationApi(mAuthToken, mGcmToken);
        // Uses the fields from the most recent execute, so each call to run fetches only the
        // journey id stored last.
        api.fetchReservationData(mJourneyId);
    }
}
