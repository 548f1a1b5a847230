/*
 * Builds a StateClearer from an AuthenticatorStateResource through
 * stateModule.provideResetAuthenticationStateUseCase, returning the result after
 * Preconditions2.checkNotNull.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import app.authenticator2.StateClearer;
import auth.flow.AuthenticatorStateResource;
import di.Factory;
import di.Preconditions2;

public final class AuthAccountFactory {
    /**
     * Static only, so the caller must resolve both arguments itself.
     */
    public static StateClearer newInstance(AuthenticatorStateModule stateModule, AuthenticatorStateResource authenticatorStateResource) {
        return Preconditions2.checkNotNull(stateModule.provideResetAuthenticationStateUseCase(authenticatorStateResource));
    }
}
