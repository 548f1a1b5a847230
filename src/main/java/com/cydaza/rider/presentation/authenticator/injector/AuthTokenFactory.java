/*
 * Builds an AuthenticatorStateSource from an AuthenticatorStateResource via
 * stateModule.provideAuthenticatorStateUseCase, returned after Preconditions2.checkNotNull.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import app.authenticator2.AuthenticatorStateSource;
import auth.flow.AuthenticatorStateResource;
import di.Factory;
import di.Preconditions2;

public final class AuthTokenFactory {
    public static AuthenticatorStateSource newInstance(AuthenticatorStateModule stateModule, AuthenticatorStateResource authenticatorStateResource) {
        return Preconditions2.checkNotNull(stateModule.provideAuthenticatorStateUseCase(authenticatorStateResource));
    }
}
