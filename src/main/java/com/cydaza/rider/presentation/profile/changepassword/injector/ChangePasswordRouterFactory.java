/*
 * Builds the PasswordChangePresenter from a contract, a validator and a navigator, whose parameter
 * names do not match their types. The contract is cast to account.ChangePasswordUseCase, which
 * throws ClassCastException for any other implementation.
 */
package com.cydaza.rider.presentation.profile.changepassword.injector;

import account.ChangePasswordContract;

import app.password.PasswordChangePresenter;

import app.presentation.navigation.Navigator2;

import password.PasswordValidator;

public final class ChangePasswordRouterFactory {
    public static PasswordChangePresenter provideInstance(ChangePasswordModule module, ChangePasswordContract interactor, PasswordValidator presenter, Navigator2 validator) {
        return di.Preconditions2.checkProvidesReturn(module.provideChangePasswordPresenter((account.ChangePasswordUseCase) interactor, presenter, validator));
    }
}
