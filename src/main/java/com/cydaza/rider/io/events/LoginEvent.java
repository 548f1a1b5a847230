/*
 * Pairs the User from a login attempt with its LoginError. Neither value is checked, so callers
 * decide success from which one is set.
 */
package com.cydaza.rider.io.events;

import com.cydaza.rider.io.User;
import com.cydaza.rider.io.errors.LoginError;

public class LoginEvent {
    private User mUser;
    private LoginError mError;

    public LoginEvent(User user, LoginError error) {
        mUser = user;
        mError = error;
    }

    public User getUser() {
        return mUser;
    }

    public LoginError getError() {
        return mError;
    }
}
