/*
 * Produces a BasePresenter2<?> by resolving eight providers in get() and passing their values to
 * module.provideRecoveryPresenter through the static newInstance. newInstance returns the module's
 * result after Preconditions2.checkNotNull. The state source and field setter consumed here are
 * the types that AuthTokenFactory and AuthSettingsFactory build from an
 * AuthenticatorStateResource. Each get() resolves every provider again and calls the module again,
 * and the factory keeps no other state.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import analytics2.AnalyticsTracker;
import app.authenticator2.AuthenticatorFieldSetter;
import app.authenticator2.AuthenticatorStateSource;
import app.authenticator2.OtpRequestSource;
import app.authenticator2.StageStore;
import app.presentation.base.BasePresenter2;
import authenticator.WebNavigator;
import di.Factory;
import di.Preconditions2;
import di.Provider2;
import password.recovery.ValidateRecovery;
import validation.MinLengthValidator;

/**
 * Typed with a wildcard, so callers receive a presenter whose type argument is unknown and cannot
 * rely on a specific one.
 */
public final class AuthFlowFactory implements Factory<BasePresenter2<?>> {
    public final AuthenticatorViewModelModule module;
    public final Provider2<AuthenticatorStateSource> authenticatorStateSource;
    public final Provider2<AuthenticatorFieldSetter> authenticatorFieldSetter;
    public final Provider2<OtpRequestSource> otpRequestSource;
    public final Provider2<StageStore> stageStore;
    public final Provider2<ValidateRecovery> validateRecovery;
    public final Provider2<MinLengthValidator> minLengthValidator;
    public final Provider2<AnalyticsTracker> analyticsTracker;
    public final Provider2<WebNavigator> webNavigator;

    /**
     * Assigns each argument to the public final field of the same name without null checks; create
     * only forwards here.
     */
    public AuthFlowFactory(AuthenticatorViewModelModule module, Provider2<AuthenticatorStateSource> authenticatorStateSource, Provider2<AuthenticatorFieldSetter> authenticatorFieldSetter, Provider2<OtpRequestSource> otpRequestSource, Provider2<StageStore> stageStore, Provider2<ValidateRecovery> validateRecovery, Provider2<MinLengthValidator> minLengthValidator, Provider2<AnalyticsTracker> analyticsTracker, Provider2<WebNavigator> webNavigator) {
        this.module = module;
        this.authenticatorStateSource = authenticatorStateSource;
        this.authenticatorFieldSetter = authenticatorFieldSetter;
        this.otpRequestSource = otpRequestSource;
        this.stageStore = stageStore;
        this.validateRecovery = validateRecovery;
        this.minLengthValidator = minLengthValidator;
        this.analyticsTracker = analyticsTracker;
        this.webNavigator = webNavigator;
    }

    public static AuthFlowFactory create(AuthenticatorViewModelModule module, Provider2<AuthenticatorStateSource> authenticatorStateSource, Provider2<AuthenticatorFieldSetter> authenticatorFieldSetter, Provider2<OtpRequestSource> otpRequestSource, Provider2<StageStore> stageStore, Provider2<ValidateRecovery> validateRecovery, Provider2<MinLengthValidator> minLengthValidator, Provider2<AnalyticsTracker> analyticsTracker, Provider2<WebNavigator> webNavigator) {
        return new AuthFlowFactory(module, authenticatorStateSource, authenticatorFieldSetter, otpRequestSource, stageStore, validateRecovery, minLengthValidator, analyticsTracker, webNavigator);
    }

    /**
     * Arguments reach provideRecoveryPresenter in exactly the order received. Adding a dependency
     * therefore means changing this signature, the module method, the constructor, create and
     * get() together.
     */
    public static BasePresenter2<?> newInstance(AuthenticatorViewModelModule module, AuthenticatorStateSource authenticatorStateSource, AuthenticatorFieldSetter authenticatorFieldSetter, OtpRequestSource otpRequestSource, StageStore stageStore, ValidateRecovery validateRecovery, MinLengthValidator minLengthValidator, AnalyticsTracker analyticsTracker, WebNavigator webNavigator) {
        return Preconditions2.checkNotNull(module.provideRecoveryPresenter(authenticatorStateSource, authenticatorFieldSetter, otpRequestSource, stageStore, validateRecovery, minLengthValidator, analyticsTracker, webNavigator));
    }

    @Override
    public BasePresenter2<?> get() {
        // Providers are queried left to right in field order, authenticatorStateSource first and
        // webNavigator last, giving eight lookups and one module call per get().
        return newInstance(module, authenticatorStateSource.get(), authenticatorFieldSetter.get(), otpRequestSource.get(), stageStore.get(), validateRecovery.get(), minLengthValidator.get(), analyticsTracker.get(), webNavigator.get());
    }
}
