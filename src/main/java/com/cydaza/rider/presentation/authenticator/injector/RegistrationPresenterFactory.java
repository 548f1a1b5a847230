/*
 * Builds the registration presenter, typed as BasePresenter2<?>, from
 * AuthenticatorViewModelModule. The factory keeps the module and five providers. get() pulls one
 * value from each provider and hands them to the static provideInstance, which calls
 * provideRegistrationPresenter and passes the result through
 * di.Preconditions2.checkProvidesReturn. A caller that already holds the five dependencies can
 * call provideInstance directly and skip the providers.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import analytics2.AnalyticsTracker;
import authenticator.WebNavigator;
import app.authenticator2.AuthenticatorFieldSetter;
import app.authenticator2.AuthenticatorStateSource;
import app.authenticator2.OtpRequestSource;
import di.Factory;
import dagger.internal.Provider;
import app.presentation.base.BasePresenter2;

public final class RegistrationPresenterFactory implements Factory<BasePresenter2<?>> {
    public final AuthenticatorViewModelModule module;

    public final Provider<AuthenticatorStateSource> stateSourceProvider2;

    public final Provider<AuthenticatorFieldSetter> fieldSetterProvider2;

    public final Provider<OtpRequestSource> otpRequestSourceProvider2;

    public final Provider<WebNavigator> webNavigatorProvider2;

    public final Provider<AnalyticsTracker> analyticsTrackerProvider2;

    /**
     * Only stores references and calls no provider, so no dependency is built until get() runs.
     */
    public RegistrationPresenterFactory(AuthenticatorViewModelModule module,
                                        Provider<AuthenticatorStateSource> stateSourceProvider2,
                                        Provider<AuthenticatorFieldSetter> fieldSetterProvider2,
                                        Provider<OtpRequestSource> otpRequestSourceProvider2,
                                        Provider<WebNavigator> webNavigatorProvider2, Provider<AnalyticsTracker> analyticsTrackerProvider2) {
        this.module = module;
        this.stateSourceProvider2 = stateSourceProvider2;
        this.fieldSetterProvider2 = fieldSetterProvider2;
        this.otpRequestSourceProvider2 = otpRequestSourceProvider2;
        this.webNavigatorProvider2 = webNavigatorProvider2;
        this.analyticsTrackerProvider2 = analyticsTrackerProvider2;
    }

    /**
     * Static counterpart of the constructor, taking the same six arguments in the same order.
     */
    public static RegistrationPresenterFactory create(AuthenticatorViewModelModule module,
                                                      Provider<AuthenticatorStateSource> stateSourceProvider2,
                                                      Provider<AuthenticatorFieldSetter> fieldSetterProvider2,
                                                      Provider<OtpRequestSource> otpRequestSourceProvider2,
                                                      Provider<WebNavigator> webNavigatorProvider2, Provider<AnalyticsTracker> analyticsTrackerProvider2) {
        return new RegistrationPresenterFactory(module, stateSourceProvider2, fieldSetterProvider2, otpRequestSourceProvider2, webNavigatorProvider2, analyticsTrackerProvider2);
    }

    /**
     * The module is the receiver, not an input to the presenter. The five values reach
     * provideRegistrationPresenter in this order: state source, field setter, OTP request source,
     * web navigator, analytics tracker.
     */
    public static BasePresenter2<?> provideInstance(AuthenticatorViewModelModule module,
                                                    AuthenticatorStateSource stateSource, AuthenticatorFieldSetter fieldSetter,
                                                    OtpRequestSource otpRequestSource, WebNavigator webNavigator, AnalyticsTracker analyticsTracker) {
        return di.Preconditions2.checkProvidesReturn(module.provideRegistrationPresenter(stateSource, fieldSetter, otpRequestSource, webNavigator, analyticsTracker));
    }

    /**
     * Nothing is cached. Every call asks each of the five providers again, in field order, and
     * calls provideRegistrationPresenter again. Two get() calls therefore give distinct presenters
     * whenever the module builds a new one each time.
     */
    @Override
    public BasePresenter2<?> get() {
        return provideInstance(module, stateSourceProvider2.get(), fieldSetterProvider2.get(), otpRequestSourceProvider2.get(), webNavigatorProvider2.get(), analyticsTrackerProvider2.get());
    }
}
