/*
 * Holds the result of a profile update: the updated LoggedUser and any UpdateUserError.
 * isSuccessful looks only at the user, while getError is nullable and may be set or null in either
 * case.
 */
package com.cydaza.rider.io.events;

import android.support.annotation.Nullable;

import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.io.errors.UpdateUserError;

public class UpdateUserEvent {

    LoggedUser mLoggedUser;
    UpdateUserError mError;

    public UpdateUserEvent(LoggedUser loggedUser, UpdateUserError error) {
        mLoggedUser = loggedUser;
        mError = error;
    }

    public boolean isSuccessful() {
        return mLoggedUser != null;
    }

    public @Nullable UpdateUserError getError() {
        return mError;
    }

    public LoggedUser getLoggedUser(){
        return mLoggedUser;
    }
}
