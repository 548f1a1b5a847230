/*
 * execute checks the three passwords and the user, then packs the passwords into a JSON payload
 * and hands this interactor to the executor. run creates a UserApi from the user's tokens and
 * sends the user and the payload to updatePassword. The user and payload live in fields between
 * execute and run.
 */
package com.cydaza.rider.domain.interactors.profile;

import android.text.TextUtils;

import com.cydaza.rider.datasource.api.UserApi;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.executors.Executor;
import com.cydaza.rider.domain.executors.Interactor;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class UpdatePasswordInteractor implements Interactor, UpdatePassword {

    private final Executor mExecutor;
    /**
     * Created fresh on each run from the stored user's tokens.
     */
    private UserApi mApi;
    private LoggedUser mLoggedUser;
    private JSONObject mPayload;

    public UpdatePasswordInteractor(Executor executor) {
        mExecutor = executor;
    }

    @Override
    public void execute(LoggedUser loggedUser, String oldPassword, String newPassword, String newPasswordConfirmation) {
        // TextUtils.isEmpty treats null and an empty string alike, so either value for any
        // password throws before the user is checked. The new password and its confirmation are
        // not compared here; both are sent as given.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(newPasswordConfirmation))
            throw new IllegalArgumentException("You must provide a valid old password and new password");
        else if (loggedUser == null)
            throw new IllegalArgumentException("You must provide a valid logged user");

        mLoggedUser = loggedUser;

        mPayload = new JSONObject();
        // A JSONException here is logged and rethrown as IllegalArgumentException, so callers see
        // one exception type for rejected input.
        try {
            mPayload.put("current_password", oldPassword);
            mPayload.put("password", newPassword);
            mPayload.put("password_confirmation", newPasswordConfirmation);
        } catch (JSONException e) {
            Timber.e(e, "Error parsing json response");
            throw new IllegalArgumentException("Error parsing json");
        }

        // The payload and user must be set before this call, because run reads them.
        mExecutor.run(this);
    }

    @Override
    public void run() {
        mApi = new UserApi(mLoggedUser.getAuthToken(), mLoggedUser.getGcmToken());
        mApi.updatePassword(mLoggedUser, mPayload);
    }
}
