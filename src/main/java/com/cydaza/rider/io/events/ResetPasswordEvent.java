/*
 * Reports a password reset. The empty constructor means success with a null error; the other
 * constructor stores the ResetPasswordError and marks the reset as failed.
 */
package com.cydaza.rider.io.events;

import com.cydaza.rider.io.errors.ResetPasswordError;

public class ResetPasswordEvent {

    private boolean mIsSuccessful;
    private ResetPasswordError mResetPasswordError;

    public ResetPasswordEvent() {
        mIsSuccessful = true;
    }

    public ResetPasswordEvent(ResetPasswordError error) {
        mIsSuccessful = false;
        mResetPasswordError = error;
    }

    public boolean isSuccessful() {
        return mIsSuccessful;
    }

    public ResetPasswordError getError() {
        return mResetPasswordError;
    }
}
