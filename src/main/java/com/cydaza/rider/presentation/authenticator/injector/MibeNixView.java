package com.cydaza.rider.presentation.authenticator.injector;

import app.authenticator2.ResultProvider;
import auth.flow.AuthFlowManager;
import auth.flow.AuthenticatorStateResource;
import di.Factory;
import di.Preconditions2;
import scheduling.SchedulerProvider2;

public final class MibeNixView {
    /**
     * Builds the ResultProvider from values the caller has already resolved. This class holds no
     * fields and asks no providers.
     */
    public static ResultProvider newInstance(AuthenticatorCoreModule coreModule, AuthFlowManager authFlowManager, AuthenticatorStateResource authenticatorStateResource, SchedulerProvider2 schedulerProvider) {
        return Preconditions2.checkNotNull(coreModule.provideResultProvider(authFlowManager, authenticatorStateResource, schedulerProvider));
    }
}
