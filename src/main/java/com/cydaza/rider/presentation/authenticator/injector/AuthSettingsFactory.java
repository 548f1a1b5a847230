/*
 * Builds an AuthenticatorFieldSetter from an AuthenticatorStateResource and a SchedulerProvider2
 * via stateModule.provideSaveAuthenticatorStateUseCase, passing the result through
 * Preconditions2.checkNotNull.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import app.authenticator2.AuthenticatorFieldSetter;
import auth.flow.AuthenticatorStateResource;
import di.Factory;
import di.Preconditions2;
import scheduling.SchedulerProvider2;

public final class AuthSettingsFactory {
    /**
     * Static only: both dependencies must already be resolved by the caller.
     */
    public static AuthenticatorFieldSetter newInstance(AuthenticatorStateModule stateModule, AuthenticatorStateResource authenticatorStateResource, SchedulerProvider2 schedulerProvider) {
        return Preconditions2.checkNotNull(stateModule.provideSaveAuthenticatorStateUseCase(authenticatorStateResource, schedulerProvider));
    }
}
