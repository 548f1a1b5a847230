/*
 * Holds the LoggedUser and UpdatePasswordError from a password update. Success is judged only by a
 * non-null user, so an error object may be present even when isSuccessful is true.
 */
package com.cydaza.rider.io.events;

import android.support.annotation.Nullable;

import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.io.errors.UpdatePasswordError;

public class UpdatePasswordEvent {

    LoggedUser mLoggedUser;
    UpdatePasswordError mError;

    public UpdatePasswordEvent(LoggedUser loggedUser, UpdatePasswordError error) {
        mLoggedUser = loggedUser;
        mError = error;
    }

    public boolean isSuccessful() {
        return mLoggedUser != null;
    }

    public @Nullable UpdatePasswordError getError() {
        return mError;
    }

    public LoggedUser getLoggedUser(){
        return mLoggedUser;
    }
}
