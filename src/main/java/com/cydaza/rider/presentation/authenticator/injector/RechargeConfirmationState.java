/*
 * Supplies a ViewModel by resolving seventeen providers and passing their values, with the held
 * AuthenticatorViewModelModule, to module.provideMobilePhoneViewModel. Construction goes through
 * the constructor or the forwarding create, and only get() reads the providers, once each per
 * call. The static newInstance makes the module call and returns its result after
 * Preconditions2.checkNotNull. The dependency list and its order are the same as
 * NotificationPermissionState's; only the module method differs.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import analytics2.AnalyticsTracker;
import androidx.lifecycle.ViewModel;
import app.authenticator2.AuthenticatorFieldSetter;
import app.authenticator2.AuthenticatorStateSource;
import app.authenticator2.MobileDataSource;
import app.authenticator2.MobileDataUseCase;
import app.authenticator2.OtpRequestSource;
import app.authenticator2.UserStateProvider;
import app.remotesettings2.RemoteSettingsReader;
import app.strings.StringProvider;
import app.phonecode.PhoneCodeHandshakeUseCase;
import authenticator.LoginViewContract;
import authenticator.WebNavigator;
import auth.phonehint.PhoneHintAction;
import auth.phonehint.Transformer;
import di.Factory;
import di.Preconditions2;
import di.Provider2;
import scheduling.SchedulerProvider2;
import validation.PhoneValidator;
import viewstate.ViewStateReader;

public final class RechargeConfirmationState implements Factory<ViewModel> {
    /**
     * Module whose provideMobilePhoneViewModel builds the result; the same instance serves every
     * get().
     */
    public final AuthenticatorViewModelModule module;
    public final Provider2<AuthenticatorStateSource> authenticatorStateSource;
    public final Provider2<AuthenticatorFieldSetter> authenticatorFieldSetter;
    public final Provider2<MobileDataSource> mobileDataSource;
    public final Provider2<OtpRequestSource> otpRequestSource;
    public final Provider2<PhoneValidator> phoneValidator;
    public final Provider2<AnalyticsTracker> analyticsTracker;
    public final Provider2<StringProvider> stringProvider;
    public final Provider2<WebNavigator> webNavigator;
    public final Provider2<MobileDataUseCase> mobileDataUseCase;
    public final Provider2<UserStateProvider> userStateProvider;
    public final Provider2<RemoteSettingsReader> remoteSettingsReader;
    public final Provider2<PhoneHintAction> phoneHintAction;
    /**
     * Generic provider of a Transformer<Object, String>, handed unchanged to the module. Its type
     * arguments must agree with provideMobilePhoneViewModel's parameter.
     */
    public final Provider2<Transformer<Object, String>> transformer;
    public final Provider2<PhoneCodeHandshakeUseCase> phoneCodeHandshakeUseCase;
    public final Provider2<LoginViewContract> loginViewContract;
    public final Provider2<ViewStateReader> viewStateReader;
    /**
     * Last in the list, matching provideMobilePhoneViewModel's final parameter; this factory does
     * not use the scheduler itself.
     */
    public final Provider2<SchedulerProvider2> schedulerProvider;

    /**
     * Assigns all eighteen arguments as given, with no validation. A null shows up only as a
     * NullPointerException once get() or newInstance dereferences it.
     */
    public RechargeConfirmationState(AuthenticatorViewModelModule module, Provider2<AuthenticatorStateSource> authenticatorStateSource, Provider2<AuthenticatorFieldSetter> authenticatorFieldSetter, Provider2<MobileDataSource> mobileDataSource, Provider2<OtpRequestSource> otpRequestSource, Provider2<PhoneValidator> phoneValidator, Provider2<AnalyticsTracker> analyticsTracker, Provider2<StringProvider> stringProvider, Provider2<WebNavigator> webNavigator, Provider2<MobileDataUseCase> mobileDataUseCase, Provider2<UserStateProvider> userStateProvider, Provider2<RemoteSettingsReader> remoteSettingsReader, Provider2<PhoneHintAction> phoneHintAction, Provider2<Transformer<Object, String>> transformer, Provider2<PhoneCodeHandshakeUseCase> phoneCodeHandshakeUseCase, Provider2<LoginViewContract> loginViewContract, Provider2<ViewStateReader> viewStateReader, Provider2<SchedulerProvider2> schedulerProvider) {
        this.module = module;
        this.authenticatorStateSource = authenticatorStateSource;
        this.authenticatorFieldSetter = authenticatorFieldSetter;
        this.mobileDataSource = mobileDataSource;
        this.otpRequestSource = otpRequestSource;
        this.phoneValidator = phoneValidator;
        this.analyticsTracker = analyticsTracker;
        this.stringProvider = stringProvider;
        this.webNavigator = webNavigator;
        this.mobileDataUseCase = mobileDataUseCase;
        this.userStateProvider = userStateProvider;
        this.remoteSettingsReader = remoteSettingsReader;
        this.phoneHintAction = phoneHintAction;
        this.transformer = transformer;
        this.phoneCodeHandshakeUseCase = phoneCodeHandshakeUseCase;
        this.loginViewContract = loginViewContract;
        this.viewStateReader = viewStateReader;
        this.schedulerProvider = schedulerProvider;
    }

    public static RechargeConfirmationState create(AuthenticatorViewModelModule module, Provider2<AuthenticatorStateSource> authenticatorStateSource, Provider2<AuthenticatorFieldSetter> authenticatorFieldSetter, Provider2<MobileDataSource> mobileDataSource, Provider2<OtpRequestSource> otpRequestSource, Provider2<PhoneValidator> phoneValidator, Provider2<AnalyticsTracker> analyticsTracker, Provider2<StringProvider> stringProvider, Provider2<WebNavigator> webNavigator, Provider2<MobileDataUseCase> mobileDataUseCase, Provider2<UserStateProvider> userStateProvider, Provider2<RemoteSettingsReader> remoteSettingsReader, Provider2<PhoneHintAction> phoneHintAction, Provider2<Transformer<Object, String>> transformer, Provider2<PhoneCodeHandshakeUseCase> phoneCodeHandshakeUseCase, Provider2<LoginViewContract> loginViewContract, Provider2<ViewStateReader> viewStateReader, Provider2<SchedulerProvider2> schedulerProvider) {
        // Passes every argument to the constructor in the same order, with nothing added.
        return new RechargeConfirmationState(module, authenticatorStateSource, authenticatorFieldSetter, mobileDataSource, otpRequestSource, phoneValidator, analyticsTracker, stringProvider, webNavigator, mobileDataUseCase, userStateProvider, remoteSettingsReader, phoneHintAction, transformer, phoneCodeHandshakeUseCase, loginViewContract, viewStateReader, schedulerProvider);
    }

    /**
     * Usable without a factory instance when every dependency is already resolved. Matching to
     * provideMobilePhoneViewModel is positional, so a new or reordered dependency must change this
     * signature, the module method, the constructor, create and get() together.
     */
    public static ViewModel newInstance(AuthenticatorViewModelModule module, AuthenticatorStateSource authenticatorStateSource, AuthenticatorFieldSetter authenticatorFieldSetter, MobileDataSource mobileDataSource, OtpRequestSource otpRequestSource, PhoneValidator phoneValidator, AnalyticsTracker analyticsTracker, StringProvider stringProvider, WebNavigator webNavigator, MobileDataUseCase mobileDataUseCase, UserStateProvider userStateProvider, RemoteSettingsReader remoteSettingsReader, PhoneHintAction phoneHintAction, Transformer<Object, String> transformer, PhoneCodeHandshakeUseCase phoneCodeHandshakeUseCase, LoginViewContract loginViewContract, ViewStateReader viewStateReader, SchedulerProvider2 schedulerProvider) {
        // Hands back the module's result after Preconditions2.checkNotNull.
        return Preconditions2.checkNotNull(module.provideMobilePhoneViewModel(authenticatorStateSource, authenticatorFieldSetter, mobileDataSource, otpRequestSource, phoneValidator, analyticsTracker, stringProvider, webNavigator, mobileDataUseCase, userStateProvider, remoteSettingsReader, phoneHintAction, transformer, phoneCodeHandshakeUseCase, loginViewContract, viewStateReader, schedulerProvider));
    }

    @Override
    public ViewModel get() {
        // Providers are asked in field order because Java evaluates arguments left to right:
        // authenticatorStateSource first, schedulerProvider last. Every call repeats all seventeen
        // lookups and the module call.
        return newInstance(module, authenticatorStateSource.get(), authenticatorFieldSetter.get(), mobileDataSource.get(), otpRequestSource.get(), phoneValidator.get(), analyticsTracker.get(), stringProvider.get(), webNavigator.get(), mobileDataUseCase.get(), userStateProvider.get(), remoteSettingsReader.get(), phoneHintAction.get(), transformer.get(), phoneCodeHandshakeUseCase.get(), loginViewContract.get(), viewStateReader.get(), schedulerProvider.get());
    }
}
