/*
 * Supplies a ViewModel by resolving sixteen providers and passing their values, in field order, to
 * module.provideOtpViewModel. The constructor, or the static create that only forwards to it,
 * stores the providers. get() reads every provider once per call and hands the values to the
 * static newInstance, which makes the module call and returns its result after
 * Preconditions2.checkNotNull. The state source and field setter here are the types
 * AuthTokenFactory and AuthSettingsFactory build. Nothing is cached, so each get() builds from
 * fresh provider results.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import analytics2.AnalyticsTracker;
import androidx.lifecycle.ViewModel;
import app.authenticator2.AuthenticatorFieldSetter;
import app.authenticator2.AuthenticatorStateSource;
import app.authenticator2.CountdownSource;
import app.authenticator2.OtpRequestSource;
import app.strings.StringProvider;
import authenticator.WebNavigator;
import di.Factory;
import di.Preconditions2;
import di.Provider2;
import scheduling.SchedulerProvider2;
import viewstate.ViewStateReader;
import app.phonecode.CanOpenPhoneCodeProviderAppUseCase;
import app.phonecode.CanShowPhoneCodeProviderUseCase;
import app.phonecode.PhoneCodeProviderHandler;
import app.phonecode.PhoneCodeRequestUseCase;
import app.phonecode.PhoneCodeSource;
import app.phonecode.PhoneCodeValidationUseCase;
import authenticator.LoginViewContract;

public final class ColumnSpacer implements Factory<ViewModel> {
    /**
     * Module whose provideOtpViewModel builds the result; held for the life of the factory and
     * reused on each get().
     */
    public final AuthenticatorViewModelModule module;
    public final Provider2<AuthenticatorStateSource> authenticatorStateSource;
    public final Provider2<AuthenticatorFieldSetter> authenticatorFieldSetter;
    public final Provider2<OtpRequestSource> otpRequestSource;
    public final Provider2<WebNavigator> webNavigator;
    public final Provider2<AnalyticsTracker> analyticsTracker;
    /**
     * Of the providers here, countdownSource and the six phone-code providers do not appear in
     * NotificationPermissionState or RechargeConfirmationState, which take mobile-data and
     * phone-hint providers instead.
     */
    public final Provider2<CountdownSource> countdownSource;
    public final Provider2<ViewStateReader> viewStateReader;
    public final Provider2<CanOpenPhoneCodeProviderAppUseCase> canOpenPhoneCodeProviderAppUseCase;
    public final Provider2<PhoneCodeProviderHandler> phoneCodeProviderHandler;
    /**
     * Passed straight through to the module; this factory never uses the scheduler itself.
     */
    public final Provider2<SchedulerProvider2> schedulerProvider;
    public final Provider2<PhoneCodeSource> phoneCodeSource;
    public final Provider2<CanShowPhoneCodeProviderUseCase> canShowPhoneCodeProviderUseCase;
    public final Provider2<PhoneCodeRequestUseCase> phoneCodeRequestUseCase;
    public final Provider2<LoginViewContract> loginViewContract;
    public final Provider2<StringProvider> stringProvider;
    public final Provider2<PhoneCodeValidationUseCase> phoneCodeValidationUseCase;

    /**
     * Stores all seventeen arguments unchecked. A null module or provider surfaces only when get()
     * or newInstance dereferences it, as a NullPointerException.
     */
    public ColumnSpacer(AuthenticatorViewModelModule module, Provider2<AuthenticatorStateSource> authenticatorStateSource, Provider2<AuthenticatorFieldSetter> authenticatorFieldSetter, Provider2<OtpRequestSource> otpRequestSource, Provider2<WebNavigator> webNavigator, Provider2<AnalyticsTracker> analyticsTracker, Provider2<CountdownSource> countdownSource, Provider2<ViewStateReader> viewStateReader, Provider2<CanOpenPhoneCodeProviderAppUseCase> canOpenPhoneCodeProviderAppUseCase, Provider2<PhoneCodeProviderHandler> phoneCodeProviderHandler, Provider2<SchedulerProvider2> schedulerProvider, Provider2<PhoneCodeSource> phoneCodeSource, Provider2<CanShowPhoneCodeProviderUseCase> canShowPhoneCodeProviderUseCase, Provider2<PhoneCodeRequestUseCase> phoneCodeRequestUseCase, Provider2<LoginViewContract> loginViewContract, Provider2<StringProvider> stringProvider, Provider2<PhoneCodeValidationUseCase> phoneCodeValidationUseCase) {
        this.module = module;
        this.authenticatorStateSource = authenticatorStateSource;
        this.authenticatorFieldSetter = authenticatorFieldSetter;
        this.otpRequestSource = otpRequestSource;
        this.webNavigator = webNavigator;
        this.analyticsTracker = analyticsTracker;
        this.countdownSource = countdownSource;
        this.viewStateReader = viewStateReader;
        this.canOpenPhoneCodeProviderAppUseCase = canOpenPhoneCodeProviderAppUseCase;
        this.phoneCodeProviderHandler = phoneCodeProviderHandler;
        this.schedulerProvider = schedulerProvider;
        this.phoneCodeSource = phoneCodeSource;
        this.canShowPhoneCodeProviderUseCase = canShowPhoneCodeProviderUseCase;
        this.phoneCodeRequestUseCase = phoneCodeRequestUseCase;
        this.loginViewContract = loginViewContract;
        this.stringProvider = stringProvider;
        this.phoneCodeValidationUseCase = phoneCodeValidationUseCase;
    }

    /**
     * Forwards to the constructor with the same argument order, adding no checks or caching.
     */
    public static ColumnSpacer create(AuthenticatorViewModelModule module, Provider2<AuthenticatorStateSource> authenticatorStateSource, Provider2<AuthenticatorFieldSetter> authenticatorFieldSetter, Provider2<OtpRequestSource> otpRequestSource, Provider2<WebNavigator> webNavigator, Provider2<AnalyticsTracker> analyticsTracker, Provider2<CountdownSource> countdownSource, Provider2<ViewStateReader> viewStateReader, Provider2<CanOpenPhoneCodeProviderAppUseCase> canOpenPhoneCodeProviderAppUseCase, Provider2<PhoneCodeProviderHandler> phoneCodeProviderHandler, Provider2<SchedulerProvider2> schedulerProvider, Provider2<PhoneCodeSource> phoneCodeSource, Provider2<CanShowPhoneCodeProviderUseCase> canShowPhoneCodeProviderUseCase, Provider2<PhoneCodeRequestUseCase> phoneCodeRequestUseCase, Provider2<LoginViewContract> loginViewContract, Provider2<StringProvider> stringProvider, Provider2<PhoneCodeValidationUseCase> phoneCodeValidationUseCase) {
        return new ColumnSpacer(module, authenticatorStateSource, authenticatorFieldSetter, otpRequestSource, webNavigator, analyticsTracker, countdownSource, viewStateReader, canOpenPhoneCodeProviderAppUseCase, phoneCodeProviderHandler, schedulerProvider, phoneCodeSource, canShowPhoneCodeProviderUseCase, phoneCodeRequestUseCase, loginViewContract, stringProvider, phoneCodeValidationUseCase);
    }

    /**
     * Callable without a factory instance when the values are already resolved. Arguments are
     * matched to provideOtpViewModel by position, so adding, removing or reordering a dependency
     * requires editing this signature, the module method, the constructor, create and get()
     * together.
     */
    public static ViewModel newInstance(AuthenticatorViewModelModule module, AuthenticatorStateSource authenticatorStateSource, AuthenticatorFieldSetter authenticatorFieldSetter, OtpRequestSource otpRequestSource, WebNavigator webNavigator, AnalyticsTracker analyticsTracker, CountdownSource countdownSource, ViewStateReader viewStateReader, CanOpenPhoneCodeProviderAppUseCase canOpenPhoneCodeProviderAppUseCase, PhoneCodeProviderHandler phoneCodeProviderHandler, SchedulerProvider2 schedulerProvider, PhoneCodeSource phoneCodeSource, CanShowPhoneCodeProviderUseCase canShowPhoneCodeProviderUseCase, PhoneCodeRequestUseCase phoneCodeRequestUseCase, LoginViewContract loginViewContract, StringProvider stringProvider, PhoneCodeValidationUseCase phoneCodeValidationUseCase) {
        // The value returned is whatever Preconditions2.checkNotNull hands back for the module's
        // result.
        return Preconditions2.checkNotNull(module.provideOtpViewModel(authenticatorStateSource, authenticatorFieldSetter, otpRequestSource, webNavigator, analyticsTracker, countdownSource, viewStateReader, canOpenPhoneCodeProviderAppUseCase, phoneCodeProviderHandler, schedulerProvider, phoneCodeSource, canShowPhoneCodeProviderUseCase, phoneCodeRequestUseCase, loginViewContract, stringProvider, phoneCodeValidationUseCase));
    }

    @Override
    public ViewModel get() {
        // Java evaluates arguments left to right, so providers are asked in field order,
        // authenticatorStateSource first and phoneCodeValidationUseCase last. That order matters
        // only if one provider's get() affects another. Each call costs sixteen provider lookups
        // plus one module call.
        return newInstance(module, authenticatorStateSource.get(), authenticatorFieldSetter.get(), otpRequestSource.get(), webNavigator.get(), analyticsTracker.get(), countdownSource.get(), viewStateReader.get(), canOpenPhoneCodeProviderAppUseCase.get(), phoneCodeProviderHandler.get(), schedulerProvider.get(), phoneCodeSource.get(), canShowPhoneCodeProviderUseCase.get(), phoneCodeRequestUseCase.get(), loginViewContract.get(), stringProvider.get(), phoneCodeValidationUseCase.get());
    }
}
