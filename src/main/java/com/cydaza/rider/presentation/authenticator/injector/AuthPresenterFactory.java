/*
 * Builds a BasePresenter2<?> from four resolved providers by calling
 * module.provideFinishFlowPresenter through the static newInstance, which returns the result after
 * Preconditions2.checkNotNull. get() is the only place the providers are read, once each per call,
 * so nothing carries over between calls.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import analytics2.AnalyticsTracker;
import app.authenticator2.AuthenticatorFieldSetter;
import app.authenticator2.AuthenticatorStateSource;
import app.presentation.base.BasePresenter2;
import authenticator.AuthNavigator;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class AuthPresenterFactory implements Factory<BasePresenter2<?>> {
    public final AuthenticatorViewModelModule module;
    /**
     * Unlike AuthFlowFactory, which takes a WebNavigator, this factory takes an AuthNavigator.
     */
    public final Provider2<AuthNavigator> authNavigator;
    public final Provider2<AnalyticsTracker> analyticsTracker;
    public final Provider2<AuthenticatorStateSource> authenticatorStateSource;
    public final Provider2<AuthenticatorFieldSetter> authenticatorFieldSetter;

    public AuthPresenterFactory(AuthenticatorViewModelModule module, Provider2<AuthNavigator> authNavigator, Provider2<AnalyticsTracker> analyticsTracker, Provider2<AuthenticatorStateSource> authenticatorStateSource, Provider2<AuthenticatorFieldSetter> authenticatorFieldSetter) {
        this.module = module;
        this.authNavigator = authNavigator;
        this.analyticsTracker = analyticsTracker;
        this.authenticatorStateSource = authenticatorStateSource;
        this.authenticatorFieldSetter = authenticatorFieldSetter;
    }

    public static AuthPresenterFactory create(AuthenticatorViewModelModule module, Provider2<AuthNavigator> authNavigator, Provider2<AnalyticsTracker> analyticsTracker, Provider2<AuthenticatorStateSource> authenticatorStateSource, Provider2<AuthenticatorFieldSetter> authenticatorFieldSetter) {
        return new AuthPresenterFactory(module, authNavigator, analyticsTracker, authenticatorStateSource, authenticatorFieldSetter);
    }

    /**
     * Arguments are positional. The navigator, tracker, state source and field setter must keep
     * this order to match provideFinishFlowPresenter.
     */
    public static BasePresenter2<?> newInstance(AuthenticatorViewModelModule module, AuthNavigator authNavigator, AnalyticsTracker analyticsTracker, AuthenticatorStateSource authenticatorStateSource, AuthenticatorFieldSetter authenticatorFieldSetter) {
        return Preconditions2.checkNotNull(module.provideFinishFlowPresenter(authNavigator, analyticsTracker, authenticatorStateSource, authenticatorFieldSetter));
    }

    @Override
    public BasePresenter2<?> get() {
        // Resolves authNavigator first and authenticatorFieldSetter last, then delegates. A null
        // provider field fails here with a NullPointerException.
        return newInstance(module, authNavigator.get(), analyticsTracker.get(), authenticatorStateSource.get(), authenticatorFieldSetter.get());
    }
}
