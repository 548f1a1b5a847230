/*
 * Supplies a ViewModel by resolving nine providers and passing their values, with the held
 * AuthenticatorViewModelModule, to module.provideStartViewModel. The constructor, or the static
 * create that only forwards to it, stores the providers. get() later resolves them and delegates
 * to the static newInstance, which makes the module call and returns its result after
 * Preconditions2.checkNotNull. Nothing is cached, so every get() resolves all nine providers again
 * and calls the module again.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import analytics2.AnalyticsTracker;
import androidx.lifecycle.ViewModel;
import app.authenticator2.AvailabilityCheck;
import app.authenticator2.StateClearer;
import app.build.BuildCheck;
import app.remotesettings2.RemoteSettingsReader;
import authenticator.LoginViewContract;
import authenticator.WebNavigator;
import experiments.ExperimentVariantProvider;
import di.Factory;
import di.Preconditions2;
import di.Provider2;
import viewstate.ViewStateReader;

public final class AppIcons4 implements Factory<ViewModel> {
    /**
     * Module whose provideStartViewModel builds the result; the same instance is reused for every
     * get() over the factory's life.
     */
    public final AuthenticatorViewModelModule module;
    public final Provider2<WebNavigator> webNavigator;
    public final Provider2<AnalyticsTracker> analyticsTracker;
    public final Provider2<BuildCheck> buildCheck;
    public final Provider2<RemoteSettingsReader> remoteSettingsReader;
    public final Provider2<ViewStateReader> viewStateReader;
    public final Provider2<AvailabilityCheck> availabilityCheck;
    public final Provider2<ExperimentVariantProvider> experimentVariantProvider;
    public final Provider2<LoginViewContract> loginViewContract;
    public final Provider2<StateClearer> stateClearer;

    /**
     * Stores the arguments without checking them; a null module or provider shows up only later,
     * as a NullPointerException when get() or newInstance dereferences it.
     */
    public AppIcons4(AuthenticatorViewModelModule module, Provider2<WebNavigator> webNavigator, Provider2<AnalyticsTracker> analyticsTracker, Provider2<BuildCheck> buildCheck, Provider2<RemoteSettingsReader> remoteSettingsReader, Provider2<ViewStateReader> viewStateReader, Provider2<AvailabilityCheck> availabilityCheck, Provider2<ExperimentVariantProvider> experimentVariantProvider, Provider2<LoginViewContract> loginViewContract, Provider2<StateClearer> stateClearer) {
        this.module = module;
        this.webNavigator = webNavigator;
        this.analyticsTracker = analyticsTracker;
        this.buildCheck = buildCheck;
        this.remoteSettingsReader = remoteSettingsReader;
        this.viewStateReader = viewStateReader;
        this.availabilityCheck = availabilityCheck;
        this.experimentVariantProvider = experimentVariantProvider;
        this.loginViewContract = loginViewContract;
        this.stateClearer = stateClearer;
    }

    public static AppIcons4 create(AuthenticatorViewModelModule module, Provider2<WebNavigator> webNavigator, Provider2<AnalyticsTracker> analyticsTracker, Provider2<BuildCheck> buildCheck, Provider2<RemoteSettingsReader> remoteSettingsReader, Provider2<ViewStateReader> viewStateReader, Provider2<AvailabilityCheck> availabilityCheck, Provider2<ExperimentVariantProvider> experimentVariantProvider, Provider2<LoginViewContract> loginViewContract, Provider2<StateClearer> stateClearer) {
        return new AppIcons4(module, webNavigator, analyticsTracker, buildCheck, remoteSettingsReader, viewStateReader, availabilityCheck, experimentVariantProvider, loginViewContract, stateClearer);
    }

    /**
     * Usable without a factory instance when the caller already holds resolved values. Arguments
     * are matched to provideStartViewModel by position, so their order must stay in step with that
     * method's parameters.
     */
    public static ViewModel newInstance(AuthenticatorViewModelModule module, WebNavigator webNavigator, AnalyticsTracker analyticsTracker, BuildCheck buildCheck, RemoteSettingsReader remoteSettingsReader, ViewStateReader viewStateReader, AvailabilityCheck availabilityCheck, ExperimentVariantProvider experimentVariantProvider, LoginViewContract loginViewContract, StateClearer stateClearer) {
        return Preconditions2.checkNotNull(module.provideStartViewModel(webNavigator, analyticsTracker, buildCheck, remoteSettingsReader, viewStateReader, availabilityCheck, experimentVariantProvider, loginViewContract, stateClearer));
    }

    @Override
    public ViewModel get() {
        // Java evaluates these arguments left to right, so providers are asked in field order,
        // webNavigator first and stateClearer last. The StateClearer requested here is the type
        // that AuthAccountFactory.newInstance produces.
        return newInstance(module, webNavigator.get(), analyticsTracker.get(), buildCheck.get(), remoteSettingsReader.get(), viewStateReader.get(), availabilityCheck.get(), experimentVariantProvider.get(), loginViewContract.get(), stateClearer.get());
    }
}
