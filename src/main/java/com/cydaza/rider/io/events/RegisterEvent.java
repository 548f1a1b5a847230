/*
 * Carries the outcome of a registration. The success constructor stores the LoggedUser and no
 * error; the failure constructor stores a RegisterError and no user.
 */
package com.cydaza.rider.io.events;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.io.errors.RegisterError;

public class RegisterEvent {
    private final RegisterError mRegisterError;
    private boolean mIsRegisterSuccessful;
    private LoggedUser mLoggedUser;

    public RegisterEvent(LoggedUser loggedUser) {
        mIsRegisterSuccessful = true;
        mRegisterError = null;
        mLoggedUser = loggedUser;
    }

    /**
     * mLoggedUser stays null here, so getLoggedUser returns null after a failed registration.
     */
    public RegisterEvent(RegisterError error) {
        mIsRegisterSuccessful = false;
        mRegisterError = error;
    }

    public boolean isRegisterSuccessful() {
        return mIsRegisterSuccessful;
    }

    public @Nullable
    RegisterError getError() {
        return mRegisterError;
    }

    /**
     * Reads the message straight from the stored error, which is set only by the failure
     * constructor, so call this only when isRegisterSuccessful is false.
     */
    public @NonNull CharSequence getErrorMsg() {
        return mRegisterError.getErrorMessage();
    }

    public LoggedUser getLoggedUser() {
        return mLoggedUser;
    }
}
